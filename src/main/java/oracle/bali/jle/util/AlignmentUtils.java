package oracle.bali.jle.util;

import javax.swing.event.UndoableEditEvent;
import javax.swing.undo.CompoundEdit;
import javax.swing.undo.UndoableEdit;

import oracle.bali.jle.JLECanvas;
import oracle.bali.jle.LayoutItem;
import oracle.bali.jle.geom.Dimension2D;
import oracle.bali.jle.geom.Point2D;
import oracle.bali.jle.geom.Rectangle2D;
import oracle.bali.jle.tool.undo.MoveUndo;
import oracle.bali.jle.tool.undo.ResizeUndo;
import oracle.bali.share.sort.Comparator;
import oracle.bali.share.sort.Sort;

/**
 * Utilities for performing alignment and sizing operations on layout
 * items.  Each operation takes an array of LayoutItems to size/align.
 * Some variants of the methods offer a target item as well, which is
 * used as the reference object for the operation.
 */
public class AlignmentUtils
{
    // private constructor
    private AlignmentUtils()
    {
    }

    /**
     * Aligns the contents of two or more layout items
     * based on the left-most item (in device coordinates) in the group.
     */
    public static void alignLeft(LayoutItem[] items)
    {
        // A null array is rejected, while null entries inside it are skipped here and in the sort.
        if (items == null) throw new IllegalArgumentException();
        // With fewer than two items there is nothing to align against.
        if (items.length <= 1) return;

        LayoutItem leftmost = null;
        // Double.MAX_VALUE lets the first item with a parent always become the leftmost.
        double leftEdge = Double.MAX_VALUE;

        for (int i = 0; i < items.length; i++)
        {
            LayoutItem curr = items[i];

            if (curr != null)
            {
                LayoutItem parent = curr.getItemParent();

                if (parent != null)
                {
                    Rectangle2D currLoc = ItemUtils.itemToDeviceDouble(parent,
                                                         curr.getItemBounds());
                    double left = currLoc.getX();

                    if (left < leftEdge)
                    {
                        leftEdge = left;
                        leftmost = curr;
                    }
                }
            }
        }
        // Does nothing when no item has a parent.
        if (leftmost != null) alignLeft(items, leftmost);
    }

    /**
     * Aligns the contents of two or more layout items
     * based on the left edge (in device coordinates) of the passed
     * in target item.
     */
    public static void alignLeft(LayoutItem[] items, LayoutItem target)
    {
        // Error checking: Ensure that none of the items are null
        if ( (items == null) || (target == null)) throw new IllegalArgumentException();
        LayoutItem parent = target.getItemParent();
        JLECanvas canvas = target.getCanvas();
        // The canvas and listener state are read before the parent check, so target must already
        // belong to a canvas even when it has no parent.
        boolean postUndo = canvas.hasUndoableEditListeners();
        if (parent == null) return;

        // Get the device location for the target
        Rectangle2D targetLoc = ItemUtils.itemToDeviceDouble(parent,
                                                target.getItemBounds());
        double leftLoc = targetLoc.getX();

        // Sort the items by nesting level
        items = _sortByLevel(items);

        // Create the CompoundEdit if required
        UndoableEdit edit = null;
        // A compound edit is created only for more than one item. The length is read after
        // sorting, so items with null or unreachable parents are not counted.
        if (postUndo && (items.length > 1)) edit = new CompoundEdit();

        // Iterate through the array transforming using absolute coords
        for (int i = 0; i < items.length; i++)
        {
            LayoutItem curr = items[i];

            // The target is compared by identity and left where it is; only the other items move.
            if (curr != target)
            {
                LayoutItem currParent = curr.getItemParent();
                Point2D oldLoc = curr.getItemLocation();
                // Only the x of the converted point is used. The y is kept from the item's current
                // location.
                Point2D newLoc = ItemUtils.deviceToItem(currParent,
                                                        leftLoc, oldLoc.getY());
                curr.setItemLocation(newLoc.getX(), oldLoc.getY());

                // Record the move for undo
                if (postUndo)
                    edit = _addToMoveUndo(edit, curr, items.length > 1,
                                          newLoc.getX()-oldLoc.getX(), 0.0);
            }
        }

        // End the compound edit and post it if we created one above
        _postEditAndCleanup(postUndo, edit, items.length > 1, canvas);
    }

