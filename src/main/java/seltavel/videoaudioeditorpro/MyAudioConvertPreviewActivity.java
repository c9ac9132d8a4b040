/*
 * Previews one converted audio file whose path comes from Glob.converteraudiopath. onCreate shows
 * an ad, prepares and starts a MediaPlayer, then wires buttons for play/pause, volume, 5-second
 * seeks, delete, set-as-ringtone and share. A Runnable posted on the activity's Handler refreshes
 * both time labels and the seek bar every 100 ms while playing. When playback stops, it restarts
 * the track from zero unless Glob.stopsongstop is 1, which pause, delete and ringtone set and play
 * resets to 0. The top back button, system back, delete and ringtone all leave the same way: they
 * reset a playing player, remove the timer and return to MyAudioConverterActivity with
 * FLAG_ACTIVITY_CLEAR_TOP.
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
import android.net.ConnectivityManager;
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

public class MyAudioConvertPreviewActivity extends Activity implements SeekBar.OnSeekBarChangeListener{
	
	/**
	 * One player for the whole screen, created with the activity; every click handler and the
	 * timer task read it, and only onDestroy releases it.
	 */
	MediaPlayer Media = new MediaPlayer();
	ImageView TopBack,TopSetting,PlayPause,VolumeDown,VolumUp,Backword,Forword,Delete,SetRingtone,Share;
	PopupWindow MenuPopupWindow;
	String[] MenuPopUpContents;
	SeekBar SeekbarAudio;
	TextView LeftTime,RightTime;
	private Utilities Utils;
	/**
	 * Created while the activity is constructed, so its posts run on the main thread, where the
	 * timer task is allowed to touch views.
	 */
	private Handler Handler=new Handler();
	 Typeface Type;
	 String mFilename;
	 AudioManager AudioManager;

	   private int seekForwardTime = 5000; // 5000 milliseconds
	   private int seekBackwardTime = 5000; // 5000 milliseconds
	   
	   private StartAppAd startAppAd = new StartAppAd(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The ad SDK is initialized with the IDs from Glob before the ad object shows and loads
		// ads.
		StartAppSDK.init(this, Glob.Account_ID, Glob.Application_ID, true);
		startAppAd.showAd();
		startAppAd.loadAd();
		// Window features such as no-title must be requested before setContentView adds the
		// content, as Android requires.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
        WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.myaudioconverterpreviewactivity);	
		
		AudioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
		
		   // Entries of the settings popup menu, as "text::id"
        List<String> MenuList = new ArrayList<String>();
        MenuList.add("Tell Your Friends::1");
        MenuList.add("Rate Us::2");
        MenuList.add("More Apps::3");
        // Converting to Array for easy use
        MenuPopUpContents = new String[MenuList.size()];
        MenuList.toArray(MenuPopUpContents);

        // Built only after MenuPopUpContents is filled, because PopupMenuWindow hands that array
        // to the adapter.
        MenuPopupWindow = PopupMenuWindow();
			try
			{   
				Utils=new Utilities();
				Type = Typeface.createFromAsset(getApplicationContext().getAssets(), "euphemia.ttf");
				

				SeekbarAudio=(SeekBar) findViewById(R.id.seekBar1);
				SeekbarAudio.setOnSeekBarChangeListener(this);
				LeftTime=(TextView) findViewById(R.id.start);
				RightTime=(TextView) findViewById(R.id.end);
				

				
				mFilename = Glob.converteraudiopath;
				
				
				 // Synchronous setup: reset, set the path, prepare on this thread, then start. If
				 // the file can't be read or prepared, the exception jumps to the catches at the
				 // end of onCreate, and none of the listeners below get attached.
				 Media.reset();
				 Media.setDataSource(mFilename);
				 Media.prepare();
				 Media.start();
				 // Progress is kept as a percentage, so the bar runs from 0 to 100 and is then
				 // moved by the timer task that UpdateProgressBar schedules.
				 SeekbarAudio.setProgress(0);
				 SeekbarAudio.setMax(100);
				 UpdateProgressBar();
					
				 TopBack=(ImageView)findViewById(R.id.btnback);
				 TopBack.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						 try
						 {
							if(Media.isPlaying())
							 {
								 Media.reset();
							 }
							 // Removing the timer before finishing keeps it from reading the
							 // player after the player is reset or released.
							 Handler.removeCallbacks(mUpdateTimeTask);
							 Intent listmusic=new Intent(getApplicationContext(),MyAudioConverterActivity.class);
							 listmusic.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							 startActivity(listmusic);
							 finish();
						 }
						 catch (NumberFormatException e) {
							 e.printStackTrace();
							 
								} catch (NoSuchMethodError e) {

					           e.printStackTrace(); 
								}
								catch (IllegalArgumentException e) {

										e.printStackTrace();

								}catch (NullPointerException e) {

										e.printStackTrace();

								}catch (Exception e) {

										e.printStackTrace();

								}
					}
				 });
				 
				 TopSetting=(ImageView)findViewById(R.id.btnsetting);
				 TopSetting.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
												
							try
							{   
								// Drops the menu below the settings button, shifted 5 pixels left.
								MenuPopupWindow.showAsDropDown(v,-5,0);
							}
							catch (NumberFormatException e) {
								 e.printStackTrace();
								 
									} catch (NoSuchMethodError e) {

										 e.printStackTrace(); 
									}
									catch (IllegalArgumentException e) {

											e.printStackTrace();

									}catch (NullPointerException e) {

											e.printStackTrace();

									}catch (Exception e) {

											e.printStackTrace();

									}
						}
					 });
				 
				 PlayPause=(ImageView)findViewById(R.id.btnplaypause);
				 PlayPause.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						
						// Pausing sets the flag to 1 and posts the timer once: that run sees a
						// stopped player with the flag set, refreshes the labels and does not post
						// itself again. Resuming sets the flag to 0 and starts the 100 ms cycle
						// again.
						if(Media.isPlaying())
						{
							if(Media != null){
								Glob.stopsongstop=1;
								Media.pause();
								BitmapDrawable background = (BitmapDrawable) getResources().getDrawable(R.drawable.play);
				                PlayPause.setBackgroundDrawable(background);
				                Handler.postDelayed(mUpdateTimeTask, 100);                    
							}						 
						}
						else
						{
							if(Media != null){
								Glob.stopsongstop=0;
								Media.start();						
								BitmapDrawable background = (BitmapDrawable) getResources().getDrawable(R.drawable.pause);
				                PlayPause.setBackgroundDrawable(background);
				                 Handler.postDelayed(mUpdateTimeTask, 100);
							}
						}
					}
				 });
				 
		
				 VolumeDown=(ImageView)findViewById(R.id.btnvolumedown);
				 VolumeDown.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// Lowers the music stream by one step and shows the system volume panel;
						// the up button below does the same in the other direction.
						AudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);	
					}
				 });
				 
				 VolumUp=(ImageView)findViewById(R.id.btnvolumeup);
				 VolumUp.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						AudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);	
					}
				 });
				 
				 Backword=(ImageView)findViewById(R.id.btnbackword);
				 Backword.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// Example: at 3000 ms, 3000 − 5000 is negative, so the else branch seeks
						// to 0 instead of a negative position.
						int currentPosition = Media.getCurrentPosition(); 
				        // check if seekBackward time is greater than 0 sec
				        if(currentPosition - seekBackwardTime >= 0){
				            // backward song
				            Media.seekTo(currentPosition - seekBackwardTime);
				          // The bar's max is 100, so it takes the percentage as the timer task does.
				          SeekbarAudio.setProgress((int)(Utils.getProgressPercentage(Media.getCurrentPosition(), Media.getDuration())));
				          LeftTime.setText(getTimeForTrackFormat(Media.getCurrentPosition(), true));
				        }else{
				            // backward to starting position
				            Media.seekTo(0);
				            SeekbarAudio.setProgress(0);
				            LeftTime.setText(getTimeForTrackFormat(0, true));
				        }
					}
				 });	
				 
				 Forword=(ImageView)findViewById(R.id.btnforword);
				 Forword.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// Example: at 58000 ms of a 60000 ms track, 63000 passes the end, so the
						// else branch seeks to the duration exactly.
						int currentPosition = Media.getCurrentPosition();
				        // check if seekForward time is lesser than song duration
				        if(currentPosition + seekForwardTime <= Media.getDuration()){
				            // forward song
				            Media.seekTo(currentPosition + seekForwardTime);
				            // Same as rewind: a percentage, as the bar's max is 100.
				            SeekbarAudio.setProgress((int)(Utils.getProgressPercentage(Media.getCurrentPosition(), Media.getDuration())));
				            LeftTime.setText(getTimeForTrackFormat(Media.getCurrentPosition(), true));
				        }else{
				            // forward to end position
				            Media.seekTo(Media.getDuration());
				            SeekbarAudio.setProgress((int)(Utils.getProgressPercentage(Media.getCurrentPosition(), Media.getDuration())));
				            // The label shows the duration itself rather than reading the position
				            // back after the seek.
				            LeftTime.setText(getTimeForTrackFormat(Media.getDuration(), true));
				        }
					}
				 });		 
				 
				 Delete=(ImageView)findViewById(R.id.btndelete);
				 Delete.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						
						try
						{						
							// Stops the auto-restart loop, but playback goes on until the dialog
							// ends; only the icon changes, and NO changes it back while playing.
							Glob.stopsongstop=1;
							BitmapDrawable background = (BitmapDrawable) getResources().getDrawable(R.drawable.play);
			                PlayPause.setBackgroundDrawable(background);
		    		     
			                // The dialog is built on the activity as its context, while the toasts
			                // use the application context.
			                AlertDialog.Builder alertDialog = new AlertDialog.Builder(MyAudioConvertPreviewActivity.this);
		    			 	alertDialog.setTitle("Confirm Delete...");
		    			 	alertDialog.setMessage("Are you sure you want delete this audio?");

		    			 	alertDialog.setPositiveButton("YES", new DialogInterface.OnClickListener() {
		    			 		public void onClick(DialogInterface dialog,int which) {

		    			 			File file = new File(mFilename);
		    			 			// delete() returns false when the file is missing or can't be
		    			 			// removed; either way the screen goes on to close.
		    			 			boolean deleted = file.delete();
		    			 			
		    			 			if(deleted==true)
		    			 			 {
		    			 				  Toast.makeText(getApplicationContext(), "Audio Delete Successfully", Toast.LENGTH_SHORT).show();   		    			 				  
		    			 			 }
		    			 			 else
		    			 			 {
		    			 				   Toast.makeText(getApplicationContext(), "Not Audio Delete Successfully", Toast.LENGTH_SHORT).show();
		    			 			 }
		    			 			
		    			 			   //Let the media scanner pick up the deleted file
		    			 			 Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
		    			 		     File f = new File(mFilename);
		    			 		     Uri contentUri = Uri.fromFile(f);
		    			 		     mediaScanIntent.setData(contentUri);
		    			 		     getApplicationContext().sendBroadcast(mediaScanIntent);
		    			 		     
		    			 		     // reset() runs only while playing; a paused player keeps its
		    			 		     // state until onDestroy releases it.
		    			 		     if(Media.isPlaying())
		    			 		     {
		    			 		    	Media.reset();  		     
		    			 		     }
		    			 		     Handler.removeCallbacks(mUpdateTimeTask);
		    			 		     
		    			 		     Intent j=new Intent(getApplicationContext(),MyAudioConverterActivity.class);
		    			 			 j.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		    			 			 startActivity(j);  
		    			 	         finish(); 
		    			 		 }
		    			 		});
		    			 	alertDialog.setNegativeButton("NO",new DialogInterface.OnClickListener() {
		    			 		public void onClick(DialogInterface dialog,int which) {
		    			 			// Still playing: the loop flag and the pause icon come back.
		    			 			if(Media.isPlaying())
		    			 			{
		    			 				Glob.stopsongstop=0;
		    			 				PlayPause.setBackgroundDrawable(getResources().getDrawable(R.drawable.pause));
		    			 			}
		    			 			// Only the dialog closes; the player is left as it is.
		    			 			dialog.cancel();
		    			 		}
		    			 	});
		    			 	alertDialog.show();

						}
						 catch (NumberFormatException e) {
							 e.printStackTrace();
							 
								} catch (NoSuchMethodError e) {

						           e.printStackTrace(); 
								}
								catch (IllegalArgumentException e) {

										e.printStackTrace();

								}catch (NullPointerException e) {

										e.printStackTrace();

								}catch (Exception e) {

										e.printStackTrace();

								}
					}
				 });		
				 
				 SetRingtone=(ImageView)findViewById(R.id.btnsetringtone);
				 SetRingtone.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// Flag 1 keeps the timer from restarting the track, since the screen is
						// about to close.
						Glob.stopsongstop=1;
						BitmapDrawable background = (BitmapDrawable) getResources().getDrawable(R.drawable.play);
		                PlayPause.setBackgroundDrawable(background);
		                
		    	          // The row is the previewed file itself, titled with its file name.
		    	          File newSoundFile = new File(mFilename);

		    	          ContentValues values = new ContentValues();
		    	          // The row points at the file's absolute path and is marked as a ringtone
		    	          // only, not as notification, alarm or music.
		    	          values.put(MediaStore.MediaColumns.DATA, newSoundFile.getAbsolutePath());
		    	          values.put(MediaStore.MediaColumns.TITLE,newSoundFile.getName());
		    	          values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/*");
		    	          values.put(MediaStore.MediaColumns.SIZE, newSoundFile.length());
		    	          values.put(MediaStore.Audio.AudioColumns.ARTIST, "artist");
		    	          // The duration, in milliseconds, is read from the prepared player.
		    	          values.put(MediaStore.Audio.AudioColumns.DURATION, Media.getDuration());
		    	          values.put(MediaStore.Audio.AudioColumns.IS_RINGTONE, true);
		    	          values.put(MediaStore.Audio.AudioColumns.IS_NOTIFICATION, false);
		    	          values.put(MediaStore.Audio.AudioColumns.IS_ALARM, false);
		    	          values.put(MediaStore.Audio.AudioColumns.IS_MUSIC, false);

		    	          // Picks the MediaStore audio table that matches the storage holding this
		    	          // path.
		    	          Uri uri = MediaStore.Audio.Media.getContentUriForPath(newSoundFile.getAbsolutePath());
		    	          // The new row's Uri becomes the default ringtone; a failed insert gives
		    	          // null and leaves the ringtone as it was.
		    	          Uri newUri = getApplicationContext().getContentResolver().insert(uri, values);

		    	          if(newUri != null)
		    	          {
		    	        	  RingtoneManager.setActualDefaultRingtoneUri(getApplicationContext(),
		    	        	     RingtoneManager.TYPE_RINGTONE,
		    	        	     newUri
		    	        	  );

		    	        	  Toast.makeText(getApplicationContext(), "Set RingTone Sucessfully... ",Toast.LENGTH_SHORT).show();
		    	          }
		    	          else
		    	          {
		    	        	  Toast.makeText(getApplicationContext(), "Not Set RingTone Successfully",Toast.LENGTH_SHORT).show();
		    	          }
		    	          
		    	          if(Media.isPlaying())
		    	          {
		    	        	  Media.reset();		    	        	  
		    	          }
		    	          Handler.removeCallbacks(mUpdateTimeTask);
		    	          
		    	          Intent j=new Intent(getApplicationContext(),MyAudioConverterActivity.class);
			 			  j.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			 			  // The screen closes whether or not the ringtone was set.
			 			  startActivity(j);
	    			 	  finish(); 
					}
				 });	
				 
				 Share=(ImageView)findViewById(R.id.btnshare);
				 Share.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						try
						{
							Uri uri = Uri.fromFile(new File(mFilename));
							Intent share = new Intent(Intent.ACTION_SEND);
							share.setType("audio/*");
							share.putExtra(Intent.EXTRA_STREAM, uri);
							startActivity(Intent.createChooser(share, "Share Sound File"));
						}
						catch (NumberFormatException e) {
							 e.printStackTrace();
							 
								} catch (NoSuchMethodError e) {

						           e.printStackTrace(); 
								}
								catch (IllegalArgumentException e) {

										e.printStackTrace();

								}catch (NullPointerException e) {

										e.printStackTrace();

								}catch (Exception e) {

										e.printStackTrace();

								}
					}
				 });					

			}
		 catch (NumberFormatException e) {
			 e.printStackTrace();
			 
				} catch (NoSuchMethodError e) {

		           e.printStackTrace(); 
				}
				catch (IllegalArgumentException e) {

						e.printStackTrace();

				}catch (NullPointerException e) {

						e.printStackTrace();

				}catch (Exception e) {

						e.printStackTrace();

				}
	}
	
	
	
	/**
	 * Formats milliseconds as minutes:seconds, padding seconds to two digits and, when the flag is
	 * set, minutes below 10 as well. Example: 125000 ms gives min 2 and sec (125000 − 120000) /
	 * 1000 = 5, so "02:05" with the flag and "2:05" without. Leftover milliseconds are dropped and
	 * there is no hour part, so 3725000 ms gives "62:05".
	 */
	public static String getTimeForTrackFormat(int timeInMills, boolean display2DigitsInMinsSection) {
		   String time = "";
		   int min = timeInMills / (1000 * 60);
		   int sec = (timeInMills - (min * 60 * 1000)) / 1000;
		   if (display2DigitsInMinsSection) {
		      if (min < 10) {
		         time += "0";
		      }
		   }
		   time += min + ":";
		   if (sec < 10) {
		      time += "0" + sec;
		   } else {
		      time += sec;
		   }
		   return time;
		}

	/**
	 * Queues the first run of the timer task 100 ms from now; after that the task posts itself
	 * again.
	 */
	public void UpdateProgressBar() {
	    	Handler.postDelayed(mUpdateTimeTask, 100);      
	}
		
		/**
		 * Each run reads duration and position from the player, writes both labels in the asset
		 * typeface, sets the bar from the percentage Utils computes, and then decides whether to
		 * run again.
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
					int progress = (int)(Utils.getProgressPercentage(currentDuration, totalDuration));
				 	SeekbarAudio.setProgress(progress);
			  
		            /*
			         * Run again after 100 milliseconds; restart from the beginning when playback ended unless stopped by the user
			         */
					if(Media.isPlaying())
					{
		               Handler.postDelayed(this, 100);  
					}
					else
					{
                           // When the flag is not 1, a stopped player is sent back to 0 and
                           // started again, which makes the preview loop; with the flag at 1 the
                           // task ends without posting itself again.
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
	         * Changes made while dragging are not applied here; the seek happens once, when the
	         * touch is released.
	         */
	        @Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromTouch) {
				
			}
	        
	        @Override
			public void onStartTrackingTouch(SeekBar seekBar) {
				// Stops the timer so it can't move the thumb while the user is dragging it.
				Handler.removeCallbacks(mUpdateTimeTask);
				
			}
	        
	        @Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				
				Handler.removeCallbacks(mUpdateTimeTask);
				int totalDuration = Media.getDuration();
				// The bar position, from 0 to 100, is turned by Utils into a position in
				// milliseconds against the track duration, and the player seeks there.
				int currentPosition = Utils.progressToTimer(seekBar.getProgress(), totalDuration);

			        // forward or backward to certain seconds
					Media.seekTo(currentPosition);

			        // update timer progress again
					UpdateProgressBar();				
			}	    
	        
	    /**
	     * Builds the settings popup: a ListView of the menu entries, adapted by MenuAdapter,
	     * inside a focusable popup 250 pixels wide whose height wraps the list. Item clicks go to
	     * MyAudioConvertPreviewMenuInOutOnItemClickListener.
	     */
	    public PopupWindow PopupMenuWindow() {
	        // initialize a pop up window type
	        PopupWindow popupWindow = new PopupWindow(this);
	        // the drop down list is a list view
	        ListView listViewMenu = new ListView(this);
	        // set our adapter and pass our pop up window contents
	        listViewMenu.setAdapter(MenuAdapter(MenuPopUpContents));
	        // set the item click listener
	        listViewMenu.setOnItemClickListener(new MyAudioConvertPreviewMenuInOutOnItemClickListener());
	        // some other visual settings for popup window
	        popupWindow.setFocusable(true);
	        popupWindow.setWidth(250);
	        popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
	        // set the list view as pop up window content
	        popupWindow.setContentView(listViewMenu);
	        
	        return popupWindow;
	    }
	    
	    /**
	     * Every entry must hold "::" with the text before it and an id after it. getView splits on
	     * it, so "Rate Us::2" shows "Rate Us" with tag "2", and an entry without "::" fails with
	     * an index out of bounds. A new white TextView of size 15 is made for every row, and
	     * convertView is not reused.
	     */
	    private ArrayAdapter<String> MenuAdapter(String menuArray[]) {

	        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, menuArray) {
	            @Override
	            public View getView(int position, View convertView, ViewGroup parent) {
	                // setting the ID and text for every items in the list
	                
	                String item = getItem(position);
	                String[] itemArr = item.split("::");
	                String text = itemArr[0];
	                String id = itemArr[1];
	                

	                // visual settings for the list item
	                TextView listItem = new TextView(MyAudioConvertPreviewActivity.this);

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
	    * Returns false when there is no active network; otherwise it returns whether that network
	    * is connected or connecting.
	    */
	   public boolean isOnline() {
			ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		        return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnectedOrConnecting();
		   }

	   /**
	    * Takes the same exit path as the top back button; super is not called, so this explicit
	    * return to the list replaces the default back handling.
	    */
	   @Override
	   public void onBackPressed() {
		   try
			{
				 if(Media.isPlaying())
				 {
					 Media.reset();
				 }
				 Handler.removeCallbacks(mUpdateTimeTask);
				
				 Intent listmusic=new Intent(getApplicationContext(),MyAudioConverterActivity.class);
				 listmusic.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				 startActivity(listmusic);
				 finish();
			}
			 catch (NumberFormatException e) {
				 e.printStackTrace();
				 
					} catch (NoSuchMethodError e) {

			           e.printStackTrace(); 
					}
					catch (IllegalArgumentException e) {

							e.printStackTrace();

					}catch (NullPointerException e) {

							e.printStackTrace();

					}catch (Exception e) {

							e.printStackTrace();

					}
		}

	   @Override
	   protected void onDestroy() {
		   // The timer must not run on the released player.
		   Handler.removeCallbacks(mUpdateTimeTask);
		   Media.release();
		   super.onDestroy();
	   }
}
