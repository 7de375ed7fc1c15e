package oracle.bali.jle.tool;

import java.awt.Cursor;

import oracle.bali.jle.JLECanvas;
import oracle.bali.jle.LayoutItem;
import oracle.bali.jle.PropertyManager;
import oracle.bali.jle.event.JLEEvent;
import oracle.bali.jle.event.JLEEventSource;
import oracle.bali.jle.geom.Point2D;
import oracle.bali.jle.item.BaseItem;
import oracle.bali.jle.util.ItemUtils;

/**
 * A tool which passes its events into the items of the canvas so that
 * items may receive events directly.  Key events are passed to the
 * focused item of the canvas; mouse events are passed to the item under
 * the mouse.  This tool will handle enabling/disabling allowing zoom
 * caching in the BaseItem class when it is enabled/disabled.
 * <p/>
 * Mouse events are consumed when the receiving item consumes them; this
 * can be forced for all redispatched mouse events by setting a flag with
 * {@link #setForcedMouseConsumption}.
 * <p/>
 * The mouse and mouse motion flags of the passthrough mask are always enabled
 * together, so that paired events are guaranteed to both be redispatched.
 * <p/>
 * Default behaviors are enumerated as follows, with the candidate items
 * restricted as per {@link #setTargetItems}:
 * <ul>
 *   <li>On a mouse press, redispatch to the item under the mouse.  Cache
 *       the item which received the press so that drags and the release
 *       go to it.</li>
 *   <li>When the item under the mouse changes, send the cached one a mouse
 *       exit and the new one a mouse enter.</li>
 *   <li>Redispatch mouse dragged to the cached item if any</li>
 *   <li>On a mouse release, redispatch to the cached item if any and
 *       clear the cache.</li>
 *   <li>Redispatch key-typed, key-presses and key-releases to the focus
 *       item if any.</li>
 * </ul>
 * <p/>
 * All events which occur when this tool is disabled will not be
 * redispatched.
 */
public class EventPassthroughTool extends BaseTool {
  //------------------------------------------------------------------------
  //------------------------------------------------------------------------
  // ctors
  //------------------------------------------------------------------------
  //------------------------------------------------------------------------
  
  /**
   * Constructs a passthrough tool which uses the default mask of events.
   */
  public EventPassthroughTool() {
    // All events are enabled, so the pair rule below already holds.
    this(JLEEvent.ALL_EVENT_MASK);
  }

  /**
   * Constructs a passthrough tool which uses the specified bitmask of
   * events to dictate which events are passed through to items and
   * which are used by the tool itself.
   */
  public EventPassthroughTool(long passthroughMask) {
    _mask = passthroughMask;
    // 1. Ensure that the mouse and mouse motion flags are always present together
    long actualMask = _mask;
    if ((passthroughMask & JLEEvent.MOUSE_EVENT_MASK) != 0) {
      // Setting either flag of the pair sets the other.
      actualMask |= JLEEvent.MOUSE_MOTION_EVENT_MASK;
    }
    if ((passthroughMask & JLEEvent.MOUSE_MOTION_EVENT_MASK) != 0) {
      actualMask |= JLEEvent.MOUSE_EVENT_MASK;
    }
    // 2. now that the mask has been (potentially) changed, store it
    _actualMask = actualMask;
  }
  
  //------------------------------------------------------------------------
  //------------------------------------------------------------------------
  // BaseTool methods
  //------------------------------------------------------------------------
  //------------------------------------------------------------------------
  
  /**
   * Ensures that zoom caching in BaseItem is turned off.
   */
  public void pickup(JLECanvas canvas,
                     JLEEventSource source) {
    super.pickup(canvas, source);
    _defaultCursor = canvas.getGlassComponent().getCursor();
    // Caching is turned off only if it was on and this tool is enabled, so drop and setEnabled
    // only give back what this tool took away.
    _restoreCaching = BaseItem.isZoomCachingAllowed() && isEnabled();
    if (_restoreCaching) {
      BaseItem.setZoomCachingAllowed(false);
    }
  }
  
