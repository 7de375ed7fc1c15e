package oracle.bali.jle.item;

import java.awt.Graphics;
import java.awt.Point;
import java.util.Vector;

import oracle.bali.jle.LayoutItem;
import oracle.bali.jle.geom.AffineTransform;
import oracle.bali.jle.geom.Point2D;
import oracle.bali.jle.geom.Rectangle2D;
import oracle.bali.jle.tool.BoundsTool;
import oracle.bali.jle.tool.LinkTool;
import oracle.bali.jle.util.ItemUtils;

/**
 * Abstract base class for an item used to create links between points in a
 * diagram. A two port implementation can be found in the class
 * <code>TwoPortLinkItem</code>.
 * <p>
 * Applications extending <code>LinkItem</code> should keep in mind the
 * following responsiblilites:
 * <ul>
 * <li>Maintain a list of link ports for encapsulation purposes.</li>
 * <li>Listen for, and handle, when one of its link ports moves to a new
 * location or is "killed." When a link port dies, it is no longer valid and
 * should be removed from the link item's port array.</li>
 * <li>Add itself as a link port listener, to listeners it finds for the
 * appropriate ports.</li>
 * <li>Draw itself appropriately, based on the locations of the link ports.</li>
 * </ul>
 * 
 * @see LinkPort
 * @see LinkPortListener
 * @see TwoPortLinkItem
 */
public abstract class LinkItem extends BaseItem implements LinkPortListener
{
  /**
   * Constructor for an empty link item. The default link item does not allow
   * itself to be resized, moved, or snapped onto the grid. 
   */
  public LinkItem()
  {
    // Link items aren't resizeable, movable or snappable because this
    // complicates tool interaction. Using a ControlPointPainter to resize a
    // link doesn't really work, if not for any other reason, then that the 
    // number of control points should be variable based on how many link 
    // ports there are on the item.
    BoundsTool.setMovable(this, false);
    // Link bounds come from the painter and the ports, so a resize through the bounds tool would
    // be overwritten by the next updateBounds call.
    BoundsTool.setResizable(this, false);
    // The override flag keeps grid snapping from shifting the link away from the port locations
    // the painter draws between.
    GridSnap.setGridSnapOverride(this, true);
  }
  
  /**
   * Returns a link port's absolute location in device coordinates.
   * 
   * @param port the link port to query
   * @return the location of the link port in device coordinates.
   * @see #getPortInDeviceDouble(LinkPort)
   * @see ItemUtils#itemToDevice(LayoutItem, Point2D)
   */
  public static Point getPortInDevice(LinkPort port)
  {
    // The port location is relative to its owning item, so it must be mapped through that item
    // before it can be compared with other ports.
    LayoutItem localItem = port.getItem();
    Point2D localPoint   = port.getLocation();
    
    return ItemUtils.itemToDevice(localItem, localPoint);
  }

  /**
   * Returns a link port's location in device coordinates. This differs
   * from the method {@link #getPortInDevice(LinkPort)} by returning
   * a <code>Point2D</code>, rather than a <code>Point</code>, 
   * allowing for floating point precision.
   * 
   * @param port the link port to query
   * @return the precice location of the link port in device coordinates.
   * @see #getPortInDevice(LinkPort)
   * @see ItemUtils#itemToDevice(LayoutItem, double, double)
   */
  public static Point2D getPortInDeviceDouble(LinkPort port)
  {
    LayoutItem localItem = port.getItem();
   
    // Using the double coordinates avoids the rounding that the Point overload applies;
    // closest-port tests in subclasses rely on this precision.
    return ItemUtils.itemToDevice(localItem, port.getX(), port.getY());
  }
  
