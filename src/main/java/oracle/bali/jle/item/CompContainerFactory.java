package oracle.bali.jle.item;

import java.awt.Component;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Hashtable;

import oracle.bali.jle.ComponentContainer;
import oracle.bali.jle.JLECanvas;

/**
 * This factory is used for registering the relationship between
 * an AWT component and an associated component container.  In
 * order to place an AWT component directly into the JLE object
 * model a container must be used.  This is due to the fact that
 * a java.awt.component can only be displayed on one java.awt.Component
 * at one time.  The role of a container is to intercept the calls
 * and forward them to the appropriate object, in order words the 
 * container plays a proxy role between the JLE object model and the 
 * component.
 *
 * @see ComponentContainer
 */
public class CompContainerFactory 
{
  /**
   * Maps the specified component class to the specified container class.
   * Each instance of the specified component class will have a container
   * of the specified type associated with it for service requests.
   * If null is specified as the containerClass the component specified by 
   * <code>componentClass</code> will be removed from the map.
   */
  public static void registerCompContainerClass(Class componentClass,
                                                Class containerClass)
  {
    if (componentClass == null)
    {
      throw new IllegalArgumentException();
    }
    // The registries are created lazily on first use of any public method.
    _initialize();
    // check the class
    if (!Component.class.isAssignableFrom(componentClass))
    {
      throw new IllegalArgumentException();
    }
    if (containerClass != null && 
        !ComponentContainer.class.isAssignableFrom(containerClass))
    {
      throw new IllegalArgumentException();
    }
    if (containerClass == null)
    {
      _sRegistry.remove(componentClass);
    }
    else
    {
      _sRegistry.put(componentClass,containerClass);
    }
  }
    
  /**
   * Returns the current setting for a given component class.  Null is 
   * returned if no container has been registered.
   */
  public static Class findCompContainerClass(Class componentClass)
  {
    if (componentClass == null)
    {
      throw new IllegalArgumentException();
    }
    _initialize();
    Object cachedObject = _sRegistry.get(componentClass);
    return cachedObject != null ? 
      (Class) cachedObject: null;
  }

  /**
   * Retrieves an instance of the component container that matches the
   * component class specified for the JLECanvas requested.  If no
   * container can be created that matches the specification query 
   * throw an IllegalArgumentException.
   */
  public static synchronized ComponentContainer getCompContainer(Class componentClass, 
								 JLECanvas canvas)
  {
    _initialize();
    if (componentClass == null || canvas == null)
    {
      throw new IllegalArgumentException();
    }
    // check the class
    if (!Component.class.isAssignableFrom(componentClass))
    {
      throw new IllegalArgumentException();
    }
    Class searchClass = componentClass;
    Class foundClass = null;
    // The search walks up the superclasses, so a container registered for a base class also serves
    // subclasses; Component and Object themselves are never looked up.
    do 
    {
      foundClass = findCompContainerClass(searchClass);
      if (foundClass != null)
      {
        break;
      }
      searchClass = searchClass.getSuperclass();
    } while (searchClass != Component.class && 
             searchClass != Object.class);

    if (foundClass == null)
    {
      throw new IllegalArgumentException("no container registered for " +
                                         "class: "+ componentClass);
    }
    // Containers are shared: each container class keeps a list of one instance per canvas, and a
    // canvas reuses its instance. The method is synchronized, so concurrent first requests for a
    // canvas create one container.
    CanvasLink link = (CanvasLink)_sContainers.get(foundClass);
    if (link != null)
    {
      // loop through and find the link that matches
      CanvasLink searchLink = link;
      CanvasLink lastLink = link;
      while (searchLink != null)
      {
        if (searchLink._canvas == canvas)
        {
          return searchLink._container;
        }
        lastLink = searchLink;
        searchLink = searchLink._next;
      }
      // not there yet
      searchLink = _createLink(canvas,foundClass);
      lastLink._next = searchLink;
      return searchLink._container;
    }
    else
    {
      // make one
      link = _createLink(canvas,foundClass);
      _sContainers.put(foundClass,link);
      return link._container;
    }
  }

  /**
   * Internal method for creating a link for the canvasContainer fields.
   */
  private static CanvasLink _createLink(JLECanvas canvas, Class containerClass)
  {
    // A container class must have a public constructor taking a single JLECanvas.
    Class args[] =
    {
      JLECanvas.class
    };
    Object paramValues[] =
    {
      canvas
    };
    try 
    {
      Constructor toInvoke = containerClass.getConstructor(args);
      ComponentContainer cont = (ComponentContainer)toInvoke.newInstance(paramValues);
      return (new CanvasLink(canvas,cont));
    }
    catch(NoSuchMethodException e)
    {
      throw new IllegalArgumentException();
    }
    catch(InvocationTargetException e) 
    {
      throw new IllegalArgumentException();
    }
    catch(IllegalAccessException e) 
    {
      throw new IllegalArgumentException();
    }
    catch(InstantiationException e)
    {
      throw new IllegalArgumentException();
    }
  }

  /**
   * Synchronized so concurrent first calls create only one pair of tables.
   */
  private static synchronized void _initialize()
  {
    if (_sRegistry == null) 
    {
      _sRegistry = new Hashtable();
      _sContainers = new Hashtable();
    }
  }

  // use for tracking a key / value pair, uses the next pointer
  // for a linked list.
  private static class CanvasLink
  {
    CanvasLink(JLECanvas canvas, ComponentContainer container)
    {
      _canvas = canvas;
      _container = container;
      _next = null;
    }
    JLECanvas _canvas;
    ComponentContainer _container;
    CanvasLink _next;
  }

  private static Hashtable _sRegistry;  // Key = component classes, Value = container classes
  private static Hashtable _sContainers; // Key = contclasses, Value = CanvasLink 
}
