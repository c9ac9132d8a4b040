/*
 * Gives the shared Menu row handler the Audio Compressor player's popup, which it closes after any
 * tapped row; the cast expects that screen.
 */
package seltavel.videoaudioeditorpro;

import android.content.Context;
import android.widget.PopupWindow;

/**
 * The Audio Compressor player screen's Menu rows.
 */
public class MyAudioCompressPreviewMenuInOutOnItemClickListener extends MenuInOutOnItemClickListener {

	@Override
	PopupWindow popup(Context screen) {
		return ((MyAudioCompressPreviewActivity) screen).MenuPopupWindow;
	}
}
