package oracle.bali.jle.tool;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeEvent;
import java.util.Enumeration;
import java.util.EventObject;
import java.util.Vector;

import javax.swing.event.UndoableEditEvent;
import javax.swing.undo.CompoundEdit;
import javax.swing.undo.UndoableEdit;

import oracle.bali.jle.JLEAutoScroller;
import oracle.bali.jle.JLECanvas;
import oracle.bali.jle.LayoutItem;
import oracle.bali.jle.PropertyManager;
import oracle.bali.jle.TransformException;
import oracle.bali.jle.event.Cancelable;
import oracle.bali.jle.event.JLEEvent;
import oracle.bali.jle.event.JLEEventSource;
import oracle.bali.jle.geom.AffineTransform;
import oracle.bali.jle.geom.Dimension2D;
import oracle.bali.jle.geom.Point2D;
import oracle.bali.jle.geom.Rectangle2D;
import oracle.bali.jle.item.BaseItem;
import oracle.bali.jle.item.GridSnap;
import oracle.bali.jle.tool.undo.MoveUndo;
import oracle.bali.jle.tool.undo.ResizeUndo;
import oracle.bali.jle.util.ItemUtils;
import oracle.bali.share.collection.StringKey;
import oracle.bali.share.event.ListenerManager;

/**
 * A concrete extension of {@link SelectionTool}, implementing the
 * bounds and selection model for layout canvas child items.
 * This layout engine "tool" is responsible for offering users
 * visual feedback for selection as well as permitting the
 * resizing and moving of children items.
 *
 * <p>This tool listens to property changes of the canvas, including
 * {@link oracle.bali.jle.JLECanvas#VIEWPORT_LOC_PROPERTY_KEY}.
 *
 * <p>This tool also listens to mouse and keyboard events of the canvas.
 *
 * <p>Each resizable selected child is given
 * a {@link ControlPointSet}, which contains eight child
 * {@link ControlPoint}s, positioned on the corners and edge
 * centers of the item's bounds.
 *
 * @see SelectionTool
 * @see ControlPoint
 * @see ControlPointSet
 */
public class BoundsTool extends SelectionTool {

  public static final Object REJECT_MOVE_KEY    = new StringKey("REJECT_MOVE_KEY");
  public static final Object REJECT_RESIZE_KEY  = new StringKey("REJECT_RESIZE_KEY");
  public static final Object MINIMUM_SIZE_KEY   = new StringKey("MINIMUM_SIZE_KEY");

  /**
   * Mode at which the resize tool allows flips of an item.
   */
  public static final int RESIZE_FLIP           = 0x00;

  /**
   * Mode for setting a global minimum size of items. All
   * item sizes will be constrained to some minimum size.
   * See {@link #setMinimumResize(double, double)} for
   * information on the minimum default sizes.
   */
  public static final int RESIZE_MINIMUM_CONSTRAINED 
                                                = 0x01;
  public static final int CONSTRAIN_TO_PARENT   = 0x02;
  public static final int CONSTRAIN_TO_CHILDREN = 0x08;
  public static final int CONSTRAIN_TO_ITEM_MIN = 0x10;
  public static final int CONSTRAIN_TO_PARENT_TOPLEFT
                                                = 0x20;

  /**
   * Create a new bounds explorer.
   */
  public BoundsTool() {
    super();
    _cpTable            = new ControlPointTable();
    _keyMove            = 1;
    _mode               = RESIZE_FLIP; // Default flip mode
  }

  /**
   * If this item is movable. Items flagged as not movable cannot
   * show move cursors, and they cannot be moved.
   * @see #setMovable
   */
  public static boolean isMovable(LayoutItem item) {
    Object  result;

    result = item.getProperty(REJECT_MOVE_KEY);
    return (result == PropertyManager.NOT_FOUND_OBJECT);
  }

  /**
   * Set if this item is movable. By default, all items
   * are movable and resizable. They can only be made
   * not movable by calling this method.
   * @param movable <b>true</b> if the item is movable,
   *      <b>false</b> otherwise.
   * @see #isMovable
   */
  public static void setMovable(LayoutItem item, boolean movable) {
    // Not movable is recorded by the mere presence of REJECT_MOVE_KEY, whose stored value is null.
    // isMovable tests only whether the key is found.
    if (movable)
      item.removeProperty(REJECT_MOVE_KEY);
    else
      item.putProperty(REJECT_MOVE_KEY, null);
  }

  /**
   * If this item is resizable. Items flagged as not resizable cannot
   * show resize cursors, and they cannot be resized.
   * @see #setResizable
   */
  public static boolean isResizable(LayoutItem item) {
    Object  result;

    result = item.getProperty(REJECT_RESIZE_KEY);
    return (result == PropertyManager.NOT_FOUND_OBJECT);
  }

  /**
   * Set if this item is resizable. By default, all items
   * are movable and resizable. They can only be made not
   * resizeable by calling this method.
   * @param resizable <b>true</b> if the item is resizable,
   *      <b>false</b> otherwise.
   * @see #isResizable
   */
  public static void setResizable(LayoutItem item, boolean resizable) {
    if (resizable)
      item.removeProperty(REJECT_RESIZE_KEY);
    else
      item.putProperty(REJECT_RESIZE_KEY, null);
  }

  /**
   * Get the current minimum size of the item in engine units
   * of a parent of the item.
   */
  public static Dimension2D getMinimumSize(LayoutItem item) {
    Object  result;

    // Returns null when no minimum was set for the item.
    result = item.getProperty(MINIMUM_SIZE_KEY);
    return (result == PropertyManager.NOT_FOUND_OBJECT)
        ? null
        : (Dimension2D) result;
  }

  /**
   * Set the minimal size of the item in engine units of a parent
   * of the item.
   */
  public static void setMinimumSize(LayoutItem item, double minWidth,
                                    double minHeight) {
    item.putProperty(MINIMUM_SIZE_KEY,
                     new Dimension2D.Double(minWidth, minHeight));
  }

