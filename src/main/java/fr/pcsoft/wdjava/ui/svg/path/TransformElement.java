/*
 * Base for shape elements that carry an optional Matrix transform; reset runs the parent reset and
 * drops the matrix, and setTransform keeps the caller's Matrix object itself, so later changes to
 * it show through.
 */
package fr.pcsoft.wdjava.ui.svg.path;

import android.graphics.Matrix;

abstract class TransformElement extends ElementBase implements TransformHolder
{
	private Matrix transform = null;

	/* (non-Javadoc)
	 * @see fr.pcsoft.wdjava.ui.svg.path.Node#reset()
	 */
	@Override
	public void reset()
	{
		super.reset();
		transform = null;
	}

	/* (non-Javadoc)
	 * @see fr.pcsoft.wdjava.ui.svg.path.TransformHolder#setTransform(android.graphics.Matrix)
	 */
	@Override
	public void setTransform(Matrix mMatrix)
	{
		transform = mMatrix;
	}

	/* (non-Javadoc)
	 * @see fr.pcsoft.wdjava.ui.svg.path.TransformHolder#getTransform()
	 */
	@Override
	public Matrix getTransform()
	{
		return transform;
	}
}
