package oracle.bali.jle.tool;

import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

import oracle.bali.jle.JLECanvas;
import oracle.bali.jle.LayoutTool;
import oracle.bali.jle.event.JLEEvent;
import oracle.bali.jle.event.JLEEventListener;
import oracle.bali.jle.event.JLEEventSource;
import oracle.bali.jle.geom.Rectangle2D;

/**
 * The starting point for the JLE tool framework. This class is an event driven
 * tool, which means it can hook up to event sources and is driven in its
 * processing by receiving events. It provides a "pickup" method to register
 * with an JLEEventSource and enable the events returned by
 * <code>getDefaultEnabledEvents()</code>. All JLEEvents received are passed
 * to corresponding <code>process</code> methods.
 * <p>
 * Subclasses override the <code>processXYZ</code> methods; the event
 * listener methods themselves are final.
 * <p>
 * When a mouse or key press has been consumed, either before this tool
 * received it or by this tool, the following events of the same kind are
 * consumed as well and are processed even when the tool is disabled.
 * <p>
 * When a tool starts, it is picked up by an event source and when a
 * tool stops it is dropped from an event source.
 */
public class BaseTool implements LayoutTool, JLEEventListener
{
  /**
   * Creates an instance of this default tool.
   */
  public BaseTool()
  {
    _enabled = true;
    _mouseMask = 0;
    // Button 1 is the primary button until setPrimaryMouseButton picks another one.
    _primaryMouse = InputEvent.BUTTON1_MASK;
  }

  /**
   * {@inheritDoc}
   * <p>
   * The default implementation does nothing.
   */
  public void drawHighlight(Graphics g)
  {
    // Do nothing...subclass this method instead.
  }

  /**
   * Drops the tool. Tools that override this method to perform dropping logic
   * will want to call <code>super.drop()</code> to have the event listeners 
   * removed (which is normally the case).
   * <p>
   * When a tool is dropped, the <code>pickup</code> tool must be called again
   * to use the tool again.
   */
  public void drop()
  {
    long eventsToEnable = getDefaultEnabledEvents();
    // Listeners were only added in pickup when events were enabled, so the same test must hold
    // here; a subclass changing getDefaultEnabledEvents between pickup and drop breaks this
    // pairing.
    if(eventsToEnable != 0)
      _eventSource.removeJLEEventListener(this);
    
    // The event source is kept after drop, while a null canvas marks the tool inactive for
    // isActive and yieldUse.
    _canvas = null;
  }
   
  /**
   * Picks up the tool on the JLEEventSource. Subclasses overriding this
   * method need to be sure to call <code>super.pickup()</code>
   * first so that the tool is ready for use.
   * 
   * @param canvas the canvas the tool works on
   * @param eventSource the JLEEventSource from which we will be listening for events
   */
  public void pickup(JLECanvas canvas, JLEEventSource eventSource)
  {
    // Both fields are set before listening starts, since events may arrive as soon as the listener
    // is added.
    _canvas      = canvas;
    _eventSource = eventSource;
    
    long eventsToEnable = getDefaultEnabledEvents();
    if(eventsToEnable != 0)
    {
      _eventSource.addJLEEventListener(this);
      _eventSource.enableJLEEvents(eventsToEnable);
    }
  }
  
  /**
   * {@inheritDoc}
   * @see #processMouseClicked(JLEEvent )
   * @see #processMousePressed(JLEEvent )
   * @see #processMouseReleased(JLEEvent )
   * @see #processMouseDragged(JLEEvent )
   * @see #processMouseMoved(JLEEvent )
   * @see #processMouseEntered(JLEEvent )
   * @see #processMouseExited(JLEEvent )
   */
  public boolean isEnabled()
  {
    return _enabled;
  }
  
  /**
   * When the tool is disabled, event processing is not performed, except for
   * events following a consumed press.
   * 
   * @param enabled sets whether the tool is enabled or not.
   */
  public void setEnabled(boolean enabled)
  {
    _enabled = enabled;
  }

  /**
   * Sets the primary mouse button, overriding the default behavior of using
   * the first mouse button as the primary button.
   * 
   * @param button the primary mouse button to use. Must be one of
   * <code>InputEvent.BUTTON1_MASK</code>, <code>InputEvent.BUTTON2_MASK</code>,
   * or <code>InputEvent.BUTTON3_MASK</code>. 
   * @see #getPrimaryMouseButton()
   */
  public void setPrimaryMouseButton(int button)
  {
    // Only single-button masks are accepted; a combined mask would make isPrimaryMouseEvent match
    // any of several buttons.
    if(button != InputEvent.BUTTON1_MASK &&
       button != InputEvent.BUTTON2_MASK &&
       button != InputEvent.BUTTON3_MASK) 
       throw new IllegalArgumentException();
    
    _primaryMouse = button;
  }
  
