package oracle.bali.jle.tool;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.util.Enumeration;

import javax.swing.event.UndoableEditEvent;
import javax.swing.undo.UndoableEdit;

import oracle.bali.jle.JLECanvas;
import oracle.bali.jle.LayoutItem;
import oracle.bali.jle.TransformException;
import oracle.bali.jle.event.Cancelable;
import oracle.bali.jle.event.JLEEvent;
import oracle.bali.jle.event.JLEEventSource;
import oracle.bali.jle.geom.AffineTransform;
import oracle.bali.jle.geom.Dimension2D;
import oracle.bali.jle.geom.Point2D;
import oracle.bali.jle.geom.Rectangle2D;
import oracle.bali.jle.tool.undo.CreateUndo;
import oracle.bali.jle.util.GeometryUtils;
import oracle.bali.jle.util.ItemUtils;
import oracle.bali.share.event.ListenerManager;

/**
 * A tool that simplifies the task of creating basic nodes and adding
 * them to the diagram.
 * <p>
 * Mouse-click and drag creation modes are supported. Drag create events
 * draw out the bounds of the node using an elastic band selection.
 * Depending on the create mode either a drag, click, or either event
 * triggers the node creation.
 * <p>
 * When the canvas has undoable edit listeners, CreateTool sends a
 * <code>CreateUndo</code> edit for each created item to them.
 */
public abstract class CreateTool extends BaseTool
{
  /**
   * Indicates that a tool can create nodes via drag operations. This is the
   * default behavior.
   * @see #setCreateMode
   */
  public static final int DRAG_CREATE_MODE = 1;

  /**
   * Indicates that a tool can create nodes via click operations.
   * @see #setCreateMode
   */
  public static final int CLICK_CREATE_MODE = 2;

  /**
   * Indicates that a tool can create nodes via either click or drag
   * operations.
   * @see #setCreateMode
   */
  public static final int ALL_CREATE_MODE = DRAG_CREATE_MODE|
                                            CLICK_CREATE_MODE;

  /**
   * Creates an instance of <code>CreateTool</code>.
   */
  protected CreateTool()
  {
    super();
  }

  /**
   * @inheritDoc
   */
  public void drawHighlight(Graphics graphics)
  {
    // Draw the band highlight.
    if (isDrawingHighlight())
    {
      JLECanvas canvas = getCanvas();

      // Compute the rect
      Rectangle2D rect =
        GeometryUtils.getDrawRect(_startX, _startY, _endX, _endY);

      // Draw the rect.
      Rectangle drawRect = canvas.contentToDevice(
                             rect.getX(),
                             rect.getY(),
                             rect.getWidth(),
                             rect.getHeight());
      // The caller's color is restored, so other drawing with the same graphics is not affected.
      Color color = graphics.getColor();
      graphics.setColor(Color.black);
      graphics.drawRect(drawRect.x, drawRect.y, drawRect.width, drawRect.height);
      graphics.setColor(color);
    }
  }

  /**
   * @inheritDoc
   */
  public void pickup(JLECanvas canvas, JLEEventSource source)
  {
    // Start and end points are reset on every pickup, so a band from an earlier session cannot be
    // used.
    super.pickup(canvas, source);

    // Reset the start and ending points. It takes a
    // click/drag before these return to a valid point again.
    _startX = _endX = _startY = _endY = 0d;

    // Re-assert we're not highlighting.
    setDrawingHighlight(false);
  }

  /**
   * @inheritDoc
   */
  public long getDefaultEnabledEvents()
  {
    return AWTEvent.MOUSE_EVENT_MASK | AWTEvent.MOUSE_MOTION_EVENT_MASK;
  }

  /**
   * Returns true if the tool yields its use once a node is created.
   * @return true if the tool finishes after use
   */
  public boolean getYieldsAfterUse()
  {
    return _yields;
  }

  /**
   * Sets whether CreateTool yields its use upon completing its
   * operation. By default, CreateTool yields after adding an object to
   * the canvas. If not, a variety of items can be created without having
   * to switch tools again.
   * @param yields true if the tool finishes after use
   */
  public void setYieldsAfterUse(boolean yields)
  {
    _yields = yields;
  }

