package oracle.bali.jle.tool;

import oracle.bali.jle.LayoutItem;

/**
 *  A control point table stores the control points (see 
 *  ControlPoint for more details) and manages the lookup
 *  and find algorithms.
 */
public final class ControlPointTable
{
  /** 
   * @exclude
   */
  ControlPointTable()
  {
    // The table holds 73 buckets; every hash is reduced modulo this length.
    _entries = new ControlPoint[73];
    
  }

  /** @exclude */
  void insert(ControlPoint cp)
  {
    // Hash on the rounded sum of the X and Y values.
    int key =   
       Math.abs( 
         (int)Math.round( cp.getX() + cp.getY() )
       // and reduce to the length of the hash.
       ) % _entries.length;
    
    // Get the entry out of the table.
    ControlPoint table_head = _entries[key];

    // push onto the head if:
    // - no one else is there yet.
    // - it should be before the head.
    if (table_head == null)
    {
      // Each bucket is a singly linked chain through ControlPoint.next, so a point must be in at
      // most one table at a time; a link left from an earlier chain is dropped.
      cp.next = null;
      _entries[key] = cp;
    }
    else if (before(cp, table_head))
    {
      cp.next = _entries[key];
      _entries[key] = cp;
    }

    // otherwise link it in further down the chain
    else 
    {
      ControlPoint tmp = _entries[key];

      // Walking stops on the first node the new point is not before, or at the tail, and the new
      // point is linked after that node.
      while ((tmp.next != null) && (before(cp, tmp)))
        tmp = tmp.next;

      cp.next = tmp.next;
      tmp.next = cp;
    }
  }

  /** @exclude */
  void insert(ControlPoint[] cparray)
  {
    int n = (cparray == null) ? 0 : cparray.length;
    
    for (int i=0; i < n; i++)
      insert(cparray[i]);
  }

  /** @exclude */
  void removeAll()
  {
    // Only the bucket heads are cleared; the links inside old chains stay in their points.
    for (int i=_entries.length; --i>=0;)
      _entries[i] = null;
  }

  /** @exclude */
  boolean remove(ControlPoint cp)
  {
    // The key must be computed the same way as in insert, or the point is looked up in the wrong
    // bucket.
    if (cp == null)
      return false;
    
    // Hash on the rounded sum of the X and Y values.
    int key =   
       Math.abs( 
         (int)Math.round( cp.getX() + cp.getY() )
       // and reduce to the length of the hash.
       ) % _entries.length;
    
    ControlPoint curr, prev;

    prev = null;
    // Only the first point equal in location, type and source is unlinked.
    for (curr = _entries[key]; curr != null; prev = curr, curr = curr.next)
      if (curr.equals(cp))
      {
        if (prev == null)
          _entries[key] = curr.next;
        else prev.next = curr.next;
        // The removed point's link is cleared so that it can be inserted again without bringing
        // its old chain along.
        curr.next = null; // help the GC.
        return true;
      }

    return false;
  }

