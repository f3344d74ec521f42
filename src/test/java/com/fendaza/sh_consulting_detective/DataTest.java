/*
 * Checks the app's data as the app itself reads it, after StartCommand.demarrer has started the
 * app from its launcher. The first test runs the req_box query once for each box number from 1 to
 * 3 and compares the rows it reads, in order, with ten expected cases per box. The second test
 * drives the box window with StartCommand commands and checks the case window it opens. Both tests
 * read columns through item, so each assertion sees whichever record the last read, page or touch
 * left current.
 */
package com.fendaza.sh_consulting_detective;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.database.hf.WDFichierHF;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.fenetreinterne.WDChampFenetreInterneFichier;

/** Boxes and cases as the app reads them: REQ_BOX per box, FEN_BOX's pages, Go and FEN_ADV's pages. */
@RunWith(RobolectricTestRunner.class)
public class DataTest
{
	/**
	 * Reads one column of the current record of req_box as text, looking up names without regard
	 * to case or accents; the value depends on whichever read last moved the record.
	 */
	private static String item(String nom)
	{
		return WDAPIHF.getFichierSansCasseNiAccent("req_box").getRubriqueSansCasseNiAccent(nom).getString();
	}

	@Test
	public void reqBoxGivesEachBoxItsTenCasesOnly()
	{
		StartCommand.demarrer();
		WDFichierHF requete = WDAPIHF.getRequeteSansCasseNiAccent("req_box");
		for (int box = 1; box <= 3; box++)
		{
			// The parameter is set before each run, so each execution selects the rows of a single
			// box.
			requete.getRubriqueSansCasseNiAccent("paramnumbox").setValeur(box);
			WDAPIHF.hExecuteRequete(requete);
			List<String> lus = new ArrayList<String>();
			// lirePremier and lireSuivant return false once no record is left; an empty result
			// leaves lus empty and the assertion below fails.
			for (boolean trouve = requete.lirePremier(""); trouve; trouve = requete.lireSuivant(""))
			{
				lus.add(item("numbox") + "/" + item("numaventure") + " " + item("soundaventure"));
			}
			List<String> attendus = new ArrayList<String>();
			for (int cas = 1; cas <= 10; cas++)
			{
				// For box 2 and case 3 the expected row is "2/3 b2s3_US.mp3": the box, the case,
				// then a sound name built from both.
				attendus.add(box + "/" + cas + " b" + box + "s" + cas + "_US.mp3");
			}
			// Comparing the lists checks the count (ten, no more) as well as the order of the
			// rows.
			assertEquals(attendus, lus);
		}
		// Reads the duration column of the record that the last read of box 3 left current.
		assertEquals("4728", item("dursound"));
	}

	@Test
	public void goOnPage2OpensFenAdvWithBox2ItsBackgroundAndCases() throws Exception
	{
		StartCommand.demarrer();
		// Lets three seconds of main-looper time pass so the box window's start-up work runs
		// before any command.
		StartCommand.attendre(3000);
		// Shows page 2 of the paged control, so that Boutongo acts on the second box.
		StartCommand.executer("page", "CFI_SansNom1", "2");
		StartCommand.executer("tap", "Boutongo");
		// attendre also follows the activity the tap started, so getFenetre then returns the new
		// window.
		StartCommand.attendre(1000);
		WDFenetre adv = StartCommand.getFenetre();
		assertEquals("FEN_ADV", adv.getName());
		assertEquals(2, adv.getVariableGlobale("numbox").getInt());
		// The shadow records the resource the background drawable was created from, so this
		// compares resource ids, not pixels.
		assertEquals(R.drawable.b2f_10, shadowOf(adv.getVue().getBackground()).getCreatedFromResId());
		assertEquals(10, ((WDChampFenetreInterneFichier) adv.getChamp("CFI_ADV")).getNbPages());
		assertEquals(Arrays.asList("1", "Green Lamp"), Arrays.asList(item("numaventure"), item("titaventure")));
		// a touched page makes its case current and selects it
		StartCommand.executer("touch", "CFI_ADV", "4");
		// After the touch, the current record moves from case 1 to case 4.
		assertEquals("4", item("numaventure"));
	}
}
