/*
 * Stand-in for the outside oracle.bali.ewt.painter.Painter, which cannot be
 * had here: only the members this library calls.
 */
package oracle.bali.ewt.painter;

import java.awt.Graphics;

/**
 * Paints into a rectangle of a Graphics.
 */
public interface Painter
{
  public void paint(PaintContext context, Graphics g, int x, int y, int width, int height);
}
