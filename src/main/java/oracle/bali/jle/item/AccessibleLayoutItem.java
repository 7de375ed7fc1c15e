package oracle.bali.jle.item;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.IllegalComponentStateException;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.FocusListener;
import java.util.Locale;

import javax.accessibility.Accessible;
import javax.accessibility.AccessibleComponent;
import javax.accessibility.AccessibleContext;
import javax.accessibility.AccessibleRole;
import javax.accessibility.AccessibleStateSet;

import oracle.bali.jle.LayoutItem;
import oracle.bali.jle.geom.Dimension2D;
import oracle.bali.jle.geom.Point2D;
import oracle.bali.jle.geom.Rectangle2D;
import oracle.bali.jle.util.ItemUtils;

/**
 * A base Accessibility implementation class for items.
 * This class should be subclassed to fill in any specific needs.
 * The default implementation provides the most fundamental requirements
 * for modeling geometry in support of targeting:
 * <ul>
 * <li> {@link #getAccessibleRole} - {@link AccessibleRole#PANEL}
 * <li> {@link #getAccessibleStateSet} - Empty
 * <li> {@link #getAccessibleIndexInParent} - Based on parent's Accessible Context.
 * <li> {@link #getAccessibleChildrenCount} - Uses Item's child count
 * <li> {@link #getAccessibleChild} - Uses the item's child (if available)
 * <li> {@link #getLocale} - Uses Peer Canvas or Default Locale
 * <li> {@link #getAccessibleComponent} - {@link AccessibleComponent} is supported since the item has a bounding box.
 * <li> {@link #getBackground} - Returns <b>null</b>;
 * <li> {@link #setBackground} - No Operation (NOP)
 * <li> {@link #getForeground} - Returns <b>null</b>;
 * <li> {@link #setForeground} - No Operation (NOP)
 * <li> {@link #getCursor} - Returns the default cursor
 * <li> {@link #setCursor} - No Operation (NOP)
 * <li> {@link #getFont} - Returns <b>null</b>;
 * <li> {@link #setFont} - No Operation (NOP)
 * <li> {@link #getFontMetrics} - Returns <b>null</b>;
 * <li> {@link #isEnabled} - Uses Peer Canvas or Default
 * <li> {@link #setEnabled} - No Operation (NOP)
 * <li> {@link #isVisible} - Uses Peer Canvas or Default
 * <li> {@link #setVisible} - No Operation (NOP)
 * <li> {@link #isShowing} - Uses Peer Canvas or Default
 * <li> {@link #contains} - Uses a bounds check
 * <li> {@link #getLocationOnScreen} - Uses {@link ItemUtils#parentToDevice} call
 * <li> {@link #getLocation} - Uses {@link LayoutItem#getItemLocation} call
 * <li> {@link #setLocation} - No Operation (NOP)
 * <li> {@link #getBounds} - Uses {@link LayoutItem#getItemBounds} call
 * <li> {@link #setBounds} - No Operation (NOP)
 * <li> {@link #getSize} - Uses {@link LayoutItem#getItemSize} call
 * <li> {@link #setSize} - No Operation (NOP)
 * <li> {@link #getAccessibleAt} - Uses {@link LayoutItem#getItemAt} call
 * <li> {@link #isFocusTraversable} - Uses {@link LayoutItem#isFocusTraversable} call
 * <li> {@link #requestFocus} - No Operation (NOP)
 * <li> {@link #addFocusListener} - No Operation (NOP)
 * <li> {@link #removeFocusListener} - No Operation (NOP)
 * </ul>
 * <p>
 * This class does not support actions.
 * </p>
 */
public class AccessibleLayoutItem extends AccessibleContext implements AccessibleComponent
{
/**
 * Construct an accessibility wrapper for the specified item.
 * @param item The item to wrap.
 */
  public AccessibleLayoutItem(LayoutItem item)
  {
    _item = item;
  }

/**
 * Return the associated item that this accessible context describes.
 * @return the LayoutItem associated with this context.
 */
  public LayoutItem getItem()
  {
    return _item;
  }

  // *******************************  AccessibleContext  *************************************************

  /**
   * Return a PANEL AccessibleRole.
   * @return {@link javax.accessibility.AccessibleRole#PANEL}
   */
  public AccessibleRole getAccessibleRole()
  {
    return AccessibleRole.PANEL;
  }