  /**
   * Gets the primary mouse button. This button is the button set to cause
   * interactions events to occur. The default is
   * <code>InputEvent.BUTTON1_MASK</code>.
   * 
   * @return one of <code>InputEvent.BUTTON1_MASK</code>,
   * <code>InputEvent.BUTTON2_MASK</code>, or <code>InputEvent.BUTTON3_MASK</code>.
   * @see #setPrimaryMouseButton(int)
   */
  public int getPrimaryMouseButton()
  {
    return _primaryMouse;
  }
  
  /**
   * Used by event processing code to determine if a mouse event is on the
   * primary mouse button.
   * 
   * @return true if a pressed, released, clicked or dragged event is on the
   * primary mouse button.
   * @see #setPrimaryMouseButton(int)
   */
  public boolean isPrimaryMouseEvent(JLEEvent event)
  {
    int type = event.getID();
    // Moved, entered and exited events carry no button, so they never count as primary.
    if(type != MouseEvent.MOUSE_PRESSED &&
       type != MouseEvent.MOUSE_RELEASED &&
       type != MouseEvent.MOUSE_CLICKED &&
       type != MouseEvent.MOUSE_DRAGGED)
      return false;

    // test on each button
    return ((event.getModifiers() & getPrimaryMouseButton()) != 0);
  }
  
  /**
   * Gets the JLECanvas that the tool is currently bound
   * to, or null after {@link #drop} has been called.
   */
  public JLECanvas getCanvas()
  {
    return _canvas;
  }

  /**
   * Gets the JLEEventSource that the tool is currently bound
   * to. This is still valid after {@link #drop} has been called.
   */
  public JLEEventSource getEventSource()
  {
    return _eventSource;
  }
   
  /**
   * This is the default JLEEvents to be enabled on the {@link
   * JLEEventSource} during pickup time. If none are enabled, the tool does not
   * listen to the event source.
   * 
   * @return the mask values representing JLE events.
   * @see #pickup(JLECanvas, JLEEventSource)
   */
  public long getDefaultEnabledEvents()
  {
    return 0;
  }

  /**
   * Yield tool usage back to default tool. This method resets the target
   * canvas' tool back to its default tool.
   */
  public void yieldUse()
  {
    JLECanvas canvas = getCanvas();
    // After drop the canvas is null and yielding does nothing.
    if(canvas != null) canvas.setTool(canvas.getDefaultTool());
  }
  
  /**
   * Indicates if the tool is still active, i.e. the tool has not been dropped.
   * @return true, if tool has not been dropped.
   */
  public boolean isActive()
  {
    return (getCanvas() != null);
  }

  /////////////////////////////////////////////////////////////////////////////
  // JLE TOOL API methods that subclasses can override:

  /**
   * Processes mouse clicks on the canvas. This method will be called on {@link
   * java.awt.event.MouseEvent#MOUSE_CLICKED}. Subclasses are responsible for
   * requesting these events in {@link #getDefaultEnabledEvents}.
   * <p>
   * This default event processing method does nothing. Subclasses should
   * override this method as needed.
   */
  protected void processMouseClicked(JLEEvent event)
  {
    ; // subclass
  }
  
  /**
   * Processes mouse pressed on the canvas. This method will be called on {@link
   * java.awt.event.MouseEvent#MOUSE_PRESSED}. Subclasses are responsible for
   * requesting these events in {@link #getDefaultEnabledEvents}.
   * <p>
   * This default event processing method does nothing. Subclasses should
   * override this method as needed.
   */
  protected void processMousePressed(JLEEvent event)
  {
    ; // subclass
  }

  /**
   * Processes mouse released on the canvas. This method will be called on {@link
   * java.awt.event.MouseEvent#MOUSE_RELEASED}. Subclasses are responsible for
   * requesting these events in {@link #getDefaultEnabledEvents}.
   * <p>
   * This default event processing method does nothing. Subclasses should
   * override this method as needed.
   */
  protected void processMouseReleased(JLEEvent event)
  {
    ; // subclass
  }
  
