/*
 * Starts the app through StartCommand and checks what the launch and the box window do: the data
 * files written to external storage, the blinking arrow, the parameter passed to the case window,
 * and persistence when the window closes. Each test calls demarrer first, so the activity stack
 * starts empty. Time passes only through attendre, which advances the paused main looper.
 */
package com.fendaza.sh_consulting_detective;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Environment;
import android.view.View;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.ui.champs.Champ;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

/** The app starts from its launcher as on a phone: project start, FEN_BOX, its timer, FEN_ADV. */
@RunWith(RobolectricTestRunner.class)
public class StartTest
{
	@Test
	public void launcherOpensFenBoxAfterExtractingTheDataFiles() throws Exception
	{
		StartCommand.demarrer();
		assertEquals("FEN_BOX", StartCommand.getFenetre().getName());
		// The data files are looked for in the SHCD01 folder of external storage.
		File dossier = new File(Environment.getExternalStorageDirectory(), "SHCD01");
		for (String nom : new String[] { "Aventure.fic", "Aventure.ndx", "Aventure.mmo", "Box.fic", "Box.ndx", "Box.mmo" })
		{
			// The file name is the failure message, so a missing or empty file is named in the
			// report.
			assertTrue(nom, new File(dossier, nom).length() > 0);
		}
		// The index file must be text beginning with an index creation statement.
		assertTrue(new String(Files.readAllBytes(new File(dossier, "Box.ndx").toPath()), "UTF-8").startsWith("CREATE UNIQUE INDEX"));
		Champ go = StartCommand.getFenetre().getChamp("Boutongo");
		// Go's image view must hold a drawable created from the selector resource.
		assertEquals(R.drawable.butplay_44_selector, shadowOf(((android.widget.ImageView) go.getVue()).getDrawable()).getCreatedFromResId());
	}

	@Test
	public void arrowTogglesSevenTimesThenItsTimerStops()
	{
		StartCommand.demarrer();
		Champ fleche = StartCommand.getFenetre().getChamp("Image1");
		List<Boolean> vus = new ArrayList<Boolean>();
		// Takes ten samples, 300 ms apart, covering 3 seconds.
		for (int i = 0; i < 10; i++)
		{
			StartCommand.attendre(300);
			vus.add(fleche.getVue().getVisibility() == View.VISIBLE);
		}
		// The arrow alternates for the first seven samples and then stays hidden, which shows that
		// its timer has stopped.
		assertEquals(Arrays.asList(false, true, false, true, false, true, false, false, false, false), vus);
	}

	@Test
	public void fenAdvGetsItsParameterAndReportsAMissingOne()
	{
		StartCommand.demarrer();
		StartCommand.getFenetre().getChamp("Boutongo").getVue().performClick();
		StartCommand.attendre(0);
		WDFenetre adv = StartCommand.getFenetre();
		assertEquals("FEN_ADV", adv.getName());
		assertEquals(1, adv.getVariableGlobale("numbox").getInt());
		assertEquals(R.drawable.b1f_12, shadowOf(adv.getVue().getBackground()).getCreatedFromResId());

		// Opens FEN_ADV a second time with no parameter, so the window reports the missing one.
		WDAPIFenetre.ouvreFille(WDProjet.getInstance().getFenetre("FEN_ADV"), null);
		// Exceptions from the steps after the report are swallowed; only the logged report is
		// checked.
		try
		{
			StartCommand.attendre(0);
		}
		catch (RuntimeException e)
		{
			// the steps after the report run on the missing (null) parameter
		}
		// The report is a WD log entry whose message begins with PARAMETRE_FENETRE.
		assertTrue(ShadowLog.getLogsForTag("WD").stream().anyMatch(l -> l.msg.startsWith("PARAMETRE_FENETRE")));
	}

	@Test
	public void persistentWindowSavesOnlyItsPersistentControlsWhenItCloses() throws Exception
	{
		StartCommand.demarrer();
		Champ go = StartCommand.getFenetre().getChamp("Boutongo");
		// Only Go is marked persistent.
		go.setPersistant(true);
		// back closes the window, which writes its persistent controls to the shared preferences
		// named after the APK.
		StartCommand.executer("back");
		SharedPreferences preferences = WDAppManager.getSharedPreferences(WDProjet.getInstance().getNomAPK());
		// The key set must be exactly Go's node name, so no other control was saved.
		assertEquals(Collections.singleton(go.getNomNoeudPersistance()), preferences.getAll().keySet());
		assertTrue(go.getNomNoeudPersistance().endsWith("boutongo"));
	}
}
