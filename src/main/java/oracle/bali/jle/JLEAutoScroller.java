package oracle.bali.jle;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Timer;

import oracle.bali.jle.event.JLEEvent;

// -----------------------------------------------------------------------------
// class JLEAutoScroller
// -----------------------------------------------------------------------------
/**
 * JLEAutoScroller is a singleton actor that Tools can use to schedule automatic 
 * scrolling of a JLECanvas.  If the user pushes the mouse to the edge of a canvas
 * boundary inside a tool, then the canvas will continue to scroll until the mouse 
 * is moved backed into the inside region.
 * <p>
 * JLEAutoScroller is a Timer-based utility, with a cancel operation.  All activities
 * must be performed on the event-dispatching thread of the application.  A Tool
 * would typically be started in a mouseExited method, and stopped in a mouseEntered
 * method.
 *
 **/
public final class JLEAutoScroller
    implements Runnable, ActionListener
{
  // ---------------------------------------------------------------------------
  // CLASS SETTINGS
  // ---------------------------------------------------------------------------
  /**
   * Delay before continuous scrolling starts.  Default is 100.
   * @see #setInitialScrollingDelay
   **/
  private static int _INITIAL_SCROLLING_DELAY = 100; 

  /**
   * Delay between each repetitive scroll.  Default is 50.
   * @see #setRepeatScrollingDelay
   **/
  private static int _REPEAT_SCROLLING_DELAY = 50;

  // divisor for the scroll interval multiplier
  private static final int _MULTIPLE_DIVISOR = 10;

  // maximum multiplication of scroll interval
  private static final int _MULTIPLE_MAX = 3;

  /**
   * Interval, in pixels to scroll each scroll.  Default is 10.
   * @see #setScrollInterval
   **/
  private static int _SCROLL_INTERVAL = 10;

  /**
   * The edge "margin", in visible pixels at which scrolling will take place.
   * Default is 5.
   * @see #setScrollMargin
   **/
  private static int _SCROLL_MARGIN = 5;

  // ---------------------------------------------------------------------------
  // PUBLIC METHODS
  // ---------------------------------------------------------------------------
  /**
   * Returns the single instance for the JVM of the JLEAutoScroller.
   **/
  public static JLEAutoScroller getJLEAutoScroller()
  {
    // Lazy creation is unsynchronized; like the rest of this class it assumes the event-dispatch
    // thread.
    if (_sAutoScroller == null)
      _sAutoScroller = new JLEAutoScroller();
    return _sAutoScroller;
  }
  
  /**
   * Returns the initial delay scrolling delay to start multi-scrolling.
   **/
  public static int getInitialScrollingDelay()
  {
    return _INITIAL_SCROLLING_DELAY;
  }
  
  /** 
   * Sets the amount of time before continuous scrolling starts automatically scrolling.
   * @param delay the amount of time (in milliseconds) to wait after the user has pushed
   * a vertex to the boundary, before automatic scrolling begins.
   **/
  public static void setInitialScrollingDelay( int delay )
  {
    _INITIAL_SCROLLING_DELAY = delay;
  }
  
  /**
   * Returns the delay between continual scrolls.
   **/
  public static int getRepeatScrollingDelay()
  {
    return _REPEAT_SCROLLING_DELAY;
  }
  
  /** 
   * Sets the amount of time between continuous scrolling.
   * @param delay the amount of time (in milliseconds) to wait between each scroll.
   **/
  public static void setRepeatScrollingDelay( int delay )
  {
    _REPEAT_SCROLLING_DELAY = delay;
  }

  /**
   * Returns the scroll interval for one scrolling invocation.
   **/
  public static int getScrollInterval() 
  {
    return _SCROLL_INTERVAL;
  }
  
  /**
   * Sets the scroll interval.
   */
  public static void setScrollInterval( int intervalPixels )
  {
    _SCROLL_INTERVAL = intervalPixels;
  }
  
  /**
   * Returns the scroll margin.  The scrolling margin is the margin
   * from each edge in pixels in which scrolling will take place.
   **/
  public static int getScrollMargin()
  {
    return _SCROLL_MARGIN;
  }
  
  /**
   * Sets the scrolling margin.  The scrolling margin is the margin
   * from each edge in pixels in which scrolling will take place.
   **/
  public static void setScrollMargin( int marginPixels )
  {
    _SCROLL_MARGIN = marginPixels;
  }
  
  // ---------------------------------------------------------------------------
  // METHODS
  // ---------------------------------------------------------------------------
  private JLEAutoScroller()
  {}
  
  /**
   * Schedules an automatic scroll on the target canvas given the 
   * current scrollX and scrollY values.  
   * <p>
   * Scroll values are interpreted as:
   * <ul>
   * <li> 0 = no scrolling on this axis
   * <li> positive = how far the user is <b>past</b> the margin.
   * <li> negative = how far the user is <b>ahead</b> of the margin.
   * </ul>
   *
   * @param canvas the canvas to scroll.
   * @param scrollX scroll value for the x-axis.
   * @param scrollY scroll value for the y-axis.
   **/
  public void schedule( JLECanvas canvas, int scrollX, int scrollY )
  {
    _canvas = canvas;
    _cancelled = false;
    _scrollX = scrollX;
    _scrollY = scrollY;
    // The first scroll waits the initial delay; a call while the timer runs leaves it running.
    _timer.setInitialDelay( _INITIAL_SCROLLING_DELAY );
    _timer.start();
  }
  
  /**
   * Scrolls content repetitively
   **/
  public void run()
  {
    if (_cancelled == true)
      return;
    
    // check for inner canvas movement now
    int scrollX = _scrollX;
    int scrollY = _scrollY;
    
    // compute the amount to scroll in pixels
    Rectangle canvasBounds = _canvas.getCanvasBounds();
    int adjustX = 0;
    int adjustY = 0;

    if (scrollX != 0)
    {
      // compute muliplier
      adjustX = scrollX/_MULTIPLE_DIVISOR;
      // The multiplier is pushed one step away from zero, so any nonzero value scrolls. With
      // divisor 10 and max 3, scrollX 1 gives 1 (10 px), 25 gives 3 (30 px) and -5 gives -1 (-10
      // px).
      if (scrollX < 0)
        adjustX--;
      else 
        adjustX++;
      
      // never scroll too fast
      if (adjustX > _MULTIPLE_MAX)
        adjustX = _MULTIPLE_MAX;
      else if (adjustX < -_MULTIPLE_MAX)
        adjustX = -_MULTIPLE_MAX;
      
      // compute offset
      adjustX = adjustX * _SCROLL_INTERVAL;
    }
    
    // scroll on y?
    if (scrollY != 0)
    {
      // compute muliplier
      adjustY = _scrollY/_MULTIPLE_DIVISOR;
      if (scrollY < 0)
        adjustY--;
      else 
        adjustY++;
      
      // never scroll too fast
      if (adjustY > _MULTIPLE_MAX)
        adjustY =  _MULTIPLE_MAX;
      else if (adjustY < -_MULTIPLE_MAX)
        adjustY = -_MULTIPLE_MAX;
        
      // compute offset
      adjustY = adjustY * _SCROLL_INTERVAL;
    }
    
    // freeze repaints while moving the origin
    try
    {
      // The unfreeze in finally keeps repaints from staying frozen if setting the origin throws.
      _canvas.freezeRepaints();
      _canvas.setCanvasOrigin(
        canvasBounds.x - adjustX,
        canvasBounds.y - adjustY );
    }
    finally
    {
      _canvas.unfreezeRepaints();
    }
    
    // reschedule next invocation
    _timer.setInitialDelay( _REPEAT_SCROLLING_DELAY );
    // restart waits the initial delay, which is now the repeat delay; this keeps firing until
    // cancel.
    _timer.restart();
  }
  
  /**
   * ActionListener: performs the next scroll.
   **/
  public void actionPerformed(ActionEvent ae)
  {
    run();
  }
  
  /**
   * Cancels the scroll that's scheduled.  After calling this method,
   * the associated runnable will not execute again (if currently
   * in <code>run</code>) or ever until rescheduled.
   **/
  public void cancel()
  {
    // The flag makes a run already queued by the timer return at once.
    _cancelled = true;
    _timer.stop();
  }
  
  /**
   * Cancels any scroll operations for the target canvas (if it's active).
   * This method is included for convenience.
   **/
  public void cancel( JLECanvas possibleTarget )
  {
    // Compared by reference, so only the canvas scroller last scheduled is stopped.
    if (_canvas == possibleTarget)
      cancel();
  }
  
  /**
   * Manager method.  Checks to see if the mouse position is within the boundaries
   * of the visible rectangle, and if not, subsequent scrolling will continue
   * automatically until the user moves the mouse back within the boundary.  This
   * utility method handles all required mouse event scroll initiations.
   **/
  public boolean checkAutoScroll( JLECanvas canvas, JLEEvent event )
  {
    Rectangle cBounds = canvas.getCanvasBounds();
    
    Dimension iSize = canvas.getInnerSize();
    Point device = canvas.contentToDevice( event.getX(), event.getY() );
    // Device position shifted by the canvas origin, giving the pointer position in the visible
    // area.
    int scrollX = device.x + cBounds.x;
    
    // Left and up scrolling only start while the origin is negative, so it cannot scroll before
    // the start. With margin 5, x = -12 gives (-17)/5 - 1 = -4; past the right edge, 12 px beyond
    // the margin gives 12/5 + 1 = 3.
    if ((scrollX < _SCROLL_MARGIN) && (cBounds.x < 0))
      scrollX = (scrollX - _SCROLL_MARGIN)/_SCROLL_MARGIN - 1;
    else if (scrollX > iSize.width - _SCROLL_MARGIN)
      scrollX = ((scrollX - (iSize.width - _SCROLL_MARGIN))/_SCROLL_MARGIN) + 1;
    else
      scrollX = 0;
    
    int scrollY = device.y + cBounds.y;
    
    if ((scrollY < _SCROLL_MARGIN) && (cBounds.y < 0))
      scrollY = (scrollY - _SCROLL_MARGIN)/_SCROLL_MARGIN - 1;
    else if (scrollY > iSize.height - _SCROLL_MARGIN)
      scrollY = (scrollY - (iSize.height - _SCROLL_MARGIN))/_SCROLL_MARGIN + 1;
    else
      scrollY = 0;
    
    if ((scrollX != 0) || (scrollY != 0))
    {
      // begin scrolling
      JLEAutoScroller.getJLEAutoScroller().schedule( canvas, scrollX, scrollY );
      return true;
    }
    
    // The shared instance is cancelled whatever canvas it is scrolling, not only the given one.
    JLEAutoScroller.getJLEAutoScroller().cancel();
    return false;
  }
  
  
  // ---------------------------------------------------------------------------
  // MEMBER VARIABLES
  // ---------------------------------------------------------------------------
  // the single instance of the auto scroller
  private static JLEAutoScroller _sAutoScroller;
  
  // the canvas on which the active scrolling is taking place
  private JLECanvas _canvas;
  
  // the timer that manages the scrolling
  private Timer _timer = new Timer( JLEAutoScroller._INITIAL_SCROLLING_DELAY, this );
  
  // scrolling x,y values
  private int _scrollX;
  private int _scrollY;
  
  // cancellation flag
  private boolean _cancelled;
}
