/*
 * Stand-in for the outside oracle.bali.ewt.util.WindowUtils, which cannot be
 * had here: only the members this library calls.
 */
package oracle.bali.ewt.util;

import java.awt.Component;
import java.awt.Window;

import javax.swing.SwingUtilities;

/**
 * Window helpers.
 */
public class WindowUtils
{
  /**
   * @return the window that is or holds comp, or null.
   */
  public static Window getWindow(Component comp)
  {
    return (comp instanceof Window) ? (Window) comp : SwingUtilities.getWindowAncestor(comp);
  }

  private WindowUtils()
  {
  }
}
