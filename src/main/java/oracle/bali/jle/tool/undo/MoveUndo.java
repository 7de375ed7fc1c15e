package oracle.bali.jle.tool.undo;

import java.awt.Rectangle;

import oracle.bali.jle.LayoutItem;
import oracle.bali.jle.tool.BoundsPainter;
import oracle.bali.jle.tool.BoundsTool;
import oracle.bali.jle.util.ItemUtils;

/**
 * UndoableEdit that represents the moving of a <code>LayoutItem</code>,
 * as well as the way to revert and redo the move.
 */
@SuppressWarnings("serial")
public class MoveUndo extends LocalizedEdit {

  /**
   * Construct a <code>MoveUndo</code>
   * 
   * @param moved  the <code>LayoutItem</code> that was moved
   * @param dx     the x offset in parent coordinates of the move
   * @param dy     the y offset in parent coordinates of the move
   * @param tool   the <code>BoundsTool</code> that can recreate the
   *               move with <code>processMove</code>.
   */
  public MoveUndo(LayoutItem moved, double dx, double dy, BoundsTool tool) {
    if (moved == null) {
      throw new IllegalArgumentException();
    }

    // Only the item is required. A null tool makes undo and redo repaint the whole canvas interior
    // instead of a region.
    _moved = moved;
    _dx    = dx;
    _dy    = dy;
    _tool  = tool;
  }
  
  
  /**
   * Called when this edit must be undone.
   */
  public void undo() {
    super.undo();
    
    // Location before undoing move
    Rectangle oldRect = ItemUtils.parentToDevice(_moved, _moved.getItemBounds());
    
    // Undo applies the negated offset. For example, a move of (10, -5) is undone by (-10, 5).
    BoundsTool.processMove(_moved, -_dx, -_dy, _tool);

    // With a tool, the vacated area and the new place are repainted; without one, the whole
    // interior is.
    if (_tool != null) {
      _repaintOldLocation(oldRect);
      _moved.repaintItem();
    } else {
      _moved.getCanvas().repaintInterior();
    }
  }
  
  
  /**
   * Called when an undone action is redone.
   */
  public void redo() {
    super.redo();
    
    // The old device rectangle has to be taken before moving, since afterwards the bounds give the
    // new location.
    Rectangle oldRect = ItemUtils.parentToDevice(_moved, _moved.getItemBounds());
    
    BoundsTool.processMove(_moved, _dx, _dy, _tool);
    
    if (_tool != null) {
      _repaintOldLocation(oldRect);
      _moved.repaintItem();
    } else {
      _moved.getCanvas().repaintInterior();
    }
  }
  

  /**
   * Strip this class of any reference to potentially working memory and 
   * objects unless those objects <em>must</em> be cached in order for undo to 
   * work.  The <code>die()</code> method is typically called by the 
   * <code>UndoManager</code> when this edit can no longer be undone or redone 
   * and at least one of the two must happen before any other undo request 
   * arrives.  
   */
  public void die() {
    super.die();
    
    _moved = null;
    _tool  = null;
  }
  

  /**
   * Return the base resource bundle key.
   * 
   * @return  the base resource bundle key
   */
  public String getBaseKey() {
    return "MOVE";
  }
  
  
  /**
   * Returns the <code>LayoutItem</code> moved in this undoable edit.
   * 
   * @return  the <code>LayoutItem</code> that was moved
   */
  public LayoutItem getMovedItem() {
    return _moved;
  }
  
  
  /**
   * Repaints the area of the old location of the modified item.
   * 
   * @param oldRect  the old area of the item
   */
  private void _repaintOldLocation(Rectangle oldRect) {
    BoundsPainter painter = _tool.getBoundsPainter();

    // The margin is half a control point plus one pixel. For example, 7-pixel points give 7 / 2 +
    // 1 = 4, widening the rectangle by 8 in total.
    int xOff = painter.getControlPointWidth() / 2 + 1;
    int yOff = painter.getControlPointHeight() / 2 + 1;

    // Take care of old location as well
    _tool.getCanvas().repaintCanvas(oldRect.x - xOff, oldRect.y - yOff,
                                    oldRect.width + (xOff * 2),
                                    oldRect.height + (yOff * 2));
  }


  private LayoutItem _moved;
  private double     _dx;
  private double     _dy;
  private BoundsTool _tool;
  private String     _name;
}
