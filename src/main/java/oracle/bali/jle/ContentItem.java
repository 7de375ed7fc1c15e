package oracle.bali.jle;

import oracle.bali.jle.geom.AffineTransform;
import oracle.bali.jle.item.BaseContainer;

/**
 * Content Item is the base container class for all Items added to the JLECanvas.
 * Their parent is the Canvas itself.
 ***************************************************************************/

/** package **/
class ContentItem extends BaseContainer 
{
  /***************************************************************************
  ** CONSTRUCTION
  ***************************************************************************/

  /**
   * Constructor.
   *
   * @param canvas parent JLECanvas object
   **/
  ContentItem( JLECanvas canvas )
  {
    // The canvas transform is refreshed after every bounds, location or transform change below, so
    // _canvas must be non-null before any of them runs.
    super(false);
    _canvas = canvas;
  }

  /***************************************************************************
  ** BOUNDS AND TRANSFORM
  ***************************************************************************/
  public void setItemBounds( double x, double y, double w, double h )
  {
    // The superclass applies the change first so that updateTransform reads the new bounds.
    super.setItemBounds(x,y,w,h);
    
    // make sure we're current
    _canvas.updateTransform();
  }

  public void setItemLocation( double x, double y )
  {
    super.setItemLocation(x,y);
    
    // make sure we're current
    _canvas.updateTransform();
  }

  public void setItemTransform( AffineTransform tran )
    throws TransformException
  {
    super.setItemTransform( tran );
    
    // make sure we're current
    _canvas.updateTransform();
  }


  /**
   * Returns null.  Canvas has no LayoutItem parent.
   **/
  public LayoutItem getItemParent()
  {
    return null;
  }

  /**
   * An attempt to set the ContentItem parent LayoutItem will throw an 
   * <code>IllegalStateException</code>.
   **/
  public void setItemParent( LayoutItem parent )
  {
    // The content item is always the root; allowing a parent would break the null parent that
    // getItemParent promises.
    throw new IllegalStateException( "cannot change content item parent" );
  }

  /**
   * Returns the associated JLECanvas.
   *
   * @return canvas
   **/
  public JLECanvas getCanvas()
  {
    return _canvas;
  }
  
  /**
   * Name is "Content Item"
   */
  public String getName()
  {
    return "Content Item";
  }

  /***************************************************************************
  ** MEMBER VARIABLES
  ***************************************************************************/

  // JLECanvas parent container
  private JLECanvas _canvas;
  
}
