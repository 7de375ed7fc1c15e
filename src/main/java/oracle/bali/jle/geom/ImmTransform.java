package oracle.bali.jle.geom;

/**
 * An immutable AffineTransform.
 * <p>
 * Calling any method that can alter this object's contents will cause an
 * IllegalStateException.
 * A shared identity instance is available through {@link #getIdentity}.
 * </p>
 * @see AffineTransform
 */
public class ImmTransform extends AffineTransform
{
  /**
   * Default Constructor - creates an Identity transform.
   * @see #getIdentity
   */
  public ImmTransform()
  {
    super();
  }

  /**
   * Creates an immutable ImmTransform instance with the same data values as other.
   * @param other an existing AffineTransform.
   */
  public ImmTransform(AffineTransform other)
  {
    // The matrix values are copied at construction. Later changes to other do not affect this
    // instance, because its own setters throw.
    super(other);
  }

  /**
   * Creates an immutable ImmTransform instance with the specified matrix values.
   * @param m00 x scaling factor
   * @param m10 x shearing factor
   * @param m01 y shearing factor
   * @param m11 y scaling factor
   * @param m02 x translation
   * @param m12 y translation
   */
  public ImmTransform(double m00, double m10, double m01, double m11, double m02, double m12)
  {
    super(m00, m10, m01, m11, m02, m12);
  }

  /**
   * Creates an immutable ImmTransform instance with the specified flattened matrix values.
   * The values in the array are specified in the following order:
   * m00, m10, m01, m11, m02 and m12.
   * @param flatmatrix flat matrix values array length >= 6
   */
  public ImmTransform(double[] flatmatrix)
  {
    // The flat-array constructors read the first six values in the order m00, m10, m01, m11, m02,
    // m12 and throw if the array is shorter.
    super(flatmatrix);
  }

  /**
   * Creates an immutable ImmTransform instance with the specified matrix values.
   * @param m00 x scaling factor
   * @param m10 x shearing factor
   * @param m01 y shearing factor
   * @param m11 y scaling factor
   * @param m02 x translation
   * @param m12 y translation
   */
  public ImmTransform(float m00, float m10, float m01, float m11, float m02, float m12)
  {
    super(m00, m10, m01, m11, m02, m12);
  }

  /**
   * Creates an immutable ImmTransform instance with the specified flattened matrix values.
   * The values in the array are specified in the following order:
   * m00, m10, m01, m11, m02 and m12.
   * @param flatmatrix flat matrix values array length >= 6
   */
  public ImmTransform(float[] flatmatrix)
  {
    super(flatmatrix);
  }

  /**
   * Return the static ImmTransform identity immutable transform.
   * This method should be used in place of creating a new AffineTransform
   * objects when an identity is needed.
   * @return the identity immutable transform
   */
  public static ImmTransform getIdentity()
  {
    // The check and the assignment are not synchronized. Two threads calling this at the same time
    // can each build an instance, and both hold identity values.
    if (_identity == null)
      _identity = new ImmTransform();
    return _identity;
  }

  /**
   * Method translate not supported - always throws IllegalStateException.
   */
  public final void translate(double tx, double ty)
  {
    // Each mutator is final and throws, so subclasses cannot add mutation back. Anyone holding an
    // ImmTransform, such as the shared identity, sees fixed values.
    throw new IllegalStateException("ImmTransform cannot be altered");
  }

  /**
   * Method rotate not supported - always throws IllegalStateException.
   */
  public final void rotate(double theta)
  {
    throw new IllegalStateException("ImmTransform cannot be altered");
  }

  /**
   * Method rotate not supported - always throws IllegalStateException.
   */
  public final void rotate(double theta, double x, double y)
  {
    throw new IllegalStateException("ImmTransform cannot be altered");
  }

  /**
   * Method scale not supported - always throws IllegalStateException.
   */
  public final void scale(double sx, double sy)
  {
    throw new IllegalStateException("ImmTransform cannot be altered");
  }

  /**
   * Method shear not supported - always throws IllegalStateException.
   */
  public final void shear(double shx, double shy)
  {
    throw new IllegalStateException("ImmTransform cannot be altered");
  }

  /**
   * Method setToIdentity not supported - always throws IllegalStateException.
   */
  public final void setToIdentity()
  {
    throw new IllegalStateException("ImmTransform cannot be altered");
  }

  /**
   * Method setToTranslation not supported - always throws IllegalStateException.
   */
  public final void setToTranslation(double tx, double ty)
  {
    throw new IllegalStateException("ImmTransform cannot be altered");
  }

  /**
   * Method setToRotation not supported - always throws IllegalStateException.
   */
  public final void setToRotation(double theta)
  {
    throw new IllegalStateException("ImmTransform cannot be altered");
  }

  /**
   * Method setToRotation not supported - always throws IllegalStateException.
   */
  public final void setToRotation(double theta, double x, double y)
  {
    throw new IllegalStateException("ImmTransform cannot be altered");
  }

  /**
   * Method setToScale not supported - always throws IllegalStateException.
   */
  public final void setToScale(double sx, double sy)
  {
    throw new IllegalStateException("ImmTransform cannot be altered");
  }

  /**
   * Method setToShear not supported - always throws IllegalStateException.
   */
  public final void setToShear(double shx, double shy)
  {
    throw new IllegalStateException("ImmTransform cannot be altered");
  }

  /**
   * Method setTransform not supported - always throws IllegalStateException.
   */
  public final void setTransform(AffineTransform Tx)
  {
    throw new IllegalStateException("ImmTransform cannot be altered");
  }

  /**
   * Method setTransform not supported - always throws IllegalStateException.
   */
  public final void setTransform(double m00, double m10, double m01, double m11, double m02, double m12)
  {
    throw new IllegalStateException("ImmTransform cannot be altered");
  }

  /**
   * Method concatenate not supported - always throws IllegalStateException.
   */
  public final void concatenate(AffineTransform Tx)
  {
    throw new IllegalStateException("ImmTransform cannot be altered");
  }

  /**
   * Method preConcatenate not supported - always throws IllegalStateException.
   */
  public final void preConcatenate(AffineTransform Tx)
  {
    throw new IllegalStateException("ImmTransform cannot be altered");
  }

  /**
   * Return a string representation of this immutable transform in a 2D matrix form.
   * Values are rounded to 15 decimal places.
   * @return string form of the transform.
   */
  public String toString()
  {
    // The order printed is row by row: m00, m01, m02 and then m10, m11, m12. This differs from the
    // column order the constructors take.
    return "ImmTransform[[" +
           _matround(m00) + ", " +
           _matround(m01) + ", " +
           _matround(m02) + "], [" +
           _matround(m10) + ", " +
           _matround(m11) + ", " +
           _matround(m12) + "]]";
  }

  private static double _matround(double matval)
  {
    // Rounding to 15 decimals hides tiny floating-point noise, so for example 1.0000000000000002
    // prints as 1.0. Values whose magnitude times 1E15 exceeds the double range print as infinite
    // or NaN.
    return Math.rint(matval * 1E15)/1E15;
  }


  // shared identity instance, created lazily
  private static ImmTransform _identity;
}
