/*
 * Wraps the private SharedPreferences file hexagon_setting, reached through HexagonApplication,
 * with boolean and string getters and setters. Each put commits synchronously before returning.
 */
package com.elrilia.nextlauncher.liverpaper.settings;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * <br>功能简述: 设置参数的preference
 */
public class PreferenceManager {
	private static final String PREFERENCE_NAME = "hexagon_setting";
	private SharedPreferences mPreferences;

	private PreferenceManager(Context context) {
		mPreferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
	}

	/**
	 * Needs HexagonApplication.onCreate to have run; with no instance yet, the constructor throws
	 * NullPointerException.
	 */
	public static PreferenceManager getInstance() {
		// The framework keeps one SharedPreferences per name, so nothing is cached here.
		return new PreferenceManager(HexagonApplication.getInstance());
	}

	public boolean getBoolean(String key, boolean defValue) {
		return mPreferences.getBoolean(key, defValue);
	}

	public String getString(String key, String defValue) {
		return mPreferences.getString(key, defValue);
	}

	public void putBoolean(String key, boolean value) {
		// commit writes on the calling thread, and its success flag is discarded.
		mPreferences.edit().putBoolean(key, value).commit();
	}

	public void putString(String key, String value) {
		mPreferences.edit().putString(key, value).commit();
	}
}