  /**
   * Restores caching if it was previously enabled.
   */
  public void drop() {
    // hang on to canvas
    JLECanvas canvas = getCanvas();
    // drop
    super.drop();
    // reset
    if (_restoreCaching) {
      // The canvas was read before super.drop, which may clear it, so focus can still be handed
      // back.
      BaseItem.setZoomCachingAllowed(true);
    }
    // give the focus back to the glass component
    if (canvas != null) {
      canvas.getGlassComponent().requestFocus();
    }
  }

  /**
   * Enables/disbales caching, as necessary, only because disabling this
   * tool is the only time that we know that we can re-enable caching in
   * the BaseItem class.
   */
  public void setEnabled(boolean enabled) {
    super.setEnabled(enabled);
    if (_restoreCaching) {
      // An enabled tool needs caching off and a disabled tool lets it back on; this only applies
      // when pickup turned caching off.
      BaseItem.setZoomCachingAllowed(!enabled);
    }
  }

  /**
   * Returns the passthrough mask, completed with the paired flags.
   */
  public long getDefaultEnabledEvents() {
    return _actualMask;
  }

  /**
   * Sets the target items to which mouse events are redispatched.  This
   * may be null or empty in which case any item under the mouse may
   * receive the events.
   * @see #addTargetItem
   * @see #removeTargetItem
   * @see #getTargetItems
   */
  public void setTargetItems(LayoutItem[] targets) {
    if ((targets == null) || (targets.length == 0)) {
      // An empty array is stored as null so that every check only has to test for null.
      _targets = null;
      return;
    }
    LayoutItem[] newTargets = new LayoutItem[targets.length];
    // A defensive copy is kept, so later changes to the caller's array have no effect.
    System.arraycopy(targets, 0, newTargets, 0, newTargets.length);
    _targets = newTargets;
  }

  /**
   * Adds a non-null item to the list of target items.  Note that this does
   * basic copy-on-write list maintenance to ensure that array contents do
   * not change while this tool is working with the array.
   * <p/>
   * This method throws an IllegalArgumentException if target is null.
   * @see #setTargetItems
   * @see #removeTargetItem
   * @see #getTargetItems
   */
  public void addTargetItem(LayoutItem target) {
    if (target == null) {
      throw new IllegalArgumentException();
    }
    if (_targets == null) {
      // A new array is made on each change instead of editing the current one, so a loop already
      // running over the old array never sees it change.
      _targets = new LayoutItem[] {target};
    } else {
      LayoutItem[] newTargets = new LayoutItem[_targets.length + 1];
      System.arraycopy(_targets, 0, newTargets, 0, _targets.length);
      newTargets[_targets.length] = target;
      _targets = newTargets;
    }
  }

  /**
   * Removes a non-null item from the list of target items. Note that this does
   * basic copy-on-write list maintenance to ensure that array contents do
   * not change while this tool is working with the array.
   * <p/>
   * This method throws an IllegalArgumentException if target is null
   * or not registered with the current list.
   * @see #setTargetItems
   * @see #addTargetItem
   * @see #getTargetItems
   */
  public void removeTargetItem(LayoutItem target) {
    if ((target == null) || (_targets == null)) {
      throw new IllegalArgumentException();
    }
    int index = -1;
    for (int i = 0; i < _targets.length; i++) {
      // Items are compared by identity, not with equals, so only the instance that was registered
      // is removed.
      if (_targets[i] == target) {
        index = i;
        break;
      }
    }
    if (index < 0) {
      throw new IllegalArgumentException("not a target: " + target);
    }
    // 1. need to remove the last item, replace with null
    if (_targets.length == 1) {
      // Removing the last item goes back to null, meaning any item under the mouse qualifies
      // again.
      _targets = null;
    } else {
      LayoutItem[] newTargets = new LayoutItem[_targets.length - 1];
      System.arraycopy(_targets, 0, newTargets, 0, index);
      // The tail is copied only when the removed item is not the last; e.g. removing index 1 of 3
      // copies one element from index 2 into index 1.
      if (index < newTargets.length) {
        System.arraycopy(_targets, index + 1, newTargets, index, newTargets.length - index);
      }
      _targets = newTargets;
    }
  }

