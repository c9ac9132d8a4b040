/*
 * These tests open VideoCutterActivity on the test video and fire the VideoView's prepared
 * listener with a 10000 ms player, which gives VideoSliceSeekBar its range. They then check,
 * through the start and end labels, that thumb values clamp to 0..10000 and stay at least a tenth
 * of the length apart. Touch drags move the nearer thumb, except while the slice plays.
 */
package seltavel.videoaudioeditorpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;
import android.widget.VideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The cutter's two thumbs over a 10 s video: its bounds, their gap, the labels, dragging. */
@RunWith(RobolectricTestRunner.class)
public class VideoCutterBarTest extends Fixtures {

	private VideoCutterActivity cutter;
	private VideoSliceSeekBar thumbs;

	private void open() throws Exception {
		Glob.mainvideopath = VIDEO.getAbsolutePath();
		cutter = start(VideoCutterActivity.class);
		VideoView video = cutter.findViewById(R.id.video_view);
		// No real decoding happens, so the listener is called by hand; the 10000 ms length is what
		// makes the labels read 00:00-00:10.
		shadowOf(video).getOnPreparedListener().onPrepared(prepared(VIDEO.getAbsolutePath(), 10000));
		thumbs = cutter.findViewById(R.id.seek_bar);
	}

	private String labels() {
		return ((TextView) cutter.findViewById(R.id.start)).getText() + "-" + ((TextView) cutter.findViewById(R.id.end)).getText();
	}

	/** Drags from one position of the bar to another. */
	private void drag(int from, int to) {
		// The mapping assumes a 12 px inset at each end of the track. For example, a 424 px bar
		// leaves 400 px, so 5000 ms maps to x = 12 + 5000·400/10000 = 212.
		float width = thumbs.getWidth() - 24;
		long now = SystemClock.uptimeMillis();
		// All three events use y = 5, inside the bar's height.
		thumbs.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 12 + from * width / 10000, 5, 0));
		thumbs.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 12 + to * width / 10000, 5, 0));
		thumbs.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 12 + to * width / 10000, 5, 0));
	}

	@Test
	public void theThumbsStayWithinTheVideoAndATenthApart() throws Exception {
		open();
		assertEquals("00:00-00:10", labels());
		thumbs.setLeftProgress(9500);
		// Labels show whole seconds, so a left thumb at 9500 reads 00:09.
		assertEquals("00:09-00:10", labels());
		thumbs.setRightProgress(20000);
		// A right value past the length is held at 10000.
		assertEquals(10000, thumbs.getRightProgress());
		thumbs.setLeftProgress(-1000);
		thumbs.setRightProgress(500);
		// With the left thumb at 0, a right value of 500 ends at 1000, one tenth of 10000, which
		// reads 00:01.
		assertEquals("00:00-00:01", labels());
	}

	@Test
	public void aDragMovesTheNearerThumbExceptWhileTheSlicePlays() throws Exception {
		open();
		// Drag positions scale with the bar's width, so the bar must be laid out and wide enough
		// to tell the thumbs apart.
		assertTrue(thumbs.getWidth() > 100);
		// Starting at 10000 touches the right thumb, so it moves to 5000; the next drag starts at
		// 0 and moves the left thumb.
		drag(10000, 5000);
		assertEquals("00:00-00:05", labels());
		drag(0, 2000);
		assertEquals("00:02-00:05", labels());

		click(cutter, R.id.btnpuaseplay);
		VideoView video = cutter.findViewById(R.id.video_view);
		assertTrue(video.isPlaying());
		// Playing starts the slice at the left thumb, 2000 ms.
		assertEquals(2000, video.getCurrentPosition());
		drag(2000, 4000);
		// While the slice plays, the drag is ignored and the labels stay put.
		assertEquals("00:02-00:05", labels());

		click(cutter, R.id.btnpuaseplay);
		assertFalse(video.isPlaying());
		drag(2000, 4000);
		assertEquals("00:04-00:05", labels());
	}
}
