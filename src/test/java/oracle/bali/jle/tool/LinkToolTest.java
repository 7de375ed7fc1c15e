/*
 * Tests LinkTool on a canvas with two linkable items: `a` at (10, 10) and `b` at (200, 100), each
 * 50 by 40. Dragging from `a` to `b` adds a TwoPortLinkItem to the content. The tests check which
 * ports the link joins, how it is painted and hit-tested, that it follows a moved item, and how
 * undo, redo and deletion affect it. They also cover the cases that create no link, the
 * replacement of a port that dies, and scrolling during a drag.
 */
package oracle.bali.jle.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import javax.swing.undo.UndoManager;

import oracle.bali.jle.JLECanvas;
import oracle.bali.jle.LayoutItem;
import oracle.bali.jle.SwingRule;
import oracle.bali.jle.event.Cancelable;
import oracle.bali.jle.geom.Point2D;
import oracle.bali.jle.item.BaseContainer;
import oracle.bali.jle.item.DefaultLinkPort;
import oracle.bali.jle.item.LinkItem;
import oracle.bali.jle.item.LinkPort;
import oracle.bali.jle.item.TwoPortLinkItem;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;

public class LinkToolTest
{
  @Rule
  public SwingRule swing = new SwingRule();

  JLECanvas canvas;
  BaseContainer content;
  BaseContainer a;
  BaseContainer b;
  LinkTool tool = new LinkTool();
  UndoManager undo = new UndoManager();

  @Before
  public void setUp()
  {
    canvas = swing.showCanvas(400, 300);
    content = canvas.getContentItem();
    a = SwingRule.item(canvas.getContentItem(), 10, 10, 50, 40);
    b = SwingRule.item(canvas.getContentItem(), 200, 100, 50, 40);
    // Only items marked linkable can serve as link ends.
    LinkTool.setLinkable(a, true);
    LinkTool.setLinkable(b, true);
    canvas.setUndoManager(undo);
    canvas.setTool(tool);
  }

  @Test
  public void dragBetweenItemsLinksTheirClosestPorts()
  {
    // The drag starts inside `a` at (30, 30) and ends inside `b` at (220, 120).
    SwingRule.drag(canvas, 30, 30, 220, 120);
    assertEquals(3, content.getItemCount());
    // The link goes in at index 0, ahead of both items.
    TwoPortLinkItem link = (TwoPortLinkItem) content.getItem(0);
    assertSame(a, link.getSourcePort().getItem());
    // The source is `a`'s lower-right corner at (60, 50), the corner nearest `b`. The destination
    // port at offset (0, 0) is `b`'s upper-left corner at (200, 100).
    assertTrue(link.getSourcePort().isLower() && link.getSourcePort().isRight());
    assertSame(b, link.getDestinationPort().getItem());
    assertEquals(0, link.getDestinationPort().getX(), 0);
    assertEquals(0, link.getDestinationPort().getY(), 0);

    // drawn from (60, 50) across to x 130, down to y 100 and across to (200, 100)
    BufferedImage painted = SwingRule.paint(canvas);
    // (95, 50) lies on the first horizontal run, x 60 to 130 at y 50, and (130, 75) lies on the
    // vertical run from y 50 to 100.
    assertEquals(Color.black.getRGB(), painted.getRGB(95, 50));
    assertEquals(Color.black.getRGB(), painted.getRGB(130, 75));
    // (95, 60) is ten pixels off the path, so it stays white.
    assertEquals(Color.white.getRGB(), painted.getRGB(95, 60));
    // A hit one pixel off the line still finds the link, but one ten pixels off finds nothing.
    assertSame(link, canvas.getHitItem(95, 51));
    assertNull(canvas.getHitItem(95, 60));

    // The destination port is relative to `b`, so moving `b` to (300, 200) moves the link's end to
    // (300, 200).
    b.setItemLocation(300, 200);
    Point2D end = LinkItem.getPortInDeviceDouble(link.getDestinationPort());
    assertEquals(300, end.getX(), 0);
    assertEquals(200, end.getY(), 0);

    undo.undo();
    // Undo detaches the link, and redo adds a link back at index 0.
    assertNull(link.getItemParent());
    assertEquals(2, content.getItemCount());
    undo.redo();
    assertEquals(3, content.getItemCount());
    assertTrue(content.getItem(0) instanceof LinkItem);
  }

