/*
 * Stand-in for the ad push service's checker, which is not rebuilt here. It only remembers, in
 * SharedPreferences, whether the wallpaper service has been created before.
 */
package com.elrilia.nextlauncher.liverpaper.ad;

import android.content.Context;
import android.content.SharedPreferences;

public class Checker {
	private static final String PREFS = "ad_checker";
	private static final String KEY_SHOWN = "shown";
	private SharedPreferences mPrefs;

	public Checker(Context context) {
		mPrefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}

	/**
	 * @return false the first time it is asked, true every time after
	 */
	public boolean isSecondShow() {
		boolean shown = mPrefs.getBoolean(KEY_SHOWN, false);
		if (!shown) {
			mPrefs.edit().putBoolean(KEY_SHOWN, true).commit();
		}
		return shown;
	}
}
