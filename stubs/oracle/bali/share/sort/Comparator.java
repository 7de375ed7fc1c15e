/*
 * Stand-in for the outside oracle.bali.share.sort.Comparator, which cannot
 * be had here: only the members this library calls.
 */
package oracle.bali.share.sort;

/**
 * Orders two objects for Sort.
 */
public interface Comparator
{
  /**
   * @return a negative number, zero or a positive number as o1 is less
   * than, equal to or greater than o2.
   */
  public int compare(Object o1, Object o2);
}
