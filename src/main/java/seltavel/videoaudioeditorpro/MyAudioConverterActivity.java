package seltavel.videoaudioeditorpro;

import android.database.Cursor;
import android.widget.ListAdapter;

/**
 * The converted audio files with their size and length; a tap plays one.
 */
public class MyAudioConverterActivity extends MediaListActivity {

	@Override
	String folder() {
		return "/VideoEditor/AudioConverter/";
	}

	@Override
	ListAdapter adapter(Cursor cursor) {
		return new MyAudioConverterAdapter(this, this, R.layout.audiofilerow, cursor);
	}

	@Override
	void open(String path) {
		// Set before play(), so the player screen finds the path when it starts.
		Glob.converteraudiopath = path;
		play(MyAudioConvertPreviewActivity.class);
	}
}
