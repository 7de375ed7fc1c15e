package oracle.bali.jle.item;

import java.util.EventObject;

import oracle.bali.jle.LayoutItem;

/**
 * Signals the addition or removal of a <code>LayoutItem</code> to the
 * container which is an instance of <code>BaseContainer</code>.
 */
public class JLEContainerEvent
  extends EventObject
{
  // ---- CONSTANTS ---------------------------------------------------------

  /**
   * <code>LayoutItem</code> was added to a <code>BaseContainer</code>.
   */
  public static final int ITEM_ADDED = 1;

  /**
   * <code>LayoutItem</code> was removed from a <code>BaseContainer</code>.
   */
  public static final int ITEM_REMOVED = 2;

  // ---- CONSTRUCTORS ------------------------------------------------------

  /**
   * Creates a new instance of <code>JLEContainerEvent</code>.
   * @param source container that changed
   * @param id type of event
   * @param child item that was added or removed
   */
  public JLEContainerEvent(LayoutItem source,
                           int id,
                           LayoutItem child)
  {
    // The source is the container, which getContainer casts back.
    super(source);

    // The id is stored as given; the ITEM_ constants are not checked.
    _id = id;
    _child = child;
  }

  // ---- ACCESSORS ---------------------------------------------------------

  /**
   * What happened to the container?
   */
  public int getId()
  {
    return _id;
  }

  /**
   * Get the container that was changed.
   *
   * @return container that changed
   */
  public LayoutItem getContainer()
  {
    // This cast relies on the constructor taking a LayoutItem source.
    return (LayoutItem)getSource();
  }

  /**
   * Get the child that was added or removed.
   *
   * @return affected child of the container
   */
  public LayoutItem getChild()
  {
    // The child may be null, since the constructor does not check it.
    return _child;
  }

  /**
   * String representation of this event.
   */
  public String toString()
  {
    String type = null;

    switch (_id)
    {
      // Any id other than these two shows as "null" in the text.
      case ITEM_ADDED:         type = "ITEM_ADDED"; break;
      case ITEM_REMOVED:       type = "ITEM_REMOVED"; break;
    }

    return getClass().getName() + ": " + type + ", " + _child;
  }

  // ---- PRIVATE STATE -----------------------------------------------------

  /**
   * Type of action applied to the source container.
   */
  private int _id;

  /**
   * Child of the source container that was added or removed.
   */
  private LayoutItem _child;
}
