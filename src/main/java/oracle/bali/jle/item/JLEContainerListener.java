package oracle.bali.jle.item;

import java.util.EventListener;

/**
 * Describes listener methods for a BaseContainer, called when children
 * are added or removed.
 */
public interface JLEContainerListener extends EventListener
{
  /**
   * fired after an item has been added.
   */
  public void itemAdded(JLEContainerEvent event);

  /**
   * fired after an item has been removed.
   */
  public void itemRemoved(JLEContainerEvent event);
}
