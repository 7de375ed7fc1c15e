/*
 * Implements copy, cut and paste of LayoutItems through one in-memory Clipboard held in a static
 * field, so every ClipboardTool instance reads and writes the same contents while the system
 * clipboard is left alone. Key presses that match three configurable strokes are routed to
 * processCopy, processCut or processPaste. Each of these brackets its work with a cancelable
 * "before" event and an "after" event sent to registered ClipboardToolListeners. Cut stores each
 * item's parent and index as properties so a later paste can put the item back, and cut or paste
 * results become undo edits when the canvas had undo listeners at pickup.
 */
package oracle.bali.jle.tool;

import java.awt.AWTEvent;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.ClipboardOwner;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.event.KeyEvent;
import java.io.IOException;
import java.util.Enumeration;

import javax.swing.KeyStroke;
import javax.swing.event.UndoableEditEvent;

import oracle.bali.jle.JLECanvas;
import oracle.bali.jle.LayoutItem;
import oracle.bali.jle.LayoutItemTransfer;
import oracle.bali.jle.PropertyManager;
import oracle.bali.jle.event.Cancelable;
import oracle.bali.jle.event.JLEEvent;
import oracle.bali.jle.event.JLEEventSource;
import oracle.bali.jle.geom.Point2D;
import oracle.bali.jle.tool.undo.ClipboardUndo;
import oracle.bali.jle.util.ItemUtils;
import oracle.bali.share.collection.StringKey;
import oracle.bali.share.event.ListenerManager;

/**
 * A ClipboardTool supports copying selected LayoutItems to
 * a clipboard shared by all ClipboardTools, removing them from the
 * JLECanvas, and pasting them back onto it.<P>
 */
