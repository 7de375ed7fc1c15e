package oracle.bali.jle.util;

import java.awt.Dimension;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.Vector;

import oracle.bali.jle.JLECanvas;
import oracle.bali.jle.LayoutItem;
import oracle.bali.jle.geom.AffineTransform;
import oracle.bali.jle.geom.Dimension2D;
import oracle.bali.jle.geom.NoninvertibleTransformException;
import oracle.bali.jle.geom.Point2D;
import oracle.bali.jle.geom.Rectangle2D;

/** 
 * Utility class for performing multiple coordinate transforms in a single
 * method call.
 * All of these methods are static so you should call them without 
 * using an instance of this class (i.e., <code>
 * ItemUtils.itemToDevice(...)</code>).
 * These methods assume that the <code>LayoutItem</code> and <code>Rectangle2D</code>
 * objects are not null.
 * It also provides a few utility functions that are mostly used internally.
 *
 */
public class ItemUtils
{
    //-------------------------------------------------------------------------
    // Constructors
    //-------------------------------------------------------------------------
    
    /* 
     * hide the constructor
     */
    private ItemUtils()
    {}

    //-------------------------------------------------------------------------
    // Geometry transformations
    //-------------------------------------------------------------------------

    /**
     * Transforms the given rectangle, specifying the x position, y position,
     * width and height, from the coordinate space of the specified engineItem
     * to the coordinate space of the parent of the given engine item.
     * @param engineItem The LayoutItem that contains the rectangle to be 
     * transformed. 
     * @param r The Rectangle2D object describing the rectangle being
     * transformed
     * @return Rectangle2D The resulting Rectangle2D
     */
    public static Rectangle2D itemToParent(
        LayoutItem engineItem,
        Rectangle2D r
        )
    {
        // This overload rejects a null rectangle here rather than failing later with a
        // NullPointerException.
        if (engineItem == null || r == null) {
            throw new IllegalArgumentException("can't transform null param");
        }
        AffineTransform t = engineItem.getItemTransform();
        return transformRect(
            t, r.getX(), r.getY(), r.getWidth(), r.getHeight(), false);
    }

    /**
     * Transforms the given rectangle, specifying the x position, y position,
     * width and height, from the coordinate space of the specified engineItem
     * to the coordinate space of the parent of the given engine item.
     * @param engineItem The LayoutItem that contains the rectangle to be transformed. 
     * @param x The x coordinate of the rectangle being transformed
     * @param y The y coordinate of the rectangle being transformed
     * @param width The width of the rectangle being transformed
     * @param height The height of the rectangle being transformed
     * @return Rectangle2D The resulting Rectangle2D
     */
    public static Rectangle2D itemToParent(
        LayoutItem engineItem,
        double x,
        double y,
        double width,
        double height
        )
    {
        // Only the item is checked, because the rectangle arrives as primitive values.
        if (engineItem == null) {
          throw new IllegalArgumentException("can't transform null param");
        }
        AffineTransform t = engineItem.getItemTransform();
        return transformRect(t, x, y, width, height, false);
    }

    /**
     * Transforms the given rectangle, specifying the x position, y position,
     * width and height, from the coordinate space of the specified engineItem
     * to device coordinates and returns the result as a Rectangle object
     * with integer coordinates
     */
    public static Rectangle itemToDevice(
        LayoutItem engineItem,
        Rectangle2D r
        )
    {
        // No null check of its own: the checks in itemToDeviceDouble run before any rounding.
        return GeometryUtils.toRectangle(
            itemToDeviceDouble(engineItem, r)
            );
    }

    /**
     * Transforms the given rectangle, specifying the x position, y position,
     * width and height, from the coordinate space of the specified engineItem
     * to device coordinates and returns the result as a Rectangle2D object 
     * with double coordinates
     */
    public static Rectangle2D itemToDeviceDouble(
        LayoutItem engineItem,
        Rectangle2D r
        )
    {
        if (engineItem == null || r == null) {
            throw new IllegalArgumentException("can't transform null param");
        }
        AffineTransform t = engineItem.getDeviceTransform();
        return transformRect(
            t, r.getX(), r.getY(), r.getWidth(), r.getHeight(), false);
    }

    /**
     * Transforms the given Dimension2D, specifying the width and height, from the
     * coordinate space of the given engineItem to device coordinates and
     * returns the result as a Dimension2D object with double coordinates
     */
    public static Dimension2D itemToDeviceDouble(
        LayoutItem engineItem, Dimension2D d
        )
    {
        if (engineItem == null || d == null) {
            throw new IllegalArgumentException("can't transform null param");
        }
        AffineTransform t = engineItem.getDeviceTransform();
        return _transformDimension(t, d, false);
    }

