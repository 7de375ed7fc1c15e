/*
 * Supplies the Dutch display text for undo and redo actions as a ListResourceBundle, which
 * ResourceBundle.getBundle selects by the _nl suffix on the class name. _CONTENTS pairs 27 keys,
 * nine actions each in bare, UNDO_ and REDO_ form, with their text, and the String constants
 * repeat those key names. getContents hands the array to the superclass, which builds its lookup
 * map from it on the first request.
 */
package oracle.bali.jle.tool.undo.resource;

import java.util.ListResourceBundle;

/**
 * Contains NL translated auto undo/redo english key presentation text.
 */

public class JLEUndoBundle_nl extends ListResourceBundle
{

  /**
   * Every UNDO_ value is the bare value followed by " ongedaan maken", and every REDO_ value is
   * the bare value followed by " opnieuw uitvoeren"; all text is plain ASCII, so no escape
   * sequences are needed.
   */
  static final Object[][] _CONTENTS = {
      {
          "CUT", "Knippen"
      },
      {
          "UNDO_CUT", "Knippen ongedaan maken"
      },
      {
          "REDO_CUT", "Knippen opnieuw uitvoeren"
      },
      {
          "PASTE", "Plakken"
      },
      {
          "UNDO_PASTE", "Plakken ongedaan maken"
      },
      {
          "REDO_PASTE", "Plakken opnieuw uitvoeren"
      },
      {
          "CREATE", "Maken"
      },
      {
          "UNDO_CREATE", "Maken ongedaan maken"
      },
      {
          "REDO_CREATE", "Maken opnieuw uitvoeren"
      },
      {
          "DELETE", "Verwijderen"
      },
      {
          "UNDO_DELETE", "Verwijderen ongedaan maken"
      },
      {
          "REDO_DELETE", "Verwijderen opnieuw uitvoeren"
      },
      {
          "EDIT", "Bewerken"
      },
      {
          "UNDO_EDIT", "Bewerken ongedaan maken"
      },
      {
          "REDO_EDIT", "Bewerken opnieuw uitvoeren"
      },
      {
          "MOVE", "Verplaatsen"
      },
      {
          "UNDO_MOVE", "Verplaatsen ongedaan maken"
      },
      {
          "REDO_MOVE", "Verplaatsen opnieuw uitvoeren"
      },
      {
          "RESIZE", "Grootte wijzigen"
      },
      {
          "UNDO_RESIZE", "Grootte wijzigen ongedaan maken"
      },
      {
          "REDO_RESIZE", "Grootte wijzigen opnieuw uitvoeren"
      },
      {
          "SELECT", "Selecteren"
      },
      {
          "UNDO_SELECT", "Selecteren ongedaan maken"
      },
      {
          "REDO_SELECT", "Selecteren opnieuw uitvoeren"
      },
      {
          "DESELECT", "Deselecteren"
      },
      {
          "UNDO_DESELECT", "Deselecteren ongedaan maken"
      },
      {
          "REDO_DESELECT", "Deselecteren opnieuw uitvoeren"
      }
  }; // end _CONTENTS

  /**
   * Each constant equals its own name and must match a row key above; a mismatch sends lookups
   * with the constant to any parent bundle and then to MissingResourceException.
   */
  public static final String CUT = "CUT";
  public static final String UNDO_CUT = "UNDO_CUT";
  public static final String REDO_CUT = "REDO_CUT";
  public static final String PASTE = "PASTE";
  public static final String UNDO_PASTE = "UNDO_PASTE";
  public static final String REDO_PASTE = "REDO_PASTE";
  public static final String CREATE = "CREATE";
  public static final String UNDO_CREATE = "UNDO_CREATE";
  public static final String REDO_CREATE = "REDO_CREATE";
  public static final String DELETE = "DELETE";
  public static final String UNDO_DELETE = "UNDO_DELETE";
  public static final String REDO_DELETE = "REDO_DELETE";
  public static final String EDIT = "EDIT";
  public static final String UNDO_EDIT = "UNDO_EDIT";
  public static final String REDO_EDIT = "REDO_EDIT";
  public static final String MOVE = "MOVE";
  public static final String UNDO_MOVE = "UNDO_MOVE";
  public static final String REDO_MOVE = "REDO_MOVE";
  public static final String RESIZE = "RESIZE";
  public static final String UNDO_RESIZE = "UNDO_RESIZE";
  public static final String REDO_RESIZE = "REDO_RESIZE";
  public static final String SELECT = "SELECT";
  public static final String UNDO_SELECT = "UNDO_SELECT";
  public static final String REDO_SELECT = "REDO_SELECT";
  public static final String DESELECT = "DESELECT";
  public static final String UNDO_DESELECT = "UNDO_DESELECT";
  public static final String REDO_DESELECT = "REDO_DESELECT";

  // override method of superclass ListResourceBundle
  public Object[][] getContents()
  {
    // Declared after the array and constants, which does not matter, since static fields are
    // initialized when the class loads, before any instance can call this; each instance gets the
    // same array.
    return _CONTENTS;
  }


}
