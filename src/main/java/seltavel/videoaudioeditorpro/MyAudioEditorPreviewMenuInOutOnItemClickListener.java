package seltavel.videoaudioeditorpro;

import android.content.Context;
import android.widget.PopupWindow;

/**
 * The Video To MP3 player screen's Menu rows.
 */
public class MyAudioEditorPreviewMenuInOutOnItemClickListener extends MenuInOutOnItemClickListener {

	@Override
	PopupWindow popup(Context screen) {
		// The row's view must belong to a MyAudioEditorPreviewActivity, or this cast throws.
		return ((MyAudioEditorPreviewActivity) screen).MenuPopupWindow;
	}
}
