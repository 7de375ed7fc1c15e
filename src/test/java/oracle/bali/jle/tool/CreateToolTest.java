/*
 * Tests the create tools on a shown canvas that has an undo manager. ClassCreateTool makes new
 * instances of a class by a click or a drag, and CloneCreateTool places copies of a prototype
 * item. Listeners can watch an item being created or cancel it before it is added, and undo and
 * redo remove and restore created items. The last test checks the constructor-argument arrays and
 * how they are validated.
 */
package oracle.bali.jle.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

import javax.swing.undo.UndoManager;

import oracle.bali.jle.JLECanvas;
import oracle.bali.jle.SwingRule;
import oracle.bali.jle.event.Cancelable;
import oracle.bali.jle.geom.Rectangle2D;
import oracle.bali.jle.item.BaseContainer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;

public class CreateToolTest
{
  @Rule
  public SwingRule swing = new SwingRule();

  JLECanvas canvas;
  BaseContainer content;
  UndoManager undo = new UndoManager();

  @Before
  public void setUp()
  {
    canvas = swing.showCanvas(400, 300);
    content = canvas.getContentItem();
    canvas.setUndoManager(undo);
  }

  @Test
  public void clickAndDragCreateItemsOfTheClassAndUndo()
  {
    ClassCreateTool tool = new ClassCreateTool(BaseContainer.class);
    // Not yielding keeps this tool installed after the click, so the later drag in the same test
    // still uses it.
    tool.setYieldsAfterUse(false);
    tool.setCreateMode(CreateTool.CLICK_CREATE_MODE);
    final List<CreateToolEvent> created = new ArrayList<CreateToolEvent>();
    tool.addCreateToolListener(new CreateToolListener()
    {
      public void itemCreating(CreateToolEvent e) { }
      public void itemCreated(CreateToolEvent e) { created.add(e); }
    });
    canvas.setTool(tool);

    SwingRule.click(canvas, 50, 60, 0);
    assertEquals(1, content.getItemCount());
    BaseContainer first = (BaseContainer) content.getItem(0);
    // In click mode the new item's origin is the click point, (50, 60), and it gets a 5 by 5 size.
    assertEquals(new Rectangle2D.Double(50, 60, 5, 5), first.getItemBounds());

    tool.setCreateMode(CreateTool.DRAG_CREATE_MODE);
    // The drag from (110, 110) to (210, 170) yields a width of 210 - 110 = 100 and a height of 170
    // - 110 = 60.
    SwingRule.drag(canvas, 110, 110, 210, 170);
    assertEquals(2, content.getItemCount());
    // The dragged item is at index 0, ahead of the clicked one, so each new item goes to the front
    // of the content.
    assertEquals(new Rectangle2D.Double(110, 110, 100, 60), content.getItem(0).getItemBounds());
    assertEquals(2, created.size());
    // itemCreated events arrive in creation order, and the first one carries the item made by the
    // click.
    assertSame(first, created.get(0).getItem());

    // One undo removes only the dragged item, and redo puts it back.
    undo.undo();
    assertEquals(1, content.getItemCount());
    undo.redo();
    assertEquals(2, content.getItemCount());
  }

  @Test
  public void aCancelledCreationAddsNothing()
  {
    ClassCreateTool tool = new ClassCreateTool(BaseContainer.class);
    tool.addCreateToolListener(new CreateToolListener()
    {
      // Cancelling itemCreating stops the item from being added, so the whole drag leaves the
      // content empty.
      public void itemCreating(CreateToolEvent e) { ((Cancelable) e).cancel(); }
      public void itemCreated(CreateToolEvent e) { }
    });
    canvas.setTool(tool);
    SwingRule.drag(canvas, 10, 10, 110, 70);
    assertEquals(0, content.getItemCount());
  }

  @Test
  public void cloneCreateCopiesThePrototypeAndYields()
  {
    BaseContainer prototype = new BaseContainer();
    prototype.setItemSize(30, 20);
    prototype.setBackground(Color.red);
    CloneCreateTool tool = new CloneCreateTool(prototype);
    tool.setCreateMode(CreateTool.CLICK_CREATE_MODE);
    tool.setYieldsAfterUse(true);
    canvas.setTool(tool);

    SwingRule.click(canvas, 40, 50, 0);
    BaseContainer copy = (BaseContainer) content.getItem(0);
    assertNotSame(prototype, copy);
    // The copy keeps the prototype's 30 by 20 size and red background and is placed at the click
    // point (40, 50).
    assertEquals(new Rectangle2D.Double(40, 50, 30, 20), copy.getItemBounds());
    assertEquals(Color.red, copy.getBackground());
    // The prototype itself is never added to the canvas; only copies of it are.
    assertNull(prototype.getItemParent());
    // Yielding after use hands the canvas back to its default tool once the copy is placed.
    assertSame(canvas.getDefaultTool(), canvas.getTool());
  }

  @Test
  public void aClassWithoutArgumentsHasNoneAndTypesNeedValues()
  {
    ClassCreateTool tool = new ClassCreateTool(BaseContainer.class);
    assertEquals(0, tool.getCreateArgTypes().length);
    assertEquals(0, tool.getCreateArgValues().length);
    try
    {
      // Giving one argument type but null values must throw IllegalArgumentException, which the
      // catch below expects.
      tool.setCreateClass(BaseContainer.class, new Class[] { boolean.class }, null);
      fail();
    }
    catch (IllegalArgumentException e)
    {
      // types without values
    }
  }
}
