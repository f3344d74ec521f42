package fr.pcsoft.wdjava.ui.svg.path;

/**
 * A node of an SVG document: it knows its parent and its style.
 */
abstract class BaseNode implements ShapeNode
{
	Attachable parent = null;

	PaintState style = null;

	@Override
	public void reset()
	{
		parent = null;
		style = null;
	}

	@Override
	public void setParent(Attachable parent) throws PathException
	{
		this.parent = parent;
	}

	@Override
	public ShapeNode getParent()
	{
		return parent;
	}

	@Override
	public PaintState getStyle()
	{
		return style;
	}
}
