/*
 * Adds a check box to the base row's checkbox_layout slot and makes the whole row its click
 * target. Each click toggles the box, then passes the new state first to the listener set by
 * setOnValueChangeListener and then to every added listener in insertion order. setIsCheck changes
 * the box without notifying anyone.
 */
package com.elrilia.nextlauncher.liverpaper.settings;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import com.elrilia.nextlauncher.liverpaper.hexagon.R;

import java.util.ArrayList;

/**
 * <br>功能简述: 带勾选框的设置行，点击整行切换勾选
 */
public class DeskSettingItemCheckBoxView extends DeskSettingItemBaseView implements View.OnClickListener {
	private CheckBox mCheckBox;
	private OnValueChangeListener mOnValueChangeListener;
	private ArrayList<OnValueChangeListener> mListeners = new ArrayList<OnValueChangeListener>();

	public DeskSettingItemCheckBoxView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mCheckBox = new CheckBox(context);
		// 由整行处理点击
		mCheckBox.setClickable(false);
		// Without focus, the box can't take key or focus events away from the row.
		mCheckBox.setFocusable(false);
		((FrameLayout) findViewById(R.id.checkbox_layout)).addView(mCheckBox);
		setOnClickListener(this);
	}

	public void setOnValueChangeListener(OnValueChangeListener listener) {
		mOnValueChangeListener = listener;
	}

	public void addListener(OnValueChangeListener listener) {
		mListeners.add(listener);
	}

	public void setIsCheck(boolean isCheck) {
		mCheckBox.setChecked(isCheck);
	}

	@Override
	public void onClick(View v) {
		mCheckBox.toggle();
		Boolean value = mCheckBox.isChecked();
		if (mOnValueChangeListener != null) {
			mOnValueChangeListener.onValueChange(this, value);
		}
		for (OnValueChangeListener listener : mListeners) {
			listener.onValueChange(this, value);
		}
	}
}
