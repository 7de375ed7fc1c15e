/*
 * Gives Brazilian Portuguese texts for 27 keys, an action name with undo and redo labels for each
 * of nine editing operations. Being the more specific locale, it is consulted before
 * JLEUndoBundle_pt in a getBundle parent chain; because every key in the parent also exists here,
 * each lookup is answered by this class and the parent would answer only keys missing here.
 * Constants below mirror the keys for use by callers.
 */
package oracle.bali.jle.tool.undo.resource;

import java.util.ListResourceBundle;

public class JLEUndoBundle_pt_BR extends ListResourceBundle
{
	/**
	 * No copy is made: the static array is returned directly, so all instances see identical rows.
	 */
	public Object[][] getContents()
	{
		return contents;
	}

	/**
	 * Texts for the CUT, DELETE, MOVE and DESELECT groups differ from the pt bundle; the other
	 * five groups match it.
	 */
	static final Object[][] contents = {
		{"CUT", "Recortar"},
		{"UNDO_CUT", "Desfazer Recortar"},
		{"REDO_CUT", "Refazer Recortar"},
		{"PASTE", "Colar"},
		{"UNDO_PASTE", "Desfazer Colar"},
		{"REDO_PASTE", "Refazer Colar"},
		{"CREATE", "Criar"},
		{"UNDO_CREATE", "Desfazer Criar"},
		{"REDO_CREATE", "Refazer Criar"},
		{"DELETE", "Excluir"},
		{"UNDO_DELETE", "Desfazer Excluir"},
		{"REDO_DELETE", "Refazer Excluir"},
		{"EDIT", "Editar"},
		{"UNDO_EDIT", "Desfazer Editar"},
		{"REDO_EDIT", "Refazer Editar"},
		{"MOVE", "Mover"},
		{"UNDO_MOVE", "Desfazer Mover"},
		{"REDO_MOVE", "Refazer Mover"},
		{"RESIZE", "Redimensionar"},
		{"UNDO_RESIZE", "Desfazer Redimensionar"},
		{"REDO_RESIZE", "Refazer Redimensionar"},
		{"SELECT", "Selecionar"},
		{"UNDO_SELECT", "Desfazer Selecionar"},
		{"REDO_SELECT", "Refazer Selecionar"},
		{"DESELECT", "Desmarcar"},
		{"UNDO_DESELECT", "Desfazer Desmarcar"},
		{"REDO_DESELECT", "Refazer Desmarcar"}
	};

	/**
	 * Keys are plain identifiers identical to the constant names; getString with any of them needs
	 * a matching row here or in a parent bundle.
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
