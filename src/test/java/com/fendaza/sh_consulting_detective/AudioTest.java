/*
 * Drives the FEN_ADV player window through text commands and checks the buttons, slider, label and
 * player state at each step. A track is selected, played, paused, sought with the slider and
 * played to the end, and then Back closes the window and releases its player. The expected numbers
 * follow from the slider's upper bound of 3048.
 */
package com.fendaza.sh_consulting_detective;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import fr.pcsoft.wdjava.api.WDAPIMediaPlayer;
import fr.pcsoft.wdjava.ui.champs.Champ;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.multimedia.Mp3Tracks;
import fr.pcsoft.wdjava.ui.champs.multimedia.WDChampMultimedia;
import fr.pcsoft.wdjava.ui.champs.potentiometre.WDPotentiometreNatif;

/** FEN_ADV's player: select a case, Play, Pause, seek with the slider, end of the track, Back. */
@RunWith(RobolectricTestRunner.class)
public class AudioTest
{
	/**
	 * Each command is split on spaces into a name and its arguments, and the commands run one
	 * after another.
	 */
	private static void run(String... commandes) throws Exception
	{
		for (String commande : commandes)
		{
			StartCommand.executer(commande.split(" "));
		}
	}

	@Test
	public void selectPlayPauseSlideAndPlayToTheEnd() throws Exception
	{
		StartCommand.demarrer();
		run("wait 3000", "tap Boutongo", "wait 500", "touch CFI_ADV 2");
		WDFenetre adv = StartCommand.getFenetre();
		Champ play = adv.getChamp("Boutonplay"), pause = adv.getChamp("Boutonpause");
		WDPotentiometreNatif pot = (WDPotentiometreNatif) adv.getChamp("POT_ADV");
		WDChampMultimedia mm = (WDChampMultimedia) adv.getChamp("MM_ADV");
		assertEquals(R.raw.b1s2_us_42, Integer.parseInt(shadowOf(Mp3Tracks.player()).getSourceUri().getLastPathSegment()));
		// State 1 is ETAT_ARRET: the track is loaded but not yet playing.
		assertEquals(1, WDAPIMediaPlayer.multimediaEtat(mm).getInt());

		run("tap Boutonplay");
		assertTrue(pause.isVisible() && pot.isVisible() && !play.isVisible());
		// The label percentages are taken of this bound.
		assertEquals(3048, pot.getBorneMax());
		assertTrue((StartCommand.getActivite().getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
		run("wait 1500");
		assertEquals(1500, pot.getInt());
		// 1500 / 3048 is about 49.2%, shown as "  49%".
		assertEquals("  49%", pot.getLibelle());

		run("tap Boutonpause", "wait 1000");
		// The position stays at 1500 through the one-second wait, because the player is paused.
		assertEquals(1500, WDAPIMediaPlayer.multimediaPosition(mm).getInt());
		assertTrue(play.isVisible() && !pause.isVisible());
		run("tap Boutonplay", "wait 500");
		assertEquals(2000, pot.getInt());

		run("tap Boutonpause", "slide POT_ADV 1524");
		assertEquals(1524, WDAPIMediaPlayer.multimediaPosition(mm).getInt());
		// The slide moves the player itself; 1524 / 3048 is exactly half of the bound.
		assertEquals("  50%", pot.getLibelle());
		run("tap Boutonplay", "wait 1000");
		assertEquals(2524, pot.getInt());

		run("wait 1000");
		// 2524 + 1000 passes the bound of 3048, so the track ends: the controls go back, the
		// slider hides, the position and mmpos reset to 0, and the state returns to stopped.
		assertTrue(play.isVisible() && !pause.isVisible() && !pot.isVisible());
		assertEquals(0, pot.getInt());
		assertEquals(0, adv.getVariableGlobale("mmpos").getInt());
		assertEquals(1, WDAPIMediaPlayer.multimediaEtat(mm).getInt());
		// Playing again after the end restarts the track from 0.
		run("tap Boutonplay", "wait 500");
		assertEquals(500, pot.getInt());
		assertFalse(play.isVisible());

		// Back closes FEN_ADV: its track stops with it
		run("back");
		assertEquals("FEN_BOX", StartCommand.getFenetre().getName());
		// END is the state a MediaPlayer enters after release(), so closing the window released
		// the player.
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(Mp3Tracks.player()).getState());
	}
}
