package oracle.bali.jle.item;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.image.FilteredImageSource;
import java.util.Enumeration;

import javax.accessibility.AccessibleContext;

import oracle.bali.ewt.graphics.TransparencyFilter;
import oracle.bali.jle.JLECanvas;
import oracle.bali.jle.LayoutItem;
import oracle.bali.jle.ListPropertyManager;
import oracle.bali.jle.PropertyManager;
import oracle.bali.jle.TransformException;
import oracle.bali.jle.event.JLEEvent;
import oracle.bali.jle.event.JLEEventListener;
import oracle.bali.jle.geom.AffineTransform;
import oracle.bali.jle.geom.Dimension2D;
import oracle.bali.jle.geom.ImmTransform;
import oracle.bali.jle.geom.Point2D;
import oracle.bali.jle.geom.Rectangle2D;
import oracle.bali.jle.util.GeometryUtils;
import oracle.bali.jle.util.ItemUtils;
import oracle.bali.share.event.ListenerManager;

/**
 * The basic implementation for a layout item.  This class provides
 * most of the functionality for a layout item without knowing
 * anything specific about the type of item being coded.
 *
 * @see LayoutItem
 * @see BaseContainer
 */
public class BaseItem implements LayoutItem
{
  /**
   * Returns true if caching of zoomed images is allowed.
   */
  public static boolean isZoomCachingAllowed()
  {
    return _sCacheAllowed;
  }

  /**
   * Sets 'allowCaching' which sets whether or not caching
   * of layout item images (for performance reasons) is allowed.
   *
   * <P>The default is to always allow caching.  Turn off if memory
   * is a problem, however, if so, consider using a non-cachine layout
   * item instead of turnin off caching in the general case.
   */
  public static void setZoomCachingAllowed(boolean allowCaching)
  {
    _sCacheAllowed = allowCaching;
  }

  /**
   * Starts with identity item and device transforms and zero bounds; copies of both transforms are
   * published to the property manager so later reads never alias the live fields.
   */
  public BaseItem()
  {
    _itemTran = new AffineTransform();
    _deviceTran = new AffineTransform();
    getPropertyManager().put(ITEM_TRANSFORM_KEY,_itemTran.clone());
    getPropertyManager().put(DEVICE_TRANSFORM_KEY,_deviceTran.clone());
    _enabledEvents = 0L;
    _height = 0.0d;
    _width = 0.0d;
    _y = 0.0d;
    _x = 0.0d;
  }

//
//  Rendering methods
//

  /**
   * Paints the item, using the zoomed path when the canvas is zoomed.
   * Nothing is painted if the item is not on a canvas.
   */
  public final void paintItem(Graphics g,AffineTransform trans)
  {
    JLECanvas canvas = getCanvas();
    if (canvas == null)
      return;

    if (canvas.isZoomed())
    {
      paintItemZoomed(g,trans,canvas.getZoomX(),canvas.getZoomY());
    }
    else
    {
      paintItemImpl(g,trans);
    }
  }

  public void paintItemImpl(Graphics g,AffineTransform trans)
  {
  }

