/*
 * Stand-in for the outside oracle.bali.ewt.graphics.ImageUtils, which cannot
 * be had here: only the members this library calls.
 */
package oracle.bali.ewt.graphics;

import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.ImageObserver;

/**
 * Image helpers.
 */
public class ImageUtils
{
  /**
   * @return true once all the pixels of image are there.
   */
  public static boolean isImageLoaded(Image image)
  {
    int status = Toolkit.getDefaultToolkit().checkImage(image, -1, -1, null);
    return (status & (ImageObserver.ALLBITS | ImageObserver.FRAMEBITS)) != 0;
  }

  private ImageUtils()
  {
  }
}
