package oracle.bali.jle.tool;

import java.awt.Cursor;
import java.awt.Graphics;

import oracle.bali.jle.LayoutItem;

/**
 * Painter used by the bounds tool for move, resize and control point feedback; sizes are in view
 * coordinates.
 */
public interface BoundsPainter extends SelectionPainter
{
  /**
   *  Called to draw single moving item.
   */
  public void drawMove(Graphics g, LayoutItem item, int x, int y, int width, 
    int height);

  /**
   *  Called to draw single resizing item.
   */
  public void drawResize(Graphics g, LayoutItem item, int x, int y,
                         int width, int height);

  /**
   *  Called to draw control point.
   */
  public void drawControlPoint(Graphics g, ControlPoint cp, int x, int y);

  /**
   *  @return width of control point in view coordinates.
   */
  public int getControlPointWidth();

  /**
   *  @return height of control point in view coordinates.
   */
  public int getControlPointHeight();

  /**
   *  @return cursor to be shown when mouse points at moving item.
   */
  public Cursor getMoveCursor();
}