  /**
   * Paints to the given canvas, taking in account zooming.  The
   * actual painting will be done using the <code>paintItemImpl</code>
   * method, so item developers normally do not need to override this
   * method.
   */
  public void paintItemZoomed(Graphics g,AffineTransform trans,
                              double zoomX,double zoomY)
  {
    // Device position of the item's origin, used both for drawing the cached image and for
    // shifting painting into the offscreen image.
    Point itemPoint = ItemUtils.parentToDevice(this,getItemLocation());

    // see if we should use the cached image (if there is one)
    boolean useCache = _useCachedImage(zoomX,zoomY);
    // A cached image is reused only while caching is allowed and both zoom factors exactly match
    // the ones it was built with.
    if (useCache)
    {
      g.drawImage(_cachedImage,itemPoint.x,itemPoint.y,null);
      return;
    }

    JLECanvas canvas = getCanvas();
    // local copy of the passed in transform, later reduced by the
    // canvas's zoom.
    AffineTransform localTrans = new AffineTransform(trans);

    // get an image to paint the item into.
    Graphics savedGraphics = null;
    Image itemImage = ItemUtils.getItemImage(this);
    Image scaled = null;
    // With no offscreen image nothing is painted at this zoom level and no cache entry is stored.
    if (itemImage != null)
    {
      Dimension2D size = getItemSize();
      double engineX = canvas.getEngineUnitsPerPixelX();
      double engineY = canvas.getEngineUnitsPerPixelY();
      // Item size is in engine units; dividing by units per pixel gives the unzoomed pixel size,
      // e.g. a width of 200 at 2 units per pixel gives a 100 pixel image.
      double imageWidth = size.getWidth()/engineX;
      double imageHeight = size.getHeight()/engineY;
      Dimension2D zoom = canvas.getZoom();

      // grab graphics, and paint the item.  make sure a good clip is
      // set so we don't try to paint off the screen.
      savedGraphics = g;

      g = itemImage.getGraphics();
      // The image is first filled with the transparent color; those pixels are later turned
      // transparent so only what the item paints shows through.
      g.setClip(0,0,(int)Math.ceil(imageWidth),(int)Math.ceil(imageHeight));
      g.setColor(_sTransparentColor);
      g.fillRect(0,0,(int)Math.ceil(imageWidth),(int)Math.ceil(imageHeight));
      // Painting code works in device coordinates, so the origin is shifted so the item's device
      // location lands at the image's top left corner.
      g.translate(-itemPoint.x,-itemPoint.y);

      // we've already applied the animation zoom, balance it
      // out when creating the image.
      localTrans.scale(1.0/zoom.getWidth(),1.0/zoom.getHeight());

      // Painting goes into the offscreen image, not the caller's graphics, which is kept in
      // savedGraphics for the final draw.
      paintItemImpl(g,localTrans);

      // scale the image and draw it, using the configured scale hint.
      Image transparentImage =
        canvas.createImage(new FilteredImageSource(itemImage.getSource(),
                             new TransparencyFilter(_sTransparentColor)));

      // Zoom is applied here by scaling the unzoomed image; a 100 pixel width at zoom 1.5 yields
      // 150, truncated toward zero.
      int newWidth = (int)(zoomX*imageWidth);
      int newHeight = (int)(zoomY*imageHeight);
      scaled = transparentImage.getScaledInstance(newWidth,newHeight,
                                                  getImageScaleHint());
        
      // The offscreen graphics and the source images are released once the scaled instance exists.
      g.dispose();
      itemImage.flush();
      transparentImage.flush();

      // store the cached image
      _cachedImage = scaled;
      // The zoom factors are stored with the image so the next paint at the same zoom can take the
      // cached path.
      _cachedZoomX = zoomX;
      _cachedZoomY = zoomY;

      savedGraphics.drawImage(scaled,itemPoint.x,itemPoint.y,null);
    }
  }

  /**
   * Sets the hint as to how to scale images to 'hint'.
   * The default ImageScaleHint is 2, which means the layout
   * item will use the fast engine when scaling item images
   * for caching purposes (during an animation).  
   *
   * @see #getImageScaleHint
   */
  public static void setImageScaleHint(int hint)
  {
    _sScaleHint = hint;
  }

  /**
   * Returns the hint as to how to scale item images.
   *
   * @see #setImageScaleHint
   */
  public static int getImageScaleHint()
  {
    return _sScaleHint;
  }

  public void repaintItem(double x, double y, double width, double height)
  {
    if (getCanvas() != null)
    {
      Rectangle devRect = ItemUtils.itemToDevice(this,x,y,width,height);
      getCanvas().repaintCanvas(devRect.x,devRect.y,devRect.width,
                                devRect.height);
    }
  }

  public void paintImmediate(double x, double y, double width, double height)
  {
    if (getCanvas() != null)
    {
      Rectangle devRect = ItemUtils.itemToDevice(this,x,y,width,height);
      getCanvas().paintImmediateCanvas(devRect.x,devRect.y,devRect.width,
                                       devRect.height);
    }
  }

  public final void paintImmediate()
  {
    paintImmediate(0.0d,0.0d,_width,_height);
  }

  public void printItem(Graphics g,AffineTransform trans)
  {
    // default implemetnation is to call the paint method.  many
    // items can handle printing by painting, however, vector
    // based implementations (e.g., text) will need to override
    // this method.
    paintItem(g,trans);
  }

//
//  Event processing
//