  /**
   * Returns the array of items to which mouse events are directed.  If the
   * target array was previously set to null this will return null.
   * @see #setTargetItems(LayoutItem[])
   * @see #getTargetItems()
   */
  public LayoutItem[] getTargetItems() {
    if (_targets != null) {
      LayoutItem[] copy = new LayoutItem[_targets.length];
      System.arraycopy(_targets, 0, copy, 0, copy.length);
      return copy;
    } else {
      return null;
    }
  }

  /**
   * Forces this tool to consume all redispatched mouse events; by default
   * this tool will consume mouse events only when the receiving item does.
   */
  public void setForcedMouseConsumption(boolean consume) {
    _mouseConsume = consume;
  }

  /**
   * Returns true if this tool will consume all redispatched mouse events.
   */
  public boolean hasForcedMouseConsumption() {
    return _mouseConsume;
  }

  /**
   * Dispatches the event directly to the matching handler by its id.
   * @see oracle.bali.jle.event.JLEEvent
   */
  public void processJLEEvent(JLEEvent e) {
    // Ids not listed here are ignored.
    switch (e.getID()) {
      // 1. KEY
      case JLEEvent.KEY_TYPED:
        keyTyped(e);
        break;
      case JLEEvent.KEY_PRESSED:
        keyPressed(e);
        break;
      case JLEEvent.KEY_RELEASED:
        keyReleased(e);
        break;
      // 2. MOUSE
      case JLEEvent.MOUSE_CLICKED:
        mouseClicked(e);
        break;
      case JLEEvent.MOUSE_PRESSED:
        mousePressed(e);
        break;
      case JLEEvent.MOUSE_RELEASED:
        mouseReleased(e);
        break;
      case JLEEvent.MOUSE_MOVED:
        mouseMoved(e);
        break;
      case JLEEvent.MOUSE_ENTERED:
        mouseEntered(e);
        break;
      case JLEEvent.MOUSE_EXITED:
        mouseExited(e);
        break;
      case JLEEvent.MOUSE_DRAGGED:
        mouseDragged(e);
        break;
      // 3. FOCUS
      case JLEEvent.FOCUS_GAINED:
        focusGained(e);
        break;
      case JLEEvent.FOCUS_LOST:
        focusLost(e);
        break;
    }
  }

  /**
   * Locates a target item using the location of evt.
   */
  protected void processMouseClicked(JLEEvent e) {
    if (!isEnabled()) {
      return;
    }
    LayoutItem target = _checkTarget(e);
    if (target != null) {
      _redispatchMouseEvent(e, target, e.getID());
    }
  }

  /**
   * Locates a target item using the location of evt.
   */
  protected void processMousePressed(JLEEvent e) {
    if (!isEnabled()) {
      return;
    }
    LayoutItem target = _checkTarget(e);
    if (target != null) {
      _redispatchMouseEvent(e, target, e.getID());
      // The press target is kept so that drags and the release go to the same item even if the
      // mouse leaves it.
      _dragItem   = target;
    }
  }

  /**
   * At any one given time may only have a single press-release pair,
   * consequently clear the mouse item once it is released.
   */
  protected void processMouseReleased(JLEEvent e) {
    if (!isEnabled()) {
      return;
    }
    if (_dragItem != null) {
      _redispatchMouseEvent(e, _dragItem, e.getID());
      // Only one press and release pair can be active, so the drag item is cleared once the
      // release has been sent.
      _dragItem = null;
    }
  }

  /**
   * Checks to see if the mouse item has changed as a result.
   */
  protected void processMouseEntered(JLEEvent e) {
    if (!isEnabled()) {
      return;
    }
    _checkTarget(e);
  }

