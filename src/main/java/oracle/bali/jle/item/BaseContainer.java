package oracle.bali.jle.item;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.util.Enumeration;
import java.util.Vector;

import javax.accessibility.AccessibleContext;

import oracle.bali.ewt.painter.FilledRectPainter;
import oracle.bali.ewt.painter.FixedColorPainter;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.painter.Painter;
import oracle.bali.ewt.painter.PainterStacker;
import oracle.bali.jle.LayoutItem;
import oracle.bali.jle.TransformException;
import oracle.bali.jle.geom.AffineTransform;
import oracle.bali.jle.geom.ImmTransform;
import oracle.bali.jle.geom.Point2D;
import oracle.bali.jle.geom.Rectangle2D;
import oracle.bali.jle.tool.SelectionTool;
import oracle.bali.jle.util.GeometryUtils;
import oracle.bali.jle.util.ItemUtils;
import oracle.bali.share.event.ListenerManager;

/**
 * The base class for a number of container items.  This item is general enough
 * to be able to hold any other item.
 * 
 */
public class BaseContainer extends BaseItem
{
  /**
   * Constructs the item.
   */
  public BaseContainer()
  {
    this(false);
  }
  
  /**
   * Constructs the item.
   * @param allowHits is whether or not to allow this to be hit, default is false.
   */
  public BaseContainer(boolean allowHits)
  {
    _items = new Vector(4);
    setAllowsHits(allowHits);
  }
  
  /**
   * Paints the item.
   * @param g the graphics to paint in.
   * @param trans the device transform.
   */
  public final void paintItemImpl(Graphics g,
                                  AffineTransform trans)
  {
    Rectangle clip = g.getClipBounds();

    // The stacker wins because it holds both the color and the painter; otherwise whichever of the
    // two is set paints alone, and with neither set no backdrop is painted.
    Painter backdrop =
      _stacker != null ? _stacker
      : _colorChanger != null ? _colorChanger
      : _painter != null ? _painter : null;

    // First paint our background
    if (backdrop != null)
    {
      PaintContext context = getCanvas().getPaintContext();
      Rectangle   devRect = getDeviceRect(trans);
      g.translate(devRect.x, devRect.y);
      // The clip is moved into the same item-local space as the graphics while the backdrop paints
      // at 0,0, then both are moved back so the child loop below sees device coordinates again.
      clip.translate(-devRect.x, -devRect.y);
      backdrop.paint(context, g, 0, 0, devRect.width, devRect.height);

      g.translate(-devRect.x, -devRect.y);
      clip.translate(devRect.x, devRect.y);
    }

    // Then inner background
    paintBackground(g, trans);

    // loop through the items from the front down

    // Only use any existing cache if the transform is the same as the
    // last one used!
    boolean useCache = trans.equals(_lastTrans);
    // The transform is copied into the field, not kept by reference, so later changes to the
    // caller's transform cannot make the next equals test falsely match.
    _lastTrans.setTransform(trans);
    
    // Children are painted from the last index down to 0, so the item at index 0 is painted last
    // and appears on top; hit tests walk the other way to agree with this order.
    for(int i=getItemCount()-1; i >= 0; --i)
    {
      ChildCache curr = (ChildCache)_items.elementAt(i);
        
      LayoutItem child    = curr._child;
      Rectangle2D bounds = child.getItemBounds();
      
      boolean itemUseCache = false;
      // A cached child transform is reused only when the container's device transform is unchanged
      // and the child's bounds equal those seen last time; any other case recomputes and refreshes
      // the cache.
      if (useCache && (curr._childTransform != null) &&
                      curr._childBounds.equals(bounds))
      {
        itemUseCache = true;
      }

      AffineTransform deviceT;
      Rectangle       childDevice;

      if (itemUseCache)
      {
        deviceT     = curr._childTransform;
        childDevice = curr._childDevRect;
      }
      else
      {
        deviceT = child.getItemTransform();
        // The child's own transform is combined with the device transform before it is cached, so
        // a later call with the same device transform can use it directly.
        deviceT.preConcatenate(trans);

        // The device rectangle comes from the bounds under the container transform alone, not
        // under deviceT.
        Rectangle2D childDev2D =
          ItemUtils.transformRect(trans, bounds.getX(),
                                  bounds.getY(),
                                  bounds.getWidth(),
                                  bounds.getHeight(),
                                  false);

        childDevice = GeometryUtils.toRectangle(childDev2D);

        curr._childTransform = deviceT;
        curr._childDevRect   = childDevice;
        curr._childBounds    = bounds;
      }

      // Children whose device rectangle misses the current clip are skipped entirely.
      Rectangle childClip = clip.intersection(childDevice);
      if (!childClip.isEmpty())
      {
        // Each child paints in its own copy of the graphics so its clip and state changes cannot
        // leak to siblings; the finally disposes the copy even if painting throws.
        Graphics childGraphics = g.create();

        childGraphics.clipRect(childDevice.x, childDevice.y, 
                               childDevice.width, childDevice.height);
        try
        {
          child.paintItem(childGraphics, deviceT);
        }
        finally
        {
          childGraphics.dispose();
        }
      }
    }
  }
  
