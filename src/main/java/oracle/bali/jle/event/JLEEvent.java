package oracle.bali.jle.event;

import java.awt.event.KeyEvent;
import java.util.EventObject;

import javax.swing.KeyStroke;

import oracle.bali.jle.geom.Point2D;

/**
 * An Event that can be dispatched to JavaCanvases.
 * <p>
 * JLEEvent is similar to, but separate from, AWTEvent.
 * JLEEvent enumerates a set of IDs.
 * A {@link JLEEventListener} is available to simplify the processing of these events
 * but it is not necessary if callers prefer to code to the raw {@link #getID} values of the
 * JLEEvent directly.
 * </p>
 * @see JLEEventListener
 * @see oracle.bali.jle.LayoutItem
 */
public class JLEEvent extends EventObject
{
  /** Mask to enable delivery of focus events. */
  public static final long FOCUS_EVENT_MASK = (1 << 2);
  /** Mask to enable delivery of key events. */
  public static final long KEY_EVENT_MASK = (1 << 3);
  /** Mask to enable delivery of mouse events. */
  public static final long MOUSE_EVENT_MASK = (1 << 4);
  /** Mask to enable delivery of mouse motion events. */
  public static final long MOUSE_MOTION_EVENT_MASK = (1 << 5);

  /** Mask to enable delivery of all events. */
  public static final long ALL_EVENT_MASK = FOCUS_EVENT_MASK |
                                            KEY_EVENT_MASK |
                                            MOUSE_EVENT_MASK |
                                            MOUSE_MOTION_EVENT_MASK;

  /** Maximum value for reserved event IDs. */
  public static final int RESERVED_ID_MAX = 1999;

  /** First Key Event ID. */
  public static final int KEY_FIRST = 400;
  /** Last Key Event ID. */
  public static final int KEY_LAST = 402;

  /** First Mouse Event ID. */
  public static final int MOUSE_FIRST = 500;
  /** Last Mouse Event ID. */
  public static final int MOUSE_LAST = 507;

  /** First Focus Event ID. */
  public static final int FOCUS_FIRST = 1004;
  /** Last Focus Event ID. */
  public static final int FOCUS_LAST = 1005;


  /** The Event ID for a 'mouse clicked' event. */
  public static final int MOUSE_CLICKED =  MOUSE_FIRST;
  /** The Event ID for a 'mouse pressed' event. */
  public static final int MOUSE_PRESSED =  MOUSE_FIRST + 1;
  /** The Event ID for a 'mouse released' event. */
  public static final int MOUSE_RELEASED = MOUSE_FIRST + 2;
  /** The Event ID for a 'mouse moved' event. */
  public static final int MOUSE_MOVED =    MOUSE_FIRST + 3;
  /** The Event ID for a 'mouse entered' event. */
  public static final int MOUSE_ENTERED =  MOUSE_FIRST + 4;
  /** The Event ID for a 'mouse exited' event. */
  public static final int MOUSE_EXITED =   MOUSE_FIRST + 5;
  /** The Event ID for a 'mouse dragged' event. */
  public static final int MOUSE_DRAGGED =  MOUSE_FIRST + 6; // MOUSE_FIRST + 6 <= MOUSE_LAST

  /** The Event ID for a 'key typed' event. */
  public static final int KEY_TYPED =      KEY_FIRST;
  /** The Event ID for a 'key pressed' event. */
  public static final int KEY_PRESSED =    KEY_FIRST + 1;
  /** The Event ID for a 'key released' event. */
  public static final int KEY_RELEASED =   KEY_FIRST + 2;

  /** The Event ID for a 'focus gained' event. */
  public static final int FOCUS_GAINED =  FOCUS_FIRST;
  /** The Event ID for a 'focus lost' event. */
  public static final int FOCUS_LOST =    FOCUS_FIRST + 1;

