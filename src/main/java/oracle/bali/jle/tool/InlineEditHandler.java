package oracle.bali.jle.tool;

import oracle.bali.jle.LayoutItem;
import oracle.bali.jle.PropertyManager;
import oracle.bali.share.collection.StringKey;

/**
 * Handles inline editing for InlineEditTool.
 */
public class InlineEditHandler {
  /**
   * Stores edit data for inline editing; any item which stores edit data
   * must be able to return its proper value back using this key.
   */
  public static final Object EDIT_DATA_KEY = new StringKey("EDIT_DATA_KEY");

  /**
   * Invoked by the InlineEditTool to begin editing of the given item on the
   * given tool.  The handler <B>must</B> set some piece of edit data
   * on the item to reference back to its start-value and return this value
   * from this method.  The start value is used to create an undoable-edit
   * object in the case that a tool is capable of sending undoable edit
   * events.
   * <p/>
   * This default implementation does nothing and returns null; the default
   * use of the inline edit handler assumes that the item itself does
   * something when the edit starts and can call the tool methods to end the
   * editing.  If this is not the case, this editing method must be
   * overridden.
   * @see #EDIT_DATA_KEY
   */
  public Object startEdit(InlineEditTool tool,
                          LayoutItem item) {
    // The value returned here becomes the old value of the undo record and is passed to the start
    // event.
    return null;
  }

  /**
   * Invoked by the tool when a commit event as received.  The value returned
   * by this call is assumed to be the value that the caller should use as
   * the "new" value of the item.  The handler is responsible for storing
   * this value directly and is expected to "clean up" the item by removing
   * its editing data value.
   * <p/>
   * This default implementation does nothing and returns null; the default
   * use of the inline edit handler assumes that the item itself does
   * something when the edit starts and can call the tool methods to end the
   * editing.  If this is not the case, this editing method must be
   * overridden.
   * @see #EDIT_DATA_KEY
   */
  public Object commitEdit(InlineEditTool tool,
                           LayoutItem item) {
    // The value returned here becomes the new value of the undo record and is passed to the commit
    // event.
    return null;
  }

  /**
   * Invoked by the tool when a cancel event as received.  This method
   * should directly cancel whatever the editing started process was
   * and return the item to its initial state.  The handler is responsible
   * for storing this value directly and is expected to "clean up" the item
   * by removing its editing data value.  The tool ignores the return value
   * of this method as the assumption is that the cancellation <I>must</I>
   * succeed.
   * <p/>
   * This default implementation does nothing and returns null; the default
   * use of the inline edit handler assumes that the item itself does
   * something when the edit starts and can call the tool methods to end the
   * editing.  If this is not the case, this editing method must be
   * overridden.
   * @see #EDIT_DATA_KEY
   */
  public Object cancelEdit(InlineEditTool tool,
                           LayoutItem item) {
    // The tool ignores this return value.
    return null;
  }

  /**
   * Returns the item which replaces the edited item while editing occurs.
   * This default implementation returns null; subclasses provide the edit
   * component by overriding this method.
   */
  public LayoutItem getEditControlItem() {
    // processInlineEditStart uses this result without checking it, so any handler that gets
    // started must return an item.
    return null;
  }

  /**
   * Returns the edit data stored with the given item.
   * @see #EDIT_DATA_KEY
   * @see #setEditData
   */
  public static Object getEditData(LayoutItem item) {
    if (item == null) {
      return null;
    }
    Object found = item.getProperty(EDIT_DATA_KEY);
    // NOT_FOUND_OBJECT is turned into null, so callers cannot tell a missing entry from one stored
    // as null.
    return found == PropertyManager.NOT_FOUND_OBJECT ? null : found;
  }

  /**
   * Stores the edit data with the given item.
   * @see #EDIT_DATA_KEY
   * @see #getEditData
   */
  public static Object setEditData(LayoutItem item,
                                   Object data) {
    if (item == null) {
      return null;
    }
    Object old = item.putProperty(EDIT_DATA_KEY, data);
    // Returns the earlier value, or null if there was none.
    return old == PropertyManager.NOT_FOUND_OBJECT ? null : old;
  }

}
