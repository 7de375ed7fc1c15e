/*
 * Provides Russian texts for the 27 keys used by the undo bundles, three per editing operation:
 * the action name and its undo and redo labels. ResourceBundle calls getContents to build its
 * lookup table and afterwards answers getString from it; keys absent here are looked up in parent
 * bundles. Constants below spell out every key.
 */
package oracle.bali.jle.tool.undo.resource;

import java.util.ListResourceBundle;

public class JLEUndoBundle_ru extends ListResourceBundle
{
	/**
	 * Returns the static array directly; it is read when the bundle first needs its table.
	 */
	public Object[][] getContents()
	{
		return contents;
	}

	/**
	 * Cyrillic strings are ordinary Java literals, so they depend on the compiler reading the
	 * source in its saved encoding.
	 */
	static final Object[][] contents = {
		{"CUT", "Вырез."},
		{"UNDO_CUT", "Отменить вырезание"},
		{"REDO_CUT", "Повторить вырезание"},
		{"PASTE", "Встав."},
		{"UNDO_PASTE", "Отменить вставку"},
		{"REDO_PASTE", "Повторить вставку"},
		{"CREATE", "Создать"},
		{"UNDO_CREATE", "Отменить создание"},
		{"REDO_CREATE", "Повторить создание"},
		{"DELETE", "Удал."},
		{"UNDO_DELETE", "Отменить удаление"},
		{"REDO_DELETE", "Повторить удаление"},
		{"EDIT", "Правка"},
		{"UNDO_EDIT", "Отменить правку"},
		{"REDO_EDIT", "Повторить правку"},
		{"MOVE", "Перемест."},
		{"UNDO_MOVE", "Отменить перемещение"},
		{"REDO_MOVE", "Повторить перемещение"},
		{"RESIZE", "Изменить размер"},
		{"UNDO_RESIZE", "Отменить изменение размера"},
		{"REDO_RESIZE", "Повторить изменение размера"},
		{"SELECT", "Выбр."},
		{"UNDO_SELECT", "Отменить операцию выбора"},
		{"REDO_SELECT", "Повторить операцию выбора"},
		{"DESELECT", "Отм. выбор"},
		{"UNDO_DESELECT", "Отменить отмену выбора"},
		{"REDO_DESELECT", "Повторить отмену выбора"}
	};

	/**
	 * Values of these constants must stay exactly equal to the keys in contents, since lookup
	 * matches keys by string equality and is case-sensitive.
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
