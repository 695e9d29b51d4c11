/*
 * Tests the launcher-entry screen under Robolectric. The activity must be the one the manifest
 * resolves for MAIN/LAUNCHER, must show its buttons, recommended-app rows and download text, and
 * must turn each click into the right started intent or toast. click returns the next intent the
 * application started, or null when the click started none. Each test sets whether a store app
 * exists with StoreChannel.install. The channel and network rules are shared with the other
 * settings screen through StoreChannel.
 */
package com.elrilia.nextlauncher.liverpaper.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrilia.nextlauncher.liverpaper.hexagon.HexagonWallpaperService;
import com.elrilia.nextlauncher.liverpaper.hexagon.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SettingConfWallpaperActivityTest {
	private Application mApp;

	@Before
	public void setUp() {
		// Starts each test with an empty settings cache.
		ReflectionHelpers.setStaticField(SettingDataInstance.class, "sInstance", null);
		mApp = RuntimeEnvironment.getApplication();
	}

	/** Starts the activity that the manifest names as the launcher entry. */
	private SettingConfWallpaperActivity launch() {
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(mApp.getPackageName());
		assertEquals(SettingConfWallpaperActivity.class.getName(),
				mApp.getPackageManager().resolveActivity(main, 0).activityInfo.name);
		// setup runs the activity through create, start and resume, so its views are laid out and
		// clickable.
		return Robolectric.buildActivity(SettingConfWallpaperActivity.class, main).setup().get();
	}

	private Intent click(SettingConfWallpaperActivity activity, int id) {
		activity.findViewById(id).performClick();
		// Each call consumes the intent it returns, so successive clicks see only their own
		// intents.
		return shadowOf(mApp).getNextStartedActivity();
	}

	@Test
	public void entryScreenShowsButtonsRecommendedAppsAndDownloadText() {
		SettingConfWallpaperActivity activity = launch();
		assertEquals(mApp.getString(R.string.sett_wallpaper),
				((Button) activity.findViewById(R.id.sett_conf_open_btn_id)).getText().toString());
		LinearLayout apps = (LinearLayout) activity.findViewById(R.id.sett_conf_more_ly_id);
		assertEquals(mApp.getResources().getStringArray(R.array.app_pkg_name).length, apps.getChildCount());
		// Each row's click layout carries its package name as the tag.
		assertEquals("com.elrilia.nextlauncher.liverpaper.bulbex", apps.getChildAt(3).findViewById(R.id.clickLayout).getTag());
		// type 0 is not the free launcher
		assertEquals(mApp.getString(R.string.down_load_nextlauncher),
				((TextView) activity.findViewById(R.id.sett_conf_download_tx_id)).getText().toString());
	}

	@Test
	public void setWallpaperOpensPickerWithThisServiceOrTheChooserThenFinishes() {
		SettingConfWallpaperActivity activity = launch();
		Intent picker = click(activity, R.id.sett_conf_open_btn_id);
		assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, picker.getAction());
		assertEquals(new ComponentName(mApp, HexagonWallpaperService.class),
				picker.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
		// Starting the picker also finishes the entry screen.
		assertTrue(activity.isFinishing());

		// a device without the picker, only the chooser
		shadowOf(mApp).checkActivities(true);
		ComponentName chooser = new ComponentName("com.android.wallpaper.livepicker", "LiveWallpaperActivity");
		shadowOf(mApp.getPackageManager()).addActivityIfNotPresent(chooser);
		IntentFilter filter = new IntentFilter(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
		filter.addCategory(Intent.CATEGORY_DEFAULT);
		// The chooser filter needs CATEGORY_DEFAULT, because implicit startActivity intents only
		// match filters that declare it.
		shadowOf(mApp.getPackageManager()).addIntentFilterForActivity(chooser, filter);
		activity = launch();
		// With the picker missing, the button falls back to the chooser action and still finishes.
		assertEquals(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER, click(activity, R.id.sett_conf_open_btn_id).getAction());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void settingsButtonOpensSettingsScreen() {
		Intent settings = click(launch(), R.id.sett_conf_setting_id);
		assertEquals(WallpaperSettingActivity.class.getName(), settings.getComponent().getClassName());
	}

	@Test
	public void storeLinksOpenGooglePlayOnChannel200() {
		SettingConfWallpaperActivity activity = launch();
		// no store app: only the hint
		assertNull(click(activity, R.id.sett_conf_get_more_id));
		assertEquals(mApp.getString(R.string.install_google_play), ShadowToast.getTextOfLatestToast());
		// The first recommended row shows a different hint.
		activity.findViewById(R.id.sett_conf_more_ly_id).findViewById(R.id.clickLayout).performClick();
		assertEquals(mApp.getString(R.string.install_playmarket_tips), ShadowToast.getTextOfLatestToast());

		StoreChannel.install(StoreChannel.GOOGLE_PLAY);
		Intent search = click(activity, R.id.sett_conf_get_more_id);
		assertEquals(StoreChannel.GOOGLE_PLAY, search.getPackage());
		// The search targets the installed store package and searches under the app's package
		// prefix.
		assertEquals(SettingConfWallpaperActivity.APP_SEARCH + "com.elrilia.nextlauncher.liverpaper", search.getDataString());
		// The first click layout in the screen is the first recommended row.
		Intent detail = click(activity, R.id.clickLayout);
		assertEquals("market://details?id=com.elrilia.nextlauncher.liverpaper.honeycomb.water", detail.getDataString());
		assertEquals(StoreChannel.GOOGLE_PLAY, detail.getPackage());
	}

	@Test
	public void downloadOpensNextLauncherStorePage() {
		StoreChannel.install(StoreChannel.GOOGLE_PLAY);
		Intent detail = click(launch(), R.id.sett_conf_download_id);
		assertEquals("market://details?id=com.elrilia.nextlauncher", detail.getDataString());
	}

	@Test
	public void storeLinksFollowTheChannelAndTheNetwork() {
		// Both helpers are passed as method references that match StoreChannel's signatures.
		StoreChannel.assertFollowsChannelAndNetwork(SettingConfWallpaperActivity::gotoDownloadApp, SettingConfWallpaperActivity::gotoMarketSearch);
	}
}
