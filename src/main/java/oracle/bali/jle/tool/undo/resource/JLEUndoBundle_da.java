/*
 * Holds the Danish-locale values for the undo action keys, and ResourceBundle.getBundle selects it
 * through the _da suffix. The table has twenty-seven rows for the nine action families and their
 * UNDO_ and REDO_ forms, while the LINK keys come from the base parent.
 */
package oracle.bali.jle.tool.undo.resource;

import java.util.ListResourceBundle;

/**
 * JLEUndoBundle is a ListResourceBundle containing all the presentation
 * information for undoable actions.
 */

public class JLEUndoBundle_da extends ListResourceBundle
{

  /**
   * Return the mapping table.
   */
  public Object [][] getContents()
  {
    // Returns the static table without copying it; ListResourceBundle builds the lookup behind
    // getString from these rows.
    return contents;
  }
  
  static final Object[][] contents = {
    {"CUT",            "Klip"},
    {"UNDO_CUT",       "Fortryd Klip"},
    {"REDO_CUT",       "Annull\u00E9r Fortryd Klip"},
    {"PASTE",          "S\u00E6t ind"},
    {"UNDO_PASTE",     "Fortryd S\u00E6t ind"},
    {"REDO_PASTE",     "Annull\u00E9r Fortryd S\u00E6t ind"},
    {"CREATE",         "Opret"},
    {"UNDO_CREATE",    "Fortryd Opret"},
    {"REDO_CREATE",    "Annull\u00E9r Fortryd Opret"},
    {"DELETE",         "Slet"},
    {"UNDO_DELETE",    "Fortryd Slet"},
    {"REDO_DELETE",    "Annull\u00E9r Fortryd Slet"},
    {"EDIT",           "Rediger"},
    {"UNDO_EDIT",      "Fortryd Redig\u00E9r"},
    {"REDO_EDIT",      "Annull\u00E9r Fortryd Redig\u00E9r"},
    {"MOVE",           "Flyt"},
    {"UNDO_MOVE",      "Fortryd Flyt"},
    {"REDO_MOVE",      "Annull\u00E9r Fortryd Flyt"},
    {"RESIZE",         "Tilpas st\u00F8rrelse"},
    {"UNDO_RESIZE",    "Fortryd Tilpas st\u00F8rrelse"},
    {"REDO_RESIZE",    "Annull\u00E9r Fortryd Tilpas st\u00F8rrelse"},
    {"SELECT",         "V\u00E6lg"},
    {"UNDO_SELECT",    "Fortryd V\u00E6lg"},
    {"REDO_SELECT",    "Annull\u00E9r Fortryd V\u00E6lg"},
    {"DESELECT",       "Frav\u00E6lg"},
    {"UNDO_DESELECT",  "Fortryd Frav\u00E6lg"},
    {"REDO_DESELECT",  "Annull\u00E9r Fortryd Frav\u00E6lg"}
  };

  /**
   * The constants repeat the base class's key names with the same values, so code that holds this
   * class's constants still reads the right rows from a bundle for any locale.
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