    /**
     * Transforms the given rectangle, specifying the x position, y position,
     * width and height, from the coordinate space of the specified engineItem
     * to content coordinates.
     * @param engineItem The LayoutItem that contains the rectangle 
     * to be transformed. 
     * @param x The x coordinate of the rectangle to be transformed
     * @param y The y coordinate of the rectangle to be transformed
     * @param width The width of the rectangle to be transformed
     * @param height The height of the rectangle to be transformed
     * @return Rectangle2D The resulting Rectangle2D
     */
    public static Rectangle2D itemToContent(
        LayoutItem engineItem,
        double x,
        double y,
        double width,
        double height
        )
    {
        // The canvas is fetched only when the item is non-null, so the single check below covers
        // both a missing item and an item without a canvas.
        JLECanvas canvas = (engineItem == null) ? null : engineItem.getCanvas();
        if (engineItem == null || canvas == null) {
            throw new IllegalArgumentException("can't transform null param");
        }
        AffineTransform t = engineItem.getDeviceTransform();
        // Content coordinates are reached through device space: the item's device transform is
        // applied first, then the canvas maps device to content.
        Rectangle2D dr = transformRect(t, x, y, width, height, false);
        return canvas.deviceToContent(
            dr.getX(), dr.getY(), dr.getWidth(), dr.getHeight()
            );
    }

    /**
     * Transforms the given rectangle from the coordinate space of the specified engineItem
     * to content coordinates.
     * @param engineItem The LayoutItem that contains the rectangle to be transformed. 
     * @param r The Rectangle2D to be transformed
     * @return Rectangle2D the resulting Rectangle2D
     */
    public static Rectangle2D itemToContent(
        LayoutItem engineItem, Rectangle2D r
        )
    {
        // The item itself is checked by the overload being delegated to.
        if (r == null) {
            throw new IllegalArgumentException("can't transform null param");
        }
        return itemToContent(engineItem,
                             r.getX(), r.getY(), r.getWidth(), r.getHeight()
                             );
    }

    /**
     * Transforms the given rectangle, specifying the x position, y position,
     * width and height, from the coordinate space of the specified engineItem
     * to device coordinates and returns the result as a Rectangle object
     * with integer coordinates
     * @param engineItem The LayoutItem that contains the rectangle to be transformed. 
     * @param x The x coordinate of the rectangle to be transformed
     * @param y The y coordinate of the rectangle to be transformed
     * @param width The width of the rectangle to be transformed
     * @param height The height of the rectangle to be transformed
     * @return Rectangle The resulting Rectangle
     */
    public static Rectangle itemToDevice(
        LayoutItem engineItem,
        double x,
        double y,
        double width,
        double height
        )
    {
        if (engineItem == null) {
          throw new IllegalArgumentException("can't transform null param");
        }
        AffineTransform t = engineItem.getDeviceTransform();
        // If the device transform is not axis-aligned, the two transformed corners do not bound
        // the shape, and the width or height may come out negative.
        return GeometryUtils.toRectangle(
            transformRect(t, x, y, width, height, false)
            );
    }

    /**
     * Transforms the given rectangle, specifying the x position, y position, 
     * width and height, from the coordinate space of the parent of the given
     * engineItem to device coordinates and returns the result as a Rectangle 
     * object with integer coordinates. If the engineItem has no parent,
     * its own coordinate space is used.
     * @param engineItem The LayoutItem that contains the rectangle to be transformed. 
     * @param r The Rectangle2D to be transformed
     * @return Rectangle The resulting Rectangle
     */
    public static Rectangle parentToDevice(
        LayoutItem engineItem, Rectangle2D r
        )
    {
        // The item is dereferenced without a null check, so a null item throws
        // NullPointerException here, not IllegalArgumentException. Passing the item itself when it
        // has no parent makes a root item's own space count as its parent space.
        LayoutItem p = engineItem.getItemParent();
        if (p == null) {
            p = engineItem;
        }
        return itemToDevice(p, r);
    }

