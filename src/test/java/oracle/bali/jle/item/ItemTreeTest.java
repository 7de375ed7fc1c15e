/*
 * Covers the item tree: hit testing through nested and rotated item transforms, item and device
 * transforms as items move and the canvas zooms, container events, property managers, cloning and
 * zoom caching. Items made with SwingRule.item are placed by their bounds inside a parent, so a
 * nested child's content position adds its parent's offset. getHitItem returns null off every item
 * while getItemAt falls back to the content item. Clones are checked to be detached copies whose
 * later painting and moves don't reach the original.
 */
package oracle.bali.jle.item;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import oracle.bali.jle.CompoundPropertyManager;
import oracle.bali.jle.JLECanvas;
import oracle.bali.jle.LayoutItem;
import oracle.bali.jle.ListPropertyManager;
import oracle.bali.jle.PropertyManager;
import oracle.bali.jle.SwingRule;
import oracle.bali.jle.geom.AffineTransform;
import oracle.bali.jle.geom.Rectangle2D;
import oracle.bali.jle.util.ItemUtils;

import org.junit.Rule;
import org.junit.Test;

public class ItemTreeTest
{
  @Rule
  public SwingRule swing = new SwingRule();

  @Test
  public void findsItemsAtPointsThroughNestedAndRotatedTransforms() throws Exception
  {
    JLECanvas canvas = swing.showCanvas(300, 200);
    BaseContainer content = canvas.getContentItem();
    BaseContainer a = SwingRule.item(content, 10, 10, 50, 40);
    BaseContainer nested = SwingRule.item(content, 100, 100, 200, 200);
    BaseContainer child = SwingRule.item(nested, 20, 20, 30, 30);

    assertSame(a, canvas.getHitItem(20, 20));
    // child sits at (20, 20) inside nested at (100, 100), so in content space it spans 120 to 150
    // and holds (125, 125).
    assertSame(child, canvas.getHitItem(125, 125));
    assertSame(child, canvas.getItemAt(125, 125));
    // (110, 110) is inside nested but before child begins at 120.
    assertSame(nested, canvas.getHitItem(110, 110));
    assertNull(canvas.getHitItem(500, 500));
    assertSame(content, canvas.getItemAt(500, 500));

    // a 40 by 20 item at (400, 400) turned a quarter: its item point (10, 5) is at (395, 410)
    BaseContainer turned = SwingRule.item(content, 0, 0, 40, 20);
    AffineTransform t = new AffineTransform();
    t.translate(400, 400);
    t.rotate(Math.PI / 2);
    // Translate then rotate maps item point (x, y) to (400 - y, 400 + x), so the 40 by 20 item
    // covers x 380 to 400 and y 400 to 440.
    turned.setItemTransform(t);
    assertSame(turned, canvas.getHitItem(395, 410));
    // (410, 405) would lie in the unturned box at (400, 400, 40, 20) but is right of the turned
    // one.
    assertNull(canvas.getHitItem(410, 405));
  }

  @Test
  public void itemAndDeviceTransformsFollowMovesAndZoom()
  {
    JLECanvas canvas = swing.showCanvas(300, 200);
    BaseContainer nested = SwingRule.item(canvas.getContentItem(), 100, 100, 200, 200);
    BaseContainer child = SwingRule.item(nested, 20, 20, 30, 30);

    child.setItemLocation(30, 40);
    assertEquals(30, child.getItemTransform().getTranslateX(), 0);
    // The item transform carries the location 30 within nested, and the device transform adds
    // nested's 100 to reach 130.
    assertEquals(130, child.getDeviceTransform().getTranslateX(), 0);

    canvas.setZoom(2, 2);
    AffineTransform device = child.getDeviceTransform();
    assertEquals(2, device.getScaleX(), 0);
    // Zoom 2 doubles scale and translation: y 100 + 40 = 140 becomes 280.
    assertEquals(280, device.getTranslateY(), 0);
    // The item's 30 by 30 box at content (130, 140) maps to device (260, 280, 60, 60).
    assertEquals(new java.awt.Rectangle(260, 280, 60, 60),
                 ItemUtils.itemToDevice(child, new Rectangle2D.Double(0, 0, 30, 30)));
    Rectangle2D content = ItemUtils.itemToContent(child, 0, 0, 30, 30);
    // itemToContent leaves the zoom out, giving unzoomed content coordinates.
    assertEquals(new Rectangle2D.Double(130, 140, 30, 30), content);

    child.setItemBounds(50, 60, 30, 30);
    // The ITEM_TRANSFORM_KEY property follows bounds changes.
    assertEquals(child.getItemTransform(), child.getProperty(LayoutItem.ITEM_TRANSFORM_KEY));
  }

