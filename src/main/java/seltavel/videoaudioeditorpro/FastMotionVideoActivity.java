/*
 * Previews one video in a looping VideoView with a seek bar, lets the user pick a speed-up factor
 * of 1 to 8 with eight buttons, and on Save writes a faster copy through the ffmpeg wrapper
 * LoadJNI. The factor is kept in Glob.FastVideo and the output name in EdittextFilename, and both
 * must be set before runTranscoding runs. runTranscoding shows a progress dialog, prepares a
 * notification, then starts a worker thread that runs ffmpeg and a second thread that reads
 * percent values from the ffmpeg log. The worker's finish and the dialog's Cancel both message the
 * handler, which closes the dialog and shows either the failure status or the saved path.
 */
package seltavel.videoaudioeditorpro;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnPreparedListener;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.os.PowerManager.WakeLock;
import android.os.StatFs;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.netcompss.ffmpeg4android.CommandValidationException;
import com.netcompss.ffmpeg4android.GeneralUtils;
import com.netcompss.ffmpeg4android.ProgressCalculator;
import com.netcompss.loader.LoadJNI;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class FastMotionVideoActivity extends Activity 
{

	/**
	 * Null until the first Save starts a run, which is why the handler tests it. Each run replaces
	 * it with a new dialog, and the progress thread treats the dialog's closing as the sign that
	 * the run is over.
	 */
	public ProgressDialog progressBar;
	

	/**
	 * TextRight shows the clip's full length and TextLeft the play position, both in the m:ss form
	 * built by getTimeForTrackFormat.
	 */
	TextView TextRight,TextLeft;
	/**
	 * The eight btnX buttons only store their factor in Glob.FastVideo. Nothing is encoded until
	 * the Save in btnFastVideo's dialog, which uses whatever factor was stored last.
	 */
	ImageView btnX1,btnX2,btnX3,btnX4,btnX5,btnX6,btnX7,btnX8,btnBack,btnSetting,btnFastVideo;
	VideoView VideoView;
	SeekBar SeekbarVideo;
	/**
	 * Each entry holds a label and an id joined by "::". MenuAdapter splits them again, so every
	 * entry needs that separator.
	 */
	String[] MenuPopUpContents;
	PopupWindow MenuPopupWindow;
	
	/**
	 * Source file size in KiB, filled by the Save listener just before the free-space test.
	 */
	long UnhideSizeofFile;
	

	
	/**
	 * Base name typed in the save dialog, without an extension. The source's extension is appended
	 * to it to form the output file name.
	 */
	String EdittextFilename;
	/**
	 * Both are set up by prepareProgressNotification before the progress thread starts, and that
	 * thread is the one that posts the notification.
	 */
	NotificationManager mNotifyManager;
	Notification.Builder mBuilder;
	 
    /**
     * Every update is posted under this one id, so each post replaces the same notification
     * instead of adding another.
     */
    private static int NOTIFICATION_ID = 0;
	/**
	 * Source video path taken from Glob.mainvideopath. It is the ffmpeg input and the file whose
	 * size the free-space test measures.
	 */
	String mFilename;
	 private static final int SELECT_VIDEO = 1;
	/**
	 * Output folder, the full output path built from it, and the source extension. Each speed
	 * branch rebuilds all three, and the handler later reads the path for the media scan and the
	 * success dialog.
	 */
	File FastVideoFilepath;
	String PassFastVideoFilepath,filenameextesio;
	
	
	/**** External library START ****/
	String workFolder = null;
	/**
	 * Folder on external storage that receives a copy of the ffmpeg log after each run that
	 * returns without throwing.
	 */
	String demoVideoFolder = null;
	String demoVideoPath = null;
	/**
	 * ffmpeg's log in the app's private files folder. ProgressCalculator reads percent values from
	 * it, and getReturnCodeFromLog reads the final status from it.
	 */
	String vkLogPath = null;
	/**
	 * A fresh instance per run, created on the worker thread and kept in this field so the handler
	 * can stop that run when Cancel is pressed.
	 */
	LoadJNI vk;
	/**
	 * Message codes for the handler: -1 comes from the dialog's Cancel button, and 0 comes from
	 * the worker once the run returns.
	 */
	private final int STOP_TRANSCODING_MSG = -1;
	private final int FINISHED_TRANSCODING_MSG = 0;
	/**
	 * Set only when vk.run throws CommandValidationException. The worker's status and the handler
	 * then both report "Command Vaidation Failed" instead of reading the log.
	 */
	private boolean commandValidationFailedFlag = false;
	/**** External library END ****/
	
	
	private StartAppAd startAppAd = new StartAppAd(this);
	/**
	 * Holds the source path, and setVideoPath reads it back from here.
	 */
	private VideoPlayerState VideoPlayerState = new VideoPlayerState();
	
	
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		StartAppSDK.init(this,Glob.Account_ID, Glob.Application_ID, true);
	        startAppAd.showAd(); // show the ad
			startAppAd.loadAd(); // load the next ad
	         
	        // requestWindowFeature must come before setContentView, or Android throws when content
	        // already exists. The fullscreen flag hides the status bar.
	        requestWindowFeature(Window.FEATURE_NO_TITLE);
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
			
			setContentView(R.layout.fastmotionvideoactivity);
			
			
			// workFolder is the app's private files folder with a trailing slash, so file names
			// such as vk.log can be appended directly.
			demoVideoFolder = Environment.getExternalStorageDirectory().getAbsolutePath() + "/videokit/";
			demoVideoPath = demoVideoFolder + "in.mp4";
			workFolder = getApplicationContext().getFilesDir() + "/";
			vkLogPath = workFolder + "vk.log";
			
			// The library's license is copied into workFolder, the same folder later passed to
			// vk.run, and is checked there. The demo video is copied into demoVideoFolder.
			GeneralUtils.copyLicenseFromAssetsToSDIfNeeded(this, workFolder);
			GeneralUtils.copyDemoVideoFromAssetsToSDIfNeeded(this, demoVideoFolder);
		 	GeneralUtils.isLicenseValid(getApplicationContext(), workFolder);
			
		 	
			btnFastVideo= (ImageView)findViewById(R.id.btnFastSpeed);
			btnX1= (ImageView)findViewById(R.id.btnX1);
			btnX2= (ImageView)findViewById(R.id.btnX2);
			btnX3= (ImageView)findViewById(R.id.btnX3);
			btnX4= (ImageView)findViewById(R.id.btnX4);
			btnX5= (ImageView)findViewById(R.id.btnX5);
			btnX6= (ImageView)findViewById(R.id.btnX6);
			btnX7= (ImageView)findViewById(R.id.btnX7);
			btnX8= (ImageView)findViewById(R.id.btnX8);
			btnSetting= (ImageView)findViewById(R.id.btnsetting);
			btnBack= (ImageView)findViewById(R.id.btnback);
			SeekbarVideo= (SeekBar)findViewById(R.id.seekBar1);
			TextLeft= (TextView)findViewById(R.id.start);
			TextRight= (TextView)findViewById(R.id.end);
			
			// Menu entries in "label::id" form. The part after "::" becomes each row's tag in
			// MenuAdapter.
			List<String> MenuList=new ArrayList<String>();
			MenuList.add("Tell Your Friends::1");
			MenuList.add("Rate Us::2");
			MenuList.add("More Apps::3");

			
			MenuPopUpContents= new String[MenuList.size()];
			MenuList.toArray(MenuPopUpContents);
			
			
			// Must follow the array fill above, because PopupMenuWindow builds its adapter from
			// MenuPopUpContents, which would still be null any earlier.
			MenuPopupWindow =PopupMenuWindow();
			
			
				// The path is stored both in mFilename, which the Save listener and the encoder
				// read, and in VideoPlayerState, which setVideoPath below reads.
				mFilename=Glob.mainvideopath;
				VideoPlayerState.setFilename(mFilename);
			
			
			

			// Looked up before its listener and path are set below. setVideoPath then starts the
			// asynchronous prepare that ends in onPrepared.
			VideoView=(VideoView)findViewById(R.id.video_view);

	///########################################### back click ###########################################//
			

	      btnBack.setOnClickListener(new View.OnClickListener() 
			{

				@Override
				public void onClick(View v) 
				{
					try {
					
						// Returns to VideoEditorActivity. CLEAR_TOP removes activities above an
						// existing instance of it, and finish() closes this screen as well.
						Intent j= new Intent(getApplicationContext(),VideoEditorActivity.class);
						j.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(j);
						finish();
						
					} catch (NumberFormatException e) {
						e.printStackTrace();
					} catch (NoSuchMethodError e) {
						e.printStackTrace();
					} catch (IllegalArgumentException e) {
						e.printStackTrace();
					} catch (NullPointerException e) {
						e.printStackTrace();
					} catch (Exception e) {
						
						e.printStackTrace();
					}
			  
				}
			});

	           
	 ///########################################### Setting ###########################################//


	      btnSetting.setOnClickListener(new View.OnClickListener() 
			{

				@Override
				public void onClick(View v) 
				{
					try {					
						
						// Opens the menu popup just below the settings button, shifted 5 px to the
						// left.
						MenuPopupWindow.showAsDropDown(v, -5, 0);
	
					} catch (NumberFormatException e) {
						e.printStackTrace();
					} catch (NoSuchMethodError e) {
						e.printStackTrace();
					} catch (IllegalArgumentException e) {
						e.printStackTrace();
					} catch (NullPointerException e) {
						e.printStackTrace();
					} catch (Exception e) {
						
						e.printStackTrace();
					}
			  
				}
			});	
	        
	      ///########################################## Fast Video Maker ###########################################//

	      btnX1.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Only stores the factor. runTranscodingUsingLoader reads it later on the
					// worker thread, so the last button pressed before Save wins. If no button is
					// pressed, whatever value Glob already holds is used.
					Glob.FastVideo=1;
				}
			});
	      
	      btnX2.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Glob.FastVideo=2;
				}
			});
	      btnX3.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Glob.FastVideo=3;
				}
			});
	      btnX4.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Glob.FastVideo=4;
				}
			});
	      btnX5.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Glob.FastVideo=5;
				}
			});
	      btnX6.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Glob.FastVideo=6;
				}
			});
	      btnX7.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Glob.FastVideo=7;
				}
			});
	      btnX8.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Glob.FastVideo=8;
				}
			});
			
	      
	      
	      btnFastVideo.setOnClickListener(new View.OnClickListener() 
	      {
				
				@Override
				public void onClick(View v) 
				{
					try {
						
						// The dialog is rebuilt on every press, so its EditText starts empty each
						// time. Its text becomes EdittextFilename only when Save is tapped.
						AlertDialog.Builder alert = new AlertDialog.Builder(FastMotionVideoActivity.this);
    					LinearLayout layout = new LinearLayout(FastMotionVideoActivity.this);
    					final TextView tvMessage = new TextView(FastMotionVideoActivity.this);
    					tvMessage.setTextColor(Color.WHITE);
    					tvMessage.setTextSize(20);
    					final EditText etInput = new EditText(FastMotionVideoActivity.this);
    					etInput.setSingleLine();
    					layout.setOrientation(LinearLayout.VERTICAL);
    				    layout.addView(tvMessage);
    				    layout.addView(etInput);
    				    alert.setTitle("Fast Video Maker");
    				    alert.setView(layout);
    				    // Cancel sits in the positive slot and Save in the negative one. Only the
    				    // Save listener does any work, and either button closes the dialog.
    				    alert.setPositiveButton("Cancel",new DialogInterface.OnClickListener() {
    					public void onClick(DialogInterface dialog, int which) {
    						dialog.cancel();
    					}
    					});
    				    alert.setNegativeButton("Save", new DialogInterface.OnClickListener() {
						
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// An empty name shows a toast and starts nothing. A name made only of
							// spaces is not empty and passes.
							EdittextFilename=etInput.getText().toString();
							if(EdittextFilename.isEmpty())
							{
								Toast.makeText(FastMotionVideoActivity.this,"Please Enter File Name",Toast.LENGTH_LONG).show();
								
							}else {
								 // The casts to long happen before the multiply because the int
								 // block count times the block size can exceed 2^31. For example,
								 // 1,000,000 blocks of 4096 bytes is 4,096,000,000.
								 StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
						            long bytesAvailable;
						            
						            bytesAvailable = (long) stat.getAvailableBlocks() * (long) stat.getBlockSize();
						            
						           // Both sides are compared in whole MiB, and free space is
						           // measured against the source's size, not the output's. A
						           // 50,000,000-byte source is 48,828 KiB, which is 47 MiB, so
						           // Save goes ahead when at least 47 MiB is free. A missing
						           // source has length 0 and always passes.
						           File file = new File(mFilename);

						           UnhideSizeofFile=0;
						           UnhideSizeofFile=file.length()/1024;
						           if((bytesAvailable/1024)/1024>=UnhideSizeofFile/1024)
						            {
						            	// The dialog is closed first. runTranscoding shows the
						            	// progress dialog, starts both threads and returns at
						            	// once.
						            	dialog.cancel();
						            	runTranscoding();
										
						            	
						            }
						            else {
						            	// Nothing is started, and the dialog closes after the
						            	// toast.
						            	Toast.makeText(getApplicationContext(),"Out of Memory!......",Toast.LENGTH_SHORT).show();
										dialog.cancel();
									}
								
								
							}
							
						}
					});
    				    alert.show();
    					
					} catch (NumberFormatException e) {
						e.printStackTrace();
					} catch (NoSuchMethodError e) {
						e.printStackTrace();
					} catch (IllegalArgumentException e) {
						e.printStackTrace();
					} catch (NullPointerException e) {
						e.printStackTrace();
					} catch (Exception e) {
						
						e.printStackTrace();
					}
			
					
				}
			});
	      

	      ///########################################### Seekbar Change ###########################################//       
	      
	      VideoView.setOnPreparedListener(new OnPreparedListener() {
	            @Override
	            public void onPrepared(MediaPlayer mp) 
	            {
					try {
						 // After a fresh prepare the player is idle, so the start branch runs. The
						 // pause branch runs only if the player is already playing when prepare
						 // completes.
						 if (VideoView.isPlaying()) {
				                VideoView.pause();
				              }else {
				            	  VideoView.start();
				                
				            }

				            
				                // The seek bar's range is the duration in ms, so its progress
				                // values are in ms and can go straight to seekTo below.
				                SeekbarVideo.setMax(VideoView.getDuration());
				                TextRight.setText(getTimeForTrackFormat(VideoView.getDuration(), true));
				                // This starts the one-second polling loop that drives the seek
				                // bar, in place of the chain of an earlier prepare.
				                SeekbarVideo.removeCallbacks(onEverySecond);
				                SeekbarVideo.postDelayed(onEverySecond , 1000);

				        } catch (NumberFormatException e) {
						e.printStackTrace();
					} catch (NoSuchMethodError e) {
						e.printStackTrace();
					} catch (IllegalArgumentException e) {
						e.printStackTrace();
					} catch (NullPointerException e) {
						e.printStackTrace();
					} catch (Exception e) {
						
						e.printStackTrace();
					}
			  
	            
	            	
					   
	            }
	        });

	      // Starts the asynchronous prepare. Playback and the seek bar's range wait for
	      // onPrepared.
	      VideoView.setVideoPath(VideoPlayerState.getFilename());

	        

	      SeekbarVideo.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

	          public void onStopTrackingTouch(SeekBar seekBar) {

	          }

	          public void onStartTrackingTouch(SeekBar seekBar) {
	          }

	          // Only drags by the user cause a seek. The once-a-second setProgress from
	          // onEverySecond reports fromUser as false, so it does not seek the video back.
	          public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
	              if(fromUser){
	                  VideoView.seekTo(progress);
	              }
	          }
	      });
	      
	   

	}


			/**
			 * Returns true when an active network exists and is connected or connecting.
			 * getActiveNetworkInfo returns null when there is no network, and the first test
			 * catches that before isConnectedOrConnecting is called.
			 */
			public boolean isOnline() {
				
				ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
			    return (cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnectedOrConnecting());
			}
			
			/**
			 * Reposts itself every 1000 ms while the video plays, so the seek bar and the left
			 * time follow playback. Once playback stops, it rewinds to 0 and plays again, looping
			 * the clip, unless Glob.stopsongstop is 1. In that case it does not repost, and the
			 * loop stays off until onPrepared starts it again.
			 */
			private Runnable onEverySecond = new Runnable() {
		        @Override
		        public void run() {

		        	try {
		        		if (SeekbarVideo != null) {
							// Progress is set in ms, matching the max set in onPrepared.
							SeekbarVideo.setProgress(VideoView.getCurrentPosition());
							TextLeft.setText(getTimeForTrackFormat(VideoView.getCurrentPosition(), true));
			                
						}

		        		
		        		  if(VideoView.isPlaying()) {
		        			  
		        				  SeekbarVideo.postDelayed(onEverySecond, 1000);
		        			
		        			  
				            }else {
				        if(Glob.stopsongstop!=1)
				        {
				        	VideoView.seekTo(0);
		        			  VideoView.start();
		        			  SeekbarVideo.postDelayed(onEverySecond, 1000);  
				        }    
		        			  
				            }
					} catch (NumberFormatException e) {
						e.printStackTrace();
					} catch (NoSuchMethodError e) {
						e.printStackTrace();
					} catch (IllegalArgumentException e) {
						e.printStackTrace();
					} catch (NullPointerException e) {
						e.printStackTrace();
					} catch (Exception e) {
						
						e.printStackTrace();
					}
			  
		        	

		            
		        }
		    };
					    
		    /**
		     * Splits the time into whole minutes and leftover seconds, both rounded down, with no
		     * hours field. For 65,432 ms: minutes = 1 and seconds = 5,432 / 1000 = 5, giving
		     * "01:05" with the flag and "1:05" without it. For 754,000 ms the result is "12:34"
		     * either way, since the pad applies only below 10 minutes.
		     */
		    public static String getTimeForTrackFormat(int timeInMills , boolean display2DigitsInMinsSection) {
		        int minutes = timeInMills / 60000;
		        int seconds = (timeInMills - minutes * 60 * 1000) / 1000;
		        String result = (display2DigitsInMinsSection && minutes < 10 ? "0" : "")
		                        + minutes + ":";
		        if (seconds < 10) {
		            result += "0" + seconds;
		        } else {
		            result +=  seconds;
		        }
		        return result;

		    }

