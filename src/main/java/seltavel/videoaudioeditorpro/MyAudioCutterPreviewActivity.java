/*
 * Plays the clip at Glob.cutaudiopath on a loop and offers buttons to pause, seek 5 seconds either
 * way, change the music volume, delete the file, make it the default ringtone or share it. A
 * Runnable posted on the Handler every 100 ms copies the player's position and duration into the
 * two time labels and the 0 to 100 seek bar. When playback stops, that task either restarts the
 * clip from 0 or ends its chain, depending on the shared Glob.stopsongstop flag that the buttons
 * set. The back button, the top back image, delete and ringtone each reset a playing player,
 * remove the task and return to MyAudioCutterActivity with CLEAR_TOP; onDestroy releases the
 * player.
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
import android.view.ViewGroup;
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

public class MyAudioCutterPreviewActivity extends Activity implements OnSeekBarChangeListener
{
	/**
	 * One player for the activity's lifetime: prepared in onCreate, only reset when leaving, and
	 * released in onDestroy.
	 */
	MediaPlayer Media =  new MediaPlayer();
	ImageView TopBack,TopSetting,PlayPause,SetRingtone,Share,VolumeDown,VolumUp,Delete,Backword,Forword;
	SeekBar SeekbarAudio;
	TextView RightTime, LeftTime;
	private Utilities Utils;
	/**
	 * Runs mUpdateTimeTask on the main thread; each leaving path removes its callbacks so no tick
	 * runs against a reset or released player.
	 */
	private Handler Handler = new Handler();
	/**
	 * The same path is used for playback, deleting, the ringtone row and the shared URI.
	 */
	String mFilename;
	Typeface Type;
	
	String[] MenuPopUpContents;
	PopupWindow MenuPopupWindow;
	
	/**
	 * Step for the forward and backward buttons; both clamp at the clip's ends.
	 */
	private int seekForwardTime = 5000; // 5000 milliseconds
	private int seekBackwardTime = 5000; // 5000 milliseconds
	AudioManager AudioManager;
	
	//STARTAAPP
	private StartAppAd startAppAd = new StartAppAd(this);
	
	@Override
    public void onCreate(Bundle savedInstanceState)
	{
        super.onCreate(savedInstanceState);
        // The SDK is initialised before showAd and loadAd are called on startAppAd.
        StartAppSDK.init(this, Glob.Account_ID, Glob.Application_ID, true);
        startAppAd.showAd();
        startAppAd.loadAd();
	
	    // requestWindowFeature has to run before setContentView, or the window rejects the feature
	    // request.
	    requestWindowFeature(Window.FEATURE_NO_TITLE);
	    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.myaudiocutterpreviewactivity);
           
        AudioManager =(AudioManager)getSystemService(Context.AUDIO_SERVICE);

        
        // Each entry is "label::id"; MenuAdapter splits on "::", shows the label and keeps the id
        // as the row's tag.
        List<String> MenuList = new ArrayList<String>();
        MenuList.add("Tell Your Friends::1");
		MenuList.add("Rate Us::2");
		MenuList.add("More Apps::3");
		MenuPopUpContents = new String[MenuList.size()];
		MenuList.toArray(MenuPopUpContents);
		// Built after MenuPopUpContents is filled, because the adapter reads that array.
		MenuPopupWindow = PopupMenuWindow();
		
        // A failure at any step below is only printed; the steps after it do not run, so a file
        // that cannot be prepared leaves later buttons without listeners.
        try
		{	 
        	Utils = new Utilities();				  
			
			Type =Typeface.createFromAsset(getApplicationContext().getAssets(), "euphemia.ttf");
		    SeekbarAudio =(SeekBar)findViewById(R.id.seekBar1);
		    SeekbarAudio.setOnSeekBarChangeListener(this); // Important
		    LeftTime =(TextView)findViewById(R.id.start);
		    RightTime = (TextView)findViewById(R.id.end);
		    
		    //Play Audio		    
		    mFilename = Glob.cutaudiopath;		
			// reset, setDataSource, prepare, start is the order MediaPlayer's states require;
			// prepare blocks until the file is ready.
			Media.reset();
			Media.setDataSource(mFilename);
			Media.prepare();
			Media.start();
			SeekbarAudio.setProgress(0);
			// The bar works in percent; the task, the seek buttons and onStopTrackingTouch all use
			// the 0 to 100 scale.
			SeekbarAudio.setMax(100);
	        UpdateProgressBar(); //Update Media Player Progress
	        
			   TopBack =(ImageView)findViewById(R.id.btnback);
			   TopBack.setOnClickListener(new View.OnClickListener()
			   {						
				public void onClick(View v)
				{
					try
					{
					    // A paused player is not reset here; it is released in onDestroy.
					    if (Media.isPlaying())
					    {					    	
					    	Media.reset();
					    }	
					    // Removed before leaving so the task stops polling the player.
					    Handler.removeCallbacks(mUpdateTimeTask);
				   		Intent listmusic = new Intent(getApplicationContext(), MyAudioCutterActivity.class);
				   		// CLEAR_TOP brings back an existing list activity and drops the activities
				   		// above it instead of stacking a new one.
				   		listmusic.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				   		startActivity(listmusic);
				   		finish();
					}
					catch (NumberFormatException e)
					{
						e.printStackTrace();
					} 
					catch (NoSuchMethodError e)
					{
						e.printStackTrace();
					}
					catch (IllegalArgumentException e)
					{
						e.printStackTrace();
					}
					catch (NullPointerException e)
					{
						e.printStackTrace();
					}
					catch (Exception e)
					{
						e.printStackTrace();
					}
				    }
				});
			   
			   TopSetting =(ImageView)findViewById(R.id.btnsetting);
		       TopSetting.setOnClickListener(new View.OnClickListener()
		       {						
				  public void onClick(View v)
				  {
					  try
						{	
				             MenuPopupWindow.showAsDropDown(v, -5, 0);
						}
						catch (NumberFormatException e)
						{
							e.printStackTrace();
						} 
						catch (NoSuchMethodError e)
						{
							e.printStackTrace();
						}
						catch (IllegalArgumentException e)
						{
							e.printStackTrace();
						}
						catch (NullPointerException e)
						{
							e.printStackTrace();
						}
						catch (Exception e)
						{
							e.printStackTrace();
						}				
				   }
		       });               
		       
		       PlayPause =(ImageView)findViewById(R.id.btnplaypause);
				PlayPause.setOnClickListener(new View.OnClickListener()
				{						
					public void onClick(View v)
					{
					     
					     // Pausing sets the flag to 1 so the task, finding the player stopped,
					     // ends its chain instead of restarting the clip; the extra post refreshes
					     // the labels once.
					     if (Media.isPlaying())
						 {
				           if(Media != null)
						   {
				               Glob.stopsongstop = 1;	
							   Media.pause();
							   BitmapDrawable bg = (BitmapDrawable)getResources().getDrawable(R.drawable.play);
							   PlayPause.setBackgroundDrawable(bg);
							   
			 			       Handler.postDelayed(mUpdateTimeTask, 100);   
						   }   
					    }
				        else
				        {				               
			               if(Media != null)
						   {						 
				            // Flag 0 lets the chain loop the clip again when it reaches the end.
				            Glob.stopsongstop = 0;	
				   		    Media.start();
						    BitmapDrawable bg = (BitmapDrawable)getResources().getDrawable(R.drawable.pause);
							PlayPause.setBackgroundDrawable(bg);
							
							Handler.postDelayed(mUpdateTimeTask, 100);
						   }      
			 	       }
				 	}
				});
						
			    VolumeDown =(ImageView)findViewById(R.id.btnvolumedown);
				VolumeDown.setOnClickListener(new View.OnClickListener()
				{						
				public void onClick(View v)
				{
					// Acts on the music stream, the one the player uses by default, and shows the
					// system volume UI.
					AudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
			        } 
				});  
			    
				VolumUp =(ImageView)findViewById(R.id.btnvolumeup);
				VolumUp.setOnClickListener(new View.OnClickListener()
				{						
				public void onClick(View v)
				{
					AudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);   
			        }
				});  
					
				Backword =(ImageView)findViewById(R.id.btnbackword);
				Backword.setOnClickListener(new View.OnClickListener()
				{						
					public void onClick(View v)
					{
						// get current song position
						int currentPosition = Media.getCurrentPosition();
						// check if seekBackward time is greater than 0 sec
						if(currentPosition - seekBackwardTime >= 0)
						{
							// backward song
							Media.seekTo(currentPosition - seekBackwardTime);
							// The bar's max is 100, so it takes the percent as the task does.
							SeekbarAudio.setProgress((int)(Utils.getProgressPercentage(Media.getCurrentPosition(), Media.getDuration())));
						    // With true, minutes are padded to two digits, so 65,000 ms shows as
						    // "01:05".
						    LeftTime.setText(getTimeForTrackFormat(Media.getCurrentPosition(),true));
						}
						else
						{
							// backward to starting position
							Media.seekTo(0);
						     // At 3,000 ms, 3,000 minus 5,000 is below 0, so playback goes to the
						     // start instead.
						     SeekbarAudio.setProgress(0);

						     LeftTime.setText(getTimeForTrackFormat(0,true));
						}
					}
				});    
						
				Forword =(ImageView)findViewById(R.id.btnforword);
				Forword.setOnClickListener(new View.OnClickListener()
				{						
					public void onClick(View v)
					{
						// get current song position
						int currentPosition = Media.getCurrentPosition();
						// check if seekForward time is lesser than song duration
						if(currentPosition + seekForwardTime <= Media.getDuration())
						{
							// forward song
							Media.seekTo(currentPosition + seekForwardTime);
							SeekbarAudio.setProgress((int)(Utils.getProgressPercentage(Media.getCurrentPosition(), Media.getDuration())));
							LeftTime.setText(getTimeForTrackFormat(Media.getCurrentPosition(),true));
		
						}
						else
						{
							// forward to end position
							Media.seekTo(Media.getDuration());
							SeekbarAudio.setProgress((int)(Utils.getProgressPercentage(Media.getCurrentPosition(), Media.getDuration())));
							// The label is set from the duration rather than the position read
							// after seeking.
							LeftTime.setText(getTimeForTrackFormat(Media.getDuration(),true));
						}
					}
				});  
				
				Delete =(ImageView)findViewById(R.id.btndelete);
				Delete.setOnClickListener(new View.OnClickListener()
				{						
				public void onClick(View v)
				{
					try
					{						   				 
						// Stops the clip from looping while the dialog is open; playback itself is
						// not paused here, and NO lets it loop again while it plays.
						Glob.stopsongstop = 1;	
						 
						BitmapDrawable bg = (BitmapDrawable)getResources().getDrawable(R.drawable.play);
						PlayPause.setBackgroundDrawable(bg);
						
						 // The dialog is built on the activity, not the application context, so it
						 // can attach to this window.
						 final AlertDialog.Builder alertDialog = new AlertDialog.Builder(MyAudioCutterPreviewActivity.this);
						 alertDialog.setTitle("Confirm Delete...");
						 alertDialog.setMessage("Are you sure you want delete this audio?");
						
						 alertDialog.setPositiveButton("YES", new DialogInterface.OnClickListener() 
						 {
								public void onClick(DialogInterface dialog, int which)
								{
									   // delete returns false when nothing is removed; only the
									   // toast differs, the steps after it run either way.
									   File fdelete = new File(mFilename);
					                    if (fdelete.delete()) 
					                    {
					                    	Toast.makeText(getApplicationContext(), "Audio Delete Successfully",
 												   Toast.LENGTH_SHORT).show();
					                    }
					                    else
					                    {
					                    	Toast.makeText(getApplicationContext(), "Not Audio Delete Successfully",
												   Toast.LENGTH_SHORT).show();
					                    }
					                    
										// Asks the media scanner to recheck the path so the media
										// store updates its entry for the deleted file.
										Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
										File f = new File(mFilename);
										Uri contentUri = Uri.fromFile(f);
										mediaScanIntent.setData(contentUri);
										getApplicationContext().sendBroadcast(mediaScanIntent);
									   										 
										// Same leaving sequence as the back button.
										if (Media.isPlaying())
										{
											Media.reset();
										}
										Handler.removeCallbacks(mUpdateTimeTask);
					                    
										Intent j = new Intent(getApplicationContext(),MyAudioCutterActivity.class);
										j.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
										startActivity(j);
										finish();
								 }
						});	
							   alertDialog.setNegativeButton("NO", new DialogInterface.OnClickListener()
							    {
							        @Override
							        public void onClick(DialogInterface dialog, int which) {
							            // If the clip ended while the dialog was open, the flag
							            // stays 1 and the icon stays on play, so looping waits for
							            // the play button.
							            if (Media.isPlaying())
							            {
							            	Glob.stopsongstop = 0;
							            	PlayPause.setBackgroundDrawable(getResources().getDrawable(R.drawable.pause));
							            }
							            dialog.cancel();
							        }
							    });
							           
							     alertDialog.show();
					                    
					                } 
								catch (NumberFormatException e)
								{
									e.printStackTrace();
								} 
								catch (NoSuchMethodError e)
								{
									e.printStackTrace();
								}
								catch (IllegalArgumentException e)
								{
									e.printStackTrace();
								}
								catch (NullPointerException e)
								{
									e.printStackTrace();
								}
								catch (Exception e)
								{
									e.printStackTrace();
								}
				   }
				});
				
				
				SetRingtone =(ImageView)findViewById(R.id.btnsetringtone);
				SetRingtone.setOnClickListener(new View.OnClickListener()
				{						
				public void onClick(View v)
				{
					// Playback keeps going for now; the flag only stops the next loop, and the
					// player is reset below before leaving.
					Glob.stopsongstop = 1;	
					
					BitmapDrawable bg = (BitmapDrawable)getResources().getDrawable(R.drawable.play);
					PlayPause.setBackgroundDrawable(bg);
					
		                 // The row is the previewed clip itself, titled with its file name.
		                 File k = new File(mFilename);
		                 ContentValues values = new ContentValues();
		                 // DATA ties the new row to the clip's file; TITLE is its file name.
		                 values.put(MediaStore.MediaColumns.DATA, k.getAbsolutePath());
		                 values.put(MediaStore.MediaColumns.TITLE,k.getName());
		                 values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/*");
		                 values.put(MediaStore.MediaColumns.SIZE, k.length());
		                 values.put(MediaStore.Audio.Media.ARTIST, "artist");
		                 // Duration in milliseconds, read from the player prepared in onCreate.
		                 values.put(MediaStore.Audio.Media.DURATION, Media.getDuration());
		                 // The row is flagged as a ringtone only, not as a notification, alarm or
		                 // music.
		                 values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
		                 values.put(MediaStore.Audio.Media.IS_NOTIFICATION, false);
		                 values.put(MediaStore.Audio.Media.IS_ALARM, false);
		                 values.put(MediaStore.Audio.Media.IS_MUSIC, false);

		                 // Picks the internal or external audio content URI according to where the
		                 // path lives.
		                 Uri uri = MediaStore.Audio.Media.getContentUriForPath(k.getAbsolutePath());
		                 // insert can return null, for example when the path already has a media
		                 // store row; the ringtone is then left as it was.
		                 Uri newUri = getApplicationContext().getContentResolver().insert(uri, values);
		                 if (newUri != null)
		                 {
		                	 // Writes the system's default ringtone setting to the newly inserted
		                	 // row.
		                	 RingtoneManager.setActualDefaultRingtoneUri(getApplicationContext(), RingtoneManager.TYPE_RINGTONE, newUri);



		                	 Toast.makeText(getApplicationContext(),"Set RingTone Sucessfully... ",Toast.LENGTH_SHORT).show();
		                 }
		                 else
		                 {
		                	 Toast.makeText(getApplicationContext(),"Not Set RingTone Successfully",Toast.LENGTH_SHORT).show();
		                 }
		                 
		                 // Same leaving sequence as the back button, whether or not the ringtone
		                 // was set.
		                 if (Media.isPlaying())
						 {
		                	 Media.reset();
						 }
		                 Handler.removeCallbacks(mUpdateTimeTask);
						
		                 Intent j = new Intent(getApplicationContext(),MyAudioCutterActivity.class);
		                 j.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		                 startActivity(j);
		                 finish();
				    }
				}); 
						
				Share =(ImageView)findViewById(R.id.btnshare);
				Share.setOnClickListener(new View.OnClickListener()
				{					
				public void onClick(View v)
				{
					try
					{						
				         // A file URI of the clip's path.
				         Uri uri = Uri.fromFile(new File(mFilename));
						
				 		 // A send intent carrying the file URI as EXTRA_STREAM; the chooser lets
				 		 // the user pick the receiving app.
				 		 Intent share = new Intent(Intent.ACTION_SEND);
				 		 share.setType("audio/*");
				 		 share.putExtra(Intent.EXTRA_STREAM, uri);
				 		 startActivity(Intent.createChooser(share, "Share Sound File")); 
					 }
				 	 catch (NumberFormatException e)
					 {
						e.printStackTrace();
					 } 
				 	 catch (NoSuchMethodError e)
					 {
						e.printStackTrace();
					 }
				 	 catch (IllegalArgumentException e)
					 {
						e.printStackTrace();
					 }
				 	 catch (NullPointerException e)
					 {
						e.printStackTrace();
					 }
					 catch (Exception e)
					 {
						e.printStackTrace();
					 }
			       }
				});
		} 
		catch (NumberFormatException e)
		{
			e.printStackTrace();
		} 
		catch (NoSuchMethodError e)
		{
			e.printStackTrace();
		}
		catch (IllegalArgumentException e)
		{
			e.printStackTrace();
		}
		catch (NullPointerException e)
		{
			e.printStackTrace();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
			
    }
	
	/**
	 * Splits milliseconds into whole minutes and seconds, dropping the remainder: 125,000 gives
	 * "02:05" with the flag or "2:05" without; minutes are not wrapped into hours, so 3,725,000
	 * gives "62:05".
	 */
	public static String getTimeForTrackFormat(int timeInMills, boolean display2DigitsInMinsSection) 
	{
        int minutes = timeInMills / (1000 * 60);
        int seconds = (timeInMills - (minutes * 60 * 1000)) / 1000;
        String result = (display2DigitsInMinsSection && minutes < 10 ? "0" : "");
        result += minutes + ":";
        result += (seconds < 10 ? "0" : "") + seconds;
        return result;
	 }
	
	/**
	 * Posts the first tick 100 ms later; calling it while a chain is already scheduled starts a
	 * second chain.
	 */
	public void UpdateProgressBar()
	{
		Handler.postDelayed(mUpdateTimeTask, 100);
	}
	
	/**
	 * Each tick reads the duration and position, updates both labels and the bar, then reposts
	 * itself while playing; once the player stops, a flag other than 1 restarts the clip from 0,
	 * which makes the preview loop.
	 */
	private Runnable mUpdateTimeTask = new Runnable()
	{
		public void run()
		{
		long totalDuration = Media.getDuration();
		long currentDuration = Media.getCurrentPosition();
		  // Displaying Total Duration time
          RightTime.setText(Utils.milliSecondsToTimer(totalDuration));

          RightTime.setTypeface(Type);
          
          // Displaying time completed playing
          LeftTime.setText(Utils.milliSecondsToTimer(currentDuration));
          
          LeftTime.setTypeface(Type);

          // Updating progress bar
          int progress = (int)(Utils.getProgressPercentage(currentDuration, totalDuration));
          SeekbarAudio.setProgress(progress);
         
          // Running this thread again after 100 milliseconds; restart from the beginning unless stopped by the user
          if(Media.isPlaying())
          {
        	  Handler.postDelayed(this, 100);
          }
          else
          {   
		       // 1 is set by pause, delete and ringtone; with it the chain ends here until play or
		       // a seek-bar release posts it again.
		       if(Glob.stopsongstop != 1)
				{
			    	Media.seekTo(0);
				    Media.start();
				    Handler.postDelayed(this, 100);
				}
	      }
        }
    };
	/**
	 * Dragging applies nothing; the new position is only applied in onStopTrackingTouch.
	 */
	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromTouch)
	{
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar)
	{
		// Stopping ticks keeps the task from overwriting the thumb while the user drags it.
		Handler.removeCallbacks(mUpdateTimeTask);
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar)
	{
		// Removed again so restarting below cannot leave two chains running.
		Handler.removeCallbacks(mUpdateTimeTask);
        int totalDuration = Media.getDuration();
        // Turns the 0 to 100 bar value back into milliseconds of this clip's duration before
        // seeking.
        int currentPosition = Utils.progressToTimer(seekBar.getProgress(), totalDuration);        
        // forward or backward to certain seconds
        Media.seekTo(currentPosition);
        // update timer progress again
        UpdateProgressBar();
	}
   
	public PopupWindow PopupMenuWindow() 
	{
		// Focusable so touches outside the window or the back key dismiss it; its width is a fixed
		// 250 pixels.
		PopupWindow popupWindow = new PopupWindow(this);
		ListView listViewMenu = new ListView(this);
		listViewMenu.setAdapter(MenuAdapter(MenuPopUpContents));
		listViewMenu.setOnItemClickListener(new MyAudioCutterPreviewMenuInOutOnItemClickListener());
		popupWindow.setFocusable(true);
		popupWindow.setWidth(250);
		popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
		popupWindow.setContentView(listViewMenu);
		return popupWindow;
	}

		/**
		 * Every row is a new TextView, ignoring convertView: "Rate Us::2" shows "Rate Us" with tag
		 * "2". Each entry must contain "::", or reading itemArr[1] throws.
		 */
		private ArrayAdapter<String> MenuAdapter(final String[] menuArray) 
		{
			
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,android.R.layout.simple_list_item_1,menuArray) 
			{
			@Override
			public View getView(int position, View convertView,ViewGroup parent)
			{	
			String[] itemArr = getItem(position).split("::");
			String text = itemArr[0];
			String id = itemArr[1];				
			TextView listItem = new TextView(MyAudioCutterPreviewActivity.this);
				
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
		 * Same leaving sequence as the top back image: reset if playing, stop the task, return to
		 * the list.
		 */
		@Override
		public void onBackPressed()
		{
			try
		    {
				if (Media.isPlaying())
				{					 
					Media.reset();
				}	
				Handler.removeCallbacks(mUpdateTimeTask);
				
		   	   Intent listmusic = new Intent(getApplicationContext(), MyAudioCutterActivity.class);
		       listmusic.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		       startActivity(listmusic);
		       finish();
		    }
			catch (NumberFormatException e)
			{
				e.printStackTrace();
			} 
			catch (NoSuchMethodError e)
			{
				e.printStackTrace();
			}
			catch (IllegalArgumentException e)
			{
				e.printStackTrace();
			}
			catch (NullPointerException e)
			{
				e.printStackTrace();
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
		
		@Override
		protected void onDestroy()
		{
			// The task is removed first so it cannot run on the released player.
			Handler.removeCallbacks(mUpdateTimeTask);
			// Released after the callbacks are gone; super.onDestroy runs last.
			Media.release();
			super.onDestroy();
		}
						
}
