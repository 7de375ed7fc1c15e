package oracle.bali.jle.tool;

import java.util.EventListener;

/**
 * Describes listener methods for a ClipboardTool.  Each operation may be
 * cancelled by calling cancel() on the event fired before it.
 */
public interface ClipboardToolListener extends EventListener
{
  /**
   * fired before items are copied.
   */
  public void itemsCopying(ClipboardToolEvent event);

  /**
   * fired after items are copied.
   */
  public void itemsCopied(ClipboardToolEvent event);

  /**
   * fired before items are cut.
   */
  public void itemsCutting(ClipboardToolEvent event);

  /**
   * fired after items are cut.
   */
  public void itemsCut(ClipboardToolEvent event);

  /**
   * fired before items are pasted.
   */
  public void itemsPasting(ClipboardToolEvent event);

  /**
   * fired after items are pasted.
   */
  public void itemsPasted(ClipboardToolEvent event);
}
