package seltavel.videoaudioeditorpro;

import android.content.Context;
import android.widget.PopupWindow;

/**
 * The Audio Cutter player screen's Menu rows.
 */
public class MyAudioCutterPreviewMenuInOutOnItemClickListener extends MenuInOutOnItemClickListener {

	@Override
	PopupWindow popup(Context screen) {
		// The row's view must belong to a MyAudioCutterPreviewActivity, or this cast throws.
		return ((MyAudioCutterPreviewActivity) screen).MenuPopupWindow;
	}
}
