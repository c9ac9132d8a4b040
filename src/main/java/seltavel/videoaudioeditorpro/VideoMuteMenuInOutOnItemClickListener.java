/*
 * Gives the shared Menu row handler the Video Mute screen's popup, which it closes after acting on
 * a tapped row.
 */
package seltavel.videoaudioeditorpro;

import android.content.Context;
import android.widget.PopupWindow;

/**
 * The Video Mute screen's Menu rows.
 */
public class VideoMuteMenuInOutOnItemClickListener extends MenuInOutOnItemClickListener {

	@Override
	PopupWindow popup(Context screen) {
		return ((VideoMuteActivity) screen).MenuPopupWindow;
	}
}
