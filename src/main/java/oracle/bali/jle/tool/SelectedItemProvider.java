/*
 * The selection operations a tool offers to other code: counting and listing the selected items,
 * selecting, deselecting or deleting one item, clearing the selection, and registering
 * SelectionListeners.
 */
package oracle.bali.jle.tool;

import oracle.bali.jle.LayoutItem;

/**
 * Represents an interface for SelectionTools.
 */

public interface SelectedItemProvider {
  public int getSelectedItemCount();
  public LayoutItem[] getSelectedItems();
  /**
   * In SelectionTool these booleans are false when a listener vetoes the change.
   */
  public boolean processSelect(LayoutItem item);
  public boolean processDeselect(LayoutItem item);
  public boolean processDelete(LayoutItem item);
  public void processDeselectAll();
  public void addSelectionListener(SelectionListener listener);
  public void removeSelectionListener(SelectionListener listener);
}
