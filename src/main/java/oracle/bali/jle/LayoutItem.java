package oracle.bali.jle;

import java.awt.Graphics;

import javax.accessibility.Accessible;

import oracle.bali.jle.event.JLEEvent;
import oracle.bali.jle.event.JLEEventSource;
import oracle.bali.jle.geom.AffineTransform;
import oracle.bali.jle.geom.Dimension2D;
import oracle.bali.jle.geom.ImmTransform;
import oracle.bali.jle.geom.Point2D;
import oracle.bali.jle.geom.Rectangle2D;
import oracle.bali.share.collection.StringKey;

/**
 * Primary interface for JLE objects.
 * <p>
 * The Layout Engine is represented by a top-level or content Item that
 * is added to the JLECanvas viz. <code>canvas.addItem(new GenericContainer())</code>
 * <p>
 * All components added to the Layout Engine must implement the LayoutItem
 * interface.
 * <p>
 * <h1> Item Content Transform </h1>
 * All content transformations are stored in the primary content item (parent ==
 * null).
 * <p>
 * A LayoutItem may be transformed using an affine transform.  There are
 * three sets of "transforms" that may be applied.
 * <ul>
 * <li> The item transform converts component bounds-specified paths into
 *      coordinates for the next LayoutItem parent.  Affine transpose and
 *      rotation (but not scales) may be set.
 * <li> The device transform is the accumulated device transformation of all
 *      parents of the given Item.  This transform is always a rigid xform, so
 *      general points moving, scales and rotations are "flattened" into a 
 *      compact set of offsets and scales.  This transform is informational
 *      and is not changeable.
 * <li> An items parent will forward receipt of an updateDeviceTransform message
 *      whenever the containers device transform may have changed.
 * </ul>
 * <p>
 * Post Clone operation:
 * The cloned item will have the following changes:
 * <ul>
 * <li> parent == null
 * <li> children == The located clones of the original children
 * <li> The associated cloned PropertyHolder
 * </ul>
 **/
public interface LayoutItem extends Cloneable, JLEEventSource, Accessible
{
  /** Bounding Rectangle2D property **/
  static public final Object BOUNDS_KEY    = new StringKey("BOUNDS_KEY");

  /** Children items. **/
  static public final Object CHILDREN_KEY  = new StringKey("CHILDREN_KEY");

  /** Parent item **/
  static public final Object PARENT_KEY    = new StringKey("PARENT_KEY");

  /** Item Content Transformation transform **/
  static public final Object ITEM_TRANSFORM_KEY = new StringKey("ITEM_TRANSFORM_KEY");

  /** Item Device Content Transformation transform **/
  static public final Object DEVICE_TRANSFORM_KEY = new StringKey("DEVICE_TRANSFORM_KEY");

  /** The LayoutItems default cursor **/
  static public final Object CURSOR_KEY         = new StringKey("CURSOR_KEY");
  
  /** Name that should be displayed to end users **/
  static public final Object DISPLAY_NAME_KEY = new StringKey("DISPLAY_NAME");
  
  /** should return a unique name **/
  String getName();
  
  // ------------------------------------------------------------------------
  // CANVAS PROPERTIES
  // ------------------------------------------------------------------------
  /**
   * The canvas associated with this item.  May be "secondary" canvas.  Should
   * never return null.  May throw NotFoundException if item isn't
   * attached to canvas.
   **/
  JLECanvas getCanvas();
  
  // ------------------------------------------------------------------------
  // BOUNDS METHODS
  // ------------------------------------------------------------------------
  /**
   * Returns the items in the JLE layout currently size, in content units.
   * Origin of this rectangle corresponds to the location of the child.
   **/
  Rectangle2D getItemBounds();
  
  /**
   * Returns the items size (in coordinates relative to itself).
   **/
  Dimension2D getItemSize();
  
  /**
   * Sets the size of the item, the default is coordinates relative to itself.
   **/
  void setItemSize( double width, double height );
  
  /**
   * Sets the location of the item within the cumulative (transformed)
   * space of the parent.
   */
  void setItemLocation( double newX, double newY );
  
