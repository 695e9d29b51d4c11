package com.elrilia.nextlauncher.liverpaper.settings;

/**
 * <br>功能简述: 设置项的值改变时的监听
 */
public interface OnValueChangeListener {
	/**
	 * 勾选框的值改变
	 */
	boolean onValueChange(DeskSettingItemBaseView settingItemView, Object newValue);

	/**
	 * 拖动条对话框确定了新值
	 */
	boolean onSeekBarValueChange(DeskSettingItemBaseView settingItemView, Object newValue);
}
