package fr.pcsoft.wdjava.core.dateutil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.io.StringReader;
import java.io.StringWriter;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import fr.pcsoft.wdjava.core.Holder;
import fr.pcsoft.wdjava.file.FileEncoding;
import fr.pcsoft.wdjava.file.WDFileException;

/** Folding and unfolding of long lines; opening, reading and searching streams. */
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
		// spaces at the width before a line end: the next line is not made a continuation
		out.getBuffer().setLength(0);
		w = new WrappingWriter(out, 10);
		w.write("0123456789 \r\nNEXT:x");
		assertEquals("0123456789 \r\nNEXT:x", out.toString());
		// a word after spaces at the width is folded
		out.getBuffer().setLength(0);
		w = new WrappingWriter(out, 10);
		w.write("0123456789 x");
		assertEquals("0123456789  x", out.toString());
	}

	@Rule
	public TemporaryFolder dossier = new TemporaryFolder();

	@Test
	public void openedFileTellsItsEncoding() throws Exception
	{
		File f = dossier.newFile("t.txt");
		Files.write(f.toPath(), new byte[]{(byte) 0xEF, (byte) 0xBB, (byte) 0xBF, 'o', 'k'});
		Holder<FileEncoding> encodage = new Holder<FileEncoding>();
		InputStream in = StreamUtils.openStream(f, encodage);
		assertEquals(FileEncoding.UTF8, encodage.get());
		assertEquals("ok", new String(StreamUtils.readBytes(in)));
		// without a byte order mark the bytes read to look are given back
		Files.write(f.toPath(), new byte[]{(byte) 0xFF, 'x'});
		in = StreamUtils.openStream(f, encodage);
		assertEquals(FileEncoding.ANSI, encodage.get());
		assertEquals(0xFF, in.read());
		assertEquals('x', in.read());
		assertEquals(-1, in.read());
		Files.write(f.toPath(), "un\ndeux\n".getBytes());
		assertEquals("un\ndeux\n", StreamUtils.readText(StreamUtils.openStream(f, null)));
		try
		{
			StreamUtils.openStream(new File(dossier.getRoot(), "absent"), null);
			fail();
		}
		catch (WDFileException e)
		{
		}
	}

	@Test
	public void searchAndPrefixedStrings() throws Exception
	{
		byte[] donnees = "abcabd-abd".getBytes();
		assertEquals(3L, StreamUtils.indexOf(new ByteArrayInputStream(donnees), "abd".getBytes(), 0));
		assertEquals(7L, StreamUtils.indexOf(new ByteArrayInputStream(donnees), "abd".getBytes(), 4));
		assertEquals(-1L, StreamUtils.indexOf(new ByteArrayInputStream(donnees), "xyz".getBytes(), 0));
		// a buffered stream skips at most what its buffer holds: the rest is read
		BufferedInputStream tampon = new BufferedInputStream(new ByteArrayInputStream(donnees), 4);
		tampon.read();
		assertEquals(6L, StreamUtils.indexOf(tampon, "abd".getBytes(), 5));
		PrefixedDataInputStream in = new PrefixedDataInputStream(new ByteArrayInputStream(new byte[]{0, 0, 0, 3, 'h', 'i', 0, 0, 0, 0, 1, 0, 0, 0, 0, 0}));
		assertEquals("hi", in.readString());
		assertEquals("", in.readString());
		assertNull(in.readString());
	}
}
