package seltavel.videoaudioeditorpro;

import android.database.Cursor;
import android.widget.ListAdapter;

/**
 * The joined audio files with their size and length. There is no player for them: the rows only
 * show.
 */
public class MyAudioJoinerActivity extends MediaListActivity {

	@Override
	String folder() {
		return "/VideoEditor/AudioJoiner/";
	}

	@Override
	ListAdapter adapter(Cursor cursor) {
		return new MyAudioJoinerAdapter(this, this, R.layout.audiofilerow, cursor);
	}

	/**
	 * A tap still moves the cursor to its row, then ends here.
	 */
	@Override
	void open(String path) {
	}
}
