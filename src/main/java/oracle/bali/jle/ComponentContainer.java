package oracle.bali.jle;

import java.awt.Container;

/**
 * Holds the Swing components of ComponentItems on a JLECanvas.  An
 * implementation is a Component with a public constructor taking the
 * JLECanvas, registered with CompContainerFactory.
 * @see oracle.bali.jle.item.CompContainerFactory
 */
public interface ComponentContainer
{
  /**
   * @return the container that the canvas adds as its child.
   */
  public Container getContainer();
}
