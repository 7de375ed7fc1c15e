/*
 * Supplies the undo tool's labels for the French locale (language code fr).
 * ResourceBundle.getBundle loads this class for that locale, and ListResourceBundle resolves
 * getString against the contents rows. Every key is also exposed as a public String constant,
 * letting callers reference labels by field and have the compiler reject misspelled field names.
 * The compiler cannot check that a constant's string has a row, so both must be edited together.
 */
package oracle.bali.jle.tool.undo.resource;

import java.util.ListResourceBundle;

// ---------------------------------------------------------------------
// ---    F I L E   D E S C R I P T I O N                            ---
// ---------------------------------------------------------------------
// ---  Basic resource strings for the undo tool.
// ---------------------------------------------------------------------
public class JLEUndoBundle_fr extends ListResourceBundle
{
    // ---------------------------------------------------------------------
    // ---    METHOD DESCRIPTION                                         ---
    // ---------------------------------------------------------------------
    // ---    ListResourceBundle abstract method implementation.         ---
    // ---------------------------------------------------------------------
    public Object[][] getContents()
    { return(contents); }

    // ---------------------------------------------------------------------
    // ---    VARIABLE DESCRIPTIONS                                      ---
    // ---------------------------------------------------------------------
    // ---    contents         - key/value pairs of this bundle.         ---
    // ---------------------------------------------------------------------
    static final Object[][] contents =
    {
        { "CUT", "Couper" },
        { "UNDO_CUT", "Annuler couper" },
        { "REDO_CUT", "Rétablir couper" },
        { "PASTE", "Coller" },
        { "UNDO_PASTE", "Annuler coller" },
        { "REDO_PASTE", "Rétablir coller" },
        { "CREATE", "Créer" },
        { "UNDO_CREATE", "Annuler créer" },
        { "REDO_CREATE", "Rétablir créer" },
        { "DELETE", "Supprimer" },
        { "UNDO_DELETE", "Annuler supprimer" },
        { "REDO_DELETE", "Rétablir supprimer" },
        { "EDIT", "Modifier" },
        { "UNDO_EDIT", "Annuler modifier" },
        { "REDO_EDIT", "Rétablir modifier" },
        { "MOVE", "Déplacer" },
        { "UNDO_MOVE", "Annuler déplacer" },
        { "REDO_MOVE", "Rétablir déplacer" },
        { "RESIZE", "Redimensionner" },
        { "UNDO_RESIZE", "Annuler redimensionner" },
        { "REDO_RESIZE", "Rétablir redimensionner" },
        { "SELECT", "Sélectionner" },
        { "UNDO_SELECT", "Annuler sélectionner" },
        { "REDO_SELECT", "Rétablir sélectionner" },
        { "DESELECT", "Désélectionner" },
        { "UNDO_DESELECT", "Annuler désélectionner" },
        { "REDO_DESELECT", "Rétablir désélectionner" }
   };

    /**
     * Nine actions each have a bare, UNDO_ and REDO_ key, 27 in all, one constant for each row of
     * contents. A key with no row, here or in a parent bundle, makes getString throw
     * MissingResourceException.
     */
    public static final String CUT = "CUT";

    public static final String UNDO_CUT = "UNDO_CUT";

    public static final String REDO_CUT = "REDO_CUT";

    public static final String PASTE = "PASTE";

    public static final String UNDO_PASTE = "UNDO_PASTE";   

    /**
     * UNDO_ values are "Annuler " plus the action label in lower case, and REDO_ values use
     * "Rétablir " the same way. For example, "Couper" becomes "Annuler couper". The phrase is
     * stored whole, so editing CUT's label leaves its undo and redo rows unchanged.
     */
    public static final String REDO_PASTE = "REDO_PASTE";

    public static final String CREATE = "CREATE";

    public static final String UNDO_CREATE = "UNDO_CREATE";

    public static final String REDO_CREATE = "REDO_CREATE";

    public static final String DELETE = "DELETE";

    public static final String UNDO_DELETE = "UNDO_DELETE";

    public static final String REDO_DELETE = "REDO_DELETE";

    /**
     * These values are compile-time constants copied into callers at compile time. A changed value
     * reaches them only after they are recompiled.
     */
    public static final String EDIT = "EDIT";

    public static final String UNDO_EDIT = "UNDO_EDIT";

    public static final String REDO_EDIT = "REDO_EDIT";

    public static final String MOVE = "MOVE";

    public static final String UNDO_MOVE = "UNDO_MOVE";

    public static final String REDO_MOVE = "REDO_MOVE";

    public static final String RESIZE = "RESIZE";

    public static final String UNDO_RESIZE = "UNDO_RESIZE";

    public static final String REDO_RESIZE = "REDO_RESIZE";

    /**
     * A null key or value in contents makes ListResourceBundle throw NullPointerException when it
     * first builds its lookup table. A duplicated key leaves only one of its values reachable.
     */
    public static final String SELECT = "SELECT";

    public static final String UNDO_SELECT = "UNDO_SELECT";

    public static final String REDO_SELECT = "REDO_SELECT";

    public static final String DESELECT = "DESELECT";

    public static final String UNDO_DESELECT = "UNDO_DESELECT";

    public static final String REDO_DESELECT = "REDO_DESELECT";

}
