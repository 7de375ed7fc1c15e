/*
 * Carries one clipboard step from ClipboardTool: an id naming the before or after phase of a copy,
 * cut or paste, and the LayoutItems involved.
 */
package oracle.bali.jle.tool;

import java.util.EventObject;

import oracle.bali.jle.LayoutItem;

/**
 * ClipboardToolEvent acts as a notification of a clipboard activity
 * taking place on a ClipboardTool.
 */
public class ClipboardToolEvent extends EventObject
{
  /**
   * Odd ids are the before phases, which ClipboardTool sends as cancelable events; each even id is
   * the matching after phase.
   */
  public static final int ITEMS_COPYING = 1;
  public static final int ITEMS_COPIED  = 2;
  public static final int ITEMS_CUTTING = 3;
  public static final int ITEMS_CUT     = 4;
  public static final int ITEMS_PASTING = 5;
  public static final int ITEMS_PASTED  = 6;

  public ClipboardToolEvent(Object     source,
                            int        id,
                            LayoutItem[] items)
  {
    super(source);

    _id    = id;
    // The array is copied so that later changes to the caller's array do not alter the event; a
    // null array throws.
    _items = new LayoutItem[items.length];

    System.arraycopy(items, 0, _items, 0, items.length);
  }

  public int getId()
  {
    return _id;
  }

  public LayoutItem[] getItems()
  {
    // Returns a fresh copy on each call, so callers cannot change the items stored in the event.
    LayoutItem[] copy = new LayoutItem[_items.length];

    System.arraycopy(_items, 0, copy, 0, _items.length);

    return copy;
  }

  public String toString()
  {
    String type =
      null;

    // An id outside 1 to 6 leaves type null.
    switch (_id)
    {
      case ITEMS_COPYING:
        type = "ITEMS_COPYING";
        break;

      case ITEMS_COPIED:
        type = "ITEM_COPIED";
        break;

      case ITEMS_CUTTING:
        type = "ITEMS_CUTTING";
        break;

      case ITEMS_CUT:
        type = "ITEM_CUT";
        break;

      case ITEMS_PASTING:
        type = "ITEMS_PASTING";
        break;

      case ITEMS_PASTED:
        type = "ITEM_PASTED";
        break;
    }

    return getClass().getName() + ": " + type + ", items=" + _items;
  }

  private LayoutItem[] _items;
  private int             _id;
}
