package oracle.bali.jle.geom;

/**
 * A two dimensional affine transform, mapping (x, y) to
 * (m00 x + m01 y + m02, m10 x + m11 y + m12).
 * <p>
 * Its operations mean what they mean on java.awt.geom.AffineTransform,
 * to which the arithmetic is handed.  The matrix values are fields that
 * subclasses in this package read; the constructors and clone set them
 * directly, so a subclass such as ImmTransform can refuse every mutator.
 * </p>
 * @see ImmTransform
 */
public class AffineTransform implements Cloneable
{
  /**
   * Creates an identity transform.
   */
  public AffineTransform()
  {
    this(1.0, 0.0, 0.0, 1.0, 0.0, 0.0);
  }

  /**
   * Creates a transform with the same matrix values as other.
   * @param other an existing AffineTransform.
   */
  public AffineTransform(AffineTransform other)
  {
    // Reads the fields directly, in the column order m00, m10, m01, m11, m02, m12 that the main
    // constructor takes.
    this(other.m00, other.m10, other.m01, other.m11, other.m02, other.m12);
  }

  /**
   * Creates a transform with the specified matrix values.
   * @param m00 x scaling factor
   * @param m10 x shearing factor
   * @param m01 y shearing factor
   * @param m11 y scaling factor
   * @param m02 x translation
   * @param m12 y translation
   */
  public AffineTransform(double m00, double m10, double m01, double m11, double m02, double m12)
  {
    this.m00 = m00;
    this.m10 = m10;
    this.m01 = m01;
    this.m11 = m11;
    this.m02 = m02;
    this.m12 = m12;
  }

  /**
   * Creates a transform from the first six values of flatmatrix, in the
   * order m00, m10, m01, m11, m02, m12.
   * @param flatmatrix flat matrix values array length >= 6
   */
  public AffineTransform(double[] flatmatrix)
  {
    // The order matches java.awt.geom.AffineTransform's flat matrix; an array shorter than six
    // throws ArrayIndexOutOfBoundsException.
    this(flatmatrix[0], flatmatrix[1], flatmatrix[2],
         flatmatrix[3], flatmatrix[4], flatmatrix[5]);
  }

  /**
   * Creates a transform with the specified matrix values.
   */
  public AffineTransform(float m00, float m10, float m01, float m11, float m02, float m12)
  {
    this((double) m00, (double) m10, (double) m01, (double) m11, (double) m02, (double) m12);
  }

  /**
   * Creates a transform from the first six values of flatmatrix, in the
   * order m00, m10, m01, m11, m02, m12.
   * @param flatmatrix flat matrix values array length >= 6
   */
  public AffineTransform(float[] flatmatrix)
  {
    this(flatmatrix[0], flatmatrix[1], flatmatrix[2],
         flatmatrix[3], flatmatrix[4], flatmatrix[5]);
  }

  /**
   * @return the type flags of java.awt.geom.AffineTransform.getType.
   */
  public int getType()
  {
    return _toAwt().getType();
  }

  public double getScaleX()
  {
    return m00;
  }

  public double getScaleY()
  {
    return m11;
  }

  public double getTranslateX()
  {
    return m02;
  }

  public double getTranslateY()
  {
    return m12;
  }

  /**
   * Transforms src and stores the result in dst, which may be src.
   * @return dst, or a new point if dst is null.
   */
  public Point2D transform(Point2D src, Point2D dst)
  {
    if (dst == null)
      dst = new Point2D.Double(0.0, 0.0);
    _toAwt().transform(src, dst);
    return dst;
  }

  /**
   * Transforms numPts points stored as x, y pairs.
   */
  public void transform(double[] srcPts, int srcOff, double[] dstPts, int dstOff, int numPts)
  {
    _toAwt().transform(srcPts, srcOff, dstPts, dstOff, numPts);
  }

  /**
   * Inverse transforms src and stores the result in dst, which may be src.
   * @return dst, or a new point if dst is null.
   * @exception NoninvertibleTransformException if the determinant is zero.
   */
  public Point2D inverseTransform(Point2D src, Point2D dst)
    throws NoninvertibleTransformException
  {
    if (dst == null)
      dst = new Point2D.Double(0.0, 0.0);
    // If the matrix is singular, the exception is thrown before dst is written, so a given dst
    // keeps its values.
    _inverse().transform(src, dst);
    return dst;
  }