    /**
     * Aligns the contents of two or more layout items
     * based on the right-most item in the group.
     */
    public static void alignRight(LayoutItem[] items)
    {
        if (items == null) throw new IllegalArgumentException();
        if (items.length <= 1) return;

        LayoutItem rightmost = null;
        // -Double.MAX_VALUE is the most negative finite double, so any real right edge replaces
        // it.
        double rightEdge = -Double.MAX_VALUE;

        for (int i = 0; i < items.length; i++)
        {
            LayoutItem curr = items[i];

            if (curr != null)
            {
                LayoutItem parent = curr.getItemParent();
                if (parent != null)
                {
                    Rectangle2D currLoc = ItemUtils.itemToDeviceDouble(parent,
                                                           curr.getItemBounds());
                    double right = currLoc.getX() + currLoc.getWidth();

                    if (right > rightEdge)
                    {
                        rightEdge = right;
                        rightmost = curr;
                    }
                }
            }
        }
        if (rightmost != null) alignRight(items, rightmost);
    }

    /**
     * Aligns the contents of two or more layout items
     * based on the right edge of the passed in target item.
     */
    public static void alignRight(LayoutItem[] items, LayoutItem target)
    {
        // Error checking: Ensure that none of the items are null
        if ( (items == null) || (target == null)) throw new IllegalArgumentException();
        LayoutItem parent = target.getItemParent();
        JLECanvas canvas = target.getCanvas();
        boolean postUndo = canvas.hasUndoableEditListeners();
        if (parent == null) return;

        // Get the device location for the target
        Rectangle2D targetLoc = ItemUtils.itemToDeviceDouble(parent,
                                               target.getItemBounds());
        // The right edge in device coordinates, for example x 100 plus width 80 gives 180.
        double rightLoc = targetLoc.getX()+targetLoc.getWidth();

        // Sort the items by nesting level
        items = _sortByLevel(items);

        // Create the CompoundEdit if required
        UndoableEdit edit = null;
        if (postUndo && (items.length > 1)) edit = new CompoundEdit();

        // Iterate through the array transforming using absolute coords
        for (int i = 0; i < items.length; i++)
        {
            LayoutItem curr = items[i];

            if (curr != target)
            {
                LayoutItem currParent = curr.getItemParent();
                Point2D oldLoc = curr.getItemLocation();
                Dimension2D oldDim = ItemUtils.itemToDeviceDouble(currParent,
                                                            curr.getItemSize());
                // The device left edge is the target's right edge minus this item's device width.
                // For example, a right edge of 200 and a width of 50 give 150. The y argument is
                // unused, since only x is taken from the result.
                Point2D newLoc = ItemUtils.deviceToItem(currParent,
                                                rightLoc-oldDim.getWidth(), 0.0);

                curr.setItemLocation(newLoc.getX(), oldLoc.getY());

                // Record the move for undo
                if (postUndo)
                    edit = _addToMoveUndo(edit, curr, items.length > 1,
                                          newLoc.getX()-oldLoc.getX(), 0.0);
            }
        }

        // End the compound edit and post it if we created one above
        _postEditAndCleanup(postUndo, edit, items.length > 1, canvas);
    }

    /**
     * Aligns the contents of two or more layout items
     * based on the horizontal center of the bounds of the items in the group.
     */
    public static void alignHorizontalCenter(LayoutItem[] items)
    {
        if (items == null) throw new IllegalArgumentException();
        if (items.length <= 1) return;

        double leftEdge  = Double.MAX_VALUE;
        double rightEdge = -Double.MAX_VALUE;

        for (int i = 0; i < items.length; i++)
        {
            LayoutItem curr = items[i];
            if (curr != null)
            {
                LayoutItem parent = curr.getItemParent();
                if (parent != null)
                {
                    Rectangle2D currLoc = ItemUtils.itemToDeviceDouble(parent,
                                                         curr.getItemBounds());

                    double left = currLoc.getX();
                    if (left < leftEdge)
                    {
                        leftEdge = left;
                    }
                    double right = currLoc.getX() + currLoc.getWidth();
                    if (right > rightEdge)
                    {
                        rightEdge = right;
                    }
                }
            }
        }

        // Centers on the midpoint of the union of the device bounds. For example, a leftmost edge
        // of 10 and a rightmost edge of 110 give 60.
        alignHorizontalCenter(items, (leftEdge+rightEdge)/2.0);
    }

