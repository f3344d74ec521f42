package fr.pcsoft.wdjava.ui.champs.multimedia;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.fendaza.sh_consulting_detective.R;

import fr.pcsoft.wdjava.api.WDAPIMediaPlayer;
import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.ressources.ResourceHelper;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class WDChampMultimediaTest
{
	private final WDChampMultimedia champ = new WDChampMultimedia();

	@Before
	public void setUp() throws Exception
	{
		Context context = RuntimeEnvironment.getApplication();
		WDAppManager.setContext(context);
		ResourceHelper.registerResource("b1s2_US.mp3", R.raw.b1s2_us_42, "");
		Mp3Tracks.install(context);
	}

	private int position()
	{
		return WDAPIMediaPlayer.multimediaPosition(champ).getInt();
	}

	private int etat()
	{
		return WDAPIMediaPlayer.multimediaEtat(champ).getInt();
	}

	private static void play(int ms)
	{
		ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
	}

	@Test
	public void opensWithoutPlayingThenPlaysPausesSeeksAndStopsAtTheEnd()
	{
		WDAPIMediaPlayer.multimediaOuvre(champ, "b1s2_US.mp3");
		play(500);
		assertEquals(1, etat());
		assertEquals(0, position());
		WDAPIMediaPlayer.multimediaJoue(champ, "", 1);
		play(1000);
		assertEquals(2, etat());
		assertEquals(1000, position());
		WDAPIMediaPlayer.multimediaPause(champ);
		play(700);
		assertEquals(3, etat());
		assertEquals(1000, position());
		WDAPIMediaPlayer.multimediaPosition(champ, 2500);
		play(1);
		WDAPIMediaPlayer.multimediaJoue(champ, "", 1);
		play(500);
		assertEquals(2, etat());
		assertEquals(3000, position());
		play(100);
		assertEquals(1, etat());
	}

	@Test
	public void withoutATrackOrWithAnUnknownOneNothingPlays()
	{
		WDAPIMediaPlayer.multimediaJoue(champ, "", 1);
		WDAPIMediaPlayer.multimediaPause(champ);
		assertEquals(1, etat());
		assertEquals(0, position());
		WDAPIMediaPlayer.multimediaOuvre(champ, "b1s2_US.mp3");
		WDAPIMediaPlayer.multimediaJoue(champ, "b9s9_US.mp3", 1);
		assertEquals(1, etat());
		WDAPIMediaPlayer.multimediaJoue(champ, "", 1);
		play(1000);
		assertEquals(1000, position());
	}
}
