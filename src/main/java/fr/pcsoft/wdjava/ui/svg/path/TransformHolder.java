package fr.pcsoft.wdjava.ui.svg.path;

import android.graphics.Matrix;

/**
 * A node holding the transform it is drawn with.
 */
interface TransformHolder
{
	void setTransform(Matrix matrix);

	Matrix getTransform();
}
