/*
 * Supplies the Ukrainian text for the undo tool's action labels through the standard
 * ListResourceBundle lookup. The contents table pairs each key with its display string, and the
 * constants below name the same keys so callers need not repeat the literals. Keys come in threes
 * per action: the plain verb, its UNDO_ form and its REDO_ form.
 */
package oracle.bali.jle.tool.undo.resource;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle picks this class by its _uk suffix for a Ukrainian locale. The Cyrillic
 * texts are typed directly, so the compiler's source encoding must match the file's.
 */
public class JLEUndoBundle_uk extends ListResourceBundle 
{
  /**
   * ListResourceBundle reads these {key, text} rows to build its lookup table, and a null key or
   * value makes that load fail. Lookup goes by key alone, so two keys may carry identical text
   * without clashing.
   */
  public Object[][] getContents()
  {
    // Returns the shared static table itself rather than a copy.
    return contents;
  }
  //String key values
  static final Object[][] contents =
  {
    {"CUT", "Вирізати"},
    {"UNDO_CUT", "Скасувати вирізання"},
    {"REDO_CUT", "Повернути вирізання"},
    {"PASTE", "Вставити"},
    {"UNDO_PASTE", "Скасувати вставлення"},
    {"REDO_PASTE", "Повернути вставлення"},
    {"CREATE", "Створити"},
    {"UNDO_CREATE", "Скасувати створення"},
    {"REDO_CREATE", "Повернути створення"},
    {"DELETE", "Видалити"},
    {"UNDO_DELETE", "Скасувати видалення"},
    {"REDO_DELETE", "Повернути видалення"},
    {"EDIT", "Змінити"},
    {"UNDO_EDIT", "Скасувати змінення"},
    {"REDO_EDIT", "Повернути змінення"},
    {"MOVE", "Перемістити"},
    {"UNDO_MOVE", "Скасувати переміщення"},
    {"REDO_MOVE", "Повернути переміщення"},
    {"RESIZE", "Змінити розмір"},
    {"UNDO_RESIZE", "Скасувати змінення розміру"},
    {"REDO_RESIZE", "Повторити змінення розміру"},
    {"SELECT", "Вибрати"},
    {"UNDO_SELECT", "Скасувати вибір"},
    {"REDO_SELECT", "Повернути вибір"},
    {"DESELECT", "Скасувати вибір"},
    {"UNDO_DESELECT", "Скасувати скасування вибору"},
    {"REDO_DESELECT", "Повернути скасування вибору"}
  };
  /**
   * Each value equals its constant's name and matches one key in contents, so getString(REDO_CUT)
   * yields the "REDO_CUT" row; as compile-time constants they are compiled into callers.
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
