package oracle.bali.jle.util;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;

import oracle.bali.jle.geom.Dimension2D;
import oracle.bali.jle.geom.Point2D;
import oracle.bali.jle.geom.Rectangle2D;

/**
 * Utility class for converting geometry with double coordinates to its
 * integer equivalents and for a few simple geometric computations.
 * All of these methods are static so you should call them without
 * using an instance of this class (i.e., <code>GeometryUtils.toRectangle(...)</code>).
 * These methods assume that their object parameters are not null.
 */

public class GeometryUtils
{
    //---------------------------------------------------------------------
    //
    // CONSTRUCTORS
    //
    //---------------------------------------------------------------------

    private GeometryUtils()
    {
        // hide the constructor
    }

    //---------------------------------------------------------------------
    //
    // PUBLIC METHODS
    //
    //---------------------------------------------------------------------

    /**
     * Takes a <code>Rectangle2D</code> with double coordinates and converts it to an equivalent <code>Rectangle</code> 
     * with integer coordinates
     */
    public static Rectangle toRectangle(Rectangle2D r)
    {
        // Delegates to the four-double overload, so the same edge-preserving rounding applies to
        // both entry points.
        return toRectangle(r.getX(), r.getY(), r.getWidth(), r.getHeight());
    }

    /**
      * Converts a rectangle with double coordinates to its equivalent <code>Rectangle</code> with 
      * integer coordinates
      */
    public static Rectangle toRectangle(
        double x, double y, double w, double h)
    {
        int newX, newY, newW, newH;
        double deltaX, deltaY;
        // Math.round returns long; the int cast truncates values outside the int range instead of
        // clamping them.
        newX = (int) Math.round(x);
        newY = (int) Math.round(y);
        // The rounding error of the origin is carried into the size so that the far edge lands
        // where x + w rounds to. For example x = 1.4, w = 2.2 gives newX = 1, deltaX = 0.4 and
        // newW = round(2.6) = 3, so the right edge is 4, matching round(3.6).
        deltaX = x - newX;
        deltaY = y - newY;
        // Rounding w on its own would give 2 in that example, and the rectangle would end one
        // pixel short of the rounded far edge.
        newW = (int) Math.round(w + deltaX);
        newH = (int) Math.round(h + deltaY);
        return new Rectangle(newX, newY, newW, newH);
    }

    /**
     * Converts a <code>Point2D</code> with double coordinates to a <code>Point</code> with integer coordinates 
     */
    public static Point toPoint(Point2D pt)
    {
        return new Point((int) Math.round(pt.getX()), (int) Math.round(pt.getY()));
    }

    /**
     * Converts a <code>Dimension2D</code> with double coordinates to a <code>Dimension</code> with integer coordinates
     */
    public static Dimension toDimension(Dimension2D d)
    {
        return new Dimension(
            (int) Math.round(d.getWidth()), (int) Math.round(d.getHeight()));
    }

    /**
     * Returns the rectangle with non-negative width and height that spans the two points given by the parameters.
     */
    public static Rectangle2D getDrawRect(
        double x1,
        double y1,
        double x2,
        double y2)
    {
        double x, y, w, h;
        // Ties take the first branch, so equal coordinates give a width of zero rather than a
        // negative one.
        if (x1 <= x2) {
            x = x1;
            w = x2 - x;
        } else {
            x = x2;
            w = x1 - x;
        }
        if (y1 <= y2) {
            y = y1;
            h = y2 - y;
        } else {
            y = y2;
            h = y1 - y;
        }
        return new Rectangle2D.Double(x, y, w, h);
    }

    /**
     * Gets the length of the line segment from (<code>ptX1</code>, <code>ptY1</code>)
     * to (<code>ptX2</code>, <code>ptY2</code>)
     */
    public static double segmentLength(
        double ptX1,
        double ptY1,
        double ptX2,
        double ptY2
        )
    {
        // Plain Euclidean distance. The squares may overflow to infinity for very large coordinate
        // differences.
        return Math.sqrt((ptX1-ptX2)*(ptX1-ptX2) + (ptY1-ptY2)*(ptY1-ptY2));
    }
}
