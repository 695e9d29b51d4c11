/*
 * Opens the launcher's store page through the settings activity's download helper, and reads the
 * launcher type as an integer parsed from a string resource.
 */
package com.elrilia.nextlauncher.liverpaper.down;

import android.content.Context;

import com.elrilia.nextlauncher.liverpaper.hexagon.R;
import com.elrilia.nextlauncher.liverpaper.settings.SettingConfWallpaperActivity;

/**
 * <br>功能简述: 下载Next Launcher
 */
public class DownloadUtil {
	/**
	 * 跳转到Next Launcher的商店页面
	 */
	public static void forwardToDownloadLauncher(Context context) {
		SettingConfWallpaperActivity.gotoDownloadApp(context, SettingConfWallpaperActivity.NEXT_LAUNCHER_PACKAGE, null, null);
	}

	/**
	 * @return 桌面类型，1为免费版
	 */
	public static int getLauncherType(Context context) {
		// A type string that is not a whole number throws NumberFormatException.
		return Integer.parseInt(context.getString(R.string.type));
	}
}