  /** The Modifier mask for Shift key. */
  public static final int SHIFT_MASK = 1;
  /** The Modifier mask for CTRL key. */
  public static final int CTRL_MASK = 2;
  /** The Modifier mask for Meta key. */
  public static final int META_MASK = 4;
  /** The Modifier mask for Alt key. */
  public static final int ALT_MASK = 8;

  /** The Modifier mask for Mouse Button 1. */
  public static final int BUTTON1_MASK = 16;
  /** The Modifier mask for Mouse Button 2. */
  public static final int BUTTON2_MASK = 8;
  /** The Modifier mask for Mouse Button 3. */
  public static final int BUTTON3_MASK = 4;

/**
 * Create a JLEEvent.
 * @param target the object that is responsible for the event
 * @param id the Event ID for the event
 * @param when the timestamp for the event
 * @param modifiers an integer specifying the modifier keys in effect
 * @param x x location
 * @param y y location
 * @param clickCount the number of times a mouse button has been pressed for a mouse event
 * @param keyCode the code for a key event
 * @param keyChar the character for a key event
 */
  public JLEEvent(Object target, int id, long when, int modifiers, double x, double y, int clickCount, int keyCode, char keyChar)
  {
    super(target);
    _id = id;
    _when = when;
    _modifiers = modifiers;
    _x = x;
    _y = y;
    _clickCount = clickCount;
    _keyCode = keyCode;
    _keyChar = keyChar;
  }

/**
 * Create a JLEEvent that is not keyboard-related.
 * @param target the objet that is responsible for the event
 * @param id the Event ID for the event
 * @param when the timestamp for the event
 * @param modifiers an integer specifying the modifier keys in effect
 * @param x x location
 * @param y y location
 * @param clickCount the number of times a mouse button has been pressed for a mouse event
 */
  public JLEEvent(Object target, int id, long when, int modifiers, double x, double y, int clickCount)
  {
    // Non-key events get key code 0 and KeyEvent.CHAR_UNDEFINED, so paramString prints that
    // undefined char as the key string unless the char matches one of the control keys it tests.
    this(target, id, when, modifiers, x, y, clickCount, 0, KeyEvent.CHAR_UNDEFINED);
  }

/**
 * Create a JLEEvent that represents a keyboard event.
 * @param target the object that is responsible for the event
 * @param id the Event ID for the event
 * @param when the timestamp for the event
 * @param modifiers an integer specifying the modifier keys in effect
 * @param keyCode the code for a key event
 * @param keyChar the character for a key event
 */
  public JLEEvent(Object target, int id, long when, int modifiers, int keyCode, char keyChar)
  {
    // Key events have no location, so x and y are NaN and click count is -1. Callers must not do
    // arithmetic on getX or getY for a key event; translatePoint keeps them NaN.
    this(target, id, when, modifiers, Double.NaN, Double.NaN, -1, keyCode, keyChar);
  }

  /**
   * Create a JLEEvent without timestamp, location or key information.
   * @param target the object that is responsible for the event
   * @param id the Event ID for the event
   */
  public JLEEvent(Object target, int id)
  {
    // The bare form has timestamp 0, no modifiers, NaN location, click count -1, and no key. It
    // serves events such as focus events that carry only an ID.
    this(target, id, 0L, 0, Double.NaN, Double.NaN, -1, 0, KeyEvent.CHAR_UNDEFINED);
  }

/**
 * Get the event type ID for this event.
 * This is one of MOUSE_CLICKED, MOUSE_PRESSED, ...
 * @return the JLEEvent type ID.
 */
  public int getID()
  {
    return _id;
  }

  public String toString()
  {
    return getClass().getName() + "[" + paramString() + "] on " + getSource();
  }

/**
 * Consume this event.
 * <p>
 * Focus events cannot be consumed; an IllegalStateException is thrown for them.
 * </p>
 * @see #isConsumed
 */
  public void consume()
  {
    // Only the focus range 1004..1005 is rejected. Every other ID, including unknown ones above
    // RESERVED_ID_MAX, can be consumed, and consuming twice leaves the flag true without error.
    if ((_id >= JLEEvent.FOCUS_FIRST) &&
        (_id <= JLEEvent.FOCUS_LAST))
    {
      throw new IllegalStateException("focus events cannot be consumed");
    }
    _consumed = true;
  }

/**
 * Test if a JLEEvent has been consumed.
 * @return Returns <b>true</b> if <code>consume()</code> has been called on this JLEEvent.
 * @see #consume
 */
  public boolean isConsumed()
  {
    return _consumed;
  }

