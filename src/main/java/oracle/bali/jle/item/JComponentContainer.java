package oracle.bali.jle.item;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.util.Hashtable;

import javax.swing.JComponent;

import oracle.bali.jle.ComponentContainer;
import oracle.bali.jle.JLECanvas;
import oracle.bali.jle.LayoutItem;
import oracle.bali.jle.geom.Dimension2D;
import oracle.bali.jle.geom.Rectangle2D;

/**
 * A component container that manages Swing lightweight (JFC)
 * components. This component container correctly reacts to
 * zooming of the JLECanvas.
 */
public class JComponentContainer
  extends JComponent
  implements ComponentContainer, FocusListener
{
  // ---- INTERNAL CONSTRUCTORS ---------------------------------------------

  /**
   * Creates a new JFC component container, and prepares it for
   * reacting to the JLECanvas's zoom transform.
   */
  public JComponentContainer(JLECanvas canvas)
  {
    // A null layout leaves child placement to the layout items.
    setLayout(null);

    _canvas = canvas;
    _items = new Hashtable();

    {
      // These events are enabled so the container receives focus, key and mouse events without
      // registering listeners.
      long mask = (AWTEvent.FOCUS_EVENT_MASK |
                   AWTEvent.KEY_EVENT_MASK |
                   AWTEvent.MOUSE_EVENT_MASK |
                   AWTEvent.MOUSE_MOTION_EVENT_MASK);
      enableEvents(mask);
    }

    _childHolder = new ChildHolder();
    // The holder is added through addImpl, which only passes it to the superclass; every other
    // component goes into the holder.
    add(_childHolder);
  }

  // ---- ComponentContainer METHODS -----------------------------------------

  public Container getContainer()
  {
    return this;
  }

  // ---- JComponent METHODS ------------------------------------------------

  /**
   * Overrides JComponent to size the managed child holder.
   */
  public void reshape(int x,int y,int width,int height)
  {
    super.reshape(x,y,width,height);

    // The holder is given the same bounds so its children share this container's coordinate space.
    _childHolder.reshape(x,y,width,height);
  }

  public boolean isShowing()
  {
    // This always reports showing, whatever its parent chain.
    return true;
  }

  /**
   * Overrides JComponent, since no painting takes place in the
   * component container itself.
   */
  public void paint(Graphics g)
  { /* nothing to paint */ }

  /**
   * Overrides JComponent to redirect clients to always repaint
   * the enclosing JLECanvas, which can handle the zoom.
   */
  public void repaint(long time,int x,int y,int width,int height)
  {
    if (_canvas != null)
    {
      if (_canvas.isZoomed() == true)
      {
        Dimension2D zoom = _canvas.getZoom();
        double zoomWidth = zoom.getWidth();
        double zoomHeight = zoom.getHeight();

        // Requests are in unzoomed coordinates and are scaled before being passed to the canvas;
        // the int casts truncate.
        int scaleX = (int)(x * zoomWidth);
        int scaleY = (int)(y * zoomHeight);
        int scaleWidth = (int)(width * zoomWidth);
        int scaleHeight = (int)(height * zoomHeight);

        _canvas.repaintCanvas(scaleX,scaleY,scaleWidth,scaleHeight);
      }
      else
        // this is a container repainting its children,
        // or a child repainting itself
        _canvas.repaintCanvas(x,y,width,height);
    }
  }

  /**
   * Adds a child.
   */
  protected void addImpl(Component comp, Object constraints, int index)
  {
    if (comp == _childHolder)
    {
      super.addImpl(comp, constraints, index);
    }
    else
    {
      // Double buffering is turned off on the whole subtree, since painting goes through the
      // canvas.
      _turnOffDoubleBuffering(comp);
      _childHolder.add(comp, index);
      // The constraints must be the child's LayoutItem; any other object fails this cast.
      _items.put(comp, (LayoutItem)constraints);

      comp.addFocusListener(this);
    }
  }

  /**
   * Removes a child.
   */
  public void remove(int index)
  {
    // The index is resolved among the holder's children, where every added component goes.
    Component comp = _childHolder.getComponent(index);
    comp.removeFocusListener(this);
    _items.remove(comp);

    _childHolder.remove(index);
  }

  /**
   * Removes a child, which the holder holds.
   */
  public void remove(Component comp)
  {
    if (comp.getParent() == _childHolder)
      remove(_childHolder.getComponentZOrder(comp));
  }

  /**
   * Removes all child components.
   */
  public void removeAll()
  {
    Component[] comps = _childHolder.getComponents();
    for (int i = 0; i < comps.length; i++)
    {
      comps[i].removeFocusListener(this);
      _items.remove(comps[i]);
    }

    _childHolder.removeAll();
  }

  // ---- FocusListener INTERFACE --------------------------------------------

  /**
   * When a child component has gained focus, make its LayoutItem the
   * focused item of the JLECanvas.
   */
  public void focusGained(FocusEvent e)
  {
    if (_canvas != null)
    {
      // Retrieve the LayoutItem
      LayoutItem item = (LayoutItem)_items.get(e.getSource());

      // Something is wrong if true
      if (item == null)
        return;
      // Focus on a child component makes its item the canvas's focused item.
      _canvas.setActualFocusedItem(item);
    }
  }

  /**
   * Nothing is done when a child component loses focus.
   */
  public void focusLost(FocusEvent e)
  { /* do nothing */ }

  // ---- JComponent METHODS ------------------------------------------------

  /**
   * The container can always take focus.
   */
  public boolean isFocusTraversable()
  {
    return true;
  }

  // ---- Container METHODS --------------------------------------------------

  /**
   * Overrides Container to return the size of the enclosing
   * JLECanvas, or an empty size if there is no canvas.
   */
  public Dimension getSize()
  {
    if (_canvas == null)
    {
      return new Dimension(0, 0);
    }
    else
    {
      // The size comes from the canvas, not from this component's own bounds.
      return _canvas.getSize();
    }
  }

  // ---- PRIVATE METHODS ---------------------------------------------------

  private void _turnOffDoubleBuffering(Component comp)
  {
    if (comp instanceof JComponent)
    {
      JComponent temp = (JComponent)comp;

      temp.setDoubleBuffered(false);
      _unBufferChildren(temp);
    }
    else if (comp instanceof Container)
    {
      _unBufferChildren((Container)comp);
    }
  }

  /**
   * The recursion covers nested containers to any depth.
   */
  private void _unBufferChildren(Container cont)
  {
    if (cont.getComponentCount() > 0)
    {
      Component[] children = cont.getComponents();

      for (int i = 0; i < children.length; i++)
      {
        _turnOffDoubleBuffering(children[i]);
      }
    }
  }

  // ---- PRIVATE STATE ------------------------------------------------------

  /**
   * Canvas enclosing this ComponentContainer - used for clipping
   * and repainting.
   */
  private JLECanvas _canvas;

  /**
   * Hashtable keyed by component, value is LayoutItem.
   */
  private Hashtable _items;

  /**
   * Private component holding all children - the reason for this
   * component is to correctly deal with clipping and offsets when
   * zooming the JLECanvas.
   */
  private JComponent _childHolder;

  // cheat class to force clipping, and to allow the LayoutItem's
  // AffineTransform to correctly offset the child components
  private class ChildHolder extends JComponent
  {
    public void paint(Graphics g)
    {
      // cheat clipping logic
      Point origin = _canvas.getCanvasOrigin();
      Rectangle2D viewBounds = _canvas.getJLEExtentBounds();

      // The holder clips painting to the canvas extent converted to device coordinates.
      Rectangle devbounds = _canvas.contentToDevice(viewBounds.getX(),viewBounds.getY(),
                                                    viewBounds.getWidth(),viewBounds.getHeight());

      Rectangle b = g.getClipBounds();
      b = b.intersection(devbounds);

      // translate partially, clip partially ... grrr
      b.translate(origin.x,origin.y);
      g.setClip(b.x,b.y,b.width,b.height);
      g.translate(origin.x,origin.y);

      // paint all children ... Swing will correctly handle
      // clipping to the bounds of each child component
      paintChildren(g);
    }

    public boolean isOptimizedDrawingEnabled()
    {
      // False tells Swing that children may overlap, so it does not take the optimized drawing
      // path.
      return false;
    }
  }
}
