/*
 * Supplies the Korean display text for undo and redo actions as a ListResourceBundle, found by
 * ResourceBundle.getBundle through the _ko suffix on the class name. The 27 rows of _CONTENTS
 * cover nine actions in bare, UNDO_ and REDO_ form, and the 27 String constants name the same
 * keys. A lookup makes ListResourceBundle call getContents once and cache the rows in a map.
 */
package oracle.bali.jle.tool.undo.resource;

import java.util.ListResourceBundle;

/**
 * Contains KO translated auto undo/redo english key presentation text.
 */
public class JLEUndoBundle_ko extends ListResourceBundle
{
  /**
   * Public and argument-free because ResourceBundle.getBundle creates the bundle by reflection
   * through such a constructor; dropping it stays harmless only while no other constructor is
   * declared.
   */
  public JLEUndoBundle_ko()
  {
    // Builds nothing itself; the superclass fills its lookup map lazily on the first key request.
    super();
  }

  public Object[][] getContents()
  {
    // Returns the shared static array, so all instances read the same rows.
    return _CONTENTS;
  }

  /**
   * Each UNDO_ and REDO_ value here starts with the same escape sequences as its bare action's
   * value, then a space and a suffix shared by all values of that kind, so a change to a bare
   * entry leaves its two partners unchanged unless they are edited too; the escapes become
   * characters at compile time.
   */
  static final Object[][] _CONTENTS =
  {
      {
          "CUT", "\uc798\ub77c\ub0b4\uae30"
      },
      {
          "UNDO_CUT", "\uc798\ub77c\ub0b4\uae30 \ucde8\uc18c"
      },
      {
          "REDO_CUT", "\uc798\ub77c\ub0b4\uae30 \uc7ac\uc2e4\ud589"
      },
      {
          "PASTE", "\ubd99\uc5ec\ub123\uae30"
      },
      {
          "UNDO_PASTE", "\ubd99\uc5ec\ub123\uae30 \ucde8\uc18c"
      },
      {
          "REDO_PASTE", "\ubd99\uc5ec\ub123\uae30 \uc7ac\uc2e4\ud589"
      },
      {
          "CREATE", "\uc0dd\uc131"
      },
      {
          "UNDO_CREATE", "\uc0dd\uc131 \ucde8\uc18c"
      },
      {
          "REDO_CREATE", "\uc0dd\uc131 \uc7ac\uc2e4\ud589"
      },
      {
          "DELETE", "\uc0ad\uc81c"
      },
      {
          "UNDO_DELETE", "\uc0ad\uc81c \ucde8\uc18c"
      },
      {
          "REDO_DELETE", "\uc0ad\uc81c \uc7ac\uc2e4\ud589"
      },
      {
          "EDIT", "\ud3b8\uc9d1"
      },
      {
          "UNDO_EDIT", "\ud3b8\uc9d1 \ucde8\uc18c"
      },
      {
          "REDO_EDIT", "\ud3b8\uc9d1 \uc7ac\uc2e4\ud589"
      },
      {
          "MOVE", "\uc774\ub3d9"
      },
      {
          "UNDO_MOVE", "\uc774\ub3d9 \ucde8\uc18c"
      },
      {
          "REDO_MOVE", "\uc774\ub3d9 \uc7ac\uc2e4\ud589"
      },
      {
          "RESIZE", "\ud06c\uae30 \uc870\uc815"
      },
      {
          "UNDO_RESIZE", "\ud06c\uae30 \uc870\uc815 \ucde8\uc18c"
      },
      {
          "REDO_RESIZE", "\ud06c\uae30 \uc870\uc815 \uc7ac\uc2e4\ud589"
      },
      {
          "SELECT", "\uc120\ud0dd"
      },
      {
          "UNDO_SELECT", "\uc120\ud0dd \ucde8\uc18c"
      },
      {
          "REDO_SELECT", "\uc120\ud0dd \uc7ac\uc2e4\ud589"
      },
      {
          "DESELECT", "\uc120\ud0dd \ud574\uc81c"
      },
      {
          "UNDO_DESELECT", "\uc120\ud0dd \ud574\uc81c \ucde8\uc18c"
      },
      {
          "REDO_DESELECT", "\uc120\ud0dd \ud574\uc81c \uc7ac\uc2e4\ud589"
      }

  }; // end _CONTENTS

  /**
   * Constants equal their own names and must match the row keys above; a mismatch makes lookups
   * with the constant miss, falling back to a parent bundle if any, else throwing
   * MissingResourceException.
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