  /**
   * Checks to see if the mouse item has changed as a result.
   */
  protected void processMouseExited(JLEEvent e) {
    if (!isEnabled()) {
      return;
    }
    _checkTarget(e);
  }

  /**
   * Dispatches the event only if there is a drag item.
   */
  protected void processMouseDragged(JLEEvent e) {
    if (!isEnabled()) {
      return;
    }
    if (_dragItem != null) {
      // Enter and exit are still tracked during a drag, but _checkTarget changes them only for the
      // drag item.
      _checkTarget(e);
      _redispatchMouseEvent(e, _dragItem, e.getID());
    }
  }

  /**
   * Checks to see if the mouse item has changed as a result.
   */
  protected void processMouseMoved(JLEEvent e) {
    if (!isEnabled()) {
      return;
    }
    // 1. check to see if there is an item target; set the cursor as needed
    LayoutItem oldTarget = _mouseItem;
    LayoutItem target = _checkTarget(e);
    // When the item has changed, _checkTarget has already sent exit and enter, so the move itself
    // is sent only to an item that stays the same.
    if (oldTarget == target) {
      _redispatchMouseEvent(e, target, e.getID());
    }
    if (target != null) {
      Object result = target.getProperty(LayoutItem.CURSOR_KEY);
      // An item with no cursor property falls back to the glass cursor saved in pickup.
      Cursor itemCursor = result != PropertyManager.NOT_FOUND_OBJECT ? ((Cursor) result) : _defaultCursor;
      // setCursor is called only when the cursor changes, not on every move.
      if (itemCursor != _cursor) {
        _cursor = itemCursor;
        getCanvas().getGlassComponent().setCursor(_cursor);
      }
    }
    // Over empty canvas the saved default cursor comes back.
    else if (_cursor != _defaultCursor) {
      _cursor = _defaultCursor;
      getCanvas().getGlassComponent().setCursor(_cursor);
    }
  }

  /**
   * Dispatches the event to the focus item, if any.
   */
  protected void processKeyTyped(JLEEvent e) {
    if (!isEnabled()) {
      return;
    }
    LayoutItem focused = getCanvas().getFocusedItem();
    if (focused != null) {
      JLEEvent newE = new JLEEvent(focused, JLEEvent.KEY_TYPED,
                                   e.getWhen(), e.getModifiers(),
                                   e.getKeyCode(), e.getKeyChar());
      focused.processEvent(newE);
      if (newE.isConsumed()) {
        e.consume();
      }
    }
    if (!e.isConsumed()) {
      super.processKeyTyped(e);
    }
  }

  /**
   * Dispatches the event to the focus item, if any.
   */
  protected void processKeyPressed(JLEEvent e) {
    if (!isEnabled()) {
      return;
    }
    JLECanvas canvas = getCanvas();
    if (canvas == null) return;
    LayoutItem focused = canvas.getFocusedItem();
    if (focused != null) {
      JLEEvent newE = new JLEEvent(focused, JLEEvent.KEY_PRESSED,
                                   e.getWhen(), e.getModifiers(),
                                   e.getKeyCode(), e.getKeyChar());
      focused.processEvent(newE);
      // When target items are set, for example during an inline edit, key presses are consumed so
      // that other tools such as FocusTool do not act on them.
      if (newE.isConsumed() || (_targets != null)) {
        e.consume();
      }
    }
    if (!e.isConsumed()) {
      super.processKeyPressed(e);
    }
  }

  /**
   * Dispatches the event to the focus item, if any.
   */
  protected void processKeyReleased(JLEEvent e) {
    if (!isEnabled()) {
      return;
    }
    LayoutItem focused = getCanvas().getFocusedItem();
    if (focused != null) {
      JLEEvent newE = new JLEEvent(focused, JLEEvent.KEY_RELEASED,
                                   e.getWhen(), e.getModifiers(),
                                   e.getKeyCode(), e.getKeyChar());
      focused.processEvent(newE);
      if (newE.isConsumed()) {
        e.consume();
      }
    }
    if (!e.isConsumed()) {
      super.processKeyReleased(e);
    }
  }
  
