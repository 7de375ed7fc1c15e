/*
 * Stand-in for the outside oracle.bali.share.Assert, which cannot be had
 * here: only the members this library calls.
 */
package oracle.bali.share;

/**
 * Checks of conditions the code relies on.
 */
public class Assert
{
  /**
   * @exception IllegalStateException with the message if condition is false.
   */
  public static void assertion(boolean condition, String message)
  {
    if (!condition)
      throw new IllegalStateException(message);
  }

  private Assert()
  {
  }
}
