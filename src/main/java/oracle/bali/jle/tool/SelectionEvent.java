package oracle.bali.jle.tool;

import java.util.EventObject;

import oracle.bali.jle.LayoutItem;

/**
 * Event class used by SelectionListeners. Provides the event id,
 * the item concerned and the event that triggered it.
 */
public class SelectionEvent extends EventObject {
  /** Fired before an item is selected.
  */  
  public final static int ITEM_SELECTING    = 1;

  /** Fired after an item is selected.
  */  
  public final static int ITEM_SELECTED     = 2;

  /** Fired before an item is deselected.
  */  
  public final static int ITEM_DESELECTING  = 3;

  /** Fired after an item is deselected.
  */  
  public final static int ITEM_DESELECTED   = 4;

  /** Fired before an item is deleted.
  */  
  public final static int ITEM_DELETING     = 5;

  /** Fired after an item is deleted.
  */  
  public final static int ITEM_DELETED      = 6;

  /**
   * The id should be one of the ITEM_* constants; trigger may be null when selection is changed
   * from code rather than from input.
   */
  public SelectionEvent( Object source, int id, LayoutItem item,
                               EventObject trigger ) {
    super(source);
    _id    = id;
    _item  = item;
    _trigger  = trigger;
  }

 /**
  * For a given event type, returns information about which
  * event this is, one of the ITEM_* constants.
  *
  * @return int -  id of the event
  **/
  public int getId() {
    return _id;
  }


  /**
   * Returns the layoutItem the event concerns
   */
  public LayoutItem getItem(){
     return _item;
  }

  /**
   * Returns the triggerEvent
   */
  public EventObject getTriggerEvent(){
      return _trigger;
  }

  /**
   * An id outside the ITEM_* constants leaves which null, and the string then reads "null".
   */
  public String toString() {
    String which = null;
    switch (_id) {
    case ITEM_SELECTING:
      which = "ITEM_SELECTING";
      break;
    case ITEM_SELECTED:
      which = "ITEM_SELECTED";
      break;
    case ITEM_DESELECTING:
      which = "ITEM_DESELECTING";
      break;
    case ITEM_DESELECTED:
      which = "ITEM_DESELECTED";
      break;
    case ITEM_DELETING:
      which = "ITEM_DELETING";
      break;
    case ITEM_DELETED:
      which = "ITEM_DELETED";
      break;
    }
    return getClass().getName() +  ": " + which + ", " + _item;
  }

  private LayoutItem _item;
  private int _id;
  private EventObject _trigger;
}
