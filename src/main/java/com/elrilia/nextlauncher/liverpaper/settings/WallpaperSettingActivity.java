/*
 * Shows the live wallpaper settings screen and holds static helpers that send the user to an app
 * store, a browser or a broadcast-driven download. onCreate wires four setting rows to one click
 * listener and fills a row of recommended apps from two parallel string arrays. It also registers
 * a receiver so a FINISH_SETTING broadcast closes the screen, until onDestroy unregisters it.
 * Store choice depends on a channel number read from the raw uid resource: getChannelId feeds
 * gotoDownloadApp, gotoMarketSearch, gotoMarketDetail and isMarketExist. When a store is opened,
 * channel 201 selects the Amazon store package and any other value selects the Google Play
 * package.
 */
package com.elrilia.nextlauncher.liverpaper.settings;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elrilia.nextlauncher.liverpaper.down.DownloadUtil;
import com.elrilia.nextlauncher.liverpaper.hexagon.R;

import java.io.IOException;
import java.io.InputStream;

/**
 * 隧道动态壁纸设置界面
 */
public class WallpaperSettingActivity extends Activity {
	
	/**
	 * Action string the receiver registered in onCreate listens for; any broadcast carrying it
	 * finishes this activity.
	 */
	public static final String FINISH_SETTING = "finishSetting";//退出界面广播
	
	public static final String NEXT_LAUNCHER_PACKAGE = "com.elrilia.nextlauncher";
	public static final String MORE_WALLPAPER_SEARCH = "com.elrilia.nextlauncher.liverpaper";
	public static final String TUNNEL_PACKAGE = "com.elrilia.nextlauncher.liverpaper.hexagon";
	public static final String WATER_HONEYCOMB_PACKAGE = "com.elrilia.nextlauncher.liverpaper.honeycomb.water";
	public static final String HONEYCOMB_PACKAGE = "com.elrilia.nextlauncher.liverpaper.honeycomb";
	public static final String SPACE_STATION_PACKAGE = "com.elrilia.nextlauncher.liverpaper.spacestation";
	public static final String BULBEX_PACKAGE  = "com.elrilia.nextlauncher.liverpaper.bulbex";
	
	public static final String APP_SEARCH = "https://play.google.com/store/search?q="; // 搜索app的uri
	/**
	 * The search text or package name is appended directly to these prefixes, and the market
	 * scheme is sent to whichever store package setPackage names.
	 */
	public static final String APP_DETAIL = "market://details?id="; // app详情的uri
	public static final String BROWSER_APP_DETAIL = "https://play.google.com/store/apps/details?id=";//在浏览器上打开的应用详情网址
	
	/**
	 * Channel values compared with getChannelId; 200 is also the fallback when the uid resource is
	 * empty, unreadable or not a number.
	 */
	private static final int CHANEL_ID = 200;
	private static final int AMAZON_CHANEL_ID = 201;
	//亚马逊应用搜索地址
	public static final String AMAZON_APP_SEARCH = "http://www.amazon.com/gp/mas/dl/android?s=";
	public static final String AMAZON_APP_DETAIL = "http://www.amazon.com/gp/mas/dl/android?p=";
	/**
	 * Used both to aim store intents with setPackage and, through isAppExist, to test whether that
	 * store is installed.
	 */
	private static final String AMAZON_PACKAGE = "com.amazon.venezia";
	private static final String GOOGLE_PACKAGE = "com.android.vending";
	
	private final static String GTP_NEXTLAUNCHER_ZH_MARKET_URI =
			"market://details?id=com.elrilia.nextlauncher&referrer=utm_source%3DNextWidget%26utm_medium%3DHyperlink%26utm_campaign%3DNextMusic";
	//next launcher trial版应用在市场上的地址
	private final static String GTP_NEXTLAUNCHER_ZH_MARKET_URI_TRIAL_SETTING =
			"market://details?id=com.elrilia.nextlauncher.trial&referrer=utm_source%3DNextLiveWallpaper%26utm_medium%3DHyperlink%26utm_campaign%3DTimeTunnelSetting";
	
	
	//用于点击“前往下载”时的广播数据传递
	public final static String DOWNLOAD_TASK_ID_KEY = "download_task_id_key";
	public final static String DOWNLOAD_FILE_NAME_KEY = "download_file_name_key";
	public final static String DOWNLOAD_URL_KEY = "download_url_key";
	public final static String DOWNLOAD_SAVE_FILE_PATH_KEY = "download_save_file_path_key";
	public final static String DOWNLOAD_ALREADY_PERCENT_KEY = "download_already_percent_key";
	public final static String DOWNLOAD_PACKAGE_NAME_KEY = "download_package_name_key"; 
	
