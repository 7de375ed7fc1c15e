/*
 * Supplies the Latvian display text for undo and redo actions as a ListResourceBundle, which
 * ResourceBundle.getBundle picks by the _lv suffix on the class name. Nine actions appear in bare,
 * UNDO_ and REDO_ form, making 27 rows in _CONTENTS, and 27 String constants carry the same key
 * names for callers. The superclass reads the rows through getContents on the first lookup and
 * serves later lookups from its own map.
 */
package oracle.bali.jle.tool.undo.resource;

import java.util.ListResourceBundle;

/**
 * Contains LV translated auto undo/redo english key presentation text.
 */

public class JLEUndoBundle_lv extends ListResourceBundle
{
  /**
   * ListResourceBundle invokes this lazily, the first time getObject or getKeys needs its map, and
   * copies the key-value pairs into that map; it does not call this again for the same instance.
   */
  public Object[][] getContents()
  {
    // The static array is returned as is, shared by all instances.
    return _CONTENTS;
  }

  /**
   * The three rows of an action carry independent texts, so changing the bare value leaves its
   * UNDO_ and REDO_ values as they were; Unicode escape sequences stand for the non-ASCII letters
   * and are resolved at compile time.
   */
  static final Object[][] _CONTENTS =
  {
      {
          "CUT", "Izgriezt"
      },
      {
          "UNDO_CUT", "Atsaukt izgrie\u0161anu"
      },
      {
          "REDO_CUT", "Atcelt izgrie\u0161anas atsauk\u0161anu"
      },
      {
          "PASTE", "Iel\u012bm\u0113t"
      },
      {
          "UNDO_PASTE", "Atsaukt iel\u012bm\u0113\u0161anu"
      },
      {
          "REDO_PASTE", "Atcelt iel\u012bm\u0113\u0161anas atsauk\u0161anu"
      },
      {
          "CREATE", "Izveidot"
      },
      {
          "UNDO_CREATE", "Atsaukt izveidi"
      },
      {
          "REDO_CREATE", "Atcelt izveides atsauk\u0161anu"
      },
      {
          "DELETE", "Dz\u0113st"
      },
      {
          "UNDO_DELETE", "Atsaukt dz\u0113\u0161anu"
      },
      {
          "REDO_DELETE", "Atcelt dz\u0113\u0161anas atsauk\u0161anu"
      },
      {
          "EDIT", "Redi\u0123\u0113t"
      },
      {
          "UNDO_EDIT", "Atsaukt redi\u0123\u0113\u0161anu"
      },
      {
          "REDO_EDIT", "Atcelt redi\u0123\u0113\u0161anas atsauk\u0161anu"
      },
      {
          "MOVE", "P\u0101rvietot"
      },
      {
          "UNDO_MOVE", "Atsaukt p\u0101rvieto\u0161anu"
      },
      {
          "REDO_MOVE", "Atcelt p\u0101rvieto\u0161anas atsauk\u0161anu"
      },
      {
          "RESIZE", "Main\u012bt izm\u0113rus"
      },
      {
          "UNDO_RESIZE", "Atsaukt izm\u0113ru main\u012b\u0161anu"
      },
      {
          "REDO_RESIZE", "Atcelt izm\u0113ru main\u012b\u0161anas atsauk\u0161anu"
      },
      {
          "SELECT", "Atlas\u012bt"
      },
      {
          "UNDO_SELECT", "Atsaukt atlas\u012b\u0161anu"
      },
      {
          "REDO_SELECT", "Atcelt atlas\u012b\u0161anas atsauk\u0161anu"
      },
      {
          "DESELECT", "No\u0146emt atlasi"
      },
      {
          "UNDO_DESELECT", "Atsaukt atlases no\u0146em\u0161anu"
      },
      {
          "REDO_DESELECT", "Atcelt atlases no\u0146em\u0161anas atsauk\u0161anu"
      }
  }; // end _CONTENTS

  /**
   * Constant values equal their names and match the row keys above; a key changed in only one
   * place makes lookups with the constant miss and end in MissingResourceException unless a parent
   * bundle has the key.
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
  /**
   * Final action group; adding an action means three new rows above plus matching constants here.
   */
  public static final String DESELECT = "DESELECT";
  public static final String UNDO_DESELECT = "UNDO_DESELECT";
  public static final String REDO_DESELECT = "REDO_DESELECT";
}