  public boolean eventEnabled(JLEEvent e)
  {
    int id = e.getID();
    switch (id)
    {
    case KeyEvent.KEY_PRESSED:
    case KeyEvent.KEY_RELEASED:
    case KeyEvent.KEY_TYPED:
      if ((_enabledEvents & AWTEvent.KEY_EVENT_MASK) != 0)
      {
        return true;
      }
      break;
    case MouseEvent.MOUSE_CLICKED:
    case MouseEvent.MOUSE_PRESSED:
    case MouseEvent.MOUSE_RELEASED:
    case MouseEvent.MOUSE_ENTERED:
    case MouseEvent.MOUSE_EXITED:
      if ((_enabledEvents & AWTEvent.MOUSE_EVENT_MASK) != 0)
      {
        return true;
      }
      break;
    case MouseEvent.MOUSE_DRAGGED:
    case MouseEvent.MOUSE_MOVED:
      if ((_enabledEvents & AWTEvent.MOUSE_MOTION_EVENT_MASK) != 0)
      {
        return true;
      }
      break;
    case FocusEvent.FOCUS_GAINED:
    case FocusEvent.FOCUS_LOST:
      if ((_enabledEvents & AWTEvent.FOCUS_EVENT_MASK) != 0)
      {
        return true;
      }
      break;
    default:
      break;
    }
  
    return false;
  }                             

  public final void processEvent(JLEEvent e)
  {

    // make sure that the event is enabled
    if (!eventEnabled(e))
      return;

    int id = e.getID();

    // send the event to all event listeners
    if (_listeners != null)
    {
      Enumeration enumer = _listeners.getListeners();
      while (enumer.hasMoreElements())
      {
        JLEEventListener curr = (JLEEventListener)enumer.nextElement();
        switch (id)
        {
        case KeyEvent.KEY_PRESSED:
          curr.keyPressed(e);
          break;
        case KeyEvent.KEY_RELEASED:
          curr.keyReleased(e);
          break;
        case KeyEvent.KEY_TYPED:
          curr.keyTyped(e);
          break;
        case MouseEvent.MOUSE_CLICKED:
          curr.mouseClicked(e);
          break;
        case MouseEvent.MOUSE_PRESSED:
          curr.mousePressed(e);
          break;
        case MouseEvent.MOUSE_RELEASED:
          curr.mouseReleased(e);
          break;
        case MouseEvent.MOUSE_ENTERED:
          curr.mouseEntered(e);
          break;
        case MouseEvent.MOUSE_EXITED:
          curr.mouseExited(e);
          break;
        case MouseEvent.MOUSE_DRAGGED:
          curr.mouseDragged(e);
          break;
        case MouseEvent.MOUSE_MOVED:
          curr.mouseMoved(e);
          break;
        case FocusEvent.FOCUS_GAINED:
          curr.focusGained(e);
          break;
        case FocusEvent.FOCUS_LOST:
          curr.focusLost(e);
          break;
        }
      }
    }

    // if the event hasn't been consumed, send to
    // the peer so the item can deal with it specifically.
    if (!e.isConsumed())
    {
      switch (id)
      {
      case KeyEvent.KEY_PRESSED:
      case KeyEvent.KEY_RELEASED:
      case KeyEvent.KEY_TYPED:
        processKeyEvent(e);
        break;
      case MouseEvent.MOUSE_CLICKED:
      case MouseEvent.MOUSE_PRESSED:
      case MouseEvent.MOUSE_RELEASED:
      case MouseEvent.MOUSE_ENTERED:
      case MouseEvent.MOUSE_EXITED:
        processMouseEvent(e);
        break;
      case MouseEvent.MOUSE_DRAGGED:
      case MouseEvent.MOUSE_MOVED:
        processMouseMotionEvent(e);
        break;
      case FocusEvent.FOCUS_GAINED:
      case FocusEvent.FOCUS_LOST:
        // handled below
        break;
      }

      if (id==FocusEvent.FOCUS_GAINED || id==FocusEvent.FOCUS_LOST)
      {
        processFocusEvent(e);
      }
    }
  }


  protected void processKeyEvent(JLEEvent e)
  {
  }

  protected void processMouseEvent(JLEEvent e)
  {
  }

  protected void processMouseMotionEvent(JLEEvent e)
  {
  }

  protected void processFocusEvent(JLEEvent e)
  {
  }

  public void enableJLEEvents(long eventsToEnable)
  {
    _enabledEvents |= eventsToEnable;
  }

  public void addJLEEventListener(JLEEventListener l)
  {
    if (_listeners == null)
    {
      _listeners = new ListenerManager(); 
    }

    _listeners.addListener(l); 
  }

  public void removeJLEEventListener(JLEEventListener l)
  {
    if (_listeners != null)
    {
      _listeners.removeListener(l);
    }
  }

  public boolean isFocusTraversable()
  {
    return false;
  }

  public boolean hasFocus()
  {
    JLECanvas canvas = getCanvas();
    return (canvas != null) ? (canvas.getFocusedItem() == this):false;
  }

