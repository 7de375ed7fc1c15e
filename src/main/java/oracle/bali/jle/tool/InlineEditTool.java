package oracle.bali.jle.tool;

import java.awt.AWTEvent;
import java.util.Enumeration;

import javax.swing.event.UndoableEditEvent;
import javax.swing.undo.UndoableEdit;

import oracle.bali.jle.JLECanvas;
import oracle.bali.jle.LayoutItem;
import oracle.bali.jle.PropertyManager;
import oracle.bali.jle.event.JLEEvent;
import oracle.bali.jle.event.JLEEventSource;
import oracle.bali.jle.geom.Rectangle2D;
import oracle.bali.jle.item.BaseItem;
import oracle.bali.jle.tool.undo.InlineEditUndo;
import oracle.bali.jle.util.ItemUtils;
import oracle.bali.share.collection.StringKey;
import oracle.bali.share.event.ListenerManager;

/**
 * A tool be used to allow inline editing. The tool should be enabled
 * as an enabled tool on the canvas. Editing will start when a mousePressed
 * and mouseReleased occurs over the canvas. During editing, the item that is
 * edited will be removed from the canvas and the editing control item will be
 * added to the canvas. Editing will stop on a commit (pressing off the
 * editor) or cancel (escape pressed). During the commit or cancel the handler
 * for the item performs special actions.
 * <p/>
 * The value returned by the startEdit() method of the edit handler is kept
 * as the old value when the start edit has occurred.  The handler must
 * save the new value of the item during the commit and must undo this save if
 * the cancel edit occurs.  Implied is that this tool may be used with any
 * arbitrary declaration of an editted item; it just requires that a handler
 * return to this tool an object that contains the original value.
 * @see #getInlineEditHandler
 * @see #setInlineEditHandler
 * @see #processInlineEditStart
 */
public class InlineEditTool extends BaseTool {
  
  /**
   * Tool constructor for specifying the pass-through tool to use when editing.  This
   * pass-through tool is used when editing is necessary and also controls when
   * this tool will receive its events; the pass-through's events dominate those of
   * this tool because the pass-through consumes everything and thus this tool
   * doesn't receive anything.
   * @param passthrough non-null event passthrough tool to use
   * @exception IllegalArgumentException if passthrough is null
   */
  public InlineEditTool(EventPassthroughTool passthrough) {
    if (passthrough == null) {
      throw new IllegalArgumentException("passthrough can't be null");
    }
    _passthrough = passthrough;
  }
  
  //------------------------------------------------------------------------
  //------------------------------------------------------------------------
  // static public methods
  //------------------------------------------------------------------------
  //------------------------------------------------------------------------
  
  /**
   * Key used to access an inline edit handle for an item.  If the value of
   * this property is not set on an item, the InlineHandler code in the tool
   * can't be used; consequently this key is used to determine if inline
   * editing should occur on a item via this tool.
   * @see #getInlineEditHandler
   * @see #setInlineEditHandler
   */
  public static final Object EDIT_HANDLER_KEY = new StringKey("EDIT_HANDLER_KEY");
  
  /**
   * Returns the edit handler for the given item, possibly null.
   * @see #EDIT_HANDLER_KEY
   * @see #setInlineEditHandler
   */
  public static InlineEditHandler getInlineEditHandler(LayoutItem item) {
    Object result = item.getProperty(EDIT_HANDLER_KEY);
    return (result == PropertyManager.NOT_FOUND_OBJECT) ? null : (InlineEditHandler) result;
  }
  
  /**
   * Sets the edit handler for the given item, possibly null.  A null edit
   * handler logically will not allow the inline editor to work with the
   * given item.
   * @see #EDIT_HANDLER_KEY
   * @see #getInlineEditHandler
   */
  public static void setInlineEditHandler(LayoutItem item,
                                          InlineEditHandler handler) {
    if (item == null) {
      return;
    }
    // A null handler is stored as NOT_FOUND_OBJECT, so lookups treat it the same as a handler that
    // was never set.
    Object store = (handler == null) ? PropertyManager.NOT_FOUND_OBJECT : handler;
    item.putProperty(EDIT_HANDLER_KEY, store);
  }
  
  //------------------------------------------------------------------------
  //------------------------------------------------------------------------
  // BaseTool methods
  //------------------------------------------------------------------------
  //------------------------------------------------------------------------
  
  public void drop() {
    _passthrough.drop();
    super.drop();
    _postUndo = false;
  }
  
