/*
 * Serves as the entry screen of the wallpaper settings: its buttons open the live-wallpaper
 * preview, the settings activity, a launcher download or a store search, and a row of recommended
 * apps is built from two parallel resource arrays. The static helpers pick a store by channel id,
 * parsed from the uid string resource, where 200 means Google Play and 201 the Amazon store; a
 * failed parse falls back to 200. Downloads are not done here but sent as an ACTION_DOWNLOAD_START
 * broadcast whose extras use the key constants below. Several helpers turn a missing network,
 * store or activity into a short Toast rather than an exception.
 */
package com.elrilia.nextlauncher.liverpaper.settings;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elrilia.nextlauncher.liverpaper.down.DownloadUtil;
import com.elrilia.nextlauncher.liverpaper.hexagon.R;

/**
 * 设置页面的入口
 */
public class SettingConfWallpaperActivity extends Activity implements View.OnClickListener {
	
	/**
	 * Action and extra keys shared with whatever receives the broadcast sent by
	 * downloadFileDirectly.
	 */
	public static final String ACTION_DOWNLOAD_START = "com.elrilia.nextlauncher.download.DownloadBrocastReceiver.DOWNLOAD_START";
	public final static String DOWNLOAD_TASK_ID_KEY = "download_task_id_key";
	public final static String DOWNLOAD_FILE_NAME_KEY = "download_file_name_key";
	public final static String DOWNLOAD_URL_KEY = "download_url_key";
	public final static String DOWNLOAD_SAVE_FILE_PATH_KEY = "download_save_file_path_key";
	public final static String DOWNLOAD_PACKAGE_NAME_KEY = "download_package_name_key";
	public final static String DOWNLOAD_ALREADY_PERCENT_KEY = "download_already_percent_key";
	
	public final static String FINISH_SETTING = "finishSetting";
	
	/**
	 * 打开选择壁纸的button
	 */
	private Button mBtnOpen;
	/**
	 * 设置选项的button
	 */
	private Button mBtnSetting;
	/**
	 * sd卡下载路径
	 */
	private static final String DOWNLOAD_DIRECTORY_PATH = Environment.getExternalStorageDirectory() + "/NextLauncher_Data/download/";
	/**
	 * 设置壁纸
	 */
	private int REQUEST_SET_LIVE_WALLPAPER = 0;
	
	/**
	 * Row that starts the launcher download; initText sets its label according to the installed
	 * launcher type.
	 */
	private LinearLayout mDownloadLayout;
	private TextView mDownloadTx;
	
	/**
	 * Container that initRecommendAppLayout fills with one tile per recommended app.
	 */
	private LinearLayout mRecommendAppLayout;
	private TextView mGetMore;
	
