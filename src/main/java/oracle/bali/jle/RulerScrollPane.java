package oracle.bali.jle;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

import javax.swing.SwingConstants;

import oracle.bali.ewt.ruler.Ruler;
import oracle.bali.ewt.scrolling.EWTScrollPane;
import oracle.bali.ewt.scrolling.ScrollableComponent;

/**
 * A scroll pane with vertical and horizontal rulers. The rulers will
 * track mouse movements across the ruler or the scroll pane.
 */
public class RulerScrollPane extends EWTScrollPane 
{
  public RulerScrollPane(ScrollableComponent content)
  {
    this(content, VERTICAL_SCROLLBAR_AS_NEEDED, HORIZONTAL_SCROLLBAR_AS_NEEDED);
  }
  
  public RulerScrollPane(ScrollableComponent content, 
                         int vDisplayPolicy, 
                         int hDisplayPolicy)
  {
    super(content, vDisplayPolicy, hDisplayPolicy);

    // The vertical ruler is the row header on the left edge and the horizontal one the column
    // header on top.
    _vRuler = new Ruler(SwingConstants.VERTICAL);
    _hRuler = new Ruler(SwingConstants.HORIZONTAL);
    
    setRowHeaderView(_vRuler);
    setColumnHeaderView(_hRuler);

    setBackground(_vRuler.getBackground());

    // add mouse motion listeners to handle the marker in the rulers

    _hTracker = new HTracker(); 
    _hRuler.addMouseMotionListener(_hTracker);

    _vTracker = new VTracker(); 
    _vRuler.addMouseMotionListener(_vTracker);

    _tracker = new Tracker();
    // Only the view present now is tracked; a view set into the viewport later gets no tracker.
    getViewport().getView().addMouseMotionListener(_tracker);

    _hScrollTrack = new HScrollbarTracker();
    getHorizontalScrollBar().addMouseMotionListener(_hScrollTrack);

    _vScrollTrack = new VScrollbarTracker();
    getVerticalScrollBar().addMouseMotionListener(_vScrollTrack);
  }

  /**
   * @return the horizontal ruler.
   */
  public Ruler getHorizontalRuler()
  {
    return _hRuler;
  }

  /**
   * @return the vertical ruler;
   */
  public Ruler getVerticalRuler()
  {
    return _vRuler;
  }
  
  /**
   * Sets the mark visibility.
   */
  public void setMarkerVisible(boolean visible)
  {
    // Returning early keeps each listener added at most once, since adding again would register it
    // twice.
    if (visible == _markerVisible)
      return;
    
    if (!visible)
    {
      // turn the marker off now
      _vRuler.setMarkerPosition(-1);
      // A marker position of -1 is how the marker is hidden when tracking stops.
      _hRuler.setMarkerPosition(-1);

      // and remove the trackers so they do no work
      
      _hRuler.removeMouseMotionListener(_hTracker);
      _vRuler.removeMouseMotionListener(_vTracker);
      getViewport().getView().removeMouseMotionListener(_tracker);
      getHorizontalScrollBar().removeMouseMotionListener(_hScrollTrack);
      getVerticalScrollBar().removeMouseMotionListener(_vScrollTrack);
    }
    else
    {
      // note that the scrollbar trackers are left off here
      
      _hRuler.addMouseMotionListener(_hTracker);
      _vRuler.addMouseMotionListener(_vTracker);
      getViewport().getView().addMouseMotionListener(_tracker);
      // The scrollbar trackers are removed again on this path, so after the marker is hidden and
      // shown they stay off until a ruler visibility toggle adds them back.
      getHorizontalScrollBar().removeMouseMotionListener(_hScrollTrack);
      getVerticalScrollBar().removeMouseMotionListener(_vScrollTrack);
    }

    _markerVisible = visible;
  }

  /**
   * @return true if the ruler marker is visible.
   */
  public boolean isMarkerVisible()
  {
    return _markerVisible;
  }

  /**
   * @return true if the horizontal ruler is currently visible.
   */
  public boolean isHorizontalRulerVisible()
  {
    return getColumnHeader().getView() != null;
  }

  /**
   * Set whether the horizontal ruler of the scroll pane should be
   * visible or not.
   */
  public void setHorizontalRulerVisible(boolean visible)
  {
    // The ruler counts as visible only while it is the column header view; listeners are added or
    // removed only on a real change so each is registered at most once.
    if (visible != isHorizontalRulerVisible())
    {
      if (visible)
      {
        setColumnHeaderView(_hRuler);
        _hRuler.addMouseMotionListener(_hTracker);
        getHorizontalScrollBar().addMouseMotionListener(_hScrollTrack);
      }
      else
      {
        _hRuler.removeMouseMotionListener(_hTracker);
        getHorizontalScrollBar().removeMouseMotionListener(_hScrollTrack);
        // Listeners are detached before the header is cleared, in reverse of the show path.
        setColumnHeaderView(null);
      }
      invalidate();
    }
  }