    /**
     * Transforms the given rectangle, specifying the x position, y position, 
     * width and height, from the coordinate space of the parent of the given
     * engineItem to device coordinates and returns the result as a Rectangle 
     * object with integer coordinates. If the engineItem has no parent,
     * its own coordinate space is used.
     * @param engineItem The LayoutItem that contains the rectangle to be transformed. 
     * @param x The x coordinate of the rectangle to be transformed
     * @param y The y coordinate of the rectangle to be transformed
     * @param width The width of the rectangle to be transformed
     * @param height The height of the rectangle to be transformed
     * @return Rectangle The resulting Rectangle
     */
    public static Rectangle parentToDevice(
        LayoutItem engineItem,
        double x,
        double y,
        double width,
        double height
        )
    {
        LayoutItem p = engineItem.getItemParent();
        if (p == null) {
            p = engineItem;
        }
        return itemToDevice(p, x, y, width, height);
    }

    /** 
     * Transforms the given rectangle, specifying the x position, y position, 
     * width and height, from the coordinate space of the parent of the given
     * engineItem to content coordinates and returns the result as a Rectangle2D 
     * object. If the engineItem has no parent, its own coordinate space is used.
     * @param engineItem The LayoutItem that contains the rectangle to be transformed. 
     * @param x The x coordinate of the rectangle to be transformed
     * @param y The y coordinate of the rectangle to be transformed
     * @param width The width of the rectangle to be transformed
     * @param height The height of the rectangle to be transformed
     * @return Rectangle2D The resulting Rectangle2D
     */
    public static Rectangle2D parentToContent(
        LayoutItem engineItem,
        double x,
        double y,
        double width,
        double height
        )
    {
        // Same root fallback as parentToDevice. The null check on the rectangle is left to
        // itemToContent.
        LayoutItem p = engineItem.getItemParent();
        if (p == null) {
            p = engineItem;
        }
        return itemToContent(p, x, y, width, height);
    }

    /** 
     * Transforms the given rectangle from the coordinate space 
     * of the parent of the given engineItem to content coordinates and returns
     * the result as a Rectangle2D object
     * @param engineItem The LayoutItem that contains the rectangle to be transformed. 
     * @param r The Rectangle2D to be transformed
     * @return Rectangle2D The resulting Rectangle2D
     */
    public static Rectangle2D parentToContent(
        LayoutItem engineItem, Rectangle2D r
        )
    {
        if (engineItem == null || r == null) {
            throw new IllegalArgumentException("can't transform null param");
        }
        // The null checks above are repeated here because this overload unpacks r before
        // delegating.
        return parentToContent(engineItem, r.getX(), r.getY(), r.getWidth(), r.getHeight());
    }

    /**
     * Transforms the given rectangle, specifying the x position, y position,
     * width and height, from the coordinate space of the parent of the specified engineItem
     * to the coordinate space of the given engine item.
     * @param engineItem The LayoutItem that contains the rectangle to be transformed. 
     * @param r The Rectangle2D object describing the rectangle being transformed
     * @return Rectangle2D The resulting Rectangle2D
     */
    public static Rectangle2D parentToItem(
        LayoutItem engineItem, Rectangle2D r
        )
    {
        if (engineItem == null || r == null) {
            throw new IllegalArgumentException("can't transform null param");
        }
        AffineTransform t = engineItem.getItemTransform();
        // With inverse set, the result is null when the item transform cannot be inverted, for
        // example at a zero scale.
        return transformRect(
            t, r.getX(), r.getY(), r.getWidth(), r.getHeight(), true);
    }

    /**
     * Transforms the given rectangle, specifying the x position, y position,
     * width and height, from the coordinate space of the parent of the specified engineItem
     * to the coordinate space of the given engine item.
     * @param engineItem The LayoutItem that contains the rectangle to be transformed. 
     * @param x The x coordinate of the rectangle being transformed
     * @param y The y coordinate of the rectangle being transformed
     * @param width The width of the rectangle being transformed
     * @param height The height of the rectangle being transformed
     * @return Rectangle2D The resulting Rectangle2D
     */
    public static Rectangle2D parentToItem(
        LayoutItem engineItem, double x, double y, double width, double height
        )
    {
        if (engineItem == null) {
            throw new IllegalArgumentException("can't transform null param");
        }
        AffineTransform t = engineItem.getItemTransform();
        return transformRect(t, x, y, width, height, true);
    }

