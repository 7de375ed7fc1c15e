/*
 * Stand-in for the outside oracle.bali.ewt.scrolling.ScrollableComponent,
 * which cannot be had here: only the members this library calls, handing on
 * to Swing.
 */
package oracle.bali.ewt.scrolling;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;

import javax.swing.JComponent;
import javax.swing.JViewport;
import javax.swing.UIDefaults;
import javax.swing.UIManager;

import oracle.bali.ewt.painter.PaintContext;

/**
 * A component that keeps the size of its visible area and scrolls a larger
 * canvas inside it.  The canvas is painted shifted by the canvas origin, a
 * point at or below (0, 0); "outer" coordinates are the component's own,
 * canvas coordinates are those of the canvas.  In an EWTScrollPane the scroll
 * bars show the canvas size and move the origin.
 */
public abstract class ScrollableComponent extends JComponent
{
  /**
   * Sets the size of the canvas in pixels; a size that is not positive
   * goes back to the size layoutCanvas gives.
   */
  public void setCanvasSize(int width, int height)
  {
    _canvasSize = (width > 0 && height > 0) ? new Dimension(width, height) : null;
    invalidateCanvas();
  }

  public Dimension getCanvasSize()
  {
    return (_canvasSize != null) ? new Dimension(_canvasSize) : layoutCanvas();
  }

  /**
   * Moves the canvas so that its (0, 0) lies at (x, y) in the inner area.
   */
  public void setCanvasOrigin(int x, int y)
  {
    if (x == _origin.x && y == _origin.y)
      return;
    _origin = new Point(x, y);
    repaintInterior();
    _canvasChanged();
  }

  public Point getCanvasOrigin()
  {
    return new Point(_origin);
  }

  /**
   * @return the canvas origin and size.
   */
  public Rectangle getCanvasBounds()
  {
    Dimension size = getCanvasSize();
    return new Rectangle(_origin.x, _origin.y, size.width, size.height);
  }

  /**
   * @return the size inside the insets.
   */
  public Dimension getInnerSize()
  {
    Rectangle inner = getInnerBounds();
    return new Dimension(inner.width, inner.height);
  }

  /**
   * @return the area inside the insets, in outer coordinates.
   */
  public Rectangle getInnerBounds()
  {
    Insets insets = getInsets();
    return new Rectangle(insets.left, insets.top,
                         Math.max(0, getWidth() - insets.left - insets.right),
                         Math.max(0, getHeight() - insets.top - insets.bottom));
  }

  public Point convertOuterToCanvas(int x, int y)
  {
    Insets insets = getInsets();
    return new Point(x - insets.left - _origin.x, y - insets.top - _origin.y);
  }

  /**
   * Repaints a rectangle given in canvas coordinates.
   */
  public void repaintCanvas(int x, int y, int width, int height)
  {
    Insets insets = getInsets();
    _repaint(new Rectangle(x + insets.left + _origin.x, y + insets.top + _origin.y,
                           width, height));
  }

  /**
   * Paints a rectangle given in canvas coordinates at once.
   */
  public void paintImmediateCanvas(int x, int y, int width, int height)
  {
    Insets insets = getInsets();
    paintImmediately(x + insets.left + _origin.x, y + insets.top + _origin.y, width, height);
  }

  public void repaintInterior()
  {
    _repaint(getInnerBounds());
  }

  public void paintImmediateInterior()
  {
    paintImmediately(getInnerBounds());
  }

  /**
   * Holds back repaints until the matching unfreezeRepaints; calls nest.
   */
  public void freezeRepaints()
  {
    _frozen++;
  }

  /**
   * Ends a freezeRepaints; the last one repaints what was asked for meanwhile.
   */
  public void unfreezeRepaints()
  {
    if (_frozen > 0 && --_frozen == 0 && _pending != null)
    {
      repaint(_pending);
      _pending = null;
    }
  }

  /**
   * Lays out the canvas and its scroll pane again after a change of size.
   */
  public void invalidateCanvas()
  {
    revalidate();
    repaintInterior();
    _canvasChanged();
  }

  /**
   * @return the viewport holding this component, or null.
   */
  public JViewport getViewport()
  {
    Container parent = getParent();
    return (parent instanceof JViewport) ? (JViewport) parent : null;
  }

  /**
   * @return a context whose paint data is that of getPaintData.
   */
  public PaintContext getPaintContext()
  {
    return new PaintContext()
    {
      public Object getPaintData(Object key)
      {
        return ScrollableComponent.this.getPaintData(key);
      }

      public UIDefaults getPaintUIDefaults()
      {
        return UIManager.getDefaults();
      }
    };
  }

  /**
   * Paints the canvas; the graphics has the canvas origin applied.
   */
  public abstract void paintCanvasInterior(Graphics g);

  /**
   * The preferred size shows the whole canvas.
   */
  public Dimension getPreferredSize()
  {
    if (isPreferredSizeSet())
      return super.getPreferredSize();
    Dimension size = getCanvasSize();
    Insets insets = getInsets();
    return new Dimension(size.width + insets.left + insets.right,
                         size.height + insets.top + insets.bottom);
  }

  /**
   * @return the data painters ask for under key; none by default.
   */
  protected Object getPaintData(Object key)
  {
    return null;
  }

  /**
   * @return the canvas size until one is set; the inner size by default.
   */
  protected Dimension layoutCanvas()
  {
    return getInnerSize();
  }

  protected void paintComponent(Graphics g)
  {
    if (isOpaque())
    {
      g.setColor(getBackground());
      g.fillRect(0, 0, getWidth(), getHeight());
    }
    Rectangle inner = getInnerBounds();
    Graphics canvas = g.create();
    canvas.clipRect(inner.x, inner.y, inner.width, inner.height);
    canvas.translate(inner.x + _origin.x, inner.y + _origin.y);
    try
    {
      paintCanvasInterior(canvas);
    }
    finally
    {
      canvas.dispose();
    }
  }

  private void _repaint(Rectangle r)
  {
    if (_frozen == 0)
      repaint(r);
    else
      _pending = (_pending == null) ? r : _pending.union(r);
  }

  // tells an EWTScrollPane's viewport that the canvas size or origin changed
  private void _canvasChanged()
  {
    JViewport viewport = getViewport();
    if (viewport instanceof EWTScrollPane.CanvasViewport)
      ((EWTScrollPane.CanvasViewport) viewport).canvasChanged();
  }

  private Dimension _canvasSize;
  private Point _origin = new Point(0, 0);
  private int _frozen;
  private Rectangle _pending;
}
