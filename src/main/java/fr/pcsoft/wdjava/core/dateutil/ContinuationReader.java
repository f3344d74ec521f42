package fr.pcsoft.wdjava.core.dateutil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;

/**
 * A {@link Reader} which combines continuation lines read from a wrapped reader.
 * 
 */
public class ContinuationReader extends BufferedReader {
	private String pendingLine = null;
	private boolean firstLine = true;
	private int lineCount = 0;
	
	public ContinuationReader(Reader reader) {
		super(reader);
	}
	
	/**
	 * Returns the next line that isn't empty.
	 * @return
	 * the next line that isn't empty
	 * @throws IOException
	 * if problems arise while reading
	 */
	protected String readNonEmptyLine() throws IOException {
		String line;
		do {
			line = readLine();
			if (line != null) {
				lineCount++;
			}
		} while ((line != null) && (line.length() == 0));
		return line;
	}

	/**
	 * Returns the number of lines read by readNonEmptyLine().
	 */
	public final int getLineCount() {
		return lineCount;
	}
	
	/**
	 * Returns the next logical line after combining continuation lines.
	 * @return
	 * the next logical line (or null)
	 * @throws IOException
	 * if problems arise while reading
	 */
	public String readLine() throws IOException {
		String line = pendingLine == null ? super.readLine() : pendingLine;
		if (line != null) {
			pendingLine = null;
			StringBuilder result = new StringBuilder(line);
			while ((line = super.readLine()) != null) {
				if ((line.length() > 0) && Character.isWhitespace(line.charAt(0))) {
					int start = 1;
					if (!firstLine) {
						while ((start < line.length()) && Character.isWhitespace(line.charAt(start))) {
							start++;
						}
					}
					result.append(line.substring(start));
				} else { // Not a continuation line
					pendingLine = line;
					break;
				}
			}
			return result.toString();
		}
		return null;
	}
	
}