  /**
   * Draw the control points and optional selection highlight. While
   * dragging, also draw the moved or resized outlines of the selected
   * items.
   */
  public void drawHighlight(Graphics g) {
    super.drawHighlight(g);
    JLECanvas         canvas;
    ControlPoint      cp;
    Point             cpPoint;

    canvas = getCanvas();
    // First, draw all of the control points on screen
    for (cp = _cpTable.firstElement(); cp != null; 
         cp = _cpTable.nextElement())
    {
      // Get the offset points of the item corner
      cpPoint = canvas.contentToDevice(cp.getX(), cp.getY());
      _painter.drawControlPoint(g, cp, 
                                cpPoint.x - _cpXOff, cpPoint.y - _cpYOff);
    }
    // Ghost outlines are not drawn while autoscrolling.
    if (_dragged != null && !_autoscrolling) {
      // There is a drag in progress, so let's paint
      // "ghost" representations of the selected items.
      int         size;
      LayoutItem[]    items;

      size = getSelectedItemCount();
      if (size > 0) {
        boolean         moving;
        LayoutItem      item;
        boolean         paintMove;
        boolean         paintResize;
        Rectangle       device;
        int             dx;
        int             dy;
        int             i;

        items = getSelectedItems();
        // The center point is used for moving
        moving = (_dragged.getType() == ControlPoint.CENTER);
        for (i = 0; i < items.length; i++) {
          item = items[i];

          // See if we should paint this "ghost" as being moved/sized.
          // This is based on whether or not the item is flagged
          // as not movable or not resizable.
          paintMove = true;
          paintResize = true;
          // For a move, only _notMoved is checked. For a resize, only _notResized is checked.
          if (moving && _notMoved != null) {
            if (_notMoved.contains(item))
              paintMove = false;
          } else {
            if (_notResized != null && _notResized.contains(item))
              paintResize = false;
          }
          if (moving ? paintMove : paintResize) {
            device = ItemUtils.itemToDevice(item.getItemParent(), item.getItemBounds());
            // The engine delta is converted to device pixels. For example, dx = 30 units at zoom 2
            // and 15 units per pixel gives 4 pixels.
            dx = (int) Math.round((_endX - _startX) * canvas.getZoomX()
                   / canvas.getEngineUnitsPerPixelX());
            dy = (int) Math.round((_endY - _startY) * canvas.getZoomY()
                   / canvas.getEngineUnitsPerPixelY());
            if (moving) {
              device.x += dx;
              device.y += dy;
              _painter.drawMove(g, item, device.x, device.y, device.width, device.height);
            } else {
              if (_dragged.isUpper()) {
                device.y += dy;
                device.height -= dy;
              } else if (_dragged.isLower()) {
                device.height += dy;
              }              
              if (_dragged.isLeft()) {
                device.x += dx;
                device.width -= dx;
              } else if (_dragged.isRight()) {
                device.width += dx;
              }
              _painter.drawResize(g, item, device.x, device.y, device.width, device.height);
            }
          }
        }
      }
    }
  }

  /**
   * Shutdown the resizer. Remove all control points, cursors, and
   * selections.
   */
  public void drop() {
    JLECanvas         canvas;
    LayoutItem[]          items;
    int               i;

    canvas = getCanvas();
    // Deselect all items selected by this tool, and remove
    // all of the control points
    try {
      // Freeze repaints. When we deselect our selections, we get rid of
      // control point properties, which would normally cause a repaint.
      canvas.freezeRepaints();
      // Repaints are frozen so that deselecting many items causes no repaint per item. The finally
      // block makes sure they are unfrozen even if deselection throws.
      items = getSelectedItems();
      for (i = 0; i < items.length; i++)
        processDeselect(items[i]);
    } finally {
      canvas.unfreezeRepaints();
    }
    _cpTable.removeAll();
    // Remove the control points from the all items
    items = getSelectedItems();
    for (i = 0; i < items.length; i++)
      items[i].removeProperty(CONTROL_POINT_SET_KEY);

    // Forget the component used for setting cursors
    _cursorComp = null;

    canvas.removePropertyChangeListener(this);
    JLEAutoScroller.getJLEAutoScroller().cancel();
    _autoscrolling = false;

    super.drop();
    _postUndo = false;
  }

  /**
   * Pickup the resizer and set up the painter and control point
   * sizes.
   */
  public void pickup(JLECanvas canvas, JLEEventSource eventSource) {
    int               width;
    int               height;

    super.pickup(canvas, eventSource);

    // Check to see if we should be posting undo events.
    _postUndo = canvas.hasUndoableEditListeners();
    
    _painter = getBoundsPainter();
    // Get the size of the control points in pixels
    width = _painter.getControlPointWidth();
    height = _painter.getControlPointHeight();
    // Half the handle size centres each handle on its point and, converted to engine units, sets
    // how close a click must be to hit a handle.
    _cpXOff = width / 2;
    _cpYOff = height / 2;
    _cpNearX = _cpXOff * canvas.getEngineUnitsPerPixelX();
    _cpNearY = _cpYOff * canvas.getEngineUnitsPerPixelY();
    _oldCount = 0;
    _autoscrolling = false;
    canvas.addPropertyChangeListener(this);
    
    _clearPad();
  }

  /**
   * On a primary press, if a control point or a selected item
   * was hit, remember it as a drag candidate. Otherwise, pass
   * the event on to the superclass to update the selection, and
   * use the center point as drag candidate if something is
   * selected. A non-primary press cancels an active drag.
   */
  protected void processMousePressed(JLEEvent e) {
    double            x;
    double            y;
    ControlPoint          cp;
    LayoutItem           clicked;
    
    // A secondary button press during a drag cancels the drag. _dragRejected stays set until the
    // release, so later drag events are ignored.
    if (!isPrimaryMouseEvent(e)) {
      if (_dragged != null) {
        _dragRejected = true;
        _dragCandidate = null;
        _dragged = null;
        _didDrag = false;

        updateImmediately();

        e.consume();
        return;
      }
    } else {
      _gotPress = true;
    }

    // Now let the superclass do it's thing so we can
    // get an updated selection suitable for bounds
    // processing.
    if (!e.isConsumed() && isPrimaryMouseEvent(e)) {
      // Set state variables on this drag.
      _oldCount = getSelectedItemCount();
      _didDrag = false;
      x = e.getX();
      y = e.getY();
      // Now look for a control point
      cp = _cpTable.lookup(x, y, _cpNearX, _cpNearY);
      clicked = getCanvas().getHitItem(x, y);
      // A press on a handle or on an already selected item only becomes a drag candidate. The
      // selection is left unchanged so that dragging moves the whole current selection.
      if (cp != null || (clicked != null && isSelected(clicked))) {
        // A drag candidate is an event that could
        // become a drag, depending on whether or not we ever
        // receive any drag events.
        _endX = x;
        _startX = x;
        _endY = y;
        _startY = y;
        if (cp == null) {
          // In this case, the item must have been picked.
          // Therefore, we will use the center point to drag.
          cp = new ControlPoint(
              ControlPoint.CENTER, x, y, clicked);
        }
        _dragCandidate = cp;
        e.consume();
        return;
      } else {
        // This will indirectly call processSelect and whatnot
        super.processMousePressed(e);
        // Now, see if we got a selection if this is not a reselection
        if (getSelectedItemCount() == 0) {
          _dragged = null;
          _dragCandidate = null;
          return; // Doesn't matter about control
        }
        _endX = x;
        _startX = x;
        _endY = y;
        _startY = y;
        cp = new ControlPoint(
            ControlPoint.CENTER, x, y, clicked);
        _dragCandidate = cp;
      }
      e.consume();
    }
  }

