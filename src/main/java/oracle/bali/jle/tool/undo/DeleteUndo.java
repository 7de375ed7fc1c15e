package oracle.bali.jle.tool.undo;

import oracle.bali.jle.LayoutItem;

/**
 * UndoableEdit that represents the deletion of a <code>LayoutItem</code>
 * and a means of undoing the deletion if necessary.
 */
@SuppressWarnings("serial")
public class DeleteUndo extends LocalizedEdit {

  /**
   * Construct a <code>DeleteUndo</code>
   *
   * @param deleted  the <code>LayoutItem</code> that was deleted
   * @param parent   the <code>LayoutItem</code> that 'deleted' belonged to
   * @param index    the index of <code>deleted</code> in the parent item's
   *                 list of children
   */
  public DeleteUndo(LayoutItem deleted, LayoutItem parent,
                    int index) {
    // Only the deleted item is checked; the parent is stored as given.
    if (deleted == null) {
      throw new IllegalArgumentException();
    }

    _deleted = deleted;
    _parent = parent;
    // Position the item held before deletion. Undo reinserts it there so the sibling order is
    // restored.
    _index = index;
  }


  /**
   * Called when this edit must be undone.
   */
  public void undo() {
    super.undo();

    // Restore at the original position in the parent's list of children
    _parent.addItem(_deleted, _index);

    _parent.repaintItem();
  }

  /**
   * Called when an undone action is redone.
   */
  public void redo() {
    super.redo();

    // Removal is by item rather than index, so redo still works if siblings have shifted since.
    _parent.removeItem(_deleted);

    _parent.repaintItem();
  }


  /**
   * Strip this class of any reference to potentially working memory and
   * objects unless those objects <em>must</em> be cached in order for undo to
   * work.  The <code>die()</code> method is typically called by the
   * <code>UndoManager</code> when this edit can no longer be undone or redone
   * and at least one of the two must happen before any other undo request
   * arrives.
   */
  public void die() {
    super.die();

    // After die, getDeletedItem returns null.
    _deleted = null;
    _parent = null;
  }


  /**
   * Return the base resource bundle key.
   *
   * @return  the base resource bundle key
   */
  public String getBaseKey() {
    return "DELETE";
  }


  /**
   * Return the <code>LayoutItem</code> deleted in this edit, whether or not
   * it is currently parented
   *
   * @return  the <code>LayoutItem</code> that was deleted
   */
  public LayoutItem getDeletedItem() {
    return _deleted;
  }


  private LayoutItem _deleted;
  private LayoutItem _parent;
  private int        _index;
}
