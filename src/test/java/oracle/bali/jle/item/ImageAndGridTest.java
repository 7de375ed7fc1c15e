/*
 * Tests image items, which size themselves from their image, and grid support: GridSnap, which
 * moves and sizes a container's children onto a grid in a chosen mode, and GridPainter, which
 * draws grid dots. Images come from picture, a green field with a 5 by 5 blue block in the lower
 * right corner, so pixel probes can tell the image's last pixels from its body and from the
 * background. Children for the snap tests are added through add, which gives each the same
 * off-grid bounds so every mode's effect shows in the result.
 */
package oracle.bali.jle.item;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;
import javax.swing.UIManager;

import oracle.bali.jle.JLECanvas;
import oracle.bali.jle.LayoutItem;
import oracle.bali.jle.SwingRule;
import oracle.bali.jle.geom.Dimension2D;
import oracle.bali.jle.geom.Rectangle2D;
import oracle.bali.jle.tool.BoundsTool;
import oracle.bali.jle.tool.ClipboardTool;
import oracle.bali.jle.tool.CompoundTool;

import org.junit.Rule;
import org.junit.Test;

public class ImageAndGridTest
{
  @Rule
  public SwingRule swing = new SwingRule();

  static BufferedImage picture(int width, int height)
  {
    BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
    Graphics g = image.getGraphics();
    g.setColor(Color.green);
    g.fillRect(0, 0, width, height);
    g.setColor(Color.blue);
    // The blue block covers the last five rows and columns, e.g. x 35 to 39 and y 25 to 29 for a
    // 40 by 30 picture.
    g.fillRect(width - 5, height - 5, 5, 5);
    return image;
  }

  @Test
  public void imageItemTakesItsImageSizeAndPaintsItsPixels()
  {
    JLECanvas canvas = swing.showCanvas(400, 300);
    ImageItem item = new ImageItem(picture(40, 30));
    canvas.getContentItem().addItem(item);
    item.setItemLocation(50, 60);
    // The bounds take the image's 40 by 30 size at the set location.
    assertEquals(new Rectangle2D.Double(50, 60, 40, 30), item.getItemBounds());

    BufferedImage painted = SwingRule.paint(canvas);
    assertEquals(Color.green.getRGB(), painted.getRGB(50, 60));
    // The item spans x 50 to 89 and y 60 to 89, so (89, 89) is the last pixel of the blue block.
    assertEquals(Color.blue.getRGB(), painted.getRGB(89, 89));
    // (91, 70) lies past the image's last column at 89.
    assertNotEquals(Color.green.getRGB(), painted.getRGB(91, 70));

    item.setImage(picture(20, 10));
    // A new image resizes the item but keeps its location.
    assertEquals(new Rectangle2D.Double(50, 60, 20, 10), item.getItemBounds());
  }

  @Test
  public void loadingImageTakesItsSizeOnceItIsIn() throws Exception
  {
    File file = File.createTempFile("picture", ".png");
    file.deleteOnExit();
    ImageIO.write(picture(64, 48), "png", file);
    JLECanvas canvas = swing.showCanvas(400, 300);
    // Toolkit.createImage loads asynchronously; the item still reports the full 64 by 48 right
    // after being added.
    ImageItem item = new ImageItem(Toolkit.getDefaultToolkit().createImage(file.getPath()));
    canvas.getContentItem().addItem(item);

    assertEquals(new Rectangle2D.Double(0, 0, 64, 48), item.getItemBounds());
    assertEquals(Color.blue.getRGB(), SwingRule.paint(canvas).getRGB(63, 47));

    // a second image that is not in yet is loaded afresh
    item.setImage(Toolkit.getDefaultToolkit().createImage(file.getPath()));
    assertEquals(new Rectangle2D.Double(0, 0, 64, 48), item.getItemBounds());
  }

