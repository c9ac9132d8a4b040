/*
 * Plays one audio file, whose path comes from Glob.convertvideotomp3, full screen and lets the
 * user seek, skip, change volume, delete it, set it as the ringtone or share it. onCreate prepares
 * and starts the one MediaPlayer synchronously, then wires every button. A Runnable posted on the
 * Handler every 100 ms copies the player's position into the two time labels and the 0 to 100 seek
 * bar while playback lasts. Seek bar touches, play/pause and the skip buttons stop or restart that
 * timer. Back, delete and ringtone all leave the same way: reset the player if it is playing,
 * remove the timer, open MyVideoToMP3Activity with CLEAR_TOP and finish, after which onDestroy
 * releases the player.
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
import android.widget.TextView;
import android.widget.Toast;

import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MyAudioEditorPreviewActivity extends Activity implements SeekBar.OnSeekBarChangeListener{

	ImageView TopSetting,TopBack,SetRingtone,Share,Delete,VolumeDown,VolumUp,Forword,Backword,PlayPause;
	AudioManager AudioManager;
	TextView LeftTime,RightTime;
	SeekBar SeekbarAudio;

	/**
	 * One player serves the whole screen: it is created with the activity, reset and given the
	 * file in onCreate, and released only in onDestroy.
	 */
	MediaPlayer Media = new MediaPlayer();
	/**
	 * Created with no looper argument while the activity is constructed, so it posts to the main
	 * thread and the timer task can touch the views directly.
	 */
	private Handler Handler = new Handler();
	/**
	 * Menu entries in the form "label::id"; the array must be filled before PopupMenuWindow builds
	 * its adapter from it.
	 */
	String[] MenuPopUpContents;
	PopupWindow MenuPopupWindow;
	Typeface Type; 
	private Utilities Utils;
	private int seekForwardTime = 5000; // 5 seconds
	private int seekBackwardTime = 5000; // 5 seconds
	/**
	 * Path of the previewed file, copied from Glob in onCreate; delete, ringtone and share all act
	 * on this path.
	 */
	String  mFilename;	
	
	//////// Startapp Class ////////////
	private StartAppAd startAppAd = new StartAppAd(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		///////////// Ad Method Call/////////////////
		StartAppSDK.init(this, Glob.Account_ID, Glob.Application_ID,true);
		startAppAd.showAd();
		startAppAd.loadAd(); 
	

		// ------------ for full screen -------------------------
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Both window changes come before setContentView because Android rejects
		// requestWindowFeature once content has been set.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);// hide status bar
		setContentView(R.layout.myaudioeditorpreviewactivity);

		AudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

		// Each entry joins a label and an id with "::", which the menu adapter splits apart again.
		List<String> contents = new ArrayList<String>();
		contents.add("Tell Your Friends::1");
		contents.add("Rate Us::2");
		contents.add("More Apps::3");

		MenuPopUpContents = new String[contents.size()];
		contents.toArray(MenuPopUpContents);

		// / ====== Show Popup Menu ========== //
		MenuPopupWindow = PopupMenuWindow();

		// Everything up to the end of onCreate sits in one try, so if the file cannot be opened or
		// prepared the exception is printed and none of the buttons below get their listeners.
		try
		{
			Utils = new Utilities();
			Type = Typeface.createFromAsset(getApplicationContext().getAssets(),"euphemia.ttf");
			SeekbarAudio = (SeekBar) findViewById(R.id.seekBar1);
			SeekbarAudio.setOnSeekBarChangeListener(this);
			LeftTime = (TextView) findViewById(R.id.start);
			RightTime = (TextView) findViewById(R.id.end);
			
			mFilename= Glob.convertvideotomp3;
				
			// reset returns the player to its idle state, the only state in which setDataSource is
			// accepted.
			Media.reset();
			Media.setDataSource(mFilename);
			
			// prepare blocks until the file is ready; start then begins playback at once, before
			// any button is wired.
			Media.prepare();
			Media.start();
	
			SeekbarAudio.setProgress(0);
			// Max 100 makes progress a percentage of the duration, the scale the timer task and
			// the skip buttons also use.
			SeekbarAudio.setMax(100);
			// Schedules the first timer tick 100 ms from now.
			UpdateProgressBar();

			////////////////////// Back Button Method Start ////////////////////
			TopBack = (ImageView) findViewById(R.id.btnback);
			TopBack.setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {
					try
					{
					 // reset is called only while playing, so a paused player is left prepared
					 // until onDestroy releases it.
					 if(Media.isPlaying()) 
		 				{
			 				Media.reset();
		 				}
					 // Drops any queued tick so the timer does not keep running for a screen that
					 // is closing.
					 Handler.removeCallbacks(mUpdateTimeTask);
					 
					 Intent listmusic = new Intent(getApplicationContext(),MyVideoToMP3Activity.class);
				     // CLEAR_TOP closes any activities above an existing MyVideoToMP3Activity
				     // instead of stacking another screen on top of them.
				     listmusic.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				     startActivity(listmusic);
				     finish();
				
					}catch (NumberFormatException e) {
						e.printStackTrace();
					}
					catch (NoSuchMethodError e) {
						e.printStackTrace();
					}
					catch (IllegalArgumentException e) {
						e.printStackTrace();
					}
					catch (NullPointerException e) {
						e.printStackTrace();
					}
					catch (Exception e) {
						e.printStackTrace();
					}
				}
			});
			////////////////// Back Button Method Ends //////////////////
			

			////////////////// Settings Button Method Starts //////////////////
			TopSetting = (ImageView) findViewById(R.id.btnsetting);
			TopSetting.setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {
					try
					{
						
						// Opens the menu just below the settings icon, shifted 5 px to the left.
						MenuPopupWindow.showAsDropDown(v, -5, 0);
					}catch (NumberFormatException e) {
						e.printStackTrace();
					}
					catch (NoSuchMethodError e) {
						e.printStackTrace();
					}
					catch (IllegalArgumentException e) {
						e.printStackTrace();
					}
					catch (NullPointerException e) {
						e.printStackTrace();
					}
					catch (Exception e) {
						e.printStackTrace();
					}
				}
			});
			////////////////// Setting Button Method Ends //////////////////
		
			////////////////// Play/Pause Button Method Starts //////////////////
			PlayPause = (ImageView) findViewById(R.id.btnplaypause);
	
			PlayPause.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					// While playing, a click sets the shared flag to 1, pauses and shows the play
					// icon; otherwise it sets the flag to 0, resumes and shows the pause icon.
					// Both branches post one tick, which reschedules itself only while the player
					// is playing, so after a pause it refreshes the labels once and stops.
					if (Media.isPlaying() ) 
					{
						if (Media != null) 
						{
							Glob.stopsongstop = 1;

							Media.pause();

							BitmapDrawable bg = (BitmapDrawable) getResources().getDrawable(R.drawable.play);
							PlayPause.setBackgroundDrawable(bg);

							Handler.postDelayed(mUpdateTimeTask, 100);
						}
					}
					else if (Media != null) 
							{
								Glob.stopsongstop = 0;
								Media.start();

								BitmapDrawable bg = (BitmapDrawable) getResources().getDrawable(R.drawable.pause);
								PlayPause.setBackgroundDrawable(bg);
			
								Handler.postDelayed(mUpdateTimeTask, 100);
							}
				}
			});
			////////////////// Play/Pause Button Method Ends //////////////////
			

			////////////////// Volume Down Button Method Starts //////////////////
			VolumeDown = (ImageView) findViewById(R.id.btnvolumedown);
			VolumeDown.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					// Moves the system music stream volume one step and shows the system volume
					// panel; the player's own volume is left alone.
					AudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
				}
			});
			////////////////// Volume Down Button Method Ends //////////////////

			////////////////// Volume Up Button Method Starts //////////////////
			VolumUp = (ImageView) findViewById(R.id.btnvolumeup);
			VolumUp.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					AudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
				}
			});
			////////////////// Volume Up Button Method Ends //////////////////


			////////////////// Backword Button Method Starts //////////////////
			Backword = (ImageView) findViewById(R.id.btnbackword);
			Backword.setOnClickListener(new View.OnClickListener() {
				// Steps back seekBackwardTime ms and clamps at 0: at 3000 ms, 3000 - 5000 is
				// negative, so it seeks to 0; at 12000 ms it seeks to 7000.
				public void onClick(View v) {
					// get current song position
					int currentPosition = Media.getCurrentPosition();
					// check if seekBackward time is greater than 0 sec
					if (currentPosition - seekBackwardTime >= 0) {
						// backward song
						Media.seekTo(currentPosition - seekBackwardTime);
						// The bar's range is 0 to 100, so it takes the percentage as the timer
						// task does.
						SeekbarAudio.setProgress((int) (Utils.getProgressPercentage(Media
								.getCurrentPosition(), Media.getDuration())));
						// for formation time into string like minutes and
						// seconds
						LeftTime.setText(getTimeForTrackFormat(
								Media.getCurrentPosition(), true));
					} else {
						// backward to starting position
						Media.seekTo(0);
						// 0 on the bar's 0 to 100 scale means the start.
						SeekbarAudio.setProgress(0);
						LeftTime.setText(getTimeForTrackFormat(0, true));
					}
				}
			});
			////////////////// Backword Button Method Ends //////////////////


			////////////////// Forword Button Method Starts //////////////////
			Forword = (ImageView) findViewById(R.id.btnforword);
			Forword.setOnClickListener(new View.OnClickListener() {
				// Steps forward seekForwardTime ms and clamps at the duration: on a 60000 ms track
				// at 57000 ms, 62000 exceeds 60000, so it seeks to the end and the label shows the
				// full duration.
				public void onClick(View v) {
					// get current song position
					int currentPosition = Media.getCurrentPosition();
					// check if seekForward time is lesser than song duration

					if (currentPosition + seekForwardTime <= Media.getDuration()) {
						// forward song
						Media.seekTo(currentPosition + seekForwardTime);
						// The position is read back from the player after the seek and turned into
						// a 0 to 100 percentage for the bar.
						SeekbarAudio.setProgress((int) (Utils.getProgressPercentage(Media
								.getCurrentPosition(), Media.getDuration())));
						// for formation time into string like minutes and
						// seconds
						LeftTime.setText(getTimeForTrackFormat(
								Media.getCurrentPosition(), true));
					} else {
						// forward to end position
						Media.seekTo(Media.getDuration());
						SeekbarAudio.setProgress((int) (Utils.getProgressPercentage(Media
								.getCurrentPosition(), Media.getDuration())));
						LeftTime.setText(getTimeForTrackFormat(
								Media.getDuration(), true));
					}
				}
			});                               
			////////////////// Forword Button Method Ends //////////////////
			

			////////////////// Delete Button Method Starts //////////////////

			Delete = (ImageView) findViewById(R.id.btndelete);
			Delete.setOnClickListener(new View.OnClickListener() {
				// Asks for confirmation. YES deletes the file, asks for a rescan and leaves the
				// screen; NO restores the pause icon and the flag only if the player is still
				// playing.
				public void onClick(View v) {
				
					
					try
					{
						// Only the flag and icon change here; playback is not paused, so audio
						// keeps playing while the dialog is open, and NO sets them back.
						Glob.stopsongstop=1;
						
						BitmapDrawable bg = (BitmapDrawable) getResources().getDrawable(R.drawable.play);
						PlayPause.setBackgroundDrawable(bg);
	
					    AlertDialog.Builder alertDialog = new AlertDialog.Builder(MyAudioEditorPreviewActivity.this);
					       alertDialog.setTitle("Confirm Delete...");
					       alertDialog.setMessage("Are you sure you want delete this audio?");
					       alertDialog.setPositiveButton("YES", new DialogInterface.OnClickListener() 
					       {
					        public void onClick(DialogInterface dialog, int which) 
					         {
					        	 // File.delete returns false when the file is missing or cannot be
					        	 // removed; in either case the code goes on to rescan and leave.
					        	 if (new File(mFilename).delete())
					        	   {
					        	                 	Toast.makeText(getApplicationContext(), "Audio Delete Successfully", Toast.LENGTH_SHORT).show();
					        	   }
					        	   else
					        	   {
					             	Toast.makeText(getApplicationContext(), "Not Audio Delete Successfully", Toast.LENGTH_SHORT).show();
					        	  }
					        	 
					        	   ///// Refresh Gallery After Delete File ////////
					  		 	   Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);    
					  		        // A scan request for the file's path lets the media store
					  		        // update its entry for the removed file.
					  		        File f = new File(mFilename);
					  		        Uri contentUri = Uri.fromFile(f); 
					  		        mediaScanIntent.setData(contentUri);
					  		        getApplicationContext().sendBroadcast(mediaScanIntent);
					  		        
					  		      if(Media.isPlaying()) 
					 				{
					  				  				 	
						 				Media.reset();
					 				 
					 				}
					  		      Handler.removeCallbacks(mUpdateTimeTask);
								 
								 Intent j = new Intent(getApplicationContext(),MyVideoToMP3Activity.class);
								 j.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					 	         startActivity(j);
					 	         finish();
					       }
					  	});

					     // Setting Negative "NO" Button
					     alertDialog.setNegativeButton("NO", new DialogInterface.OnClickListener() 
					     {
					        public void onClick(DialogInterface dialog, int which) 
					      {
					            if (Media.isPlaying())
					            {
					            	Glob.stopsongstop = 0;
					            	PlayPause.setBackgroundDrawable(getResources().getDrawable(R.drawable.pause));
					            }
					            dialog.cancel();
					      }
					     });

					 // Showing Alert Message
					 alertDialog.show();
					 
					 

				}catch (NumberFormatException e) {
					e.printStackTrace();
				}
				catch (NoSuchMethodError e) {
					e.printStackTrace();
				}
				catch (IllegalArgumentException e) {
					e.printStackTrace();
				}
				catch (NullPointerException e) {
					e.printStackTrace();
				}
				catch (Exception e) {
					e.printStackTrace();
				}				
					
				}
			});
			////////////////// Delete Button Method Ends //////////////////

			
			////////////////// Ringtone Button Method Starts //////////////////
			SetRingtone = (ImageView) findViewById(R.id.btnsetringtone);
			SetRingtone.setOnClickListener(new View.OnClickListener() {
				// Adds the previewed file as a new audio row flagged only as a ringtone and, if
				// the row is created, makes it the default phone ringtone. It then leaves the
				// screen whatever the result.
				public void onClick(final View v) {
				
					 Glob.stopsongstop=1;
					 
						BitmapDrawable bg = (BitmapDrawable) getResources().getDrawable(R.drawable.play);
						PlayPause.setBackgroundDrawable(bg);
					 
		    		   // The row is the previewed file itself, titled with its file name.
		    		   File newRefreshedSoundFile = new File(mFilename);
		    		   ContentValues values = new ContentValues();
		    		   // DATA ties the row to the file's path. SIZE is read from the file and
		    		   // DURATION from the prepared player.
		    		   values.put(MediaStore.MediaColumns.DATA, newRefreshedSoundFile.getAbsolutePath());
		    		   values.put(MediaStore.MediaColumns.TITLE, newRefreshedSoundFile.getName());
		    		   values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/*");
		    		   values.put(MediaStore.MediaColumns.SIZE, newRefreshedSoundFile.length());
		    		   values.put(MediaStore.Audio.Media.ARTIST, "artist");
		    		   values.put(MediaStore.Audio.Media.DURATION, Media.getDuration());
		    		   values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
		    		   values.put(MediaStore.Audio.Media.IS_NOTIFICATION, false);
		    		   values.put(MediaStore.Audio.Media.IS_ALARM, false);
		    		   values.put(MediaStore.Audio.Media.IS_MUSIC, false);
		    		 
		    		   // getContentUriForPath picks the internal or the external audio table,
		    		   // depending on where the path lies.
		    		   Uri uri = MediaStore.Audio.Media.getContentUriForPath(newRefreshedSoundFile.getAbsolutePath());
		    		   // insert may return null, for example when a row for this DATA path already
		    		   // exists; the default ringtone is then left as it was.
		    		   Uri newUri = getApplicationContext().getContentResolver().insert(uri, values);
		    		   if (newUri != null)
		    			   RingtoneManager.setActualDefaultRingtoneUri(getApplicationContext(), RingtoneManager.TYPE_RINGTONE, newUri);
		    		
		    		  String  mAlertMessage=newUri != null ? "Set RingTone Sucessfully... " : "Not Set RingTone Successfully";

			    	      Toast.makeText(getApplicationContext(),mAlertMessage, Toast.LENGTH_SHORT).show();
					 
			    	      
			    	      // Same exit as the back button: reset only if playing, drop the timer,
			    	      // return with CLEAR_TOP and finish.
			    	      if(Media.isPlaying()) 
	 				{
		  				  				 	
	 				Media.reset();
	 				 
	 				}
			    	      Handler.removeCallbacks(mUpdateTimeTask);
				 
	 				      Intent j = new Intent(getApplicationContext(),MyVideoToMP3Activity.class);
	 				      j.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	 				      startActivity(j);
	 				      finish();
					}
			});
			////////////////// Ringtone Button Method Ends //////////////////

			////////////////// Share Button Method Starts //////////////////
			Share = (ImageView) findViewById(R.id.btnshare);
			Share.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					try
					{
						// The file goes as a file URI in EXTRA_STREAM, and the chooser lets the
						// user pick the receiving app.
						Uri uri = Uri.fromFile(new File(mFilename));
						
						Intent share = new Intent(Intent.ACTION_SEND);
						share.setType("audio/*");
						share.putExtra(Intent.EXTRA_STREAM, uri);
						startActivity(Intent.createChooser(share, "Share Sound File"));
					}catch (NumberFormatException e) {
						e.printStackTrace();
					}
					catch (NoSuchMethodError e) {
						e.printStackTrace();
					}
					catch (IllegalArgumentException e) {
						e.printStackTrace();
					}
					catch (NullPointerException e) {
						e.printStackTrace();
					}
					catch (Exception e) {
						e.printStackTrace();
					}
				}
			});
			////////////////// Share Button Method Ends //////////////////

			
		}catch (NumberFormatException e) {
			e.printStackTrace();
		}
		catch (NoSuchMethodError e) {
			e.printStackTrace();
		}
		catch (IllegalArgumentException e) {
			e.printStackTrace();
		}
		catch (NullPointerException e) {
			e.printStackTrace();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
				
	}

	//////////////////// Seekbar Forword & Backword Method Starts ////////////////
	public static String getTimeForTrackFormat(int timeInMills,boolean display2DigitsInMinsSection) {
		// Formats milliseconds as m:ss, or as mm:ss when the flag is set. For 125000, minutes is 2
		// and seconds is (125000 - 120000) / 1000 = 5, giving "02:05"; 754000 gives "12:34".
		// Leftover milliseconds are dropped, and minutes are never folded into hours.
		String finalTimerString = "";

		int minutes = timeInMills / (1000 * 60);
		int seconds = (timeInMills - minutes * 60 * 1000) / 1000;

		// display 2 digits for minutes section
		if (display2DigitsInMinsSection && minutes < 10)finalTimerString = "0";

		finalTimerString += minutes + ":";
		// display 2 digits for secs section.
		if (seconds < 10)
			finalTimerString += "0" + seconds;
		else
			finalTimerString += seconds;
		return finalTimerString;
	}

	//////////////////////// Update Timer on SeekBar Method Starts ////////////////////////
	public void UpdateProgressBar() {
		// Posts a single tick; the task keeps the chain going by itself.
		Handler.postDelayed(mUpdateTimeTask, 100);
	}

	/**
	 * Each tick reads the duration and the position, writes both labels in the asset typeface and
	 * sets the bar to the position as a percentage. It then reposts itself 100 ms later only while
	 * the player is playing, so the chain ends on pause or at the end of the track.
	 */
	private Runnable mUpdateTimeTask = new Runnable() {
		public void run() {

			long totalDuration = Media.getDuration();
			long currentDuration = Media.getCurrentPosition();
			RightTime.setText(Utils.milliSecondsToTimer(totalDuration));
			RightTime.setTypeface(Type); 

			LeftTime.setText(Utils.milliSecondsToTimer(currentDuration));
			LeftTime.setTypeface(Type); 

			// Updating progress bar
			int progress = (int) (Utils.getProgressPercentage(currentDuration,totalDuration));
			
			SeekbarAudio.setProgress(progress);

			if (Media.isPlaying()) {
				Handler.postDelayed(this, 100);
			}
		}
	};
	////////////////////// Update Timer on SeekBar Method Ends//////////////////////

	////////////////////// SeekBar Listener Methods Start //////////////////////
	public void onProgressChanged(SeekBar seekBar, int progress,boolean fromTouch) {
	}

	/**
	 * Pausing the ticks while the finger is down keeps the timer from moving the thumb under the
	 * user.
	 */
	public void onStartTrackingTouch(SeekBar seekBar) {
		// remove message Handler from updating progress bar
		Handler.removeCallbacks(mUpdateTimeTask);
	}

	public void onStopTrackingTouch(SeekBar seekBar) {
		// Removes any pending tick again before seeking, so only the chain restarted below
		// remains.
		Handler.removeCallbacks(mUpdateTimeTask);
		int totalDuration = Media.getDuration();
		// progressToTimer maps the 0 to 100 bar value back to milliseconds, using the total
		// duration.
		int currentPosition = Utils.progressToTimer(seekBar.getProgress(), totalDuration);

		// forward or backward to certain seconds
		Media.seekTo(currentPosition);

		// update timer progress again
		UpdateProgressBar();
	}
	////////////////////////////// Seekbar Forword & Backword Method Ends ///////////////////////////////

	////////////////////////////// Popup Menu Method Start //////////////////////////////
	public PopupWindow PopupMenuWindow() {

		// Builds the settings popup: a ListView of the menu entries, focusable, 250 px wide and as
		// tall as its content, with item clicks handled by
		// MyAudioEditorPreviewMenuInOutOnItemClickListener.
		PopupWindow popupWindow = new PopupWindow(this);
		ListView listViewMenu = new ListView(this);
		listViewMenu.setAdapter(MenuAdapter(MenuPopUpContents));
		listViewMenu.setOnItemClickListener(new MyAudioEditorPreviewMenuInOutOnItemClickListener());
		popupWindow.setFocusable(true);
		popupWindow.setWidth(250);
		popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
		popupWindow.setContentView(listViewMenu); 

		return popupWindow;
	}
	/**
	 * Each row shows only the label part and stores the id in the view's tag, so "Rate Us::2"
	 * shows "Rate Us" with the tag "2". Every entry must contain "::".
	 */
	private ArrayAdapter<String> MenuAdapter(String[] menuArray) {
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,android.R.layout.simple_list_item_1, menuArray) {

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {

				String[] itemArr = getItem(position).split("::");
				String text = itemArr[0];
				String id = itemArr[1];

				// A new TextView is built on every call; convertView is not used.
				TextView listItem = new TextView(MyAudioEditorPreviewActivity.this);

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
	/////////////////////////////// Popup Menu Method Ends ///////////////////////////

	/////////////////// Back Button Method Go To MyVideoToMP3Activity Start ///////////////////
	@Override
	public void onBackPressed() 
	{ 
		try
		{
		    	// Replaces the default back action with the same explicit return used by the top
		    	// back button.
		    	if(Media.isPlaying()) 
 				{
	 				Media.reset();
 				}
		    	Handler.removeCallbacks(mUpdateTimeTask);
				 
 		        Intent listmusic = new Intent(getApplicationContext(),MyVideoToMP3Activity.class);
				listmusic.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	 	        startActivity(listmusic);
	 	        MyAudioEditorPreviewActivity.this.finish();   			    	
		
		}catch (NumberFormatException e) {
			e.printStackTrace();
		}
		catch (NoSuchMethodError e) {
			e.printStackTrace();
		}
		catch (IllegalArgumentException e) {
			e.printStackTrace();
		}
		catch (NullPointerException e) {
			e.printStackTrace();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
			  
	}

	///////////////////// Back Button Method Go To MyVideoToMP3Activity Ends /////////////////////

	@Override
	protected void onDestroy() {
		// The timer is removed first so it cannot run on the released player.
		Handler.removeCallbacks(mUpdateTimeTask);
		// release frees the player's native resources; the player must not be used after this
		// call.
		Media.release();
		super.onDestroy();
	}
}