  /**
   * Paints the item; the zoom factors are ignored and the item is
   * painted as by paintItemImpl.
   * @param g the graphics to paint in.
   * @param devT the device transform.
   * @param x the zoom factor in x.
   * @param y the zoom factor in y.
   */
  public final void paintItemZoomed(Graphics g,
                                    AffineTransform devT,
                                    double x, double y)
  {
    paintItemImpl(g, devT);
  }
  
  /**
   * @return the painter used for the background of this node.  A value of <code>null</code>
   * implies that no background will be drawn.
   */
  public final Painter getPainter()
  {
    return _painter;
  }
  
  /**
   * Sets the painter used for the back of node.  A value of <code>null</code>
   * implies that no back will be drawn.
   * @param painter the painter to use.
   */
  public final void setPainter(Painter painter)
  {
    _painter = painter;
    // Clearing the painter also drops the stacker, leaving the color alone for the backdrop; a
    // stacker is built only when both color and painter are present.
    if (painter == null) 
      _stacker = null;
    else if (_colorChanger!= null)
      _stacker = new PainterStacker(_colorChanger, _painter);
    
    repaintItem();
  }
  
  /**
   * @return the color of the back of this node.  A value of <code>null</code>
   * implies that no back will be drawn.
   */
  public final Color getBackground()
  {
    return _colorChanger == null
            ? null
            : _colorChanger.getColor(null);
  }
  
  /**
   * Sets the background of the back of this node.  A value of
   * <code>null</code> implies that no back will be drawn.
   * @param background the color to take the back.
   */
  public final void setBackground(Color background)
  {
    // Clearing the background also drops the stacker, so only the painter, if any, remains as
    // backdrop.
    if (background == null)
    {
      _stacker = null;
      _colorChanger = null;
    }
    else
    {
      _colorChanger = new FixedColorPainter(FilledRectPainter.getPainter(), background);
      if (_painter != null)
        _stacker = new PainterStacker(_colorChanger, _painter);
    }

    repaintItem();
  }

  /**
   * Returns true if this allows mouse hits.
   * @return true if this is hittable, false if not.
   */
  public boolean getAllowsHits()
  {
    return _allowHits;
  }
  
  /**
   * Sets whether or not this should take mouse hits.
   * @param allowsHits whether or not to take mouse hits.
   */
  public void setAllowsHits(boolean allowsHits)
  {
    _allowHits = allowsHits;
    // The selection tool is told as well, so a container that does not take hits is also not
    // selectable.
    SelectionTool.setSelectable(this, _allowHits);
  }
  
  // ----------------------------------------------------------------
  // LayoutItemContainer
  // ----------------------------------------------------------------
  
  /**
   * Returns whether or not this container allows children.
   * @return true if this container allows children.
   */
  public boolean allowsChildren()
  {
    return true;
  }
  
  /**
   * Add a child to this container at the specified index.
   * @param child the child to add.
   * @param index the index at which to insert the child.
   * @throws IllegalArgumentException if index is greater than the children length.
   */
  public void addItem(LayoutItem child, int index)
  {
    addItemImpl(child, index);
  }
  
  /**
   * Adds a child to this container, the child is added to
   * the end of the list.
   * @param child is the child to add.
   */
  public final void addItem(LayoutItem child)
  {
    addItemImpl(child, -1);
  }

  /**
   * Removes a child from this container.
   * This causes the child's layout item parent to be set to
   * null.
   * @param child is the child to remove.
   * @throws IllegalArgumentException if child is not a child of this parent.
   */
  public final void removeItem(LayoutItem child)
  {
    // Children are matched by identity, not equals.
    int index = -1;
    for(int i=0; i < _items.size(); ++i)
    {
      ChildCache curr = (ChildCache)_items.elementAt(i);
      if (curr._child == child)
      {
        index = i;
        break;
      }
    }

    if (index == -1)
      throw new IllegalArgumentException("item is not a child");

    removeItem(index);
  }

