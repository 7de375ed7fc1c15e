package oracle.bali.jle.tool;

import java.awt.AWTEvent;
import java.awt.Event;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;

import javax.swing.KeyStroke;
import javax.swing.undo.CannotRedoException;
import javax.swing.undo.CannotUndoException;
import javax.swing.undo.UndoManager;

import oracle.bali.jle.JLECanvas;
import oracle.bali.jle.event.JLEEvent;
import oracle.bali.jle.event.JLEEventSource;

/**
 * Tool for processing application-wide undo and redo actions.
 * This tool can be pickup/dropped onto a canvas. Pickup state
 * begins when the tool listens for undo/redo request actions
 * on a canvas.  Drop state ends when undo/redo behavior is no
 * longer invoked from user-initiated actions via the canvas
 * (key stroke events).<p>
 * 
 * @beaninfo
 *       attribute: deviceIndependent true
 *     description: Tool for processing application-wide undo and redo actions.
 */
@SuppressWarnings("serial")
public class UndoTool
  extends BaseTool {
/**
 * Called when this tool is picked onto a canvas
 * 
 * @param canvas  the canvas where this tool was picked
 * @param eventSource  the event source where this tool was picked
 */  
public void pickup(JLECanvas canvas, JLEEventSource eventSource) {
  // Caches the canvas's undo manager. Until a pickup has run, _manager is null and
  // processKeyPressed ignores every key.
  super.pickup(canvas, eventSource);
  
  _manager = canvas.getUndoManager();
}    

/**
 * Called when this tool is dropped from a canvas
 */  
public void drop() {
  super.drop();
  // Clearing the manager stops key handling after a drop and releases the tool's hold on that
  // canvas's edit history.
  _manager = null;
}


/**
 * Overrides usage implementation of superclass processKeyPressed
 */  
protected void processKeyPressed(
    JLEEvent event) {    
  // Events another handler has already consumed are left alone. Consuming a matched stroke keeps
  // later handlers from acting on it too.
  if (! event.isConsumed() && _manager != null) {
    // Undo is tested first, so if both strokes were set to the same value, that stroke would
    // always undo.
    if (event.equals(_undoStroke)) {
      processUndo();
        
      event.consume();
    } else if (event.equals(_redoStroke)) {
      processRedo();
        
      event.consume();
    }   
  }        
} 

/**
 * Only key events are requested, since the tool reacts to nothing else.
 */
public long getDefaultEnabledEvents() {
  return AWTEvent.KEY_EVENT_MASK;
}    

/**
 * Process an undo request.
 */
public void processUndo() {
  try {
    // UndoManager throws when there is nothing to undo; catching it makes an extra undo keystroke
    // a silent no-op.
    _manager.undo();
  } catch (CannotUndoException ce) {
    // It happens, not much we can do about it.
  }     
}
    
    
/**
 * Process a redo request.
 */
public void processRedo() {
  try {
    // As with undo, a redo with nothing to redo is a silent no-op.
    _manager.redo();
  } catch (CannotRedoException ce) {
    // It happens, not much we can do about it.
  }       
}


/**     
 * Returns the keystroke for undo events.  The default is
 * the menu shortcut key with "Z" for undo.
 *
 * @return  the keystroke for undo events
 *     
 * @beaninfo 
 *     preferred: false
 */     
public KeyStroke getUndoKeyStroke() {
  return _undoStroke;
}   
   
/**     
 * Sets the keystroke for undo events.
 *     
 * @param stroke  the keystroke for undo events
 */
public void setUndoKeyStroke(KeyStroke stroke) {
  _undoStroke = stroke;
}        

/**     
 * Returns the keystroke for redo events.  The default is
 * the menu shortcut key with shift and "Z" for redo.
 *
 * @return  the keystroke for redo events
 *     
 * @beaninfo 
 *     preferred: false
 */     
public KeyStroke getRedoKeyStroke() {
  return _redoStroke;
}   
        
/**     
 * Sets the keystroke for redo events.
 *     
 * @param stroke  the keystroke for redo events
 */
public void setRedoKeyStroke(KeyStroke stroke) {
  _redoStroke = stroke;
}        


/**
 * The menu shortcut mask is the platform's own modifier, Ctrl on most systems and Command on
 * macOS.
 */
private static final KeyStroke _sDefaultUndoStroke =
  KeyStroke.getKeyStroke(KeyEvent.VK_Z,
                         Toolkit.getDefaultToolkit().getMenuShortcutKeyMask());
    
/**
 * Redo uses the same key as undo with shift added.
 */
private static final KeyStroke _sDefaultRedoStroke =
  KeyStroke.getKeyStroke(KeyEvent.VK_Z,
                         Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()
                         | Event.SHIFT_MASK);
    
    
private UndoManager _manager;
/**
 * KeyStroke instances are immutable, so every tool can start from the same shared defaults.
 */
private KeyStroke _undoStroke = _sDefaultUndoStroke;
private KeyStroke _redoStroke = _sDefaultRedoStroke;

}
