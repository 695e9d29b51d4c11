/*
 * Publishes the running Application through a static field set in onCreate; getInstance returns
 * null before then.
 */
package com.elrilia.nextlauncher.liverpaper.settings;

import android.app.Application;

/**
 * 壁纸的Application
 */
public class HexagonApplication extends Application {
	private static HexagonApplication sInstance;

	public static HexagonApplication getInstance() {
		return sInstance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		sInstance = this;
	}
}
