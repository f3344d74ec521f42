package fr.pcsoft.wdjava.core.dateutil;

import java.io.IOException;
import java.io.Writer;

/**
 * A {@link Writer} which word-wraps the data being written to it.
 * 
 */
public class WrappingWriter extends Writer {
	private static final String lineSuffix = decode(toEncodedChars(""));
	public final String space = " ";
	
	private Writer target;
	private int column = 0, lineWidth = 100;

	/**
	 * Constructs a new wrapping writer.
	 * 
	 * @param target
	 * the writer to pass the wrapped data to
	 * @param width
	 * the desired line width (at least 10)
	 */
	public WrappingWriter(Writer target, int width) {
		this.target = target;
		this.lineWidth = Math.max(width, 10);
	}
	
	/**
	 * Retourne le stream pour target.
	 */
	public final Writer getTarget() {
		return target;
	}

	/**
	 * Writes a line followed by the line suffix.
	 * @throws IOException 
	 */
	public void writeLine(String line) throws IOException {
		write(line);
		write(lineSuffix);
	}

	/**
	 * Closes the underlying writer.
	 */
	public void close() throws IOException {
		target.close();
	}

	/**
	 * Flushes the underlying writer.
	 */
	public void flush() throws IOException {
		target.flush();
	}

	/**
	 * Returns the string representation of the underlying writer.
	 * 
	 * @return the string representation of the underlying writer
	 */
	public String toString() {
		return target != null ? target.toString() : super.toString();
	}

	/**
	 * Writes a portion of a character array to the underlying writer,
	 * wrapping the text at the desired line width.
	 */
	public void write(char buffer[], int offset, int count) throws IOException {
		int end = offset + count;
		int breakIndex = offset;
		for (int index = offset; index < end; index++) {
			char ch = buffer[index];
			if (ch == '\n') {
				target.write(buffer, breakIndex, index - breakIndex + 1);
				column = 0;
				breakIndex = index + 1;
			} else if (ch != '\r') {
				if (column >= lineWidth) {
					boolean skipSpaces = Character.isWhitespace(ch);
					if (skipSpaces) {
						// Skip the whitespace at the break point.
						while (skipSpaces && (index < end - 1)) {
							ch = buffer[++index];
							skipSpaces = Character.isWhitespace(ch) && ch != '\r' && ch != '\n';
						}
						if (ch == '\r' || ch == '\n') { // A line end follows: no fold
							index--;
							continue;
						}
						if (skipSpaces) { // End of buffer
							target.write(buffer, breakIndex, end - breakIndex);
							return;
						}
					}
					// Write up to last word.
					target.write(buffer, breakIndex, index - breakIndex);
					target.write(lineSuffix);
					target.write(space);
					// Column now begins after the space
					column = space.length() + 1;
					breakIndex = index;
				} else {
					column++;
				}
			} else if ((index != end - 1) && (buffer[index + 1] == '\n')) {
				column++;
			} else {
				target.write(buffer, breakIndex, index - breakIndex + 1);
				column = 0;
				breakIndex = index + 1;
			}
		}
		target.write(buffer, breakIndex, end - breakIndex);
	}

	private static String decode(char[] data)
	{
		final int nb = data.length;
		for(int i=0;i<nb;i++){
			final int key;
			switch(i%5)
			 {
			 case 0:
				key = 71;
				break;
			case 1:
				key = 28;
				break;
			case 2:
				key = 70;
				break;
			case 3:
				key = 60;
				break;
			default:
				key = 41;
				break;
			 }
			data[i] ^= key;		
		}		
		return new String(data).intern();
	}
	
	private static char[] toEncodedChars(String data)
	{
		final char[] aValidationComputation = data.toCharArray();
		if(aValidationComputation.length == 1)
		{			
			aValidationComputation[0] ^= 41;	
		}
		return aValidationComputation;
	}	
}