  /**
   * Called when the tool is being added the canvas. Caches whether
   * the canvas has undoable edit listeners, and picks up the pass-through
   * after this tool.
   */
  public void pickup(JLECanvas canvas, JLEEventSource source) {
    super.pickup(canvas, source);
    _passthrough.pickup(canvas, source);
    // edit tolerance is based upon current zoom: as the zoom becomes
    // deeper and deeper, the tolerance becomes more and more tighter
    _mouseTolX = _MOUSE_TOLERANCE * canvas.getEngineUnitsPerPixelX();
    _mouseTolY = _MOUSE_TOLERANCE * canvas.getEngineUnitsPerPixelY();
    // The listener check is cached here, so listeners added after pickup get no undo events.
    _postUndo = canvas.hasUndoableEditListeners();
  }
  
  /**
   * Returns the mask of the mouse press and release events.
   */
  public long getDefaultEnabledEvents() {
    return AWTEvent.KEY_EVENT_MASK | AWTEvent.MOUSE_EVENT_MASK;
  }
  
  /**
   * Returns the pass-through for this tool.
   */
  public EventPassthroughTool getEventPassthroughTool() {
    return _passthrough;
  }
  
  /**
   * Initiates the edit state for the given item.  This will change
   * an item into its edit state by removing the item from its parent,
   * replacing it with the editor control.  The editor item will be zoned
   * to the original location of the item being replaced.<BR>
   * The startEvent parameter is used to pass in the event that caused
   * the start of an inline edit.  This is passed into the editor component
   * so that the editor component gets the event that caused edit mode.<BR>
   * The EventPassthroughTool will be activated and configured
   * to pass mouse and key events on to the editor once this method is
   * invoked, so any item may use the editor item and the java input event
   * methods to do the actual work of changing an item.
   * @see #processInlineEditCommit
   * @see #processInlineEditCancel
   */
  public void processInlineEditStart(LayoutItem item,
                                     InlineEditHandler handler,
                                     JLEEvent startEvent) {
    if ((item == null) || (handler == null)) {
      throw new IllegalArgumentException();
    }
    _editControl = handler.getEditControlItem();
    LayoutItem parent = item.getItemParent();
    if (parent == null) {
      // A parent-less item cannot be swapped in place, so editing does not start, but _editControl
      // has already been replaced.
      return;
    }
    // 1. set remove the item and replace it with the editor control; hang on to
    //    the old index so that we replace the old item in the same location
    _savedIndex = ItemUtils.getItemIndex(item, parent);
    Rectangle2D bounds = item.getItemBounds();
    parent.removeItem(item);
    parent.repaintItem();
    _editing    = item;
    _handler    = handler;
    _oldValue   = handler.startEdit(this, item);
    // 2. set up the editor control to be in the right place
    _editControl.setItemSize(bounds.getWidth(), bounds.getHeight());
    _editControl.setItemLocation(bounds.getX(), bounds.getY());
    parent.addItem(_editControl);
    // A listener may cancel the edit here, which puts the item back.
    fireInlineEditToolEvent(InlineEditToolEvent.ITEM_EDIT_STARTING, item, _oldValue);
    if (_editing != item) {
      return;
    }
    // 3. assume that it's better to turn off zoom caching as a standard operation
    if (BaseItem.isZoomCachingAllowed()) {
      _restoreCaching = true;
      BaseItem.setZoomCachingAllowed(false);
    }
    // 4. prepare the pass-through to pass events to the editor component; always
    //    prepare it to consume mouse events
    _reEnablePassthrough = _passthrough.isEnabled();
    LayoutItem[] target = new LayoutItem[] { _editControl };
    _passthrough.setTargetItems(target);
    _passthrough.setForcedMouseConsumption(true);
    // From here on the passthrough sends events only to the editor and consumes every mouse event,
    // so this tool stops getting presses from it.
    _passthrough.setEnabled(true);
    // 5. send the events on to the editble component now that it is in place
    getCanvas().setFocusedItem(_editControl);
    // The event that began the edit is passed on so the editor reacts to it, e.g. placing a caret.
    _passthrough.processJLEEvent(startEvent);
  }
  
