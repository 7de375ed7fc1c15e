package oracle.bali.jle.item;

import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

import javax.accessibility.Accessible;
import javax.accessibility.AccessibleContext;
import javax.swing.JComponent;
import javax.swing.SwingUtilities;

import oracle.bali.ewt.util.WindowUtils;
import oracle.bali.jle.JLECanvas;
import oracle.bali.jle.LayoutItem;
import oracle.bali.jle.TransformException;
import oracle.bali.jle.event.JLEEvent;
import oracle.bali.jle.geom.AffineTransform;
import oracle.bali.jle.geom.ImmTransform;
import oracle.bali.jle.util.ItemUtils;

/**
 * Wraps a Component as a layout item: the component lives in a hidden container, its bounds track
 * the item's device bounds, and mouse, key and focus events are translated between the canvas and
 * the component tree.
 */
public class ComponentItem
  extends BaseItem
{


  /**
   * Creates a ComponentItem, given a Component, using the default event mask.
   */
  public ComponentItem(
    Component comp)
  {
    this(comp, JLEEvent.ALL_EVENT_MASK);
  }


  /**
   * Creates a ComponentItem, given a Component and an event mask.
   */
  public ComponentItem(
    Component comp, 
    long      eventMask) 
  {
    _init(comp, eventMask);
  }


  /**
   * Creates a ComponentItem by creating a Component from a specified class
   * which must extend Component. Registers for the specified events.
   *
   * Note that the associated Component must have a no-argument constructor 
   * to be created using this constructor, or else this ComponentItem
   * won't be created, and an IllegalArgumentException will be thrown.
   */
  public ComponentItem(
    Class compClass,
    long  eventMask)
  {
    if (compClass == null) {
      throw new IllegalArgumentException("can't create null class");
    }
    if (!Component.class.isAssignableFrom(compClass)) {
      throw new IllegalArgumentException("class not a Component");
    }

    Component comp = null;
    try {
      // Needs an accessible no-argument constructor; an exception thrown by that constructor
      // itself is not caught here and propagates to the caller.
      comp = (Component) compClass.newInstance();
    }
    catch (IllegalAccessException e) {
      throw new IllegalArgumentException("couldn't create wrapped Component");
    }
    catch (InstantiationException e) {
      throw new IllegalArgumentException("couldn't create wrapped Component");
    }

    if (comp == null) {
      throw new IllegalArgumentException("couldn't create wrapped Component");
    }
    _init(comp, eventMask);
  }


  public String getName()
  { 
    if (_displayName == null) {
      _displayName = getDefaultName() + ": " + _comp.getClass().getName();
    }
    return _displayName;
  }


  public void setItemSize(
    double width,
    double height) 
  {
    super.setItemSize(width, height);
    _updateBounds();
  }


  public void updateDeviceTransform(
    ImmTransform parent) 
    throws TransformException
  {
    super.updateDeviceTransform(parent);




    // The canvas is only known once the item is attached, so the hidden container may first switch
    // from the shared default to the canvas's container here.
    JLECanvas newCanvas = getCanvas();
    _updateCanvas(newCanvas);

    AffineTransform newDevice = getDeviceTransform();

    double newScaleX = newDevice.getScaleX();
    double newScaleY = newDevice.getScaleY();

    // Only a change in device scale resizes the component, keeping its size proportional; for
    // example, width 100 at scale 1.0 becomes 200 at scale 2.0.
    if ((_scaleX != newScaleX) ||
        (_scaleY != newScaleY)) {

      int newW = (int) Math.round(_deviceBounds.width *
                                  (newScaleX / _scaleX));
      int newH = (int) Math.round(_deviceBounds.height *
                                  (newScaleY / _scaleY));

      _comp.setSize(newW, newH);
      _scaleX = newScaleX;
      _scaleY = newScaleY;

    }
    // Runs on every transform update, so bounds follow moves even when the scale is unchanged.
    _updateBounds();
  }


  public Object clone()
    throws CloneNotSupportedException
  {
    // super.clone shares _comp, so a fresh component of the same class is built below; its state
    // is not copied, only its size.
    ComponentItem cloned = (ComponentItem) super.clone();

    Constructor nullCons = null;
    try {
      // A public no-argument constructor is required; without one, cloning fails with
      // CloneNotSupportedException.
      nullCons = _comp.getClass().getConstructor((Class[]) null);
    }
    catch (NoSuchMethodException e) {
      throw new CloneNotSupportedException();
    }

    try {
      cloned._comp = (Component) nullCons.
        newInstance((Object[]) null);
    }
    catch (InvocationTargetException e) {
      throw new CloneNotSupportedException();
    }
    catch (IllegalAccessException e) {
      throw new CloneNotSupportedException();
    }
    catch (InstantiationException e) {
      throw new CloneNotSupportedException();
    }

    // The clone gets a listener of its own, so focus and keys in the new component are the
    // clone's.
    cloned._listener = cloned.new Listener();
    cloned._comp.addFocusListener(cloned._listener);
    cloned._updateCanvas(null);

    cloned._deviceBounds = _comp.getBounds();
    AffineTransform newDevice = getDeviceTransform();

    double newScaleX = newDevice.getScaleX();
    double newScaleY = newDevice.getScaleY();

    // Device size divided by this item's device scale gives item units; for example, 200 pixels at
    // scale 2.0 gives an item width of 100.
    cloned.setItemSize(_deviceBounds.width / newScaleX, 
                       _deviceBounds.height / newScaleY);

    cloned._eventMask = _eventMask;
    cloned.enableJLEEvents(_eventMask);

    return cloned;
  }


  public void paintItemImpl(
    Graphics g,
    AffineTransform trans)
  {
    // Ensures the component has a parent before painting, since the hidden container is cleared
    // only here and not elsewhere.
    if (_hidden == null) {
      _updateCanvas(null);
    }

    Rectangle devRect = getDeviceRect(trans);
    Graphics newG = g.create();
    // Painting is clipped to the part of the item inside the current clip, and the component
    // paints with its own origin at the item's top-left corner.
    Rectangle clipRect = g.getClipBounds().intersection(devRect);
    newG.clipRect(clipRect.x, clipRect.y, clipRect.width, clipRect.height);
    newG.translate(devRect.x, devRect.y);
    try {
      _comp.paint(newG);
    }
    finally {
      // The copied Graphics is released even if the component's paint throws.
      newG.dispose();
    }
  }


  public boolean isFocusTraversable()
  {
    return _comp.isFocusTraversable();
  }

  public Component getComponent() 
  {
    return _comp;
  }


  public void pack()
  {
    // The preferred size is in pixels; when a canvas is present it is converted to engine units,
    // and without one pixels are used as item units directly.
    Dimension prefSize = _comp.getPreferredSize();
    double width  = prefSize.width;
    double height = prefSize.height;

    JLECanvas canvas = getCanvas();
    if (canvas != null) {
      width  *= canvas.getEngineUnitsPerPixelX();
      height *= canvas.getEngineUnitsPerPixelY();
    }

    setItemSize(width, height);
  }


  /**
   * Sets whether the ComponentItem should be forced to stop events from 
   * propagating to covered items. This parameter defaults to true. Caution
   * must be used when setting this to false; ComponentItem should not be 
   * used to capture mouse clicks.
   */ 
  public void setForcedMouseConsumption(
    boolean consume)
  {
    _mouseConsume = consume;
  }


  /**
   * Returns whether the ComponentItem is forced to stop mouse events from 
   * propagating to covered items.
   */
  public boolean hasForcedMouseConsumption()
  {
    return _mouseConsume;
  }


  public String toString()
  {
    return "ComponentItem: " + _comp.getName();
  }


  public String getToolTipText(
    double x,
    double y) 
  {
    // Find the component under the given location
    Point point = _itemToComp(x, y);
    int newX = point.x;
    int newY = point.y;

    Component target = _getTargetComponent(_comp, newX, newY);

    // If this is a JComponent, then get the tool tip
    if (target instanceof JComponent) {
      JComponent c = (JComponent) target;
      MouseEvent mouseEvent = new MouseEvent(_comp,
                                             MouseEvent.MOUSE_MOVED,
                                             System.currentTimeMillis(),
                                             0, newX, newY, 1, false);
      mouseEvent = SwingUtilities.convertMouseEvent(_comp, mouseEvent, c);

      String s = c.getToolTipText(mouseEvent);

      // An empty tooltip string counts as no tooltip.
      if ((s != null) && !"".equals(s)) {
        return s;
      }
    }

    return null;
  }


  protected void processMouseMotionEvent(
    JLEEvent e)
  {
    _redispatchMouseEvent(e);
  }


  protected void processMouseEvent(
    JLEEvent e)
  {
    _redispatchMouseEvent(e);
  }


  protected void processKeyEvent(
    JLEEvent e)
  {
    // ignore our own events
    if (e.getSource() == this) {
      return;
    }

    KeyEvent key = new KeyEvent(_comp,
                                e.getID(),
                                e.getWhen(),
                                e.getModifiers(),
                                e.getKeyCode(),
                                e.getKeyChar());

    _comp.dispatchEvent(key);

    // if the contained component consumed the key, consume the original
    if (key.isConsumed()) {
      e.consume();
    }
  }


  protected void processFocusEvent(
    JLEEvent e)
  {
    // don't care about other peoples' focus events
    if (e.getSource() != this) {
      return;
    }

    // if we have gained focus and the contained component knows it,
    // then pass it down
    boolean hasFocus = hasFocus();
    if (hasFocus && e.getID() == FocusEvent.FOCUS_GAINED) {
      _comp.requestFocus();
      // The key listener is attached only while this item has focus, so only keys typed while
      // focused are echoed to the canvas.
      _comp.addKeyListener(_listener);
    }
    // if we have lost focus, then make sure our component knows too; the
    // canvas sends the loss while it still names this item as focused
    else if (e.getID() == FocusEvent.FOCUS_LOST) {
      Window win = WindowUtils.getWindow(_comp);
      // Focus is only moved away if the wrapped component itself still owns it in its window.
      if (win != null && win.getFocusOwner() == _comp) {
        _comp.transferFocus();
      }
      _comp.removeKeyListener(_listener);
    }
  }


  protected double getScaleX()
  {
    return _scaleX;
  }


  protected double getScaleY()
  {
    return _scaleY;
  }


  // --------------------------------------------------------------------
  // accessibility
  // --------------------------------------------------------------------
  protected AccessibleContext createAccessibleContext() 
  {
    if (getComponent() instanceof Accessible) {
      return ((Accessible) getComponent()).getAccessibleContext();
    }
    return super.createAccessibleContext();
  }


  private void _init(
    Component comp, 
    long      eventMask) 
  {
    // Mouse events are consumed by default so covered items do not also receive them.
    _mouseConsume = true;

    _listener = new ComponentItem.Listener();

    if (comp == null) {
      throw new IllegalArgumentException("comp must be instantiated");
    }

    _comp = comp;
    _comp.addFocusListener(_listener);
    _updateCanvas(null);

    _deviceBounds = _comp.getBounds();

    // if size is uninitialized, then initialize to the preferred size
    if (_deviceBounds.width <= 0 && _deviceBounds.height <= 0) {
      _comp.invalidate();
      _comp.validate();
      Dimension preferred = _comp.getPreferredSize();
      _deviceBounds.width = preferred.width;
      _deviceBounds.height = preferred.height;
    }

    // all directions are positive so directly correspond to device
    setItemSize(_deviceBounds.width, _deviceBounds.height);

    _eventMask = eventMask;
    enableJLEEvents(eventMask);
  }


  private void _keyToCanvas(
    KeyEvent e)
  {
    // send the key event down to the canvas
    JLECanvas canvas = getCanvas();
    if (canvas == null) {
      return;
    }

    JLEEvent event = new JLEEvent(this,
                                  e.getID(),
                                  e.getWhen(),
                                  e.getModifiers(),
                                  e.getKeyCode(),
                                  e.getKeyChar());

    canvas.processJLEEvent(event);
  }


  private void _redispatchMouseEvent(
    JLEEvent e)
  {
    int id = e.getID();
    Point point = _itemToComp(e.getX(), e.getY());
    int newX = point.x;
    int newY = point.y;

    // at this point, we have not yet redispatched the event, so we
    // don't yet have the x and y values redispatched properly

    Component target = _comp;
    // Release and drag go to the component that received the press, even after the pointer leaves
    // it, as AWT does for a mouse grab.
    if (id == MouseEvent.MOUSE_RELEASED || id == MouseEvent.MOUSE_DRAGGED) {
      target = _mouseTarget;
    }
    else {
      target = _getTargetComponent(_comp, newX, newY);
      if (id == MouseEvent.MOUSE_MOVED) {
        if ((_mouseMotionTarget != null) && (_mouseMotionTarget != target)) {
          Point tempPoint = _targetToComp(_mouseMotionTarget, newX, newY);
          _sendEvent(_mouseMotionTarget, MouseEvent.MOUSE_EXITED, e,
                     tempPoint.x, tempPoint.y);
          // On a move across a child boundary the old target gets EXITED, and the move itself is
          // sent to the new target as ENTERED.
          id = MouseEvent.MOUSE_ENTERED;
        }
        _mouseMotionTarget = target;
      }
    }

    if (target != null && target != _comp) {
      Point truePoint = _targetToComp(target, newX, newY);
      newX = truePoint.x;
      newY = truePoint.y;
    }


    if (id == MouseEvent.MOUSE_PRESSED) {
      _mouseTarget = target;
    }

    // now, everything is reset
    boolean consumed = _sendEvent(target, id, e, newX, newY);

    // The grab ends only after the release has been delivered.
    if (id == MouseEvent.MOUSE_RELEASED) {
      _mouseTarget = null;
    }

    if (consumed || hasForcedMouseConsumption()) {
      e.consume();
    }

    // update our cursor, if necessary
    Cursor itemCursor = target.getCursor();
    if (itemCursor != _cursor) {
      _cursor = itemCursor;
      putProperty(LayoutItem.CURSOR_KEY, itemCursor);
    }
  }


  private boolean _sendEvent(
    Component target,
    int       id, 
    JLEEvent  e,
    int       x,
    int       y)
  {
    MouseEvent mouse = new MouseEvent(target,
                                      id,
                                      e.getWhen(),
                                      e.getModifiers(),
                                      x,
                                      y,
                                      e.getClickCount(),
                                      false);
    target.dispatchEvent(mouse);
    
    return mouse.isConsumed();
  }


  // Component pixel coordinates are item coordinates times the device scale recorded at the last
  // transform update, without the canvas zoom, as _updateBounds keeps the component unzoomed.
  private Point _itemToComp(
    double x,
    double y)
  {
    JLECanvas canvas = getCanvas();
    double zoomX = (canvas == null) ? 1.0 : canvas.getZoomX();
    double zoomY = (canvas == null) ? 1.0 : canvas.getZoomY();
    return new Point((int) Math.round(x * _scaleX / zoomX),
                     (int) Math.round(y * _scaleY / zoomY));
  }


  private Point _targetToComp(
    Component comp,
    int       x,
    int       y)
  {
    // Converts from _comp's coordinates into comp's by subtracting each ancestor offset; comp must
    // be _comp or one of its descendants, or the loop runs past the root.
    while (comp != _comp) {
      Point pos = comp.getLocation();
      x -= pos.x;
      y -= pos.y;
      comp = comp.getParent();
    }
    return new Point(x, y);
  }


  //
  // Sets up the hidden container the wrapped component is added to,
  // using the JLECanvas's component container once a canvas is known.
  //
  private void _updateCanvas(
    JLECanvas canvas)
  {
    if (canvas == null) {
      _hidden = _getDefaultHiddenContainer();
    }
    else if (_hidden == _getDefaultHiddenContainer()) {
      _hidden = canvas.getComponentContainer(_comp);
    }

    // The container may hold the component in a child of its own, as JComponentContainer does.
    if (!_hidden.isAncestorOf(_comp)) {
      // The position among ComponentItem siblings only is used as the insertion index; -1 means no
      // parent item, or this item not found among them.
      int index = -1;
      LayoutItem parent = getItemParent();
      if (parent != null) {
        int count = parent.getItemCount(); 
        int j = -1;
        for (int i = 0; i < count; ++i) {
          LayoutItem item = parent.getItem(i); 
          if (item instanceof ComponentItem) {
            ++j;
            if (item == this) {
              index = j;
              break;
            }
          }
        } 
      }
      _hidden.add(_comp, this, index);
    }
  }


  private void _updateBounds()
  {

    LayoutItem parent = getItemParent();
    _deviceBounds = (parent == null)
      ? ItemUtils.itemToDevice(this, getItemBounds())
      : ItemUtils.parentToDevice(this, getItemBounds());

    JLECanvas canvas = getCanvas();

    // if the canvas is zoomed, then prepare the correct bounds
    if ((canvas != null) && (canvas.isZoomed())) {
      _deviceBounds.x      = (int) (_deviceBounds.x      / canvas.getZoomX());
      _deviceBounds.y      = (int) (_deviceBounds.y      / canvas.getZoomY());
      _deviceBounds.width  = (int) (_deviceBounds.width  / canvas.getZoomX());
      _deviceBounds.height = (int) (_deviceBounds.height / canvas.getZoomY());
    }

    _comp.setBounds(_deviceBounds.x, _deviceBounds.y,
                    _deviceBounds.width, _deviceBounds.height);
    _comp.validate();
  }



  private Container _getDefaultHiddenContainer()
  {
    // One default container is shared by every ComponentItem not yet on a canvas.
    if (_defaultHidden == null)
      _defaultHidden = new JComponentContainer(null);

    return _defaultHidden;
  }
  
  /**
   * Returns the deepest visible descendant containing the point; the first matching child in index
   * order wins, and the component itself is returned when no child contains it.
   */
  private static Component _getTargetComponent(Component component,
                                               int       x, 
                                               int       y) 
  {
    if(component instanceof Container) {
      Container     container = (Container) component;
      // The tree lock keeps the child list stable during the walk.
      synchronized (container.getTreeLock()) {
        final int   count = container.getComponentCount();
        for (int i = 0; i < count; ++i) {
          Component child = container.getComponent(i);
          Point     loc   = child.getLocation();
          int       newX  = x - loc.x;
          int       newY  = y - loc.y;
          if (child.isVisible() && child.contains(newX, newY)) {
            x = newX;
            y = newY;
          
            // descend into the child containing the point
            return _getTargetComponent(child, x, y);
          }
        }
      }
    } 
    return component;
   }

  class Listener 
    implements FocusListener,
               KeyListener
  {
    public void focusGained(FocusEvent e)
    {
      // Assumes a canvas is attached; focus gained before attachment would fail here.
      getCanvas().setFocusedItem(ComponentItem.this);
    }

    public void focusLost(FocusEvent e)
    {
    }

    public void keyTyped(KeyEvent e)
    {
      // Tab is not forwarded to the canvas; a typed key carries it as its character.
      if (e.getKeyChar() != '\t') {
        _keyToCanvas(e);
      }
    }

    public void keyPressed(KeyEvent e) 
    {
      if (e.getKeyCode() != KeyEvent.VK_TAB) {
        _keyToCanvas(e);
      }
    }

    public void keyReleased(KeyEvent e)
    {
      if (e.getKeyCode() != KeyEvent.VK_TAB) {
        _keyToCanvas(e);
      }
    }
  }


  private Component _comp;
  private Component _mouseTarget;
  private Component _mouseMotionTarget;
  private String _displayName;
  private Container _hidden;
  private Rectangle _deviceBounds;
  private double _scaleX = 1.0;
  private double _scaleY = 1.0;
  private Cursor _cursor;
  private long _eventMask;
  private Listener _listener;
  private boolean _mouseConsume;

  private static Container _defaultHidden;
}
