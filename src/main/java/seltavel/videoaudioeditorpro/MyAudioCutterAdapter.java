/*
 * Fills one list row per audio media store cursor row with the file's display name, its size and
 * its playing time. bindView reads the DATA path and DISPLAY_NAME columns and measures the file on
 * disk. It then prepares a short-lived MediaPlayer on the path only to read the duration, which
 * Utilities formats. Any exception during binding is swallowed, so the row keeps whatever its
 * views held before the failing step.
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

public class MyAudioCutterAdapter extends ResourceCursorAdapter
{
/**
 * Created and released again on every bind, so no player outlives a single bindView call.
 */
MediaPlayer mp;
private Utilities utils;
	
	MyAudioCutterAdapter(MyAudioCutterActivity activity, Context context, int layout, Cursor c)
	{
		super(context, layout, c);		
	}
	@SuppressWarnings("deprecation")
	@Override
	public void bindView(View view, Context context, Cursor cursor)
	{
		try
		{
			String filepath = getString(cursor, MediaStore.Audio.AudioColumns.DATA);
			String fileName = getString(cursor, MediaStore.Audio.AudioColumns.DISPLAY_NAME);
			
			TextView filename = (TextView) view.findViewById(R.id.filename);				
			filename.setText(fileName);
			Typeface  type = Typeface.createFromAsset(context.getAssets(),"euphemia.ttf");
			filename.setTypeface(type);		
			
			 File file = new File(filepath);
             // Sizes above 1024 KB show as MB rounded to two places: 1,572,864 bytes is 1536 KB,
             // so 1.5 MB, while 524,288 bytes shows as 512.0 KB; exactly 1024 KB still shows in
             // KB.
             double kbsize = file.length() / 1024.0;
             double mbsize = kbsize / 1024;	
             if(kbsize > 1024)
             {
	            TextView kbsizetext = (TextView) view.findViewById(R.id.filesize);
				kbsizetext.setText(Math.round(mbsize * 100) / 100.0 + " MB");
				kbsizetext.setTypeface(type);	
             }
             else
             {
	            TextView kbsizetext = (TextView) view.findViewById(R.id.filesize);
				kbsizetext.setText(Math.round(kbsize * 100) / 100.0 + " KB");
				kbsizetext.setTypeface(type);				
             }
			
			//Extract Duration From File			
				mp = new MediaPlayer();
				try
				{
					mp.reset();
					mp.setDataSource(filepath);
					// prepare is synchronous, so binding each row waits until the player has read
					// the file.
					mp.prepare();
					
				}
				catch (IllegalArgumentException e)
				{
					e.printStackTrace();
				}
				catch (SecurityException e)
				{
					e.printStackTrace();
				}
				catch (IllegalStateException e)
				{
					e.printStackTrace();
				}
				catch (IOException e)
				{
					e.printStackTrace();
				}		
				  utils = new Utilities();
			      TextView duration = (TextView) view.findViewById(R.id.fileduartion);
				  duration.setText(utils.milliSecondsToTimer(mp.getDuration()));
				  // The player was only for the duration.
				  mp.release();
				  duration.setTypeface(type);				
					
		}
		catch (IllegalStateException e)
		{
	    } 
		catch (NumberFormatException ex) 
		{ 
	    }
		catch (NullPointerException  npe) 
		{
	    }
		catch (Exception  npe) 
		{
	    }
	}
	
	private String getString(Cursor cursor, String columnName)
	{
		// A missing column throws IllegalArgumentException, which the last catch in bindView
		// absorbs.
		int index = cursor.getColumnIndexOrThrow(columnName);
		return cursor.getString(index);
	}
}
