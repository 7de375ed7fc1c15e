/*
 * Supplies Romanian texts for the 27 undo-related keys shared by the sibling bundles: name, undo
 * label and redo label for cut, paste, create, delete, edit, move, resize, select and deselect.
 * getBundle chooses it for the ro language, reads the array from getContents and serves getString
 * from the resulting table. The constants let callers name each key without repeating its literal.
 */
package oracle.bali.jle.tool.undo.resource;

import java.util.ListResourceBundle;

/**
 * Stateless apart from the lookup cache that ListResourceBundle builds on first use.
 */
public class JLEUndoBundle_ro extends ListResourceBundle
{
	/**
	 * Returns the same static array on every call.
	 */
	public Object[][] getContents()
	{
		return contents;
	}

	/**
	 * Several texts contain non-ASCII letters, so the source must be compiled with the encoding it
	 * was saved in, or these strings arrive garbled.
	 */
	static final Object[][] contents = {
		{"CUT", "Decupare"},
		{"UNDO_CUT", "Anulare decupare"},
		{"REDO_CUT", "Reefectuare decupare"},
		{"PASTE", "Lipire"},
		{"UNDO_PASTE", "Anulare lipire"},
		{"REDO_PASTE", "Reefectuare lipire"},
		{"CREATE", "Creare"},
		{"UNDO_CREATE", "Anulare creare"},
		{"REDO_CREATE", "Reefectuare creare"},
		{"DELETE", "Ştergere"},
		{"UNDO_DELETE", "Anulare ştergere"},
		{"REDO_DELETE", "Reefectuare ştergere"},
		{"EDIT", "Editare"},
		{"UNDO_EDIT", "Anulare editare"},
		{"REDO_EDIT", "Reefectuare editare"},
		{"MOVE", "Mutare"},
		{"UNDO_MOVE", "Anulare mutare"},
		{"REDO_MOVE", "Reefectuare mutare"},
		{"RESIZE", "Redimensionare"},
		{"UNDO_RESIZE", "Anulare redimensionare"},
		{"REDO_RESIZE", "Reefectuare redimensionare"},
		{"SELECT", "Selectare"},
		{"UNDO_SELECT", "Anulare selectare"},
		{"REDO_SELECT", "Reefectuare selectare"},
		{"DESELECT", "Deselectare"},
		{"UNDO_DESELECT", "Anulare deselectare"},
		{"REDO_DESELECT", "Reefectuare deselectare"}
	};

	/**
	 * Each group of three constants mirrors one operation's rows in contents; a new operation
	 * needs both a row triple and a constant triple, here and in the sibling bundles, else those
	 * locales fall back to a parent for the new keys.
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
