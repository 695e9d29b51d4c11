package com.elrilia.nextlauncher.liverpaper.util;

import android.view.animation.Interpolator;

/**
 * <br>功能简述: 动画插值器工厂
 */
public class InterpolatorFactory {
	/**
	 * 弹性：越过终点来回摆动，然后停在终点
	 */
	public static final int ELASTIC = 8;
	public static final int EASE_OUT = 0;

	/**
	 * @param type 插值器类型, only {@link #ELASTIC}
	 * @param easing 缓动方式, only {@link #EASE_OUT}
	 * @param params for ELASTIC: {period, decay}. period is one swing as a fraction of the
	 *            animation; the swing shrinks as decay to the power of the elapsed fraction and
	 *            is pinned to zero at the end, so f(0) = 0 and f(1) = 1.
	 */
	public static Interpolator getInterpolator(int type, int easing, float[] params) {
		if (type != ELASTIC || easing != EASE_OUT) {
			throw new IllegalArgumentException("unsupported interpolator " + type + "/" + easing);
		}
		final float period = params[0];
		final float decay = params[1];
		return new Interpolator() {
			@Override
			public float getInterpolation(float t) {
				float envelope = (float) ((Math.pow(decay, t) - decay) / (1 - decay));
				return 1 - envelope * (float) Math.cos(2 * Math.PI * t / period);
			}
		};
	}
}
