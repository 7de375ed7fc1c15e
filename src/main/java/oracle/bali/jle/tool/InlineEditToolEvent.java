package oracle.bali.jle.tool;

import java.util.EventObject;

import oracle.bali.jle.LayoutItem;

/**
 * Contains information describing a livecycle event on an InlineEditTool. This
 * event is reported to registered InlineEditToolListeners via the
 * <code>InlineEditToolListener</code>
 * <code>itemEditStarting</code>,
 * <code>itemEditCancelling</code>,
 * and
 * <code>itemEditCommitting</code> methods.
 *
 * @see InlineEditToolListener
 * @see InlineEditToolListener#itemEditStarting
 * @see InlineEditToolListener#itemEditCancelling
 * @see InlineEditToolListener#itemEditCommitting
 */
public class InlineEditToolEvent 
  extends EventObject
{
  /**
   * Indicates that the source of this event is starting an
   * in-place edit cycle on a LayoutItem.
   */
  public static final int ITEM_EDIT_STARTING   = 0x1; // item starting to edit

  /**
   * Indicates that the source of this event is cancelling
   * an in-place edit cycle on a LayoutItem.
   */
  public static final int ITEM_EDIT_CANCELLING = 0x2; // cancelling edit on item

  /**
   * Indicates that the source of this event is committing
   * an in-place edit cycle on a LayoutItem.
   */
  public static final int ITEM_EDIT_COMMITTING = 0x3; // commiting edit on item


  /**
   * The id is stored as given and not checked against the three ITEM_EDIT constants; item and
   * value may be null.
   */
  public InlineEditToolEvent(Object source, 
                             int id, 
                             LayoutItem item, 
                             Object value)
  {
    super(source);

    _id      = id;
    _item    = item;
    _value   = value;
  }


  public int getId()
  {
    return _id;
  }

  public LayoutItem getItem()
  {
    return _item;
  }

  public Object getValue()
  {
    return _value;
  }


  // inherited javadoc below
  public String toString()
  {
    String type = null;

    // An id outside the three constants leaves type null, so the string shows "null" rather than
    // failing.
    switch (_id)
    {
      case ITEM_EDIT_STARTING:
        type = "ITEM_EDIT_STARTING";
        break;
      case ITEM_EDIT_CANCELLING:
        type = "ITEM_EDIT_CANCELLING";
        break;
      case ITEM_EDIT_COMMITTING:
        type = "ITEM_EDIT_COMMITTING";
        break;
    }

    return  getClass().getName()
            + ": " + type + ", item=" + _item + ", valuet=" + _value;
  }


  private int       _id;
  private LayoutItem _item;
  private Object     _value;
}
