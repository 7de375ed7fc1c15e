/*
 * Stand-in for the outside oracle.bali.share.event.ListenerManager, which
 * cannot be had here: only the members this library calls.
 */
package oracle.bali.share.event;

import java.util.Enumeration;
import java.util.EventListener;
import java.util.Vector;

/**
 * Keeps a list of listeners.  getListeners enumerates a snapshot, so a
 * listener may add or remove listeners while an event is delivered.
 */
public class ListenerManager
{
  public void addListener(EventListener listener)
  {
    _listeners.addElement(listener);
  }

  public void removeListener(EventListener listener)
  {
    _listeners.removeElement(listener);
  }

  /**
   * @return the listeners added and not removed, in the order added; never null.
   */
  public Enumeration getListeners()
  {
    return ((Vector) _listeners.clone()).elements();
  }

  private final Vector _listeners = new Vector();
}
