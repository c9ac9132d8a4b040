/*
 * Lets the user preview a source video, pick a slow-down factor from one to eight, name an output
 * file, and have the ffmpeg4android LoadJNI loader re-encode a slowed copy. onCreate wires up the
 * player, the seek bar and the buttons. The factor buttons write Glob.Slowvideo, and the Save path
 * checks free space before it calls runTranscoding. runTranscoding shows a progress dialog and a
 * notification, then starts one thread that runs runTranscodingUsingLoader and another that polls
 * the native log for progress. Results come back to the UI thread through the Handler built in
 * onCreate, which shares progressBar, vk, commandValidationFailedFlag and PassSlowVideoFilepath
 * with the worker thread.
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
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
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
public class SlowMotionVideoActivity extends Activity{
	VideoView VideoView;
	/**
	 * btnX1 to btnX8 each store their own number in Glob.Slowvideo, and btnSlowVideo opens the
	 * name dialog that starts a run.
	 */
	ImageView btnSlowVideo,btnBack,btnSetting,btnX1,btnX2,btnX3,btnX4,btnX5,btnX6,btnX7,btnX8;
	/**
	 * Output base name typed in the Save dialog. The worker joins it with the source extension, so
	 * it must be set before runTranscoding starts the worker thread.
	 */
	String EdittextFilename ;
	/**
	 * Progress dialog of the current run, replaced by each runTranscoding call. The handler reads
	 * isShowing to tell a finished run from a cancelled one, and the polling thread reads it to
	 * know when to stop.
	 */
	public ProgressDialog progressBar;
	PopupWindow MenuPopupWindow;//Menu In-Out
	/**
	 * Each entry has the form "label::tag". MenuAdapter splits it on "::", so every entry needs
	 * that separator.
	 */
	String[] MenuPopUpContents ;//Menu In-Out
	/**
	 * mBuilder and mNotifyManager are created by prepareProgressNotification and then used from
	 * the polling thread. They stay null until the first run.
	 */
	Notification.Builder mBuilder;
	String filenameextesio;
	File SlowVideoFilepath;
	String workFolder = null;
	String demoVideoFolder = null;
	String demoVideoPath = null;
	/**
	 * Log written by the native run inside workFolder. Both ProgressCalculator and
	 * getReturnCodeFromLog read it, and after each run a copy goes to demoVideoFolder.
	 */
	String vkLogPath = null;
	/**
	 * The worker makes a new loader for each run and stores it here. The handler reads it on
	 * Cancel, so it always refers to the latest run's loader.
	 */
	LoadJNI vk;
	/**
	 * Handler message codes. The Cancel button sends STOP, and the worker sends FINISHED after
	 * runTranscodingUsingLoader returns.
	 */
	private final int STOP_TRANSCODING_MSG = -1;
	private final int FINISHED_TRANSCODING_MSG = 0;
	NotificationManager mNotifyManager;
	/**
	 * Every run posts with the same id, so each update replaces the single progress notification
	 * instead of adding a new one.
	 */
	private static int NOTIFICATION_ID = 0;
	
	/**
	 * Full output path, set by the worker before the run. The handler's success path scans it and
	 * hands it on as Glob.videoname.
	 */
	String PassSlowVideoFilepath;
	/**
	 * Source path taken from Glob.mainvideopath in onCreate. It is both the file the player shows
	 * and the FFmpeg input.
	 */
	String mFilename;
	private final static int SELECT_VIDEO = 1;
	SeekBar SeekbarVideo;
	TextView TextLeft,TextRight;
	private Handler handler;
	/**
	 * Written on the worker thread when LoadJNI rejects the command. Read by the worker and by the
	 * handler, where it replaces the return code parsed from the log.
	 */
	private boolean commandValidationFailedFlag = false;
	private StartAppAd startAppAd = new StartAppAd(this);
	private VideoPlayerState VideoPlayerState = new VideoPlayerState();
	/**
	 * Source file size in KB, computed in the Save handler for the free-space check.
	 */
	long UnhideSizeofFile;
	@Override
	@SuppressLint("NewApi")
	protected void onCreate(Bundle savedInstanceState) {
		
		
		super.onCreate(savedInstanceState);
		// The SDK is initialised with the account and app ids from Glob before this activity's ad
		// object shows an ad and loads the next one.
		StartAppSDK.init(this, Glob.Account_ID, Glob.Application_ID, true);
		startAppAd.showAd();     // show the ad
		startAppAd.loadAd(); 
		// requestWindowFeature has to come before setContentView; calling it after the content is
		// set throws at runtime.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,     
        		WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.slowmotionvideoactivity);
		// Folders for the ffmpeg4android helpers: the external videokit folder receives the demo
		// video and the log copy, and workFolder in internal storage holds the license and vk.log.
		demoVideoFolder = Environment.getExternalStorageDirectory().getAbsolutePath() + "/videokit/";
		demoVideoPath = demoVideoFolder + "in.mp4";
		workFolder = getApplicationContext().getFilesDir()+"/";
		vkLogPath = workFolder + "vk.log";
		// The license is copied into workFolder first so that isLicenseValid finds it there.
		GeneralUtils.copyLicenseFromAssetsToSDIfNeeded(this, workFolder);
		GeneralUtils.copyDemoVideoFromAssetsToSDIfNeeded(this, demoVideoFolder);
		GeneralUtils.isLicenseValid(getApplicationContext(), workFolder);
		
		btnSlowVideo=(ImageView)findViewById(R.id.btnSlowSpeed);
		btnX1=(ImageView)findViewById(R.id.btnX1);
		btnX2=(ImageView)findViewById(R.id.btnX2);
		btnX3=(ImageView)findViewById(R.id.btnX3);
		btnX4=(ImageView)findViewById(R.id.btnX4);
		btnX5=(ImageView)findViewById(R.id.btnX5);
		btnX6=(ImageView)findViewById(R.id.btnX6);
		btnX7=(ImageView)findViewById(R.id.btnX7);
		btnX8=(ImageView)findViewById(R.id.btnX8);
		
		btnSetting=(ImageView)findViewById(R.id.btnsetting);
		btnBack=(ImageView)findViewById(R.id.btnback);
		
		SeekbarVideo=(SeekBar)findViewById(R.id.seekBar1);
		TextLeft=(TextView)findViewById(R.id.start);
		TextRight=(TextView)findViewById(R.id.end);

		List<String> MenuList = new ArrayList<String>();
		MenuList.add("Tell Your Friends::1");
		MenuList.add("Rate Us::2");
		MenuList.add("More Apps::3");
		MenuPopUpContents = new String[MenuList.size()];
		MenuList.toArray(MenuPopUpContents);
		
		// Built only after MenuPopUpContents is filled, because PopupMenuWindow passes that array
		// to the adapter.
		MenuPopupWindow = PopupMenuWindow();

		mFilename=Glob.mainvideopath;
		VideoPlayerState.setFilename(mFilename);
		VideoView 	= (VideoView)findViewById(R.id.video_view);
		// Opens VideoEditorActivity with FLAG_ACTIVITY_CLEAR_TOP, which closes any activities
		// above an existing instance in the task. finish then removes this screen.
		btnBack.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				try {
					Intent j=new Intent(getApplicationContext(),VideoEditorActivity.class);		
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
		
		btnSetting.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				try {
					// Anchors the menu below the settings button, shifted 5 pixels to the left.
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
		
		// The factor buttons only record a number. Nothing runs until Save, and
		// runTranscodingUsingLoader reads whichever value was set last.
		btnX1.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				Glob.Slowvideo=1;
			}
		});
		
		btnX2.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
			
				Glob.Slowvideo=2;
			}
		});
		
		btnX3.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
			
				Glob.Slowvideo=3;
			}
		});
		
		btnX4.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
			
				Glob.Slowvideo=4;
			}
		});
		
		btnX5.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
			
				Glob.Slowvideo=5;
			}
		});
		
		btnX6.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
			
				Glob.Slowvideo=6;
			}
		});
		
		btnX7.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
			
				Glob.Slowvideo=7;
			}
		});
		
		btnX8.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
			
				Glob.Slowvideo=8;
			}
		});
		btnSlowVideo.setOnClickListener(new OnClickListener() {
			
			
			
			@Override
			public void onClick(View v) {
				try {
					// Builds a vertical layout with a message view and a single-line name field.
					// The message view is given no text.
					AlertDialog.Builder alert = new AlertDialog.Builder(SlowMotionVideoActivity.this);
					 
		              final LinearLayout layout = new LinearLayout(SlowMotionVideoActivity.this);
		              final TextView tvMessage = new TextView(SlowMotionVideoActivity.this);
		              tvMessage.setTextColor(Color.WHITE);
		              tvMessage.setTextSize(20);
		              final EditText etInput = new EditText(SlowMotionVideoActivity.this); 
		              etInput.setSingleLine();
		              layout.setOrientation(LinearLayout.VERTICAL);
		              layout.addView(tvMessage);
		              layout.addView(etInput);
		              alert.setTitle("Slow Video Maker");
		              alert.setView(layout);
		              
		              // The button roles are swapped against their labels: the positive button
		              // cancels and the negative button saves.
		              alert.setPositiveButton("Cancel",  new DialogInterface.OnClickListener() {
		                @Override
		                public void onClick(DialogInterface dialog, int which) {
		                    dialog.cancel();
		                     
		                }
		            }); 
		              
		              alert.setNegativeButton("Save", new DialogInterface.OnClickListener() {
		            	  @Override
			                public void onClick(final DialogInterface dialog, int which) {
		            		  	EdittextFilename=etInput.getText().toString();		
		            		  	 // AlertDialog buttons dismiss the dialog after their listener
		            		  	 // runs, so the dialog still closes after this toast and the user
		            		  	 // has to press the slow button again.
		            		  	 if (EdittextFilename.isEmpty()) {
									
		            			 Toast.makeText(SlowMotionVideoActivity.this, "Please Enter File Name", Toast.LENGTH_LONG).show();
		            		 }else {
		            			 StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
			            			// getAvailableBlocks and getBlockSize return int, so both are
			            			// widened to long before multiplying. For example, 2,000,000
			            			// blocks of 4096 bytes is about 8.2e9, which is beyond int
			            			// range.
			            			long bytesAvailable = (long)stat.getAvailableBlocks() *(long)stat.getBlockSize();
			            			File file = new File(mFilename);
			            			UnhideSizeofFile=0;
			            			// Size is kept in KB and becomes MB in the comparison below. A
			            			// 150 MB source is 153,600 KB, which gives 150, so with 149 MB
			            			// free the Out of Memory toast shows. Integer division drops
			            			// remainders, so a source under 1 MB counts as 0 and any
			            			// amount of free space passes.
			            			UnhideSizeofFile = file.length()/1024;
			            	       // free space in MB must cover the source file size in MB
			            	       if ((((bytesAvailable/1024)/1024))>=UnhideSizeofFile/1024) {	            	    	   
				                    dialog.cancel();
				                    // runTranscoding returns at once. The work goes on in
				                    // background threads and reports back through handler.
				                    runTranscoding();
								}else{
									Toast.makeText(getApplicationContext(), "Out of Memory!......", Toast.LENGTH_SHORT).show();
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
				    
		VideoView.setOnPreparedListener(new OnPreparedListener() {			
			@Override
			public void onPrepared(MediaPlayer mp) {
				try {
					if (VideoView.isPlaying()) {
					    VideoView.pause();
					    } else {
					        VideoView.start();
					    }
					// The duration in ms becomes the seek bar maximum, so progress values map
					// straight to seekTo positions. The end label shows the same value as mm:ss.
					SeekbarVideo.setMax(VideoView.getDuration());	
					TextRight.setText(getTimeForTrackFormat(VideoView.getDuration(), true));
					// The first tick is scheduled one second after prepare, in place of any
					// earlier chain. Later ticks are scheduled by the runnable itself.
					SeekbarVideo.removeCallbacks(onEverySecond);
					SeekbarVideo.postDelayed(onEverySecond, 1000);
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
			    // The file is set after the prepared listener is attached, so the listener sees
			    // this file's preparation.
			    VideoView.setVideoPath(VideoPlayerState.getFilename());
				SeekbarVideo.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
				   @Override public void onStopTrackingTouch(SeekBar seekBar) {}
				   @Override public void onStartTrackingTouch(SeekBar seekBar) {}
				   @Override public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				   	// The timer's setProgress calls also reach this listener, with fromUser false,
				   	// so only user drags move the video.
				   	if(fromUser) VideoView.seekTo(progress);
				   }
				});
		
		    // Created in onCreate on the UI thread, so handleMessage runs there, where dialogs and
		    // toasts can be shown, even though the messages are sent from other threads.
		    this.handler = new Handler(){ 
				@Override
				public void handleMessage (Message msg){
							
		     // Both the finish message and the cancel message reach this code. Each one dismisses
		     // the progress dialog. Only the end of a run that was not cancelled (Cancel closes the
		     // dialog) and whose log says it finished OK asks the media scanner to index the output
		     // path and shows the success dialog; a failed run shows its status. The message type
		     // is checked afterwards, to stop the native run on cancel.
		     if (progressBar != null) {
					// isShowing is read before the dismiss call below. Read afterwards it would be
					// false, and every finished run would look cancelled.
					boolean running = msg.what == FINISHED_TRANSCODING_MSG && progressBar.isShowing();
					// A validation failure takes precedence over the return code parsed from
					// vk.log.
					String status = commandValidationFailedFlag ? "Command Vaidation Failed" : GeneralUtils.getReturnCodeFromLog(vkLogPath);
					progressBar.dismiss();
					// Only the exact text "Transcoding Status: Finished OK" counts as success. Any
					// other status, including the validation message, appears in a toast.
					if (running && !status.equals("Transcoding Status: Finished OK")) {
						Toast.makeText(getApplicationContext(), status, Toast.LENGTH_LONG).show();
					} else if (running) {
					// The scan broadcast asks the media scanner to index the new file so that
					// media apps can list it.
					Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
					  File f = new File(PassSlowVideoFilepath);
					  Uri contentUri = Uri.fromFile(f); 
					  mediaScanIntent.setData(contentUri);
					  getApplicationContext().sendBroadcast(mediaScanIntent);

					AlertDialog.Builder builder = new AlertDialog.Builder(SlowMotionVideoActivity.this);
					TextView alterdialogtextview = new TextView(
							getApplicationContext());
					builder.setTitle("Save File Location");
					alterdialogtextview.setText("Success!,New Slow Video Maker path :" + PassSlowVideoFilepath);
					alterdialogtextview.setTextSize(20);
					alterdialogtextview.setTextColor(Color.BLACK);
					builder.setView(alterdialogtextview);
					
					builder.setNegativeButton("OK",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int whichButton) {

									
									
									// The output path is stored in Glob.videoname before
									// MyVideoEditorPreviewActivity starts, so it is in place when
									// that screen opens.
									Glob.videoname=PassSlowVideoFilepath;
									
									Intent j=new Intent(getApplicationContext(),MyVideoEditorPreviewActivity.class);		
									j.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
									startActivity(j);			
									finish();
									
								}
							});
					AlertDialog alert1 = builder.create();
					// Sizes the dialog window to 600 by 320 pixels. This is done after create,
					// once the window exists, and before show.
					alert1.getWindow().setLayout(600,320); 
					alert1.show();
					}
					// fExit is reached only for STOP_TRANSCODING_MSG; a Cancel before the worker
					// has made vk finds no run to stop, and the run's end then shows nothing.
					if(msg.what==STOP_TRANSCODING_MSG && vk != null){
						vk.fExit(getApplicationContext());
           	}
		   }
		  }
		 };
				
	        
		
	}
	
	/**
	 * True only when an active network exists and is connected or connecting. With no active
	 * network, getActiveNetworkInfo gives null and the result is false.
	 */
	public boolean isOnline() {
	    ConnectivityManager cm =
	        (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
	    return cm.getActiveNetworkInfo() != null && 
	                       cm.getActiveNetworkInfo().isConnectedOrConnecting();
	}
	/**
	 * Ticks about once a second while the video plays, copying the current position into the seek
	 * bar and the start label. When playback has stopped, it ends the chain if Glob.stopsongstop
	 * is 1; otherwise it rewinds, restarts and keeps ticking, which makes the preview loop.
	 */
	private Runnable onEverySecond = new Runnable() {
		@Override
		public void run() {
			try {
			if (SeekbarVideo != null) {				
				SeekbarVideo.setProgress(VideoView.getCurrentPosition());
				TextLeft.setText(getTimeForTrackFormat(VideoView.getCurrentPosition(),true));
			}
			
			// A tick reschedules itself only from these branches. An exception caught below ends
			// the chain until onPrepared posts a new first tick.
			if (VideoView.isPlaying()) {
				SeekbarVideo.postDelayed(onEverySecond, 1000);
			}
			else{
				if (Glob.stopsongstop==1) {
				
				}
				else {
					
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
	 * Formats milliseconds as minutes:seconds with no hour part and truncates fractions of a
	 * second. 125000 gives "02:05" with the flag and "2:05" without it; 3,725,000 (62 min 5 s)
	 * gives "62:05".
	 */
	public static String getTimeForTrackFormat(int timeInMills, boolean display2DigitsInMinsSection)
	{
	
	    int minutes = timeInMills / (60*1000);
	    // Whole minutes are subtracted first, so 125000 leaves 5000 ms, which is 5 seconds.
	    int seconds = (timeInMills - minutes*60*1000) / 1000;

	    String result = (display2DigitsInMinsSection && minutes < 10 ? "0" : "") + String.valueOf(minutes) + ":";
	    if (seconds < 10)
	    {
	        result += "0" + seconds;
	    }
	    else
	    {
	        result += seconds;
	    }

	    return result;
	}
	
	/*Menu Start coding*/
public PopupWindow PopupMenuWindow(){
		
		// Builds the settings drop-down: a ListView over MenuPopUpContents inside a focusable
		// PopupWindow, with row clicks handled by SlowMotionVideoMenuInOutOnItemClickListener.
		PopupWindow popupWindow = new PopupWindow(SlowMotionVideoActivity.this);

		// the drop down list is a list view
		ListView listViewMenu = new ListView(SlowMotionVideoActivity.this);

		
		// set our adapter and pass our pop up window contents
		
		
		listViewMenu.setAdapter(MenuAdapter(MenuPopUpContents));

		// set the item click listener
		
		listViewMenu.setOnItemClickListener(new SlowMotionVideoMenuInOutOnItemClickListener());

		
		// some other visual settings
		popupWindow.setFocusable(true);
		// Width is in pixels, not dp, and the height wraps the list.
		popupWindow.setWidth(250);
		popupWindow.setHeight(LayoutParams.WRAP_CONTENT);		
		// set the list view as pop up window content
		popupWindow.setContentView(listViewMenu);		
		return popupWindow;
		
	}

	
	/**
	 * Adapter over "label::tag" strings. Its getView builds a new white TextView for each row,
	 * sized in sp, that shows the label and carries the tag through setTag.
	 */
	private ArrayAdapter<String>  MenuAdapter(String menuArray[]) {

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,android.R.layout.simple_list_item_1, menuArray) {

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                         	
				// "Rate Us::2" gives the text "Rate Us" and the tag "2". An entry without "::"
				// splits into one element, so reading index 1 throws.
				String listItemText = getItem(position).split("::")[0];
            	String listTag = getItem(position).split("::")[1];
				
				TextView listItem = new TextView(SlowMotionVideoActivity.this);
		
				listItem.setText(listItemText);
				listItem.setTag(listTag);
		
				listItem.setTextSize(15);
				listItem.setPadding(10, 10, 10, 10);
				listItem.setTextColor(Color.WHITE);
		
				return listItem;
            }
        };

        return adapter;
    }
/*Menu End coding*/

private void runTranscodingUsingLoader() {
	// running the load in a wake lock.
	PowerManager pm = (PowerManager)getSystemService(Context.POWER_SERVICE); 
	// The partial wake lock keeps the CPU running through the whole native run even if the screen
	// turns off. It is acquired once here and released in the finally block of whichever branch
	// runs.
	WakeLock wl = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "VK_LOCK"); 
	wl.acquire();
	commandValidationFailedFlag = false;
	// Glob.Slowvideo picks the factor. Values 1 to 7 have their own branches, and the final else
	// handles 8 and any other value. Every branch repeats the same steps with a different filter
	// graph.
	if (Glob.Slowvideo==1) {

		 // Factor 1 keeps speed and pitch (PTS*1, atempo 1.0), so this branch only re-encodes at
		 // 2097k, 60 fps and mpeg4.
		 File filenamepath=new File(mFilename);
		  // The extension is the source name's part from its last dot: "clip.mp4" gives ".mp4",
		  // "clip.webm" ".webm", and a name with no dot has none.
		  filenameextesio=filenamepath.getName().lastIndexOf('.') < 0 ? "" : filenamepath.getName().substring(filenamepath.getName().lastIndexOf('.'));
		  // Output goes to a fixed folder. mkdirs creates any missing parents and leaves an
		  // existing folder alone. For example, the name "holiday" and the source "clip.mp4" give
		  // "/sdcard/VideoEditor/SlowVideoMaker/holiday.mp4".
		  SlowVideoFilepath=new File("/sdcard/VideoEditor/SlowVideoMaker");
		  SlowVideoFilepath.mkdirs();
		  PassSlowVideoFilepath=SlowVideoFilepath.getAbsolutePath()+"/"+EdittextFilename+filenameextesio;
		  
			
			// Branch N stretches the video's timestamps N times (setpts=PTS*N) and the audio to
			// 1/N of its tempo (atempo takes at least 0.5, so lower tempos chain several), and
			// both filtered streams are mapped into the output. The "-y" flag lets a file with the
			// same name be overwritten without a prompt.
			String[] complexCommand = {"ffmpeg","-y","-i",mFilename,"-strict", "experimental", "-filter_complex", "[0:v]setpts=PTS*1[v];[0:a]atempo=1.0[a]", "-map", "[v]", "-map","[a]", "-b","2097k","-r","60","-vcodec","mpeg4",PassSlowVideoFilepath};
			
			// A new loader for each run replaces any earlier one in vk, the field the handler uses
			// to stop a run on Cancel.
			vk = new LoadJNI();
			try {
				// run blocks this worker thread until the native FFmpeg run ends. The log is then
				// copied out next to the demo video.
				vk.run(complexCommand, workFolder, getApplicationContext());
				GeneralUtils.copyFileToFolder(vkLogPath, demoVideoFolder);

				} catch (CommandValidationException e) {
					 // A rejected command is only flagged here. The status below and the handler
					 // turn the flag into the message the user sees.
					 this.commandValidationFailedFlag = true;
				
				} catch (Throwable e) {
			
						// Any other failure, native errors included, is only logged, and the
						// status then comes from whatever the log holds.
						Log.e("ffmpeg4android", "vk run exeption.", e);
					} finally {
						// isHeld guards release, because releasing a lock that is no longer held
						// throws.
						if (wl.isHeld()) {
							wl.release();
							Log.i("ffmpeg4android", "Wake lock released");
						} else {
							Log.i("ffmpeg4android", "Wake lock is already released, doing nothing");
						}
				}
		
			final String status;
			// This flag is set when command validation fails and cleared at the start of each run.
			if(commandValidationFailedFlag) {
				status = "Command Vaidation Failed";
			}
			else {
				status = GeneralUtils.getReturnCodeFromLog(vkLogPath);
			}
			
			SlowMotionVideoActivity.this.runOnUiThread(new Runnable() {
				public void run() {
					// Both outcomes are left empty, so the status has no visible effect here. The
					// handler reads the same status afterwards.
					if(status.equals("Transcoding Status: Failed")){
						
					}
					else{
						
					}
				}
			});
		}
		
		  else if (Glob.Slowvideo==2) {
			
			  File filenamepath=new File(mFilename);
			  filenameextesio=filenamepath.getName().lastIndexOf('.') < 0 ? "" : filenamepath.getName().substring(filenamepath.getName().lastIndexOf('.'));
			  SlowVideoFilepath=new File("/sdcard/VideoEditor/SlowVideoMaker");
			  SlowVideoFilepath.mkdirs();
			  PassSlowVideoFilepath=SlowVideoFilepath.getAbsolutePath()+"/"+EdittextFilename+filenameextesio;
			  
				// Factor 2: PTS*2 doubles each frame timestamp and a single atempo 0.5 halves the
				// audio speed, which is within atempo's lower limit.
				String[] complexCommand = {"ffmpeg","-y","-i",mFilename,"-strict", "experimental", "-filter_complex", "[0:v]setpts=PTS*2[v];[0:a]atempo=0.5[a]", "-map", "[v]", "-map","[a]", "-b","2097k","-r","60","-vcodec","mpeg4",PassSlowVideoFilepath};
				
				vk = new LoadJNI();
				try {
					vk.run(complexCommand, workFolder, getApplicationContext());
					GeneralUtils.copyFileToFolder(vkLogPath, demoVideoFolder);

					} catch (CommandValidationException e) {
						 this.commandValidationFailedFlag = true;
					
					} catch (Throwable e) {
				
							Log.e("ffmpeg4android", "vk run exeption.", e);
						} finally {
							if (wl.isHeld()) {
								wl.release();
								Log.i("ffmpeg4android", "Wake lock released");
							} else {
								Log.i("ffmpeg4android", "Wake lock is already released, doing nothing");
							}
					}
			
				final String status;
				if(commandValidationFailedFlag) {
					status = "Command Vaidation Failed";
				}
				else {
					status = GeneralUtils.getReturnCodeFromLog(vkLogPath);
				}
				
				SlowMotionVideoActivity.this.runOnUiThread(new Runnable() {
					public void run() {
						if(status.equals("Transcoding Status: Failed")){
							
						}
						else{
							
						}
					}
				});
			}
		  
		  else if (Glob.Slowvideo==3) {
			  File filenamepath=new File(mFilename);
			  filenameextesio=filenamepath.getName().lastIndexOf('.') < 0 ? "" : filenamepath.getName().substring(filenamepath.getName().lastIndexOf('.'));
			  SlowVideoFilepath=new File("/sdcard/VideoEditor/SlowVideoMaker");
			  SlowVideoFilepath.mkdirs();
			  PassSlowVideoFilepath=SlowVideoFilepath.getAbsolutePath()+"/"+EdittextFilename+filenameextesio;
			  
				// Factor 3: 0.5 × 0.6667 ≈ 0.333, about a third of the tempo, to match PTS*3.
				String[] complexCommand = {"ffmpeg","-y","-i",mFilename,"-strict", "experimental", "-filter_complex", "[0:v]setpts=PTS*3[v];[0:a]atempo=0.5,atempo=0.6667[a]", "-map", "[v]", "-map","[a]", "-b","2097k","-r","60","-vcodec","mpeg4",PassSlowVideoFilepath};
				
				vk = new LoadJNI();
				try {
					vk.run(complexCommand, workFolder, getApplicationContext());
					GeneralUtils.copyFileToFolder(vkLogPath, demoVideoFolder);

					} catch (CommandValidationException e) {
						 this.commandValidationFailedFlag = true;
					
					} catch (Throwable e) {
				
							Log.e("ffmpeg4android", "vk run exeption.", e);
						} finally {
							if (wl.isHeld()) {
								wl.release();
								Log.i("ffmpeg4android", "Wake lock released");
							} else {
								Log.i("ffmpeg4android", "Wake lock is already released, doing nothing");
							}
					}
			
				final String status;
				if(commandValidationFailedFlag) {
					status = "Command Vaidation Failed";
				}
				else {
					status = GeneralUtils.getReturnCodeFromLog(vkLogPath);
				}
				
				SlowMotionVideoActivity.this.runOnUiThread(new Runnable() {
					public void run() {
						if(status.equals("Transcoding Status: Failed")){
							
						}
						else{
							
						}
					}
				});
			}
		  
		  else if (Glob.Slowvideo==4) {
			  File filenamepath=new File(mFilename);
			  filenameextesio=filenamepath.getName().lastIndexOf('.') < 0 ? "" : filenamepath.getName().substring(filenamepath.getName().lastIndexOf('.'));
			  SlowVideoFilepath=new File("/sdcard/VideoEditor/SlowVideoMaker");
			  SlowVideoFilepath.mkdirs();
			  PassSlowVideoFilepath=SlowVideoFilepath.getAbsolutePath()+"/"+EdittextFilename+filenameextesio;
			  
				// Factor 4: two 0.5 stages give 0.25, a quarter of the tempo, to match PTS*4.
				String[] complexCommand = {"ffmpeg","-y","-i",mFilename,"-strict", "experimental", "-filter_complex", "[0:v]setpts=PTS*4[v];[0:a]atempo=0.5,atempo=0.5[a]", "-map", "[v]", "-map","[a]", "-b","2097k","-r","60","-vcodec","mpeg4",PassSlowVideoFilepath};
				
				vk = new LoadJNI();
				try {
					vk.run(complexCommand, workFolder, getApplicationContext());
					GeneralUtils.copyFileToFolder(vkLogPath, demoVideoFolder);

					} catch (CommandValidationException e) {
						 this.commandValidationFailedFlag = true;
					
					} catch (Throwable e) {
				
							Log.e("ffmpeg4android", "vk run exeption.", e);
						} finally {
							if (wl.isHeld()) {
								wl.release();
								Log.i("ffmpeg4android", "Wake lock released");
							} else {
								Log.i("ffmpeg4android", "Wake lock is already released, doing nothing");
							}
					}
			
				final String status;
				if(commandValidationFailedFlag) {
					status = "Command Vaidation Failed";
				}
				else {
					status = GeneralUtils.getReturnCodeFromLog(vkLogPath);
				}
				
				SlowMotionVideoActivity.this.runOnUiThread(new Runnable() {
					public void run() {
						if(status.equals("Transcoding Status: Failed")){
							
						}
						else{
							
						}
					}
				});
			}
		  
		  else if (Glob.Slowvideo==5) {
			  File filenamepath=new File(mFilename);
			  filenameextesio=filenamepath.getName().lastIndexOf('.') < 0 ? "" : filenamepath.getName().substring(filenamepath.getName().lastIndexOf('.'));
			  SlowVideoFilepath=new File("/sdcard/VideoEditor/SlowVideoMaker");
			  SlowVideoFilepath.mkdirs();
			  PassSlowVideoFilepath=SlowVideoFilepath.getAbsolutePath()+"/"+EdittextFilename+filenameextesio;
			  
				// Factor 5: 0.5 × 0.5 × 0.8 = 0.2, a fifth of the tempo, to match PTS*5.
				String[] complexCommand = {"ffmpeg","-y","-i",mFilename,"-strict", "experimental", "-filter_complex", "[0:v]setpts=PTS*5[v];[0:a]atempo=0.5,atempo=0.5,atempo=0.8[a]", "-map", "[v]", "-map","[a]", "-b","2097k","-r","60","-vcodec","mpeg4",PassSlowVideoFilepath};
				
				vk = new LoadJNI();
				try {
					vk.run(complexCommand, workFolder, getApplicationContext());
					GeneralUtils.copyFileToFolder(vkLogPath, demoVideoFolder);

					} catch (CommandValidationException e) {
						 this.commandValidationFailedFlag = true;
					
					} catch (Throwable e) {
				
							Log.e("ffmpeg4android", "vk run exeption.", e);
						} finally {
							if (wl.isHeld()) {
								wl.release();
								Log.i("ffmpeg4android", "Wake lock released");
							} else {
								Log.i("ffmpeg4android", "Wake lock is already released, doing nothing");
							}
					}
			
				final String status;
				if(commandValidationFailedFlag) {
					status = "Command Vaidation Failed";
				}
				else {
					status = GeneralUtils.getReturnCodeFromLog(vkLogPath);
				}
				
				SlowMotionVideoActivity.this.runOnUiThread(new Runnable() {
					public void run() {
						if(status.equals("Transcoding Status: Failed")){
							
						}
						else{
							
						}
					}
				});
			}
	
		  else if (Glob.Slowvideo==6) {
			  File filenamepath=new File(mFilename);
			  filenameextesio=filenamepath.getName().lastIndexOf('.') < 0 ? "" : filenamepath.getName().substring(filenamepath.getName().lastIndexOf('.'));
			  SlowVideoFilepath=new File("/sdcard/VideoEditor/SlowVideoMaker");
			  SlowVideoFilepath.mkdirs();
			  PassSlowVideoFilepath=SlowVideoFilepath.getAbsolutePath()+"/"+EdittextFilename+filenameextesio;
			  
				// Factor 6: 0.25 × 0.6667 ≈ 0.1667, about a sixth of the tempo, to match PTS*6.
				String[] complexCommand = {"ffmpeg","-y","-i",mFilename,"-strict", "experimental", "-filter_complex", "[0:v]setpts=PTS*6[v];[0:a]atempo=0.5,atempo=0.5,atempo=0.6667[a]", "-map", "[v]", "-map","[a]", "-b","2097k","-r","60","-vcodec","mpeg4",PassSlowVideoFilepath};
				
				vk = new LoadJNI();
				try {
					vk.run(complexCommand, workFolder, getApplicationContext());
					GeneralUtils.copyFileToFolder(vkLogPath, demoVideoFolder);

					} catch (CommandValidationException e) {
						 this.commandValidationFailedFlag = true;
					
					} catch (Throwable e) {
				
							Log.e("ffmpeg4android", "vk run exeption.", e);
						} finally {
							if (wl.isHeld()) {
								wl.release();
								Log.i("ffmpeg4android", "Wake lock released");
							} else {
								Log.i("ffmpeg4android", "Wake lock is already released, doing nothing");
							}
					}
			
				final String status;
				if(commandValidationFailedFlag) {
					status = "Command Vaidation Failed";
				}
				else {
					status = GeneralUtils.getReturnCodeFromLog(vkLogPath);
				}
				
				SlowMotionVideoActivity.this.runOnUiThread(new Runnable() {
					public void run() {
						if(status.equals("Transcoding Status: Failed")){
							
						}
						else{
							
						}
					}
				});
			}
		  
		  else if (Glob.Slowvideo==7) {
			  File filenamepath=new File(mFilename);
			  filenameextesio=filenamepath.getName().lastIndexOf('.') < 0 ? "" : filenamepath.getName().substring(filenamepath.getName().lastIndexOf('.'));
			  SlowVideoFilepath=new File("/sdcard/VideoEditor/SlowVideoMaker");
			  SlowVideoFilepath.mkdirs();
			  PassSlowVideoFilepath=SlowVideoFilepath.getAbsolutePath()+"/"+EdittextFilename+filenameextesio;
			  
				// Factor 7: 0.25 × 0.5714 ≈ 0.1429, about a seventh of the tempo, to match PTS*7.
				String[] complexCommand = {"ffmpeg","-y","-i",mFilename,"-strict", "experimental", "-filter_complex", "[0:v]setpts=PTS*7[v];[0:a]atempo=0.5,atempo=0.5,atempo=0.5714[a]", "-map", "[v]", "-map","[a]", "-b","2097k","-r","60","-vcodec","mpeg4",PassSlowVideoFilepath};
				
				vk = new LoadJNI();
				try {
					vk.run(complexCommand, workFolder, getApplicationContext());
					GeneralUtils.copyFileToFolder(vkLogPath, demoVideoFolder);

					} catch (CommandValidationException e) {
						 this.commandValidationFailedFlag = true;
					
					} catch (Throwable e) {
				
							Log.e("ffmpeg4android", "vk run exeption.", e);
						} finally {
							if (wl.isHeld()) {
								wl.release();
								Log.i("ffmpeg4android", "Wake lock released");
							} else {
								Log.i("ffmpeg4android", "Wake lock is already released, doing nothing");
							}
					}
			
				final String status;
				if(commandValidationFailedFlag) {
					status = "Command Vaidation Failed";
				}
				else {
					status = GeneralUtils.getReturnCodeFromLog(vkLogPath);
				}
				
				SlowMotionVideoActivity.this.runOnUiThread(new Runnable() {
					public void run() {
						if(status.equals("Transcoding Status: Failed")){
							
						}
						else{
							
						}
					}
				});
			}
		else {
			  File filenamepath=new File(mFilename);
			  filenameextesio=filenamepath.getName().lastIndexOf('.') < 0 ? "" : filenamepath.getName().substring(filenamepath.getName().lastIndexOf('.'));
			  SlowVideoFilepath=new File("/sdcard/VideoEditor/SlowVideoMaker");
			  SlowVideoFilepath.mkdirs();
			  PassSlowVideoFilepath=SlowVideoFilepath.getAbsolutePath()+"/"+EdittextFilename+filenameextesio;
			  
				// Factor 8: three 0.5 stages give 0.125, an eighth of the tempo. This branch also
				// runs for any Glob.Slowvideo value outside 1 to 7.
				String[] complexCommand = {"ffmpeg","-y","-i",mFilename,"-strict", "experimental", "-filter_complex", "[0:v]setpts=PTS*8[v];[0:a]atempo=0.5,atempo=0.5,atempo=0.5[a]", "-map", "[v]", "-map","[a]", "-b","2097k","-r","60","-vcodec","mpeg4",PassSlowVideoFilepath};
				
				vk = new LoadJNI();
				try {
					vk.run(complexCommand, workFolder, getApplicationContext());
					GeneralUtils.copyFileToFolder(vkLogPath, demoVideoFolder);

					} catch (CommandValidationException e) {
						 this.commandValidationFailedFlag = true;
					
					} catch (Throwable e) {
				
							Log.e("ffmpeg4android", "vk run exeption.", e);
						} finally {
							if (wl.isHeld()) {
								wl.release();
								Log.i("ffmpeg4android", "Wake lock released");
							} else {
								Log.i("ffmpeg4android", "Wake lock is already released, doing nothing");
							}
					}
			
				final String status;
				if(commandValidationFailedFlag) {
					status = "Command Vaidation Failed";
				}
				else {
					status = GeneralUtils.getReturnCodeFromLog(vkLogPath);
				}
				
				SlowMotionVideoActivity.this.runOnUiThread(new Runnable() {
					public void run() {
						if(status.equals("Transcoding Status: Failed")){
							
						}
						else{
							
						}
					}
				});
			}
			
}
   /**
    * Runs on the UI thread. It shows the dialog and prepares the notification, then starts the
    * worker thread and the polling thread. This order matters because the polling thread reads
    * progressBar, mBuilder and mNotifyManager from its first pass.
    */
   @SuppressLint("NewApi")
public void runTranscoding() {
		progressBar = new ProgressDialog(this);
		progressBar.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		progressBar.setTitle("Slow Video Maker");
		progressBar.setMessage("Please Wait...");
		progressBar.setMax(100);
		progressBar.setProgress(0);
		// Not cancelable, so the back key and outside touches leave it open. The Cancel button
		// closes it and sends STOP_TRANSCODING_MSG.
		progressBar.setCancelable(false);
		
		progressBar.setButton(ProgressDialog.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
		    public void onClick(DialogInterface dialog, int which) {
		        handler.sendEmptyMessage(STOP_TRANSCODING_MSG);
		        
		    }
		});
		progressBar.show(); 
		prepareProgressNotification();
		
		// FINISHED_TRANSCODING_MSG is sent only if runTranscodingUsingLoader returns normally. If
		// it throws, the catches below take the exception and no message is sent, which leaves the
		// dialog to the Cancel button.
		new Thread() {
			public void run() {
				try {
					
				
				runTranscodingUsingLoader();
				
				handler.sendEmptyMessage(FINISHED_TRANSCODING_MSG);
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

		}.start();
		
		// dyanmic progress bar update
		new Thread() {
			// Created when the thread object is built, before start. It reads the same vkLogPath
			// the native run writes.
			ProgressCalculator pc = new ProgressCalculator(vkLogPath);
			public void run() {
				try {
				while(true){
					// The log is polled every 300 ms. A result of 0 means no progress could be
					// read yet and is skipped. Once the handler has closed the dialog, the run
					// has ended or been cancelled, and the next reading is the last.
					boolean ended = !progressBar.isShowing();
					sleep(300);
					
					
					int progress = pc.calcProgress();
					
					// Readings are treated as percentages: 1 to 99 move both the dialog and the
					// notification bar, and 100 ends polling below.
					if (progress != 0 && progress < 100) {
						
						progressBar.setProgress(progress);
						// A determinate bar out of 100 in the notification mirrors the dialog's
						// progress.
						mBuilder.setProgress(100, progress, false);
						try {
							mNotifyManager.notify(NOTIFICATION_ID, mBuilder.build());
						} catch (Exception e) {
							Log.i("ffmpeg4android", "Android 2.3 or below? " + e.getMessage());
						}
					}

					else if (progress == 100) {
						
						// At 100 the calculator is reset for a possible next pass, the
						// notification switches to its completion text, and polling stops.
						pc.initCalcParamsForNextInter();
						mBuilder.setContentText("Slow Video Maker complete").setProgress(0,0,false);
						
						try {
							
							mNotifyManager.notify(NOTIFICATION_ID, mBuilder.build());
						} catch (NumberFormatException e) {
							e.printStackTrace();
						} catch (NoSuchMethodError e) {
							e.printStackTrace();
						} catch (IllegalArgumentException e) {
							e.printStackTrace();
						} catch (NullPointerException e) {
							e.printStackTrace();
						} catch (Exception e) {
							
							Log.i("ffmpeg4android", "Android 2.3 or below? " + e.getMessage());
						}
						
						break;
					}
					if (ended) {
						break;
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
			};
		}.start();

	}

	/**
	 * Gets the NotificationManager and a builder with a title, in-progress text and the app icon.
	 * Nothing is posted until the polling thread reads a value from 1 to 100.
	 */
	private void prepareProgressNotification() {
    	try {
    		    
			mNotifyManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
			mBuilder = new Notification.Builder(this);
	    	mBuilder.setContentTitle("Slow Video Maker")
	    				.setContentText("Slow Video Maker in progress").setSmallIcon(R.drawable.logo_videoaudioeditor);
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
	 * Back behaves like the back button on screen: instead of the default pop, it opens
	 * VideoEditorActivity with CLEAR_TOP and finishes this activity.
	 */
	@Override
	public void onBackPressed() {
		try {
			Intent j=new Intent(getApplicationContext(),VideoEditorActivity.class);		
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
