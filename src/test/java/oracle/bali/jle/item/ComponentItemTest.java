/*
 * Exercises ComponentItem, which places a real Swing component on the canvas through a per-class
 * component container that CompContainerFactory chooses. Tests register JComponentContainer for
 * JComponent before adding such items, since the factory refuses a class with no registration or
 * whose container class lacks a constructor taking the canvas. The tests check that the
 * component's bounds follow the item, that it paints and takes clicks at zoomed places under the
 * pass-through tool, that focus survives moves and clones, and that removing children detaches
 * their focus listening. The JLabel pairing registered in one test is cleared again in a finally
 * block.
 */
package oracle.bali.jle.item;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Label;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.Arrays;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import oracle.bali.jle.ComponentContainer;
import oracle.bali.jle.JLECanvas;
import oracle.bali.jle.LayoutItem;
import oracle.bali.jle.SwingRule;
import oracle.bali.jle.event.JLEEvent;
import oracle.bali.jle.event.JLEEventAdapter;
import oracle.bali.jle.tool.EventPassthroughTool;

import org.junit.Rule;
import org.junit.Test;

public class ComponentItemTest
{
  @Rule
  public SwingRule swing = new SwingRule();

  @Test
  public void wrappedButtonShowsFollowsAndGetsTheMouse()
  {
    // The registration is class-level and made before the item joins the canvas; the JComponent
    // entry also serves JButton, as the lookup by JButton.class later shows.
    CompContainerFactory.registerCompContainerClass(JComponent.class, JComponentContainer.class);
    JLECanvas canvas = swing.showCanvas(400, 300);
    JButton button = new JButton("Go");
    button.setBackground(Color.red);
    ComponentItem item = new ComponentItem(button);
    item.setItemBounds(20, 20, 80, 30);
    canvas.getContentItem().addItem(item);

    assertTrue(button.isShowing());
    assertEquals(new Rectangle(20, 20, 80, 30), button.getBounds());
    assertEquals(new Point(20, 20), SwingUtilities.convertPoint(button, 0, 0, canvas));
    // Moving the item moves the real component with it and keeps its size.
    item.setItemLocation(50, 40);
    assertEquals(new Rectangle(50, 40, 80, 30), button.getBounds());
    BufferedImage image = SwingRule.paint(canvas);
    // (90, 55) lies inside the button at (50, 40, 80, 30), while (250, 130) is outside it.
    assertEquals(Color.red.getRGB(), image.getRGB(90, 55));
    assertNotEquals(Color.red.getRGB(), image.getRGB(250, 130));

    // zoomed, the button paints at twice the place and size
    canvas.setZoom(2, 2);
    image = SwingRule.paint(canvas);
    // At zoom 2 the button covers device x 100 to 260 and y 80 to 140, which holds (250, 130) but
    // not (90, 55).
    assertEquals(Color.red.getRGB(), image.getRGB(250, 130));
    assertNotEquals(Color.red.getRGB(), image.getRGB(90, 55));

    // A one-element array lets the lambda count actions, since captured locals must be effectively
    // final.
    final int[] actions = new int[1];
    button.addActionListener(e -> actions[0]++);
    canvas.setTool(new EventPassthroughTool());
    // (70, 50) and later (120, 55) fall inside the button's item bounds (50, 40, 80, 30) while
    // (10, 10) does not, so those two clicks fire actions and this one does not.
    SwingRule.click(canvas, 70, 50, 0);
    assertEquals(1, actions[0]);
    SwingRule.click(canvas, 10, 10, 0);
    assertEquals(1, actions[0]);
    // the button's right half, at twice its unzoomed place
    SwingRule.click(canvas, 120, 55, 0);
    assertEquals(2, actions[0]);
  }

  @Test
  public void movedFieldKeepsTheFocusUntilAPressOnEmptyCanvas()
  {
    CompContainerFactory.registerCompContainerClass(JComponent.class, JComponentContainer.class);
    JLECanvas canvas = swing.showCanvas(400, 300);
    JTextField field = new JTextField();
    ComponentItem item = new ComponentItem(field);
    item.setItemBounds(40, 100, 120, 24);
    canvas.getContentItem().addItem(item);
    canvas.setTool(new EventPassthroughTool());

    SwingRule.click(canvas, 60, 110, 0);
    // AWT focus changes arrive asynchronously, hence the pause before each focus check.
    SwingRule.pause(200);
    assertTrue(field.isFocusOwner());
    // The listener count is kept to show that moving the item adds no further focus listener.
    int listeners = field.getFocusListeners().length;

    item.setItemLocation(60, 120);
    SwingRule.pause(200);
    assertTrue(field.isFocusOwner());
    assertEquals(listeners, field.getFocusListeners().length);

    SwingRule.click(canvas, 300, 250, 0);
    SwingRule.pause(200);
    // A press on empty canvas hands focus to the glass component.
    assertTrue(canvas.getGlassComponent().isFocusOwner());
  }