  /**
   * Inverse transforms numPts points stored as x, y pairs.
   * @exception NoninvertibleTransformException if the determinant is zero.
   */
  public void inverseTransform(double[] srcPts, int srcOff, double[] dstPts, int dstOff, int numPts)
    throws NoninvertibleTransformException
  {
    _inverse().transform(srcPts, srcOff, dstPts, dstOff, numPts);
  }

  /**
   * Concatenates this transform with a translation.
   */
  public void translate(double tx, double ty)
  {
    // The offset passes through the current linear part: with m00 = 2, translate(3, 0) adds 6 to
    // m02.
    m02 += tx * m00 + ty * m01;
    m12 += tx * m10 + ty * m11;
  }

  /**
   * Concatenates this transform with a scaling.
   */
  public void scale(double sx, double sy)
  {
    // Scales the columns only: sx multiplies m00 and m10, sy multiplies m01 and m11, and the
    // translation is untouched.
    m00 *= sx;
    m10 *= sx;
    m01 *= sy;
    m11 *= sy;
  }

  /**
   * Concatenates this transform with a rotation by theta radians.
   */
  public void rotate(double theta)
  {
    // The rotation is computed on a fresh java.awt copy and written back.
    java.awt.geom.AffineTransform t = _toAwt();
    t.rotate(theta);
    _set(t);
  }

  /**
   * Concatenates this transform with a rotation by theta radians around (x, y).
   */
  public void rotate(double theta, double x, double y)
  {
    java.awt.geom.AffineTransform t = _toAwt();
    t.rotate(theta, x, y);
    _set(t);
  }

  /**
   * Sets this transform to a copy of Tx.
   */
  public void setTransform(AffineTransform Tx)
  {
    // Tx is only read, so setTransform(this) leaves the values unchanged.
    _set(Tx._toAwt());
  }

  /**
   * Concatenates Tx to this transform, so that Tx is applied first:
   * [this] = [this] x [Tx].
   */
  public void concatenate(AffineTransform Tx)
  {
    java.awt.geom.AffineTransform t = _toAwt();
    t.concatenate(Tx._toAwt());
    _set(t);
  }

  /**
   * Sets this transform to Tx applied after this: [this] = [Tx] x [this].
   */
  public void preConcatenate(AffineTransform Tx)
  {
    java.awt.geom.AffineTransform t = _toAwt();
    t.preConcatenate(Tx._toAwt());
    _set(t);
  }

  public Object clone()
  {
    try
    {
      // A shallow copy is independent, because the state is six doubles.
      return super.clone();
    }
    catch (CloneNotSupportedException e)
    {
      // Cannot happen, since this class implements Cloneable.
      throw new InternalError(e.toString());
    }
  }

  /**
   * Transforms are equal when their six matrix values are.
   */
  public boolean equals(Object o)
  {
    // Any subclass counts, so an ImmTransform equals a mutable transform with the same six values.
    if (!(o instanceof AffineTransform))
      return false;
    AffineTransform t = (AffineTransform) o;
    return m00 == t.m00 && m10 == t.m10 && m01 == t.m01 &&
           m11 == t.m11 && m02 == t.m02 && m12 == t.m12;
  }

  public int hashCode()
  {
    return _toAwt().hashCode();
  }

  private java.awt.geom.AffineTransform _toAwt()
  {
    // A new java.awt object is built on each call, so callers may mutate it without touching this
    // transform.
    return new java.awt.geom.AffineTransform(m00, m10, m01, m11, m02, m12);
  }

  private java.awt.geom.AffineTransform _inverse()
    throws NoninvertibleTransformException
  {
    try
    {
      return _toAwt().createInverse();
    }
    catch (java.awt.geom.NoninvertibleTransformException e)
    {
      // Wraps the java.awt exception in this package's checked one and keeps its message.
      throw new NoninvertibleTransformException(e.getMessage());
    }
  }

  // sets the matrix values directly, without going through the mutators
  private void _set(java.awt.geom.AffineTransform t)
  {
    m00 = t.getScaleX();
    m10 = t.getShearY();
    m01 = t.getShearX();
    m11 = t.getScaleY();
    m02 = t.getTranslateX();
    m12 = t.getTranslateY();
  }

  double m00;
  double m10;
  double m01;
  double m11;
  double m02;
  double m12;
}
