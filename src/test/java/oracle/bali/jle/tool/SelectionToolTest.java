/*
 * Tests SelectionTool on two items: `a` at (10, 10) and `b` at (100, 10), each 50 by 40. The
 * Recorder logs every selection event id and, when its flag is set, cancels the events that can be
 * vetoed. Every posted undoable edit is collected. The tests cover clicks, Shift+click toggling,
 * clearing on empty space, rubber-band selection, cancellation, delete permission, double-click
 * activation, Tab, and selection undo.
 */
package oracle.bali.jle.tool;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.undo.UndoManager;
import javax.swing.undo.UndoableEdit;

import oracle.bali.jle.JLECanvas;
import oracle.bali.jle.LayoutItem;
import oracle.bali.jle.SwingRule;
import oracle.bali.jle.event.Cancelable;
import oracle.bali.jle.item.BaseContainer;
import oracle.bali.jle.tool.undo.DeleteUndo;
import oracle.bali.jle.tool.undo.SelectionUndo;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;

public class SelectionToolTest
{
  @Rule
  public SwingRule swing = new SwingRule();

  /** Records selection events and can cancel the selecting ones. */
  static class Recorder implements SelectionListener
  {
    /**
     * With cancel set, both itemSelecting and itemDeleting are cancelled; the other four callbacks
     * only record the id.
     */
    public void itemSelecting(SelectionEvent e) { add(e); if (cancel) ((Cancelable) e).cancel(); }
    public void itemSelected(SelectionEvent e) { add(e); }
    public void itemDeselecting(SelectionEvent e) { add(e); }
    public void itemDeselected(SelectionEvent e) { add(e); }
    public void itemDeleting(SelectionEvent e) { add(e); if (cancel) ((Cancelable) e).cancel(); }
    public void itemDeleted(SelectionEvent e) { add(e); }
    void add(SelectionEvent e) { ids.add(e.getId()); }
    /**
     * Event ids in the order they arrived.
     */
    final List<Integer> ids = new ArrayList<Integer>();
    boolean cancel;
  }

  JLECanvas canvas;
  SelectionTool tool;
  BaseContainer a;
  BaseContainer b;
  Recorder recorder = new Recorder();
  List<UndoableEdit> edits = new ArrayList<UndoableEdit>();

  @Before
  public void setUp()
  {
    canvas = swing.showCanvas(400, 300);
    a = SwingRule.item(canvas.getContentItem(), 10, 10, 50, 40);
    b = SwingRule.item(canvas.getContentItem(), 100, 10, 50, 40);
    canvas.setUndoManager(new UndoManager());
    canvas.addUndoableEditListener(e -> edits.add(e.getEdit()));
    tool = new SelectionTool();
    tool.addSelectionListener(recorder);
    canvas.setTool(tool);
  }

  @Test
  public void clicksShiftClicksAndRubberBandSelect()
  {
    SwingRule.click(canvas, 20, 20, 0);
    assertArrayEquals(new LayoutItem[] { a }, tool.getSelectedItems());
    // The selecting event comes before the selected one.
    assertEquals(SelectionEvent.ITEM_SELECTING, (int) recorder.ids.get(0));
    assertEquals(SelectionEvent.ITEM_SELECTED, (int) recorder.ids.get(1));
    assertTrue(SelectionTool.isSelected(a));

    // Shift+click on `b` adds it beside `a`, and a second Shift+click removes it again.
    SwingRule.click(canvas, 120, 20, InputEvent.SHIFT_DOWN_MASK);
    assertArrayEquals(new LayoutItem[] { a, b }, tool.getSelectedItems());
    SwingRule.click(canvas, 120, 20, InputEvent.SHIFT_DOWN_MASK);
    assertArrayEquals(new LayoutItem[] { a }, tool.getSelectedItems());

    // A click on empty space at (300, 200) clears the whole selection.
    SwingRule.click(canvas, 300, 200, 0);
    assertEquals(0, tool.getSelectedItemCount());
    assertFalse(SelectionTool.isSelected(a));

    // The band from (0, 0) to (200, 100) encloses both `a` (x 10 to 60) and `b` (x 100 to 150).
    SwingRule.drag(canvas, 0, 0, 200, 100);
    assertEquals(2, tool.getSelectedItemCount());
  }

  @Test
  public void aCancelledSelectingEventKeepsTheItemUnselected()
  {
    recorder.cancel = true;
    SwingRule.click(canvas, 20, 20, 0);
    // Shift+click is blocked by the cancel just as a plain click is.
    SwingRule.click(canvas, 20, 20, InputEvent.SHIFT_DOWN_MASK);
    assertEquals(0, tool.getSelectedItemCount());
    assertFalse(SelectionTool.isSelected(a));
    // A cancelled selection posts no SelectionUndo.
    for (UndoableEdit edit : edits)
      assertFalse(edit instanceof SelectionUndo);
  }

  @Test
  public void deleteRemovesTheSelectionOnlyWhenAllowed()
  {
    SwingRule.click(canvas, 20, 20, 0);
    tool.setDeleteAllowed(false);
    // With deletion disallowed, the Delete key leaves `a` in place.
    SwingRule.key(canvas, KeyEvent.VK_DELETE, 0);
    assertSame(canvas.getContentItem(), a.getItemParent());

    // a cancelled deleting event posts no delete
    tool.setDeleteAllowed(true);
    recorder.cancel = true;
    SwingRule.key(canvas, KeyEvent.VK_DELETE, 0);
    assertSame(canvas.getContentItem(), a.getItemParent());
    assertFalse(edits.get(edits.size() - 1) instanceof DeleteUndo);

    recorder.cancel = false;
    SwingRule.key(canvas, KeyEvent.VK_DELETE, 0);
    // A completed delete detaches `a`, clears the selection and reports ITEM_DELETED.
    assertNull(a.getItemParent());
    assertEquals(0, tool.getSelectedItemCount());
    assertTrue(recorder.ids.contains(SelectionEvent.ITEM_DELETED));
  }

  @Test
  public void doubleClickActivatesAndTabWalksTheSelection()
  {
    final int[] activations = new int[1];
    tool.addActivationListener(new ActivationListener()
    {
      public void selectionActivated(ActivationEvent e) { activations[0]++; }
      public void secondaryMouseClicked(ActivationEvent e) { }
    });
    SwingRule.click(canvas, 20, 20, 0);
    // A click event with a count of 2 activates the selection once.
    SwingRule.mouse(canvas, MouseEvent.MOUSE_CLICKED, 20, 20, 0, 2);
    assertEquals(1, activations[0]);

    // Tab moves the selection from `a` to the next item, `b`.
    SwingRule.key(canvas, KeyEvent.VK_TAB, 0);
    assertArrayEquals(new LayoutItem[] { b }, tool.getSelectedItems());
  }

  @Test
  public void aSelectionPostsAnUndoThatRestoresTheSelectionBefore()
  {
    SwingRule.click(canvas, 20, 20, 0);
    // The click's last posted edit is a SelectionUndo for `a`. Its undo restores the empty
    // selection from before the click, and redo reselects `a`.
    SelectionUndo undo = (SelectionUndo) edits.get(edits.size() - 1);
    assertSame(a, undo.getSelectedItem());
    undo.undo();
    assertEquals(0, tool.getSelectedItemCount());
    undo.redo();
    assertArrayEquals(new LayoutItem[] { a }, tool.getSelectedItems());
  }
}
