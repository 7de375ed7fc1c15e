package oracle.bali.jle.item;

import java.awt.Graphics;

import oracle.bali.jle.geom.AffineTransform;
import oracle.bali.jle.geom.Rectangle2D;

/**
 * Paints, bounds and hit tests a LinkItem.
 * @see DefaultLinkPainter
 */
public interface LinkPainter
{
  /**
   * @return the bounds of the link in its parent's coordinates, or null
   * if it has no parent.
   */
  public Rectangle2D getLinkBounds(LinkItem link);

  /**
   * Paints the link with the given device transform.
   */
  public void paintLink(LinkItem link, Graphics g, AffineTransform trans);

  /**
   * @return true if (x, y), in the link's coordinates, hits the link.
   */
  public boolean hitTest(LinkItem link, double x, double y);
}
