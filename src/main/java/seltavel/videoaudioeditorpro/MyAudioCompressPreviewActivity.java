/*
 * Plays the compressed audio file whose path is in Glob.compressaudiopath and lets the user seek,
 * change volume, delete it, share it or make it the default ringtone. onCreate starts the ad SDK,
 * builds the menu popup, prepares and starts the MediaPlayer, then wires each button to the shared
 * player. A Runnable posted on the Handler every 100 ms copies the player's position into the two
 * time labels and the seek bar while playback runs. Seek-bar touches cancel that Runnable and post
 * it again after seeking. The back arrow, back key, confirmed delete and ringtone action each
 * remove the Runnable and return to MyAudioCompressActivity, and onDestroy releases the player.
 */
package seltavel.videoaudioeditorpro;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;
import android.widget.Toast;

import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements OnSeekBarChangeListener so that the seek bar callbacks near the end of the class are
 * the activity's own methods, registered in onCreate.
 */
public class MyAudioCompressPreviewActivity extends Activity implements OnSeekBarChangeListener
{
	
	/**
	 * View fields are looked up in onCreate and are null before it runs.
	 */
	ImageView PlayPause,TopBack,TopSetting,Delete,Share,SetRingtone,Backword,Forword,VolumeDown,VolumUp;
	TextView LeftTime,RightTime;	
	SeekBar SeekbarAudio;
	
	/**
	 * One player serves the whole activity: it is created with the instance, reset and prepared in
	 * onCreate, and released in onDestroy.
	 */
	MediaPlayer Media = new MediaPlayer();
	String mFilename;	
	
	/**
	 * The field has the same name as its class, so in expressions the name means this field, and
	 * AudioManager.STREAM_MUSIC below reads the static constant through the instance.
	 */
	AudioManager AudioManager;
	PopupWindow MenuPopupWindow;
	/**
	 * Each entry has the form "label::id", which MenuAdapter splits for display.
	 */
	String [] MenuPopUpContents;
	
	
    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, the main
     * thread, so the posted refresh task may touch views.
     */
    private Handler Handler = new Handler();
    private Utilities Utils;
    /**
     * Skip steps in milliseconds: each forward or backward press moves 5 seconds.
     */
    private int seekForwardTime = 5000; 
    private int seekBackwardTime = 5000;
    
