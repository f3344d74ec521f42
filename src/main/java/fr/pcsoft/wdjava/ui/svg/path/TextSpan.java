/*
 * A span is a TextContainer that is also a TextChild, so it can sit inside a text element or
 * inside another span. setParent links it to its parent and copies down the enclosing TextElement,
 * which is either the parent itself or the element the parent span already knows. reset drops that
 * link along with the rest of the container state.
 */
package fr.pcsoft.wdjava.ui.svg.path;

/**
 * A span inside a text element, with positions of its own; it belongs to the text element of its parent.
 */
final class TextSpan extends TextContainer implements TextChild
{
	/**
	 * Built once, when the class loads; it is thrown when the parent is not a text container.
	 */
	private static final String errorMessage = decode(decode(""));

	// ---------------------------------------------------------------------------------------------
	private TextElement textElement = null;

	// ---------------------------------------------------------------------------------------------

	/* (non-Javadoc)
	 * @see fr.pcsoft.wdjava.ui.svg.path.Node#reset()
	 */
	@Override
	public void reset()
	{
		super.reset();
		textElement = null;
	}

	@Override
	public void setParent(Attachable inParent) throws PathException
	{
		// The parent is recorded before the check, so a refused parent stays set when
		// PathException is thrown.
		super.setParent(inParent);
		if (!(inParent instanceof TextContainer))
		{
			throw new PathException(errorMessage);
		}
		if (inParent instanceof TextElement)
		{
			TextElement textElement = (TextElement) inParent;
			setTextElement(textElement);
		}
		else
		{
			// Any other TextContainer is cast to TextChild, as TextSpan is. A span's element is
			// only known if its parent span was linked first, so parents must be linked before
			// their children.
			TextChild span = (TextChild) inParent;
			setTextElement(span.getTextElement());
		}
	}

	@Override
	public void setTextElement(TextElement textElement)
	{
		this.textElement = textElement;
	}

	@Override
	public TextElement getTextElement()
	{
		return textElement;
	}

	// ---------------------------------------------------------------------------------------------
	// Decodes an obfuscated string constant
	private static final char[] decode(final String in)
	{
		final char[] out = in.toCharArray();
		if (out.length == 1)
		{
			out[0] ^= 'g';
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
					key = 'H';
				break;
				case 1:
					key = 'Y';
				break;
				case 2:
					key = 25;
				break;
				case 3:
					key = 'H';
				break;
				default:
					key = 'g';
				break;
			}
			in[i] = (char) (key ^ c);
		}
		return new String(in).intern();
	}

}
