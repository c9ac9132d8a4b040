package seltavel.videoaudioeditorpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.provider.Settings;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

/** The four audio players: times, seeking, play and pause, and the ways back to their lists. */
@RunWith(RobolectricTestRunner.class)
public class AudioPlayersTest extends Fixtures {

	private static void tick() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
	}

	private static String text(Activity player, int id) {
		return ((TextView) player.findViewById(id)).getText().toString();
	}

	@Test
	public void thePlayerShowsItsTimesAndSeeksByThePercentOfItsBar() throws Exception {
		Glob.cutaudiopath = put(SOUND, "AudioCutter", "long.wav");
		media(Glob.cutaudiopath, 3725000);
		MyAudioCutterPreviewActivity player = start(MyAudioCutterPreviewActivity.class);
		tick();
		assertEquals("1:02:05", text(player, R.id.end));
		assertEquals("0:00", text(player, R.id.start));

		SeekBar bar = player.findViewById(R.id.seekBar1);
		bar.setProgress(50);
		player.onStopTrackingTouch(bar);
		tick();
		assertEquals("31:02", text(player, R.id.start));
		assertEquals(50, bar.getProgress());
	}

	@Test
	public void playAndPauseTakeTurnsOnTheOneButton() throws Exception {
		Glob.compressaudiopath = put(SOUND, "AudioCompressor", "tone.wav");
		media(Glob.compressaudiopath, 3000);
		MyAudioCompressPreviewActivity player = start(MyAudioCompressPreviewActivity.class);
		click(player, R.id.btnplaypause);
		assertFalse(player.Media.isPlaying());
		assertEquals(1, Glob.stopsongstop);
		assertEquals(R.drawable.play, shadowOf(player.findViewById(R.id.btnplaypause).getBackground()).getCreatedFromResId());
		click(player, R.id.btnplaypause);
		assertTrue(player.Media.isPlaying());
		assertEquals(0, Glob.stopsongstop);
		assertEquals(R.drawable.pause, shadowOf(player.findViewById(R.id.btnplaypause).getBackground()).getCreatedFromResId());
	}

	@Test
	public void backDeleteAndRingtoneReturnEachPlayerToItsList() throws Exception {
		List<Class<? extends Activity>> players = Arrays.asList(MyAudioCutterPreviewActivity.class,
				MyAudioCompressPreviewActivity.class, MyAudioConvertPreviewActivity.class, MyAudioEditorPreviewActivity.class);
		List<Class<?>> lists = Arrays.asList(MyAudioCutterActivity.class, MyAudioCompressActivity.class,
				MyAudioConverterActivity.class, MyVideoToMP3Activity.class);
		String[] folders = { "AudioCutter", "AudioCompressor", "AudioConverter", "VideoToMP3" };
		List<Consumer<String>> play = Arrays.asList(path -> Glob.cutaudiopath = path, path -> Glob.compressaudiopath = path,
				path -> Glob.converteraudiopath = path, path -> Glob.convertvideotomp3 = path);
		for (int i = 0; i < players.size(); i++) {
			String path = put(SOUND, folders[i], "song.wav");
			media(path, 3000);
			play.get(i).accept(path);
			String list = lists.get(i).getName();

			Activity player = start(players.get(i));
			click(player, R.id.btnback);
			assertEquals(list, shadowOf(player).getNextStartedActivity().getComponent().getClassName());
			assertTrue(player.isFinishing());

			player = start(players.get(i));
			Settings.System.putString(player.getContentResolver(), Settings.System.RINGTONE, null);
			click(player, R.id.btnsetringtone);
			assertTrue(Settings.System.getString(player.getContentResolver(), Settings.System.RINGTONE)
					.startsWith("content://media/"));
			assertEquals(list, shadowOf(player).getNextStartedActivity().getComponent().getClassName());

			player = start(players.get(i));
			click(player, R.id.btndelete);
			press(latestAlert(), AlertDialog.BUTTON_POSITIVE);
			assertFalse(new File(path).exists());
			assertEquals(list, shadowOf(player).getNextStartedActivity().getComponent().getClassName());
		}
	}
}
