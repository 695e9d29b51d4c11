/*
 * Stand-in for the ad push scheduler, an ad service that is not rebuilt here: it only logs
 * that the next push was asked for.
 */
package com.elrilia.nextlauncher.liverpaper.ad;

import android.content.Context;
import android.util.Log;

public class AdSchedule {
	public static final String TAG = "AdSchedule";

	public AdSchedule(Context context) {
	}

	public void scheduleNextAdPush() {
		Log.i(TAG, "next ad push asked for");
	}
}
