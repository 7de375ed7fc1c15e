package oracle.bali.jle.geom;

/**
 * A point with double coordinates.  It is a java.awt.geom.Point2D, whose
 * distance and equality methods it keeps.
 * @see Point2D.Double
 */
public abstract class Point2D extends java.awt.geom.Point2D
{
  /**
   * A Point2D specified in double precision.
   */
  public static class Double extends Point2D
  {
    /**
     * Creates a point at (x, y).
     */
    public Double(double x, double y)
    {
      _x = x;
      _y = y;
    }

    public double getX()
    {
      return _x;
    }

    public double getY()
    {
      return _y;
    }

    /**
     * Implements java.awt.geom.Point2D's abstract setter, which its setLocation(Point2D) also
     * calls.
     */
    public void setLocation(double x, double y)
    {
      _x = x;
      _y = y;
    }

    private double _x;
    private double _y;
  }
}
