/*
 * Checks that the canvas exposes its item tree to accessibility tools: the canvas has the content
 * item as its single child, each container lists its children in insertion order and reports its
 * parent and index, bounds come in the parent's coordinates, and hit testing takes points in the
 * container's own coordinates.
 */
package oracle.bali.jle.item;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.awt.Point;
import java.awt.Rectangle;

import javax.accessibility.AccessibleContext;
import javax.accessibility.AccessibleRole;

import oracle.bali.jle.JLECanvas;
import oracle.bali.jle.SwingRule;

import org.junit.Rule;
import org.junit.Test;

public class AccessibilityTest
{
  @Rule
  public SwingRule swing = new SwingRule();

  @Test
  public void canvasExposesTheItemTree()
  {
    JLECanvas canvas = swing.showCanvas(300, 200);
    BaseContainer content = canvas.getContentItem();
    // This first, unnamed item makes parent the second child of content, at index 1.
    SwingRule.item(content, 0, 0, 10, 10);
    BaseContainer parent = SwingRule.item(content, 100, 50, 80, 60);
    BaseContainer child = SwingRule.item(parent, 10, 20, 30, 20);

    AccessibleContext canvasContext = canvas.getAccessibleContext();
    assertEquals(1, canvasContext.getAccessibleChildrenCount());
    assertSame(content, canvasContext.getAccessibleChild(0));

    AccessibleContext contentContext = content.getAccessibleContext();
    assertSame(canvas, contentContext.getAccessibleParent());
    assertEquals(0, contentContext.getAccessibleIndexInParent());
    assertEquals(2, contentContext.getAccessibleChildrenCount());
    assertSame(parent, contentContext.getAccessibleChild(1));
    AccessibleContext context = parent.getAccessibleContext();
    assertEquals(1, context.getAccessibleIndexInParent());
    assertEquals(AccessibleRole.PANEL, context.getAccessibleRole());
    assertEquals(1, context.getAccessibleChildrenCount());
    assertSame(child, context.getAccessibleChild(0));
    // Accessible bounds are parent's item bounds in content coordinates.
    assertEquals(new Rectangle(100, 50, 80, 60), context.getAccessibleComponent().getBounds());
    // (15, 25) falls inside child's (10, 20, 30, 20); (60, 50) lies outside child but within
    // parent's 80 by 60, so parent itself answers.
    assertSame(child, context.getAccessibleComponent().getAccessibleAt(new Point(15, 25)));
    assertSame(parent, context.getAccessibleComponent().getAccessibleAt(new Point(60, 50)));
  }
}
