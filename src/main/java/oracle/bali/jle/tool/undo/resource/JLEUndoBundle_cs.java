/*
 * Gives the Czech-locale values for the undo action keys, and ResourceBundle.getBundle picks it by
 * the _cs suffix. Its twenty-seven rows cover every key named by the constants below but none of
 * the base table's LINK keys, which therefore resolve through the base parent.
 */
package oracle.bali.jle.tool.undo.resource;

import java.util.ListResourceBundle;

/**
 * JLEUndoBundle is a ListResourceBundle containing all the presentation
 * information for undoable actions.
 */

public class JLEUndoBundle_cs extends ListResourceBundle
{

  /**
   * Return the mapping table.
   */
  public Object [][] getContents()
  {
    // Returns the same static table on each call; the superclass builds its key lookup from it, so
    // getString("CUT") on this bundle yields "Vyjmout".
    return contents;
  }
  
  static final Object[][] contents = {
    {"CUT",            "Vyjmout"},
    {"UNDO_CUT",       "Vr\u00E1tit vyjmut\u00ED"},
    {"REDO_CUT",       "Znovu vyjmout"},
    {"PASTE",          "Vlo\u017Eit"},
    {"UNDO_PASTE",     "Vr\u00E1tit vlo\u017Een\u00ED"},
    {"REDO_PASTE",     "Znovu vlo\u017Eit"},
    {"CREATE",         "Vytvo\u0159it"},
    {"UNDO_CREATE",    "Vr\u00E1tit vytvo\u0159en\u00ED"},
    {"REDO_CREATE",    "Znovu vytvo\u0159it"},
    {"DELETE",         "Odstranit"},
    {"UNDO_DELETE",    "Vr\u00E1tit odstran\u011Bn\u00ED"},
    {"REDO_DELETE",    "Znovu odstranit"},
    {"EDIT",           "Upravit"},
    {"UNDO_EDIT",      "Vr\u00E1tit \u00FApravy"},
    {"REDO_EDIT",      "Znovu upravit"},
    {"MOVE",           "P\u0159esunout"},
    {"UNDO_MOVE",      "Vr\u00E1tit p\u0159esunut\u00ED"},
    {"REDO_MOVE",      "Znovu p\u0159esunout"},
    {"RESIZE",         "Zm\u011Bnit velikost"},
    {"UNDO_RESIZE",    "Vr\u00E1tit zm\u011Bnu velikosti"},
    {"REDO_RESIZE",    "Znovu zm\u011Bnit velikost"},
    {"SELECT",         "Vybrat"},
    {"UNDO_SELECT",    "Vr\u00E1tit v\u00FDb\u011Br"},
    {"REDO_SELECT",    "Znovu vybrat"},
    {"DESELECT",       "Zru\u0161it v\u00FDb\u011Br"},
    {"UNDO_DESELECT",  "Vr\u00E1tit zru\u0161en\u00ED v\u00FDb\u011Bru"},
    {"REDO_DESELECT",  "Znovu zru\u0161it v\u00FDb\u011Br"}
  };

  /**
   * Each constant equals its own name and the matching row key; if a key is renamed on one side
   * only and no bundle in the parent chain has the old name, getString throws
   * MissingResourceException.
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