    /**
     * Centers the layout items horizontally on the passed in device
     * x coordinate.
     */
    public static void alignHorizontalCenter(LayoutItem[] items, double deviceX)
    {
        if (items == null) throw new IllegalArgumentException();
        // There is no length guard here, so a single item is still moved. The canvas is taken from
        // the first element of the unsorted array.
        JLECanvas canvas = items[0].getCanvas();
        boolean postUndo = canvas.hasUndoableEditListeners();

        // Sort the items by nesting level
        items = _sortByLevel(items);

        // Create the CompoundEdit if required
        UndoableEdit edit = null;
        if (postUndo && (items.length > 1)) edit = new CompoundEdit();

        // Iterate through the array and transform the guys absolutely.
        for (int i = 0; i < items.length; i++)
        {
            LayoutItem curr = items[i];
            LayoutItem currParent = curr.getItemParent();

            Rectangle2D oldBounds = curr.getItemBounds();
            Rectangle2D currDev = ItemUtils.itemToDeviceDouble(currParent,
                                                             oldBounds);

            // The shift that puts the item's device center on deviceX. For example, with deviceX
            // 100, x 40 and width 30, the center is 55, the adjustment is 45, and the new device
            // left is 85.
            double adjustment = deviceX-(currDev.getX()+currDev.getWidth()/2.0);
            Point2D newLoc = ItemUtils.deviceToItem(currParent,
                                              currDev.getX()+adjustment, 0.0);
            // Only x changes; y is taken unchanged from the bounds in item coordinates.
            curr.setItemLocation(newLoc.getX(), oldBounds.getY());

            if (postUndo)
                edit = _addToMoveUndo(edit, curr, items.length > 1,
                                      newLoc.getX()-oldBounds.getX(), 0.0);
        }

        // End the compound edit and post it if we created one above
        _postEditAndCleanup(postUndo, edit, items.length > 1, canvas);
    }

    /**
     * Aligns the contents of two or more layout items
     * based on the top-most item in the group.
     */
    public static void alignTop(LayoutItem[] items)
    {
        if (items == null) throw new IllegalArgumentException();
        if (items.length <= 1) return;

        LayoutItem topmost = null;
        // Any real top edge is below Double.MAX_VALUE, so the first item with a parent always
        // becomes the topmost.
        double topEdge = Double.MAX_VALUE;

        for (int i = 0; i < items.length; i++)
        {
            LayoutItem curr = items[i];

            if (curr != null)
            {
                LayoutItem parent = curr.getItemParent();

                if (parent != null)
                {
                    Rectangle2D currLoc = ItemUtils.itemToDeviceDouble(parent,
                                                         curr.getItemBounds());
                    double top = currLoc.getY();

                    if ( top < topEdge )
                    {
                        topEdge = top;
                        topmost = curr;
                    }
                }
            }
        }
        if (topmost != null) alignTop(items, topmost);
    }

    /**
     * Aligns the contents of two or more layout items
     * based on the top edge of the passed in target item.
     */
    public static void alignTop(LayoutItem[] items, LayoutItem target)
    {
        // Error checking: Ensure that none of the items are null
        if ( (items == null) || (target == null)) throw new IllegalArgumentException();
        LayoutItem parent = target.getItemParent();
        JLECanvas canvas = target.getCanvas();
        boolean postUndo = canvas.hasUndoableEditListeners();
        if (parent == null) return;

        // Get the device location and size for the target
        Rectangle2D targetLoc = ItemUtils.itemToDeviceDouble(parent,
                                                target.getItemBounds());
        double topLoc = targetLoc.getY();

        // Sort the items by nesting level
        items = _sortByLevel(items);

        // Create the CompoundEdit if required
        UndoableEdit edit = null;
        if (postUndo && (items.length > 1)) edit = new CompoundEdit();

        // Iterate through the array and transform the guys absolutely.
        for (int i = 0; i < items.length; i++)
        {
            LayoutItem curr = items[i];

            if (curr != target)
            {
                LayoutItem currParent = curr.getItemParent();
                Point2D oldLoc = curr.getItemLocation();
                Point2D newLoc = ItemUtils.deviceToItem(currParent,
                                                        oldLoc.getX(), topLoc);

                // Only y changes; x stays at its current value in item coordinates.
                curr.setItemLocation(oldLoc.getX(), newLoc.getY());

                // Record the move for undo
                if (postUndo)
                    edit = _addToMoveUndo(edit, curr, items.length > 1,
                                          0.0, newLoc.getY()-oldLoc.getY());
            }
        }

        // End the compound edit and post it if we created one above
        _postEditAndCleanup(postUndo, edit, items.length > 1, canvas);
    }

