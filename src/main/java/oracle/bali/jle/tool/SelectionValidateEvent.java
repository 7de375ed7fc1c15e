/*
 * The cancelable form of SelectionEvent that SelectionTool.fireSelectionEvent builds for
 * ITEM_SELECTING, ITEM_DESELECTING and ITEM_DELETING; once every listener has run, a cancelled
 * event makes that method return false, and the change does not go ahead.
 */
package oracle.bali.jle.tool;

import java.util.EventObject;

import oracle.bali.jle.LayoutItem;
import oracle.bali.jle.event.Cancelable;

/**
 *  Event class used for events requiring validation
 */


class SelectionValidateEvent extends SelectionEvent implements Cancelable {
  public SelectionValidateEvent(Object source, int id, LayoutItem item, EventObject selectionEvent) {
    super(source, id, item, selectionEvent);
  }

  public void cancel() {
    _cancel = true;
  }

  public boolean isCancelled() {
    return _cancel;
  }

  public String toString() {
    return _cancel ? super.toString() + " cancelled" : super.toString();
  }

  /**
   * Never reset, so one listener's cancel vetoes the change even though later listeners are still
   * called.
   */
  private boolean _cancel = false;

}