  public void requestFocus()
  {
    JLECanvas canvas = getCanvas();
    if (canvas != null)
    {
      canvas.setFocusedItem(this);
    }
  }

  public void transferFocus()
  {
    JLECanvas canvas = getCanvas();
    if (canvas != null)
    {
      canvas.setFocusNext();
    }
  }

  public Rectangle getDeviceRect(AffineTransform trans)
  {
    // The device rectangle is recomputed only when bounds changed or a different transform is
    // passed; otherwise the stored result is reused.
    if (_boundsChange || !trans.equals(_lastTrans))
    {
      _lastRect = 
        GeometryUtils.toRectangle(ItemUtils.transformRect(trans,0.0d,0.0d,
                                                          _width,_height,
                                                          false));
      _boundsChange = false;
      // A copy of the transform's values is kept, so the caller changing its own transform later
      // does not make the stored result look current.
      _lastTrans.setTransform(trans);
    }

    // A new rectangle is returned so callers cannot alter the stored one.
    return new Rectangle(_lastRect);
  }


//
//  structure methods
//

  public boolean allowsChildren()
  {
    return false;
  }

  public void addItem(LayoutItem item,int index)
  {
    throw new IllegalStateException("item does not allow children");
  }

  public void addItem(LayoutItem item)
  {
    throw new IllegalStateException("item does not allow children");
  }

  public void removeItem(LayoutItem item)
  {
  }

  public void removeItem(int itemIndex)
  {
  }

  public void removeAllItems()
  {
  }

  public int getItemCount()
  {
    return 0;
  }

  public LayoutItem getItem(int i)
  {
    return null;
  }

  public LayoutItem[] getItems()
  {
    return new LayoutItem[0];
  }

  public void setItemParent(LayoutItem parent)
  {
    _parent = parent;
    try
    {
      // A parentless item uses the identity as its parent transform, making its device transform
      // equal to its item transform.
      updateDeviceTransform((parent != null) ? 
                              new ImmTransform(parent.getDeviceTransform()):
                              _sIdentity);
    }
    catch (TransformException e)
    {
      // When the parent's transform cannot be combined, the item is left without a parent before
      // the exception is thrown.
      _parent = null; 
      setDeviceTransform(getItemTransform()); 
      getPropertyManager().put(PARENT_KEY,null);
      throw new IllegalStateException("couldn't set parent transform");
    }
    // The parent property is set only after the device transform update succeeded.
    getPropertyManager().put(PARENT_KEY,parent);
  }

  /**
   * Returns the canvas on which this layout item is located.
   * If this item item is the main item on the canvas, the return
   * value will be null.  Aside from the main item, the value
   * should never be null for other items--if it is, the item
   * was probably not added to a canvas successfully.
   *
   */
  public JLECanvas getCanvas()
  {
    if (_parent != null)
      return _parent.getCanvas();
    else
      return null;
  }

  public LayoutItem getItemParent()
  {
    return _parent;
  }

  public Rectangle2D getItemBounds()
  {
    return new Rectangle2D.Double(_x,_y,_width,_height);
  }

  public Dimension2D getItemSize()
  {
    return new Dimension2D.Double(_width,_height);
  }



  public void setItemSize(double width,double height)
  {
    boolean fireBounds = updateBounds(_x,_y,width,height);
    if (fireBounds)
    {
      getPropertyManager().put(BOUNDS_KEY, getItemBounds());
    }
  }



  public void setItemLocation(double x,double y)
  {
    double oldX = _x;
    double oldY = _y;
    boolean fireBounds = updateBounds(x,y,_width,_height);
    AffineTransform temp = getItemTransform(); 
    // The item transform is moved by the same offset as the location so both stay consistent;
    // updateBounds may have changed _x and _y from the requested values.
    temp.translate(x-oldX,y-oldY);
    _itemTran = temp; 
    getPropertyManager().put(ITEM_TRANSFORM_KEY,_itemTran.clone());
    try
    {
      LayoutItem parent = getItemParent();
      // The device transform depends on the item transform and must be rebuilt after each change
      // to it.
      updateDeviceTransform((parent != null) ? 
                              new ImmTransform(parent.getDeviceTransform()):
                              _sIdentity);
    }
    catch (TransformException e)
    {
      throw new IllegalStateException("couldn't set location transform");
    }

    if (fireBounds)
    {
      getPropertyManager().put(BOUNDS_KEY, getItemBounds());
    }
  }



