/*
 * Before each test, three raw resources are copied into a files subdirectory as Box.fic, Box.ndx
 * and Box.mmo. hChangeRep then points the files at that directory, and Box is fetched by a case-
 * and accent-free name. The tests read Box through WDFichierHF, forward by key and by record
 * number, and through HFSession, backward. They also check the errors for an unknown item or file,
 * a session call that ends in native code, and the object serialization of record handles.
 */
package fr.pcsoft.wdjava.database.hf;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.fendaza.sh_consulting_detective.R;

import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.database.hf.records.HFSession;
import fr.pcsoft.wdjava.database.hf.records.LabeledRecordHandle;
import fr.pcsoft.wdjava.database.hf.records.RecordHandle;
import fr.pcsoft.wdjava.database.hf.records.RecordResult;
import fr.pcsoft.wdjava.jni.WDJNIException;

/** The Box file read through WDAPIHF, HFSession and the SQLite stand-in engine, from its three scripts. */
@RunWith(RobolectricTestRunner.class)
public class WDHFTest
{
	/**
	 * The Box file opened in setup; each test uses it.
	 */
	private WDFichierHF box;

	@Before
	public void ouvrirBox() throws Exception
	{
		File dossier = new File(RuntimeEnvironment.getApplication().getFilesDir(), "donnees");
		dossier.mkdirs();
		// Resources and file names pair up by position in the two arrays.
		int[] scripts = { R.raw.box_14, R.raw.box_13, R.raw.box_9 };
		String[] noms = { "Box.fic", "Box.ndx", "Box.mmo" };
		for (int i = 0; i < scripts.length; i++)
		{
			try (InputStream script = RuntimeEnvironment.getApplication().getResources().openRawResource(scripts[i]))
			{
				// REPLACE_EXISTING lets the copy succeed when the directory already holds files
				// from an earlier test.
				Files.copy(script, new File(dossier, noms[i]).toPath(), StandardCopyOption.REPLACE_EXISTING);
			}
		}
		// Setup stops here unless hChangeRep reports success for the directory.
		assertTrue(WDAPIHF.hChangeRep(new WDChaineU("*"), dossier.getPath()).getBoolean());
		box = WDAPIHF.getFichierSansCasseNiAccent("box");
	}

	@Test
	public void boxIsReadByItsKeyInBothDirectionsAndByRecordNumber() throws Exception
	{
		List<Long> lus = new ArrayList<Long>();
		// lirePremier and lireSuivant return false when no record is left, which ends the loop.
		// Each successful read makes that record's items readable.
		for (boolean trouve = box.lirePremier("idbox"); trouve; trouve = box.lireSuivant("idbox"))
		{
			lus.add(box.getRubriqueSansCasseNiAccent("numbox").getLong());
		}
		assertEquals(Arrays.asList(1L, 2L, 3L), lus);
		// After the loop, the last record read stays current, so NumBox gives 3. The item lookup
		// also ignores case.
		assertEquals(3L, box.getRubriqueSansCasseNiAccent("NumBox").getLong());
		// backwards through the session: the read before the first record finds nothing, out of range
		HFSession session = WDHF_Manager.getSession();
		lus.clear();
		// With false the session starts at the last record and steps backward, giving 3, 2, 1.
		RecordResult lu = session.readFirstOrLast(false, box.getStructure(), 0, 0);
		for (; lu.getResult(); lu = session.readNextOrPrevious(false, box.getStructure(), 0, 0))
		{
			lus.add(session.getRecordNumber(box.getStructure()));
		}
		assertEquals(Arrays.asList(3L, 2L, 1L), lus);
		assertTrue(lu.isOutOfRange());
		assertFalse(lu.isFound());
		// The count is 3, the same number of records read in each direction.
		assertEquals(3, session.getRecordCount(box.getStructure(), 0));
		// lire goes straight to a record number, and getNumEnr then reports that number.
		assertTrue(box.lire(2));
		assertEquals(2, box.getNumEnr());
		// an image memo, filled by Box.mmo; item names go without case or accents
		byte[] png = box.getRubriqueSansCasseNiAccent("ÍMGBOX").getDonneeBinaire();
		// The first four bytes match the PNG signature, so the memo's binary content came through
		// intact.
		assertArrayEquals(new byte[] { (byte) 0x89, 'P', 'N', 'G' }, Arrays.copyOf(png, 4));
	}

	@Test
	public void aMemberOutsideTheReadsFailsWithWDJNIException() throws Exception
	{
		try
		{
			// deleteAll goes through a native call. The resulting UnsatisfiedLinkError reaches the
			// caller as the cause of a WDJNIException.
			WDHF_Manager.getSession().deleteAll(box.getStructure());
			fail();
		}
		catch (WDJNIException e)
		{
			assertTrue(e.getCause() instanceof UnsatisfiedLinkError);
		}
	}

	@Test
	public void anUnknownItemOrFileIsReported()
	{
		try
		{
			box.getRubriqueSansCasseNiAccent("titre");
			fail();
		}
		catch (WDException e)
		{
			// The message ends with the file and item names as given, joined by a dot: box.titre.
			assertTrue(e.getMessage(), e.getMessage().endsWith("box.titre"));
		}
		try
		{
			WDAPIHF.getFichierSansCasseNiAccent("boite");
			fail();
		}
		catch (WDException e)
		{
			// An unknown file name ends the message the same way.
			assertTrue(e.getMessage(), e.getMessage().endsWith("boite"));
		}
	}

	@Test
	public void fieldHandlesGoThroughAnObjectStream() throws Exception
	{
		// The labeled handle carries a name and a label on top of its handle number. All three
		// survive writing and reading back.
		LabeledRecordHandle rubrique = new LabeledRecordHandle(7);
		rubrique.setName("NumBox");
		rubrique.setLabel("Numéro");
		ByteArrayOutputStream octets = new ByteArrayOutputStream();
		try (ObjectOutputStream sortie = new ObjectOutputStream(octets))
		{
			sortie.writeObject(rubrique);
			sortie.writeObject(new RecordHandle(8)); // a handle not named yet
		}
		try (ObjectInputStream entree = new ObjectInputStream(new ByteArrayInputStream(octets.toByteArray())))
		{
			LabeledRecordHandle lue = (LabeledRecordHandle) entree.readObject();
			assertEquals("NumBox", lue.getName());
			assertEquals("Numéro", lue.getLabel());
			assertEquals(7, lue.getHandle());
			// Objects come back in the order they were written, so the second read is the plain
			// handle.
			assertEquals(8, ((RecordHandle) entree.readObject()).getHandle());
		}
	}
}
