/*
 * Lets the shared Menu row handler close the video player screen's popup after a row acts, by
 * casting the row's context to that screen.
 */
package seltavel.videoaudioeditorpro;

import android.content.Context;
import android.widget.PopupWindow;

/**
 * The video player screen's Menu rows.
 */
public class MyVideoEditorPreViewMenuInOutOnItemClickListener extends MenuInOutOnItemClickListener {

	@Override
	PopupWindow popup(Context screen) {
		return ((MyVideoEditorPreviewActivity) screen).MenuPopupWindow;
	}
}
