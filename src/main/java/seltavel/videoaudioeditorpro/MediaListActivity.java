package seltavel.videoaudioeditorpro;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;

/**
 * A list of the media store's rows whose file lies under one of the app's folders; a tap opens
 * the file.
 */
public abstract class MediaListActivity extends Activity {

	/**
	 * The adapter and the tap handler both read their rows from this one cursor.
	 */
	Cursor cursor;

	/** The folder as it stands in the files' paths, e.g. "/VideoEditor/AudioCutter/". */
	abstract String folder();

	/** Opens the tapped file. */
	abstract void open(String path);

	/** The media store's table: audio files, unless the list says otherwise. */
	Uri table() {
		return MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
	}

	/** The rows: each file's name, unless the list says otherwise. */
	ListAdapter adapter(Cursor cursor) {
		return new SimpleCursorAdapter(this, android.R.layout.simple_list_item_1, cursor,
				new String[] { MediaStore.MediaColumns.DISPLAY_NAME }, new int[] { android.R.id.text1 }, 0);
	}

	/** Starts the player of the list. */
	void play(Class<?> player) {
		startActivity(new Intent(getApplicationContext(), player));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, which throws otherwise.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.medialistactivity);

		// The LIKE has % on both sides, so a file matches wherever the folder appears in its path,
		// and "/VideoEditor/" also takes every tool's subfolder. The null projection fetches every
		// column, including the _id that the cursor adapter needs and the DATA that a tap reads.
		cursor = getContentResolver().query(table(), null, MediaStore.MediaColumns.DATA + " like ?",
				new String[] { "%" + folder() + "%" }, null);
		ListView list = (ListView) findViewById(R.id.list);
		list.setAdapter(adapter(cursor));
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// A position is a cursor row only while the adapter shows every row in cursor
				// order.
				cursor.moveToPosition(position);
				open(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)));
			}
		});
	}
}