  @Test
  public void aDeletedLinkBroughtBackByUndoFollowsItsItems()
  {
    SwingRule.drag(canvas, 30, 30, 220, 120);
    LinkItem link = (LinkItem) content.getItem(0);
    SelectionTool selection = new SelectionTool();
    canvas.setTool(selection, false);
    // The link is selected directly by call, then Delete removes it and undo brings back the same
    // instance.
    selection.processSelect(link);
    SwingRule.key(canvas, KeyEvent.VK_DELETE, 0);
    assertEquals(2, content.getItemCount());
    undo.undo();
    assertSame(link, content.getItem(0));

    // the bounds reach four pixels past the port, for the arrowhead
    b.setItemLocation(350, 250);
    // With `b` at (350, 250) and the port at its upper-left corner, the far edges are 350 + 4 =
    // 354 and 250 + 4 = 254, within one pixel.
    assertEquals(354, link.getItemBounds().getX() + link.getItemBounds().getWidth(), 1);
    assertEquals(254, link.getItemBounds().getY() + link.getItemBounds().getHeight(), 1);
  }

  @Test
  public void noLinkOnEmptySpaceEscapeOrACancellingListener()
  {
    // The release at (350, 250) is outside `b`, which spans x 200 to 250 and y 100 to 140, so no
    // link is made.
    SwingRule.drag(canvas, 30, 30, 350, 250);
    assertEquals(2, content.getItemCount());

    SwingRule.mouse(canvas, MouseEvent.MOUSE_PRESSED, 30, 30, InputEvent.BUTTON1_DOWN_MASK, 1);
    SwingRule.mouse(canvas, MouseEvent.MOUSE_DRAGGED, 220, 120, InputEvent.BUTTON1_DOWN_MASK, 0);
    // Escape during the drag abandons the link, so the release over `b` adds nothing.
    SwingRule.key(canvas, KeyEvent.VK_ESCAPE, 0);
    SwingRule.mouse(canvas, MouseEvent.MOUSE_RELEASED, 220, 120, 0, 1);
    assertEquals(2, content.getItemCount());

    tool.addLinkToolListener(new LinkToolListener()
    {
      // Cancelling linkCreating prevents an otherwise valid drag from adding a link.
      public void linkCreating(LinkToolEvent e) { ((Cancelable) e).cancel(); }
      public void linkCreated(LinkToolEvent e) { }
      public void linkPositioning(LinkToolEvent e) { }
    });
    SwingRule.drag(canvas, 30, 30, 220, 120);
    assertEquals(2, content.getItemCount());
  }

  @Test
  public void aLinkDropsAPortThatDies()
  {
    // attachLinkItem links the two items directly, without any drag.
    TwoPortLinkItem link = (TwoPortLinkItem) LinkTool.attachLinkItem(a, b);
    LinkPort old = link.getDestinationPort();
    LinkPort centre = new DefaultLinkPort(b, DefaultLinkPort.CENTER);
    // Replacing `b`'s ports with a single centre port marks the old port dead, and the link moves
    // its destination to the new port.
    LinkTool.setLinkPorts(b, new LinkPort[] { centre });

    assertTrue(old.isDead());
    assertSame(centre, link.getDestinationPort());
  }

  @Test
  public void noLinkWhenProcessLinkMakesNone()
  {
    canvas.setTool(new LinkTool()
    {
      // When processLink returns null the drag adds nothing to the content.
      public LinkItem processLink(LayoutItem s, LayoutItem d, Point2D sp, Point2D dp) { return null; }
    });
    SwingRule.drag(canvas, 30, 30, 220, 120);
    assertEquals(2, content.getItemCount());
  }

  @Test
  public void linkingPastTheVisibleEdgeScrolls()
  {
    SwingRule.mouse(canvas, MouseEvent.MOUSE_PRESSED, 30, 30, InputEvent.BUTTON1_DOWN_MASK, 1);
    // Dragging 20 pixels past the inner width and pausing 400 ms lets the canvas scroll, leaving
    // its origin x negative.
    SwingRule.mouse(canvas, MouseEvent.MOUSE_DRAGGED, canvas.getInnerBounds().width + 20, 30,
                    InputEvent.BUTTON1_DOWN_MASK, 0);
    SwingRule.pause(400);
    SwingRule.mouse(canvas, MouseEvent.MOUSE_RELEASED, 100, 30, 0, 1);
    assertTrue(canvas.getCanvasOrigin().x < 0);
  }
}
