/*
 * These tests drive VideoEditorActivity under Robolectric. Each tool button asks for a video pick
 * with request code 1. An OK answer whose data is a MediaStore row sets Glob.mainvideopath to that
 * row's DATA path and starts the matching tool screen, while a cancelled pick starts nothing. The
 * list buttons each start one list screen. The back key shows an exit dialog: its grid cells open
 * store links, its cancel button keeps the launcher, and its exit button finishes it.
 */
package seltavel.videoaudioeditorpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.GridView;
import android.widget.TextView;

import com.squareup.picasso.Downloader;
import com.squareup.picasso.Picasso;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

/** The launcher: the tools on a picked video, the lists, and the exit grid. */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest extends Fixtures {

	/**
	 * TOOL_BUTTONS and TOOLS pair by index, so the button at i must start the screen at i; both
	 * arrays need the same order and length.
	 */
	private static final int[] TOOL_BUTTONS = { R.id.btnSlowMotion, R.id.btnFastMotion, R.id.btnVideoCutter, R.id.btnVideoMute };
	private static final Class<?>[] TOOLS = { SlowMotionVideoActivity.class, FastMotionVideoActivity.class,
			VideoCutterActivity.class, VideoMuteActivity.class };

	/** The pick that a tool's button asked for; Robolectric lists it among the started screens too. */
	private static IntentForResult pick(Activity launcher) {
		// The pick sits in the for-result queue and also in the plain started queue.
		IntentForResult pick = shadowOf(launcher).getNextStartedActivityForResult();
		// This drains the plain queue's copy of the pick, so the caller's next
		// getNextStartedActivity returns the tool screen instead of the pick.
		shadowOf(launcher).getNextStartedActivity();
		assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
		assertEquals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, pick.intent.getData());
		// receiveResult hands this code back, and that is how the launcher ties the answer to the
		// pick.
		assertEquals(1, pick.requestCode);
		return pick;
	}

	@Test
	public void eachToolOpensOnThePickedVideo() {
		VideoEditorActivity launcher = start(VideoEditorActivity.class);
		ContentValues video = new ContentValues();
		video.put(MediaStore.Video.Media.DATA, VIDEO.getAbsolutePath());
		// The inserted row's DATA is the test video's path, so the returned Uri resolves back to
		// that file when the launcher reads it.
		Uri picked = launcher.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, video);
		for (int i = 0; i < TOOLS.length; i++) {
			click(launcher, TOOL_BUTTONS[i]);
			// Clearing the path first means the check two lines below proves this round set it,
			// not an earlier tool's round.
			Glob.mainvideopath = null;
			shadowOf(launcher).receiveResult(pick(launcher).intent, Activity.RESULT_OK, new Intent().setData(picked));
			assertEquals(VIDEO.getAbsolutePath(), Glob.mainvideopath);
			assertEquals(TOOLS[i].getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void aCancelledPickStartsNothing() {
		VideoEditorActivity launcher = start(VideoEditorActivity.class);
		click(launcher, R.id.btnVideoMute);
		// A cancelled result carries no data Intent at all.
		shadowOf(launcher).receiveResult(pick(launcher).intent, Activity.RESULT_CANCELED, null);
		assertNull(shadowOf(launcher).getNextStartedActivity());
	}

	@Test
	public void theListButtonsOpenTheLists() {
		VideoEditorActivity launcher = start(VideoEditorActivity.class);
		int[] buttons = { R.id.btnMyVideos, R.id.btnMyAudioCutter, R.id.btnMyAudioCompressor, R.id.btnMyAudioConverter,
				R.id.btnMyAudioJoiner, R.id.btnMyVideoToMp3 };
		Class<?>[] lists = { MySelectVideoEditorActivity.class, MyAudioCutterActivity.class, MyAudioCompressActivity.class,
				MyAudioConverterActivity.class, MyAudioJoinerActivity.class, MyVideoToMP3Activity.class };
		// The buttons and lists arrays pair by index, like TOOL_BUTTONS and TOOLS.
		for (int i = 0; i < lists.length; i++) {
			click(launcher, buttons[i]);
			assertEquals(lists[i].getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
		}
	}

	/** The logos' downloads stay on this machine: they fail, and the cells keep their placeholder. */
	@Test
	public void backShowsTheGridOfMoreApps() {
		VideoEditorActivity launcher = start(VideoEditorActivity.class);
		// Picasso accepts a singleton only once per process; the catch lets a later test in the
		// same sandbox continue with the instance already set.
		try {
			Picasso.setSingletonInstance(new Picasso.Builder(launcher).downloader(new Downloader() {
				@Override
				public Response load(Uri uri, int networkPolicy) throws IOException {
					throw new IOException("no network in tests");
				}

				@Override
				public void shutdown() {
				}
			}).build());
		} catch (IllegalStateException alreadySetInThisSandbox) {
		}
		launcher.onBackPressed();
		// Idling runs the work posted while the dialog shows, so the grid has its cells before it
		// is read.
		shadowOf(Looper.getMainLooper()).idle();
		Dialog exit = ShadowDialog.getLatestDialog();
		GridView grid = exit.findViewById(R.id.grid);
		// The grid has one cell per entry of Glob.appname1.
		assertEquals(Glob.appname1.length, grid.getCount());
		assertEquals("Audio Cutter : Compressor", ((TextView) grid.getChildAt(1).findViewById(R.id.textview)).getText());
		// Cell 1 must open Glob.appurl1[1], the URL at the same index as its name.
		grid.performItemClick(grid.getChildAt(1), 1, 1);
		Intent store = shadowOf(launcher).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals(Glob.appurl1[1], store.getDataString());

		// Cancel only dismisses the dialog, so the launcher must not be finishing afterwards.
		exit.findViewById(R.id.btncancel).performClick();
		assertFalse(exit.isShowing());
		assertFalse(launcher.isFinishing());
		// A second back shows a new dialog, and its exit button is what finishes the launcher.
		launcher.onBackPressed();
		ShadowDialog.getLatestDialog().findViewById(R.id.btnexit).performClick();
		assertTrue(launcher.isFinishing());
	}
}