    /**
     * Transforms the given rectangle, specifying the x position, y position,
     * width and height, from device coordinates to the coordinate space
     * of the given engine item.
     * @param engineItem The LayoutItem that contains the rectangle to be transformed. 
     * @param r The Rectangle2D object describing the rectangle being transformed
     * @return Rectangle2D The resulting Rectangle2D
     */
    public static Rectangle2D deviceToItem(
        LayoutItem engineItem, Rectangle2D r
        )
    {
        if (engineItem == null || r == null) {
            throw new IllegalArgumentException("can't transform null param");
        }
        AffineTransform t = engineItem.getDeviceTransform();
        // Returns null if the device transform is not invertible; callers need to handle that.
        return transformRect(
            t, r.getX(), r.getY(), r.getWidth(), r.getHeight(), true);
    }

    /**
     * Transforms the given rectangle, specifying the x position, y position,
     * width and height, from device coordinates to the coordinate space
     * of the given engine item.
     * @param engineItem The LayoutItem that contains the rectangle to be transformed. 
     * @param x The x coordinate of the rectangle being transformed
     * @param y The y coordinate of the rectangle being transformed
     * @param width The width of the rectangle being transformed
     * @param height The height of the rectangle being transformed
     * @return Rectangle2D The resulting Rectangle2D
     */
    public static Rectangle2D deviceToItem(
        LayoutItem engineItem, double x, double y, double width, double height
        )
    {
        if (engineItem == null) {
            throw new IllegalArgumentException("can't transform null param");
        }
        AffineTransform t = engineItem.getDeviceTransform();
        return transformRect(t, x, y, width, height, true);
    }

    /**
     * Transforms the given rectangle, specifying the x position, y position,
     * width and height, from device coordinates to the coordinate space
     * of the given engine item.
     * @param engineItem The LayoutItem that contains the rectangle to be transformed. 
     * @param bounds The Rectangle to be transformed
     * @return Rectangle2D The resulting Rectangle2D
     */
    public static Rectangle2D deviceToItem(
        LayoutItem engineItem, Rectangle bounds
        )
    {
        // A null bounds throws NullPointerException here, before deviceToItem can run its own
        // check.
        Rectangle2D.Double r = new Rectangle2D.Double(
            bounds.x, bounds.y, bounds.width, bounds.height
            );
        return deviceToItem(engineItem, r);
    }

    //-------------------------------------------------------------------------
    // Point2D transformations
    //-------------------------------------------------------------------------

    /**
     * Transforms the given Point containing the x position and y position,
     * from the coordinate space of the specified engineItem
     * to the coordinate space of the parent of the specified engine item.
     * @param engineItem The LayoutItem that contains the point to be transformed. 
     * @param pt The Point to be transformed
     * @return Point2D The resulting Point2D.
     */
    public static Point2D itemToParent(
        LayoutItem engineItem, Point2D pt
        )
    {
        if (engineItem == null || pt == null) {
            throw new IllegalArgumentException("can't transform null param");
        }
        AffineTransform t = engineItem.getItemTransform();
        // transformPoint writes the result into pt, so the caller's point is changed and is also
        // the object returned.
        return transformPoint(t, pt, false);
    }

    /**
     * Transforms the Point described by the x and y parameters
     * from the coordinate space of the specified engineItem to the 
     * coordinate space of the parent of the specified engineItem.
     * @param engineItem The LayoutItem that contains the point being transformed. 
     * @param x The x coordinate of the point to be transformed
     * @param y The y coordinate of the point to be transformed
     * @return Point2D The resulting point
     */
    public static Point2D itemToParent(LayoutItem engineItem, double x, double y)
    {
        if (engineItem == null) {
            throw new IllegalArgumentException("can't transform null param");
        }
        AffineTransform t = engineItem.getItemTransform();
        // A fresh point is created here so that no caller-owned object is changed.
        return transformPoint(t, new Point2D.Double(x, y), false);
    }

    /**
     * Transforms the given Point containing the x position and y position,
     * from the coordinate space of the specified engineItem to device
     * coordinates.
     * @param engineItem The LayoutItem that contains the point to be transformed. 
     * @param pt The Point2D to be transformed
     * @return Point The resulting Point
     */
    public static Point itemToDevice(LayoutItem engineItem, Point2D pt)
    {
        if (engineItem == null || pt == null) {
            throw new IllegalArgumentException("can't transform null param");
        }
        AffineTransform t = engineItem.getDeviceTransform();
        // The caller's pt is changed in place before it is rounded to integers.
        return GeometryUtils.toPoint(
            transformPoint(t, pt, false)
            );
    }

