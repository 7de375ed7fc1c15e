package oracle.bali.jle.tool.undo;

import oracle.bali.jle.LayoutItem;
import oracle.bali.jle.tool.InlineEditHandler;

/**
 * UndoableEdit that represents an inline edit.
 */
@SuppressWarnings("serial")
public class InlineEditUndo extends LocalizedEdit {

  /**
   * Construct an <code>InlineEditUndo</code>
   * 
   * @param item    the <code>LayoutItem</code> that was edited
   * @param oldVal  the old value of the edited <code>LayoutItem</code>
   * @param newVal  the new value of the edited <code>LayoutItem</code>
   */
  public InlineEditUndo(LayoutItem item, Object oldVal, Object newVal) {
    // Only the item is required; either value may be null and is restored as is.
    if (item == null) {
      throw new IllegalArgumentException();
    }
    
    _item   = item;
    _oldVal = oldVal;
    // Values are stored as given, not copied, so changes made to them later alter what undo and
    // redo write back.
    _newVal = newVal;
  }
  
  
  /**
   * Called when this edit must be undone.
   */
  public void undo() {
    super.undo();
    
    // Undo writes back the value from before the edit; redo writes the value from after it.
    InlineEditHandler.setEditData(_item, _oldVal);
    
    // Repaint after the data change so the display shows the restored value.
    _item.repaintItem();
  }
  
  
  /**
   * Called when an undone action is redone.
   */
  public void redo() {
    super.redo();
    
    InlineEditHandler.setEditData(_item, _newVal);
    
    _item.repaintItem();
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
    
    // The values are released along with the item.
    _item   = null;
    _oldVal = null;
    _newVal = null;
  }
  

  /**
   * Return the base resource bundle key.
   * 
   * @return  the base resource bundle key
   */
  public String getBaseKey() {
    return "EDIT";
  }
  
  
  /**
   * Returns the <code>LayoutItem</code> changed in this undoable edit.
   * 
   * @return  the <code>LayoutItem</code> that was edited
   */
  public LayoutItem getItem() {
    return _item;
  }
  
  
  /**
   * Returns the "old", unedited value of this item.
   * 
   * @return  the old value
   */
  public Object getOldValue() {
    return _oldVal;
  }
  
  
  /**
   * Returns the new, edited value of this item.
   * 
   * @return  the new value
   */
  public Object getNewValue() {
    return _newVal;
  }


  private LayoutItem _item;
  private Object     _oldVal;
  private Object     _newVal;
}
