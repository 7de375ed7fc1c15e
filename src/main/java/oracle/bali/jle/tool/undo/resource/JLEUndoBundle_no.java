/*
 * Supplies the Norwegian display text for undo and redo actions as a ListResourceBundle, which
 * ResourceBundle.getBundle finds by the _no suffix on the class name. The 27 rows of _CONTENTS
 * give nine actions in bare, UNDO_ and REDO_ form, and 27 String constants name the same keys. The
 * superclass calls getContents on the first lookup and answers later lookups from the map it
 * built.
 */
package oracle.bali.jle.tool.undo.resource;

import java.util.ListResourceBundle;

/**
 * Contains NO translated auto undo/redo english key presentation text.
 */

public class JLEUndoBundle_no extends ListResourceBundle
{
  /**
   * Rows must each be a {String key, value} pair with neither part null, or the superclass throws
   * NullPointerException while loading them.
   */
  public Object[][] getContents()
  {
    // Returns the static array shared by all instances.
    return _CONTENTS;
  }

  /**
   * UNDO_ values are the bare value after one shared leading word, and REDO_ values the bare value
   * after a shared two-word prefix; escape sequences appear only in that REDO_ prefix and in the
   * resize text.
   */
  static final Object[][] _CONTENTS =
  {
      {
          "CUT", "Klipp ut"
      },
      {
          "UNDO_CUT", "Angre Klipp ut"
      },
      {
          "REDO_CUT", "Gj\u00f8r om Klipp ut"
      },
      {
          "PASTE", "Lim inn"
      },
      {
          "UNDO_PASTE", "Angre Lim inn"
      },
      {
          "REDO_PASTE", "Gj\u00f8r om Lim inn"
      },
      {
          "CREATE", "Opprett"
      },
      {
          "UNDO_CREATE", "Angre Opprett"
      },
      {
          "REDO_CREATE", "Gj\u00f8r om Opprett"
      },
      {
          "DELETE", "Slett"
      },
      {
          "UNDO_DELETE", "Angre Slett"
      },
      {
          "REDO_DELETE", "Gj\u00f8r om Slett"
      },
      {
          "EDIT", "Rediger"
      },
      {
          "UNDO_EDIT", "Angre Rediger"
      },
      {
          "REDO_EDIT", "Gj\u00f8r om Rediger"
      },
      {
          "MOVE", "Flytt"
      },
      {
          "UNDO_MOVE", "Angre Flytt"
      },
      {
          "REDO_MOVE", "Gj\u00f8r om Flytt"
      },
      {
          "RESIZE", "Endre st\u00f8rrelse"
      },
      {
          "UNDO_RESIZE", "Angre Endre st\u00f8rrelse"
      },
      {
          "REDO_RESIZE", "Gj\u00f8r om Endre st\u00f8rrelse"
      },
      {
          "SELECT", "Velg"
      },
      {
          "UNDO_SELECT", "Angre Velg"
      },
      {
          "REDO_SELECT", "Gj\u00f8r om Velg"
      },
      {
          "DESELECT", "Opphev valg"
      },
      {
          "UNDO_DESELECT", "Angre Opphev valg"
      },
      {
          "REDO_DESELECT", "Gj\u00f8r om Opphev valg"
      }
  }; // end _CONTENTS

  /**
   * Constants equal their own names and match the row keys above, so lookups with them find the
   * rows; renaming a key in only one place makes those lookups fail.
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
   * DESELECT closes the list; a new action needs its three rows in _CONTENTS and matching
   * constants here.
   */
  public static final String DESELECT = "DESELECT";
  public static final String UNDO_DESELECT = "UNDO_DESELECT";
  public static final String REDO_DESELECT = "REDO_DESELECT";
}