    /**
     * Transforms the Point2D described by the x and y parameters
     * from the coordinate space of the specified engineItem to device
     * coordinates.
     * @param engineItem The LayoutItem that contains the point to be transformed. 
     * @param x The x coordinate of the point to be transformed
     * @param y The y coordinate of the point to be transformed
     * @return Point2D The resulting Point2D
     */
    public static Point2D itemToDevice(LayoutItem engineItem, double x, double y)
    {
        if (engineItem == null) {
            throw new IllegalArgumentException("can't transform null param");
        }
        AffineTransform t = engineItem.getDeviceTransform();
        return transformPoint(t, new Point2D.Double(x, y), false);
    }

    /**
     * Transforms the given Point containing the x position and y position,
     * from the coordinate space of the parent of the specified engineItem 
     * to device coordinates. If the engineItem has no parent, its own
     * coordinate space is used.
     * @param engineItem The LayoutItem that contains the point to be transformed. 
     * @param pt The point to be transformed.
     * @return Point The resulting Point.
     */
    public static Point parentToDevice(LayoutItem engineItem, Point2D pt)
    {
        // Null item is not checked here; itemToDevice rejects a null point.
        LayoutItem p = engineItem.getItemParent();
        if (p == null) {
            p = engineItem;
        }
        return itemToDevice(p, pt);
    }

    /**
     * Transforms the given Point containing the x position and y position,
     * from the coordinate space of the parent of the specified engineItem to 
     * the coordinate space of the specified engineItem.
     * @param engineItem The LayoutItem that contains the point to be transformed. 
     * @param pt The Point to be transformed
     * @return Point2D The resulting Point2D
     */
    public static Point2D parentToItem(LayoutItem engineItem, Point2D pt)
    {
        if (engineItem == null || pt == null) {
            throw new IllegalArgumentException("can't transform null param");
        }
        AffineTransform t = engineItem.getItemTransform();
        // The caller's point is overwritten with the inverse-transformed coordinates, or is left
        // as it was when null is returned.
        return transformPoint(t, pt, true);
    }

   /**
     * Transforms the given Point2D described by the x and y parameters,
     * from the coordinate space of the parent of the specified engineItem to 
     * the coordinate space of the specified engineItem.
     * @param engineItem The LayoutItem that contains the point to be transformed. 
     * @param x The x coordinate of the point to be transformed
     * @param y The y coordinate of the point to be transformed
     * @return Point2D The Resulting Point2D
     */
    public static Point2D parentToItem(LayoutItem engineItem, double x, double y)
    {
        if (engineItem == null) {
            throw new IllegalArgumentException("can't transform null param");
        }
        AffineTransform t = engineItem.getItemTransform();
        return transformPoint(t, new Point2D.Double(x, y), true);
    }

    /**
     * Transforms the given point, containing the x position and y position,
     * from device coordinates to the coordinate space of the specified engineItem.
     * @param engineItem LayoutItem that contains the transformation information. 
     * @param pt The point to be transformed
     * @return Point2D The resulting point
     */
    public static Point2D deviceToItem(LayoutItem engineItem, Point2D pt)
    {
        if (engineItem == null || pt == null) {
            throw new IllegalArgumentException("can't transform null param");
        }
        AffineTransform t = engineItem.getDeviceTransform();
        // Same in-place change as the other Point2D overloads. The result is null when the device
        // transform cannot be inverted.
        return transformPoint(t, pt, true);
    }

    /**
     * Transforms the points described by the x and y parameters,
     * from device coordinates to the coordinate space of the specified engineItem.
     * @param engineItem LayoutItem that contains the transformation information. 
     * @param x The x coordinate of the point to be transformed
     * @param y The y coordinate of the point to be transformed
     * @return Point2D the resulting point
     */
    public static Point2D deviceToItem(
        LayoutItem engineItem, double x, double y
        )
    {
        if (engineItem == null) {
            throw new IllegalArgumentException("can't transform null param");
        }
        AffineTransform t = engineItem.getDeviceTransform();
        return transformPoint(t, new Point2D.Double(x, y), true);
    }

    //-------------------------------------------------------------------------
    // Dimension2D transformations
    //-------------------------------------------------------------------------

    /**
     * Transforms the given Dimension2D, specifying the dimension's width
     * and height parameters, from device coordinates to the coordinate space
     * of the specified engineItem.
     * @param engineItem The LayoutItem that contains the dimension to be transformed. 
     * @param d The Dimension2D to transform
     * @return Dimension2D The resulting dimension
     */
    public static Dimension2D deviceToItem(
        LayoutItem engineItem, Dimension2D d
        )
    {
        if (engineItem == null || d == null) {
            throw new IllegalArgumentException("can't transform null param");
        }
        AffineTransform t = engineItem.getDeviceTransform();
        // Dimensions use only the scale factors, so translation is ignored. Rotation and shear
        // terms are also ignored.
        return _transformDimension(t, d, true);
    }

