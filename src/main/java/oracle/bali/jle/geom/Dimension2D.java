package oracle.bali.jle.geom;

/**
 * A width and height in double precision.  It is a java.awt.geom.Dimension2D.
 * @see Dimension2D.Double
 */
public abstract class Dimension2D extends java.awt.geom.Dimension2D
{
  /**
   * A Dimension2D specified in double precision.
   */
  public static class Double extends Dimension2D
  {
    /**
     * Creates a dimension of the given width and height.
     */
    public Double(double width, double height)
    {
      setSize(width, height);
    }

    public double getWidth()
    {
      return _width;
    }

    public double getHeight()
    {
      return _height;
    }

    /**
     * Implements java.awt.geom.Dimension2D's abstract setter, with no check, so negative sizes are
     * stored as given.
     */
    public void setSize(double width, double height)
    {
      _width = width;
      _height = height;
    }

    private double _width;
    private double _height;
  }
}