public class ClipboardTool extends BaseTool
  implements ClipboardOwner
{
  /**
   * Constructs a new ClipboardTool that shares a clipboard with all of its
   * instances.  This clipboard is shared with nothing else in the system.
   */
  public ClipboardTool(SelectedItemProvider selector)
  {
    // A provider is required because copy, cut and paste all read or change its selection.
    if (selector == null)
      throw new IllegalArgumentException("selection provider cannot be null");

    _selector = selector;
  }


  public void pickup(JLECanvas      canvas,
                     JLEEventSource eventSource)
  {
    super.pickup(canvas, eventSource);

    // Sampled only at pickup, so undo listeners added to the canvas while the tool is held are not
    // seen until it is picked up again.
    _postUndo = canvas.hasUndoableEditListeners();
  }


  public void drop()
  {
    super.drop();

    // Reset here; the next pickup sets it again from that canvas.
    _postUndo = false;
  }


  /**
   * Builds one event for the given id and hands it to each listener through the callback matching
   * that id. Only the COPYING, CUTTING and PASTING ids get a ClipboardToolValidateEvent that
   * listeners can cancel. The result is false only when such an event was cancelled; it is true
   * for the after-the-fact ids or when no listener is registered.
   */
  protected boolean fireClipboardToolEvent(
    int         id,
    LayoutItem[] items)
  {
    boolean          cancelable = false;
    ClipboardToolEvent event;

    if (id == ClipboardToolEvent.ITEMS_COPYING ||
        id == ClipboardToolEvent.ITEMS_CUTTING ||
        id == ClipboardToolEvent.ITEMS_PASTING)
    {
      event = new ClipboardToolValidateEvent(this, id, items);
      cancelable = true;
    }
    else
    {
      event = new ClipboardToolEvent(this, id, items);
    }

    Enumeration listeners = (_listeners == null)
      ? null : _listeners.getListeners();

    if (listeners == null)
      return true;

    // The loop does not stop at a cancel: each remaining listener still receives the same event
    // object.
    while (listeners.hasMoreElements())
    {
      ClipboardToolListener listener =
        (ClipboardToolListener) listeners.nextElement();

      if (id == ClipboardToolEvent.ITEMS_COPYING)
      {
        listener.itemsCopying(event);
      }
      else if (id == ClipboardToolEvent.ITEMS_COPIED)
      {
        listener.itemsCopied(event);
      }
      else if (id == ClipboardToolEvent.ITEMS_CUTTING)
      {
        listener.itemsCutting(event);
      }
      else if (id == ClipboardToolEvent.ITEMS_CUT)
      {
        listener.itemsCut(event);
      }
      else if (id == ClipboardToolEvent.ITEMS_PASTING)
      {
        listener.itemsPasting(event);
      }
      else if (id == ClipboardToolEvent.ITEMS_PASTED)
      {
        listener.itemsPasted(event);
      }
    }

    if (cancelable)
      return !((Cancelable) event).isCancelled();

    return true;
  }


  /**
   * Consumes the event only when it matched one of the three strokes; an event that is already
   * consumed is left alone.
   */
  protected void processKeyPressed(JLEEvent e)
  {
    if (e.isConsumed())
      return;

    LayoutItem[] items    = null;

    boolean   isCut = false;

    if (e.equals(_copyStroke))
    {
      // Copy leaves items null, so no undo edit is posted for it.
      processCopy();
    }
    else if (e.equals(_cutStroke))
    {
      items = processCut();

      isCut = true;
    }
    else if (e.equals(_pasteStroke))
    {
      items = processPaste();
    }
    else
    {
      return;
    }

    // A null result means the cut or paste did not happen or was cancelled, so nothing is
    // recorded; isCut is passed so the edit records whether the items were cut or pasted.
    if (items != null && _postUndo)
    {
      ClipboardUndo edit = new ClipboardUndo(items, isCut, this);

      getCanvas().processUndoableEditEvent(
                    new UndoableEditEvent(this, edit));
    }

    e.consume();
  }


  // interface ClipboardOwner
  public void lostOwnership(
    Clipboard clipboard,
    Transferable contents)
  {
  }

  /**
   * Copies the current selection and fires the COPYING and COPIED events.
   */
  public LayoutItem[] processCopy()
  {
    LayoutItem[] items = _selector.getSelectedItems();

    return processCopy(items, true);
  }


  /**
   * Returns null when there is no selection, when the CUTTING event is cancelled or when the copy
   * step fails. It works on the list returned by ItemUtils.removeChildren rather than on the raw
   * array.
   */
  public LayoutItem[] processCut(LayoutItem[] items)
  {
    if ((items == null) || !isOKToCut())
      return null;

    // The tool's canvas is preferred; before pickup, the first item's canvas is used instead.
    JLECanvas canvas = (getCanvas() != null) ? getCanvas() : items[0].getCanvas();

    LayoutItem[] cutting = ItemUtils.removeChildren(canvas, items);

    if (fireClipboardToolEvent(ClipboardToolEvent.ITEMS_CUTTING, cutting))
    {
      // postEvent is false, so a cut fires only CUTTING and CUT, never the copy events, while
      // still putting the items on the shared clipboard.
      cutting = processCopy(cutting, false);

      if (cutting == null)
        return null;

      // keep track of item locations and remove them
      for (int i = 0; i < cutting.length; i++)
      {
        // temporarily save this item's current parent
        LayoutItem curr = cutting[i];
        LayoutItem parent = curr.getItemParent();

        int index = ItemUtils.getItemIndex(curr, parent);

        // Parent and index are kept on the item itself so that _pasteItem can put a pasted cut
        // item back in the same slot; there the index is read back as an Integer.
        curr.putProperty(_CUT_PARENT_KEY, parent);
        curr.putProperty(_CUT_INDEX_KEY, index);
        // A _CUT_KEY entry marks the item as cut, so its first paste inserts this very instance
        // instead of a clone.
        curr.putProperty(_CUT_KEY, null);

        curr.getItemParent().removeItem(cutting[i]);
      }

      fireClipboardToolEvent(ClipboardToolEvent.ITEMS_CUT, cutting);

      canvas.repaintInterior();

      return cutting;
    }

    return null;
  }

  public final LayoutItem[] processCut()
  {
    LayoutItem[] items = _selector.getSelectedItems();

    return processCut(items);
  }


  /**
   * Returns null when the clipboard is empty or unsupported, when a PASTING event is cancelled, or
   * when the transfer data cannot be read.
   */
  public LayoutItem[] processPaste()
  {
    Clipboard systemClipboard = getClipboard();

    Transferable paste = systemClipboard.getContents(this);

    LayoutItem[] items = null;

    double              offset  = 0;
    double              offsetX = 0;
    double              offsetY = 0;
    int                 insertIndex = -1;
    LayoutItem          parent = null;
    Point2D           leftLoc = null;

    if (paste != null && isOKToPaste(paste))
    {
      LayoutItem[] oldSelect = _selector.getSelectedItems();

      // paste relative to the upper left item of the old selection
      if (oldSelect.length > 0 && _pasteOffset != 0)
      {
        // With a non-zero paste offset and a current selection, pasted items are placed relative
        // to the selection's upper-left item and inserted into that item's parent at its index.
        LayoutItem upperLeft = _findUpperLeft(oldSelect);
        
        offset  = _pasteOffset;
        leftLoc = upperLeft.getItemLocation();
        parent  = upperLeft.getItemParent();
        insertIndex = ItemUtils.getItemIndex(upperLeft, parent);
      }

      // The old selection is cleared so that only the pasted items, each selected in _pasteItem,
      // end up selected.
      for (int i = 0; i < oldSelect.length; i++)
      {
        _selector.processDeselect(oldSelect[i]);
      }

      try
      {
        // The multi-item flavor is tried first, so a transfer offering both flavors is read as an
        // array.
        if (paste.isDataFlavorSupported(_sMultiFlavor))
        {
          items = (LayoutItem[]) paste.getTransferData(_sMultiFlavor);

          if (!fireClipboardToolEvent(ClipboardToolEvent.ITEMS_PASTING, items))
            return null;

          // we must pull out a single set of values to use to offset the
          // items if the offset is greater than zero, so items don't paste
          // on top of one another.
          if (items.length > 0 && offset > 0)
          {
            LayoutItem oldUpperLeft = _findUpperLeft(items);
            Point2D  oldLeftLoc  = oldUpperLeft.getItemLocation();

            // offsetX and offsetY become the offset minus the clipboard group's upper-left corner;
            // _pasteItem then adds each item's own location and the selection's upper-left.
            // Example: with the selection's upper-left at (100,50), the clipboard's upper-left at
            // (20,30), an item at (40,30) and an offset of 10, x = 40 - 20 + 10 + 100 = 130 and y
            // = 30 - 30 + 10 + 50 = 60. The group keeps its shape and lands 10 right and 10 down
            // of the selection.
            offsetX -= oldLeftLoc.getX();
            offsetY -= oldLeftLoc.getY();

            offsetX += offset;
            offsetY += offset;
          }

          for (int i = 0; i < items.length; i++)
          {
            items[i] = _pasteItem(items[i], parent, leftLoc, offsetX, offsetY, insertIndex);
          }
        }
        else if (paste.isDataFlavorSupported(_sFlavor))
        {
          LayoutItem item = (LayoutItem) paste.getTransferData(_sFlavor);

          items = new LayoutItem[1];
          items[0] = item;

          if (!fireClipboardToolEvent(ClipboardToolEvent.ITEMS_PASTING, items))
            return null;

          if (offset > 0)
          {
            // A single item is its own upper-left corner, so it lands exactly offset right and
            // down of the selection's upper-left item.
            Point2D oldLoc = item.getItemLocation();

            offsetX -= oldLoc.getX();
            offsetY -= oldLoc.getY();

            offsetX += offset;
            offsetY += offset;
          }

          items[0] = _pasteItem(item, parent, leftLoc, offsetX, offsetY, insertIndex);
        }

        // items is null only when the transfer offered neither flavor, and then no PASTED event is
        // fired.
        if (items != null)
          fireClipboardToolEvent(ClipboardToolEvent.ITEMS_PASTED, items);

        return items;
      }
      catch (UnsupportedFlavorException noFlavor)
      {
        return null;
      }
      catch (IOException noData)
      {
        return null;
      }
    }

    return items;
  }

  /**
   * Accepts a transfer that offers either the multi-item or the single-item LayoutItem flavor.
   */
  public boolean isOKToPaste(Transferable pasteCandidate)
  {
    return (pasteCandidate != null &&
            (pasteCandidate.isDataFlavorSupported(LayoutItemTransfer.MULTI_LAYOUT_ITEM_FLAVOR) ||
             pasteCandidate.isDataFlavorSupported(LayoutItemTransfer.LAYOUT_ITEM_FLAVOR)));
  }

  public final boolean isOKToPaste()
  {
    // An inactive tool never reports paste as possible, whatever the clipboard holds.
    if (!isActive())
      return false;

    Clipboard systemClipboard = getClipboard();

    Transferable paste = systemClipboard.getContents(this);

    return isOKToPaste(paste);
  }

  /**
   * True while the selection provider reports at least one selected item; processCopy(items, ...)
   * checks this too.
   */
  public boolean isOKToCopy()
  {
    return (_selector.getSelectedItemCount() > 0);
  }

  public boolean isOKToCut()
  {
    return (_selector.getSelectedItemCount() > 0);
  }

  public KeyStroke getCopyKeyStroke()
  {
    return _copyStroke;
  }

  public void setCopyKeyStroke(KeyStroke stroke)
  {
    _copyStroke = stroke;
  }

  public KeyStroke getCutKeyStroke()
  {
    return _cutStroke;
  }

  public void setCutKeyStroke(KeyStroke stroke)
  {
    _cutStroke = stroke;
  }

  public KeyStroke getPasteKeyStroke()
  {
    return _pasteStroke;
  }

  public void setPasteKeyStroke(KeyStroke stroke)
  {
    _pasteStroke = stroke;
  }

  /**
   * The tool only listens for key events, which processKeyPressed handles.
   */
  public long getDefaultEnabledEvents()
  {
    return AWTEvent.KEY_EVENT_MASK;
  }

  public SelectedItemProvider getSelectedItemProvider()
  {
    return _selector;
  }

  /**
   * The manager is created on first registration; until then fireClipboardToolEvent treats every
   * operation as allowed.
   */
  public void addClipboardToolListener(ClipboardToolListener l)
  {
    if (_listeners == null)
      _listeners = new ListenerManager();

    _listeners.addListener(l);
  }

  public void removeClipboardToolListener(ClipboardToolListener l)
  {
    if (_listeners != null)
      _listeners.removeListener(l);
  }


  /**
   * Places a LayoutItemTransfer wrapping the items on the shared clipboard, replacing its previous
   * contents, with this tool as owner. With postEvent false no events fire and the copy cannot be
   * cancelled, which is how processCut uses it.
   */
  protected LayoutItem[] processCopy(
    LayoutItem[] items,
    boolean       postEvent)
  {
    if ((items == null) || !isOKToCopy())
      return null;

    if (postEvent)
    {
      if (!fireClipboardToolEvent(ClipboardToolEvent.ITEMS_COPYING, items))
      {
        return null;
      }
    }

    LayoutItemTransfer selection = new LayoutItemTransfer(items);

    Clipboard systemClipboard = getClipboard();

    systemClipboard.setContents(selection, this);

    if (postEvent)
      fireClipboardToolEvent(ClipboardToolEvent.ITEMS_COPIED, items);

    return items;
  }

  /**
   * Returns the static clipboard shared by every ClipboardTool, not the system clipboard.
   */
  public static Clipboard getClipboard()
  {
    return _sJLEClipboard;
  }

  public double getPasteOffset()
  {
    return _pasteOffset;
  }

  /**
   * A value of 0 turns off placing pasted items next to the selection; each item then keeps its
   * stored location and goes back to its original or saved parent.
   */
  public void setPasteOffset(double offset)
  {
    _pasteOffset = offset;
  }

  /**
   * Inserts one pasted item and selects it. An item still marked by _CUT_KEY is inserted itself
   * and loses the mark, so later pastes of the same instance clone it. Any other item is cloned,
   * and null is returned if cloning is not supported.
   */
  private LayoutItem _pasteItem(
    LayoutItem item,
    LayoutItem newParent,
    Point2D  parentLoc,
    double      offsetX,
    double      offsetY,
    int         insertIndex)
  {
    LayoutItem insert = item;
    boolean  cloned = false;

    if (item.removeProperty(_CUT_KEY) == PropertyManager.NOT_FOUND_OBJECT)
    {
      cloned = true;

      try
      {
        insert = (LayoutItem) insert.clone();
      }
      catch (CloneNotSupportedException e)
      {
        insert = null;
        return null;
      }
    }

    if (insert == null)
      return null;

    LayoutItem parent = (newParent != null) ? newParent : null;
    int        index  = (newParent != null) ? insertIndex : -1;

    // if no parent was given, try to get it from the cloned
    // or cut item
    if (parent == null)
    {
      // if the item was cloned, get the parent from the original
      if (cloned)
      {
        // A clone goes into the original's parent at the original's current index.
        parent = item.getItemParent();

        index = ItemUtils.getItemIndex(item, parent);
      }
      else  // restore the parent and index saved when the item was cut
      {
        // Each saved property is removed once it is read, so it does not follow the item into a
        // later cut or paste.
        Object found = insert.removeProperty(_CUT_PARENT_KEY);

        if (found != PropertyManager.NOT_FOUND_OBJECT)
          parent = (LayoutItem) found;

        found = insert.removeProperty(_CUT_INDEX_KEY);

        if (found != PropertyManager.NOT_FOUND_OBJECT)
          index = ((Integer) found).intValue();
      }
    }

    // A missing parent, or one on a different canvas than this tool's, falls back to the canvas
    // content item.
    if ((parent == null) || (getCanvas() != parent.getCanvas()))
    {
      // can't use this parent, because it doesn't belong to current canvas.
      // put it on the content item instead.
      parent = getCanvas().getContentItem();
    }
    else if (index >= 0)
    {
      // An index beyond the parent's current item count, for example 7 when the parent now holds 5
      // items, is replaced by -1 before addItem.
      if (index > parent.getItemCount())
      {
        index = -1;
      }
    }

    // set the new location of the pasted item, *if*
    // we brought in a parentLoc location
    if (parentLoc != null)
    {
      // parentLoc is non-null only when a paste offset and a selection were present; otherwise the
      // item keeps its location.
      Point2D oldLoc = insert.getItemLocation();
      
      double newX = oldLoc.getX() + offsetX + parentLoc.getX();
      double newY = oldLoc.getY() + offsetY + parentLoc.getY();

      insert.setItemLocation(newX, newY);
    }

    parent.addItem(insert, index);

    _selector.processSelect(insert);

    return insert;
  }


  /**
   * Picks the item with the smallest x + y and keeps the earlier one on ties; for (10,50) and
   * (40,5) the sums are 60 and 45, so the second wins. Callers pass non-empty arrays, since
   * items[0] is read first.
   */
  private LayoutItem _findUpperLeft(LayoutItem[] items)
  {
    double     total = Double.MAX_VALUE;
    LayoutItem found = items[0];

    for (int i = 0; i < items.length; i++)
    {
      Point2D location = items[i].getItemLocation();

      double currTotal = location.getX() + location.getY();

      if (currTotal < total)
      {
        found = items[i];
        total = currTotal;
      }
    }

    return found;
  }

  /**
   * Property keys under which a cut item carries its former parent, its index and its cut mark
   * until it is pasted.
   */
  private static final Object _CUT_PARENT_KEY = new StringKey("_CUT_PARENT_KEY");
  private static final Object _CUT_INDEX_KEY = new StringKey("_CUT_INDEX_KEY");
  private static final Object _CUT_KEY = new StringKey("_CUT_KEY");

  /**
   * The defaults combine C, X and V with the platform's menu shortcut modifier from the default
   * Toolkit.
   */
  private static final KeyStroke _sDefaultCopyStroke =
    KeyStroke.getKeyStroke(KeyEvent.VK_C, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask());
  private static final KeyStroke _sDefaultCutStroke =
    KeyStroke.getKeyStroke(KeyEvent.VK_X, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask());
  private static final KeyStroke _sDefaultPasteStroke =
    KeyStroke.getKeyStroke(KeyEvent.VK_V, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask());
  private static final Clipboard _sJLEClipboard = new Clipboard("JLEClipboard");
  private static final DataFlavor _sMultiFlavor = LayoutItemTransfer.MULTI_LAYOUT_ITEM_FLAVOR;
  private static final DataFlavor _sFlavor      = LayoutItemTransfer.LAYOUT_ITEM_FLAVOR;

  private SelectedItemProvider  _selector;
  private KeyStroke   _copyStroke   = _sDefaultCopyStroke;
  private KeyStroke   _cutStroke    = _sDefaultCutStroke;
  private KeyStroke   _pasteStroke  = _sDefaultPasteStroke;
  /**
   * True only between a pickup on a canvas that has undoable edit listeners and the next drop.
   */
  private boolean        _postUndo      = false;
  private ListenerManager _listeners;
  private double             _pasteOffset   = 0;
}
