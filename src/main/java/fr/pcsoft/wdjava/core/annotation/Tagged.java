package fr.pcsoft.wdjava.core.annotation;

import java.lang.annotation.Annotation;

public interface Tagged extends Annotation
{
	public abstract TagValue value();
}
