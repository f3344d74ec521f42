package fr.pcsoft.wdjava.ui.svg.path;

public interface ShapeNode
{

	/**
	 * reset the object
	 */
	public void reset();

	/**
	 * @param parent the parent
	 */
	public void setParent(Attachable parent) throws PathException;

	/**
	 * @return the parent
	 */
	public ShapeNode getParent();

	/**
	 * @return the style
	 */
	public PaintState getStyle();

}