  /**
   * Commits the editing state of a single item.<BR>
   * After the method completes, the editor item will be removed and the original
   * item replaces it in the parent-container.
   */
  public void processInlineEditCommit(LayoutItem item,
                                      InlineEditHandler handler) {
    if ((item == null) || (handler == null)) {
      throw new IllegalArgumentException();
    }
    // Calls for any item other than the one being edited are ignored, so a second commit or cancel
    // does nothing.
    if (item != _editing) {
      return;
    }
    Object newVal = handler.commitEdit(this, item);
    fireInlineEditToolEvent(InlineEditToolEvent.ITEM_EDIT_COMMITTING, item, newVal);
    // Undo records the value from startEdit against the value from commitEdit.
    if (_postUndo) {
      UndoableEdit edit = new InlineEditUndo(item, _oldValue, newVal);
      getCanvas().processUndoableEditEvent(new UndoableEditEvent(this, edit));
    }
    _oldValue = null;
    _restoreItem();
  }
  
  /**
   * Cancel editing by letting the handler revert the item to its original
   * value and removing the editor from its container and re-adding the original
   * item.
   */
  public void processInlineEditCancel(LayoutItem item,
                                      InlineEditHandler handler) {
    if ((item == null) || (handler == null)) {
      throw new IllegalArgumentException();
    }
    if (item != _editing) {
      return;
    }
    handler.cancelEdit(this, item);
    fireInlineEditToolEvent(InlineEditToolEvent.ITEM_EDIT_CANCELLING, item, _oldValue);
    _restoreItem();
  }
  
  /**
   * Adds a lister that will be notified in reponse to start, commit,
   * and cancel events.
   * @see #processInlineEditStart
   */
  public void addInlineEditToolListener(InlineEditToolListener l) {
    if (_listeners == null) {
      _listeners = new ListenerManager();
    }
    _listeners.addListener(l);
  }
  
  /**
   * Removes a lister that will be notified in reponse to start, commit,
   * and cancel events.
   */
  public void removeInlineEditToolListener(InlineEditToolListener l) {
    if (_listeners != null) {
      _listeners.removeListener(l);
    }
  }
  
  //------------------------------------------------------------------------
  //------------------------------------------------------------------------
  // protected methods
  //------------------------------------------------------------------------
  //------------------------------------------------------------------------
  
  /**
   * A press off the editor commits a running edit; otherwise the press
   * location is remembered for the release.
   */
  protected void processMousePressed(JLEEvent e) {
    JLECanvas canvas = getCanvas();
    if (canvas == null) {
      return;
    }
    LayoutItem pressed = canvas.getHitItem(e.getX(), e.getY());
    // Any press that is not on the editor, including empty space, commits the edit.
    if ((_editing != null) &&
        ((pressed == null) || (pressed != _editControl))) {
      // commit the edit like a "click off" of a component
      processInlineEditCommit(_editing, _handler);
      return;
    }
    // otherwise this should be a click onto an unselected item to start editing it
    _pressX = e.getX();
    _pressY = e.getY();
  }
  
  /**
   * Messes around with mouse release to get a single click while clicking over an item.
   * @see #processInlineEditStart
   * @see #processInlineEditCommit
   * @see #processInlineEditCancel
   */
  protected void processMouseReleased(JLEEvent e) {
    LayoutItem pressed = getCanvas().getHitItem(e.getX(), e.getY());
    if (pressed == null) {
      return;
    }
    // to edit we must have an edit handler property
    InlineEditHandler handler = getInlineEditHandler(pressed);
    if (handler == null) {
      return;
    }
    _handler = handler;
    // if it is not a click-cycle event then assume a single click edit to start
    if (e.isConsumed()) {
      // consumption may mean that the item has a mouse listener that used up the click;
      // OK, this might require that you double-click an editable item to enter edit mode
      // but that's not a huge burden as much as giving up the system being able to
      // provide a useful mouse event to the item itself
      if (_firstClick == pressed) {
        // this is the same item again; if within the tolerance of the original press,
        // allow this to start the edit event
        if ((Math.abs(e.getX() - _pressX) > _mouseTolX) ||
            (Math.abs(e.getY() - _pressY) > _mouseTolY)) {
          return;
        }
        _firstClick = null;
        processInlineEditStart(pressed, _handler,
                               new JLEEvent(e.getSource(), JLEEvent.MOUSE_PRESSED,
                                            e.getWhen(), e.getModifiers(),
                                            e.getX(), e.getY(), e.getClickCount()));
      } else {
        // this is the first click down onto this item; just cache it and allow a
        // second click to start the editor
        _firstClick = pressed;
      }
    } else {
      // this is a non-double press, assume the user wants to start editing
      _firstClick = null;
      processInlineEditStart(pressed, _handler,
                             new JLEEvent(e.getSource(), JLEEvent.MOUSE_PRESSED,
                                          e.getWhen(), e.getModifiers(),
                                          e.getX(), e.getY(), e.getClickCount()));
    }
  }
  