  /**
   * Locates a control point within the given distance of the x-y location.
   * Among the matching points, those whose source item is highest in the
   * item hierarchy are favored; ties go to the point with the larger type.
   * @param x  the x-value
   * @param y  the y-value
   * @param nearx the allowed distance in x
   * @param neary the allowed distance in y
   * @return the control point, or null if none matches
   * @see oracle.bali.jle.tool.ControlPoint
   */
  public ControlPoint lookup(
                        double x, 
                        double y, 
                        double nearx, 
                        double neary
                      )
  {
    int bestdepth = Integer.MAX_VALUE;
    int bestwhichcp = ControlPoint.UPPER_LEFT;
    ControlPoint best = null;

    // Hash on the rounded sum of the X and Y values and scan
    // the buckets within the allowed distance.
    int entriesLength = _entries.length;
    // For example x=10.4, y=70.3 gives round(80.7)=81, and 81 % 73 = 8.
    int key = Math.abs((int)Math.round(x + y)) % entriesLength;
    // Points within nearx/neary can have x+y sums that differ by up to nearx+neary, so that many
    // buckets on each side are scanned. For example, a delta of 2 around key 8 scans buckets 6 to
    // 10.
    int keyDelta = Math.abs((int)Math.round(nearx + neary));

    for (int i=key-keyDelta; i<=key+keyDelta; i++)
    {
      int index = i;
      // Bucket indices wrap around the ends of the table, as long as the delta is no larger than
      // the table length.
      if (i < 0)
        index = entriesLength + i;
      else if (i >= entriesLength)
        index = i - entriesLength;

      ControlPoint cp = _entries[index];

      while (cp != null)
      {
        // does the X,Y coordinate fall within
        // the nearX,nearY rect?
        if ((x >= cp.getX()-nearx) &&
            (x <= cp.getX()+nearx) &&
            (y >= cp.getY()-neary) &&
            (y <= cp.getY()+neary))
        {
          // Figure out how high up the tree we move.
          int cpdepth = 0;
          // The depth counts ancestors, so a point on a top-level item (no parent) has depth 0 and
          // wins over deeper items.
          LayoutItem scan = cp.getSource().getItemParent();
          while (scan != null)
          {
            cpdepth++;
            scan = scan.getItemParent();
          }

          // Figure out the cp type (for tie-breaking)
          int cpwhichcp = cp.getType();
      
          // if you're the best yet ...
          if ((cpdepth < bestdepth) ||
              ((cpdepth == bestdepth) &&
               (cpwhichcp > bestwhichcp)))
          {
            // When depths are equal, the larger type wins; for example LOWER_RIGHT (10) beats
            // UPPER_LEFT (0).
            best = cp;
            bestdepth = cpdepth;
            bestwhichcp = cpwhichcp;
          }
        } // if we fall in the radius

        // Move to the next entry in the hashtable at this index.
        cp = cp.next;
      } // while scanning local array
    } // for v. close hashes

    return best;
  }

  /*
   * Prepares the control point table for linear enumeration of elements.
   * Once this method is called, the table is considered read-only until
   * the table finishes enumerating. If no elements are in the table,
   * this call will return null.
   * @return the first element of the table
   */ 
  ControlPoint firstElement()
  {
    // Reset the iterator state and start at the beginning.
    _inEnumeration = true;
    // Enumeration runs from the last bucket down to 0, and within a bucket in chain order.
    _currentIndex = _entries.length;
    _currentEntry = null;

    return nextElement();
  }

  /*
   * Returns the next element in the enumeration.
   * Requires that firstElement() was called at least once.  If there are
   * no more elements, null is returned.
   * @return the next element of the table
   */
  ControlPoint nextElement()
  {
    // We might have stopped enumerating.
    if (!_inEnumeration)
      return null;

    // If we're still at a chain in the table entry ...
    if (_currentEntry != null)
      _currentEntry = _currentEntry.next;

    // If we've run out of elements in the chain, start moving.
    if (_currentEntry == null)
    {
      // Before any chain, the post-decrement steps the index down by one, so the first bucket
      // tested is length-1.
      while (_currentIndex-- > 0)
        if ((_currentEntry = _entries[_currentIndex]) != null)
          break;

      // If we completely ran out of entries, stop the enumeration.
      if (_currentEntry == null)
        _inEnumeration = false;
    }

    // _currentEntry is the next element, or null at the end.
    return _currentEntry;
  }

  /*
   * Returns the current element referenced by the table, and assumes that
   * a call to firstElement or nextElement has been made. If the element
   * is invalid, or no element has been enumerated, this method returns null.
   * @return the current element referenced by the table
   */
  ControlPoint currentElement()
  {
    if (!_inEnumeration)
      return null;

    return _currentEntry;
  }

  
  
  // Returns true if the first point occurs before
  // the second point in an ordering on the control
  // points.
  boolean before(ControlPoint first, ControlPoint second)
  {
    // Points are ordered by x, then by y.
    double firstX = first.getX(),
           firstY = first.getY(),
           secondX = second.getX(),
           secondY = second.getY();

    return (   (firstX < secondX) ||
              ((firstX == secondX) && (firstY < secondY)));
  }

  // the table itself.
  private ControlPoint[] _entries;

  // enumeration status
  private boolean _inEnumeration;
  private int _currentIndex;
  private ControlPoint _currentEntry;

  // The control point radius.
  private int _controlPointRadius = 2;
}