  /**
   * On a release complete an active move or resize of items. If
   * there was actually a drag, then move or resize the items and
   * notify the listeners. Otherwise, this is only a select
   * operation.
   */
  protected void processMouseReleased(JLEEvent e) {
    LayoutItem      item;
    LayoutItem[]      selected;
    LayoutItem      curr;
    double            x;
    double            y;
    int               i;

    JLEAutoScroller.getJLEAutoScroller().cancel();
    _autoscrolling = false;
    x = e.getX();
    y = e.getY();

    // Check to see if the selection set changed. If it did not,
    // then we are deselecting one or more items.
    if (_oldCount == getSelectedItemCount() && !_didDrag && !_dragRejected) {
      item = getSelectedItemAt(getCanvas(), x, y);
      boolean  isModified;

      isModified = ((e.getModifiers() &
                         (InputEvent.SHIFT_MASK | InputEvent.CTRL_MASK)) != 0);
      if (isModified) {
        if (item != null)
          toggleSelection(item);
      } else {
        // There was no modifier key specified, and there was
        // no drag at this selected item. Deselect all of
        // the items that were originally selected except
        // for the item we just got. Otherwise, the old
        // selections never go away.
        selected = getSelectedItems();
        for (i = 0; i < selected.length; i++) {
          curr = selected[i];
          if (curr != item) {
            processDeselect(curr);
          }
        }
      }
    }
    // If we were dragged (and didn't select), then
    // actually move or resize the items.
    if (_dragged != null && _didDrag) {
      double            dx;
      double            dy;
      UndoableEdit      edit;

      _endX = x;
      _endY = y;
      dx = _endX - _startX;
      dy = _endY - _startY;

      // Check to see if we can successfully resize, based on the
      // state of the tool.
      if (getSelectedItemCount() > 0) {
        selected = getSelectedItems();

        // Check for preemptions. In other words, if we
        // tried to move or resize the children past some
        // boundaries (like 0,0 in the parent), tried so
        // aggressively that the control point crosses this
        // boundary, we can cap this.
        if (dx < 0.) {
          if (dx < -_padLeft) {
            dx = -_padLeft;
            _endX = _startX + dx;
          }
        } else if (dx > _padRight) {
          dx = _padRight;
          _endX = _startX + dx;
        }
        if (dy < 0.) {
          if (dy < -_padUp) {
            dy = -_padUp;
            _endY = _startY + dy;
          }
        } else if (dy > _padDown) {
          dy = _padDown;
          _endY = _startY + dy;
        }

        // Several items share one CompoundEdit. A single item posts its own edit, or nothing if it
        // did not change.
        edit = (_postUndo && selected.length > 1)
               ? new CompoundEdit()
               : null;

        // The center point is used for moving
        if (_dragged.getType() == ControlPoint.CENTER) {
          // If we are moving the items, children move along
          // with their selected parents, so remove them.
          selected = ItemUtils.removeChildren(getCanvas(), selected);
          for (i = 0; i < selected.length; i++) {
            boolean         moved;
            UndoableEdit    temp;

            curr = selected[i];
            // Move the item, notify the listeners
            moved = processMove(curr, dx, dy, this);
            if (_postUndo && moved) {
              temp = new MoveUndo(curr, dx, dy, this);
              if (selected.length > 1)
                edit.addEdit(temp);
              else
                edit = temp;
            }
          }
        } else {
          for (i = 0; i < selected.length; i++) {
            boolean         resized;
            UndoableEdit    temp;

            curr = selected[i];
            // Resize the item
            _undoPoint = _dragged;
            resized = processResize(curr, dx, dy, _dragged);
            if (_postUndo && resized) {
              temp = new ResizeUndo(curr, dx, dy, _undoPoint,
                                      _dragged, this);
              if (selected.length > 1)
                edit.addEdit(temp);
              else
                edit = temp;
            }
          }
        }
        if (_postUndo) {
          if (selected.length > 1)
            ((CompoundEdit) edit).end();
          // Note: even if we have an empty compound edit.
          // A compound edit will be a no-op if there are
          // no children.
          if (edit != null)
            getCanvas().processUndoableEditEvent(
                new UndoableEditEvent(this, edit));
        }
      }
    }

    // Drag state is reset on every release, including rejected or cancelled drags, so the next
    // press starts fresh.
    _undoPoint = null;
    _dragCandidate = null;
    _dragged = null;
    _dragRejected = false;
    _dragChecked = false;

    // Clear the padding. Changes in selection count could have made
    // this invalid.
    _clearPad();

    super.processMouseReleased(e);
  }

  /**
   * On a drag event, show the moved or resized items. We look at
   * the dragged control point to get the exact type of operation the
   * user is attempting (ie. center move, size, left/top, etc.) so that we
   * can report this to the listeners. If any of the
   * listeners registered with this tool
   * reject any of the items, then we will not
   * move or resize any of them.
   */
  protected void processMouseDragged(JLEEvent e) {
    boolean           moving;
    LayoutItem[]          items;
    LayoutItem            curr;
    Rectangle2D       device;
    double            x;
    double            y;
    double            dx;
    double            dy;
    double            width;
    double            height;
    int               i;

    if (e.isConsumed() || !isPrimaryMouseEvent(e)) return;

    if (!_gotPress) return;

    // If the drag was rejected, don't try to do anything
    if (_dragRejected) return;

    // If we were not rejected, move the candidate to the
    // final drag spot
    if (_dragCandidate != null) {
      // The candidate becomes the active drag only on the first drag event. A press and release
      // without dragging is therefore treated as a plain selection click.
      _dragged = _dragCandidate;
      _dragCandidate = null;
    }
    _didDrag = true;

    if (_dragged != null) {
      // Start autoscroll if required.
      _autoscrolling = JLEAutoScroller
        .getJLEAutoScroller().checkAutoScroll(getCanvas(), e);

      // Set the new end point
      _endX = e.getX();
      _endY = e.getY();
      dx = _endX - _startX;
      dy = _endY - _startY;

      items = getSelectedItems();

      // Before we get started, we need to see if we know
      // how much we can pad the item. Recalculate if the
      // padding is dirty.
      if (_padDirty)
        _calculatePad(items);

      // Alright, we should check to see if we are trying to
      // move too aggressively. In other words, if we
      // tried to move or resize the children past some
      // boundaries (like 0,0 in the parent), tried so
      // aggressively that the control point crosses this
      // boundary, we can cap this.
      if (dx < 0.) {
        if (dx < -_padLeft) {
          dx = -_padLeft;
          _endX = _startX + dx;
        }
      } else if (dx > _padRight) {
        dx = _padRight;
        _endX = _startX + dx;
      }
      if (dy < 0.) {
        if (dy < -_padUp) {
          dy = -_padUp;
          _endY = _startY + dy;
        }
      } else if (dy > _padDown) {
        dy = _padDown;
        _endY = _startY + dy;
      }

      // The center point is used for moving
      moving = (_dragged.getType() == ControlPoint.CENTER);

      if (moving) {
        // Ask the listeners once whether the move is allowed
        if (!_dragChecked) {
          if (!_checkDragRejection(
              BoundsToolEvent.ITEM_MOVING, items)) {
            // Returned false if a listener rejected it.
            _dragRejected = true;
            _didDrag = false;
            return;
          }
          _dragChecked = true;
        }

        // Show the move cursor of the painter, if any.
        JLECanvas canvas = getCanvas();
        Cursor dragCursor = getBoundsPainter().getMoveCursor();
        // Before any mouse move has found the outermost canvas, the cursor goes on this one.
        if (dragCursor != null && canvas.getCursor() != dragCursor)
          (_cursorComp != null ? _cursorComp : canvas).getGlassComponent().setCursor(dragCursor);
          
        for (i = 0; i < items.length; i++) {
          curr = items[i];

          fireBoundsToolEvent(BoundsToolEvent.ITEM_MOVE_POSITIONING,
                              curr, dx, dy);

          // Add the moved bounds of the item for immediate painting
          device = ItemUtils.parentToContent(curr, curr.getItemBounds());
          addImmediateRect(device.getX() + dx, device.getY() + dy,
                           device.getWidth(), device.getHeight());
        }
      } else {
        // We are resizing the items. Ask the listeners once
        // whether the resize is allowed.
        if (!_dragChecked) {
          if (!_checkDragRejection(
              BoundsToolEvent.ITEM_RESIZING, items)) {
            _dragRejected = true;
            _didDrag = false;
            return;
          }
          _dragChecked = true;
        }
        for (i = 0; i < items.length; i++) {
          curr = items[i];

          fireBoundsToolEvent(BoundsToolEvent.ITEM_RESIZE_POSITIONING,
                              curr, dx, dy);

          device = ItemUtils.parentToContent(
              curr, curr.getItemBounds());
          x = device.getX();
          y = device.getY();
          width = device.getWidth();
          height = device.getHeight();

          if (_dragged.isUpper()) {
            y += dy;
            height -= dy;
          } else if (_dragged.isLower()) {
            height += dy;
          }
          if (_dragged.isLeft()) {
            x += dx;
            width -= dx;
          } else if (_dragged.isRight()) {
            width += dx;
          }

          // If width or height is negative, we normalize it.
          if (width < 0.) {
            x += width;
            width = -width;
          }
          if (height < 0.) {
            y += height;
            height = -height;
          }

          // Normalize and do a quick add
          addImmediateRect(x, y, width, height);
        }
      }
      updateImmediately();
    } else {
      // Otherwise, just send off event to superclass
      // for rubber band drag
      super.processMouseDragged(e);
    }
  }

