/*
 * Tests how the canvas hands events to its tools and how it switches between them. A CompoundTool
 * passes each mouse press to each of its members, and a secondary tool receives presses alongside
 * the main tool. Replacing a tool detaches it from the canvas, setting a null tool falls back to
 * the default tool, and each tool change posts an undoable ToolDropUndo.
 */
package oracle.bali.jle.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.event.UndoableEditEvent;
import javax.swing.undo.UndoManager;

import oracle.bali.jle.JLECanvas;
import oracle.bali.jle.SwingRule;
import oracle.bali.jle.event.JLEEvent;
import oracle.bali.jle.tool.undo.ToolDropUndo;

import org.junit.Rule;
import org.junit.Test;

public class ToolGroupTest
{
  @Rule
  public SwingRule swing = new SwingRule();

  /** A tool that records the mouse presses it gets. */
  static class PressTool extends BaseTool
  {
    /**
     * Only mouse events are enabled, and each press is recorded in arrival order.
     */
    public long getDefaultEnabledEvents() { return JLEEvent.MOUSE_EVENT_MASK; }
    protected void processMousePressed(JLEEvent e) { presses.add(e); }
    final List<JLEEvent> presses = new ArrayList<JLEEvent>();
  }

  @Test
  public void compoundAndSecondaryToolsAllReceiveEvents()
  {
    JLECanvas canvas = swing.showCanvas(300, 200);
    PressTool first = new PressTool();
    PressTool second = new PressTool();
    PressTool secondary = new PressTool();
    canvas.setTool(new CompoundTool(first, second));
    canvas.setSecondaryTool(secondary);

    SwingRule.mouse(canvas, MouseEvent.MOUSE_PRESSED, 30, 40, 0, 1);
    assertEquals(1, first.presses.size());
    assertEquals(1, second.presses.size());
    assertEquals(1, secondary.presses.size());
    // The press reaches the second member with its canvas x of 30.
    assertEquals(30, second.presses.get(0).getX(), 0);
    // The members of a compound tool are attached to the canvas as well.
    assertSame(canvas, first.getCanvas());

    // once the compound tool is replaced, its tools hear nothing more
    canvas.setTool(NullTool.getTool());
    SwingRule.mouse(canvas, MouseEvent.MOUSE_PRESSED, 30, 40, 0, 1);
    assertEquals(1, first.presses.size());
    // After replacement the member is detached, while the secondary tool keeps receiving presses.
    assertNull(first.getCanvas());
    assertEquals(2, secondary.presses.size());
  }

  @Test
  public void nullToolMeansTheDefaultTool()
  {
    JLECanvas canvas = swing.showCanvas(300, 200);
    canvas.setTool(new PressTool());
    canvas.setTool(null);
    // With no default tool set, a null tool resolves to NullTool's shared instance.
    assertSame(NullTool.getTool(), canvas.getTool());

    PressTool fallback = new PressTool();
    canvas.setDefaultTool(fallback);
    canvas.setTool(null);
    assertSame(fallback, canvas.getTool());
    // The fallback becomes the active tool.
    assertTrue(fallback.isActive());
  }

  @Test
  public void changingTheToolPostsAToolDropUndo()
  {
    JLECanvas canvas = swing.showCanvas(300, 200);
    PressTool first = new PressTool();
    PressTool second = new PressTool();
    canvas.setTool(first);
    // The undo manager and listener are set after the first tool, so only the switch to `second`
    // is recorded.
    canvas.setUndoManager(new UndoManager());
    final List<UndoableEditEvent> posted = new ArrayList<UndoableEditEvent>();
    canvas.addUndoableEditListener(e -> posted.add(e));

    canvas.setTool(second);
    ToolDropUndo drop = (ToolDropUndo) posted.get(0).getEdit();
    // The drop edit holds the tool that was replaced.
    assertSame(first, drop.getTool());

    drop.undo();
    assertSame(first, canvas.getTool());
    drop.redo();
    assertSame(second, canvas.getTool());
    // Undoing and redoing the drop switches tools without posting any further edit.
    assertEquals(1, posted.size());
  }
}
