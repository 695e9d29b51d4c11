/*
 * Opens the speed dialogs for the two slider rows of the settings screen and reacts when the
 * sensor switch changes. onClick builds each dialog on its first click, keeps it in a field, and
 * on every click refreshes its progress and value before showing it; each dialog reports new
 * values to the shared SettingDataInstance cache. onValueChange saves the sensor flag and enables
 * or disables the sensitivity row. That toggling only happens once setmSensitiveView has supplied
 * the row.
 */
package com.elrilia.nextlauncher.liverpaper.settings;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import com.elrilia.nextlauncher.liverpaper.hexagon.R;

/**
 * <br>功能简述:解析设置界面的Click
 * <br>功能详细描述:根据View的id,判断不同的事件
 * <br>注意:
 * <br>以后如果增加Click事件的话，可以增加方法来处理对应id的settingValue
 */
public class ResolveSettingOnClick implements View.OnClickListener, OnValueChangeListener {
	private DockLineDialog mTouchSpeedialog;
	private DockLineDialog mSensorDialog;
	private DeskSettingItemBaseView mSensitiveView;

	public void setmSensitiveView(DeskSettingItemBaseView mSensitiveView) {
		this.mSensitiveView = mSensitiveView;
	}

	@Override
	public void onClick(View v) {
		Context context = v.getContext();
		Resources res = HexagonApplication.getInstance().getResources();
		int id = v.getId();
		String title;
		switch (id) {
			case R.id.setting_touch_speed_id: {
				title = res.getString(R.string.setting_touch_speed_title);
				if (mTouchSpeedialog == null) {
					// Overridden so Back still closes the dialog while setCancelable(false) below
					// stops it from being cancelled in other ways.
					mTouchSpeedialog = new DockLineDialog(context, id, title) {
						@Override
						public void onBackPressed() {
							mTouchSpeedialog.dismiss();
						}
					};
					mTouchSpeedialog.setmKey("touch_speed");
					mTouchSpeedialog.setCancelable(false);
					// The clicked view must be a DeskSettingItemBaseView; it is bound only when
					// the dialog is first built, so later clicks keep using that first view.
					mTouchSpeedialog.setmParentView((DeskSettingItemBaseView) v);
					mTouchSpeedialog.setmDefaultValue("5");
					mTouchSpeedialog.addListener(SettingDataInstance.getInstance());
				}

				// Runs on every click, not just at creation, so a reused dialog shows the
				// currently stored value.
				mTouchSpeedialog.setProgress();
				mTouchSpeedialog.setProcessValue();
				if (!mTouchSpeedialog.isShowing()) {
					mTouchSpeedialog.show();
				}
				break;
			}

			case R.id.setting_sensor_sensitive_id: {
				title = res.getString(R.string.setting_sensor_sensitive_title);
				if (mSensorDialog == null) {
					mSensorDialog = new DockLineDialog(context, id, title) {
						@Override
						public void onBackPressed() {
							mSensorDialog.dismiss();
						}
					};
					mSensorDialog.setmKey("sensor_speed");
					mSensorDialog.setCancelable(false);
					mSensorDialog.setmParentView((DeskSettingItemBaseView) v);
					mSensorDialog.setmDefaultValue("5");
					mSensorDialog.addListener(SettingDataInstance.getInstance());
				}

				mSensorDialog.setProgress();
				mSensorDialog.setProcessValue();
				if (!mSensorDialog.isShowing()) {
					mSensorDialog.show();
				}
				break;
			}
		}
	}

	@Override
	public boolean onValueChange(DeskSettingItemBaseView settingItemView, Object newValue) {
		switch (settingItemView.getId()) {
			case R.id.setting_sensor_id:
				// newValue must be a Boolean here; the new state is written to preferences and
				// mirrored onto the sensitivity row.
				changeSensor((Boolean) newValue);
				break;
		}
		return false;
	}

	private void changeSensor(Boolean enable) {
		PreferenceManager.getInstance().putBoolean("sensor", enable);
		if (mSensitiveView != null) {
			mSensitiveView.setEnabled(enable);
		}
	}

	@Override
	public boolean onSeekBarValueChange(DeskSettingItemBaseView settingItemView, Object newValue) {
		return false;
	}
}
