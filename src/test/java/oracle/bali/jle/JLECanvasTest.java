/*
 * Tests JLECanvas inside a RulerScrollPane, using canvases that SwingRule shows in windows at 1000
 * by 800 content units. The tests cover how zoom and engine units map content points to device
 * points, and that container backgrounds paint at their device place. They also check that scroll
 * bars, rulers and the canvas origin stay in step, that centring on an item works, and that
 * property changes report old and new values. Mouse input goes through SwingRule.mouse, which
 * turns content coordinates into glass pane points by adding the canvas origin.
 */
package oracle.bali.jle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.beans.PropertyChangeEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

import oracle.bali.jle.event.JLEEvent;
import oracle.bali.jle.geom.Dimension2D;
import oracle.bali.jle.geom.Point2D;
import oracle.bali.jle.item.BaseContainer;
import oracle.bali.jle.tool.BaseTool;
import oracle.bali.jle.tool.NullTool;

import org.junit.Rule;
import org.junit.Test;

public class JLECanvasTest
{
  /**
   * Each test runs on the event dispatch thread, and the rule disposes the frames it opened once
   * the test ends.
   */
  @Rule
  public SwingRule swing = new SwingRule();

  @Test
  public void zoomAndUnitsScaleContentToDevice()
  {
    JLECanvas canvas = swing.showCanvas(300, 200);
    // The canvas size comes from showCanvas, not from the 300 by 200 window.
    assertEquals(1000, canvas.getJLECanvasSize().getWidth(), 0);
    assertEquals(800, canvas.getJLECanvasSize().getHeight(), 0);

    // At zoom 2, the device size doubles to 2000 by 1600, content (10, 20) maps to device (20,
    // 40), and deviceToContent maps it back.
    canvas.setZoom(2, 2);
    assertEquals(new Dimension(2000, 1600), canvas.getCanvasSize());
    assertEquals(new Point(20, 40), canvas.contentToDevice(10, 20));
    Point2D back = canvas.deviceToContent(20, 40);
    assertEquals(10, back.getX(), 0);
    assertEquals(20, back.getY(), 0);

    // Two engine units per pixel cancel the zoom of 2, so (10, 20) times 2 divided by 2 gives (10,
    // 20) again.
    canvas.setEngineUnitsPerPixel(2, 2);
    assertEquals(new Point(10, 20), canvas.contentToDevice(10, 20));
  }

  @Test
  public void paintsAContainerBackgroundAtItsDevicePlace()
  {
    // The item covers device pixels 100 to 149 on each axis, so pixels 99 and 150 test the edges
    // from outside.
    JLECanvas canvas = swing.showCanvas(400, 300);
    BaseContainer item = new BaseContainer();
    item.setItemBounds(100, 100, 50, 50);
    item.setBackground(Color.red);
    canvas.getContentItem().addItem(item);

    BufferedImage image = SwingRule.paint(canvas);
    assertEquals(Color.red.getRGB(), image.getRGB(100, 100));
    assertEquals(Color.red.getRGB(), image.getRGB(149, 149));
    assertNotEquals(Color.red.getRGB(), image.getRGB(99, 120));
    assertNotEquals(Color.red.getRGB(), image.getRGB(150, 120));

    // zoomed out, the content beyond half the canvas still paints
    BaseContainer far = SwingRule.item(canvas.getContentItem(), 510, 330, 40, 40);
    far.setBackground(Color.blue);
    // At zoom 0.5, the far item's content point (520, 340) lands near device (260, 170), inside
    // the 400 by 300 window although it lies past x 500 in content.
    canvas.setZoom(0.5, 0.5);
    Point device = canvas.contentToDevice(520, 340);
    assertEquals(Color.blue.getRGB(), SwingRule.paint(canvas).getRGB(device.x, device.y));
  }

