package seltavel.videoaudioeditorpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Environment;
import android.os.Looper;
import android.os.PowerManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.VideoView;

import com.netcompss.ffmpeg4android.GeneralUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

/** The four video tools, each run on the small video with its own ffmpeg command. */
@RunWith(RobolectricTestRunner.class)
public class VideoToolsTest extends Fixtures {

	/** Starts a run that saves under the name "made"; gives the progress dialog. */
	private static AlertDialog begin(Activity tool, int button) {
		tool.findViewById(button).performClick();
		AlertDialog nameDialog = latestAlert();
		// The made file is called made plus the source's extension.
		find(nameDialog.getWindow().getDecorView(), EditText.class).setText("made");
		// On this dialog the negative button is the one that starts the run.
		press(nameDialog, AlertDialog.BUTTON_NEGATIVE);
		// Once the run starts, the latest alert is its progress dialog.
		return latestAlert();
	}

	/**
	 * Saves under the name, waits for the run to end, and checks what the screen then shows:
	 * the progress notification completed, the success path, the run's log (the tool copies it
	 * to videokit/) recording success, and OK opening the made video.
	 */
	private String save(Activity tool, int button, String title, String folder, String extension) throws Exception {
		AlertDialog progress = begin(tool, button);
		final NotificationManager notifications = (NotificationManager) tool.getSystemService(Context.NOTIFICATION_SERVICE);
		// Done means both conditions hold: a new alert has replaced the progress dialog, and a
		// notification reads "<title> complete".
		waitFor(() -> latestAlert() != progress && shadowOf(notifications).getAllNotifications().stream()
				.anyMatch(n -> (title + " complete").equals(n.extras.getCharSequence(Notification.EXTRA_TEXT).toString())));
		// The tool writes to /sdcard/VideoEditor/<folder>/made<extension>.
		String made = "/sdcard/VideoEditor/" + folder + "/made" + extension;
		assertTrue(words(latestAlert().getWindow().getDecorView()).contains("path :" + made));
		assertTrue(new File(made).length() > 0);
		// The stub's getReturnCodeFromLog answers Finished OK only when the log's last line is
		// exit code 0.
		assertEquals("Transcoding Status: Finished OK",
				GeneralUtils.getReturnCodeFromLog(Environment.getExternalStorageDirectory() + "/videokit/vk.log"));

		// On the result dialog too, OK is the negative button.
		press(latestAlert(), AlertDialog.BUTTON_NEGATIVE);
		assertEquals(made, Glob.videoname);
		assertEquals(MyVideoEditorPreviewActivity.class.getName(),
				shadowOf(tool).getNextStartedActivity().getComponent().getClassName());
		return made;
	}

	private static <T extends Activity> T open(Class<T> tool) {
		// Every tool reads its source from this global, so it is set before the screen starts.
		Glob.mainvideopath = VIDEO.getAbsolutePath();
		return start(tool);
	}

	/** The made video takes the extension of a source whose extension has two letters. */
	@Test
	public void slowMotionStretchesTheVideoAndItsSoundByTheChosenFactor() throws Exception {
		// A .ts source: the made video keeps .ts rather than .mp4.
		Glob.mainvideopath = put(VIDEO, "source", "clip.ts");
		SlowMotionVideoActivity tool = start(SlowMotionVideoActivity.class);
		click(tool, R.id.btnX3);
		String made = save(tool, R.id.btnSlowSpeed, "Slow Video Maker", "SlowVideoMaker", ".ts");
		// The 4 s fixture times 3 is 12 s, for both the video and the audio stream.
		assertEquals(12, seconds(made, "v"), 0.5);
		assertEquals(12, seconds(made, "a"), 0.5);
	}

	@Test
	public void fastMotionShortensTheVideoAndItsSoundByTheChosenFactor() throws Exception {
		FastMotionVideoActivity tool = open(FastMotionVideoActivity.class);
		click(tool, R.id.btnX3);
		String made = save(tool, R.id.btnFastSpeed, "Fast Video Maker", "FastVideoMaker", ".mp4");
		// 4 s divided by 3 is about 1.33 s.
		assertEquals(4 / 3.0, seconds(made, "v"), 0.1);
		assertEquals(4 / 3.0, seconds(made, "a"), 0.1);
	}