  /**
   * Processes mouse entered on the canvas. This method will be called on {@link
   * java.awt.event.MouseEvent#MOUSE_ENTERED}. Subclasses are responsible for
   * requesting these events in {@link #getDefaultEnabledEvents}.
   * <p>
   * This default event processing method does nothing. Subclasses should
   * override this method as needed.
   */
  protected void processMouseEntered(JLEEvent event)
  {
    ; // subclass
  }
  
  /**
   * Processes mouse exited on the canvas. This method will be called on {@link
   * java.awt.event.MouseEvent#MOUSE_EXITED}. Subclasses are responsible for
   * requesting these events in {@link #getDefaultEnabledEvents}.
   * <p>
   * This default event processing method does nothing. Subclasses should
   * override this method as needed.
   */
  protected void processMouseExited(JLEEvent event)
  {
    ; // subclass
  }
  
  /**
   * Processes mouse dragged on the canvas. This method will be called on {@link
   * java.awt.event.MouseEvent#MOUSE_DRAGGED}. Subclasses are responsible for
   * requesting these events in {@link #getDefaultEnabledEvents}.
   * <p>
   * This default event processing method does nothing. Subclasses should
   * override this method as needed.
   */
  protected void processMouseDragged(JLEEvent event)
  {
    ; // subclass
  }
  
  /**
   * Processes mouse moved on the canvas. This method will be called on {@link
   * java.awt.event.MouseEvent#MOUSE_MOVED}. Subclasses are responsible for
   * requesting these events in {@link #getDefaultEnabledEvents}.
   * <p>
   * This default event processing method does nothing. Subclasses should
   * override this method as needed.
   */
  protected void processMouseMoved(JLEEvent event)
  {
    ; // subclass
  }

  /**
   * Processes key pressed on the canvas. This method will be called on {@link
   * java.awt.event.KeyEvent#KEY_PRESSED}. Subclasses are responsible for
   * requesting these events in {@link #getDefaultEnabledEvents}.
   * <p>
   * This default event processing method does nothing. Subclasses should
   * override this method as needed.
   */
  protected void processKeyPressed(JLEEvent event)
  {
    ; // subclass
  }
  
  /**
   * Processes key typed on the canvas. This method will be called on {@link
   * java.awt.event.KeyEvent#KEY_TYPED}. Subclasses are responsible for
   * requesting these events in {@link #getDefaultEnabledEvents}.
   * <p>
   * This default event processing method does nothing. Subclasses should
   * override this method as needed.
   */
  protected void processKeyTyped(JLEEvent event)
  {
    ; // subclass
  }
  
  /**
   * Processes key released on the canvas. This method will be called on {@link
   * java.awt.event.KeyEvent#KEY_RELEASED}. Subclasses are responsible for
   * requesting these events in {@link #getDefaultEnabledEvents}.
   * <p>
   * This default event processing method does nothing. Subclasses should
   * override this method as needed.
   */
  protected void processKeyReleased(JLEEvent event)
  {
    ; // subclass
  }
 
  /**
   * Processes focus gained on the canvas. This method will be called on {@link
   * java.awt.event.FocusEvent#FOCUS_GAINED}. Subclasses are responsible for
   * requesting these events in {@link #getDefaultEnabledEvents}.
   * <p>
   * This default event processing method does nothing. Subclasses should
   * override this method as needed.
   */
  protected void processFocusGained(JLEEvent event)
  {
    ; // subclass
  }

  /**
   * Processes focus lost on the canvas. This method will be called on {@link
   * java.awt.event.FocusEvent#FOCUS_LOST}. Subclasses are responsible for
   * requesting these events in {@link #getDefaultEnabledEvents}.
   * <p>
   * This default event processing method does nothing. Subclasses should
   * override this method as needed.
   */
  protected void processFocusLost(JLEEvent event)
  {
    ; // subclass
  }

