package oracle.bali.jle.tool;

import java.util.EventListener;

/**
 * A listener interface for receiving events from the InlineEditTool tool.
 *
 * @see EventListener
 * @see InlineEditToolEvent
 * @see InlineEditTool
 */
public interface InlineEditToolListener
  extends EventListener
{
  /**
   * Invoked when the tool is preparing to start editing a LayoutItem. 
   * @param event a InlineEditToolEvent object describing this event
   */
  void itemEditStarting(InlineEditToolEvent event);
  
  /**
   * Invoked when the tool is preparing to cancel editing a LayoutItem. 
   * @param event a InlineEditToolEvent object describing this event
   */
  void itemEditCancelling(InlineEditToolEvent event);

  /**
   * Invoked when the tool is preparing to commit editing a LayoutItem. 
   * @param event a InlineEditToolEvent object describing this event
   */
  void itemEditCommitting(InlineEditToolEvent event);


}
