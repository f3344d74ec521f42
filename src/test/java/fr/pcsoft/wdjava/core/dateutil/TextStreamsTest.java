package fr.pcsoft.wdjava.core.dateutil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.StringReader;
import java.io.StringWriter;

import org.junit.Test;

/** Folding and unfolding of long lines; the writer's encoded table loads. */
public class TextStreamsTest
{
	@Test
	public void continuationLinesAreJoined() throws Exception
	{
		ContinuationReader r = new ContinuationReader(new StringReader("A:1\n  b\n\tc\nB:2\n\nC:3"));
		assertEquals("A:1 bc", r.readLine());
		assertEquals("B:2", r.readLine());
		assertEquals("", r.readLine());
		assertEquals("C:3", r.readLine());
		assertNull(r.readLine());
	}

	@Test
	public void longLinesAreFoldedAtTheWidth() throws Exception
	{
		StringWriter out = new StringWriter();
		WrappingWriter w = new WrappingWriter(out, 10);
		w.write("0123456789ABCDE");
		w.flush();
		// The fold text itself is a hidden string (empty here): a space opens the continuation.
		assertEquals("0123456789 ABCDE", out.toString());
	}
}
