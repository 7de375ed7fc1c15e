package oracle.bali.jle.item;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Color;
import java.awt.Label;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import oracle.bali.jle.JLECanvas;
import oracle.bali.jle.SwingRule;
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
    item.setItemLocation(50, 40);
    assertEquals(new Rectangle(50, 40, 80, 30), button.getBounds());
    BufferedImage image = SwingRule.paint(canvas);
    assertEquals(Color.red.getRGB(), image.getRGB(90, 55));
    assertNotEquals(Color.red.getRGB(), image.getRGB(250, 130));

    // zoomed, the button paints at twice the place and size
    canvas.setZoom(2, 2);
    image = SwingRule.paint(canvas);
    assertEquals(Color.red.getRGB(), image.getRGB(250, 130));
    assertNotEquals(Color.red.getRGB(), image.getRGB(90, 55));

    final int[] actions = new int[1];
    button.addActionListener(e -> actions[0]++);
    canvas.setTool(new EventPassthroughTool());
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
    SwingRule.pause(200);
    assertTrue(field.isFocusOwner());
    int listeners = field.getFocusListeners().length;

    item.setItemLocation(60, 120);
    SwingRule.pause(200);
    assertTrue(field.isFocusOwner());
    assertEquals(listeners, field.getFocusListeners().length);

    SwingRule.click(canvas, 300, 250, 0);
    SwingRule.pause(200);
    assertTrue(canvas.getGlassComponent().isFocusOwner());
  }

  @Test
  public void componentWithoutRegisteredContainerIsRefused()
  {
    JLECanvas canvas = swing.showCanvas(300, 200);
    try
    {
      CompContainerFactory.getCompContainer(Label.class, canvas);
      fail();
    }
    catch (IllegalArgumentException e)
    {
      // as CompContainerFactory says
    }
  }
}
