/*
 * Stand-in for the outside oracle.bali.share.sort.Sort, which cannot be had
 * here: only the members this library calls.
 */
package oracle.bali.share.sort;

import java.util.Arrays;

/**
 * Sorting of object arrays.
 */
public class Sort
{
  /**
   * Sorts the first count elements of array in place, in the order c gives.
   */
  public static void qSort(Object[] array, int count, final Comparator c)
  {
    Arrays.sort(array, 0, count, new java.util.Comparator()
    {
      public int compare(Object o1, Object o2)
      {
        return c.compare(o1, o2);
      }
    });
  }

  private Sort()
  {
  }
}