  /**
   * Returns a parameter string identifying this event. The returned
   * string is useful for debugging purposes.
   *
   * @return a string identifying the event and its attributes
   */
  public String paramString()
  {
    String typeStr;
    switch(getID())
    {
      case MOUSE_CLICKED:
          typeStr = "MOUSE_CLICKED";
          break;
      case MOUSE_PRESSED:
          typeStr = "MOUSE_PRESSED";
          break;
      case MOUSE_RELEASED:
          typeStr = "MOUSE_RELEASED";
          break;
      case MOUSE_MOVED:
          typeStr = "MOUSE_MOVED";
          break;
      case MOUSE_ENTERED:
          typeStr = "MOUSE_ENTERED";
          break;
      case MOUSE_EXITED:
          typeStr = "MOUSE_EXITED";
          break;
      case MOUSE_DRAGGED:
          typeStr = "MOUSE_DRAGGED";
          break;
      case KEY_TYPED:
          typeStr = "KEY_TYPED";
          break;
      case KEY_PRESSED:
          typeStr = "KEY_PRESSED";
          break;
      case KEY_RELEASED:
          typeStr = "KEY_RELEASED";
          break;
      case FOCUS_GAINED:
        typeStr = "FOCUS_GAINED";
        break;
      case FOCUS_LOST:
        typeStr = "FOCUS_LOST";
        break;
      default:
        typeStr = "unknown type";
    }
    // The key code is checked first, so a named key code wins over the char. The char branch
    // compares the char against VK_ constants, which works because those codes equal their control
    // chars, for example VK_ENTER and '\n' are both 10.
    String keyString = null;
    if (isActionKey()  ||
        _keyCode == KeyEvent.VK_ENTER  ||
        _keyCode == KeyEvent.VK_BACK_SPACE ||
        _keyCode == KeyEvent.VK_TAB ||
        _keyCode == KeyEvent.VK_ESCAPE ||
        _keyCode == KeyEvent.VK_DELETE  ||
        (_keyCode >= KeyEvent.VK_NUMPAD0 && _keyCode <= KeyEvent.VK_NUMPAD9) ) {
            keyString = KeyEvent.getKeyText( _keyCode);
    }
    else if (_keyChar == KeyEvent.VK_ENTER ||
                  _keyChar == KeyEvent.VK_BACK_SPACE ||
                  _keyChar == KeyEvent.VK_TAB ||
                  _keyChar == KeyEvent.VK_ESCAPE ||
                  _keyChar == KeyEvent.VK_DELETE) {
        keyString = KeyEvent.getKeyText( _keyChar);
          }
    else {
        keyString = "'" + _keyChar + "'";
    }
    String modifierText = "";
    // Only positive masks are described; a negative modifiers value prints no modifier text. The
    // text comes from AWT's KeyEvent.getKeyModifiersText, which reads the bits with AWT's own
    // meanings, not this class's masks. For example, 8 is ALT_MASK here and also BUTTON2_MASK.
    if (_modifiers > 0) {
          modifierText = ",modifiers=" + KeyEvent.getKeyModifiersText(_modifiers);
    }
    return typeStr + ",(" + _x + "," + _y + ")"
    + ",clickCount=" + getClickCount()
    + modifierText
    + ",keyCode=" + getKeyCode()
    + ",keyString=" + keyString
    + ",consumed=" + isConsumed();
  }

/**
 * Tests if the SHIFT key is down.
 * @return true if SHIFT is down, otherwise false.
 */
  public boolean isShiftDown()
  {
    // The button masks reuse modifier bits: BUTTON2_MASK equals ALT_MASK (8) and BUTTON3_MASK
    // equals META_MASK (4). isAltDown is therefore also true when button 2 is held, and isMetaDown
    // when button 3 is held.
    return (_modifiers & JLEEvent.SHIFT_MASK) != 0;
  }

/**
 * Tests if the CTRL key is down.
 * @return true if CTRL is down, otherwise false.
 */
  public boolean isControlDown()
  {
    return (_modifiers & JLEEvent.CTRL_MASK) != 0;
  }

/**
 * Tests if the META key is down.
 * @return true if META is down, otherwise false.
 */
  public boolean isMetaDown()
  {
    return (_modifiers & JLEEvent.META_MASK) != 0;
  }

/**
 * Tests if the ALT key is down.
 * @return true if ALT is down, otherwise false.
 */
  public boolean isAltDown()
  {
    return (_modifiers & JLEEvent.ALT_MASK) != 0;
  }

/**
 * Get the timestamp for this event.
 * @return the time the event took place (in milliseconds).
 */
  public long getWhen()
  {
    return _when;
  }

/**
 * Returns the modifier flags.
 * @return an integer that represents the modifiers.
 */
  public int getModifiers()
  {
    return _modifiers;
  }

/**
 * Return the X coordinate for the event location.
 * <b>Note:</b> X Coordinate will be relative to the LayoutItem that generated the event.
 * Use {@link oracle.bali.jle.util.ItemUtils} mapping utility methods
 * if you wish to convert to another coordinate space.
 * @return x value in logical space
 * @see oracle.bali.jle.util.ItemUtils
 */
  public double getX()
  {
    return _x;
  }

/**
 * Return the Y coordinate for the event location.
 * <b>Note:</b> Y Coordinate will be relative to the LayoutItem that generated the event.
 * Use {@link oracle.bali.jle.util.ItemUtils} mapping utility methods
 * if you wish to convert to another coordinate space.
 * @return y value in logical space
 * @see oracle.bali.jle.util.ItemUtils
 */
  public double getY()
  {
    return _y;
  }

/**
 * Return the X and Y coordinates for the event location as a Point2D.
 * Note that x and y are relative to the LayoutItem that generated the event.
 * @return a new Point representing the event's position in logical space.
 */
  public Point2D getPoint2D()
  {
    double x;
    double y;
    // Both coordinates are read under the same lock that translatePoint takes. This keeps the
    // point from pairing an old x with a new y while a translation is under way.
    synchronized (this)
    {
      x = _x;
      y = _y;
    }
    return new Point2D.Double(x, y);
  }


/**
 * Translate the coordinate system of this event.
 * Repeated calls to translatePoint are cumulative.
 * @param offsetX The x offset to translate by.
 * @param offsetY The y offset to translate by.
 */
  public synchronized void translatePoint(double offsetX, double offsetY)
  {
    // The offsets add to the current values, so translating by (5, 3) and then by (-2, 1) moves
    // the point by (3, 4) overall. Unlike getPoint2D, getX and getY read without the lock.
    _x += offsetX;
    _y += offsetY;
  }

/**
 * Return the number of mouse clicks associated with this event.
 * @return the number of clicks associated with this event.
 */
  public int getClickCount()
  {
    return _clickCount;
  }

/**
 * Return the character associated with the key in this event.
 * @return the Unicode character defined for this key event.
 */
  public char getKeyChar()
  {
    return _keyChar;
  }

/**
 * Return the integer keyCode associated with the key in this event.
 * See the constants in java.awt.event.KeyEvent for possible values.
 * @return the integer code for an actual key on the keyboard.
 * @see java.awt.event.KeyEvent
 */
  public int getKeyCode()
  {
    return _keyCode;
  }

/**
 * Return whether the key in this event is an "action" key.
 * @return true if the key is an "action" key, otherwise false.
 */
  public boolean isActionKey()
  {
    switch(_keyCode)
    {
      case KeyEvent.VK_PAUSE:
      case KeyEvent.VK_CAPS_LOCK:
      case KeyEvent.VK_HOME:
      case KeyEvent.VK_END:
      case KeyEvent.VK_PAGE_UP:
      case KeyEvent.VK_PAGE_DOWN:
      case KeyEvent.VK_UP:
      case KeyEvent.VK_DOWN:
      case KeyEvent.VK_LEFT:
      case KeyEvent.VK_RIGHT:
      case KeyEvent.VK_F1:
      case KeyEvent.VK_F2:
      case KeyEvent.VK_F3:
      case KeyEvent.VK_F4:
      case KeyEvent.VK_F5:
      case KeyEvent.VK_F6:
      case KeyEvent.VK_F7:
      case KeyEvent.VK_F8:
      case KeyEvent.VK_F9:
      case KeyEvent.VK_F10:
      case KeyEvent.VK_F11:
      case KeyEvent.VK_F12:
      case KeyEvent.VK_INSERT:
      case KeyEvent.VK_PRINTSCREEN:
      case KeyEvent.VK_NUM_LOCK:
      case KeyEvent.VK_SCROLL_LOCK:
        return true;
      default:
        return false;
    }
  }

/**
 * @return true if this is a MouseEvent.  Equivalent to ID >= MOUSE_FIRST && ID <= MOUSE_LAST.
 */

