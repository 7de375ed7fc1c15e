/*
 * Supplies the undo tool's labels for the Spanish locale (language code es).
 * ResourceBundle.getBundle selects this class by its _es suffix, and ListResourceBundle answers
 * getString by scanning the key/value rows that getContents returns. Alongside the table, each
 * row's key is published as a public String constant, so code can write JLEUndoBundle_es.CUT
 * instead of the literal. Adding an action means adding a row and a matching constant. Nothing
 * checks that the two stay in step, so a missing or misspelled row only shows up as a failed
 * lookup.
 */
package oracle.bali.jle.tool.undo.resource;

import java.util.ListResourceBundle;

// ---------------------------------------------------------------------
// ---    F I L E   D E S C R I P T I O N                            ---
// ---------------------------------------------------------------------
// ---  Basic resource strings for the undo tool.
// ---------------------------------------------------------------------
public class JLEUndoBundle_es extends ListResourceBundle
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
        { "CUT", "Cortar" },
        { "UNDO_CUT", "Deshacer Cortar" },
        { "REDO_CUT", "Rehacer Cortar" },
        { "PASTE", "Pegar" },
        { "UNDO_PASTE", "Deshacer Pegar" },
        { "REDO_PASTE", "Rehacer Pegar" },
        { "CREATE", "Crear" },
        { "UNDO_CREATE", "Deshacer Crear" },
        { "REDO_CREATE", "Rehacer Crear" },
        { "DELETE", "Suprimir" },
        { "UNDO_DELETE", "Deshacer Suprimir" },
        { "REDO_DELETE", "Rehacer Suprimir" },
        { "EDIT", "Editar" },
        { "UNDO_EDIT", "Deshacer Editar" },
        { "REDO_EDIT", "Rehacer Editar" },
        { "MOVE", "Mover" },
        { "UNDO_MOVE", "Deshacer Mover" },
        { "REDO_MOVE", "Rehacer Mover" },
        { "RESIZE", "Cambiar Tamaño" },
        { "UNDO_RESIZE", "Deshacer Cambiar Tamaño" },
        { "REDO_RESIZE", "Rehacer Cambiar Tamaño" },
        { "SELECT", "Seleccionar" },
        { "UNDO_SELECT", "Deshacer Seleccionar" },
        { "REDO_SELECT", "Rehacer Seleccionar" },
        { "DESELECT", "Anular Selección" },
        { "UNDO_DESELECT", "Deshacer Anular la Selección" },
        { "REDO_DESELECT", "Rehacer Anular la Selección" }
   };

    /**
     * Each constant's value equals its own name, so CUT resolves to the row whose key is "CUT".
     * Keeping name and value identical lets a search for either form find both the constant and
     * its row.
     */
    public static final String CUT = "CUT";

    public static final String UNDO_CUT = "UNDO_CUT";

    public static final String REDO_CUT = "REDO_CUT";

    public static final String PASTE = "PASTE";

    public static final String UNDO_PASTE = "UNDO_PASTE";

    public static final String REDO_PASTE = "REDO_PASTE";

    /**
     * Callers compile these values inline, as with any static final String initialised by a
     * literal. A changed value reaches them only after they are recompiled.
     */
    public static final String CREATE = "CREATE";

    public static final String UNDO_CREATE = "UNDO_CREATE";

    public static final String REDO_CREATE = "REDO_CREATE";

    public static final String DELETE = "DELETE";

    public static final String UNDO_DELETE = "UNDO_DELETE";

    public static final String REDO_DELETE = "REDO_DELETE";

    /**
     * A row with a null key or null value makes ListResourceBundle fail with NullPointerException
     * when it builds its lookup table from contents.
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

    public static final String SELECT = "SELECT";

    public static final String UNDO_SELECT = "UNDO_SELECT";

    public static final String REDO_SELECT = "REDO_SELECT";

    /**
     * Most UNDO_ and REDO_ values are the action label after a fixed word: UNDO_CUT is "Deshacer "
     * followed by CUT's "Cortar". The DESELECT pair departs from this by inserting "la", which is
     * why every phrase is stored whole rather than joined at run time.
     */
    public static final String DESELECT = "DESELECT";

    public static final String UNDO_DESELECT = "UNDO_DESELECT";

    public static final String REDO_DESELECT = "REDO_DESELECT";
}