  @Test
  public void sizeSetWithTheMouseStaysThroughCutAndPaste()
  {
    JLECanvas canvas = swing.showCanvas(400, 300);
    canvas.getContentItem().addItem(new ImageItem(picture(30, 30)));
    BoundsTool bounds = new BoundsTool();
    // Both tools are combined so one canvas handles mouse resizing and the cut and paste keys.
    canvas.setTool(new CompoundTool(bounds, new ClipboardTool(bounds)));
    SwingRule.click(canvas, 10, 10, 0);
    // The click selects the 30 by 30 image; dragging its lower right corner from (30, 30) to (100,
    // 70) resizes it to 100 by 70.
    SwingRule.drag(canvas, 30, 30, 100, 70);
    assertEquals(new Rectangle2D.Double(0, 0, 100, 70), canvas.getContentItem().getItem(0).getItemBounds());

    // The platform's menu shortcut mask, so these keys act as cut and paste on each platform.
    int menu = Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx();
    SwingRule.key(canvas, KeyEvent.VK_X, menu);
    SwingRule.key(canvas, KeyEvent.VK_V, menu);
    // After cut and paste the item at index 0 is the pasted one, and it keeps the dragged size
    // rather than the image's 30 by 30.
    Dimension2D pasted = canvas.getContentItem().getItem(0).getItemSize();
    assertEquals(100, pasted.getWidth(), 0);
    assertEquals(70, pasted.getHeight(), 0);
  }

  /**
   * Gives child bounds (13, 27, 34, 26), off any 10-unit grid, adds it to parent and returns the
   * bounds parent left it with.
   */
  static Rectangle2D add(BaseContainer parent, BaseContainer child)
  {
    child.setItemBounds(13, 27, 34, 26);
    parent.addItem(child);
    return child.getItemBounds();
  }

  @Test
  public void gridSnapPlacesAndSizesChildrenOnTheGrid()
  {
    JLECanvas canvas = swing.showCanvas(300, 200);
    BaseContainer content = canvas.getContentItem();
    GridSnap snap = new GridSnap(content, 10, 10);

    BaseContainer child = new BaseContainer();
    // On the 10 grid, x 13 rounds to 10, y 27 to 30, width 34 to 30 and height 26 to 30.
    assertEquals(new Rectangle2D.Double(10, 30, 30, 30), add(content, child));
    // the bounds property holds the snapped bounds, once
    assertEquals(child.getItemBounds(), child.getProperty(LayoutItem.BOUNDS_KEY));
    assertEquals(5, child.getPropertyManager().size());
    // Moving by (7, 4) takes (10, 30) to (17, 34), which snaps to (20, 30).
    BoundsTool.processMove(child, 7, 4, null);
    assertEquals(new Rectangle2D.Double(20, 30, 30, 30), child.getItemBounds());

    BaseContainer free = new BaseContainer();
    // The override exempts this child, so it keeps its raw bounds.
    GridSnap.setGridSnapOverride(free, true);
    assertEquals(new Rectangle2D.Double(13, 27, 34, 26), add(content, free));

    snap.setMode(GridSnap.SNAP_LOCATION);
    // Location mode snaps (13, 27) to (10, 30) and keeps the 34 by 26 size; size mode below does
    // the reverse.
    assertEquals(new Rectangle2D.Double(10, 30, 34, 26), add(content, new BaseContainer()));
    snap.setMode(GridSnap.SNAP_SIZE);
    assertEquals(new Rectangle2D.Double(13, 27, 30, 30), add(content, new BaseContainer()));

    GridSnap.removeGridSnap(content);
    // Once removed, the snap leaves new children as given.
    assertEquals(new Rectangle2D.Double(13, 27, 34, 26), add(content, new BaseContainer()));

    // a snap made in location mode leaves the children's sizes
    new GridSnap(content, 10, 10, GridSnap.SNAP_LOCATION);
    // Creating the snap reworks children already present: the last one added, at (13, 27, 34, 26),
    // moves to (10, 30).
    assertEquals(new Rectangle2D.Double(10, 30, 34, 26),
                 content.getItem(content.getItemCount() - 1).getItemBounds());
  }

  @Test
  public void gridPainterPaintsDotsAtDeviceResolution()
  {
    JLECanvas canvas = swing.showCanvas(300, 200);
    canvas.getContentItem().setPainter(new GridPainter(10, 10));
    // Dots use the look and feel's controlDkShadow color.
    int dark = UIManager.getColor("controlDkShadow").getRGB();

    BufferedImage painted = SwingRule.paint(canvas);
    // Unzoomed, dots fall at multiples of 10, such as (10, 10) and (20, 30), and (15, 10) between
    // them is bare.
    assertEquals(dark, painted.getRGB(10, 10));
    assertEquals(dark, painted.getRGB(20, 30));
    assertNotEquals(dark, painted.getRGB(15, 10));

    // At zoom 2 the 10-unit spacing becomes 20 device pixels, so (20, 40) holds a dot and (10, 10)
    // does not.
    canvas.setZoom(2, 2);
    painted = SwingRule.paint(canvas);
    assertEquals(dark, painted.getRGB(20, 40));
    assertNotEquals(dark, painted.getRGB(10, 10));
  }
}
