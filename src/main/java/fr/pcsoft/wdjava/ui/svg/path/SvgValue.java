package fr.pcsoft.wdjava.ui.svg.path;

/**
 * A value an SVG node is given.
 */
interface SvgValue
{
	IntValue ZERO = new IntValue(0);

	/** Opaque black, the paint shapes and text are filled with when none is given. */
	IntValue DEFAULT_PAINT = new IntValue(0xFF000000);

	void reset();
}
