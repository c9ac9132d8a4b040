/*
 * Binds each cursor row of a media list to a layout that shows the file's display name, its size
 * read from disk and its playback duration, all drawn in a font loaded from assets. The cursor
 * supplies the path and name, the size comes from the File at that path, and the duration comes
 * from a short-lived MediaPlayer and is formatted by Utilities.
 */
package seltavel.videoaudioeditorpro;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ResourceCursorAdapter;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;

public class MyAudioCompressAdapter extends ResourceCursorAdapter
{

	MediaPlayer mp;
	private Utilities utils;


	/**
	 * The activity argument is accepted but not stored; only the context, layout and cursor reach
	 * the superclass.
	 */
	MyAudioCompressAdapter(MyAudioCompressActivity activity,Context context, int layout, Cursor c) {
		super(context, layout, c);

	}

	@Override
	public void bindView(View view, Context context, Cursor cursor) {
		try {

			String filepath = getString(cursor, MediaStore.Video.Media.DATA);
			String fileName = getString(cursor, MediaStore.Video.Media.DISPLAY_NAME);

			TextView f = (TextView) view.findViewById(R.id.filename);
			f.setText(fileName);

			Typeface type = Typeface.createFromAsset(context.getAssets(),"euphemia.ttf");
			f.setTypeface(type);

			File file = new File(filepath);
			// The size in KB and in MB. For 2,097,152 bytes, kb=2048 and mb=2.0.
			double kb = file.length() / 1024.0;
			double mb = kb / 1024.0;

			// Show the size in MB above 1024 KB, otherwise in KB
			if(kb>1024){

				f = (TextView) view.findViewById(R.id.filesize);
				// Math.round(mb * 100) / 100.0 keeps two decimals: 1,536,000 bytes gives
				// mb≈1.4648, shown as 1.46 MB.
				f.setText(Math.round(mb * 100) / 100.0 + " MB");
				f.setTypeface(type);

			}else{
				f = (TextView) view.findViewById(R.id.filesize);
				// Exactly 1,048,576 bytes gives kb=1024, which fails the strict > test and lands
				// here as 1024.0 KB.
				f.setText(Math.round(kb * 100) / 100.0 + " KB");
				f.setTypeface(type);
			}

			// A new MediaPlayer is created and prepared on every bind just to read the duration,
			// and released once it is read.
			mp = new MediaPlayer();
			try {
				mp.reset();
				mp.setDataSource(filepath);
				mp.prepare();
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (SecurityException e) {
				e.printStackTrace();
			} catch (IllegalStateException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}


			utils = new Utilities();

			f = (TextView) view.findViewById(R.id.fileduartion);
			f.setText(utils.milliSecondsToTimer(mp.getDuration()));
			mp.release();
			f.setTypeface(type);

		} catch (IllegalStateException e) {

		}catch (NumberFormatException e) {

		} catch (NullPointerException e) 	{

		} catch (Exception e) {

		}
	}



	/**
	 * Throws IllegalArgumentException when the column is absent, and bindView's catch-all swallows
	 * it.
	 */
	private String getString(Cursor cursor, String columnName) {
		int index = cursor.getColumnIndexOrThrow(columnName);
		return cursor.getString(index);
	}




}