  /**
   * The escape key cancels a running edit.
   * @see #processInlineEditStart
   * @see #processInlineEditCommit
   * @see #processInlineEditCancel
   */
  protected void processKeyPressed(JLEEvent e) {
    if ((_editing == null) || (_handler == null)) {
      return;
    }
    // 1. <ESC> to cancel the edit
    if (e.getKeyChar() == '\u001b') {
      e.consume();
      processInlineEditCancel(_editing, _handler);
      return;
    }
  }
  
  /**
   * Fires the inline edit event to the listener as appropriate.
   */
  protected void fireInlineEditToolEvent(int id, LayoutItem item,
                                         Object value) {
    InlineEditToolEvent event = new InlineEditToolEvent(this, id, item, value);
    Enumeration listeners = (_listeners == null) ? null : _listeners.getListeners();
    if (listeners == null) {
      return;
    }
    while (listeners.hasMoreElements()) {
      InlineEditToolListener listener = (InlineEditToolListener) listeners.nextElement();
      if (id == InlineEditToolEvent.ITEM_EDIT_STARTING) {
        listener.itemEditStarting(event);
      } else if (id == InlineEditToolEvent.ITEM_EDIT_CANCELLING) {
        listener.itemEditCancelling(event);
      } else if (id == InlineEditToolEvent.ITEM_EDIT_COMMITTING) {
        listener.itemEditCommitting(event);
      }
    }
  }
  
  /**
   * Restores the _editing and _editControl items from the old caching and pass-through
   * states.  The pass-through is still active if this tool is active but we just want
   * to reset it for future events.
   */
  private void _restoreItem() {
    // This assumes the editor is still attached to a parent; a null parent here would throw.
    LayoutItem parent = _editControl.getItemParent();
    parent.removeItem(_editControl);
    // The original item goes back to the index saved when the edit started.
    parent.addItem(_editing, _savedIndex);
    _passthrough.setEnabled(_reEnablePassthrough);
    // Clearing the targets lets the passthrough send events to any item again.
    _passthrough.setTargetItems(null);
    _passthrough.setForcedMouseConsumption(false);
    getCanvas().getGlassComponent().requestFocus();
    if (_restoreCaching) {
      BaseItem.setZoomCachingAllowed(true);
      if (_editing instanceof BaseItem) {
        ((BaseItem) _editing).invalidateZoomImage();
      }
    }
    _restoreCaching    = false;
    _editing           = null;
    _editControl       = null;
  }
  
  //------------------------------------------------------------------------
  //------------------------------------------------------------------------
  // private statics
  //------------------------------------------------------------------------
  //------------------------------------------------------------------------
  
  /**
   * Extra fudge factor for mouse-clicks.
   */
  private static double _MOUSE_TOLERANCE = 1.0;
  
  //------------------------------------------------------------------------
  //------------------------------------------------------------------------
  // private fields
  //------------------------------------------------------------------------
  //------------------------------------------------------------------------
  
  /**
   * True if the tool will generate an undoable edit event.
   */
  private boolean _postUndo;
  /**
   * Item that is being edited.
   */
  private LayoutItem _editing;
  /**
   * Index to restore the edited item too.
   */
  private int _savedIndex;
  /**
   * The editor used to replace the edited item.
   */
  private LayoutItem _editControl;
  /**
   * Handler which we're using to perform the edit.
   */
  private InlineEditHandler _handler;
  /**
   * Pass-through tool that we're using to control the edit-mode.
   */
  private EventPassthroughTool _passthrough;
  /**
   * State of the event passthrough tool before the item editing occurred; used
   * to put the state back as before.
   */
  private boolean _reEnablePassthrough;
  /**
   * The item which was the last thing that was clicked upon--if we get a double click then
   * this must be the same item as the click press to start the edit.
   */
  private LayoutItem _firstClick;
  private boolean _commit;
  /**
   * Value returned by the handler when the edit began, cleared on commit.
   */
  private Object _oldValue;
  
  /**
   * Used to compare click-click events.
   */
  private double _pressX, _pressY;
  /**
   * Save these from pickup(JLECanvas).
   */
  private double _mouseTolX, _mouseTolY;
  /**
   * Used to fire inline edit events.
   */
  private ListenerManager _listeners;
  
  /**
   * True if BaseItem zoom caching should be restored when the edit ends.
   */
  private transient boolean _restoreCaching = false;
}
