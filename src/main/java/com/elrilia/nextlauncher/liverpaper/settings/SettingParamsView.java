/*
 * Wires the three rows of the wallpaper settings panel once its children are inflated. One
 * ResolveSettingOnClick serves all rows, so its two dialogs and the sensor-dependent row live in a
 * single object, and the sensor switch also reports to the shared SettingDataInstance cache. The
 * switch's initial state comes from that cache, while the two speed summaries come from
 * preferences.
 */
package com.elrilia.nextlauncher.liverpaper.settings;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.elrilia.nextlauncher.liverpaper.hexagon.R;

public class SettingParamsView extends FrameLayout {
	private Context mContext;
	private DeskSettingItemCheckBoxView mSensor;
	private DeskSettingItemBaseView mSensorSensitive;
	private DeskSettingItemBaseView mTouchSensitive;

	public SettingParamsView(Context context) {
		super(context);
		mContext = context;
	}

	public SettingParamsView(Context context, AttributeSet attrs) {
		super(context, attrs, 0);
		mContext = context;
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		initSettingParamsListener();
	}

	private void initSettingParamsListener() {
		ResolveSettingOnClick resolveSettingsOnClick = new ResolveSettingOnClick();
		mTouchSensitive = (DeskSettingItemBaseView) findViewById(R.id.setting_touch_speed_id);
		mSensor = (DeskSettingItemCheckBoxView) findViewById(R.id.setting_sensor_id);
		mSensorSensitive = (DeskSettingItemBaseView) findViewById(R.id.setting_sensor_sensitive_id);

		resolveSettingsOnClick.setmSensitiveView(mSensorSensitive);
		// The switch has two listeners: this one saves the flag and toggles the sensitivity row,
		// and the cache one stores the new value.
		mSensor.setOnValueChangeListener(resolveSettingsOnClick);
		mSensor.addListener(SettingDataInstance.getInstance());

		mTouchSensitive.setOnClickListener(resolveSettingsOnClick);
		mSensorSensitive.setOnClickListener(resolveSettingsOnClick);

		// Unboxing relies on the cache holding a Boolean under "sensor", which readValue puts
		// there on the first getInstance call.
		boolean sensorValue = (Boolean) SettingDataInstance.getInstance().getValue("sensor");
		mSensor.setIsCheck(sensorValue);
		mSensorSensitive.setEnabled(sensorValue);

		PreferenceManager prefman = PreferenceManager.getInstance();
		String curValue = getContext().getResources().getString(R.string.cur_value);
		// The summary shows the stored value, e.g. the cur_value label followed by " 5" when
		// nothing is saved.
		String touchValue = curValue + " " + prefman.getString("touch_speed", "5");
		String sensorSpeedValue = curValue + " " + prefman.getString("sensor_speed", "5");
		mTouchSensitive.setSummaryText(touchValue);
		mSensorSensitive.setSummaryText(sensorSpeedValue);
	}
}