  /**
   * Handles the creation of a node in the diagram.
   * @param parent          The parent that should be extended.
   * @param defaultLocation The location where the create box should be placed.
   * @param defaultSize     The size for the new create box - if null, the default
   *                        create size will be used.
   * @return The created item.
   */
  public LayoutItem processCreate(
    LayoutItem       parent,
    Point2D          defaultLocation,
    Dimension2D      defaultSize
    )
  {
    // Notify listeners that the item is about to be placed. During
    // this callback, the creation can be cancelled.
    Rectangle2D createdBounds =
      new Rectangle2D.Double(
        defaultLocation.getX(),
        defaultLocation.getY(),
        (defaultSize == null) ? 0d : defaultSize.getWidth(),
        (defaultSize == null) ? 0d : defaultSize.getHeight());

    // Only ITEM_CREATING can veto; returning here means createNewItem is never called.
    if (!fireCreateToolEvent(CreateToolEvent.ITEM_CREATING,
                             null,
                             parent,
                             createdBounds))
      return null;

    // Grab the newly created item.
    LayoutItem created = createNewItem();
    // A subclass that returns null cancels creation quietly, and no ITEM_CREATED event is sent.
    if (created == null)
      return null;

    // Get the default size and translation. The hierarchy of defaults is
    // the following: if the caller has called with defaultSize, that wins;
    // otherwise, the item itself wins; otherwise, the tool (this class) wins.
    if (defaultSize == null || 
        defaultSize.getWidth() <= 0d || defaultSize.getHeight() <= 0d)
    {
      // A caller size counts only when both dimensions are positive; otherwise the item's own size
      // is tried, then the tool default (5 x 5 unless changed).
      Dimension2D itemSize = created.getItemSize();
      if ((itemSize.getWidth() > 0d) && (itemSize.getHeight() > 0d))
        defaultSize = itemSize;
      else
        defaultSize = getDefaultCreateSize();
    }

    // Set the size on the new item.
    created.setItemSize(defaultSize.getWidth(), defaultSize.getHeight());

    // Now apply a translation on that node to position it in the correct graph
    // location.
    AffineTransform trans = created.getItemTransform();
    // The translation is applied to the item's existing transform, not a fresh one, so any
    // transform the new item already has is kept.
    trans.translate(defaultLocation.getX(),
                    defaultLocation.getY());

    // If the transform is rejected, null is returned and the item has not been added to the
    // parent.
    try
    {
      created.setItemTransform(trans);
    }
    catch (TransformException te)
    {
      // The item can't be positioned; give up on it.
      return null;
    }

    // Make sure this won't violate item membership.
    if (!parent.allowsChildren())
      return null;

    // Add the new item to the parent.
    parent.addItem(created, 0);

    // Notify createToolListeners of the creation.
    fireCreateToolEvent(CreateToolEvent.ITEM_CREATED,
                        created, parent,
                        new Rectangle2D.Double(
                          defaultLocation.getX(),
                          defaultLocation.getY(),
                          defaultSize.getWidth(),
                          defaultSize.getHeight()));

    // The parent's allowsChildren is checked only after the item is built and positioned, so a
    // refusing parent still costs one createNewItem call.
    return created;
  }

  /**
   * Adds a listener for key create tool events.
   * @param l the listener to add
   */
  public void addCreateToolListener(CreateToolListener l)
  {
    if (_listeners == null)
      _listeners = new ListenerManager();

    _listeners.addListener(l);
  }

  /**
   * Removes a listener for create tool events.
   * @param l the listener to remove
   */
  public void removeCreateToolListener(CreateToolListener l)
  {
    if (_listeners != null)
      _listeners.removeListener(l);
  }

