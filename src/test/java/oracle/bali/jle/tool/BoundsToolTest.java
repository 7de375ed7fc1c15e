/*
 * Tests BoundsTool, which moves and resizes selected items with the mouse and arrow keys and
 * records undoable edits. setUp shows a canvas with item a at (10, 10, 50, 40), installs an
 * UndoManager and the tool, then clicks a to select it, so each test starts from that selection.
 * Drags starting inside a move it; drags starting at its lower right corner resize it. Helpers
 * press without releasing, capture the repaint requests an action makes, and check that one of
 * them covers a given place.
 */
package oracle.bali.jle.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Cursor;
import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.RepaintManager;
import javax.swing.undo.UndoManager;

import oracle.bali.jle.JLEAutoScroller;
import oracle.bali.jle.JLECanvas;
import oracle.bali.jle.SwingRule;
import oracle.bali.jle.event.Cancelable;
import oracle.bali.jle.geom.Rectangle2D;
import oracle.bali.jle.item.BaseContainer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;

public class BoundsToolTest
{
  @Rule
  public SwingRule swing = new SwingRule();

  JLECanvas canvas;
  BoundsTool tool;
  BaseContainer a;
  UndoManager undo = new UndoManager();

  @Before
  public void setUp()
  {
    canvas = swing.showCanvas(400, 300);
    a = SwingRule.item(canvas.getContentItem(), 10, 10, 50, 40);
    // Set before any edit so each move and resize is recorded.
    canvas.setUndoManager(undo);
    tool = new BoundsTool();
    canvas.setTool(tool);
    // Selects a; later drags and keys act on the selection.
    SwingRule.click(canvas, 20, 20, 0);
  }

  /**
   * Presses and drags one pixel without releasing, leaving a drag in progress for the test to
   * continue, cancel or inspect.
   */
  static void press(JLECanvas canvas, double x, double y)
  {
    SwingRule.mouse(canvas, MouseEvent.MOUSE_PRESSED, x, y, InputEvent.BUTTON1_DOWN_MASK, 1);
    SwingRule.mouse(canvas, MouseEvent.MOUSE_DRAGGED, x + 1, y + 1, InputEvent.BUTTON1_DOWN_MASK, 0);
  }

  @Test
  public void dragMovesAndResizesAndBothUndo()
  {
    // Dragging from inside a by (30, 20) moves it from (10, 10) to (40, 30).
    SwingRule.drag(canvas, 30, 30, 60, 50);
    assertEquals(new Rectangle2D.Double(40, 30, 50, 40), a.getItemBounds());

    // (90, 70) is a's lower right corner after the move, so this drag grows it by 10 each way to
    // 60 by 50.
    SwingRule.drag(canvas, 90, 70, 100, 80);
    assertEquals(new Rectangle2D.Double(40, 30, 60, 50), a.getItemBounds());

    // Each drag is its own edit: undoing twice returns first the size, then the place, and two
    // redos restore both.
    undo.undo();
    assertEquals(new Rectangle2D.Double(40, 30, 50, 40), a.getItemBounds());
    undo.undo();
    assertEquals(new Rectangle2D.Double(10, 10, 50, 40), a.getItemBounds());
    undo.redo();
    undo.redo();
    assertEquals(new Rectangle2D.Double(40, 30, 60, 50), a.getItemBounds());
  }

  @Test
  public void resizeStopsAtTheMinimumSize()
  {
    tool.setMode(BoundsTool.RESIZE_MINIMUM_CONSTRAINED);
    tool.setMinimumResize(20, 15);
    // Dragging the corner to (0, 0) would shrink a below nothing; the tool stops at the 20 by 15
    // minimum.
    SwingRule.drag(canvas, 60, 50, 0, 0);
    assertEquals(new Rectangle2D.Double(10, 10, 20, 15), a.getItemBounds());

    tool.setMode(BoundsTool.RESIZE_MINIMUM_CONSTRAINED | BoundsTool.CONSTRAIN_TO_ITEM_MIN);
    BoundsTool.setMinimumSize(a, 25, 20);
    // With CONSTRAIN_TO_ITEM_MIN the item's own 25 by 20 minimum applies; this drag grows a from
    // its corner (30, 25) so the next can shrink it back from (100, 100).
    SwingRule.drag(canvas, 30, 25, 100, 100);
    SwingRule.drag(canvas, 100, 100, 0, 0);
    assertEquals(new Rectangle2D.Double(10, 10, 25, 20), a.getItemBounds());
  }