    /**
     * Transforms the given Dimension, specifying the dimension's width
     * and height parameters, from device coordinates to the coordinate space
     * of the specified engineItem.
     * @param engineItem The LayoutItem that contains the dimension to be transformed. 
     * @param d The Dimension to transform
     * @return Dimension2D The resulting dimension
     */
    public static Dimension2D deviceToItem(
        LayoutItem engineItem, Dimension d
        )
    {
        // A null d throws NullPointerException while the copy is built, before the argument checks
        // run.
        return deviceToItem(
            engineItem, new Dimension2D.Double(d.width, d.height)
            );
    }

    /**
     * Transforms the given Dimension2D, specifying the dimension's width
     * and height parameters, from the coordinate space of the parent of the specified engineItem 
     * to device coordinates. If the engineItem has no parent, its own
     * coordinate space is used.
     * @param engineItem The LayoutItem that contains the dimension to be transformed. 
     * @param d The Dimension2D to transform
     * @return Dimension The resulting dimension
     */
    public static Dimension parentToDevice(
        LayoutItem engineItem, Dimension2D d
        )
    {
        LayoutItem p = engineItem.getItemParent();
        if (p == null) {
            p = engineItem;
        }
        // Same root fallback as the other parentToDevice overloads.
        return itemToDevice(p, d);
    }

    /**
     * Transforms the given Dimension2D, specifying the dimension's width
     * and height parameters, from the coordinate space of the specified engineItem 
     * to device coordinates.
     * @param engineItem The LayoutItem that contains the dimension to be transformed. 
     * @param d The Dimension2D to transform
     * @return Dimension The resulting Dimension
     */
     public static Dimension itemToDevice(LayoutItem engineItem, Dimension2D d)
     {
        if (engineItem == null || d == null) {
            throw new IllegalArgumentException("can't transform null param");
        }
        AffineTransform t = engineItem.getDeviceTransform();
        return GeometryUtils.toDimension(
            _transformDimension(t, d, false)
            );
     }

    /**
     * Transforms the given Dimension2D, specifying the dimension's width
     * and height parameters, from the coordinate space of the specified engineItem 
     * to the coordinate space of the parent of the specified engineItem.
     * @param engineItem Specifies the LayoutItem that contains the dimension to be transformed. 
     * @param d The Dimension2D to transform
     * @return Dimension2D The resulting Dimension2D
     */
    public static Dimension2D itemToParent(LayoutItem engineItem, Dimension2D d)
    {
        if (engineItem == null || d == null) {
            throw new IllegalArgumentException("can't transform null param");
        }
        AffineTransform t = engineItem.getItemTransform();
        return _transformDimension(t, d, false);
    }

    /**
     * Transforms the given Dimension2D, specifying the dimension's width
     * and height parameters, from the coordinate space of the parent of the specified engineItem 
     * to the specified engineItem's coordinate space.
     * @param engineItem Specifies the LayoutItem that contains the dimension to be transformed. 
     * @param d The Dimension2D to transform
     * @return Dimension2D The resulting Dimension2D
     */
    public static Dimension2D parentToItem(LayoutItem engineItem, Dimension2D d)
    {
        if (engineItem == null || d == null) {
            throw new IllegalArgumentException("can't transform null param");
        }
        AffineTransform t = engineItem.getItemTransform();
        return _transformDimension(t, d, true);
    }

    //-------------------------------------------------------------------------
    // Helper methods to handle transformations
    //-------------------------------------------------------------------------

    /** 
     * A helper method for doing the rectangle transformations. 
     * Returns null if an inverse transformation is not possible.
     */
    public static Rectangle2D transformRect(
        AffineTransform t, double x, double y, double w, double h, boolean inverse
        )
    {
        // The array holds two corners, origin and far corner, so both points go through the
        // transform in one call. For example (2,3,4,5) becomes the corners (2,3) and (6,8).
        double []ptsSrc = new double[4];
        ptsSrc[0] = x;
        ptsSrc[1] = y;
        ptsSrc[2] = ptsSrc[0] + w;
        ptsSrc[3] = ptsSrc[1] + h;
        if (inverse) {
            try {
                // The source and destination arrays are the same, so the corners are overwritten
                // in place.
                t.inverseTransform(ptsSrc, 0, ptsSrc, 0, 2);
            } catch (NoninvertibleTransformException ex) {
                return null;
            }
        } else {
            t.transform(ptsSrc, 0, ptsSrc, 0, 2);
        }
        // Width and height are rebuilt from the transformed corners. Under a flip or rotation
        // these can be negative; they are not normalised.
        return new Rectangle2D.Double(
            ptsSrc[0],
            ptsSrc[1],
            ptsSrc[2] - ptsSrc[0],
            ptsSrc[3] - ptsSrc[1]
            );
    }

