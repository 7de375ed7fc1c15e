package oracle.bali.jle;

import java.util.Enumeration;

import oracle.bali.share.collection.StringKey;

/**
 * A simple implementation of a property manager that stores
 * properties in a doubly-linked list.  Lookups walk the list, so
 * performance gets worse with more properties.
<P>
 */
public class ListPropertyManager implements PropertyManager 
{
  
  /**
   * Create a property manager with just itself as the source of
   * property change events.
   */
  public ListPropertyManager()
  {
    this(null);
  }

  /**
   * Create a property manager with the given source.  If the source is
   * null, then the property manager itself is given as the source.  This
   * is the source for all property change events produced by this property
   * manager.
   * @param source the source for all property change events produced by this
   *               property manager.
   */
  public ListPropertyManager(Object source)
  {
    // Events must always carry a non-null source, so a null argument falls back to this manager.
    if (source == null)            // If source is null then it's ourself
      source = this;
    
    _source = source;
  }

  /**
   * @return the number of key/value pairs in this object.
   */
  public int size()
  {
    return _size;
  }

  /**
   * @return an enumeration of all the keys in this property manager.
   */
  public java.util.Enumeration keys()
  {
    // The enumeration follows live links without a copy or lock; entries added at the head
    // afterwards are not seen, and a removal or clear cuts it short at the removed link.
    return new ListEnumeration(_firstLink, true);
  }


  /**
   * @param key the key to lookup in this property manager.
   * @return the value associated with key, or the NOT_FOUND_OBJECT.
   * @exception IllegalArgumentException if key is null.
   */
  public Object get(Object key)
  {
    Link foundLink =_find(key);

    if (foundLink == null)
      return NOT_FOUND_OBJECT;
    else
      return foundLink.value;
  }

  /**
   * @param key the key to store in this property manager.
   * @param value the value to put into this property manager.
   * @return the previous value associated with key, the NOT_FOUND_OBJECT,
   *         or the REJECTED_VALUE if the change was vetoed.
   * @exception IllegalArgumentException if key is null or key or value is
   *            a special value.
   */
  public synchronized Object put(Object key, Object value)
  {

    // Keys are compared with equals(), so a key equal to one of the sentinels is refused here
    // along with the sentinels themselves; a value of REJECTED_VALUE could not be told apart from
    // a veto result.
    if ((key == REJECTED_VALUE) || (key == NOT_FOUND_OBJECT) || (value == REJECTED_VALUE))
      throw new IllegalArgumentException("PM keys cannot be special values");

    // Storing NOT_FOUND_OBJECT is treated as a removal, so it goes through remove's veto and
    // change events instead of being kept as a real value.
    if (value == NOT_FOUND_OBJECT)
      return remove(key);
    
    Link foundLink = _find(key);

    Object oldValue;
    if (foundLink != null)
      oldValue = foundLink.value;
    else
      oldValue = NOT_FOUND_OBJECT;

    String keyString;

    // StringKey supplies its own string as the property name; any other key uses toString(), so
    // two distinct keys with the same text fire events under the same name.
    if (key instanceof StringKey)
      keyString = ((StringKey)key).getString();
    else
      keyString = key.toString();
    
    // Veto listeners run before anything changes, so a veto returns REJECTED_VALUE with the list
    // left exactly as it was.
    if (_vetoSupport != null)
    {
      try
      {
        _vetoSupport.fireVetoableChange(keyString, oldValue, value);
      }
      catch (java.beans.PropertyVetoException pve)
      {
        return REJECTED_VALUE;
      }
    }

    // New links go to the head of the list; an existing key keeps its place and only its value is
    // replaced.
    if (foundLink == null)
      _add(key, value);
    else
      foundLink.value = value;

    // Change listeners are told after the link is added or updated, so a listener that reads or
    // puts this key during the event sees the new value and leaves no second link behind.
    if (_changeSupport != null)
    {
      _changeSupport.firePropertyChange(keyString, oldValue, value);
    }

    return oldValue;
  }

  /**
   * @param key the key to remove from this property manager.
   * @return the value removed, the NOT_FOUND_OBJECT, or the REJECTED_VALUE
   *         if the removal was vetoed.
   * @exception IllegalArgumentException if key is null.
   */
  public synchronized Object remove(Object key)
  {
    Link removedLink = _find(key);

    if (removedLink == null)
      return NOT_FOUND_OBJECT;

    String keyString;

    if (key instanceof StringKey)
      keyString = ((StringKey)key).getString();
    else
      keyString = key.toString();
    
    if (_vetoSupport != null)
    {
      try
      {
        _vetoSupport.fireVetoableChange(keyString, removedLink.value, NOT_FOUND_OBJECT);
      }
      catch (java.beans.PropertyVetoException pve)
      {
        return REJECTED_VALUE;
      }
    }
    
    // Unlinking must finish and _size must drop before the change event, so listeners see the
    // entry already gone; this is the reverse of put's ordering.
    Link nextLink = removedLink.nextLink;
    Link prevLink = removedLink.prevLink;

    // Take the link out and fix up the links
    if (nextLink != null)
      nextLink.prevLink = prevLink;

    // A link with no predecessor is the head, so the head pointer moves to its successor, or to
    // null when this was the only link.
    if (prevLink != null)
      prevLink.nextLink = nextLink;
    else
      _firstLink = nextLink;

    _size--;

    // Remove the links from the to be removed
    removedLink.nextLink = null;
    removedLink.prevLink = null;

    if (_changeSupport != null)
    {
      _changeSupport.firePropertyChange(keyString, removedLink.value, NOT_FOUND_OBJECT);
    }
    
    // The value field is left on the detached link so it can still be returned after the event.
    return removedLink.value;
  }
  
