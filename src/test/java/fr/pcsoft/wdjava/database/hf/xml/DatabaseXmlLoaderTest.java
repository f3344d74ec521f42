package fr.pcsoft.wdjava.database.hf.xml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

import fr.pcsoft.wdjava.database.hf.WDHF_Contexte;

/**
 * The loader reads a structure document. The handler's element and attribute names are hidden strings,
 * empty here; no XML element or attribute can have an empty name, so no document can reach a table,
 * item or connection: what shows is whether the document was read.
 */
public class DatabaseXmlLoaderTest
{
	private static WDHF_Contexte load(String xml)
	{
		WDHF_Contexte ctx = new WDHF_Contexte();
		DatabaseXmlLoader.importStream(ctx, new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
		return ctx;
	}

	@Test
	public void wellFormedDocumentIsLoadedAndNamesOtherThanTheHandlersFillNothing()
	{
		WDHF_Contexte ctx = load("<d:base xmlns:d=\"urn:x\" version=\"2\"><d:table name=\"Box\"><d:item name=\"IDbox\">"
				+ "<d:size>4</d:size><d:option>true</d:option></d:item></d:table>"
				+ "<connection name=\"c\"><value>eA==</value></connection></d:base>");
		assertTrue(ctx.isStructureLoaded());
		assertEquals(0, ctx.getTables().size());
		assertEquals(0, ctx.getConnections().size());
	}

	@Test
	public void malformedDocumentIsNotLoaded()
	{
		assertFalse(load("<base><table></base>").isStructureLoaded());
	}
}
