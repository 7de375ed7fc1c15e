/*
 * Maps the same 27 keys as the other bundles in this package to their own values for the zh_CN
 * locale, chosen by the class-name suffix under the ResourceBundle naming rule. Each action key
 * has UNDO_ and REDO_ variants. Lookups go through ListResourceBundle, which builds its table from
 * getContents. A key absent here is searched for in the parent bundles for zh and then the base
 * name.
 */
package oracle.bali.jle.tool.undo.resource;

import java.util.ListResourceBundle;

public class JLEUndoBundle_zh_CN extends ListResourceBundle {

  /**
   * The library calls this lazily and keeps its own map. Because the returned array is the static
   * field itself, every instance of this class shares one backing table.
   */
  public Object[][] getContents() {
    return contents;
  }

  /**
   * Row order does not affect lookup, but each key may appear only once. Adding an action means
   * adding all three of its rows here and in every other locale bundle, or that locale falls back
   * to a parent for the missing keys.
   */
  static final Object[][] contents =
  {
       {"CUT", "\u526a\u5207"},
       {"UNDO_CUT", "\u64a4\u6d88\u526a\u5207"},
       {"REDO_CUT", "\u91cd\u505a\u526a\u5207"},
       {"PASTE", "\u7c98\u8d34"},
       {"UNDO_PASTE", "\u64a4\u6d88\u7c98\u8d34"},
       {"REDO_PASTE", "\u91cd\u505a\u7c98\u8d34"},
       {"CREATE", "\u521b\u5efa"},
       {"UNDO_CREATE", "\u64a4\u6d88\u521b\u5efa"},
       {"REDO_CREATE", "\u91cd\u505a\u521b\u5efa"},
       {"DELETE", "\u5220\u9664"},
       {"UNDO_DELETE", "\u64a4\u6d88\u5220\u9664"},
       {"REDO_DELETE", "\u91cd\u505a\u5220\u9664"},
       {"EDIT", "\u7f16\u8f91"},
       {"UNDO_EDIT", "\u64a4\u6d88\u7f16\u8f91"},
       {"REDO_EDIT", "\u91cd\u505a\u7f16\u8f91"},
       {"MOVE", "\u79fb\u52a8"},
       {"UNDO_MOVE", "\u64a4\u6d88\u79fb\u52a8"},
       {"REDO_MOVE", "\u91cd\u505a\u79fb\u52a8"},
       {"RESIZE", "\u8c03\u6574\u5927\u5c0f"},
       {"UNDO_RESIZE", "\u64a4\u6d88\u8c03\u6574\u5927\u5c0f"},
       {"REDO_RESIZE", "\u91cd\u505a\u8c03\u6574\u5927\u5c0f"},
       {"SELECT", "\u9009\u62e9"},
       {"UNDO_SELECT", "\u64a4\u6d88\u9009\u62e9"},
       {"REDO_SELECT", "\u91cd\u505a\u9009\u62e9"},
       {"DESELECT", "\u53d6\u6d88\u9009\u62e9"},
       {"UNDO_DESELECT", "\u64a4\u6d88\u53d6\u6d88\u9009\u62e9"},
       {"REDO_DESELECT", "\u91cd\u505a\u53d6\u6d88\u9009\u62e9"}
  };

  /**
   * These values must equal the first column of contents; a mismatch makes a lookup by constant
   * miss this table.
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
