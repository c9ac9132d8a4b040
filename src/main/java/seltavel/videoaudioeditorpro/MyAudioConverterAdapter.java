/*
 * Binds each row of an audio cursor to a list item showing the file's display name, its size in KB
 * or MB, and its playing time. The duration comes from a short-lived MediaPlayer prepared on the
 * file during each bind. Any failure in binding is swallowed by the outer catches, so a row may
 * stay partly filled.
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

public class MyAudioConverterAdapter extends ResourceCursorAdapter{

	MediaPlayer mp;
	private Utilities utils;

	MyAudioConverterAdapter(MyAudioConverterActivity activity,Context context,int layout, Cursor c)
	{
		super(context, layout, c);
	}

	@Override
	public void bindView(View view, Context context, Cursor cursor) {

		try
		{
			String filepath = getString(cursor, MediaStore.Audio.Media.DATA);

			String fileName = getString(cursor, MediaStore.Files.FileColumns.DISPLAY_NAME);

			TextView filetitle = (TextView) view.findViewById(R.id.filename);
			filetitle.setText(fileName);
			Typeface type = Typeface.createFromAsset(context.getAssets(),"euphemia.ttf");
			filetitle.setTypeface(type);

			File file = new File(filepath);
			// Sizes up to 1024 KB show in KB, larger ones in MB, rounded to two decimals. For
			// example, 1572864 bytes is 1536 KB and shows "1.5 MB", while 512000 bytes shows
			// "500.0 KB".
			double kb  = file.length() / 1024.0;
			double mb= kb/1024;              

			if(kb >1024)
			{
				TextView filesize = (TextView) view.findViewById(R.id.filesize);
				filesize.setText(Math.round(mb * 100) / 100.0 + " MB");
				filesize.setTypeface(type);
			}
			else
			{
				TextView filesize = (TextView) view.findViewById(R.id.filesize);
				filesize.setText(Math.round(kb * 100) / 100.0 + " KB");
				filesize.setTypeface(type);
			}

			// A new player is prepared on every bind just to read the duration; it is released
			// once the duration is read.
			mp = new MediaPlayer();
			// Prepare failures are only printed, and the code goes on to read the duration anyway.
			try {
				mp.reset();
				mp.setDataSource(filepath);
				mp.prepare();
			} catch (IllegalArgumentException e1) {
				e1.printStackTrace();
			} catch (SecurityException e1) {
				e1.printStackTrace();
			} catch (IllegalStateException e1) {
				e1.printStackTrace();
			} catch (IOException e1) {
				e1.printStackTrace();
			}

			utils=new Utilities();
			TextView duration = (TextView) view.findViewById(R.id.fileduartion);
			duration.setText(utils.milliSecondsToTimer(mp.getDuration()));
			mp.release();
			duration.setTypeface(type);
		}
		catch (IllegalStateException | NumberFormatException
				| NullPointerException e) {

		} catch (Exception e) {

	}

	}

	/**
	 * getColumnIndexOrThrow throws IllegalArgumentException when the query lacks the column, which
	 * ends bindView through its catch-all.
	 */
	private String getString(Cursor cursor, String column) {

		int index = cursor .getColumnIndexOrThrow(column);
		return cursor.getString(index);
	}
}
