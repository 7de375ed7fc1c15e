/*
 * Stand-in for the outside oracle.bali.ewt.painter.PaintContext, which
 * cannot be had here: only the members this library calls.
 */
package oracle.bali.ewt.painter;

import javax.swing.UIDefaults;

/**
 * What a Painter may ask of the component it paints for.
 */
public interface PaintContext
{
  /**
   * @return the component's data for key, or null.
   */
  public Object getPaintData(Object key);

  /**
   * @return the defaults of the look and feel.
   */
  public UIDefaults getPaintUIDefaults();
}
