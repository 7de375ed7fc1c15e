/*
 * Stand-in for the outside oracle.bali.ewt.painter.PainterStacker, which
 * cannot be had here: only the members this library calls.
 */
package oracle.bali.ewt.painter;

import java.awt.Graphics;

/**
 * Paints the first painter, then the second over it.
 */
public class PainterStacker extends AbstractPainter
{
  public PainterStacker(Painter under, Painter over)
  {
    _under = under;
    _over = over;
  }

  public void paint(PaintContext context, Graphics g, int x, int y, int width, int height)
  {
    _under.paint(context, g, x, y, width, height);
    _over.paint(context, g, x, y, width, height);
  }

  private final Painter _under;
  private final Painter _over;
}
