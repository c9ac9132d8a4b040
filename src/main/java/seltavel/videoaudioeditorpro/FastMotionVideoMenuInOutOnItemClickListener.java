/*
 * Gives the shared Menu row handler the Fast Motion screen's popup, which it closes after acting
 * on a tapped row.
 */
package seltavel.videoaudioeditorpro;

import android.content.Context;
import android.widget.PopupWindow;

/**
 * The Fast Motion screen's Menu rows.
 */
public class FastMotionVideoMenuInOutOnItemClickListener extends MenuInOutOnItemClickListener {

	@Override
	PopupWindow popup(Context screen) {
		return ((FastMotionVideoActivity) screen).MenuPopupWindow;
	}
}
