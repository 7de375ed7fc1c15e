/*
 * Supplies the Japanese display text for undo and redo actions as a ListResourceBundle, which
 * ResourceBundle.getBundle chooses by the _ja language suffix on the class name. Nine actions each
 * have a bare key, an UNDO_ key and a REDO_ key, giving 27 rows in _CONTENTS and 27 String
 * constants that spell the same key names. ListResourceBundle calls getContents once, on the first
 * lookup, and builds its key map from the rows; after that, lookups read the map, not the array.
 */
package oracle.bali.jle.tool.undo.resource;

import java.util.ListResourceBundle;

/**
 * Contains JA translated auto undo/redo english key presentation text.
 */

public class JLEUndoBundle_ja extends ListResourceBundle
{
  /**
   * ListResourceBundle expects every row to be a two-element {String key, value} pair; a null key
   * or value makes its first lookup fail with NullPointerException, and a key not found here is
   * looked for in any parent bundle before MissingResourceException is thrown.
   */
  public Object[][] getContents()
  {
    // Hands back the static array itself, so each instance of the bundle loads from the same rows.
    return _CONTENTS;
  }

  /**
   * Values are written as Unicode escape sequences that the compiler turns into characters, so the
   * source stays ASCII; row order does not affect lookup, and if a key appeared twice the later
   * row would win in the map.
   */
  static final Object[][] _CONTENTS =
  {
      {
          "CUT", "\u5207\u53d6\u308a"
      },
      {
          "UNDO_CUT", "\u5207\u53d6\u308a\u306e\u53d6\u6d88"
      },
      {
          "REDO_CUT", "\u5207\u53d6\u308a\u306e\u518d\u5b9f\u884c"
      },
      {
          "PASTE", "\u8cbc\u4ed8\u3051"
      },
      {
          "UNDO_PASTE", "\u8cbc\u4ed8\u3051\u306e\u53d6\u6d88"
      },
      {
          "REDO_PASTE", "\u8cbc\u4ed8\u3051\u306e\u518d\u5b9f\u884c"
      },
      {
          "CREATE", "\u4f5c\u6210"
      },
      {
          "UNDO_CREATE", "\u4f5c\u6210\u306e\u53d6\u6d88"
      },
      {
          "REDO_CREATE", "\u4f5c\u6210\u306e\u518d\u5b9f\u884c"
      },
      {
          "DELETE", "\u524a\u9664"
      },
      {
          "UNDO_DELETE", "\u524a\u9664\u306e\u53d6\u6d88"
      },
      {
          "REDO_DELETE", "\u524a\u9664\u306e\u518d\u5b9f\u884c"
      },
      {
          "EDIT", "\u7de8\u96c6"
      },
      {
          "UNDO_EDIT", "\u7de8\u96c6\u306e\u53d6\u6d88"
      },
      {
          "REDO_EDIT", "\u7de8\u96c6\u306e\u518d\u5b9f\u884c"
      },
      {
          "MOVE", "\u79fb\u52d5"
      },
      {
          "UNDO_MOVE", "\u79fb\u52d5\u306e\u53d6\u6d88"
      },
      {
          "REDO_MOVE", "\u79fb\u52d5\u306e\u518d\u5b9f\u884c"
      },
      {
          "RESIZE", "\u30b5\u30a4\u30ba\u5909\u66f4"
      },
      {
          "UNDO_RESIZE", "\u30b5\u30a4\u30ba\u5909\u66f4\u306e\u53d6\u6d88"
      },
      {
          "REDO_RESIZE", "\u30b5\u30a4\u30ba\u5909\u66f4\u306e\u518d\u5b9f\u884c"
      },
      {
          "SELECT", "\u9078\u629e"
      },
      {
          "UNDO_SELECT", "\u9078\u629e\u306e\u53d6\u6d88"
      },
      {
          "REDO_SELECT", "\u9078\u629e\u306e\u518d\u5b9f\u884c"
      },
      {
          "DESELECT", "\u9078\u629e\u89e3\u9664"
      },
      {
          "UNDO_DESELECT", "\u9078\u629e\u89e3\u9664\u306e\u53d6\u6d88"
      },
      {
          "REDO_DESELECT", "\u9078\u629e\u89e3\u9664\u306e\u518d\u5b9f\u884c"
      }

  }; // end _CONTENTS

  /**
   * Each constant's value equals its own name and matches one row key above, so a lookup with the
   * constant finds that row; changing a key in only one of the two places makes the lookup miss.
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