    /** 
     * A helper method for doing the point transformations. The given point
     * is transformed in place. Returns null if an inverse transformation
     * is not possible.
     */
    public static Point2D transformPoint(
        AffineTransform t, Point2D pt, boolean inverse
        )
    {
        if (inverse) {
            try {
                // Source and destination are the same object, which is why the point is changed in
                // place.
                t.inverseTransform(pt, pt);
            } catch (NoninvertibleTransformException ex) {
                return null;
            }
        } else {
            t.transform(pt, pt);
        }
        return pt;
    }

    /** 
     * A helper method for doing the dimension transformations. 
     */
    private static Dimension2D _transformDimension(
        AffineTransform t, Dimension2D d, boolean inverse
        )
    {
        return _transformDimension(t, d.getWidth(), d.getHeight(), inverse);
    }

    /** 
     * A helper method for doing the dimension transformations. 
     * Only the scale factors of the transform are applied.
     */
    private static Dimension2D _transformDimension(
        AffineTransform t, double width, double height, boolean inverse
        )
    {
        double sx = t.getScaleX();
        double sy = t.getScaleY();
        // An inverse with a zero scale factor divides by zero and yields Infinity or NaN rather
        // than null, unlike transformRect and transformPoint.
        double w = (inverse == true) ? (width / sx) : (width * sx);
        double h = (inverse == true) ? (height / sy) : (height * sy);
        return new Dimension2D.Double(w, h);
    }

    //-------------------------------------------------------------------------
    // Public utility methods
    //-------------------------------------------------------------------------
    
    /** 
     * Gets the item at the point given, or its nearest ancestor, that
     * allows children.
     * @param root The LayoutItem that contains items whose extent may include
     * the point specified
     * @param x The x coordinate of the point to check
     * @param y The y coordinate of the point to check
     * @return LayoutItem the item allowing children at the point given, or
     * null if no such item below root exists.
     */
    public static LayoutItem getParentAt(
        LayoutItem root, double x, double y
        )
    {
        if (root == null) {
            return null;
        }
        // A miss at the point gives null straight away, without checking root itself.
        LayoutItem item = root.getItemAt(x, y);
        if (item == null) {
            return null;
        }
        // Walks up from the hit item toward root. Reaching root without finding a match gives null,
        // so ancestors above root are never returned.
        while (item != null) {
            if (item.allowsChildren()) {
                return item;
            }
            if (item == root) {
                return null;
            }
            item = item.getItemParent();
        }
        // Reached only if the parent chain ends without passing root, and item is always null at that
        // point.
        return item;
    }

    /** 
     * Gets the index of the given LayoutItem object among the children
     * of the given parent, searching from the last child.
     * @param item the item whose index is desired.
     * @param parent the item's parent
     * @return int the item's index (or -1 if the item does not have
     * the given parent).
     */
    public static int getItemIndex(
        LayoutItem item, LayoutItem parent
        )
    {
        if (parent == null) {
            return -1;
        }
        // Searches from the last child down, so if the same item appears more than once, the
        // highest index is returned. A null item matches the first null child from the end.
        int index = parent.getItemCount() - 1;
        for (; index >= 0; index--) {
            if (parent.getItem(index) == item) {
                return index;
            }
        }
        return -1;
    }

    /**
     * Returns a Vector containing the LayoutItem's item and all of its children.
     * @param item the LayoutItem whose items are desired.
     */
    public static Vector getAllItems(LayoutItem item)
    {
        if (item == null) {
            // An empty Vector is returned rather than null, so callers can iterate without a
            // check.
            return new Vector(0);
        }
        Vector v = new Vector();
        _addChildren(v, item);
        return v;
    }
   
