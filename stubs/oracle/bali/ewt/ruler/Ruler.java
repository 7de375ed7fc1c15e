/*
 * Stand-in for the outside oracle.bali.ewt.ruler.Ruler, which cannot be had
 * here: only the members this library calls.
 */
package oracle.bali.ewt.ruler;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;

import javax.swing.UIManager;

import oracle.bali.ewt.scrolling.ScrollableComponent;

/**
 * A ruler along one axis: tick marks every 10 canvas pixels, labelled every
 * 100, following the canvas origin, and a marker line.
 */
public class Ruler extends ScrollableComponent
{
  /**
   * @param orientation 0 for a horizontal ruler, 1 for a vertical one.
   */
  public Ruler(int orientation)
  {
    _vertical = (orientation == 1);
    setOpaque(true);
    setBackground(UIManager.getColor("control"));
    setForeground(UIManager.getColor("controlText"));
  }

  /**
   * Sets the marker at position along the ruler, in the ruler's own
   * coordinates; -1 hides it.
   */
  public void setMarkerPosition(int position)
  {
    _repaintMarker();
    _marker = position;
    _repaintMarker();
  }

  public Dimension getPreferredSize()
  {
    return new Dimension(_THICKNESS, _THICKNESS);
  }

  public void paintCanvasInterior(Graphics g)
  {
    Rectangle clip = g.getClipBounds();
    int from = _vertical ? clip.y : clip.x;
    int to = from + (_vertical ? clip.height : clip.width);
    g.setColor(getForeground());
    for (int i = (from / 10 - 1) * 10; i <= to; i += 10)
    {
      int length = (i % 100 == 0) ? _THICKNESS : (i % 50 == 0) ? _THICKNESS / 2 : _THICKNESS / 4;
      _line(g, i, _THICKNESS - length, _THICKNESS);
      if (i % 100 == 0)
      {
        if (_vertical)
          g.drawString(Integer.toString(i), 2, i + 12);
        else
          g.drawString(Integer.toString(i), i + 2, 10);
      }
    }
    if (_marker >= 0)
    {
      Point origin = getCanvasOrigin();
      g.setColor(Color.red);
      _line(g, _marker - (_vertical ? origin.y : origin.x), 0, _THICKNESS);
    }
  }

  private void _line(Graphics g, int along, int from, int to)
  {
    if (_vertical)
      g.drawLine(from, along, to, along);
    else
      g.drawLine(along, from, along, to);
  }

  private void _repaintMarker()
  {
    if (_marker >= 0)
    {
      if (_vertical)
        repaint(0, _marker, getWidth(), 1);
      else
        repaint(_marker, 0, 1, getHeight());
    }
  }

  private static final int _THICKNESS = 24;

  private final boolean _vertical;
  private int _marker = -1;
}
