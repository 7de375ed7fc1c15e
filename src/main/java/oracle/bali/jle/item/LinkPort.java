package oracle.bali.jle.item;

import oracle.bali.jle.LayoutItem;
import oracle.bali.jle.geom.Point2D;

/**
 * A point on a LayoutItem where a LinkItem attaches.  Its location is in
 * the item's coordinates and follows the item.
 * @see DefaultLinkPort
 */
public interface LinkPort
{
  /**
   * @return the item the port is attached to, or null once dead.
   */
  public LayoutItem getItem();

  /**
   * Detaches the port from its item; its listeners are told.
   */
  public void die();

  /**
   * @return true once die has been called.
   */
  public boolean isDead();

  /**
   * @return the location of the port in its item's coordinates.
   */
  public Point2D getLocation();

  /**
   * These are the coordinates of getLocation, in the item's coordinates.
   */
  public double getX();

  public double getY();

  /**
   * Listeners get portMoved after each move and portDead when die is called.
   */
  public void addLinkPortListener(LinkPortListener l);

  public void removeLinkPortListener(LinkPortListener l);

  /**
   * @return the listeners of this port, never null.
   */
  public LinkPortListener[] getLinkPortListeners();

  /**
   * @return true if the port is on the lower edge of its item.
   */
  public boolean isLower();

  /**
   * @return true if the port is on the right edge of its item.
   */
  public boolean isRight();
}
