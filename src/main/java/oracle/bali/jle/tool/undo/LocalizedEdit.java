/*
 * Maps each edit to localized text: a subclass supplies a base key, and the key itself or the key
 * with an UNDO_ or REDO_ prefix is looked up in a resource bundle for the requested locale. The
 * no-argument name methods use the default locale.
 */
package oracle.bali.jle.tool.undo;

import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.undo.AbstractUndoableEdit;

/**
 * Convenience subclass of UndoableEdit to handle localizing undo/redo
 * messages. Concrete subclasses must override <code>getBaseKey</code>;
 * The base class will also use resources from classes in the
 * <code>oracle.bali.jle.tool.undo.resource</code> package.
 */
public abstract class LocalizedEdit extends AbstractUndoableEdit {
public final String getPresentationName() {
  return getPresentationName(Locale.getDefault());
}    

public final String getUndoPresentationName() {
  return getUndoPresentationName(Locale.getDefault());
}    

public final String getRedoPresentationName() {
  return getRedoPresentationName(Locale.getDefault());
}    

public final String getPresentationName(Locale locale) {
  String key = getBaseKey();
      
  // A null base key yields an empty name rather than a bundle lookup.
  if (key == null) {
    return "";
  }	    
      
  ResourceBundle bundle = _getBundle(locale);
      
  // getString throws MissingResourceException if the bundle lacks this key.
  return bundle.getString(key);
} 

public final String getUndoPresentationName(Locale locale) {
  String key = getUndoKey();
          
  if (key == null) {
    return "";
  }	    
          
  ResourceBundle bundle = _getBundle(locale);
          
  return bundle.getString(key);
} 

public final String getRedoPresentationName(Locale locale) {
  String key = getRedoKey();
              
  if (key == null) {
    return "";
  }	    
              
  ResourceBundle bundle = _getBundle(locale);
              
  return bundle.getString(key);
} 

/**
 * Subclasses may override this to read names from a different bundle.
 */
public String getBundleClassName() {
  return "oracle.bali.jle.tool.undo.resource.JLEUndoBundle";
}

public abstract String getBaseKey();
    
public final String getUndoKey() {
  // For example, base key MOVE gives UNDO_MOVE.
  return "UNDO_" + getBaseKey();
}    

public final String getRedoKey() {
  return "REDO_" + getBaseKey();
}    
      

private ResourceBundle _getBundle(Locale locale) {   
  // The bundle is fetched on every call, so an overridden bundle class name takes effect at once.
  return ResourceBundle.getBundle(getBundleClassName(), locale);
}    
}
