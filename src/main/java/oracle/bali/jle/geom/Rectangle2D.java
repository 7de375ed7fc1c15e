package oracle.bali.jle.geom;

/**
 * A rectangle with double coordinates.  It is a java.awt.geom.Rectangle2D,
 * whose union, add, intersects, getBounds and value equality it keeps.
 * @see Rectangle2D.Double
 */
public abstract class Rectangle2D extends java.awt.geom.Rectangle2D
{
  /**
   * @return the x coordinate of the right edge.
   */
  public double getRight()
  {
    // For x 10 and width 30 the result is 40; a negative width puts the edge left of x.
    return getX() + getWidth();
  }

  /**
   * @return the y coordinate of the bottom edge.
   */
  public double getBottom()
  {
    return getY() + getHeight();
  }

  /**
   * A Rectangle2D specified in double precision.
   */
  public static class Double extends Rectangle2D
  {
    /**
     * Creates a rectangle at (x, y) of the given width and height.
     */
    public Double(double x, double y, double width, double height)
    {
      setRect(x, y, width, height);
    }

    public double getX()
    {
      return _x;
    }

    public double getY()
    {
      return _y;
    }

    public double getWidth()
    {
      return _width;
    }

    public double getHeight()
    {
      return _height;
    }

    public boolean isEmpty()
    {
      // A zero or negative width or height counts as empty.
      return (_width <= 0.0) || (_height <= 0.0);
    }

    public void setRect(double x, double y, double width, double height)
    {
      _x = x;
      _y = y;
      _width = width;
      _height = height;
    }

    public int outcode(double x, double y)
    {
      // Delegates to a temporary java.awt rectangle with the same values.
      return new java.awt.geom.Rectangle2D.Double(_x, _y, _width, _height).outcode(x, y);
    }

    public java.awt.geom.Rectangle2D createIntersection(java.awt.geom.Rectangle2D r)
    {
      // The result is this package's Double. For disjoint rectangles java.awt's intersect leaves a
      // negative width or height, which isEmpty reports as empty.
      Rectangle2D dest = new Double(0, 0, 0, 0);
      intersect(this, r, dest);
      return dest;
    }

    public java.awt.geom.Rectangle2D createUnion(java.awt.geom.Rectangle2D r)
    {
      Rectangle2D dest = new Double(0, 0, 0, 0);
      union(this, r, dest);
      return dest;
    }

    private double _x;
    private double _y;
    private double _width;
    private double _height;
  }
}
