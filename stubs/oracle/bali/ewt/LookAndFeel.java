/*
 * Stand-in for the outside oracle.bali.ewt.LookAndFeel, which cannot be had
 * here: only the members this library calls.
 */
package oracle.bali.ewt;

/**
 * Keys of the look and feel's UIDefaults.
 */
public class LookAndFeel
{
  /**
   * Key of a dark colour of the look and feel; the JDK's look and feels
   * define it.
   */
  public static final Object DARK_INTENSITY = "controlDkShadow";

  private LookAndFeel()
  {
  }
}
