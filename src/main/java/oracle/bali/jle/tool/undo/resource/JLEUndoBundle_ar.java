/*
 * Supplies the Arabic-locale values for the undo action keys, and ResourceBundle.getBundle chooses
 * it by the _ar suffix when the requested language is Arabic. The contents table has twenty-seven
 * rows: the cut, paste, create, delete, edit, move, resize, select and deselect families, each
 * with its UNDO_ and REDO_ forms. The base table's three LINK keys have no row here, so a LINK
 * lookup through this bundle resolves from the base parent. The constants repeat the base class's
 * key names with identical values.
 */
package oracle.bali.jle.tool.undo.resource;

import java.util.ListResourceBundle;

/**
 * JLEUndoBundle is a ListResourceBundle containing all the presentation
 * information for undoable actions.
 */

public class JLEUndoBundle_ar extends ListResourceBundle
{

  /**
   * Return the mapping table.
   */
  public Object [][] getContents()
  {
    // Returns the static table itself; the superclass builds from it the lookup that every
    // getString call on this bundle uses.
    return contents;
  }
  
  static final Object[][] contents = {
    {"CUT",            "\u0642\u0635"},
    {"UNDO_CUT",       "\u062A\u0631\u0627\u062C\u0639 \u0639\u0646 \u0627\u0644\u0642\u0635"},
    {"REDO_CUT",       "\u0625\u0639\u0627\u062F\u0629 \u0627\u0644\u0642\u0635"},
    {"PASTE",          "\u0644\u0635\u0642"},
    {"UNDO_PASTE",     "\u062A\u0631\u0627\u062C\u0639 \u0639\u0646 \u0627\u0644\u0644\u0635\u0642"},
    {"REDO_PASTE",     "\u0625\u0639\u0627\u062F\u0629 \u0627\u0644\u0644\u0635\u0642"},
    {"CREATE",         "\u062A\u0643\u0648\u064A\u0646"},
    {"UNDO_CREATE",    "\u062A\u0631\u0627\u062C\u0639 \u0639\u0646 \u0627\u0644\u062A\u0643\u0648\u064A\u0646"},
    {"REDO_CREATE",    "\u0625\u0639\u0627\u062F\u0629 \u0627\u0644\u062A\u0643\u0648\u064A\u0646"},
    {"DELETE",         "\u062D\u0630\u0641"},
    {"UNDO_DELETE",    "\u062A\u0631\u0627\u062C\u0639 \u0639\u0646 \u0627\u0644\u062D\u0630\u0641"},
    {"REDO_DELETE",    "\u0625\u0639\u0627\u062F\u0629 \u0627\u0644\u062D\u0630\u0641"},
    {"EDIT",           "\u062A\u062D\u0631\u064A\u0631"},
    {"UNDO_EDIT",      "\u062A\u0631\u0627\u062C\u0639 \u0639\u0646 \u0627\u0644\u062A\u062D\u0631\u064A\u0631"},
    {"REDO_EDIT",      "\u0625\u0639\u0627\u062F\u0629 \u0627\u0644\u062A\u062D\u0631\u064A\u0631"},
    {"MOVE",           "\u0646\u0642\u0644"},
    {"UNDO_MOVE",      "\u062A\u0631\u0627\u062C\u0639 \u0639\u0646 \u0627\u0644\u0646\u0642\u0644"},
    {"REDO_MOVE",      "\u0625\u0639\u0627\u062F\u0629 \u0627\u0644\u0646\u0642\u0644"},
    {"RESIZE",         "\u0625\u0639\u0627\u062F\u0629 \u062A\u062D\u062C\u064A\u0645"},
    {"UNDO_RESIZE",    "\u062A\u0631\u0627\u062C\u0639 \u0639\u0646 \u0625\u0639\u0627\u062F\u0629 \u0627\u0644\u062A\u062D\u062C\u064A\u0645"},
    {"REDO_RESIZE",    "\u0625\u0639\u0627\u062F\u0629 \u0623\u0645\u0631 \u0625\u0639\u0627\u062F\u0629 \u0627\u0644\u062A\u062D\u062C\u064A\u0645"},
    {"SELECT",         "\u0627\u062E\u062A\u064A\u0627\u0631"},
    {"UNDO_SELECT",    "\u062A\u0631\u0627\u062C\u0639 \u0639\u0646 \u0627\u0644\u0627\u062E\u062A\u064A\u0627\u0631"},
    {"REDO_SELECT",    "\u0625\u0639\u0627\u062F\u0629 \u0627\u0644\u0627\u062E\u062A\u064A\u0627\u0631"},
    {"DESELECT",       "\u0625\u0644\u063A\u0627\u0621 \u0627\u0644\u0627\u062E\u062A\u064A\u0627\u0631"},
    {"UNDO_DESELECT",  "\u062A\u0631\u0627\u062C\u0639 \u0639\u0646 \u0625\u0644\u063A\u0627\u0621 \u0627\u0644\u0627\u062E\u062A\u064A\u0627\u0631"},
    {"REDO_DESELECT",  "\u0625\u0639\u0627\u062F\u0629 \u0625\u0644\u063A\u0627\u0621 \u0627\u0644\u0627\u062E\u062A\u064A\u0627\u0631"}
  };

  /**
   * Keys are the same strings as in the base bundle, so a caller can pass either class's constant
   * to getString on a bundle obtained for any locale.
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
   * The constant list ends with the deselect family, in the same order as the table; row order has
   * no effect on lookup, because ListResourceBundle finds values by key string.
   */
  public static final String DESELECT       = "DESELECT";
  public static final String UNDO_DESELECT  = "UNDO_DESELECT";
  public static final String REDO_DESELECT  = "REDO_DESELECT";
}
