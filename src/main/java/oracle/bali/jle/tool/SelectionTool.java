package oracle.bali.jle.tool;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Enumeration;
import java.util.EventObject;
import java.util.Vector;

import javax.accessibility.AccessibleContext;
import javax.swing.event.UndoableEditEvent;
import javax.swing.undo.CompoundEdit;
import javax.swing.undo.UndoableEdit;

import oracle.bali.jle.JLEAutoScroller;
import oracle.bali.jle.JLECanvas;
import oracle.bali.jle.LayoutItem;
import oracle.bali.jle.PropertyManager;
import oracle.bali.jle.event.Cancelable;
import oracle.bali.jle.event.JLEEvent;
import oracle.bali.jle.event.JLEEventSource;
import oracle.bali.jle.geom.Rectangle2D;
import oracle.bali.jle.tool.undo.DeleteUndo;
import oracle.bali.jle.tool.undo.SelectionUndo;
import oracle.bali.jle.util.GeometryUtils;
import oracle.bali.jle.util.ItemUtils;
import oracle.bali.share.collection.StringKey;
import oracle.bali.share.event.ListenerManager;

/**
 * Implements a selection of items on the drawing canvas.
 * Using this tool, groups of items may be selected (using mouse drags)
 * and groups of items may be deleted (using backspace or delete keys)
 *
 * <p>An item is selected while it carries the SELECTED_KEY property;
 * the tool also keeps its own list of the selected items.</p>
 *
 */