  /**
   * Returns an array of all {@linkplain LayoutItem}s currently linked with the specified
   * <code>LayoutItem</code>. This array of <code>LayoutItem</code>s is 
   * determined by using the {@link LinkTool} to get the ports associated 
   * with the item passed into this static method and then using the 
   * <code>LinkPortListener</code>s on the ports to find the items that 
   * are connect using the ports.  That is to say that this static method 
   * returns only the LayoutItems which listen to the passed in item's
   * LinkPorts, and not the items linked further on from those.
   * <p>This method is very useful for drag and drop adapters that might want to 
   * write the state of an item and its connections to the outside world. 
   * <p>This method does not protect itself from multi-threading errors.
   * 
   * @param item the LayoutItem to query for items linked to it.
   * @return a LayoutItem array of all LayoutItems linked to the specified item.
   * @see LinkTool#getLinkPorts(LayoutItem)
   * @see LinkItem#getPorts()
   */
  public static LayoutItem[] getAttachedItems(LayoutItem item)
  {
    // Only the item's own ports are examined; items reached through other links are not followed.
    LinkPort[] ports = LinkTool.getLinkPorts(item);
    // If there are no other ports then there are no
    // other items linked to this to collect.
    if(ports.length < 1)
      return new LayoutItem[0];

    // The collector is one static Vector shared by every call, so concurrent calls from different
    // threads can mix their results.
    if(_sLinkCollector == null)
       _sLinkCollector = new Vector();
      
    // An item listening on several of these ports is still returned once, at the position of its
    // first occurrence.
    for( int i = 0; i < ports.length; i++)
    {
      LinkPortListener[] listeners = ports[i].getLinkPortListeners();
      for(int j = 0; j < listeners.length; j++)
      {
        LinkPortListener curr = listeners[j];
        // Listeners that are not layout items, such as tools, are skipped.
        if(curr instanceof LayoutItem)
        {
          // Order can be important here (so no Set colletctions)
          if(!_sLinkCollector.contains(curr)) 
            _sLinkCollector.addElement(curr);
        }
      }
    }
    
    // Copy contents into the array
    LayoutItem[] result = new LayoutItem[_sLinkCollector.size()];
    // The shared Vector must be emptied after copying, or the next call would return this call's
    // items too.
    _sLinkCollector.copyInto(result);
    
    // Empty the shared Vector for the next call
    _sLinkCollector.removeAllElements();
    
    return result;
  }

  /**
   * Specify the array of link used for this link.  It is the subclasses
   * responsibility to properly order the ports.
   * 
   * @param ports the array of link ports to assign to this link.
   */
  public abstract void setPorts(LinkPort[] ports);
  
  /**
   * Returns the link port used by this link.
   * 
   * @return the link port used by this link to connect
   * to link ports.
   */
  public abstract LinkPort[] getPorts();
  
  /**
   * Returns the number of link ports in this link.  This count does not differ
   * from the length of the array return by {@link #getPorts()}.
   * However, by using {@link #getPorts()} all items must be instantiated
   * which would lead to allocation of any ports in an unloaded item.
   * For items where ports can never be unloaded, this method can
   * be implemented without yielding inconsistent behavior.
   * 
   * @return the number of link ports in this link.
   */
  public abstract int getPortCount();

  /**
   * Use the given link painter to render this link.
   * 
   * @param painter the link painter.
   */
  public void setLinkPainter(LinkPainter painter)
  {
    // A null painter is ignored rather than reset, so once set the default painter cannot be
    // restored through this method.
    if(painter != null && painter != _painter)
    {
      _painter = painter;
      // The new painter computes the link bounds.
      updateBounds();
      // Apply new paint properties
      repaintItem();
    }
  }

  /**
   * Returns the link painter used by this link.
   * 
   * @return the link painter that renders the link.
   */
  public LinkPainter getLinkPainter()
  {
    // The default painter is fetched lazily, so getLinkPainter never returns null even before
    // setLinkPainter is called.
    if(_painter == null)
      _painter = DefaultLinkPainter.getLinkPainter();
      
    return _painter;
  }
  
  /**
   * Called as a result of a corresponding link port being moved to a new
   * location. Updates the ports of this link.
   */
  public void portMoved(LinkPortEvent e)
  {
    // Any move of a watched port may make another port pair closer, so the port choice is
    // recomputed, not only the bounds.
    updatePorts(e.getLinkPort());
  }
  
