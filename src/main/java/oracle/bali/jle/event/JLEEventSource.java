package oracle.bali.jle.event;

/**
 * A source of JLEEvents: the canvas, an item or a compound tool.
 * Listeners receive only the event kinds that have been enabled.
 * @see JLEEventListener
 */
public interface JLEEventSource
{
  /**
   * Enables the events given by the AWTEvent masks in eventsToEnable,
   * in addition to those already enabled.
   */
  public void enableJLEEvents(long eventsToEnable);

  /**
   * Adds a listener for the JLEEvents of this source.
   */
  public void addJLEEventListener(JLEEventListener l);

  /**
   * Removes a listener for the JLEEvents of this source.
   */
  public void removeJLEEventListener(JLEEventListener l);
}
