/*
 * A layout tool that does nothing: pickup, drop, drawHighlight and setEnabled are empty, and
 * isEnabled returns true whatever setEnabled was given.
 */
package oracle.bali.jle.tool;

import java.awt.Graphics;

import oracle.bali.jle.JLECanvas;
import oracle.bali.jle.LayoutTool;
import oracle.bali.jle.event.JLEEventSource;

public class NullTool implements LayoutTool {
  private NullTool(){
  }

  /**
   * Creates the shared instance on the first call and returns that same object on every later
   * call.
   */
  public static LayoutTool getTool() {
     if (_instance == null) {
       _instance = new NullTool();
     }
     return _instance;
  }


  public void pickup( JLECanvas canvas, JLEEventSource eventSource ) {
  }

  public void drop() {
  }

  public void drawHighlight( Graphics graphics ) {
  }


  public void setEnabled(boolean enabled) {
  }

  public boolean isEnabled() {
    return true;
  }

  private static LayoutTool _instance;
}
