package seltavel.videoaudioeditorpro;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The cutter's bar: two thumbs over 0 to a maximum that mark the slice to keep, and a mark at the
 * playing position. The thumbs stay within 0 to the maximum and never come closer than the
 * minimum gap; every change of a thumb is told to the listener.
 */
public class VideoSliceSeekBar extends View {

	/**
	 * Called after every set of either thumb, by touch or by code, with both values.
	 */
	public interface SeekBarChangeListener {
		void SeekBarValueChanged(int leftThumb, int rightThumb);
	}

	/** The thumbs' radius in pixels; the bar runs between the two ends' thumb centres. */
	private static final int THUMB = 12;

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private SeekBarChangeListener listener;
	private int maxValue = 100;
	private int progressMinDiff;
	private int leftProgress, rightProgress;
	/** The playing position, or -1 for no mark. */
	private int playingProgress = -1;
	private boolean sliceBlocked;
	/** The thumb that a touch drags: true for the left one. */
	private boolean draggingLeft;

	public VideoSliceSeekBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setSeekBarChangeListener(SeekBarChangeListener listener) {
		this.listener = listener;
	}

	public void setMaxValue(int maxValue) {
		this.maxValue = maxValue;
		invalidate();
	}

	public void setProgressMinDiff(int progressMinDiff) {
		this.progressMinDiff = progressMinDiff;
	}

	public void setLeftProgress(int progress) {
		// Clamps against the right thumb's current value: right 50 and gap 10 turn 70 into 40.
		// When both thumbs move, each setter sees the other's old value, so move the right one
		// first when going up and the left one first when going down.
		leftProgress = Math.max(0, Math.min(progress, rightProgress - progressMinDiff));
		// Redraws and tells the listener even when the value stayed the same.
		changed();
	}

	public void setRightProgress(int progress) {
		// For example, left 30 and gap 10 turn 35 into 40; with maximum 100, 150 gives 100.
		rightProgress = Math.min(maxValue, Math.max(progress, leftProgress + progressMinDiff));
		changed();
	}

	public int getLeftProgress() {
		return leftProgress;
	}

	public int getRightProgress() {
		return rightProgress;
	}

	/** While blocked, a touch moves nothing. */
	public void setSliceBlocked(boolean sliceBlocked) {
		this.sliceBlocked = sliceBlocked;
	}

	public void videoPlayingProgress(int progress) {
		// Not clamped: any value from 0 draws a mark, and a negative one draws none.
		playingProgress = progress;
		invalidate();
	}

	public void removeVideoStatusThumb() {
		playingProgress = -1;
		invalidate();
	}

	private void changed() {
		invalidate();
		if (listener != null) {
			listener.SeekBarValueChanged(leftProgress, rightProgress);
		}
	}

	private float toX(int progress) {
		// Progress 0 maps to x = THUMB and the maximum to width - THUMB, so the thumbs draw wholly
		// inside. For example, width 224 and maximum 100: 50 gives 12 + 50 * 200 / 100 = 112.
		return THUMB + (float) progress * (getWidth() - 2 * THUMB) / maxValue;
	}

	private int toProgress(float x) {
		// Inverse of toX, rounded; a touch beyond either end gives a value below 0 or above the
		// maximum, which the setters clamp.
		return Math.round((x - THUMB) * maxValue / (getWidth() - 2 * THUMB));
	}

	/** A touch takes the nearer thumb and drags it. */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (sliceBlocked) {
			// Still true, so a blocked touch is consumed rather than passed to the parent.
			return true;
		}
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// Chosen once, on ACTION_DOWN, and kept for the moves that follow; a tie goes to the
			// right thumb.
			draggingLeft = Math.abs(event.getX() - toX(leftProgress)) < Math.abs(event.getX() - toX(rightProgress));
		}
		if (draggingLeft) {
			// Every event, ACTION_UP too, sets the thumb, so each one calls the listener.
			setLeftProgress(toProgress(event.getX()));
		} else {
			setRightProgress(toProgress(event.getX()));
		}
		return true;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float y = getHeight() / 2f;
		paint.setStrokeWidth(6);
		paint.setColor(Color.GRAY);
		// The grey track spans the whole range of the thumbs' centres, beneath the blue slice.
		canvas.drawLine(THUMB, y, getWidth() - THUMB, y, paint);
		paint.setColor(Color.rgb(0x1E, 0x5A, 0xA8));
		canvas.drawLine(toX(leftProgress), y, toX(rightProgress), y, paint);
		canvas.drawCircle(toX(leftProgress), y, THUMB, paint);
		canvas.drawCircle(toX(rightProgress), y, THUMB, paint);
		if (playingProgress >= 0) {
			paint.setColor(Color.WHITE);
			// Full height and drawn last, so it shows over the thumbs.
			canvas.drawLine(toX(playingProgress), 0, toX(playingProgress), getHeight(), paint);
		}
	}
}
