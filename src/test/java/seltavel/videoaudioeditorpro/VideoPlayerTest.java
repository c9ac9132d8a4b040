/*
 * These tests open MyVideoEditorPreviewActivity on a file made in the VideoMute folder, named
 * through Glob.videoname. The play helper fires the VideoView's prepared listener with a player
 * that reports 320x240, after setting the view's duration and the file's length to the same value.
 * The tests cover the properties dialog, play and pause with 5 s skips clamped to the video's
 * bounds, and muting the music stream. They also cover back and delete returning to the video
 * list, sharing through a MediaStore Uri, and saving a frame at the playing position.
 */
package seltavel.videoaudioeditorpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.TextView;
import android.widget.VideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;

/** The player of the videos that the tools made. */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayerTest extends Fixtures {

	/**
	 * play sets this path, and the tests read it afterwards.
	 */
	private String video;

	/** Opens the player on a made video, prepared as a 320x240 video of the length. */
	private MyVideoEditorPreviewActivity play(int durationMs) throws Exception {
		video = put(VIDEO, "VideoMute", "made.mp4");
		Glob.videoname = video;
		MyVideoEditorPreviewActivity player = start(MyVideoEditorPreviewActivity.class);
		VideoView view = player.findViewById(R.id.video_view);
		// The view's duration matches the file's length, so the skips clamp at the same end that
		// the properties show.
		shadowOf(view).setDuration(durationMs);
		media(video, durationMs);
		// Only the size getters are overridden; the properties dialog reads the resolution from
		// them.
		MediaPlayer prepared = new MediaPlayer() {
			@Override
			public int getVideoWidth() {
				return 320;
			}

			@Override
			public int getVideoHeight() {
				return 240;
			}
		};
		shadowOf(view).getOnPreparedListener().onPrepared(prepared);
		return player;
	}

	@Test
	public void propertiesShowTheResolutionAndLengthOfThePreparedVideo() throws Exception {
		MyVideoEditorPreviewActivity player = play(4000);
		// The dialog reads the length from metadata and prints it as h:m:s without padding, so
		// 4000 ms shows as 0:0:4.
		ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(video),
				MediaMetadataRetriever.METADATA_KEY_DURATION, "4000");
		click(player, R.id.btnpropaties);
		String shown = words(latestAlert().getWindow().getDecorView());
		assertTrue(shown, shown.contains("\t\tResolution\t320*240\n"));
		assertTrue(shown, shown.contains("\t\tDuration\t\t0:0:4\n"));
		assertTrue(shown, shown.contains("\t\tFile\t\t\t\t\tmade.mp4\n"));
	}

	@Test
	public void playPauseAndTheSkipsMoveTheVideo() throws Exception {
		MyVideoEditorPreviewActivity player = play(12000);
		VideoView view = player.findViewById(R.id.video_view);
		// Playback starts on prepare, without a click.
		assertTrue(view.isPlaying());
		click(player, R.id.btnplaypause);
		assertFalse(view.isPlaying());
		// While paused, the button shows the play drawable.
		assertEquals(R.drawable.play, shadowOf(player.findViewById(R.id.btnplaypause).getBackground()).getCreatedFromResId());
		click(player, R.id.btnplaypause);
		assertTrue(view.isPlaying());

		TextView at = player.findViewById(R.id.start);
		// Skips are 5 s from 0: 5, 10, then 15, which clamps to the 12 s length.
		String[] forward = { "00:05", "00:10", "00:12" };
		for (String time : forward) {
			click(player, R.id.btnforword);
			assertEquals(time, at.getText().toString());
		}
		// Back from 12: 7, 2, then -3, which clamps to 0.
		String[] back = { "00:07", "00:02", "00:00" };
		for (String time : back) {
			click(player, R.id.btnbackword);
			assertEquals(time, at.getText().toString());
		}
	}

	@Test
	public void theAudioTrackCanBeDisabledAndBroughtBack() throws Exception {
		MyVideoEditorPreviewActivity player = play(4000);
		AudioManager audio = (AudioManager) player.getSystemService(Context.AUDIO_SERVICE);
		click(player, R.id.btnaudiotrack);
		// Item 1 mutes STREAM_MUSIC and item 0 unmutes it; no row view is needed for the click.
		latestAlert().getListView().performItemClick(null, 1, 1);
		assertTrue(audio.isStreamMute(AudioManager.STREAM_MUSIC));
		click(player, R.id.btnaudiotrack);
		latestAlert().getListView().performItemClick(null, 0, 0);
		assertFalse(audio.isStreamMute(AudioManager.STREAM_MUSIC));
	}

	@Test
	public void backAndDeleteReturnToTheVideos() throws Exception {
		MyVideoEditorPreviewActivity player = play(4000);
		// Back starts the video list rather than only closing the player.
		player.onBackPressed();
		assertEquals(MySelectVideoEditorActivity.class.getName(),
				shadowOf(player).getNextStartedActivity().getComponent().getClassName());

		// A second play makes a fresh file and player for the delete case.
		player = play(4000);
		click(player, R.id.btndelete);
		// The positive button confirms the delete; the file must then be gone and the list
		// started.
		press(latestAlert(), AlertDialog.BUTTON_POSITIVE);
		assertFalse(new File(video).exists());
		assertEquals(MySelectVideoEditorActivity.class.getName(),
				shadowOf(player).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void shareSendsTheVideoThroughTheMediaStore() throws Exception {
		MyVideoEditorPreviewActivity player = play(4000);
		click(player, R.id.btnshare);
		Intent chooser = shadowOf(player).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
		// Querying DATA through the shared Uri shows it points at the made file;
		// try-with-resources closes the cursor.
		try (Cursor row = player.getContentResolver().query(stream, new String[] { MediaStore.Video.Media.DATA }, null, null, null)) {
			assertTrue(row.moveToFirst());
			assertEquals(video, row.getString(0));
		}
	}

	@Test
	public void captureSavesTheFrameAtThePlayingPosition() throws Exception {
		// A length of 2,500,000 ms keeps both seeks below within the video.
		MyVideoEditorPreviewActivity player = play(2500000);
		((VideoView) player.findViewById(R.id.video_view)).seekTo(2000);
		// The frame is keyed in microseconds: seekTo(2000) ms becomes 2,000,000 µs, so capture
		// must convert the position at that scale.
		ShadowMediaMetadataRetriever.addFrame(DataSource.toDataSource(video), 2000000,
				Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888));
		click(player, R.id.btncapturimage);
		// Capture saves one file into Video_to_Image on external storage.
		File[] saved = new File(Environment.getExternalStorageDirectory(), "Video_to_Image").listFiles();
		assertEquals(1, saved.length);
		assertTrue(saved[0].length() > 0);
		// The toast names the saved file's full path.
		assertEquals("Saved\n" + saved[0].getAbsolutePath(), ShadowToast.getTextOfLatestToast());

		// 40 minutes in, past what microseconds in an int hold
		assertTrue(saved[0].delete());
		((VideoView) player.findViewById(R.id.video_view)).seekTo(2400000);
		// 2,400,000 ms times 1000 is 2,400,000,000 µs, above Integer.MAX_VALUE of 2,147,483,647,
		// so the key is a long.
		ShadowMediaMetadataRetriever.addFrame(DataSource.toDataSource(video), 2400000000L,
				Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888));
		click(player, R.id.btncapturimage);
		// The earlier file was deleted, so exactly one file means this capture saved one.
		saved = new File(Environment.getExternalStorageDirectory(), "Video_to_Image").listFiles();
		assertEquals(1, saved.length);
		assertTrue(saved[0].length() > 0);
	}
}