  /**
   * Removes a child from this container.
   * This causes the child's layout item parent to be set to
   * null.
   * @param itemIndex the index at which to remove the item.
   * @throws IllegalArgumentException if itemIndex is greater than the children length.
   */
  public void removeItem(int itemIndex)
  {
    // Only an index above the size is rejected here; an index equal to the size or negative fails
    // inside the Vector instead.
    if (itemIndex > _items.size())
      throw new IllegalArgumentException("child index is not valid");

    ChildCache curr = (ChildCache)_items.elementAt(itemIndex);
    _items.removeElementAt(itemIndex);
      
    LayoutItem child = curr._child;

    // The child is detached before the events fire, so listeners already see it without a parent.
    child.setItemParent(null);
    
    fireJLEContainerEvent(JLEContainerEvent.ITEM_REMOVED, child);
    // The children property is refreshed on every removal with a new array from getItems.
    getPropertyManager().put(CHILDREN_KEY, getItems());
    AccessibleContext ac = accessAccessibleContext();
    if (ac != null)
    {
      ac.firePropertyChange(AccessibleContext.ACCESSIBLE_CHILD_PROPERTY,
                            child, null);
    }

  }
  
  /**
   * Removes all of the children from this container.
   */
  public void removeAllItems()
  {
    // Iterate over a copy, since removeItem modifies _items
    Enumeration doomed = ((Vector)_items.clone()).elements();
    // Each child triggers its removal event inside removeItem.
    while(doomed.hasMoreElements())
    {
      ChildCache curr = (ChildCache)doomed.nextElement();
      removeItem(curr._child);
    }
    getPropertyManager().put(CHILDREN_KEY, getItems());
    // Causes a repaint event to occur
    repaintItem();
  }
  
  /**
   * @return the number of child items.
   */
  public int getItemCount()
  {
    return _items.size();
  }
  
  /**
   * @param i index of the item.
   * @throws IllegalArgumentException if index is outside of 0 and children length.
   * @return a child.
   */
  public LayoutItem getItem(int i)
  {
    // Valid indices are 0 to size minus 1; an empty container rejects every index.
    if ((i < 0) || (i > (_items.size()-1)))  
      throw new IllegalArgumentException("not a valid item index");
      
    final ChildCache found = (ChildCache)_items.elementAt(i);
    return found._child;
  }
  
  /**
   * Returns an array of the child items.
   * @return an array of the child items.
   */
  public LayoutItem[] getItems()
  {
    LayoutItem items[] = new LayoutItem[_items.size()];

    for(int i=0; i < _items.size(); ++i)
    {
      ChildCache curr = (ChildCache)_items.elementAt(i);
      items[i] = curr._child;
    }
    
    return items;
  }
      
  /**
   * Returns the deepest child item (of this item) at the specified point.
   * @param x the x coordinate in item coordinate space.
   * @param y the y coordinate in item coordinate space.
   * @return the child if any, or the result of the superclass otherwise.
   */
  public LayoutItem getItemAt(double x, double y)
  {
      int itemCount = getItemCount();
      if (itemCount > 0)
      {
          // Children are searched from index 0, the topmost in paint order, and the first child
          // that reports an item wins; the point is converted into each child's own space first.
          for(int i=0; i < itemCount; ++i)
          {
              LayoutItem child = getItem(i);
              
              Point2D childPoint;
              childPoint = ItemUtils.parentToItem(child, x, y);
              
              LayoutItem foundItem;
              foundItem = child.getItemAt(childPoint.getX(), childPoint.getY());
              
              if( foundItem != null )
                  return foundItem;
          }
      }
      // Falls back to this item itself, through the superclass, when no child matches.
      return super.getItemAt(x, y);
  }
  
  /**
   * Returns true if the point is inside this item, false otherwise.
   * Will return false regardless if allowHits is false.
   * @param x the x coordinate in parent coordinate space.
   * @param y the y coordinate in parent coordinate space.
   * @return true if the point is inside this item, false otherwise.
   */
  public boolean hitTest(double x, double y)
  {
    // With hits disabled the container itself is never hit, though getHitItem can still return its
    // children.
    return _allowHits ? super.hitTest(x, y) : false;
  }
  
  /**
   * Returns the deepest hit child item at the specified point.
   * @param x the x coordinate in item coordinate space.
   * @param y the y coordinate in item coordinate space.
   * @return the hit child if any, or the result of the superclass otherwise.
   */
  public LayoutItem getHitItem(double x, double y)
  {
      int itemCount = getItemCount();
      if (itemCount > 0)
      {
          for(int i=0; i < itemCount; ++i)
          {
              LayoutItem child = getItem(i);

              Point2D childPoint;
              childPoint = ItemUtils.parentToItem(child, x, y);
              
              LayoutItem foundItem;
              foundItem = child.getHitItem(childPoint.getX(), childPoint.getY());
              
              if( foundItem != null )
                  return foundItem;
          }
      }
      return super.getHitItem(x, y);
  }
  
