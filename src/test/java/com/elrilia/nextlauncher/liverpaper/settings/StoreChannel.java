/*
 * Shared test helpers for the store logic of the two settings screens. on(uid) wraps the
 * application in a ContextWrapper whose Resources answer both the uid string and the raw uid
 * resource with the given channel and pass every other lookup to the real resources.
 * assertFollowsChannelAndNetwork drives one download function and one search function through a
 * fixed sequence: a channel without its store app, then with it installed, then any other channel,
 * then no network.
 */
package com.elrilia.nextlauncher.liverpaper.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.res.Resources;
import android.net.ConnectivityManager;

import com.elrilia.nextlauncher.liverpaper.hexagon.R;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.function.BiConsumer;

/**
 * Test helper: installs a store app, gives a context whose uid resources name another channel,
 * and checks the channel rules of either activity's own copy of the store helpers.
 */
final class StoreChannel {
	static final String GOOGLE_PLAY = "com.android.vending";
	static final String AMAZON = "com.amazon.venezia";

	static void install(String packageName) {
		PackageInfo info = new PackageInfo();
		info.packageName = packageName;
		// Registers the package with the shadow package manager, so code that asks whether it is
		// installed finds it.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
	}

	/** The application, as built with both the uid string and the raw uid set to {@code uid}. */
	static Context on(final String uid) {
		final Context app = RuntimeEnvironment.getApplication();
		final Resources base = app.getResources();
		final Resources res = new Resources(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration()) {
			@Override
			public String getString(int id) {
				return id == R.string.uid ? uid : base.getString(id);
			}

			@Override
			public InputStream openRawResource(int id) {
				// The raw value is the uid with a leading space and a trailing newline.
				return id == R.raw.uid ? new ByteArrayInputStream((" " + uid + "\n").getBytes()) : base.openRawResource(id);
			}
		};
		// Context.getString(int) goes through getResources(), so this single override also answers
		// getString calls made on the wrapper.
		return new ContextWrapper(app) {
			@Override
			public Resources getResources() {
				return res;
			}
		};
	}

	/**
	 * Shaped like the activities' static gotoDownloadApp, so either activity's method can be
	 * passed as a method reference.
	 */
	interface Download {
		void gotoDownloadApp(Context context, String packageName, String url, String appName);
	}

	static void assertFollowsChannelAndNetwork(Download download, BiConsumer<Context, String> search) {
		Application app = RuntimeEnvironment.getApplication();
		Context amazon = on("201");
		download.gotoDownloadApp(amazon, "a.b.app", null, null);
		// Channel 201 with no matching store installed only shows an install hint.
		assertEquals(app.getString(R.string.install_amasonmarket_tips), ShadowToast.getTextOfLatestToast());
		install(AMAZON);
		download.gotoDownloadApp(amazon, "a.b.app", null, null);
		Intent detail = shadowOf(app).getNextStartedActivity();
		// Once the store is installed, the detail page opens inside that store's package, and the
		// search goes to the same store's search page.
		assertEquals("http://www.amazon.com/gp/mas/dl/android?p=a.b.app", detail.getDataString());
		assertEquals(AMAZON, detail.getPackage());
		search.accept(amazon, "hexagon");
		assertEquals("http://www.amazon.com/gp/mas/dl/android?s=hexagon",
				shadowOf(app).getNextStartedActivity().getDataString());

		// any other channel: the store page in the browser
		download.gotoDownloadApp(on("300"), "a.b.app", null, null);
		Intent browser = shadowOf(app).getNextStartedActivity();
		assertEquals("https://play.google.com/store/apps/details?id=a.b.app", browser.getDataString());
		// A null package leaves the choice of app to the system.
		assertNull(browser.getPackage());

		// With no active network, only the network toast is shown and nothing starts, even for the
		// store that worked above.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		download.gotoDownloadApp(amazon, "a.b.app", null, null);
		assertEquals(app.getString(R.string.networkunavailible), ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(app).getNextStartedActivity());
	}
}