  /**
   * Returns the location this item appears in its parents cumulative (transformed)
   * coordinate space.
   **/
  Point2D getItemLocation();
  
  // ------------------------------------------------------------------------
  // ITEM TRANSFORM METHODS
  // ------------------------------------------------------------------------
  /**
   * Returns the item transform of the item.
   **/
  public AffineTransform getItemTransform();
  
  /**
   * Sets the item transform of the item.  Will produce a DeviceTransformChangedEvent
   * on the current canvas.  Transform must be a rigid transform when inside
   * a uniformly scaled parent to maintain constant scale in parent (child
   * must appear the same size).
   * <p>
   * May throw TransformException.
   **/
  public void setItemTransform( AffineTransform tran )
    throws TransformException;
    
  // ------------------------------------------------------------------------
  // ITEM DEVICE TRANSFORM METHODS
  // ------------------------------------------------------------------------
  /**
   * Returns a copy of the current device transform for the item.
   **/
  AffineTransform getDeviceTransform();
  
  /**
   * Called by parent in container to update the cumulative device transform
   * of the given item.  In most circumstances a container can update the transform
   * of all its children whenever a setItemTransform operation occurs.
   * <p>
   * May throw TransformException.
   **/
  void updateDeviceTransform(ImmTransform transform)
    throws TransformException;
  
  // ------------------------------------------------------------------------
  // PAINT METHODS
  // ------------------------------------------------------------------------
  /**
   * Paints the item given the current graphics context and tranform to render
   * in the current JLECanvas.  Should *never* be called externally.
   **/
  void paintItem( Graphics gContext, AffineTransform canvasTransform );

  /**
   * Repaints the contents of this LayoutItem on the underlying canvas.  If this
   * item is stored close to the canvas root (top-level), the repaint will be
   * relatively inexpensive.  Though, this method can be intensive is the item
   * is stored deep inside the graph, the item is highly transformed.
   * <p>
   * Think carefully about calling this item.  Use the no-argument version
   * if possible.
   * <p>
   * @param x the x of the xform-space rectangle to repaint.
   * @param y the y of the xform-space rectangle to repaint.
   * @param w the width of the xform-space rectangle to repaint.
   * @param h the height of the xform-space rectangle to repaint.
   **/
  void repaintItem( double x, double y, double w, double h );
  
  /**
   * Repaints the entire item.
   **/
  void repaintItem();

  // ------------------------------------------------------------------------
  // PRINTING METHODS
  // ------------------------------------------------------------------------
  /**
    Renders component to a canvas in the specified non-scaled or rotated 
    content coordinate space.  Print will follow snap guidelines, include
    rotated and transposed elements.
    <p>
    Rendering of the item is undefined if the supplied transform is for
    rotation, scale, etc.  Only a transposed content space is acceptable,
    and no clipping will occur at this point.
  **/
  void printItem( Graphics gContext, AffineTransform contentTransform );
  
  // ------------------------------------------------------------------------
  // EVENT ENABLING AND PROCESSING
  // ------------------------------------------------------------------------
  /**
   * Return true if the event is enabled by this LayoutItem.
   * <p>
   * An pseudo example:
   * <pre>
   * public boolean eventEnabled( JLEEvent evt ) 
   * {
   *   // is the event enabled?
   *   return ((properties.getIntProperty(EVENT_MASK_KEY) & eventID.id) != 0)
   * }
   * </pre>
   **/
  boolean eventEnabled( JLEEvent eventID );
  
  /**
   * Performs internal processing of the event, if it is enabled.
   **/
  void processEvent( JLEEvent evt );

  // ------------------------------------------------------------------------
  // CHILDREN MANIPULATION ROUTINES
  // ------------------------------------------------------------------------
  /**
   * Returns true if this item may contain children.  Should be checked even
   * if methods for accessing children are implemented below.
   * <p>
   * Documentation does not change for container items.
   **/
  boolean allowsChildren();

  /**
   * Inserts the child at the given index in the list of this items children.
   **/
  void addItem( LayoutItem newChild, int index );
  
  /**
   * Appends the child to the end of the list of this items children.
   **/
  void addItem( LayoutItem newChild );
  
