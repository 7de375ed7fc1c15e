/*
 * Tests InlineEditTool with the text-field and text-area edit handlers. setUp shows one item whose
 * edit data is "old", installs the tool wrapped around an EventPassthroughTool, logs each listener
 * callback as a word plus the event's value, and collects every posted undoable edit. An edit is
 * started by a click (startEditing) or by a direct call, and ended by Enter, Escape, a press
 * elsewhere or a listener cancel. Each test then checks the item's data, the event log, whether
 * the item is back in the content, and the undo history.
 */
package oracle.bali.jle.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Point;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.beans.PropertyVetoException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;
import javax.swing.undo.UndoManager;

import oracle.bali.jle.JLECanvas;
import oracle.bali.jle.SwingRule;
import oracle.bali.jle.event.JLEEvent;
import oracle.bali.jle.item.BaseContainer;
import oracle.bali.jle.item.CompContainerFactory;
import oracle.bali.jle.item.JComponentContainer;
import oracle.bali.jle.tool.undo.InlineEditUndo;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;

public class InlineEditToolTest
{
  @Rule
  public SwingRule swing = new SwingRule();

  JLECanvas canvas;
  BaseContainer item;
  InlineEditTool tool = new InlineEditTool(new EventPassthroughTool());
  UndoManager undo = new UndoManager();
  List<String> events = new ArrayList<String>();
  List<Object> posted = new ArrayList<Object>();

  @Before
  public void setUp()
  {
    CompContainerFactory.registerCompContainerClass(JComponent.class, JComponentContainer.class);
    canvas = swing.showCanvas(400, 300);
    item = SwingRule.item(canvas.getContentItem(), 50, 40, 120, 40);
    // "old" is the starting value that cancels, vetoes and undo must all return to.
    InlineEditHandler.setEditData(item, "old");
    canvas.setUndoManager(undo);
    canvas.addUndoableEditListener(e -> posted.add(e.getEdit()));
    tool.addInlineEditToolListener(new InlineEditToolListener()
    {
      public void itemEditStarting(InlineEditToolEvent e) { events.add("start " + e.getValue()); }
      public void itemEditCancelling(InlineEditToolEvent e) { events.add("cancel " + e.getValue()); }
      public void itemEditCommitting(InlineEditToolEvent e) { events.add("commit " + e.getValue()); }
    });
    canvas.setTool(tool);
  }

  /**
   * Builds a keystroke from press, typed and release events. The typed event is skipped for an
   * undefined character and for Escape, so Escape reaches the field only as a press and a release.
   */
  static void type(Component field, int keyCode, char c)
  {
    field.dispatchEvent(new KeyEvent(field, KeyEvent.KEY_PRESSED, 0, 0, keyCode, c));
    if (c != KeyEvent.CHAR_UNDEFINED && keyCode != KeyEvent.VK_ESCAPE)
      field.dispatchEvent(new KeyEvent(field, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, c));
    field.dispatchEvent(new KeyEvent(field, KeyEvent.KEY_RELEASED, 0, 0, keyCode, c));
  }

  JTextComponent startEditing(InlineEditHandler handler)
  {
    InlineEditTool.setInlineEditHandler(item, handler);
    SwingRule.click(canvas, 60, 50, 0);
    // Both handlers used in these tests are JFCTextEditHandler instances, which lets this cast
    // reach their edit component.
    JTextComponent field = ((JFCTextEditHandler) handler).getEditComponent();
    // the editor takes the keyboard focus
    for (int i = 0; i < 40 && field.isShowing() && !field.hasFocus(); i++)
      SwingRule.pause(50);
    // The field is returned even if it never gains focus within the 40 polls of 50 ms, about two
    // seconds.
    return field;
  }

