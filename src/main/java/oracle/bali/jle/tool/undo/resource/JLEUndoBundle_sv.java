/*
 * Supplies the Swedish text for the undo tool's action labels through the standard
 * ListResourceBundle lookup. The contents table pairs each key with its display string, and the
 * constants below name the same keys so callers need not repeat the literals. Keys come in threes
 * per action: the plain verb, its UNDO_ form and its REDO_ form.
 */
package oracle.bali.jle.tool.undo.resource;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle picks this class by its _sv suffix for a Swedish locale; a key not
 * found here falls back to the parent bundle in the chain.
 */
public class JLEUndoBundle_sv extends ListResourceBundle 
{
  /**
   * ListResourceBundle calls this to load its pairs, each row being {key, text}; a null key or
   * value makes that load fail, and each of the 27 keys appears once.
   */
  public Object[][] getContents()
  {
    // Returns the shared static table itself; no new array is built per call.
    return contents;
  }
  //String key values
  static final Object[][] contents =
  {
    {"CUT", "Klipp ut"},
    {"UNDO_CUT", "Ångra Klipp ut"},
    {"REDO_CUT", "Gör om Klipp ut"},
    {"PASTE", "Klistra in"},
    {"UNDO_PASTE", "Ångra Klistra in"},
    {"REDO_PASTE", "Gör om Klistra in"},
    {"CREATE", "Skapa"},
    {"UNDO_CREATE", "Ångra Skapa"},
    {"REDO_CREATE", "Gör om Skapa"},
    {"DELETE", "Ta bort"},
    {"UNDO_DELETE", "Ångra borttagning"},
    {"REDO_DELETE", "Gör om Ta bort"},
    {"EDIT", "Redigera"},
    {"UNDO_EDIT", "Ångra Redigera"},
    {"REDO_EDIT", "Gör om Redigera"},
    {"MOVE", "Flytta"},
    {"UNDO_MOVE", "Ångra Flytta"},
    {"REDO_MOVE", "Gör om Flytta"},
    {"RESIZE", "Ändra storlek"},
    {"UNDO_RESIZE", "Ångra Ändra storlek"},
    {"REDO_RESIZE", "Gör om Ändra storlek"},
    {"SELECT", "Välj"},
    {"UNDO_SELECT", "Ångra Markera"},
    {"REDO_SELECT", "Gör om Markera"},
    {"DESELECT", "Avmarkera"},
    {"UNDO_DESELECT", "Ångra Avmarkera"},
    {"REDO_DESELECT", "Gör om Avmarkera"}
  };
  /**
   * Each value equals its constant's name and matches one key in contents, so getString(CUT)
   * yields the "CUT" row; as compile-time constants they are compiled into callers, which must be
   * rebuilt if a value changes.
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
