package oracle.bali.jle;

import java.awt.AWTEvent;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.FocusEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;

import javax.accessibility.Accessible;
import javax.accessibility.AccessibleContext;
import javax.accessibility.AccessibleRole;
import javax.swing.JComponent;

import oracle.bali.jle.event.JLEEvent;
import oracle.bali.jle.geom.Point2D;

/**
  GlassPane belongs to JLECanvas, and handles forwarding Key, Focus and
  Mouse events from the javax.Component level to the JLE event level.
   @see JLECanvas
**/
public class GlassPane extends JComponent 
        implements KeyListener, Accessible
{
  /***************************************************************************
   *  CONSTRUCTION
   ***************************************************************************/
   protected GlassPane(JLECanvas canvas)
   {
     _canvas = canvas;
     // The pane's name is derived from the canvas name, e.g. "main" gives "main.glassComponent".
     setName(canvas.getName() + ".glassComponent");
     // Enabling these masks makes processEvent see focus, key and mouse events even with no
     // listener registered.
     enableEvents(AWTEvent.FOCUS_EVENT_MASK | AWTEvent.KEY_EVENT_MASK |
                  AWTEvent.MOUSE_EVENT_MASK | AWTEvent.MOUSE_MOTION_EVENT_MASK);
   }

  /***************************************************************************
   *  KEY LISTENER METHODS
   ***************************************************************************/
   public void keyTyped(KeyEvent key) 
   { _redispatchToTool(key); }
   
   public void keyPressed(KeyEvent key) 
   { _redispatchToTool(key); }
   
   public void keyReleased(KeyEvent key) 
   { _redispatchToTool(key); }
   
  /***************************************************************************
   *  SUPER OVERRIDES
   ***************************************************************************/
   /**
     Subclasses should override this method if they don't want the 
     parent component's surface touching though... even if this
     component is transparent.
   **/
   public boolean isInteriorTransparent() { return true; }
  
  /**
    Returns the same result as the parent JLECanvas.
  **/
   public Dimension getPreferredSize()
   { return _canvas.getSize(); }

  /***************************************************************************
   *  PROPERTIES
   ***************************************************************************/
   /**
     Returns the associated JLECanvas.
   **/
    protected JLECanvas getCanvas() 
    { return _canvas; }

  /***************************************************************************
   *  EVENT PROCESSING
   ***************************************************************************/
   /**
     Override to process Swing events and redirect Key/Mouse/Focus events
     to the supplied JLEEvent variants.
   **/
   protected void processEvent(AWTEvent e)
   {
     // Swing's own listeners run before the JLE redispatch below.
     super.processEvent(e);
     
     // always check for composite events first
    if (_canvas.JLEEventEnabled(e.getID()))
      _redispatchToTool(e);
    
     // grab focus on mouse press, once the tools have seen it and may have asked to skip the grab
     int id = e.getID();
     // The skip flag covers one press only and is reset here, so the next press grabs focus again.
     if (id == MouseEvent.MOUSE_PRESSED)
     {
       // now do the focus changing
       if (_skipFocusGrab == false) 
         requestFocus(); 
       else
         _skipFocusGrab = false;
     }
   }
   
   /**
    * Skips the focus request on the next mouse press.
    */
   public void skipFocusGrab()
   { _skipFocusGrab = true; }
   
   public boolean isManagingFocus()
   { return true; }
   public boolean isFocusCycleRoot() { return true; }
   public boolean isFocusTraversable() 
   {
     return true;
   }
   
  /***************************************************************************
   *  ACCESSIBILTIY
   ***************************************************************************/
    public AccessibleContext getAccessibleContext()
    {
      if (accessibleContext == null)
        accessibleContext = new Access();
      return accessibleContext;
    }
    
    private class Access extends JComponent.AccessibleJComponent 
    {
      private Access()
      { super(); }
      
      public AccessibleRole getAccessibleRole()
      { return AccessibleRole.GLASS_PANE; }
    }

  /***************************************************************************
   *  IMPLEMENTATION
   ***************************************************************************/
   private void _redispatchToTool(AWTEvent e)
   {
     // Stays null for event ids not listed below; processEvent only calls this for ids the canvas
     // enables, and for any other id the consumed check after processJLEEvent would dereference
     // null.
     JLEEvent redispatched = null;     
     int id = e.getID();
     switch (id)
     {
       case KeyEvent.KEY_PRESSED:
       case KeyEvent.KEY_TYPED:
       case KeyEvent.KEY_RELEASED:
         KeyEvent key = (KeyEvent) e;
         redispatched = new JLEEvent(this,id,key.getWhen(),
          key.getModifiers(),key.getKeyCode(),key.getKeyChar());
         break;
       case MouseEvent.MOUSE_CLICKED:
       case MouseEvent.MOUSE_ENTERED:
       case MouseEvent.MOUSE_EXITED:
       case MouseEvent.MOUSE_PRESSED:
       case MouseEvent.MOUSE_RELEASED:
       case MouseEvent.MOUSE_DRAGGED:
       case MouseEvent.MOUSE_MOVED:
         MouseEvent mouse = (MouseEvent) e;
         
         // treat mouse events without any button modifier as button 1 events
         int modifiers = mouse.getModifiers();
         // True when no bits other than shift and ctrl are set, e.g. a plain move or a shift-drag,
         // which is then reported as a button 1 event.
         if ( ( modifiers & (~(MouseEvent.SHIFT_MASK + MouseEvent.CTRL_MASK ) ) ) == 0 )
         {
           modifiers = modifiers | MouseEvent.BUTTON1_MASK;
         }
         
         // transform x and y to content point
         Point canvas =  _canvas.convertOuterToCanvas(mouse.getX(),mouse.getY());
         // Outer component coordinates are mapped to canvas device pixels and then into content
         // space, so tools see content coordinates.
         Point2D newPoint = _canvas.deviceToContent(canvas.x,canvas.y);
         redispatched = new JLEEvent(this,id,mouse.getWhen(),
                          modifiers,newPoint.getX(),newPoint.getY(),
                          mouse.getClickCount());
         break;
       case FocusEvent.FOCUS_GAINED:
       case FocusEvent.FOCUS_LOST:
         redispatched = new JLEEvent(this,id);
         break;
       default:
         break;
     }
     
     // now redispatch to canvas
     _canvas.processJLEEvent(redispatched);

     // has anyone consumed the event?
     if (redispatched.isConsumed() && (e instanceof InputEvent))
       ((InputEvent)e).consume();

       
   }

  /***************************************************************************
   *  MEMBER VARIABLES
   ***************************************************************************/
   private JLECanvas _canvas;
   transient private boolean _skipFocusGrab = false;
}