  public void setItemBounds(double x,double y,double width,double height)
  {
    double oldX = _x;
    double oldY = _y;
    boolean fireBounds = updateBounds(x,y,width,height);

    AffineTransform temp = getItemTransform();
    // The translation uses the stored _x and _y, which updateBounds may have adjusted for negative
    // sizes.
    temp.translate(_x-oldX,_y-oldY);
    _itemTran = temp;
    getPropertyManager().put(ITEM_TRANSFORM_KEY,_itemTran.clone());
    try
    {
      LayoutItem parent = getItemParent();
      updateDeviceTransform((parent != null) ? 
                              new ImmTransform(parent.getDeviceTransform()):
                              _sIdentity);
    }
    catch (TransformException e)
    {
      throw new IllegalStateException("couldn't set location transform");
    }

    if (fireBounds)
    {
      getPropertyManager().put(BOUNDS_KEY, getItemBounds());
    }
  }


  public Point2D getItemLocation()
  {
    return new Point2D.Double(_x,_y);
  }



  public AffineTransform getItemTransform()
  {
    return (AffineTransform)_itemTran.clone();
  }



  public void setItemTransform(AffineTransform tran)
    throws TransformException
  {
    if (tran == null)
    {
      throw new IllegalArgumentException("item can't have null transform");
    }

    _itemTran = (AffineTransform)tran.clone();

    // The item location follows the translation part of the new transform.
    boolean fireBounds = updateBounds(_itemTran.getTranslateX(),
                                      _itemTran.getTranslateY(),
                                      _width,_height);

    
    getPropertyManager().put(ITEM_TRANSFORM_KEY,
                             tran.clone());

    LayoutItem parent = getItemParent();
    updateDeviceTransform((parent != null) ? 
                            new ImmTransform(parent.getDeviceTransform()):
                            _sIdentity);

    if (fireBounds)
    {
      getPropertyManager().put(BOUNDS_KEY, getItemBounds());
    }
  }


//
//  Geometry hit testing for events and prelights
//


  public boolean contains(double x,double y)
  {
    return (x >= 0.0d) && (x < _width) && 
      (y >= 0.0d) && (y < _height);
  }

  public LayoutItem getItemAt(double x,double y)
  {
    return (contains(x,y)) ? this:null;
  }

  public boolean hitTest(double x,double y)
  {
    return (x >= 0.0d) && (x < _width) && 
      (y >= 0.0d) && (y < _height);
  }

  public LayoutItem getHitItem(double x,double y)
  {
    return (hitTest(x,y)) ? this:null;
  }



  public AffineTransform getDeviceTransform()
  {
    return (AffineTransform)_deviceTran.clone();
  }



  public void updateDeviceTransform(ImmTransform parent)
    throws TransformException
  {
    AffineTransform newDevice = getItemTransform();
    // Device transform is the item transform followed by the parent's device transform.
    newDevice.preConcatenate(parent);
    setDeviceTransform(newDevice);
  }

  protected void setDeviceTransform(AffineTransform device)
  {
    _deviceTran = device;
    getPropertyManager().put(DEVICE_TRANSFORM_KEY, 
                             device.clone());
  }


  public PropertyManager getPropertyManager()
  {
    if (_pm == null)
    {
      _pm = createPropertyManager();
    }

    return _pm;
  }



  public Object getProperty(Object key)
  {
    return getPropertyManager().get(key);
  }



  public Object putProperty(Object key,Object value)
  {
    return getPropertyManager().put(key,value);
  }



  public Object removeProperty(Object key)
  {
    return getPropertyManager().remove(key);
  }

  public final void repaintItem()
  {
    repaintItem(0.0d,0.0d,_width,_height);
  }


  public final AccessibleContext getAccessibleContext()
  {
    if (_accessibleContext == null)
    {
      _accessibleContext =
        createAccessibleContext();
    }

    return _accessibleContext;
  }

  protected AccessibleContext createAccessibleContext()
  {
      return new AccessibleLayoutItem(this);
  }

  protected AccessibleContext accessAccessibleContext()
  {
    return _accessibleContext;
  }

  protected PropertyManager createPropertyManager()
  {
    return new ListPropertyManager(this);
  }


  /**
   * The default implementation of 'toString' will return the
   * item's name (if set).  Otherwise will return the class
   * name as well as a unique counter.
   */
  public String toString()
  {
    return getName();
  }

  public String getName()
  {
    if (_name == null)
    {
      _name = getDefaultName();
    }
    return _name;
  }

