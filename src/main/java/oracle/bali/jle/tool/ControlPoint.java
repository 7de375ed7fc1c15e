package oracle.bali.jle.tool;

import oracle.bali.jle.LayoutItem;

/**
 * A control point stores a location together with its type and the
 * LayoutItem it belongs to, so that the item doesn't have to be
 * looked up later.
 * @see oracle.bali.jle.LayoutItem
 */
public class ControlPoint
{
  /**
   * Creates a ControlPoint of the given type for the specified LayoutItem,
   * at the specified (x,y) location.
   * @param type the type of the control point
   * @param x the x value
   * @param y the y value
   * @param source the LayoutItem that the control point belongs to
   */
  public ControlPoint(
             int type, 
             double x, double y, 
             LayoutItem source
            )
  {
    _x = x;
    _y = y;
    _type = type;
    _source = source;
    // A new point is not in any chain yet; ControlPointTable sets this link when it inserts the
    // point.
    next = null;
  }

  /**
   * Returns a label suitable for debugging.
   * @return a label suitable for debugging
   */
  public String toString()
  {
    String type = null;

    switch(_type)
    {
      case UPPER_LEFT : type = "Upper Left"; break;
      case UPPER_CENTER : type = "Upper Center"; break;
      case UPPER_RIGHT : type = "Upper Right"; break;
      case CENTER_LEFT : type = "Center Left"; break;
      case CENTER : type = "Center"; break;
      case CENTER_RIGHT : type = "Center Right"; break;
      case LOWER_LEFT : type = "Lower Left"; break;
      case LOWER_CENTER : type = "Lower Center"; break;
      case LOWER_RIGHT : type = "Lower Right"; break;
    }

    // A type outside the nine constants prints as "null".
    return "(" + _x + "," + _y + ") " + type + " " + _source;
  }

  /**
   * Returns true if the control point is at the top.
   * @return true if the control point is at the top
   */
  public final boolean isUpper()
  {
    // Types are laid out as row * DIR_DOWN + column, with rows and columns 0..2; for example
    // LOWER_CENTER = 4*2 + 1 = 9, so 9 / 4 = 2 gives the bottom row.
    return (_type / DIR_DOWN) == 0;
  }

  /**
   * Returns true if the control point is at the bottom.
   * @return true if the control point is at the bottom
   */
  public final boolean isLower()
  {
    // Row 2 is the bottom; LOWER_LEFT 8, LOWER_CENTER 9 and LOWER_RIGHT 10 all divide by 4 to 2.
    return (_type / DIR_DOWN) == 2;
  }

  /**
   * Returns true if the control point is at the left.
   * @return true if the control point is at the left
   */
  public final boolean isLeft()
  {
    // The column is the remainder by DIR_DOWN; for example CENTER_LEFT 4 % 4 = 0 gives the left
    // column.
    return (_type % DIR_DOWN) == 0;
  }

  /**
   * Returns true if the control point is at the right.
   * @return true if the control point is at the right
   */
  public final boolean isRight()
  {
    // Column 2 is the right; for example UPPER_RIGHT 2 % 4 = 2.
    return (_type % DIR_DOWN) == 2;
  }
  
  /**
   * Returns true if the control point is in the center.
   * @return true if the control point is in the center
   */
  public final boolean isCenter()
  {
    // The center test looks for the single CENTER type (5), unlike the others, which match a whole
    // row or column.
    return _type == CENTER;
  }
  
  /**
   * Returns the x-value of the control point.
   * @return the x-value of the control point
   */
  public final double getX()
  {
    return _x;
  }

  /**
   * Returns the y-value of the control point.
   * @return the y-value of the control point
   */
  public final double getY()
  {
    return _y;
  }

  /**
   * Returns the source layout item for the control point.
   * @return the source layout item for the control point
   */
  public final LayoutItem getSource()
  {
    return _source;
  }

  /**
   * Returns the type for the control point.
   * This will be one of either UPPER_LEFT, UPPER_CENTER, UPPER_RIGHT,
   * CENTER_LEFT, CENTER, CENTER_RIGHT, LOWER_LEFT, LOWER_CENTER,
   * or LOWER_RIGHT.
   * @return the type for the control point
   */
  public final int getType()
  {
    return _type;
  }

  /** 
   * Returns true if a control point has the same location, type and
   * source as another.
   * @param cp the control point
   */
  public final boolean equals(ControlPoint cp)
  {
    // The source is compared by identity, and the coordinates must be exactly equal as doubles.
    // This overloads equals rather than overriding equals(Object), so collections and hashing
    // still use identity.
    return ((cp.getX() == _x) && (cp.getY() == _y) &&
            (cp.getType() == _type) &&
            (cp.getSource() == _source));
  }

  /** @exclude */
  ControlPoint next;

  /** @exclude */
  static final int DIR_RIGHT = 1;
  /** @exclude */
  static final int DIR_DOWN = 4;

  /**
   * Upper-left control point type
   */
  public static final int UPPER_LEFT = 0;
  /**
   * Upper-center control point type
   */
  public static final int UPPER_CENTER = DIR_RIGHT;
  /**
   * Upper-right control point type
   */
  public static final int UPPER_RIGHT = DIR_RIGHT*2;
  /**
   * Center-left control point type
   */
  public static final int CENTER_LEFT = DIR_DOWN;
  /**
   * Center control point type
   */
  public static final int CENTER = DIR_DOWN + DIR_RIGHT;
  /**
   * Center-right control point type
   */
  public static final int CENTER_RIGHT = DIR_DOWN + DIR_RIGHT*2;
  /**
   * Lower-left control point type
   */
  public static final int LOWER_LEFT = DIR_DOWN*2;
  /**
   * Lower-center control point type
   */
  public static final int LOWER_CENTER = DIR_DOWN*2 + DIR_RIGHT;
  /**
   * Lower-right control point type
   */
  public static final int LOWER_RIGHT = DIR_DOWN*2 + DIR_RIGHT*2;

  private double _x;
  private double _y;
  private int _type;
  private LayoutItem _source;
}
