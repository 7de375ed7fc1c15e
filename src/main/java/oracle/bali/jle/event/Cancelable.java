package oracle.bali.jle.event;

/**
 * Interface for objects that can be canceled.
 */
public interface Cancelable
{
  /**
   * Return true if this object is cancelled.
   * @return <code>true</code> if cancelled
   */
  public boolean isCancelled();

  /**
   * Cancel this object if it supports cancellation. In that case,
   * after this method is called, {@link #isCancelled()} must return
   * `true`.
   */
  public void cancel();

}