	// SD卡存储路径
	private static final String DOWNLOAD_DIRECTORY_PATH = Environment.getExternalStorageDirectory() + "/NextLauncher_Data/download/";
	/**
	 * Action of the broadcast sent by downloadFileDirectly; the download itself is done by
	 * whatever receiver handles it.
	 */
	public final static String ACTION_DOWNLOAD_START = "com.elrilia.nextlauncher.download.DownloadBrocastReceiver.DOWNLOAD_START"; //"通用下载启动指令"
	
	private IntentFilter mFilter;
	private FinishReceiver mFinishReceiver;
	/**
	 * Next task id handed out by downloadFileDirectly; static, so ids keep counting across
	 * instances within the process.
	 */
	private static int sDownloadId = 0;
	
	private RelativeLayout mDownload;
	private RelativeLayout mRate;
	private RelativeLayout mFollowUs;
	private TextView mMoreWallpaper;
	private SettingParamsView mSettingParamsView;
	private LinearLayout mRecommendAppLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		
		setContentView(R.layout.setting);
		
		
		mRecommendAppLayout = (LinearLayout) findViewById(R.id.sett_conf_more_ly_id);
		mDownload = (RelativeLayout) findViewById(R.id.setting_download);
		mRate = (RelativeLayout) findViewById(R.id.setting_rate);
		mFollowUs = (RelativeLayout) findViewById(R.id.setting_follow_us);
		mMoreWallpaper = (TextView) findViewById(R.id.setting_more_wallpaper);
		
		SettingClickListener clickListener = new SettingClickListener();
		mDownload.setOnClickListener(clickListener);
		mRate.setOnClickListener(clickListener);
		mFollowUs.setOnClickListener(clickListener);
		mMoreWallpaper.setOnClickListener(clickListener);
		
		mFinishReceiver = new FinishReceiver();
		mFilter = new IntentFilter(FINISH_SETTING);
		// Registered here and unregistered in onDestroy; the pair must stay balanced, because
		// unregistering a receiver that was never registered throws.
		registerReceiver(mFinishReceiver, mFilter);
		
		mSettingParamsView = (SettingParamsView) findViewById(R.id.settingParams);
		
