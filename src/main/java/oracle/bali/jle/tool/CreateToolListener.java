package oracle.bali.jle.tool;

import java.util.EventListener;

/**
 * Describes listener methods for a CreateTool.
 */
public interface CreateToolListener extends EventListener
{
  /**
   * fired before the item is created.  The creation may
   * be cancelled by calling cancel() on the event.
   */
  public void itemCreating(CreateToolEvent event);

  /**
   * fired after the item is created.
   */
  public void itemCreated(CreateToolEvent event);
}
