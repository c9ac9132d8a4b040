package seltavel.videoaudioeditorpro;

import android.content.Context;
import android.widget.PopupWindow;

/**
 * The Audio Converter player screen's Menu rows.
 */
public class MyAudioConvertPreviewMenuInOutOnItemClickListener extends MenuInOutOnItemClickListener {

	@Override
	PopupWindow popup(Context screen) {
		// The row's view must belong to a MyAudioConvertPreviewActivity, or this cast throws.
		return ((MyAudioConvertPreviewActivity) screen).MenuPopupWindow;
	}
}
