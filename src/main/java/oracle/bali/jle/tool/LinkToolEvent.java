package oracle.bali.jle.tool;

import java.util.EventObject;

import oracle.bali.jle.LayoutItem;
import oracle.bali.jle.geom.Point2D;
import oracle.bali.jle.item.LinkItem;

/**
 * Event fired from a LinkTool to any registered LinkToolListeners to
 * notify such listeners of the creation of a new LinkItem. This event is
 * reported to registered <code>LinkToolListener</code> objects via three
 * methods.
 * <code>linkCreating</code>,
 * <code>linkCreated</code>,
 * and
 * <code>linkPositioning</code>.
 *
 * @see LinkTool
 * @see LinkTool#attachLinkItem(LayoutItem, LayoutItem)  
 * @see LinkTool#processLink(LayoutItem, LayoutItem, Point2D, Point2D)
 * @see LinkToolListener#linkCreating(LinkToolEvent)
 * @see LinkToolListener#linkCreated(LinkToolEvent)
 * @see LinkToolListener#linkPositioning(LinkToolEvent)
 */
public class LinkToolEvent
  extends EventObject
{
  /**
   * This value indicates the LINK_CREATING event.
   * It is fired before a new LinkItem is created; listeners may cancel
   * the creation.
   *
   * @see LinkToolListener#linkCreating(LinkToolEvent)
   */
  public static final int LINK_CREATING = 1;

  /**
   * This value indicates the LINK_CREATED event.
   * It is fired after a valid linking process has created a new LinkItem.
   *
   * @see LinkToolListener#linkCreated(LinkToolEvent)
   */
  public static final int LINK_CREATED = 2;

  /**
   * This value indicated that the LINK_POSITIONING is called during an 
   * interactive drag of a new link.
   *
   * @see LinkToolListener#linkPositioning(LinkToolEvent)
   */
  public static final int LINK_POSITIONING = 3;


  /**
   * Constructs a new LinkToolEvent.
   * @param source the link tool that is the source of this event.
   * @param id type of event
   * @param link the LinkItem created. Only the LINK_CREATED listener has a
   *             non-null LinkItem.
   * @param sourceItem LayoutItem from which the new LinkItem was drawn.
   * @param sourcePt linking source point in terms of the sourceItem
   * @param destItem LayoutItem onto which the new LinkItem was dropped.
   * @param destPt linking destination point in terms of the destItem
   */
  public LinkToolEvent(Object source, int id, LinkItem link, 
                       LayoutItem sourceItem, Point2D sourcePt, 
                       LayoutItem destItem, Point2D destPt)
  {
    // Only LINK_CREATED events carry a non-null link; point arguments may be null during
    // positioning.
    super(source);
    _id = id;
    _link = link;
    _source = sourceItem;
    _dest = destItem;
    _sourcePt = sourcePt;
    _destPt = destPt;
  }


  /**
   * Returns the link item created.
   *
   * @return link item created or null
   */
  public LinkItem getLinkItem()
  {
    // Null except for LINK_CREATED, since the link exists only after creation.
    return _link;
  }

  /**
   * Returns the link item drawn from.
   *
   * @return item link was originating from
   */
  public LayoutItem getSourceItem()
  {
    return _source;
  }

  /**
   * @return point source of the linking in terms of the source item
   */
  public Point2D getSourcePoint()
  {
    return _sourcePt;
  }

  /**
   * Returns the link item drawn to.
   *
   * @return item link was drawn to
   */
  public LayoutItem getDestinationItem()
  {
    return _dest;
  }

  /**
   * @return point to which the linking moves in terms of the destination item
   */
  public Point2D getDestinationPoint()
  {
    // Null during positioning when the pointer is over no item or over the source.
    return _destPt;
  }

  // Provide the id and the event data for debugging purposes
  // inherited javadoc below
  public String toString()
  {
    String type = null;

    // An unknown id leaves type null, printed as "null".
    switch (_id)
    {
      case LinkToolEvent.LINK_CREATING:
        type = "LINK_CREATING";
        break;
      case LinkToolEvent.LINK_CREATED:
        type = "LINK_CREATED";
        break;
      case LinkToolEvent.LINK_POSITIONING:
        type = "LINK_POSITIONING";
        break;
    }

    return  getClass().getName()
            + ": " + type + ", link=" + _link + ", source=" + _source 
            + ", dest=" + _dest + ", srcPt=" + _sourcePt + 
            ", destPt=" + _destPt;
  }


  /**
   * Returns the id of the this event.
   *
   * @return id of this event
   */
  public int getId()
  {
    return _id;
  }


  private int       _id;
  private LinkItem  _link;
  private LayoutItem _source;
  private LayoutItem _dest;
  private Point2D   _sourcePt;
  private Point2D   _destPt;
}
