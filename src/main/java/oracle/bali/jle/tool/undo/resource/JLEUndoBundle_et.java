/*
 * Supplies the undo tool's labels for the Estonian locale (language code et), keyed by the same 27
 * strings the other locale bundles use. ResourceBundle.getBundle loads this class for that locale,
 * and ListResourceBundle serves getString from the contents table. Public constants mirror each
 * key so callers refer to entries by field. Lookups are exact string matches, so a key here must
 * match the caller's spelling, including case, character for character.
 */
package oracle.bali.jle.tool.undo.resource;

import java.util.ListResourceBundle;

/**
 * getBundle instantiates this class reflectively by name. It must therefore stay public, keep this
 * package and its _et suffix, and keep an accessible no-argument constructor, here the implicit
 * one.
 */
public class JLEUndoBundle_et extends ListResourceBundle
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
        { "CUT", "Lõika" },
        { "UNDO_CUT", "Võta lõikamine tagasi" },
        { "REDO_CUT", "Lõika uuesti" },
        { "PASTE", "Kleebi" },
        { "UNDO_PASTE", "Võta kleepimine tagasi" },
        { "REDO_PASTE", "Kleebi uuesti" },
        { "CREATE", "Loo" },
        { "UNDO_CREATE", "Võta loomine tagasi" },
        { "REDO_CREATE", "Loo uuesti" },
        { "DELETE", "Kustuta" },
        { "UNDO_DELETE", "Võta kustutamine tagasi" },
        { "REDO_DELETE", "Kustuta uuesti" },
        { "EDIT", "Redigeeri" },
        { "UNDO_EDIT", "Võta redigeerimine tagasi" },
        { "REDO_EDIT", "Redigeeri uuesti" },
        { "MOVE", "Teisalda" },
        { "UNDO_MOVE", "Võta teisaldamine tagasi" },
        { "REDO_MOVE", "Teisalda uuesti" },
        { "RESIZE", "Muuda suurust" },
        { "UNDO_RESIZE", "Võta suuruse muutmine tagasi" },
        { "REDO_RESIZE", "Muuda uuesti suurust" },
        { "SELECT", "Vali" },
        { "UNDO_SELECT", "Võta valimine tagasi" },
        { "REDO_SELECT", "Vali uuesti" },
        { "DESELECT", "Tühista valik" },
        { "UNDO_DESELECT", "Võta valiku tühistamine tagasi" },
        { "REDO_DESELECT", "Tühista uuesti valik" }
   };

    /**
     * There are three constants per action (bare, UNDO_ and REDO_), nine actions in all. Each
     * constant must have a row in contents with the identical key, or getString throws
     * MissingResourceException unless a parent bundle has the key.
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
     * These values are compile-time constants and are inlined into callers. Renaming a key means
     * changing both the constant and its row, then recompiling the users of the constant.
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
     * The REDO_ phrases do not all share one word order: REDO_SELECT puts the repeat word after
     * the verb, while REDO_DESELECT puts it between the verb and its object. Each value is
     * therefore kept as a complete phrase.
     */
    public static final String SELECT = "SELECT";

    public static final String UNDO_SELECT = "UNDO_SELECT";

    public static final String REDO_SELECT = "REDO_SELECT";

    public static final String DESELECT = "DESELECT";

    public static final String UNDO_DESELECT = "UNDO_DESELECT";

    public static final String REDO_DESELECT = "REDO_DESELECT";

}
