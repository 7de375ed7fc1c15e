package oracle.bali.jle.tool;

import java.util.EventListener;

/**
 * Describes listener methods for a LinkTool
 */
public interface LinkToolListener extends EventListener {
  /**
   * fired before the link is created.  The creation may
   * be cancelled by calling cancel() on the event.
   */
  public void linkCreating(LinkToolEvent event);

  /**
   * fired after the link is created.
   */
  public void linkCreated(LinkToolEvent event);

  /**
   * fired when the link is being moved.  The movement may
   * be cancelled by calling cancel() on the the event.
   */
  public void linkPositioning(LinkToolEvent event);
}
