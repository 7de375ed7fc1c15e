package oracle.bali.jle.tool;

import java.util.EventListener;

/**
 * Describes listener methods for a Selection tool. These are called
 * whenever items are selected, deselected or deleted.
 */
public interface SelectionListener extends EventListener {
  /**
   * fired before the item becomes selected.  Selection may be
   * pre-empted by calling cancel() on the the event.
   * The item passed in the event is the item about to be selected.
   */
  public void itemSelecting(SelectionEvent event);

  /**
   * fired after an item has been selected.
   */
  public void itemSelected(SelectionEvent event);

  /**
   * fired before the item becomes deselected.  Deselection may be
   * pre-empted by calling cancel() on the the event.
   * The item passed in the event is the item about to be deselected.
   */
  public void itemDeselecting(SelectionEvent event);

  /**
   * fired after an item has been deselected.
   */
  public void itemDeselected(SelectionEvent event);

  /**
   * fired before an item becomes deleted.  Deletion may be
   * pre-empted by calling cancel() on the the event.
   * The item passed in the event is the item about to be deleted.
   */
  public void itemDeleting(SelectionEvent event);

  /**
   * fired after an item has been deleted.
   */
  public void itemDeleted(SelectionEvent event);
}
