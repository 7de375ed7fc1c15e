/*
 * Stand-in for the outside oracle.bali.ewt.painter.PainterStacker, which
 * cannot be had here: only the members this library calls.
 */
package oracle.bali.ewt.painter;

import java.awt.Dimension;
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

  public Dimension getMinimumSize(PaintContext context)
  {
    Dimension under = _under.getMinimumSize(context);
    Dimension over = _over.getMinimumSize(context);
    return new Dimension(Math.max(under.width, over.width),
                         Math.max(under.height, over.height));
  }

  public boolean isTransparent(PaintContext context)
  {
    return _under.isTransparent(context) && _over.isTransparent(context);
  }

  private final Painter _under;
  private final Painter _over;
}
