package oracle.bali.jle;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.SecondaryLoop;
import java.awt.Toolkit;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import oracle.bali.jle.item.BaseContainer;

import org.junit.rules.TestRule;
import org.junit.runner.Description;
import org.junit.runners.model.Statement;

/**
 * Runs each test on the event dispatch thread, shows canvases in windows that
 * it closes afterwards, and sends mouse and key input to a canvas's glass pane
 * as a user's would.
 */
public class SwingRule implements TestRule
{
  public Statement apply(final Statement base, Description description)
  {
    return new Statement()
    {
      public void evaluate() throws Throwable
      {
        // An array carries the failure out of the lambda, whose captured locals must be
        // effectively final.
        final Throwable[] thrown = new Throwable[1];
        SwingUtilities.invokeAndWait(() -> {
          try
          {
            // The test body runs on the event dispatch thread, the same thread as Swing.
            base.evaluate();
          }
          catch (Throwable t)
          {
            thrown[0] = t;
          }
          finally
          {
            // Frames are disposed even when the test fails.
            for (JFrame frame : _frames)
              frame.dispose();
          }
        });
        // The failure is rethrown here so JUnit reports the original error rather than an
        // InvocationTargetException from invokeAndWait.
        if (thrown[0] != null)
          throw thrown[0];
      }
    };
  }

  /**
   * @return a canvas of 1000 by 800 pixels in a RulerScrollPane in a shown
   * window of the given size.
   */
  public JLECanvas showCanvas(int width, int height)
  {
    JLECanvas canvas = new JLECanvas();
    canvas.setJLECanvasSize(1000, 800);
    JFrame frame = new JFrame();
    frame.add(new RulerScrollPane(canvas));
    frame.setSize(width, height);
    frame.setVisible(true);
    // validate lays out the pane before the test reads sizes or scroll values.
    frame.validate();
    _frames.add(frame);
    return canvas;
  }

  /** A hittable container at (x, y, w, h) added to parent. */
  public static BaseContainer item(BaseContainer parent, double x, double y, double w, double h)
  {
    BaseContainer item = new BaseContainer(true);
    item.setItemBounds(x, y, w, h);
    parent.addItem(item);
    return item;
  }

  /**
   * Sends a mouse event at content point (x, y); the modifiers are
   * InputEvent's extended masks.
   */
  public static void mouse(JLECanvas canvas, int id, double x, double y, int modifiers, int clicks)
  {
    // The glass pane sees device coordinates plus the origin: scrolled to -400, content x 450
    // arrives at x 50.
    Point device = canvas.contentToDevice(x, y);
    Point origin = canvas.getCanvasOrigin();
    Component glass = canvas.getGlassComponent();
    glass.dispatchEvent(new MouseEvent(glass, id, System.currentTimeMillis(), modifiers,
                                       device.x + origin.x, device.y + origin.y, clicks, false));
  }

  /** A press and release at (x, y). */
  public static void click(JLECanvas canvas, double x, double y, int modifiers)
  {
    // The press carries BUTTON1_DOWN_MASK and the release does not, as AWT reports extended
    // modifiers after a button is let go.
    mouse(canvas, MouseEvent.MOUSE_PRESSED, x, y, modifiers | InputEvent.BUTTON1_DOWN_MASK, 1);
    mouse(canvas, MouseEvent.MOUSE_RELEASED, x, y, modifiers, 1);
  }

  /** A press at (x1, y1), a drag to (x2, y2) and a release there. */
  public static void drag(JLECanvas canvas, double x1, double y1, double x2, double y2)
  {
    mouse(canvas, MouseEvent.MOUSE_PRESSED, x1, y1, InputEvent.BUTTON1_DOWN_MASK, 1);
    // The midpoint step makes tools see two drag events, not one.
    mouse(canvas, MouseEvent.MOUSE_DRAGGED, (x1 + x2) / 2, (y1 + y2) / 2, InputEvent.BUTTON1_DOWN_MASK, 0);
    mouse(canvas, MouseEvent.MOUSE_DRAGGED, x2, y2, InputEvent.BUTTON1_DOWN_MASK, 0);
    mouse(canvas, MouseEvent.MOUSE_RELEASED, x2, y2, 0, 1);
  }

  /** A key press and release on the canvas. */
  public static void key(JLECanvas canvas, int keyCode, int modifiers)
  {
    Component glass = canvas.getGlassComponent();
    // Only KEY_PRESSED and KEY_RELEASED are sent, with CHAR_UNDEFINED; there is no KEY_TYPED.
    for (int id : new int[] { KeyEvent.KEY_PRESSED, KeyEvent.KEY_RELEASED })
      glass.dispatchEvent(new KeyEvent(glass, id, System.currentTimeMillis(), modifiers,
                                       keyCode, KeyEvent.CHAR_UNDEFINED));
  }

  /** The component painted over white into an image of its size. */
  public static BufferedImage paint(Component c)
  {
    // A zero width or height makes BufferedImage throw IllegalArgumentException.
    BufferedImage image = new BufferedImage(c.getWidth(), c.getHeight(), BufferedImage.TYPE_INT_RGB);
    Graphics g = image.getGraphics();
    g.setColor(Color.white);
    g.fillRect(0, 0, c.getWidth(), c.getHeight());
    // paint, not paintComponent, so children and borders are drawn too.
    c.paint(g);
    return image;
  }

  /** Lets the event queue run for ms milliseconds. */
  public static void pause(int ms)
  {
    // A secondary loop keeps dispatching events while it waits; sleeping on the event dispatch
    // thread would stall the queue.
    SecondaryLoop loop = Toolkit.getDefaultToolkit().getSystemEventQueue().createSecondaryLoop();
    Timer timer = new Timer(ms, e -> loop.exit());
    // The timer fires once and ends the loop.
    timer.setRepeats(false);
    timer.start();
    loop.enter();
  }

  private final List<JFrame> _frames = new ArrayList<JFrame>();
}
