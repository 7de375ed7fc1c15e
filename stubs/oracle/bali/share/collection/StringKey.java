/*
 * Stand-in for the outside oracle.bali.share.collection.StringKey, which
 * cannot be had here: only the members this library calls.
 */
package oracle.bali.share.collection;

/**
 * A key named by a string.  Keys are equal by text, and a key is also
 * equal to a String of the same text, so that a property change name can
 * be compared with the key that fired it.
 */
public class StringKey
{
  public StringKey(String string)
  {
    _string = string;
  }

  public String getString()
  {
    return _string;
  }

  public boolean equals(Object o)
  {
    if (o instanceof StringKey)
      o = ((StringKey) o)._string;
    return _string.equals(o);
  }

  public int hashCode()
  {
    return _string.hashCode();
  }

  public String toString()
  {
    return _string;
  }

  private final String _string;
}
