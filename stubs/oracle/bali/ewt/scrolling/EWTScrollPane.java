/*
 * Stand-in for the outside oracle.bali.ewt.scrolling.EWTScrollPane, which
 * cannot be had here: only the members this library calls, handing on to
 * Swing.
 */
package oracle.bali.ewt.scrolling;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.LayoutManager;
import java.awt.Point;

import javax.swing.JScrollPane;
import javax.swing.JViewport;
import javax.swing.ViewportLayout;

/**
 * A scroll pane for ScrollableComponents.  Its viewports leave a
 * ScrollableComponent the size of the visible area and take the view
 * position as the negated canvas origin and the view size as the canvas
 * size, so that the scroll bars and the row and column headers follow the
 * canvas.
 */
public class EWTScrollPane extends JScrollPane
{
  /**
   * @param vsbPolicy a ScrollPaneConstants vertical scroll bar policy.
   * @param hsbPolicy a ScrollPaneConstants horizontal scroll bar policy.
   */
  public EWTScrollPane(ScrollableComponent view, int vsbPolicy, int hsbPolicy)
  {
    super(view, vsbPolicy, hsbPolicy);
  }

  protected JViewport createViewport()
  {
    return new CanvasViewport();
  }

  static class CanvasViewport extends JViewport
  {
    void canvasChanged()
    {
      fireStateChanged();
    }

    public Dimension getViewSize()
    {
      Component view = getView();
      return (view instanceof ScrollableComponent)
        ? ((ScrollableComponent) view).getCanvasSize() : super.getViewSize();
    }

    public Point getViewPosition()
    {
      Component view = getView();
      if (!(view instanceof ScrollableComponent))
        return super.getViewPosition();
      Point origin = ((ScrollableComponent) view).getCanvasOrigin();
      return new Point(-origin.x, -origin.y);
    }

    public void setViewPosition(Point p)
    {
      Component view = getView();
      if (view instanceof ScrollableComponent)
        ((ScrollableComponent) view).setCanvasOrigin(-p.x, -p.y);
      else
        super.setViewPosition(p);
    }

    protected LayoutManager createLayoutManager()
    {
      return new ViewportLayout()
      {
        public void layoutContainer(Container parent)
        {
          Component view = getView();
          if (view instanceof ScrollableComponent)
            view.setBounds(0, 0, getWidth(), getHeight());
          else
            super.layoutContainer(parent);
        }
      };
    }
  }
}