    Typeface Type;
    private StartAppAd startAppAd = new StartAppAd(this);
	
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{		
		super.onCreate(savedInstanceState);				
		
		// Initializes the ad SDK with the IDs held in Glob before the ad object shows and loads an
		// ad.
		StartAppSDK.init(this, Glob.Account_ID, Glob.Application_ID, true);
		startAppAd.showAd();
		startAppAd.loadAd();
		
		// requestWindowFeature must come before setContentView, or the platform throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
	
		setContentView(R.layout.myaudiocompressorpreviewactivity);
		
		AudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);	
		
		
		// The part after "::" becomes each row's tag in MenuAdapter.
		List<String> MenuList = new ArrayList<String>();		
		MenuList.add("Tell Your Friends::1");
		MenuList.add("Rate Us::2");
		MenuList.add("More Apps::3");
		
		
		MenuPopUpContents = new String[MenuList.size()];
		MenuList.toArray(MenuPopUpContents);
		// The popup is built only after MenuPopUpContents is filled, because MenuAdapter reads
		// that array when the popup is created.
		MenuPopupWindow = PopupMenuWindow();
	

// Everything below shares one try: if the file fails to prepare, the rest of the setup, including
// every listener after that point, is skipped and only a stack trace is printed.
try	{
		
		Utils = new Utilities();
		Type=Typeface.createFromAsset(getApplicationContext().getAssets(),"euphemia.ttf");
		SeekbarAudio = (SeekBar)findViewById(R.id.seekBar1);
		SeekbarAudio.setOnSeekBarChangeListener(this);
		LeftTime = (TextView)findViewById(R.id.start);
		RightTime = (TextView)findViewById(R.id.end);		
	
			
		mFilename = Glob.compressaudiopath;
		// reset puts the player back in the idle state so setDataSource is allowed; prepare then
		// loads the file synchronously before start.
		Media.reset();
		Media.setDataSource(mFilename);
		Media.prepare();
		Media.start();
		
		
	
		// With a max of 100, the bar's progress is a percentage of the track.
		SeekbarAudio.setProgress(0);
		SeekbarAudio.setMax(100);
		// The first refresh runs 100 ms from now; later runs post themselves while the player is
		// playing.
		UpdateProgressBar();
		
		
	
		TopBack = (ImageView)findViewById(R.id.btnback);
		TopBack.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				try
				{
					// The player is reset only while it plays; onDestroy releases it in either
					// case.
					if(Media.isPlaying())
					{
						Media.reset();
					}							
					Handler.removeCallbacks(mUpdateTimeTask);
					
					
					Intent listmusic = new Intent(getApplicationContext(),MyAudioCompressActivity.class);
					// CLEAR_TOP removes any activities above an existing MyAudioCompressActivity
					// in the task, and finish closes this screen.
					listmusic.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(listmusic);
					finish();	
				}
				catch(NumberFormatException e)
				{
					e.printStackTrace();
				}
				catch(NoSuchMethodError e)
				{
					e.printStackTrace();
				}
				catch(IllegalArgumentException e)
				{
					e.printStackTrace();
				}
				catch(NullPointerException e)
				{
					e.printStackTrace();
				}
				catch(Exception e)
				{
					e.printStackTrace();
				}
			}
		});		
		
		
	
		
		TopSetting=(ImageView)findViewById(R.id.btnsetting);
		TopSetting.setOnClickListener(new OnClickListener() 
		{			
			@Override
			public void onClick(View v) 
			{
				try
				{
					
					// Opens the menu below the settings icon, shifted 5 px to the left.
					MenuPopupWindow.showAsDropDown(v, -5, 0);
				}
				catch(NumberFormatException e)
				{
					e.printStackTrace();
				}
				catch(NoSuchMethodError e)
				{
					e.printStackTrace();
				}
				catch(IllegalArgumentException e)
				{
					e.printStackTrace();
				}
				catch(NullPointerException e)
				{
					e.printStackTrace();
				}
				catch(Exception e)
				{
					e.printStackTrace();
				}
			}
		});
		
	
		PlayPause = (ImageView)findViewById(R.id.btnplaypause);
		PlayPause.setOnClickListener(new OnClickListener() 
		{			
			@Override
			public void onClick(View v) 
			{
				// Pausing sets Glob.stopsongstop to 1 and resuming sets it to 0. Both branches
				// post the refresh task once: after a pause it shows the paused position and
				// stops, and after a resume it restarts the loop that had stopped.
				if(Media.isPlaying())
				{
					
					if(Media != null)
					{	
						Glob.stopsongstop = 1;
				        Media.pause();
				        BitmapDrawable bg=(BitmapDrawable)getResources().getDrawable(R.drawable.play);
				        PlayPause.setBackgroundDrawable(bg);
				        Handler.postDelayed(mUpdateTimeTask, 100);
				    }
				}
				else
				{
					if(Media != null)
					{
						Glob.stopsongstop = 0;
				        Media.start();
				        BitmapDrawable bg=(BitmapDrawable)getResources().getDrawable(R.drawable.pause);
				        PlayPause.setBackgroundDrawable(bg);
				        Handler.postDelayed(mUpdateTimeTask, 100);
				    }
				}
			}
		});
		
	
		VolumeDown=(ImageView)findViewById(R.id.btnvolumedown);
		VolumeDown.setOnClickListener(new OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{				
				// Lowers the music stream by one step, and FLAG_SHOW_UI shows the system volume
				// panel.
				AudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER,
		                AudioManager.FLAG_SHOW_UI);				
			}
		});
		
		
		VolumUp=(ImageView)findViewById(R.id.btnvolumeup);
		VolumUp.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v) 
			{
				AudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE,
		                AudioManager.FLAG_SHOW_UI);				
			}
		});
		
		
		Backword=(ImageView)findViewById(R.id.btnbackword);
		Backword.setOnClickListener(new OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				// Example: at 12000 ms the player seeks to 7000 ms. At 3200 ms, 3200 - 5000 is
				// below zero, so the else branch seeks to 0 and shows "00:00".
				int currentPosition = Media.getCurrentPosition();
				// check if stepping back stays at or after the start
				if(currentPosition - seekBackwardTime >= 0)
				{
					// rewind by seekBackwardTime
					Media.seekTo(currentPosition - seekBackwardTime);
					
					// The bar's max is 100, so it takes the percentage as the refresh task does.
					SeekbarAudio.setProgress((int)(Utils.getProgressPercentage(Media.getCurrentPosition(), Media.getDuration())));
					// The label uses the two-digit minute format, so 7000 ms shows "00:07".
					LeftTime.setText(getTimeForTrackFormat(Media.getCurrentPosition(),true));
				}
				else
				{
					// backward to starting position
					Media.seekTo(0);
					
					SeekbarAudio.setProgress(0);
					LeftTime.setText(getTimeForTrackFormat(0,true));
				}
			}
		});
		
		
		Forword=(ImageView)findViewById(R.id.btnforword);
		Forword.setOnClickListener(new OnClickListener() 
		{			
			@Override
			public void onClick(View v) 
			{
				// Example: with a 60000 ms track at 57000 ms, 62000 exceeds the duration, so the
				// else branch seeks to the end.
				int currentPosition = Media.getCurrentPosition();
				// check if stepping forward stays within the song duration
				if(currentPosition + seekForwardTime <= Media.getDuration())
				{								
					Media.seekTo(currentPosition + seekForwardTime);
					
					SeekbarAudio.setProgress((int)(Utils.getProgressPercentage(Media.getCurrentPosition(), Media.getDuration())));
					LeftTime.setText(getTimeForTrackFormat(Media.getCurrentPosition(),true));
    			}
				else
				{
					// forward to end position
					Media.seekTo(Media.getDuration());
					
					SeekbarAudio.setProgress((int)(Utils.getProgressPercentage(Media.getCurrentPosition(), Media.getDuration())));
					// The label shows the duration itself instead of asking the player for its
					// position after the seek.
					LeftTime.setText(getTimeForTrackFormat(Media.getDuration(),true));
				}
			}
		});
		
		
		Delete = (ImageView)findViewById(R.id.btndelete);
		Delete.setOnClickListener(new OnClickListener() 
		{		
			@Override
			public void onClick(View v) 
			{				
				try
				{					
					// The button image is set to play, but the player itself is not paused here;
					// NO sets the pause image back while it plays.
					Glob.stopsongstop=1;
					// The same play image and flag value are set by the pause path of the play
					// button.
					BitmapDrawable bg = (BitmapDrawable)getResources().getDrawable(R.drawable.play);
					PlayPause.setBackgroundDrawable(bg);
					
					AlertDialog.Builder alertDialog=new AlertDialog.Builder(MyAudioCompressPreviewActivity.this);
					alertDialog.setTitle("Confirm Delete...");
					alertDialog.setMessage("Are you sure you want delete this audio?");
					alertDialog.setPositiveButton("YES",new DialogInterface.OnClickListener()
					{
						public void onClick(DialogInterface dialog,int which)
						{
							// File.delete returns false rather than throwing when the file cannot
							// be removed, which picks the failure toast.
							File file = new File(mFilename);
							boolean deleted = file.delete();
							
							if(deleted == true)
							{
								Toast.makeText(getApplicationContext(),"Audio Delete Successfully",Toast.LENGTH_SHORT).show();
							}
							else
							{
								Toast.makeText(getApplicationContext(),"Not Audio Delete Successfully",Toast.LENGTH_SHORT).show();
							}
						
							
							// Asks the media scanner to scan the deleted path again, whether or
							// not the delete succeeded.
							Intent mediaScanIntent =new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);						
							File f = new File(mFilename);						
							Uri contentUri = Uri.fromFile(f);
							mediaScanIntent.setData(contentUri);						
							getApplicationContext().sendBroadcast(mediaScanIntent);
							
							// Reset is only done while playing; a paused player keeps its state
							// until onDestroy releases it.
							if(Media.isPlaying())
							{
								Media.reset();
							}							
							// The refresh task is removed so it cannot run against the player
							// after the screen closes.
							Handler.removeCallbacks(mUpdateTimeTask);
							
							
							
							Intent j = new Intent(getApplicationContext(),MyAudioCompressActivity.class);
							j.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							startActivity(j);
							finish();
						}
					});				
					alertDialog.setNegativeButton("NO",new DialogInterface.OnClickListener()
				    {
				        public void onClick(DialogInterface dialog, int which)
				        {
				        	 // The pause image and a flag value of 0 are restored only if the
				        	 // player is still playing.
				        	 if(Media.isPlaying())
				        	 {
				        		 Glob.stopsongstop = 0;
				        		 PlayPause.setBackgroundDrawable(getResources().getDrawable(R.drawable.pause));
				        	 }
				        	 dialog.cancel();
				        }
				    });
				
					alertDialog.show();
				}
				catch(NumberFormatException e)
				{
					e.printStackTrace();
				}
				catch(NoSuchMethodError e)
				{
					e.printStackTrace();
				}
				catch(IllegalArgumentException e)
				{
					e.printStackTrace();
				}
				catch(NullPointerException e)
				{
					e.printStackTrace();
				}
				catch(Exception e)
				{
					e.printStackTrace();
				}
			}
		});
		
	
		SetRingtone = (ImageView)findViewById(R.id.btnsetringtone);
		SetRingtone.setOnClickListener(new OnClickListener() 
		{		
			@Override
			public void onClick(View v) 
			{
				// The play image is shown at once, but playback continues until the reset further
				// down.
				Glob.stopsongstop = 1;
				BitmapDrawable bg = (BitmapDrawable)getResources().getDrawable(R.drawable.play);
				PlayPause.setBackgroundDrawable(bg);
				
				// The row is the previewed file itself, titled with its file name.
				File newSoundFile = new File(mFilename);			  	
				
		        ContentValues values = new ContentValues();
		        // The row is keyed by the file's absolute path, and its duration is read from the
		        // prepared player.
		        values.put(MediaStore.MediaColumns.DATA,newSoundFile.getAbsolutePath());
		        values.put(MediaStore.MediaColumns.TITLE,newSoundFile.getName());
		        values.put(MediaStore.MediaColumns.MIME_TYPE,"audio/*");
		        values.put(MediaStore.MediaColumns.SIZE, newSoundFile.length());
		        values.put(MediaStore.Audio.Media.ARTIST,"artist");
		        values.put(MediaStore.Audio.Media.DURATION, Media.getDuration());
		        // The row is marked as a ringtone only, not as a notification, alarm or music.
		        values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
		        values.put(MediaStore.Audio.Media.IS_NOTIFICATION, false);
		        values.put(MediaStore.Audio.Media.IS_ALARM, false);
		        values.put(MediaStore.Audio.Media.IS_MUSIC, false);				
		        

		        // Chooses the internal or external audio table from the storage the path is on,
		        // then inserts the row there.
		        Uri uri = MediaStore.Audio.Media.getContentUriForPath(newSoundFile.getAbsolutePath());			        
		        Uri newUri = getApplicationContext().getContentResolver().insert(uri, values);

		        // The new row's URI becomes the phone's default ringtone; if the insert returned
		        // null, the ringtone is left as it was.
		        if(newUri != null)
		        {
		        	RingtoneManager.setActualDefaultRingtoneUri(getApplicationContext(),RingtoneManager.TYPE_RINGTONE,newUri);		         
		        	Toast.makeText(getApplicationContext(),"Set RingTone Sucessfully... ",Toast.LENGTH_SHORT).show();		        
		        }
		        else
		        {
		        	Toast.makeText(getApplicationContext(),"Not Set RingTone Successfully",Toast.LENGTH_SHORT).show();
		        }
		        
		        
		        // After the ringtone is set, the screen leaves the same way as the back arrow.
		        if(Media.isPlaying())
				{
					Media.reset();
				}							
				Handler.removeCallbacks(mUpdateTimeTask);
				
			
		        Intent j = new Intent(getApplicationContext(),MyAudioCompressActivity.class);
		        j.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		        startActivity(j);
		        finish();
			}
		});
		
	
	
		Share = (ImageView)findViewById(R.id.btnshare);
		Share.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				try
				{
					
					// The file is shared by its file URI, and the chooser lets the user pick the
					// receiving app.
					Uri uri = Uri.fromFile(new File(mFilename));
					Intent share = new Intent(Intent.ACTION_SEND);
					share.setType("audio/*");
					share.putExtra(Intent.EXTRA_STREAM, uri);
					startActivity(Intent.createChooser(share,"Share Sound File"));	
				}
				catch(NumberFormatException e)
				{
					e.printStackTrace();
				}
				catch(NoSuchMethodError e)
				{
					e.printStackTrace();
				}
				catch(IllegalArgumentException e)
				{
					e.printStackTrace();
				}
				catch(NullPointerException e)
				{
					e.printStackTrace();
				}
				catch(Exception e)
				{
					e.printStackTrace();
				}
			}
		});
	}
	catch(NumberFormatException e)
	{
		e.printStackTrace();
	}
	catch(NoSuchMethodError e)
	{
		e.printStackTrace();
	}
	catch(IllegalArgumentException e)
	{
		e.printStackTrace();
	}
	catch(NullPointerException e)
	{
		e.printStackTrace();
	}
	catch(Exception e)
	{
		e.printStackTrace();
	}
}
	
	
	/**
	 * Example: 125000 ms gives 2 minutes and 5 seconds, so the result is "02:05" when the flag is
	 * true and "2:05" when it is false. Minutes are not capped at 60, so 3700000 ms gives "61:40".
	 */
	public static  String getTimeForTrackFormat(int timeInMills,boolean display2DigitsInMinsSection)
	{
		String finalTimerString = "";
	    String minutesString = "";
	    
	    int minutes = (timeInMills / (60 * 1000));
	    // The seconds are the milliseconds left after whole minutes, divided by 1000, so any part
	    // of a second is dropped.
	    int seconds = (timeInMills - minutes * 60 * 1000) / 1000;

	    if(!display2DigitsInMinsSection)
	    {
	    	minutesString = "" + minutes;	   
	    }
	    else
	    {
	    	minutesString = minutes < 10 ? "0" + minutes : "" + minutes;
	    }
	    
	    finalTimerString = finalTimerString + minutesString + ":";
	    
	    // Seconds always take two digits; only the minute padding depends on the flag.
	    if (seconds < 10)
	    {
	        finalTimerString = finalTimerString + "0" + seconds;
	    }
	    else
	    {
	        finalTimerString = finalTimerString + seconds;
	    }	    
	   
	    return finalTimerString;
	}
	
	
	/**
	 * Posts a single refresh 100 ms ahead. The Runnable keeps itself going, so callers use this to
	 * restart the loop after it has stopped.
	 */
	public  void UpdateProgressBar()
	{
		Handler.postDelayed(mUpdateTimeTask, 100);        
	}
	
	
	/**
	 * Reads the duration and position on each run and writes both time labels, their typeface and
	 * the bar's percentage.
	 */
	private Runnable mUpdateTimeTask = new Runnable()
	{
	 	public void run()
	 	{
	 		long totalDuration = Media.getDuration();
	 		long currentDuration = Media.getCurrentPosition();
	 		
	 		RightTime.setText(Utils.milliSecondsToTimer(totalDuration));
	 		RightTime.setTypeface(Type);
	 		LeftTime.setText(Utils.milliSecondsToTimer(currentDuration));
	 		LeftTime.setTypeface(Type);
	 		
	 		int progress = (int)(Utils.getProgressPercentage(currentDuration, totalDuration));	 		 
	 		SeekbarAudio.setProgress(progress);
	 		
	 		// Once the player pauses or finishes, the task stops posting itself, and the loop
	 		// stays stopped until play or a seek-bar release posts it again.
	 		if(Media.isPlaying())
	 		{
		 		Handler.postDelayed(this,100);
		 	}
	 	}
	};
	 
	
	/**
	 * Empty: a drag is applied only in onStopTrackingTouch, so moving the thumb does not seek on
	 * every change.
	 */
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromTouch)
	{
		
	}
	
	
	public void onStartTrackingTouch(SeekBar seekBar)
	{
		// Stops the refresh so the task does not move the thumb while the user drags it.
		Handler.removeCallbacks(mUpdateTimeTask);
	}

	public void onStopTrackingTouch(SeekBar seekBar)
	{
		// Removes any pending refresh before seeking, so the single post below is the only one
		// left.
		Handler.removeCallbacks(mUpdateTimeTask);
		int totalDuration = Media.getDuration();
		// Turns the bar's position back into a player time, using the current duration.
		int currentPosition = Utils.progressToTimer(seekBar.getProgress(), totalDuration);
		 
		Media.seekTo(currentPosition);
		// Restarts the refresh; if the player is paused, the task runs once to show the new
		// position and then stops.
		UpdateProgressBar();
	}
	
	
	/**
	 * Wraps a ListView of the menu entries in a popup 250 px wide and as tall as its rows.
	 * Focusable lets the list take touches and keys while it is open.
	 */
	public PopupWindow PopupMenuWindow()
 	{
		PopupWindow popupWindow = new PopupWindow(this);
	
		ListView listViewMenu = new ListView(this);
	
		listViewMenu.setAdapter(MenuAdapter(MenuPopUpContents));
	
		listViewMenu.setOnItemClickListener(new MyAudioCompressPreviewMenuInOutOnItemClickListener());
	
		popupWindow.setFocusable(true);
		popupWindow.setWidth(250);
		popupWindow.setHeight(LayoutParams.WRAP_CONTENT);
	
		popupWindow.setContentView(listViewMenu);
		return popupWindow;
	}	
	
	private ArrayAdapter<String> MenuAdapter(String[] menuArray)
 	{
		// getView builds a new TextView for every row, so any recycled convertView is not used.
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,android.R.layout.simple_list_item_1,menuArray)
		{
			public View getView(int position, View convertView,ViewGroup parent)
			{
				// Example: "Rate Us::2" shows "Rate Us" and stores "2" as the tag. Each entry
				// needs "::", or itemArr[1] throws ArrayIndexOutOfBoundsException.
				String [] itemArr=getItem(position).split("::");
				String text=itemArr[0];
				String id=itemArr[1];
				
				TextView listItem = new TextView(MyAudioCompressPreviewActivity.this);
				listItem.setText(text);
				listItem.setTag(id);
				listItem.setTextSize(15);
				listItem.setPadding(10, 10, 10, 10);
				listItem.setTextColor(Color.WHITE);
				return listItem;
			}
		};
		return adapter;
	}
	
	
	/**
	 * The hardware back key follows the same exit steps as the back arrow in onCreate.
	 */
	public void onBackPressed()
	{
		try
		{
			if(Media.isPlaying())
			{
				Media.reset();
			}				
			Handler.removeCallbacks(mUpdateTimeTask);
			
			
			Intent listmusic = new Intent(getApplicationContext(),MyAudioCompressActivity.class);
			listmusic.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(listmusic);
			finish();
		}
		catch(NumberFormatException e)
		{
			e.printStackTrace();
		}
		catch(NoSuchMethodError e)
		{
			e.printStackTrace();
		}
		catch(IllegalArgumentException e)
		{
			e.printStackTrace();
		}
		catch(NullPointerException e)
		{
			e.printStackTrace();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	
	/**
	 * Releases the player when the screen goes, after stopping the refresh task that uses it.
	 */
	@Override
	protected void onDestroy()
	{
		Handler.removeCallbacks(mUpdateTimeTask);
		Media.release();
		super.onDestroy();
	}
}
