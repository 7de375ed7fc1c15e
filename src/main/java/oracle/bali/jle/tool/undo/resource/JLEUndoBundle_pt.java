/*
 * Holds Portuguese texts for the same 27 undo-related keys as its sibling bundles: an action name
 * plus undo and redo labels for each of nine operations. ResourceBundle loads the pairs through
 * getContents and resolves getString against them. For a Brazilian locale JLEUndoBundle_pt_BR is
 * searched first and this class becomes its parent, so texts here would appear there only for keys
 * the child lacks; the child defines all 27, so none are reached that way.
 */
package oracle.bali.jle.tool.undo.resource;

import java.util.ListResourceBundle;

public class JLEUndoBundle_pt extends ListResourceBundle
{
	/**
	 * Returns the shared static array; ListResourceBundle reads it once and caches the resulting
	 * map.
	 */
	public Object[][] getContents()
	{
		return contents;
	}

	/**
	 * Row order carries no meaning, since the rows are loaded into a map; a repeated key would
	 * keep only its later text.
	 */
	static final Object[][] contents = {
		{"CUT", "Cortar"},
		{"UNDO_CUT", "Desfazer Cortar"},
		{"REDO_CUT", "Refazer Cortar"},
		{"PASTE", "Colar"},
		{"UNDO_PASTE", "Desfazer Colar"},
		{"REDO_PASTE", "Refazer Colar"},
		{"CREATE", "Criar"},
		{"UNDO_CREATE", "Desfazer Criar"},
		{"REDO_CREATE", "Refazer Criar"},
		{"DELETE", "Apagar"},
		{"UNDO_DELETE", "Desfazer Apagar"},
		{"REDO_DELETE", "Refazer Apagar"},
		{"EDIT", "Editar"},
		{"UNDO_EDIT", "Desfazer Editar"},
		{"REDO_EDIT", "Refazer Editar"},
		{"MOVE", "Deslocar"},
		{"UNDO_MOVE", "Desfazer Deslocar"},
		{"REDO_MOVE", "Refazer Deslocar"},
		{"RESIZE", "Redimensionar"},
		{"UNDO_RESIZE", "Desfazer Redimensionar"},
		{"REDO_RESIZE", "Refazer Redimensionar"},
		{"SELECT", "Selecionar"},
		{"UNDO_SELECT", "Desfazer Selecionar"},
		{"REDO_SELECT", "Refazer Selecionar"},
		{"DESELECT", "Anular Seleção"},
		{"UNDO_DESELECT", "Desfazer Anular Seleção"},
		{"REDO_DESELECT", "Refazer Anular Seleção"}
	};

	/**
	 * Compile-time constants: callers inline these literals, so renaming a key needs callers
	 * recompiled as well as the matching row in contents changed.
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
