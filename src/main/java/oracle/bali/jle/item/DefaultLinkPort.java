package oracle.bali.jle.item;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Enumeration;
import java.util.Vector;

import oracle.bali.jle.LayoutItem;
import oracle.bali.jle.PropertyManager;
import oracle.bali.jle.geom.Dimension2D;
import oracle.bali.jle.geom.Point2D;
import oracle.bali.share.event.ListenerManager;

/**
 * A link port that is attached to a LayoutItem. The link port is either
 * the center of the LayoutItem, or attached to the LayoutItem at one of its
 * corners (upper center, lower left, center right, etc). The port will
 * move as the item's device transform or size changes.
 */
public class DefaultLinkPort
  implements LinkPort, PropertyChangeListener
{
  // ---- CONSTANTS ---------------------------------------------------------

  // Port types: the row is encoded as type / 4, the column as type % 4.
  public static final int UPPER_LEFT = 0;
  /**
   * Each type encodes its row as type / 4 and its column as type % 4, so UPPER_CENTER = 1 is row
   * 0, column 1.
   */
  public static final int UPPER_CENTER = 1;
  public static final int UPPER_RIGHT = 2;
  /**
   * The codes jump from 2 to 4 because a row spans 4 values; column 3 never appears.
   */
  public static final int CENTER_LEFT = 4;
  public static final int CENTER = 5;
  public static final int CENTER_RIGHT = 6;
  public static final int LOWER_LEFT = 8;
  public static final int LOWER_CENTER = 9;
  public static final int LOWER_RIGHT = 10;

  /**
   * Creates a new port relative to a <code>LayoutItem</code>.
   *
   * @param item associated layout item
   * @param type type of port - must be one of the port types
   * defined in this class.
   *
   * @throws IllegalArgumentException if <code>item</code> is null or
   * <code>type</code> is invalid.
   *
   */
  public DefaultLinkPort(LayoutItem item, int type)
  {
    // Only the range UPPER_LEFT to LOWER_RIGHT is checked, so the unused codes 3 and 7 are
    // accepted; such a port matches no case when locating and keeps x and y at 0.
    if (item == null ||
        type < UPPER_LEFT ||
        type > LOWER_RIGHT)
      throw new IllegalArgumentException();

    _item = item;
    _type = type;

    // The location is computed before the listener is added; no event reaches listeners here
    // because none can be registered yet.
    _recalculateLocation();

    // Listen for changes to the layout item with its
    // property manager. Changes to the location of the layout
    // item will cause the port's location to be recalculated.

    PropertyManager pm = _item.getPropertyManager();
    // Bounds and device transform changes reach propertyChange through this registration until die
    // removes it.
    pm.addPropertyChangeListener(this);
  }

  // ---- LinkPort INTERFACE ------------------------------------------------

  public LayoutItem getItem()
  {
    return _item;
  }

  public void die()
  {
    // The order matters: listeners still receive PORT_DEAD before the listener manager and item
    // are cleared.
    _dead = true;

    PropertyManager pm = _item.getPropertyManager();
    pm.removePropertyChangeListener(this);

    fireLinkPortEvent(LinkPortEvent.PORT_DEAD);

    _listeners = null;
    _item      = null;

    // Setting both coordinates to NaN makes later location reads of a dead port unusable rather
    // than stale.
    _y = _x = Double.NaN;
  }

  public boolean isDead()
  {
    return _dead;
  }

  public Point2D getLocation()
  {
    // A new point is built on each call, so callers can change it without moving the port.
    return new Point2D.Double(_x,_y);
  }

  public double getX()
  {
    return _x;
  }

  public double getY()
  {
    return _y;
  }
  

  public void addLinkPortListener(LinkPortListener l)
  {
    // The listener manager is created lazily, so a port without listeners holds none.
    if (_listeners == null)
      _listeners = new ListenerManager();

    _listeners.addListener(l);
  }

  public void removeLinkPortListener(LinkPortListener l)
  {
    if (_listeners != null)
      _listeners.removeListener(l);
  }

  public LinkPortListener[] getLinkPortListeners()
  {
    // When there is no manager, such as after die, this returns an empty array and never null.
    if (_listeners == null)
      return new LinkPortListener[0];

    Enumeration listeners = _listeners.getListeners();

    if (listeners == null)
      return new LinkPortListener[0];

    {
      // Copying into an array keeps the returned snapshot stable if listeners are added or removed
      // afterward.
      Vector collect = new Vector();
      while (listeners.hasMoreElements())
      {
        LinkPortListener curr = (LinkPortListener)listeners.nextElement();
        collect.addElement(curr);
      }

      LinkPortListener[] result = new LinkPortListener[collect.size()];
      collect.copyInto(result);

      return result;
    }
  }
  
  public final boolean isUpper()
  { 
    // The row test for UPPER_LEFT (0 / 4 = 0) gives true; LOWER_RIGHT (10 / 4 = 2) gives false.
    return ((_type / 4) == 0);
  }
  
  public final boolean isLower()
  {
    return ((_type / 4) == 2);
  }
  
  public final boolean isLeft()
  {
    // A column of 0 means left, so CENTER_LEFT (4 % 4 = 0) counts as left.
    return ((_type % 4) == 0);
  }
  
  public final boolean isRight()
  {
    return ((_type % 4) == 2);
  }
  
  public boolean isCenter()
  {
    return _type == CENTER;
  }
  
  // ---- PropertyChangeListener INTERFACE ----------------------------------

  public void propertyChange(PropertyChangeEvent evt)
  {
    String property = evt.getPropertyName();

    // Only transform and bounds changes move the port; every other property is ignored.
    if (LayoutItem.DEVICE_TRANSFORM_KEY.equals(property) ||
        LayoutItem.BOUNDS_KEY.equals(property))
      _recalculateLocation();
  }

  public String toString()
  {
    String type = null;

    switch (_type)
    {
      case UPPER_LEFT:   type = "Upper Left"; break;
      case UPPER_RIGHT:  type = "Upper Right"; break;
      case UPPER_CENTER: type = "Upper Center"; break;
      case LOWER_LEFT:   type = "Lower Left"; break;
      case LOWER_RIGHT:  type = "Lower Right"; break;
      case LOWER_CENTER: type = "Lower Center"; break;
      case CENTER_LEFT:  type = "Center Left"; break;
      case CENTER_RIGHT: type = "Center Right"; break;
      case CENTER:       type = "Center"; break;
    }

    // An unknown type code prints as "null" in this text.
    return "(" + _x + "," + _y + ") " + type + " on " + _item;
  }

  // ---- PRIVATE METHODS ---------------------------------------------------

  /**
   * Fire a link port event of the given type.
   */
  protected void fireLinkPortEvent(int id)
  {
    Enumeration listeners = (_listeners == null) ? null
                                                 : _listeners.getListeners();

    if (listeners == null)
      return;

    // PORT_MOVED reaches portMoved and PORT_DEAD, from die, portDead; other ids call no listener
    // method.
    LinkPortEvent event = new LinkPortEvent(this, id);

    while (listeners.hasMoreElements())
    {
      LinkPortListener listener = (LinkPortListener)listeners.nextElement();

      switch(id)
      {
        case LinkPortEvent.PORT_MOVED:
          listener.portMoved(event);
          break;
        case LinkPortEvent.PORT_DEAD:
          listener.portDead(event);
          break;
      }
    }
  }

  /**
   * Update the location of the port by recalculating it.
   */
  private void _recalculateLocation()
  {
    // The coordinates are relative to the item, so only its size is used: a 100 x 40 item puts
    // LOWER_CENTER at (50, 40).
    Dimension2D size = _item.getItemSize();

    switch (_type)
    {
      case UPPER_LEFT:
        _x = 0;
        _y = 0;
      break;

      case UPPER_CENTER:
        _x = (size.getWidth() / 2.0);
        _y = 0;
      break;

      case UPPER_RIGHT:
        _x = size.getWidth();
        _y = 0;
      break;

      case CENTER_LEFT:
        _x = 0;
        _y = (size.getHeight() / 2.0);
      break;

      case CENTER_RIGHT:
        _x = size.getWidth();
        _y = (size.getHeight() / 2.0);
      break;

      case CENTER:
        _x = (size.getWidth() / 2.0);
        _y = (size.getHeight() / 2.0);
      break;

      case LOWER_LEFT:
        _x = 0;
        _y = size.getHeight();
      break;

      case LOWER_CENTER:
        _x = (size.getWidth() / 2.0);
        _y = size.getHeight();
      break;

      case LOWER_RIGHT:
        _x = size.getWidth();
        _y = size.getHeight();
      break;
    }

    // Listeners get PORT_MOVED after every recalculation, even when the size did not change.
    fireLinkPortEvent(LinkPortEvent.PORT_MOVED);
  }

  // ---- PRIVATE STATE -----------------------------------------------------

  private static final int _sDIR_RIGHT = 1;
  private static final int _sDIR_DOWN = 4;

  /**
   * Location of the port relative to its item.
   */
  private double _y;
  private double _x;

  private LayoutItem _item;
  private int        _type;

  /**
   * Has the port been killed?
   */
  private boolean    _dead = false;

  /**
   * Listeners of this port.
   */
  private ListenerManager _listeners;
}
