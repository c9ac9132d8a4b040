/*
 * Stand-in for the StartApp ad SDK's ad: an ad service, which is not rebuilt here. It shows no
 * ad and lets the screens run.
 */
package com.startapp.android.publish;

import android.content.Context;

public class StartAppAd {

	public StartAppAd(Context context) {
	}

	/**
	 * Shows nothing, unlike StartApp's, which displays an ad.
	 */
	public void showAd() {
	}

	public void loadAd() {
	}
}
