package oracle.bali.jle.tool.undo.resource;

// ---------------------------------------------------------------------
// ---    F I L E   D E S C R I P T I O N                            ---
// ---------------------------------------------------------------------
// ---  English resource strings, taken from JLEUndoBundle.
// ---------------------------------------------------------------------
public class JLEUndoBundle_en extends JLEUndoBundle
{
}
