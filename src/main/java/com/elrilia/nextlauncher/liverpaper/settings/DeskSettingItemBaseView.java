/*
 * Builds a settings row by inflating a title-and-summary layout into itself and taking the title
 * from the titleText XML attribute. setSummaryText fills the summary and makes it visible, and a
 * disabled row is drawn at 40% opacity.
 */
package com.elrilia.nextlauncher.liverpaper.settings;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrilia.nextlauncher.liverpaper.hexagon.R;

/**
 * <br>功能简述: 设置界面的一行，有标题和摘要
 */
public class DeskSettingItemBaseView extends LinearLayout {
	private TextView mTitle;
	private TextView mSummary;

	public DeskSettingItemBaseView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Passing this as root attaches the inflated children directly to the row.
		LayoutInflater.from(context).inflate(R.layout.desk_setting_item_base_view, this);
		mTitle = (TextView) findViewById(R.id.title);
		mSummary = (TextView) findViewById(R.id.summary);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DeskSettingItemView);
		mTitle.setText(a.getString(R.styleable.DeskSettingItemView_titleText));
		a.recycle();
	}

	public void setSummaryText(String text) {
		mSummary.setText(text);
		mSummary.setVisibility(View.VISIBLE);
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		// 不可用时变暗
		setAlpha(enabled ? 1.0f : 0.4f);
	}
}
