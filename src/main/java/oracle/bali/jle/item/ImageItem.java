package oracle.bali.jle.item;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.Rectangle;

import oracle.bali.ewt.graphics.ImageUtils;
import oracle.bali.jle.JLECanvas;
import oracle.bali.jle.LayoutItem;
import oracle.bali.jle.geom.AffineTransform;

/**
 * An item that contains an image.
 */
public class ImageItem extends BaseContainer
{
	private Image _image;

	/**
	 * Creates a new ImageItem.
	 */
	public ImageItem()
	{ 
		super(true); 
	}

	/**
	 * Creates a new ImageItem with the provided image.
	 *
	 * @param image the image to display in this item
	 */
	public ImageItem(Image image)
	{
		super(true);
		setImage(image);
		// Only this constructor marks the item to be left alone by a parent's grid snap; the
		// no-argument constructor does not.
		GridSnap.setGridSnapOverride(this, true);
	}

	/**
	 * Gets the image currently displayed by this item.
	 * 
	 * @return the image displayed by this item
	 */
	public Image getImage()
	{
		return _image;
	}

	/**
	 * Sets the image to display in this item. 
	 *
	 * @param image the new image to display
	 */
	public void setImage(Image image)
	{
		_image = image;
		// The size follows the image only while no size has been set explicitly and the image is
		// loaded; a new image is loaded afresh.
		_isLoaded = false;
		updateSize();
		LayoutItem parent = getItemParent();
		if (parent != null)
			parent.repaintItem();
	}

	/**
	 * If the item's size has been explictly set by the user, we no
	 * longer need to update the size when the layout changes or the
	 * image is loaded.
	 */
	public void setItemSize(double width, double height)
	{
		super.setItemSize(width, height);
		// Any size other than the computed default is taken as user-set and turns default sizing
		// off for good.
		if (width != 	_defaultWidth || height != _defaultHeight)
		{
			// this size was explicitly set, don't set to default
			_defaultSize = false;
		}
	}

	/**
	 * A size set with the bounds, as a resize with the mouse does, is the
	 * user's own as well.
	 */
	public void setItemBounds(double x, double y, double width, double height)
	{
		super.setItemBounds(x, y, width, height);
		if (width != _defaultWidth || height != _defaultHeight)
			_defaultSize = false;
	}
	
	/**
	 * If the user hasn't changed the size, we update the default size
	 * to match the new parent. If the user's set their own size,
	 * just use that.
	 */
	public void setItemParent(LayoutItem parent)
	{
		super.setItemParent(parent);
		// A new parent can change the canvas units per pixel, so the default size is recomputed.
		updateSize();
	}

	/**
	 * Paints the image in this item.
	 */
	public void paintBackground(Graphics g, AffineTransform trans)
	{
		if (_image == null)
			return;

		Rectangle devRect = getDeviceRect(trans);

		JLECanvas canvas = getCanvas();

		int width = _image.getWidth(canvas);
		int height = _image.getHeight(canvas);

		// The image is drawn at its pixel size scaled by the zoom, not stretched to the item's
		// bounds.
		if (canvas.isZoomed())
		{
			width = (int)Math.round(width * canvas.getZoomX());
			height = (int)Math.round(height * canvas.getZoomY());
		}

		g.drawImage(_image, devRect.x, devRect.y, width, height, null);

	}

	/**
	 * Sets the size of this item if the default (nominal) size is being used, such
	 * as when the item has just been added to a parent, the parent has resized,
	 * or the image has been loaded. If the size is changed on the item explicitly,
	 * this instance will use its own size, and will no longer attempt to set a 
	 * default.
	 */
	public void updateSize()
	{
		if (_image == null || !_defaultSize)
			return;
		// Load state is checked again on each call until it is true, then cached.
		if (!_isLoaded)
		{
			_isLoaded = ImageUtils.isImageLoaded(_image);
			if (!_isLoaded)
			return;
		}
		double euppX = 1;
		double euppY = 1;

		LayoutItem parent = getItemParent();
		// Without a parent nothing is sized yet; setItemParent calls this again later.
		if (parent != null)
		{
			JLECanvas canvas = getCanvas();
			if (canvas != null)
			{
				euppX = canvas.getEngineUnitsPerPixelX();
				euppY = canvas.getEngineUnitsPerPixelY();
			}
			int width = _image.getWidth(canvas);
			int height = _image.getHeight(canvas);
			// The default size is the pixel size times units per pixel: 200 pixels at 0.5 units
			// per pixel gives 100 units.
			_defaultWidth = euppX * width;
			_defaultHeight = euppY * height;
			// The computed values are stored first, so setItemSize sees a match and does not turn
			// default sizing off.
			setItemSize(_defaultWidth, _defaultHeight);
		}
	}

	// whether or not a default size has been set
	private boolean _defaultSize = true;
	
	// the width and height it ought to be
	private double _defaultWidth, _defaultHeight;

	// Whether the image is done loading yet.
	private boolean _isLoaded = false;
}
