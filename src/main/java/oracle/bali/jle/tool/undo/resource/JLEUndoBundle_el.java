/*
 * Supplies the undo tool's labels for the Greek locale (language code el) through the standard
 * ResourceBundle mechanism. ResourceBundle.getBundle picks this class by its _el suffix, and the
 * inherited ListResourceBundle lookup reads the contents table to answer getString by key. The
 * public String constants repeat every key so callers can name an entry without a string literal.
 * The key column of contents and these constants must stay spelled identically: lookup is plain
 * string equality, and the compiler does not tie the two lists together.
 */
package oracle.bali.jle.tool.undo.resource;

import java.util.ListResourceBundle;

// ---------------------------------------------------------------------
// ---    F I L E   D E S C R I P T I O N                            ---
// ---------------------------------------------------------------------
// ---  Basic resource strings for the undo tool.
// ---------------------------------------------------------------------
public class JLEUndoBundle_el extends ListResourceBundle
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
        { "CUT", "Αποκοπή" },
        { "UNDO_CUT", "Αναίρεση αποκοπής" },
        { "REDO_CUT", "Επανάληψη αποκοπής" },
        { "PASTE", "Επικόλληση" },
        { "UNDO_PASTE", "Αναίρεση επικόλλησης" },
        { "REDO_PASTE", "Επανάληψη επικόλλησης" },
        { "CREATE", "Δημιουργία" },
        { "UNDO_CREATE", "Αναίρεση δημιουργίας" },
        { "REDO_CREATE", "Επανάληψη δημιουργίας" },
        { "DELETE", "Διαγραφή" },
        { "UNDO_DELETE", "Αναίρεση διαγραφής" },
        { "REDO_DELETE", "Επανάληψη διαγραφής" },
        { "EDIT", "Επεξεργασία" },
        { "UNDO_EDIT", "Αναίρεση επεξεργασίας" },
        { "REDO_EDIT", "Επανάληψη επεξεργασίας" },
        { "MOVE", "Μετακίνηση" },
        { "UNDO_MOVE", "Αναίρεση μετακίνησης" },
        { "REDO_MOVE", "Επανάληψη μετακίνησης" },
        { "RESIZE", "Αλλαγή μεγέθους" },
        { "UNDO_RESIZE", "Αναίρεση αλλαγής μεγέθους" },
        { "REDO_RESIZE", "Επανάληψη αλλαγής μεγέθους" },
        { "SELECT", "Επιλογή" },
        { "UNDO_SELECT", "Αναίρεση επιλογής" },
        { "REDO_SELECT", "Επανάληψη επιλογής" },
        { "DESELECT", "Ακύρωση επιλογής" },
        { "UNDO_DESELECT", "Αναίρεση αποεπιλογής" },
        { "REDO_DESELECT", "Επανάληψη αποεπιλογής" }
   };

    /**
     * Keys come in triples, one per action. The bare key labels the action, and the UNDO_ and
     * REDO_ forms label reversing and repeating it. Nine actions times three gives 27 constants,
     * matching the 27 rows of contents.
     */
    public static final String CUT = "CUT";

    public static final String UNDO_CUT = "UNDO_CUT";

    public static final String REDO_CUT = "REDO_CUT";

    public static final String PASTE = "PASTE";

    public static final String UNDO_PASTE = "UNDO_PASTE";

    public static final String REDO_PASTE = "REDO_PASTE";

    /**
     * These are compile-time constants, so their values are copied into calling classes when those
     * classes compile. Changing a value here without recompiling the callers leaves them asking
     * for the old key.
     */
    public static final String CREATE = "CREATE";

    public static final String UNDO_CREATE = "UNDO_CREATE";

    public static final String REDO_CREATE = "REDO_CREATE";

    public static final String DELETE = "DELETE";

    public static final String UNDO_DELETE = "UNDO_DELETE";

    public static final String REDO_DELETE = "REDO_DELETE";

    /**
     * If a key is absent from contents and from any parent bundle, getString throws
     * MissingResourceException. Removing a row while keeping its constant therefore breaks callers
     * only at run time, not at compile time.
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
     * Each UNDO_ and REDO_ value is stored as a whole phrase, not built from the base label. Here
     * UNDO_CUT's value does not repeat CUT's value letter for letter, so the phrases cannot be
     * derived by concatenation.
     */
    public static final String SELECT = "SELECT";

    public static final String UNDO_SELECT = "UNDO_SELECT";

    public static final String REDO_SELECT = "REDO_SELECT";

    public static final String DESELECT = "DESELECT";

    public static final String UNDO_DESELECT = "UNDO_DESELECT";

    public static final String REDO_DESELECT = "REDO_DESELECT";

}
