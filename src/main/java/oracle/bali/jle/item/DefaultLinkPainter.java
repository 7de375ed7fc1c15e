/*
 * DefaultLinkPainter draws a link as a three-segment right-angled path from its first port to its
 * last port in device pixels, with a small solid arrowhead at the destination, and computes the
 * bounds and hit area of that same path. paintLink and hitTest pick the orientation and bend
 * position the same way, by comparing the vertical and horizontal distance between the end ports,
 * so a click lands on what was painted. getLinkBounds covers every port plus the arrowhead's reach
 * and a margin, converted into the parent's item coordinates. The one instance from getLinkPainter
 * holds the colors, so a color change applies to every link painted with it.
 */
package oracle.bali.jle.item;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;

import oracle.bali.jle.geom.AffineTransform;
import oracle.bali.jle.geom.Point2D;
import oracle.bali.jle.geom.Rectangle2D;
import oracle.bali.jle.tool.SelectionTool;
import oracle.bali.jle.util.GeometryUtils;
import oracle.bali.jle.util.ItemUtils;

public class DefaultLinkPainter
  implements LinkPainter
{


  /**
   * Lazily creates the single shared instance; the constructor is private, so this is the only way
   * to get a painter.
   */
  public static DefaultLinkPainter getLinkPainter()
  {
    if (_sPainter == null) {
      _sPainter = new DefaultLinkPainter();
    }
    return _sPainter;
  }


  private DefaultLinkPainter()
  {
  }


  // returns null if the link has no parent
  public Rectangle2D getLinkBounds(
    LinkItem link)
  {
    if (link.getItemParent() == null) {
      return null;
    }

    LinkPort ports[] = link.getPorts();

    // first, get the bounding box of all the nodes in device coordinates
    Point2D firstPoint = 
      ItemUtils.itemToDevice(ports[0].getItem(), ports[0].getX(), ports[0].getY());
    // Starting from a 1x1 box at the first port keeps the bounds non-empty even when all ports
    // share one device point.
    Rectangle2D deviceBounds = 
      new Rectangle2D.Double(firstPoint.getX(), firstPoint.getY(), 
                             _sMINIMUM_DIM, _sMINIMUM_DIM);

    int pCount = link.getPortCount();
    for (int i = 1; i < pCount; i++) {
      LinkPort curr = ports[i];
      Point2D devicePoint =
        ItemUtils.itemToDevice(curr.getItem(), curr.getX(), curr.getY());
      deviceBounds.add(devicePoint);
    }

    // now we have device bounds; they are grown by the arrowhead, which reaches up to
    // _sArrowHeight - 1 pixels from its port. Convert to item bounds.
    int arrow = _sArrowHeight - 1;
    // Example with an arrow height of 5: ports at (10,20) and (40,20) give (10,20,30,1), which
    // grows by 4 on each side to (6,16,38,9).
    deviceBounds.setRect(deviceBounds.getX() - arrow, deviceBounds.getY() - arrow,
                         deviceBounds.getWidth() + 2 * arrow, deviceBounds.getHeight() + 2 * arrow);
    deviceBounds = ItemUtils.deviceToItem(link.getItemParent(), deviceBounds);

    // The one-unit margin is added after conversion, so it is in the parent's item units rather
    // than pixels.
    return new Rectangle2D.Double(deviceBounds.getX() - _sBOUNDS_INC,
                                  deviceBounds.getY() - _sBOUNDS_INC,
                                  deviceBounds.getWidth() + 2 * _sBOUNDS_INC,
                                  deviceBounds.getHeight() + 2 * _sBOUNDS_INC);
  }


  public void paintLink(
    LinkItem link,
    Graphics g,
    AffineTransform trans)
  {

    LinkPort ports[] = link.getPorts();
    LinkPort source = ports[0];
    LinkPort dest = ports[ports.length - 1];

    Point2D sourceDev = LinkItem.getPortInDeviceDouble(source);
    Point2D destDev   = LinkItem.getPortInDeviceDouble(dest);

    double sourceX = sourceDev.getX(); 
    double sourceY = sourceDev.getY(); 
    double destX = destDev.getX(); 
    double destY = destDev.getY(); 

    double vertDist = Math.abs(sourceY - destY);
    double horizDist = Math.abs(sourceX - destX);
    // Ties go vertical. Example: source (0,0), dest (30,100) gives a vertical layout with midVal
    // 50 and the path (0,0), (0,50), (30,50), (30,100).
    boolean vertical = (vertDist >= horizDist) ? true : false;

    double midVal;
    // Either branch works out to the average of the two coordinates; it is the y of the horizontal
    // middle run when vertical, else the x of the vertical middle run.
    if (vertical) {
      midVal = (sourceY <= destY) ? (sourceY + vertDist / 2.0) : 
                                    (destY + vertDist / 2.0);
    }
    else {
      midVal = (sourceX <= destX) ? (sourceX + horizDist / 2.0) :
                                    (destX + horizDist / 2.0);
    }

    Point mid1 = null;
    Point mid2 = null;
    Point srcPt = GeometryUtils.toPoint(sourceDev);
    Point dstPt = GeometryUtils.toPoint(destDev);

    Color oldColor = g.getColor();
    // The caller's color is saved first and restored once the three segments are drawn.
    if (SelectionTool.isSelected(link)) {
      g.setColor(_selectionColor);
    }
    else {
      g.setColor(_normalColor);
    }

    if (vertical) {
      // the middle points differ only in the x-value
      mid1 = new Point(srcPt.x, (int) Math.round(midVal));
      mid2 = new Point(dstPt.x, (int) Math.round(midVal));

      // With true the arrow's tip sits at the port and it widens toward larger y, so it points up;
      // with false it points down.
      if (dest.isLower()) {
        _paintVertArrow(g, dstPt, true);
      }
      else {
        _paintVertArrow(g, dstPt, false);
      }
    }
    else {
      // the middle points differ only in the y-value
      mid1 = new Point((int) Math.round(midVal), srcPt.y);
      mid2 = new Point((int) Math.round(midVal), dstPt.y);

      if (dest.isRight()) {
        _paintHorizArrow(g, dstPt, true);
      }
      else {
        _paintHorizArrow(g, dstPt, false);
      }
    }

    g.drawLine(srcPt.x, srcPt.y, mid1.x, mid1.y);
    g.drawLine(mid1.x, mid1.y, mid2.x, mid2.y);
    g.drawLine(mid2.x, mid2.y, dstPt.x, dstPt.y);
    g.setColor(oldColor);
  }


  public boolean hitTest(
    LinkItem link,
    double x, 
    double y)
  {
    // Only the hit point needs converting; the port positions are already in device pixels, so the
    // tolerance below is in pixels.
    Point2D hitDev = ItemUtils.itemToDevice(link, x, y);

    LinkPort ports[] = link.getPorts();

    Point2D sourceDev = LinkItem.getPortInDeviceDouble(ports[0]);
    Point2D destDev   = LinkItem.getPortInDeviceDouble(ports[ports.length - 1]);

    double sourceX = sourceDev.getX(); 
    double sourceY = sourceDev.getY(); 
    double destX = destDev.getX(); 
    double destY = destDev.getY(); 
    double hitX = hitDev.getX();
    double hitY = hitDev.getY();

    double vertDist = Math.abs(sourceY - destY);
    double horizDist = Math.abs(sourceX - destX);
    boolean vertical = (vertDist >= horizDist) ? true : false;

    double midVal;
    if (vertical) {
      midVal = (sourceY <= destY) ? (sourceY + vertDist / 2.0) : 
                                    (destY + vertDist / 2.0);
    }
    else {
      midVal = (sourceX <= destX) ? (sourceX + horizDist / 2.0) :
                                    (destX + horizDist / 2.0);
    }

    Point mid1 = null;
    Point mid2 = null;
    Point srcPt = GeometryUtils.toPoint(sourceDev);
    Point dstPt = GeometryUtils.toPoint(destDev);

    if (vertical) {
      mid1 = new Point(srcPt.x, (int) Math.round(midVal));
      mid2 = new Point(dstPt.x, (int) Math.round(midVal));

      // get top, bottom, left, right
      Point upper = (srcPt.y <= dstPt.y) ? srcPt : dstPt;
      Point lower = (upper == srcPt) ? dstPt : srcPt;

      Point left = (mid1.x <= mid2.x) ? mid1 : mid2;
      Point right = (left == mid1) ? mid2 : mid1;

      // test each of the three segments
      if (hitY >= upper.y && hitY <= left.y) {
        if (hitX >= upper.x - _sHitWidth && hitX <= upper.x + _sHitWidth) {
          return true;
        }
      }
      if (hitX >= left.x && hitX <= right.x) {
        if (hitY >= left.y - _sHitWidth && hitY <= left.y + _sHitWidth) {
          return true;
        }
      }
      if (hitY <= lower.y && hitY >= left.y) {
        if (hitX >= lower.x - _sHitWidth && hitX <= lower.x + _sHitWidth) {
          return true;
        }
      }
    }
    else {
      mid1 = new Point((int) Math.round(midVal), srcPt.y);
      mid2 = new Point((int) Math.round(midVal), dstPt.y);

      // get top, bottom, left, right
      Point upper = (mid1.y <= mid2.y) ? mid1 : mid2;
      Point lower = (upper == mid1) ? mid2 : mid1;

      Point left = (srcPt.x <= dstPt.x) ? srcPt : dstPt;
      Point right = (left == srcPt) ? dstPt : srcPt;

      // test each of the three segments
      if (hitX >= left.x && hitX <= upper.x) {
        if (hitY >= left.y - _sHitWidth && hitY <= left.y + _sHitWidth) {
          return true;
        }
      }
      if (hitY >= upper.y && hitY <= lower.y) {
        if (hitX >= upper.x - _sHitWidth && hitX <= upper.x + _sHitWidth) {
          return true;
        }
      }
      if (hitX >= upper.x && hitX <= right.x) {
        if (hitY >= right.y - _sHitWidth && hitY <= right.y + _sHitWidth) {
          return true;
        }
      }
    }

    return false;
  }


  public Color getSelectionColor()
  {
    return _selectionColor;
  }


  public Color getLinkColor()
  {
    return _normalColor;
  }


  public void setSelectionColor(
    Color selection)
  {
    // Rejecting null keeps both colors non-null, since paintLink passes them straight to
    // Graphics.setColor.
    if (selection == null) {
      throw new IllegalArgumentException();
    }
    _selectionColor = selection;
  }


  public void setLinkColor(
    Color link)
  {
    if (link == null) {
      throw new IllegalArgumentException();
    }
    _normalColor = link;
  }


  private void _paintVertArrow(
    Graphics g,
    Point loc,
    boolean up)
  {
    // paint arrow pointing up/down at loc in g
    int x = loc.x;
    int y = loc.y;
    
    int incr = up ? 1 : -1;
    // Row i is 2i+1 pixels wide, with its tip at loc, so the arrow reaches _sArrowHeight - 1
    // pixels from the port, the amount getLinkBounds adds.
    for (int i = 0; i < _sArrowHeight; ++i) {
      g.drawLine(x - i, y, x + i, y);
      y += incr;
    }
  }


  private void _paintHorizArrow(
    Graphics g,
    Point loc,
    boolean left)
  {
    // paint arrow pointing left/right at loc in g
    int x = loc.x;
    int y = loc.y;
    
    // true steps x toward the right, so the tip at loc points left; false points it right.
    int incr = left ? 1 : -1;
    for (int i = 0; i < _sArrowHeight; ++i) {
      g.drawLine(x, y - i, x, y + i);
      x += incr;
    }
  }


  private Color _selectionColor = Color.red;
  private Color _normalColor = Color.black;

  private static DefaultLinkPainter _sPainter;

  /**
   * _sMINIMUM_DIM, _sHitWidth and _sArrowHeight are device pixels; _sBOUNDS_INC is in the parent's
   * item units.
   */
  private static int _sMINIMUM_DIM = 1;
  private static int _sBOUNDS_INC = 1;
  private static int _sHitWidth = 4;
  private static int _sArrowHeight = 5;
}
