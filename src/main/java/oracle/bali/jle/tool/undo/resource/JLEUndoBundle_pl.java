/*
 * Supplies Polish texts for nine editing operations, each under three keys: the bare action name,
 * its undo label and its redo label, 27 pairs in all. ResourceBundle.getBundle picks this class by
 * its locale suffix, calls getContents once to fill its lookup table, and then answers getString
 * from that table, passing unknown keys on to parent bundles. The public String constants repeat
 * the keys so callers can refer to them by name.
 */
package oracle.bali.jle.tool.undo.resource;

import java.util.ListResourceBundle;

public class JLEUndoBundle_pl extends ListResourceBundle
{
	/**
	 * Hands back the static array itself, not a copy, so every instance shares the same rows.
	 */
	public Object[][] getContents()
	{
		return contents;
	}

	/**
	 * Rows are {key, text}; a null in either slot makes ListResourceBundle throw
	 * NullPointerException while it loads them.
	 */
	static final Object[][] contents = {
		{"CUT", "Wytnij"},
		{"UNDO_CUT", "Cofnij wycięcie"},
		{"REDO_CUT", "Ponów wycięcie"},
		{"PASTE", "Wklej"},
		{"UNDO_PASTE", "Cofnij wklejenie"},
		{"REDO_PASTE", "Ponów wklejenie"},
		{"CREATE", "Utwórz"},
		{"UNDO_CREATE", "Cofnij tworzenie"},
		{"REDO_CREATE", "Ponów tworzenie"},
		{"DELETE", "Usuń"},
		{"UNDO_DELETE", "Cofnij usunięcie"},
		{"REDO_DELETE", "Ponów usunięcie"},
		{"EDIT", "Edytuj"},
		{"UNDO_EDIT", "Cofnij edycję"},
		{"REDO_EDIT", "Ponów edycję"},
		{"MOVE", "Przenieś"},
		{"UNDO_MOVE", "Cofnij przeniesienie"},
		{"REDO_MOVE", "Ponów przeniesienie"},
		{"RESIZE", "Zmień rozmiar"},
		{"UNDO_RESIZE", "Cofnij zmianę rozmiaru"},
		{"REDO_RESIZE", "Ponów zmianę rozmiaru"},
		{"SELECT", "Wybierz"},
		{"UNDO_SELECT", "Cofnij wybór"},
		{"REDO_SELECT", "Ponów wybór"},
		{"DESELECT", "Cofnij wybór"},
		{"UNDO_DESELECT", "Cofnij cofnięcie wyboru"},
		{"REDO_DESELECT", "Ponów cofnięcie wyboru"}
	};

	/**
	 * Each constant must equal a key in contents; otherwise getString with it throws
	 * MissingResourceException unless a parent bundle has that key.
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
