/*
 * Maps each undoable action key, and its UNDO_ and REDO_ forms, to an English label through the
 * contents table, which the ListResourceBundle superclass reads to answer getString lookups. The
 * String constants spell out the table keys, so callers can name a key without a literal, and each
 * constant's value equals its own name. The table holds thirty rows but the constants cover
 * twenty-seven keys, so LINK, UNDO_LINK and REDO_LINK are reached only by literal strings.
 */
package oracle.bali.jle.tool.undo.resource;

import java.util.ListResourceBundle;

/**
 * JLEUndoBundle is a ListResourceBundle containing all the presentation
 * information for undoable actions.
 */

public class JLEUndoBundle extends ListResourceBundle
{

  /**
   * Return the mapping table.
   */
  public Object [][] getContents()
  {
    // Hands back the shared static array itself; ListResourceBundle builds its key lookup from
    // these rows, so getString("UNDO_CUT") on this bundle returns "Undo Cut".
    return contents;
  }
  
  /**
   * Each row is a key followed by its value, and ListResourceBundle rejects a null in either
   * place. The locale variants in this package use the same keys, and when they are obtained
   * through ResourceBundle.getBundle, a key they lack, such as LINK, is answered from this base
   * table.
   */
  static final Object[][] contents = {
    {"CUT",            "Cut"},
    {"UNDO_CUT",       "Undo Cut"},
    {"REDO_CUT",       "Redo Cut"},
    {"PASTE",          "Paste"},
    {"UNDO_PASTE",     "Undo Paste"},
    {"REDO_PASTE",     "Redo Paste"},
    {"CREATE",         "Create"},
    {"UNDO_CREATE",    "Undo Create"},
    {"REDO_CREATE",    "Redo Create"},
    {"DELETE",         "Delete"},
    {"UNDO_DELETE",    "Undo Delete"},
    {"REDO_DELETE",    "Redo Delete"},
    {"EDIT",           "Edit"},
    {"UNDO_EDIT",      "Undo Edit"},
    {"REDO_EDIT",      "Redo Edit"},
    {"MOVE",           "Move"},
    {"UNDO_MOVE",      "Undo Move"},
    {"REDO_MOVE",      "Redo Move"},
    {"RESIZE",         "Resize"},
    {"UNDO_RESIZE",    "Undo Resize"},
    {"REDO_RESIZE",    "Redo Resize"},
    {"SELECT",         "Select"},
    {"UNDO_SELECT",    "Undo Select"},
    {"REDO_SELECT",    "Redo Select"},
    {"DESELECT",       "Deselect"},
    {"UNDO_DESELECT",  "Undo Deselect"},
    {"REDO_DESELECT",  "Redo Deselect"},
    {"LINK",           "Link"},
    {"UNDO_LINK",      "Undo Link"},
    {"REDO_LINK",      "Redo Link"}
  };

  /**
   * Constant values must match the table keys character for character; changing only one side
   * makes getString throw MissingResourceException for that key.
   */
  public static final String CUT            = "CUT";
  public static final String UNDO_CUT       = "UNDO_CUT";
  public static final String REDO_CUT       = "REDO_CUT";
  public static final String PASTE          = "PASTE";
  public static final String UNDO_PASTE     = "UNDO_PASTE";
  public static final String REDO_PASTE     = "REDO_PASTE";
  /** The string label for the create category */
  public static final String CREATE         = "CREATE";
  public static final String UNDO_CREATE    = "UNDO_CREATE";
  public static final String REDO_CREATE    = "REDO_CREATE";
  public static final String DELETE         = "DELETE";
  public static final String UNDO_DELETE    = "UNDO_DELETE";
  public static final String REDO_DELETE    = "REDO_DELETE";
  public static final String EDIT           = "EDIT";
  public static final String UNDO_EDIT      = "UNDO_EDIT";
  public static final String REDO_EDIT      = "REDO_EDIT";
  public static final String MOVE           = "MOVE";
  public static final String UNDO_MOVE      = "UNDO_MOVE";
  public static final String REDO_MOVE      = "REDO_MOVE";
  public static final String RESIZE         = "RESIZE";
  public static final String UNDO_RESIZE    = "UNDO_RESIZE";
  public static final String REDO_RESIZE    = "REDO_RESIZE";
  public static final String SELECT         = "SELECT";
  public static final String UNDO_SELECT    = "UNDO_SELECT";
  public static final String REDO_SELECT    = "REDO_SELECT";
  public static final String DESELECT       = "DESELECT";
  public static final String UNDO_DESELECT  = "UNDO_DESELECT";
  public static final String REDO_DESELECT  = "REDO_DESELECT";
}
