/*
 * Plays a video whose path comes from Glob.mainvideopath and lets the user mark a span with a
 * two-thumb slice seek bar. It then cuts that span into a new file by running an ffmpeg command
 * through LoadJNI. onCreate wires the views: the player's prepared callback sizes the seek bar,
 * and play/pause plays from the left thumb while StateObserver polls the position and stops at the
 * right thumb. The cut button asks for a name and checks free space, then runTranscoding shows a
 * progress dialog and starts two threads: one runs the command picked by Glob.videocutter, the
 * other reads progress from the log. The worker's messages reach the Handler built in the instance
 * initializer, which reads commandValidationFailedFlag, vk and PassCutVideoFilepath as the worker
 * left them.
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
import android.graphics.drawable.BitmapDrawable;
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

import seltavel.videoaudioeditorpro.VideoSliceSeekBar.SeekBarChangeListener;

@SuppressLint("NewApi")
public class VideoCutterActivity extends Activity {

	/**
	 * Id for the progress notification; every update posts under this one id, so each replaces the
	 * previous one.
	 */
	private static int NOTIFICATION_ID;
	File CutVideoFilepath;
	ImageView btnCutVideo;

	/**
	 * Message codes for the Handler: -1 is sent by the dialog's Cancel button, 0 by the worker
	 * thread when the transcoding call returns.
	 */
	private final int STOP_TRANSCODING_MSG = -1;
	private final int FINISHED_TRANSCODING_MSG = 0;

	/**
	 * Besides showing progress, whether this dialog is still showing tells the Handler and the
	 * progress thread whether the run ended or was cancelled.
	 */
	public ProgressDialog progressBar;
	private Handler handler;
	PopupWindow MenuPopupWindow;
	ImageView btnPlayPause;
	String[] MenuPopUpContents;
	ImageView btnSetting;
	ImageView btnBack;
	ImageView btnHigh, btnMedium, btnLow;
	TextView TextLeft;
	String EdittextFilename;
	TextView TextRight;
	String filenameextesio;
	VideoSliceSeekBar VideoSliceSeekBar;
	VideoView VideoView;
	/**
	 * Size of the source file in KB, filled in by the Save handler just before the free-space
	 * check.
	 */
	long UnhideSizeofFile;
	String workFolder = null;
	String demoVideoFolder = null;
	String demoVideoPath = null;
	/**
	 * Full output path built on the worker thread; the Handler later reads it for the media scan,
	 * the result dialog and Glob.videoname.
	 */
	String PassCutVideoFilepath;
	String mFilename;
	String vkLogPath = null;
	LoadJNI vk;
	/**
	 * Reset at the start of each run and set when LoadJNI rejects the command; both the worker and
	 * the Handler check it before reading a status from the log.
	 */
	private boolean commandValidationFailedFlag = false;
	NotificationManager mNotifyManager;
	Notification.Builder mBuilder;
	/** UI state member variables */
	private VideoPlayerState videoPlayerState = new VideoPlayerState();

	private StartAppAd startAppAd = new StartAppAd(this);
	/**
	 * Created during construction on the main thread, so its polling messages run on the UI thread
	 * and may touch the views directly.
	 */
	private StateObserver VideoStateObserver = new StateObserver();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The ad SDK is initialised before any ad call, then an ad is shown and the next one
		// loaded.
		StartAppSDK.init(this, Glob.Account_ID, Glob.Application_ID, true);
		startAppAd.showAd(); 
		startAppAd.loadAd();  
		// requestWindowFeature has to run before setContentView, or Android throws when the title
		// feature is changed afterwards.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.videocutteractivity);

		// Set up paths
		demoVideoFolder = Environment.getExternalStorageDirectory()
				.getAbsolutePath() + "/videokit/";
		demoVideoPath = demoVideoFolder + "in.mp4";
		// App-private folder where the license file and vk.log live; LoadJNI runs with it as its
		// working folder.
		workFolder = getApplicationContext().getFilesDir() + "/";
		// ProgressCalculator and GeneralUtils.getReturnCodeFromLog both read this log, so progress
		// and final status come from the same file.
		vkLogPath = workFolder + "vk.log";

		// The license is copied into workFolder before the validity check below, so the check
		// finds it on the first launch too.
		GeneralUtils.copyLicenseFromAssetsToSDIfNeeded(this, workFolder);
		GeneralUtils.copyDemoVideoFromAssetsToSDIfNeeded(this, demoVideoFolder);

		// Set/Check License
		GeneralUtils.isLicenseValid(getApplicationContext(), workFolder);

		// Each entry has the form "label::id"; MenuAdapter splits on "::", shows the label and
		// stores the id as the item view's tag.
		List<String> MenuList = new ArrayList<String>();
		MenuList.add("Tell Your Friends::1");
		MenuList.add("Rate Us::2");
		MenuList.add("More Apps::3");

		MenuPopUpContents = new String[MenuList.size()];
		MenuList.toArray(MenuPopUpContents);
		// PopupMenuWindow reads MenuPopUpContents, so the array has to be filled before this call.
		MenuPopupWindow = PopupMenuWindow();
		// The source path is kept in mFilename, which feeds the player, the free-space check and
		// ffmpeg's -i argument.
		mFilename = Glob.mainvideopath;
		videoPlayerState.setFilename(mFilename);

		// <---------FindViewByID-------->
		btnCutVideo = (ImageView) findViewById(R.id.btncutvideo);
		btnPlayPause = (ImageView) findViewById(R.id.btnpuaseplay);
		btnHigh = (ImageView) findViewById(R.id.btnHigh);
		btnMedium = (ImageView) findViewById(R.id.btnMedium);
		btnLow = (ImageView) findViewById(R.id.btnLow);
		TextLeft = (TextView) findViewById(R.id.start);
		TextRight = (TextView) findViewById(R.id.end);

		VideoSliceSeekBar = (VideoSliceSeekBar) findViewById(R.id.seek_bar);
		VideoView = (VideoView) findViewById(R.id.video_view);

		// <-----------Cutter Back Button----------->
		btnBack = (ImageView) findViewById(R.id.btnback);
		btnBack.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					// CLEAR_TOP removes the activities above an existing editor instance in the
					// task, and finish closes this screen.
					Intent intent = new Intent(getApplicationContext(),
							VideoEditorActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
					finish();
				} catch (NumberFormatException e) {
					e.printStackTrace();
				} catch (java.lang.NoSuchMethodError e) {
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

		// <----------Cutter Setting----------------->
		btnSetting = (ImageView) findViewById(R.id.btnsetting);
		btnSetting.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					// Drops the menu below the settings button, shifted 5 pixels to the left.
					MenuPopupWindow.showAsDropDown(v, -5, 0);
					} catch (NumberFormatException e) {
					e.printStackTrace();
				} catch (java.lang.NoSuchMethodError e) {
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

		// <---------Video Quality------------>
		btnHigh.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					// Glob.videocutter picks the output size in runTranscodingUsingLoader: 1 gives
					// 800x600, 2 gives 320x240 and any other value 160x120. The buttons only store
					// the level; nothing runs until Save.
					Glob.videocutter = 1;
				 
				} catch (NumberFormatException e) {
					e.printStackTrace();
				} catch (java.lang.NoSuchMethodError e) {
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

		btnMedium.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					Glob.videocutter = 2;
				
				} catch (NumberFormatException e) {
					e.printStackTrace();
				} catch (java.lang.NoSuchMethodError e) {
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

		btnLow.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					Glob.videocutter = 3;
				 
				} catch (NumberFormatException e) {
					e.printStackTrace();
				} catch (java.lang.NoSuchMethodError e) {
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

		// Seek bar setup waits for onPrepared because the clip's duration is only known once the
		// player has prepared.
		VideoView.setOnPreparedListener(new OnPreparedListener() {
			@Override
			public void onPrepared(MediaPlayer mp) {
				try {
					// Each thumb move rewrites both labels in m:ss form. TextLeft's text is later
					// passed straight to ffmpeg as -ss, so the cut starts at the whole second the
					// label shows.
					VideoSliceSeekBar
							.setSeekBarChangeListener(new SeekBarChangeListener() {
								@Override
								public void SeekBarValueChanged(
										int leftThumb, int rightThumb) {
									try {
										TextLeft.setText(getTimeForTrackFormat(
												leftThumb, true));
										TextRight
												.setText(getTimeForTrackFormat(
														rightThumb, true));

									} catch (Exception e) {
										Toast.makeText(
												getApplicationContext(),
												"Set left and right time",
												Toast.LENGTH_SHORT).show();
									}
								}
							});
					try {
						// Bounds are in milliseconds, and the thumbs start at both ends. The
						// minimum gap is a tenth of the clip: a 60000 ms video keeps the thumbs at
						// least 6000 ms apart.
						VideoSliceSeekBar.setMaxValue(mp.getDuration());
						VideoSliceSeekBar.setLeftProgress(0);
						VideoSliceSeekBar.setRightProgress(mp.getDuration());
						VideoSliceSeekBar.setProgressMinDiff(mp.getDuration() / 10);
					} catch (Exception e) {
						Toast.makeText(getApplicationContext(),
								"Invalid set Seekbar", Toast.LENGTH_SHORT)
								.show();
					}

				} catch (NumberFormatException e) {
					e.printStackTrace();
				} catch (java.lang.NoSuchMethodError e) {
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

		// The prepared listener is registered before the path is set, so it is already in place
		// when preparation finishes.
		VideoView.setVideoPath(videoPlayerState.getFilename());

		// <-------------Pause play Video----------->
		btnPlayPause.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					// Pausing frees the thumbs and hides the playback marker. Starting seeks to
					// the left thumb, locks the thumbs while playing, puts the marker at the start
					// and begins polling. The poll stops playback at the right thumb, so only the
					// selected span plays.
					if (VideoView.isPlaying()) {
						BitmapDrawable bg = (BitmapDrawable) getResources()
								.getDrawable(R.drawable.videoplay);
						btnPlayPause.setBackgroundDrawable(bg);
						VideoView.pause();
						VideoSliceSeekBar.setSliceBlocked(false);
						VideoSliceSeekBar.removeVideoStatusThumb();

					} else {
						BitmapDrawable bg = (BitmapDrawable) getResources()
								.getDrawable(R.drawable.videopause);
						btnPlayPause.setBackgroundDrawable(bg);
						VideoView.seekTo(VideoSliceSeekBar.getLeftProgress());
						VideoView.start();
						VideoSliceSeekBar.setSliceBlocked(true);
						VideoSliceSeekBar
								.videoPlayingProgress(VideoSliceSeekBar
										.getLeftProgress());
						// Does nothing if a poll is already queued, so repeated taps never start a
						// second polling chain.
						VideoStateObserver.startVideoProgressObserving();

					}
				} catch (NumberFormatException e) {
					e.printStackTrace();
				} catch (java.lang.NoSuchMethodError e) {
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

		// <--------------------Cutter Button------------->
		btnCutVideo.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					AlertDialog.Builder alert = new AlertDialog.Builder(
							VideoCutterActivity.this);
					// The dialog is built in code: an empty message view above a single-line field
					// for the output name.
					LinearLayout layout = new LinearLayout(
							VideoCutterActivity.this);
					TextView tvMessage = new TextView(VideoCutterActivity.this);
					tvMessage.setTextColor(Color.WHITE);
					tvMessage.setTextSize(20);
					final EditText etInput = new EditText(
							VideoCutterActivity.this);
					etInput.setSingleLine();
					layout.setOrientation(LinearLayout.VERTICAL);
					layout.addView(tvMessage);
					layout.addView(etInput);
					alert.setTitle("Video Cutter");
					alert.setView(layout);

					alert.setPositiveButton("Cancel",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									dialog.cancel();
								}
							});

					// Save sits on the negative button and Cancel on the positive one; only their
					// labels tell them apart.
					alert.setNegativeButton("Save",
							new DialogInterface.OnClickListener() {
								@SuppressLint("NewApi")
								public void onClick(DialogInterface dialog,
										int which) {
									 
									// Stored in a field because runTranscodingUsingLoader builds
									// the output file name from it on the worker thread.
									EdittextFilename = etInput.getText().toString();

									if (EdittextFilename.isEmpty()) {

										Toast.makeText(VideoCutterActivity.this,
												"Please Enter File Name",
												Toast.LENGTH_LONG).show();
									} else {
										StatFs stat = new StatFs(Environment
												.getExternalStorageDirectory()
												.getPath());
										// Free bytes are available blocks times block size,
										// multiplied as long so that large volumes don't overflow
										// int.
										long availableSpace = (long) stat
												.getAvailableBlocks()
												* (long) stat.getBlockSize();
										File fil = new File(mFilename);
										
										UnhideSizeofFile = 0;
										UnhideSizeofFile = fil.length();
										// The file size goes from bytes to KB here and to MB in
										// the comparison, while free space goes to MB in two
										// steps. Example: a 157286400-byte file is 153600 KB, so
										// 150 MB, and 2048 MB free passes. Integer division
										// truncates, so a file under 1 MB needs 0 MB free.
										UnhideSizeofFile = (UnhideSizeofFile / 1024);
										availableSpace = (availableSpace / 1024);
										availableSpace = (availableSpace / 1024);
										if (availableSpace >= (UnhideSizeofFile / 1024)) {
											dialog.cancel();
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
				} catch (java.lang.NoSuchMethodError e) {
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
	}

	/**
	 * Turns milliseconds into m:ss with no hour field, dropping leftover milliseconds. 75500 gives
	 * minutes 1 and seconds 15, so "01:15" with the flag set; 3700000 gives "61:40". The flag only
	 * pads minutes below 10.
	 */
	public static String getTimeForTrackFormat(int timeInMills,
			boolean display2DigitsInMinsSection) {
		int minutes = timeInMills / (1000 * 60);
		int seconds = (timeInMills - minutes * 60 * 1000) / 1000;
		String result = "";

		if (display2DigitsInMinsSection && minutes < 10) {
			result = "0";
		}
		result += minutes + ":";

		if (seconds < 10) {
			result += "0" + seconds;
		} else {
			result += seconds;
		}

		return result;
	}

	// ---------TELL FRIENDS RATE US MORE APP popups----------

	public PopupWindow PopupMenuWindow() {
		// initialize a pop up window type
		PopupWindow popupWindow = new PopupWindow(this);

		// the drop down list is a list view
		ListView listViewMenu = new ListView(this);

		// set our adapter and pass our pop up window contents
		listViewMenu.setAdapter(MenuAdapter(MenuPopUpContents));

		// set the item click listener
		listViewMenu
				.setOnItemClickListener(new VideoCutterMenuInOutOnItemClickListener());

		// some other visual settings for popup window
		popupWindow.setFocusable(true);
		// Fixed popup width of 250 pixels; the height follows the list's content.
		popupWindow.setWidth(250);
		popupWindow.setHeight(LayoutParams.WRAP_CONTENT);

		// set the list view as pop up window content
		popupWindow.setContentView(listViewMenu);
		return popupWindow;
	}

	/**
	 * getView builds a fresh TextView for every row rather than reusing convertView. An entry
	 * without "::" makes itemArr[1] throw ArrayIndexOutOfBoundsException.
	 */
	private ArrayAdapter<String> MenuAdapter(String[] menuArray) {
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_list_item_1, menuArray) {

			public View getView(int position, View convertView, ViewGroup parent) {
				String[] itemArr = getItem(position).split("::");
				String text = itemArr[0];
				String id = itemArr[1];
				TextView listItem = new TextView(VideoCutterActivity.this);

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
	 * Runs on the worker thread started by runTranscoding and blocks until ffmpeg ends. A partial
	 * wake lock keeps the CPU running during the encode, and each branch releases it in its
	 * finally block. The three branches differ only in the -s size.
	 */
	private void runTranscodingUsingLoader() {
		PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
		WakeLock wl = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "VK_LOCK");
		wl.acquire();
		// Cleared so that a rejected command from an earlier run does not mark this one as failed.
		commandValidationFailedFlag = false;

		if (Glob.videocutter == 1) {
	

			File filenamepath = new File(Glob.mainvideopath);
			// The source name's part from its last dot is taken as the extension, for example
			// ".mp4"; a name with no dot has none.
			filenameextesio = filenamepath.getName().lastIndexOf('.') < 0 ? ""
					: filenamepath.getName().substring(filenamepath.getName().lastIndexOf('.'));

			// mkdirs creates the whole folder chain if it is missing and leaves existing folders
			// as they are.
			CutVideoFilepath = new File("/sdcard/VideoEditor/VideoCutter");
			CutVideoFilepath.mkdirs();

			// Output path is the folder, the typed name and the source's extension: name "clip"
			// with source "a.mp4" gives ".../VideoCutter/clip.mp4".
			PassCutVideoFilepath = CutVideoFilepath.getAbsolutePath() + "/"
					+ EdittextFilename + filenameextesio;
			// -ss is the left thumb's mm:ss as TextLeft shows it, and -t the length between the
			// thumbs in the same form. The output goes to a fixed sdcard folder, and "-y"
			// overwrites any file with the same name.
			String[] complexCommand = { "ffmpeg", "-ss",
					TextLeft.getText().toString(), "-y", "-i", mFilename,
					"-strict", "experimental", "-t",
					getTimeForTrackFormat(VideoSliceSeekBar.getRightProgress() - VideoSliceSeekBar.getLeftProgress(), true), "-s", "800x600", "-r", "15",
					"-vcodec", "mpeg4", "-b", "2097152", "-ab", "48000",
					"-ac", "2", "-b", "2097152", "-ar", "22050",
					PassCutVideoFilepath };

			// A new LoadJNI per run, kept in the field so the Handler's cancel path can call fExit
			// on the native run.
			vk = new LoadJNI();
			try {
				vk.run(complexCommand, workFolder, getApplicationContext());
				// The log is copied to the demo folder only when run returns without throwing.
				GeneralUtils.copyFileToFolder(vkLogPath, demoVideoFolder);
			} catch (CommandValidationException e) {
				// A rejected command only sets the flag; the status line below then uses the fixed
				// "Command Vaidation Failed" text instead of the log.
				commandValidationFailedFlag = true;

			} catch (Throwable e) {
				Log.e("ffmpeg4android", "vk run exeption.", e);
			} finally {
				// isHeld guards the release so a lock that was already let go is not released
				// twice.
				if (wl.isHeld()) {
					wl.release();
					Log.i("ffmpeg4android", "Wake lock released");
				} else {
					Log.i("ffmpeg4android", "Wake lock is already released, doing nothing");
				}
			}
			// The status is either the validation-failure text or the return code that
			// GeneralUtils reads from vk.log.
			final String status = commandValidationFailedFlag ? "Command Vaidation Failed"
					: GeneralUtils.getReturnCodeFromLog(vkLogPath);

			runOnUiThread(new Runnable() {
				public void run() {
					if (status.equals("Transcoding Status: Failed")) {
					} else {
					}
				}
			});
		}

		else if (Glob.videocutter == 2) {

			// Same steps as the first branch; only the -s size, 320x240, differs.
			File filenamepath = new File(Glob.mainvideopath);
			filenameextesio = filenamepath.getName().lastIndexOf('.') < 0 ? ""
					: filenamepath.getName().substring(filenamepath.getName().lastIndexOf('.'));

			CutVideoFilepath = new File("/sdcard/VideoEditor/VideoCutter");
			CutVideoFilepath.mkdirs();

			PassCutVideoFilepath = CutVideoFilepath.getAbsolutePath() + "/"
					+ EdittextFilename + filenameextesio;
			String[] complexCommand = { "ffmpeg", "-ss",
					TextLeft.getText().toString(), "-y", "-i", mFilename,
					"-strict", "experimental", "-t",
					getTimeForTrackFormat(VideoSliceSeekBar.getRightProgress() - VideoSliceSeekBar.getLeftProgress(), true), "-s", "320x240", "-r", "15",
					"-vcodec", "mpeg4", "-b", "2097152", "-ab", "48000",
					"-ac", "2", "-b", "2097152", "-ar", "22050",
					PassCutVideoFilepath };

			vk = new LoadJNI();
			try {
				vk.run(complexCommand, workFolder, getApplicationContext());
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
			final String status = commandValidationFailedFlag ? "Command Vaidation Failed"
					: GeneralUtils.getReturnCodeFromLog(vkLogPath);

			runOnUiThread(new Runnable() {
				public void run() {
					if (status.equals("Transcoding Status: Failed")) {
					} else {
					}
				}
			});
		} else {
			// Any Glob.videocutter value other than 1 or 2 lands here and gets a 160x120 output.
			File filenamepath = new File(Glob.mainvideopath);
			filenameextesio = filenamepath.getName().lastIndexOf('.') < 0 ? ""
					: filenamepath.getName().substring(filenamepath.getName().lastIndexOf('.'));

			CutVideoFilepath = new File("/sdcard/VideoEditor/VideoCutter");
			CutVideoFilepath.mkdirs();

			PassCutVideoFilepath = CutVideoFilepath.getAbsolutePath() + "/"
					+ EdittextFilename + filenameextesio;
			String[] complexCommand = { "ffmpeg", "-ss",
					TextLeft.getText().toString(), "-y", "-i", mFilename,
					"-strict", "experimental", "-t",
					getTimeForTrackFormat(VideoSliceSeekBar.getRightProgress() - VideoSliceSeekBar.getLeftProgress(), true), "-s", "160x120", "-r", "15",
					"-vcodec", "mpeg4", "-b", "2097152", "-ab", "48000",
					"-ac", "2", "-b", "2097152", "-ar", "22050",
					PassCutVideoFilepath };

			vk = new LoadJNI();
			try {
				vk.run(complexCommand, workFolder, getApplicationContext());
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
			final String status = commandValidationFailedFlag ? "Command Vaidation Failed"
					: GeneralUtils.getReturnCodeFromLog(vkLogPath);

			runOnUiThread(new Runnable() {
				public void run() {
					if (status.equals("Transcoding Status: Failed")) {
					} else {
					}
				}
			});
		}
	}

	@SuppressLint("NewApi")
	public void runTranscoding() {
		// The dialog cannot be dismissed by back or outside taps, so only Cancel or the Handler
		// closes it.
		progressBar = new ProgressDialog(this);
		progressBar.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		progressBar.setTitle("Video Cutter");
		progressBar.setMessage("Please Wait...");
		progressBar.setMax(100);
		progressBar.setProgress(0);
		progressBar.setCancelable(false);

		progressBar.setButton(ProgressDialog.BUTTON_NEGATIVE, "Cancel",
				new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int which) {
						// Clicking a ProgressDialog button also closes the dialog, which is how
						// the Handler and the progress thread tell a cancel from a normal finish.
						handler.sendEmptyMessage(STOP_TRANSCODING_MSG);

					}
				});
		progressBar.show();
		// The notification objects are built before the threads start, because the progress thread
		// uses mBuilder and mNotifyManager from its first reading.
		prepareProgressNotification();
		new Thread() {
			public void run() {
				try {
					runTranscodingUsingLoader();
					// FINISHED is sent only when runTranscodingUsingLoader returns normally; if it
					// throws, the catch blocks below log and no message is sent.
					handler.sendEmptyMessage(FINISHED_TRANSCODING_MSG);
				} catch (NumberFormatException e) {
					e.printStackTrace();
				} catch (java.lang.NoSuchMethodError e) {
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
		// Calculate progress
		new Thread() {
			// The calculator is bound to vk.log when the thread object is created, before the
			// worker has written anything.
			ProgressCalculator pc = new ProgressCalculator(vkLogPath);

			public void run() {
				try {
					while (true) {
						// The log is polled every 300 ms. Once the handler has closed the dialog,
						// the run has ended or been cancelled, and the next reading is the last.
						boolean ended = !progressBar.isShowing();
						sleep(300);
						// A reading of 0 means no progress yet and updates nothing. Readings from
						// 1 to 99 move both the dialog and the notification, and 100 ends the
						// loop.
						int prog = pc.calcProgress();
						if ((prog != 0) && (prog < 100)) {

							progressBar.setProgress(prog);
							mBuilder.setProgress(100, prog, false);
							try {
								mNotifyManager.notify(NOTIFICATION_ID,
										mBuilder.build());
							} catch (Exception e) {
								Log.i("ffmpeg4android",
										"Android 2.3 or below? "
												+ e.getMessage());
							}
						} else if (prog == 100) {
							// At 100 the calculator is reset for a next run. setProgress(0, 0,
							// false) removes the bar from the notification and leaves only the
							// completion text.
							pc.initCalcParamsForNextInter();
							mBuilder.setContentText("Video Cutter complete")
									.setProgress(0, 0, false);
							try {
								mNotifyManager.notify(NOTIFICATION_ID,
										mBuilder.build());
							} catch (NumberFormatException e) {
								e.printStackTrace();
							} catch (java.lang.NoSuchMethodError e) {
								e.printStackTrace();
							} catch (IllegalArgumentException e) {
								e.printStackTrace();
							} catch (NullPointerException e) {
								e.printStackTrace();
							} catch (Exception e) {
								Log.i("ffmpeg4android",
										"Android 2.3 or below? "
												+ e.getMessage());
							}
							break;
						}
						if (ended) {
							break;
						}
					}
				} catch (NumberFormatException e) {
					e.printStackTrace();
				} catch (java.lang.NoSuchMethodError e) {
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
	}

	@SuppressLint("NewApi")
	private void prepareProgressNotification() {
		try {
			// Only builds the notification; nothing is posted until the progress thread's first
			// reading.
			mNotifyManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
			mBuilder = new Notification.Builder(this);
			mBuilder.setContentTitle("Video Cutter")
					.setContentText("Video Cutter in progress")
					.setSmallIcon(R.drawable.logo_videoaudioeditor);
		} catch (NumberFormatException e) {
			e.printStackTrace();
		} catch (java.lang.NoSuchMethodError e) {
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
	 * True only when there is an active network that is connected or connecting; no active network
	 * gives false.
	 */
	public boolean isOnline() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		return cm.getActiveNetworkInfo() != null
				&& cm.getActiveNetworkInfo().isConnectedOrConnecting();
	}

	@Override
	public void onBackPressed() {
		// Same navigation as the back button: go to the editor with CLEAR_TOP and close this
		// activity.
		try {
			Intent intent = new Intent(getApplicationContext(),
					VideoEditorActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			finish();
		} catch (NumberFormatException e) {
			e.printStackTrace();
		} catch (java.lang.NoSuchMethodError e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (NullPointerException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// PROGRESS DIALOG THREAD FINISHED.
	{
		// Built in the instance initializer, so it belongs to the thread that constructs the
		// activity, the main thread. Messages sent from the worker therefore run here on the UI
		// thread.
		handler = new Handler() {
			public void handleMessage(Message msg) {
			// The same path serves both finish and cancel. The dialog is dismissed. Only the end
			// of a run that was not cancelled (Cancel closes the dialog) and whose log says it
			// finished OK sends the output file to the media scanner and shows the result dialog;
			// a failed run shows its status.
			if (progressBar != null) {
				try {
					// The status is read before dismiss, while the dialog's showing state still
					// separates a finish from a cancel. Example: FINISHED arrives, the dialog is
					// up and the log reports a failure, so that status text is toasted.
					boolean running = msg.what == FINISHED_TRANSCODING_MSG && progressBar.isShowing();
					String status = commandValidationFailedFlag ? "Command Vaidation Failed"
							: GeneralUtils.getReturnCodeFromLog(vkLogPath);
					progressBar.dismiss();
					if (running && !status.equals("Transcoding Status: Finished OK")) {
						Toast.makeText(getApplicationContext(), status, Toast.LENGTH_LONG).show();
					} else if (running) {

					// Ask the media scanner to index the new file
					Intent mediaScanIntent = new Intent(
							Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);

					File f = new File(PassCutVideoFilepath);
					Uri contentUri = Uri.fromFile(f);
					mediaScanIntent.setData(contentUri);
					getApplicationContext().sendBroadcast(mediaScanIntent);

					final AlertDialog.Builder builder = new AlertDialog.Builder(
							VideoCutterActivity.this);
					TextView alterdialogtextview= new TextView(
							getApplicationContext());
		 			builder.setTitle("Save File Location");
					alterdialogtextview.setText("Success!,New Video Cutter path :"
							+ PassCutVideoFilepath);
					alterdialogtextview.setTextSize(20);
					alterdialogtextview.setTextColor(Color.BLACK);
					builder.setView(alterdialogtextview);
					builder.setNegativeButton("OK",
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog,
										int whichButton) {
									// OK hands the output path to the preview screen through
									// Glob.videoname, clears the activities above it and closes
									// this one.
									Intent intent = new Intent(
											getApplicationContext(),
											MyVideoEditorPreviewActivity.class);
									Glob.videoname = PassCutVideoFilepath;
									intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
									startActivity(intent);
									finish();
								}
							});
					 

					AlertDialog alert1 = builder.create();

					// The window size is set after create and before show, so the dialog opens at
					// 600 by 320.
					alert1.getWindow().setLayout(600, 320); // Set popup width,
															// height
					alert1.show();
					}
				}

				catch (NumberFormatException e) {
					e.printStackTrace();
				} catch (java.lang.NoSuchMethodError e) {
					e.printStackTrace();
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				} catch (NullPointerException e) {
					e.printStackTrace();
				} catch (Exception e) {
					e.printStackTrace();
				}
				// On cancel, the native run is stopped only after the UI work above; a Cancel
				// before the worker has made vk finds no run to stop.
				if (msg.what == STOP_TRANSCODING_MSG && vk != null) {
					vk.fExit(getApplicationContext());
				} 
			}
			}
		};
	}

	/**
	 * Drives the playback marker. Each message moves the marker to the current position and then
	 * either polls again after 50 ms or stops. Example: right thumb at 30000 ms and position 30020
	 * ms, so playback pauses and the thumbs unlock.
	 */
	private class StateObserver extends Handler {

		private boolean alreadyStarted = false;
		private Runnable observerWork = new Runnable() {
			@Override
			public void run() {
				startVideoProgressObserving();
			}
		};

		/**
		 * Sets to start to observe video progress bar
		 * 
		 */
		private void startVideoProgressObserving() {
			// The flag is set when a message is queued and cleared when it is handled, so at most
			// one poll is pending; observerWork queues the next poll through this method.
			if (!alreadyStarted) {
				alreadyStarted = true;
				sendEmptyMessage(0);
			}
		}

		@Override
		public void handleMessage(Message msg) {
			alreadyStarted = false;
			VideoSliceSeekBar.videoPlayingProgress(VideoView
					.getCurrentPosition());

			// Polling continues only while the player runs and is still short of the right thumb.
			// Otherwise the player is paused if needed, the thumbs are freed and the marker is
			// removed.
			if (VideoView.isPlaying()
					&& VideoView.getCurrentPosition() < VideoSliceSeekBar
							.getRightProgress()) {
				postDelayed(observerWork, 50);
			} else {
				if (VideoView.isPlaying()) {
					VideoView.pause();
				}
				VideoSliceSeekBar.setSliceBlocked(false);
				VideoSliceSeekBar.removeVideoStatusThumb();
			}
		}
	}
}
