package seltavel.videoaudioeditorpro;

import android.database.Cursor;
import android.widget.ListAdapter;

/**
 * The compressed audio files with their size and length; a tap plays one.
 */
public class MyAudioCompressActivity extends MediaListActivity {

	@Override
	String folder() {
		return "/VideoEditor/AudioCompressor/";
	}

	@Override
	ListAdapter adapter(Cursor cursor) {
		return new MyAudioCompressAdapter(this, this, R.layout.audiofilerow, cursor);
	}

	@Override
	void open(String path) {
		// Set before play(), so the player screen finds the path when it starts.
		Glob.compressaudiopath = path;
		play(MyAudioCompressPreviewActivity.class);
	}
}