  /**
   * Update the cursor on moves so that they are based on where
   * the control points are located. Use the default cursor if we
   * are not over a control point.
   */
  protected void processMouseMoved(JLEEvent e)  {
    ControlPoint      cp;
    int               type;

    if (_cursorComp == null) {
      // Find the outermost canvas so that we can set cursors on it
      Component canvasTest = _cursorComp = getCanvas();
      while (canvasTest != null) {
        canvasTest = canvasTest.getParent();
        if (canvasTest != null && canvasTest instanceof JLECanvas) {
          _cursorComp = (JLECanvas) canvasTest;
        }
      }
    }

    type = Cursor.DEFAULT_CURSOR;
    cp = _cpTable.lookup(e.getX(), e.getY(), _cpNearX, _cpNearY);
    if (cp != null) {
      // Pick a special cursor from the control point type
      switch (cp.getType()) {
        case ControlPoint.UPPER_LEFT:
          type = Cursor.NW_RESIZE_CURSOR;
          break;
        case ControlPoint.UPPER_CENTER:
          type = Cursor.N_RESIZE_CURSOR;
          break;
        case ControlPoint.UPPER_RIGHT:
          type = Cursor.NE_RESIZE_CURSOR;
          break;
        case ControlPoint.CENTER_LEFT:
          type = Cursor.W_RESIZE_CURSOR;
          break;
        case ControlPoint.CENTER_RIGHT:
          type = Cursor.E_RESIZE_CURSOR;
          break;
        case ControlPoint.LOWER_LEFT:
          type = Cursor.SW_RESIZE_CURSOR;
          break;
        case ControlPoint.LOWER_CENTER:
          type = Cursor.S_RESIZE_CURSOR;
          break;
        case ControlPoint.LOWER_RIGHT:
          type = Cursor.SE_RESIZE_CURSOR;
          break;
      }
    }

    _cursorComp.getGlassComponent()
      .setCursor(Cursor.getPredefinedCursor(type));
  }

  /**
   * Move items around on the layout result using the
   * currently set offset.
   * @see #getKeyMoveInterval
   * @see #setKeyMoveInterval
   */
  protected void processKeyPressed(JLEEvent e) {
    super.processKeyPressed(e);
    if (e.isConsumed()) return;
    
    switch (e.getKeyCode()) {
      case KeyEvent.VK_ESCAPE:
        // Escape cancels only an active drag. It is ignored while nothing is being dragged.
        if (_dragged != null) {
          _dragRejected = true;
          _dragCandidate = null;
          _dragged = null;
          _didDrag = false;
          updateImmediately();
          e.consume();
        }
        break;
      case KeyEvent.VK_LEFT:
      case KeyEvent.VK_UP:
      case KeyEvent.VK_RIGHT:
      case KeyEvent.VK_DOWN:
        if (_processMoveKey(e)) {
          e.consume();
        }
        break;
    }
  }

  /**
   * Generates a control point set in the layout item's PropertyManager using
   * the control point key.
   * @see #CONTROL_POINT_SET_KEY
   * @see #refreshSelection
   */
  public boolean processSelect(LayoutItem item, EventObject selector) {
    if (!super.processSelect(item, selector))
      return false;

    // Unmovable and unresizable items are tracked so that drawHighlight can skip their ghost
    // outlines.
    if (!isMovable(item)) {
      if (_notMoved == null)
        _notMoved = new Vector();
      _notMoved.addElement(item);
    }
    if (!isResizable(item)) {
      if (_notResized == null)
        _notResized = new Vector();
      _notResized.addElement(item);
    }
    refreshSelection(item);
    return true;
  }

  /**
   * Remove control point set from deselected items.
   */
  public boolean processDeselect(LayoutItem item, EventObject deselector) {
    if (!super.processDeselect(item, deselector))
      return false;

    // These lists exist only if processSelect added an unmovable or unresizable item. The item is
    // taken out whatever its flags are now, as they may have changed while it was selected.
    if (_notMoved != null)
      _notMoved.removeElement(item);
    if (_notResized != null)
      _notResized.removeElement(item);
    clearControlPointSet(item);
    repaintWithControl(item, 0, 0);
    return true;
  }

  /**
   * Perform a move operation on the item by the given delta.
   * <b>This operation will set the item's transform directly</b>
   * and will not test for reasonable sizes. Returns false if the
   * item is not movable or the transform could not be set.
   */
  public static boolean processMove(LayoutItem item, double dx, double dy,
                                    BoundsTool tool)
  {
    if (!isMovable(item)) return false;

    JLECanvas     canvas;
    AffineTransform   trans;
    Dimension2D      transDim;
    AffineTransform   newTrans;

    canvas = item.getCanvas();
    // Calculate the change in position:
    // 1. convert the engine coordinates to device coordinates
    // 2. convert device coordinate to item coordinate

    // Set the position to itemBounds plus offset
    trans = item.getItemTransform();

    // Convert the delta from engine coordinates to the item's coordinates
    transDim = canvas.contentToDevice(new Dimension2D.Double(dx, dy));
    transDim = ItemUtils.deviceToItem(item.getItemParent(), transDim);

    // Concatenate the old transform with the new translation
    newTrans = new AffineTransform();
    // The translation is applied before the old transform, so the delta acts in parent coordinates
    // and not in the item's own scaled or rotated space.
    newTrans.translate(transDim.getWidth(), transDim.getHeight());
    newTrans.concatenate(trans);
    try {
      // A transform the item refuses leaves it unmoved, no event is fired, and false is returned,
      // so no undo is recorded.
      item.setItemTransform(newTrans);
    } catch (TransformException e) {
      return false;
    }

    if (tool != null)
      tool.fireBoundsToolEvent(BoundsToolEvent.ITEM_MOVED, item,
                               dx, dy);
    return true;
  }