    /**
     * Aligns the contents of two or more layout items
     * based on the bottom-most item in the group.
     */
    public static void alignBottom(LayoutItem[] items)
    {
        if (items == null) throw new IllegalArgumentException();
        if (items.length <= 1) return;

        LayoutItem bottommost = null;
        double bottomEdge = -Double.MAX_VALUE;

        for (int i = 0; i < items.length; i++)
        {
            LayoutItem curr = items[i];

            if (curr != null)
            {
                LayoutItem parent = curr.getItemParent();

                if (parent != null)
                {
                    Rectangle2D currLoc = ItemUtils.itemToDeviceDouble(parent,
                                                         curr.getItemBounds());
                    double bottom = currLoc.getY()+currLoc.getHeight();

                    if (bottom > bottomEdge)
                    {
                        bottomEdge = bottom;
                        bottommost = curr;
                    }
                }
            }
        }
        if (bottommost != null) alignBottom(items, bottommost);
    }

    /**
     * Aligns the contents of two or more layout items
     * based on the bottom edge of the passed in target item.
     */
    public static void alignBottom(LayoutItem[] items, LayoutItem target)
    {
        // Error checking: Ensure that none of the items are null
        if ( (items == null) || (target == null)) throw new IllegalArgumentException();
        LayoutItem parent = target.getItemParent();
        JLECanvas canvas = target.getCanvas();
        boolean postUndo = canvas.hasUndoableEditListeners();
        if (parent == null) return;

        // Get the device location and size for the target
        Rectangle2D targetLoc = ItemUtils.itemToDeviceDouble(parent,
                                               target.getItemBounds());
        double bottomLoc = targetLoc.getY() + targetLoc.getHeight();

        // Sort the items by nesting level
        items = _sortByLevel(items);

        // Create the CompoundEdit if required
        UndoableEdit edit = null;
        if (postUndo && (items.length > 1)) edit = new CompoundEdit();

        // Iterate through the array and transform the guys absolutely.
        for (int i = 0; i < items.length; i++)
        {
            LayoutItem curr = items[i];

            if (curr != target)
            {
                LayoutItem currParent = curr.getItemParent();
                Point2D oldLoc = curr.getItemLocation();
                Dimension2D oldDim = ItemUtils.itemToDeviceDouble(currParent,
                                                             curr.getItemSize());

                // The device top is the target's bottom minus this item's device height. For
                // example, a bottom of 300 and a height of 40 give 260.
                Point2D newLoc = ItemUtils.deviceToItem(currParent, 0.0,
                                                  bottomLoc-oldDim.getHeight());
                curr.setItemLocation(oldLoc.getX(), newLoc.getY());

                // Record the move for undo
                if (postUndo)
                    edit = _addToMoveUndo(edit, curr, items.length > 1,
                                          0.0, newLoc.getY()-oldLoc.getY());
            }
        }

        // End the compound edit and post it if we created one above
        _postEditAndCleanup(postUndo, edit, items.length > 1, canvas);
    }

    /**
     * Aligns the contents of two or more layout items
     * based on the vertical center of the bounds of the items in the group.
     */
    public static void alignVerticalCenter(LayoutItem[] items)
    {
        if (items == null) throw new IllegalArgumentException();
        if (items.length <= 1) return;

        double topEdge    = Double.MAX_VALUE;
        double bottomEdge = -Double.MAX_VALUE;

        for (int i = 0; i < items.length; i++)
        {
            LayoutItem curr = items[i];
            if (curr != null)
            {
                LayoutItem parent = curr.getItemParent();
                if (parent != null)
                {
                    Rectangle2D currLoc = ItemUtils.itemToDeviceDouble(parent,
                                                         curr.getItemBounds());

                    double top = currLoc.getY();
                    if (top < topEdge)
                    {
                        topEdge = top;
                    }

                    double bottom = currLoc.getY() + currLoc.getHeight();
                    if (bottom > bottomEdge)
                    {
                        bottomEdge = bottom;
                    }
                }
            }
        }

        // Uses the midpoint of the union's top and bottom. For example, a top of 20 and a bottom
        // of 220 give 120.
        alignVerticalCenter(items, (topEdge+bottomEdge)/2.0);
    }

