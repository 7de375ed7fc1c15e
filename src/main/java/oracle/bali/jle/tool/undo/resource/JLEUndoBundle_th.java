package oracle.bali.jle.tool.undo.resource;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle picks this class by its _th suffix for a Thai locale; any key absent
 * here is looked up in the parent bundle instead.
 */
public class JLEUndoBundle_th extends ListResourceBundle 
{
  public Object[][] getContents()
  {
    // Returns the shared static table itself, not a fresh copy.
    return contents;
  }
  //String key values
  static final Object[][] contents =
  {
    {"CUT", "\u0E15\u0E31\u0E14"},
    {"UNDO_CUT", "\u0E22\u0E01\u0E40\u0E25\u0E34\u0E01\u0E01\u0E32\u0E23\u0E15\u0E31\u0E14"},
    {"REDO_CUT", "\u0E17\u0E33\u0E0B\u0E49\u0E33\u0E01\u0E32\u0E23\u0E15\u0E31\u0E14"},
    {"PASTE", "\u0E27\u0E32\u0E07"},
    {"UNDO_PASTE", "\u0E22\u0E01\u0E40\u0E25\u0E34\u0E01\u0E01\u0E32\u0E23\u0E27\u0E32\u0E07"},
    {"REDO_PASTE", "\u0E17\u0E33\u0E0B\u0E49\u0E33\u0E01\u0E32\u0E23\u0E27\u0E32\u0E07"},
    {"CREATE", "\u0E2A\u0E23\u0E49\u0E32\u0E07"},
    {"UNDO_CREATE", "\u0E22\u0E01\u0E40\u0E25\u0E34\u0E01\u0E01\u0E32\u0E23\u0E2A\u0E23\u0E49\u0E32\u0E07"},
    {"REDO_CREATE", "\u0E17\u0E33\u0E0B\u0E49\u0E33\u0E01\u0E32\u0E23\u0E2A\u0E23\u0E49\u0E32\u0E07"},
    {"DELETE", "\u0E25\u0E1A"},
    {"UNDO_DELETE", "\u0E22\u0E01\u0E40\u0E25\u0E34\u0E01\u0E01\u0E32\u0E23\u0E25\u0E1A"},
    {"REDO_DELETE", "\u0E17\u0E33\u0E0B\u0E49\u0E33\u0E01\u0E32\u0E23\u0E25\u0E1A"},
    {"EDIT", "\u0E41\u0E01\u0E49\u0E44\u0E02"},
    {"UNDO_EDIT", "\u0E22\u0E01\u0E40\u0E25\u0E34\u0E01\u0E01\u0E32\u0E23\u0E41\u0E01\u0E49\u0E44\u0E02"},
    {"REDO_EDIT", "\u0E17\u0E33\u0E0B\u0E49\u0E33\u0E01\u0E32\u0E23\u0E41\u0E01\u0E49\u0E44\u0E02"},
    {"MOVE", "\u0E22\u0E49\u0E32\u0E22"},
    {"UNDO_MOVE", "\u0E22\u0E01\u0E40\u0E25\u0E34\u0E01\u0E01\u0E32\u0E23\u0E22\u0E49\u0E32\u0E22"},
    {"REDO_MOVE", "\u0E17\u0E33\u0E0B\u0E49\u0E33\u0E01\u0E32\u0E23\u0E22\u0E49\u0E32\u0E22"},
    {"RESIZE", "\u0E1B\u0E23\u0E31\u0E1A\u0E02\u0E19\u0E32\u0E14"},
    {"UNDO_RESIZE", "\u0E22\u0E01\u0E40\u0E25\u0E34\u0E01\u0E01\u0E32\u0E23\u0E1B\u0E23\u0E31\u0E1A\u0E02\u0E19\u0E32\u0E14"},
    {"REDO_RESIZE", "\u0E17\u0E33\u0E0B\u0E49\u0E33\u0E01\u0E32\u0E23\u0E1B\u0E23\u0E31\u0E1A\u0E02\u0E19\u0E32\u0E14"},
    {"SELECT", "\u0E40\u0E25\u0E37\u0E2D\u0E01"},
    {"UNDO_SELECT", "\u0E22\u0E01\u0E40\u0E25\u0E34\u0E01\u0E01\u0E32\u0E23\u0E40\u0E25\u0E37\u0E2D\u0E01"},
    {"REDO_SELECT", "\u0E17\u0E33\u0E0B\u0E49\u0E33\u0E01\u0E32\u0E23\u0E40\u0E25\u0E37\u0E2D\u0E01"},
    {"DESELECT", "\u0E44\u0E21\u0E48\u0E40\u0E25\u0E37\u0E2D\u0E01"},
    {"UNDO_DESELECT", "\u0E22\u0E01\u0E40\u0E25\u0E34\u0E01\u0E01\u0E32\u0E23\u0E44\u0E21\u0E48\u0E40\u0E25\u0E37\u0E2D\u0E01"},
    {"REDO_DESELECT", "\u0E17\u0E33\u0E0B\u0E49\u0E33\u0E01\u0E32\u0E23\u0E44\u0E21\u0E48\u0E40\u0E25\u0E37\u0E2D\u0E01"}
  };
  /**
   * Each value equals its constant's name and matches one key in contents, so getString(UNDO_CUT)
   * yields the "UNDO_CUT" row. These are compile-time constants, so their values are compiled into
   * callers, which must be rebuilt after a change. The keys are the same plain ASCII names used by
   * the other language bundles, so one caller works for every locale.
   */
  public final static String CUT = "CUT";
  public final static String UNDO_CUT = "UNDO_CUT";
  public final static String REDO_CUT = "REDO_CUT";
  public final static String PASTE = "PASTE";
  public final static String UNDO_PASTE = "UNDO_PASTE";
  public final static String REDO_PASTE = "REDO_PASTE";
  public final static String CREATE = "CREATE";
  public final static String UNDO_CREATE = "UNDO_CREATE";
  public final static String REDO_CREATE = "REDO_CREATE";
  public final static String DELETE = "DELETE";
  public final static String UNDO_DELETE = "UNDO_DELETE";
  public final static String REDO_DELETE = "REDO_DELETE";
  public final static String EDIT = "EDIT";
  public final static String UNDO_EDIT = "UNDO_EDIT";
  public final static String REDO_EDIT = "REDO_EDIT";
  public final static String MOVE = "MOVE";
  public final static String UNDO_MOVE = "UNDO_MOVE";
  public final static String REDO_MOVE = "REDO_MOVE";
  public final static String RESIZE = "RESIZE";
  public final static String UNDO_RESIZE = "UNDO_RESIZE";
  public final static String REDO_RESIZE = "REDO_RESIZE";
  public final static String SELECT = "SELECT";
  public final static String UNDO_SELECT = "UNDO_SELECT";
  public final static String REDO_SELECT = "REDO_SELECT";
  /**
   * The final triple; a new action needs three rows in contents and three matching constants here.
   */
  public final static String DESELECT = "DESELECT";
  public final static String UNDO_DESELECT = "UNDO_DESELECT";
  public final static String REDO_DESELECT = "REDO_DESELECT";
}