  /**
   * Called as a result of a corresponding link port being "killed."
   * Stops listening to the dead port and updates the ports of this link.
   */
  public void portDead(LinkPortEvent e)
  {
    LinkPort dead = e.getLinkPort();
    // Listening stops before updatePorts runs, so the update does not see this link still attached
    // to the dead port.
    dead.removeLinkPortListener(this);
    updatePorts(dead);
  }

  /**
   * Paints the link by passing it to the painter.
   */
  public void paintItemImpl(Graphics g, AffineTransform toDevice)
  {
    // Painting ignores the item's own graphics state; all rendering and style come from the
    // painter.
    getLinkPainter().paintLink(this, g, toDevice);
  }
 
  /**
   * Paints the link by passing it to the painter.
   */
  public void paintItemZoomed(Graphics g,
                              AffineTransform toDevice,
                              double xFactor, double yFactor)
  {
    // The painter does not know about the zoom factors because it is
    // generic.
    getLinkPainter().paintLink(this, g, toDevice);
  }

  /**
   * Makes the painter perform the link hit detection.
   */
  public boolean hitTest(double x, double y)
  {
    // Hit testing follows the drawn link path rather than the bounding rectangle, which would
    // catch clicks far from a diagonal link.
    return getLinkPainter().hitTest(this, x, y);
  }

  /**
   * The default link item does not support clone(). Subclasses should override
   * this method to support cloning.
   * 
   * @throws CloneNotSupportedException if called.
   */
  public Object clone() throws CloneNotSupportedException
  {
    throw new CloneNotSupportedException();
  }

  /**
   * Extending the method in BaseItem so we can remove ourselves as a listener
   * from all link ports when we are moved from our parent, and listen to them
   * again when we are added back.
   */
  public void setItemParent(LayoutItem parent)
  {
    // Let base class validate and set.
    super.setItemParent(parent);
    // A null parent means the link was removed from the hierarchy; dropping the listeners keeps
    // dead links from reacting to port moves.
    if(getItemParent() == null)
    {
      // Stop listening to all of our ports.
      LinkPort[] ports = getPorts();
      for(int i = 0; i < ports.length; i++)
      {
        ports[i].removeLinkPortListener(this);
      }
    }
    else
    {
      // A link added back, as by an undo, listens to its ports again; removing first keeps a link
      // that still listens from being registered twice.
      LinkPort[] ports = getPorts();
      for(int i = 0; i < ports.length; i++)
      {
        if(ports[i] == null) continue;
        ports[i].removeLinkPortListener(this);
        ports[i].addLinkPortListener(this);
      }
      // It is not guaranteed that all link ports have been set on the link
      // when this method is called, so the bounds may not be computable yet.
      // Link updating should be explicitly managed by the code that places
      // the link into the item hierarchy.
      updateBounds();
    }
  }

  /**
   * Does whatever checks and setting is necessary on the ports before
   * updating the bounds of the link for a given moved/deleted link port.
   * This method should also add or remove itself as a listener on any port
   * specified as no longer or newly available only. All ports which should be
   * on the final list are added even if they already exist on it.
   * Returns the resulting port array.
   */
  protected abstract LinkPort[] updatePorts(LinkPort altered);

  /**
   * Recalculates our bounds in device coordinates. This should be called
   * after each port update and after the link painter is changed.
   */
  protected void updateBounds()
  {
    // The painter may return null when the bounds cannot be computed yet, for example before all
    // ports are set; the old bounds are then kept.
    Rectangle2D parentBounds = getLinkPainter().getLinkBounds(this);
    if(parentBounds == null)
      return;
    
    setItemBounds(parentBounds.getX(),
                  parentBounds.getY(),
                  parentBounds.getWidth(),
                  parentBounds.getHeight());
  }
  
  private LinkPort[] _ports;
  private String _label;
  private Vector _lockedPorts;

  // the painter responsible for hit testing and rendering this link, if null
  // then the default link painter is used.
  private LinkPainter _painter;
  
  // Used for the static method getAttachedItems()
  private static Vector _sLinkCollector;
}
