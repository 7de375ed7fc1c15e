/*
 * Provides the German-locale values for the undo action keys, and ResourceBundle.getBundle finds
 * it through the _de suffix. Its twenty-seven rows match the twenty-seven constants key for key.
 * The base table's LINK, UNDO_LINK and REDO_LINK rows have no counterpart here, so the base parent
 * bundle answers them.
 */
package oracle.bali.jle.tool.undo.resource;

import java.util.ListResourceBundle;

/**
 * JLEUndoBundle is a ListResourceBundle containing all the presentation
 * information for undoable actions.
 */

public class JLEUndoBundle_de extends ListResourceBundle
{

  /**
   * Return the mapping table.
   */
  public Object [][] getContents()
  {
    // Returns the static table itself, from which ListResourceBundle builds the map that getString
    // consults.
    return contents;
  }
  
  static final Object[][] contents = {
    {"CUT",            "Ausschneiden"},
    {"UNDO_CUT",       "R\u00FCckg\u00E4ngig: Ausschneiden"},
    {"REDO_CUT",       "Wiederherstellen: Ausschneiden"},
    {"PASTE",          "Einf\u00FCgen"},
    {"UNDO_PASTE",     "R\u00FCckg\u00E4ngig: Einf\u00FCgen"},
    {"REDO_PASTE",     "Wiederherstellen: Einf\u00FCgen"},
    {"CREATE",         "Erstellen"},
    {"UNDO_CREATE",    "R\u00FCckg\u00E4ngig: Erstellen"},
    {"REDO_CREATE",    "Wiederherstellen: Erstellen"},
    {"DELETE",         "L\u00F6schen"},
    {"UNDO_DELETE",    "R\u00FCckg\u00E4ngig: L\u00F6schen"},
    {"REDO_DELETE",    "Wiederherstellen: L\u00F6schen"},
    {"EDIT",           "Bearbeiten"},
    {"UNDO_EDIT",      "R\u00FCckg\u00E4ngig: Bearbeiten"},
    {"REDO_EDIT",      "Wiederherstellen: Bearbeiten"},
    {"MOVE",           "Verschieben"},
    {"UNDO_MOVE",      "R\u00FCckg\u00E4ngig: Verschieben"},
    {"REDO_MOVE",      "Wiederherstellen: Verschieben"},
    {"RESIZE",         "Skalieren"},
    {"UNDO_RESIZE",    "R\u00FCckg\u00E4ngig: Skalieren"},
    {"REDO_RESIZE",    "Wiederherstellen: Skalieren"},
    {"SELECT",         "Ausw\u00E4hlen"},
    {"UNDO_SELECT",    "R\u00FCckg\u00E4ngig: Ausw\u00E4hlen"},
    {"REDO_SELECT",    "Wiederherstellen: Ausw\u00E4hlen"},
    {"DESELECT",       "Auswahl aufheben"},
    {"UNDO_DESELECT",  "R\u00FCckg\u00E4ngig: Auswahl aufheben"},
    {"REDO_DESELECT",  "Wiederherstellen: Auswahl aufheben"}
  };

  /**
   * Constant values equal the row keys; getString with a key found neither in this table nor in
   * the base, such as a misspelled constant, throws MissingResourceException instead of returning
   * null.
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
  /**
   * A new key given a constant and a base row but no row here makes lookups through this bundle
   * fall back to the base table's English value.
   */
  public static final String DESELECT       = "DESELECT";
  public static final String UNDO_DESELECT  = "UNDO_DESELECT";
  public static final String REDO_DESELECT  = "REDO_DESELECT";
}
