/*
 * Stand-in for the outside oracle.bali.ewt.painter.Painter, which cannot be
 * had here: only the members this library calls.
 */
package oracle.bali.ewt.painter;

import java.awt.Dimension;
import java.awt.Graphics;

/**
 * Paints into a rectangle of a Graphics.
 */
public interface Painter
{
  public void paint(PaintContext context, Graphics g, int x, int y, int width, int height);

  public Dimension getMinimumSize(PaintContext context);

  /**
   * @return true if what is under the painter shows through it.
   */
  public boolean isTransparent(PaintContext context);
}
