package oracle.bali.jle.tool;

import java.util.EventObject;

import oracle.bali.jle.LayoutItem;
import oracle.bali.jle.geom.Rectangle2D;

/**
 * Provides information about the node being created.
 * @see CreateTool
 * @see CreateToolListener
 */

public class CreateToolEvent extends EventObject
{
  /**
   * Indicates that the tool is about to create a new item on the diagram
   */
  public final static int ITEM_CREATING = 1;

  /**
   * Indicates that the tool has done creating an item on the diagram
   */
  public final static int ITEM_CREATED = 2;
  
  /**
   * Creates a new CreateToolEvent.
   * @param source  the object where the event originated
   * @param id the type of create tool event (constant int)
   * @param item the LayoutItem to create
   * @param parent the parent item of the LayoutItem
   * @param bounds the initial item bounds
   */
  public CreateToolEvent(
    Object source, 
    int id, 
    LayoutItem item, 
    LayoutItem parent, 
    Rectangle2D bounds
  )
  {
    // Call superclass constructor.
    super(source);
    // The id is stored as given; toString names only ITEM_CREATING and ITEM_CREATED.
    _id = id;
    _item = item;
    _parent = parent;
    _bounds = bounds;
  }

  /**
   * Returns the id.
   * @return the id
   */
  public int getId()
  {
    return _id;
  }

  /**
   * Returns the item being created.
   * @return the item being created
   */
  public LayoutItem getItem()
  {
    return _item;
  }

  /**
   * Returns the parent item.
   * @return the parent item
   */
  public LayoutItem getItemParent()
  {
    return _parent;
  }

  /**
   * Returns the initial bounds for the item.
   * Return a new instance of the rect so objects can't mess with 
   * internal state.
   * @return the initial bounds for the item
   */
  public Rectangle2D getItemBounds()
  {
    // A copy is returned, so listeners cannot change the event's bounds through it; this fails if
    // the event was built with null bounds.
    return new Rectangle2D.Double(_bounds.getX(), _bounds.getY(),
                                  _bounds.getWidth(), _bounds.getHeight());
  }

  /**
   * Returns an informative string about the event.
   * @return an informative string about the event
   */
  public String toString()
  {
    String type = null;
    // Any other id prints as "null".
    switch (_id)
    {
      case ITEM_CREATING:
        type = "ITEM_CREATING";
        break;
      case ITEM_CREATED:
        type = "ITEM_CREATED";
        break;
    }

    return getClass().getName() + ": " + type +
      ", item=" + _item +
      ", parent=" + _parent +
      ", bounds=" + _bounds;
  }

  private LayoutItem _item;
  private LayoutItem _parent;
  private Rectangle2D _bounds;
  private int _id;
}
