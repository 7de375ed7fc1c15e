/*
 * Stand-in for the outside oracle.bali.ewt.graphics.ImageUtils, which cannot
 * be had here: only the members this library calls.
 */
package oracle.bali.ewt.graphics;

import java.awt.Component;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.awt.image.ImageObserver;

/**
 * Image helpers.
 */
public class ImageUtils
{
  /**
   * Loads the image, waiting until it is in or has failed.
   * @return true once all the pixels of image are there.
   */
  public static boolean isImageLoaded(Image image)
  {
    MediaTracker tracker = new MediaTracker(_OBSERVER);
    tracker.addImage(image, 0);
    try
    {
      tracker.waitForID(0);
    }
    catch (InterruptedException e)
    {
      Thread.currentThread().interrupt();
    }
    int status = Toolkit.getDefaultToolkit().checkImage(image, -1, -1, null);
    return (status & (ImageObserver.ALLBITS | ImageObserver.FRAMEBITS)) != 0;
  }

  // the component MediaTracker asks to prepare the images
  private static final Component _OBSERVER = new Component() { };

  private ImageUtils()
  {
  }
}
