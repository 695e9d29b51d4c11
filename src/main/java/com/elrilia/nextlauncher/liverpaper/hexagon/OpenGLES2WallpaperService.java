/*
 * Runs a wallpaper engine that draws a HexagonRenderer on an OpenGL ES 2 surface and feeds it two
 * sets of offsets for 24 entries. Touch drags are scaled into move offsets, which an elastic-eased
 * animator pulls back toward zero on release. Accelerometer readings are smoothed by a low-pass
 * filter into sensor offsets while the wallpaper is visible and the sensor setting is on. Both
 * weight entry i by (24 - i), so entry 0 moves most. The touch and visibility callbacks rely on
 * the arrays, interpolator and sensor objects that onCreate creates.
 */
package com.elrilia.nextlauncher.liverpaper.hexagon;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.opengl.GLSurfaceView;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.animation.Interpolator;

import com.elrilia.nextlauncher.liverpaper.settings.SettingDataInstance;
import com.elrilia.nextlauncher.liverpaper.util.InterpolatorFactory;
import com.nineoldandroids.animation.ValueAnimator;

public abstract class OpenGLES2WallpaperService extends GLWallpaperService {
	@Override
	public WallpaperService.Engine onCreateEngine() {
		return new OpenGLES2Engine();
	}

	/**
	 * Called once per engine in onCreate, and the result is cast to HexagonRenderer.
	 */
	abstract GLSurfaceView.Renderer getNewRenderer();
	
	class OpenGLES2Engine extends GLEngine {
		private Context mContext;
		private HexagonRenderer mRenderer;
		private float[][] mMoveOffset;	//动画时所用
		/**
		 * Written by the release animation so that mMoveOffset stays intact as the animation's
		 * start point.
		 */
		private float[][] mTempOffset;	//动画时所用
		private float[][] mSensorDistance;	//重力感应所用
		/**
		 * Release animation length in milliseconds.
		 */
		private static final int DURATION = 1200;	//动画时所用
		//触摸相关变量
		private float mTouchX;
		private float mTouchY;
		private float mLastTouchX;
		private float mLastTouchY;
	    private int mTouchSpeed = 0;
	    //感应重力相关变量
		private Sensor mSensor;
		private SensorManager mSensorMgr;
		private float mPreAccelerometerX;	    
		private float mPreAccelerometerY;	
		/**
		 * Smoothed readings that change by no more than this on both axes are ignored.
		 */
		private static final float MIN_DEGREE_BACK_DELAY = 0.02f;
		/**
		 * Weight of the previous smoothed reading; each new raw reading contributes 0.07.
		 */
		private static final float APPROACH_K = 0.93f;
		private boolean mIsSensorOn;
		SensorEventListener mLsn; 
		
		private ValueAnimator mAnim;
		private Interpolator mBounceInterpolator;
		
