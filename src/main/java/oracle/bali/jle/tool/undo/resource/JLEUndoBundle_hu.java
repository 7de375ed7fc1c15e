/*
 * Provides Hungarian strings for the undo support: a name, an undo caption and a redo caption for
 * each of nine operations, 27 in total. The JDK resource lookup loads this class for a Hungarian
 * locale, asks getContents for the key and text pairs, and answers getString calls from them.
 * Callers name entries through the constants at the end, which must keep matching the first column
 * of contents.
 */
package oracle.bali.jle.tool.undo.resource;

import java.util.ListResourceBundle;

public class JLEUndoBundle_hu extends ListResourceBundle
{
  
  /**
   * Invoked by ListResourceBundle when the bundle first needs its map; a key missing from that map
   * is then looked up in the parent bundle.
   */
  @Override
  public Object[][] getContents()
  {
    return contents;
  }
  /**
   * Keys are case-sensitive and must match the constants exactly; the accented letters are written
   * directly in the source, so compiling needs an encoding that keeps them.
   */
  static final Object[][] contents = 
  {
    { "CUT", "Kivágás"},
    { "UNDO_CUT", "Kivágás visszavonása"},
    { "REDO_CUT", "Visszavont kivágás ismétlése"},
    { "PASTE", "Beillesztés"},
    { "UNDO_PASTE", "Beillesztés visszavonása"},
    { "REDO_PASTE", "Visszavont beillesztés ismétlése"},
    { "CREATE", "Létrehozás"},
    { "UNDO_CREATE", "Létrehozás visszavonása"},
    { "REDO_CREATE", "Visszavont létrehozás ismétlése"},
    { "DELETE", "Törlés"},
    { "UNDO_DELETE", "Törlés visszavonása"},
    { "REDO_DELETE", "Visszavont törlés ismétlése"},
    { "EDIT", "Szerkesztés"},
    { "UNDO_EDIT", "Szerkesztés visszavonása"},
    { "REDO_EDIT", "Visszavont szerkesztés ismétlése"},
    { "MOVE", "Áthelyezés"},
    { "UNDO_MOVE", "Áthelyezés visszavonása"},
    { "REDO_MOVE", "Visszavont áthelyezés ismétlése"},
    { "RESIZE", "Átméretezés"},
    { "UNDO_RESIZE", "Átméretezés visszavonása"},
    { "REDO_RESIZE", "Visszavont átméretezés ismétlése"},
    { "SELECT", "Kijelölés"},
    { "UNDO_SELECT", "Kijelölés visszavonása"},
    { "REDO_SELECT", "Visszavont kijelölés ismétlése"},
    { "DESELECT", "Kijelölés törlése"},
    { "UNDO_DESELECT", "Kijelölés megszüntetése visszavonása"},
    { "REDO_DESELECT", "Visszavont kijelölés megszüntetése ismét"},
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
   * REDO_DESELECT, for example, is looked up as the string "REDO_DESELECT" and returns the last
   * row of contents above.
   */
  public static final String DESELECT = "DESELECT";
  public static final String UNDO_DESELECT = "UNDO_DESELECT";
  public static final String REDO_DESELECT = "REDO_DESELECT";
}