    /**
     * Filters out the given items that are descendants of other given items.
     * The remaining items are returned in pre-order of the canvas content.
     * @param canvas the canvas containing the items.
     * @param children the items to filter.
     */
    public static LayoutItem[] removeChildren(
        JLECanvas canvas, LayoutItem[] children
        )
    {
        if (canvas == null || children == null) {
            throw new IllegalArgumentException();
        }
        // Build vector of candidates items
        Vector candidates = new Vector(children.length);
        // Duplicate entries in children are copied as they are. The traversal removes only one
        // copy, so the result holds each matched item once.
        for (int i = 0; i < children.length; i++) {
            candidates.addElement(children[i]);
        }
        // Now do a pre-order traversal of the canvas.
        Vector result = new Vector(children.length);
        LayoutItem content = canvas.getContentItem();
        // Candidates that are not found under the content item are dropped silently, as are
        // candidates nested inside another candidate.
        _removePreOrder(content, candidates, result);
        // convert vector to array
        LayoutItem[] returnMe = new LayoutItem[result.size()];
        result.copyInto(returnMe);
        return returnMe;
    }

    /**
     * Gets an image that fits the layout item's specified size.
     * @param item the layout item whose image is desired.
     * @return Image the new image (or null if the item has no canvas).
     */
    public static Image getItemImage(LayoutItem item)
    {
        JLECanvas canvas = item.getCanvas();
        if (canvas == null) {
            return null;
        }
        Dimension2D size = item.getItemSize();
        Dimension2D units = canvas.getEngineUnitsPerPixel();
        // The size is converted from engine units to pixels and truncated toward zero. For
        // example, a width of 250 at 100 units per pixel gives 2 pixels. A size under one pixel
        // gives 0, which the image creation may reject.
        return canvas.createImage(
            (int) (size.getWidth() / units.getWidth()),
            (int) (size.getHeight() / units.getHeight())
            );
    }

    /**
     * Gets the shared ancestor of two LayoutItems
     * @param item1 the first LayoutItem
     * @param item2 the second Layout item
     * @return LayoutItem the shared ancestor of both items
     */
    public static LayoutItem getSharedAncestor(
        LayoutItem item1, LayoutItem item2
        )
    {
        // The search starts at item1's parent, so item1 itself is never returned, even when it is
        // an ancestor of item2.
        LayoutItem parent = item1.getItemParent();
        while (parent != null) {
            // This tests whether parent lies on item2's chain of ancestors, including item2 itself.
            if (isAncestor(parent, item2)) {
                return parent;
            }
            parent = parent.getItemParent();
        }
        return null;
    }

    /**
     * Determines if the ancestor parameter is the potentialChild or one of its ancestors
     * @param ancestor the item
     * @param potentialChild the potentialChild
     * @return true if the ancestor is the potentialChild or one of its ancestors
     */
    public static boolean isAncestor(
        LayoutItem ancestor, LayoutItem potentialChild
        )
    {
        // Returns true when ancestor equals potentialChild or lies on potentialChild's parent chain.
        if (ancestor == null) {
            return false;
        }
        while (potentialChild != null) {
            if (potentialChild == ancestor) {
                return true;
            }
            potentialChild = potentialChild.getItemParent();
        }
        return false;
    }

    //-------------------------------------------------------------------------
    // Private methods
    //-------------------------------------------------------------------------

    /**
     * Does a pre order traversal of the curr LayoutItem, moving matching
     * candidates to the result without descending into them.
     */
    private static void _removePreOrder(
        LayoutItem curr, Vector candidates, Vector result
        )
    {
        // Once a candidate is matched it is removed and its subtree is skipped, which is how
        // nested candidates are filtered out.
        if (candidates.contains(curr)) {
            result.addElement(curr);
            // Vector.removeElement removes only the first occurrence of the item.
            candidates.removeElement(curr);
        } else {
            if (curr.getItemCount() > 0) {
                LayoutItem[] children = curr.getItems();
                for (int i = 0; i < children.length; i++) {
                    _removePreOrder(children[i], candidates, result);
                }
            }
        }
    }

    /**
     * Add the given item and its children to the given Vector.
     * @param items the vector to which the item and its children should be added.
     * @param root the item to recursively add to the vector.
     */
    private static void _addChildren(Vector items, LayoutItem root)
    {
        // The item is added before its children, which gives pre-order.
        items.addElement(root);
        int childCount = root.getItemCount();
        if (childCount > 0) {
            LayoutItem[] children = root.getItems();
            // The loop is bounded by getItemCount, not by the array length, so the two are assumed
            // to agree.
            for (int i = 0; i < childCount; i++) {
                _addChildren(items, children[i]);
            }
        }
    }
}
