package oracle.bali.jle.tool.undo;

import oracle.bali.jle.LayoutItem;
import oracle.bali.jle.tool.SelectionTool;

/**
 * UndoableEdit that represents the selection or deselection of an item,
 * as well as the way to reselect or redeselect the item.
 */
@SuppressWarnings("serial")
public class SelectionUndo extends LocalizedEdit {

  /**
   * Construct a <code>SelectionUndo</code>
   * 
   * @param selection  the <code>LayoutItem</code> that was selected or deselected
   * @param select     true if the item was being selected in this edit, or
   *                   false if being deselected
   * @param tool       the <code>SelectionTool</code> to handle undos and redos
   */
  public SelectionUndo(LayoutItem selection, boolean select, 
                       SelectionTool tool) {
    if (selection == null) {
      throw new IllegalArgumentException();
    }
    
    _selection = selection;
    _select    = select;
    _tool      = tool;
  }
  
  
  /**
   * Called when this edit must be undone.
   */
  public void undo() {
    super.undo();
    
    // Undo applies the opposite of the recorded action.
    if (_select) {
      _tool.processDeselect(_selection);
    } else {
      _tool.processSelect(_selection);
    } 
  }
  
  
  /**
   * Called when an undone action is redone.
   */
  public void redo() {
    super.redo();
    
    // Redo repeats the recorded action.
    if (! _select) {
      _tool.processDeselect(_selection);
    } else {
      _tool.processSelect(_selection);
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
    
    _selection = null;
    _tool      = null;
  }
  
  
  /**
   * Return true if this edit should be preserved beyond a top-level
   * transaction. Overrides superclass implementation.
   *
   * @return <code>false</code> since this edit typically should be
   * "attached" to another edit.
   */
  public boolean isSignificant() {
    // UndoManager steps over insignificant edits, so a selection change is undone and redone
    // together with the nearest significant edit, never as a step of its own.
    return false;
  }
  

  /**
   * Return the base resource bundle key.
   * 
   * @return  the base resource bundle key
   */
  public String getBaseKey() {
    // The key follows the recorded direction, not the item's current selection state.
    return _select ? "SELECT" : "DESELECT";
  }
  
  
  /**
   * Returns the <code>LayoutItem</code> selected or deselected in this 
   * undoable edit.
   * 
   * @return  the <code>LayoutItem</code>
   */
  public LayoutItem getSelectedItem() {
    return _selection;
  }
  
  
  /**
   * Returns true if this edit represents the selection of an item; if false,
   * it represents a deselection.
   * 
   * @return  true, select; false, deselect;
   */
  public boolean isSelected() {
    return _select;
  }


  private LayoutItem    _selection;
  private boolean       _select;
  private SelectionTool _tool;
}
