/*
 * Plays one video full screen and offers actions on it: play and pause, 5-second skips, scrubbing,
 * muting, a properties dialog, delete, share and saving the current frame as an image. onCreate
 * takes the path from Glob.videoname, wires every control and starts preparing the player. Its
 * prepared callback starts playback, records the frame size and starts the onEverySecond runnable,
 * which keeps the seek bar and elapsed label in step and restarts the video at its end unless
 * Glob.stopsongstop is 1. Frame capture sets the static time field before getVideoFrame reads it,
 * then storeImage writes photo to external storage.
 */
package seltavel.videoaudioeditorpro;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Lint's NewApi check is silenced for the whole class, so calls above the declared minimum API
 * level are not flagged anywhere in it.
 */
@SuppressLint("NewApi")
public class MyVideoEditorPreviewActivity extends Activity {

	/**
	 * Its maximum is set to the duration in milliseconds, so progress values are positions in
	 * milliseconds that getCurrentPosition and seekTo use directly.
	 */
	SeekBar SeekbarVideo;

	ImageView btnBack, btnAudioTrack, btnPropaties, btnSetting, btnPlayPause,
			btnBackWord, btnForword, btnDelete, btnCapturImage, btnShare;
	/**
	 * Each entry is "label::id"; MenuAdapter splits on "::", so every entry needs both parts.
	 */
	String[] MenuPopUpContents;
	PopupWindow MenuPopupWindow;
	/**
	 * The field shares the class's name, so inside this class VideoView.x calls go to this
	 * instance, not to static members of the widget class.
	 */
	VideoView VideoView;
	String mFilename;
	/**
	 * Holds the file name that is later handed to setVideoPath.
	 */
	private VideoPlayerState VideoPlayerState = new VideoPlayerState();
	/**
	 * Skip sizes for the forward and backward icons, in milliseconds: 5000 is 5 seconds.
	 */
	private int seekForwardTime = 5000;
	private int seekBackwardTime = 5000;

	/**
	 * Index of the last audio-track choice: 0 for the track (unmuted), 1 for Disable (muted). It
	 * starts at 0, so the dialog first shows the track as checked.
	 */
	public int postion;

	/**
	 * Filled only in onPrepared, so the properties dialog shows 0*0 if opened before the player is
	 * prepared.
	 */
	public int videowidth, videoheight;
	TextView TextLeft, TextRight;

	/**
	 * Capture position in microseconds. It is static so the static getVideoFrame can read it, and
	 * it must be set before that call.
	 */
	public static long time;
	Bitmap photo;
	/**
	 * These fields are overwritten by storeImage on every capture and hold only the values of the
	 * latest one.
	 */
	File file;
	String root;
	File newDir;
	String timestamp;
	String fotoname, savedPath;
	private FileOutputStream out;

