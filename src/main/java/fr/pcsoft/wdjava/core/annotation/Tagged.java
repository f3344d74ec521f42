/*
 * Annotation with one required TagValue element named value.
 */
package fr.pcsoft.wdjava.core.annotation;

public @interface Tagged
{
	public abstract TagValue value();
}
