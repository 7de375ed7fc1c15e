package oracle.bali.jle.tool;

import oracle.bali.jle.LayoutItem;
import oracle.bali.jle.event.Cancelable;

/**
 * Class used to define an event that is used to validate a change in the 
 * bounds of a LayoutItem.  The event is cancelled by calling cancel().  See
 * BoundsToolEvent for the types of events.
 * 
 * @see BoundsToolEvent
 * @see BoundsTool
 */
class BoundsToolValidateEvent extends BoundsToolEvent implements Cancelable
{
  /**
   * Creates a new event to validate a new item's bounds.
   * 
   * @param source the object posting the event.
   * @param id identifies the type of event.
   * @param item the item that changed.
   */
  public BoundsToolValidateEvent(Object source, int id, LayoutItem item)
  {
    // Validation events always have NaN deltas, since this constructor supplies none.
    super(source, id, item);
  }
  
  /**
   * Cancels the event which in turn will cancel the BoundsTool operation on the
   * LayoutItem.
   */
  public void cancel()
  {
    // Cancelling cannot be undone; once set, the flag stays true for this event.
    _cancel = true;
  }
  
  /**
   * @return whether or not to stop the BoundsTool operation on the item.
   */
  public boolean isCancelled()
  {
    return _cancel;
  }
  
  /**
   * Returns a string representation of this event.
   */
  public String toString()
  {
    // The suffix makes a cancelled proposal easy to tell apart in logs.
    return _cancel ? super.toString()+" cancelled" : super.toString();
  }
  
  private boolean _cancel = false;
}
