package oracle.bali.jle.item;

import oracle.bali.jle.geom.Point2D;
import oracle.bali.jle.tool.LinkTool;
import oracle.bali.jle.util.GeometryUtils;
import oracle.bali.jle.util.ItemUtils;

/**
 * A LinkItem connecting a source port and a destination port.
 * Unless a port is locked, the link connects the closest pair of available
 * source and destination ports.
 * 
 * @see LinkItem
 * @see DefaultLinkPainter
 */
public class TwoPortLinkItem extends LinkItem
{
  public TwoPortLinkItem(LinkPort source, LinkPort destination)
  {
    // Both ends are required; a link with a missing port could not compute bounds or listen for
    // port events.
    if(source == null || destination == null)
      throw new IllegalArgumentException();
    
    // The source is set without updating, since setting the destination
    // updates the bounds and repaints.
    _setSourcePort(source, false);
    // Setting the source first matters: the destination setter computes bounds, and the painter
    // needs both ends by then.
    setDestinationPort(destination);
  }
  
  public TwoPortLinkItem(LinkPort[] sourcePorts, LinkPort[] destPorts)
  {
    if (sourcePorts == null || destPorts == null ||
        sourcePorts.length < 1 || destPorts.length < 1)
      throw new IllegalArgumentException();
    
    // copy each of the array contents into the arrays held internally
    _sourcePorts = new LinkPort[sourcePorts.length];    
    _destPorts   = new LinkPort[destPorts.length];        
    // The arrays are copied so later changes to the caller's arrays do not change the candidate
    // ports.
    System.arraycopy(sourcePorts, 0, _sourcePorts, 0, _sourcePorts.length);
    System.arraycopy(destPorts, 0, _destPorts, 0, _destPorts.length);
    
    // set the ports using one port from each array
    LinkPort[] ports = new LinkPort[2];
    ports[0] = _sourcePorts[0];
    ports[1] = _destPorts[0];
    
    // The first entries only give valid starting ports; updatePorts then picks the closest live
    // pair.
    setPorts(ports);
    updatePorts(null);
  }

  /**
   * {@inheritDoc}
   */
  public void setPorts(LinkPort[] ports)
  {
    // Entries past the second are ignored; only ports[0] and ports[1] are used.
    if(ports == null || ports.length < 2)
      throw new IllegalArgumentException();
    
    // Sets the ports passed in.
    
    // The source is set without updating, since setting the destination
    // updates the bounds and repaints.
    _setSourcePort(ports[0], false); // false = no update
    setDestinationPort(ports[1]);
  }
  
  /**
   * {@inheritDoc}
   */
  public LinkPort[] getPorts()
  {
    // A fresh array is returned each time, so callers may change it without affecting this link.
    LinkPort[] temp = new LinkPort[2];
    temp[0] = _source;
    temp[1] = _destination;
    return temp;
  }

  /**
   * {@inheritDoc}
   */
  public int getPortCount()
  {
    return 2;
  }

  /**
   * Defines the source port of this link.
   */
  public void setSourcePort(LinkPort source)
  {
    _setSourcePort(source, true);
  }

  /**
   * Defines the destination port of this link.
   */
  public void setDestinationPort(LinkPort destination)
  {
    if(destination == null)
      throw new IllegalArgumentException();
      
    if(_destination != null)
      _destination.removeLinkPortListener(this);
    _destination = destination;
    _destination.addLinkPortListener(this);
    
    updateBounds();
    repaintItem();
  }
  
  /**
   * Returns the source port of this link.
   */
  public LinkPort getSourcePort()
  {
    return _source;
  }
  
  /**
   * Returns the destination port of this link.
   */
  public LinkPort getDestinationPort()
  {
    return _destination;
  }
 
  /**
   * Locks one of the ports from being reassigned when updatePorts() is called.
   */
  public void lockPort(LinkPort lock)
  {
    // A port equal to both source and destination only locks the destination.
    if(lock == _destination)
      _destLocked = true;
    else if(lock == _source)
      _sourceLocked = true;
    else
      throw new IllegalArgumentException();
  }

  /**
   * Unlocks a port so that it can be calculated when updatePorts() is called.
   */
  public void unlockPort(LinkPort lock)
  {
    if(lock == _destination)
      _destLocked = false;
    else if(lock == _source)
      _sourceLocked = false;
    else
      throw new IllegalArgumentException();
  }
  
