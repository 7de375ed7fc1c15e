package oracle.bali.jle;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.LayoutManager;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;
import java.util.Enumeration;

import javax.accessibility.Accessible;
import javax.accessibility.AccessibleContext;
import javax.accessibility.AccessibleRole;
import javax.swing.FocusManager;
import javax.swing.JComponent;
import javax.swing.JViewport;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.UndoableEditEvent;
import javax.swing.event.UndoableEditListener;
import javax.swing.undo.UndoManager;

import oracle.bali.ewt.scrolling.ScrollableComponent;
import oracle.bali.jle.event.JLEEvent;
import oracle.bali.jle.event.JLEEventListener;
import oracle.bali.jle.event.JLEEventSource;
import oracle.bali.jle.geom.AffineTransform;
import oracle.bali.jle.geom.Dimension2D;
import oracle.bali.jle.geom.ImmTransform;
import oracle.bali.jle.geom.Point2D;
import oracle.bali.jle.geom.Rectangle2D;
import oracle.bali.jle.item.BaseContainer;
import oracle.bali.jle.item.CompContainerFactory;
import oracle.bali.jle.item.ComponentItem;
import oracle.bali.jle.tool.NullTool;
import oracle.bali.jle.tool.undo.ToolDropUndo;
import oracle.bali.jle.util.GeometryUtils;
import oracle.bali.jle.util.ItemUtils;
import oracle.bali.share.collection.StringKey;
import oracle.bali.share.event.ListenerManager;

/**
 * The view of the layout content.  Displays the content item
 * and provides an environment for user interaction through tools.
 * <p>
 *
 * <h3>Tools</h3>
 * An active tool and a secondary tool can be installed; each is
 * picked up when set and dropped when replaced.  Setting a null
 * active tool installs the default tool.
 * <p>
 *
 * <h3>Coordinate Systems</h3>
 * Content coordinates are converted to device coordinates (pixels)
 * by scaling with the zoom factor divided by the engine units per
 * pixel, and back again.
 * <p>
 *
 * <h3>Resolution, or Units</h3>
 * The engine units per pixel give the distance in content units
 * that one pixel along each axis represents.  The default is (1,1).
 * <p>
 *
 * <h3>Zooming</h3>
 * Zooming changes how many engine units a pixel on screen represents,
 * and rescales the canvas size accordingly.
 */