  /**
   * Sets the default width and height for the new node.
   * <p>
   * These values are not used unless three conditions are met:
   * <ul><li>The user doesn't specify a value.
   * <li>Calling code doesn't specify a value.
   * <li>The created node provides no positive default size.
   * </ul>
   * @param width the default width to use if nothing else provided
   * @param height the default height to use if nothing else provided
   */
   public void setDefaultCreateSize(double width, double height)
   {
     // Zero or negative sizes are refused, which keeps the final fallback in processCreate
     // positive.
     if ((width <= 0d) || (height <= 0d))
       throw new IllegalArgumentException("default size must be non-zero");

     _defaultWidth = width;
     _defaultHeight = height;
   }

  /**
   * Gets the default width and height for the new node.
   * @return the default size to use if nothing else provided
   */
   public Dimension2D getDefaultCreateSize()
   {
     return new Dimension2D.Double(_defaultWidth, _defaultHeight);
   }

  /**
   * Sets the acceptable modes a tool should support. The default behavior
   * is to support only drag mode.
   *
   * @param mode One of the mode constants.
   */
  public void setCreateMode(int mode)
  {
    // Only values below DRAG_CREATE_MODE are refused; larger values are stored as given and read
    // bit by bit.
    if (mode < DRAG_CREATE_MODE) // all values below are invalid.
      throw new IllegalArgumentException("invalid create mode");

    // Set the value.
    _createMode = mode;
  }

  /**
   * Returns the registered create mode for the tool.
   *
   * @return An integer representing the acceptable modes.
   */
  public int getCreateMode()
  {
    return _createMode;
  }

  /**
   * Abstract method which constructs the new node to add to the canvas.
   * @return The instantiated item - or null.
   */
  protected abstract LayoutItem createNewItem();

  /**
   * @inheritDoc
   */
  protected void processMousePressed(JLEEvent e)
  {
    // A press already consumed by another listener leaves the start point unchanged.
    if (e.isConsumed())
       return;

    // Remember where the press started and consume the event.
    _startX = e.getX();
    _startY = e.getY();
    e.consume();
  }

  /**
   * @inheritDoc
   */
  protected void processMouseReleased(JLEEvent e)
  {
    // See if we've been consumed.
    if (e.isConsumed())
       return;

    // item stays null unless something is created; the tool yields only after a successful create.
    LayoutItem item = null;

    // So, where did we click?
    LayoutItem parent =
      ItemUtils.getParentAt(getCanvas().getContentItem(),
                            _startX, _startY);

    // Did we click inside something?
    if (parent != null)
    {
      Dimension2D size = null;
      Point2D translate = null;
      boolean create = false;

      // Are we in drag mode, and have a valid size?
      if (((getCreateMode() & DRAG_CREATE_MODE) != 0) &&
          isDrawingHighlight())
      {
        // Grab the coordinates of the drawn highlight.
        Rectangle2D drawRect =
          GeometryUtils.getDrawRect(_startX, _startY, _endX, _endY);

        // Convert device to item.
        drawRect =
          ItemUtils.transformRect(
            getCanvas().getDeviceTransform(),
            drawRect.getX(), drawRect.getY(), drawRect.getWidth(), drawRect.getHeight(),
            false);

        // The band is converted from device space to canvas content space and then into the
        // parent's coordinates, so the new item is sized and placed relative to the parent.
        drawRect = ItemUtils.deviceToItem(parent, drawRect);

        // Use the size and position.
        size = new Dimension2D.Double(drawRect.getWidth(), drawRect.getHeight());
        translate = new Point2D.Double(drawRect.getX(), drawRect.getY());

        // Create the item.
        create = true;
      }

      // Were we in click and create mode without a drag?
      else if (((getCreateMode() & CLICK_CREATE_MODE) != 0) &&
               !isDrawingHighlight())
      {
        // Grab the coordinates of the click.
        Point2D clickPoint =
          ItemUtils.transformPoint(
            getCanvas().getDeviceTransform(),
            new Point2D.Double(_startX, _startY),
            false);

        // In click mode size stays null, so processCreate uses the item size or the tool default.
        clickPoint = ItemUtils.deviceToItem(parent, clickPoint);

        // Use the location and default size.
        translate = clickPoint;

        // Create the item.
        create = true;
      }

      // Create the item if we're set to do so.
      if (create)
      {
        // Now, actually construct the node and add it to the diagram.
        item = processCreate(parent, translate, size);

        // This fills in the size after creation for click mode; the value is not read again in
        // this method.
        if (size == null && item != null)
          size = item.getItemSize();

        // Send an undoable create edit through the canvas to its
        // undoable edit listeners.
        JLECanvas canvas = getCanvas();
        // The undo edit is built only when the item was created and the canvas has undoable edit
        // listeners.
        if (item != null && canvas.hasUndoableEditListeners())
        {
          UndoableEdit edit = new CreateUndo(item, parent);
          canvas.processUndoableEditEvent(new UndoableEditEvent(this, edit));
        }
      }
    }

    // Do cleanup...
    setDrawingHighlight(false);
    // Cleanup runs on every release that gets this far, even when nothing was created.
    setImmediateRect(null);
    updateImmediately();
    e.consume();

    // Do we need to switch tools?
    if (getYieldsAfterUse() && item != null)
    {
      yieldUse();
    }
  }

