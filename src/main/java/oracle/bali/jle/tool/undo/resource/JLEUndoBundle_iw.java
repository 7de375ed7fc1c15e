/*
 * Supplies Hebrew labels for nine editing operations and their undo and redo forms, 27 key and
 * text pairs in all, under the Java locale suffix iw. ListResourceBundle obtains the pairs from
 * getContents and maps each key to its text, and the constants below give callers the key names.
 * Keys not found here are resolved through the parent bundle chain.
 */
package oracle.bali.jle.tool.undo.resource;

import java.util.ListResourceBundle;

public class JLEUndoBundle_iw extends ListResourceBundle
{
  
  /**
   * Called once by ListResourceBundle when the lookup is first built; the array is returned
   * itself, not copied.
   */
  @Override
  public Object[][] getContents()
  {
    return contents;
  }
  /**
   * Only the text column is Hebrew; keys stay the same ASCII names as the constants, so lookups do
   * not depend on text direction or encoding.
   */
  static final Object[][] contents = 
  {
    { "CUT", "גזירה"},
    { "UNDO_CUT", "בטל גזירה"},
    { "REDO_CUT", "בצע שוב גזירה"},
    { "PASTE", "הדבק"},
    { "UNDO_PASTE", "בטל הדבקה"},
    { "REDO_PASTE", "בצע שוב הדבקה"},
    { "CREATE", "יצירה"},
    { "UNDO_CREATE", "בטל יצירה"},
    { "REDO_CREATE", "בצע שוב יצירה"},
    { "DELETE", "מחיקה"},
    { "UNDO_DELETE", "בטל מחיקה"},
    { "REDO_DELETE", "בצע שוב מחיקה"},
    { "EDIT", "עריכה"},
    { "UNDO_EDIT", "בטל עריכה"},
    { "REDO_EDIT", "בצע שוב עריכה"},
    { "MOVE", "העבר"},
    { "UNDO_MOVE", "בטל העברה"},
    { "REDO_MOVE", "בצע שוב העברה"},
    { "RESIZE", "שינוי גודל"},
    { "UNDO_RESIZE", "בטל שינוי גודל"},
    { "REDO_RESIZE", "בצע שוב שינוי גודל"},
    { "SELECT", "בחירה"},
    { "UNDO_SELECT", "בטל בחירה"},
    { "REDO_SELECT", "בצע שוב בחירה"},
    { "DESELECT", "ביטול בחירה"},
    { "UNDO_DESELECT", "בטל ביטול בחירה"},
    { "REDO_DESELECT", "בצע שוב ביטול בחירה"},
  };
  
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
  /**
   * DESELECT and its UNDO_ and REDO_ forms, for example, map to the last three rows of contents.
   */
  public static final String DESELECT = "DESELECT";
  public static final String UNDO_DESELECT = "UNDO_DESELECT";
  public static final String REDO_DESELECT = "REDO_DESELECT";
}
