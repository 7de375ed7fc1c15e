package oracle.bali.jle.item;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Vector;

import oracle.bali.jle.LayoutItem;
import oracle.bali.jle.PropertyManager;
import oracle.bali.jle.geom.Dimension2D;
import oracle.bali.jle.geom.Rectangle2D;
import oracle.bali.share.collection.StringKey;

/**
 * Align the bounds of LayoutItems containers to the nearest
 * grid boundary. The grid is maintained in engine units.
 */
public class GridSnap
  implements JLEContainerListener, PropertyChangeListener
{
  // ---- CONSTANTS ---------------------------------------------------------

  /**
   * If set, sizes of child LayoutItems will be snapped to the grid.
   */
  public static final int SNAP_SIZE = 1;

  /**
   * If set, locations of child LayoutItems will be snapped to the grid.
   */
  public static final int SNAP_LOCATION = 2;

  /**
   * If set, locations and sizes of child LayoutItems will be snapped to the grid.
   */
  public static final int SNAP_ALL = 3;

  /**
   * Storage slot to hold the GridSnap in a container's PropertyManager.
   */
  public static final Object GRID_SNAP_KEY = new StringKey("GRID_SNAP_KEY");

  /**
   * Storage slot to hold a grid snap override notification in a child's PropertyManager.
   */
  public static final Object GRID_SNAP_OVERRIDE_KEY = new StringKey("GRID_SNAP_OVERRIDE_KEY");

  // ---- CONSTRUCTORS ------------------------------------------------------

  /**
   * Unassociated GridSnap ready for <code>setSnappedItem()</code> call.
   */
  public GridSnap()
  { super(); }

  /**
   * Associate grid snapping with the given item, with the given horizontal
   * and vertical snap grid intervals. The snap mode will be SNAP_ALL.
   *
   * @param snapped  BaseContainer for grid snapping
   * @param xInterval horizontal grid interval in engine units
   * @param yInterval vertical grid interval in engine units
   */
  public GridSnap(BaseContainer snapped,
                  double       xInterval,
                  double       yInterval)
  {
    // The interval is set before a container is attached, so the first snap of the existing
    // children already uses the new spacing.
    this();

    setGridInterval(xInterval,yInterval);
    setSnappedItem(snapped);
  }

  /**
   * Associate grid snapping with the given item, with the given horizontal
   * and vertical snap grid intervals and mode.
   *
   * @param snapped  BaseContainer that will do grid snapping
   * @param xInterval horizontal grid interval in engine units
   * @param yInterval vertical grid interval in engine units
   * @param mode one or more of the SNAP_* modes or'ed together
   */
  public GridSnap(BaseContainer snapped,
                  double       xInterval,
                  double       yInterval,
                  int          mode)
  {
    // The container is attached once the mode is set, so its children are snapped in that mode.
    this(null,xInterval,yInterval);
    setMode(mode);
    setSnappedItem(snapped);
  }

  // ---- MUTATORS ----------------------------------------------------------

  /**
   * Set the interval of the grid.
   *
   * @param xInterval horizontal grid interval in engine units
   * @param yInterval vertical grid interval in engine units
   */
  public void setGridInterval(double xInterval,double yInterval)
  {
    _xInterval = xInterval;
    _yInterval = yInterval;

    // Half intervals are cached as rounding thresholds for _repositionChild.
    _xHalf = 0.5 * _xInterval;
    _yHalf = 0.5 * _yInterval;

    // shift children into place
    for (int i = 0; i < _children.size(); i++)
      _repositionChild((LayoutItem)_children.elementAt(i));
  }

  /**
   * Get the current interval of the grid.
   *
   * @return Dimension2D interval specified in engine units
   */
  public Dimension2D getGridInterval()
  {
    return new Dimension2D.Double(_xInterval,_yInterval);
  }

  /**
   * Set which container should snap its children to the grid.
   */
  public void setSnappedItem(BaseContainer snapped)
  {
    // Detaching first removes every hook on the old container and its children, so two containers
    // are never tracked together.
    if (_snapped != null)
    {
      _snapped.removeProperty(GRID_SNAP_KEY);

      // unhook children
      for (int i = _children.size() - 1; i >= 0; i--)
      {
        LayoutItem curr = (LayoutItem)_children.elementAt(i);
        PropertyManager pm = curr.getPropertyManager();
        if (pm != null)
          pm.removePropertyChangeListener(this);
        _children.removeElementAt(i);
      }

      _snapped.removeJLEContainerListener(this);
    }

    _snapped = snapped;

    if (_snapped != null)
    {
      // Only one GridSnap may control a container, so any earlier one is detached before this one
      // takes over.
      GridSnap oldSnap = getGridSnap(_snapped);

      // That call runs while _snapped already refers to the new container, so the old snap's
      // detach removes its key, and this object puts its own key back at the end.
      if (oldSnap != null)
        oldSnap.setSnappedItem(null);

      // hook new children and snap them to the grid
      LayoutItem[] newChildren = _snapped.getItems();

      for (int i = 0; i < newChildren.length; i++)
      {
        LayoutItem curr = newChildren[i];
        // Each child is snapped before its listener is added, so the snap's own bounds change does
        // not call back into this object.
        _repositionChild(curr);
        PropertyManager pm = curr.getPropertyManager();
        if (pm != null)
          pm.addPropertyChangeListener(this);
        _children.addElement(curr);
      }

      _snapped.addJLEContainerListener(this);
      _snapped.putProperty(GRID_SNAP_KEY, this);
    }
  }

  /**
   * Get BaseContainer that holds the children aligned by this GridSnap.
   *
   * @return snapped container for this GridSnap
   */
  public LayoutItem getSnappedItem()
  {
    return _snapped;
  }

  /**
   * Set the grid snap mode, one of either SNAP_LOCATION, SNAP_SIZE, SNAP_ALL.
   *
   * @param mode one or more of the SNAP_* modes or'ed together
   */
  public void setMode(int mode)
  {
    _mode = mode;
  }

  /**
   * Return the grid snap mode.
   *
   * @return mode one or more of the SNAP_* modes or'ed together
   */
  public int getMode()
  {
    return _mode;
  }

  // ---- STATIC FACTORY METHODS --------------------------------------------

  /**
   * Get the grid snap "controlling" the layout of the given container,
   * note this method may return null if the grid snapping has been removed.
   */
  public static GridSnap getGridSnap(LayoutItem container)
  {
    Object result = container.getProperty(GRID_SNAP_KEY);
    // NOT_FOUND_OBJECT, not null, marks a missing property.
    return (result == PropertyManager.NOT_FOUND_OBJECT)? null : (GridSnap)result;
  }

  /**
   * Remove the grid snap node (if any) from the given container,
   * this call will call setSnappedItem(null).
   *
   * @return the grid snap was removed or null if there was none to remove
   */
  public static GridSnap removeGridSnap(BaseContainer container)
  {
    GridSnap doomed = getGridSnap(container);
    if (doomed != null)
      doomed.setSnappedItem(null);
    return doomed;
  }

  /**
   * Sets a grid snap override that indicates whether the child item should be managed
   * via a parent's grid snap. This setting is a per-child setting of a parent grid snap
   * implementation and is used when a child item should not be managed via a parent's grid
   * snap implementation.
   */
  public static void setGridSnapOverride(LayoutItem item, boolean override)
  {
    // Only the presence of the key matters, so a null value still marks the override.
    if (override)
      item.putProperty(GRID_SNAP_OVERRIDE_KEY,null);
    else
      item.removeProperty(GRID_SNAP_OVERRIDE_KEY);
  }

  /**
   * Gets the grid snap override for the given layout item.
   */
  public static boolean  getGridSnapOverride(LayoutItem item)
  {
    Object result = item.getProperty(GRID_SNAP_OVERRIDE_KEY);
    // The override is true whenever the key is present, whatever value it holds.
    return (result == PropertyManager.NOT_FOUND_OBJECT) ? false : true;
  }

  // ---- JLEContainerListener METHODS --------------------------------------

  /**
   * Called by the BaseContainer, containing the snapped children.
   * Automatically snaps the newly added child to the grid.
   */
  public void itemAdded(JLEContainerEvent e)
  {
    LayoutItem added = e.getChild();

    // As in setSnappedItem, the child is snapped before the listener is attached.
    _repositionChild(added);
    _children.addElement(added);

    // listen for bounds changes
    PropertyManager pm = added.getPropertyManager();
    if (pm != null)
      pm.addPropertyChangeListener(this);
  }

  /**
   * Called by the BaseContainer, containing the snapped children.
   * Stops tracking children that were removed.
   */
  public void itemRemoved(JLEContainerEvent e)
  {
    LayoutItem removed = e.getChild();

    PropertyManager pm = removed.getPropertyManager();
    if (pm != null)
      pm.removePropertyChangeListener(this);

    _children.removeElement(removed);
  }

  // ---- PropertyChangeListener METHODS ------------------------------------

  /**
   * Called by a child of the snapped container. Listens for
   * bounds changes and snaps the child to the grid if it is moved.
   */
  public void propertyChange(PropertyChangeEvent evt)
  {
    String property = evt.getPropertyName();

    // Each snap sets bounds again and raises a further event; repeating the snap on snapped bounds
    // gives the same values.
    if (LayoutItem.BOUNDS_KEY.equals(property))
    {
      LayoutItem child = (LayoutItem)evt.getSource();
      _repositionChild(child);
    }
  }

  // ---- PRIVATE HELPER METHODS --------------------------------------------

  /**
   * Make sure the child falls "under" the grid.
   */
  private void _repositionChild(LayoutItem child)
  {
    // Children that carry the override keep their own bounds.
    if (getGridSnapOverride(child)) return;
    
    Rectangle2D oldBounds = child.getItemBounds();

    if ((_mode & SNAP_LOCATION) != 0)
    {
      double oldX = oldBounds.getX();
      double oldY = oldBounds.getY();

      // Rounding is to the nearest grid line, with an exact half rounding down: x = 15 with
      // interval 10 stays at 10, and x = 16 goes to 20.
      double xIndex = Math.floor(oldX / _xInterval);
      double remainder = oldX - (xIndex * _xInterval);
      if (remainder > _xHalf)
        xIndex++;

      double yIndex = Math.floor(oldY / _yInterval);
      remainder = oldY - (yIndex * _yInterval);
      if (remainder > _yHalf)
        yIndex++;

      child.setItemLocation(xIndex * _xInterval, yIndex * _yInterval);
    }

    if ((_mode & SNAP_SIZE) != 0)
    {
      double oldWidth  = oldBounds.getWidth();
      double oldHeight = oldBounds.getHeight();

      // A size below half an interval rounds to 0: a width of 4 with interval 10 becomes 0.
      double widthIndex = Math.floor(oldWidth / _xInterval);
      double remainder = oldWidth - (widthIndex * _xInterval);
      if (remainder > _xHalf)
        widthIndex++;

      double heightIndex = Math.floor(oldHeight / _yInterval);
      remainder = oldHeight - (heightIndex * _yInterval);
      if (remainder > _yHalf)
        heightIndex++;

      child.setItemSize(widthIndex * _xInterval, heightIndex * _yInterval);
    }
  }

  // ---- PRIVATE STATE -----------------------------------------------------

  /**
   * Interval of the grid in engine units.
   * Default is 1 for horizontal and vertical grid spacings.
   */
  private double _xInterval = 1.0;
  private double _yInterval = 1.0;

  /**
   * Half the size of the interval of the grid in engine units.
   * Default is 0.5 for horizontal and vertical grid spacings.
   */
  private double _xHalf = 0.5;
  private double _yHalf = 0.5;

  /**
   * Container being snapped to the grid.
   */
  private BaseContainer _snapped;

  /**
   * Snapped child nodes.
   */
  private Vector _children = new Vector(4);

  /**
   * Which grid snap mode is currently active? Initial value is SNAP_ALL.
   */
  private int _mode = SNAP_ALL;
}
