package oracle.bali.jle.tool;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Graphics;

import oracle.bali.jle.LayoutItem;

/**
 * Basic painter implementation which uses a simple box for a bounds outline.
 */
public class DefaultBoundsPainter implements BoundsPainter {
  //------------------------------------------------------------------------
  //------------------------------------------------------------------------
  // BoundsPainter implementation
  //------------------------------------------------------------------------
  //------------------------------------------------------------------------

  /**
   * Does nothing.
   */
  public void drawSelection(Graphics g,
                            LayoutItem item,
                            int x, int y,
                            int w, int h) {
    // does nothing!
  }

  /**
   * Draws a box at the given bounds.
   */
  public void drawMove(Graphics g,
                       LayoutItem item,
                       int x, int y,
                       int w, int h) {
    // 1. normalize negative sizes
    if (w < 0) {
      // A drag up or left gives a negative width; shift the origin so the box still spans the same
      // area, e.g. x=50, w=-20 becomes x=30, w=20.
      x = x + w;
      w = -w;
    }
    if (h < 0) {
      y = y + h;
      h = -h;
    }
    // 2. draw the outline, restoring the previous color afterwards
    Color old = g.getColor();
    g.setColor(_color);
    // drawRect covers w+1 by h+1 pixels, so one is taken off each side to keep the outline inside
    // the w by h area.
    g.drawRect(x, y, w - 1, h - 1);
    // Graphics is shared with the caller, so its color is put back after drawing.
    g.setColor(old);
  }

  /**
   * Draws a box at the given bounds.
   */
  public void drawResize(Graphics g,
                         LayoutItem item,
                         int x, int y,
                         int w, int h) {
    drawMove(g, item, x, y, w, h);
  }

  /**
   * Draws a square for the control point which is of size
   * {@link #getControlPointWidth}.  The square is aligned at upper-left
   * at point (x, y).  Does nothing if <CODE>cp</CODE> is null.
   */
  public void drawControlPoint(Graphics g,
                               ControlPoint cp,
                               int x, int y) {
    if (cp == null) {
      return;
    }
    Color color = g.getColor();
    g.setColor(_color);
    // The square grows right and down from (x, y) and is not centred on it.
    g.fillRect(x, y, _controlPointSize, _controlPointSize);
    g.setColor(color);
  }

  /**
   * Returns 5.
   */
  public int getControlPointWidth() {
    return _controlPointSize;
  }

  /**
   * Returns 5.
   */
  public int getControlPointHeight() {
    return _controlPointSize;
  }

  /**
   * Returns null to indicate that the system default behavior should be
   * used.
   */
  public Cursor getMoveCursor() {
    return null;
  }

  //------------------------------------------------------------------------
  //------------------------------------------------------------------------
  // public methods
  //------------------------------------------------------------------------
  //------------------------------------------------------------------------

  /**
   * Returns the shared default painter, creating it on first use.
   */
  public static DefaultBoundsPainter getPainter() {
    if (_painter == null) {
      // This lazy creation is unsynchronized; callers are expected to be on a single painting
      // thread.
      _painter = new DefaultBoundsPainter();
    }
    return _painter;
  }

  /**
   * Sets the color to use when drawing the bounds outlines.  This method is
   * currently global to all instances.
   */
  public static void setPaintColor(Color paintColor) {
    // The color is static, so changing it affects every painter, including the shared one.
    _color = paintColor;
  }

  /**
   * Returns the color in use when drawing the bounds outline.
   */
  public static Color getPaintColor() {
    return _color;
  }

  //------------------------------------------------------------------------
  //------------------------------------------------------------------------
  // private static fields
  //------------------------------------------------------------------------
  //------------------------------------------------------------------------

  /**
   * Singleton painter
   */
  private static DefaultBoundsPainter _painter;

  /**
   * control point size, which is a square of this value
   */
  private static int _controlPointSize = 5;

  /**
   * Shared by all instances; getPaintColor and setPaintColor read and write this field.
   */
  private static Color _color      = Color.black;

  //------------------------------------------------------------------------
  //------------------------------------------------------------------------
  // ctor is protected so that we enforce using the singleton
  //------------------------------------------------------------------------
  //------------------------------------------------------------------------

  /**
   * Creates a painter.
   */
  protected DefaultBoundsPainter() {
  }
}