  /**
   * @return true if the vertical ruler is currently visible.
   */
  public boolean isVerticalRulerVisible()
  {
    return getRowHeader().getView() != null;
  }

  /**
   * Set whether the vertical ruler of the scroll pane should be
   * visible or not.
   */
  public void setVerticalRulerVisible(boolean visible)
  {
    if (visible != isVerticalRulerVisible())
    {
      if (visible)
      {
        setRowHeaderView(_vRuler);
        _vRuler.addMouseMotionListener(_vTracker);
        getVerticalScrollBar().addMouseMotionListener(_vScrollTrack);
      }
      else
      {
        _vRuler.removeMouseMotionListener(_vTracker);
        getVerticalScrollBar().removeMouseMotionListener(_vScrollTrack);
        setRowHeaderView(null);
      }
      invalidate();
    }
  }

  /**
   * Private class for handling tracking in the WHOLE pane.
   */
  private class Tracker extends MouseMotionAdapter 
  {
    public void mouseMoved(MouseEvent e)
    {
      // Repaints are frozen while the marker moves and only the interior is painted at once, so
      // each mouse move draws a single immediate update per ruler.
      _hRuler.freezeRepaints();
      _vRuler.freezeRepaints();
      
      // View coordinates are used directly, since the view and the rulers share the scrolled
      // content origin.
      _hRuler.setMarkerPosition(e.getX());
      _vRuler.setMarkerPosition(e.getY());

      _hRuler.paintImmediateInterior();
      _vRuler.paintImmediateInterior();
      
      _hRuler.unfreezeRepaints();
      _vRuler.unfreezeRepaints();
    }
    
    /**
     * Dragging moves the marker the same way as a plain move.
     */
    public void mouseDragged(MouseEvent e)
    {
      mouseMoved(e);
    }
  }

  /**
   * Inner class to notice mouse movements in the horizontal scrollbar
   * (will move the ruler mark accordingly).
   */
  private class HScrollbarTracker extends MouseMotionAdapter 
  {
    public void mouseMoved(MouseEvent e)
    {
      _hRuler.freezeRepaints();
      // The scrollbar starts where the ruler does, so its coordinates are handed on unchanged, as
      // the other trackers do, and the marker sits above the mouse.
      _hRuler.setMarkerPosition(e.getX());
      _hRuler.paintImmediateInterior();
      _hRuler.unfreezeRepaints();
    }
  }

  /**
   * Inner class to notice mouse movements in the vertical scrollbar
   * (will move the ruler mark accordingly).
   */
  private class VScrollbarTracker extends MouseMotionAdapter 
  {
    public void mouseMoved(MouseEvent e)
    {
      _vRuler.freezeRepaints();
      _vRuler.setMarkerPosition(e.getY());
      _vRuler.paintImmediateInterior();
      _vRuler.unfreezeRepaints();
    }
  }
    
  /**
   * Private class for handling tracking in the vertical ruler.
   */
  private class VTracker extends MouseMotionAdapter
  {
    public void mouseMoved(MouseEvent e)
    {
      _vRuler.freezeRepaints();
      _vRuler.setMarkerPosition(e.getY());
      _vRuler.paintImmediateInterior();
      _vRuler.unfreezeRepaints();
    }
    
    public void mouseDragged(MouseEvent e)
    {
      mouseMoved(e);
    }
  }
  
  /**
   * Private class for handling tracking in the horizontal ruler.
   */
  private class HTracker extends MouseMotionAdapter 
  {
    public void mouseMoved(MouseEvent e)
    {
      _hRuler.freezeRepaints();
      _hRuler.setMarkerPosition(e.getX());
      _hRuler.paintImmediateInterior();
      _hRuler.unfreezeRepaints();
    }
    
    public void mouseDragged(MouseEvent e)
    {
      mouseMoved(e);
    }
  }

  private boolean _markerVisible = true;
  Ruler _vRuler;
  Ruler _hRuler;
  Tracker _tracker;
  VTracker _vTracker;
  HTracker _hTracker;
  VScrollbarTracker _vScrollTrack;
  HScrollbarTracker _hScrollTrack;
}
