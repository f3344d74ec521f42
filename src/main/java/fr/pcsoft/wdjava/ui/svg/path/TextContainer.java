/*
 * Holds the x, y, dx and dy position lists that text elements and spans share. addValue appends a
 * Length to the list for its key and creates the list on first use, so a null list means that no
 * value was given. reset clears every length and list and drops them. attach lets in only
 * TextChild nodes, such as TextSpan and TextNode, so shapes cannot be placed inside text.
 */
package fr.pcsoft.wdjava.ui.svg.path;

import fr.pcsoft.wdjava.core.debug.DebugLog;
import java.util.LinkedList;
import java.util.List;

/**
 * A text element or span: it holds the x, y, dx and dy positions of its text and takes only text children.
 */
abstract class TextContainer extends Node
{
	/**
	 * Built once, when the class loads; the first message is used for a refused child and the
	 * second for an unknown key.
	 */
	private static final String[] messages = new String[]{ decode(decode("")) , decode(decode("")) };

	public List<Length> xValues = null;

	public List<Length> yValues = null;

	public List<Length> dxValues = null;

	public List<Length> dyValues = null;

	// ---------------------------------------------------------------------------------------------

	/* (non-Javadoc)
	 * @see fr.pcsoft.wdjava.ui.svg.path.Node#reset()
	 */
	@Override
	public void reset()
	{
		// Node's reset runs first, dropping the parent, the style and the children, before the
		// position lists are emptied.
		super.reset();
		if (xValues != null)
		{
			// Each Length is cleared before the list itself is cleared and set to null.
			for (Length mLength : xValues)
			{
				mLength.clear();
			}
			xValues.clear();
			xValues = null;
		}
		if (yValues != null)
		{
			for (Length mLength : yValues)
			{
				mLength.clear();
			}
			yValues.clear();
			yValues = null;
		}
		if (dxValues != null)
		{
			for (Length mLength : dxValues)
			{
				mLength.clear();
			}
			dxValues.clear();
			dxValues = null;
		}
		if (dyValues != null)
		{
			for (Length mLength : dyValues)
			{
				mLength.clear();
			}
			dyValues.clear();
			dyValues = null;
		}
	}

	/**
	 * @see fr.pcsoft.wdjava.ui.svg.path.Node#attach(fr.pcsoft.wdjava.ui.svg.path.BaseNode)
	 */
	@Override
	public void attach(BaseNode child) throws PathException
	{
		// A child that is not a TextChild is refused before it is added, so the children list
		// stays unchanged.
		if (!(child instanceof TextChild))
		{
			throw new PathException(messages[0]);
		}
		super.attach(child);
	}

	/**
	 * @see fr.pcsoft.wdjava.ui.svg.path.Node#addValue(fr.pcsoft.wdjava.ui.svg.path.PropertyKey,
	 *      fr.pcsoft.wdjava.ui.svg.path.Length)
	 */
	@Override
	public void addValue(PropertyKey key, Length value) throws PathException
	{
		// Repeated keys append rather than replace: x given three times yields a list of three
		// lengths in the order they were given.
		switch (key)
		{
			case x:
				if (xValues == null)
				{
					xValues = new LinkedList<Length>();
				}
				xValues.add(value);
				break;
			case y:
				if (yValues == null)
				{
					yValues = new LinkedList<Length>();
				}
				yValues.add(value);
				break;
			case dx:
				if (dxValues == null)
				{
					dxValues = new LinkedList<Length>();
				}
				dxValues.add(value);
				break;
			case dy:
				if (dyValues == null)
				{
					dyValues = new LinkedList<Length>();
				}
				dyValues.add(value);
				break;
			default:
				// Unlike a Node, an unknown key is logged as an error and otherwise ignored.
				DebugLog.logError(messages[1] + key.name());
				break;
		}
	}

	// ---------------------------------------------------------------------------------------------
	// Decodes an obfuscated string constant
	private static final char[] decode(final String in)
	{
		// A one-char string has that char XORed; other strings are returned as plain char arrays.
		final char[] out = in.toCharArray();
		if (out.length == 1)
		{
			out[0] ^= '4';
		}
		return out;
	}

	// Decodes an obfuscated string constant
	private static final String decode(final char[] in)
	{
		// Works in place on the array, XORing each char with a key picked by its position modulo
		// 5, and interns the result.
		final int len = in.length;
		for (int i = 0; len > i; i++)
		{
			final char c = in[i];
			int key = 0;
			switch (i % 5)
			{
				case 0:
					key = '^';
				break;
				case 1:
					key = 'j';
				break;
				case 2:
					key = 'I';
				break;
				case 3:
					key = ']';
				break;
				default:
					key = '4';
				break;
			}
			in[i] = (char) (key ^ c);
		}
		return new String(in).intern();
	}

}
