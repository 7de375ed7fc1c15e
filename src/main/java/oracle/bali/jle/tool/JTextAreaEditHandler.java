package oracle.bali.jle.tool;

import javax.swing.JTextArea;
import javax.swing.text.JTextComponent;

/**
 * JTextArea-based InlineEditHandler implementation.
 * This class is a singleton.
 *
 * @see InlineEditTool#getInlineEditHandler
 */
public class JTextAreaEditHandler extends JFCTextEditHandler
{
  /**
   * Private so instances come only from getInlineEditHandler.
   */
  private JTextAreaEditHandler()
  {
    super();
  }

  /**
   * Creates a text component subclass, a JTextArea instance.
   *
   * @return new text component for the handler
   * @see JFCTextEditHandler#getEditComponent
   */
  protected JTextComponent createComponent()
  {
    // Two rows by ten columns sets the area's preferred size before any item styling is applied.
    return new JTextArea(2,10);
  }
  
  /**
   * @return editor for in-place editing of String data of a node.
   * @see InlineEditTool#getInlineEditHandler
   */
  public static InlineEditHandler getInlineEditHandler()
  {
    // Lazy creation is not synchronized, so first use is expected on a single thread.
    if (_sHandler == null)
    {
      _sHandler = new JTextAreaEditHandler();
    }
    
    return _sHandler;
  }


  // Singleton 
  private static InlineEditHandler _sHandler;

}
