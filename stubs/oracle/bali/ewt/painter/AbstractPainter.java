/*
 * Stand-in for the outside oracle.bali.ewt.painter.AbstractPainter, which
 * cannot be had here: only the members this library calls.
 */
package oracle.bali.ewt.painter;

import java.awt.Dimension;

/**
 * A Painter with an empty minimum size that lets what is under it show.
 */
public abstract class AbstractPainter implements Painter
{
  public Dimension getMinimumSize(PaintContext context)
  {
    return new Dimension(0, 0);
  }

  public boolean isTransparent(PaintContext context)
  {
    return true;
  }
}
