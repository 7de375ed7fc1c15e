/*
 * Supplies the undo tool's labels for the Finnish locale (language code fi) as a
 * ListResourceBundle. ResourceBundle.getBundle chooses this class for that locale, and getString
 * then finds a label by matching its key against the first column of contents. The public
 * constants restate each key so callers avoid string literals. Keys and constants form nine
 * triples (action, undo, redo), 27 in all. The set is kept the same across the locale bundles so
 * the same keys resolve in each.
 */
package oracle.bali.jle.tool.undo.resource;

import java.util.ListResourceBundle;

// ---------------------------------------------------------------------
// ---    F I L E   D E S C R I P T I O N                            ---
// ---------------------------------------------------------------------
// ---  Basic resource strings for the undo tool.
// ---------------------------------------------------------------------
public class JLEUndoBundle_fi extends ListResourceBundle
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
        { "CUT", "Leikkaa" },
        { "UNDO_CUT", "Kumoa Leikkaa" },
        { "REDO_CUT", "Tee uudelleen Leikkaa" },
        { "PASTE", "Liitä" },
        { "UNDO_PASTE", "Kumoa Liitä" },
        { "REDO_PASTE", "Tee uudelleen Liitä" },
        { "CREATE", "Luo" },
        { "UNDO_CREATE", "Kumoa Luo" },
        { "REDO_CREATE", "Tee uudelleen Luo" },
        { "DELETE", "Poista" },
        { "UNDO_DELETE", "Kumoa Poista" },
        { "REDO_DELETE", "Tee uudelleen Poista" },
        { "EDIT", "Muokkaa" },
        { "UNDO_EDIT", "Kumoa Muokkaa" },
        { "REDO_EDIT", "Tee uudelleen Muokkaa" },
        { "MOVE", "Siirrä" },
        { "UNDO_MOVE", "Kumoa Siirrä" },
        { "REDO_MOVE", "Tee uudelleen Siirrä" },
        { "RESIZE", "Muuta kokoa" },
        { "UNDO_RESIZE", "Kumoa Muuta kokoa" },
        { "REDO_RESIZE", "Tee uudelleen Muuta kokoa" },
        { "SELECT", "Valitse" },
        { "UNDO_SELECT", "Kumoa Valitse" },
        { "REDO_SELECT", "Tee uudelleen Valitse" },
        { "DESELECT", "Peruuta valinta" },
        { "UNDO_DESELECT", "Kumoa Peruuta valinta" },
        { "REDO_DESELECT", "Tee uudelleen Peruuta valinta" }
   };

    /**
     * Here every UNDO_ value is "Kumoa " plus the action label, and every REDO_ value is "Tee
     * uudelleen " plus it. For example, CUT "Leikkaa" gives UNDO_CUT "Kumoa Leikkaa". The rows
     * still store each phrase whole, so changing a base label does not update its undo and redo
     * rows.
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

    /**
     * As static final String constants with literal values, these are inlined into the classes
     * that use them. Editing a value requires recompiling those classes to take effect.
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
     * If the same key appears in two rows, the lookup table keeps only one value for it, so adding
     * a row for an existing key silently hides another.
     */
    public static final String SELECT = "SELECT";

    public static final String UNDO_SELECT = "UNDO_SELECT";

    public static final String REDO_SELECT = "REDO_SELECT";

    public static final String DESELECT = "DESELECT";

    public static final String UNDO_DESELECT = "UNDO_DESELECT";

    /**
     * The last constant and the last row of contents describe the same key. Keeping both lists in
     * the same order makes a missing or extra entry easy to spot.
     */
    public static final String REDO_DESELECT = "REDO_DESELECT";

}
