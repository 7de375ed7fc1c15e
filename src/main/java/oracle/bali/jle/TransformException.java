package oracle.bali.jle;

import oracle.bali.jle.geom.AffineTransform;

/**
 * An exception thrown when a transformation is attempted that cannot be allowed.
 * This will provide the rejected transformation.
 */
public class TransformException extends Exception
{
  /**
   * Create a new exception with the given transform.
   * @param rejected the rejected transformation.
   */
  public TransformException(AffineTransform rejected)
  {
    this(rejected, null);
  }
  
  /**
   * Create a new exception with the given transform.
   * @param rejected the rejected transformation.
   * @param message the message for this exception
   */
  public TransformException(AffineTransform rejected, String message)
  {
    // The message may be null, as the one-argument constructor passes.
    super(message);
    // The transform is kept as given, so callers can inspect what was refused.
    _rejected = rejected;
  }

  /**
   * @return the rejected transformation.
   */
  public AffineTransform getRejectedTransform()
  {
    return _rejected;
  }
  
  private AffineTransform _rejected;
}
