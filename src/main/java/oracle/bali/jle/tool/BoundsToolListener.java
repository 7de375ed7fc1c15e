package oracle.bali.jle.tool;

import java.util.EventListener;

/**
 * Listener interface for BoundsTool.  May be used for custom reconstraining of resizable
 * and moveable LayoutItem's.
 *
 * @see BoundsToolEvent
 * @see BoundsTool
 */
public interface BoundsToolListener extends EventListener
{
  /**
   * Invoked when the BoundsTool moves an item, but the canvas not yet updated with new location.
   * @param evt the event which identifies the item being moved.
   */
  public void itemMoving(BoundsToolEvent evt);
  
  /**
   * Invoked when the BoundsTool has moved an item and the viewable canvas is updated.
   * @param evt the event which identifies the item being moved.
   */
  public void itemMoved(BoundsToolEvent evt);

  /**
   * Invoked when the BoundsTool resizes an item, but the canvas not yet updated with new location
   * or size.
   * @param evt the event which identifies the item being resized.
   */
  public void itemResizing(BoundsToolEvent evt);
  
  /**
   * Invoked when the BoundsTool has resized an item and the viewable canvas is updated.
   * @param evt the event which identifies the item being resized.
   */
  public void itemResized(BoundsToolEvent evt);
  
  /**
   * Invoked when an item is about to be moved by the BoundsTool.
   * @param evt the event which identifies the item being moved.
   */
  public void itemMovePositioning(BoundsToolEvent evt);
  
  /**
   * Invoked when an item is about to be resized by the BoundsTool.
   * @param evt the event which identifies the item being resized.
   */
  public void itemResizePositioning(BoundsToolEvent evt);
}