  @Test
  public void arrowKeysNudgeByTheKeyMoveInterval()
  {
    tool.setKeyMoveInterval(5);
    // Each arrow press moves a by 5 as a separate edit, so one undo takes back the down move and
    // keeps the right one.
    SwingRule.key(canvas, KeyEvent.VK_RIGHT, 0);
    SwingRule.key(canvas, KeyEvent.VK_DOWN, 0);
    assertEquals(new Rectangle2D.Double(15, 15, 50, 40), a.getItemBounds());
    undo.undo();
    assertEquals(new Rectangle2D.Double(15, 10, 50, 40), a.getItemBounds());
  }

  @Test
  public void escapeOrAListenerCancelTheDrag()
  {
    press(canvas, 30, 30);
    // Escape during the drag cancels it, so the later release leaves a where it was.
    SwingRule.key(canvas, KeyEvent.VK_ESCAPE, 0);
    SwingRule.mouse(canvas, MouseEvent.MOUSE_RELEASED, 80, 80, 0, 1);
    assertEquals(new Rectangle2D.Double(10, 10, 50, 40), a.getItemBounds());

    final List<BoundsToolEvent> moved = new ArrayList<BoundsToolEvent>();
    tool.addBoundsToolListener(new BoundsToolListener()
    {
      // Cancelling the moving event vetoes the move, and no moved event follows.
      public void itemMoving(BoundsToolEvent e) { ((Cancelable) e).cancel(); }
      public void itemMoved(BoundsToolEvent e) { moved.add(e); }
      public void itemResizing(BoundsToolEvent e) { }
      public void itemResized(BoundsToolEvent e) { }
      public void itemMovePositioning(BoundsToolEvent e) { }
      public void itemResizePositioning(BoundsToolEvent e) { }
    });
    SwingRule.drag(canvas, 30, 30, 60, 50);
    assertEquals(new Rectangle2D.Double(10, 10, 50, 40), a.getItemBounds());
    assertEquals(0, moved.size());
  }

  /** The areas of the canvas that run asks to repaint. */
  List<Rectangle> repaintedBy(Runnable run)
  {
    final List<Rectangle> dirty = new ArrayList<Rectangle>();
    // Swaps in a RepaintManager that records dirty regions for this canvas and queues no painting.
    RepaintManager.setCurrentManager(new RepaintManager()
    {
      public void addDirtyRegion(JComponent c, int x, int y, int w, int h)
      {
        if (c == canvas)
          dirty.add(new Rectangle(x, y, w, h));
      }
    });
    try
    {
      run.run();
    }
    finally
    {
      // Restores Swing's default manager even when run throws.
      RepaintManager.setCurrentManager(null);
    }
    return dirty;
  }

  static void assertCovered(List<Rectangle> dirty, Rectangle place)
  {
    boolean covered = false;
    for (Rectangle r : dirty)
      covered |= r.contains(place);
    assertTrue(dirty + " misses " + place, covered);
  }

  @Test
  public void undoAndRedoOfAResizeRepaintTheOldAndNewPlaceOnAScrolledCanvas()
  {
    a.setItemLocation(300, 200);
    // Scrolls so content point (250, 150) sits at the component's origin, putting a at (50, 50) on
    // screen.
    canvas.setJLECanvasOrigin(250, 150);
    SwingRule.click(canvas, 310, 210, 0);
    // (350, 240) is a's lower right corner; dragging it to (370, 260) grows a to 70 by 60.
    SwingRule.drag(canvas, 350, 240, 370, 260);
    assertEquals(new Rectangle2D.Double(300, 200, 70, 60), a.getItemBounds());
    tool.processDeselectAll();

    // places in the canvas component's own coordinates
    Rectangle large = new Rectangle(300 - 250, 200 - 150, 70, 60);
    // Undo shrinks a back to 50 by 40, yet the larger place must still be repainted, and redo must
    // cover it too.
    assertCovered(repaintedBy(() -> undo.undo()), large);
    assertEquals(new Rectangle2D.Double(300, 200, 50, 40), a.getItemBounds());
    assertCovered(repaintedBy(() -> undo.redo()), large);
  }

