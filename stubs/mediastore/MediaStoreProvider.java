/*
 * Stand-in for the device's media store, which Robolectric (the app's host here) lacks. The
 * start and the tests register it for MediaStore's authority with
 * Robolectric.setupContentProvider. It answers from the real files under external storage and
 * under /sdcard, where the video tools write: rows of _id, _data and _display_name, audio or
 * video by the file's extension.
 */
package mediastore;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MediaStoreProvider extends ContentProvider {

	private static final List<String> AUDIO = Arrays.asList("mp3", "wav", "aac", "m4a", "amr", "ogg", "flac");
	private static final List<String> VIDEO = Arrays.asList("mp4", "3gp", "mkv", "avi", "mov", "webm");
	private static final String[] COLUMNS = { "_id", "_data", "_display_name" };

	private SQLiteDatabase db;

	@Override
	public boolean onCreate() {
		db = SQLiteDatabase.create(null);
		db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY, _data TEXT UNIQUE, _display_name TEXT, kind TEXT)");
		return true;
	}

	/**
	 * A media URI's table (content://media/VOLUME/audio/media) or one item of it
	 * (content://media/VOLUME/video/media/ID), with the app's selection.
	 */
	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		scan();
		List<String> args = new ArrayList<String>();
		String where = "kind = ?";
		args.add(kind(uri));
		if (uri.getPathSegments().size() > 3) {
			where += " AND _id = ?";
			args.add(uri.getLastPathSegment());
		}
		if (selection != null) {
			where += " AND (" + selection + ")";
			if (selectionArgs != null) {
				args.addAll(Arrays.asList(selectionArgs));
			}
		}
		return db.query("files", projection == null ? COLUMNS : projection, where, args.toArray(new String[0]), null, null, sortOrder);
	}

	/** Adds the file that the values' _data names to the URI's table; gives the new item's URI. */
	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return ContentUris.withAppendedId(uri, add(values.getAsString("_data"), kind(uri)));
	}

	@Override
	public String getType(Uri uri) {
		// Gives no MIME type, unlike Android's media store.
		return null;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		// Deletes nothing and gives 0, unlike Android's media store, which removes the matching
		// rows.
		return 0;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		// Changes nothing and gives 0, unlike Android's media store, which updates the matching
		// rows.
		return 0;
	}

	/** "audio" or "video": the segment after the volume. */
	private static String kind(Uri uri) {
		return uri.getPathSegments().get(1);
	}

	/** Drops the rows whose file is gone, then adds the media files that are there. */
	private void scan() {
		Cursor rows = db.query("files", new String[] { "_data" }, null, null, null, null, null);
		while (rows.moveToNext()) {
			if (!new File(rows.getString(0)).exists()) {
				db.delete("files", "_data = ?", new String[] { rows.getString(0) });
			}
		}
		rows.close();
		scan(Environment.getExternalStorageDirectory());
		scan(new File("/sdcard"));
	}

	private void scan(File file) {
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				scan(child);
			}
			return;
		}
		String name = file.getName().toLowerCase();
		String extension = name.substring(name.lastIndexOf('.') + 1);
		if (AUDIO.contains(extension)) {
			add(file.getAbsolutePath(), "audio");
		} else if (VIDEO.contains(extension)) {
			add(file.getAbsolutePath(), "video");
		}
	}

	/** The row of the path, added where there is none. */
	private long add(String path, String kind) {
		ContentValues row = new ContentValues();
		row.put("_data", path);
		row.put("_display_name", new File(path).getName());
		row.put("kind", kind);
		long id = db.insertWithOnConflict("files", null, row, SQLiteDatabase.CONFLICT_IGNORE);
		return id != -1 ? id : DatabaseUtils.longForQuery(db, "SELECT _id FROM files WHERE _data = ?", new String[] { path });
	}
}
