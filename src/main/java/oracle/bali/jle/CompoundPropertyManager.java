package oracle.bali.jle;

import java.beans.PropertyChangeListener;
import java.beans.VetoableChangeListener;
import java.util.Enumeration;

import oracle.bali.share.collection.CompoundEnumeration;

/**
 * Compound PropertyManager for chaining together two PrpertyManagers.
 * Any <code>REJECTED_VALUE</code> push into the primary will cause the
 * same value to be stored in the secondary.  Any <code>NOT_FOUND_OBJECT</code>
 * returned from the primary will be filled in by the secondary.  Lookups
 * will search the primary first.
 * <p>
 * This is handy when shadowing a Java object with its LayoutItem.  The
 * Object is the primary and the LayoutItem's ListPropertyManager
 * is the second as layers of additional properties.
 **/
public class CompoundPropertyManager  implements PropertyManager 
{
  /***************************************************************************
  ** CONSTRUCTION
  ***************************************************************************/

  /**
   * Creates a CompoundPropertyManager from the specified PropertyManagers.
   * The primary is "checked" first for lookups.
   * <p>
   * All lookups (<code>get/remove</code>) are searched primary first,
   * followed by the secondary.
   * <p>
   * <code>put</code> only reaches the secondary when the primary rejects
   * the value; <code>clear</code> affects both.
   * <p>
   * All event registrations (<code>set/remove/addXXX</code>) will be
   * applied to both. 
   * 
   * @param primary the primary PropertyManager to check first.
   * @param secondary the secondary PropertyManager to check second.
   **/
  public CompoundPropertyManager( PropertyManager primary, 
                                  PropertyManager secondary )
  {
    // Both managers are dereferenced on every call without further checks, so a null here would
    // otherwise fail later and far from its cause.
    if ( primary == null ||
         secondary == null ) throw new IllegalArgumentException();
         
    _primary   = primary;
    _secondary = secondary;
  }
  
  /***************************************************************************
  ** PROPERTIES FROM PropertyManager
  ***************************************************************************/

  /**
   * Sets the property value for the associated key in the primary
   * PropertyManager, or in the secondary if the primary rejects it.
   *
   * @param key an arbitrary Object.
   * @param value the new property value.
   * @return the old property value, if any.
   **/
  public Object put( Object key, 
                     Object value )
  {
    // Only REJECTED_VALUE falls through; a NOT_FOUND_OBJECT result means the primary accepted the
    // value, so the secondary is never written and can keep a stale value for the same key.
    Object primaryOld = _primary.put(key,value);
    if (primaryOld == REJECTED_VALUE)
    {
      // When the primary rejects, the caller sees the secondary's old value, never the rejection
      // marker, unless the secondary also rejects.
      primaryOld = _secondary.put(key,value);
    }
    return primaryOld;
  }
  
  /**
   * Returns the property value for the specified key.
   * <p>
   * Looks in the primary PropertyManager first, and if not found will
   * then look in the secondary.
   *
   * @param key an arbitrary Object.
   * @return the property value, or NOT_FOUND_OBJECT if not found.
   **/
  public Object get(Object key)
  {
    // A primary value always shadows the secondary one for the same key, even when it is null;
    // only NOT_FOUND_OBJECT falls through.
    Object ret = _primary.get(key); 
    if (ret == NOT_FOUND_OBJECT)
    {
      ret = _secondary.get(key);
    }
    return ret;
  }

  /**
   * Removes the Object property associated with the specified key from the
   * primary PropertyManager, or from the secondary if the primary doesn't
   * have it.
   *
   * @param key an arbitrary Object.
   * @return the old property value, or NOT_FOUND_OBJECT if not found.
   **/
  public Object remove( Object key )
  {
    // At most one manager loses the key: if the primary had it, a shadowed entry in the secondary
    // stays and becomes visible to a later get.
    Object primaryValue = _primary.remove(key);
    if (primaryValue == NOT_FOUND_OBJECT)
    {
      primaryValue = _secondary.remove(key);
    }
    return primaryValue;
  }

  /**
   * Returns the size of the combined PropertyManagers.
   *
   * @return the size of the combined PropertyManagers.
   **/
  public int size()
  {
    // Keys held by both managers are counted twice, so this can exceed the number of distinct keys
    // returned by get.
    return (_primary.size() + _secondary.size());
  }

  /**
   * Returns an Enumeration of all Object keys in the combined PropertyManagers.
   *
   * @return an Enumeration of all Object keys.
   **/
  public Enumeration keys()
  {
    // Primary keys come first; a key in both managers appears twice in the enumeration.
    return new CompoundEnumeration(_primary.keys(),_secondary.keys());
  }

  /**
   * Removes all properties in both PropertyManagers.
   */
  public void clear()
  {
    _primary.clear();
    _secondary.clear();
  }

  /***************************************************************************
  ** EVENTS FROM PropertyManager
  ***************************************************************************/

  /**
   * Adds a PropertyChangeListener to both managers.
   * <p>
   * Listener will receive events from both managers.
   *
   * @param l the PropertyChangeListener to be added to both PropertyManagers.
   **/
  public void addPropertyChangeListener(PropertyChangeListener l)
  {
    // Registered on both, so a listener that also sits on one manager directly may be notified
    // twice for one change.
    _primary.addPropertyChangeListener(l);
    _secondary.addPropertyChangeListener(l);
  }

  /**
   * Removes a PropertyChangeListener from both managers.
   *
   * @param l the PropertyChangeListener to be removed from both PropertyManagers.
   **/
  public void removePropertyChangeListener(PropertyChangeListener l)
  {
    _primary.removePropertyChangeListener(l);
    _secondary.removePropertyChangeListener(l);
  }

  /**
   * Adds a VetoableChangeListener to both PropertyManagers.
   * <p>
   * Listener will receive events from both managers.
   *
   * @param l the VetoableChangeListener to add to both PropertyManagers.
   **/
  public void addVetoableChangeListener(VetoableChangeListener l)
  {
    _primary.addVetoableChangeListener(l);
    _secondary.addVetoableChangeListener(l);
  }


  /**
   * Removes a VetoableChangeListener from both PropertyManagers.
   *
   * @param l the VetoableChangeListener to be removed from both PropertyManagers.
   **/
  public void removeVetoableChangeListener(VetoableChangeListener l)
  {
    _primary.removeVetoableChangeListener(l);
    _secondary.removeVetoableChangeListener(l);
  }

  /***************************************************************************
  ** MEMBER VARIABLES
  ***************************************************************************/
  private PropertyManager _primary;
  private PropertyManager _secondary;
}
