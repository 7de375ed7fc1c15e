/*
 * A LinkToolEvent that a listener can veto: it carries the same link, source and destination data
 * and adds a cancel flag through the Cancelable interface.
 */
package oracle.bali.jle.tool;

import oracle.bali.jle.LayoutItem;
import oracle.bali.jle.event.Cancelable;
import oracle.bali.jle.geom.Point2D;
import oracle.bali.jle.item.LinkItem;

/**
 *  Event class used for events requiring validation
 */


class LinkToolValidateEvent extends LinkToolEvent implements Cancelable {
  public LinkToolValidateEvent(Object source, int id, LinkItem linkItem,
                               LayoutItem sourceItem, Point2D sourcePt,
                               LayoutItem destItem, Point2D destPt) {
    super(source, id, linkItem, sourceItem, sourcePt, destItem, destPt);
  }


  public void cancel() {
    _cancel = true;
  }

  public boolean isCancelled() {
    return _cancel;
  }

  public String toString() {
    return _cancel? super.toString() + " cancelled" : super.toString();
  }

  /**
   * Starts false, and only cancel() sets it; nothing here clears it, so a cancelled event stays
   * cancelled.
   */
  private boolean _cancel = false;

}
