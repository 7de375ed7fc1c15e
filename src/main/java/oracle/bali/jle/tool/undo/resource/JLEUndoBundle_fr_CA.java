/*
 * Supplies Canadian French labels for nine editing operations, each as a plain name plus undo and
 * redo captions, 27 entries in all. ResourceBundle.getBundle selects this class for a fr_CA
 * locale, ListResourceBundle reads the pairs through getContents, and callers look them up with
 * the String constants below. A key with no row here is sought in the parent bundle chain, and
 * MissingResourceException follows if none has it.
 */
package oracle.bali.jle.tool.undo.resource;

import java.util.ListResourceBundle;

public class JLEUndoBundle_fr_CA extends ListResourceBundle
{
  
  /**
   * Called by ListResourceBundle on the first lookup; the pairs are then copied into its own map,
   * so this runs once per loaded bundle.
   */
  @Override
  public Object[][] getContents()
  {
    // Returns the shared static array itself, not a copy.
    return contents;
  }
  /**
   * Rows are {key, text}; a null in either slot makes loading throw NullPointerException, and a
   * repeated key keeps the later row. The comma after the last row adds no element.
   */
  static final Object[][] contents = 
  {
    { "CUT", "Couper"},
    { "UNDO_CUT", "Annuler l'opération Couper"},
    { "REDO_CUT", "Rétablir l'opération Couper"},
    { "PASTE", "Coller"},
    { "UNDO_PASTE", "Annuler l'opération Coller"},
    { "REDO_PASTE", "Rétablir l'opération Coller"},
    { "CREATE", "Créer"},
    { "UNDO_CREATE", "Annuler l'opération Créer"},
    { "REDO_CREATE", "Rétablir l'opération Créer"},
    { "DELETE", "Supprimer"},
    { "UNDO_DELETE", "Annuler l'opération Supprimer"},
    { "REDO_DELETE", "Rétablir l'opération Supprimer"},
    { "EDIT", "Modifier"},
    { "UNDO_EDIT", "Annuler l'opération Modifier"},
    { "REDO_EDIT", "Rétablir l'opération Modifier"},
    { "MOVE", "Déplacer"},
    { "UNDO_MOVE", "Annuler l'opération Déplacer"},
    { "REDO_MOVE", "Rétablir l'opération Déplacer"},
    { "RESIZE", "Redimensionner"},
    { "UNDO_RESIZE", "Annuler l'opération Redimensionner"},
    { "REDO_RESIZE", "Rétablir l'opération Redimensionner"},
    { "SELECT", "Sélectionner"},
    { "UNDO_SELECT", "Annuler l'opération Sélectionner"},
    { "REDO_SELECT", "Rétablir l'opération Sélectionner"},
    { "DESELECT", "Désélectionner"},
    { "UNDO_DESELECT", "Annuler l'opération Désélectionner"},
    { "REDO_DESELECT", "Rétablir l'opération Désélectionner"},
  };
  
  /**
   * Each constant equals its own name and one key in contents; UNDO_CUT, for example, resolves to
   * "Annuler l'opération Couper".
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
