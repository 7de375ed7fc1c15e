package oracle.bali.jle.tool;

import java.util.EventListener;

/**
 * Listener for the user invoked events such as secondary mouse clicking on the
 * current selection or doing an action, such as a double-click, on the current
 * selection.
 * 
 * @see SelectionTool
 * @see ActivationEvent
 */
public interface ActivationListener extends EventListener
{
  /**
   * Invoked when this event occurs. The SELECTION_ACTIVATED event is generated when the
   * user does an activation gesture on the current selection, such as
   * double-clicking on it.
   * 
   * @param event the activation event.
   */
  public void selectionActivated(ActivationEvent event);
  
  /**
   * Invoked when this event occurs. The SECONDARY_MOUSE_CLICKED event is generated when the
   * user secondary mouse clicks on the current selection, or if the secondary
   * mouse is pressed on an empty area of the canvas, then this event can be
   * generated on any secondary mouse click.
   * 
   * @param event the activation event.
   */
  public void secondaryMouseClicked(ActivationEvent event);
}
