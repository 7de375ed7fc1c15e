/*
 * Checks that Tab and Shift+Tab, handled by FocusTool, move the canvas's focused item through
 * three text-field items in the content's order, wrapping at both ends. It also counts the focus
 * property changes that follow, and checks that the consuming variant of the tool leaves the focus
 * where it is.
 */
package oracle.bali.jle.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JTextField;

import oracle.bali.jle.JLECanvas;
import oracle.bali.jle.SwingRule;
import oracle.bali.jle.item.CompContainerFactory;
import oracle.bali.jle.item.ComponentItem;
import oracle.bali.jle.item.JComponentContainer;

import org.junit.Rule;
import org.junit.Test;

public class FocusToolTest
{
  @Rule
  public SwingRule swing = new SwingRule();

  @Test
  public void tabMovesTheFocusedItemThroughTheTree()
  {
    // The JComponent registration must happen before any ComponentItem is built around a text
    // field.
    CompContainerFactory.registerCompContainerClass(JComponent.class, JComponentContainer.class);
    JLECanvas canvas = swing.showCanvas(400, 300);
    ComponentItem[] fields = new ComponentItem[3];
    for (int i = 0; i < fields.length; i++)
    {
      fields[i] = new ComponentItem(new JTextField("field " + i));
      // The fields are stacked 40 pixels apart, at y 10, 50 and 90.
      fields[i].setItemBounds(10, 10 + 40 * i, 100, 25);
      canvas.getContentItem().addItem(fields[i]);
    }
    final List<PropertyChangeEvent> changes = new ArrayList<PropertyChangeEvent>();
    // Every change of the focused item is recorded here, with its old and new values.
    canvas.addPropertyChangeListener(JLECanvas.FOCUS_ITEM_PROPERTY_KEY.getString(),
                                     e -> changes.add(e));
    canvas.setTool(FocusTool.getPropogatingFocusTool());

    SwingRule.key(canvas, KeyEvent.VK_TAB, 0);
    assertSame(fields[0], canvas.getFocusedItem());
    SwingRule.key(canvas, KeyEvent.VK_TAB, 0);
    assertSame(fields[1], canvas.getFocusedItem());
    SwingRule.key(canvas, KeyEvent.VK_TAB, 0);
    SwingRule.key(canvas, KeyEvent.VK_TAB, 0);
    // Four Tabs step through fields 0, 1 and 2, then wrap back to field 0.
    assertSame(fields[0], canvas.getFocusedItem());
    SwingRule.key(canvas, KeyEvent.VK_TAB, InputEvent.SHIFT_DOWN_MASK);
    // Shift+Tab from field 0 wraps backwards to the last field.
    assertSame(fields[2], canvas.getFocusedItem());
    // Each of the five keys changed the focus once; the last change went from field 0 to field 2.
    assertEquals(5, changes.size());
    assertSame(fields[0], changes.get(4).getOldValue());
    assertSame(fields[2], changes.get(4).getNewValue());
    // only the focused item's field echoes its keys to the canvas, once
    assertEquals(0, fields[0].getComponent().getKeyListeners().length);
    assertEquals(1, fields[2].getComponent().getKeyListeners().length);

    canvas.setTool(FocusTool.getConsumingFocusTool());
    // Under the consuming tool a Tab leaves the focus on field 2.
    SwingRule.key(canvas, KeyEvent.VK_TAB, 0);
    assertSame(fields[2], canvas.getFocusedItem());
  }
}
