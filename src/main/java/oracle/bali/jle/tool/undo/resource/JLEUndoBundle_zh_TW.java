/*
 * Holds the zh_TW values for the same 27 keys, in triples of base, UNDO_ and REDO_, and serves
 * them through ListResourceBundle, which reads getContents once per instance. The locale suffix in
 * the class name is what ResourceBundle.getBundle matches.
 */
package oracle.bali.jle.tool.undo.resource;

import java.util.ListResourceBundle;

public class JLEUndoBundle_zh_TW extends ListResourceBundle {

  /**
   * Returns the static array directly; the library copies its rows into a lookup map.
   */
  public Object[][] getContents() {
    return contents;
  }

  /**
   * Unlike the other two bundles, the values here are literal non-ASCII characters, not escapes.
   * The file must therefore be compiled with a source encoding that matches how it is stored, or
   * every value changes silently.
   */
  static final Object[][] contents =
  {
       {"CUT", "剪下"},
       {"UNDO_CUT", "復原剪下"},
       {"REDO_CUT", "重做剪下"},
       {"PASTE", "貼上"},
       {"UNDO_PASTE", "復原貼上"},
       {"REDO_PASTE", "重做貼上"},
       {"CREATE", "建立"},
       {"UNDO_CREATE", "復原建立"},
       {"REDO_CREATE", "重做建立"},
       {"DELETE", "刪除"},
       {"UNDO_DELETE", "復原刪除"},
       {"REDO_DELETE", "重做刪除"},
       {"EDIT", "編輯"},
       {"UNDO_EDIT", "復原編輯"},
       {"REDO_EDIT", "重做編輯"},
       {"MOVE", "移動"},
       {"UNDO_MOVE", "復原移動"},
       {"REDO_MOVE", "重做移動"},
       {"RESIZE", "重新調整大小"},
       {"UNDO_RESIZE", "復原重新調整大小"},
       {"REDO_RESIZE", "重做重新調整大小"},
       {"SELECT", "選取"},
       {"UNDO_SELECT", "復原選取"},
       {"REDO_SELECT", "重做選取"},
       {"DESELECT", "取消選取"},
       {"UNDO_DESELECT", "復原取消選取"},
       {"REDO_DESELECT", "重做取消選取"}
  };

  /**
   * Each constant's value is its own name and matches a key in contents.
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