public class JLECanvas
extends ScrollableComponent
implements JLEEventSource, Accessible
{
  /**
   * Property change support.  When engine units per pixel
   * are changed, an old and new Dimension2D are fired.
   * @see #getEngineUnitsPerPixel
   * @see #setEngineUnitsPerPixel
   */
  public static final StringKey UNIT_PROPERTY_KEY =
    new StringKey("Unit key");

  /**
   * Property change support. When zoom level is changed, an
   * old and new Dimension2D are fired.
   * @see #getZoom
   * @see #setZoom
   */
  public static final StringKey ZOOM_PROPERTY_KEY =
    new StringKey("Zoom key");

  /**
   * Property change support. When active tool is changed, an
   * old and new LayoutTool are fired.
   * @see #getTool
   * @see #setTool
   */
  public static final StringKey TOOL_PROPERTY_KEY =
  new StringKey("Tool key");

  /**
   * Property change support. When secondary enabled tool is
   * changed, an old and new LayoutTool are fired.
   * @see #getSecondaryTool
   * @see #setSecondaryTool
   */
  public static final StringKey SECONDARY_TOOL_PROPERTY_KEY =
  new StringKey("Sec Tool key");

  /**
   * Property change support. When current focused item is
   * changed, an old and new LayoutItem are fired.
   * @see #getFocusedItem
   */
  public static final StringKey FOCUS_ITEM_PROPERTY_KEY =
  new StringKey("Focus item key");

  /**
   * Property change support. When underlying canvas size is
   * changed, an old and new Dimension2D (in engine units) are
   * fired.
   * @see #getJLECanvasSize
   */
  public static final StringKey CANVAS_SIZE_PROPERTY_KEY =
  new StringKey("JLECanvas size");

  /**
   * Property change support. When underlying canvas offset is
   * changed, an old and new Point2D (in engine units) are
   * fired.  The point is the <i>positive</i> location of the viewport.
   * @see #getJLECanvasOrigin
   */
  public static final StringKey VIEWPORT_LOC_PROPERTY_KEY =
  new StringKey("Viewport location");


  /** Constructor */
  public JLECanvas()
  {
    setLayout(new CanvasLayout());

    _yFactor = 1.0;
    _xFactor = 1.0;
    _zoomY = 1.0;
    _zoomX = 1.0;
    _engineY = 1.0;
    _engineX = 1.0;
    _glass = createGlassPane();
    add(_glass, _GLASS_INDEX);
    _device = ImmTransform.getIdentity();

    setTool(NullTool.getTool());
    setSecondaryTool(NullTool.getTool());

    long mask = (AWTEvent.FOCUS_EVENT_MASK |
                 AWTEvent.KEY_EVENT_MASK |
                 AWTEvent.MOUSE_EVENT_MASK |
                 AWTEvent.MOUSE_MOTION_EVENT_MASK);
    enableEvents(mask);

    _content = new ContentItem(this);

    updateTransform();
  }


  public boolean isHScrollable() { return true; }
  public boolean isVScrollable() { return true; }

  public void setCanvasSize(int width, int height)
  {
    // Non-positive sizes leave the content item and stored size untouched but are still passed to
    // the superclass.
    if (width > 0 && height > 0)
    {
      // The content item is sized in content units, so pixels are multiplied by units per pixel
      // and divided by the zoom: 200 pixels at 2.5 units and zoom 2 is 250 units.
      getContentItem().setItemSize(width * getEngineUnitsPerPixelX() / _zoomX,
                                   height * getEngineUnitsPerPixelY() / _zoomY);

      _canvasWidth = width;
      _canvasHeight = height;
    }

    Dimension2D oldSize = getJLECanvasSize();
    super.setCanvasSize(width, height);

    firePropertyChange(CANVAS_SIZE_PROPERTY_KEY.getString(),
                       oldSize, getJLECanvasSize());
  }  // setCanvasSize(int,int)

  public void setCanvasOrigin(int x, int y)
  {
    Dimension canvasSize = getCanvasSize();
    Dimension innerSize = getInnerSize();

    // Clamps the origin so the visible area never runs past the far edge: with a 1000 pixel canvas
    // and a 300 pixel inner width, x is held at or above -700.
    if (-x + innerSize.width > canvasSize.width)
      x = innerSize.width - canvasSize.width;
    if (-y + innerSize.height > canvasSize.height)
      y = innerSize.height - canvasSize.height;
    // The AWT origin is the negated viewport location, so it is kept at or below zero; a positive
    // origin would expose space before the canvas start.
    if (x > 0) x = 0;
    if (y > 0) y = 0;

    // The old location is read before the move so the property change carries both values.
    Point2D oldLoc = getJLECanvasOrigin();
    super.setCanvasOrigin(x, y);

    firePropertyChange(VIEWPORT_LOC_PROPERTY_KEY.getString(),
                       oldLoc, getJLECanvasOrigin());
  }  // setCanvasOrigin(int,int)


  public void setJLECanvasSize(double width, double height)
  {
    // Engine sizes are rounded to whole pixels, so sizes that are not pixel multiples lose their
    // fraction.
    setCanvasSize((int) Math.round(width / getEngineUnitsPerPixelX()),
                  (int) Math.round(height / getEngineUnitsPerPixelY()));
  }

  public Dimension2D getJLECanvasSize()
  {
    Dimension canvasSize = getCanvasSize();
    return new Dimension2D.Double(canvasSize.width * getEngineUnitsPerPixelX(),
                                  canvasSize.height * getEngineUnitsPerPixelY());
  }

  // falls back to the minimum size until a canvas size has been set
  protected Dimension layoutCanvas()
  {
    // Until both stored dimensions are set, layout uses the 5 by 5 minimum size.
    if (_canvasWidth == 0 || _canvasHeight == 0)
      return getMinimumSize();
    else
      return new Dimension(_canvasWidth, _canvasHeight);
  }

  public Dimension getMinimumSize()
  {
    return new Dimension(5,5);
  }


  public Rectangle2D getJLEExtentBounds()
  {
    Point2D loc = getJLECanvasOrigin();
    Dimension2D size = getJLEExtentSize();
    return new Rectangle2D.Double(loc.getX(), loc.getY(),
                                  size.getWidth(), size.getHeight());
  }

  /**
   * Move the viewport on the canvas to a point within the canvas
   * in engine coordinates.  The Point will be located at the
   * upper left corner of the exposed viewport of the canvas.
   * Negative values are clamped to zero.
   */
  public void setJLECanvasOrigin(double x, double y)
  {
    if (x < 0) x = 0;
    if (y < 0) y = 0;

    // The requested location is stored in engine units so it can be reapplied once a viewport
    // exists; without one, nothing moves yet.
    _viewX = x;
    _viewY = y;
    JViewport port = getViewport();
    if (port != null)
    {
      _actuallySetViewport();
    }
  }

  /**
   * Return a copy of the Point describing the x,y at the
   * upper left corner of the viewport, where x,y is in
   * canvas engine units.
   */
  public Point2D getJLECanvasOrigin()
  {
    Point origin = getCanvasOrigin();
    return new Point2D.Double(-origin.x * getEngineUnitsPerPixelX(),
                              -origin.y * getEngineUnitsPerPixelY());
  }

  public Dimension2D getJLEExtentSize()
  {
    Dimension innerSize = getInnerSize();
    return new Dimension2D.Double
      (innerSize.width * getEngineUnitsPerPixelX(),
       innerSize.height * getEngineUnitsPerPixelY());
  }

  /**
   * Return the number of units of a layout item that one
   * device pixel along the x-axis represents.
   */
  public double getEngineUnitsPerPixelX()
  {
    return _engineX;
  }

  public double getEngineUnitsPerPixelY()
  {
    return _engineY;
  }

  public Dimension2D getEngineUnitsPerPixel()
  {
    return new Dimension2D.Double(_engineX, _engineY);
  }

  public void setEngineUnitsPerPixel(double xUnits,
                                     double yUnits)
  {
    Dimension2D oldUnits = new Dimension2D.Double(_engineX, _engineY);

    _engineX = xUnits;
    _engineY = yUnits;

    // The scale factor is zoom divided by engine units per pixel: with zoom 2 and 4 units per
    // pixel, one content unit maps to 0.5 device pixels. A zero unit value makes the factor
    // infinite.
    _xFactor = _zoomX / _engineX;
    _yFactor = _zoomY / _engineY;

    updateTransform();

    firePropertyChange(UNIT_PROPERTY_KEY.getString(),
                       oldUnits, new Dimension2D.Double(_engineX, _engineY));
  }

  public final void setEngineUnitsPerPixel(Dimension2D units)
  {
    setEngineUnitsPerPixel(units.getWidth(), units.getHeight());
  }


  public boolean isZoomed()
  {
    return _zoomed;
  }

  public Dimension2D getZoom()
  {
    return new Dimension2D.Double(_zoomX, _zoomY);
  }

  public double getZoomX()
  {
    return _zoomX;
  }

  public double getZoomY()
  {
    return _zoomY;
  }

  public void setZoom(double factorX, double factorY)
  {
    Dimension2D oldZoom = new Dimension2D.Double(_zoomX, _zoomY);
    _zoomX = factorX;
    _zoomY = factorY;

    _zoomed = (_zoomX != 1.0) || (_zoomY != 1.0);
    // Factors are recomputed before the canvas is resized so the size change and transform use the
    // new zoom.
    _xFactor = _zoomX / _engineX;
    _yFactor = _zoomY / _engineY;

    // rescale the canvas size to the new zoom
    setCanvasSize((int) Math.round(_canvasWidth * factorX / oldZoom.getWidth()),
                  (int) Math.round(_canvasHeight * factorY / oldZoom.getHeight()));
    // The transform is rebuilt after the resize so content and canvas agree before listeners hear
    // of the zoom change.
    updateTransform();

    firePropertyChange(ZOOM_PROPERTY_KEY.getString(),
                       oldZoom, new Dimension2D.Double(_zoomX,_zoomY));
    repaintInterior();
  }

  /**
   * Convert a device coordinate (x,y) in the canvas coordinate
   * system into an engine/canvas coordinate.
   */
  public Point2D deviceToContent(double x, double y)
  {
    return new Point2D.Double(x/_xFactor, y/_yFactor);
  }

  /**
   * Convert a device coordinate (x,y) with pixel dimension
   * (width, height) in the device coordinate system into a
   * generic canvas engine Rectangle2D.
   */
  public Rectangle2D deviceToContent(double x, double y,
                                     double width, double height)
  {
    return new Rectangle2D.Double(x/_xFactor, y/_yFactor,
                                  width/_xFactor, height/_yFactor);
  }

  /**
  * Convert from a content coordinate (x,y) of
  * engine dimension (width, height) to a real
  * rectangle in device coordinates.
  *
  * returns a GeometryUtils.toRectangle() copy.
  */
  public Rectangle contentToDevice(double x, double y,
                                   double width, double height)
  {
    return GeometryUtils.toRectangle(x * _xFactor, y * _yFactor,
                                     width * _xFactor, height * _yFactor);
  }

  public Point contentToDevice(double x, double y)
  {
    return new Point((int) Math.round(x * _xFactor),
                     (int) Math.round(y * _yFactor));
  }

  public Point2D contentToDeviceDouble(double x, double y)
  {
    return new Point2D.Double((x * _xFactor), (y * _yFactor));
  }

  public Dimension2D contentToDevice(Dimension2D dim)
  {
    return new Dimension2D.Double((dim.getWidth() * _xFactor),
                                  (dim.getHeight() * _yFactor));
  }

  /**
  * Recenters the canvas on the given item.
  */
  public final void centerOnItem(LayoutItem centered)
  {
    if (centered == null) throw new IllegalArgumentException();
    Rectangle2D content = ItemUtils.itemToContent
      (centered.getItemParent(), centered.getItemBounds());

    centerOnRectangle(content);
  }

  /**
  * Recenters the canvas on a rectangle that contains all given items.
  */
  public final void centerOnItems(LayoutItem[] centered)
  {
    if (centered == null) throw new IllegalArgumentException();
    // An empty array leaves the viewport unchanged.
    if (centered.length == 0) return;

    Rectangle2D content = ItemUtils.itemToContent
      (centered[0].getItemParent(), centered[0].getItemBounds());

    for (int i=1; i< centered.length; i++)
    {
      LayoutItem curr = centered[i];
      Rectangle2D currRect = ItemUtils.itemToContent
        (curr.getItemParent(), curr.getItemBounds());
      // Accumulates the union in place so the result covers every item in content coordinates.
      Rectangle2D.union(content, currRect, content);
    }

    centerOnRectangle(content);
  }

  /**
  * Recenters the canvas on the given rectangle, in content coordinates.
  */
  public final void centerOnRectangle(Rectangle2D centered)
  {
    Dimension2D canvasSize = getJLEExtentSize();
    // Puts the rectangle in the middle of the visible extent; the content rectangle is zoomed into
    // the extent's units: a 100 wide rectangle at x 500 at zoom 2 in a 300 wide extent gives an
    // origin x of 950. Negative results are clamped to 0 by setJLECanvasOrigin.
    double centeredX = centered.getX() * _zoomX
      - ((canvasSize.getWidth() - centered.getWidth() * _zoomX) / 2.0);
    double centeredY = centered.getY() * _zoomY
      - ((canvasSize.getHeight() - centered.getHeight() * _zoomY) / 2.0);
    setJLECanvasOrigin(centeredX, centeredY);
  }

  /**
   * Set the active tool.  Drops the current tool
   * and picks up the given one.  A null tool is replaced
   * with the default tool.
   */
  public final void setTool(LayoutTool tool)
  {
    setTool(tool, true);
  }

  /**
   * Set the active tool, specifying if dropping the current tool
   * should post a ToolDropUndo to undoable edit listeners.  See the
   * setTool(LayoutTool) description for more information.
   */
  public void setTool(LayoutTool tool, boolean allowUndoPost)
  {
    // A null tool means the default tool, so the active tool is never null after this.
    if (tool == null)
        tool = getDefaultTool();

    // Reinstalling the same tool is a no-op, so it is not dropped and picked up again.
    if (_tool == tool)
      return;

    LayoutTool oldTool = _tool;

    // make sure a focus manager exists
    FocusManager.getCurrentManager();

    if (_tool != null)
    {
      // The old tool sees a focus loss before it is dropped, matching the gain the new tool sees
      // after pickup.
      if (getGlassComponent().hasFocus())
      {
        processJLEEvent(new JLEEvent(_glass, FocusEvent.FOCUS_LOST));
      }
      _tool.drop();
    }

    // post the tool drop to undoable edit listeners
    if (allowUndoPost && hasUndoableEditListeners())
    {
      UndoableEditEvent e = new UndoableEditEvent
        (this, new ToolDropUndo(oldTool, this));
      processUndoableEditEvent(e);
    }

    // the events enabled so far stay enabled, as the secondary tool
    // still listens for them
    _tool = tool;

    if (_tool != null)
    {
      _tool.pickup(this, this);

      if (getGlassComponent().hasFocus())
      {
        processJLEEvent(new JLEEvent(_glass, FocusEvent.FOCUS_GAINED));
      }
    }

    firePropertyChange(TOOL_PROPERTY_KEY.getString(),
                       oldTool, _tool);
  }  // setTool(LayoutTool,boolean)

  /**
   * Get the active tool.
   *
   */
  public LayoutTool getTool()
  {
    return _tool;
  }  // getTool(void)

  public LayoutTool getSecondaryTool()
  {
    return _secondaryTool;
  }

  /**
   * Set a backup tool.
   */
  public void setSecondaryTool(LayoutTool secondary)
  {
    // A null secondary tool is allowed and only drops the previous one; it is not replaced by the
    // default.
    if (_secondaryTool == secondary)
      return;

    LayoutTool oldTool = _secondaryTool;

    if (_secondaryTool != null)
      _secondaryTool.drop();
    _secondaryTool = secondary;
    if (_secondaryTool != null)
      _secondaryTool.pickup(this, this);

    firePropertyChange(SECONDARY_TOOL_PROPERTY_KEY.getString(),
                       oldTool, _secondaryTool);
  }  // setSecondaryTool(LayoutTool)

  /**
   * Return the tool:
   * <ul>
   * <li>established by a previous call to setDefaultTool()</li>
   * <li>the NullTool, if setDefaultTool() has not yet been called</li>
   * </ul>
   */
  public LayoutTool getDefaultTool()
  {
    return _defaultTool == null ? NullTool.getTool() : _defaultTool;
  }

  /**
   * Sets the tool to be used as default when setTool(null) is called
   */
  public void setDefaultTool(LayoutTool defaultTool)
  {
    _defaultTool = defaultTool;
  }

  /** A BaseContainer holding the canvas model. */
  public final BaseContainer getContentItem()
  {
    return _content;
  }  // getContentItem()

  /**
  * Get the container that holds the given component, adding it to
  * the canvas if it is not already there.  The first call also adds
  * the focus catchers.
  */
  public final Container getComponentContainer(Component comp)
  {
    // On first use, the two focus catchers are added before any component container, so they sit
    // after the glass pane in child order.
    if (_componentContainers == null)
    {
      add(new FocusCatcher(false), _FOCUS1_INDEX);
      add(new FocusCatcher(true), _FOCUS2_INDEX);
      _componentContainers = new Container[1];
    }

    ComponentContainer compContainer = CompContainerFactory
      .getCompContainer(comp.getClass(),
                        this);
    // Component classes with no container from the factory are rejected.
    if (compContainer == null)
      throw new IllegalArgumentException();
    Container parent = compContainer.getContainer();

    // A container is added only once; later components sharing it reuse the existing child.
    if (parent.getParent() != this)
    {
      add(parent, _COMPCONT_INDEX);
      invalidateCanvas();
    }

    // The array grows by one whenever its last slot is filled, so the same container can be
    // recorded more than once.
    Container lastCont = _componentContainers[_componentContainers.length - 1];
    if (lastCont != null)
    {
      Container[] newConts = new Container[_componentContainers.length + 1];
      System.arraycopy(_componentContainers, 0,
                       newConts, 0, _componentContainers.length);
      _componentContainers = newConts;
    }

    _componentContainers[_componentContainers.length - 1] = parent;
    return parent;
  }  // getComponentContainer(Component)


  public LayoutItem getItemAt(double x, double y)
  {
    LayoutItem content = getContentItem();
    if (content == null)
      return null;

    Point2D contentPoint = ItemUtils.parentToItem(content, x, y);

    return content.getItemAt(contentPoint.getX(), contentPoint.getY());
  }

  public LayoutItem getHitItem(double x, double y)
  {
    LayoutItem content = getContentItem();
    if (content == null)
      return null;

    Point2D contentPoint = ItemUtils.parentToItem(content, x, y);

    return content.getHitItem(contentPoint.getX(), contentPoint.getY());
  }

  public void enableJLEEvents(long eventsToEnable)
  {
    _enabledEvents |= eventsToEnable;
  }

  public void addJLEEventListener(JLEEventListener l)
  {
    if (_listeners == null)
      _listeners = new ListenerManager();
    _listeners.addListener(l);
  }

  public void removeJLEEventListener(JLEEventListener l)
  {
    if (_listeners != null)
      _listeners.removeListener(l);
  }

  public void processJLEEvent(JLEEvent evt)
  {
    Enumeration listeners =
      (_listeners == null ? null : _listeners.getListeners());

    if (listeners == null)
      return;

    while (listeners.hasMoreElements())
    {
      JLEEventListener listener =
        (JLEEventListener) listeners.nextElement();

      // Event ids not listed here are passed over silently.
      switch (evt.getID())
      {
        case KeyEvent.KEY_TYPED:
          listener.keyTyped(evt);
            break;

        case KeyEvent.KEY_PRESSED:
          listener.keyPressed(evt);
            break;

        case KeyEvent.KEY_RELEASED:
          listener.keyReleased(evt);
            break;

        case FocusEvent.FOCUS_LOST:
          listener.focusLost(evt);
            break;

        case FocusEvent.FOCUS_GAINED:
          listener.focusGained(evt);
            break;

        case MouseEvent.MOUSE_CLICKED:
          listener.mouseClicked(evt);
            break;

        case MouseEvent.MOUSE_PRESSED:
          listener.mousePressed(evt);
            break;

        case MouseEvent.MOUSE_RELEASED:
          listener.mouseReleased(evt);
            break;

        case MouseEvent.MOUSE_MOVED:
          listener.mouseMoved(evt);
            break;

        case MouseEvent.MOUSE_ENTERED:
          listener.mouseEntered(evt);
            break;

        case MouseEvent.MOUSE_EXITED:
          listener.mouseExited(evt);
            break;

        case MouseEvent.MOUSE_DRAGGED:
          listener.mouseDragged(evt);
            break;
      }

      // A consumed event stops delivery to the remaining listeners, so listener order decides who
      // sees it.
      if (evt.isConsumed())
        break;
    }
  }  // processJLEEvent(JLEEvent)

  public LayoutItem getFocusedItem()
  {
    return _focused;
  }

  public void setFocusedItem(LayoutItem item)
  {
    // A null item is ignored, so this method never clears the focus; setActualFocusedItem can.
    if (item == null)
      return;

    LayoutItem oldFocus = getFocusedItem();
    if (oldFocus == item)
      return;

    if (oldFocus != null)
    {
      JLEEvent focusLost =
        new JLEEvent(oldFocus, FocusEvent.FOCUS_LOST);

      // The old item gets the loss only if it enabled that event; canvas listeners always get it.
      if (oldFocus.eventEnabled(focusLost))
      {
        oldFocus.processEvent(focusLost);

        // Leaving a component item moves keyboard focus back to the glass pane so keys reach the
        // canvas again.
        if (oldFocus instanceof ComponentItem)
        {
          _glass.requestFocus();
        }
      }
      processJLEEvent(focusLost);
    }

    // The new item is stored and announced before its focus gained event is sent.
    setActualFocusedItem(item);

    if (_focused != null)
    {
      JLEEvent focusGained =
        new JLEEvent(_focused, FocusEvent.FOCUS_GAINED);

      if (_focused.eventEnabled(focusGained))
      {
        _focused.processEvent(focusGained);
      }
      processJLEEvent(focusGained);
    }
  }  // setFocusedItem(LayoutItem)

  public void setActualFocusedItem(LayoutItem item)
  {
    LayoutItem oldFocus = _focused;
    _focused = item;

    firePropertyChange(FOCUS_ITEM_PROPERTY_KEY.getString(),
                       oldFocus, item);

    // update glass accessible name
    AccessibleContext ac = accessibleContext;
    if (ac != null)
    {
      String newName = item == null ? null :
        item.getAccessibleContext().getAccessibleName();

      _glass.getAccessibleContext().setAccessibleName(newName);
    }
  }  // setActualFocusedItem(LayoutItem)

  public final void setFocusNext()
  {
    LayoutItem newFocus = getFocusNext(_focused);
    setFocusedItem(newFocus);
  }

  public final void setFocusPrevious()
  {
    LayoutItem newFocus = getFocusPrevious(_focused);
    setFocusedItem(newFocus);
  }

  public final LayoutItem getFocusNext(LayoutItem base)
  {
    return getFocusNext(base, false);
  }

  public LayoutItem getFocusNext(LayoutItem base, boolean allowAll)
  {
    LayoutItem target = base;

    if (target != null &&
        target.getItemParent() != null)
    {
      do
      {
        boolean found = false;
        LayoutItem p = target.getItemParent();

        // Finds the base among its siblings, then returns the first later sibling that can take
        // focus or a descendant of it, climbing to the parent when none qualifies.
        for (int i = 0; i < p.getItemCount(); i++)
        {
          LayoutItem c = p.getItem(i);

          if (found)
          {
            if (c.isFocusTraversable() || allowAll)
            {
              return c;
            }
            else if (c.getItemCount() > 0)
            {
              LayoutItem subItem = focusForwardAndInto(c, allowAll);
              if (subItem != null)
              {
                return subItem;
              }
            }
          }
          else
          {
            if (c == target)
              found = true;
          }
        }  // end for

        target = p;
      }
      while (target != _content &&
             target.getItemParent() != null);
    }

    LayoutItem next = focusForwardAndInto(_content, allowAll);

    // If the content-root search finds the base again, focus moves into its first child so
    // traversal does not stay put.
    if (next == target && target != null)
    {
      return focusForwardAndInto(next, allowAll);
    }
    else
    {
      return next;
    }
  }  // getFocusNext

  public final LayoutItem getFocusPrevious(LayoutItem base)
  {
    return getFocusPrevious(base, false);
  }

  public LayoutItem getFocusPrevious(LayoutItem base, boolean allowAll)
  {
    LayoutItem target = base;

    if (target != null)
    {
      if (target.getItemParent() != null)
      {
        do
        {
          boolean found = false;
          LayoutItem p = target.getItemParent();

          // Mirrors getFocusNext but walks siblings from last to first; when nothing earlier
          // remains it wraps to the last candidate under the content root.
          for (int i = p.getItemCount() - 1; i >= 0; i--)
          {
            LayoutItem c = p.getItem(i);

            if (found)
            {
              if (c.isFocusTraversable() || allowAll)
              {
                return c;
              }
              else if (c.getItemCount() > 0)
              {
                LayoutItem subItem = focusBackwardAndInto(c, allowAll);
                if (subItem != null)
                {
                  return subItem;
                }
              }
            }
            else
            {
              if (c == target)
                found = true;
            }
          }

          target = p;
        }
        while (target != _content);
      }
    }

    return focusBackwardAndInto(_content, allowAll);
  }  // getFocusPrevious

  protected GlassPane createGlassPane()
  {
    return new GlassPane(this);
  }  // createGlassPane

  /**
   * Depth-first in child order: a traversable child wins over its own children, and allowAll
   * accepts any item. Returns null when nothing qualifies.
   */
  protected LayoutItem focusForwardAndInto(LayoutItem cont, boolean allowAll)
  {
    for (int i = 0; i < cont.getItemCount(); i++)
    {
      LayoutItem c = cont.getItem(i);

      if (c.isFocusTraversable() || allowAll)
      {
        return c;
      }

      if (c.getItemCount() <= 0)
        continue;

      LayoutItem subItem = focusForwardAndInto(c, allowAll);
      if (subItem != null)
      {
        return subItem;
      }
    }

    return null;
  }  // focusForwardAndInto

  protected LayoutItem focusBackwardAndInto(LayoutItem cont, boolean allowAll)
  {
    for (int i = cont.getItemCount() - 1; i >= 0; --i)
    {
      LayoutItem c = cont.getItem(i);

      if (c.isFocusTraversable() || allowAll)
        return c;

      if (c.getItemCount() <= 0)
        continue;

      LayoutItem subItem = focusBackwardAndInto(c, allowAll);

      if (subItem != null)
      {
        return subItem;
      }
    }
    return null;
  }  // focusBackwardAndInto

  public ImmTransform getDeviceTransform()
  {
    return _device;
  }

  protected void addImpl(Component comp,  Object constraints, int index)
  {
    // Only the glass pane, focus catchers and component containers may become children; anything
    // else is rejected.
    if (!(comp instanceof GlassPane) &&
        !(comp instanceof FocusCatcher) &&
        !(comp instanceof ComponentContainer))
    {
      throw new IllegalArgumentException
        ("cannot add Components to JLECanvas");
    }

    super.addImpl(comp, constraints, index);
    // keep the glass pane as the first child
    if (_glass != null &&
        _glass.getParent() == this &&
        getComponent(0) != _glass)
      add(_glass, 0);
  }

  public void addNotify()
  {
    super.addNotify();
    JViewport viewport = getViewport();
    if (viewport != null)
    {
      // One change handler is reused, so repeated addNotify calls do not leave stray handlers that
      // removeNotify cannot remove.
      if (_changeHandler == null)
        _changeHandler = new ChangeHandler();
      viewport.addChangeListener(_changeHandler);
      // The stored view location is applied now, as it may have been set before a viewport
      // existed.
      _actuallySetViewport();
    }
  }

  public void removeNotify()
  {
    super.removeNotify();
    JViewport viewport = getViewport();
    if (viewport != null)
    {
      viewport.removeChangeListener(_changeHandler);
    }
  }

  public void requestFocus()
  {
    _glass.requestFocus();
  }

  public void paintCanvasInterior(Graphics g)
  {
    // Each paint stage gets its own graphics copy so clips set while painting items do not affect
    // tool highlights; each copy is disposed once its stage is done.
    Graphics backgroundGraphics = g.create();
    paintBackground(backgroundGraphics);
    backgroundGraphics.dispose();
    Graphics itemGraphics = g.create();
    paintItem(itemGraphics);
    itemGraphics.dispose();
    Graphics toolGraphics = g.create();
    if (_tool != null)
    {
      paintTool(toolGraphics, _tool);
    }
    if (_secondaryTool != null)
    {
      paintTool(toolGraphics, _secondaryTool);
    }
    toolGraphics.dispose();
  }  // paintCanvasInterior(Graphics)

  protected void paintBackground(Graphics g)
  {
    // nothing painted by default
  }

  protected void paintItem(Graphics g)
  {
    if (_content != null)
    {
      Rectangle2D contentBounds = _content.getItemBounds();

      // content bounds in device coordinates
      contentBounds = ItemUtils.transformRect(_device,
                                              contentBounds.getX(),
                                              contentBounds.getY(),
                                              contentBounds.getWidth(),
                                              contentBounds.getHeight(),
                                              false);
      Rectangle bounds = GeometryUtils.toRectangle(contentBounds);
      // Content outside the current clip is not painted at all.
      Rectangle intersect = bounds.intersection(g.getClipBounds());

      if (!intersect.isEmpty())
      {
        // Painting is clipped to the content bounds in device pixels so items cannot draw outside
        // the content area.
        g.clipRect(bounds.x, bounds.y, bounds.width, bounds.height);

        AffineTransform device = _content.getDeviceTransform();
        _content.paintItem(g, device);
      }
    }
  }

  protected void paintTool(Graphics g, LayoutTool tool)
  {
    tool.drawHighlight(g);
  }

  public GlassPane getGlassComponent()
  {
    return _glass;
  }

  public void addUndoableEditListener(UndoableEditListener l)
  {
    if (_undoListeners == null)
      _undoListeners = new ListenerManager();
    _undoListeners.addListener(l);
    // The count tracks adds and removes, including removals of unregistered listeners, and decides
    // whether tool drops post undo edits.
    _undoCount++;
  }

  public void removeUndoableEditListener(UndoableEditListener l)
  {
    // Removing before any add still creates the manager and lowers the count, which can then go
    // negative.
    if (_undoListeners == null)
      _undoListeners = new ListenerManager();
    _undoListeners.removeListener(l);
    _undoCount--;
  }

  public void processUndoableEditEvent(UndoableEditEvent e)
  {
    Enumeration listeners =
      (_undoListeners == null ? null : _undoListeners.getListeners());

    if (listeners == null)
      return;

    while (listeners.hasMoreElements())
    {
      UndoableEditListener listener =
        (UndoableEditListener) listeners.nextElement();

      listener.undoableEditHappened(e);
    }
  }

  public boolean hasUndoableEditListeners()
  {
    return _undoCount > 0;
  }

  public void setUndoManager(UndoManager undo)
  {
    // The previous manager is unregistered first so only one undo manager listens at a time.
    if (_undo != null)
    {
      removeUndoableEditListener(_undo);
    }

    _undo = undo;

    if (_undo != null)
    {
      addUndoableEditListener(_undo);
    }
  }

  public UndoManager getUndoManager()
  {
    return _undo;
  }

  public void addMouseMotionListener(MouseMotionListener listener)
  {
    // Motion listeners go on the glass pane, which lies over the canvas and receives the mouse
    // events.
    getGlassComponent().addMouseMotionListener(listener);
  }

  public void removeMouseMotionListener(MouseMotionListener listener)
  {
    getGlassComponent().removeMouseMotionListener(listener);
  }

  protected Object getPaintData(Object key)
  {
    if (key == UNIT_PROPERTY_KEY)
    {
      return getEngineUnitsPerPixel();
    }
    else if (key == ZOOM_PROPERTY_KEY)
    {
      return getZoom();
    }
    else if (key == CANVAS_SIZE_PROPERTY_KEY)
    {
      return getJLECanvasSize();
    }
    else if (key == VIEWPORT_LOC_PROPERTY_KEY)
    {
      return getJLECanvasOrigin();
    }
    else return super.getPaintData(key);
  }

  //////// ACCESSIBILITY

  public AccessibleContext getAccessibleContext()
  {
    if (accessibleContext == null)
      accessibleContext = new Access();
    return accessibleContext;
  }


  //////// PACKAGE ACCESS

  boolean JLEEventEnabled(int id)
  {
    // Maps an event id to the mask category the current tool enabled; unlisted ids are reported
    // disabled.
    switch (id)
    {
      case FocusEvent.FOCUS_GAINED:
      case FocusEvent.FOCUS_LOST:
        if ((_enabledEvents & AWTEvent.FOCUS_EVENT_MASK) != 0)
          return true;
      break;

      case KeyEvent.KEY_TYPED:
      case KeyEvent.KEY_PRESSED:
      case KeyEvent.KEY_RELEASED:
        if ((_enabledEvents & AWTEvent.KEY_EVENT_MASK) != 0)
          return true;
      break;

      case MouseEvent.MOUSE_CLICKED:
      case MouseEvent.MOUSE_PRESSED:
      case MouseEvent.MOUSE_RELEASED:
      case MouseEvent.MOUSE_ENTERED:
      case MouseEvent.MOUSE_EXITED:
        if ((_enabledEvents & AWTEvent.MOUSE_EVENT_MASK) != 0)
          return true;
      break;

      case MouseEvent.MOUSE_MOVED:
      case MouseEvent.MOUSE_DRAGGED:
        if ((_enabledEvents & AWTEvent.MOUSE_MOTION_EVENT_MASK) != 0)
          return true;
      break;
    }

    return false;
  }  // JLEEventEnabled(int)


  /////////////////////////   PRIVATE    /////////////////////////
  private double _engineX;
  private double _engineY;
  private boolean _zoomed;
  private double _zoomX;
  private double _zoomY;

  private double _xFactor;
  private double _yFactor;

  private double _viewX;
  private double _viewY;

  private int _canvasWidth;
  private int _canvasHeight;

  private GlassPane _glass;
  private BaseContainer _content;

  private ListenerManager _listeners;
  private long _enabledEvents;
  private ChangeHandler _changeHandler;

  private LayoutTool _tool;
  private LayoutTool _secondaryTool;

  private ImmTransform _device;

  private LayoutItem _focused;
  private UndoManager _undo;

  private ListenerManager _undoListeners;
  private int _undoCount = 0;

  private LayoutTool _defaultTool;

  /**
   * Rebuilds the device transform as a pure scale by the x and y factors with no translation, then
   * pushes it into the content; if the content rejects it, the previous transform is reapplied so
   * content and canvas stay consistent, and only if that also fails is an IllegalStateException
   * thrown. The _device field keeps the new transform either way.
   */
  void updateTransform()
  {
    ImmTransform oldTrans = _device;
    ImmTransform newTrans =
      new ImmTransform(_xFactor, 0, 0, _yFactor, 0.0, 0.0);
    _device = newTrans;
    if (_content != null)
    {
      try
      {
        _content.updateDeviceTransform(newTrans);
      }
      catch (TransformException e)
      {
        try
        {
          _content.updateDeviceTransform(oldTrans);
        }
        catch (TransformException e2)
        {
          // the old transform cannot be restored either
          throw new IllegalStateException
            ("cannot set canvas transform");
        }
      }
    }
  }

  private void _actuallySetViewport()
  {
    JViewport port = getViewport();
    if (port != null)
    {
      // Reapplies the stored size before computing the origin, since the extent comparison below
      // depends on it.
      setCanvasSize(_canvasWidth, _canvasHeight);
      Dimension size = port.getExtentSize();
      // for display, don't scroll if < or equal to extent size
      int newX = ((_canvasWidth <= size.width)
                  ? 0
                  : (int)Math.round(_viewX / getEngineUnitsPerPixelX()));
      int newY = ((_canvasHeight <= size.height)
                  ? 0
                  : (int)Math.round(_viewY / getEngineUnitsPerPixelY()));
      // The origin is negated because setCanvasOrigin takes the AWT offset, not the positive
      // viewport location.
      setCanvasOrigin(-newX, -newY);
    }
  } // _actuallySetViewport


  // sizes every child to the canvas size, keeping its location
  private class CanvasLayout implements LayoutManager
  {
    public void addLayoutComponent(String name,  Component comp) {}
    public void removeLayoutComponent(Component comp) {}

    public Dimension preferredLayoutSize(Container parent)
    {
      return JLECanvas.this.getPreferredSize();
    }
    public Dimension minimumLayoutSize(Container parent)
    {
      return JLECanvas.this.getMinimumSize();
    }

    public void layoutContainer(Container parent)
    {
      // Every child, glass pane included, is sized to the whole canvas and keeps its current
      // location.
      Dimension size = parent.getSize();
      Component[] comps = JLECanvas.this.getComponents();

      for (int i=0; i<comps.length; i++)
      {
        Component curr = comps[i];
        Point oldLoc = curr.getLocation();
        curr.setBounds(oldLoc.x, oldLoc.y,
                       size.width, size.height);
      }
    }  // layoutContainer(Container)

  }


  private class Access
  extends JComponent.AccessibleJComponent
  {
    public Access() { super(); }

    public AccessibleRole getAccessibleRole()
    {
      return AccessibleRole.LAYERED_PANE;
    }
    public int getAccessibleChildrenCount()
    {
      if (JLECanvas.this.getContentItem() == null)
        return 0;
      return 1;
    }
    public Accessible getAccessibleChild(int i)
    {
      // The content item is the only accessible child, at index 0, handed out with the canvas as
      // its parent.
      Accessible content = (i != 0
                            ? null
                            : JLECanvas.this.getContentItem());
      if (content != null)
        content.getAccessibleContext().setAccessibleParent(JLECanvas.this);
      return content;
    }
  }

  // fires viewport location changes when the viewport changes
  private class ChangeHandler
  implements ChangeListener
  {
    public void stateChanged(ChangeEvent e)
    {
      // Fires with a null old value because the previous location is not known when the viewport
      // changes.
      __firePropertyChange
        (VIEWPORT_LOC_PROPERTY_KEY.getString(),
         null, getJLECanvasOrigin());
    }
  }  // ChangeHandler

  void __firePropertyChange(String s, Object old, Object newValue)
  {
    super.firePropertyChange(s, old, newValue);
  }


  private class FocusCatcher
  extends JComponent
  {
    private boolean _forward;

    FocusCatcher(boolean forward)
    {
      _forward = forward;
    }

    public boolean isFocusTraversable()
    {
      return true;
    }

    /**
     * On focus gain, focus is sent back to the glass pane; with no focused item, a synthetic Tab
     * press is sent to canvas listeners instead of moving focus.
     */
    protected void processFocusEvent(FocusEvent e)
    {
      if (e.getID() == FocusEvent.FOCUS_GAINED)
      {
        JLECanvas.this.requestFocus();

        if (JLECanvas.this.getFocusedItem() == null)
        {
          JLECanvas.this.processJLEEvent
            (new JLEEvent(JLECanvas.this, KeyEvent.KEY_PRESSED, 0L, 0,
                          KeyEvent.VK_TAB, '\t'));
        }
        else if (_forward)
        {
          JLECanvas.this.setFocusNext();
        }
       else
        {
          JLECanvas.this.setFocusPrevious();
        }
      }
    }
  }

  private static final int _GLASS_INDEX = 0;
  private static final int _FOCUS1_INDEX = 1;
  private static final int _FOCUS2_INDEX = 2;
  /**
   * Component containers are inserted at the second catcher's index, ahead of it.
   */
  private static final int _COMPCONT_INDEX = _FOCUS2_INDEX;

  private Container _componentContainers[];
}
