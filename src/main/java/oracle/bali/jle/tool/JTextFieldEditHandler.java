package oracle.bali.jle.tool;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JTextField;
import javax.swing.text.JTextComponent;

import oracle.bali.jle.LayoutItem;

/**
 * JTextField-based InlineEditHandler implementation.
 * This class is a singleton.
 *
 * @see InlineEditTool#getInlineEditHandler
 */
public class JTextFieldEditHandler
  extends JFCTextEditHandler
  implements ActionListener
{
  private JTextFieldEditHandler()
  {
    super();
  }

  /**
   * Creates a text component subclass, a JTextField instance.
   *
   * @return new text component for the handler
   * @see JFCTextEditHandler#getEditComponent
   */
  protected JTextComponent createComponent()
  {
    JTextField field = new JTextField();
    // Pressing Enter in the field fires an action event, which commits the edit through the tool.
    field.addActionListener(this);
    return field;
  }

  // implement java.awt.event.ActionListener
  public void actionPerformed(ActionEvent event)
  {
    InlineEditTool tool = getTool();
    LayoutItem item = getEditedItem();

    // Ignores actions fired while no edit is in progress, since commit and cancel clear both
    // values.
    if (item == null || tool == null) return;

    tool.processInlineEditCommit(item, this);
  }

  
  /**
   * @return editor for in-place editing of String data of a node.
   * @see InlineEditTool#getInlineEditHandler
   */
  public static InlineEditHandler getInlineEditHandler()
  {
    if (_sHandler == null)
    {
      _sHandler = new JTextFieldEditHandler();
    }
    
    return _sHandler;
  }


  // Singleton 
  private static InlineEditHandler _sHandler;

}
