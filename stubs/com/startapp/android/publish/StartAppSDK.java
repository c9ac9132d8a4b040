/*
 * Stand-in for the StartApp ad SDK: an ad service, which is not rebuilt here. It shows no ad
 * and lets the screens run.
 */
package com.startapp.android.publish;

import android.app.Activity;

public class StartAppSDK {

	/**
	 * Ignores its arguments, unlike StartApp's, which sets up ads.
	 */
	public static void init(Activity activity, String accountId, String applicationId, boolean returnAds) {
	}
}