  /**
   * Removes the given child.
   **/
  void removeItem( LayoutItem oldChild );
  
  /**
   * Removes item at the given location.
   **/
  void removeItem( int index );
  
  /**
   * Removes all layout items from this item.
   **/
  void removeAllItems();
  
  /**
   * Returns the number of children of this LayoutItem.  Should return 0
   * if allowsChildren is false.
   **/
  int getItemCount();
  
  /**
   * Returns the item at location <code>index</code> in this container.
   **/
  LayoutItem getItem(int index);
  
  /**
   * Returns an array of all the components contained in this container.
   * Will return an array of zero size if this container empty.
   * Will return null if container does not support having a list of contained
   * items
   **/
  LayoutItem[] getItems();
  
  // ------------------------------------------------------------------------
  // PARENT CHILD MANIPULATION METHODS
  // ------------------------------------------------------------------------
  /**
   * Set the items parent for this item.  Parents are set during the LayoutItems
   * insertion into a container.
   **/
  void setItemParent( LayoutItem newParent );
  
  /**
   * Returns the parent of this item.
   * Returns null if item does not have a parent.
   **/
  LayoutItem getItemParent();
  
  /**
   * Returns true if the item contains the given content point.
   * @param x the x component of the content point.
   * @param y the y component of the content point.
   * @return true if the item contains the content point in its content space,
   * false otherwise.
   **/
  boolean contains( double x, double y );
  
  /**
   * Returns the item at the given point.
   * @param x the x component of the content point.
   * @param y the y component of the content point.
   * @return the leaf LayoutItem object in the children of this item that contains the
   * point (x,y), or null if there is no such item.
   **/
  LayoutItem getItemAt( double x, double y );
  
  /**
   * Returns true if the given content point falls within the LayoutItems
   * hit bounding box.
   **/
  boolean hitTest( double x, double y );
  
  /**
   * Returns the LayoutItem hit by the given <code>x,y</code> point, otherwise
   * returns null.
   **/
  LayoutItem getHitItem( double x, double y );
  
  
  // ------------------------------------------------------------------------
  // PROPERTY METHODS
  // ------------------------------------------------------------------------
  /**
   * Returns the PropertyManager associated with the LayoutItem.
   * <p>
   * PropertyManagers need to be unique for each instance of a LayoutItem, and
   * therefore can't be cloned.  The clone operation will create a new
   * PropertyHolder, with pointers to all the non-Cloneable properties.
   * <p>
   * @see PropertyManager
   **/
  PropertyManager getPropertyManager();
  
  /**
   * Returns the property associated with the specified 
   * key.  Returns <code>NOT_FOUND_OBJECT</code> if no key is found.
   **/
  Object getProperty(Object key);
  
  /**
   * Inserts or replaces the item associated with the specified 
   * key.  The <code>key</code> must not be null.  Returns the old value of the key,
   * or <code>REJECTED_VALUE</code> if not accepted.  Note that a NOT_FOUND_OBJECT
   * result does not necessarily mean the value was rejected.
   * <p>
   * @see PropertyManager#REJECTED_VALUE
   **/
  Object putProperty(Object key,Object value);
  
  /**
   * Removes the property with the specified key.  Returns the value
   * removed, or <code>REJECTED_VALUE</code> if the property wasn't 
   * accepted.
   **/
  Object removeProperty(Object key);
  
  /**
   * Clones the LayoutItem.  Shallow-copies of all fundamental objects should be made,
   * along with clones of MutableObjects as necessary (clones of paints are implied).
   * <p>
   * Note that clone semantics differ from copy.  The clone does not automatically 
   * paste into the canvas.  The item is truly cloned at the virtual primitive level.
   * 
   * @throws CloneNotSupportedException if the item can't be cloned.
   **/
  Object clone() throws CloneNotSupportedException;
  
  /**
   * Returns true if this item is "currently" focus traversable.  Item will be checked
   * to ensure the component is Visible, Enabled and of nonzero size.  These tests must
   * be made during each call as the Item may change.
   **/
  public boolean isFocusTraversable();
  
}
