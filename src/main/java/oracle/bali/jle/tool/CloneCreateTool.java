package oracle.bali.jle.tool;

import oracle.bali.jle.LayoutItem;

/**
 * A CloneCreateTool creates a new {@link LayoutItem LayoutItem}
 * by cloning a prototype {@link LayoutItem LayoutItem}. If the
 * prototype cannot be cloned, a new instance of the
 * prototype's class is created.
 */
public class CloneCreateTool extends CreateTool
{



  public CloneCreateTool(LayoutItem cloned)
  {
    setCloneItem(cloned);
  }



  public void setCloneItem(LayoutItem cloned)
  {
    // A null prototype is rejected here, so createNewItem can dereference it without a check.
    if (cloned == null)
      throw new IllegalArgumentException("can't clone null");

    _cloned = cloned;
  }



  public LayoutItem getCloneItem()
  {
    return _cloned;
  }



  /**
   * Creates a clone of the {@link LayoutItem LayoutItem}
   * set into the object. If the prototype cannot be
   * cloned, a new instance of its class is created.
   */
  protected LayoutItem createNewItem()
  {
    LayoutItem created = null;

    try 
    {
      created = (LayoutItem) _cloned.clone(); 
    }
    catch (CloneNotSupportedException e)
    {
      try
      {
        // The fallback needs an accessible no-argument constructor and copies no state from the
        // prototype. If that constructor cannot be used, the result is null.
        created = _cloned.getClass().newInstance();
      }
      catch (InstantiationException ins)
      {
        return null;
      }
      catch (IllegalAccessException acc)
      {
        return null;
      }
    }

    return created;
  }



  private LayoutItem _cloned;
}
