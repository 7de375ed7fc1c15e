/*
 * Holds Croatian captions for undo and redo of nine editing operations, with a base name and both
 * captions for each, 27 rows. ListResourceBundle pulls the rows from getContents and serves them
 * by key, and the constants at the bottom name those keys so callers need not type the strings.
 * Lookups for a key missing here fall back to the parent bundle found by ResourceBundle.getBundle.
 */
package oracle.bali.jle.tool.undo.resource;

import java.util.ListResourceBundle;

public class JLEUndoBundle_hr extends ListResourceBundle
{
  
  /**
   * The bundle calls this lazily and loads the rows into a map once, so this array is not read
   * again after that.
   */
  @Override
  public Object[][] getContents()
  {
    return contents;
  }
  /**
   * Text is keyed, not positional, so row order does not matter; UNDO_SELECT and DESELECT carry
   * the same text here, which leaves the lookups distinct but gives both the same label.
   */
  static final Object[][] contents = 
  {
    { "CUT", "Izreži"},
    { "UNDO_CUT", "Poništi izrezivanje"},
    { "REDO_CUT", "Ponovi izrezivanje"},
    { "PASTE", "Zalijepi"},
    { "UNDO_PASTE", "Poništi lijepljenje"},
    { "REDO_PASTE", "Ponovi lijepljenje"},
    { "CREATE", "Stvori"},
    { "UNDO_CREATE", "Poništi stvaranje"},
    { "REDO_CREATE", "Ponovi stvaranje"},
    { "DELETE", "Izbriši"},
    { "UNDO_DELETE", "Poništi brisanje"},
    { "REDO_DELETE", "Ponovi brisanje"},
    { "EDIT", "Uredi"},
    { "UNDO_EDIT", "Poništi uređivanje"},
    { "REDO_EDIT", "Ponovi uređivanje"},
    { "MOVE", "Premjesti"},
    { "UNDO_MOVE", "Poništi premještanje"},
    { "REDO_MOVE", "Ponovi premještanje"},
    { "RESIZE", "Promijeni veličinu"},
    { "UNDO_RESIZE", "Poništi promjenu veličine"},
    { "REDO_RESIZE", "Ponovi promjenu veličine"},
    { "SELECT", "Odaberi"},
    { "UNDO_SELECT", "Poništi odabir"},
    { "REDO_SELECT", "Ponovi odabir"},
    { "DESELECT", "Poništi odabir"},
    { "UNDO_DESELECT", "Poništi poništavanje odabira"},
    { "REDO_DESELECT", "Ponovi poništavanje odabira"},
  };
  
  /**
   * Constant values match their names and the keys above, e.g. DESELECT yields "Poništi odabir".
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