	/**
	 * Built with this activity at field initialisation; onCreate initialises the SDK before using
	 * it.
	 */
	private StartAppAd startAppAd = new StartAppAd(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The SDK is initialised with the ids held in Glob before the ad object shows or loads
		// anything.
		StartAppSDK.init(this, Glob.Account_ID, Glob.Application_ID, true);
		startAppAd.showAd();
		startAppAd.loadAd();
		// Window features must be requested before setContentView, or the framework throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.myvideoeditorpreviewactivity);

		// The number after "::" becomes the item view's tag in MenuAdapter, so it travels with the
		// view that is clicked.
		List<String> MenuList = new ArrayList<String>();
		MenuList.add("Tell Your Friends::1");
		MenuList.add("Rate Us::2");
		MenuList.add("More Apps::3");
		MenuPopUpContents = new String[MenuList.size()];
		MenuList.toArray(MenuPopUpContents);
		// PopupMenuWindow reads MenuPopUpContents, so the array has to be filled before this call.
		MenuPopupWindow = PopupMenuWindow();

		btnBack = (ImageView) findViewById(R.id.btnback);
		btnSetting = (ImageView) findViewById(R.id.btnsetting);
		btnAudioTrack = (ImageView) findViewById(R.id.btnaudiotrack);
		btnPropaties = (ImageView) findViewById(R.id.btnpropaties);
		btnBackWord = (ImageView) findViewById(R.id.btnbackword);
		btnForword = (ImageView) findViewById(R.id.btnforword);
		btnDelete = (ImageView) findViewById(R.id.btndelete);
		btnCapturImage = (ImageView) findViewById(R.id.btncapturimage);
		btnShare = (ImageView) findViewById(R.id.btnshare);

		btnPlayPause = (ImageView) findViewById(R.id.btnplaypause);

		SeekbarVideo = (SeekBar) findViewById(R.id.seekBar1);
		TextLeft = (TextView) findViewById(R.id.start);
		TextRight = (TextView) findViewById(R.id.end);

		btnBack.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// CLEAR_TOP removes activities above an existing selection screen, and finish
				// removes this one, so the back icon lands on the selection screen. Every catch
				// only prints, so a failure leaves the user here.
				try {
					Intent j = new Intent(getApplicationContext(),
							MySelectVideoEditorActivity.class);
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
					// The popup is anchored below the settings icon, shifted 5 pixels to the left.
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

		// The same path is read directly by the properties, delete, share and capture handlers.
		mFilename = Glob.videoname;
		VideoPlayerState.setFilename(mFilename);

		VideoView = (VideoView) findViewById(R.id.video_view);
		VideoView
				.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

					public void onPrepared(MediaPlayer mp) {
						try {

							// On the first prepare the player is not yet playing, so this starts
							// playback.
							if (VideoView.isPlaying()) {
								VideoView.pause();

							} else {
								VideoView.start();

							}

							videowidth = mp.getVideoWidth();
							videoheight = mp.getVideoHeight();

							// With the maximum equal to the duration, a progress value maps one to
							// one to a playback position.
							SeekbarVideo.setMax(VideoView.getDuration());
							TextRight.setText(getTimeForTrackFormat(
									VideoView.getDuration(), true));

							// Polling starts only once the player is prepared, since getDuration
							// and getCurrentPosition are not meaningful before that. A chain of an
							// earlier prepare is replaced.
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

		// Setting the path starts asynchronous preparation, which ends in the onPrepared callback
		// above.
		VideoView.setVideoPath(VideoPlayerState.getFilename());

		SeekbarVideo
				.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
					public void onProgressChanged(SeekBar seekBar,
							int progress, boolean fromUser) {

						// setProgress calls from the ticker and the skip buttons also fire this
						// callback. Seeking only on user drags keeps those updates from calling
						// seekTo on every tick.
						if (fromUser) {
							VideoView.seekTo(progress);
						}
					}

					public void onStartTrackingTouch(SeekBar seekBar) {

					}

					public void onStopTrackingTouch(SeekBar seekBar) {

					}
				});

		btnAudioTrack.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				try {
					// Neither choice selects a track. Index 0 unmutes and index 1 mutes the whole
					// STREAM_MUSIC stream.
					final CharSequence[] items = { "Audio track #1 -English",
							"Disable" };

					AlertDialog.Builder builder = new AlertDialog.Builder(
							MyVideoEditorPreviewActivity.this);
					builder.setTitle("Select audio track");

					builder.setSingleChoiceItems(items, -1,
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int item) {
									if (items[item]
											.equals("Audio track #1 -English")) {
										// Storing the index lets the next opening of the dialog
										// pre-check this choice.
										postion = item;
										AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
										audioManager
												.setStreamMute(
														AudioManager.STREAM_MUSIC,
														false);
										dialog.dismiss();
									} else {
										postion = item;
										AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
										audioManager
												.setStreamMute(
														AudioManager.STREAM_MUSIC,
														true);
										dialog.dismiss();
									}
								}
							});

					AlertDialog alert = builder.create();
					alert.show();
					// The -1 passed to setSingleChoiceItems checks nothing, so the stored choice
					// is checked here once the dialog is shown.
					alert.getListView().setItemChecked(postion, true);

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

		btnPlayPause.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				try {
					// Glob.stopsongstop is set to 1 on a user pause so onEverySecond does not
					// treat the stop as the end of the video and restart it. Playing again clears
					// it to 0.
					if (VideoView.isPlaying()) {
						if (VideoView != null) {
							Glob.stopsongstop = 1;
							VideoView.pause();
							VideoView.postDelayed(onEverySecond, 1000);
							BitmapDrawable bg = (BitmapDrawable) getResources()
									.getDrawable(R.drawable.play);
							// The icon shows the action the next tap performs: play while paused,
							// pause while playing.
							btnPlayPause.setBackgroundDrawable(bg);
						}
					} else {
						if (VideoView != null) {
							Glob.stopsongstop = 0;
							VideoView.start();
							VideoView.postDelayed(onEverySecond, 1000);
							BitmapDrawable bg = (BitmapDrawable) getResources()
									.getDrawable(R.drawable.pause);
							btnPlayPause.setBackgroundDrawable(bg);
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
		});

		btnPropaties.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				try {

					// Size is bytes / 1024 / 1024, rounded to two decimals. For example, 3,294,125
					// bytes gives 3.1415 MB, then round(314.15) = 314, shown as 3.14 MB.
					File file = new File(mFilename);
					String name = file.getName();
					String location = file.getParent();
					double bytes = file.length();
					double kilobytes = (bytes / 1024);
					double megabytes = (kilobytes / 1024);

					// Month-first date with a 24-hour clock. The file's lastModified milliseconds
					// are formatted directly, because DateFormat accepts a Number as epoch
					// milliseconds.
					SimpleDateFormat sdf = new SimpleDateFormat(
							"MM/dd/yyyy HH:mm:ss");

					AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
							MyVideoEditorPreviewActivity.this);

					alertDialogBuilder.setTitle("Properties");

					LinearLayout layout = new LinearLayout(
							MyVideoEditorPreviewActivity.this);
					layout.setOrientation(LinearLayout.VERTICAL);

					TextView fileView = new TextView(getApplicationContext());
					fileView.setTextColor(Color.BLACK);
					fileView.setText("File");
					fileView.setTextSize(20);
					layout.addView(fileView);

					TextView filedelites = new TextView(getApplicationContext());
					filedelites.setSingleLine();
					filedelites.setTextColor(Color.BLACK);
					filedelites.setText("\t\tFile\t\t\t\t\t" + name);
					filedelites.setTextSize(15);
					layout.addView(filedelites);

					TextView location1 = new TextView(getApplicationContext());
					location1.setSingleLine();
					location1.setTextColor(Color.BLACK);
					location1.setText("\t\tLocation\t\t" + location);
					location1.setTextSize(15);
					layout.addView(location1);

					TextView size = new TextView(getApplicationContext());
					size.setSingleLine();
					size.setTextColor(Color.BLACK);
					size.setText("\t\tSize\t\t\t\t"
							+ Math.round(megabytes * 100.0) / 100.0 + " MB");
					size.setTextSize(15);
					layout.addView(size);

					TextView date = new TextView(getApplicationContext());
					date.setSingleLine();
					date.setTextColor(Color.BLACK);
					date.setText("\t\tDate\t\t\t\t"
							+ sdf.format(file.lastModified()));
					date.setTextSize(15);
					layout.addView(date);

					TextView mediaView = new TextView(getApplicationContext());
					mediaView.setTextColor(Color.BLACK);
					mediaView.setText("Media");
					mediaView.setTextSize(20);
					layout.addView(mediaView);

					TextView mediadelites = new TextView(getApplicationContext());
					mediadelites.setTextColor(Color.BLACK);
					mediadelites.setSingleLine();
					// videowidth and videoheight come from the prepared player.
					mediadelites.setText("\t\tResolution\t" + videowidth
							+ "*" + videoheight);
					mediadelites.setTextSize(15);
					layout.addView(mediadelites);

					MediaMetadataRetriever retriever = new MediaMetadataRetriever();
					retriever.setDataSource(mFilename);

					// The duration metadata is a millisecond string reduced to whole seconds. If
					// it is null, parseLong throws NumberFormatException, which is caught, and no
					// dialog appears.
					long videoDuration = Long.parseLong(retriever
							.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)) / 1000;
					retriever.release();
					// Example: 3725 s gives hours 1, minutes (3725 - 3600) / 60 = 2 and seconds
					// 3725 - 3720 = 5. It is shown as "1:2:5" with no zero padding.
					long hours = videoDuration / 3600;
					long minutes = (videoDuration - hours * 3600) / 60;
					long seconds = videoDuration - (hours * 3600 + minutes * 60);

					TextView duration = new TextView(getApplicationContext());
					duration.setTextColor(Color.BLACK);
					duration.setSingleLine();
					duration.setText("\t\tDuration\t\t" + hours + ":"
							+ minutes + ":" + seconds);
					duration.setTextSize(15);
					layout.addView(duration);

					// Because the dialog is not cancelable, only the Ok button closes it.
					alertDialogBuilder.setView(layout).setCancelable(false)
							.setNegativeButton("Ok", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int id) {
									dialog.cancel();
								}
							});

					AlertDialog alertDialog = alertDialogBuilder.create();
					alertDialog.show();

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

		btnBackWord.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				int currentPosition = VideoView.getCurrentPosition();

				// Backward skips stop at 0. From 3000 ms, 3000 - 5000 is below zero, so playback
				// goes to 0 and the label shows 00:00.
				if (currentPosition - seekBackwardTime >= 0) {

					VideoView.seekTo(currentPosition - seekBackwardTime);

					SeekbarVideo.setProgress(VideoView.getCurrentPosition());
					TextLeft.setText(getTimeForTrackFormat(
							VideoView.getCurrentPosition(), true));

				} else {
					VideoView.seekTo(0);

					SeekbarVideo.setProgress(0);
					TextLeft.setText(getTimeForTrackFormat(0, true));

				}

			}
		});

		btnForword.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				int currentPosition = VideoView.getCurrentPosition();

				// Forward skips stop at the duration. At 58,000 ms of 60,000, 58,000 + 5000 =
				// 63,000 exceeds it, so playback goes to 60,000.
				if (currentPosition + seekForwardTime <= VideoView.getDuration()) {
					// seek forward
					VideoView.seekTo(currentPosition + seekForwardTime);
					SeekbarVideo.setProgress(VideoView.getCurrentPosition());
					TextLeft.setText(getTimeForTrackFormat(
							VideoView.getCurrentPosition(), true));
				} else {
					// forward to end position
					VideoView.seekTo(VideoView.getDuration());
					SeekbarVideo.setProgress(VideoView.getCurrentPosition());
					// In this branch the label shows the duration itself rather than the reported
					// position.
					TextLeft.setText(getTimeForTrackFormat(
							VideoView.getDuration(), true));
				}

			}
		});

		btnDelete.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				try {
					AlertDialog.Builder alertDialog = new AlertDialog.Builder(
							MyVideoEditorPreviewActivity.this);
					alertDialog.setTitle("Confirm Delete...");
					alertDialog
							.setMessage("Are you sure you want delete this video?");

					alertDialog.setPositiveButton("YES",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {

									File file = new File(mFilename);

									// delete returns false when the file could not be removed.
									// Only the toast differs; the scan broadcast and the return to
									// the selection screen happen either way.
									if (file.delete()) {
										Toast.makeText(getApplicationContext(),
												"Video Delete Successfully",
												Toast.LENGTH_SHORT).show();
									} else {
										Toast.makeText(getApplicationContext(),
												"Not Video Delete Successfully",
												Toast.LENGTH_SHORT).show();
									}

									// The scan broadcast for the file's Uri asks the media scanner
									// to update its entry for that path, so a removed file drops
									// out of media listings.
									Intent intent = new Intent(
											Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
									File f = new File(mFilename);

									Uri contentUri = Uri.fromFile(f);

									intent.setData(contentUri);
									getApplicationContext().sendBroadcast(
											intent);

									Intent exit = new Intent(
											getApplicationContext(),
											MySelectVideoEditorActivity.class);
									exit.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
									startActivity(exit);
									finish();
								}
							});

					alertDialog.setNegativeButton("NO",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									// Cancelling leaves the video and this screen untouched.
									dialog.cancel();
								}
							});

					alertDialog.show();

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

		btnShare.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				try {
					// A MediaStore row is inserted whose DATA column points at the file, and the
					// returned content Uri is what the receiving app gets. DATE_ADDED is in
					// seconds, hence the division of the millisecond clock by 1000.
					ContentValues content = new ContentValues(4);
					content.put(MediaStore.Video.VideoColumns.TITLE, "My Test");
					content.put(MediaStore.Video.VideoColumns.DATE_ADDED,
							System.currentTimeMillis() / 1000);
					content.put(MediaStore.Video.Media.MIME_TYPE,
							"video/mp4");
					content.put(MediaStore.Video.Media.DATA, mFilename);
					ContentResolver resolver = getContentResolver();
					Uri uri = resolver
							.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
									content);

					Intent intent = new Intent(Intent.ACTION_SEND);
					intent.setType("video/*");
					intent.putExtra(Intent.EXTRA_STREAM, uri);
					// Wrapping the intent in a chooser shows the app picker on every share.
					startActivity(Intent.createChooser(intent, "Share using"));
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

		btnCapturImage.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// getFrameAtTime takes microseconds while getCurrentPosition returns milliseconds,
				// so the position is scaled by 1000 in long arithmetic; a position of 12,345 ms
				// becomes 12,345,000 µs.
				time = VideoView.getCurrentPosition() * 1000L;

				// getVideoFrame reads the time set just above, and storeImage then writes the
				// returned bitmap.
				photo = getVideoFrame(mFilename);

				storeImage();
			}
		});

	}

	// Updates the seek bar every second and loops the video unless the user paused it
	private Runnable onEverySecond = new Runnable() {
		public void run() {
			try {
				// Progress and label are refreshed from the player's current position on each
				// tick.
				if (SeekbarVideo != null) {
					SeekbarVideo.setProgress(VideoView.getCurrentPosition());
					TextLeft.setText(getTimeForTrackFormat(
							VideoView.getCurrentPosition(), true));
				}
				// While playing, the tick reschedules itself. Once stopped, a flag other than 1
				// means playback reached its end, so the video restarts from 0 and the chain
				// continues. With the flag at 1 the chain ends until the play button posts it
				// again.
				if (VideoView.isPlaying()) {
					SeekbarVideo.postDelayed(onEverySecond, 1000);
				} else {
					if (Glob.stopsongstop != 1) {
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
	 * True only when there is an active network that is connected or connecting; with no active
	 * network the first test short-circuits to false.
	 */
	public boolean isOnline() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		return (cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo()
				.isConnectedOrConnecting());
	}

	/**
	 * getFrameAtTime with only a time returns the sync frame closest to it, so the image can
	 * differ slightly from the paused frame. It returns null when no frame can be taken.
	 */
	public static Bitmap getVideoFrame(String videoPath) {
		MediaMetadataRetriever retriever = new MediaMetadataRetriever();
		retriever.setDataSource(videoPath);

		Bitmap frame = retriever.getFrameAtTime(time);
		try {
			// release is declared to throw IOException, so it is wrapped; the frame already
			// obtained is still returned.
			retriever.release();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return frame;
	}

	public void storeImage() {

		// mkdir creates only the last directory level, directly under the external storage root.
		root = Environment.getExternalStorageDirectory().toString();
		newDir = new File(root + "/Video_to_Image");
		if (!newDir.exists()) {
			newDir.mkdir();
		}

		Calendar c = Calendar.getInstance();
		int second = c.get(Calendar.SECOND);
		// HOUR is the 12-hour field, with no zero padding. At 3:07:09 pm the name is
		// Image3-7-9.jpg, and a later capture with the same hour, minute and second reuses that
		// name.
		int hour = c.get(Calendar.HOUR);
		int miute = c.get(Calendar.MINUTE);
		timestamp = hour + "-" + miute + "-" + second;

		fotoname = "Image" + timestamp + ".jpg";

		file = new File(newDir, fotoname);

		savedPath = file.getAbsolutePath();

		try {
			// FileOutputStream truncates an existing file, so a repeated name replaces the earlier
			// image.
			out = new FileOutputStream(file);
			// The data is PNG despite the .jpg name; the quality value 90 is ignored for PNG. A
			// null photo throws here, and the catch tells that nothing was saved.
			photo.compress(Bitmap.CompressFormat.PNG, 90, out);
			Toast.makeText(getApplicationContext(), "Saved\n" + savedPath,
					Toast.LENGTH_LONG).show();
			out.flush();
			out.close();

		} catch (Exception e) {
			// On any failure the user is told nothing was saved, and the stream is closed if one
			// exists. Errors from closing are ignored.
			Toast.makeText(getApplicationContext(), "Not Saved", Toast.LENGTH_LONG).show();
			try {
				if (out != null) {
					out.close();
				}
			} catch (IOException closing) {
			}
		}

	}

	/**
	 * Minutes are not wrapped into hours and seconds always get two digits. 125,000 ms gives min 2
	 * and sec (125,000 - 120,000) / 1000 = 5, so "02:05" with the flag and "2:05" without.
	 * 3,725,000 ms gives "62:05".
	 */
	public static String getTimeForTrackFormat(int timeInMills,
			boolean display2DigitsInMinsSection) {
		int min = timeInMills / 60000;
		int sec = (timeInMills - min * 60 * 1000) / 1000;
		String secStr = sec + "";
		if (sec < 10) {
			secStr = "0" + sec;
		}
		String minStr = (display2DigitsInMinsSection && min < 10) ? "0" + min
				: "" + min;

		return minStr + ":" + secStr;
	}

	public PopupWindow PopupMenuWindow() {

		// A fixed 250-pixel-wide popup holding a list of the menu entries. It is focusable so the
		// list can take focus and key input, and clicks go to
		// MyVideoEditorPreViewMenuInOutOnItemClickListener.
		PopupWindow popupWindow = new PopupWindow(this);

		final ListView listViewMenu = new ListView(this);

		listViewMenu.setAdapter(MenuAdapter(MenuPopUpContents));

		listViewMenu
				.setOnItemClickListener(new MyVideoEditorPreViewMenuInOutOnItemClickListener());

		popupWindow.setFocusable(true);

		popupWindow.setWidth(250);
		popupWindow.setHeight(LayoutParams.WRAP_CONTENT);

		popupWindow.setContentView(listViewMenu);

		return popupWindow;
	}

	private ArrayAdapter<String> MenuAdapter(String menuArray[]) {

		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_list_item_1, menuArray) {

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {

				// Every call builds a fresh TextView instead of reusing convertView. The label is
				// shown in white, and the id after "::" is kept as the view's tag.
				String[] itemArr = getItem(position).split("::");
				String text = itemArr[0];
				String id = itemArr[1];

				TextView listItem = new TextView(
						MyVideoEditorPreviewActivity.this);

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

	@Override
	public void onBackPressed() {
		// The default back handling already finishes this activity; the intent then brings the
		// selection screen forward, with CLEAR_TOP removing anything above it.
		super.onBackPressed();
		try {

			Intent exit = new Intent(getApplicationContext(),
					MySelectVideoEditorActivity.class);
			exit.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(exit);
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

	@Override
	protected void onDestroy() {
		// Disable mutes the whole music stream, so leaving the screen gives the sound back.
		if (postion == 1) {
			AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
			audioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
		}
		super.onDestroy();
	}

}