  @Test
  public void scrollBarsRulersAndOriginFollowEachOther()
  {
    JLECanvas canvas = swing.showCanvas(300, 200);
    RulerScrollPane pane = (RulerScrollPane)
      SwingUtilities.getAncestorOfClass(JScrollPane.class, canvas);

    // The canvas origin is the negative of the scroll position, so a scroll value of 400 gives an
    // origin x of -400 on both the canvas and the ruler.
    pane.getHorizontalScrollBar().setValue(400);
    assertEquals(-400, canvas.getCanvasOrigin().x);
    assertEquals(-400, pane.getHorizontalRuler().getCanvasOrigin().x);

    // At zoom 1, a content origin of (400, 300) moves the scroll bars to the same values.
    canvas.setJLECanvasOrigin(400, 300);
    assertEquals(400, pane.getHorizontalScrollBar().getValue());
    assertEquals(300, pane.getVerticalScrollBar().getValue());
    assertEquals(-300, pane.getVerticalRuler().getCanvasOrigin().y);

    // a press on an item after scrolling reaches the tool at content coordinates
    BaseContainer item = new BaseContainer(true);
    item.setItemBounds(440, 320, 30, 20);
    canvas.getContentItem().addItem(item);
    final List<JLEEvent> pressed = new ArrayList<JLEEvent>();
    // The tool enables only mouse events and records each press, so the test can read the
    // coordinates the canvas delivered.
    canvas.setTool(new BaseTool()
    {
      public long getDefaultEnabledEvents() { return JLEEvent.MOUSE_EVENT_MASK; }
      protected void processMousePressed(JLEEvent e) { pressed.add(e); }
    });
    SwingRule.mouse(canvas, MouseEvent.MOUSE_PRESSED, 450, 330, 0, 1);
    // Although the glass pane received the scrolled device point, the tool sees content
    // coordinates.
    assertEquals(450, pressed.get(0).getX(), 0);
    assertEquals(330, pressed.get(0).getY(), 0);
    assertSame(item, canvas.getHitItem(pressed.get(0).getX(), pressed.get(0).getY()));

    // a canvas smaller than the visible area is not scrolled
    canvas.setJLECanvasSize(100, 100);
    assertEquals(new Point(0, 0), canvas.getCanvasOrigin());
  }

  @Test
  public void centerOnItemPutsItInTheMiddleOfTheExtent()
  {
    JLECanvas canvas = swing.showCanvas(300, 200);
    BaseContainer item = new BaseContainer();
    // The item's centre is (500 + 100 / 2, 400 + 50 / 2) = (550, 425), which should equal the
    // origin plus half the extent, within 1.
    item.setItemBounds(500, 400, 100, 50);
    canvas.getContentItem().addItem(item);

    canvas.centerOnItem(item);
    Dimension2D extent = canvas.getJLEExtentSize();
    Point2D origin = canvas.getJLECanvasOrigin();
    assertEquals(550, origin.getX() + extent.getWidth() / 2, 1);
    assertEquals(425, origin.getY() + extent.getHeight() / 2, 1);

    // zoomed in, the item's device centre sits in the middle of the view
    canvas.setZoom(2, 2);
    canvas.centerOnItem(item);
    Point centre = canvas.contentToDevice(550, 425);
    Dimension view = canvas.getInnerSize();
    assertEquals(view.width / 2, centre.x + canvas.getCanvasOrigin().x, 1);
    assertEquals(view.height / 2, centre.y + canvas.getCanvasOrigin().y, 1);
  }

  @Test
  public void firesPropertyChangesWithOldAndNewValues()
  {
    JLECanvas canvas = swing.showCanvas(300, 200);
    final List<PropertyChangeEvent> events = new ArrayList<PropertyChangeEvent>();
    canvas.addPropertyChangeListener(e -> events.add(e));

    canvas.setZoom(2, 2);
    canvas.setEngineUnitsPerPixel(2, 2);
    BaseTool tool = new BaseTool();
    canvas.setTool(tool);
    canvas.setJLECanvasSize(500, 400);

    assertEquals(2, ((Dimension2D) _find(events, JLECanvas.ZOOM_PROPERTY_KEY).getNewValue()).getWidth(), 0);
    assertEquals(1, ((Dimension2D) _find(events, JLECanvas.ZOOM_PROPERTY_KEY).getOldValue()).getWidth(), 0);
    assertEquals(2, ((Dimension2D) _find(events, JLECanvas.UNIT_PROPERTY_KEY).getNewValue()).getHeight(), 0);
    assertSame(NullTool.getTool(), _find(events, JLECanvas.TOOL_PROPERTY_KEY).getOldValue());
    assertSame(tool, _find(events, JLECanvas.TOOL_PROPERTY_KEY).getNewValue());
    // The canvas size change is the last event, because setJLECanvasSize is the last call made.
    PropertyChangeEvent size = events.get(events.size() - 1);
    assertEquals(JLECanvas.CANVAS_SIZE_PROPERTY_KEY.getString(), size.getPropertyName());
    assertEquals(500, ((Dimension2D) size.getNewValue()).getWidth(), 0);
  }

  /**
   * Returns the first event whose property name equals key; each property changes once here, so
   * the first match is the only one. If no event matches, it throws an AssertionError naming the
   * key.
   */
  private static PropertyChangeEvent _find(List<PropertyChangeEvent> events, Object key)
  {
    for (PropertyChangeEvent e : events)
      if (key.equals(e.getPropertyName()))
        return e;
    throw new AssertionError("no " + key + " change");
  }
}
