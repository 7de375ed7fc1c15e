package oracle.bali.jle;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

import oracle.bali.share.collection.StringKey;

/**
 * This class serves as a specialized Transferable implementation. It holds a
 * reference to an arbitrary collection of LayoutItem objects. Can be used in
 * place of the JavaBeanDataFlavor that returns a Transferable for use in the
 * Clipboard, drag-and-drop, and other transfer mechanisms.<br>
 * By default, this particular class provides data for indentifying the given
 * LayoutItem(s). If flavors are specified for the LayoutItem(s), then the getData
 * method will return the data of each LayoutItem that corresponds to that data
 * flavor or return an Array of the collection items for data corresponding to a
 * custom data flavor.
 * @see LayoutItem
 **/
public class LayoutItemTransfer implements Transferable
{
  /**
   * Built-in flavors that return the items themselves; getTransferDataFlavors always lists them
   * after any per-item flavors.
   */
  public static final DataFlavor LAYOUT_ITEM_FLAVOR = new DataFlavor(LayoutItem.class, LayoutItem.class.getName());
  public static final DataFlavor MULTI_LAYOUT_ITEM_FLAVOR = new DataFlavor(LayoutItem[].class, LayoutItem[].class.getName());

  /**
   * Used to specify data flavor representations for a LayoutItem.
   * <i>default null<i>
   **/
  public static final Object DATA_FLAVOR_KEY = new StringKey("DATA_FLAVOR_KEY");


  public LayoutItemTransfer(LayoutItem item)
  {
    // A null item still makes a one-element array; only a null array is rejected.
    this(new LayoutItem[] { item });
  }


  public LayoutItemTransfer(LayoutItem[] items)
  {
    if (items == null)
      throw new IllegalArgumentException();
    _items = new LayoutItem[items.length];
    // A copy is taken so later changes to the caller's array do not alter the transfer.
    System.arraycopy(items, 0, _items, 0, items.length);
    _flavors = _findDataFlavors();
  }


  /************************************************************************************
   * Transferable implementation *
   ************************************************************************************/
  public DataFlavor[] getTransferDataFlavors()
  {
    DataFlavor[] found = _flavors;
    if (found == null)
      return new DataFlavor[] { LAYOUT_ITEM_FLAVOR, MULTI_LAYOUT_ITEM_FLAVOR };

    DataFlavor[] flavors = new DataFlavor[found.length + 2];
    System.arraycopy(found, 0, flavors, 0, found.length);
    flavors[found.length] = LAYOUT_ITEM_FLAVOR;
    flavors[found.length + 1] = MULTI_LAYOUT_ITEM_FLAVOR;

    return flavors;
  }


  public boolean isDataFlavorSupported(DataFlavor flavor)
  {
    DataFlavor[] found = _flavors;
    if (found != null)
    {
      for (int i = 0; i < found.length; i++)
      {
        if (found[i].equals(flavor))
          return true;
      }
    }
    return flavor.equals(LAYOUT_ITEM_FLAVOR) || flavor.equals(MULTI_LAYOUT_ITEM_FLAVOR);
  }


  public Object getTransferData(DataFlavor flavor)
    throws UnsupportedFlavorException, IOException
  {
    if (flavor.equals(LAYOUT_ITEM_FLAVOR))
    {
      // An empty transfer has no first item to give.
      if (_items.length == 0)
        throw new UnsupportedFlavorException(flavor);
      return _items[0];
    }
      
    if (flavor.equals(MULTI_LAYOUT_ITEM_FLAVOR))
      return _items;
      
    // Any other flavor returns one property value per item, in item order; a single item without
    // it fails the whole request.
    Object[] found = new Object[_items.length];
    for (int i = 0; i < _items.length; ++i)
    {
      Object temp = _items[i].getProperty(flavor);
      if (temp == PropertyManager.NOT_FOUND_OBJECT)
        throw new UnsupportedFlavorException(flavor);
      found[i] = temp;
    }

    return found;
  }


  /************************************************************************************
   * LayoutItem specific methods *
   ************************************************************************************/
  public LayoutItem[] getItems()
  {
    return _items;
  }


  /************************************************************************************
   * Member variables and implementation methods *
   ************************************************************************************/
  private LayoutItem[] _items;
  private DataFlavor[] _flavors;


  private DataFlavor[] _findDataFlavors()
  {
    // Flavors of all items are gathered without duplicates, then narrowed to those every item
    // declares.
    Vector candidates = new Vector(2 * _items.length);
    Hashtable itemFlavors = new Hashtable(_items.length);
    int i;

    for (i = 0; i < _items.length; ++i)
    {
      Object found = _items[i].getProperty(DATA_FLAVOR_KEY);
      // Items without the property, or with null, get no map entry, so _containsFlavor sees null
      // and that item vetoes every flavor.
      if ((found != PropertyManager.NOT_FOUND_OBJECT) && (found != null))
      {
        DataFlavor[] vals = (DataFlavor[]) found;
        itemFlavors.put(_items[i], vals);
        for (int j = 0; j < vals.length; j++)
        {
          if (!candidates.contains(vals[j]))
            candidates.addElement(vals[j]);
        }
      }
    }

    DataFlavor[] flavors = new DataFlavor[candidates.size()];
    candidates.copyInto(flavors);

    // keep only the flavors that every item supports
    for (i = 0; i < flavors.length; ++i)
    {
      DataFlavor currFlavor = flavors[i];

      for (int j = 0; j < _items.length; ++j)
      {
        DataFlavor[] currItemFlavors = (DataFlavor[]) itemFlavors.get(_items[j]);
        if (!_containsFlavor(currItemFlavors, currFlavor))
        {
          currFlavor = null;
          break;
        }
      }
      // Removal is by equals on the vector, while the loop walks the fixed snapshot array, so
      // indices stay valid.
      if (currFlavor == null)
        candidates.removeElement(flavors[i]);
    }

    flavors = new DataFlavor[candidates.size()];
    candidates.copyInto(flavors);

    return flavors;
  }


  private boolean _containsFlavor(DataFlavor[] flavors, DataFlavor find)
  {
    if (flavors == null) return false;
    for (int i = 0; i < flavors.length; i++)
    {
      if (flavors[i].equals(find))
        return true;
    }
    return false;
  }
}
