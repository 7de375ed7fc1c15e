package oracle.bali.jle.tool.undo;

import javax.swing.undo.AbstractUndoableEdit;

import oracle.bali.jle.JLECanvas;
import oracle.bali.jle.LayoutTool;

/**
 * UndoableEdit that represents the dropping of a <code>LayoutTool</code>,
 * and offers a way to redo the pickup of the original tool.  This is 
 * necessary in order to differentiate between actual undos/redos and
 * tool dropping that happens inadvertently when a menu item or other
 * non-layout action is clicked.
 */
@SuppressWarnings("serial")
public class ToolDropUndo extends AbstractUndoableEdit {

  /**
   * Construct a <code>ToolDropUndo</code>
   * 
   * @param dropped  the <code>LayoutTool</code> that was dropped
   * @param canvas   the <code>JLECanvas</code> on which the dropped tool
   *                 was picked up
   */
  public ToolDropUndo(LayoutTool dropped, JLECanvas canvas) {
    // Both are required because undo and redo act on the canvas.
    if (dropped == null || canvas == null) {
      throw new IllegalArgumentException();
    }
    
    _dropped = dropped;
    _canvas = canvas;
  }
  
  
  /**
   * Called when this edit must be undone.
   */
  public void undo() {
    super.undo();
    
    // The tool active at undo time is saved before it is replaced, so redo can restore it.
    _redoTool = _canvas.getTool();
    
    _canvas.setTool(_dropped, false);
  }
  
  
  /**
   * Called when an undone action is redone.
   */
  public void redo() {
    super.redo();
    
    // _redoTool is set only by undo. super.redo() refuses to run without a prior undo, so it is
    // always set here.
    _canvas.setTool(_redoTool, false);
  }
  
  
  /**
   * Overrides superclass implementation
   */
  public boolean isSignificant() {
    // Insignificant, so UndoManager passes over it and groups it with neighbouring significant
    // edits; a tool drop alone never counts as an undo step.
    return false;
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
    
    _dropped  = null;
    // The tool saved for redo is released as well.
    _redoTool = null;
    _canvas   = null;
  }
  

  /**
   * Return the base resource bundle key.
   * 
   * @return  the base resource bundle key
   */
  public String getBaseKey() {
    return null;
  }
  
  
  /**
   * Returns the <code>LayoutTool</code> dropped in this
   * undoable edit.
   * 
   * @return  the <code>LayoutTool</code>
   */
  public LayoutTool getTool() {
    return _dropped;
  }
  
  
  /**
   * Returns the <code>JLECanvas</code> on which this tool was dropped.
   * 
   * @return  the <code>JLECanvas</code> 
   */
  public JLECanvas getCanvas() {
    return _canvas;
  }


  private LayoutTool _dropped;
  private LayoutTool _redoTool;
  private JLECanvas  _canvas;
}
