package oracle.bali.jle.tool;

import oracle.bali.jle.LayoutItem;
import oracle.bali.jle.event.Cancelable;

/**
 * ClipboardToolValidateEvent propagates a copy, cut, or paste to
 * {@link ClipboardToolListener ClipboardToolListener}s.  In
 * addition to providing information about what type of event is
 * occurring, and on which {@link LayoutItem LayoutItem}, the event
 * allows {@link ClipboardToolListener ClipboardToolListener}s to 
 * cancel the copy, cut, or paste.
 */
class ClipboardToolValidateEvent extends ClipboardToolEvent
  implements Cancelable
{
  public ClipboardToolValidateEvent(Object     source,
                                    int        id,
                                    LayoutItem[] items)
  {
    super(source, id, items);
  }


  // interface Cancelable
  public void cancel()
  {
    // Cancellation cannot be undone. The tool checks it only after every listener has run, then
    // abandons the action.
    _cancel = true;
  }


  // interface Cancelable
  public boolean isCancelled()
  {
    return _cancel;
  }


  public String toString()
  {
    // The suffix makes a cancelled event distinguishable in its string form.
    return (_cancel ? super.toString() + " cancelled" : super.toString());
  }


  private boolean _cancel = false;
}
