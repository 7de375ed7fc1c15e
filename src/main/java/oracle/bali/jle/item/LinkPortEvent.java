package oracle.bali.jle.item;

import java.util.EventObject;

/**
 * Event passed to link port listeners when the geometry of the LinkPort has changed
 * or when the host is decommissioned.
 * 
 * @see LinkPort
 * @see LinkPortListener
 */
public class LinkPortEvent extends EventObject
{
  /**
   * A link port's geometry has changed.
   */
  public final static int PORT_MOVED = 0x01;
  
  /**
   * A link port's host has been decommissioned.
   */
  public final static int PORT_DEAD  = 0x02;
  
  /**
   * Constructs a new event.
   * 
   * @param source the link port posting the event
   * @param id the type of activation (PORT_MOVED or PORT_DEAD)
   */
  public LinkPortEvent(LinkPort source, int id)
  {
    // The port is the event source, which getLinkPort relies on when casting back.
    super(source);
    _id = id;
  }
  
  /**
   * Returns the type of activation.
   * 
   * @return the type of activation (PORT_MOVED or PORT_DEAD).
   */
  public int getId()
  {
    return _id;
  }
  
  /**
   * Returns the link port posting the event.
   * 
   * @return the link port that posted the event.
   */
  public LinkPort getLinkPort()
  {
    return (LinkPort)getSource();
  }
  
  /**
   * Returns a string of the event.
   */
  public String toString()
  {
    String type = null;
    // An id other than the two constants prints as "null" rather than failing.
    switch(_id)
    {
      case PORT_MOVED:
        type = "PORT_MOVED";
        break;
      case PORT_DEAD:
        type = "PORT_DEAD";
        break;
      default:
        break;
    }
    
    return getClass().getName()+": "+type;
  }
  
  private int _id;
}
