/*
 * Fills each audio list row from a cursor over MediaStore audio columns, showing the display name,
 * the file size and the duration. The size is read from the file on disk. The duration comes from
 * preparing a throwaway MediaPlayer on the file's path. Any exception in bindView is swallowed, so
 * a row whose file fails keeps only what was set before the failure.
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

public class MyAudioJoinerAdapter extends ResourceCursorAdapter{

	MyAudioJoinerAdapter(MyAudioJoinerActivity activity, Context context, int layout, Cursor c) {
		super(context, layout, c);
	}

	/**
	 * Holds only the player for the row being bound; each bindView replaces it and then releases
	 * it.
	 */
	MediaPlayer mp;
	private Utilities utils;

	@Override
	public void bindView(View view, Context context, Cursor cursor) {
		
		try{
			
		String filepath = getString(cursor, MediaStore.Audio.Media.DATA);
		String filename = getString(cursor, MediaStore.Audio.Media.DISPLAY_NAME);
		TextView fname = (TextView) view.findViewById(R.id.filename);
		fname.setText(filename);
		fname.setTypeface(Typeface.createFromAsset(context.getAssets(), "euphemia.ttf"));
		
		File file = new File (filepath);
		// Sizes above 1024 KB show in MB and the rest in KB, both rounded to two decimals. For
		// example, 1,536,000 bytes is 1500 KB, which is 1.46484375 MB and shows as 1.46 MB; 51,200
		// bytes shows as 50.0 KB.
		double kbsize=file.length()/1024.0;
		double mbsize=kbsize/1024;
		if(kbsize>1024){
			TextView fsize = (TextView) view.findViewById(R.id.filesize);
			fsize.setText(Math.round(mbsize*100)/100.0 + " MB");
			fsize.setTypeface(Typeface.createFromAsset(context.getAssets(), "euphemia.ttf"));
		}else{
			TextView fsize = (TextView) view.findViewById(R.id.filesize);
			fsize.setText(Math.round(kbsize*100)/100.0 + " KB");
			fsize.setTypeface(Typeface.createFromAsset(context.getAssets(), "euphemia.ttf"));
		}		
		
		
		
		// A new player is prepared synchronously for every bound row, only to read the duration,
		// and is released once it is read.
		mp = new MediaPlayer();
		try 
         {
				mp.reset(); 
				mp.setDataSource(filepath);
				mp.prepare();
		} 
         catch(IllegalArgumentException e)
         {
				e.printStackTrace();
		}
         catch(SecurityException e) 
         {
				e.printStackTrace();
		}
         catch(IllegalStateException e)
         {
				e.printStackTrace();
		}
         catch(IOException e) 
         {
				e.printStackTrace();
		}

		utils = new Utilities();

		TextView fduartion = (TextView) view.findViewById(R.id.fileduartion);
		fduartion.setText(utils.milliSecondsToTimer(mp.getDuration()));
		mp.release();
		fduartion.setTypeface(Typeface.createFromAsset(context.getAssets(), "euphemia.ttf"));
		
		}catch (IllegalStateException  | NumberFormatException | NullPointerException e) {
		}
		catch (Exception e) {
		}
		
		
	}
	
	private String getString(Cursor cursor, String col) {
		// getColumnIndexOrThrow throws IllegalArgumentException for a missing column, which the
		// catch in bindView absorbs.
		int index = cursor.getColumnIndexOrThrow(col);
		return cursor.getString(index);
	}
}