  @Test
  public void containerListenersHearEachAddAndRemoveOnce() throws Exception
  {
    BaseContainer parent = new BaseContainer();
    final List<JLEContainerEvent> events = new ArrayList<JLEContainerEvent>();
    parent.addJLEContainerListener(new JLEContainerListener()
    {
      public void itemAdded(JLEContainerEvent e) { events.add(e); }
      public void itemRemoved(JLEContainerEvent e) { events.add(e); }
    });
    // Events arrive as add a, add b, remove a, then remove b from removeAllItems.
    BaseContainer a = SwingRule.item(parent, 0, 0, 10, 10);
    BaseContainer b = SwingRule.item(parent, 0, 0, 10, 10);
    parent.removeItem(a);
    parent.removeAllItems();

    assertEquals(4, events.size());
    assertEquals(JLEContainerEvent.ITEM_ADDED, events.get(1).getId());
    assertSame(b, events.get(1).getChild());
    assertEquals(JLEContainerEvent.ITEM_REMOVED, events.get(2).getId());
    assertSame(a, events.get(2).getChild());
    assertSame(b, events.get(3).getChild());
    // removeAllItems also clears the removed child's parent link.
    assertNull(b.getItemParent());

    // added again at the item count, a child moves to the end
    SwingRule.item(parent, 0, 0, 10, 10);
    parent.addItem(b);
    // Trace: the children are [new item, b]; re-adding the index 0 item at position 2 gives [b,
    // new item] with no duplicate.
    parent.addItem(parent.getItem(0), 2);
    assertSame(b, parent.getItem(0));
    assertEquals(2, parent.getItemCount());

    // a clone's children are not reported to the original's listeners
    events.clear();
    parent.clone();
    assertEquals(0, events.size());
  }

  @Test
  public void propertiesThroughListAndCompoundManagers()
  {
    BaseContainer item = new BaseContainer();
    item.putProperty("color", "red");
    assertEquals("red", item.getProperty("color"));
    assertEquals("red", item.removeProperty("color"));
    // A missing key yields the NOT_FOUND_OBJECT marker rather than null.
    assertSame(PropertyManager.NOT_FOUND_OBJECT, item.getProperty("color"));

    ListPropertyManager primary = new ListPropertyManager();
    ListPropertyManager secondary = new ListPropertyManager();
    primary.put("a", "primary");
    secondary.put("a", "hidden");
    secondary.put("b", "secondary");
    // The first manager wins on a shared key, so "a" reads "primary"; "b" is found in the second.
    CompoundPropertyManager both = new CompoundPropertyManager(primary, secondary);
    assertEquals("primary", both.get("a"));
    assertEquals("secondary", both.get("b"));
    // remove reaches into the second manager and returns the removed value.
    assertEquals("secondary", both.remove("b"));
    assertSame(PropertyManager.NOT_FOUND_OBJECT, both.get("b"));
  }

