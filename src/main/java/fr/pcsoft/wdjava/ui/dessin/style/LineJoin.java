package fr.pcsoft.wdjava.ui.dessin.style;

/**
 * How the corners of a stroked line are drawn.
 */
public enum LineJoin
{
	MITER, ROUND, BEVEL
}