  /**
   * Will return a unique name for the purpose of logging
   * this layout item.  This will be implemented by returning
   * the default name for the class, as well as a specific
   * counter identifying the instance.
   */
  protected String getDefaultName()
  {
    if (_defaultName == null)
    {
      // The counter is shared by all instances and read only the first time, so each item keeps
      // one stable default name.
      _defaultName  = getBaseClassName()+_sInstanceCounter++;
    }

    return _defaultName;
  }

  /**
   * Returns the base class name (without the class path) for
   * the specific instance of the item.
   */
  protected String getBaseClassName()
  {
    String className = getClass().getName();
    // With no package separator lastIndexOf gives -1, so the whole name is returned.
    return className.substring(className.lastIndexOf('.')+1);
  }

  public Object clone()
    throws CloneNotSupportedException
  {
    // The copy keeps no name, parent, properties, listeners, enabled events or accessible context,
    // and gets fresh transforms.
    BaseItem cloned = (BaseItem)super.clone();
    cloned._name = null;
    cloned._itemTran = new AffineTransform();
    cloned._deviceTran = new AffineTransform();
    cloned._lastTrans = new AffineTransform();
    cloned._pm = null;
    cloned._height = 0.0d;
    cloned._width = 0.0d;
    cloned._y = 0.0d;
    cloned._x = 0.0d;
    // Bounds are reapplied through setItemBounds so the copy's transforms and properties are
    // rebuilt from zero, in a property manager of its own.
    cloned.setItemBounds(_x,_y,_width,_height);
    cloned._parent = null;
    cloned._enabledEvents = 0L;
    cloned._listeners = null;
    cloned._accessibleContext = null;
    return cloned;
  }

  /**
   * Updates the stored bounds of the current item and marks
   * the item as being out of date.  Returns true if the bounds
   * changed, i.e. if a BOUNDS_KEY property should be fired.
   */
  protected boolean updateBounds(double x,double y,double width,double height)
  {
    // certain changes can cause us to remove the 
    // cached image--check for them:
    boolean invalidateImage = 
      ((width != _width) || (height != _height));

    // the width and height have changed, or the x or y have changed.
    // in this case we should fire a property...
    boolean fireProperty = invalidateImage ||
      ((x != _x) || (y != _y));  
    
    // A negative width is turned positive and the rectangle is moved so it lies on the other side
    // of the old edge; for example with _x 10, _width 5, a width of -3 and x 10 the result is x 7,
    // width 3.
    if (width < 0.0d)
    {
      width = -width;
      if (x <= _x)
        x = _x-width;
      else
        x = _x+_width;
    }

    if (height < 0.0d)
    {
      height = -height;
      if (y <= _y)
        y = _y-height;
      else
        y = _y+_height;
    }
    _x = x;
    _y = y;
    _width = width;
    _height = height;
    // Marks the cached device rectangle as out of date.
    _boundsChange = true;

    if (invalidateImage)
      invalidateZoomImage();

    return fireProperty;
  }

  public void invalidateZoomImage()
  {
    // drop ref to cached image so gc can reclaim
    _cachedImage = null;
  }

  public boolean isZoomImageValid()
  {
    return (_cachedImage != null);
  }

  private boolean _useCachedImage(double zoomX,double zoomY)
  {
    // are we caching?
    if (_cachedImage != null)
    {
      if (isZoomCachingAllowed())
      {
        // make sure the zoom x/y haven't changed...
        if (zoomX == _cachedZoomX)
          if (zoomY == _cachedZoomY)
            return true;
      }
    }

    return false;
  }

  private String            _name;

  private String            _defaultName = null;
  private AffineTransform   _itemTran;
  private AffineTransform   _deviceTran;
  private AffineTransform   _lastTrans = new AffineTransform();
  private Rectangle         _lastRect;
  private boolean           _boundsChange = true;
  private double            _x;
  private double            _y;
  private double            _width;
  private double            _height;
  private LayoutItem        _parent;
  private PropertyManager   _pm;
  private long              _enabledEvents;
  private ListenerManager   _listeners;
  private Image             _cachedImage;
  private double            _cachedZoomX;
  private double            _cachedZoomY;
  private AccessibleContext _accessibleContext;

  private static int _sInstanceCounter = 0;
  private static final ImmTransform _sIdentity = ImmTransform.getIdentity(); 
  private static final Color _sTransparentColor = Color.magenta; 
  private static boolean  _sCacheAllowed = true;
  private static int      _sScaleHint = Image.SCALE_FAST;
}
