package oracle.bali.jle.event;

import java.util.EventListener;

/**
 * Describes listener methods for the mouse, key and focus JLEEvents of
 * a JLEEventSource.
 * @see JLEEventAdapter
 */
public interface JLEEventListener extends EventListener
{
  /**
   * Each method receives only the event kinds enabled on its source through
   * JLEEventSource.enableJLEEvents.
   */
  public void mouseClicked(JLEEvent event);
  public void mousePressed(JLEEvent event);
  public void mouseReleased(JLEEvent event);
  public void mouseEntered(JLEEvent event);
  public void mouseExited(JLEEvent event);
  public void mouseDragged(JLEEvent event);
  public void mouseMoved(JLEEvent event);
  public void keyTyped(JLEEvent event);
  public void keyPressed(JLEEvent event);
  public void keyReleased(JLEEvent event);
  public void focusGained(JLEEvent event);
  public void focusLost(JLEEvent event);
}
