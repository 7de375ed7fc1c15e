package oracle.bali.jle.item;

import java.util.EventListener;

/**
 * Describes listener methods for a LinkPort.
 */
public interface LinkPortListener extends EventListener
{
  /**
   * fired after the port has moved.
   */
  public void portMoved(LinkPortEvent e);

  /**
   * fired when the port dies.
   */
  public void portDead(LinkPortEvent e);
}