	/**
	 * setContentView must run before initComponent, since every findViewById there reads this
	 * layout.
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting_conf);
		initComponent();
	}
	
	private void initComponent() {
		mBtnOpen = (Button)findViewById(R.id.sett_conf_open_btn_id);
		mBtnSetting = (Button)findViewById(R.id.sett_conf_setting_id);
		mRecommendAppLayout = (LinearLayout)findViewById(R.id.sett_conf_more_ly_id);
		mGetMore = (TextView)findViewById(R.id.sett_conf_get_more_id);
		mDownloadLayout = (LinearLayout)findViewById(R.id.sett_conf_download_id);
		mDownloadTx = (TextView)findViewById(R.id.sett_conf_download_tx_id);
		
		mBtnOpen.setOnClickListener(this);
		mBtnSetting.setOnClickListener(this);
		mGetMore.setOnClickListener(this);
		mDownloadLayout.setOnClickListener(this);
		
		initRecommendAppLayout();
		initText();
	}
	
	private void initText() {
		int type = DownloadUtil.getLauncherType(getApplicationContext());
		int id = 0;
		// 类型1为免费版
		if (type == 1) {
			id = R.string.down_load_nextlauncher_free;
		} else {
			id = R.string.down_load_nextlauncher;
		}
		mDownloadTx.setText(id);
	}
	
	public void onClick(View v) {
		switch (v.getId()) {
		// 打开壁纸
		case R.id.sett_conf_open_btn_id:
			// Asks the system to preview this package's wallpaper service; the activity closes
			// right after the request is made.
			openWallPaper("com.elrilia.nextlauncher.liverpaper.hexagon", "com.elrilia.nextlauncher.liverpaper.hexagon.HexagonWallpaperService");
			finish();
			break;
		// 壁纸设置
		case R.id.sett_conf_setting_id:
			settingWallPaper();
			break;
			
		case R.id.sett_conf_download_id:
			downLoadLauncher();
			break;
			
		case R.id.sett_conf_get_more_id:
			getMore();
			break;
		}
	}
	
	private void downLoadLauncher() {
		//下载桌面
		DownloadUtil.forwardToDownloadLauncher(getApplicationContext());
	}
	
	private void getMore() {
		//更多壁纸
		gotoMarketSearch(this, MORE_WALLPAPER_SEARCH);
	}
	
	/**
	 * 打开壁纸方法
	 * @param packageName /包名
	 * @param className  /服务的名字
	 */
	private void openWallPaper(String packageName, String className) {
		 // Tries first the preview intent that preselects the given service; if no activity
		 // handles it, falls back to the general live-wallpaper chooser, and if that is missing
		 // too the call does nothing.
		 try {
			 ComponentName comp = new ComponentName(packageName, className);
	         Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
	         intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, comp);
	         startActivityForResult(intent, REQUEST_SET_LIVE_WALLPAPER);
	     } catch (ActivityNotFoundException e) {
	         try {
	        	 startActivityForResult(new Intent(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER), REQUEST_SET_LIVE_WALLPAPER);
	         } catch (ActivityNotFoundException e2) {
				
			}
	     }
	}
	
	/**
	 * 壁纸设置
	 */
	private void settingWallPaper () {
		Intent intent = new Intent();
		intent.setClass(getApplicationContext(), WallpaperSettingActivity.class);
		startActivity(intent);
	}
	
	/**
	 * Shared by all recommended-app tiles, each of which carries its package name as the view tag.
	 * Passing a null url means gotoDownloadApp opens either a store detail page (channel 200 or
	 * 201) or the browser detail page, never the direct download.
	 */
	private View.OnClickListener mOnAppClickListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			String packageName = (String) v.getTag();
			String url = null;
			String appName = null;
			gotoDownloadApp(getApplicationContext(), packageName, url, appName);
		}
	};
	
	private void initRecommendAppLayout() {
		// The two arrays are read in parallel by index: entry i of app_icon_id names a drawable
		// and entry i of app_pkg_name is its package, so app_pkg_name must have at least as many
		// entries as app_icon_id.
		String[] arrayImageId = getResources().getStringArray(R.array.app_icon_id);
		String[] pkgName = getResources().getStringArray(R.array.app_pkg_name);
		
		LayoutInflater inflater = LayoutInflater.from(this);
		String packgeName = getPackageName();
		for (int i = 0; i < arrayImageId.length; i++) {
			String imageId = arrayImageId[i];
			// Looks up the drawable by its resource name at run time, so the array can hold names
			// rather than compiled ids.
			int id = getResources().getIdentifier(imageId, "drawable", packgeName);
			
			String appPkgName = pkgName[i];
			
			FrameLayout layout = (FrameLayout)inflater.inflate(R.layout.recommend_app_grid_item, null);
			ImageView iconView = (ImageView)layout.findViewById(R.id.appImageView);
			iconView.setImageResource(id);
			
			//为了适应图标设配
			ImageView transparentView = (ImageView)layout.findViewById(R.id.fakeImageView);
			transparentView.setImageResource(id);
			
			FrameLayout clickLayout = (FrameLayout)layout.findViewById(R.id.clickLayout);
			// This tag is the package name that mOnAppClickListener reads back on click.
			clickLayout.setTag(appPkgName);
			clickLayout.setOnClickListener(mOnAppClickListener);
			
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
            // Weight 1 on every tile splits the row width evenly; 12 is a raw pixel margin, not
            // scaled for screen density.
            layoutParams.leftMargin = 12;
            layoutParams.weight = 1;
			mRecommendAppLayout.addView(layout, layoutParams);
		}
	}

	/**
	 * app url
	 */
	public static final String NEXT_LAUNCHER_PACKAGE = "com.elrilia.nextlauncher";
	public static final String MORE_WALLPAPER_SEARCH = "com.elrilia.nextlauncher.liverpaper";
	public static final String APP_SEARCH = "https://play.google.com/store/search?q=";
	public static final String APP_DETAIL = "market://details?id=";
	//浏览器的uri前缀
	public static final String BROWSER_APP_DETAIL = "https://play.google.com/store/apps/details?id=";
	//亚马逊官方提供的uri前缀
	public static final String AMAZON_APP_SEARCH = "http://www.amazon.com/gp/mas/dl/android?s=";
	public static final String AMAZON_APP_DETAIL = "http://www.amazon.com/gp/mas/dl/android?p=";
	//亚马逊的包名
	private static final String AMAZON_PACKAGE = "com.amazon.venezia";
	//google play的包名
	private static final String GOOGLE_PACKAGE = "com.android.vending";
	/**
	 * google play channel
	 */
	private static final int CHANEL_ID = 200;
	/**
	 * amazon channel
	 */
	private static final int AMAZON_CHANEL_ID = 201;
	
	/**
	 * Chooses a route in order: with no network it shows a Toast and stops; channel 200 or 201
	 * opens the store detail page; otherwise a non-null url starts a direct download and a null
	 * url opens the Google Play web page for the package.
	 */
	public static void gotoDownloadApp(Context context, String packageName,
			String url, String appName) {
		if (!isNetworkOK(context)) {
			Toast.makeText(context, R.string.networkunavailible,
					Toast.LENGTH_SHORT).show();
			return;
		}

		// Both channel checks call gotoMarketDetail, which itself picks the store by channel.
		if (getChannelId(context) == CHANEL_ID) {
			gotoMarketDetail(context, packageName);
			return;
		}

		if (getChannelId(context) == AMAZON_CHANEL_ID) {
			gotoMarketDetail(context, packageName);
			return;
		}
		
		if (url != null) {
			// 判断sd卡
			if (!isCanUseSdCard()) {
				Toast.makeText(context, R.string.sdcard_cannot_use,
						Toast.LENGTH_SHORT).show();
				return;
			}
			// Derives a name from the last package segment, e.g. "a.b.clock" gives "clock" and so
			// "clock.apk"; a name with no dot gets lastIndexOf -1 and stays whole.
			if (appName == null) {
				int position = packageName.lastIndexOf(".");
				appName = packageName.substring(position + 1);
			}
			// 直接下载
			long fileSize = 1;
			downloadFileDirectly(context, appName + ".apk", url, fileSize,
					packageName);
			Toast.makeText(context, R.string.start_download, Toast.LENGTH_SHORT).show();
		} else {
			// 跳转到浏览器 (跳转到google-play)
			String packageUrl = BROWSER_APP_DETAIL + packageName;
			gotoBrowser(context, packageUrl);
		}
	}
	
	/**
	 * Builds a search intent for the channel's store with the keyword appended unencoded; channel
	 * 201 targets the Amazon package and any other channel the Google one. If that store is not
	 * installed, only a Toast is shown.
	 */
	public static void gotoMarketSearch(Context context, String keyword) {
		if (isMarketExist(context)) {
			// 直接去电子市场
			Intent intent = new Intent(Intent.ACTION_VIEW);
			if (getChannelId(context) == AMAZON_CHANEL_ID) {
				intent.setPackage(AMAZON_PACKAGE);
				intent.setData(Uri.parse(AMAZON_APP_SEARCH + keyword));
			} else {
				intent.setPackage(GOOGLE_PACKAGE);
				intent.setData(Uri.parse(APP_SEARCH + keyword));
			}
			// NEW_TASK lets the intent start from a non-Activity context such as the application
			// context.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			try {
				context.startActivity(intent);
				return;
			} catch (android.content.ActivityNotFoundException e) {
				Toast.makeText(context, R.string.mark_cannot_use,
						Toast.LENGTH_SHORT).show();
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			if (getChannelId(context) == AMAZON_CHANEL_ID) {
				Toast.makeText(context, R.string.install_amasonmarket_tips,
						Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(context, R.string.install_google_play,
						Toast.LENGTH_SHORT).show();
			}
			return;
		}
	}
	
	/**
	 * <br>功能简述: 判断网络是否可用
	 * @return 是否通
	 */
	public static boolean isNetworkOK(Context context) {
		// A null context is reported as no network.
		if (context == null) {
			return false;
		}

		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (cm == null) {
			return false;
		}
		NetworkInfo networkInfo = cm.getActiveNetworkInfo();
		// Counts as connected only when an active network exists and reports isConnected.
		if (networkInfo != null && networkInfo.isConnected()) {
			return true;
		}
		return false;
	}
	
	/**
	 * Parses the uid string resource as the channel id, e.g. "201" gives 201; text that is not an
	 * integer is logged and falls back to 200.
	 */
	public static int getChannelId(Context context) {
		int id = CHANEL_ID;
		String uid = getUid(context);
		try {
			id = Integer.parseInt(uid);
		} catch (NumberFormatException e) {
			id = CHANEL_ID;
			e.printStackTrace();
		}
		return id;
	}
	
	/**
	 * 获取uid
	 * 
	 * @param context
	 *            上下文
	 * @return uid
	 */
	public static String getUid(Context context) {
		return context.getString(R.string.uid);
	}
	
	/**
	 * <br>
	 * 功能简述:打开详细的market页面
	 * 
	 * @param context
	 *            /context
	 * @param packageName
	 *            /包名
	 * @return /是否成功打开market
	 */
	public static boolean gotoMarketDetail(Context context, String packageName) {
		// Returns true only when startActivity returned without throwing; a missing store or
		// failed start returns false, after a Toast or, for other exceptions, just a stack trace.
		boolean ret = true;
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
				return ret;
			} catch (android.content.ActivityNotFoundException e) {
				ret = false;
				Toast.makeText(context, R.string.mark_cannot_use,
						Toast.LENGTH_SHORT).show();
				e.printStackTrace();
			} catch (Exception e) {
				ret = false;
				e.printStackTrace();
			}
		} else {
			ret = false;
			if (getChannelId(context) == AMAZON_CHANEL_ID) {
				Toast.makeText(context, R.string.install_amasonmarket_tips,
						Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(context, R.string.install_playmarket_tips,
						Toast.LENGTH_SHORT).show();
			}
		}
		return ret;
	}
	
	public static boolean isMarketExist(Context context) {
		String pkgName = GOOGLE_PACKAGE;
		// Any channel but 201 checks for the Google package, so unknown ids behave like 200.
		switch (getChannelId(context)) {
			case CHANEL_ID:
				pkgName = GOOGLE_PACKAGE;
				break;
				
			case AMAZON_CHANEL_ID:
				pkgName = AMAZON_PACKAGE;
				break;
				
			default:
				pkgName = GOOGLE_PACKAGE;
				break;
		}
		return isAppExist(context, pkgName);
	}
	
	/**
	 * 检测应用是否存在
	 * 
	 * @param context
	 *            上下文参数
	 * @param packageName
	 *            包名
	 * @return 应用是否存在
	 */
	public static boolean isAppExist(Context context, String packageName) {
		boolean ret = true;
		try {
			// createPackageContext throws NameNotFoundException when the package is not installed,
			// which is how absence is detected; any other exception also counts as absent.
			context.createPackageContext(packageName,
					Context.CONTEXT_IGNORE_SECURITY);
		} catch (PackageManager.NameNotFoundException e) {
			ret = false;
			e.printStackTrace();
		} catch (Exception e) {
			ret = false;
			// 其它情况
			e.printStackTrace();
		}
		return ret;
	}
	
	public static boolean isCanUseSdCard() {
		boolean isCanUse = false;
		try {
			// Only the MEDIA_MOUNTED state counts as usable; every other state, and any exception,
			// gives false.
			if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
				isCanUse = true;
			} else {
				isCanUse = false;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return isCanUse;
	}
	
	/**
	 * <br>功能简述:打开指定连接的网页地址
	 * @param strUrl 网页地址
	 */
	public static void gotoBrowser(Context context, String strUrl) {
		// A null context or blank url returns quietly; a missing browser activity is caught and
		// only logged.
		if (context == null || strUrl == null || "".equals(strUrl.trim())) {
			return;
		}
		Uri uri = Uri.parse(strUrl);
		if (uri != null) {
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			try {
				context.startActivity(intent);
			} catch (ActivityNotFoundException e) {
			    e.printStackTrace();
			}
		}
	}	
	
	public void followUs() {
		Uri uri = Uri.parse("http://social.example/launcher-page");
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		saveStartActivity(intent);
	}
	
	/**
	 * Starts through the Activity's own startActivity and logs any failure instead of letting it
	 * escape.
	 */
	public void saveStartActivity(Intent intent) {
		try {
			super.startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Counter for download task ids, shared by every caller of downloadFileDirectly.
	 */
	private static int sDownloadId  = 0;
	public static void downloadFileDirectly(Context contex, String fileName, String remoteUrl, long fileSIze, String packageName) {
		if (contex == null || fileName == null || "".equals(fileName.trim()) || remoteUrl == null || "".equals(remoteUrl.trim())) {
			return;
		}
		// Takes the current counter as the task id and then advances it; when the counter reaches
		// Integer.MAX_VALUE it resets to 0, so ids run from 0 to MAX_VALUE-1 and the int never
		// overflows.
		long _taskId = sDownloadId++;
		if (sDownloadId >= Integer.MAX_VALUE) {
			sDownloadId = 0;
		}
		String _fileName = fileName.trim();
		// The trimmed name is joined to the external-storage download directory, e.g. "clock.apk"
		// becomes that directory followed by "clock.apk".
		String localFilePath = DOWNLOAD_DIRECTORY_PATH + _fileName;
		Intent intent = new Intent();
		intent.setAction(ACTION_DOWNLOAD_START);
		intent.setData(Uri.parse("download://"));
		intent.putExtra(SettingConfWallpaperActivity.DOWNLOAD_TASK_ID_KEY, _taskId);
		intent.putExtra(SettingConfWallpaperActivity.DOWNLOAD_FILE_NAME_KEY, _fileName);
		intent.putExtra(SettingConfWallpaperActivity.DOWNLOAD_URL_KEY, remoteUrl);
		intent.putExtra(SettingConfWallpaperActivity.DOWNLOAD_SAVE_FILE_PATH_KEY, localFilePath);
		intent.putExtra(SettingConfWallpaperActivity.DOWNLOAD_PACKAGE_NAME_KEY, packageName);
		// Nothing is fetched here; a receiver for ACTION_DOWNLOAD_START has to act on the
		// broadcast and its extras.
		contex.sendBroadcast(intent);
		
	}
}
