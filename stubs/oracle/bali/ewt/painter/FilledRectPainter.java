/*
 * Stand-in for the outside oracle.bali.ewt.painter.FilledRectPainter, which
 * cannot be had here: only the members this library calls.
 */
package oracle.bali.ewt.painter;

import java.awt.Graphics;

/**
 * Fills its rectangle in the colour of the Graphics.
 */
public class FilledRectPainter extends AbstractPainter
{
  public static Painter getPainter()
  {
    return _sPainter;
  }

  public void paint(PaintContext context, Graphics g, int x, int y, int width, int height)
  {
    g.fillRect(x, y, width, height);
  }

  private static final Painter _sPainter = new FilledRectPainter();
}