  /**
   * Return an Empty AccessibleStateSet.
   * This can be overridden in subclasses if appropriate.
   * @return empty accessible state set.
   */
  public AccessibleStateSet getAccessibleStateSet()
  {
    return new AccessibleStateSet();
  }

  /**
   * Return the index for this item in the parent.
   * This implementation finds the index by looking up the item in the parent instead of
   * directly asking the parent itself.  Subclasses should override as appropriate.
   * @return the integer index that references this item in the parent or -1
   * if the item is not within a parent.
   */
  public int getAccessibleIndexInParent()
  {
    Accessible parent = getAccessibleParent();
    // Returns -1 when no parent has been set. getAccessibleChild sets the parent when children are
    // reached through their parent.
    if (parent == null) // Not within parent
      return -1;
    AccessibleContext context = parent.getAccessibleContext();
    for (int i = 0, n = context.getAccessibleChildrenCount(); i < n; i++)
    {
      // The match is by reference against the item itself, not this context. It works because
      // getAccessibleChild returns the item as the Accessible. The first match is used, so if a
      // child appears twice the lower index is returned.
      if (context.getAccessibleChild(i) == getItem())
        return i;
    }
    return -1;
  }

  /**
   * Return the item's number of children.
   * This uses the item's item count directly.
   * @return the item's number of children.
   */
  public int getAccessibleChildrenCount()
  {
    return getItem().getItemCount();
  }

  /**
   * Return the item at the specified child index.
   * @param i index of child
   * @return an Accessible instance or null if it can't be created.
   */
  public Accessible getAccessibleChild(int i)
  {
    // Out-of-range indexes, including negatives, return null instead of throwing.
    if (i >= 0 && i < getItem().getItemCount())
    {
      Accessible childItem = getItem().getItem(i);
      if (childItem != null)
        childItem.getAccessibleContext().setAccessibleParent(getItem());
      return childItem;
    }
    return null;
  }

  /**
   * Return the Locale for this item.
   * @return the Canvas locale if available, otherwise the default locale.
   */
  public Locale getLocale() throws IllegalComponentStateException
  {
    // getCanvas is called a second time here. If the canvas is cleared between the two calls, the
    // second one returns null.
    if (getItem().getCanvas() != null)
      return getItem().getCanvas().getLocale();
    else
      return Locale.getDefault();
  }

  /**
   * Return the AccessibleComponent implementation for this context.
   * @return <b>this</b>
   */
  public AccessibleComponent getAccessibleComponent()
  {
    return this;
  }

  // *******************************  AccessibleComponent  *************************************************

  /**
   * Does nothing (NOP) as the background color should be specified
   * externally.
   * @return Color <b>null</b>
   */
  public Color getBackground() { return null; }

  /**
   * Does nothing (NOP) since the Item does not manage its background color.
   * @param c Color refrences the item's background color
   */
  public void setBackground(Color c) {}

  /**
   * Does nothing (NOP) as the foreground color should be specified
   * externally.
   * @return Color <b>null</b>
   */
  public Color getForeground() { return null; }

  /**
   * Does nothing (NOP) since the Item does not manage its foreground color.
   * @param c Color refrences the item's foreground color
   */
  public void setForeground(Color c) {}

  /**
   * Return the default cursor.
   * @return {@link Cursor#getDefaultCursor}
   */
  public Cursor getCursor()
  {
    return Cursor.getDefaultCursor();
  }

  /**
   * Does nothing (NOP) as the cursor should be specified
   * externally.
   * @param cursor Cursor not used
   */
  public void setCursor(Cursor cursor) {}

  /**
   * Does nothing (NOP) as the font should be specified
   * externally.
   * @return null
   */
  public Font getFont() { return null; }

  /**
   * Does nothing (NOP) since the Item does not manage any fonts.
   * @param f Font not used
   */
  public void setFont(Font f) {}

  /**
   * Does nothing (NOP) returns null FontMetrics instance.
   * @param f Font not used for FontMetrics
   * @return null FontMetrics
   */
  public FontMetrics getFontMetrics(Font f) { return null; }

  /**
   * Determine the enabled state of this item.
   * @return <b>true</b> if peer Canvas is enabled, otherwise <b>false</b>.
   */
  public boolean isEnabled()
  {
    // With no canvas, isEnabled, isVisible and isShowing all report false.
    return getItem().getCanvas() == null ? false : getItem().getCanvas().isEnabled();
  }