////#########################################################  Main Menu ##################################										
		    
		    public  PopupWindow PopupMenuWindow() 
		    {
			    
		    	// Builds the settings popup once in onCreate. The ListView fed by MenuAdapter is
		    	// its whole content.
		    	PopupWindow popupWindow = new PopupWindow(this);
		        
		    	
		    	ListView listViewMenu = new ListView(this); 

		    	

		    	// set our adapter and pass our pop up window contents
		    	listViewMenu.setAdapter(MenuAdapter(MenuPopUpContents));


		    	// set the item click listener
		    	listViewMenu.setOnItemClickListener(new FastMotionVideoMenuInOutOnItemClickListener());

		    	// some other visual settings
		    	popupWindow.setFocusable(true);
		    	// Fixed width of 250 px, while the height follows the list's content.
		    	popupWindow.setWidth(250);
		    	popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
		    	
		    	

		    	// set the list view as pop up window content
		    	popupWindow.setContentView(listViewMenu);

		    return popupWindow;
		    
		    }
		    /**
		     * getView builds a new TextView for every row and does not reuse convertView. An entry
		     * without "::" leaves itemArr with one element, so reading itemArr[1] throws
		     * ArrayIndexOutOfBoundsException.
		     */
		    private ArrayAdapter<String> MenuAdapter(String menuArray[]) {

		        // setup our adapter
		        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, menuArray) {

		          @Override
		          public View getView(int position, View convertView, ViewGroup parent) {

		            // setup the text view
		            String[] itemArr = getItem(position).split("::");
		               String text = itemArr[0];
		            // The id goes into the row view's tag, where a click listener can read it from
		            // the clicked view.
		            String id = itemArr[1];
		            
		            TextView listItem = new TextView(FastMotionVideoActivity.this);
		            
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
	 * Runs on the worker thread. Each speed branch builds the same command and changes only the
	 * setpts factor, 1/N for the chosen speed N, and the audio's tempo, N; for example N=4 gives
	 * 0.25*PTS, so a 60 s clip becomes 15 s. Any other value, including 8 and the unset default,
	 * falls into the final 0.125 branch.
	 */
	private void runTranscodingUsingLoader() 
	{ 
		// A partial wake lock keeps the CPU running while the screen is off, so a long encode
		// continues. Each branch releases the lock in its own finally block.
		PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
		WakeLock wl = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "VK_LOCK");
		wl.acquire();
		commandValidationFailedFlag = false;
		
		if (Glob.FastVideo == 1) {
			File filenamepath = new File(mFilename);
			// The extension is the name's part from its last dot, ".mp4" or ".webm"; a name with
			// no dot has none.
			filenameextesio=filenamepath.getName().lastIndexOf('.') < 0 ? "" : filenamepath.getName().substring(filenamepath.getName().lastIndexOf('.'));
			 // The folder path is fixed. mkdirs creates any missing parents and leaves an existing
			 // folder as it is.
			 FastVideoFilepath= new File("/sdcard/VideoEditor/FastVideoMaker");
 		   	 
	 		   	 FastVideoFilepath.mkdirs();
		// For example, source /x/clip.webm with the name "fast" gives
		// /sdcard/VideoEditor/FastVideoMaker/fast.webm.
		PassFastVideoFilepath=FastVideoFilepath.getAbsolutePath()+"/"+EdittextFilename+filenameextesio;
	        
	        // The audio is sped up by the same N as the video, so their lengths match. atempo
	        // accepts at most 2.0 per filter instance, so higher speeds chain several.
	        String[] complexCommand = {"ffmpeg", "-y", "-i", mFilename, "-strict", "experimental", "-filter_complex",
	        		"[0:v]setpts=1.0*PTS[v];[0:a]atempo=1.0[a]", "-map", "[v]", "-map", "[a]", "-b", "2097k", "-r",
	        		"60", "-vcodec", "mpeg4", PassFastVideoFilepath};
		       // A fresh LoadJNI per run, stored in the field so Cancel's fExit reaches the run in
		       // progress.
		       vk = new LoadJNI();
		      
		      try {
		    	  
		    	  // Blocks this worker thread until ffmpeg ends. The log copy on the next line
		    	  // runs only if run returns without throwing.
		    	  vk.run(complexCommand, workFolder, getApplicationContext());
		    	  GeneralUtils.copyFileToFolder(vkLogPath, demoVideoFolder);
		    	  
			      
			  } catch (CommandValidationException e) {
				  // The flag is cleared at the start of each run.
				  commandValidationFailedFlag = true;
				  
			  } catch (Throwable e) {
				  // Any other failure is only logged. The status below then comes from whatever
				  // the log holds.
				  Log.e("ffmpeg4android", "vk run exeption.", e);
			  }
		      finally {
		    		// Runs however the try ends, so the lock is released even on failure. isHeld
		    		// guards against releasing a lock that is no longer held.
		    		if (wl.isHeld()) {
						wl.release();
						Log.i("ffmpeg4android", "Wake lock released");
					} else {
						Log.i("ffmpeg4android", "Wake lock is already released, doing nothing");
					}
		      }
		      final String status;
		      if (commandValidationFailedFlag){
		    	  status = "Command Vaidation Failed";
		      }else {
		    	  // The status comes from vk.log, the same log the handler reads again after the
		    	  // run.
		    	  status = GeneralUtils.getReturnCodeFromLog(vkLogPath);
		      }
		      runOnUiThread(new Runnable() {
				@Override
				public void run() 
				{
					if (status.equals("Transcoding Status: Failed"))
					{
						
						
					}else {
					
							
						
					}
				}
			  });
		      
		      
	
		} else if (Glob.FastVideo == 2) {
			
			File filenamepath = new File(mFilename);
			filenameextesio=filenamepath.getName().lastIndexOf('.') < 0 ? "" : filenamepath.getName().substring(filenamepath.getName().lastIndexOf('.'));
			 FastVideoFilepath= new File("/sdcard/VideoEditor/FastVideoMaker");
 		   	 
	 		   	 FastVideoFilepath.mkdirs();
		PassFastVideoFilepath=FastVideoFilepath.getAbsolutePath()+"/"+EdittextFilename+filenameextesio;
	        
	        // Factor 2: setpts halves every timestamp and one atempo of 2.0 doubles the audio
	        // speed, so a 60 s clip becomes 30 s. -y overwrites a file of the same name without
	        // asking, so reusing a name replaces the earlier output. The output is re-encoded as
	        // mpeg4 at 60 fps and 2097 kbit/s. [0:a] needs an audio stream, so a source without
	        // audio makes the filter graph, and with it the run, fail.
	        String[] complexCommand = {"ffmpeg", "-y", "-i", mFilename, "-strict", "experimental", "-filter_complex",
	        		"[0:v]setpts=0.5*PTS[v];[0:a]atempo=2.0[a]", "-map", "[v]", "-map", "[a]", "-b", "2097k", "-r",
	        		"60", "-vcodec", "mpeg4", PassFastVideoFilepath};
		       // Replaces the field, so a Cancel during this run stops this instance.
		       vk = new LoadJNI();
		      
		      try {
		    	  
		    	  vk.run(complexCommand, workFolder, getApplicationContext());
		    	  // The log copy is skipped when run throws, because it sits inside the same try.
		    	  GeneralUtils.copyFileToFolder(vkLogPath, demoVideoFolder);
		    	  
			      
			  } catch (CommandValidationException e) {
				  commandValidationFailedFlag = true;
				  
			  } catch (Throwable e) {
				  Log.e("ffmpeg4android", "vk run exeption.", e);
			  }
		      finally {
		    		if (wl.isHeld()) {
						wl.release();
						Log.i("ffmpeg4android", "Wake lock released");
					} else {
						Log.i("ffmpeg4android", "Wake lock is already released, doing nothing");
					}
		      }
		      final String status;
		      if (commandValidationFailedFlag){
		    	  status = "Command Vaidation Failed";
		      }else {
		    	  status = GeneralUtils.getReturnCodeFromLog(vkLogPath);
		      }
		      runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if (status.equals("Transcoding Status: Failed")){
						
					}else {

						
						
							
				}
				
				}
			  });
		      
      
		} else if (Glob.FastVideo == 3) {
			
			File filenamepath = new File(mFilename);
			filenameextesio=filenamepath.getName().lastIndexOf('.') < 0 ? "" : filenamepath.getName().substring(filenamepath.getName().lastIndexOf('.'));
			 
			 FastVideoFilepath= new File("/sdcard/VideoEditor/FastVideoMaker");
 		   	 
 		   	 FastVideoFilepath.mkdirs();
 		 PassFastVideoFilepath=FastVideoFilepath.getAbsolutePath()+"/"+EdittextFilename+filenameextesio;
	        
	        // Factor 3: the audio chain gives 2.0 × 1.5 = 3 and the video uses 0.3333 × PTS, so a
	        // 30 s clip becomes about 10 s.
	        String[] complexCommand = {"ffmpeg", "-y", "-i", mFilename, "-strict", "experimental", "-filter_complex",
	        		"[0:v]setpts=0.3333*PTS[v];[0:a]atempo=2.0,atempo=1.5[a]", "-map", "[v]", "-map", "[a]", "-b", "2097k", "-r",
	        		"60", "-vcodec", "mpeg4", PassFastVideoFilepath};
		       vk = new LoadJNI();
		      
		      try {
		    	  
		    	  vk.run(complexCommand, workFolder, getApplicationContext());
		    	  GeneralUtils.copyFileToFolder(vkLogPath, demoVideoFolder);
		    	  
			      
			  } catch (CommandValidationException e) {
				  commandValidationFailedFlag = true;
				  
			  } catch (Throwable e) {
				  Log.e("ffmpeg4android", "vk run exeption.", e);
			  }
		      finally {
		    		if (wl.isHeld()) {
						wl.release();
						Log.i("ffmpeg4android", "Wake lock released");
					} else {
						Log.i("ffmpeg4android", "Wake lock is already released, doing nothing");
					}
		      }
		      final String status;
		      if (commandValidationFailedFlag){
		    	  status = "Command Vaidation Failed";
		      }else {
		    	  status = GeneralUtils.getReturnCodeFromLog(vkLogPath);
		      }
		      runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if (status.equals("Transcoding Status: Failed")){
						
					}else {

						
							
				}
				
				}
			  });
		      
    
		} else if (Glob.FastVideo == 4) {
			
			File filenamepath = new File(mFilename);
			filenameextesio=filenamepath.getName().lastIndexOf('.') < 0 ? "" : filenamepath.getName().substring(filenamepath.getName().lastIndexOf('.'));
			 FastVideoFilepath= new File("/sdcard/VideoEditor/FastVideoMaker");
 		   	 
 		   	 FastVideoFilepath.mkdirs();
		PassFastVideoFilepath=FastVideoFilepath.getAbsolutePath()+"/"+EdittextFilename+filenameextesio;
	        
	        // Factor 4: two atempo stages of 2.0 give 4, matching 0.25 × PTS, so a 40 s clip
	        // becomes 10 s.
	        String[] complexCommand = {"ffmpeg", "-y", "-i", mFilename, "-strict", "experimental", "-filter_complex",
	        		"[0:v]setpts=0.25*PTS[v];[0:a]atempo=2.0,atempo=2.0[a]", "-map", "[v]", "-map", "[a]", "-b", "2097k", "-r",
	        		"60", "-vcodec", "mpeg4", PassFastVideoFilepath};
		       vk = new LoadJNI();
		      
		      try {
		    	  
		    	  vk.run(complexCommand, workFolder, getApplicationContext());
		    	  GeneralUtils.copyFileToFolder(vkLogPath, demoVideoFolder);
		    	  
			      
			  } catch (CommandValidationException e) {
				  commandValidationFailedFlag = true;
				  
			  } catch (Throwable e) {
				  Log.e("ffmpeg4android", "vk run exeption.", e);
			  }
		      finally {
		    		if (wl.isHeld()) {
						wl.release();
						Log.i("ffmpeg4android", "Wake lock released");
					} else {
						Log.i("ffmpeg4android", "Wake lock is already released, doing nothing");
					}
		      }
		      final String status;
		      if (commandValidationFailedFlag){
		    	  status = "Command Vaidation Failed";
		      }else {
		    	  status = GeneralUtils.getReturnCodeFromLog(vkLogPath);
		      }
		      runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if (status.equals("Transcoding Status: Failed")){
						
					}else {

						
							
				}
				
				}
			  });
		      
		      
	
		} else if (Glob.FastVideo == 5) {
			
			File filenamepath = new File(mFilename);
			filenameextesio=filenamepath.getName().lastIndexOf('.') < 0 ? "" : filenamepath.getName().substring(filenamepath.getName().lastIndexOf('.'));
			 FastVideoFilepath= new File("/sdcard/VideoEditor/FastVideoMaker");
 		   	 
	 		   	 FastVideoFilepath.mkdirs();
		PassFastVideoFilepath=FastVideoFilepath.getAbsolutePath()+"/"+EdittextFilename+filenameextesio;
	        
	        // Factor 5: the audio chain gives 2.0 × 2.0 × 1.25 = 5 and the video uses 0.2 × PTS,
	        // so a 50 s clip becomes 10 s.
	        String[] complexCommand = {"ffmpeg", "-y", "-i", mFilename, "-strict", "experimental", "-filter_complex",
	        		"[0:v]setpts=0.2*PTS[v];[0:a]atempo=2.0,atempo=2.0,atempo=1.25[a]", "-map", "[v]", "-map", "[a]", "-b", "2097k", "-r",
	        		"60", "-vcodec", "mpeg4", PassFastVideoFilepath};
		       vk = new LoadJNI();
		      
		      try {
		    	  
		    	  vk.run(complexCommand, workFolder, getApplicationContext());
		    	  GeneralUtils.copyFileToFolder(vkLogPath, demoVideoFolder);
		    	  
			      
			  } catch (CommandValidationException e) {
				  commandValidationFailedFlag = true;
				  
			  } catch (Throwable e) {
				  Log.e("ffmpeg4android", "vk run exeption.", e);
			  }
		      finally {
		    		if (wl.isHeld()) {
						wl.release();
						Log.i("ffmpeg4android", "Wake lock released");
					} else {
						Log.i("ffmpeg4android", "Wake lock is already released, doing nothing");
					}
		      }
		      final String status;
		      if (commandValidationFailedFlag){
		    	  status = "Command Vaidation Failed";
		      }else {
		    	  status = GeneralUtils.getReturnCodeFromLog(vkLogPath);
		      }
		      runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if (status.equals("Transcoding Status: Failed")){
						
					}else {

						
							
				}
				
				}
			  });
		      
           
		} else if (Glob.FastVideo == 6) {
			
			File filenamepath = new File(mFilename);
			filenameextesio=filenamepath.getName().lastIndexOf('.') < 0 ? "" : filenamepath.getName().substring(filenamepath.getName().lastIndexOf('.'));
			 FastVideoFilepath= new File("/sdcard/VideoEditor/FastVideoMaker");
 		   	 
	 		   	 FastVideoFilepath.mkdirs();
		PassFastVideoFilepath=FastVideoFilepath.getAbsolutePath()+"/"+EdittextFilename+filenameextesio;
	        
	        // Factor 6: the audio chain gives 2.0 × 2.0 × 1.5 = 6 and the video uses 0.1667, close
	        // to 1/6, so a 60 s clip becomes about 10 s.
	        String[] complexCommand = {"ffmpeg", "-y", "-i", mFilename, "-strict", "experimental", "-filter_complex",
	        		"[0:v]setpts=0.1667*PTS[v];[0:a]atempo=2.0,atempo=2.0,atempo=1.5[a]", "-map", "[v]", "-map", "[a]", "-b", "2097k", "-r",
	        		"60", "-vcodec", "mpeg4", PassFastVideoFilepath};
		       vk = new LoadJNI();
		      
		      try {
		    	  
		    	  vk.run(complexCommand, workFolder, getApplicationContext());
		    	  GeneralUtils.copyFileToFolder(vkLogPath, demoVideoFolder);
		    	  
			      
			  } catch (CommandValidationException e) {
				  commandValidationFailedFlag = true;
				  
			  } catch (Throwable e) {
				  Log.e("ffmpeg4android", "vk run exeption.", e);
			  }
		      finally {
		    		if (wl.isHeld()) {
						wl.release();
						Log.i("ffmpeg4android", "Wake lock released");
					} else {
						Log.i("ffmpeg4android", "Wake lock is already released, doing nothing");
					}
		      }
		      final String status;
		      if (commandValidationFailedFlag){
		    	  status = "Command Vaidation Failed";
		      }else {
		    	  status = GeneralUtils.getReturnCodeFromLog(vkLogPath);
		      }
		      runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if (status.equals("Transcoding Status: Failed")){
						
					}else {

						
							
				}
				
				}
			  });
		      
		      
		
		} else if (Glob.FastVideo == 7) {
			
			File filenamepath = new File(mFilename);
			filenameextesio=filenamepath.getName().lastIndexOf('.') < 0 ? "" : filenamepath.getName().substring(filenamepath.getName().lastIndexOf('.'));
			 FastVideoFilepath= new File("/sdcard/VideoEditor/FastVideoMaker");
 		   	 
	 		   	 FastVideoFilepath.mkdirs();
		PassFastVideoFilepath=FastVideoFilepath.getAbsolutePath()+"/"+EdittextFilename+filenameextesio;
	        
	        // Factor 7: the audio chain gives 2.0 × 2.0 × 1.75 = 7 and the video uses 0.1428,
	        // close to 1/7, so a 70 s clip becomes about 10 s.
	        String[] complexCommand = {"ffmpeg", "-y", "-i", mFilename, "-strict", "experimental", "-filter_complex",
	        		"[0:v]setpts=0.1428*PTS[v];[0:a]atempo=2.0,atempo=2.0,atempo=1.75[a]", "-map", "[v]", "-map", "[a]", "-b", "2097k", "-r",
	        		"60", "-vcodec", "mpeg4", PassFastVideoFilepath};
		       vk = new LoadJNI();
		      
		      try {
		    	  
		    	  vk.run(complexCommand, workFolder, getApplicationContext());
		    	  GeneralUtils.copyFileToFolder(vkLogPath, demoVideoFolder);
		    	  
			      
			  } catch (CommandValidationException e) {
				  commandValidationFailedFlag = true;
				  
			  } catch (Throwable e) {
				  Log.e("ffmpeg4android", "vk run exeption.", e);
			  }
		      finally {
		    		if (wl.isHeld()) {
						wl.release();
						Log.i("ffmpeg4android", "Wake lock released");
					} else {
						Log.i("ffmpeg4android", "Wake lock is already released, doing nothing");
					}
		      }
		      final String status;
		      if (commandValidationFailedFlag){
		    	  status = "Command Vaidation Failed";
		      }else {
		    	  status = GeneralUtils.getReturnCodeFromLog(vkLogPath);
		      }
		      runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if (status.equals("Transcoding Status: Failed")){
						
					}else {

						
							
				}
				
				}
			  });
		      
		      
		
		}else {
			File filenamepath = new File(mFilename);
			filenameextesio=filenamepath.getName().lastIndexOf('.') < 0 ? "" : filenamepath.getName().substring(filenamepath.getName().lastIndexOf('.'));
			 FastVideoFilepath= new File("/sdcard/VideoEditor/FastVideoMaker");
 		   	 
	 		   	 FastVideoFilepath.mkdirs();
		PassFastVideoFilepath=FastVideoFilepath.getAbsolutePath()+"/"+EdittextFilename+filenameextesio;
	        
	        // Factor 8, also reached for any value outside 1 to 7: three atempo stages of 2.0 give
	        // 8 and the video uses 0.125 × PTS, so an 80 s clip becomes 10 s.
	        String[] complexCommand = {"ffmpeg", "-y", "-i", mFilename, "-strict", "experimental", "-filter_complex",
	        		"[0:v]setpts=0.125*PTS[v];[0:a]atempo=2.0,atempo=2.0,atempo=2.0[a]", "-map", "[v]", "-map", "[a]", "-b", "2097k", "-r",
	        		"60", "-vcodec", "mpeg4", PassFastVideoFilepath};
		       vk = new LoadJNI();
		      
		      try {
		    	  
		    	  vk.run(complexCommand, workFolder, getApplicationContext());
		    	  GeneralUtils.copyFileToFolder(vkLogPath, demoVideoFolder);
		    	  
			      
			  } catch (CommandValidationException e) {
				  commandValidationFailedFlag = true;
				  
			  } catch (Throwable e) {
				  Log.e("ffmpeg4android", "vk run exeption.", e);
			  }
		      finally {
		    		if (wl.isHeld()) {
						wl.release();
						Log.i("ffmpeg4android", "Wake lock released");
					} else {
						Log.i("ffmpeg4android", "Wake lock is already released, doing nothing");
					}
		      }
		      final String status;
		      if (commandValidationFailedFlag){
		    	  status = "Command Vaidation Failed";
		      }else {
		    	  status = GeneralUtils.getReturnCodeFromLog(vkLogPath);
		      }
		      runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if (status.equals("Transcoding Status: Failed")){
						
					}else {

						
							
				}
				
				}
			  });
		}

	}
	
	
	
	@SuppressLint("NewApi")
	public void runTranscoding() 
	{
		
			
		 // A new dialog is created on every run and replaces the field. setCancelable(false) stops
		 // Back and outside taps from closing it, so only its Cancel button or the handler does.
		 progressBar = new ProgressDialog(FastMotionVideoActivity.this);
		
    	
    	 progressBar.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		 progressBar.setTitle("Fast Video Maker");
		 progressBar.setMessage("Please Wait...");
		 // The range is 0 to 100, the scale of the progress thread's readings, where 100 means
		 // done.
		 progressBar.setMax(100);
		 progressBar.setProgress(0);
		 progressBar.setCancelable(false);

		 // Cancel posts STOP_TRANSCODING_MSG. The button also closes the dialog, which the handler
		 // and the progress thread both read as the run having ended.
		 progressBar.setButton(DialogInterface.BUTTON_NEGATIVE,"Cancel",new DialogInterface.OnClickListener() {

				public void onClick(DialogInterface dialog, int which) 
				{

					handler.sendEmptyMessage(STOP_TRANSCODING_MSG);
					 
				}
	        	});
		 progressBar.show();
		 // Must come before the progress thread starts, since that thread calls mBuilder and
		 // mNotifyManager directly.
		 prepareProgressNotification();

		
		// Runs the encode off the UI thread. runTranscodingUsingLoader returns even when ffmpeg
		// fails, because it catches every Throwable from vk.run, so the finish message still
		// follows.
		Thread transcodingThread = new Thread() {
			public void run() {
				try 
				{
					
					runTranscodingUsingLoader();
					// Sent whether the run succeeded, failed or was cancelled. The handler tells
					// these cases apart by the dialog state and the log status.
					handler.sendEmptyMessage(FINISHED_TRANSCODING_MSG);

					
					 
				}
				 catch (NumberFormatException e) {
						e.printStackTrace();
					} catch (NoSuchMethodError e) {
						e.printStackTrace();
					} catch (IllegalArgumentException e) {
						e.printStackTrace();
					} catch (NullPointerException e) {
						e.printStackTrace();
					} catch (Exception e) {
						
						Log.e("threadmessage", e.getMessage());
					}

			
			}
		};

		transcodingThread.start();
		
		Thread progressHandlingThread = new Thread() {
			// The calculator is built on the UI thread when this thread object is created, and it
			// reads the same vkLogPath that the worker's ffmpeg writes.
			ProgressCalculator pc = new ProgressCalculator(vkLogPath);
			public void run() {
				try {
					// This thread polls the log every 300 ms. It exits on a reading of exactly 100,
					// or after the first reading once the handler has closed the dialog, since the
					// run has then ended or been cancelled.
					while (true) {
						boolean ended = !progressBar.isShowing();
						sleep(300);
						int prg = pc.calcProgress();
						// A reading of 0, such as before ffmpeg has written any progress, is
						// skipped. Readings from 1 to 99 move both the dialog and the
						// notification.
						if (prg != 0 && prg < 100) {
							progressBar.setProgress(prg);
							
							mBuilder.setProgress(100, prg, false); 	    	           	    	        
							// Updates the progress notification
							try {
								// Posting sits in its own try, so a failed post is only logged and
								// the loop keeps polling.
								mNotifyManager.notify(NOTIFICATION_ID, mBuilder.build());
							} catch (Exception e) {					
								Log.i("ffmpeg4android", "Android 2.3 or below? " + e.getMessage());
							} // exception is thrown in lower versions than 3.0			 
						
						} else if (prg == 100) {
							// At 100 the calculator is reset, the notification switches to its
							// finished text without a bar, and the thread ends.
							pc.initCalcParamsForNextInter();
	                  	  
							mBuilder.setContentText("Fast Video Maker complete"); 	    	           	    	        
							// Removes the progress bar	    	   	    	    	
							mBuilder.setProgress(0,0,false);	 
							
							try {
								mNotifyManager.notify(NOTIFICATION_ID, mBuilder.build());					
							}
							 catch (NumberFormatException e) {
									e.printStackTrace();
								} catch (NoSuchMethodError e) {
									e.printStackTrace();
								} catch (IllegalArgumentException e) {
									e.printStackTrace();
								} catch (NullPointerException e) {
									e.printStackTrace();
								} catch (Exception e) {
									 Log.i("ffmpeg4android", "Android 2.3 or below? " + e.getMessage());
								}// exception is thrown in lower versions than 3.0			 
							return;
	                    } 
						if (ended) {
							return;
						}
					}
				} catch (NumberFormatException e) {
					e.printStackTrace();
				} catch (NoSuchMethodError e) {
					e.printStackTrace();
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				} catch (NullPointerException e) {
					e.printStackTrace();
				} catch (Exception e) {
					
					Log.e("threadmessage", e.getMessage());
				}
			}
		}; 
		progressHandlingThread.start();
		
	}
	 /**
	  * Created on the UI thread with the activity, so handleMessage runs there even when the
	  * worker thread sends the message.
	  */
	 private Handler handler = new Handler() 
	 {
		 	
		 
	        @SuppressWarnings("deprecation")
			@Override
	        public void handleMessage(Message msg) 
	        {   
	           
	        	
	        	// Both the finish message and the cancel message come here. Only the end of a run
	        	// that was not cancelled (Cancel closes the dialog) and whose log says it finished
	        	// OK gets the media scan and the success dialog; a failed run shows its status.
	        	if (progressBar!=null) {
	        		// For example, a run that finishes normally still has the dialog open, so
	        		// running is true. After Cancel the dialog is already closed, so the later
	        		// finish message finds running false.
	        		boolean running = msg.what == FINISHED_TRANSCODING_MSG && progressBar.isShowing();
	        		// Uses the same status rule as the worker: the flag wins, and otherwise the
	        		// log decides.
	        		String status = commandValidationFailedFlag ? "Command Vaidation Failed" : GeneralUtils.getReturnCodeFromLog(vkLogPath);
	        		// Dismissing a dialog that is already closed does nothing, so both message
	        		// kinds can pass through here.
	        		progressBar.dismiss();
	        		if (running && !status.equals("Transcoding Status: Finished OK")) {
	        			Toast.makeText(getApplicationContext(), status, Toast.LENGTH_LONG).show();
	        		} else if (running) {
	        
				 // The media scan broadcast asks the system to index the new file so other apps
				 // can list it.
				 Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
	 	        
	 	        	File f = new File(PassFastVideoFilepath);
	 	        	Uri contentUri = Uri.fromFile(f);
	 	        	mediaScanIntent.setData(contentUri);
	 	        	getApplicationContext().sendBroadcast(mediaScanIntent);
						AlertDialog.Builder builder = new AlertDialog.Builder(FastMotionVideoActivity.this);
					TextView alterdialogtextview =  new TextView(getApplicationContext());
					
					builder.setTitle("Save File Location");
					// Shows the full output path built by the speed branch that ran.
					alterdialogtextview.setText("Success!,New Fast Video Maker path :"+PassFastVideoFilepath);
					alterdialogtextview.setTextSize(20);
					alterdialogtextview.setTextColor(Color.BLACK);
					builder.setView(alterdialogtextview);
						builder.setNegativeButton("OK", new DialogInterface.OnClickListener() {
						@SuppressWarnings("deprecation")
						public void onClick(DialogInterface dialog, int whichButton) {
							// The preview screen receives the new file through Glob.videoname,
							// which is set before that screen starts.
							Glob.videoname=PassFastVideoFilepath;
							Intent j = new Intent(getApplicationContext(), MyVideoEditorPreviewActivity.class);
					        j.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					        startActivity(j);
					        finish();
							
							
							}
						});

						AlertDialog alert1=builder.create();
						

						// setLayout on the created dialog's window fixes its size at 600 × 320 px
						// before it is shown.
						alert1.getWindow().setLayout(600, 320);
						alert1.show();
	        		}
						
					
					// handler is called by both normal end of transcode thread or by stop button
					if (msg.what == STOP_TRANSCODING_MSG) 
					{
						// vk is created on the worker thread; a Cancel before that finds no run
						// to stop, and the run's end then shows nothing.
						if (vk != null) vk.fExit(getApplicationContext());
					}
	                }
				 
				 
	        }
	 };
	 /**
	  * Only builds the notification. Nothing is posted until the progress thread's first reading
	  * between 1 and 99. If construction throws, the exception is printed and mBuilder may stay
	  * unset.
	  */
	 private void prepareProgressNotification(){
		 
				// build notification
			    try {
			    	
				    	 mNotifyManager =
				                 (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
				       		   	 		   	
				    	 mBuilder = new Notification.Builder(FastMotionVideoActivity.this);
				         // A small icon is required for a notification to be shown at all.
				         mBuilder.setContentTitle("Fast Video Maker")
				         .setContentText("Fast Video Maker in progress")
				         .setSmallIcon(R.drawable.logo_videoaudioeditor);
				         		   	 
					
				} catch (NumberFormatException e) {
					e.printStackTrace();
				} catch (NoSuchMethodError e) {
					e.printStackTrace();
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				} catch (NullPointerException e) {
					e.printStackTrace();
				} catch (Exception e) {
					
					e.printStackTrace();
				}
	        	 
		 
	 }
	 
	 /**
	  * Replaces the default Back behaviour, which would only finish this screen, with the same
	  * return to VideoEditorActivity as the back button. super is not called.
	  */
	 @Override
	    public void onBackPressed()

	    {
			try { 
				Intent j = new Intent(getApplicationContext(),VideoEditorActivity.class);
	        	j.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	        	startActivity(j);
	        	finish();
				
				
				} catch (NumberFormatException e) {
					e.printStackTrace();
				} catch (NoSuchMethodError e) {
					e.printStackTrace();
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				} catch (NullPointerException e) {
					e.printStackTrace();
				} catch (Exception e) {
					
					e.printStackTrace();
				}
	                       
	    }

}