		/**
		 * Example: a 100 px drag to the right with touch_speed 5 gives entry 0 an X offset of 100
		 * * 0.000025 * 5 * 24 = 0.3, and entry 23 gives 0.0125.
		 */
		private static final float TOUCH_SCALE_FACTOR = 0.000025f;
		@Override
		public void onCreate(SurfaceHolder surfaceHolder) {
			super.onCreate(surfaceHolder);
			// Without this Android hands the engine no touch events.
			setTouchEventsEnabled(true);
			mContext = getApplicationContext();
			
			mRenderer = (HexagonRenderer) getNewRenderer();

	        final ActivityManager activityManager =
	            (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
	        final ConfigurationInfo configurationInfo =
	            activityManager.getDeviceConfigurationInfo();
	        // reqGlEsVersion keeps the major version in its upper 16 bits, so 0x20000 means ES
	        // 2.0.
	        final boolean supportsEs2 =
	            configurationInfo.reqGlEsVersion >= 0x20000;

	        if (supportsEs2) {
	        	//设置版本，设置OpenGL渲染器
	            setEGLContextClientVersion(2);
				setPreserveEGLContextOnPause(true);
	            setRenderer(mRenderer);
	        } else {
	            return;
	        }
	        
	        mMoveOffset = new float[24][2];
	        mTempOffset = new float[24][2];
	        mSensorDistance = new float[24][2];
	        float[] parameter = new float[2];
	        parameter[0] = 0.56f;
	        parameter[1] = 0.06f;
	        // Built once here and reused by every release animation.
	        mBounceInterpolator = InterpolatorFactory.getInterpolator(InterpolatorFactory.ELASTIC, InterpolatorFactory.EASE_OUT, parameter);
	        //感应相关类的初始化
	        mSensorMgr = (SensorManager)mContext.getSystemService(SENSOR_SERVICE);
	        mSensor = mSensorMgr.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
	        //SensorEventListener的实现，在有新的感应数据时计算出X、Y轴的偏移量
	        mLsn = new SensorEventListener() { 	        	
	            public void onSensorChanged(SensorEvent e) {
	                //传感器信息改变时执行该方法
	                float accelerometerX = e.values[0];
	                // Y is shifted by 5 before smoothing, so a raw Y of 5 settles to zero Y
	                // offset.
	                float accelerometerY = e.values[1] - 5f;
	                // Example: previous smoothed X 0 and raw X 1 give 0.93 * 0 + 0.07 * 1 = 0.07.
	                accelerometerX = mPreAccelerometerX * APPROACH_K + accelerometerX * (1.0f - APPROACH_K);
	                accelerometerY = mPreAccelerometerY * APPROACH_K + accelerometerY * (1.0f - APPROACH_K);
	                float xDegreeDiff = mPreAccelerometerX - accelerometerX;
	                float yDegreeDiff = mPreAccelerometerY - accelerometerY;
	                float maxDegreeDiff = Math.max(Math.abs(yDegreeDiff), Math.abs(xDegreeDiff));
	                // The difference equals 0.07 times the gap between the previous value and the
	                // raw reading, so the raw reading must differ by more than about 0.29 to cause
	                // an update.
	                if (maxDegreeDiff <= MIN_DEGREE_BACK_DELAY) {
	                	//偏移量小于0.02时，不改变偏移量
	                	return;
	                }
	                //根据X轴的偏移量计算每个屏幕在X轴上的偏移量，然后求出Y轴的偏移量
	                for (int i = 0; i < 24; i++) {
	                	// Example: smoothed X 4 gives entry 0 an offset of -4 / 80 * 24 = -1.2 and
	                	// entry 23 an offset of -0.05. Y uses a divisor of 100.
	                	mSensorDistance[i][0] = -accelerometerX / 80 * (24 - i) * 1;
	                	mSensorDistance[i][1] = -accelerometerY / 100 * (24 - i) * 1;
	                }
	            	mRenderer.setmSensorDistance(mSensorDistance);	//传递给渲染器
	            	// Saved only after an update is accepted, so the next reading is blended with
	            	// the same previous value as any rejected one.
	            	mPreAccelerometerX = accelerometerX;
	            	mPreAccelerometerY = accelerometerY;
	            } 	         
	            public void onAccuracyChanged(Sensor sensor, int accuracy) { } 
	        };		
		}
		
	    @SuppressLint("NewApi")
		@Override
	    public void onTouchEvent(MotionEvent event) {
	        super.onTouchEvent(event);

	        // MotionEvent reports input details from the touch screen
	        // and other input controls.
	        if (event.getAction() == MotionEvent.ACTION_DOWN) {
	        	// Read at each touch down, so a changed speed takes effect on the next gesture.
	        	mTouchSpeed = Integer.parseInt((String) SettingDataInstance.getInstance().getValue("touch_speed"));
	            mLastTouchX = event.getX();
	            mLastTouchY = event.getY();
	        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
	        	if (mAnim != null && mAnim.isRunning()) {
	        		// end() jumps to the final value, setting the offsets to zero, before this
	        		// drag writes new ones.
	        		mAnim.end();
	        	}
	        	mTouchX = event.getX();
	            mTouchY = event.getY();
	        	// mLastTouch is set only on ACTION_DOWN, so offsets follow the total distance from
	        	// the touch-down point, with a 3 px dead zone.
	        	if (Math.abs(mTouchX - mLastTouchX) > 3.0f || Math.abs(mTouchY - mLastTouchY) > 3.0f) {
		        	for (int i = 0; i < 24; i++) {
		        		mMoveOffset[i][0] = (mTouchX - mLastTouchX)  * TOUCH_SCALE_FACTOR * mTouchSpeed * (24 - i);
		        		mMoveOffset[i][1] = -1 * (mTouchY - mLastTouchY)  * TOUCH_SCALE_FACTOR * mTouchSpeed * (24 - i);
		        	}
		        	mRenderer.setmMoveDistance(mMoveOffset);
	        	}
	        } else if (event.getAction() == MotionEvent.ACTION_UP) {
	        	if (mAnim != null && mAnim.isRunning()) {
	        		mAnim.end();
	        	}
	        	// A fresh animator for each release, starting from the offsets of the last drag.
	        	mAnim = new ValueAnimator();
	        	mAnim.setFloatValues(0, 1.0f);
	        	mAnim.setInterpolator(mBounceInterpolator);
	        	mAnim.setDuration(DURATION);
	        	mAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
					
					@Override
					public void onAnimationUpdate(ValueAnimator animator) {
						float value = (Float) animator.getAnimatedValue();
						for (int i = 0; i < 24; i++) {
							float startValuex = 0;
							float startValuey = 0;
							// With zero start values the result is move * (1 - value): value 0.5
							// gives half the drag offset and value 1 gives zero.
							float tmpx = (mMoveOffset[i][0] - startValuex);
							float tmpy = (mMoveOffset[i][1] - startValuey);
							mTempOffset[i][0] = mMoveOffset[i][0] - tmpx * value;
							mTempOffset[i][1] = mMoveOffset[i][1] - tmpy * value;
						}
						mRenderer.setmMoveDistance(mTempOffset);
					}
				});
	    		mAnim.start();
	        }
	    }
	    
		@Override
		public void onVisibilityChanged(boolean visible) {
			super.onVisibilityChanged(visible);
			// Read when shown, so that hiding unregisters the listener that was registered then,
			// even if the setting changed meanwhile.
			if(visible){ //壁纸可用   
				mIsSensorOn = (Boolean) SettingDataInstance.getInstance().getValue("sensor");
				if (mIsSensorOn) {
					mSensorMgr.registerListener(mLsn, mSensor, SensorManager.SENSOR_DELAY_GAME);   
				}
	        }else{
	            if (mIsSensorOn) {
	            	mSensorMgr.unregisterListener(mLsn);
	            }
	        }
		}
	}
}
