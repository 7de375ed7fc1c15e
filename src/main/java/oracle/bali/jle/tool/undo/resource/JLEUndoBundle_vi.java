/*
 * Supplies a fixed table of 27 string pairs that java.util.ListResourceBundle turns into a lookup
 * for getString and getObject, and exposes each key as a String constant so callers need not type
 * the literal. The keys come in triples: a base action name, its UNDO_ form and its REDO_ form.
 * Under the standard bundle naming rule, the _vi suffix makes ResourceBundle.getBundle pick this
 * class for the vi locale. A key missing here is looked up in the parent bundle chain.
 */
package oracle.bali.jle.tool.undo.resource;

import java.util.ListResourceBundle;

public class JLEUndoBundle_vi extends ListResourceBundle {

  /**
   * Returns the shared static array itself, not a copy. ListResourceBundle reads it into its own
   * table on the first lookup of each bundle instance, so later changes to the array are not
   * guaranteed to be seen.
   */
  public Object[][] getContents() {
    return contents;
  }

  /**
   * Each row is {key, value}. Keys must stay unique and match the constants below exactly, because
   * a key found in no bundle of the chain makes getString throw MissingResourceException. Values
   * are written as Unicode escapes so the source stays plain ASCII.
   */
  static final Object[][] contents =
  {
       {"CUT", "C\u0103\u0301t"},
       {"UNDO_CUT", "Hoa\u0300n ta\u0301c thao ta\u0301c c\u0103\u0301t"},
       {"REDO_CUT", "La\u0300m la\u0323i thao ta\u0301c c\u0103\u0301t"},
       {"PASTE", "Da\u0301n"},
       {"UNDO_PASTE", "Hoa\u0300n ta\u0301c thao ta\u0301c da\u0301n"},
       {"REDO_PASTE", "La\u0300m la\u0323i thao ta\u0301c da\u0301n"},
       {"CREATE", "Ta\u0323o"},
       {"UNDO_CREATE", "Hoa\u0300n ta\u0301c thao ta\u0301c ta\u0323o"},
       {"REDO_CREATE", "La\u0300m la\u0323i thao ta\u0301c ta\u0323o"},
       {"DELETE", "Xo\u0301a"},
       {"UNDO_DELETE", "Hoa\u0300n ta\u0301c thao ta\u0301c xo\u0301a"},
       {"REDO_DELETE", "La\u0300m la\u0323i thao ta\u0301c xo\u0301a"},
       {"EDIT", "Chi\u0309nh s\u01b0\u0309a"},
       {"UNDO_EDIT", "Hoa\u0300n ta\u0301c thao ta\u0301c chi\u0309nh s\u01b0\u0309a"},
       {"REDO_EDIT", "La\u0300m la\u0323i thao ta\u0301c chi\u0309nh s\u01b0\u0309a"},
       {"MOVE", "Di chuy\u00ea\u0309n"},
       {"UNDO_MOVE", "Hoa\u0300n ta\u0301c thao ta\u0301c di chuy\u00ea\u0309n"},
       {"REDO_MOVE", "La\u0300m la\u0323i thao ta\u0301c di chuy\u00ea\u0309n"},
       {"RESIZE", "\u0110\u00f4\u0309i ki\u0301ch th\u01b0\u01a1\u0301c"},
       {"UNDO_RESIZE", "Hoa\u0300n ta\u0301c thao ta\u0301c \u0111\u00f4\u0309i ki\u0301ch th\u01b0\u01a1\u0301c"},
       {"REDO_RESIZE", "La\u0300m la\u0323i thao ta\u0301c \u0111\u00f4\u0309i ki\u0301ch th\u01b0\u01a1\u0301c"},
       {"SELECT", "Cho\u0323n"},
       {"UNDO_SELECT", "Hoa\u0300n ta\u0301c thao ta\u0301c cho\u0323n"},
       {"REDO_SELECT", "La\u0300m la\u0323i thao ta\u0301c cho\u0323n"},
       {"DESELECT", "Bo\u0309 cho\u0323n"},
       {"UNDO_DESELECT", "Hoa\u0300n ta\u0301c thao ta\u0301c bo\u0309 cho\u0323n"},
       {"REDO_DESELECT", "La\u0300m la\u0323i thao ta\u0301c bo\u0309 cho\u0323n"}
  };

  /**
   * These are compile-time constants, so code that uses them takes in the literal when it is
   * compiled. Renaming a key means updating its row in contents and recompiling that code.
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