  /**
   * @inheritDoc
   */
  protected void processMouseDragged(JLEEvent e)
  {
    // See if we've been consumed.
    if (e.isConsumed())
      return;

    // If we're not in drag mode, abort.
    if ((getCreateMode() & DRAG_CREATE_MODE) == 0)
      return;

    // Otherwise, we now have a band to draw.
    setDrawingHighlight(true);

    // Update the end points.
    _endX = e.getX();
    // The end point follows the latest drag, and the band is always drawn from the press point.
    _endY = e.getY();

    // Compute the rect.
    Rectangle2D rect = GeometryUtils.getDrawRect(_startX, _startY, _endX, _endY);

    // Prep for immediate redraw.
    addImmediateRect(rect);
    updateImmediately();
    e.consume();
  }

  // Fires create tool events.
  protected boolean fireCreateToolEvent(
    int             eventId,
    LayoutItem      item,
    LayoutItem      parent,
    Rectangle2D     initialSize
    )
  {
    boolean processed = false;
    CreateToolEvent evt;

    // ITEM_CREATING requires special processing, since it should be
    // cancelable. Simple event construction when it's not.
    if (eventId == CreateToolEvent.ITEM_CREATING)
    {
      // Only ITEM_CREATING gets the cancelable subclass; the cast in the return depends on this.
      evt = new CreateToolValidateEvent(this, eventId, item, parent, initialSize);
      processed = true;
    }
    else
    {
      evt = new CreateToolEvent(this, eventId, item, parent, initialSize);
    }

    Enumeration eventListeners = _listeners == null ? null : _listeners.getListeners();

    // With no listeners, creation always goes ahead.
    if (eventListeners == null)
      return true; // always say we did it.
    
    while (eventListeners.hasMoreElements())
    {
      CreateToolListener l = (CreateToolListener)eventListeners.nextElement();

      // Every listener is notified even after one cancels; the result only tells whether any of
      // them cancelled.
      if (eventId == CreateToolEvent.ITEM_CREATING)
        l.itemCreating(evt);

      else if (eventId == CreateToolEvent.ITEM_CREATED)
        l.itemCreated(evt);
    }

    // Return true if this wasn't an ITEM_CREATING event, and not cancelled if
    // it was.
    return (processed) ? (!((Cancelable)evt).isCancelled()) : true;
  }

  // _banding accessors for subclasses.
  protected final boolean isDrawingHighlight()
  {
    return _banding;
  }

  protected final void setDrawingHighlight(boolean banding)
  {
    _banding = banding;
  }

  protected final ListenerManager getCreateListeners()
  {
    return _listeners;
  }

  private double _startX;
  private double _startY;
  private double _endX;
  private double _endY;
  private double _defaultWidth  = 5d;
  private double _defaultHeight = 5d;
  private transient boolean _banding;
  private boolean _yields = true;
  private int _createMode = DRAG_CREATE_MODE;
  private ListenerManager _listeners;

}