  @Test
  public void componentWithoutRegisteredContainerIsRefused()
  {
    JLECanvas canvas = swing.showCanvas(300, 200);
    try
    {
      // Label is an AWT component, not a JComponent, so no registration matches it and the factory
      // throws IllegalArgumentException.
      CompContainerFactory.getCompContainer(Label.class, canvas);
      fail();
    }
    catch (IllegalArgumentException e)
    {
      // as CompContainerFactory says
    }

    // nor is one whose container class has no constructor taking the canvas
    CompContainerFactory.registerCompContainerClass(JLabel.class, ComponentContainer.class);
    try
    {
      CompContainerFactory.getCompContainer(JLabel.class, canvas);
      fail();
    }
    catch (IllegalArgumentException e)
    {
      // as CompContainerFactory says
    }
    finally
    {
      // Runs even when an assertion fails, so the JLabel pairing is reset with null either way.
      CompContainerFactory.registerCompContainerClass(JLabel.class, null);
    }
  }

  @Test
  public void aClonedFieldFocusesItsOwnItemAndATypedTabStaysInIt() throws Exception
  {
    CompContainerFactory.registerCompContainerClass(JComponent.class, JComponentContainer.class);
    JLECanvas canvas = swing.showCanvas(400, 300);
    ComponentItem item = new ComponentItem(new JTextField());
    item.setItemBounds(40, 100, 120, 24);
    canvas.getContentItem().addItem(item);
    ComponentItem copy = (ComponentItem) item.clone();
    // The clone is moved to (40, 200) so the click at (60, 210) lands on it rather than on the
    // original at y 100 to 124.
    copy.setItemLocation(40, 200);
    canvas.getContentItem().addItem(copy);
    canvas.setTool(new EventPassthroughTool());
    final StringBuilder typed = new StringBuilder();
    canvas.addJLEEventListener(new JLEEventAdapter()
    {
      public void keyTyped(JLEEvent e) { typed.append(e.getKeyChar()); }
    });

    SwingRule.click(canvas, 60, 210, 0);
    SwingRule.pause(200);
    Component field = copy.getComponent();
    assertTrue(field.isFocusOwner());
    // The canvas reports the clone, not the original, as its focused item.
    assertSame(copy, canvas.getFocusedItem());

    for (char c : "a\t".toCharArray())
      field.dispatchEvent(new KeyEvent(field, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, c));
    assertEquals("a", typed.toString());
  }

  @Test
  public void theContainerRemovesItsChildrenByIndexReferenceOrAll()
  {
    CompContainerFactory.registerCompContainerClass(JComponent.class, JComponentContainer.class);
    JLECanvas canvas = swing.showCanvas(400, 300);
    JButton[] buttons = new JButton[4];
    for (int i = 0; i < buttons.length; i++)
    {
      buttons[i] = new JButton();
      // The first three buttons join the canvas; the fourth is kept back to show that the emptied
      // container still hosts new components.
      if (i < 3)
        canvas.getContentItem().addItem(new ComponentItem(buttons[i]));
    }
    JComponentContainer container = (JComponentContainer)
      CompContainerFactory.getCompContainer(JButton.class, canvas);

    container.remove(0);
    assertNull(buttons[0].getParent());
    // Removal also takes the container off the button's focus listeners.
    assertFalse(Arrays.asList(buttons[0].getFocusListeners()).contains(container));
    container.remove(buttons[1]);
    assertNull(buttons[1].getParent());
    container.removeAll();
    assertNull(buttons[2].getParent());
    assertFalse(Arrays.asList(buttons[2].getFocusListeners()).contains(container));

    // The items whose buttons the container already dropped are cleared before buttons[3] is
    // added.
    canvas.getContentItem().removeAllItems();
    canvas.getContentItem().addItem(new ComponentItem(buttons[3]));
    assertTrue(buttons[3].isShowing());
  }

  @Test
  public void thePassthroughShowsAnItemsCursorOnlyOverItAndCachingIsLeftToPickup()
  {
    JLECanvas canvas = swing.showCanvas(400, 300);
    BaseContainer item = SwingRule.item(canvas.getContentItem(), 20, 20, 80, 30);
    item.putProperty(LayoutItem.CURSOR_KEY, Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
    // Zoom caching is a static switch; the pass-through tool is expected to leave it as set.
    BaseItem.setZoomCachingAllowed(true);
    EventPassthroughTool tool = new EventPassthroughTool();
    // The tool targets item alone, so item's cursor property governs the glass cursor.
    tool.setTargetItems(new LayoutItem[] { item });
    tool.setEnabled(true);
    assertTrue(BaseItem.isZoomCachingAllowed());

    canvas.setTool(tool);
    Cursor before = canvas.getGlassComponent().getCursor();
    SwingRule.mouse(canvas, MouseEvent.MOUSE_MOVED, 50, 30, 0, 0);
    // (50, 30) lies in item's bounds (20, 20, 80, 30), so the hand cursor shows.
    assertEquals(Cursor.HAND_CURSOR, canvas.getGlassComponent().getCursor().getType());
    SwingRule.mouse(canvas, MouseEvent.MOUSE_MOVED, 300, 200, 0, 0);
    // Off the item, the glass component gets back the very cursor object it had before.
    assertSame(before, canvas.getGlassComponent().getCursor());
    canvas.setTool(null);
  }
}
