/*
 * Gives the shared Menu row handler the Video Cutter screen's popup, which it closes after acting
 * on a tapped row.
 */
package seltavel.videoaudioeditorpro;

import android.content.Context;
import android.widget.PopupWindow;

/**
 * The Video Cutter screen's Menu rows.
 */
public class VideoCutterMenuInOutOnItemClickListener extends MenuInOutOnItemClickListener {

	@Override
	PopupWindow popup(Context screen) {
		return ((VideoCutterActivity) screen).MenuPopupWindow;
	}
}
