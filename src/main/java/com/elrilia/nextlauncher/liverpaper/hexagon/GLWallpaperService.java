/*
 * Hosts a GLSurfaceView inside each live-wallpaper engine, so the GL thread runs only while the
 * wallpaper is visible and stops when the engine is destroyed. Subclass engines configure the view
 * through the protected setters, which work only after this onCreate has created it.
 */
package com.elrilia.nextlauncher.liverpaper.hexagon;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

/**
 * <br>功能简述: 用GLSurfaceView绘制的动态壁纸服务
 * <br>功能详细描述: 每个Engine持有一个GLSurfaceView，它的surface就是Engine自己的SurfaceHolder
 */
public abstract class GLWallpaperService extends WallpaperService {

	public class GLEngine extends Engine {
		private WallpaperGLSurfaceView mGLSurfaceView;

		@Override
		public void onCreate(SurfaceHolder surfaceHolder) {
			super.onCreate(surfaceHolder);
			mGLSurfaceView = new WallpaperGLSurfaceView(GLWallpaperService.this);
		}

		@Override
		public void onVisibilityChanged(boolean visible) {
			super.onVisibilityChanged(visible);
			// 可见时才渲染
			if (visible) {
				mGLSurfaceView.onResume();
			} else {
				mGLSurfaceView.onPause();
			}
		}

		@Override
		public void onDestroy() {
			super.onDestroy();
			mGLSurfaceView.onDestroy();
		}

		protected void setEGLContextClientVersion(int version) {
			// GLSurfaceView accepts this only before setRenderer, which starts the GL thread.
			mGLSurfaceView.setEGLContextClientVersion(version);
		}

		protected void setPreserveEGLContextOnPause(boolean preserve) {
			mGLSurfaceView.setPreserveEGLContextOnPause(preserve);
		}

		protected void setRenderer(GLSurfaceView.Renderer renderer) {
			mGLSurfaceView.setRenderer(renderer);
		}

		/**
		 * 绘制到壁纸的surface上，而不是自己的窗口
		 */
		class WallpaperGLSurfaceView extends GLSurfaceView {
			WallpaperGLSurfaceView(Context context) {
				super(context);
			}

			@Override
			public SurfaceHolder getHolder() {
				// GLSurfaceView's constructor registers its surface callback through getHolder(),
				// so this override ties the GL thread to the engine's surface rather than to a
				// window's surface.
				return getSurfaceHolder();
			}

			/**
			 * Stops the GL thread, as detaching from a window would.
			 */
			public void onDestroy() {
				super.onDetachedFromWindow();
			}
		}
	}
}
