package oracle.bali.jle.tool;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

import oracle.bali.jle.LayoutItem;

/**
 * ClassCreateTool creates a new {@link LayoutItem LayoutItem} by
 * invoking a constructor on an instance of java.lang.Class.
 * The Class object must correspond to a LayoutItem with a constructor
 * that takes zero or more Object arguments.
 */
public class ClassCreateTool extends CreateTool
{
  /**
   * Constructor that uses the no-argument constructor of the creation class.
   * @see #setCreateClass(Class createClass)
   */
  public ClassCreateTool(Class createClass)
  {
    // A null class is rejected by the full setter, so construction fails with
    // IllegalArgumentException rather than building a tool with nothing to create.
    setCreateClass(createClass);
  }


  /**
   * Basic constructor with all attributes set.
   * @see #setCreateClass(Class createClass)
   */
  public ClassCreateTool(Class   createClass,
                         Class[] argTypes,
                         Object[] argValues)
  {
    setCreateClass(createClass, argTypes, argValues);
  }


  /**
   * Sets the type of LayoutItem that will be created.  The Class object
   * must correspond to a LayoutItem with a constructor that takes zero
   * or more Object arguments.
   */
  public final void setCreateClass(Class createClass)
  {
    setCreateClass(createClass, null, null);
  }


  /**
   * Sets all creation parameters.
   * @see #setCreateClass(Class createClass)
   * @param createClass the <tt>Class</tt> object for the LayoutItem to be created
   * @param argTypes the argument types for the constructor
   * @param argValues the argument values for the constructor
   */
  public void setCreateClass(Class   createClass,
                             Class[] argTypes,
                             Object[] argValues)
  {
    if (createClass == null)
      throw new IllegalArgumentException("can't create null class");

    // Checked before the constructor lookup so the cast to LayoutItem in createNewItem holds for
    // every instance built.
    if (!LayoutItem.class.isAssignableFrom(createClass))
    {
      throw new IllegalArgumentException("class not a LayoutItem");
    }

    // Types and values must pair one to one; a length mismatch is rejected here instead of
    // surfacing later at newInstance.
    if (argTypes != null && (argValues == null || argTypes.length != argValues.length))
    {
      throw new IllegalArgumentException("argTypes.length != argValues.length");
    }

    try
    {
      // A null type array selects the no-argument constructor. getConstructor finds only public
      // constructors.
      if (argTypes == null)
        _construct = createClass.getConstructor(new Class[0]);
      else
        _construct = createClass.getConstructor(argTypes);
    }
    catch (NoSuchMethodException e)
    {
      // Nothing has been assigned yet, so a failed lookup leaves the previous class, constructor
      // and arguments in place.
      throw new IllegalArgumentException("class missing requested constructor");
    }

    _createClass = createClass;

    if (argTypes != null)
    {
      // Private copies are kept so later changes to the caller's arrays cannot alter what gets
      // created.
      _argTypes = new Class[argTypes.length];
      System.arraycopy(argTypes, 0, _argTypes, 0, argTypes.length);
    }
    else
    {
      _argTypes = null;
    }

    if (argValues != null)
    {
      _argValues = new Object[argValues.length];
      System.arraycopy(argValues, 0, _argValues, 0, argValues.length);
    }
    else
    {
      _argValues = null;
    }
  }


  /**
   * Returns the class of the LayoutItem to be created.
   * @return the Class object
   */
  public Class getCreateClass()
  {
    return _createClass;
  }


  /**
   * Returns the argument types for the constructor used to create a new
   * LayoutItem.
   * @return an array of Class objects corresponding to argument types
   */
  public Class[] getCreateArgTypes()
  {
    // The no-argument constructor takes no types.
    if (_argTypes == null)
      return new Class[0];

    Class[] copy = new Class[_argTypes.length];

    System.arraycopy(_argTypes, 0, copy, 0, _argTypes.length);

    return copy;
  }


  /**
   * Returns the argument values for the constructor used to create a new
   * LayoutItem.
   * @return an array of arguments
   */
  public Object[] getCreateArgValues()
  {
    // No values are passed as none, as createNewItem does.
    if (_argValues == null)
      return new Object[0];

    Object[] copy = new Object[_argValues.length];

    System.arraycopy(_argValues, 0, copy, 0, _argValues.length);

    return copy;
  }


  /**
   * Creates the new LayoutItem used by CreateTool by invoking the
   * requested constructor; returns null if that fails.
   */
  protected LayoutItem createNewItem()
  {
    LayoutItem created = null;

    if (_construct == null)
      return null;

    // A null value array is passed as empty, matching the no-argument constructor chosen when
    // argTypes was null.
    Object[] argVals = (_argValues == null) ? new Object[0] : _argValues;

    try
    {
      // The three checked failures, including an exception thrown inside the constructor, yield
      // null rather than propagating.
      created = (LayoutItem) _construct.newInstance(argVals);
    }
    catch (InstantiationException ins)
    {
      return null;
    }
    catch (IllegalAccessException acc)
    {
      return null;
    }
    catch (InvocationTargetException ite)
    {
      return null;
    }

    return created;
  }


  private Class        _createClass;
  private Constructor  _construct;
  private Class[]      _argTypes;
  private Object[]     _argValues;
}
