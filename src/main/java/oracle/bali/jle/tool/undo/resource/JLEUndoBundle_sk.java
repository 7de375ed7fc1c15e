/*
 * Holds Slovak texts for nine editing operations, each with a plain name, an undo label and a redo
 * label under matching keys. When getBundle resolves a Slovak locale it instantiates this class,
 * pulls the 27 pairs through getContents and serves getString from them. The public constants give
 * the same key strings names that callers can use.
 */
package oracle.bali.jle.tool.undo.resource;

import java.util.ListResourceBundle;

public class JLEUndoBundle_sk extends ListResourceBundle
{
	/**
	 * The static array is returned as-is and shared by every instance; ListResourceBundle copies
	 * its rows into its own map on first lookup.
	 */
	public Object[][] getContents()
	{
		return contents;
	}

	/**
	 * Row order does not affect lookup; each row must hold exactly a String key at index 0 and its
	 * text at index 1.
	 */
	static final Object[][] contents = {
		{"CUT", "Vystrihnúť"},
		{"UNDO_CUT", "Odvolať vystrihnutie"},
		{"REDO_CUT", "Znova vystrihnúť"},
		{"PASTE", "Prilepiť"},
		{"UNDO_PASTE", "Odvolať prilepenie"},
		{"REDO_PASTE", "Znova prilepiť"},
		{"CREATE", "Vytvoriť"},
		{"UNDO_CREATE", "Odvolať vytvorenie"},
		{"REDO_CREATE", "Znova vytvoriť"},
		{"DELETE", "Odstrániť"},
		{"UNDO_DELETE", "Odvolať odstránenie"},
		{"REDO_DELETE", "Znova odstrániť"},
		{"EDIT", "Upraviť"},
		{"UNDO_EDIT", "Odvolať úpravy"},
		{"REDO_EDIT", "Znova upraviť"},
		{"MOVE", "Premiestniť"},
		{"UNDO_MOVE", "Odvolať premiestnenie"},
		{"REDO_MOVE", "Znova premiestniť"},
		{"RESIZE", "Zmeniť veľkosť"},
		{"UNDO_RESIZE", "Odvolať zmenu veľkosti"},
		{"REDO_RESIZE", "Znova zmeniť veľkosť"},
		{"SELECT", "Vybrať"},
		{"UNDO_SELECT", "Odvolať výber"},
		{"REDO_SELECT", "Znova vybrať"},
		{"DESELECT", "Zrušiť výber"},
		{"UNDO_DESELECT", "Odvolať zrušenie výberu"},
		{"REDO_DESELECT", "Znova zrušiť výber"}
	};

	/**
	 * Being static final String literals, these are inlined into callers at compile time; a caller
	 * compiled against an older value keeps using it.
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
