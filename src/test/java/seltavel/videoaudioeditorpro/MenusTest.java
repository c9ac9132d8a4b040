/*
 * These tests open each of nine screens in turn and tap the three rows of the popup behind
 * btnsetting. Row 0 starts a chooser wrapping an ACTION_SEND of Glob.sharestring. Row 1 views
 * Glob.packagename, and row 2 views Glob.accountstring. The tap helper asserts that the popup
 * shows before the tap and is dismissed after it, then returns the started Intent.
 */
package seltavel.videoaudioeditorpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.PopupWindow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

/** The Menu popup of each screen: share the app, rate it, more apps. */
@RunWith(RobolectricTestRunner.class)
public class MenusTest extends Fixtures {

	/** Opens the menu and taps its row; gives what the row started. */
	private static Intent tap(Activity screen, int row) {
		click(screen, R.id.btnsetting);
		// The screen does not hand back its popup, so it is read from the application shadow's
		// latest popup.
		PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(menu.isShowing());
		ListView rows = (ListView) menu.getContentView();
		// The row view is built from the adapter because the popup's list may not be laid out; the
		// row number serves as both position and id.
		rows.performItemClick(rows.getAdapter().getView(row, null, rows), row, row);
		assertFalse(menu.isShowing());
		return shadowOf(screen).getNextStartedActivity();
	}

	@Test
	public void eachScreensMenuSharesRatesAndShowsMoreApps() throws Exception {
		// Every Glob path is set first so that any of the screens has a file to open; the sound
		// also gets a 3000 ms length.
		Glob.mainvideopath = Glob.videoname = VIDEO.getAbsolutePath();
		Glob.cutaudiopath = Glob.compressaudiopath = Glob.converteraudiopath = Glob.convertvideotomp3 = SOUND.getAbsolutePath();
		media(SOUND.getAbsolutePath(), 3000);
		List<Class<? extends Activity>> screens = Arrays.asList(SlowMotionVideoActivity.class, FastMotionVideoActivity.class,
				VideoCutterActivity.class, VideoMuteActivity.class, MyVideoEditorPreviewActivity.class,
				MyAudioCutterPreviewActivity.class, MyAudioCompressPreviewActivity.class, MyAudioConvertPreviewActivity.class,
				MyAudioEditorPreviewActivity.class);
		for (Class<? extends Activity> type : screens) {
			Activity screen = start(type);
			Intent chooser = tap(screen, 0);
			// The simple name is the assertion message, so a failure names the screen.
			assertEquals(type.getSimpleName(), Intent.ACTION_CHOOSER, chooser.getAction());
			Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
			assertEquals(Intent.ACTION_SEND, share.getAction());
			assertEquals(Glob.sharestring, share.getStringExtra(Intent.EXTRA_TEXT));

			Intent rate = tap(screen, 1);
			assertEquals(Intent.ACTION_VIEW, rate.getAction());
			assertEquals(Glob.packagename, rate.getDataString());

			Intent moreApps = tap(screen, 2);
			assertEquals(Intent.ACTION_VIEW, moreApps.getAction());
			assertEquals(Glob.accountstring, moreApps.getDataString());
		}
	}
}