  /**
   * Computes the closest pair of live source and destination ports and sets
   * them if they differ from the current ones. Locked ports are kept.
   * <tt>altered</tt> is null when called from the
   * TwoPortLinkItem(LinkPort[], LinkPort[]) constructor.
   */
  protected LinkPort[] updatePorts(LinkPort altered)
  {
    LinkPort oldSource = _source;
    LinkPort oldDest   = _destination;
    // Candidates are, in order: the locked port alone, the arrays given to the constructor, or
    // every port on the current port's item.
    LinkPort[] sources = 
       _sourceLocked ? new LinkPort[] {_source} :
       _sourcePorts != null ? _sourcePorts :
       LinkTool.getLinkPorts(getSourcePort().getItem());
    LinkPort[] dests   =
       _destLocked   ? new LinkPort[] {_destination} :
       _destPorts != null ? _destPorts :
       LinkTool.getLinkPorts(getDestinationPort().getItem());
    
    // Walk through list of ports and determine if any of them are closer
    Point2D[] sourcePoints = new Point2D[sources.length];
    Point2D[] destPoints   = new Point2D[dests.length];
    // get device coordinates for all source points
    for(int i = 0; i < sourcePoints.length; i++)
    {
      LinkPort curr = sources[i];
      // Dead ports keep a null point and are skipped in the distance search.
      if(curr.isDead())
        sourcePoints[i] = null;
      else
        sourcePoints[i] = ItemUtils.itemToDevice(curr.getItem(), 
                                                 curr.getX(), curr.getY());
    }
    // get device coordinates for all destination ports
    for(int i = 0; i < destPoints.length; i++)
    {
      LinkPort curr = dests[i];
      if(curr.isDead())
        destPoints[i] = null;
      else
        destPoints[i] = ItemUtils.itemToDevice(curr.getItem(),
                                               curr.getX(), curr.getY());
    }
      
    // test the distances to determine the closest ports
    int newSource    = 0;
    int newDest      = 0;
    // If every pair has a dead end, no distance beats MAX_VALUE and index 0 of each array is used,
    // even if it is dead.
    double lowDistance  = Double.MAX_VALUE;
    for(int i = 0; i < sourcePoints.length; i++)
    {
      Point2D currSource = sourcePoints[i];
      if(currSource == null) continue;
      
      for(int j = 0; j < destPoints.length; j++)
      {
        Point2D currDest = destPoints[j];
        if(currDest == null) continue;
        
        double distance = GeometryUtils.segmentLength(currSource.getX(),
                                                      currSource.getY(),
                                                      currDest.getX(),
                                                      currDest.getY());
        // Strict less-than keeps the earliest pair on ties, so equal distances do not flip the
        // link between ports.
        if(distance < lowDistance)
        {
          lowDistance = distance;
          newSource = i; // which port from the sources array is closest
          newDest   = j; // which port from the dests array is closest
        }
      }
    }

    LinkPort[] newPorts = new LinkPort[2];
    newPorts[0] = sources[newSource];
    newPorts[1] = dests[newDest];
    // When nothing changed, only the bounds are refreshed, so listeners are not removed and
    // re-added.
    if(newPorts[0] == oldSource && newPorts[1] == oldDest)
      updateBounds();
    else
      // calls updateBounds
      setPorts(newPorts);

    repaintItem();
    // return the ports now in use
    return newPorts;
  }

  private void _setSourcePort(LinkPort source, boolean update)
  {
    if(source == null)
      throw new IllegalArgumentException();
    
    // The old source stops being listened to, so a link never reacts to a port it no longer uses.
    if(_source != null)
      _source.removeLinkPortListener(this);
    _source = source;
    _source.addLinkPortListener(this);
    
    // Callers pass false when the destination setter will update and repaint right after, to avoid
    // doing it twice.
    if(update)
    {
      updateBounds();
      repaintItem();
    }
  }
  
  private LinkPort _source;
  private LinkPort _destination;
  
  private LinkPort[] _sourcePorts;
  private LinkPort[] _destPorts; 
  
  private boolean _sourceLocked = false;
  private boolean _destLocked = false;
}
