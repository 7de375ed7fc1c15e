package oracle.bali.jle.tool.undo;

import java.awt.Rectangle;

import oracle.bali.jle.LayoutItem;
import oracle.bali.jle.geom.Dimension2D;
import oracle.bali.jle.tool.BoundsPainter;
import oracle.bali.jle.tool.BoundsTool;
import oracle.bali.jle.tool.ControlPoint;
import oracle.bali.jle.util.ItemUtils;

/**
 * UndoableEdit that represents the resizing of a <code>LayoutItem</code> by
 * dragging on one of its <code>ControlPoints</code>, as well as the way to
 * revert and redo the resize.
 */
@SuppressWarnings("serial")
public class ResizeUndo extends LocalizedEdit {

  /**
   * Construct a <code>ResizeUndo</code>
   * 
   * @param resized  the <code>LayoutItem</code> that was resized
   * @param dx       the x offset in parent coordinates of the resize
   * @param dy       the y offset in parent coordinates of the resize
   * @param point    the <code>ControlPoint</code> that was dragged to resize
   *                 the item
   * @param tool     the <code>BoundsTool</code> that can recreate the
   *                 resize with <code>processResize</code>.
   */
  public ResizeUndo(LayoutItem resized, double dx, double dy,
                    ControlPoint point, BoundsTool tool) {
    // The same control point serves both undo and redo.
    this(resized, dx, dy, point, point, tool);
  }
  
  /**
   * Construct a <code>ResizeUndo</code>
   * 
   * @param resized    the <code>LayoutItem</code> that was resized
   * @param dx         the x offset in parent coordinates of the resize
   * @param dy         the y offset in parent coordinates of the resize
   * @param undoPoint  the <code>ControlPoint</code> to use when undoing
   * @param redoPoint  the <code>ControlPoint</code> to use when redoing
   * @param tool     the <code>BoundsTool</code> that can recreate the
   *                 resize with <code>processResize</code>.
   */
  public ResizeUndo(LayoutItem resized, double dx, double dy,
                    ControlPoint undoPoint, ControlPoint redoPoint,
                    BoundsTool tool) {
    // This form always replays the resize through the tool, so a tool is required.
    if (resized == null || tool == null) {
      throw new IllegalArgumentException();
    }

    _resized   = resized;
    _dx        = dx;
    _dy        = dy;
    // Separate points let undo drag a different handle than redo.
    _undoPoint = undoPoint;
    _redoPoint = redoPoint;
    _tool      = tool;
  }
  
  
  /**
   * Construct a <code>ResizeUndo</code> with the concrete
   * old size of the item.
   * 
   * @param resized  the <code>LayoutItem</code> that was resized
   * @param oldSize  the old size of the item
   */
  public ResizeUndo(LayoutItem resized, Dimension2D oldSize) {
    // Leaves _tool null, which makes undo and redo swap sizes instead of replaying a drag. The
    // offsets and control points are unused in this mode.
    _resized = resized;
    _size    = oldSize;
  }
  
  
  /**
   * Called when this edit must be undone.
   */
  public void undo() {
    super.undo();
    
    // In tool mode, undo replays the drag on the undo point with negated offsets.
    if (_tool != null) {
      // Location before undoing resize
      Rectangle oldRect = ItemUtils.parentToDevice(_resized, 
                                                   _resized.getItemBounds());
      // The device rectangle above was taken before resizing, so it covers the area the item is
      // leaving.
      _tool.processResize(_resized, -_dx, -_dy, _undoPoint);

      _repaintOldLocation(oldRect);
      _resized.repaintItem();
    } else { 
      // Swaps the stored size with the current one, so undo and redo share the same code. For
      // example, for a resize from 100x50 to 120x60, undo sets 100x50 and keeps 120x60 for redo.
      Dimension2D currSize = _resized.getItemSize();
      _resized.setItemSize(_size.getWidth(), _size.getHeight());
      _size = currSize;
      
      _resized.getCanvas().repaintInterior();
    }
  }
  
  
  /**
   * Called when an undone action is redone.
   */
  public void redo() {
    super.redo();
    
    if (_tool != null) {
      Rectangle oldRect = ItemUtils.parentToDevice(_resized, 
                                                   _resized.getItemBounds());
      
      // Redo replays the original offsets on the redo point.
      _tool.processResize(_resized, _dx, _dy, _redoPoint);
      
      _repaintOldLocation(oldRect);
      _resized.repaintItem();
    } else {
      // Same swap as undo, restoring the size saved there.
      Dimension2D currSize = _resized.getItemSize();
      _resized.setItemSize(_size.getWidth(), _size.getHeight());
      _size = currSize;
      
      _resized.getCanvas().repaintInterior();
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
    
    _resized        = null;
    _undoPoint      = null;
    _redoPoint      = null;
    _tool           = null;
    
    _size = null;
  }
  

  /**
   * Return the base resource bundle key.
   * 
   * @return  the base resource bundle key
   */
  public String getBaseKey() {
    return "RESIZE";
  }
  
  
  /**
   * Returns the <code>LayoutItem</code> resized in this undoable edit.
   * 
   * @return  the <code>LayoutItem</code> that was resized
   */
  public LayoutItem getResizedItem() {
    return _resized;
  }
  
  
  /**
   * Repaints the area of the old location of the modified item.
   * 
   * @param oldRect  the old area of the item
   */
  private void _repaintOldLocation(Rectangle oldRect) {
    BoundsPainter painter = _tool.getBoundsPainter();

    // The margin is half a control point plus one pixel. For example, 9-pixel points give 9 / 2 +
    // 1 = 5.
    int xOff = painter.getControlPointWidth() / 2 + 1;
    int yOff = painter.getControlPointHeight() / 2 + 1;

    // Take care of old location as well
    _tool.getCanvas().repaintCanvas(oldRect.x - xOff, oldRect.y - yOff,
                                    oldRect.width + (xOff * 2),
                                    oldRect.height + (yOff * 2));
  }


  private LayoutItem   _resized;
  private double       _dx;
  private double       _dy;
  private ControlPoint _undoPoint;
  private ControlPoint _redoPoint;
  private BoundsTool   _tool;
  private Dimension2D  _size;
}
