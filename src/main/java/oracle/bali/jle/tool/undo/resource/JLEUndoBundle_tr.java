/*
 * Supplies the Turkish text for the undo tool's action labels through the standard
 * ListResourceBundle lookup. The contents table pairs each key with its display string, and the
 * constants below name the same keys so callers need not repeat the literals. Keys come in threes
 * per action: the plain verb, its UNDO_ form and its REDO_ form.
 */
package oracle.bali.jle.tool.undo.resource;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle picks this class by its _tr suffix for a Turkish locale. The texts
 * contain non-ASCII letters typed directly, so the compiler's source encoding must match the
 * file's, or the labels come out garbled.
 */
public class JLEUndoBundle_tr extends ListResourceBundle 
{
  /**
   * ListResourceBundle reads these {key, text} rows to build its lookup table; a null key or value
   * makes that load fail, and each of the 27 keys appears once.
   */
  public Object[][] getContents()
  {
    // Returns the shared static table itself rather than a copy.
    return contents;
  }
  //String key values
  static final Object[][] contents =
  {
    {"CUT", "Kes"},
    {"UNDO_CUT", "Kesmeyi Geri Al"},
    {"REDO_CUT", "Kesmeyi Tekrarla"},
    {"PASTE", "Yapıştır"},
    {"UNDO_PASTE", "Yapıştırmayı Geri Al"},
    {"REDO_PASTE", "Yapıştırmayı Tekrarla"},
    {"CREATE", "Yarat"},
    {"UNDO_CREATE", "Yaratmayı Geri Al"},
    {"REDO_CREATE", "Yaratmayı Tekrarla"},
    {"DELETE", "Sil"},
    {"UNDO_DELETE", "Silmeyi Geri Al"},
    {"REDO_DELETE", "Silmeyi Tekrarla"},
    {"EDIT", "Düzenle"},
    {"UNDO_EDIT", "Düzenlemeyi Geri Al"},
    {"REDO_EDIT", "Düzenlemeyi Tekrarla"},
    {"MOVE", "Taşı"},
    {"UNDO_MOVE", "Taşımayı Geri Al"},
    {"REDO_MOVE", "Taşımayı Tekrarla"},
    {"RESIZE", "Yeniden Boyutlandır"},
    {"UNDO_RESIZE", "Yeniden Boyutlandırmayı Geri Al"},
    {"REDO_RESIZE", "Yeniden Boyutlandırmayı Tekrarla"},
    {"SELECT", "Seç"},
    {"UNDO_SELECT", "Seçimi Geri Al"},
    {"REDO_SELECT", "Seçimi Tekrarla"},
    {"DESELECT", "Seçimi Kaldır"},
    {"UNDO_DESELECT", "Seçimi Kaldırmayı Geri Al"},
    {"REDO_DESELECT", "Seçimi Kaldırmayı Tekrarla"}
  };
  /**
   * Each value equals its constant's name and matches one key in contents, so getString(PASTE)
   * yields the "PASTE" row; being compile-time constants, they are compiled into callers.
   */
  public final static String CUT = "CUT";
  public final static String UNDO_CUT = "UNDO_CUT";
  public final static String REDO_CUT = "REDO_CUT";
  public final static String PASTE = "PASTE";
  public final static String UNDO_PASTE = "UNDO_PASTE";
  public final static String REDO_PASTE = "REDO_PASTE";
  public final static String CREATE = "CREATE";
  public final static String UNDO_CREATE = "UNDO_CREATE";
  public final static String REDO_CREATE = "REDO_CREATE";
  public final static String DELETE = "DELETE";
  public final static String UNDO_DELETE = "UNDO_DELETE";
  public final static String REDO_DELETE = "REDO_DELETE";
  public final static String EDIT = "EDIT";
  public final static String UNDO_EDIT = "UNDO_EDIT";
  public final static String REDO_EDIT = "REDO_EDIT";
  public final static String MOVE = "MOVE";
  public final static String UNDO_MOVE = "UNDO_MOVE";
  public final static String REDO_MOVE = "REDO_MOVE";
  public final static String RESIZE = "RESIZE";
  public final static String UNDO_RESIZE = "UNDO_RESIZE";
  public final static String REDO_RESIZE = "REDO_RESIZE";
  public final static String SELECT = "SELECT";
  public final static String UNDO_SELECT = "UNDO_SELECT";
  public final static String REDO_SELECT = "REDO_SELECT";
  /**
   * The final triple; a new action needs three rows in contents and three matching constants here.
   */
  public final static String DESELECT = "DESELECT";
  public final static String UNDO_DESELECT = "UNDO_DESELECT";
  public final static String REDO_DESELECT = "REDO_DESELECT";
}
