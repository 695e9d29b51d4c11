/*
 * Lets the user pick a number on a seek bar. The caller sets the key, default, parent row and
 * listeners, then calls setProgress to load the stored value before showing the dialog. Each
 * progress change, including changes made from code, refreshes the value label; OK saves and
 * reports the bar's progress, while cancel only dismisses.
 */
package com.elrilia.nextlauncher.liverpaper.settings;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.elrilia.nextlauncher.liverpaper.hexagon.R;

import java.util.ArrayList;

/**
 * <br>功能简述: 带拖动条的设置对话框
 * <br>功能详细描述: 确定时把值以String存到preference的mKey下，更新父设置行的摘要，并通知监听者
 */
public class DockLineDialog extends Dialog implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
	private String mKey;
	private String mDefaultValue;
	private DeskSettingItemBaseView mParentView;
	private ArrayList<OnValueChangeListener> mListeners = new ArrayList<OnValueChangeListener>();
	private SeekBar mSeekBar;
	private TextView mValueText;

	/**
	 * @param id 打开对话框的设置行的id
	 */
	public DockLineDialog(Context context, int id, String title) {
		super(context);
		setTitle(title);
		setContentView(R.layout.seekbar_one);
		mSeekBar = (SeekBar) findViewById(R.id.mRowBar);
		mValueText = (TextView) findViewById(R.id.rowActualValue);
		mSeekBar.setOnSeekBarChangeListener(this);
		findViewById(R.id.desk_setting_dialog_singleormulti_ok_btn).setOnClickListener(this);
		findViewById(R.id.desk_setting_dialog_singleormulti_cancel_btn).setOnClickListener(this);
	}

	public void setmKey(String key) {
		mKey = key;
	}

	public void setmDefaultValue(String defaultValue) {
		mDefaultValue = defaultValue;
	}

	public void setmParentView(DeskSettingItemBaseView parentView) {
		mParentView = parentView;
	}

	public void addListener(OnValueChangeListener listener) {
		mListeners.add(listener);
	}

	/**
	 * 拖动条取保存的值，没有则取默认值
	 */
	public void setProgress() {
		// Needs mKey set first. A stored or default value that is not a whole number, or a null
		// default with nothing stored, throws NumberFormatException; SeekBar clamps any value
		// outside 0 to its maximum.
		mSeekBar.setProgress(Integer.parseInt(PreferenceManager.getInstance().getString(mKey, mDefaultValue)));
	}

	/**
	 * 显示拖动条当前的值
	 */
	public void setProcessValue() {
		mValueText.setText(getContext().getString(R.string.cur_value) + " " + mSeekBar.getProgress());
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.desk_setting_dialog_singleormulti_ok_btn) {
			String value = String.valueOf(mSeekBar.getProgress());
			PreferenceManager.getInstance().putString(mKey, value);
			// Uses the label's format, so a progress of 9 reads as the current-value string, a
			// space, then 9.
			mParentView.setSummaryText(getContext().getString(R.string.cur_value) + " " + value);
			for (OnValueChangeListener listener : mListeners) {
				// Listeners get the value as a String, and their boolean results are ignored.
				listener.onSeekBarValueChange(mParentView, value);
			}
		}
		dismiss();
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		setProcessValue();
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}
}
