package seltavel.videoaudioeditorpro;

import android.database.Cursor;
import android.widget.ListAdapter;

/**
 * The cut audio files with their size and length; a tap plays one.
 */
public class MyAudioCutterActivity extends MediaListActivity {

	@Override
	String folder() {
		return "/VideoEditor/AudioCutter/";
	}

	@Override
	ListAdapter adapter(Cursor cursor) {
		return new MyAudioCutterAdapter(this, this, R.layout.audiofilerow, cursor);
	}

	@Override
	void open(String path) {
		// Set before play(), so the player screen finds the path when it starts.
		Glob.cutaudiopath = path;
		play(MyAudioCutterPreviewActivity.class);
	}
}
