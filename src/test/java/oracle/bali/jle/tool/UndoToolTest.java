/*
 * Checks three kinds of undo support in the canvas tools. UndoTool's keystrokes must undo and redo
 * a drag made with BoundsTool, and stop working once the tool is removed. MoveUndo and LinkUndo
 * must take their presentation names from the undo resource bundle of the requested locale. Each
 * listed locale class of that bundle must define every base key, except keys ending in LINK.
 */
package oracle.bali.jle.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Toolkit;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.Collections;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.undo.UndoManager;

import oracle.bali.jle.JLECanvas;
import oracle.bali.jle.SwingRule;
import oracle.bali.jle.geom.Point2D;
import oracle.bali.jle.geom.Rectangle2D;
import oracle.bali.jle.item.BaseContainer;
import oracle.bali.jle.item.DefaultLinkPort;
import oracle.bali.jle.item.LinkItem;
import oracle.bali.jle.item.TwoPortLinkItem;
import oracle.bali.jle.tool.undo.LinkUndo;
import oracle.bali.jle.tool.undo.LocalizedEdit;
import oracle.bali.jle.tool.undo.MoveUndo;

import org.junit.Rule;
import org.junit.Test;

public class UndoToolTest
{
  @Rule
  public SwingRule swing = new SwingRule();

  /**
   * The platform's menu shortcut modifier, so the keystrokes are sent with it rather than a fixed
   * Control key.
   */
  static final int MENU = Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx();
  static final String BUNDLE = "oracle.bali.jle.tool.undo.resource.JLEUndoBundle";

  @Test
  public void undoAndRedoKeyStrokesRevertAndRepeatAMove()
  {
    JLECanvas canvas = swing.showCanvas(400, 300);
    BaseContainer a = SwingRule.item(canvas.getContentItem(), 10, 10, 50, 40);
    canvas.setUndoManager(new UndoManager());
    // Both tools are installed together: UndoTool answers the keystrokes, BoundsTool the click and
    // drag that records the move.
    canvas.setTool(new CompoundTool(new UndoTool(), new BoundsTool()));

    // Undo with an empty history must leave everything unchanged and not throw.
    SwingRule.key(canvas, KeyEvent.VK_Z, MENU);
    SwingRule.click(canvas, 20, 20, 0);
    // The drag of (30, 20) moves a from (10, 10) to (40, 30) and keeps its size.
    SwingRule.drag(canvas, 30, 30, 60, 50);
    Rectangle2D moved = new Rectangle2D.Double(40, 30, 50, 40);
    assertEquals(moved, a.getItemBounds());

    SwingRule.key(canvas, KeyEvent.VK_Z, MENU);
    assertEquals(new Rectangle2D.Double(10, 10, 50, 40), a.getItemBounds());
    // Adding Shift to the undo keystroke makes it redo.
    SwingRule.key(canvas, KeyEvent.VK_Z, MENU | InputEvent.SHIFT_DOWN_MASK);
    assertEquals(moved, a.getItemBounds());

    // With the tool removed the keystroke reaches no handler, so the move stays.
    canvas.setTool(null);
    SwingRule.key(canvas, KeyEvent.VK_Z, MENU);
    assertEquals(moved, a.getItemBounds());
  }

  @Test
  public void presentationNamesComeFromTheBundleOfTheLocale()
  {
    BaseContainer item = new BaseContainer();
    LocalizedEdit move = new MoveUndo(item, 1, 1, null);
    assertEquals("Move", move.getPresentationName(Locale.ENGLISH));
    assertEquals("Undo Move", move.getUndoPresentationName(Locale.ENGLISH));
    assertEquals("Wiederherstellen: Verschieben", move.getRedoPresentationName(Locale.GERMAN));
    assertEquals("\u79fb\u52d5\u306e\u53d6\u6d88", move.getUndoPresentationName(Locale.JAPANESE));
    // Latvian is checked only by the prefix of one key, read from the bundle directly.
    assertTrue(ResourceBundle.getBundle(BUNDLE, new Locale("lv")).getString("REDO_DELETE").startsWith("Atcelt"));

    Point2D at = new Point2D.Double(0, 0);
    LinkItem joined = new TwoPortLinkItem(new DefaultLinkPort(item, DefaultLinkPort.UPPER_LEFT),
                                          new DefaultLinkPort(item, DefaultLinkPort.LOWER_RIGHT));
    // The same item and point are used at both ends; only the presentation names matter here.
    LocalizedEdit link = new LinkUndo(joined, item, at, item, at, new LinkTool());
    assertEquals("Undo Link", link.getUndoPresentationName(Locale.ENGLISH));
    // German gives the base text for Link, matching the exemption of LINK keys in the next test.
    assertEquals("Redo Link", link.getRedoPresentationName(Locale.GERMAN));
  }

  @Test
  public void everyShippedLocaleHoldsEveryKeyOfTheBaseBundle() throws Exception
  {
    ResourceBundle base = ResourceBundle.getBundle(BUNDLE, Locale.ROOT);
    for (String suffix : ("ar cs da de el en es et fi fr fr_CA hr hu it iw ja ko lt lv nl no "
                          + "pl pt pt_BR ro ru sk sv th tr uk vi zh_CN zh_TW").split(" "))
    {
      // Instantiating each class directly, rather than through getBundle, makes a missing class
      // fail and leaves the bundle without a parent, so getKeys returns only its own keys.
      ResourceBundle own = (ResourceBundle)
        Class.forName(BUNDLE + "_" + suffix).getDeclaredConstructor().newInstance();
      Set<String> keys = new java.util.HashSet<String>(Collections.list(own.getKeys()));
      for (String key : Collections.list(base.getKeys()))
        assertTrue(suffix + " lacks " + key, keys.contains(key) || key.endsWith("LINK"));
    }
  }
}
