package oracle.bali.jle.event;

/**
 * An Adapter class for processing JLEEvents.
 * This class provides empty implementations for all {@link JLEEventListener} methods.
 * This makes it easier to write the code for a {@link JLEEventListener} since
 * one need only override methods that are relevant.
 * @see JLEEventListener
 */
public class JLEEventAdapter implements JLEEventListener
{
/** This mouseClicked method does nothing, intended to be overridden. */
  public void mouseClicked(JLEEvent event){}
/** This mousePressed method does nothing, intended to be overridden. */
  public void mousePressed(JLEEvent event){}
/** This mouseReleased method does nothing, intended to be overridden. */
  public void mouseReleased(JLEEvent event){}
/** This mouseEntered method does nothing, intended to be overridden. */
  public void mouseEntered(JLEEvent event){}
/** This mouseExited method does nothing, intended to be overridden. */
  public void mouseExited(JLEEvent event){}
/** This mouseDragged method does nothing, intended to be overridden. */
  public void mouseDragged(JLEEvent event){}
/** This mouseMoved method does nothing, intended to be overridden. */
  public void mouseMoved(JLEEvent event){}
/** This keyTyped method does nothing, intended to be overridden. */
  public void keyTyped(JLEEvent event){}
/** This keyPressed method does nothing, intended to be overridden. */
  public void keyPressed(JLEEvent event){}
/** This keyReleased method does nothing, intended to be overridden. */
  public void keyReleased(JLEEvent event){}
  /** This focusGained method does nothing, intended to be overridden. */
  public void focusGained(JLEEvent event){}
  /** This focusLost method does nothing, intended to be overridden. */
  public void focusLost(JLEEvent event){}
}
