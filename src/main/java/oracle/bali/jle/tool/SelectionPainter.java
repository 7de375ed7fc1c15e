package oracle.bali.jle.tool;

import java.awt.Graphics;

import oracle.bali.jle.LayoutItem;

/**
 * Painter used by the selection tool to show selected items; sizes are in
 * view coordinates.
 */
public interface SelectionPainter
{
  /**
   *  Called to draw a single selected item.
   */
  public void drawSelection(Graphics g, LayoutItem item, int x, int y,
                            int width, int height);
}