  /**
   * Perform the resize operation on the item
   * by the given delta, using the control point
   * to get the proper corners. This operation
   * will set the new bounds. Returns false if the item is not
   * resizable.
   * @param cp Control point to use as reference. This control point
   *        is not actually used to center itself, it is only used
   *        as a guide to figure out exactly which point to use on the
   *        bounding box.
   */
  public boolean processResize(LayoutItem item, double dx, double dy,
                               ControlPoint cp)
  {
    if (!isResizable(item)) return false;

    JLECanvas   canvas;
    Dimension2D    delta;
    Rectangle2D bounds;
    double          deltaHeight;
    double          deltaWidth;
    double          x;
    double          y;
    double          width;
    double          height;
    boolean         changeLoc = false;

    canvas = getCanvas();
    delta = new Dimension2D.Double(dx, dy);
    // The delta is converted into the item's own coordinates through device space before it is
    // applied to the bounds.
    delta = ItemUtils.deviceToItem(item, canvas.contentToDevice(delta));

    // Set the new size using the factor
    bounds = item.getItemBounds();
    // Get the deltas now so we don't have to do the
    // transforms repeatedly if we don't have to
    deltaHeight = delta.getHeight();
    deltaWidth = delta.getWidth();
    // Apply the move and resize to the bounds
    x = bounds.getX();
    y = bounds.getY();
    width = bounds.getWidth();
    height = bounds.getHeight();
    // Dragging an upper or left handle moves the origin and shrinks the size by the same amount,
    // keeping the opposite edge fixed. For example, y = 10 and height = 30 with a delta of 5
    // becomes y = 15 and height = 25.
    if (cp.isUpper()) {
      y += deltaHeight;
      height -= deltaHeight;
      changeLoc = true;
    } else if (cp.isLower()) {
      height += deltaHeight;
    }
    if (cp.isLeft()) {
      x += deltaWidth;
      width -= deltaWidth;
      changeLoc = true;
    } else if (cp.isRight()) {
      width += deltaWidth;
    }

    // The undo handle is worked out from the unnormalized size, so a negative width or height
    // picks the mirrored handle that the undo needs to reverse the flip.
    if (_dragged != null)
      _undoPoint = _adjustUndoControlPoint(width, height, _dragged);
    // Actually resize the items
    if (item instanceof BaseItem) {
      (((BaseItem) item)).setItemBounds(x, y, width, height);
    } else {
      // Move it only if the new size would not cause an overall
      // negative size.
      if (changeLoc && width >= 0 && height >= 0)
        item.setItemLocation(x, y);
      item.setItemSize(width, height);
    }

    fireBoundsToolEvent(BoundsToolEvent.ITEM_RESIZED, item,
                        dx, dy);
    return true;
  }

  /**
   * Get bounds tool mode.
   * @see #setMode
   */
  public int getMode() {
    return _mode;
  }

  /**
   * Set bounds tool mode. This contains a series of flags that
   * referenced to the various constraints, preemptions and
   * behaviors that are detected and accounted for by this tool.
   * @param mode New mode value to set.
   */
  public void setMode(int mode) {
    _mode = mode;
  }

  /**
   * Get current bounds painter.
   * @see #setBoundsPainter
   */
  public BoundsPainter getBoundsPainter() {
    if (_painter == null)
      _painter = DefaultBoundsPainter.getPainter();
    return _painter;
  }

  /**
   * Replace the bounds painter.
   * @see #getBoundsPainter
   */
  public void setBoundsPainter(BoundsPainter painter) {
    _painter = painter;
  }

  /**
   * Set the key move interval. When arrow keys are pressed, the
   * selected items are 'nudged' in a particular
   * direction. This specifies the number of pixels each items is
   * moved.
   * @see #getKeyMoveInterval
   */
  public void setKeyMoveInterval(int pixels) {
    _keyMove = pixels;
  }

  /**
   * Get the move interval.
   * @see #setKeyMoveInterval
   */
  public int getKeyMoveInterval() {
    return _keyMove;
  }

  /**
   * Get the minimum resize constraints. This will give you the minimum
   * size that this tool will allow a selected item to get resized
   * to when {@link #RESIZE_MINIMUM_CONSTRAINED} is set in the mode.
   * The tool defaults these sizes to 5x5 in terms of engine
   * coordinates.
   */
  public Dimension2D getMinimumResize() {
    return new Dimension2D.Double(_minWidth, _minHeight);
  }

  /**
   * Set the minimum resize constraints. Both values must be
   * positive. By default, the values are set to 5.0 and 5.0.
   */
   
  public void setMinimumResize(double minimumWidth, double minimumHeight) {
    // Zero or negative minimums are rejected.
    if (minimumWidth <= 0. || minimumHeight <= 0.)
      throw new IllegalArgumentException();
    _minWidth = minimumWidth;
    _minHeight = minimumHeight;
  }

  /**
   * Add a BoundsToolListener to this
   * tool. Every time an item is moved or resized,
   * these listeners will be notified.
   */
  public void addBoundsToolListener(BoundsToolListener l) {
    if (_listeners == null)
      _listeners = new ListenerManager();
    _listeners.addListener(l);
  }

  /**
   * Remove a BoundsToolListener from this
   * tool.
   */
  public void removeBoundsToolListener(BoundsToolListener l) {
    if (_listeners != null)
      _listeners.removeListener(l);
  }

  /**
   * Handles property changes of the canvas.
   */
  public void propertyChange(PropertyChangeEvent evt) {
    String    property;

    property = evt.getPropertyName();
    // The viewport location is read here but has no further effect during a drag.
    if (JLECanvas.VIEWPORT_LOC_PROPERTY_KEY.equals(property) && _dragged != null) {
      // Get the new viewport location
      Point2D pt = (Point2D) evt.getNewValue();
    }
    super.propertyChange(evt);
  }

  /**
   * Notifies all listeners about an item being moved or resized.
   * For validation events, returns false if a listener cancelled it.
   */
  protected boolean fireBoundsToolEvent(int id, LayoutItem item,
                                        double dx, double dy) {
    Enumeration otherScan;
    BoundsToolEvent  event;
    boolean           cancelable = false;

    otherScan = (_listeners == null) ? null : _listeners.getListeners();
    // With no listeners, nothing is fired and every validation counts as allowed.
    if (otherScan == null) return true;
    switch(id) {
      // Only the validation ids ITEM_MOVING and ITEM_RESIZING build a cancelable event. All other
      // ids always return true.
      case BoundsToolEvent.ITEM_MOVING:
      case BoundsToolEvent.ITEM_RESIZING:
        event = new BoundsToolValidateEvent(this, id, item);
        cancelable = true;
        break;
      default:
        event = new BoundsToolEvent(this, id, item, dx, dy);
        break;
    }

    while (otherScan.hasMoreElements()) {
      BoundsToolListener     listener;

      listener = (BoundsToolListener) otherScan.nextElement();
      switch(id) {
        case BoundsToolEvent.ITEM_MOVED:
          listener.itemMoved(event);
          break;
        case BoundsToolEvent.ITEM_RESIZED:
          listener.itemResized(event);
          break;
        case BoundsToolEvent.ITEM_MOVING:
          listener.itemMoving(event);
          break;
        case BoundsToolEvent.ITEM_RESIZING:
          listener.itemResizing(event);
          break;
        case BoundsToolEvent.ITEM_MOVE_POSITIONING:
          listener.itemMovePositioning(event);
          break;
        case BoundsToolEvent.ITEM_RESIZE_POSITIONING:
          listener.itemResizePositioning(event);
          break;
      }
    }

    // The result is read only after every listener has run, so a later listener sees a cancel made
    // by an earlier one.
    return (cancelable) ? !((Cancelable) event).isCancelled() : true;
  }

  /**
   * Fires event with no dx and dy.
   */
  protected final boolean fireBoundsToolEvent(int id,
                                              LayoutItem item) {
    // NaN marks "no delta" for the validation events fired without dx and dy.
    return fireBoundsToolEvent(id, item, Double.NaN, Double.NaN);
  }

