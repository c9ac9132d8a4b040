/*
 * Drives the four audio players under Robolectric, with the media store provider registered and a
 * sound file copied in. Each test copies a file into a player's folder, tells Robolectric's
 * MediaPlayer its length, and hands the path over through the player's Glob field. It then builds
 * the screen and clicks its controls. Four parallel lists keep the player, its list screen, its
 * folder and its Glob setter at one index, so a single loop covers every player.
 */
package seltavel.videoaudioeditorpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

/** The four audio players: times, seeking, play and pause, and the ways back to their lists. */
@RunWith(RobolectricTestRunner.class)
public class AudioPlayersTest extends Fixtures {

	/**
	 * Index i in PLAYERS, LISTS, FOLDERS and PLAY is one tool. Reordering one list without the
	 * others pairs a player with the wrong folder and list.
	 */
	private static final List<Class<? extends Activity>> PLAYERS = Arrays.asList(MyAudioCutterPreviewActivity.class,
			MyAudioCompressPreviewActivity.class, MyAudioConvertPreviewActivity.class, MyAudioEditorPreviewActivity.class);
	private static final List<Class<?>> LISTS = Arrays.asList(MyAudioCutterActivity.class, MyAudioCompressActivity.class,
			MyAudioConverterActivity.class, MyVideoToMP3Activity.class);
	private static final String[] FOLDERS = { "AudioCutter", "AudioCompressor", "AudioConverter", "VideoToMP3" };
	private static final List<Consumer<String>> PLAY = Arrays.asList(path -> Glob.cutaudiopath = path,
			path -> Glob.compressaudiopath = path, path -> Glob.converteraudiopath = path, path -> Glob.convertvideotomp3 = path);

	/**
	 * Advances the main looper's clock by 100 ms so that messages the screens post with a delay
	 * get to run.
	 */
	private static void tick() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
	}

	private static String text(Activity player, int id) {
		return ((TextView) player.findViewById(id)).getText().toString();
	}

	/** Puts a 3 s song in the folder of the i-th player and gives it to that player; gives its path. */
	private static String song(int i) throws Exception {
		// song.wav is a copy of the 3 s tone, and the 3000 ms given to Robolectric matches it.
		String path = put(SOUND, FOLDERS[i], "song.wav");
		media(path, 3000);
		PLAY.get(i).accept(path);
		return path;
	}

	@Test
	public void thePlayerShowsItsTimesAndSeeksByThePercentOfItsBar() throws Exception {
		// 3725000 ms is 1 h 2 min 5 s, which the end time shows as 1:02:05 before anything plays.
		Glob.cutaudiopath = put(SOUND, "AudioCutter", "long.wav");
		media(Glob.cutaudiopath, 3725000);
		MyAudioCutterPreviewActivity player = start(MyAudioCutterPreviewActivity.class);
		tick();
		assertEquals("1:02:05", text(player, R.id.end));
		assertEquals("0:00", text(player, R.id.start));

		SeekBar bar = player.findViewById(R.id.seekBar1);
		bar.setProgress(50);
		// setProgress alone does not call the listener's stop-tracking callback, so the test calls
		// it as a lifted finger would.
		player.onStopTrackingTouch(bar);
		tick();
		// Half of 3725000 ms is 1862500 ms: 31 minutes and 2.5 seconds, shown as 31:02 with the
		// half second dropped.
		assertEquals("31:02", text(player, R.id.start));
		assertEquals(50, bar.getProgress());
	}

	@Test
	public void playAndPauseTakeTurnsOnTheOneButton() throws Exception {
		Glob.compressaudiopath = put(SOUND, "AudioCompressor", "tone.wav");
		media(Glob.compressaudiopath, 3000);
		MyAudioCompressPreviewActivity player = start(MyAudioCompressPreviewActivity.class);
		// The player is already playing once created, so the first click pauses it, sets
		// Glob.stopsongstop to 1 and shows the play image; the second click undoes all three.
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
		for (int i = 0; i < PLAYERS.size(); i++) {
			String path = song(i);
			String list = LISTS.get(i).getName();

			Activity player = start(PLAYERS.get(i));
			click(player, R.id.btnback);
			assertEquals(list, shadowOf(player).getNextStartedActivity().getComponent().getClassName());
			assertTrue(player.isFinishing());

			player = start(PLAYERS.get(i));
			// The ringtone is cleared first so the check below reads only what this click wrote.
			Settings.System.putString(player.getContentResolver(), Settings.System.RINGTONE, null);
			click(player, R.id.btnsetringtone);
			String ringtone = Settings.System.getString(player.getContentResolver(), Settings.System.RINGTONE);
			// The new ringtone must be a media store row whose DATA column is the song's path.
			assertTrue(ringtone.startsWith("content://media/"));
			try (Cursor row = player.getContentResolver().query(Uri.parse(ringtone), null, null, null, null)) {
				assertTrue(row.moveToFirst());
				assertEquals(path, row.getString(row.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)));
			}
			assertEquals(list, shadowOf(player).getNextStartedActivity().getComponent().getClassName());

			player = start(PLAYERS.get(i));
			click(player, R.id.btndelete);
			// Delete asks first; only the positive button removes the file and returns to the
			// list.
			press(latestAlert(), AlertDialog.BUTTON_POSITIVE);
			assertFalse(new File(path).exists());
			assertEquals(list, shadowOf(player).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void leavingWhilePlayingStopsTheTimerAndTheEndReleasesThePlayer() throws Exception {
		for (int i = 0; i < PLAYERS.size(); i++) {
			song(i);
			// Glob is static and outlives each screen, so the flag is reset before every player is
			// built.
			Glob.stopsongstop = 0;
			ActivityController<? extends Activity> screen = Robolectric.buildActivity(PLAYERS.get(i)).setup();
			// The MediaPlayer field is read by reflection so its state can still be checked after
			// the screen is gone.
			MediaPlayer media = ReflectionHelpers.getField(screen.get(), "Media");
			click(screen.get(), R.id.btnback);
			tick();
			// Back stops playback and leaves the player IDLE; only destroying the screen releases
			// it, which moves it to END.
			assertEquals(ShadowMediaPlayer.State.IDLE, shadowOf(media).getState());
			screen.pause().stop().destroy();
			assertEquals(ShadowMediaPlayer.State.END, shadowOf(media).getState());
		}
	}

	@Test
	public void eachPlayerSharesItsFileByAFileUri() throws Exception {
		for (int i = 0; i < PLAYERS.size(); i++) {
			String path = song(i);
			Activity player = start(PLAYERS.get(i));
			click(player, R.id.btnshare);
			// The share goes through a chooser, so the real share intent sits in the chooser's
			// EXTRA_INTENT. Its stream must be a file URI built from the song's path.
			Intent share = shadowOf(player).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
			assertEquals(Uri.fromFile(new File(path)), share.getParcelableExtra(Intent.EXTRA_STREAM));
		}
	}
}
