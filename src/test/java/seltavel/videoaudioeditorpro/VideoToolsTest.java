package seltavel.videoaudioeditorpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Environment;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.VideoView;

import com.netcompss.ffmpeg4android.GeneralUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/** The four video tools, each run on the small video with its own ffmpeg command. */
@RunWith(RobolectricTestRunner.class)
public class VideoToolsTest extends Fixtures {

	/**
	 * Saves under the name, waits for the run to end, and checks what the screen then shows:
	 * the progress notification completed, the success path, the run's log (the tool copies it
	 * to videokit/) recording success, and OK opening the made video.
	 */
	private String save(Activity tool, int button, String title, String folder) throws Exception {
		AlertDialog saveAs = latestAlert();
		tool.findViewById(button).performClick();
		AlertDialog nameDialog = latestAlert();
		find(nameDialog.getWindow().getDecorView(), EditText.class).setText("made");
		press(nameDialog, AlertDialog.BUTTON_NEGATIVE);
		final NotificationManager notifications = (NotificationManager) tool.getSystemService(Context.NOTIFICATION_SERVICE);
		waitFor(() -> latestAlert() != nameDialog && shadowOf(notifications).getAllNotifications().stream()
				.anyMatch(n -> (title + " complete").equals(n.extras.getCharSequence(Notification.EXTRA_TEXT).toString())));
		String made = "/sdcard/VideoEditor/" + folder + "/made.mp4";
		assertTrue(words(latestAlert().getWindow().getDecorView()).contains("path :" + made));
		assertTrue(new File(made).length() > 0);
		assertEquals("Transcoding Status: Finished OK",
				GeneralUtils.getReturnCodeFromLog(Environment.getExternalStorageDirectory() + "/videokit/vk.log"));

		press(latestAlert(), AlertDialog.BUTTON_NEGATIVE);
		assertEquals(made, Glob.videoname);
		assertEquals(MyVideoEditorPreviewActivity.class.getName(),
				shadowOf(tool).getNextStartedActivity().getComponent().getClassName());
		return made;
	}

	private static <T extends Activity> T open(Class<T> tool) {
		Glob.mainvideopath = VIDEO.getAbsolutePath();
		return start(tool);
	}

	@Test
	public void slowMotionStretchesTheVideoByTheChosenFactor() throws Exception {
		SlowMotionVideoActivity tool = open(SlowMotionVideoActivity.class);
		click(tool, R.id.btnX3);
		String made = save(tool, R.id.btnSlowSpeed, "Slow Video Maker", "SlowVideoMaker");
		assertEquals(12, seconds(made, "v"), 0.5);
	}

	@Test
	public void fastMotionShortensTheVideoByTheChosenFactor() throws Exception {
		FastMotionVideoActivity tool = open(FastMotionVideoActivity.class);
		click(tool, R.id.btnX4);
		String made = save(tool, R.id.btnFastSpeed, "Fast Video Maker", "FastVideoMaker");
		assertEquals(1, seconds(made, "v"), 0.2);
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

		String made = save(tool, R.id.btncutvideo, "Video Cutter", "VideoCutter");
		assertEquals(2, seconds(made, "v"), 0.2);
	}

	@Test
	public void muteDropsTheSound() throws Exception {
		VideoMuteActivity tool = open(VideoMuteActivity.class);
		String made = save(tool, R.id.btnvideomute, "Video Mute", "VideoMute");
		assertEquals(4, seconds(made, "v"), 0.2);
		assertEquals("", run("ffprobe", "-v", "error", "-select_streams", "a", "-show_entries", "stream=index", "-of",
				"csv=p=0", made));
	}
}