    /**
     * Centers the layout items vertically on the passed in device
     * y coordinate.
     */
    public static void alignVerticalCenter(LayoutItem[] items, double deviceY)
    {
        if (items == null) throw new IllegalArgumentException();
        JLECanvas canvas = items[0].getCanvas();
        boolean postUndo = canvas.hasUndoableEditListeners();

        // Sort the items by nesting level
        items = _sortByLevel(items);

        // Create the CompoundEdit if required
        UndoableEdit edit = null;
        if (postUndo && (items.length > 1)) edit = new CompoundEdit();

        // Iterate through the array and transform the guys absolutely.
        for (int i = 0; i < items.length; i++)
        {
            LayoutItem curr = items[i];
            LayoutItem currParent = curr.getItemParent();

            Rectangle2D oldBounds = curr.getItemBounds();
            Rectangle2D currDev = ItemUtils.itemToDeviceDouble(currParent,
                                                             oldBounds);

            // The same centering as the horizontal case, applied to y and height.
            double adjustment = deviceY-(currDev.getY()+currDev.getHeight()/2.0);
            Point2D newLoc = ItemUtils.deviceToItem(currParent, 0.0,
                                              currDev.getY()+adjustment);
            curr.setItemLocation(oldBounds.getX(), newLoc.getY());

            if (postUndo)
                edit = _addToMoveUndo(edit, curr, items.length > 1,
                                      0.0, newLoc.getY()-oldBounds.getY());
        }

        // End the compound edit and post it if we created one above
        _postEditAndCleanup(postUndo, edit, items.length > 1, canvas);
    }

    /**
     * Makes all layout items in the passed-in array have the same width,
     * based on the smallest-width item in the array (according to device
     * coordinates).
     */
    public static void resizeSmallestWidth(LayoutItem[] items)
    {
        if (items == null) throw new IllegalArgumentException();

        JLECanvas canvas = items[0].getCanvas();
        boolean postUndo = canvas.hasUndoableEditListeners();
        // The edit is created before the size scan. It is a CompoundEdit only when there are at
        // least two entries, counting null ones.
        UndoableEdit edit = ((postUndo) && (items.length > 1)) ?
            new CompoundEdit() : null;

        // Obtain the device width of the smallest item.
        double targetWidth = Double.MAX_VALUE;
        for (int i = 0; i < items.length; i++)
        {
            LayoutItem curr = items[i];

            if (curr != null)
            {
                LayoutItem currParent = curr.getItemParent();
                if (currParent != null)
                {
                    // Widths are compared in device coordinates, so items under differently scaled
                    // parents are measured on a common scale.
                    double currWidth =
                        ItemUtils.itemToDeviceDouble(currParent, curr.getItemSize()).
                          getWidth();
                    if (currWidth < targetWidth) targetWidth = currWidth;
                }
            }
        }

        // Double.MAX_VALUE for the height means heights are left unchanged.
        edit = _resizeAndAddToEdit(edit, items, targetWidth, Double.MAX_VALUE);
        _postEditAndCleanup(postUndo, edit, items.length > 1, canvas);
    }

    /**
     * Makes all layout items in the passed-in array have the same width,
     * based on the largest-width item in the array (according to device
     * coordinates).
     */
    public static void resizeLargestWidth(LayoutItem[] items)
    {
        if (items == null) throw new IllegalArgumentException();

        JLECanvas canvas = items[0].getCanvas();
        boolean postUndo = canvas.hasUndoableEditListeners();
        UndoableEdit edit = ((postUndo) && (items.length > 1)) ?
            new CompoundEdit() : null;

        // Obtain the device width of the largest item.
        double targetWidth = Double.MIN_VALUE;
        for (int i = 0; i < items.length; i++)
        {
            LayoutItem curr = items[i];

            if (curr != null)
            {
                LayoutItem currParent = curr.getItemParent();
                if (currParent != null)
                {
                    double currWidth =
                        ItemUtils.itemToDeviceDouble(currParent, curr.getItemSize()).
                                  getWidth();
                    if (currWidth > targetWidth) targetWidth = currWidth;
                }
            }
        }

        edit = _resizeAndAddToEdit(edit, items, targetWidth, Double.MAX_VALUE);
        _postEditAndCleanup(postUndo, edit, items.length > 1, canvas);
    }

