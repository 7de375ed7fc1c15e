package oracle.bali.jle.item;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.UIDefaults;

import oracle.bali.ewt.LookAndFeel;
import oracle.bali.ewt.painter.AbstractPainter;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.jle.JLECanvas;
import oracle.bali.jle.geom.Dimension2D;

/**
 * Paint a grid on a background. The grid is paint in the base device
 * resolution on the screen.
 */
public class GridPainter
  extends AbstractPainter
{
  /**
   * Create a new instance of this grid painter.
   *
   * @param xInterval interval of columns in engine units
   * @param yInterval interval of rows in engine units
   *
   * @throws IllegalArgumentException if xInterval or yInterval are <= 0
   */
  public GridPainter(double xInterval, double yInterval)
  {
    // Intervals must be positive; a zero interval would make the dot loop in paint never advance.
    if (xInterval <= 0 ||
        yInterval <= 0)
      throw new IllegalArgumentException();

    _xInterval = xInterval;
    _yInterval = yInterval;
  }

  // ---- AbstractPainter ABSTRACT METHODS ----------------------------------

  /**
   * A background grid pattern of row and columns is created in the
   * current clipping region, in device resolution.
   */
  public void paint(PaintContext context,
                    Graphics     g,
                    int          x,
                    int          y,
                    int          width,
                    int          height)
  {
    Color oldColor = g.getColor();

    Dimension2D zoom = (Dimension2D)
      context.getPaintData(JLECanvas.ZOOM_PROPERTY_KEY);

    Dimension2D eupp = (Dimension2D)
      context.getPaintData(JLECanvas.UNIT_PROPERTY_KEY);

    // The interval is converted to device pixels: 10 engine units at zoom 2 and 0.5 units per
    // pixel gives 40 pixels.
    double xInterval = (_xInterval * zoom.getWidth())  / eupp.getWidth();
    double yInterval = (_yInterval * zoom.getHeight()) / eupp.getHeight();

    UIDefaults defaults = context.getPaintUIDefaults();
    g.setColor(defaults.getColor(LookAndFeel.DARK_INTENSITY));

    Rectangle clip = g.getClipBounds();

    // The bottom and right edges are inclusive, hence the minus 1.
    int top    = clip.y;
    int bottom = clip.y + clip.height - 1;
    int left   = clip.x;
    int right  = clip.x + clip.width - 1;

    // compute index, interpolate location and draw every dot
    // in the range of coordinates given by the clip bounds

    int xCurr      = (int)Math.floor(left / xInterval);
    // Each position is rounded from index times interval instead of summed step by step, so
    // rounding error does not build up across the grid.
    int xPosition  = (int)Math.round(xCurr * xInterval);

    while (xPosition <= right)
    {
      int yCurr      = (int)Math.floor(top / yInterval);
      int yPosition  = (int)Math.round(yCurr * yInterval);

      while (yPosition <= bottom)
      {
        // A zero-length line draws a single pixel, one dot per grid crossing.
        g.drawLine(xPosition,yPosition,xPosition,yPosition);

        yCurr++;
        yPosition = (int)Math.round(yCurr * yInterval);
      }

      xCurr++;
      xPosition = (int)Math.round(xCurr * xInterval);
    }

    // The caller's color is restored so painters drawn later are not affected.
    g.setColor(oldColor);
  }

  /**
   * The minimum size of the background painter is 1x1.
   */
  public Dimension getMinimumSize(PaintContext context)
  {
    return new Dimension(1,1);
  }

  /**
   * The painter is transparent, letting any painters
   * underneath show through.
   */
  public boolean isTransparent(PaintContext context)
  {
    return true;
  }

  private double _xInterval;
  private double _yInterval;
}
