package fr.pcsoft.wdjava.ui.svg.path;

import fr.pcsoft.wdjava.core.debug.DebugLog;
import java.util.LinkedList;
import java.util.List;

/**
 * A node that takes children and, for text, position values.
 */
abstract class Node extends BaseNode implements Attachable
{
	List<BaseNode> children = null;

	@Override
	public void reset()
	{
		super.reset();
		children = null;
	}

	@Override
	public void attach(BaseNode child) throws PathException
	{
		if (children == null)
		{
			children = new LinkedList<BaseNode>();
		}
		children.add(child);
	}

	/**
	 * Adds a value to the list of the key (x, y, dx, dy of text); a node that takes none logs the key.
	 */
	public void addValue(PropertyKey key, Length value) throws PathException
	{
		DebugLog.log(key.name());
	}
}
