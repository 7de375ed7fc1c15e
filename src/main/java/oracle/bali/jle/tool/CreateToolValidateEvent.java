package oracle.bali.jle.tool;

import oracle.bali.jle.LayoutItem;
import oracle.bali.jle.event.Cancelable;
import oracle.bali.jle.geom.Rectangle2D;

/**
 * Indicates that the CreateTool is about to create a LayoutItem. 
 * This event is cancelable.
 * @see oracle.bali.jle.tool.CreateTool
 * @see oracle.bali.jle.tool.CreateToolListener
 */
class CreateToolValidateEvent extends CreateToolEvent implements Cancelable
{
  /**
   * Creates a new CreateToolValidateEvent.
   * @param source  the object where the event originated
   * @param id the type of create tool event (constant int)
   * @param item the LayoutItem to create
   * @param parent the parent item of the LayoutItem
   * @param bounds the initial item bounds
   */
  public CreateToolValidateEvent(
    Object source, 
    int id, 
    LayoutItem item, 
    LayoutItem parent, 
    Rectangle2D bounds    
  )
  {
    // CreateTool builds this subclass only for ITEM_CREATING, so cancel is available only before
    // an item exists.
    super(source, id, item, parent, bounds);
  }

  /**
   *  @inheritDoc
   */
  public void cancel()
  {
    // Cancelling cannot be undone; once set, the flag stays true for this event.
    _cancel = true;
  }

  /**
   *  @inheritDoc
   */
  public boolean isCancelled()
  {
    return _cancel;
  }

  public String toString()
  {
    return (_cancel) ? (super.toString() + " cancelled") : super.toString();
  }
  
  private boolean _cancel = false;

}