    /**
     * Makes all layout items in the passed-in array have the same width,
     * based on the average widths of the items in the array.
     */
    public static void resizeAverageWidth(LayoutItem[] items)
    {
        if (items == null) throw new IllegalArgumentException();

        JLECanvas canvas = items[0].getCanvas();
        boolean postUndo = canvas.hasUndoableEditListeners();
        UndoableEdit edit = ((postUndo) && (items.length > 1)) ?
            new CompoundEdit() : null;

        // Obtain the average device width of the items.
        double targetWidth = 0;
        int targetNum = 0;
        for (int i = 0; i < items.length; i++)
        {
            LayoutItem curr = items[i];
            if (curr != null)
            {
                LayoutItem currParent = curr.getItemParent();
                if (currParent != null)
                {
                    double currWidth = ItemUtils.itemToDeviceDouble(currParent,
                        curr.getItemSize()).getWidth();
                    targetWidth += currWidth;
                    targetNum++;
                }
            }
        }
        // A plain mean over items that have a parent. For example, widths 40 and 60 give 50. Items
        // without a parent are neither counted nor resized.
        targetWidth = targetWidth / targetNum;

        edit = _resizeAndAddToEdit(edit, items, targetWidth, Double.MAX_VALUE);
        _postEditAndCleanup(postUndo, edit, items.length > 1, canvas);
    }

    /**
     * Makes all layout items in the passed-in array have the same height,
     * based on the smallest-height item in the array (according to device
     * coordinates).
     */
    public static void resizeSmallestHeight(LayoutItem[] items)
    {
        if (items == null) throw new IllegalArgumentException();

        JLECanvas canvas = items[0].getCanvas();
        boolean postUndo = canvas.hasUndoableEditListeners();
        UndoableEdit edit = ((postUndo) && (items.length > 1)) ?
            new CompoundEdit() : null;

        // Obtain the device height of the smallest item.
        double targetHeight = Double.MAX_VALUE;
        for (int i = 0; i < items.length; i++)
        {
            LayoutItem curr = items[i];

            if (curr != null)
            {
                LayoutItem currParent = curr.getItemParent();
                if (currParent != null)
                {
                    double currHeight =
                        ItemUtils.itemToDeviceDouble(currParent, curr.getItemSize()).
                          getHeight();
                    if (currHeight < targetHeight) targetHeight = currHeight;
                }
            }
        }

        // Double.MAX_VALUE for the width means widths are left unchanged.
        edit = _resizeAndAddToEdit(edit, items, Double.MAX_VALUE, targetHeight);
        _postEditAndCleanup(postUndo, edit, items.length > 1, canvas);
    }

    /**
     * Makes all layout items in the passed-in array have the same height,
     * based on the largest-height item in the array (according to device
     * coordinates).
     */
    public static void resizeLargestHeight(LayoutItem[] items)
    {
        if (items == null) throw new IllegalArgumentException();

        JLECanvas canvas = items[0].getCanvas();
        boolean postUndo = canvas.hasUndoableEditListeners();
        UndoableEdit edit = ((postUndo) && (items.length > 1)) ?
            new CompoundEdit() : null;

        // Obtain the device height of the largest item.
        double targetHeight = Double.MIN_VALUE;
        for (int i = 0; i < items.length; i++)
        {
            LayoutItem curr = items[i];

            if (curr != null)
            {
                LayoutItem currParent = curr.getItemParent();
                if (currParent != null)
                {
                    double currHeight =
                        ItemUtils.itemToDeviceDouble(currParent, curr.getItemSize()).
                          getHeight();
                    if (currHeight > targetHeight) targetHeight = currHeight;
                }
            }
        }

        edit = _resizeAndAddToEdit(edit, items, Double.MAX_VALUE, targetHeight);
        _postEditAndCleanup(postUndo, edit, items.length > 1, canvas);
    }

