package fr.pcsoft.wdjava.ui.svg.path;

/**
 * What a shape is filled or stroked with: an ARGB colour ({@link IntValue}) or a paint that frees what it holds
 * in release().
 */
interface Paint
{
	default void release()
	{
	}
}