  /**
   * Returns a copy of this item.  All of the children will be 
   * cloned by calling their clone methods also.
   * @return a clone.
   */
  public Object clone()
    throws CloneNotSupportedException
  {
    BaseContainer cloned = (BaseContainer)super.clone();
    // The clone gets a fresh list, last transform and no container listeners because the
    // superclass clone would share these; children are then deep-cloned and added in order, which
    // sets their parent to the clone.
    cloned._items = new Vector(4);
    cloned._lastTrans = new AffineTransform();
    cloned._listeners = null;
    
    LayoutItem[] items = getItems();
    
    int count = items == null ? 0 : items.length;
    
    for(int i=0; i < count; ++i)
    {
      final LayoutItem item = items[i];
      final LayoutItem clonedItem = (LayoutItem)item.clone();
      cloned.addItem(clonedItem);
    }
    
    return cloned;
  }
  
  // ----------------------------------------------------------------
  // private interface
  // ----------------------------------------------------------------
  
  /**
   * Notification that we will paint our background.
   */
  protected void paintBackground(Graphics g, AffineTransform devT)
  {
    /* do nothing */
  }
  
  /**
   * Notification that we are adding this item.
   */
  protected void addItemImpl(LayoutItem item, int index)
  {
    // An index equal to the size appends; any negative index also appends, as addItem(child)
    // passes -1.
    if (index > _items.size())
      throw new IllegalArgumentException("not a valid item index");
      
    if (allowsChildren() == false)
      throw new IllegalStateException("container does not allow children");

    // A child that already has a parent is first removed from it, so an item never belongs to two
    // containers; re-adding to this same container moves it.
    LayoutItem oldParent = item.getItemParent();
    if (oldParent != null)
    {
      oldParent.removeItem(item);
      // A child of this container moved to the old end goes to the new, shorter end.
      if (index > _items.size())
        index = -1;
    }

    if (index < 0)
    {
      _items.addElement(new ChildCache(item));
    }
    else
    {
      _items.insertElementAt(new ChildCache(item), index);
    }

    // The parent is set only after the item is in the list, so the parent never points at a
    // container that does not hold the item.
    item.setItemParent(this);
    
    fireJLEContainerEvent(JLEContainerEvent.ITEM_ADDED, item);
    
    getPropertyManager().put(CHILDREN_KEY, getItems());
    AccessibleContext ac = accessAccessibleContext();
    if (ac != null)
    {
      ac.firePropertyChange(AccessibleContext.ACCESSIBLE_CHILD_PROPERTY,
                            null, item);
    }
  }
  
  /**
   * updated our transform and device transforms.
   */
  public void updateDeviceTransform(ImmTransform devt)
    throws TransformException
  {
    super.updateDeviceTransform(devt);
    
    // The freshly updated device transform is wrapped and passed to every child, so children are
    // updated after this item's own transform.
    ImmTransform device = new ImmTransform(getDeviceTransform());
    
    for(int i = getItemCount()-1; i >= 0; --i)
    {
      ChildCache curr = (ChildCache)_items.elementAt(i);
        
      LayoutItem child    = curr._child;
      child.updateDeviceTransform(device);
    }
  }

  /**
   * JLEContainer support
   */
  public void addJLEContainerListener(JLEContainerListener listener)
  {
    // The listener manager is created on the first add, so a container without listeners fires
    // nothing.
    if (_listeners == null)
        _listeners = new ListenerManager();
      
      _listeners.addListener(listener);
  }

  public void removeJLEContainerListener(JLEContainerListener listener)
  {
      if (_listeners != null)
          _listeners.removeListener(listener);
  }
  
  /**
   * Any id other than ITEM_ADDED and ITEM_REMOVED builds an event but calls no listener.
   */
  protected void fireJLEContainerEvent(int id, LayoutItem child)
  {
      Enumeration listeners = _listeners == null ? null : _listeners.getListeners();
    
      if (listeners == null)
          return;
      
      JLEContainerEvent event = new JLEContainerEvent(this, id, child);
      
      while(listeners.hasMoreElements())
      {
          JLEContainerListener listener
            = (JLEContainerListener) listeners.nextElement();
          switch (id)
          {
              case JLEContainerEvent.ITEM_ADDED:
                  listener.itemAdded(event);
                  break;
                  
              case JLEContainerEvent.ITEM_REMOVED:
                  listener.itemRemoved(event);
                  break;
          }
      }
  }
  
  // ----
  class ChildCache
  {
    ChildCache(LayoutItem child)
  {
    _child = child;
    }
        
    LayoutItem        _child;         // the child
    AffineTransform   _childTransform;
    Rectangle         _childDevRect;
      Rectangle2D     _childBounds;
  }
  
  private AffineTransform _lastTrans = new AffineTransform();

  private Painter _painter;
  private PainterStacker _stacker;
  private FixedColorPainter _colorChanger;
  
  /** flag for if this takes mouse hits */
  private boolean _allowHits;

    /** the listenermanager object to manage all listeners */
    private ListenerManager _listeners;
  
  /** our child items */
  private Vector _items;  
  
}
