/*
 * Tests that RulerScrollPane's rulers mark the mouse position, both over the canvas glass pane and
 * over the scroll bars of a scrolled canvas. It also checks that hiding the marker clears it, and
 * that hiding the horizontal ruler removes it from the column header.
 */
package oracle.bali.jle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

import oracle.bali.ewt.ruler.Ruler;

import org.junit.Rule;
import org.junit.Test;

public class RulerScrollPaneTest
{
  @Rule
  public SwingRule swing = new SwingRule();

  /**
   * The move is dispatched straight to the component, not posted to the event queue, so it takes
   * effect before the next assertion.
   */
  static void move(Component c, int x, int y)
  {
    c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_MOVED, 0, 0, x, y, 0, false));
  }

  /** True if the ruler shows its marker at position along its length. */
  static boolean marked(Ruler ruler, int position, boolean vertical)
  {
    // The ruler is painted and sampled 3 pixels across its thickness, at position along its
    // length, where a red pixel means the marker.
    BufferedImage image = SwingRule.paint(ruler);
    return image.getRGB(vertical ? 3 : position, vertical ? position : 3) == Color.red.getRGB();
  }

  @Test
  public void rulersMarkThePointerAndFollowTheCanvas()
  {
    JLECanvas canvas = swing.showCanvas(300, 200);
    RulerScrollPane pane = (RulerScrollPane)
      SwingUtilities.getAncestorOfClass(JScrollPane.class, canvas);
    Ruler h = pane.getHorizontalRuler();
    Ruler v = pane.getVerticalRuler();

    move(canvas.getGlassComponent(), 55, 33);
    assertEquals(true, marked(h, 55, false));
    assertEquals(true, marked(v, 33, true));

    // over the scroll bars of a scrolled canvas, the marker sits above the mouse
    canvas.setJLECanvasOrigin(120, 90);
    move(pane.getHorizontalScrollBar(), 90, 5);
    move(pane.getVerticalScrollBar(), 5, 70);
    assertEquals(true, marked(h, 90, false));
    assertEquals(true, marked(v, 70, true));

    pane.setMarkerVisible(false);
    assertEquals(false, marked(h, 55, false));
    move(canvas.getGlassComponent(), 66, 44);
    assertEquals(false, marked(h, 66, false));
    assertEquals(false, marked(v, 44, true));

    // Hiding the ruler empties the column header, and showing it again restores the same ruler
    // instance.
    pane.setHorizontalRulerVisible(false);
    assertNull(pane.getColumnHeader().getView());
    pane.setHorizontalRulerVisible(true);
    assertSame(h, pane.getColumnHeader().getView());
  }
}
