package oracle.bali.jle.tool.undo;

import oracle.bali.jle.LayoutItem;
import oracle.bali.jle.geom.Rectangle2D;
import oracle.bali.jle.util.ItemUtils;
import oracle.bali.share.Assert;

/**
 * UndoableEdit that represents the creation of a <code>LayoutItem</code>
 * and the way to revert and and recreate it.
 */
@SuppressWarnings("serial")
public class CreateUndo extends LocalizedEdit {

  /**
   * Construct a <code>CreateUndo</code>
   *
   * @param created  the <code>LayoutItem</code> that was created
   * @param parent   the <code>LayoutItem</code> that 'created' belongs to
   */
  public CreateUndo(LayoutItem created, LayoutItem parent) {
    // Both are required because undo and redo both act through the parent.
    if (created == null || parent == null) {
      throw new IllegalArgumentException();
    }
    
    _created = created;
    _parent = parent;
  }
  
  
  /**
   * Called when this edit must be undone.
   */
  public void undo() {
    super.undo();
    
    // Undo assumes the item still sits under the parent recorded at creation.
    Assert.assertion(_created.getItemParent() == _parent,
             "CreateUndo: item is not parented to expected parent");
    
    // Preserve position in parent's list of children
    _createdIndex = ItemUtils.getItemIndex(_created, _parent);
    
    // The index has to be read before removal; once removed, the item has no position in the
    // parent.
    _parent.removeItem(_created);
    
    _parent.repaintItem();
  }
  
  /**
   * Called when an undone action is redone.
   */
  public void redo() {
    super.redo();
    
    // Redo expects the item to be unparented, as the matching undo left it.
    Assert.assertion(_created.getItemParent() == null,
             "CreateUndo: item should not be parented for redo");
    
    // Reparent to the same index in the list of children
    _parent.addItem(_created, _createdIndex);
    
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
    
    // After die both accessors return null.
    _created = null;
    _parent = null;
  }
  

  /**
   * Return the base resource bundle key.
   * 
   * @return  the base resource bundle key
   */
  public String getBaseKey() {
    return "CREATE";
  }
  
  
  /**
   * Return the <code>LayoutItem</code> created in this undoable edit,
   * whether or not it is currently parented.
   * 
   * @return  the <code>LayoutItem</code> that was created
   */
  public LayoutItem getCreatedItem() {
    return _created;
  }
  
  
  /**
   * Return the <code>LayoutItem</code> that got the created item.
   * 
   * @return  the parent <code>LayoutItem</code>
   */
  public LayoutItem getParentItem() {
    return _parent;
  }
  
  
  /**
   * Return the bounds of the <code>LayoutItem</code> that was created.
   * 
   * @return  the bounds of the created item
   */
  public Rectangle2D getCreatedBounds() {
    // Bounds are read live, so they reflect the item's current state rather than its bounds at
    // creation.
    return _created.getItemBounds();
  } 


  private LayoutItem _created;
  private LayoutItem _parent;
  /**
   * Set only by undo. super.redo() refuses to run unless an undo came first, so redo always sees a
   * recorded index.
   */
  private int        _createdIndex;
}