    /**
     * Makes all layout items in the passed-in array have the same height,
     * based on the average height of the items in the array.
     */
    public static void resizeAverageHeight(LayoutItem[] items)
    {
        if (items == null) throw new IllegalArgumentException();

        JLECanvas canvas = items[0].getCanvas();
        boolean postUndo = canvas.hasUndoableEditListeners();
        UndoableEdit edit = ((postUndo) && (items.length > 1)) ?
            new CompoundEdit() : null;

        // Get the average device height of the items.
        double targetHeight = 0;
        int targetNum = 0;
        for (int i = 0; i < items.length; i++)
        {
            LayoutItem curr = items[i];
            if (curr != null)
            {
                LayoutItem currParent = curr.getItemParent();
                if (currParent != null)
                {
                    double currHeight =
                        ItemUtils.itemToDeviceDouble(currParent, curr.getItemSize()).
                          getHeight();
                    targetHeight += currHeight;
                    targetNum++;
                }
            }
        }

        // The mean over items that have a parent. For example, heights 20, 30 and 40 give 30.
        targetHeight = targetHeight / targetNum;
        edit = _resizeAndAddToEdit(edit, items, Double.MAX_VALUE, targetHeight);
        _postEditAndCleanup(postUndo, edit, items.length > 1, canvas);
    }

    /**
     * Moves the passed in layout item to the front of its siblings by
     * removing it from its parent and re-adding it at index 0.
     */
    public static void moveToFront(LayoutItem item)
    {
        if (item == null) return;
        LayoutItem parent = item.getItemParent();
        if (parent == null) return;
        parent.removeItem(item);
        // Index 0 is the front of the sibling order.
        parent.addItem(item, 0);
    }

    /**
     * Moves the passed in layout item to the back of its siblings by
     * removing it from its parent and re-adding it at index -1.
     */
    public static void moveToBack(LayoutItem item)
    {
        if (item == null) return;
        LayoutItem parent = item.getItemParent();
        if (parent == null) return;
        parent.removeItem(item);
        // Index -1 is passed to addItem to re-add the item at the back.
        parent.addItem(item, -1);
    }

    /**
     * Moves the passed in layout item forward one step in its siblings by
     * removing it from its parent and re-adding it one index lower.
     */
    public static void moveForward(LayoutItem item)
    {
        if (item == null) return;
        LayoutItem parent = item.getItemParent();
        if (parent == null) return;
        int oldIndex = ItemUtils.getItemIndex(item, parent);
        // Does nothing when the item is already at index 0 or the index is negative.
        if (oldIndex <= 0) return;
        parent.removeItem(item);
        // The index is taken before removal, so after removing the item, oldIndex-1 is its
        // position one step forward.
        parent.addItem(item, oldIndex-1);
    }

    /**
     * Moves the passed in layout item backward one step in its siblings by
     * removing it from its parent and re-adding it one index higher.
     */
    public static void moveBackward(LayoutItem item)
    {
        if (item == null) return;
        LayoutItem parent = item.getItemParent();
        if (parent == null) return;
        int oldIndex = ItemUtils.getItemIndex(item, parent);
        int childCount = parent.getItemCount();
        // Does nothing when the item is already the last sibling.
        if (oldIndex >= childCount-1) return;
        parent.removeItem(item);
        parent.addItem(item, oldIndex+1);
    }

    /**
     * Adds a move to the current edit, or returns the move itself if
     * it is not to be added to a compound edit.
     */
    private static UndoableEdit _addToMoveUndo(UndoableEdit edit,
                                               LayoutItem curr, boolean addToEdit,
                                               double dx, double dy)
    {
        MoveUndo temp = new MoveUndo(curr, dx, dy, null);
        // When addToEdit is true, edit must be the CompoundEdit created by the caller. Otherwise
        // the returned edit is just this single move, and the incoming edit is discarded.
        if (addToEdit) edit.addEdit(temp);
        else edit = temp;
        return edit;
    }

    /**
     * Resizes the items and adds a resize for each to the current edit.
     * A dimension of Double.MAX_VALUE leaves that dimension unchanged.
     */
    private static UndoableEdit _resizeAndAddToEdit(UndoableEdit edit,
                                                    LayoutItem[] items,
                                                    double newWidth,
                                                    double newHeight)
    {
        // Double.MAX_VALUE is the marker for "leave this dimension alone". A real target equal to
        // Double.MAX_VALUE would therefore also leave the dimension unchanged.
        boolean useNewWidth  = (newWidth != Double.MAX_VALUE);
        boolean useNewHeight = (newHeight != Double.MAX_VALUE);

        for (int i = 0; i < items.length; i++)
        {
            LayoutItem curr = items[i];
            if (curr != null)
            {
                LayoutItem currParent = curr.getItemParent();
                if (currParent != null)
                {
                    Dimension2D oldSize = curr.getItemSize();
                    Dimension2D newSize = ItemUtils.deviceToItem(currParent,
                                              new Dimension2D.Double(
                                      useNewWidth ? newWidth : oldSize.getWidth(),
                                      useNewHeight ? newHeight : oldSize.getHeight()));
                    // The converted value is used only for the dimension being changed. The other
                    // dimension is written back exactly as read in item coordinates, so it does
                    // not pass through a device round trip.
                    curr.setItemSize(useNewWidth ? newSize.getWidth() : oldSize.getWidth(),
                                     useNewHeight ? newSize.getHeight() : oldSize.getHeight());
                    // Built from oldSize, which is read before setItemSize, so that undo can
                    // restore the previous size.
                    ResizeUndo temp = new ResizeUndo(curr, oldSize);
                    // This matches the callers, which create a CompoundEdit only when undo edits
                    // are posted and there is more than one item. Otherwise the resize undo itself
                    // replaces the edit.
                    if (edit instanceof CompoundEdit) edit.addEdit(temp);
                    else edit = temp;
                }
            }
        }
        return edit;
    }

