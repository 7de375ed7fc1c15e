/*
 * Gives Italian labels for nine undoable editing operations, each stored under a base key and
 * under UNDO_ and REDO_ prefixed keys. getContents hands the 27 pairs to ListResourceBundle, which
 * builds its lookup from them on first use, and the constants that follow spell the keys for
 * callers. Any key absent here resolves through the parent bundle instead.
 */
package oracle.bali.jle.tool.undo.resource;

import java.util.ListResourceBundle;

public class JLEUndoBundle_it extends ListResourceBundle
{
  
  /**
   * ListResourceBundle calls this once, when its lookup map is first needed, and does not ask
   * again per key.
   */
  @Override
  public Object[][] getContents()
  {
    // The shared static array is returned as is.
    return contents;
  }
  /**
   * The key prefixes follow one pattern for all nine operations: MOVE gives "Sposta", UNDO_MOVE
   * "Annulla Sposta", REDO_MOVE "Ripristina Sposta".
   */
  static final Object[][] contents = 
  {
    { "CUT", "Taglia"},
    { "UNDO_CUT", "Annulla Taglia"},
    { "REDO_CUT", "Ripristina Taglia"},
    { "PASTE", "Incolla"},
    { "UNDO_PASTE", "Annulla Incolla"},
    { "REDO_PASTE", "Ripristina Incolla"},
    { "CREATE", "Crea"},
    { "UNDO_CREATE", "Annulla Crea"},
    { "REDO_CREATE", "Ripristina Crea"},
    { "DELETE", "Elimina"},
    { "UNDO_DELETE", "Annulla Elimina"},
    { "REDO_DELETE", "Ripristina Elimina"},
    { "EDIT", "Modifica"},
    { "UNDO_EDIT", "Annulla Modifica"},
    { "REDO_EDIT", "Ripristina Modifica"},
    { "MOVE", "Sposta"},
    { "UNDO_MOVE", "Annulla Sposta"},
    { "REDO_MOVE", "Ripristina Sposta"},
    { "RESIZE", "Ridimensiona"},
    { "UNDO_RESIZE", "Annulla Ridimensiona"},
    { "REDO_RESIZE", "Ripristina Ridimensiona"},
    { "SELECT", "Seleziona"},
    { "UNDO_SELECT", "Annulla Seleziona"},
    { "REDO_SELECT", "Ripristina Seleziona"},
    { "DESELECT", "Deseleziona"},
    { "UNDO_DESELECT", "Annulla Deseleziona"},
    { "REDO_DESELECT", "Ripristina Deseleziona"},
  };
  
  /**
   * Each field's value is its own name, so passing CUT or the literal "CUT" finds the same row.
   */
  public static final String CUT = "CUT";
  public static final String UNDO_CUT = "UNDO_CUT";
  public static final String REDO_CUT = "REDO_CUT";
  public static final String PASTE = "PASTE";
  public static final String UNDO_PASTE = "UNDO_PASTE";
  public static final String REDO_PASTE = "REDO_PASTE";
  public static final String CREATE = "CREATE";
  public static final String UNDO_CREATE = "UNDO_CREATE";
  public static final String REDO_CREATE = "REDO_CREATE";
  public static final String DELETE = "DELETE";
  public static final String UNDO_DELETE = "UNDO_DELETE";
  public static final String REDO_DELETE = "REDO_DELETE";
  public static final String EDIT = "EDIT";
  public static final String UNDO_EDIT = "UNDO_EDIT";
  public static final String REDO_EDIT = "REDO_EDIT";
  public static final String MOVE = "MOVE";
  public static final String UNDO_MOVE = "UNDO_MOVE";
  public static final String REDO_MOVE = "REDO_MOVE";
  public static final String RESIZE = "RESIZE";
  public static final String UNDO_RESIZE = "UNDO_RESIZE";
  public static final String REDO_RESIZE = "REDO_RESIZE";
  public static final String SELECT = "SELECT";
  public static final String UNDO_SELECT = "UNDO_SELECT";
  public static final String REDO_SELECT = "REDO_SELECT";
  public static final String DESELECT = "DESELECT";
  public static final String UNDO_DESELECT = "UNDO_DESELECT";
  public static final String REDO_DESELECT = "REDO_DESELECT";
}
