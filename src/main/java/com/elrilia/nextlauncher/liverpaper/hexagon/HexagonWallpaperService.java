/*
 * Supplies a HexagonRenderer to the OpenGL wallpaper engine, and on service creation schedules the
 * next ad push through AdSchedule unless Checker reports isSecondShow.
 */
package com.elrilia.nextlauncher.liverpaper.hexagon;

import android.opengl.GLSurfaceView;

import com.elrilia.nextlauncher.liverpaper.ad.AdSchedule;
import com.elrilia.nextlauncher.liverpaper.ad.Checker;

public class HexagonWallpaperService extends OpenGLES2WallpaperService {
	@Override
	public GLSurfaceView.Renderer getNewRenderer() {
		// The engine casts this result to HexagonRenderer, so it must keep returning that type.
		return new HexagonRenderer(getApplicationContext());
	}
	
	private void scheduleAdPush() {
		// 判断是否第一次启动
		Checker checker = new Checker(getApplicationContext());
		if (!checker.isSecondShow()) { // 第一次启动
			new AdSchedule(getApplicationContext()).scheduleNextAdPush();
		}
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
		scheduleAdPush();
	}
}
