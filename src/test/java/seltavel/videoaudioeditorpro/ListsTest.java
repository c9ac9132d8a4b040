/*
 * These tests check the list screens, each of which shows the files of one folder. onlyRow idles
 * the main looper so the adapter fills, asserts a single row and returns it; tap clicks row 0 and
 * reports the class of the screen it started, or null. Each audio list shows name, size and length
 * per file, releases the player it used to read lengths, and on a tap starts its preview and
 * stores the path in its own Glob field. The joiner list starts nothing on a tap. The video lists
 * show names only.
 */
package seltavel.videoaudioeditorpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.function.Supplier;

/** The lists of the files that the app made, each of its own folder. */
@RunWith(RobolectricTestRunner.class)
public class ListsTest extends Fixtures {

	/** Opens the list; gives its one row after checking that there is just one. */
	private static View onlyRow(Activity list) {
		ListView rows = list.findViewById(R.id.list);
		// The rows are counted only after posted work runs; before that, the count can still be
		// stale.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, rows.getCount());
		// After the count check, child 0 is the only row.
		return rows.getChildAt(0);
	}

	/** Taps the row; gives the screen that it started, or null. */
	private static String tap(Activity list, View row) {
		ListView rows = list.findViewById(R.id.list);
		// The id comes from the adapter, so the listener gets the same id a real tap would pass.
		rows.performItemClick(row, 0, rows.getItemIdAtPosition(0));
		Intent started = shadowOf(list).getNextStartedActivity();
		return started == null ? null : started.getComponent().getClassName();
	}

	@Test
	public void eachAudioListShowsItsFilesWithSizeAndLengthAndPlaysOneOnATap() throws Exception {
		// This file lies in a folder no list reads; onlyRow's count of 1 fails if any list shows
		// it.
		put(SOUND, "Elsewhere", "other.wav");
		// folders, lists, players and played pair by index. A null in players or played, as for
		// the joiner, means a tap starts nothing and sets no path.
		String[] folders = { "AudioCutter", "AudioCompressor", "AudioConverter", "AudioJoiner" };
		List<Class<? extends Activity>> lists = Arrays.asList(MyAudioCutterActivity.class, MyAudioCompressActivity.class, MyAudioConverterActivity.class,
				MyAudioJoinerActivity.class);
		Class<?>[] players = { MyAudioCutterPreviewActivity.class, MyAudioCompressPreviewActivity.class,
				MyAudioConvertPreviewActivity.class, null };
		List<Supplier<String>> played = Arrays.asList(() -> Glob.cutaudiopath,
				() -> Glob.compressaudiopath, () -> Glob.converteraudiopath, () -> null);
		for (int i = 0; i < lists.size(); i++) {
			String path = put(SOUND, folders[i], "tone.wav");
			// The 3000 ms length shows as 0:03 in the row.
			media(path, 3000);
			Activity list = start(lists.get(i));
			View row = onlyRow(list);
			// The size is KB rounded to two decimals and printed as a double. For example, 2048
			// bytes gives 2048/1024 = 2.0, times 100 = 200, rounded and divided by 100 = 2.0, so
			// "2.0 KB".
			String size = Math.round(new File(path).length() / 1024.0 * 100) / 100.0 + " KB";
			assertEquals("tone.wav\n" + size + "\n0:03\n", words(row));
			// "mp" is the adapter's player for reading lengths; state END means it was released
			// after the rows were built.
			MediaPlayer lengthReader = ReflectionHelpers.getField(((ListView) list.findViewById(R.id.list)).getAdapter(), "mp");
			assertEquals(ShadowMediaPlayer.State.END, shadowOf(lengthReader).getState());
			assertEquals(players[i] == null ? null : players[i].getName(), tap(list, row));
			assertEquals(players[i] == null ? null : path, played.get(i).get());
		}
	}

	@Test
	public void theVideoListsShowTheMadeFilesByNameAndPlayOneOnATap() throws Exception {
		// The video list shows only the file name, with no size or length.
		String video = put(VIDEO, "VideoCutter", "cut.mp4");
		Activity videos = start(MySelectVideoEditorActivity.class);
		View row = onlyRow(videos);
		assertEquals("cut.mp4\n", words(row));
		assertEquals(MyVideoEditorPreviewActivity.class.getName(), tap(videos, row));
		// A tap stores the full path, not just the name.
		assertEquals(video, Glob.videoname);

		String sound = put(SOUND, "VideoToMP3", "sound.wav");
		Activity sounds = start(MyVideoToMP3Activity.class);
		row = onlyRow(sounds);
		assertEquals("sound.wav\n", words(row));
		assertEquals(MyAudioEditorPreviewActivity.class.getName(), tap(sounds, row));
		assertEquals(sound, Glob.convertvideotomp3);
	}

	@Test
	public void aListWithNoFilesShowsEmpty() {
		// With no files in its folder, the list has no rows and starts no screen.
		Activity list = start(MyAudioCutterActivity.class);
		assertEquals(0, ((ListView) list.findViewById(R.id.list)).getCount());
		assertNull(shadowOf(list).getNextStartedActivity());
	}
}
