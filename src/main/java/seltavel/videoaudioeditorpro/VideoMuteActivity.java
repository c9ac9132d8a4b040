/*
 * Plays the chosen video in a looping preview with a seek bar, and writes a copy of it with the
 * audio removed by running ffmpeg through the ffmpeg4android loader. The Mute button asks for an
 * output name and checks free space. runTranscoding then shows a progress dialog and a
 * notification, and starts two threads: one runs runTranscodingUsingLoader, the other polls the
 * native log vk.log for progress. The threads and the main thread share vk,
 * commandValidationFailedFlag, PassVideoMuteFilepath and the dialog. The worker reports its end
 * through handler, which runs on the main thread, shows the log's status and, on success, scans
 * the new file and offers to open it in the preview activity.
 */
package seltavel.videoaudioeditorpro;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.Notification.Builder;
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
import com.startapp.android.publish.StartAppSDK;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class VideoMuteActivity extends Activity {

	VideoView VideoView;
	private static final int SELECT_VIDEO = 1;
	String filenameextesio;
	public ProgressDialog progressBar;

	/**
	 * Message codes for handler: the dialog's Cancel button sends STOP_TRANSCODING_MSG, and the
	 * worker thread sends FINISHED_TRANSCODING_MSG once runTranscodingUsingLoader returns, whether
	 * the run succeeded or not.
	 */
	private final int STOP_TRANSCODING_MSG = -1;
	private final int FINISHED_TRANSCODING_MSG = 0;
	/**
	 * Written by the worker thread when LoadJNI rejects the command, and read by handler on the
	 * main thread, which then shows a fixed text instead of parsing vk.log.
	 */
	private boolean commandValidationFailedFlag = false;
	/**
	 * Every progress update uses this id, so each notify call replaces the same notification
	 * instead of adding a new one.
	 */
	private static int NOTIFICATION_ID = 0;
	/**
	 * Holds the source path from the moment onCreate stores it until the VideoView loads it.
	 */
	private VideoPlayerState VideoPlayerState = new VideoPlayerState();
	/**
	 * The worker thread makes a new one for each run; handler calls fExit on it when the user
	 * cancels.
	 */
	LoadJNI vk;
	/**
	 * Both are set by prepareProgressNotification, which runTranscoding calls before it starts the
	 * progress thread that uses them.
	 */
	NotificationManager mNotifyManager;
	Builder mBuilder;

	/**
	 * workFolder is the app's private files directory, where vk.log is written; demoVideoFolder is
	 * a videokit folder on external storage that receives a copy of that log after each run.
	 */
	String workFolder = null;
	String demoVideoFolder = null;
	String demoVideoPath = null;
	String vkLogPath = null;
	/**
	 * Output base name typed by the user; the source's extension is appended to it.
	 */
	String EdittextFilename;
	/**
	 * Source video path taken from Glob.mainvideopath; it serves for playback, for the size check
	 * and as ffmpeg's input.
	 */
	String mFilename;
	ImageView btnVideoMute, btnHigh, btnMedium, btnLow, btnSetting, btnBack;
	SeekBar SeekbarVideo;
	/**
	 * Size of the source in KiB, set in the Save handler for the free-space check.
	 */
	long UnhideSizeofFile;
	TextView TextLeft, TextRight;
	PopupWindow MenuPopupWindow;
	String[] MenuPopUpContents;
	/**
	 * PassVideoMuteFilepath is the full output path, built on the worker thread; handler reads it
	 * after the finish message to scan the file and to show where it was saved.
	 */
	File VideoMuteFilepath;
	String PassVideoMuteFilepath;

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// Starts the StartApp advertising SDK with ids held in Glob, before the layout is shown.
		StartAppSDK.init(this, Glob.Account_ID, Glob.Application_ID, true);
		// requestWindowFeature must come before setContentView; if it is called afterwards,
		// Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.videomuteactivity);
		

		 demoVideoFolder =
		 Environment.getExternalStorageDirectory().getAbsolutePath() + "/videokit/";
		 demoVideoPath = demoVideoFolder + "in.mp4";
		 workFolder = getApplicationContext().getFilesDir()
		 + "/";
		 // The native run writes this log; ProgressCalculator reads it for progress, and
		 // GeneralUtils.getReturnCodeFromLog reads it for the final status.
		 vkLogPath = workFolder + "vk.log";
		 // Copies the library's license file into workFolder and a demo video into demoVideoFolder
		 // when they are not already there.
		 GeneralUtils.copyLicenseFromAssetsToSDIfNeeded(this,
		 workFolder);
		 GeneralUtils.copyDemoVideoFromAssetsToSDIfNeeded(this,
		 demoVideoFolder);
		 GeneralUtils.isLicenseValid(getApplicationContext(),
		 workFolder);
		btnVideoMute = (ImageView) findViewById(R.id.btnvideomute);
		btnHigh = (ImageView) findViewById(R.id.btnHigh);
		btnMedium = (ImageView) findViewById(R.id.btnMedium);
		btnLow = (ImageView) findViewById(R.id.btnLow);
		btnSetting = (ImageView) findViewById(R.id.btnsetting);
		btnBack = (ImageView) findViewById(R.id.btnback);
		SeekbarVideo = (SeekBar) findViewById(R.id.seekBar1);
		TextLeft = (TextView) findViewById(R.id.start);
		TextRight = (TextView) findViewById(R.id.end);
		// Each menu entry has the form "label::id"; MenuAdapter splits it on "::" to show the
		// label and to tag the row with the id.
		List<String> MenuList = new ArrayList<String>();
		MenuList.add("Tell Your Friends::1");
		MenuList.add("Rate Us::2");
		MenuList.add("More Apps::3");

		MenuPopUpContents = new String[MenuList.size()];

		MenuList.toArray(MenuPopUpContents);
		// Must run after MenuPopUpContents is filled, since PopupMenuWindow builds its list
		// adapter from that array.
		MenuPopupWindow = PopupMenuWindow();

		
		// The screen that opened this one has to set Glob.mainvideopath, which is the only source
		// of the input path.
		mFilename =Glob.mainvideopath;

		VideoPlayerState.setFilename(mFilename);
		VideoView = (VideoView) findViewById(R.id.video_view);
		
		// Back goes to VideoEditorActivity with FLAG_ACTIVITY_CLEAR_TOP, which clears the
		// activities above it, and then finishes this one; onBackPressed does the same.
		btnBack.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				try{
				Intent j = new Intent(getApplicationContext(), VideoEditorActivity.class);
				j.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(j);
				finish();
				}catch (NumberFormatException e) {
					e.printStackTrace();
				}  catch (NoSuchMethodError e) {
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

			public void onClick(View v) {
				try{
					// Shows the menu below the settings button, shifted 5 pixels to the left.
					MenuPopupWindow.showAsDropDown(v, -5, 0);
					}catch (NumberFormatException e) {
						e.printStackTrace();
					}  catch (NoSuchMethodError e) {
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

		// High, Medium and Low only store 1, 2 or 3 in Glob.videomute, which
		// runTranscodingUsingLoader reads to choose its branch; any value other than 1 or 2 takes
		// the last branch.
		btnHigh.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				Glob.videomute = 1;
			}
		});

		btnMedium.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				Glob.videomute = 2;
			}
		});

		btnLow.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {

				Glob.videomute = 3;
			}
		});
		btnVideoMute.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				try {
					// Builds a dialog with a single-line text field for the output name.
					AlertDialog.Builder alert = new AlertDialog.Builder(
							VideoMuteActivity.this);
					LinearLayout layout = new LinearLayout(VideoMuteActivity.this);
					TextView tvMessage = new TextView(VideoMuteActivity.this);
					tvMessage.setTextColor(Color.WHITE);
					tvMessage.setTextSize(20);
					final EditText etInput = new EditText(
							VideoMuteActivity.this);
					etInput.setSingleLine();
					layout.setOrientation(LinearLayout.VERTICAL);
					layout.addView(tvMessage);
					layout.addView(etInput);

					alert.setTitle("Video Mute");
					alert.setView(layout);
					// The positive slot carries Cancel and the negative slot carries Save.
					alert.setPositiveButton("Cancel",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									// Canceled.
									dialog.cancel();
								}
							});
					alert.setNegativeButton("Save",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									EdittextFilename = etInput.getText()
											.toString();
									// An empty name stops here with a toast, and the dialog still
									// closes because a button was pressed. Whitespace is not
									// trimmed, so a name made only of spaces is accepted.
									if (EdittextFilename.isEmpty()) {
										Toast.makeText(VideoMuteActivity.this,
												"Please Enter File Name",
												Toast.LENGTH_LONG).show();
									} else {
										// Free bytes on external storage are available blocks
										// times block size; both are cast to long before
										// multiplying, so the product cannot overflow an int.
										StatFs stat = new StatFs(Environment
												.getExternalStorageDirectory()
												.getPath());
										long availableSpace;
										availableSpace = (long) stat
												.getAvailableBlocks()
												* (long) stat.getBlockSize();

										File file = new File(mFilename);

										UnhideSizeofFile = 0;
										// file.length() returns 0 for a file that does not exist,
										// and such a file passes the check below.
										UnhideSizeofFile = file.length() / 1024;

										// Both sides are whole MiB after truncation. A 50 MiB
										// source (52,428,800 bytes) gives 51,200 KiB and then 50,
										// so at least 50 MiB must be free. A source under 1 MiB
										// gives 0 and always passes.
										if ((availableSpace / 1024 / 1024) >= UnhideSizeofFile / 1024) {
											dialog.cancel();
											// runTranscoding shows a dialog, so it must run on the
											// main thread, which is where this button callback
											// runs.
											runTranscoding();
										} else {
											Toast.makeText(
													getApplicationContext(),
													"Out of Memory!......",
													Toast.LENGTH_SHORT).show();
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

		// The listener is set before setVideoPath, so it is in place when preparation ends.
		VideoView.setOnPreparedListener(new OnPreparedListener() {
			public void onPrepared(MediaPlayer mp) {

				
				try {
				// The player has just been prepared, so this normally starts playback. The first
				// timer tick is scheduled only after the duration is known, in place of the chain
				// of an earlier prepare.
				if (VideoView.isPlaying()) {
					VideoView.pause();
				} else {
					VideoView.start();
				}

				// The seek bar's range is the duration in milliseconds, so its progress is a
				// playback position that seekTo accepts directly.
				SeekbarVideo.setMax(VideoView.getDuration());
				TextRight.setText(getTimeForTrackFormat(
						VideoView.getDuration(), true));
				SeekbarVideo.removeCallbacks(onEverySecond);
				SeekbarVideo.postDelayed(onEverySecond, 1000);
			}catch (NumberFormatException e) {
				e.printStackTrace();
			}  catch (NoSuchMethodError e) {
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
	
		// Setting the path starts asynchronous preparation, which ends in onPrepared above.
		VideoView.setVideoPath(VideoPlayerState.getFilename());
		SeekbarVideo
				.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {

					public void onStopTrackingTouch(SeekBar seekBar) {
						
					}

					
					
					public void onStartTrackingTouch(SeekBar seekBar) {
						
					}

					public void onProgressChanged(SeekBar seekBar,
							int progress, boolean fromUser) {
						// change current time
						if (fromUser) {

							VideoView.seekTo(progress);
						}

					}
				});
	}

	/**
	 * True only when an active network exists and is connected or connecting; with no active
	 * network the result is false.
	 */
	public boolean isOnline() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		return cm.getActiveNetworkInfo() != null
				&& cm.getActiveNetworkInfo().isConnectedOrConnecting();
	}

	/**
	 * Formats milliseconds as minutes:seconds using integer division, with no hour field. For
	 * example, 125,000 ms gives 2 minutes and 5 seconds, so "02:05", or "2:05" when the flag is
	 * false; 3,725,000 ms gives "62:05".
	 */
	public static String getTimeForTrackFormat(int timeInMills,
			boolean display2DigitsInMinsSection) {
		String result = "";
		int minutes = timeInMills / (1000 * 60);
		int seconds = (timeInMills - (minutes * 60 * 1000)) / 1000;
		result += ((minutes < 10 && display2DigitsInMinsSection) ? "0"
				: "")
				+ minutes + ":";
		// Seconds always get two digits; minutes get them only when the flag is set.
		result += ((seconds < 10) ? "0" + seconds : "" + seconds);
		return result;
	}

	/**
	 * Assigned in an instance initializer, so the runnable can refer to its own field when it
	 * reposts itself.
	 */
	private Runnable onEverySecond = null;
	{
		onEverySecond = new Runnable() {
			public void run
			() {
				try {
				if (SeekbarVideo != null) {
					// Both the bar and the left label take the current position in milliseconds,
					// which matches the max set in onPrepared.
					SeekbarVideo.setProgress(VideoView.getCurrentPosition());
					TextLeft.setText(getTimeForTrackFormat(
							VideoView.getCurrentPosition(), true));
				}
				// While the video plays, the tick reposts itself every second. Once playback
				// stops, it restarts from the beginning and keeps ticking unless Glob.stopsongstop
				// is 1, which ends the chain; this is how the preview loops.
				if (VideoView.isPlaying()) {
					SeekbarVideo.postDelayed(onEverySecond, 1000);

				} else {
					if (Glob.stopsongstop != 1) {
						VideoView.seekTo(0);
						VideoView.start();
						SeekbarVideo.postDelayed(onEverySecond, 1000);
					}
				}
			}catch (NumberFormatException e) {
				e.printStackTrace();
			}  catch (NoSuchMethodError e) {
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
	};

	/**
	 * Wraps a ListView of the menu entries in a focusable popup 250 pixels wide whose height fits
	 * the rows; item clicks go to VideoMuteMenuInOutOnItemClickListener.
	 */
	public PopupWindow PopupMenuWindow() {
		PopupWindow popupWindow = new PopupWindow(this);

		ListView listViewMenu = new ListView(this);
		listViewMenu.setAdapter(MenuAdapter(MenuPopUpContents));
		listViewMenu
				.setOnItemClickListener(new VideoMuteMenuInOutOnItemClickListener());

		popupWindow.setFocusable(true);
		popupWindow.setWidth(250);
		popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		popupWindow.setContentView(listViewMenu);
		return popupWindow;
	}

	/**
	 * Each row is a new white TextView, and convertView is not reused. An entry without "::" would
	 * throw ArrayIndexOutOfBoundsException at itemArr[1].
	 */
	private ArrayAdapter<String> MenuAdapter(String[] menuArray) {
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_list_item_1, menuArray) {
			@Override
			public View getView(int position, View convertView,
					android.view.ViewGroup parent) {
				// For example, "Rate Us::2" becomes the text "Rate Us" with the tag "2".
				String[] itemArr = getItem(position).split("::");
				String text = itemArr[0];
				String id = itemArr[1];
				// Initialize a TextView for ListView each Item
				TextView listItem = new TextView(VideoMuteActivity.this);

				// Set the text for TextView
				listItem.setText(text);
				listItem.setTag(id);
				listItem.setTextSize(15.0f);
				listItem.setPadding(10, 10, 10, 10);
				listItem.setTextColor(Color.WHITE);

				return listItem;
			}
		};

		return adapter;
	}

	/**
	 * Runs on the worker thread that runTranscoding starts, and blocks until the native ffmpeg run
	 * returns. It builds the output path, runs the command, copies vk.log next to the demo video
	 * and records a rejected command in commandValidationFailedFlag.
	 */
	private void runTranscodingUsingLoader() {

		// For reduce power consumption with CPU deactivation
		PowerManager pm = (PowerManager) getSystemService(POWER_SERVICE);
		// A partial wake lock keeps the CPU running while the screen may turn off. The finally
		// block below releases it on every path.
		WakeLock wl = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "VK_LOCK");
		wl.acquire();
		commandValidationFailedFlag = false;

		// Glob.videomute picks one of three branches, and each one builds the output path and the
		// command in the same way.
		if (Glob.videomute == 1) {
			File filenamepath = new File(mFilename);
			// The extension is the file name's part from its last dot, so "clip.mp4" gives ".mp4"
			// and "clip.ts" ".ts"; a name with no dot has none.
			filenameextesio = filenamepath.getName().lastIndexOf('.') < 0 ? ""
					: filenamepath.getName().substring(filenamepath.getName().lastIndexOf('.'));
			// The output folder is a fixed path under /sdcard; mkdirs creates any missing parents
			// and leaves an existing folder as it is.
			VideoMuteFilepath = new File("/sdcard/VideoEditor/VideoMute");
			VideoMuteFilepath.mkdirs();
			// With the name "holiday" and the source "clip.mp4", the output is
			// /sdcard/VideoEditor/VideoMute/holiday.mp4.
			PassVideoMuteFilepath = VideoMuteFilepath.getAbsolutePath() + "/"
					+ EdittextFilename + filenameextesio;

			// -vcodec copy keeps the video stream without re-encoding and -an drops all audio, so
			// the picture is unchanged.
			String[] complexCommand = { "ffmpeg", "-i", mFilename, "-vcodec",
					"copy", "-an", PassVideoMuteFilepath };

			vk = new LoadJNI();
			try {
				// Blocks until ffmpeg ends; meanwhile progress goes into vk.log in workFolder,
				// which the progress thread polls.
				vk.run(complexCommand, workFolder, getApplicationContext());
				// copying vk.log (internal native log) to the videofolder
				GeneralUtils.copyFileToFolder(vkLogPath, demoVideoFolder);
			} catch (CommandValidationException e) {
				// This flag is an instance field, cleared at the start of each run.
				commandValidationFailedFlag = true;
			} catch (Throwable e) {
				// Any other failure is only logged, and the status then comes from vk.log.
				Log.e("ffmpeg4android", "vk run exeption.", e);
			} finally {
				// The isHeld check avoids releasing a lock that is no longer held, since that
				// release would throw.
				if (wl.isHeld()) {
					wl.release();
					Log.i("ffmpeg4android", "Wake lock released");
				} else {
					Log.i("ffmpeg4android", "Wake lock is already released, doing nothing");
				}
			}
			final String status;
			if (commandValidationFailedFlag) {
				status = "Command Vaidation Failed";
			} else {
				// When validation did not fail, the status string is read from the native log.
				status = GeneralUtils.getReturnCodeFromLog(vkLogPath);
			}

			runOnUiThread(new Runnable() {
				public void run() {

					if (status.equals("Transcoding Status: Failed")) {
					}
				}
			});

		} else if (Glob.videomute == 2) {
			// Same steps as the first branch.
			File filenamepath = new File(mFilename);
			filenameextesio = filenamepath.getName().lastIndexOf('.') < 0 ? ""
					: filenamepath.getName().substring(filenamepath.getName().lastIndexOf('.'));
			VideoMuteFilepath = new File("/sdcard/VideoEditor/VideoMute");
			VideoMuteFilepath.mkdirs();
			PassVideoMuteFilepath = VideoMuteFilepath.getAbsolutePath() + "/"
					+ EdittextFilename + filenameextesio;

			String[] complexCommand = { "ffmpeg", "-i", mFilename, "-vcodec",
					"copy", "-an", PassVideoMuteFilepath };

			vk = new LoadJNI();
			try {
				vk.run(complexCommand, workFolder, getApplicationContext());
				// copying vk.log (internal native log) to the videofolder
				GeneralUtils.copyFileToFolder(vkLogPath, demoVideoFolder);
			} catch (CommandValidationException e) {
				commandValidationFailedFlag = true;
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
			if (commandValidationFailedFlag) {
				status = "Command Vaidation Failed";
			} else {
				status = GeneralUtils.getReturnCodeFromLog(vkLogPath);
			}

			runOnUiThread(new Runnable() {
				public void run() {

					if (status.equals("Transcoding Status: Failed")) {
					}
				}
			});

		} else {
			// Same steps as the first branch.
			File filenamepath = new File(mFilename);
			filenameextesio = filenamepath.getName().lastIndexOf('.') < 0 ? ""
					: filenamepath.getName().substring(filenamepath.getName().lastIndexOf('.'));
			VideoMuteFilepath = new File("/sdcard/VideoEditor/VideoMute");
			VideoMuteFilepath.mkdirs();
			PassVideoMuteFilepath = VideoMuteFilepath.getAbsolutePath() + "/"
					+ EdittextFilename + filenameextesio;

			String[] complexCommand = { "ffmpeg", "-i", mFilename, "-vcodec",
					"copy", "-an",  PassVideoMuteFilepath};

			vk = new LoadJNI();
			try {
				vk.run(complexCommand, workFolder, getApplicationContext());
				// copying vk.log (internal native log) to the videofolder
				GeneralUtils.copyFileToFolder(vkLogPath, demoVideoFolder);
			} catch (CommandValidationException e) {
				commandValidationFailedFlag = true;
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
			if (commandValidationFailedFlag) {
				status = "Command Vaidation Failed";
			} else {
				status = GeneralUtils.getReturnCodeFromLog(vkLogPath);
			}

			runOnUiThread(new Runnable() {
				public void run() {

					if (status.equals("Transcoding Status: Failed")) {

					}
				}
			});
		}
	}

	/**
	 * Called on the main thread. It shows the progress dialog, prepares the notification, then
	 * starts the worker and progress threads, which report back only through handler and the
	 * shared fields.
	 */
	@SuppressLint("NewApi")
	public void runTranscoding() {

		progressBar = new ProgressDialog(this);
		progressBar.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		progressBar.setTitle("Video Mute");
		progressBar.setMessage("Please Wait...");
		progressBar.setMax(100);
		progressBar.setProgress(0);
		// The back key cannot close the dialog; its Cancel button is the only way out, and that
		// button posts STOP_TRANSCODING_MSG.
		progressBar.setCancelable(false);
		progressBar.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						handler.sendEmptyMessage(STOP_TRANSCODING_MSG);
					}
				});
		progressBar.show();

		// Must run before the progress thread starts, since that thread uses mBuilder and
		// mNotifyManager.
		prepareProgressNotification();

		new Thread() {
			public void run
			() {
				try{
				runTranscodingUsingLoader();
				// Sent when the loader returns, whether the native run succeeded or not; handler
				// then decides between success and failure.
				handler.sendEmptyMessage(FINISHED_TRANSCODING_MSG);
				}catch (NumberFormatException e) {
					e.printStackTrace();
				}  catch (NoSuchMethodError e) {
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

		// Update progress bar
		new Thread() {
			// Created together with the thread object, and reads the same vk.log that the native
			// run writes.
			ProgressCalculator pc = new ProgressCalculator(vkLogPath);

			public void run
			() {
				try {
				// The log is polled every 300 ms. A progress of 0 is ignored, since nothing has
				// been parsed yet. The loop ends when progress reaches exactly 100, or after the
				// first reading once the handler has closed the dialog, since the run has then
				// ended or been cancelled.
				while (true) {
					boolean ended = !progressBar.isShowing();
					sleep(300);

					int progress = pc.calcProgress();
					// Values from 1 to 99 update both the dialog and the notification; a value
					// above 100 does neither and does not end the loop.
					if (progress != 0 && progress < 100) {
						progressBar.setProgress(progress);

						mBuilder.setProgress(100, progress, false);
						try {
							// Using the same NOTIFICATION_ID each time updates one notification in
							// place.
							mNotifyManager.notify(NOTIFICATION_ID,
									mBuilder.build());
						} catch (Exception e) {
							// Android 2.3.x - nothing to do...
							Log.i("ffmpeg4android", "Android 2.3 or below? "
									+ e.getMessage());
						}
					} else if (progress == 100) {
						pc.initCalcParamsForNextInter(); // zeroing params for next inter

						// When the loop is finished, updates the notification
						mBuilder.setContentText("Video Mute complete")
						// Removes the progress bar
								.setProgress(0, 0, false);
						try {
							mNotifyManager.notify(NOTIFICATION_ID,
									mBuilder.build());
						}catch (NumberFormatException e) {
							e.printStackTrace();
						}  catch (NoSuchMethodError e) {
							e.printStackTrace();
						} catch (IllegalArgumentException e) {
							e.printStackTrace();
						} catch (NullPointerException e) {
							e.printStackTrace();
						} catch (Exception e) {
							// Android 2.3.x - nothing to do...
							Log.i("ffmpeg4android", "Android 2.3 or below? "
									+ e.getMessage());
						}
							
						// Leaves the loop at 100 without waiting for the dialog to close; handler
						// closes it on the main thread.
						break;

					} // end if
					if (ended) {
						break;
					}

				} // end while

			}catch (NumberFormatException e) {
				e.printStackTrace();
			}  catch (NoSuchMethodError e) {
				e.printStackTrace();
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (NullPointerException e) {
				e.printStackTrace();
			} catch (Exception e) {
				Log.e("threadmessage", e.getMessage());
			}
		}
	}
	.start();
}

	/**
	 * Prepares the progress notification.
	 */
	private void prepareProgressNotification() {
		try{
		mNotifyManager = (NotificationManager) this
				.getSystemService(Context.NOTIFICATION_SERVICE);
		// The builder starts with title, text and icon only; the progress thread adds the progress
		// bar later.
		mBuilder = new Notification.Builder(this);
		mBuilder.setContentTitle("Video Mute")
				.setContentText("Video Mute in progress")
				.setSmallIcon(R.drawable.logo_videoaudioeditor);
		}catch (NumberFormatException e) {
			e.printStackTrace();
		}  catch (NoSuchMethodError e) {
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
	 * Created with the no-argument constructor while the activity is built on the main thread, so
	 * messages from both background threads are handled on the main thread, where dialogs and
	 * toasts can be shown.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			// The stop and finish messages share this path. Both dismiss the dialog. Only the end
			// of a run that was not cancelled (Cancel closes the dialog) and whose log says it
			// finished OK triggers a media scan and shows the saved path; a failed run shows its
			// status. Only the stop message also calls fExit.
			if (null != progressBar) {
				boolean running = msg.what == FINISHED_TRANSCODING_MSG && progressBar.isShowing();
				// A rejected command replaces the log's status with a fixed text.
				String status = commandValidationFailedFlag ? "Command Vaidation Failed"
						: GeneralUtils.getReturnCodeFromLog(vkLogPath);
				progressBar.dismiss();
				if (running && !status.equals("Transcoding Status: Finished OK")) {
					Toast.makeText(getApplicationContext(), status, Toast.LENGTH_LONG).show();
				} else if (running) {
				// Asks the media scanner to index the new file so that the gallery and other apps
				// list it.
				Intent 	mediaScanIntent = new Intent(
				        Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
				File f = new File(PassVideoMuteFilepath);
				Uri contentUri = Uri.fromFile(f);
				mediaScanIntent.setData(contentUri);
				getApplicationContext().sendBroadcast(mediaScanIntent);

				AlertDialog.Builder builder = new AlertDialog.Builder(
						VideoMuteActivity.this);
				TextView alterdialogtextview  = new TextView(getApplicationContext());
				builder.setTitle("Save File Location");
				alterdialogtextview.setText("Success!,New Video Mute path :"+PassVideoMuteFilepath);
				alterdialogtextview.setTextSize(20);
				alterdialogtextview.setTextColor(Color.BLACK);
				builder.setView(alterdialogtextview);
				builder.setNegativeButton("OK",new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,int whichButton) {
									
								// Glob.videoname hands the new file to
								// MyVideoEditorPreviewActivity, which then replaces this screen.
								Glob.videoname = PassVideoMuteFilepath;
								Intent j = new Intent(getApplicationContext(), MyVideoEditorPreviewActivity.class);
								j.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
								startActivity(j);
								finish();

							}
						});
				AlertDialog alert1 = builder.create();
				// The dialog window is sized to 600 by 320 pixels after create and before show.
				alert1.getWindow().setLayout(600, 320);
				alert1.show();
				}
				// A Cancel before the worker has made vk finds no run to stop.
				if (msg.what == STOP_TRANSCODING_MSG && vk != null) {
					vk.fExit(getApplicationContext());

				}
			}
		}
	};

	/**
	 * Back behaves like the back button in the layout: it returns to VideoEditorActivity instead
	 * of the previous activity.
	 */
	@Override
	public void onBackPressed() {
		try{
			Intent j = new Intent(getApplicationContext(), VideoEditorActivity.class);
			j.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(j);
			finish();
		}catch (NumberFormatException e) {
			e.printStackTrace();
		}  catch (NoSuchMethodError e) {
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