  //------------------------------------------------------------------------
  //------------------------------------------------------------------------
  // private methods
  //------------------------------------------------------------------------
  //------------------------------------------------------------------------
  
  /**
   * Redispatches the given event to the item <CODE>target</CODE> by
   * converting the event location to item-local coordinates and sourcing
   * the event with <CODE>target</CODE>.  The given event is consumed
   * if the target consumed it or mouse consumption is forced.
   * <p/>
   * This method assumes that opening a new event for the
   * redispatch is necessary and does so.
   */
  private void _redispatchMouseEvent(JLEEvent e, LayoutItem target, int newID) {
    if (target == null) {
      return;
    }
    // there was a target, convert the coordinates
    JLECanvas canvas = getCanvas();
    Point2D deviceCoord = ItemUtils.transformPoint(canvas.getDeviceTransform(),
                                                   new Point2D.Double(e.getX(), e.getY()),
                                                   false);
    // Event coordinates are turned into device space and then into the target's local space before
    // the event is sent on.
    Point2D targetCoord = ItemUtils.deviceToItem(target, deviceCoord);
    JLEEvent targeted = new JLEEvent(target,
                                     newID,
                                     e.getWhen(), e.getModifiers(),
                                     targetCoord.getX(), targetCoord.getY(),
                                     e.getClickCount());
    // let the target process the event
    target.processEvent(targeted);
    if (targeted.isConsumed() || _mouseConsume) {
      e.consume();
      // a consumed press must not move the focus to the glass component
      if (newID == JLEEvent.MOUSE_PRESSED) {
        getCanvas().getGlassComponent().skipFocusGrab();
      }
    }
  }

  private LayoutItem _checkTarget(JLEEvent evt) {
    LayoutItem target = null;
    // 1. determine the current item under the mouse (if any)
    if (evt.getID() != JLEEvent.MOUSE_EXITED) {
      target = _findItem(evt);
      if (_targets != null) {
        boolean found = false;
        for (int i = 0; i < _targets.length; i++) {
          // Every entry is checked, with no early exit; the loop only records whether the item is
          // a member.
          if (target == _targets[i]) {
            found = true;
          }
        }
        if (!found) {
          target = null;
        }
      }
    }
    // 2. set/clear/dispatch mouse item if different
    if (target != _mouseItem) {
      if (_mouseItem != null) {
        // During a drag only the drag item gets exit and enter events, so the drag item cannot be
        // left unpaired.
        if ((_dragItem == null) || (_dragItem == _mouseItem)) {
          _redispatchMouseEvent(evt, _mouseItem, JLEEvent.MOUSE_EXITED);
          _mouseItem = null;
        }
      }
      if (target != null) {
        if ((_dragItem == null) || (_dragItem == target)) {
          _redispatchMouseEvent(evt, target, JLEEvent.MOUSE_ENTERED);
          _mouseItem = target;
        }
      }
    }
    return target;
  }

  /**
   * Locates the item of the canvas at the location of the specified
   * mouse event.
   */
  private LayoutItem _findItem(JLEEvent e) {
    return getCanvas().getItemAt(e.getX(), e.getY());
  }
  
  //------------------------------------------------------------------------
  //------------------------------------------------------------------------
  // private instance fields
  //------------------------------------------------------------------------
  //------------------------------------------------------------------------
  
  /**
   * Mask of events which this tool is interested in.
   */
  private long             _mask;
  /**
   * The mask returned by getDefaultEnabledEvents(); it is computed once in
   * the constructor.
   */
  private long             _actualMask;
  private LayoutItem       _mouseItem;
  private LayoutItem       _dragItem;
  private Cursor           _cursor;
  /**
   * Default glass canvas cursor, used when moused items don't have their
   * own cursors associated with them.
   */
  private Cursor           _defaultCursor;
  private LayoutItem[]     _targets;
  private boolean          _mouseConsume;
  /**
   * True if the item caching needs to be reset upon a drop of this tool.
   */
  private boolean _restoreCaching  = false;
}