		// Runs after setContentView and the lookups because it adds views to mRecommendAppLayout.
		initRecommendAppLayout();
	}
	
	

	/**
	 * <br>功能简述:初始化推荐应用列表
	 */
	private void initRecommendAppLayout() {
		// icons and pkgNames are parallel, entry i of each describing one app, and the loop runs
		// over icons.length, so pkgNames needs at least as many entries.
		String[] icons = getResources().getStringArray(R.array.app_icon_id);
		String[] pkgNames = getResources().getStringArray(R.array.app_pkg_name);
		int len = icons.length;
		LayoutInflater inflater = LayoutInflater.from(this);
        String packageName = this.getPackageName();
		for (int i = 0; i < len; i++) {
			// Resolves a drawable name to its id at runtime; a name that does not exist gives 0.
			int iconRes = getResources().getIdentifier(icons[i], "drawable", packageName);
			String pkgName = pkgNames[i];
			FrameLayout recommendAppIcon = (FrameLayout) inflater.inflate(
					R.layout.recommend_app_grid_item, null);
			ImageView iconImageView = (ImageView) recommendAppIcon.findViewById(R.id.appImageView);
			iconImageView.setImageResource(iconRes);
			ImageView fakeImageVeiw = (ImageView) recommendAppIcon.findViewById(R.id.fakeImageView);
			fakeImageVeiw.setImageResource(iconRes);
			FrameLayout layout = (FrameLayout) recommendAppIcon.findViewById(R.id.clickLayout);
			// The package name rides on the tag so the shared mOnAppClickListener can tell which
			// icon was tapped.
			layout.setTag(pkgName);
			layout.setOnClickListener(mOnAppClickListener);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.MATCH_PARENT);
			// Weight 1 on every item gives each the same share of the row; leftMargin is in
			// pixels, not dp.
			params.leftMargin = 12;
			params.weight = 1;
			mRecommendAppLayout.addView(recommendAppIcon, params);
		}
		
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(mFinishReceiver);
	}

	@Override
	protected void onStop() {
		super.onStop();
	}
	
	/**
	 * One listener serves all four rows and branches on the view id; each id matches at most one
	 * of the separate if checks.
	 */
	public class SettingClickListener implements View.OnClickListener{

		@Override
		public void onClick(View v) {
			int id = v.getId();
			if(id == R.id.setting_download){
				DownloadUtil.forwardToDownloadLauncher(WallpaperSettingActivity.this.getApplicationContext());
			}
			
			if(id == R.id.setting_rate){
				// Rating opens this app's own store entry; with null URL and file name, a channel
				// other than 200 or 201 falls back to the browser detail page.
				gotoDownloadApp(WallpaperSettingActivity.this, WallpaperSettingActivity.this.getPackageName(), null, null);
			}
			
			if (id == R.id.setting_follow_us) {
				followUs();
			}
			
			if (id == R.id.setting_more_wallpaper) {
				// Searches the store for the package prefix shared by the wallpaper package
				// constants.
				gotoMarketSearch(WallpaperSettingActivity.this, MORE_WALLPAPER_SEARCH);
			}
			
		}
		
	}
	
	/**
	 * 应用程序安装地址跳转
	 * @param context context
	 * @param packageName app包名
	 * @param downloadUrl 主动下载对应的应用程序下载地址，如不进行主动下载操作，可将此参数置为null
	 * @param saveFileName 应用程序本地存储名，可为null
	 */
	public static void gotoDownloadApp(Context context, String packageName, String downloadUrl, String saveFileName) {
		// Network is checked first for every channel, so an offline device only gets a toast even
		// when a store app is installed.
		if (!isNetworkOK(context)) {
			Toast.makeText(context, R.string.networkunavailible, Toast.LENGTH_SHORT).show();
		} else {
			// Channels 200 and 201 both go to the store detail page; gotoMarketDetail then reads
			// the channel again to pick the store package.
			if (getChannelId(context) == CHANEL_ID) { // google play
				gotoMarketDetail(context, packageName);
			} else if (getChannelId(context) == AMAZON_CHANEL_ID) {
				gotoMarketDetail(context, packageName);
			} else { // download apk
				// Any other channel downloads directly when a URL is given, otherwise opens the
				// web detail page.
				if (downloadUrl != null) {
					// The APK is saved under external storage, so that storage must be mounted
					// first.
					if (!isCanUseSdCard()) {
						Toast.makeText(context, R.string.sdcard_cannot_use, Toast.LENGTH_SHORT).show();
					} else {
						String fileName;
						if(saveFileName == null) {
							// Uses the last package segment, e.g.
							// "com.elrilia.nextlauncher.liverpaper.bulbex" gives "bulbex", saved as
							// "bulbex.apk". A name with no dot is used whole, because lastIndexOf
							// returns -1 and -1 + 1 = 0.
							fileName = packageName.substring(packageName.lastIndexOf(".") + 1); // 文件名
						} else {
							fileName = saveFileName;
						}
						// The 1 fills the iconId parameter; the toast shows whether or not a
						// broadcast was sent, since downloadFileDirectly returns nothing.
						downloadFileDirectly(context, fileName + ".apk", downloadUrl, 1, packageName);
						Toast.makeText(context, R.string.start_download, Toast.LENGTH_SHORT).show();
					}
				} else {
					gotoBrowser(context, BROWSER_APP_DETAIL + packageName);
				}
			}
		}
	}
	
	/**
	 * 应用程序商店界面跳转
	 * @param context context
	 * @param searchText 搜索内容 
	 */
	public static void gotoMarketSearch(Context context, String searchText) {
		// The intent is built only when the channel's store app is installed; otherwise a toast
		// asks the user to install that store.
		if (isMarketExist(context)) {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			if (getChannelId(context) == AMAZON_CHANEL_ID) {
				intent.setPackage(AMAZON_PACKAGE);
				intent.setData(Uri.parse(AMAZON_APP_SEARCH + searchText));
			} else {
				intent.setPackage(GOOGLE_PACKAGE);
				intent.setData(Uri.parse(APP_SEARCH + searchText));
			}
			// NEW_TASK lets callers pass a non-activity context, such as the application context
			// used by the recommended-app icons.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			
			// ActivityNotFoundException gets a toast; any other failure is only logged.
			try {
				context.startActivity(intent);
			} catch (ActivityNotFoundException e) {
				Toast.makeText(context, R.string.mark_cannot_use, Toast.LENGTH_SHORT).show();
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
            if (getChannelId(context) == AMAZON_CHANEL_ID) {
				Toast.makeText(context, R.string.install_amasonmarket_tips, Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(context, R.string.install_google_play, Toast.LENGTH_SHORT).show();
			}
		}
        
    }
	
	/**
	 * Goes through saveStartActivity, so a device with nothing able to open the link only logs the
	 * exception.
	 */
	public void followUs() {
    	Uri uri = Uri.parse("http://www.facebook.com/examplepage");  
    	Intent intent = new Intent(Intent.ACTION_VIEW, uri);
    	saveStartActivity(intent);
    }
	
	/**
	 * <br>功能简述:网络可用性判断
	 * @param context
	 * @return
	 */
	public static boolean isNetworkOK(Context context) {
		// A null context, a missing service, or an absent or disconnected network all count as
		// offline.
		if (null != context) {
			ConnectivityManager connectivityManager = (ConnectivityManager) context
			.getSystemService(Context.CONNECTIVITY_SERVICE);
			if (connectivityManager != null) {
				NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
				if (networkInfo != null && networkInfo.isConnected()) {
					return true;
				}
			}
		}
			
		// 默认认为网络不通
		return false;
	}
	
	/**
	 * Parses the trimmed uid text: "201" gives 201, while "abc" throws NumberFormatException,
	 * which is logged and leaves the default 200.
	 */
	public static int getChannelId(Context context) {
		int chanelId = CHANEL_ID;
		String uid = getUid(context);
		try {
			chanelId = Integer.parseInt(uid);
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		return chanelId;
	}
	
	public static String getUid(Context context) {
		// Default returned when the context is null, the resource is empty or reading fails.
		String uid = "200";
		if (context != null) {
			InputStream ins = null;
			try {
				ins = context.getResources().openRawResource(R.raw.uid);
				byte[] buffer = new byte[64];
				int len;
				// A single read of at most 64 bytes; anything past that, or not returned by this
				// one call, is ignored, and the bytes are decoded with the platform default
				// charset.
				len = ins.read(buffer);
				if (len > 0) {
					uid = new String(buffer, 0, len);
					uid = uid.trim();
				}
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				// Closed in finally so the stream is released on both the success path and the
				// IOException path.
				if (ins != null) {
					try {
						ins.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}
		return uid;
	}
	
	/**
	 * <br>功能简述:根据包名进入应用商店的应用主页
	 * @param packageName
	 */
	public static boolean gotoMarketDetail(Context context, String packageName) {
		// True only when startActivity returned without throwing; every other path, including the
		// missing-store toast, returns false.
		boolean success = false;
		if (isMarketExist(context)) {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			if (getChannelId(context) == AMAZON_CHANEL_ID) {
				intent.setPackage(AMAZON_PACKAGE);
				intent.setData(Uri.parse(AMAZON_APP_DETAIL + packageName));
			} else {
				intent.setPackage(GOOGLE_PACKAGE);
				intent.setData(Uri.parse(APP_DETAIL + packageName));
			}
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			
			try {
				context.startActivity(intent);
				success = true;
			} catch (ActivityNotFoundException e) {
				Toast.makeText(context, R.string.mark_cannot_use, Toast.LENGTH_SHORT).show();
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			if (getChannelId(context) == AMAZON_CHANEL_ID) {
				Toast.makeText(context, R.string.install_amasonmarket_tips, Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(context, R.string.install_playmarket_tips, Toast.LENGTH_SHORT).show();
			}
		}
		return success;
	}
	
	/**
	 * 判断market是否存在
	 * @param c context
	 * @return true market存在，false则相反
	 */
	public static boolean isMarketExist(Context c) {
		// Channels other than 200 and 201 fall through to the Google Play package, matching the
		// else branches of the store helpers.
		String pckName = GOOGLE_PACKAGE;
		switch (getChannelId(c)) {
		case CHANEL_ID: // google play
			pckName = GOOGLE_PACKAGE;
			break;
		case AMAZON_CHANEL_ID: // amazon market
			pckName = AMAZON_PACKAGE;
			break;
		default:
			break;
		}
		
		return isAppExist(c, pckName);
	}
	
	/**
	 * <br>功能简述:判断安装包是否存在
	 * @param context
	 * @param pkgName
	 * @return
	 */
	public static boolean isAppExist(Context context, String pkgName) {
		boolean exist = false;
		try {
			// createPackageContext throws NameNotFoundException when the package is not installed,
			// so reaching the next line means it exists; any other exception also yields false.
			context.createPackageContext(pkgName, Context.CONTEXT_IGNORE_SECURITY);
			exist = true;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return exist;
	}
	
	public static boolean isCanUseSdCard() {
		boolean flag = false;
		try {
			// Only MEDIA_MOUNTED counts; read-only mounts and every other state give false.
			flag = Environment.getExternalStorageState().equals(
					Environment.MEDIA_MOUNTED);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return flag;
	}
	
	/**
	 * 直接下载文件：发送下载启动广播，由接收方在后台进行文件下载。
	 * 
	 * @param context
	 * @param fileName 保存的文件名
	 * @param downloadUrl 下载的url
	 * @param iconId 未使用
	 */
	public static void downloadFileDirectly(Context context, final String fileName, final String downloadUrl, final long iconId, String packageName) {
		// A null context, or a null or blank file name or URL, sends nothing and returns silently.
		if (context == null || fileName == null || "".equals(fileName.trim()) ||
				downloadUrl == null || "".equals(downloadUrl.trim())) {
			return;
		}
		
		// Post-increment: the first call gets task id 0 and leaves the counter at 1.
		long taskId = sDownloadId++;
		// Once the counter reaches Integer.MAX_VALUE it is reset, so the next id handed out is 0
		// again.
		if (sDownloadId >= Integer.MAX_VALUE) {
			sDownloadId = 0;
		}
		
		String trimFileName = fileName.trim();
		// The save path is the fixed download directory plus the trimmed name, so surrounding
		// spaces never reach the stored file name.
		String saveFilePath = DOWNLOAD_DIRECTORY_PATH + trimFileName;
		
		Intent downloadIntent = new Intent();
		downloadIntent.setAction(ACTION_DOWNLOAD_START);
		// The download data URI lets a receiver whose filter declares that scheme match this
		// intent.
		Uri downloadInfoUri = Uri.parse("download://"); // 含义是传递下载信息
		downloadIntent.setData(downloadInfoUri);
		
		downloadIntent.putExtra(DOWNLOAD_TASK_ID_KEY, taskId); // long 下载任务id
		downloadIntent.putExtra(DOWNLOAD_FILE_NAME_KEY, trimFileName); // String 下载文件名称
		downloadIntent.putExtra(DOWNLOAD_URL_KEY, downloadUrl); // String 下载Url
		downloadIntent.putExtra(DOWNLOAD_SAVE_FILE_PATH_KEY, saveFilePath); // String 下载文件保存路径（全名）
		downloadIntent.putExtra(DOWNLOAD_PACKAGE_NAME_KEY, packageName); // packageName
		// Any receiver registered for ACTION_DOWNLOAD_START receives it; nothing here waits for or
		// checks the outcome.
		context.sendBroadcast(downloadIntent);
	}
	
	public static void gotoBrowser(Context context, String url) {
		// A null context or a null or blank URL does nothing; a missing handler for the URL is
		// only logged.
		if (context != null && url != null && !"".equals(url.trim())) {
			Uri uri1 = Uri.parse(url);
			if (uri1 != null) {
				Intent intent = new Intent(Intent.ACTION_VIEW, uri1);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				try {
					context.startActivity(intent);
				} catch (ActivityNotFoundException e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	/**
	 * startActivity函数的包装，捕获启动时的异常
	 * @param intent
	 */
	public void saveStartActivity(Intent intent) {
		try {
			// Calls the Activity implementation directly and logs any exception instead of letting
			// it propagate to the caller.
			super.startActivity(intent);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	
	private View.OnClickListener mOnAppClickListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			String pkgName = (String) v.getTag();
			// The tag set in initRecommendAppLayout supplies the package; null URL and file name
			// mean a store page or the browser page, never a direct download.
			gotoDownloadApp(getApplicationContext(), pkgName, null, null);
		}
	};
	
	
	/**
	 * Inner class so it can finish the enclosing activity; it is registered only between onCreate
	 * and onDestroy.
	 */
	private class FinishReceiver extends BroadcastReceiver{

		@Override
		public void onReceive(Context context, Intent intent) {
			WallpaperSettingActivity.this.finish();
		}
		
	}

}
