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

	MyAudioConverterAdapter(MyAudioConverterActivity videoActivity,Context obj,int thumbnailsitem, Cursor c)
	{
		super(obj, thumbnailsitem, c);
	}

	@Override
	public void bindView(View v, Context w, Cursor c) {

		try
		{
			String filepath = getString(c, MediaStore.Audio.Media.DATA);

			String fileName = getString(c, MediaStore.Files.FileColumns.DISPLAY_NAME);

			TextView filetitle = (TextView) v.findViewById(R.id.filename);
			filetitle.setText(fileName);
			Typeface type = Typeface.createFromAsset(w.getAssets(),"euphemia.ttf");
			filetitle.setTypeface(type);

			File filename = new File(filepath);
			// Sizes over 1024 KB are shown in MB, rounded to two places, e.g. 1572864 bytes gives
			// 1.5 MB.
			double kb  = filename.length() / 1024.0;
			double mb= kb/1024;              

			if(kb >1024)
			{
				TextView filetitle1 = (TextView) v.findViewById(R.id.filesize);
				filetitle1.setText(Math.round(mb * 100) / 100.0 + " MB");
				filetitle1.setTypeface(type);
			}
			else
			{
				TextView filetitle1 = (TextView) v.findViewById(R.id.filesize);
				filetitle1.setText(Math.round(kb * 100) / 100.0 + " KB");
				filetitle1.setTypeface(type);
			}

			// A new player is prepared on every bind just to read the duration; it is released
			// once the duration is read.
			mp = new MediaPlayer();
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
			TextView path = (TextView) v.findViewById(R.id.fileduartion);
			// If prepare failed, getDuration may throw; the outer catch ignores that and the
			// duration label is left as it was.
			path.setText(utils.milliSecondsToTimer(mp.getDuration()));
			mp.release();
			path.setTypeface(type);
		}
		catch (IllegalStateException | NumberFormatException
				| NullPointerException e) {

		} catch (Exception e) {

	}

	}

	private String getString(Cursor cursor, String column) {

		int index = cursor .getColumnIndexOrThrow(column);
		return cursor.getString(index);
	}
}
