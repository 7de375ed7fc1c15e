/*
 * Stand-in for the outside oracle.bali.ewt.graphics.TransparencyFilter,
 * which cannot be had here: only the members this library calls.
 */
package oracle.bali.ewt.graphics;

import java.awt.Color;
import java.awt.image.RGBImageFilter;

/**
 * An image filter that makes the pixels of one colour transparent.
 */
public class TransparencyFilter extends RGBImageFilter
{
  public TransparencyFilter(Color transparent)
  {
    _rgb = transparent.getRGB() & 0xffffff;
    canFilterIndexColorModel = true;
  }

  public int filterRGB(int x, int y, int rgb)
  {
    return ((rgb & 0xffffff) == _rgb) ? 0 : rgb;
  }

  private final int _rgb;
}
