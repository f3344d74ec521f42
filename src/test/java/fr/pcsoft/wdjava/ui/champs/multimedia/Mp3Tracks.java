package fr.pcsoft.wdjava.ui.champs.multimedia;

import android.content.Context;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.TypedValue;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * The host's sound device: Robolectric's stand-in player learns each raw MP3 track's playing time,
 * read from the track's own MPEG audio frames (Layer III; an ID3v2 tag is skipped).
 */
public final class Mp3Tracks
{
	private static final int[] BITRATES_V1 = {0, 32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320};
	private static final int[] BITRATES_V2 = {0, 8, 16, 24, 32, 40, 48, 56, 64, 80, 96, 112, 128, 144, 160};
	private static final int[] RATES_V1 = {44100, 48000, 32000};

	private static MediaPlayer player;

	private Mp3Tracks()
	{
	}

	/** Playing time in ms: the sum of the frames' samples over the sample rate. */
	public static int lengthMs(InputStream in) throws IOException
	{
		byte[] b = in.readAllBytes();
		int pos = 0;
		if (b.length > 10 && b[0] == 'I' && b[1] == 'D' && b[2] == '3')
		{
			pos = 10 + ((b[6] & 0x7f) << 21 | (b[7] & 0x7f) << 14 | (b[8] & 0x7f) << 7 | (b[9] & 0x7f));
		}
		long samples = 0;
		int rate = 0;
		while (pos + 4 <= b.length && (b[pos] & 0xff) == 0xff && (b[pos + 1] & 0xe6) == 0xe2
			&& (b[pos + 2] & 0xf0) != 0 && (b[pos + 2] & 0xf0) != 0xf0)
		{
			int version = (b[pos + 1] >> 3) & 3; // 3: MPEG-1, 2: MPEG-2, 0: MPEG-2.5
			int bitrate = (version == 3 ? BITRATES_V1 : BITRATES_V2)[(b[pos + 2] >> 4) & 0xf] * 1000;
			rate = RATES_V1[(b[pos + 2] >> 2) & 3] >> (version == 3 ? 0 : version == 2 ? 1 : 2);
			int frameSamples = version == 3 ? 1152 : 576;
			samples += frameSamples;
			pos += frameSamples / 8 * bitrate / rate + ((b[pos + 2] >> 1) & 1);
		}
		return rate == 0 ? 0 : (int)(samples * 1000 / rate);
	}

	/**
	 * Gives the stand-in player the length of every raw .mp3 track, as opened by its resource Uri,
	 * and follows the last player the app creates.
	 */
	public static void install(Context context)
	{
		Resources res = context.getResources();
		Map<DataSource, ShadowMediaPlayer.MediaInfo> tracks = new HashMap<>();
		TypedValue value = new TypedValue();
		try
		{
			for (Field f : Class.forName(context.getPackageName() + ".R$raw").getFields())
			{
				int id = f.getInt(null);
				res.getValue(id, value, true);
				if (value.string != null && value.string.toString().endsWith(".mp3"))
				{
					try (InputStream in = res.openRawResource(id))
					{
						Uri uri = Uri.parse("android.resource://" + context.getPackageName() + "/" + id);
						tracks.put(DataSource.toDataSource(context, uri), new ShadowMediaPlayer.MediaInfo(lengthMs(in), 0));
					}
				}
			}
		}
		catch (ReflectiveOperationException | IOException e)
		{
			throw new IllegalStateException(e);
		}
		ShadowMediaPlayer.setMediaInfoProvider(tracks::get);
		player = null;
		ShadowMediaPlayer.setCreateListener((created, shadow) -> player = created);
	}

	/** The last player created, or null. */
	public static MediaPlayer player()
	{
		return player;
	}

	/** What the sound device does, like "b1s2_us_42 STARTED 1500/3048 ms", or null before any track. */
	public static String describe()
	{
		ShadowMediaPlayer shadow = player == null ? null : Shadow.extract(player);
		if (shadow == null || shadow.getSourceUri() == null || shadow.getState() == ShadowMediaPlayer.State.END)
		{
			return null;
		}
		Resources res = RuntimeEnvironment.getApplication().getResources();
		String track = res.getResourceEntryName(Integer.parseInt(shadow.getSourceUri().getLastPathSegment()));
		return track + " " + shadow.getState() + " " + player.getCurrentPosition() + "/" + player.getDuration() + " ms";
	}
}
