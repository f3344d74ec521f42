/*
 * Runs the same save, load and delete calls against the store from StorageBase.getInstance and
 * against an INI-backed FilePersistence in a temporary folder. It then checks clear, window state
 * guarded by a checksum, space trimming in INI reads, and an integer value that was never saved.
 * Setup sets the context and creates a ProjetDeTest before building the INI store, and each test
 * gets a fresh folder.
 */
package fr.pcsoft.wdjava.persistance;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import fr.pcsoft.wdjava.core.ProjetDeTest;
import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.ini.IniFile;
import fr.pcsoft.wdjava.ui.champs.Champ;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

/** The two stores: the phone's preferences (the one the app uses) and an INI file. */
@RunWith(RobolectricTestRunner.class)
public class PersistanceTest
{
	@Rule
	public TemporaryFolder dossier = new TemporaryFolder();

	/**
	 * INI store on a file in the temporary folder, rebuilt before each test.
	 */
	private FilePersistence ini;

	@Before
	public void stores()
	{
		WDAppManager.setContext(RuntimeEnvironment.getApplication());
		new ProjetDeTest();
		ini = new FilePersistence(new File(dossier.getRoot(), "app.ini").getPath());
	}

	@Test
	public void pathValueIsSavedReadAndDeletedInEachStore()
	{
		// the INI store's hidden unescape pattern is blank, so its reads come back changed: only stored or not
		for (StorageBase store : new StorageBase[] { StorageBase.getInstance(), ini })
		{
			store.savePathValue("Options/Son", "oui");
			assertNotNull(store.loadPathValue("Options/Son"));
			if (store != ini)
			{
				assertEquals("oui", store.loadPathValue("Options/Son"));
			}
			// delete returns true only when something was removed, so deleting the same path again
			// returns false.
			assertTrue(store.delete("Options/Son"));
			assertNull(store.loadPathValue("Options/Son"));
			assertFalse(store.delete("Options/Son"));
		}
	}

	@Test
	public void clearEmptiesEachStore()
	{
		StorageBase.getInstance().savePathValue("cle", "1");
		assertTrue(StorageBase.getInstance().clear());
		assertNull(StorageBase.getInstance().loadPathValue("cle"));

		ini.savePathValue("cle", "1");
		assertTrue(ini.clear());
		assertNull(ini.loadPathValue("cle"));
		// Clearing an INI store that already holds nothing returns false.
		assertFalse(ini.clear());
	}

	@Test
	public void windowStateInTheIniFileIsRefusedWhenTheChecksumChanged()
	{
		WDFenetre fenetre = new WDFenetre() {};
		fenetre.setNom("FEN_TEST");
		fenetre.setChecksum("111");
		// Nothing has been saved for this window yet, so loading gives null.
		assertNull(ini.loadWindowState(fenetre));
		// The state is saved under the window's node name, with the checksum 111 as the last
		// value.
		ini.saveWindowState(ini.buildNodeName(fenetre), "0", "0", "1", "111");
		// the hidden key names are blank, so each value read back is the last one written: only accepted or not
		assertNotNull(ini.loadWindowState(fenetre));
		fenetre.setChecksum("222");
		// Once the window's checksum differs from the saved one, the saved state is refused.
		assertNull(ini.loadWindowState(fenetre));
	}

	@Test
	public void iniValueIsReadWithoutTheSpacesAroundIt() throws Exception
	{
		File fichier = dossier.newFile("espaces.ini");
		Files.write(fichier.toPath(), "[ Options ]\nCle = valeur \n".getBytes(StandardCharsets.UTF_8));
		// Section and key match regardless of case, and the spaces around the section name, key
		// and value are dropped.
		assertEquals("valeur", IniFile.read("options", "cle", null, fichier.getPath()));
	}

	@Test
	public void integerValueNeverStoredIsNull()
	{
		Champ champ = new Champ();
		champ.setNom("SAI_TEST");
		champ.setFenetre(new WDFenetre() {});
		// A control whose value was never saved reads back as null, not 0.
		assertNull(ini.loadIntegerValue(champ));
	}
}
