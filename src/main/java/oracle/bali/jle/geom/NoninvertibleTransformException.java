package oracle.bali.jle.geom;

/**
 * Thrown when an operation needs the inverse of an AffineTransform whose
 * determinant is zero.
 * @see AffineTransform#inverseTransform
 */
public class NoninvertibleTransformException extends Exception
{
  /**
   * @param message the detail message.
   */
  public NoninvertibleTransformException(String message)
  {
    // The message comes from the java.awt exception that AffineTransform wraps.
    super(message);
  }
}
