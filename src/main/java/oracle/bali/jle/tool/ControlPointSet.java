package oracle.bali.jle.tool;

import java.util.Enumeration;
import java.util.Vector;

/** 
 * A set of control points.
 * @see oracle.bali.jle.tool.ControlPoint
 * @see oracle.bali.jle.tool.ControlPointTable
 */
public class ControlPointSet
{
  /** 
   * Creates a control point set.
   * @param points the array of control points
   */
  public ControlPointSet(
    ControlPoint[] points
  )
  {
    // A null array yields an empty set, not an exception.
    if (points == null)
      return;

    // Insert each of the points into our vector.
    for (int count = points.length,i=0;i<count;i++)
    {
      // Points are kept in array order, including null entries and duplicates.
      _points.addElement(points[i]);
    }
  }

  /**
   * Returns an enumeration of control points.
   */
  public Enumeration getControlPoints()
  {
    return _points.elements();
  }

  /**
   * Returns the number of control points.
   * @return the number of control points
   */
  public int getPointCount()
  {
    return _points.size();
  }

  /**
   * Nine matches the number of point types, one per type for a single item.
   */
  private Vector _points = new Vector(9);
}