    /**
     * Ends the compound edit if one was created, posts the edit to the
     * canvas and repaints the canvas.
     */
    private static void _postEditAndCleanup(boolean postUndo,
                                            UndoableEdit edit,
                                            boolean endCompound,
                                            JLECanvas canvas)
    {
        if (postUndo)
        {
            // The cast holds because every caller creates a CompoundEdit under the same condition:
            // postUndo true and more than one item. In the align methods both checks use the array
            // as returned by _sortByLevel.
            if (endCompound)
                ((CompoundEdit) edit).end();
            // With a single item the edit is that item's own move or resize; it stays null when
            // nothing was recorded, as for a single item that is the target, and then nothing is
            // posted.
            if (edit != null)
                canvas.processUndoableEditEvent(
                                    new UndoableEditEvent(AlignmentUtils.class, edit));
        }
        // Repaints on every call, whether or not an undo event was posted.
        canvas.repaintInterior();
    }

    /**
     * Returns the non-null items ordered from the shallowest to the deepest nesting level below
     * the canvas content item. An item whose parent chain never reaches the content item gets a
     * level of -1 and is dropped, so the result can be shorter than the input. Callers move items
     * in this order so an outer item is placed before the items nested inside it. A child's device
     * position depends on its parent, so converting the child after the parent has moved uses the
     * parent's final position.
     */
    private static LayoutItem[] _sortByLevel(LayoutItem[] items)
    {
        // Collect the levels for the items
        ItemLevel[] levels = new ItemLevel[items.length];

        int actualItems = 0;
        for (int i = 0; i < items.length; i++)
        {
            if (items[i] != null)
            {
                ItemLevel curr = new ItemLevel(items[i]);
                // Only items reachable from the content item are kept, packed at the front of
                // levels; the tail of the array stays null.
                if (curr.getLevel() >= 0)
                    levels[actualItems++] = curr;
            }
        }

        // Sort the levels
        Sort.qSort(levels, actualItems, _sComparator);

        // Extract the items
        LayoutItem[] result = new LayoutItem[actualItems];
        for (int i = 0; i < actualItems; i++)
            result[i] = levels[i].getItem();

        return result;
    }

    private static LevelComparator _sComparator = new LevelComparator();

    /**
     * Orders ItemLevel entries by ascending level, shallowest first. Equal levels compare as 0.
     */
    static class LevelComparator implements Comparator
    {
        public int compare(Object item1, Object item2)
        {
            int level1 = ((ItemLevel) item1).getLevel();
            int level2 = ((ItemLevel) item2).getLevel();

            if (level1 < level2)
            {
                return -1;
            }
            else if (level1 > level2)
            {
                return 1;
            }
            else
            {
                return 0;
            }
        }
    }

    static class ItemLevel
    {
        ItemLevel(LayoutItem item)
        {
            _item = item;

            LayoutItem content = item.getCanvas().getContentItem();

            // Count the steps up to the content item; -1 if it is not reached
            int level = 0;
            // Walks up the parent chain, counting steps. The content item itself gets level 0, and
            // a direct child of the content item gets level 1. If the chain ends in null without
            // meeting the content item, the level becomes -1.
            while ((item != content) && (item != null))
            {
                item = item.getItemParent();
                level++;
            }
            _level = (item == null) ? -1 : level;
        }

        LayoutItem getItem()
        {
            return _item;
        }

        int getLevel()
        {
            return _level;
        }

        LayoutItem   _item;
        int          _level;

    }
}
