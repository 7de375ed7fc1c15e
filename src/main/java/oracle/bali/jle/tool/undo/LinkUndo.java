package oracle.bali.jle.tool.undo;

import oracle.bali.jle.LayoutItem;
import oracle.bali.jle.geom.Point2D;
import oracle.bali.jle.item.LinkItem;
import oracle.bali.jle.tool.LinkTool;

/**
 * UndoableEdit that represents the linking of two LayoutItems.
 */
@SuppressWarnings("serial")
public class LinkUndo extends LocalizedEdit {

  /**
   * Construct a <code>LinkUndo</code>
   * 
   * @param link       the <code>LinkItem</code> that was created
   * @param source     the <code>LayoutItem</code> where the link originated
   * @param sourcePt   the <code>Point2D</code>, in the source's parent's
   *                   coordinate system, where the link was started
   * @param dest       the <code>LayoutItem</code> where the link finished
   * @param destPt     the <code>Point2D</code> in the layout's item
   *                   coordinate system where the link finished
   * @param tool       the <code>LinkTool</code> that can recreate the
   *                   link with <code>processLink</code>.
   */
  public LinkUndo(LinkItem link, LayoutItem source,
                  Point2D sourcePt, LayoutItem dest,
                  Point2D destPt, LinkTool tool) {
    // All six are required because redo rebuilds the link from them.
    if (link == null || source == null || sourcePt == null ||
        dest == null || destPt == null || tool == null) {
      throw new IllegalArgumentException();
    }
    
    _link      = link;
    _source    = source;
    // Points are stored as given, not copied.
    _sourcePt  = sourcePt;
    _dest      = dest;
    _destPt    = destPt;
    _tool      = tool;
  }
  
  
  /**
   * Called when this edit must be undone.
   */
  public void undo() {
    super.undo();
    
    // The parent is read at undo time rather than recorded, so undo removes the link from wherever
    // it is then parented. The link must have a parent.
    LayoutItem parent = _link.getItemParent();
    parent.removeItem(_link);
    
    parent.repaintItem();
  }
  
  
  /**
   * Called when an undone action is redone.
   */
  public void redo() {
    super.redo();
    
    // Redo creates a new LinkItem through the tool and replaces the stored one. A later undo then
    // removes that new item, not the first one.
    _link = _tool.processLink(_source, _dest, _sourcePt, _destPt);
    
    // Repaints only the new link's area.
    _link.repaintItem();
  }
  

  /**
   * Strip this class of any reference to potentially working memory and 
   * objects unless those objects <em>must</em> be cached in order for undo to 
   * work.  The <code>die()</code> method is typically called by the 
   * <code>UndoManager</code> when this edit can no longer be undone or redone 
   * and at least one of the two must happen before any other undo request 
   * arrives.  
   */
  public void die() {
    super.die();
    
    _link      = null;
    _source    = null;
    _sourcePt  = null;
    _dest      = null;
    _destPt    = null;
    _tool      = null;
  }
  

  /**
   * Return the base resource bundle key.
   * 
   * @return  the base resource bundle key
   */
  public String getBaseKey() {
    return "LINK";
  }


  private LayoutItem _source;
  private LayoutItem _dest;
  private Point2D    _sourcePt;
  private Point2D    _destPt;
  private LinkItem   _link;
  private LinkTool   _tool;
}
