package oracle.bali.jle;

import oracle.bali.share.collection.StringKey;

/**
 * An interface to manage extra properties of objects.  These are
 * key-value pairs: you can enumerate the keys and get the values.
<P>
 */
public interface PropertyManager 
{
  // An object used to represent a missing or removed value
  public static final Object NOT_FOUND_OBJECT = new StringKey("NOT_FOUND_OBJECT");

  // An object used to represent a rejected value
  public static final Object REJECTED_VALUE = new StringKey("REJECTED_VALUE");
  
  /**
   * @param key the key to store in this property manager.
   * @param value the value to put into this property manager.
   * @return the previous value associated with key, or the NOT_FOUND_OBJECT.
   * @exception IllegalArgumentException if key is null.
   */
  public Object put(Object key, Object value);
  
  /**
   * @param key the key to lookup in this property manager.
   * @return the value associated with key, or the NOT_FOUND_OBJECT.
   * @exception IllegalArgumentException if key is null.
   */
  public Object get(Object key);

  /**
   * @param key the key to remove from this property manager.
   * @return the value removed, or the NOT_FOUND_OBJECT.
   * @exception IllegalArgumentException if key is null.
   */
  public Object remove(Object key);

  /**
   * @return the number of key/value pairs in this object.
   */
  public int size();
  
  /**
   * @return an enumeration of all the keys in this property manager.
   */
  public java.util.Enumeration keys();
  
  /**
   * Remove all objects in this property manager.
   */
  public void clear();
  
  /**
   * @param l listener to receive change events.
   */
  public void addPropertyChangeListener(java.beans.PropertyChangeListener l);

  /**
   * @param l listener to remove from receive change events.
   */
  public void removePropertyChangeListener(java.beans.PropertyChangeListener l);

  /**
   * @param l listener to receive change events.
   */
  public void addVetoableChangeListener(java.beans.VetoableChangeListener l);

  /**
   * @param l listener to remove from receive change events.
   */
  public void removeVetoableChangeListener(java.beans.VetoableChangeListener l);
}
