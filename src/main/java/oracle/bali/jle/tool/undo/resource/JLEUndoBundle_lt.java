/*
 * Supplies the Lithuanian display text for undo and redo actions as a ListResourceBundle, chosen
 * by ResourceBundle.getBundle via the _lt suffix on the class name. Its 27 rows pair nine actions,
 * each in bare, UNDO_ and REDO_ form, with their text, and 27 String constants repeat the key
 * names. ListResourceBundle calls getContents on the first lookup and keeps the rows in a map from
 * then on.
 */
package oracle.bali.jle.tool.undo.resource;

import java.util.ListResourceBundle;

/**
 * Contains LT translated auto undo/redo english key presentation text.
 */

public class JLEUndoBundle_lt extends ListResourceBundle
{
  /**
   * Each returned row must hold exactly a String key and then its value; a null in either place
   * makes the superclass throw NullPointerException when it loads the rows.
   */
  public Object[][] getContents()
  {
    // Every instance gets the same static array.
    return _CONTENTS;
  }

  /**
   * UNDO_ values all start with one word and REDO_ values with another, and neither reuses the
   * bare text verbatim; non-ASCII letters are Unicode escape sequences that the compiler turns
   * into characters.
   */
  static final Object[][] _CONTENTS =
  {
      {
          "CUT", "I\u0161kirpti"
      },
      {
          "UNDO_CUT", "Anuliuoti i\u0161kirpimo veiksm\u0105"
      },
      {
          "REDO_CUT", "Perdaryti i\u0161kirpimo veiksm\u0105"
      },
      {
          "PASTE", "\u012eklijuoti"
      },
      {
          "UNDO_PASTE", "Anuliuoti \u012fklijavimo veiksm\u0105"
      },
      {
          "REDO_PASTE", "Perdaryti \u012fklijavimo veiksm\u0105"
      },
      {
          "CREATE", "Kurti"
      },
      {
          "UNDO_CREATE", "Anuliuoti suk\u016brimo veiksm\u0105"
      },
      {
          "REDO_CREATE", "Perdaryti suk\u016brimo veiksm\u0105"
      },
      {
          "DELETE", "Naikinti"
      },
      {
          "UNDO_DELETE", "Anuliuoti panaikinimo veiksm\u0105"
      },
      {
          "REDO_DELETE", "Perdaryti panaikinimo veiksm\u0105"
      },
      {
          "EDIT", "Redaguoti"
      },
      {
          "UNDO_EDIT", "Anuliuoti redagavimo veiksm\u0105"
      },
      {
          "REDO_EDIT", "Perdaryti redagavimo veiksm\u0105"
      },
      {
          "MOVE", "Perkelti"
      },
      {
          "UNDO_MOVE", "Anuliuoti perk\u0117limo veiksm\u0105"
      },
      {
          "REDO_MOVE", "Perdaryti perk\u0117limo veiksm\u0105"
      },
      {
          "RESIZE", "Keisti dyd\u012f"
      },
      {
          "UNDO_RESIZE", "Anuliuoti dyd\u017eio keitimo veiksm\u0105"
      },
      {
          "REDO_RESIZE", "Perdaryti dyd\u017eio keitimo veiksm\u0105"
      },
      {
          "SELECT", "Pasirinkti"
      },
      {
          "UNDO_SELECT", "Anuliuoti \u017eym\u0117jimo veiksm\u0105"
      },
      {
          "REDO_SELECT", "Perdaryti \u017eym\u0117jimo veiksm\u0105"
      },
      {
          "DESELECT", "At\u017eym\u0117ti"
      },
      {
          "UNDO_DESELECT", "Anuliuoti at\u017eym\u0117jimo veiksm\u0105"
      },
      {
          "REDO_DESELECT", "Perdaryti at\u017eym\u0117jimo veiksm\u0105"
      }


  }; // end _CONTENTS

  /**
   * Each constant is its own name and must match a key above for a lookup with it to succeed;
   * otherwise the lookup tries any parent bundle and then throws MissingResourceException.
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
   * DESELECT is the last action group; a new action needs three rows in _CONTENTS and three
   * constants here to keep the shape of the other groups.
   */
  public static final String DESELECT = "DESELECT";
  public static final String UNDO_DESELECT = "UNDO_DESELECT";
  public static final String REDO_DESELECT = "REDO_DESELECT";
}
