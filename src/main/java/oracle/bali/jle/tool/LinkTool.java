package oracle.bali.jle.tool;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.event.KeyEvent;
import java.util.Enumeration;

import javax.swing.event.UndoableEditEvent;
import javax.swing.undo.UndoableEdit;

import oracle.bali.jle.JLEAutoScroller;
import oracle.bali.jle.JLECanvas;
import oracle.bali.jle.LayoutItem;
import oracle.bali.jle.PropertyManager;
import oracle.bali.jle.event.Cancelable;
import oracle.bali.jle.event.JLEEvent;
import oracle.bali.jle.event.JLEEventSource;
import oracle.bali.jle.geom.Point2D;
import oracle.bali.jle.geom.Rectangle2D;
import oracle.bali.jle.item.DefaultLinkPort;
import oracle.bali.jle.item.LinkItem;
import oracle.bali.jle.item.LinkPort;
import oracle.bali.jle.item.TwoPortLinkItem;
import oracle.bali.jle.tool.undo.LinkUndo;
import oracle.bali.jle.util.GeometryUtils;
import oracle.bali.jle.util.ItemUtils;
import oracle.bali.share.collection.StringKey;
import oracle.bali.share.event.ListenerManager;

/**
 * A fundamental tool for creating new links between nodes.
 */
