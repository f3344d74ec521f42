/*
 * Checks that a multimedia control plays nothing when no track is opened or when it is given an
 * unregistered name, and that a track opened by its registered name then moves forward with the
 * main looper's clock. Mp3Tracks.install gives Robolectric's player the length of each raw MP3.
 */
package fr.pcsoft.wdjava.ui.champs.multimedia;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.fendaza.sh_consulting_detective.R;

import fr.pcsoft.wdjava.api.WDAPIMediaPlayer;
import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.ressources.ResourceHelper;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class WDChampMultimediaTest
{
	@Test
	public void withoutATrackOrWithAnUnknownOneNothingPlays()
	{
		Context context = RuntimeEnvironment.getApplication();
		WDAppManager.setContext(context);
		// Registers the name the test opens later against the raw resource.
		ResourceHelper.registerResource("b1s2_US.mp3", R.raw.b1s2_us_42, "");
		Mp3Tracks.install(context);
		WDChampMultimedia champ = new WDChampMultimedia();

		// Nothing has been opened yet, so play and pause leave state code 1 and position 0.
		WDAPIMediaPlayer.multimediaJoue(champ, "", 1);
		WDAPIMediaPlayer.multimediaPause(champ);
		assertEquals(1, WDAPIMediaPlayer.multimediaEtat(champ).getInt());
		assertEquals(0, WDAPIMediaPlayer.multimediaPosition(champ).getInt());

		WDAPIMediaPlayer.multimediaOuvre(champ, "b1s2_US.mp3");
		// An unregistered name does not play and leaves the state at 1.
		WDAPIMediaPlayer.multimediaJoue(champ, "b9s9_US.mp3", 1);
		assertEquals(1, WDAPIMediaPlayer.multimediaEtat(champ).getInt());
		// An empty name plays the track already opened; idling the main looper for 1000 ms moves
		// the position to 1000.
		WDAPIMediaPlayer.multimediaJoue(champ, "", 1);
		ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
		assertEquals(1000, WDAPIMediaPlayer.multimediaPosition(champ).getInt());
	}
}