public class SelectionTool extends BaseTool implements SelectedItemProvider, 
                                                  PropertyChangeListener {
  /**
   * An item is selected while it has this property; setSelected stores
   * it with a null value.
   * Use removeProperty(SELECTED_KEY) to clear selection
   */

  public static final Object SELECTED_KEY = new StringKey("SELECTED_KEY");

  /**
   * If this property exists in the item, the item may not be selected
   */
  public static final Object REJECT_SELECTION_KEY = new StringKey("REJECT_SELECTION_KEY");
  
  /**
   * Constructs a new SelectionTool
   */
  public SelectionTool() {
    // Kept in selection order; TAB and SHIFT-TAB read the last and first entries as their start
    // points.
    _selectedItems = new Vector();    
  }
    
  public void drawHighlight( Graphics g ) {
    if(  _selecting ) {

      // scale the selection rectangle into device space
      JLECanvas canvas = getCanvas();      
      // getDrawRect normalizes the corners, so a drag up or left still gives a positive width and
      // height before conversion to device space.
      Rectangle2D select = GeometryUtils.getDrawRect(_startX, _startY, _endX, _endY);
      Rectangle selectRect = canvas.contentToDevice(select.getX(), select.getY(), select.getWidth(), select.getHeight());
      Color col = g.getColor();
      g.setColor(Color.black);
      g.drawRect(selectRect.x, selectRect.y, selectRect.width, selectRect.height);
      g.setColor(col);
    }

    // Highlights are drawn over the rubber band for every selected item, whether or not a drag is
    // in progress.
    SelectionPainter painter = getSelectionPainter();
    if( getSelectedItemCount() > 0 ) {
      LayoutItem[] selections = getSelectedItems();
      if( selections.length > 0 ) {
	for (int i=0; i<selections.length; i++) {
	  LayoutItem item = selections[i];
	  Rectangle2D bounds = item.getItemBounds();
	  Rectangle deviceRect = ItemUtils.parentToDevice(item, bounds);
	  painter.drawSelection(g, item, deviceRect.x, deviceRect.y,
				 deviceRect.width, deviceRect.height);
	}
      }
    }
  }

  public long getDefaultEnabledEvents(){
    return AWTEvent.MOUSE_EVENT_MASK | AWTEvent.MOUSE_MOTION_EVENT_MASK |
           AWTEvent.KEY_EVENT_MASK;
  }

  /**
   * Configures the tool for operation by cleaning out the needed variables
   */
  public void pickup( JLECanvas canvas, JLEEventSource eventSource ) {
    super.pickup( canvas, eventSource );
    _endY = 0;
    _startY = 0;
    _endX = 0;
    _startX = 0;
    _selecting = false;
    _autoscrolling = false;
    // Decided once per pickup: undo listeners added to the canvas later get no edits until the
    // tool is picked up again.
    _postUndo = canvas.hasUndoableEditListeners();    
  }


  /**
   * deactivates the tool.
   */
  public void drop() {
    // Cleared so that selection changes made from code while the tool is down post no edits.
    _postUndo = false;
    _autoscrolling = false;
    super.drop();
  }

  /**
   *  MouseClick handling - if a double mouse click occurs while some 
   *  item is selected, fire off an activate event with the trigger 
   *  event that caused it.
   *  However, if the mouseEvent is the secondary mouse click, 
   *  it's handled differently.
   */
  protected void   processMouseClicked ( JLEEvent e ){
    
    // A lower-level handler that consumed the click suppresses activation events.
    if (e.isConsumed()) {
      return;
    }

    // if it is not the primary mouse event
    if(!isPrimaryMouseEvent(e)){
        // secondary mouse click
        fireActivationEvent(ActivationEvent.SECONDARY_MOUSE_CLICKED, e);
        // if it is Primary mouse event
    } else {
        // if the clicked count is more than one, fire the selectionActivated 
        // event only if there is a selected item in canvas
        if (e.getClickCount() > 1 && getSelectedItemCount() > 0) {
          // selection activated
          fireActivationEvent(ActivationEvent.SELECTION_ACTIVATED, e);
        }
    }
    
  }

  /**
   * Selects the selectable item under the mouse and consumes the event.
   * With SHIFT or CTRL down the item's selection is toggled; otherwise
   * any previous selection is cleared first.
   * Undoable edits are posted when the canvas has undo listeners.
   */
  protected void processMousePressed( JLEEvent e ) {

    // Recording the press point happens even for a non-primary press; only _gotPress gates
    // dragging.
    if (e.isConsumed()) {
     return;
    }

    // only a primary press may start a drag
    if (isPrimaryMouseEvent(e)) {
      _gotPress = true;
    }
    

    // remember the press point as start and end of the selection rectangle
    _startX = _endX = e.getX();
    _startY = _endY = e.getY();

    JLECanvas canvas = getCanvas();
    LayoutItem hitItem = getSelectableItemAt(canvas, _startX, _startY);

    int modifiers = e.getModifiers();
    // The hitItem check inside this branch is always true here, since the condition already
    // requires a non-null hitItem.
    if ((modifiers & (InputEvent.SHIFT_MASK | 
                      InputEvent.CTRL_MASK)) != 0 &&
        hitItem != null && isMultipleSelectAllowed()) {
      if (hitItem != null) {
         boolean wasAlreadySelected = isSelected(hitItem);
         // Toggle semantics: a modified click on a selected item deselects it, otherwise selects
         // it. A change a listener vetoed posts no edit.
         boolean changed;
         if (wasAlreadySelected)
           changed = processDeselect(hitItem, e);
         else
           changed = processSelect(hitItem, e);
         if (changed && _postUndo) {
           // The edit records the new state, so selected=true when the item was not selected
           // before.
           UndoableEdit undo = new SelectionUndo(hitItem, !wasAlreadySelected, this);
           canvas.processUndoableEditEvent(new UndoableEditEvent(this, undo));           
         }
         e.consume();
      }
    }
    else {
      //deselect any previous selection
      int len = _selectedItems.size();
      if (len > 0) {
        // A copy is iterated because processDeselect removes entries from _selectedItems.
        LayoutItem[] items = new LayoutItem[len];
        _selectedItems.copyInto(items);
        for (int i=0; i < len; i++) {
          LayoutItem item = items[i];
          if (processDeselect(item, e) && _postUndo) {
            UndoableEdit undo = new SelectionUndo(item, false, this);
            canvas.processUndoableEditEvent(new UndoableEditEvent(this, undo));           
          }
        }
        // Consumed even when nothing is hit, so a click on empty space that cleared a selection
        // stops here.
        e.consume();         
      }
      //now select what we got
      if (hitItem != null) {
        if (processSelect(hitItem, e) && _postUndo) {
          UndoableEdit undo = new SelectionUndo(hitItem, true, this);
          canvas.processUndoableEditEvent(new UndoableEditEvent(this, undo));
        }
        e.consume();
     }
    }
    if (hitItem != null) {
      hitItem.repaintItem();
    }
  }

  /**
   * remove clear any selection rectangles, turn off "gotPress"
   * regardless of type of selection - send it for immediate 
   * update
   */
  protected void processMouseReleased( JLEEvent e ) {  
    // Release ends any drag state, including a pending autoscroll, whichever button was used.
    JLEAutoScroller.getJLEAutoScroller().cancel();
    _autoscrolling = false;
    _gotPress = false;
    _selecting = false;
    //reset selection rectangle
    _endX = _endY = _startX = _startY = 0;
    //turn off any immediate redraw generation not finished
    setImmediateRect(null);
    //force immediate repaint
    updateImmediately();
  }

  /**
   * on a primary drag after a press, get all the items of the contentItem
   * and select or deselect them based on whether or not they intersect
   * the selection rectangle
   */
  protected void processMouseDragged( JLEEvent e ) {
    
    //if no mouse press, why consider it? if not main mouse button: get out of here
    if (!_gotPress || !isMultipleSelectAllowed() || !isPrimaryMouseEvent(e)) {
      // Rubber-band selection needs a prior primary press and multi-select to be on.
      return;
    }
    
    //update autoscroll
    _autoscrolling = JLEAutoScroller.getJLEAutoScroller().checkAutoScroll(getCanvas(), e);
    
    //do rubberband select for multiple items.
    _selecting = true;
    
    // update the end point of the selection rectangle
    _endX = e.getX();
    _endY = e.getY();

    //calculate the selection rectangle
    Rectangle2D select = GeometryUtils.getDrawRect(_startX, _startY, _endX, _endY);

    //find the items that intersect the selection rectangle and set them
    //to be selected
    _rectangleSelect(select.getX(), select.getY(), select.getWidth(), select.getHeight());

    //and flood the path with immediate drawing operations
    addImmediateRect(select);

    //flush path into immediate drawing list
    updateImmediately();    
  }

 /**
  * Keyboard events
  */
  protected void processKeyPressed( JLEEvent e ) {

    if( e.isConsumed() )
      return;      

    // do not generate any events if selected objects are not deleteable or selectable
          
    boolean undo = true;
    // undo is reassigned below, so its initial true is never read on the delete path.
    int keyCode = e.getKeyCode();
    switch(keyCode) {
    case KeyEvent.VK_DELETE : // delete
    case KeyEvent.VK_BACK_SPACE : // backspace
        if (!isDeleteAllowed() || getSelectedItemCount() == 0) {
          return;
        }
        LayoutItem[] items = getSelectedItems();
        JLECanvas canvas = getCanvas();
        //composite edit stuff
        undo = _postUndo;
        // With several items every DeleteUndo goes into one CompoundEdit so a single undo restores
        // them all; a single item posts its own edit.
        UndoableEdit cEdit = undo && items.length > 1 ? new CompoundEdit() : null;
        for (int i=0; i<items.length; i++
                                    ) {
          LayoutItem item = items[i];
          int index = -1;
          LayoutItem parent = null;
          if(undo){
              parent = item.getItemParent();
              // Parent and index are read before deletion, since processDelete detaches the item
              // from its parent.
              index = ItemUtils.getItemIndex(item, parent);
          }
          // post appropriate edit, for an item that was deleted
          if (processDelete(item, e) && undo) {
            UndoableEdit edit = new DeleteUndo(item, parent, index);
            if (items.length > 1) {
              cEdit.addEdit(edit);
            } else {
              cEdit = edit;
            }
          }
        }
        // A single item that was not deleted leaves no edit to post.
        if (undo && cEdit != null) {
          // A CompoundEdit must be ended before it is posted.
          if (items.length > 1) {
            ((CompoundEdit)cEdit).end();
          }
          canvas.processUndoableEditEvent(new UndoableEditEvent(this, cEdit));
        }
        e.consume();
        break;
    case KeyEvent.VK_TAB : // TAB
      // CTRL-TAB moves keyboard focus out of the canvas instead of changing the selection.
      boolean ctrlDown = e.isControlDown();
      if (ctrlDown) { // CTRL-TAB
        JLECanvas myCanvas = getCanvas();
        myCanvas.transferFocus();
        return;
      }
      boolean shiftDown = e.isShiftDown();
      LayoutItem[] oldItems = getSelectedItems();
      // SHIFT-TAB walks backward from the first selected item and TAB forward from the last; with
      // no selection, the walk starts from null.
      int oldCount = getSelectedItemCount();
      LayoutItem startItem = null;
      if (oldCount ==  0) {
        startItem = null;
      }
      else if (shiftDown) {
        startItem = oldItems[0];
      }
      else {
        startItem = oldItems[oldCount - 1];
      }
      LayoutItem oldItem = startItem;
      // Stops at the first selectable item, at null, or on returning to the start item, which
      // prevents an endless loop when nothing is selectable.
      do {
        if (shiftDown) { // SHIFT-TAB
          startItem = getCanvas().getFocusPrevious(startItem, true);
        }
        else { // TAB
          startItem = getCanvas().getFocusNext(startItem, true);
        }
      }
      //ignore unselectable items
      while (startItem != null && !isSelectable(startItem) && startItem != oldItem);
      //now select it
      if (startItem != null && isSelectable(startItem)) {
        // oldItems is a copy, so deselecting during the loop is safe; no undo edits are posted for
        // TAB selection changes.
        for (int i = 0; i < oldItems.length; i++) {
          processDeselect(oldItems[i], e);
        }
        processSelect(startItem, e);
        e.consume();
      }       
      break;
   }
  }

  public boolean isDeleteAllowed() {
    return _deleteAllowed;
  }

  public void setDeleteAllowed(boolean deleteAllowed) {
    _deleteAllowed = deleteAllowed;
  }

  public void setMultipleSelectAllowed(boolean multipleSelect) {
    _multipleSelectAllowed = multipleSelect;
  }
  
  public boolean isMultipleSelectAllowed() {
    return _multipleSelectAllowed;
  }
  
  public final boolean toggleSelection(LayoutItem item) { 
    if (isSelected(item)) { 
      return processDeselect(item); 
    } 
    else { 
      return processSelect(item); 
    } 
  } 

  public final boolean processSelect(LayoutItem item) {
    return processSelect(item, null);
  }

  /**
   * Order matters: listeners may veto before any state changes, and the item is added to the list
   * only after setSelected succeeds.
   */
  public boolean processSelect(LayoutItem item, EventObject selector) {

    //fire selecting event to see if things can go wrong
    if (!fireSelectionEvent(SelectionEvent.ITEM_SELECTING, item, selector)) {
      return false;
    }

    //mark the item selected; fails if the item rejects selection
    if (!setSelected(item, true)) {
      return false;
    }

    //add the item to the list of items if it is not there already.
    if (!_selectedItems.contains(item)) {
      // The contains check keeps the list free of duplicates when an already selected item is
      // selected again.
      _selectedItems.addElement(item);
    }
    //hook up item property management
    item.getPropertyManager().addPropertyChangeListener(this);
    //fire item selection event
    fireSelectionEvent(SelectionEvent.ITEM_SELECTED, item, selector);
    //repaint the item
    item.repaintItem();
    
    // set the name of the glass component to match that of the selected 
    // items (if it's accessible)
    JLECanvas canvas = getCanvas();
    if(canvas != null) {
        AccessibleContext ac = canvas.getAccessibleContext();
        if(ac != null) {
            // The glass component's accessible name follows the most recently selected item.
            String newName = item.getAccessibleContext().getAccessibleName();
            canvas.getGlassComponent().getAccessibleContext().setAccessibleName(newName);
        }
    }
      
    return true;
  }

  public final boolean processDeselect(LayoutItem item) {
    return processDeselect(item, null);
  }

  /**
   * Unlike processSelect, the item is always removed here; only a listener veto stops deselection.
   */
  public boolean processDeselect(LayoutItem item, EventObject deselector) {

    //fire deselecting event to see if things can go wrong
    if (!fireSelectionEvent(SelectionEvent.ITEM_DESELECTING, item, deselector)) {
      return false;
    }
    //unhook item property management
    item.getPropertyManager().removePropertyChangeListener(this);
    //deselect the item
    setSelected(item, false);
    //remove the item from the list
    if (_selectedItems.contains(item)) {
      _selectedItems.removeElement(item);
    }
    //fire deselected event
    fireSelectionEvent(SelectionEvent.ITEM_DESELECTED, item, deselector);
    //repaint the item
    item.repaintItem();
    
    // clear name on glass component if necessary
    JLECanvas canvas = getCanvas();
    if(canvas != null) {
        AccessibleContext ac = canvas.getAccessibleContext();
        if(ac != null) {
            // The name is cleared even if other items are still selected.
            canvas.getGlassComponent().getAccessibleContext().setAccessibleName(null);
        }
    }
    
    return true;
  }


  public void processDeselectAll() {
    processDeselectAll(null);
  }


  public void processDeselectAll(EventObject deselector) {
    JLECanvas canvas = getCanvas();
    // A copy is taken, so items deselected during the loop do not disturb the iteration.
    LayoutItem[] items = getSelectedItems();

    if (canvas != null) {
      // Repaints are frozen so a large deselection repaints once; finally unfreezes them even if a
      // listener throws.
      canvas.freezeRepaints();
    }
        
    try {
      for (int i = 0; i < items.length; i++) {
        processDeselect(items[i], deselector);
      }
    }
    finally {
      if (canvas != null) {
        canvas.unfreezeRepaints();
      }
    }
  }


  public final boolean processDelete(LayoutItem item) {
    return processDelete(item, null);
  }

  public boolean processDelete(LayoutItem item, EventObject deletor) {
    
    //fire notification event
    if (!fireSelectionEvent(SelectionEvent.ITEM_DELETING, item, deletor)) {
      return false;
    }

    // ensure item is unselected and no longer listening to property changes
    boolean selected = isSelected(item);
    if (selected) {
      processDeselect(item, deletor);
      // post the deselection as an undoable edit
      if (_postUndo) {
        JLECanvas canvas = getCanvas();
        UndoableEdit edit = new SelectionUndo(item, false, this);
        canvas.processUndoableEditEvent(new UndoableEditEvent(this, edit));
      }
    }
    
    //remove the item from the parent if necessary.
    LayoutItem parent = item.getItemParent();
    if (parent != null) {
      // An item with no parent is not removed but still gets ITEM_DELETED.
      parent.removeItem(item);
    }

    //fire delete event
    fireSelectionEvent(SelectionEvent.ITEM_DELETED, item, deletor);

    // force repaint request
    if (parent != null) {
      parent.repaintItem();
    }
    
    //this is complete
    return true;
  }
    
  public SelectionPainter getSelectionPainter() {
    if (_painter == null) {
      // Falls back to the shared default painter; passing null to setSelectionPainter restores it.
      _painter = DefaultBoundsPainter.getPainter();
    }
    return _painter;
  }

  public void setSelectionPainter(SelectionPainter painter) {
    _painter = painter;
  }


  public int getSelectedItemCount() {
    return _selectedItems.size();
  }    

  /**
   * Returns a fresh copy, so callers may deselect while iterating over it.
   */
  public LayoutItem[] getSelectedItems() {
    LayoutItem[] items = new LayoutItem[_selectedItems.size()];
    _selectedItems.copyInto(items);
    return items;
  }


  public void addSelectionListener(SelectionListener l) {
    if (_listeners == null) {
      _listeners = new ListenerManager();
    }
    _listeners.addListener(l);
  }

  public void addActivationListener(ActivationListener l) {
    if(_aListeners == null) {
      _aListeners = new ListenerManager();
    }
    _aListeners.addListener(l);
  }
    
  public void removeSelectionListener(SelectionListener l) {
    if (_listeners != null) {
      _listeners.removeListener(l);
    }
  }
    
  public void removeActivationListener(ActivationListener l) {
    if(_aListeners != null) {
      _aListeners.removeListener(l);
    }
  }
    
  /**
   * returns true if item has been selected. This is done by 
   * checking to see if item contains the SELECTED_KEY as a property.
   */
  public static boolean isSelected(LayoutItem item) {
    // Presence alone matters: SELECTED_KEY is stored with a null value, so only NOT_FOUND_OBJECT
    // means unselected.
    Object result = item.getProperty(SELECTED_KEY);
    return (result != PropertyManager.NOT_FOUND_OBJECT); 
  }

  /**
   * Only changes the property; it neither updates the tool's list nor fires events, so the list
   * can drift from the property if called directly.
   */
  public static boolean setSelected(LayoutItem item, boolean select) {
    if (select) {
      Object result = item.getProperty(REJECT_SELECTION_KEY);
      if (result != PropertyManager.NOT_FOUND_OBJECT) {
        return false;
      }
      item.putProperty(SELECTED_KEY, null);
      return true;
    }
    item.removeProperty(SELECTED_KEY) ;
    return true;
  }

  /**
   * returns true if item is selectable, that is if it has no
   * REJECT_SELECTION_KEY property.
   */
  public static boolean isSelectable(LayoutItem item) {
    Object result = item.getProperty(REJECT_SELECTION_KEY);
    return result == PropertyManager.NOT_FOUND_OBJECT;
  }    


  public static void setSelectable(LayoutItem item, boolean selectable) {
    if (selectable) {
      item.removeProperty(REJECT_SELECTION_KEY);
      return;
    }
    // Making an item unselectable also drops its selected mark, but leaves any tool list entry and
    // listener in place.
    item.removeProperty(SELECTED_KEY);
    item.putProperty(REJECT_SELECTION_KEY, null);
  }
    

  /*
   * just searches for the containing item - but then walks up the parents
   * until it finds a selectable item
   */
  public static LayoutItem getSelectableItemAt(JLECanvas canvas,
                                               double x, double y) {
    // Walks up from the hit item, so a click on an unselectable child selects its nearest
    // selectable ancestor; null if none exists.
    LayoutItem item = canvas.getHitItem(x, y);
    while ((item != null) && !isSelectable(item)) {
      item = item.getItemParent();
    }
    return item;
  }    


  /*
   * just searches for the containing item - but then looks for the first
   * parent which is selected 
   */
  public static LayoutItem getSelectedItemAt(JLECanvas canvas,
                                             double x, double y) {
    LayoutItem item = canvas.getHitItem(x, y);
    while ((item != null) && !isSelected(item)) {
      item = item.getItemParent();
    }
    return item;
  }

  /**
   * Property change listener
   */
  public void propertyChange(PropertyChangeEvent evt) {
    String prop = evt.getPropertyName();
    // Bounds or transform changes of a selected item let subclasses refresh their highlight, but
    // only while the item is on a canvas.
    if ((LayoutItem.DEVICE_TRANSFORM_KEY.equals(prop) ||
         LayoutItem.BOUNDS_KEY.equals(prop))) {
      LayoutItem item = (LayoutItem)evt.getSource();
      if (item.getCanvas() != null) {
        refreshSelection(item);
      }
    } else if (LayoutItem.PARENT_KEY.equals(prop)) {
      LayoutItem item = (LayoutItem)evt.getSource();
      // A selected item moved off the canvas is deselected, with the property event as its
      // trigger.
      if (item.getCanvas() == null) {
        processDeselect(item, evt);
      }
    }
  }

  
  protected boolean fireSelectionEvent(int eventID, LayoutItem item, EventObject selector) {
    // With no listeners every step is allowed.
    Enumeration listeners = _listeners == null ? null : _listeners.getListeners();
    if (listeners == null) {
      return true;
    }
    SelectionEvent selectEvent = null;


    boolean validate = false;
    switch (eventID) {
    case SelectionEvent.ITEM_SELECTING:
    case SelectionEvent.ITEM_DESELECTING:
    case SelectionEvent.ITEM_DELETING:
      // Only the pre-events are cancelable; every listener is called even after one cancels.
      selectEvent = new SelectionValidateEvent(this,  eventID, item, selector);
      validate = true;
      break;
    default:
        selectEvent = new SelectionEvent(this, eventID, item, selector);
        break;
    }
      
    // fire the event
    while (listeners.hasMoreElements()) {
          SelectionListener temp = (SelectionListener)listeners.nextElement(); 
          switch (eventID) {
          case SelectionEvent.ITEM_SELECTING:
              temp.itemSelecting(selectEvent);
              break;
          case SelectionEvent.ITEM_SELECTED:
              temp.itemSelected(selectEvent);
              break;
          case SelectionEvent.ITEM_DESELECTING:
              temp.itemDeselecting(selectEvent);
              break;
          case SelectionEvent.ITEM_DESELECTED:
              temp.itemDeselected(selectEvent);
              break;
          case SelectionEvent.ITEM_DELETING:
              temp.itemDeleting(selectEvent);
              break;
          case SelectionEvent.ITEM_DELETED:
              temp.itemDeleted(selectEvent);
              break;

          }
    }
    // look at state of cancelable event to determine
    // whether to allow transaction or not
    return validate ? !((Cancelable)selectEvent).isCancelled() : true;
  }       
  
  
  protected void fireActivationEvent(int eventID, JLEEvent event) {
    Enumeration listeners = _aListeners == null ? null : _aListeners.getListeners();
    if (listeners == null) {
      return;
    }
    // A selection activation is a double click, as passed by processMouseClicked.
    ActivationEvent activationEvent = new ActivationEvent(this, eventID, event);
    // fire the event
    while (listeners.hasMoreElements()) {
          ActivationListener temp = (ActivationListener)listeners.nextElement(); 
          switch (eventID) {
          case ActivationEvent.SECONDARY_MOUSE_CLICKED:
              temp.secondaryMouseClicked(activationEvent);
              break;
          case ActivationEvent.SELECTION_ACTIVATED:
              temp.selectionActivated(activationEvent);
              break;
          }
    }
  }      

  
  
  /**
   * Hook for subclasses, called when the bounds or device transform
   * of a selected item change.
   */
  protected void refreshSelection(LayoutItem item) {
  }
    
  private void _rectangleSelect(double x, double y, double w, double h) {

    LayoutItem contentItem = getCanvas().getContentItem();
    //find the items that intersect the selection rectangle and set them
    //to be selected
    Vector allItems = ItemUtils.getAllItems(contentItem);
    Enumeration e = allItems.elements();
    while (e.hasMoreElements()) {
      LayoutItem item = (LayoutItem)e.nextElement();
      // Bounds are converted to content coordinates to match the rectangle from getDrawRect.
      Rectangle2D rect = ItemUtils.parentToContent(item, item.getItemBounds());
      boolean intersects = rect.intersects(x, y, w, h);
      boolean selected = isSelected(item);
      if (isSelectable(item)) {
        if (!selected && intersects) {
          if (processSelect(item) && _postUndo) {
            JLECanvas canvas = getCanvas();
            UndoableEdit undo = new SelectionUndo(item, true, this);
            canvas.processUndoableEditEvent(new UndoableEditEvent(this, undo));
          }
          // Each changed item's bounds are queued for immediate redraw along with the rubber band.
          addImmediateRect(rect);
        }
        else if (selected && !intersects) {
            if (processDeselect(item) && _postUndo) {
              JLECanvas canvas = getCanvas();
              UndoableEdit undo = new SelectionUndo(item, false, this);
              canvas.processUndoableEditEvent(new UndoableEditEvent(this, undo));
            }
            addImmediateRect(rect);
        }
      }
    }
  }

  private boolean _deleteAllowed = true;
  private boolean _multipleSelectAllowed = true;

  private ListenerManager _aListeners;
  private ListenerManager _listeners;
  private SelectionPainter _painter;

  private boolean _postUndo;
  private Vector  _selectedItems;
  private transient boolean _selecting, _gotPress, _autoscrolling;

  private double _startX, _startY, _endX, _endY;

}
