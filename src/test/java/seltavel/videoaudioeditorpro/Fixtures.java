package seltavel.videoaudioeditorpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.media.MediaPlayer;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import mediastore.MediaStoreProvider;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.function.BooleanSupplier;

/**
 * What the tests share: the host's part (the media store stand-in), a small video that Debian's
 * ffmpeg makes, the folder that the tools write to, and the ways to drive the screens.
 */
abstract class Fixtures {

	/**
	 * The tests' files go here; host() empties it before each test.
	 */
	static final File EDITS = new File("/sdcard/VideoEditor");
	/** 4 s of 320x240 video with sound. */
	static final File VIDEO = new File("target/test-media/in.mp4");
	/** 3 s of sound. */
	static final File SOUND = new File("target/test-media/tone.wav");

	@Before
	public void host() throws Exception {
		Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
		// rm -rf, so a missing folder is no error and run()'s exit check passes.
		run("rm", "-rf", EDITS.getPath());
		// The media is made once and kept under target; only VIDEO is checked, so SOUND is made
		// along with it.
		if (!VIDEO.exists()) {
			VIDEO.getParentFile().mkdirs();
			// testsrc and sine are ffmpeg's generated sources, a picture and a 440 Hz tone;
			// -shortest cuts to the shorter, and -y overwrites.
			run("ffmpeg", "-y", "-f", "lavfi", "-i", "testsrc=duration=4:size=320x240:rate=25", "-f", "lavfi", "-i",
					"sine=frequency=440:duration=4", "-shortest", "-c:v", "mpeg4", "-c:a", "aac", VIDEO.getPath());
			run("ffmpeg", "-y", "-f", "lavfi", "-i", "sine=frequency=440:duration=3", SOUND.getPath());
		}
	}

	/** Puts a copy of the file in a folder of the app's; gives the copy's path. */
	static String put(File file, String folder, String name) throws Exception {
		File copy = new File(EDITS, folder + "/" + name);
		copy.getParentFile().mkdirs();
		// A second put of the same name overwrites rather than throws.
		Files.copy(file.toPath(), copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
		return copy.getPath();
	}

	/** Runs a command of the machine; gives what it printed. */
	static String run(String... command) throws Exception {
		// stderr is merged in, so ffmpeg's messages are read too and can't fill an unread pipe.
		Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
		String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		// The output becomes the failure message when the command exits non-zero.
		assertEquals(output, 0, process.waitFor());
		return output.trim();
	}

	/**
	 * The length in seconds of a file's first stream of a kind ("v" or "a"), as ffprobe reads it
	 * (an MPEG-TS file lists its streams twice, under its program too).
	 */
	static double seconds(String file, String stream) throws Exception {
		// csv=p=0 prints the bare value; where ffprobe knows no length it prints N/A, which
		// parseDouble rejects.
		return Double.parseDouble(run("ffprobe", "-v", "error", "-select_streams", stream + ":0", "-show_entries",
				"stream=duration", "-of", "csv=p=0", file).split("\\s+")[0]);
	}

	/** Lets the main thread's messages run until the condition holds. */
	static void waitFor(BooleanSupplier condition) throws InterruptedException {
		// 1200 rounds with a 100 ms sleep: the two minutes of the failure message.
		for (int i = 0; i < 1200; i++) {
			// The condition is checked after the looper has run, so a result posted back to the
			// main thread counts.
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			Thread.sleep(100);
		}
		fail("waited two minutes");
	}

	/** Tells Robolectric's player the length of a file. */
	static void media(String path, int durationMs) {
		// The second argument is the preparation delay; 0 makes prepare() return at once.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(durationMs, 0));
	}

	/** A player prepared on a file of that length. */
	static MediaPlayer prepared(String path, int durationMs) throws Exception {
		media(path, durationMs);
		MediaPlayer player = new MediaPlayer();
		player.setDataSource(path);
		player.prepare();
		return player;
	}

	/** Starts the screen as the app does, through its whole creation. */
	static <T extends Activity> T start(Class<T> screen) {
		// setup() runs create, start, post-create, resume and visible.
		return Robolectric.buildActivity(screen).setup().get();
	}

	static void click(Activity screen, int id) {
		screen.findViewById(id).performClick();
	}

	/** Presses a dialog's button; the dialog hands the press on through the main looper. */
	static void press(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	static AlertDialog latestAlert() {
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	/** The first view of the type at or below the view; null where there is none. */
	static <V extends View> V find(View view, Class<V> type) {
		if (type.isInstance(view)) {
			return type.cast(view);
		}
		// Depth first, in child order; a view that isn't a group ends the loop at once.
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			V found = find(((ViewGroup) view).getChildAt(i), type);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/** The words of every text view below the view, one a line. */
	static String words(View view) {
		StringBuilder words = new StringBuilder();
		// Empty texts still add a line.
		if (view instanceof TextView) {
			words.append(((TextView) view).getText()).append('\n');
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				words.append(words(((ViewGroup) view).getChildAt(i)));
			}
		}
		return words.toString();
	}
}
