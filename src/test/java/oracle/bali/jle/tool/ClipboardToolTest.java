/*
 * Exercises ClipboardTool through real menu-shortcut key events on a shown canvas. setUp places
 * one item `a`, installs a CompoundTool that pairs a SelectionTool with a ClipboardTool built on
 * it, and clicks `a` so the clipboard acts on that selection. The tests cover copy then paste with
 * an offset, cut then paste or undo, and a paste cancelled by a listener. The tool's clipboard is
 * shared between tests, so setUp resets it before each one.
 */
package oracle.bali.jle.tool;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.event.KeyEvent;

import javax.swing.undo.UndoManager;

import oracle.bali.jle.JLECanvas;
import oracle.bali.jle.LayoutItem;
import oracle.bali.jle.LayoutItemTransfer;
import oracle.bali.jle.SwingRule;
import oracle.bali.jle.event.Cancelable;
import oracle.bali.jle.geom.Rectangle2D;
import oracle.bali.jle.item.BaseContainer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;

public class ClipboardToolTest
{
  @Rule
  public SwingRule swing = new SwingRule();

  /**
   * The extended modifier mask for menu shortcuts on the running platform, so the key tests press
   * whichever modifier the platform uses for copy, cut and paste.
   */
  static final int MENU = Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx();

  JLECanvas canvas;
  BaseContainer content;
  BaseContainer a;
  SelectionTool selection;
  ClipboardTool clipboard;
  UndoManager undo = new UndoManager();

  @Before
  public void setUp()
  {
    canvas = swing.showCanvas(400, 300);
    content = canvas.getContentItem();
    a = SwingRule.item(canvas.getContentItem(), 10, 10, 50, 40);
    canvas.setUndoManager(undo);
    // A string selection carries no layout-item flavor, which is why the copy test can expect
    // isOKToPaste to be false before anything is copied.
    ClipboardTool.getClipboard().setContents(new StringSelection("nothing"), null);
    selection = new SelectionTool();
    clipboard = new ClipboardTool(selection);
    // With an offset of 10, a copy of `a` at (10, 10) is pasted at (20, 20), as the copy test
    // asserts.
    clipboard.setPasteOffset(10);
    canvas.setTool(new CompoundTool(selection, clipboard));
    // The point (20, 20) lies inside `a`, whose bounds span x 10 to 60 and y 10 to 50, so every
    // test starts with `a` selected.
    SwingRule.click(canvas, 20, 20, 0);
  }

  @Test
  public void copyAndPasteKeysAddASelectedCopyAtTheOffset() throws Exception
  {
    assertFalse(clipboard.isOKToPaste());
    SwingRule.key(canvas, KeyEvent.VK_C, MENU);
    assertTrue(clipboard.isOKToPaste());
    // The held transferable must offer the multi-item flavor, with an array holding exactly the
    // copied item.
    Transferable held = ClipboardTool.getClipboard().getContents(null);
    assertArrayEquals(new LayoutItem[] { a },
                      (LayoutItem[]) held.getTransferData(LayoutItemTransfer.MULTI_LAYOUT_ITEM_FLAVOR));

    SwingRule.key(canvas, KeyEvent.VK_V, MENU);
    assertEquals(2, content.getItemCount());
    // After the paste the new item is the selection, so the first selected item is the copy and
    // not `a`.
    LayoutItem copy = selection.getSelectedItems()[0];
    assertNotSame(a, copy);
    assertEquals(new Rectangle2D.Double(20, 20, 50, 40), copy.getItemBounds());

    undo.undo();
    assertEquals(1, content.getItemCount());
    // Undoing the paste detaches the copy again, leaving only `a`.
    assertNull(copy.getItemParent());
  }

  @Test
  public void cutRemovesAndPasteOrUndoPutsItBack()
  {
    SwingRule.key(canvas, KeyEvent.VK_X, MENU);
    assertNull(a.getItemParent());
    SwingRule.key(canvas, KeyEvent.VK_V, MENU);
    // A cut item pasted back is the same instance, and it returns at its own bounds (10, 10)
    // without the paste offset.
    assertSame(content, a.getItemParent());
    assertEquals(new Rectangle2D.Double(10, 10, 50, 40), a.getItemBounds());

    // Re-select `a` before the second cut, which this time is undone rather than pasted.
    SwingRule.click(canvas, 20, 20, 0);
    SwingRule.key(canvas, KeyEvent.VK_X, MENU);
    assertNull(a.getItemParent());
    undo.undo();
    assertSame(content, a.getItemParent());
  }

  @Test
  public void aCancelledPasteLeavesTheCanvasAsItWas()
  {
    clipboard.addClipboardToolListener(new ClipboardToolListener()
    {
      public void itemsCopying(ClipboardToolEvent e) { }
      public void itemsCopied(ClipboardToolEvent e) { }
      public void itemsCutting(ClipboardToolEvent e) { }
      public void itemsCut(ClipboardToolEvent e) { }
      // Only the pasting event is cancelled, so copying still fills the clipboard normally.
      public void itemsPasting(ClipboardToolEvent e) { ((Cancelable) e).cancel(); }
      public void itemsPasted(ClipboardToolEvent e) { }
    });
    clipboard.processCopy();
    // processPaste returns null for a cancelled paste, and the content still holds only `a`.
    assertNull(clipboard.processPaste());
    assertArrayEquals(new LayoutItem[] { a }, content.getItems());
  }
}