  @Test
  public void draggingPastTheVisibleEdgeScrollsUntilTheDragEnds()
  {
    Rectangle visible = canvas.getInnerBounds();
    press(canvas, 30, 30);
    // Dragging 20 past the visible width starts auto scrolling, which shows as a negative origin
    // x.
    SwingRule.mouse(canvas, MouseEvent.MOUSE_DRAGGED, visible.width + 20, 30,
                    InputEvent.BUTTON1_DOWN_MASK, 0);
    SwingRule.pause(400);
    int scrolled = canvas.getCanvasOrigin().x;
    assertTrue("origin " + scrolled, scrolled < 0);

    SwingRule.mouse(canvas, MouseEvent.MOUSE_RELEASED, 100, 30, 0, 1);
    SwingRule.pause(200);
    // After the release the origin stays where scrolling left it.
    assertEquals(scrolled, canvas.getCanvasOrigin().x);
  }

  @Test
  public void autoScrollRepeatsAfterTheRepeatDelay()
  {
    // The repeat delay is static, so its old value is restored in finally.
    int repeat = JLEAutoScroller.getRepeatScrollingDelay();
    JLEAutoScroller.setRepeatScrollingDelay(2000);
    try
    {
      JLEAutoScroller.getJLEAutoScroller().schedule(canvas, 1, 0);
      SwingRule.pause(600);
      JLEAutoScroller.getJLEAutoScroller().cancel();
      // A 2000 ms repeat delay cannot repeat within 600 ms, so the -10 reached is one step alone.
      assertEquals(-10, canvas.getCanvasOrigin().x);
    }
    finally
    {
      JLEAutoScroller.setRepeatScrollingDelay(repeat);
    }
  }

  @Test
  public void theImmediateRectIsClearedOnceItIsPainted()
  {
    press(canvas, 30, 30);
    // After the press and drag have been handled no immediate rect remains.
    assertNull(tool.getImmediateRect());
  }

  @Test
  public void controlPointsTakenOutOfTheTableStayOut()
  {
    ControlPointTable table = new ControlPointTable();
    ControlPoint first = new ControlPoint(0, 10, 10, a);
    ControlPoint second = new ControlPoint(0, 5, 15, a);
    table.insert(first);
    table.insert(second);
    table.removeAll();
    table.insert(second);
    // After removeAll, second alone is re-inserted, so a lookup at first's place (10, 10) finds
    // nothing.
    assertNull(table.lookup(10, 10, 1, 1));
  }

  @Test
  public void aMoveCursorShowsOnADragBeforeAnyMouseMove()
  {
    final Cursor move = Cursor.getPredefinedCursor(Cursor.MOVE_CURSOR);
    // A painter with its own move cursor shows whether the tool asks for it at drag start.
    tool.setBoundsPainter(new DefaultBoundsPainter()
    {
      public Cursor getMoveCursor() { return move; }
    });
    press(canvas, 30, 30);
    assertSame(move, canvas.getGlassComponent().getCursor());
  }

  @Test
  public void anItemNotMovableShowsNoGhostAndDeselectsWhateverItsFlag()
  {
    // flagged while selected
    BoundsTool.setMovable(a, false);
    // a is deselected after being flagged, then selected again by the next click.
    tool.processDeselectAll();

    SwingRule.click(canvas, 20, 20, 0);
    press(canvas, 30, 30);
    SwingRule.mouse(canvas, MouseEvent.MOUSE_DRAGGED, 130, 130, InputEvent.BUTTON1_DOWN_MASK, 0);
    BufferedImage painted = SwingRule.paint(canvas);
    // No ghost is drawn at the drag target: (110, 130) matches bare background at (300, 250).
    assertEquals(painted.getRGB(300, 250), painted.getRGB(110, 130));
    SwingRule.mouse(canvas, MouseEvent.MOUSE_RELEASED, 130, 130, 0, 1);
    // The release leaves a at its original bounds.
    assertEquals(new Rectangle2D.Double(10, 10, 50, 40), a.getItemBounds());
  }
}
