package fr.pcsoft.wdjava.ui.svg.path;

/**
 * A node that takes children.
 */
interface Attachable extends ShapeNode
{
	void attach(BaseNode child) throws PathException;
}
