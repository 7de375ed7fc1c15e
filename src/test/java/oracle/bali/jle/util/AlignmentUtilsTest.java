/*
 * Tests AlignmentUtils on three items placed in a shown canvas. It covers edge and centre
 * alignment, resizing to a shared width or height, and reordering among the container's children.
 * It also covers alignment of an item nested in a shifted container under zoom, and undo of an
 * alignment. setUp rebuilds the items before each test, and reset puts their locations back
 * between alignments within one test.
 */
package oracle.bali.jle.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import javax.swing.undo.UndoManager;

import oracle.bali.jle.JLECanvas;
import oracle.bali.jle.LayoutItem;
import oracle.bali.jle.SwingRule;
import oracle.bali.jle.item.BaseContainer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;

public class AlignmentUtilsTest
{
  @Rule
  public SwingRule swing = new SwingRule();

  JLECanvas canvas;
  BaseContainer content;
  BaseContainer a;
  BaseContainer b;
  BaseContainer c;
  LayoutItem[] items;

  @Before
  public void setUp()
  {
    canvas = swing.showCanvas(300, 200);
    content = canvas.getContentItem();
    // Bounds are x, y, width, height: a spans 10..30 by 10..20, b 40..70 by 30..50, c 70..110 by
    // 50..80.
    a = SwingRule.item(content, 10, 10, 20, 10);
    b = SwingRule.item(content, 40, 30, 30, 20);
    c = SwingRule.item(content, 70, 50, 40, 30);
    items = new LayoutItem[] { a, b, c };
  }

  void assertXs(double xa, double xb, double xc)
  {
    assertEquals(xa, a.getItemBounds().getX(), 1e-9);
    assertEquals(xb, b.getItemBounds().getX(), 1e-9);
    assertEquals(xc, c.getItemBounds().getX(), 1e-9);
  }

  void assertYs(double ya, double yb, double yc)
  {
    assertEquals(ya, a.getItemBounds().getY(), 1e-9);
    assertEquals(yb, b.getItemBounds().getY(), 1e-9);
    assertEquals(yc, c.getItemBounds().getY(), 1e-9);
  }

  /**
   * Restores locations only; sizes are left as they are.
   */
  void reset()
  {
    a.setItemLocation(10, 10);
    b.setItemLocation(40, 30);
    c.setItemLocation(70, 50);
  }

  @Test
  public void alignsEdgesAndCentres()
  {
    AlignmentUtils.alignLeft(items);
    assertXs(10, 10, 10);
    reset();
    AlignmentUtils.alignRight(items);
    // Right edges meet at c's 110: a 110 - 20 = 90, b 110 - 30 = 80.
    assertXs(90, 80, 70);
    reset();
    AlignmentUtils.alignHorizontalCenter(items);
    // Centres meet at 60, the middle of the combined span 10..110: a 60 - 10 = 50, b 60 - 15 = 45,
    // c 60 - 20 = 40.
    assertXs(50, 45, 40);

    // No reset is needed here because the horizontal moves left every y as set up.
    AlignmentUtils.alignTop(items);
    assertYs(10, 10, 10);
    reset();
    AlignmentUtils.alignBottom(items);
    // Bottoms meet at c's 80: a 80 - 10 = 70, b 80 - 20 = 60.
    assertYs(70, 60, 50);
    reset();
    AlignmentUtils.alignVerticalCenter(items);
    // The middle of 10..80 is 45: a 45 - 5 = 40, b 45 - 10 = 35, c 45 - 15 = 30.
    assertYs(40, 35, 30);
  }

  @Test
  public void resizesToTheLargestWidthAndSmallestHeight()
  {
    // The width of c (40) and the height of a (10) become every item's size.
    AlignmentUtils.resizeLargestWidth(items);
    AlignmentUtils.resizeSmallestHeight(items);
    for (LayoutItem item : items)
    {
      assertEquals(40, item.getItemSize().getWidth(), 1e-9);
      assertEquals(10, item.getItemSize().getHeight(), 1e-9);
    }
  }

  @Test
  public void movesItemsInTheChildOrder()
  {
    // Index 0 is the front. moveToBack sends a to the end and moveToFront brings c to index 0.
    // moveForward and moveBackward then move an item one step toward or away from index 0.
    AlignmentUtils.moveToBack(a);
    assertArrayEquals(new LayoutItem[] { b, c, a }, content.getItems());
    AlignmentUtils.moveToFront(c);
    assertArrayEquals(new LayoutItem[] { c, b, a }, content.getItems());
    AlignmentUtils.moveForward(a);
    assertArrayEquals(new LayoutItem[] { c, a, b }, content.getItems());
    AlignmentUtils.moveBackward(c);
    assertArrayEquals(new LayoutItem[] { a, c, b }, content.getItems());
  }

  @Test
  public void nestedItemsAlignByDeviceCoordinates()
  {
    BaseContainer nested = SwingRule.item(content, 200, 0, 100, 200);
    BaseContainer d = SwingRule.item(nested, 5, 100, 20, 10);
    canvas.setZoom(2, 2);
    AlignmentUtils.alignLeft(new LayoutItem[] { a, d });
    // Even at zoom 2, d's x in its parent's coordinates is the unscaled 10 - 200 = -190, which
    // lines its left edge up with a's 10 in the content.
    assertEquals(-190, d.getItemBounds().getX(), 1e-9);
    // The extra argument gives the edge to align to: d takes a's top of 10, not the smaller of d's
    // 100 and c's 50.
    AlignmentUtils.alignTop(new LayoutItem[] { d, c }, a);
    assertEquals(10, d.getItemBounds().getY(), 1e-9);
  }

  @Test
  public void centringOneItemOnAPlaceUndoes()
  {
    UndoManager undo = new UndoManager();
    canvas.setUndoManager(undo);
    // With one item, the given 100 is the centre: 100 - 20 / 2 = 90, and a single undo restores
    // 10.
    AlignmentUtils.alignHorizontalCenter(new LayoutItem[] { a }, 100);
    assertXs(90, 40, 70);
    undo.undo();
    assertXs(10, 40, 70);
  }
}