  /**
   * Does nothing (NOP) as enabled is determined by parent or default.
   * @param b Boolean not used
   */
  public void setEnabled(boolean b) {}

  /**
   * Determine the visibility of this item.
   * @return <b>true</b> if peer Canvas is visible, otherwise <b>false</b>.
   */
  public boolean isVisible()
  {
    return getItem().getCanvas() == null ? false : getItem().getCanvas().isVisible();
  }

  /**
   * Does nothing (NOP) as visibility is determined by parent or default.
   * @param b Boolean not used
   */
  public void setVisible(boolean b) {}

  /**
   * Determine the showing state of this item.
   * @return <b>true</b> if peer Canvas is showing, otherwise <b>false</b>.
   */
  public boolean isShowing()
  {
    return getItem().getCanvas() == null ? false : getItem().getCanvas().isShowing();
  }

  /**
   * Does a hit test within the items bounds.
   * @param p Point a location in parents coordinate space
   * @return true if point is within the items bounds, otherwise return false
   */
  public boolean contains(Point p)
  {
    Rectangle bounds = getBounds();
    // The point is tested against the item's bounds, which are in the parent's coordinate space. A
    // point given relative to the item itself would be offset by the item's location.
    return bounds == null ? false : bounds.contains(p);
  }

  /**
   * Uses parent and device to translate Item screen position.
   * @return Point in device coordinate space.
   */
  public Point getLocationOnScreen()
  {
    // The location is mapped from parent space to device space, so the result depends on every
    // transform above the item.
    return ItemUtils.parentToDevice(getItem(), getItem().getItemLocation());
  }

  /**
   * Returns the bounds location within the coordinate system of this components parent
   * as an integer Point
   * @return Point in parents coordinate space
   */
  public Point getLocation()
  {
    Point2D point = getItem().getItemLocation();
    // The cast truncates toward zero, so (2.9, -0.5) becomes (2, 0).
    return new Point((int) point.getX(), (int) point.getY());
  }

  /**
   * Does nothing (NOP) as the location cannot be set externally
   * because it is determined by the parent.
   * @param p Point not used
   */
  public void setLocation(Point p) {}

  /**
   * Returns the item's bounds as an integer Rectangle.
   * @return the bounding rectangle for this component
   */
  public Rectangle getBounds()
  {
    Rectangle2D rect = getItem().getItemBounds();
    // Unlike getSize, getBounds on Rectangle2D encloses the fractional rectangle, rounding
    // outward. Width can be one larger than getSize reports, for example x 0.5 with width 2 gives
    // width 3.
    return rect.getBounds();
  }

  /**
   * Does nothing (NOP) as the bounds cannot be set externally
   * because it is determined by the parent.
   * @param r Rectangle not used
   */
  public void setBounds(Rectangle r) {}

  /**
   * Returns the item's size as an integer Dimension.
   * @return Dimension with the size truncated to integer values
   */
  public Dimension getSize()
  {
    Dimension2D d = getItem().getItemSize();
    // The cast truncates, so a size of 10.9 by 3.2 becomes 10 by 3.
    return new Dimension((int)d.getWidth(), (int)d.getHeight());
  }

  /**
   * Does nothing (NOP) as the size cannot be set externally
   * because it is determined by the parent.
   * @param d Dimension not used
   */
  public void setSize(Dimension d) {}

  /**
   * Returns the Item at the specified location.
   * @param p Point in parents coordinate space
   * @return Accessible found at the point, null otherwise
   */
  public Accessible getAccessibleAt(Point p)
  {
    // The point's integer x and y are passed to getItemAt as they are, in the parent's coordinate
    // space as the parameter documents.
    return getItem().getItemAt(p.x, p.y);
  }

  /**
   * Determine whether the item is focus traversable.
   * @return the item's focus traversable state
   */
  public boolean isFocusTraversable()
  {
    return getItem().isFocusTraversable();
  }

  /**
   * Does nothing (NOP).
   */
  public void requestFocus() {}

  /**
   * Does nothing (NOP).
   * @param l FocusListener not used
   */
  public void addFocusListener(FocusListener l) {}

  /**
   * Does nothing (NOP).
   * @param l FocusListener not used
   */
  public void removeFocusListener(FocusListener l) {}



  // Instance data
  private LayoutItem _item;
}
