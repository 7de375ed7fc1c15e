/*
 * Stand-in for the outside oracle.bali.ewt.painter.FixedColorPainter, which
 * cannot be had here: only the members this library calls.
 */
package oracle.bali.ewt.painter;

import java.awt.Color;
import java.awt.Graphics;

/**
 * Paints the wrapped painter in a fixed colour.
 */
public class FixedColorPainter extends AbstractPainter
{
  public FixedColorPainter(Painter wrapped, Color color)
  {
    _wrapped = wrapped;
    _color = color;
  }

  /**
   * @param context may be null.
   */
  public Color getColor(PaintContext context)
  {
    return _color;
  }

  public void paint(PaintContext context, Graphics g, int x, int y, int width, int height)
  {
    Color oldColor = g.getColor();
    g.setColor(getColor(context));
    _wrapped.paint(context, g, x, y, width, height);
    g.setColor(oldColor);
  }

  private final Painter _wrapped;
  private final Color _color;
}