  @Test
  public void typingAndEnterCommitAnUndoableEdit()
  {
    JTextComponent field = startEditing(JTextFieldEditHandler.getInlineEditHandler());
    assertEquals("old", field.getText());
    assertTrue(field.isShowing());
    // The editor is placed at the item's origin, (50, 40) in canvas coordinates.
    assertEquals(new Point(50, 40), SwingUtilities.convertPoint(field, 0, 0, canvas));
    // While the item is being edited it is out of its parent; committing puts it back, as checked
    // after Enter.
    assertNull(item.getItemParent());
    assertEquals("start old", events.get(0));

    // Selecting all three characters of "old" means the typed letters replace it.
    field.setCaretPosition(0);
    field.moveCaretPosition(3);
    for (char c : "new".toCharArray())
      type(field, KeyEvent.VK_UNDEFINED, c);
    type(field, KeyEvent.VK_ENTER, '\n');

    assertEquals("new", InlineEditHandler.getEditData(item));
    assertEquals("commit new", events.get(1));
    assertSame(canvas.getContentItem(), item.getItemParent());
    assertFalse(field.isShowing());
    // The commit posts an InlineEditUndo, whose undo and redo switch the data between "old" and
    // "new".
    assertTrue(posted.get(posted.size() - 1) instanceof InlineEditUndo);
    undo.undo();
    assertEquals("old", InlineEditHandler.getEditData(item));
    undo.redo();
    assertEquals("new", InlineEditHandler.getEditData(item));
  }

  @Test
  public void escapeCancelsAndAPressElsewhereCommits()
  {
    JTextComponent field = startEditing(JTextFieldEditHandler.getInlineEditHandler());
    field.setText("changed");
    // Escape discards the changed text, and the cancelling event reports the restored value "old".
    type(field, KeyEvent.VK_ESCAPE, (char) 27);
    assertEquals("old", InlineEditHandler.getEditData(item));
    assertEquals("cancel old", events.get(1));
    assertSame(canvas.getContentItem(), item.getItemParent());

    InlineEditHandler.setEditData(item, "line1\nline2");
    JTextComponent area = startEditing(JTextAreaEditHandler.getInlineEditHandler());
    assertEquals("line1\nline2", area.getText());
    area.setCaretPosition(area.getDocument().getLength());
    type(area, KeyEvent.VK_UNDEFINED, '!');
    // A press at (300, 200), outside the item's x 50 to 170 and y 40 to 80, commits the area's
    // text, newline included.
    SwingRule.click(canvas, 300, 200, 0);
    assertEquals("line1\nline2!", InlineEditHandler.getEditData(item));
    assertSame(canvas.getContentItem(), item.getItemParent());
  }

  @Test
  public void aListenerCancellingTheStartKeepsTheEditorClosed()
  {
    tool.addInlineEditToolListener(new InlineEditToolListener()
    {
      // Cancelling from inside itemEditStarting closes the editor before it is shown, so the item
      // keeps "old" and goes back to its parent.
      public void itemEditStarting(InlineEditToolEvent e)
      {
        ((InlineEditTool) e.getSource()).processInlineEditCancel(
          e.getItem(), InlineEditTool.getInlineEditHandler(e.getItem()));
      }
      public void itemEditCancelling(InlineEditToolEvent e) { }
      public void itemEditCommitting(InlineEditToolEvent e) { }
    });
    JTextComponent field = startEditing(JTextFieldEditHandler.getInlineEditHandler());
    assertFalse(field.isShowing());
    assertSame(canvas.getContentItem(), item.getItemParent());
    assertEquals("old", InlineEditHandler.getEditData(item));
  }

  @Test
  public void anEditStartedByACallCommitsAndARejectedTextKeepsTheOldValue()
  {
    // This veto rejects only the text "rejected", so that commit cannot change the data.
    item.getPropertyManager().addVetoableChangeListener(e -> {
      if ("rejected".equals(e.getNewValue()))
        throw new PropertyVetoException("rejected", e);
    });
    InlineEditHandler handler = JTextFieldEditHandler.getInlineEditHandler();
    // Starts the edit directly, with a synthetic single press at (60, 50), instead of a click.
    tool.processInlineEditStart(item, handler,
                                new JLEEvent(canvas, MouseEvent.MOUSE_PRESSED, 0, 0, 60, 50, 1));
    ((JFCTextEditHandler) handler).getEditComponent().setText("rejected");
    SwingRule.click(canvas, 300, 200, 0);

    assertSame(canvas.getContentItem(), item.getItemParent());
    assertEquals("old", InlineEditHandler.getEditData(item));
    // The committing event reports "old" because the vetoed value was not kept.
    assertEquals("commit old", events.get(1));
  }
}