  /**
   * Causes immediate update of the screen. If an immediate rectangle is set,
   * only that area (in content coordinates) and the one the last update
   * painted are painted, otherwise the whole interior is painted. The
   * immediate rectangle is then cleared.
   * <p>
   * The task this method performs is targeted for activities caused by user
   * input, for which the user would expect to get immediate feedback (e.g
   * rubber band selection rectangles and dragging of items).
   */
  protected void updateImmediately()
  {
    JLECanvas canvas = getCanvas();
    // A dropped tool has no canvas to paint, so the update is skipped and the immediate rect is
    // left as is.
    if(canvas == null) return;
    
      // return clip dimensions in content coordinates, with the rect the last update drew, so
      // what was drawn there is cleared
      Rectangle2D clip = getImmediateRect();
      Rectangle2D drawn = clip;
      if (clip != null && _lastImmediate != null)
      {
        clip = new Rectangle2D.Double(0, 0, 0, 0);
        Rectangle2D.union(drawn, _lastImmediate, clip);
      }

      // if we have no clip, paint the whole interior.
      if(clip == null)
        canvas.paintImmediateInterior();
      else
      {
        // translate the clip out into device coordinates, one pixel larger
        // to get any strokes which may parially be cut off by the clip
        Rectangle deviceClip = canvas.contentToDevice(
                                 clip.getX(), clip.getY(),
                                 clip.getWidth(), clip.getHeight());
        // One extra pixel on width and height covers strokes on the right and bottom edges that
        // the clip would cut off.
        canvas.paintImmediateCanvas(deviceClip.x, deviceClip.y,
                                    deviceClip.width+1, deviceClip.height+1);
      }
    
    // The rect is cleared after painting, so later rects do not union with old ones; what it held
    // is kept for the next update only.
    _lastImmediate = drawn;
    setImmediateRect(null);
  }
  
  /////////////////////////////////////////////////////////////////////////////
  // Tool update operations: 
  
  /**
   * This method returns the clipping rectangle used by updateImmediately().
   * By default, this is null, which results in updateImmediately() painting
   * the whole canvas interior.
   * <p>
   * If all the activity occuring on the canvas fits in a subset, setting this
   * rectangle avoids painting the whole canvas.
   * 
   * @return the clip as a rectangle, in content coordinates or null.
   */
  protected Rectangle2D getImmediateRect()
  {
    return _immediate;
  }
  
  /**
   * Sets the clip retrieved by getImmediateRect(). This clip is either set
   * explicitly or is built of a series of calls to addImmediateRect(). The clip
   * rectangle must be specified in the canvas content coordinate system.
   * @param clip the clip, or null
   */
  protected void setImmediateRect(Rectangle2D clip)
  {
    _immediate = clip;
  }
  
  /**
   * Adds the given rectangle to the current clip. If the current clip is null,
   * then it is set to a copy of this rectangle. If the current clip is not
   * null, it is replaced by the union of the rectangle and the current clip.
   * If the given rectangle is null the add is ignored.
   * @param clip the rectangle to add to this clip, in canvas content coordinates.
   */
  protected void addImmediateRect(Rectangle2D clip)
  {
    // nothing to add
    if(clip == null) return;
    
    // current is null, so set it to a copy of the clip, so the two
    // are not tied together
    if(_immediate == null)
      _immediate = new Rectangle2D.Double(clip.getX(), clip.getY(),
                                          clip.getWidth(), clip.getHeight());
    else
    {
      // current is not null so we can union the current with the clip.
      Rectangle2D.union(_immediate, clip, _immediate);
    }
  }

  /**
   * @see #addImmediateRect(Rectangle2D)
   */
  protected final void addImmediateRect(double x, double y, 
                                        double width, double height)
  {
    // The new rectangle is built here, so the branch that copies the clip is not needed for this
    // overload's argument.
    addImmediateRect(
     new Rectangle2D.Double(x, y, width, height));
  }
  
   /////////////////////////////////////////////////////////////////////////////
   // Event listener methods, dispatching to the process methods.
  
  /**
   * Passes the event to {@link #processMouseClicked(JLEEvent)} and consumes it
   * if the preceding mouse press was consumed. A disabled tool still processes
   * the event if the preceding mouse press was consumed.
   */
  public final void mouseClicked(JLEEvent event)
  {
    // if we're not enabled and the mouse press has not
    // been consumed, then we ignore
    if(!_consumeMouse && !isEnabled()) return;
    
    // Clicks that follow a consumed press reach the process method even on a disabled tool, so the
    // gesture finishes consistently.
    processMouseClicked(event);
    
    if(_consumeMouse) event.consume();
  }
  
   /**
    * @see #mouseClicked(JLEEvent)
    */
  public final void mousePressed(JLEEvent event)
  {
    // assume we're not going to be responding now or later
    _consumeMouse = false;
    // The flag is reset before the enabled test, so a disabled tool never carries consumption over
    // from an earlier press.
    if(!isEnabled()) return;
      
    // The state is read before processing, since processMousePressed may consume the event itself.
    boolean preconsumed = event.isConsumed();
    processMousePressed(event);
    
    // decide whether we're consuming the following mouse events,
    // which is the case if the press was consumed before or while
    // processing.
    if(preconsumed || (!preconsumed && event.isConsumed()))
      _consumeMouse = true;
  }
   
