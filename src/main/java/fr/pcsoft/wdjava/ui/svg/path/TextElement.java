package fr.pcsoft.wdjava.ui.svg.path;

import android.graphics.Matrix;

/**
 * A text element: positioned text drawn with its own transform, holding spans and runs of text.
 */
final class TextElement extends TextContainer implements TransformHolder
{
	private Matrix transform = null;

	@Override
	public void reset()
	{
		super.reset();
		transform = null;
	}

	@Override
	public void setTransform(Matrix mMatrix)
	{
		transform = mMatrix;
	}

	@Override
	public Matrix getTransform()
	{
		return transform;
	}
}