  /**
   * Refreshes the selection of the item, recreating its control
   * point set if the item is resizable.
   */
  protected void refreshSelection(LayoutItem item) {
    super.refreshSelection(item);
    // Items that are not resizable keep no control points, so no resize handles appear on them.
    if (!isResizable(item)) return;

    // Any old set is cleared first so that the table never holds stale points from earlier bounds.
    clearControlPointSet(item);
    ControlPointSet      points;

    // Create a control point set and add it to the item
    points = fetchControlPointSet(item);
    item.putProperty(CONTROL_POINT_SET_KEY, points);
    // Insert all the newly created control points into the table
    Enumeration pointEnum;
    pointEnum = points.getControlPoints();
    while (pointEnum.hasMoreElements()) {
      ControlPoint  cp;
      cp = (ControlPoint) pointEnum.nextElement();
      _cpTable.insert(cp);
    }
    repaintWithControl(item, 0, 0);
  }

  /**
   * Make a default control point set, with an array of control
   * points. You are guaranteed that this set will have no more and
   * no less than the following control points: top left, top,
   * top right, right, bottom right, bottom, bottom left, left.
   */
  protected ControlPointSet fetchControlPointSet(LayoutItem item) {
    ControlPoint[]    points;
    int               x;
    int               y;
    int               curr;
    Rectangle2D       rect;

    // The control point set will consist of 8 control points
    // around the bounds, without the center
    points = new ControlPoint[8];
    rect = ItemUtils.parentToContent(item, item.getItemBounds());
    curr = 0;
    for (x = 0; x < 3; x++) {
      for (y = 0; y < 3; y++) {
        // Skipping the centre leaves exactly eight points, which fill the array of 8.
        if (x != 1 || y != 1) {
          // The type is x steps right and y steps down over a 3x3 grid with the centre (1,1 =
          // CENTER) skipped. This gives 0, 4, 8, 1, 9, 2, 6, 10, which match the cursor cases in
          // processMouseMoved. For example, x = 2, y = 1 is CENTER_RIGHT, the right edge centre at
          // rect.x + width and rect.y + height/2.
          points[curr] = new ControlPoint(
              (ControlPoint.DIR_RIGHT * x) + (ControlPoint.DIR_DOWN * y), 
              rect.getX() + (x * rect.getWidth())/2., 
              rect.getY() + (y * rect.getHeight())/2., 
              item); 
          curr++;
        }
      }
    }
    return new ControlPointSet(points);
  }

  /**
   * Removes the given control point set if present. If
   * this is not set, a new one will NOT be created.
   */
   protected final boolean clearControlPointSet(LayoutItem item) {
    Object                result;
    ControlPointSet       set;
    Enumeration           points;

    // Removing the property both detaches the set and returns it, so its points can be taken out
    // of the shared table too. Returns false when no set was present.
    result = item.removeProperty(CONTROL_POINT_SET_KEY);
    if (result == PropertyManager.NOT_FOUND_OBJECT)
      return false;

    // Remove this set and all of the points in the
    // master table
    set = (ControlPointSet) result;
    points = set.getControlPoints();
    while (points.hasMoreElements())
      _cpTable.remove((ControlPoint) points.nextElement());
    return true;
  }

  // Get the table of the control points
  protected final ControlPointTable getControlPointTable() { return _cpTable; }

  /**
   * Repaints the bounds of the item extended by the control handle plus the
   * specified pixels to each side. Can be used to paint the bounds
   * of an item.
   */
  protected final void repaintWithControl(LayoutItem item, int extraX,
                                          int extraY) {
    Rectangle   paint;
    JLECanvas   canvas;
    int         zoomWidth;
    int         zoomHeight;

    // Repaint the bounds of this item so we get a nice redraw
    // of the old bounds, including the control handles.
    paint = ItemUtils.parentToDevice(item, item.getItemBounds());
    canvas = item.getCanvas();
    // The item's own canvas is preferred, then the tool's. With neither, nothing is repainted.
    if (canvas == null) {
      canvas = getCanvas();
      if (canvas == null)
        return;
    }
    // The repaint area grows by the half handle size plus the extra pixels, scaled by zoom and
    // rounded up. The extra 1 pixel covers the far edge. For example, a half handle of 3 at zoom
    // 1.5 adds 5 pixels per side.
    zoomWidth = (int) Math.ceil((extraX + _cpXOff) * canvas.getZoomX());
    zoomHeight = (int) Math.ceil((extraY + _cpYOff) * canvas.getZoomY());
    paint.x -= zoomWidth;
    paint.y -= zoomHeight;
    paint.width += 2 * zoomWidth + 1;
    paint.height += 2 * zoomHeight + 1;
    canvas.repaintCanvas(paint.x, paint.y, paint.width, paint.height);
  }

  // Perform a nudge on the selected items, based on the pressed key
  // code, and move the selected items by the key move interval in
  // pixels, or by the grid snap interval of the parent.
  private boolean _processMoveKey(JLEEvent e) {
    LayoutItem[]          selected;
    LayoutItem            curr;
    int                   i;
    double                keyX;
    double                keyY;
    int                   keyCode;
    int                   keyMoveX;
    int                   keyMoveY;
    boolean               consume;

    selected = getSelectedItems();
    keyMoveX = _keyMove;
    keyMoveY = _keyMove;
    consume = false;
    if (selected.length > 0) {
      UndoableEdit    edit;
      double          canvasX;
      double          canvasY;
      JLECanvas       canvas;

      canvas = getCanvas();
      canvasX = canvas.getEngineUnitsPerPixelX();
      canvasY = canvas.getEngineUnitsPerPixelY();
      // Convert the key move interval to engine units
      keyCode = e.getKeyCode();
      // Arrow keys move by _keyMove pixels converted to engine units. For example, with 1 pixel at
      // 15 units per pixel, VK_LEFT gives keyX = -15 and keyY = 0.
      keyX = (keyCode == KeyEvent.VK_UP || keyCode == KeyEvent.VK_DOWN)
        ? 0. // Dont move for vertical
        : ((keyCode == KeyEvent.VK_LEFT)
          ? (keyMoveX * -canvasX)
          : (keyMoveX * canvasX));

      keyY = (keyCode == KeyEvent.VK_LEFT || keyCode == KeyEvent.VK_RIGHT)
        ? 0. // Dont move for horizontal
        : ((keyCode == KeyEvent.VK_UP)
          ? (keyMoveY * -canvasY)
          : (keyMoveY * canvasY));
      // Several selected items are grouped into one CompoundEdit so that undo reverts the whole
      // nudge at once. A single item posts its own MoveUndo.
      edit = (_postUndo && selected.length > 1) ? new CompoundEdit() : null;
      for (i = 0; i < selected.length; i++) {
        boolean         moved;

        curr = selected[i];
        LayoutItem currParent;
        // A grid snap on the parent replaces the key interval with the grid interval but keeps the
        // direction of the original arrow key.
        double actualX = keyX;
        double actualY = keyY;

        currParent = curr.getItemParent();
        // Try to obtain the grid snap nearest interval, if any
        GridSnap snap = GridSnap.getGridSnap(currParent);
        if (snap != null) {
          // Convert the item parent's grid snap interval to device
          Dimension2D interval = snap.getGridInterval();
          interval = ItemUtils.itemToDeviceDouble(currParent, interval);
          if (actualX < 0.)
            actualX = interval.getWidth() * -canvasX;
          else if (actualX > 0.)
            actualX = interval.getWidth() * canvasX;
          if (actualY < 0.)
            actualY = interval.getHeight() * -canvasY;
          else if (actualY > 0.)
            actualY = interval.getHeight() * canvasY;
          // Gives us an integer snap interval
          keyMoveX = (int) Math.round(interval.getWidth());
          keyMoveY = (int) Math.round(interval.getHeight());
        }
        moved = processMove(curr, actualX, actualY, this);
        // The key is consumed only if at least one item actually moved. If nothing moved, the
        // event is passed on.
        consume |= moved;
        if (moved) {
          repaintWithControl(curr,
                             (keyCode == KeyEvent.VK_UP
                              || keyCode == KeyEvent.VK_DOWN)
                             ? 0 : keyMoveX,
                             (keyCode == KeyEvent.VK_LEFT
                              || keyCode == KeyEvent.VK_RIGHT)
                             ? 0 : keyMoveY);
          // We can post an undo event for this, if the user
          // moved it and we are ready to post undo events.
          if (_postUndo) {
            UndoableEdit temp;

            temp = new MoveUndo(curr, actualX, actualY, this);
            if (selected.length > 1)
              edit.addEdit(temp);
            else
              edit = temp;
          }
        }
      }
      if (_postUndo) {
        // The compound edit is closed before posting so it can be undone. An empty compound edit
        // is still posted.
        if (selected.length > 1)
          ((CompoundEdit) edit).end();
        // Note: even if we have an empty compound edit.
        // A compound edit will be a no-op if there are
        // no children.
        if (edit != null)
          canvas.processUndoableEditEvent(new UndoableEditEvent(this, edit));
      }
    }
    return consume;
  }

