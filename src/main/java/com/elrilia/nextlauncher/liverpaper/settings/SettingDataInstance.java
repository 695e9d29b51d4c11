/*
 * Holds the current settings values in one static map keyed by "touch_speed", "sensor" and
 * "sensor_speed". The first getInstance call creates the singleton and fills the map from
 * preferences; after that the listener callbacks update the map as the sensor switch and speed
 * sliders change, and readers take values through getValue. This class writes only to the map,
 * never back to preferences.
 */
package com.elrilia.nextlauncher.liverpaper.settings;

import android.text.TextUtils;

import com.elrilia.nextlauncher.liverpaper.hexagon.R;

import java.util.HashMap;

/**
 * <br>功能简述: 保存，获取设置界面的参数值
 */
public class SettingDataInstance implements OnValueChangeListener {
	/**
	 * 当前值得存储
	 */
	private static HashMap<Object, Object> sSettingValueCache = new HashMap<Object, Object>();

	private static SettingDataInstance sInstance;
	
	public static SettingDataInstance getInstance() {
		if (sInstance == null) {
			sInstance = new SettingDataInstance();
			// Loading happens once, when the singleton is created; later changes reach the map
			// only through putValue or the listener callbacks.
			sInstance.readValue();
		}
		return sInstance;
	}

	/**
	 * <br>功能简述: 从preference中读取原有的值
	 */
	private void readValue() {
		// Defaults when nothing is stored: sensor on and both speeds "5", the speeds kept as
		// strings.
		boolean sensor = PreferenceManager.getInstance().getBoolean("sensor", true);
		sSettingValueCache.put("touch_speed", PreferenceManager.getInstance().getString("touch_speed", "5"));
		sSettingValueCache.put("sensor", sensor);
		sSettingValueCache.put("sensor_speed", PreferenceManager.getInstance().getString("sensor_speed", "5"));
	}

	public Object getValue(String key) {
		return sSettingValueCache.get(key);
	}

	public void putValue(String key, Object value) {
		sSettingValueCache.put(key, value);
	}

	@Override
	public boolean onValueChange(DeskSettingItemBaseView settingItemView, Object newValue) {
		switch (settingItemView.getId()) {
			case R.id.setting_sensor_id: {
				sSettingValueCache.put("sensor", newValue);
				break;
			}
		}
		return false;
	}

	@Override
	public boolean onSeekBarValueChange(DeskSettingItemBaseView settingItemView, Object newValue) {
		int id = settingItemView.getId();
		// Ids other than the two slider rows leave key empty, so their value is not stored.
		String key = "";
		switch (id) {
			case R.id.setting_touch_speed_id:
				key = "touch_speed";
				break;

			case R.id.setting_sensor_sensitive_id:
				key = "sensor_speed";
				break;
		}
		if (!TextUtils.isEmpty(key)) {
			sSettingValueCache.put(key, newValue);
		}
		return false;
	}
}
