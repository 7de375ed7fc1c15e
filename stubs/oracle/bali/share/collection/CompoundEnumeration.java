/*
 * Stand-in for the outside oracle.bali.share.collection.CompoundEnumeration,
 * which cannot be had here: only the members this library calls.
 */
package oracle.bali.share.collection;

import java.util.Enumeration;

/**
 * Enumerates the elements of the first enumeration, then those of the second.
 */
public class CompoundEnumeration implements Enumeration
{
  public CompoundEnumeration(Enumeration first, Enumeration second)
  {
    _first = first;
    _second = second;
  }

  public boolean hasMoreElements()
  {
    return _first.hasMoreElements() || _second.hasMoreElements();
  }

  public Object nextElement()
  {
    return _first.hasMoreElements() ? _first.nextElement() : _second.nextElement();
  }

  private final Enumeration _first;
  private final Enumeration _second;
}
