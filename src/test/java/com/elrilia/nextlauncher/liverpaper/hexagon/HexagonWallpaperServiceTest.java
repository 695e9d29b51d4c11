/*
 * Tests the wallpaper engine under Robolectric. Each test binds HexagonWallpaperService from the
 * manifest and creates its engine, then feeds it touches, visibility changes or fake accelerometer
 * readings and reads the renderer's offset arrays by reflection. setUp gives every test an empty
 * settings cache, a GLES 2.0 device and one accelerometer, and tearDown destroys whichever engine
 * the test created.
 */
package com.elrilia.nextlauncher.liverpaper.hexagon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ConfigurationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.WindowManager;

import com.elrilia.nextlauncher.liverpaper.ad.AdSchedule;
import com.elrilia.nextlauncher.liverpaper.settings.PreferenceManager;
import com.elrilia.nextlauncher.liverpaper.settings.SettingDataInstance;
import com.nineoldandroids.animation.ValueAnimator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class HexagonWallpaperServiceTest {
	private Application mApp;
	private ShadowSensorManager mSensors;
	private OpenGLES2WallpaperService.OpenGLES2Engine mEngine;

	@Before
	public void setUp() {
		// Clears the static settings cache so that values cached by an earlier test can't carry
		// into this one.
		ReflectionHelpers.setStaticField(SettingDataInstance.class, "sInstance", null);
		mApp = RuntimeEnvironment.getApplication();
		ConfigurationInfo gles2 = new ConfigurationInfo();
		// The high 16 bits hold the major version, so this reports OpenGL ES 2.0.
		gles2.reqGlEsVersion = 0x20000;
		shadowOf((ActivityManager) mApp.getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(gles2);
		mSensors = shadowOf((SensorManager) mApp.getSystemService(Context.SENSOR_SERVICE));
		mSensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
	}

	@After
	public void tearDown() {
		if (mEngine != null) {
			mEngine.onDestroy();
		}
	}

	/** Binds the service as Android does, through the manifest, and creates its engine. */
	private OpenGLES2WallpaperService.OpenGLES2Engine createEngine() {
		Intent bind = new Intent(WallpaperService.SERVICE_INTERFACE).setPackage(mApp.getPackageName());
		ServiceInfo info = mApp.getPackageManager().resolveService(bind, PackageManager.GET_META_DATA).serviceInfo;
		// The manifest must guard the service with BIND_WALLPAPER and point its wallpaper
		// meta-data at the hexagonlivewallpaper XML.
		assertEquals(Manifest.permission.BIND_WALLPAPER, info.permission);
		assertEquals(R.xml.hexagonlivewallpaper, info.metaData.getInt(WallpaperService.SERVICE_META_DATA));
		WallpaperService service = (WallpaperService) Robolectric.buildService(
				HexagonWallpaperService.class.asSubclass(WallpaperService.class), bind).create().get();
		// Confirms that the class the manifest resolves to is the one just built.
		assertEquals(info.name, service.getClass().getName());
		mEngine = (OpenGLES2WallpaperService.OpenGLES2Engine) service.onCreateEngine();
		// No system attaches the engine here, so onCreate is called by hand with the engine's own
		// holder.
		mEngine.onCreate(mEngine.getSurfaceHolder());
		return mEngine;
	}

	private HexagonRenderer renderer() {
		return ReflectionHelpers.getField(mEngine, "mRenderer");
	}

	private float[][] moveDistance() {
		return ReflectionHelpers.getField(renderer(), "mMoveDistance");
	}

	private void touch(int action, float x, float y) {
		// Down time, event time and meta state are all 0; only the action and position matter.
		mEngine.onTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
	}

	@Test
	public void serviceCreatesEngineAndAsksForAdPushOnFirstCreationOnly() {
		createEngine();
		HexagonRenderer renderer = renderer();
		// the renderer draws a frame of the tunnel
		renderer.onSurfaceCreated(null, null);
		renderer.onSurfaceChanged(null, 720, 1280);
		renderer.onDrawFrame(null);
		assertEquals(1, ShadowLog.getLogsForTag(AdSchedule.TAG).size());

		mEngine.onDestroy();
		createEngine();
		// Creating a second engine after destroying the first adds no second ad-schedule log line.
		assertEquals(1, ShadowLog.getLogsForTag(AdSchedule.TAG).size());
	}

	@Test
	public void dragHandsOffsetsAtTouchSpeedToRenderer() {
		PreferenceManager.getInstance().putString("touch_speed", "10");
		createEngine();
		int flags = ReflectionHelpers.getField(mEngine, "mWindowFlags");
		// A clear FLAG_NOT_TOUCHABLE bit means the engine receives touch events.
		assertEquals(0, flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

		touch(MotionEvent.ACTION_DOWN, 100, 100);
		touch(MotionEvent.ACTION_MOVE, 102, 98);
		// A move of 2 pixels on each axis leaves layer 0 unmoved.
		assertEquals(0f, moveDistance()[0][0], 0f);

		touch(MotionEvent.ACTION_MOVE, 200, 50);
		// Moving by (+100, -50) pixels at touch speed 10 gives (+0.6, +0.3). The y value flips
		// sign, matching screen y growing downward and clip-space y growing upward.
		assertEquals(0.6f, moveDistance()[0][0], 1e-5f);
		assertEquals(0.3f, moveDistance()[0][1], 1e-5f);
		// The farthest layer moves 0.025, one twenty-fourth of layer 0's 0.6.
		assertEquals(0.025f, moveDistance()[23][0], 1e-5f);
	}

	@Test
	public void releaseBouncesOffsetsBackToZero() {
		createEngine();
		touch(MotionEvent.ACTION_DOWN, 100, 100);
		touch(MotionEvent.ACTION_MOVE, 200, 100);
		touch(MotionEvent.ACTION_UP, 200, 100);

		float least = Float.MAX_VALUE;
		// 80 steps of 20 ms run 1.6 s of main-looper time while tracking the lowest x offset
		// reached.
		for (int i = 0; i < 80; i++) {
			ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
			least = Math.min(least, moveDistance()[0][0]);
		}
		// the tunnel swings past the centre before it settles there
		assertTrue(least < -0.05f);
		// After the bounce, both the nearest and the farthest layers rest exactly at 0.
		assertEquals(0f, moveDistance()[0][0], 0f);
		assertEquals(0f, moveDistance()[23][0], 0f);

		// a tap during the bounce ends it before the next one starts
		touch(MotionEvent.ACTION_DOWN, 100, 100);
		touch(MotionEvent.ACTION_MOVE, 200, 100);
		touch(MotionEvent.ACTION_UP, 200, 100);
		ValueAnimator first = ReflectionHelpers.getField(mEngine, "mAnim");
		touch(MotionEvent.ACTION_DOWN, 200, 100);
		touch(MotionEvent.ACTION_UP, 200, 100);
		assertFalse(first.isRunning());
	}

	@Test
	public void tiltMovesTunnelWhileVisibleWithSensorOn() {
		createEngine();
		mEngine.onVisibilityChanged(true);
		assertEquals(1, mSensors.getListeners().size());

		mSensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder()
				.setSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
				.setValues(new float[] {4f, 5f, 0f}).build());
		float[][] tilt = ReflectionHelpers.getField(renderer(), "mSensorDistance");
		// low-pass filtered: 4 * 0.07 = 0.28, then -0.28 / 80 * 24
		assertEquals(-0.084f, tilt[0][0], 1e-5f);
		// The y reading of 5 leaves the y offset at 0.
		assertEquals(0f, tilt[0][1], 1e-5f);

		mEngine.onVisibilityChanged(false);
		// Hiding the wallpaper unregisters the listener.
		assertTrue(mSensors.getListeners().isEmpty());

		// switched off in the settings while the wallpaper shows
		mEngine.onVisibilityChanged(true);
		SettingDataInstance.getInstance().putValue("sensor", false);
		mEngine.onVisibilityChanged(false);
		// Turning the sensor off in the cache while visible must not stop hiding from
		// unregistering the listener.
		assertTrue(mSensors.getListeners().isEmpty());
	}

	@Test
	public void sensorOffRegistersNoListener() {
		PreferenceManager.getInstance().putBoolean("sensor", false);
		createEngine();
		mEngine.onVisibilityChanged(true);
		// With sensor stored as false before the engine exists, showing the wallpaper registers
		// nothing.
		assertFalse(mSensors.hasListener((android.hardware.SensorEventListener) ReflectionHelpers.getField(mEngine, "mLsn")));
	}
}
