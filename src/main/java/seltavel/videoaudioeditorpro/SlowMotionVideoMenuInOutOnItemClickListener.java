/*
 * Gives the shared Menu row handler the Slow Motion screen's popup, which it closes after acting
 * on a tapped row.
 */
package seltavel.videoaudioeditorpro;

import android.content.Context;
import android.widget.PopupWindow;

/**
 * The Slow Motion screen's Menu rows.
 */
public class SlowMotionVideoMenuInOutOnItemClickListener extends MenuInOutOnItemClickListener {

	@Override
	PopupWindow popup(Context screen) {
		return ((SlowMotionVideoActivity) screen).MenuPopupWindow;
	}
}
