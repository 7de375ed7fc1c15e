/*
 * Builds a demo window on the event dispatch thread: a 1200 by 900 JLECanvas whose content
 * container paints a 10 by 10 grid and holds two coloured boxes joined by a link, a Swing button
 * wrapped as an item, and an image drawn in memory. show first maps JComponent to
 * JComponentContainer in CompContainerFactory, then fills the canvas with box and direct addItem
 * calls. Next it installs an undo manager and a compound tool in which the clipboard tool is built
 * on the same BoundsTool instance. Last, it wraps the canvas in a RulerScrollPane inside a frame.
 */
import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.undo.UndoManager;

import oracle.bali.jle.JLECanvas;
import oracle.bali.jle.LayoutTool;
import oracle.bali.jle.RulerScrollPane;
import oracle.bali.jle.item.BaseContainer;
import oracle.bali.jle.item.CompContainerFactory;
import oracle.bali.jle.item.ComponentItem;
import oracle.bali.jle.item.GridPainter;
import oracle.bali.jle.item.GridSnap;
import oracle.bali.jle.item.ImageItem;
import oracle.bali.jle.item.JComponentContainer;
import oracle.bali.jle.tool.BoundsTool;
import oracle.bali.jle.tool.ClipboardTool;
import oracle.bali.jle.tool.CompoundTool;
import oracle.bali.jle.tool.FocusTool;
import oracle.bali.jle.tool.LinkTool;
import oracle.bali.jle.tool.UndoTool;

/**
 * A window with a canvas of items: select and drag them, resize them by
 * their handles, move them with the arrow keys, copy, cut and paste them
 * with the menu shortcut and C, X and V, and undo and redo with Z and
 * Shift-Z.
 */
public class LayoutExample
{
  public static void main(String[] args)
  {
    // show creates Swing components, so it is queued to run on the event dispatch thread rather
    // than on the main thread.
    SwingUtilities.invokeLater(LayoutExample::show);
  }

  /**
   * Sets the bounds in parent's coordinates, fills the new container with color and adds it to
   * parent; the true argument is the one SwingRule uses for a hittable container.
   */
  static BaseContainer box(BaseContainer parent, int x, int y, int w, int h, Color color)
  {
    BaseContainer box = new BaseContainer(true);
    box.setItemBounds(x, y, w, h);
    box.setBackground(color);
    parent.addItem(box);
    return box;
  }

  static void show()
  {
    CompContainerFactory.registerCompContainerClass(JComponent.class, JComponentContainer.class);
    JLECanvas canvas = new JLECanvas();
    canvas.setJLECanvasSize(1200, 900);
    BaseContainer content = canvas.getContentItem();
    content.setPainter(new GridPainter(10, 10));
    // The snap steps of 10 by 10 match the spacing of the grid painted just above.
    new GridSnap(content, 10, 10);

    BaseContainer first = box(content, 40, 40, 120, 80, new Color(255, 220, 120));
    BaseContainer second = box(content, 320, 200, 120, 80, new Color(160, 210, 255));
    // first ends at (160, 120) and second starts at (320, 200), so the link spans the gap between
    // them.
    LinkTool.attachLinkItem(first, second);

    ComponentItem button = new ComponentItem(new JButton("Button"));
    button.setItemBounds(40, 220, 100, 30);
    content.addItem(button);

    // The picture is white with a red oval inset 5 pixels from every edge, covering 5 to 55 across
    // and 5 to 35 down.
    BufferedImage picture = new BufferedImage(60, 40, BufferedImage.TYPE_INT_RGB);
    Graphics g = picture.getGraphics();
    g.setColor(Color.white);
    g.fillRect(0, 0, 60, 40);
    g.setColor(Color.red);
    g.fillOval(5, 5, 50, 30);
    ImageItem image = new ImageItem(picture);
    content.addItem(image);
    image.setItemLocation(240, 60);

    canvas.setUndoManager(new UndoManager());
    BoundsTool bounds = new BoundsTool();
    // The clipboard tool receives the same BoundsTool object that also goes into the compound tool
    // below.
    ClipboardTool clipboard = new ClipboardTool(bounds);
    clipboard.setPasteOffset(20);
    // The four tools are combined into the single tool the canvas uses, in the order listed.
    canvas.setTool(new CompoundTool(new LayoutTool[] {
      bounds, clipboard, new UndoTool(), FocusTool.getPropogatingFocusTool() }));

    JFrame frame = new JFrame("Layout example");
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    // The 1200 by 900 canvas is larger than the 640 by 480 frame, so the pane scrolls it.
    frame.add(new RulerScrollPane(canvas));
    frame.setSize(640, 480);
    frame.setVisible(true);
  }
}