  public boolean isMouseEvent()
  {
    // MOUSE_LAST is 507 while the highest defined mouse ID is 506, so an ID of 507 also counts as
    // a mouse event here. paramString, though, labels it "unknown type".
    return (_id >= MOUSE_FIRST) && (_id <= MOUSE_LAST);
  }

/**
 * @return true if this is a KeyEvent.  Equivalent to ID >= KEY_FIRST && ID <= KEY_LAST.
 */
  public boolean isKeyEvent()
  {
    return (_id >= KEY_FIRST) && (_id <= KEY_LAST);
  }

/**
 * @return true if this is a FocusEvent.  Equivalent to ID >= FOCUS_FIRST && ID <= FOCUS_LAST.
 */
  public boolean isFocusEvent()
  {
    return (_id >= FOCUS_FIRST) && (_id <= FOCUS_LAST);
  }

/**
 * @return true if the keystroke description of this event is equal to the given keyStroke.
 */
  public boolean equals(KeyStroke keyStroke)
  {
    // Events outside the key range never match. The modifiers must equal the KeyStroke's modifier
    // keys exactly, so having an extra Shift bit fails the match. A KeyStroke also carries the
    // extended *_DOWN_MASK bits, which these events do not, so only the key masks are compared.
    if (!isKeyEvent()) return false;
    if (getModifiers() != (keyStroke.getModifiers() & (SHIFT_MASK | CTRL_MASK | META_MASK | ALT_MASK)))
      return false;

    // A KeyStroke with a real key code is matched on key code alone, whatever the event type.
    if (keyStroke.getKeyCode() != KeyEvent.VK_UNDEFINED)
    {
      return (keyStroke.getKeyCode() == getKeyCode());
    }
    else if (getID() == KEY_TYPED)
    {
      // For typed keys, chars are compared without regard to case, so a KeyStroke for 'a' matches
      // a typed 'A' with the same modifiers.
      return (Character.toUpperCase(keyStroke.getKeyChar()) ==
          Character.toUpperCase(getKeyChar()));
    }
    else
    {
      // For pressed or released events, the KeyStroke char is upper-cased and compared with the
      // key code. This relies on VK_A..VK_Z and VK_0..VK_9 having the same values as 'A'..'Z' and
      // '0'..'9'.
      return (Character.toUpperCase(keyStroke.getKeyChar()) ==
          getKeyCode());
    }
  }


  private boolean _consumed = false;
  private int _modifiers;
  private long _when;
  private double _x, _y;
  private int _clickCount;
  private int _keyCode;
  private char _keyChar;
  private int _id;
}