   /**
    * @see #mouseClicked(JLEEvent)
    */
  public final void mouseReleased(JLEEvent event)
  {
    // we want the consume to fall through if we've already decided
    // to do that earlier
    if(!_consumeMouse && !isEnabled()) return;
    
    processMouseReleased(event);
    
    if(_consumeMouse) event.consume();
  }
   
   /**
    * @see #mouseClicked(JLEEvent)
    */
  public final void mouseEntered(JLEEvent event)
  {
    // Entered and exited events are not tied to a press and are never forcibly consumed.
    if(!isEnabled()) return;
    processMouseEntered(event);
  }
   
   /**
    * @see #mouseClicked(JLEEvent)
    */
  public final void mouseExited(JLEEvent event)
  {
    if(!isEnabled()) return;
    processMouseExited(event);
  }
   
   /**
    * @see #mouseClicked(JLEEvent)
    */
  public final void mouseDragged(JLEEvent event)
  {
    // we want the consume to fall through if we've already decided
    // to do that earlier
    if(!_consumeMouse && !isEnabled()) return;
    
    processMouseDragged(event);
      
    if(_consumeMouse) event.consume();
  }
   
   /**
    * @see #mouseClicked(JLEEvent)
    */
  public final void mouseMoved(JLEEvent event)
  {
    // process even when disabled if the mouse press was consumed
    if(!_consumeMouse && !isEnabled()) return;
    
    // Moved events are processed while a consumed press is in effect but are not themselves
    // consumed.
    processMouseMoved(event);
  }
   
   /**
    * @see #mouseClicked(JLEEvent)
    */
  public final void keyTyped(JLEEvent event)
  {
    // we want the consume to fall through if we've already decided
    // to do that earlier so test for consumption mode
    if(!_consumeKeys && !isEnabled()) return;
    
    processKeyTyped(event);

    if(_consumeKeys)
      event.consume();
  }
   
   /**
    * @see #mouseClicked(JLEEvent)
    */
  public final void keyPressed(JLEEvent event)
  {
    // assume we're not going to be responding now or later
    _consumeKeys = false;
    if(!isEnabled()) return;
    
    boolean preconsumed = event.isConsumed();
    // A press consumed before or during processing makes the matching typed and released events
    // consumed too.
    processKeyPressed(event);
    
    // decide whether we're consuming the following key typed and
    // released events, which is the case if the press was consumed
    // before or while processing.
    if(preconsumed || (!preconsumed && event.isConsumed()))
      _consumeKeys = true;
  }
    
   /**
    * @see #keyTyped(JLEEvent)
    */
  public final void keyReleased(JLEEvent event)
  {
    // we want the consume to fall through if we've already decided
    // to do that earlier so test for consumption mode
    if(!_consumeKeys && !isEnabled()) return;
    
    processKeyReleased(event);

    // consume the release if the press was consumed, then reset
    if(_consumeKeys)
      event.consume();
    
    // The release ends the key sequence, so consumption is reset for the next press.
    _consumeKeys = false;
  }

  /**
   * @see #mouseClicked(JLEEvent)
   */
  public final void focusGained(JLEEvent event)
  {
    if(!isEnabled()) return;
    processFocusGained(event);
  }
  
  /**
   * @see #mouseClicked(JLEEvent)
   */
  public final void focusLost(JLEEvent event)
  {
    if(!isEnabled()) return;
    processFocusLost(event);
  }
  
  ///////////////////////////////////////////////////////////////////////////// 
  // Local fields:

  private JLECanvas        _canvas;
  private JLEEventSource   _eventSource;
  private boolean          _enabled;
  private int              _primaryMouse;

  /**
   * Content-coordinate clip for updateImmediately; null means paint the whole interior.
   */
  private Rectangle2D _immediate;

  /**
   * The clip of the last updateImmediately, painted again by the next one.
   */
  private Rectangle2D _lastImmediate;
 
  /**
   * Set on key press and cleared on key release.
   */
  private boolean _consumeKeys; // whether we consumed a press for this release
  /**
   * Set on mouse press; unlike the key flag it is only cleared by the next press.
   */
  private boolean _consumeMouse; // whether we consumed a press for this release
  
  /////////////////////////////////////////////////////////////////////////////
  // Other fields:
  
  private int  _mouseMask;
  
  private static String _sAssertWarning = " - tool should not partially "+
                                          "consume event sets";
}
