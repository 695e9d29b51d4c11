/*
 * Tests the settings screen under Robolectric: the two seek-bar dialogs, the sensor switch, the
 * follow link with the finish broadcast, and the store links. Each test starts from an empty
 * settings cache and a freshly set-up activity. After a change it checks three places: the stored
 * preference, the SettingDataInstance cache the engine reads, and the row's visible summary or
 * enabled state.
 */
package com.elrilia.nextlauncher.liverpaper.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.SeekBar;
import android.widget.TextView;

import com.elrilia.nextlauncher.liverpaper.hexagon.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class WallpaperSettingActivityTest {
	private Application mApp;
	private WallpaperSettingActivity mActivity;

	@Before
	public void setUp() {
		ReflectionHelpers.setStaticField(SettingDataInstance.class, "sInstance", null);
		mApp = RuntimeEnvironment.getApplication();
	}

	private WallpaperSettingActivity open() {
		// setup brings the activity to the resumed state before the test clicks it.
		mActivity = Robolectric.buildActivity(WallpaperSettingActivity.class).setup().get();
		return mActivity;
	}

	private String summary(int rowId) {
		return ((TextView) mActivity.findViewById(rowId).findViewById(R.id.summary)).getText().toString();
	}

	private Intent click(int id) {
		mActivity.findViewById(id).performClick();
		// Returns null when the click started no activity.
		return shadowOf(mApp).getNextStartedActivity();
	}

	@Test
	public void seekBarDialogsSaveTouchSpeedAndSensitivity() {
		PreferenceManager.getInstance().putString("touch_speed", "7");
		open();
		String cur = mApp.getString(R.string.cur_value) + " ";
		// The stored 7 shows in its row, and the sensitivity row shows 5 with nothing stored.
		assertEquals(cur + "7", summary(R.id.setting_touch_speed_id));
		assertEquals(cur + "5", summary(R.id.setting_sensor_sensitive_id));

		int[] rows = {R.id.setting_touch_speed_id, R.id.setting_sensor_sensitive_id};
		String[] keys = {"touch_speed", "sensor_speed"};
		// The same steps run for each row and its preference key, taken from the parallel arrays.
		for (int i = 0; i < rows.length; i++) {
			mActivity.findViewById(rows[i]).performClick();
			DockLineDialog dialog = (DockLineDialog) ShadowDialog.getLatestDialog();
			assertTrue(dialog.isShowing());
			SeekBar bar = (SeekBar) dialog.findViewById(R.id.mRowBar);
			// The dialog opens on the stored value, 7 for touch speed and 5 for sensitivity.
			assertEquals(i == 0 ? 7 : 5, bar.getProgress());
			bar.setProgress(9);
			// Setting the progress from code still refreshes the label.
			assertEquals(cur + "9", ((TextView) dialog.findViewById(R.id.rowActualValue)).getText().toString());
			dialog.findViewById(R.id.desk_setting_dialog_singleormulti_ok_btn).performClick();
			assertFalse(dialog.isShowing());
			// OK stores the progress as the string "9".
			assertEquals("9", PreferenceManager.getInstance().getString(keys[i], null));
			// the cache is what the engine reads on its next touch
			assertEquals("9", SettingDataInstance.getInstance().getValue(keys[i]));
			assertEquals(cur + "9", summary(rows[i]));

			// cancel keeps the saved value
			mActivity.findViewById(rows[i]).performClick();
			// The bar moves to 2, but the change is never confirmed.
			bar.setProgress(2);
			dialog.findViewById(R.id.desk_setting_dialog_singleormulti_cancel_btn).performClick();
			assertFalse(dialog.isShowing());
			assertEquals("9", PreferenceManager.getInstance().getString(keys[i], null));
		}
	}

	@Test
	public void sensorSwitchSavesItAndEnablesSensitivity() {
		open();
		// With nothing stored, the sensitivity row starts enabled.
		assertTrue(mActivity.findViewById(R.id.setting_sensor_sensitive_id).isEnabled());
		// The first click turns the sensor off, and the preference, the cache and the sensitivity
		// row all follow.
		mActivity.findViewById(R.id.setting_sensor_id).performClick();
		// A default of true here means only a stored false passes.
		assertFalse(PreferenceManager.getInstance().getBoolean("sensor", true));
		assertEquals(Boolean.FALSE, SettingDataInstance.getInstance().getValue("sensor"));
		assertFalse(mActivity.findViewById(R.id.setting_sensor_sensitive_id).isEnabled());

		mActivity.findViewById(R.id.setting_sensor_id).performClick();
		// The opposite default here means only a stored true passes.
		assertTrue(PreferenceManager.getInstance().getBoolean("sensor", false));
		assertEquals(Boolean.TRUE, SettingDataInstance.getInstance().getValue("sensor"));
		assertTrue(mActivity.findViewById(R.id.setting_sensor_sensitive_id).isEnabled());
	}

	@Test
	public void followUsOpensPageAndFinishBroadcastClosesScreen() {
		open();
		Intent follow = click(R.id.setting_follow_us);
		assertEquals(Intent.ACTION_VIEW, follow.getAction());
		assertEquals("http://www.facebook.com/examplepage", follow.getDataString());

		mApp.sendBroadcast(new Intent(WallpaperSettingActivity.FINISH_SETTING));
		// The broadcast is delivered only when the main looper runs.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(mActivity.isFinishing());
	}

	@Test
	public void rateMoreWallpapersAndAppsOpenGooglePlay() {
		open();
		// With no store package installed, rate starts nothing and shows the hint.
		assertNull(click(R.id.setting_rate));
		assertEquals(mApp.getString(R.string.install_playmarket_tips), ShadowToast.getTextOfLatestToast());

		StoreChannel.install(StoreChannel.GOOGLE_PLAY);
		Intent rate = click(R.id.setting_rate);
		// Rate opens the store page for this app's own package inside the store app.
		assertEquals("market://details?id=" + mApp.getPackageName(), rate.getDataString());
		assertEquals(StoreChannel.GOOGLE_PLAY, rate.getPackage());
		// More wallpapers opens a store search for the fixed search term.
		assertEquals(WallpaperSettingActivity.APP_SEARCH + WallpaperSettingActivity.MORE_WALLPAPER_SEARCH,
				click(R.id.setting_more_wallpaper).getDataString());
		assertEquals("market://details?id=com.elrilia.nextlauncher.liverpaper.honeycomb.water",
				click(R.id.clickLayout).getDataString());
	}

	@Test
	public void downloadOpensNextLauncherStorePage() {
		StoreChannel.install(StoreChannel.GOOGLE_PLAY);
		open();
		assertEquals("market://details?id=com.elrilia.nextlauncher", click(R.id.setting_download).getDataString());
	}

	@Test
	public void storeLinksFollowTheChannelAndTheNetwork() {
		// Runs the same shared channel and network checks as the entry screen, on this activity's
		// own store helpers.
		StoreChannel.assertFollowsChannelAndNetwork(WallpaperSettingActivity::gotoDownloadApp, WallpaperSettingActivity::gotoMarketSearch);
	}
}
