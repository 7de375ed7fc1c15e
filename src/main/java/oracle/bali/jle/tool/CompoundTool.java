package oracle.bali.jle.tool;

import java.awt.AWTEvent;
import java.awt.Graphics;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.Enumeration;

import oracle.bali.jle.JLECanvas;
import oracle.bali.jle.LayoutTool;
import oracle.bali.jle.event.JLEEvent;
import oracle.bali.jle.event.JLEEventListener;
import oracle.bali.jle.event.JLEEventSource;
import oracle.bali.share.event.ListenerManager;

/**
 * A tool that wraps a collection of existing tools.
 * <p>
 * <code>CompoundTool</code> does not add any functions to an existing
 * collection of tools, though it is still useful for grouping existing
 * tools into a single unit that can be centrally managed.
 * <p>
 * When picked up, the compound tool listens to the real event source and
 * acts as the event source for its sub tools. CompoundTool implements
 * JLEEventListener and rebroadcasts the enabled events to any listener
 * registered with it.
 */
public final class CompoundTool
  implements LayoutTool, JLEEventSource, JLEEventListener
{
  /**
   * Constructs a compound tool from two existing tools.
   * @param tool1 the first tool 
   * @param tool2 the second tool
   */
  public CompoundTool(LayoutTool tool1, LayoutTool tool2)
  {
    this(new LayoutTool[] { tool1, tool2 });
  }

  /**
   * Constructs a compound tool from three existing tools.
   * @param tool1 the first tool 
   * @param tool2 the second tool
   * @param tool3 the third tool
   */
  public CompoundTool(LayoutTool tool1, LayoutTool tool2, LayoutTool tool3)
  {
    this(new LayoutTool[] { tool1, tool2, tool3 });
  }
  
  /**
   * Constructs a compound tool from an existing array of
   * <code>LayoutTool</code> objects.
   * @param tools the array to wrap in
   */
  public CompoundTool(LayoutTool[] tools)
  {
    // A null or empty array is refused, so every other method can assume at least one sub tool.
    if (tools == null || tools.length == 0)
      throw new IllegalArgumentException("must supply at least one LayoutTool");

    // Keep our own copy of the tools so the caller can't mess with it...
    _tools = new LayoutTool[tools.length];
    // Copying the array means later changes to the caller's array never reach this tool; the tools
    // themselves are shared, not copied.
    System.arraycopy(tools, 0, _tools, 0, _tools.length);
    _enabledEvents = 0;
    // Each instance takes the next value of a shared counter, used only by toString to tell
    // instances apart; the counter is not synchronized.
    _count = _sCount++;
  }

  /**
   * @inheritDoc
   */
  public void drawHighlight(Graphics graphics)
  {
    // Sub tools draw in array order, so later tools paint over earlier ones.
    for (int i = 0; i < _tools.length; i++)
    {
      // Give each tool its own copy of the graphics.
      Graphics newGraphics = graphics.create();
      // Disposing in finally frees the copy even when a sub tool throws, and any clip, color or
      // transform a sub tool sets never leaks into the caller's graphics or into the next tool.
      try
      {
        _tools[i].drawHighlight(newGraphics);
      }
      finally
      {
        newGraphics.dispose();
      }
    }
   }

  /**
   * @inheritDoc
   */
  public void drop()
  {
    // Sub tools are dropped in the reverse of pickup order, so the last tool picked up is the
    // first released.
    for (int i = _tools.length - 1; i >= 0; i--)
    {
      _tools[i].drop();
    }

    // Stop listening to the event source...
    _eventSource.removeJLEEventListener(this);
    // Clearing the mask means a later pickup re-enables only what sub tools request again, not
    // what earlier sessions asked for.
    _enabledEvents = 0;
    _eventSource = null;
    _canvas = null;
  }

  /**
   * @inheritDoc
   */
  public void pickup(final JLECanvas canvas, JLEEventSource eventSource)
  {
    // Calling drop before pickup would fail on a null event source.
    _canvas = canvas;
    _eventSource = eventSource;

    // Make sure we listen to the event source (the Canvas),
    // but we want ourself to be the event source for our sub
    // tools - so that the CompoundTool can override and
    // suppress events, etc.
    _eventSource.addJLEEventListener(this);
    for (int i = 0; i < _tools.length; i++)
    {
      // Sub tools get this compound tool, not the real source, as their event source, so their
      // listener registrations and event enablings pass through here.
      _tools[i].pickup(canvas, this);
    }

    // Ensure all event enablings are passed on
    _eventSource.enableJLEEvents(_enabledEvents);
  }

  /**
   * @inheritDoc
   */
  public void setEnabled(boolean flag)
  {
    // While disabled, no events reach sub tools, because _processJLEEvent checks this flag first.
    _enabled = flag;
  }

  /**
   * @inheritDoc
   */
  public boolean isEnabled()
  {
    return _enabled;
  }

  /**
   * @inheritDoc
   */
  public void enableJLEEvents(long events)
  {
    // Propagate.
    _enabledEvents |= events;
    // Before pickup the mask is only stored; pickup forwards it to the real source in one call.
    if (_eventSource != null)
    {
      // Only the newly requested bits are passed on; the real source keeps anything enabled
      // earlier.
      _eventSource.enableJLEEvents(events);
    }
  }

  /**
   * @inheritDoc
   */
  public void addJLEEventListener(JLEEventListener l)
  {
    if (_listeners == null)
      _listeners = new ListenerManager();

    _listeners.addListener(l);
  }

  /**
   * @inheritDoc
   */
  public void removeJLEEventListener(JLEEventListener l)
  {
    if (_listeners != null)
    {
      _listeners.removeListener(l);
    }
  }

  /**
   * @inheritDoc
   */
  public void mouseClicked(JLEEvent evt)
  {
    // Every listener callback funnels into one dispatcher, which routes by event id rather than by
    // the method that was called.
    _processJLEEvent(evt);
  }

  /**
   * @inheritDoc
   */
  public void mousePressed(JLEEvent evt)
  {
    _processJLEEvent(evt);
  }

  /**
   * @inheritDoc
   */
  public void mouseReleased(JLEEvent evt)
  {
    _processJLEEvent(evt);
  }

  /**
   * @inheritDoc
   */
  public void mouseEntered(JLEEvent evt)
  {
    _processJLEEvent(evt);
  }

  /**
   * @inheritDoc
   */
  public void mouseExited(JLEEvent evt)
  {
    _processJLEEvent(evt);
  }

  /**
   * @inheritDoc
   */
  public void mouseDragged(JLEEvent evt)
  {
    _processJLEEvent(evt);
  }

  /**
   * @inheritDoc
   */
  public void mouseMoved(JLEEvent evt)
  {
    _processJLEEvent(evt);
  }

  /**
   * @inheritDoc
   */
  public void keyTyped(JLEEvent evt)
  {
    _processJLEEvent(evt);
  }

  /**
   * @inheritDoc
   */
  public void keyPressed(JLEEvent evt)
  {
    _processJLEEvent(evt);
  }

  /**
   * @inheritDoc
   */
  public void keyReleased(JLEEvent evt)
  {
    _processJLEEvent(evt);
  }

  /**
   * @inheritDoc
   */
  public void focusGained(JLEEvent evt)
  {
    _processJLEEvent(evt);
  }

  /**
   * @inheritDoc
   */
  public void focusLost(JLEEvent evt)
  {
    _processJLEEvent(evt);
  }
  
  /**
   * Returns a copy of the sub tools in this tool.
   * Changes to the returned array will not be reflected in this compound
   * tool.
   * @return the array of sub tools
   */
  public LayoutTool[] getTools()
  {
    LayoutTool[] result = new LayoutTool[_tools.length];
    System.arraycopy(_tools, 0, result, 0, result.length);
    return result;
  }


  // Processes and fires the JLE event.
  private void _processJLEEvent(JLEEvent evt)
  {
    // Events are dropped before any listener is checked when the tool is disabled or no sub tool
    // enabled that event's group.
    if (!isEnabled())
      return;

    // Enabling works per group, so enabling mouse events lets through all five button and crossing
    // ids; ids outside the known groups are never forwarded.
    if (!_JLEEventEnabled(evt.getID()))
      return;

    // When no listener has ever been added there is nothing to notify, so the event is dropped.
    Enumeration eventListeners = (_listeners == null) ? null : _listeners.getListeners();
    if (eventListeners == null)
      return;
    while (eventListeners.hasMoreElements())
    {
      JLEEventListener l = (JLEEventListener)eventListeners.nextElement();
      // Each listener gets only the callback for the event's id; an id with no case is skipped.
      switch (evt.getID())
      {
        case MouseEvent.MOUSE_CLICKED:
          l.mouseClicked(evt);
          break;
        case MouseEvent.MOUSE_PRESSED:
          l.mousePressed(evt);
          break;
        case MouseEvent.MOUSE_RELEASED:
          l.mouseReleased(evt);
          break;
        case MouseEvent.MOUSE_MOVED:
          l.mouseMoved(evt);
          break;
        case MouseEvent.MOUSE_ENTERED:
          l.mouseEntered(evt);
          break;
        case MouseEvent.MOUSE_EXITED:
          l.mouseExited(evt);
          break;
        case MouseEvent.MOUSE_DRAGGED:
          l.mouseDragged(evt);
          break;
        case KeyEvent.KEY_PRESSED:
          l.keyPressed(evt);
          break;
        case KeyEvent.KEY_RELEASED:
          l.keyReleased(evt);
          break;
        case KeyEvent.KEY_TYPED:
          l.keyTyped(evt);
          break;
        case FocusEvent.FOCUS_GAINED:
          l.focusGained(evt);
          break;
        case FocusEvent.FOCUS_LOST:
          l.focusLost(evt);
          break;
      } // switch
    } // while
  }

  private boolean _JLEEventEnabled(int id)
  {
    switch (id)
    {
      case MouseEvent.MOUSE_CLICKED :
      case MouseEvent.MOUSE_PRESSED :
      case MouseEvent.MOUSE_RELEASED :     
      case MouseEvent.MOUSE_ENTERED:
      case MouseEvent.MOUSE_EXITED:
        // The click, press, release, enter and exit ids share the single AWTEvent mouse mask.
        if ((_enabledEvents & AWTEvent.MOUSE_EVENT_MASK) != 0)
          return true; // continue on.
        break;

      case MouseEvent.MOUSE_DRAGGED:
      // Drag and move ids use the separate motion mask, so mouse-enabled listeners get no motion
      // unless that mask is also set.
      case MouseEvent.MOUSE_MOVED:
        if ((_enabledEvents & AWTEvent.MOUSE_MOTION_EVENT_MASK) != 0)
          return true; // continue on.
        break;

      case FocusEvent.FOCUS_GAINED:
      case FocusEvent.FOCUS_LOST:
        if ((_enabledEvents & AWTEvent.FOCUS_EVENT_MASK) != 0)
          return true; // continue on.
        break;

      case KeyEvent.KEY_PRESSED:
      case KeyEvent.KEY_RELEASED:
      case KeyEvent.KEY_TYPED:
        if ((_enabledEvents & AWTEvent.KEY_EVENT_MASK) != 0)
          return true; // continue on.
        break;
    }

    // Otherwise not enabled
    return false;
  }
  
  /**
   * Returns a string that can be used for debugging.
   * @return the string
   */
  public String toString()
  {
    // For example, the third instance built reports "CompoundTool2", because the count starts at
    // 0.
    return "CompoundTool"+_count;
  }

  private LayoutTool[] _tools;
  private long _enabledEvents;
  private boolean _enabled = true;
  private ListenerManager _listeners;
  private JLECanvas _canvas;
  private JLEEventSource _eventSource;
  private int _count;
  private static int _sCount=0;
}