  // Check for a rejection of every selected item on a global scale. a rejection is
  // made if any of the items are rejected by one or more of the listeners.
  // So, if one or more of the listeners tells us to no longer move or resize,
  // then the whole drag is rejected.
  private boolean _checkDragRejection(int id, LayoutItem[] items) {
    int           i;

    if (id == BoundsToolEvent.ITEM_MOVING) {
      // When moving, children move along with their selected
      // parents, so only ask about the parents.
      items = ItemUtils.removeChildren(getCanvas(), items);
    }
    for (i = 0; i < items.length; i++) {
      // The first item a listener rejects rejects the whole drag, and the remaining items are not
      // asked.
      if (!fireBoundsToolEvent(id, items[i])) {
        return false;
      }
    }
    return true;
  }

  // The clear pad sets constants that should later be increased
  // or decreased after calling _calculatePad.
  private void _clearPad() {
    _padDirty = true;
    _padLeft = _padDown = _padUp = _padRight = Double.MAX_VALUE;
  }

  // Reduce the pads so that the outer size can not shrink below the
  // inner size, depending on the dragged control point.
  private void _reducePadFromRectangle(double outerWidth, double outerHeight,
                                       double innerWidth, double innerHeight) {
    // The pad on the side opposite the dragged edge is capped at the spare size. For example, with
    // outer width 50 and inner width 5, dragging a left handle can move right by at most 45 before
    // the width falls below 5.
    double            widthDiff;
    double            heightDiff;

    widthDiff = outerWidth - innerWidth;
    heightDiff = outerHeight - innerHeight;
    ControlPoint cp = _dragged;
    // Pad based on the width/height difference on the side
    // that is being dragged.
    if (cp.isLeft()) {
      if (widthDiff < _padRight)
        _padRight = widthDiff;
    } else if (cp.isRight()) {
      if (widthDiff < _padLeft)
        _padLeft = widthDiff;
    }
    if (cp.isUpper()) {
      if (heightDiff < _padDown)
        _padDown = heightDiff;
    } else if (cp.isLower()) {
      if (heightDiff < _padUp)
        _padUp = heightDiff;
    }
  }

  private void _padConstrainToParent(LayoutItem[] items) {
    int             i;
    boolean         isCenter;
    ControlPoint    cp;

    cp = _dragged;
    // The center point is used for moving
    isCenter = (cp.getType() == ControlPoint.CENTER);
    // Constraint to parent. Need bounds to make sure we don't go past
    // 0,0, or the size of the parent
    for (i = 0; i < items.length; i++) {
      LayoutItem curr;
      double              left;
      double              top;
      double              right;
      double              bottom;
      Rectangle2D         bounds;
      Dimension2D         parentSize;

      curr = items[i];
      bounds = curr.getItemBounds();
      parentSize = curr.getItemParent().getItemSize();
      left = bounds.getX();
      top = bounds.getY();
      right = bounds.getRight();
      bottom = bounds.getBottom();

      // A centre move is limited on all four sides. For example, an item at x = 10 may
      // move left by at most 10, and if its right edge is at 90 in a parent 100 wide, it may move
      // right by at most 10.
      if (isCenter || cp.isLeft()) {
        if (left < _padLeft)
          _padLeft = left;
      }
      if (isCenter || cp.isRight()) {
        double    parentRightSpace;

        parentRightSpace = parentSize.getWidth() - right;
        if (parentRightSpace < _padRight)
          _padRight = parentRightSpace;
      }
      if (isCenter || cp.isUpper()) {
        if (top < _padUp)
          _padUp = top;
      }
      if (isCenter || cp.isLower()) {
        double    parentBottomSpace;

        parentBottomSpace = parentSize.getHeight() - bottom;
        if (parentBottomSpace < _padDown)
          _padDown = parentBottomSpace;
      }
    }
  }

  private void _padConstrainToParentTopLeft(LayoutItem[] items) {
    int             i;
    boolean         isCenter;
    ControlPoint    cp;

    cp = _dragged;
    // The center point is used for moving
    isCenter = (cp.getType() == ControlPoint.CENTER);
    // Constraint to parent. Need bounds to make sure we don't go past
    // 0,0
    for (i = 0; i < items.length; i++) {
      LayoutItem curr;
      double              left;
      double              top;
      Rectangle2D         bounds;
      Dimension2D         parentSize;

      curr = items[i];
      bounds = curr.getItemBounds();
      parentSize = curr.getItemParent().getItemSize();
      left = bounds.getX();
      top = bounds.getY();

      if (isCenter || cp.isLeft()) {
        if (left < _padLeft)
          _padLeft = left;
      }
      if (isCenter || cp.isUpper()) {
        if (top < _padUp)
          _padUp = top;
      }
    }
  }

  private void _padConstrainToChildren(LayoutItem[] items) {
    int           i;

    // Child containment. For every item that has children, we need to figure out how
    // much space the children take here.
    for (i = 0; i < items.length; i++) {
      LayoutItem curr;

      curr = items[i];
      // Items without children add no limit.
      if (curr.getItemCount() >= 1) {
        LayoutItem[]        children;
        Dimension2D         parentSize;
        Rectangle2D         union;
        int                 j;

        children = curr.getItems();
        parentSize = curr.getItemSize();
        // getItems is assumed to hold at least getItemCount() entries, since index 0 is read as
        // soon as the count is 1 or more. Only the union's width and height are compared with the
        // item's size; its position is not used.
        union = children[0].getItemBounds();
        for (j = 1; j < children.length; j++) {
          union.add(children[j].getItemBounds());
        }
        // Now reduce the pad. We only have to reduce it if it would get to close
        // to the children.
        _reducePadFromRectangle(parentSize.getWidth(), parentSize.getHeight(),
                                union.getWidth(), union.getHeight());
      }
    }
  }

