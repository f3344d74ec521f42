package fr.pcsoft.wdjava.ui.svg.path;

/**
 * A value an SVG node cannot take.
 */
class PathException extends Exception
{
	PathException(String message)
	{
		super(message);
	}
}
