/*
 * A circle shape element that stores its centre and radius as Length values set one attribute at a
 * time, with transform handling inherited from TransformElement. setAttribute routes each
 * PropertyKey to a field, rejects a negative radius with a PathException and only logs unknown
 * keys; reset clears the inherited state first, then each stored Length.
 */
package fr.pcsoft.wdjava.ui.svg.path;

import fr.pcsoft.wdjava.core.debug.DebugLog;

final class CircleElement extends TransformElement
{
	/**
	 * Entry 0 is the exception text for a negative radius; entry 1 prefixes the key name when an
	 * unhandled key is logged.
	 */
	private static final String[] messages = {decode(decode("")) , decode(decode(""))};

	Length centerX;

	Length centerY;

	Length radius;

	/**
	 * @see fr.pcsoft.wdjava.ui.svg.path.TransformElement#reset()
	 */
	@Override
	public void reset()
	{
		super.reset();
		if (centerX != null)
		{
			centerX.clear();
			centerX = null;
		}
		if (centerY != null)
		{
			centerY.clear();
			centerY = null;
		}
		if (radius != null)
		{
			radius.clear();
			radius = null;
		}
	}

	/**
	 * @see fr.pcsoft.wdjava.ui.svg.path.ElementBase#setAttribute(fr.pcsoft.wdjava.ui.svg.path.PropertyKey,
	 *      fr.pcsoft.wdjava.ui.svg.path.Length)
	 */
	@Override
	public void setAttribute(PropertyKey type, Length length) throws PathException
	{
		switch (type)
		{
			case cx:
				centerX = length;
			break;
			case cy:
				centerY = length;
			break;
			case r:
				// The radius is stored before the sign check, so after a rejected value such as -1
				// the field still holds it; 0 passes because only values below zero throw.
				radius = length;
				if (length.getValue() < 0)
				{
					throw new PathException(messages[0]);
				}
			break;
			default:
				DebugLog.logError(messages[1] + type.name());
			break;
		}
	}

	// ---------------------------------------------------------------------------------------------
	// Decodes an obfuscated string constant
	private static final char[] decode(final String in)
	{
		final char[] out = in.toCharArray();
		if (out.length == 1)
		{
			out[0] ^= '\177';
		}
		return out;
	}

	// Decodes an obfuscated string constant
	private static final String decode(final char[] in)
	{
		final int len = in.length;
		for (int i = 0; len > i; i++)
		{
			final char c = in[i];
			int key = 0;
			switch (i % 5)
			{
				case 0:
					key = 'e';
				break;
				case 1:
					key = 'u';
				break;
				case 2:
					key = 25;
				break;
				case 3:
					key = ' ';
				break;
				default:
					key = '\177';
				break;
			}
			in[i] = (char) (key ^ c);
		}
		return new String(in).intern();
	}

}
