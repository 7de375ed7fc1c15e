package oracle.bali.jle;

import java.awt.Graphics;

import oracle.bali.jle.event.JLEEventSource;

/******************************************************************************
 * The root class of a "core" functional object used in JLECanvas
 * manipulation.
 * <p>
 * Tools enable and disable mouse, focus, and key events to produce
 * events in the JLE domain.  If possible, consolidate all event processing
 * to the JLECanvas and JLEEvent level to maximize cross-implementation 
 * reusability and remove disparate high-level swing events.
 * <p>
 * Tools should respect focus.  Users are permitted to "move out" of a tool
 * to an auxilliary component (BeanBox, PropertySheet, etc...) without 
 * forcing a "drop" of the tool.  When focus returns to the original 
 * target component of the tool, the tool should automatically re-enable
 * itself.
 **/
public interface LayoutTool 
{
  /******************************************************************************
   * Optional Properties and Methods *
   ******************************************************************************/
  /**
   * Draws the tools current set of highlighting directly onto the Graphics
   * context.  Graphics context must be configured properly w.r.t. the current
   * transformation of underlying components using the CanvasUtilities class.
   **/
  abstract void drawHighlight(Graphics context);
  
  /** 
   * The tool should transfer state data to the content space. "dropping" it. 
   * If the tool is a cumulative LayoutTool requiring multiple gestures to 
   * edit the content, #drop will not necessarily disable the tool.
   * 
   * pair with pickup
   **/
  abstract void drop();

  /**
   * Instructs the tool to "grab" event state information from the current
   * canvas and the event object, therefore configuring it's own state 
   * to affect in the content space.  Would "display" handles, and store
   * state data into tool-specific member variables.  If #pickup is called and
   * the tool is not enabled, then the tool should be enabled.
   * <p>
   * Grab event data must be used with extreme caution.  The event may not always
   * agree with the current pointer state.
   *
   * pair with drop
   **/
  abstract void pickup(JLECanvas canvas, JLEEventSource s);

  /**
   * Answers the question: is the tool currently visible/processing.
   * #drop should disable the -tool- if the current state of the tool warrants
   * removal.
   **/
  abstract boolean isEnabled();

  /**
   * Instructs the tool to enable itself.  If set to false, the tool is no
   * longer waiting for events/pickups/drops in any condition.
   **/
  abstract void setEnabled(boolean b);
}