  private void _padConstrainToItem(LayoutItem[] items) {
    int             i;

    // Pad against the minimum size of the item itself, so that
    // the item can not be resized below it.
    for (i = 0; i < items.length; i++) {
      LayoutItem curr;

      curr = items[i];
      Dimension2D         minSize;

      minSize = getMinimumSize(curr);
      // An item without a MINIMUM_SIZE_KEY property adds no limit of its own.
      if (minSize != null) {
        Dimension2D         currSize;

        currSize = curr.getItemSize();
        _reducePadFromRectangle(currSize.getWidth(), currSize.getHeight(),
                                minSize.getWidth(), minSize.getHeight());
      }
    }
  }

  private void _padConstrainToGlobalMin(LayoutItem[] items) {
    int             i;

    for (i = 0; i < items.length; i++) {
      LayoutItem curr;
      Dimension2D         currSize;

      curr = items[i];
      currSize = curr.getItemSize();
      _reducePadFromRectangle(currSize.getWidth(), currSize.getHeight(), _minWidth, _minHeight);
    }
  }

  // Recalculate how far the selected items may be moved or resized on each
  // axis. The pads tell how much we can move the item or resize the exterior
  // while staying within the constraints of the current mode.
  private void _calculatePad(LayoutItem[] items) {
    if ((_mode & CONSTRAIN_TO_PARENT) != 0) {
      _padConstrainToParent(items);
    }

    if ((_mode & CONSTRAIN_TO_PARENT_TOPLEFT) != 0) {
      _padConstrainToParentTopLeft(items);
    }

    if ((_mode & RESIZE_MINIMUM_CONSTRAINED) != 0) {
      if ((_mode & CONSTRAIN_TO_CHILDREN) != 0) {
        _padConstrainToChildren(items);
      }
      if ((_mode & CONSTRAIN_TO_ITEM_MIN) != 0) {
        _padConstrainToItem(items);
      }
      _padConstrainToGlobalMin(items);
    }
    // The pads are computed once per drag. _clearPad, run on every release and pickup, sets the
    // dirty flag again so the next drag recomputes them from the current selection.
    _padDirty = false;
  }

  // Returns the control point on the opposite side for the axes on
  // which the new size flipped the item.
  private ControlPoint _adjustUndoControlPoint(double width, double height,
                                               ControlPoint old)
  {
    boolean       flipX;
    boolean       flipY;
    int           newType;

    flipX = width < 0.;
    flipY = height < 0.;
    // When neither width nor height became negative, the dragged point itself is returned
    // unchanged.
    if (!flipX && !flipY) return old;


    // A type that flips but has no matching case falls back to UPPER_LEFT. The new point has no
    // position or item and is used only to carry a handle type into ResizeUndo.
    newType = ControlPoint.UPPER_LEFT;
    switch (old.getType()) {
      case ControlPoint.UPPER_LEFT:
        // For a corner handle, the new type is the mirrored corner on the flipped axes. For
        // example, top left flipped on x only becomes top right. Beware that when only y
        // flips, the result is still the value given for the non-x-flip case.
        newType = (flipX)
            ? ((flipY) ? ControlPoint.LOWER_RIGHT : ControlPoint.UPPER_RIGHT)
            : ControlPoint.LOWER_LEFT;
        break;
      case ControlPoint.UPPER_CENTER:
        if (flipY)
          newType = ControlPoint.LOWER_CENTER;
        break;
      case ControlPoint.UPPER_RIGHT:
        newType = (flipX)
            ? ((flipY) ? ControlPoint.LOWER_LEFT : ControlPoint.UPPER_LEFT)
            : ControlPoint.LOWER_RIGHT;
        break;
      case ControlPoint.CENTER_LEFT:
        if (flipX)
          newType = ControlPoint.CENTER_RIGHT;
        break;
      case ControlPoint.CENTER_RIGHT:
        if (flipX)
          newType = ControlPoint.CENTER_LEFT;
        break;
      case ControlPoint.LOWER_LEFT:
        newType = (flipX)
            ? ((flipY) ? ControlPoint.UPPER_RIGHT : ControlPoint.LOWER_RIGHT)
            : ControlPoint.UPPER_LEFT;
        break;
      case ControlPoint.LOWER_CENTER:
        if (flipY)
          newType = ControlPoint.UPPER_CENTER;
        break;
      case ControlPoint.LOWER_RIGHT:
        newType = (flipX)
            ? ((flipY) ? ControlPoint.UPPER_LEFT : ControlPoint.LOWER_LEFT)
            : ControlPoint.UPPER_RIGHT;
        break;
    }
    return new ControlPoint(newType, 0., 0., null);
  }

  // Property key under which the control point set of a selected
  // resizable item is stored. Each set contains the eight control points
  // of the item.
  protected  static final Object  CONTROL_POINT_SET_KEY = new StringKey("CONTROL_POINT_SET_KEY");

  /////////////////////////////////////////////////////////////////
  // Internal state variables
  /////////////////////////////////////////////////////////////////

  // Table which contains all of the control points that are currently
  // in view in the manager
  private ControlPointTable       _cpTable;

  // Painter used to draw the control points and the drag feedback.
  private BoundsPainter           _painter;

  // The starting x and y in engine coordinates
  private double                  _startX;
  private double                  _startY;

  // The end coordinate in engine coordinates
  private double                  _endX;
  private double                  _endY;

  // True while the canvas is autoscrolling during a drag.
  private transient boolean       _autoscrolling;

  // The old count just after initiating a mouse press event.
  private transient int           _oldCount;

  // A drag candidate is an event that could become a drag, depending
  // if we get a mouse dragged event. Then, it becomes the buffer, and
  // set to null.
  private transient ControlPoint  _dragCandidate;

  // Non-null if we are in the process of dragging.
  private transient ControlPoint  _dragged;

  // Normalized control point representing the control point in the
  // undo. Set on every resize item
  private transient ControlPoint    _undoPoint;
  
  // Set to true if the drag was rejected by a listener or cancelled.
  private transient boolean       _dragRejected = false;

  // If true, then the listeners have already been asked to validate
  // the current drag.
  private transient boolean       _dragChecked = false;

  // Set once a primary mouse press has been received.
  private transient boolean       _gotPress;
  // Half the size of a control point in pixels.
  private int                     _cpXOff;
  private int                     _cpYOff;

  // The nearness value that tells how big the control point is.
  private double                  _cpNearX;
  private double                  _cpNearY;

  // The number of pixels to nudge an item when the user presses an
  // arrow key.
  private int                     _keyMove;

  // Flag to tell us if we have started a drag mode
  private transient boolean       _didDrag;
  
  // If true, then we will post undoable events when we are
  // done with our operations. This is set true
  // if we have a non-zero listener count of undoable edit listeners
  // at the start of every pickup.
  private boolean                 _postUndo;

  private boolean                 _constrain;

  // The component that we use to set the cursor
  private JLECanvas              _cursorComp;

  private ListenerManager         _listeners;

  // Non-movable and non-resizable items we know about.
  private Vector                  _notMoved;
  private Vector                  _notResized;

  // Holds the constraint mode flags of the tool
  private int                     _mode;

  // Minimum width/height used for resizing
  private double                  _minWidth    = 5.0;
  private double                  _minHeight   = 5.0;

  // Tells how much this item is permitted to pad
  private double                  _padLeft;
  private double                  _padRight;
  private double                  _padUp;
  private double                  _padDown;
  private boolean                 _padDirty = true;
}
