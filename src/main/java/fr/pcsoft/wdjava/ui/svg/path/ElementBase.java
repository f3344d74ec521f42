package fr.pcsoft.wdjava.ui.svg.path;

import android.graphics.Path;
import fr.pcsoft.wdjava.core.debug.DebugLog;

/**
 * A graphic element: it takes the attributes of its kind and logs the others.
 */
abstract class ElementBase extends Node
{
	public void setAttribute(PropertyKey key, Length value) throws PathException
	{
		DebugLog.log(key.name());
	}

	public void setFloatProperty(PropertyKey key, float value) throws PathException
	{
		DebugLog.log(key.name());
	}

	public void setPathProperty(PropertyKey key, Path value) throws PathException
	{
		DebugLog.log(key.name());
	}
}
