package fr.pcsoft.wdjava.ui.dessin.style;

/**
 * How the ends of a stroked line are drawn.
 */
public enum LineCap
{
	BUTT, ROUNDED, SQUARE
}
