package oracle.bali.jle.tool.undo;

import oracle.bali.jle.LayoutItem;
import oracle.bali.jle.tool.ClipboardTool;

/**
 * UndoableEdit that represents a cut or a paste of items.
 */
@SuppressWarnings("serial")
public class ClipboardUndo extends LocalizedEdit {

  /**
   * Construct a <code>ClipboardUndo</code>
   * 
   * @param items   {@link LayoutItem}s contained within the clipboard
   * @param isCut   <code>true</code> if this edit represents a cut
   * @param tool    <code>ClipboardTool</code> to perform the undo/redo
   */
  public ClipboardUndo(LayoutItem[] items, boolean isCut, 
                       ClipboardTool tool) {
    // A null array is rejected, but an empty one is accepted.
    if (items == null) {
      throw new IllegalArgumentException();
    }
    
    // The array is stored as given, not copied, so later changes the caller makes to it are seen
    // by undo and redo.
    _items   = items;
    _isCut   = isCut;
    _tool    = tool;
  }
  
  
  /**
   * Called when this edit must be undone.
   */
  public void undo() {
    super.undo();
    
    // Undo performs the opposite clipboard action. Only the cut branch passes the recorded items;
    // the paste uses whatever the tool currently holds.
    if (_isCut) {
      // If this edit was due to a cut, then undo should result in a paste.
      _tool.processPaste();
    } else {
      // If this edit was due to a paste, then undo should result in a cut
      _tool.processCut(_items);
    }
  }
  
  
  /**
   * Called when an undone action is redone.
   */
  public void redo() {
    super.redo();
    
    // Redo repeats the original action: a paste pastes again and a cut cuts the same recorded
    // items.
    if (! _isCut) {
      // If this edit was due to a paste, then redo should result in another paste
      _tool.processPaste();
    } else {
      // If this edit was due to a cut, then redo should result in another cut
      _tool.processCut(_items);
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
    
    // Only the items are released; the tool and the cut flag stay.
    _items = null;
  }
  

  /**
   * Return the base resource bundle key.
   * 
   * @return  the base resource bundle key
   */
  public String getBaseKey() {
    // "CUT" or "PASTE" also selects the UNDO_ and REDO_ variants built by LocalizedEdit.
    return _isCut ? "CUT" : "PASTE";
  }
  
  
  /**
   * Returns the <code>LayoutItem</code>s contained in the clipboard.
   * 
   * @return  the array of root <code>LayoutItem</code>s in the clipboard
   */
  public LayoutItem[] getItems() {
    // Returns a copy so callers cannot replace entries in the recorded array; the items themselves
    // are shared.
    LayoutItem[] items = new LayoutItem[_items.length];
    System.arraycopy(_items, 0, items, 0, _items.length);
	return items;
  }
  
  
  /**
   * Returns whether or not this <code>UndoableEdit</code> represents a cut.
   * If <code>false</code>, it represents a paste.
   * 
   * @return  <code>true</code> if this is an undoable cut
   */
  public boolean isCut() {
    return _isCut;
  }


  private LayoutItem[] _items;
  private boolean      _isCut;
  private ClipboardTool   _tool;
}
