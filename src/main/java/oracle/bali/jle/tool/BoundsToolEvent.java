package oracle.bali.jle.tool;

import java.util.EventObject;

import oracle.bali.jle.LayoutItem;

/**
 * Base class for an event that is fired by BoundsTool and is used to notify listeners
 * of a change to a bounds for a LayoutItem.
 * 
 * There are four different types of events which can be fired from BoundsTool:
 * ITEM_MOVING, ITEM_RESIZING, ITEM_MOVED and ITEM_RESIZED.  A BoundsToolValidateEvent is
 * used to notify listeners of change proposals:  ITEM_MOVE_POSITIONING and ITEM_RESIZE_POSITIONING. 
 */
public class BoundsToolEvent extends EventObject
{
  /**
   * The item is being moved, but the canvas is not yet updated.
   */  
  public final static int ITEM_MOVING           = 0x01;
  
  /**
   * The item has been moved and the viewable canvas updated.
   */
  public final static int ITEM_MOVED            = 0x02;
  
  /**
   * The item is being resized, however the item and the viewable canvas have not yet
   * been updated.
   */
  public final static int ITEM_RESIZING         = 0x03;
  
  /**
   * The item has been resized and the viewable canvas updated.
   */
  public final static int ITEM_RESIZED          = 0x04;
  
  /**
   * The item is going to be moved.
   */
  public final static int ITEM_MOVE_POSITIONING   = 0x05;
  
  /**
   * The item is going to be resized.
   */
  public final static int ITEM_RESIZE_POSITIONING = 0x06;
  
  
  /**
   * Creates a new event to represent a change to an item's bounds. The
   * deltas are set to <code>Double.NaN</code>.
   * 
   * @param source the object posting the event.
   * @param id identifies the type of event.
   * @param item the item that was changed.
   */
  public BoundsToolEvent(Object source, int id, LayoutItem item)
  {
    // NaN marks deltas as not given; compare with Double.isNaN, since NaN never equals itself.
    this(source, id, item, Double.NaN, Double.NaN);
  }
  
  /**
   * Creates a new event to represent a change to an item's bounds.
   * 
   * @param source the object posting the event.
   * @param id identifies the type of event.
   * @param item the item that was changed.
   * @param dx change in the x coordinate of this item.
   * @param dy change in the y coordinate of this item.
   */
  public BoundsToolEvent(Object source, int id, LayoutItem item, double dx, double dy)
  {
    super(source);
    // The id is not checked; an id outside the six constants prints as "null" in toString.
    _id   = id;
    _item = item;
    // Deltas are changes in the item's position, for example moving from x=10 to x=25 gives dx=15.
    _dx = dx;
    _dy = dy;
  }
  
  /**
   * Returns the event id type.
   * @return the id which identifies what type of event this is.
   */
  public int getId()
  {
    return _id;
  }
  
  /**
   * Returns the <code>LayoutItem</code> referenced by this event.
   * @return the item that is being modified.
   */
  public LayoutItem getItem()
  {
    return _item;
  }
  
  /**
   * Returns the change in x coordinate of the bounds rectangle of this item.
   * @return the change in the x coordinate, or <code>Double.NaN</code> if not given.
   */
  public double getDeltaX()
  {
    return _dx;
  }
  
  /**
   * Returns the change in y coordinate of the bounds rectangle of this item.
   * @return the change in the y coordinate, or <code>Double.NaN</code> if not given.
   */
  public double getDeltaY()
  {
    return _dy;
  }

  /**
   * Returns the event type and the item
   */
  public String toString()
  {
    String type = null;
    switch(_id)
    {
      case ITEM_MOVING:
        type = "ITEM_MOVING";
        break;
      case ITEM_MOVED:
        type = "ITEM_MOVED";
        break;
      case ITEM_RESIZING:
        type = "ITEM_RESIZING";
        break;
      case ITEM_RESIZED:
        type = "ITEM_RESIZED";
        break;
      case ITEM_MOVE_POSITIONING:
        type = "ITEM_MOVE_POSITIONING";
        break;
      case ITEM_RESIZE_POSITIONING:
        type = "ITEM_RESIZE_POSITIONING";
        break;
      default:
        break;
    }
    
    return getClass().getName()+": "+type+" on "+_item+", dx="+_dx+", dy="+_dy;
  }
      
  private int _id;
  private LayoutItem _item;
  private double _dx;
  private double _dy;
}