	/** The thumbs set the labels, and the cut keeps the slice between them. */
	@Test
	public void cutterKeepsTheSliceBetweenTheThumbs() throws Exception {
		VideoCutterActivity tool = open(VideoCutterActivity.class);
		VideoView video = tool.findViewById(R.id.video_view);
		shadowOf(video).getOnPreparedListener().onPrepared(prepared(VIDEO.getAbsolutePath(), 4000));
		assertEquals("00:04", ((TextView) tool.findViewById(R.id.end)).getText().toString());
		VideoSliceSeekBar thumbs = tool.findViewById(R.id.seek_bar);
		thumbs.setLeftProgress(1000);
		thumbs.setRightProgress(3000);
		assertEquals("00:01", ((TextView) tool.findViewById(R.id.start)).getText().toString());
		assertEquals("00:03", ((TextView) tool.findViewById(R.id.end)).getText().toString());

		String made = save(tool, R.id.btncutvideo, "Video Cutter", "VideoCutter", ".mp4");
		// Cutting from 1000 to 3000 ms keeps 2 s.
		assertEquals(2, seconds(made, "v"), 0.2);
	}

	@Test
	public void muteDropsTheSound() throws Exception {
		VideoMuteActivity tool = open(VideoMuteActivity.class);
		String made = save(tool, R.id.btnvideomute, "Video Mute", "VideoMute", ".mp4");
		assertEquals(4, seconds(made, "v"), 0.2);
		// ffprobe prints one index per audio stream, so an empty output means there are none.
		assertEquals("", run("ffprobe", "-v", "error", "-select_streams", "a", "-show_entries", "stream=index", "-of",
				"csv=p=0", made));
	}

	private static final List<Class<? extends Activity>> TOOLS = Arrays.asList(SlowMotionVideoActivity.class,
			FastMotionVideoActivity.class, VideoCutterActivity.class, VideoMuteActivity.class);
	/**
	 * TOOLS and RUN are parallel: RUN[i] starts the run of TOOLS[i].
	 */
	private static final int[] RUN = { R.id.btnSlowSpeed, R.id.btnFastSpeed, R.id.btncutvideo, R.id.btnvideomute };

	/** Cancel closes the progress and stops the run, and no success follows, at once or at the run's end. */
	@Test
	public void aCancelledRunIsNotReportedAsSaved() throws Exception {
		for (int i = 0; i < TOOLS.size(); i++) {
			Activity tool = open(TOOLS.get(i));
			// This is the lock held before this run, so the wait below can recognise the run's own
			// lock.
			PowerManager.WakeLock before = ShadowPowerManager.getLatestWakeLock();
			// The progress dialog's negative button cancels the run.
			press(begin(tool, RUN[i]), AlertDialog.BUTTON_NEGATIVE);
			// the run's end: its wake lock held and released
			waitFor(() -> ShadowPowerManager.getLatestWakeLock() != before
					&& shadowOf(ShadowPowerManager.getLatestWakeLock()).getTimesHeld() > 0
					&& !ShadowPowerManager.getLatestWakeLock().isHeld());
			// Gives a late callback of the stopped run time to post before the looper is drained.
			Thread.sleep(500);
			shadowOf(Looper.getMainLooper()).idle();
			assertFalse(words(latestAlert().getWindow().getDecorView()).contains("Success!"));
			assertNull(shadowOf(tool).getNextStartedActivity());
		}
	}

	/** A source that ffmpeg cannot read: each tool shows the run's failed status and no saved path. */
	@Test
	public void aFailedRunShowsItsStatusAndNoSavedPath() throws Exception {
		// Text bytes, not a video, so ffmpeg fails on it.
		File broken = new File("target/test-media/broken.mp4");
		Files.write(broken.toPath(), "not a video".getBytes(StandardCharsets.UTF_8));
		for (int i = 0; i < TOOLS.size(); i++) {
			Glob.mainvideopath = broken.getAbsolutePath();
			Activity tool = start(TOOLS.get(i));
			// Cleared so the toast checked below is this round's.
			ShadowToast.reset();
			AlertDialog progress = begin(tool, RUN[i]);
			waitFor(() -> !progress.isShowing());
			assertEquals("Transcoding Status: Failed", ShadowToast.getTextOfLatestToast());
			assertFalse(words(latestAlert().getWindow().getDecorView()).contains("Success!"));
		}
	}
}
