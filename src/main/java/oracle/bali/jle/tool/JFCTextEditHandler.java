package oracle.bali.jle.tool;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.border.AbstractBorder;
import javax.swing.border.Border;
import javax.swing.text.JTextComponent;

import oracle.bali.jle.LayoutItem;
import oracle.bali.jle.PropertyManager;
import oracle.bali.jle.item.ComponentItem;
import oracle.bali.share.collection.StringKey;

/**
 * Support class for InlineEditHandler implementations that provide text
 * editing with Swing Text components.
 */
abstract public class JFCTextEditHandler
  extends InlineEditHandler
{
  /**
   * Property key for LayoutItem edit font.
   */
  public static final Object EDIT_FONT_KEY = new StringKey("EDIT_FONT_KEY");

  /**
   * Property key for LayoutItem text editor border painters.
   */
  public static final Object EDIT_BORDER_PAINTER_KEY = 
                                    new StringKey("EDIT_BORDER_PAINTER_KEY");

  /**
   * Property key for LayoutItem text editor background color.
   */
  public static final Object EDIT_BG_COLOR_KEY = 
                                   new StringKey("EDIT_BG_COLOR_KEY");

  /**
   * Property key for LayoutItem text editor text color.
   */
  public static final Object EDIT_FG_COLOR_KEY = 
                                  new StringKey("EDIT_FG_COLOR_KEY");


  /**
   * Creates the handler.
   */
  protected JFCTextEditHandler()
  {
  }


  // inherited javadoc below
  public Object startEdit(InlineEditTool tool, LayoutItem item)
  {
    // Initialize the text field
    String startVal = null;

    try
    {
      // Non-String edit data falls back to an empty string, so the text component always receives
      // a String.
      startVal = (String)getEditData(item);
    }
    catch (ClassCastException e)
    {
      startVal = "";
    }

    getEditComponent().setText(startVal);

    // Kept so cancelEdit and a rejected commit can restore the value the item had when editing
    // began.
    _originalValue = startVal;

    _editing = item;
    _tool = tool;

    // Runs after the fields are set; it first restores the saved defaults so styling from a
    // previous item does not leak into this one.
    _initializeTextField(item);

    return startVal;
  }

  
  // inherited javadoc below
  public Object commitEdit(InlineEditTool tool, LayoutItem item)
  {
    Object currVal = _field.getText();
    Object commit = setEditData(item, currVal);

    // When the property manager rejects the typed text, the original value is written back so the
    // item is not left half-updated.
    if (commit == PropertyManager.REJECTED_VALUE)
    {
      commit = _originalValue;

      setEditData(item, commit);
      currVal = commit;
    }

    // Clearing these makes the handler idle, so a late action event from the field is ignored.
    _editing = null;
    _tool = null;

    // Returns the typed text, or the restored original when the text was rejected.
    return currVal;
  }

  
  // inherited javadoc below
  public Object cancelEdit(InlineEditTool tool, LayoutItem item)
  {
    setEditData(item, _originalValue);

    _editing = null;
    _tool = null;

    return _originalValue;
  }

  
  // inherited javadoc below
  public LayoutItem getEditControlItem()
  {
    return _getEditItem();
  }


  /**
   * The subclass's text field component. The same edit component is used
   * for all edited LayoutItems; its state is set from the state of the
   * editing LayoutItem in <code>startEdit()</code>.
   * @return subclass field text component to use to edit LayoutItem with
   */
  public JTextComponent getEditComponent()
  {
    // Created lazily once and shared by every edited item; defaults are captured right after the
    // shared border and transparency are set.
    if (_field == null)
    {
      _field = createComponent();

      _field.setBorder(_getDefaultBorder());

      _field.setOpaque(false);

      _saveDefaults();
    }

    return _field;
  }

  /**
   * Creates the text component wrapper of the subclass. The component is
   * created once and returned by <code>getEditComponent()</code>, which is
   * typically invoked by other methods in the tool.
   *
   * @return new text component for the handler
   * @see #getEditComponent
   */
  protected abstract JTextComponent createComponent();


  /**
   * Convenience method for getting the InlineEditTool using this handler.
   * @return InlineEditTool using this handler
   */
  protected InlineEditTool getTool()
  {
    return _tool;
  }

  /**
   * Convenience method for getting the LayoutItem being edited by the tool
   * using this handler.
   * @return layout item being edited
   */
  protected LayoutItem getEditedItem()
  {
    return _editing;
  }


  /**
   * Sets the border painter for the LayoutItem's edit component.
   * Set to null to use the subclass's default border painter.
   * @param item the item to edit
   * @param border border painter to use
   */
  public static void setItemEditBorder(LayoutItem item, Border border)
  {
    if (item == null) return;

    item.putProperty(EDIT_BORDER_PAINTER_KEY, border);
    return;
  }

  /**
   * Sets the Font for the LayoutItem's edit component.
   * Set to null to use the subclass's default font.
   * @param item the item to edit
   * @param font text editor font
   */
  public static void setItemEditFont(LayoutItem item, Font font)
  {
    if (item == null) return;

    item.putProperty(EDIT_FONT_KEY, font);
    return;
  }

  /**
   * Sets the background color for the LayoutItem's edit component.
   * Set to null to use the subclass's default background color.
   * @param item the item to edit
   * @param bg text editor background color
   */
  public static void setItemEditBackground(LayoutItem item, Color bg)
  {
    if (item == null) return;

    item.putProperty(EDIT_BG_COLOR_KEY, bg);
    return;
  }

  /**
   * Sets the text color for the LayoutItem's edit component.
   * Set to null to use the subclass's default text color.
   * @param item the item to edit
   * @param fg text editor text color
   */
  public static void setItemEditForeground(LayoutItem item, Color fg)
  {
    if (item == null) return;

    item.putProperty(EDIT_FG_COLOR_KEY, fg);
    return;
  }

  /**
   * @return text editor border painter of the LayoutItem, or null if not set
   */
  public static Border getItemEditBorder(LayoutItem item)
  {
    if (item == null) return null;

    Object o = item.getProperty(EDIT_BORDER_PAINTER_KEY);

    // NOT_FOUND_OBJECT marks an absent property; it is mapped to null so callers treat unset and
    // null alike.
    if (o == PropertyManager.NOT_FOUND_OBJECT) o = null;

    return (Border)o;
  }

  /**
   * @return text editor font of the LayoutItem, or null if not set
   */
  public static Font getItemEditFont(LayoutItem item)
  {
    if (item == null) return null;

    Object o = item.getProperty(EDIT_FONT_KEY);

    if (o == PropertyManager.NOT_FOUND_OBJECT) o = null;

    return (Font)o;
  }

  /**
   * @return text editor background color of the LayoutItem, or null if not set
   */
  public static Color getItemEditBackground(LayoutItem item)
  {
    if (item == null) return null;

    Object o = item.getProperty(EDIT_BG_COLOR_KEY);

    if (o == PropertyManager.NOT_FOUND_OBJECT) o = null;

    return (Color)o;
  }

  /**
   * @return text editor text color of the LayoutItem, or null if not set
   */
  public static Color getItemEditForeground(LayoutItem item)
  {
    if (item == null) return null;

    Object o = item.getProperty(EDIT_FG_COLOR_KEY);

    if (o == PropertyManager.NOT_FOUND_OBJECT) o = null;

    return (Color)o;
  }


  /**
   * One border instance is shared by all handlers through a static field, created on first use.
   */
  private Border _getDefaultBorder()
  {
    if (_sDefaultBorder == null)
    {
      _sDefaultBorder = new SimpleBorder();
    }

    return _sDefaultBorder;
  }

  private void _initializeTextField(LayoutItem item)
  {
    // Per-item overrides are applied only when non-null, so the defaults must be reset first for
    // unset values to fall back.
    _restoreDefaults();

    JTextComponent field = getEditComponent();

    Font useFont = getItemEditFont(item);

    if (useFont != null)
    {
      field.setFont(useFont);
    }

    Border useBorder = getItemEditBorder(item);

    if (useBorder != null)
    {
      field.setBorder(useBorder);
    }

    Color useColor = getItemEditBackground(item);

    if (useColor != null)
    {
      field.setBackground(useColor);
    }

    useColor = getItemEditForeground(item);

    if (useColor != null)
    {
      field.setForeground(useColor);
    }
  }

  private void _saveDefaults()
  {
    JTextComponent field = getEditComponent();

    _dFont = field.getFont();
    _dBorder = field.getBorder();
    _dBGC = field.getBackground();
    _dTC = field.getForeground();
  }

  private void _restoreDefaults()
  {
    JTextComponent field = getEditComponent();

    field.setFont(_dFont);
    field.setBorder(_dBorder);
    field.setBackground(_dBGC);
    field.setForeground(_dTC);
  }

  private LayoutItem _getEditItem()
  {
    if (_editItem == null)
    {
      JTextComponent field = getEditComponent();
      // The wrapper item is built once around the shared component and reused for every edit.
      _editItem = new ComponentItem(field);
    }

    return _editItem;
  }

  private class SimpleBorder
    extends AbstractBorder
  {
    SimpleBorder() {}

    public Insets getBorderInsets(Component c)
    {
      // One pixel on every side matches the one-pixel rectangle drawn in paintBorder.
      return new Insets(1, 1, 1, 1);
    }

    public void paintBorder(Component c, 
                            Graphics g, 
                            int x, 
                            int y, 
                            int width, 
                            int height)
    {
      // Width and height are reduced by one so the rectangle's right and bottom edges fall inside
      // the component.
      g.drawRect(x, y, width - 1, height - 1);
    }
  }

  private ComponentItem     _editItem = null;
  private JTextComponent _field = null;
  private String         _originalValue = null;
  private LayoutItem      _editing;
  private InlineEditTool _tool;

  // Defaults
  private Font   _dFont;
  private Border _dBorder;
  private Color  _dBGC;
  private Color  _dTC;

  // Common shareable border
  private static Border _sDefaultBorder;
}
