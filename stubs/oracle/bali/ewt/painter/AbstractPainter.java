/*
 * Stand-in for the outside oracle.bali.ewt.painter.AbstractPainter, which
 * cannot be had here: only the members this library calls.
 */
package oracle.bali.ewt.painter;

/**
 * A base for Painters.
 */
public abstract class AbstractPainter implements Painter
{
}
