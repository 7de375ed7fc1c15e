/*
 * Tests the package's own affine transform: that translate then scale compose so the scale acts
 * first on a point, that preConcatenate and concatenate put an added shift after or before the
 * existing mapping, that inverses map points back and fail on a singular matrix, and that the
 * immutable form copies its values and refuses changes.
 */
package oracle.bali.jle.geom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import oracle.bali.jle.item.BaseContainer;
import oracle.bali.jle.util.ItemUtils;

import org.junit.Test;

public class GeometryTest
{
  /**
   * Maps one point through t so assertions can compare whole points.
   */
  static Point2D map(AffineTransform t, double x, double y)
  {
    return t.transform(new Point2D.Double(x, y), null);
  }

  @Test
  public void transformsComposeInOrderAndInvert() throws Exception
  {
    AffineTransform t = new AffineTransform();
    t.translate(10, 20);
    t.scale(2, 3);
    // Translate then scale gives x' = 2x + 10 and y' = 3y + 20, so (1, 1) maps to (12, 23).
    assertEquals(new Point2D.Double(12, 23), map(t, 1, 1));

    AffineTransform shift = new AffineTransform(1, 0, 0, 1, 5, 0);
    AffineTransform after = (AffineTransform) t.clone();
    // preConcatenate applies shift after t: (12, 23) moves 5 right to (17, 23).
    after.preConcatenate(shift);
    assertEquals(new Point2D.Double(17, 23), map(after, 1, 1));
    AffineTransform before = (AffineTransform) t.clone();
    // concatenate applies shift first: (1, 1) becomes (6, 1), which t maps to (22, 23).
    before.concatenate(shift);
    assertEquals(new Point2D.Double(22, 23), map(before, 1, 1));

    Point2D back = t.inverseTransform(new Point2D.Double(12, 23), null);
    assertEquals(0, back.distance(1, 1), 1e-9);
    double[] pts = { 12, 23, 14, 26 };
    // The array form inverts two points in place; (14, 26) goes back to ((14 - 10) / 2, (26 - 20)
    // / 3) = (2, 2), so pts[3] holds 2.
    t.inverseTransform(pts, 0, pts, 0, 2);
    assertEquals(2, pts[3], 1e-12);

    // The six constructor values put the scales first and fourth and the translations last,
    // matching translate(10, 20) followed by scale(2, 3).
    assertEquals(t, new AffineTransform(2, 0, 0, 3, 10, 20));
    assertEquals(t.hashCode(), new AffineTransform(2, 0, 0, 3, 10, 20).hashCode());
    assertNotEquals(t, after);
  }

  @Test
  public void aSingularTransformHasNoInverse()
  {
    AffineTransform flat = new AffineTransform();
    // Scaling x by zero collapses every point onto one vertical line, so the determinant is zero
    // and no inverse exists.
    flat.scale(0, 1);
    try
    {
      flat.inverseTransform(new Point2D.Double(1, 1), null);
      fail();
    }
    catch (NoninvertibleTransformException e)
    {
      // expected
    }
    BaseContainer item = new BaseContainer();
    try
    {
      // The item accepts the singular transform without a TransformException; any such exception
      // fails the test.
      item.setItemTransform(flat);
    }
    catch (oracle.bali.jle.TransformException e)
    {
      throw new AssertionError(e);
    }
    // Conversions into the item's space then return null rather than throwing.
    assertNull(ItemUtils.parentToItem(item, 0, 0, 1, 1));
    assertNull(ItemUtils.deviceToItem(item, 1, 1));
  }

  @Test
  public void immTransformKeepsItsValues()
  {
    AffineTransform source = new AffineTransform(1, 0, 0, 1, 4, 5);
    // The values are copied at construction, so translating source afterwards leaves the x
    // translation at 4.
    ImmTransform fixed = new ImmTransform(source);
    source.translate(1, 1);
    assertEquals(4, fixed.getTranslateX(), 0);
    try
    {
      // Mutating the immutable form throws IllegalStateException.
      fixed.translate(1, 1);
      fail();
    }
    catch (IllegalStateException e)
    {
      // expected
    }
    // Equality compares matrix values, so a copy built from the six-value array equals it.
    assertEquals(new ImmTransform(new double[] { 1, 0, 0, 1, 4, 5 }), fixed);
  }
}
