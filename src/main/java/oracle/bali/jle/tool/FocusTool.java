package oracle.bali.jle.tool;

import java.awt.AWTEvent;
import java.awt.event.KeyEvent;

import oracle.bali.jle.event.JLEEvent;

/**
 * This tool is used to handle key events that effect the focus of
 * the system. This tool wraps business logic that specifies
 * whether or not the canvas should watch for the TAB key to change focus
 * or just consume the TAB key.
 */
public final class FocusTool extends BaseTool {

  /**
   * Singular constructor, only tools of this same type which have
   * different settings may be constructed.
   */
  private FocusTool(boolean propagate) {
    _propagate = propagate;
  }
  
  /**
   * Returns the singular focus tool which will propogate a TAB key to
   * set the focus to the next item within this canvas.
   * @see #getConsumingFocusTool
   * @see oracle.bali.jle.JLECanvas#addTool
   * @see oracle.bali.jle.JLECanvas#removeTool
   */
  public static FocusTool getPropogatingFocusTool() {
    if (_propogating == null) {
      _propogating = new FocusTool(true);
    }
    return _propogating;
  }
  
  /**
   * Returns the singular focus tool which will consume all TAB keys; it
   * will never use the TAB key to change the item which is focused within
   * the canvas.
   * @see #getPropogatingFocusTool
   * @see oracle.bali.jle.JLECanvas#addTool
   * @see oracle.bali.jle.JLECanvas#removeTool
   */
  public static FocusTool getConsumingFocusTool() {
    if (_consuming == null) {
      _consuming = new FocusTool(false);
    }
    return _consuming;
  }
  
  /**
   * Returns a singular value to cause this tool to be a Key Handler
   * processor.
   */
  public long getDefaultEnabledEvents() {
    return AWTEvent.KEY_EVENT_MASK;
  }
  
  /**
   * If the key was the TAB key then the event is consumed; when propagating
   * and no modifier other than shift is down, the canvas's focus moves to
   * the next item, or to the previous one with shift.
   */
  protected void processKeyPressed(JLEEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_TAB) {
      // With every modifier except shift masked off, the result must be zero; for example Ctrl+Tab
      // still consumes the key but does not move focus.
      if (_propagate && ((e.getModifiers() & ~KeyEvent.SHIFT_MASK) <= 0)) {
        if (e.isShiftDown()) {
          getCanvas().setFocusPrevious();
        } else {
          getCanvas().setFocusNext();
        }
      }
      // TAB is consumed in both modes, so the consuming tool swallows it and focus never moves.
      e.consume();
    }
  }
  
  /**
   * Returns true if this tool will propagate the focus based upon
   * having received a TAB key event.
   */
  public boolean isFocusPropagated() {
    return _propagate;
  }
  
  //------------------------------------------------------------------------
  //------------------------------------------------------------------------
  // private instance fields
  //------------------------------------------------------------------------
  //------------------------------------------------------------------------
  
  /**
   * True if the canvas will cycle focus based upon the TAB key.
   */
  private boolean _propagate;
  
  /**
   * Cached singular focus tool to propogate focus.
   */
  private static FocusTool _propogating;
  
  /**
   * Cached singular focus tool to consume focus.
   */
  private static FocusTool _consuming;
}