  @Test
  public void cloneIsASeparateItemWithTheSameBoundsAndChildren() throws Exception
  {
    BaseContainer parent = new BaseContainer();
    BaseContainer original = SwingRule.item(parent, 10, 20, 30, 40);
    BaseContainer inner = SwingRule.item(original, 1, 2, 3, 4);

    BaseContainer copy = (BaseContainer) original.clone();
    assertNotSame(original, copy);
    assertEquals(original.getItemBounds(), copy.getItemBounds());
    // The copy has no parent, although original sits in parent.
    assertNull(copy.getItemParent());
    assertEquals(1, copy.getItemCount());
    // Children are copied, not shared.
    assertNotSame(inner, copy.getItem(0));
    assertEquals(inner.getItemBounds(), copy.getItem(0).getItemBounds());
    copy.setItemLocation(50, 50);
    // Moving the copy leaves the original at x 10.
    assertEquals(10, original.getItemBounds().getX(), 0);
  }

  @Test
  public void aCloneKeepsItsPropertiesAndCachesApartFromTheOriginal() throws Exception
  {
    final List<AffineTransform> painted = new ArrayList<AffineTransform>();
    BaseContainer original = SwingRule.item(swing.showCanvas(300, 200).getContentItem(), 0, 0, 0, 0);
    BaseItem child = new BaseItem()
    {
      // Records each transform the child is painted with.
      public void paintItemImpl(Graphics g, AffineTransform trans) { painted.add(trans); }
    };
    child.setItemBounds(10, 10, 20, 20);
    original.addItem(child);
    AffineTransform scaled = new AffineTransform();
    scaled.translate(10, 20);
    scaled.scale(2, 2);
    original.setItemTransform(scaled);
    // Kept to show that cloning leaves the original's device transform property as it was.
    Object device = original.getProperty(LayoutItem.DEVICE_TRANSFORM_KEY);
    AffineTransform twice = new AffineTransform();
    twice.scale(2, 2);
    Graphics g = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB).getGraphics();
    g.setClip(0, 0, 200, 200);
    original.paintItemImpl(g, new AffineTransform());
    // getDeviceRect maps the child's own 20 by 20 box through the given transform, so identity
    // gives (0, 0, 20, 20) and doubling gives 40 by 40.
    assertEquals(new java.awt.Rectangle(0, 0, 20, 20), child.getDeviceRect(new AffineTransform()));

    BaseContainer copy = (BaseContainer) original.clone();
    assertEquals(device, original.getProperty(LayoutItem.DEVICE_TRANSFORM_KEY));
    // The copy is painted and queried at the doubled transform first, so the original's following
    // results at that transform must come from its own state.
    copy.paintItemImpl(g, twice);
    ((BaseItem) copy.getItem(0)).getDeviceRect(twice);

    painted.clear();
    original.paintItemImpl(g, twice);
    // The original's child is painted with the transform passed in, scale 2.
    assertEquals(2, painted.get(0).getScaleX(), 0);
    assertEquals(new java.awt.Rectangle(0, 0, 40, 40), child.getDeviceRect(twice));
  }

  @Test
  public void zoomedItemsPaintThroughACachedImageWithoutTheTransparentColor()
  {
    JLECanvas canvas = swing.showCanvas(400, 300);
    BaseItem square = new BaseItem()
    {
      // Paints the left half of the device rect blue and leaves the right half untouched.
      public void paintItemImpl(Graphics g, AffineTransform trans)
      {
        java.awt.Rectangle r = getDeviceRect(trans);
        g.setColor(Color.blue);
        g.fillRect(r.x, r.y, r.width / 2, r.height);
      }
    };
    square.setItemBounds(20, 30, 40, 40);
    canvas.getContentItem().addItem(square);
    canvas.setZoom(2, 2);

    BufferedImage image = SwingRule.paint(canvas);
    // At zoom 2 the 40 by 40 item at (20, 30) covers device (40, 60) to (120, 140), blue for x 40
    // to 79; (41, 61) and (78, 138) fall in that half.
    assertEquals(Color.blue.getRGB(), image.getRGB(41, 61));
    assertEquals(Color.blue.getRGB(), image.getRGB(78, 138));
    // The unpainted half matches bare background at (10, 10), so the cached image's transparent
    // color does not reach the canvas.
    assertEquals(image.getRGB(10, 10), image.getRGB(100, 100));
    // After painting, the zoom image is held as valid.
    assertEquals(true, square.isZoomImageValid());
  }
}
