/*
 * Wires the launcher's buttons. Four of them pick a video from the media store and open a tool on
 * it, and six open the lists of made files directly. A tool button first records its tool in
 * videoTool and then starts the picker. onActivityResult reads the picked row's file path into
 * Glob.mainvideopath and only then starts the recorded tool. Back opens an exit dialog instead of
 * closing the screen.
 */
package seltavel.videoaudioeditorpro;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;

/**
 * The launcher: the four video tools, each on a video that the user picks, and the lists of the
 * files that the app made. Back shows the grid of more apps before the app closes.
 */
public class VideoEditorActivity extends Activity {

	/**
	 * The picker's request code. onActivityResult acts only on a result that carries this code and
	 * RESULT_OK, so a cancelled pick starts nothing.
	 */
	private static final int SELECT_VIDEO = 1;

	/** The tool that the picked video opens in. */
	Class<?> videoTool;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.videoeditoractivity);

		pickVideoFor(R.id.btnSlowMotion, SlowMotionVideoActivity.class);
		pickVideoFor(R.id.btnFastMotion, FastMotionVideoActivity.class);
		pickVideoFor(R.id.btnVideoCutter, VideoCutterActivity.class);
		pickVideoFor(R.id.btnVideoMute, VideoMuteActivity.class);
		open(R.id.btnMyVideos, MySelectVideoEditorActivity.class);
		open(R.id.btnMyAudioCutter, MyAudioCutterActivity.class);
		open(R.id.btnMyAudioCompressor, MyAudioCompressActivity.class);
		open(R.id.btnMyAudioConverter, MyAudioConverterActivity.class);
		open(R.id.btnMyAudioJoiner, MyAudioJoinerActivity.class);
		open(R.id.btnMyVideoToMp3, MyVideoToMP3Activity.class);
	}

	/**
	 * Recording the tool on the click, before the picker opens, lets one result handler serve all
	 * four buttons; the last tapped button decides which tool opens.
	 */
	private void pickVideoFor(int button, final Class<?> tool) {
		findViewById(button).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				videoTool = tool;
				startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI),
						SELECT_VIDEO);
			}
		});
	}

	private void open(int button, final Class<?> screen) {
		findViewById(button).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(getApplicationContext(), screen));
			}
		});
	}

	/** The picked video's path goes to the tool through Glob.mainvideopath. */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == SELECT_VIDEO && resultCode == RESULT_OK) {
			// Only the DATA column is requested, so column 0 below holds the picked file's path.
			Cursor cursor = getContentResolver().query(data.getData(),
					new String[] { MediaStore.Video.Media.DATA }, null, null, null);
			cursor.moveToFirst();
			Glob.mainvideopath = cursor.getString(0);
			cursor.close();
			startActivity(new Intent(getApplicationContext(), videoTool));
		}
	}

	/**
	 * Super is not called, so Back alone never closes the launcher; only the dialog's exit button
	 * finishes it, and cancel just closes the dialog.
	 */
	@Override
	public void onBackPressed() {
		final Dialog exit = new Dialog(this);
		exit.requestWindowFeature(Window.FEATURE_NO_TITLE);
		exit.setContentView(R.layout.exitdialog);
		GridView grid = (GridView) exit.findViewById(R.id.grid);
		grid.setAdapter(new GridAdapter(this, Glob.appname1, Glob.applogo1));
		// A tapped cell's position indexes Glob.appurl1, so that array must list the apps in the
		// same order as Glob.appname1 and Glob.applogo1 given to the adapter.
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Glob.appurl1[position])));
			}
		});
		exit.findViewById(R.id.btnexit).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The dialog is dismissed first so its window is not left open on the finishing
				// screen.
				exit.dismiss();
				finish();
			}
		});
		exit.findViewById(R.id.btncancel).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				exit.dismiss();
			}
		});
		exit.show();
	}
}