  /**
   * Remove all objects in this property manager.
   */
  public synchronized void clear()
  {
    if (_vetoSupport != null)
    {
      try
      {
        // A null property name with null values is the bean convention for "something changed";
        // one veto stops the whole clear.
        _vetoSupport.fireVetoableChange(null, null, null);
      }
      catch (java.beans.PropertyVetoException pve)
      {
        // vetoed, leave the properties alone
        return;
      }
    }
    

    // Remove all of the links
    for(Link currLink = _firstLink, temp;
        currLink != null;)
    {
      // Each link is cut loose before moving on, so an enumeration still holding a link stops
      // there rather than walking on into cleared entries.
      temp = currLink.nextLink;
      currLink.nextLink = null;
      currLink.prevLink = null;
      currLink = temp;
    }

    _firstLink = null;
    _size = 0;

    if (_changeSupport != null)
    {
      _changeSupport.firePropertyChange(null, null, null);
    }
    
  }
  
  /**
   * @param l listener to receive change events.
   */
  public void addPropertyChangeListener(java.beans.PropertyChangeListener l)
  {
    // Support objects are created on first listener, so events use the source fixed at
    // construction, which is this object when none was given.
    if (_changeSupport == null)
      _changeSupport = new java.beans.PropertyChangeSupport(_source);

    _changeSupport.addPropertyChangeListener(l);
  }

  /**
   * @param l listener to remove from receive change events.
   */
  public void removePropertyChangeListener(java.beans.PropertyChangeListener l)
  {
    if (_changeSupport != null)
      _changeSupport.removePropertyChangeListener(l);
  }

  /**
   * @param l listener to receive change events.
   */
  public void addVetoableChangeListener(java.beans.VetoableChangeListener l)
  {
    if (_vetoSupport == null)
      _vetoSupport = new java.beans.VetoableChangeSupport(_source);

    _vetoSupport.addVetoableChangeListener(l);
  }

  /**
   * @param l listener to remove from receive change events.
   */
  public void removeVetoableChangeListener(java.beans.VetoableChangeListener l)
  {
    if (_vetoSupport != null)
      _vetoSupport.removeVetoableChangeListener(l);
  }
  
  /**
   * @return this property manager as a string.
   */
  public synchronized String toString()
  {
    String links = super.toString() + ", size is " + size() + ", Links:";

    Link currLink = _firstLink;
    for(;currLink != null; currLink = currLink.nextLink)
      links += currLink.toString() + "\n";
    
    return links;
  }

  /**
   * Add a link with the given key and value to this property manager.
   * @param key the key to add to this property manager.
   * @param value the value associated with the given key.
   */
  private void _add(Object key, Object value)
  {
    Link newLink = new Link();

    newLink.key = key;
    newLink.value = value;
    newLink.prevLink = null;
    newLink.nextLink = _firstLink;

    if (_firstLink != null)
      _firstLink.prevLink = newLink;
    
    _firstLink = newLink;
    _size++;
  }

  /**
   * Find a link with the given key.
   * @return the link found with a key equal to the given key,
   *         or null.
   * @exception IllegalArgumentException if key is null.
   */
  private synchronized Link _find(Object key)
  {
    // Only this check rejects a null key; get, put and remove all reach it, and put calls
    // key.toString() only after it passes.
    if (key == null)
      throw new IllegalArgumentException("key can't be null");
    
    Link currLink = _firstLink;
    for(;currLink != null; currLink = currLink.nextLink)
      if (currLink.key.equals(key))
        return currLink;

    return null;
  }

  /**
   * An inner class that defines a link in the property list.
   */
  private static class Link
  {
    public Object key;
    public Object value;
    public Link nextLink;
    public Link prevLink;

    public Link()
    {
    }

    public String toString()
    {
      return "Key:" + key + ", Value:" + value;
    }
  }

  /**
   * An enumeration over the keys or values of the property list,
   * following the links from the given first link.
   */
  private static class ListEnumeration implements Enumeration
  {
    /**
     * Create a new enumeration starting at the given link.
     * @param firstLink the first link to enumerate.
     * @param enumerateKeys if true, enumerate the keys of the properties,
     *                      otherwise enumerate the values.
     */
    public ListEnumeration(Link firstLink, boolean enumerateKeys)
    {
      _enumerateKeys = enumerateKeys;
      _currLink = firstLink;
    }

    /**
     * @return true if there are more elements in this enumeration.
     */
    public boolean hasMoreElements()
    {
      return _currLink != null;
    }

    /**
     * @return the next object in this enumeration.
     */
    public Object nextElement()
    {
      if (_currLink == null)
        throw new java.util.NoSuchElementException();

      Object returnee;
      if (_enumerateKeys)
        returnee = _currLink.key;
      else
        returnee = _currLink.value;
      
      _currLink = _currLink.nextLink;
        
      return returnee;
    }
    
    private Link _currLink;
    private boolean _enumerateKeys;
    
  };

  // The number of properties in the list.
  private int _size;

  // The first link in the list.
  private Link _firstLink;

  private Link _lastLink;

  // Support for vetoable property changes.
  private java.beans.VetoableChangeSupport _vetoSupport;

  // Support for listeners for property changes.
  private java.beans.PropertyChangeSupport _changeSupport;

  // The source of the property change events.
  private Object _source;

}