public class LinkTool
  extends BaseTool
{
  /**
   * When this property key is set on a <code>LayoutItem</code> object, 
   * the object can neither be used as the source or destination item of a
   * new LinkItem. This property is interpreted by the applet tool extensions 
   * that create new LinkItem objects.
   */
  public static final Object REJECT_LINK_KEY = 
                                new StringKey("REJECT_LINK_KEY");

  /**
   * When this property key is set on a <code>LayoutItem</code> object, 
   * the object specifies that it has <code>LinkPort</code> objects 
   * associated with it. This property is interpreted by the applet tool 
   * extensions that create new LinkItem objects, such as
   * <code>LinkTool</code>.
   */
  public static final Object LINK_PORTS_KEY = 
                                new StringKey("LINK_PORTS_KEY");

  /**
   * Constructs a new LinkTool.
   */
  public LinkTool()
  {
    super();
  }

  // inherited javadoc below
  public void drawHighlight(Graphics g)
  {
    // The rubber-band line is not drawn while autoscrolling, when the view is moving under it.
    if (_linking && !_autoscrolling)
    {
      JLECanvas canvas = getCanvas();

      Point s = canvas.contentToDevice(_startX, _startY);
      Point d = canvas.contentToDevice(_endX, _endY);

      Color oldColor = g.getColor();

      g.setColor(Color.black);
      g.drawLine(s.x, s.y, d.x, d.y);

      g.setColor(oldColor);
    }
  }


  // inherited javadoc below
  public long getDefaultEnabledEvents()
  {
    // Key presses, and mouse pressed, released and dragged events
    return AWTEvent.KEY_EVENT_MASK | AWTEvent.MOUSE_EVENT_MASK |
           AWTEvent.MOUSE_MOTION_EVENT_MASK;
  }


  // inherited javadoc below
  public void pickup(JLECanvas canvas, JLEEventSource eventSource)
  {
    super.pickup(canvas, eventSource);

    _endY = _startY = _endX = _startX = 0;
    _autoscrolling = _linking = false;
    // Undo records are only built when the canvas has listeners for them, checked once per pickup.
    _postUndo = canvas.hasUndoableEditListeners();
  }


  // javadoc inherited
  public void drop() 
  {
    _autoscrolling = false;
    _postUndo = false;
    JLEAutoScroller.getJLEAutoScroller().cancel();
    super.drop();
  }

  
  // inherited javadoc below
  protected void processMousePressed(JLEEvent e)
  {
    if (!isPrimaryMouseEvent(e)) return; // Only process primary button

    JLECanvas canvas = getCanvas();

    // Collect points
    _startX = _endX = e.getX();
    _startY = _endY = e.getY();

    LayoutItem curr = canvas.getHitItem(_startX, _startY);

    // If we hit a node
    if (curr != null)
    {
      _srcPt = canvas.contentToDeviceDouble(_startX, _startY);
      _srcPt = ItemUtils.deviceToItem(curr, _srcPt);

      // The source is only recorded and the event consumed when the item accepts links; otherwise
      // the press passes on.
      if (!isValidLinkSource(curr, _srcPt)) return;

      _source = curr;
      e.consume(); // Claim the event
    }
  }

  protected void processMouseReleased(JLEEvent e)
  {
    JLEAutoScroller.getJLEAutoScroller().cancel();
    _autoscrolling = false;

    JLECanvas canvas = getCanvas();
    
    if (_source != null)
    {
      // Uses the last dragged position, since the release event's own coordinates are not read.
      LayoutItem curr = canvas.getHitItem(_endX, _endY);

      // Walk up to the first item that supports linking
      while (curr != null)
      {
        if (isLinkable(curr)) break;

        curr = curr.getItemParent();
      }
      
      // If we hit a child of the parent that is not the source item
      if (curr != null && curr != _source
          && curr.getItemParent() != null)
      {
        Point2D destPt = canvas.contentToDeviceDouble(_endX, _endY);
        destPt = ItemUtils.deviceToItem(curr, destPt);

        if (!isValidLinkDestination(curr, destPt, _source, _srcPt))
        {
          // skip this one, no link - not valid
        }
        else
        {
          // LINK_CREATING lets listeners veto; only an uncancelled event proceeds to create the
          // link.
          boolean noCancel = fireLinkToolEvent(LinkToolEvent.LINK_CREATING,
                                               null, 
                                               _source, _srcPt, curr, 
                                               destPt);

          // processLink may return null when no ancestor accepts children; then no link is made.
          LinkItem attached = noCancel
            ? processLink(_source, curr, _srcPt, destPt) : null;

          if (attached != null)
          {
            if (_postUndo)
            {
              UndoableEdit edit = 
                new LinkUndo(attached, _source, _srcPt, 
                                    curr, destPt, this);
              canvas.processUndoableEditEvent(
                                          new UndoableEditEvent(this, edit));
            }

            fireLinkToolEvent(LinkToolEvent.LINK_CREATED, 
                              attached, 
                              _source, _srcPt, curr, 
                              destPt);

            attached.repaintItem(); // Cause it to be rendered
          }
        }
      }
    }

    // State is reset whether or not a link was made, ending the gesture.
    _source = null;
    _linking = false;
    _srcPt = null;
    _endY = _startY = _endX = _startX = 0;

    updateImmediately();
  }

  // inherited javadoc below
  protected void processMouseDragged(JLEEvent e)
  {
    if (!isPrimaryMouseEvent(e)) return; // Only process primary button

    // Dragging only counts as linking once a valid source was claimed on press.
    _linking = (_source != null);

    _endX = e.getX();
    _endY = e.getY();

    // Autoscroll and LINK_POSITIONING happen on every linking drag; the event reaches any
    // listeners.
    if (_linking)
    {
      JLECanvas canvas = getCanvas();

      _autoscrolling = 
             JLEAutoScroller.getJLEAutoScroller().checkAutoScroll(canvas, e);

      LayoutItem curr = canvas.getHitItem(_endX, _endY);

      Point2D destPt = null;

      if (curr != null && curr != _source)
      {
        destPt = canvas.contentToDeviceDouble(_endX, _endY);
        destPt = ItemUtils.deviceToItem(curr, destPt);
      }

      fireLinkToolEvent(LinkToolEvent.LINK_POSITIONING,
                        null, _source, _srcPt, curr, destPt);
    }


    // Repaints the rectangle spanning start and current end so the rubber-band line is redrawn.
    Rectangle2D damaged = GeometryUtils.getDrawRect(
                                    _startX, _startY, _endX, _endY
                                    );

    addImmediateRect(damaged);

    updateImmediately(); // Update the area that has been repainted
  }

  // inherited javadoc below
  protected void processKeyPressed(JLEEvent e)
  {
    super.processKeyPressed(e);

    if (e.isConsumed()) return;

    // ESC cancels a link in progress
    int keyCode = e.getKeyCode();

    switch (keyCode)
    {
      // Escape drops the pending source; the next release then creates nothing.
      case KeyEvent.VK_ESCAPE:
        if (_source != null)
        {
          _linking = false;
          _source = null;
          _endX = _endY = _startX = _startY = 0;

          updateImmediately();
        }

        break;
    }
  }


  /**
   * Links two <code>LayoutItem</code> objects with a new
   * <code>LinkItem</code>, using the closest link ports of the two items.
   *
   * @param source one end link item
   * @param destination other end link item
   * @return new link, or null if no ancestor accepts it
   * @throws IllegalArgumentException if source or destination is null
   * @see #getClosestPort(LayoutItem, LayoutItem)
   */
  public static LinkItem attachLinkItem(LayoutItem source, 
                                        LayoutItem destination)
  {
    if (source == null || destination == null)
    {
      throw new IllegalArgumentException();
    }

    // The source port is chosen nearest the destination's centre, then the destination port
    // nearest that chosen port.
    LinkPort sourcePort = getClosestPort(destination, source);
    LinkPort destPort = getClosestPort(sourcePort, destination);
    return attachLinkItem(sourcePort, destPort);
  }

  /**
   * Links two <code>LinkPort</code> objects with a new
   * <code>LinkItem</code>, added to the nearest shared ancestor that
   * allows children.
   *
   * @param source one end link port
   * @param destination other end link port
   * @return new link, or null if no ancestor accepts it
   * @see #getLinkPorts(LayoutItem)  
   * @throws IllegalArgumentException if source or destination is null
   */
  public static LinkItem attachLinkItem(LinkPort source, 
                                        LinkPort destination)
  {
    if (source == null || destination == null)
    {
      throw new IllegalArgumentException();
    }

    LinkItem link = new TwoPortLinkItem(source, destination);
    // The link is placed in the nearest shared ancestor that allows children, walking upward from
    // it.
    LayoutItem parent = ItemUtils.getSharedAncestor(
                                    source.getItem(), destination.getItem());

    // Find a parent that allows children
    while (parent != null && !parent.allowsChildren())
    {
      parent = parent.getItemParent();
    }

    if (parent == null) return null;

    // Inserted at index 0, ahead of existing children.
    parent.addItem(link, 0);
    return link;
  }

  /**
   * Finds the <code>LinkPort</code> objects associated with the
   * <code>item</code>. If no <code>LinkPort</code> objects are associated 
   * with <code>item</code>, default ports are created, associated with the
   * item and returned. An item that rejects links has no ports.
   *
   * @param item item to find LinkPort objects of
   * @return LinkPort objects on perimeter of item or default if none
   * @throws IllegalArgumentException if item is null
   * @see #setLinkPorts(LayoutItem, LinkPort[])
   * @see #getClosestPort(LayoutItem, LayoutItem)
   * @see #attachLinkItem(LayoutItem, LayoutItem)
   */
  public static LinkPort[] getLinkPorts(LayoutItem item)
  {
    if (item == null)
    {
      throw new IllegalArgumentException();
    }

    Object result = item.getProperty(REJECT_LINK_KEY);

    // Any value under REJECT_LINK_KEY, including null, means the item has no ports.
    if (result != PropertyManager.NOT_FOUND_OBJECT)
    {
      return new LinkPort[0]; // Reject all ports for this item
    }

    result = item.getProperty(LINK_PORTS_KEY);

    if (result != PropertyManager.NOT_FOUND_OBJECT)
    {
      return (LinkPort[])result;
    }

    return _createDefaultPorts(item);
  }

  /**
   * Provides an array of <code>LinkPort</code> objects for the specified
   * item. If set <code>null</code>, the LinkTool assumes that no 
   * <code>LinkPort</code> objects are defined for the item and it creates 
   * a default set of <code>LinkPort</code> objects.
   * 
   * @param item to set LinkPort objects for
   * @param ports port objects for item or null
   * @throws IllegalArgumentException if item is null
   */
  public static void setLinkPorts(LayoutItem item, LinkPort[] ports)
  {
    if (item == null)
    {
      throw new IllegalArgumentException();
    }

    // Release the old ports once the new ones are stored, so a link on a dying port moves to a
    // new one
    Object result = (ports == null)
      ? item.removeProperty(LINK_PORTS_KEY)
      : item.putProperty(LINK_PORTS_KEY, ports);

    if (result != PropertyManager.NOT_FOUND_OBJECT)
    {
      LinkPort[] oldPorts = (LinkPort[])result;

      for (int i = 0; i < oldPorts.length; i++) oldPorts[i].die();
    }
  }

  /**
   * Determines if an item can serve as the source or destination of a 
   * <code>LinkItem</code>.
   *
   * @param item item to query
   * @return true if this item can serve as source or dest of a link
   */
  public static boolean isLinkable(LayoutItem item)
  {
    if (item == null) return false;

    Object result = item.getProperty(REJECT_LINK_KEY);

    return (result == PropertyManager.NOT_FOUND_OBJECT);
  }

  /**
   * Sets whether an item can serve as the source or destination of a 
   * <code>LinkItem</code>.
   *
   * @param item item to change
   * @param isLinkable true if this item can serve as source or dest of a link
   */
  public static void setLinkable(LayoutItem item, boolean isLinkable)
  {
    if (isLinkable)
    {
      item.removeProperty(REJECT_LINK_KEY);
    }
    else
    {
      // Only the key's presence matters, so null is a sufficient marker.
      item.putProperty(REJECT_LINK_KEY, null);
    }
  }


  /**
   * Obtains a link port on an item that is the closest to the specified 
   * target
   * link port.  The target link port can occur on any item, but is 
   * typically
   * a link port on a terminal of a LinkItem.
   * @param target link port of a link 
   * @param portSource item whose linkports we're interested in
   * @return port that is closest to the target link port or null
   */
  public static LinkPort getClosestPort(LinkPort target, 
                                        LayoutItem portSource)
  {
    Point2D targetDevice = LinkItem.getPortInDeviceDouble(target);
    return _findClosestPort(targetDevice, portSource);
  }

  /**
   * Obtains a link port on an item that is the closest to the specified 
   * target item.
   * @param target item whose bounding box center will be used to select the
   *               closest port
   * @param portSource item whose linkports we're interested in
   * @see #getLinkPorts(LayoutItem)
   */
  public static LinkPort getClosestPort(LayoutItem target, 
                                        LayoutItem portSource)
  {
    Rectangle2D targetDevice = 
      ItemUtils.itemToDeviceDouble(
        target.getItemParent(), 
        target.getItemBounds()
      );

    // The centre is the device-space bounds origin plus half the size, e.g. x 10, width 40 gives
    // 30.
    Point2D targetCenter = 
      new Point2D.Double((targetDevice.getX() + 
                          (targetDevice.getWidth()/2.0)), 
                         (targetDevice.getY() + 
                          (targetDevice.getHeight()/2.0)));
    return _findClosestPort(targetCenter, portSource);
  }


  /**
   * Called when the tool is creating a new <code>LinkItem</code> from the 
   * source of a drag to the destination of a drag.
   *
   * @see #isValidLinkSource(LayoutItem, Point2D)
   * @see #isValidLinkDestination(LayoutItem, Point2D, LayoutItem, Point2D)
   * @param sourceItem item the tool is linking from
   * @param sourcePt   point in terms of item that the tool is
   *                   associating with a port on this sourceItem
   * @param destItem item the tool is linking to
   * @param destPt   point in terms of item that the tool is
   *                 associating wiht a port on this destItem
   */
  public LinkItem processLink(LayoutItem sourceItem, 
                              LayoutItem destItem, 
                              Point2D sourcePt, 
                              Point2D destPt)
  {
    // Ignores the drag points and links the closest ports; subclasses can override to use them.
    return attachLinkItem(sourceItem, destItem);
  }


  /**
   * Adds a LinkToolListener to the tool. Listeners are notified as a new
   * <code>LinkItem</code> is being created and after it has been created.
   *
   * @param listener the listener being added
   */
  public void addLinkToolListener(LinkToolListener listener)
  {
    if (_listeners == null)
    {
      _listeners = new ListenerManager();
    }

    _listeners.addListener(listener);
  }

  /**
   * Removes a LinkToolListener from the list of listeners that receive
   * events from this tool.
   *
   * @param listener the listener being removed
   */
  public void removeBoundsToolListener(LinkToolListener listener)
  {
    if (_listeners != null)
    {
      _listeners.removeListener(listener);
    }
  }


  /**
   * Determines if an item can serve as the source of a new LinkItem.
   *
   * @param source item to query
   * @param point item space point that the linking was started from
   * @see #processLink(LayoutItem, LayoutItem, Point2D, Point2D)
   * @return true if this item can serve as source or dest of a link
   */
  protected boolean isValidLinkSource(LayoutItem source, Point2D point)
  {
    return isLinkable(source);
  }


  /**
   * Determines if an item can serve as the destination of a new LinkItem.
   *
   * @param destination item to query
   * @param destPt item space point of the destination
   * @param source item where linking started
   * @param sourcePt item space point of the source
   * @see #processLink(LayoutItem, LayoutItem, Point2D, Point2D)
   * @return true if this item can serve as source or dest of a link
   */
  protected boolean isValidLinkDestination(LayoutItem destination, 
                                           Point2D destPt, 
                                           LayoutItem source, 
                                           Point2D sourcePt)
  {
    return isLinkable(destination);
  }


  // Fires an LinkToolEvent of the specified type to the listeners
  // registered with this tool.
  protected boolean fireLinkToolEvent(int id, 
                                      LinkItem linkItem, 
                                      LayoutItem sourceItem, 
                                      Point2D sourcePt, 
                                      LayoutItem destItem, 
                                      Point2D destPt)
  {
    // With no listeners, creation proceeds as if approved.
    Enumeration listeners = (_listeners == null) ? 
                              null : _listeners.getListeners();

    // If there's no listeners, then just proceed as though the creation was
    // ok.
    if (listeners == null) return true;

    boolean cancelable = false;
    LinkToolEvent event = null;

    LinkToolListener listener;

    switch (id)
    {
      case LinkToolEvent.LINK_CREATING:
        // Only LINK_CREATING uses the cancelable validate event; the final return reads its cancel
        // state.
        event = new LinkToolValidateEvent(this, id, linkItem, 
                                          sourceItem, sourcePt, 
                                          destItem, destPt);
        cancelable = true;
        break;
      default:
        event = new LinkToolEvent(this, id, linkItem, 
                                  sourceItem, sourcePt, destItem, destPt);
        break;
    }

    while (listeners.hasMoreElements())
    {
      listener = (LinkToolListener)listeners.nextElement();

      switch (id)
      {
        case LinkToolEvent.LINK_CREATING:
          listener.linkCreating(event);
          break;
        case LinkToolEvent.LINK_CREATED:
          listener.linkCreated(event);
          break;
        case LinkToolEvent.LINK_POSITIONING:
          listener.linkPositioning(event);
          break;
      }
    }

    // Return true if event did not get cancelled.
    return (cancelable ? (!((Cancelable)event).isCancelled()) : true);
  }

  private static LinkPort _findClosestPort(Point2D target, 
                                           LayoutItem portSource)
  {
    LinkPort[] ports = getLinkPorts(portSource);

    // An item rejecting links yields no ports, so no closest port exists.
    if (ports.length == 0) return null;

    LinkPort closest = ports[0];
    double lowDistance = Double.MAX_VALUE;

    // Distances are compared in device space so ports and target share coordinates; ties keep the
    // earlier port.
    for (int i = 0; i < ports.length; i++)
    {
      LinkPort curr = ports[i];  
      Point2D devicePoint = ItemUtils.itemToDevice(
                                          portSource, 
                                          curr.getX(), 
                                          curr.getY()
                                          );

      double distance = GeometryUtils.segmentLength(
                                          devicePoint.getX(), 
                                          devicePoint.getY(), 
                                          target.getX(), 
                                          target.getY()
                                          );

      if (distance < lowDistance)
      {
        lowDistance = distance;
        closest = curr;
      }
    }

    return closest;
  }

  /**
   * Creates ports for the item and stores them so later lookups reuse the same objects.
   */
  private static LinkPort[] _createDefaultPorts(LayoutItem item)
  {
    // Create new ports: top row, center row, bottom row
    LinkPort[] ports = new LinkPort[9];

    ports[0] = new DefaultLinkPort(item, DefaultLinkPort.UPPER_LEFT);
    ports[1] = new DefaultLinkPort(item, DefaultLinkPort.UPPER_CENTER);
    ports[2] = new DefaultLinkPort(item, DefaultLinkPort.UPPER_RIGHT);

    ports[3] = new DefaultLinkPort(item, DefaultLinkPort.CENTER_LEFT);
    ports[4] = new DefaultLinkPort(item, DefaultLinkPort.CENTER);
    ports[5] = new DefaultLinkPort(item, DefaultLinkPort.CENTER_RIGHT);

    ports[6] = new DefaultLinkPort(item, DefaultLinkPort.LOWER_LEFT);
    ports[7] = new DefaultLinkPort(item, DefaultLinkPort.LOWER_CENTER);
    ports[8] = new DefaultLinkPort(item, DefaultLinkPort.LOWER_RIGHT);
    
    PropertyManager pm = item.getPropertyManager();
    pm.put(LINK_PORTS_KEY, ports);
    
    return ports;
  }

  private double _startX, _startY;
  private double _endX, _endY;
  private boolean _linking;
  private LayoutItem _source;
  private Point2D _srcPt;
  private ListenerManager _listeners;
  private boolean _postUndo;
  private boolean _autoscrolling;
}
