package com.elrilia.nextlauncher.liverpaper.hexagon;

public final class R {
	public static final class attr {
		public static final int defaultScreen = 0x7f010001;
		public static final int pageSpacing = 0x7f010002;
		public static final int scaledTopPadding = 0x7f010003;
		public static final int cellWidth = 0x7f010007;
		public static final int cellHeight = 0x7f010008;
		public static final int pageLeftPadding = 0x7f010009;
		public static final int pageRightPadding = 0x7f01000a;
		public static final int pageTopPadding = 0x7f01000b;
		public static final int pageBottomPadding = 0x7f01000c;
		public static final int xAxisCells = 0x7f01000d;
		public static final int yAxisCells = 0x7f01000e;
		public static final int ignoreZone = 0x7f010024;
		public static final int direction = 0x7f010000;
		public static final int dividerWidth = 0x7f01000f;
		public static final int title = 0x7f010010;
		public static final int type = 0x7f010019;
		public static final int widgetid = 0x7f010011;
		public static final int className = 0x7f010017;
		public static final int preview = 0x7f01001f;
		public static final int theme = 0x7f010020;
		public static final int themeId = 0x7f010021;
		public static final int validLanguage = 0x7f010015;
		public static final int icon = 0x7f010022;
		public static final int uri = 0x7f010023;
		public static final int screen = 0x7f01001a;
		public static final int widgetPackage = 0x7f010028;
		public static final int x = 0x7f01001b;
		public static final int y = 0x7f01001c;
		public static final int spanX = 0x7f01001d;
		public static final int spanY = 0x7f01001e;
		public static final int invalidLanguage = 0x7f010016;
		public static final int themeConfig = 0x7f01002a;
		public static final int prototype = 0x7f010025;
		public static final int statisticPackage = 0x7f010029;
		public static final int buildin = 0x7f010026;
		public static final int inflatePackage = 0x7f010027;
		public static final int packageName = 0x7f010012;
		public static final int lightImage = 0x7f010004;
		public static final int darkImage = 0x7f010005;
		public static final int dotWidth = 0x7f010006;
		public static final int invalidArea = 0x7f010014;
		public static final int validArea = 0x7f010013;
		public static final int layout = 0x7f010018;
		public static final int previewList = 0x7f01002b;
		public static final int layoutList = 0x7f01002c;
		public static final int nameList = 0x7f01002d;
		public static final int rowList = 0x7f01002f;
		public static final int columnList = 0x7f010030;
		public static final int typeList = 0x7f01002e;
		public static final int minHeightList = 0x7f010031;
		public static final int minWidthList = 0x7f010032;
		public static final int refId = 0x7f010036;
		public static final int address = 0x7f010037;
		public static final int configList = 0x7f010033;
		public static final int settinglist = 0x7f010034;
		public static final int configName = 0x7f010035;
		public static final int textLeftPadding = 0x7f010038;
		public static final int textRightPadding = 0x7f010039;
		public static final int textColor = 0x7f01003a;
		public static final int textSize = 0x7f01003b;
		public static final int numRows = 0x7f01003c;
		public static final int image = 0x7f01003d;
		public static final int titleTextSize = 0x7f01003e;
		public static final int titleTextColor = 0x7f01003f;
		public static final int titleText = 0x7f010040;
		public static final int titleTextLineHeight = 0x7f010041;
		public static final int summaryTextSize = 0x7f010042;
		public static final int summaryTextColor = 0x7f010043;
		public static final int summaryText = 0x7f010044;
		public static final int isBtnCheckBox = 0x7f010045;
		public static final int isHiddenBottomLine = 0x7f010046;
		public static final int listEntryValues = 0x7f010047;
		public static final int listEntries = 0x7f010048;
		public static final int dialogType = 0x7f010049;
		public static final int singleDialogTips = 0x7f01004a;
		public static final int dialogTitle = 0x7f01004b;
		public static final int dialogMessage = 0x7f01004c;
	}
	public static final class drawable {
		public static final int blueline = 0x7f020000;
		public static final int change_icon_tab_light_press = 0x7f020001;
		public static final int change_icon_tab_selector = 0x7f020002;
		public static final int click = 0x7f020003;
		public static final int click_image = 0x7f020004;
		public static final int desk_setting_blue_line = 0x7f020005;
		public static final int desk_setting_checkbox = 0x7f020006;
		public static final int desk_setting_dialog_bg = 0x7f020007;
		public static final int desk_setting_dialog_bg_selector = 0x7f020008;
		public static final int desk_setting_line2 = 0x7f020009;
		public static final int desk_setting_singlechoice_select2 = 0x7f02000a;
		public static final int desk_setting_singlechoice_unselect2 = 0x7f02000b;
		public static final int desk_setting_title_line2 = 0x7f02000c;
		public static final int down_load_next_launcher_button_selector = 0x7f02000d;
		public static final int down_load_wallpaper_00 = 0x7f02000e;
		public static final int down_load_wallpaper_05 = 0x7f02000f;
		public static final int down_load_wallpaper_one = 0x7f020010;
		public static final int down_load_wallpaper_three = 0x7f020011;
		public static final int down_load_wallpaper_two = 0x7f020012;
		public static final int download_nextlauncher_button = 0x7f020013;
		public static final int download_nextlauncher_button_click = 0x7f020014;
		public static final int gd_scene_1 = 0x7f020015;
		public static final int gd_scene_2 = 0x7f020016;
		public static final int gd_scene_3 = 0x7f020017;
		public static final int gd_scene_4 = 0x7f020018;
		public static final int gd_scene_show_1 = 0x7f020019;
		public static final int gd_scene_show_2 = 0x7f02001a;
		public static final int gd_scene_show_3 = 0x7f02001b;
		public static final int gd_scene_show_4 = 0x7f02001c;
		public static final int icon = 0x7f02001e;
		public static final int ic_launcher = 0x7f02001d;
		public static final int indicator = 0x7f02001f;
		public static final int indicator_select = 0x7f020020;
		public static final int next_title = 0x7f020021;
		public static final int nextx_wallpaper_icon_96 = 0x7f020022;
		public static final int seekbar = 0x7f020029;
		public static final int s_01 = 0x7f020023;
		public static final int s_02 = 0x7f020024;
		public static final int s_03 = 0x7f020025;
		public static final int s_04 = 0x7f020026;
		public static final int s_05 = 0x7f020027;
		public static final int s_06 = 0x7f020028;
		public static final int selected = 0x7f02002a;
		public static final int sett_conf_btn = 0x7f02002b;
		public static final int sett_conf_btn_selector = 0x7f02002c;
		public static final int sett_conf_clicked_1 = 0x7f02002d;
		public static final int sett_conf_download = 0x7f02002e;
		public static final int sett_conf_download_btn_selector = 0x7f02002f;
		public static final int sett_conf_next_icon = 0x7f020030;
		public static final int setting_arrows = 0x7f020031;
		public static final int setting_background_selector = 0x7f020032;
		public static final int setting_banner = 0x7f020033;
		public static final int setting_banner2 = 0x7f020034;
		public static final int setting_banner_text_background = 0x7f020035;
		public static final int setting_blueline = 0x7f020036;
		public static final int setting_bulb_72 = 0x7f020037;
		public static final int setting_facebook = 0x7f020038;
		public static final int setting_foreground_selector = 0x7f020039;
		public static final int setting_star = 0x7f02003f;
		public static final int setting_line = 0x7f02003a;
		public static final int setting_line_bold = 0x7f02003b;
		public static final int setting_nextbase_72 = 0x7f02003c;
		public static final int setting_nextcore_72 = 0x7f02003d;
		public static final int setting_spacestaticon_72 = 0x7f02003e;
		public static final int setting_waterhoneycomb_72 = 0x7f020040;
		public static final int start_launcher_bg = 0x7f020041;
		public static final int theme_detail_back = 0x7f020042;
	}

	public static final class id {
		public static final int title = 0x7f0b0012;
		public static final int bottomLine = 0x7f0b0014;
		public static final int back_layout = 0x7f0b0015;
		public static final int line = 0x7f0b0018;
		public static final int title_layout = 0x7f0b000f;
		public static final int summary = 0x7f0b0013;
		public static final int title_image = 0x7f0b0016;
		public static final int title_name = 0x7f0b0017;
		public static final int horizontal = 0x7f0b0000;
		public static final int desk_setting_dialog_buttons = 0x7f0b002c;
		public static final int GESTURE = 0x7f0b0007;
		public static final int MULTI_CHOICE = 0x7f0b0008;
		public static final int NORMAL = 0x7f0b0009;
		public static final int SEEKBAR = 0x7f0b000a;
		public static final int SINGLE_CHOICE = 0x7f0b000b;
		public static final int SINGLE_CHOICE_FONT = 0x7f0b000c;
		public static final int SINGLE_CHOICE_WITH_CHECKBOX = 0x7f0b000d;
		public static final int all = 0x7f0b0005;
		public static final int appImageView = 0x7f0b0023;
		public static final int checkbox_layout = 0x7f0b000e;
		public static final int clickLayout = 0x7f0b0024;
		public static final int code_only = 0x7f0b0006;
		public static final int contentLayout = 0x7f0b0011;
		public static final int desk_setting_dialog_singleormulti_btn_line = 0x7f0b002e;
		public static final int desk_setting_dialog_singleormulti_cancel_btn = 0x7f0b002d;
		public static final int desk_setting_dialog_singleormulti_ok_btn = 0x7f0b002f;
		public static final int desk_setting_dialog_singleormulti_title = 0x7f0b0028;
		public static final int desk_setting_listview_layout = 0x7f0b0027;
		public static final int dialog_layout = 0x7f0b0026;
		public static final int download_button = 0x7f0b001b;
		public static final int download_show_image = 0x7f0b001f;
		public static final int download_textview = 0x7f0b001c;
		public static final int download_top = 0x7f0b0019;
		public static final int fakeImageView = 0x7f0b0025;
		public static final int gostore = 0x7f0b0002;
		public static final int image = 0x7f0b0010;
		public static final int indicator_container = 0x7f0b001d;
		public static final int iv_banner2 = 0x7f0b0031;
		public static final int logo = 0x7f0b0020;
		public static final int mRowBar = 0x7f0b002a;
		public static final int normal = 0x7f0b0003;
		public static final int result = 0x7f0b0022;
		public static final int result_frame = 0x7f0b0021;
		public static final int rowActualValue = 0x7f0b002b;
		public static final int rowSettingMessage = 0x7f0b0029;
		public static final int sett_conf_download_id = 0x7f0b0039;
		public static final int sett_conf_download_tx_id = 0x7f0b003a;
		public static final int sett_conf_get_more_id = 0x7f0b003b;
		public static final int sett_conf_more_ly_id = 0x7f0b0035;
		public static final int sett_conf_open_btn_id = 0x7f0b0037;
		public static final int sett_conf_setting_id = 0x7f0b0038;
		public static final int settingParams = 0x7f0b0034;
		public static final int setting_download = 0x7f0b0030;
		public static final int setting_follow_us = 0x7f0b0033;
		public static final int setting_more_wallpaper = 0x7f0b0036;
		public static final int setting_rate = 0x7f0b0032;
		public static final int setting_sensor_id = 0x7f0b003d;
		public static final int setting_sensor_sensitive_id = 0x7f0b003e;
		public static final int setting_touch_speed_id = 0x7f0b003c;
		public static final int show_button = 0x7f0b001a;
		public static final int show_image = 0x7f0b001e;
		public static final int taskman = 0x7f0b0004;
		public static final int vertical = 0x7f0b0001;

	}
	/** App themes */
	public static final class style {
		/** The application's base theme */
		public static final int AppBaseTheme = 0x7f0a0000;
		/** The application's theme */
		public static final int AppTheme = 0x7f0a0001;
		public static final int SettingDialog = 0x7f0a0002;
		public static final int NotificationText = 0x7f0a0003;
		public static final int NotificationTitle = 0x7f0a0004;
	}
	public static final class string {
		public static final int networkunavailible = 0x7f090000;
		public static final int sdcard_cannot_use = 0x7f090001;
		public static final int start_download = 0x7f090002;
		public static final int scene_color = 0x7f090023;
		public static final int get_more_free = 0x7f09002b;
		public static final int setting_sensor = 0x7f090031;
		public static final int setting_sensor_sensitive = 0x7f090033;
		/** App name */
		public static final int app_name = 0x7f09000c;
		public static final int app_channel = 0x7f09001a;
		public static final int best_app = 0x7f090019;
		public static final int cancle = 0x7f090021;
		public static final int cur_value = 0x7f090024;
		public static final int description = 0x7f090017;
		public static final int down_load_nextlauncher = 0x7f090012;
		public static final int down_load_nextlauncher_free = 0x7f090013;
		public static final int install_amasonmarket_tips = 0x7f09000b;
		public static final int install_google_play = 0x7f090015;
		public static final int install_playmarket_tips = 0x7f090003;
		public static final int mark_cannot_use = 0x7f090014;
		public static final int menu_settings = 0x7f090016;
		public static final int need_nextlauncher = 0x7f090011;
		public static final int next_name = 0x7f090018;
		public static final int notify_ad_push_text = 0x7f09001c;
		public static final int notify_ad_push_title = 0x7f09001b;
		public static final int notify_sale_content = 0x7f09001d;
		public static final int notify_update_content = 0x7f090020;
		public static final int notify_update_info = 0x7f09001f;
		public static final int notify_update_tips = 0x7f09001e;
		public static final int ok = 0x7f090022;
		public static final int select_color = 0x7f090027;
		public static final int select_theme = 0x7f090026;
		public static final int set_value = 0x7f090025;
		public static final int sett_start_tip_1 = 0x7f09002c;
		public static final int sett_start_tip_2 = 0x7f09002d;
		public static final int sett_start_tip_3 = 0x7f09002e;
		public static final int sett_wallpaper = 0x7f090029;
		public static final int setting = 0x7f09002a;
		public static final int setting_download = 0x7f090004;
		public static final int setting_follow_us = 0x7f090007;
		public static final int setting_more = 0x7f090009;
		public static final int setting_more_livewallpaper = 0x7f09000a;
		public static final int setting_parameter = 0x7f090008;
		public static final int setting_rate1 = 0x7f090005;
		public static final int setting_rate2 = 0x7f090006;
		public static final int setting_sensor_sensitive_title = 0x7f090032;
		public static final int setting_touch_speed_title = 0x7f09002f;
		public static final int show_w = 0x7f090028;
		public static final int touch_sensitivity = 0x7f090030;
		public static final int type = 0x7f09000f;
		public static final int uid = 0x7f090010;
		public static final int wallpaper_author = 0x7f09000d;
		public static final int wallpaper_desc = 0x7f09000e;
	}
	public static final class raw {
		/** The raw id constants */
		public static final int uid = 0x7f050000;
	}

	public static final class layout {
		public static final int desk_setting_item_base_view = 0x7f030000;
		public static final int desk_setting_title_view = 0x7f030002;
		/** Layouts */
		public static final int setting = 0x7f030007;
		public static final int launcher = 0x7f030003;
		public static final int desk_setting_page_title_view = 0x7f030001;
		public static final int layout_notification = 0x7f030004;
		public static final int recommend_app_grid_item = 0x7f030005;
		public static final int seekbar_one = 0x7f030006;
		public static final int setting_conf = 0x7f030008;
		public static final int setting_params = 0x7f030009;
	}

	public static final class array {
		public static final int app_icon_id = 0x7f060000;
		public static final int app_pkg_name = 0x7f060001;
	}

	public static final class styleable {

		public static final int[] GLGridView = { 0x7f01003c };

		public static final int GLGridView_numRows = 0;
		/** Workspace attrs */
		public static final int[] Workspace = { 0x7f010001, 0x7f010002,
				0x7f010003 };
		public static final int Workspace_defaultScreen = 0x00000000;
		public static final int Workspace_pageSpacing = 0x00000001;
		public static final int Workspace_scaledTopPadding = 0x00000002;
		/** HandleView attrs */
		public static final int[] HandleView = { 0x7f010000 };
		public static final int HandleView_direction = 0x00000000;

		public static final int[] Favorite = { 0x7f010010, 0x7f010011,
				0x7f010012, 0x7f010013, 0x7f010014, 0x7f010015, 0x7f010016,
				0x7f010017, 0x7f010018, 0x7f010019, 0x7f01001a, 0x7f01001b,
				0x7f01001c, 0x7f01001d, 0x7f01001e, 0x7f01001f, 0x7f010020,
				0x7f010021, 0x7f010022, 0x7f010023, 0x7f010025 };
		public static final int Favorite_title = 0x00000000;
		public static final int Favorite_prototype = 0x00000014;
		public static final int Favorite_preview = 0x0000000f;
		public static final int CellLayout_cellWidth = 0x00000000;
		public static final int CellLayout_cellHeight = 0x00000001;
		/** CellLayout attrs */
		public static final int[] CellLayout = { 0x7f010007, 0x7f010008,
				0x7f010009, 0x7f01000a, 0x7f01000b, 0x7f01000c, 0x7f01000d,
				0x7f01000e };

		public static final int CellLayout_pageLeftPadding = 0x00000002;
		public static final int[] InnerWidget = { 0x7f010010, 0x7f010022,
				0x7f010025, 0x7f010026, 0x7f010027, 0x7f010028, 0x7f010029,
				0x7f01002a, 0x7f01002b, 0x7f01002c, 0x7f01002d, 0x7f01002e,
				0x7f01002f, 0x7f010030, 0x7f010031, 0x7f010032, 0x7f010033,
				0x7f010034, 0x7f010035 };
		public static final int InnerWidget_title = 0x00000000;
		public static final int InnerWidget_icon = 0x00000001;
		public static final int InnerWidget_settinglist = 0x00000011;
		public static final int InnerWidget_columnList = 0x0000000d;
		public static final int MemoryBar_textLeftPadding = 0x00000000;
		public static final int InnerWidget_typeList = 0x0000000b;
		public static final int MemoryBar_textColor = 0x00000002;
		public static final int MemoryBar_textSize = 0x00000003;
		public static final int DeskSettingItemView_titleTextSize = 0x00000001;
		public static final int DeskSettingItemView_titleTextColor = 0x00000002;
		public static final int DeskSettingItemView_isBtnCheckBox = 0x00000008;
		public static final int ScreenIndicator_dotWidth = 0x00000002;
		public static final int InnerWidget_prototype = 0x00000002;
		public static final int InnerWidget_rowList = 0x0000000c;
		public static final int DeskSettingItemView_titleTextLineHeight = 0x00000004;
		public static final int DeskSettingItemView_listEntryValues = 0x0000000a;
		public static final int InnerWidget_minWidthList = 0x0000000f;
		public static final int InnerWidget_previewList = 0x00000008;
		public static final int InnerWidget_layoutList = 0x00000009;
		public static final int Favorite_x = 0x0000000b;
		public static final int InnerWidget_configName = 0x00000012;
		public static final int DeskSettingItemView_summaryTextSize = 0x00000005;
		public static final int DeskSettingItemView_summaryTextColor = 0x00000006;
		public static final int DeskSettingItemView_summaryText = 0x00000007;
		public static final int DeskSettingItemView_dialogType = 0x0000000c;
		public static final int InnerWidget_inflatePackage = 0x00000004;
		public static final int DeskSettingItemView_titleText = 0x00000003;
		public static final int InnerWidget_configList = 0x00000010;
		public static final int Favorite_packageName = 0x00000002;
		public static final int InnerWidget_minHeightList = 0x0000000e;
		public static final int InnerWidget_buildin = 0x00000003;
		public static final int DeskSettingItemView_singleDialogTips = 0x0000000d;
		public static final int Favorite_widgetid = 0x00000001;
		public static final int DeskSettingItemView_dialogTitle = 0x0000000e;
		public static final int DeskSettingItemView_dialogMessage = 0x0000000f;
		public static final int CellLayout_pageTopPadding = 0x00000004;
		public static final int InnerWidget_statisticPackage = 0x00000006;
		public static final int CellLayout_xAxisCells = 0x00000006;
		public static final int DeskSettingItemView_isHiddenBottomLine = 0x00000009;
		public static final int InnerWidget_nameList = 0x0000000a;
		public static final int Favorite_invalidArea = 0x00000004;
		public static final int Favorite_y = 0x0000000c;
		public static final int Favorite_type = 0x00000009;
		public static final int MemoryBar_textRightPadding = 0x00000001;
		public static final int Favorite_invalidLanguage = 0x00000006;
		public static final int DeskSettingItemView_image = 0x00000000;
		public static final int Favorite_validArea = 0x00000003;
		public static final int CellLayout_pageRightPadding = 0x00000003;
		/** Memory style's attrs */
		public static final int[] MemoryBar = { 0x7f010038, 0x7f010039,
				0x7f01003a, 0x7f01003b };

		public static final int CellLayout_pageBottomPadding = 0x00000005;
		public static final int[] ScreenIndicator = { 0x7f010004, 0x7f010005,
				0x7f010006 };
		public static final int ScreenIndicator_lightImage = 0x00000000;
		public static final int ScreenIndicator_darkImage = 0x00000001;
		public static final int DeleteZone_direction = 0x00000000;
		public static final int CellLayout_yAxisCells = 0x00000007;
		public static final int Favorite_spanX = 0x0000000d;
		public static final int Favorite_spanY = 0x0000000e;
		public static final int Favorite_themeId = 0x00000011;
		public static final int Favorite_theme = 0x00000010;
		public static final int Favorite_icon = 0x00000012;
		public static final int Favorite_className = 0x00000007;
		public static final int Favorite_layout = 0x00000008;
		public static final int Favorite_validLanguage = 0x00000005;
		public static final int Favorite_screen = 0x0000000a;

		public static final int[] UrlAddress = { 0x7f010036, 0x7f010037 };

		public static final int UrlAddress_refId = 0;

		public static final int UrlAddress_address = 1;
		public static final int Favorite_uri = 0x00000013;
		public static final int InnerWidget_widgetPackage = 0x00000005;
		public static final int DeskSettingItemView_listEntries = 0x0000000b;
		public static final int InnerWidget_themeConfig = 0x00000007;

		public static final int ClippedImageView_ignoreZone = 0;

		public static final int[] ClippedImageView = { 0x7f010024 };

		public static final int[] DeleteZone = { 0x7f010000 };

		public static final int[] HorizontalListView = { 0x7f01000f };

		public static final int HorizontalListView_dividerWidth = 0;
		/** DeskSettingItemView attrs */
		public static final int[] DeskSettingItemView = { 0x7f01003d,
				0x7f01003e, 0x7f01003f, 0x7f010040, 0x7f010041, 0x7f010042,
				0x7f010043, 0x7f010044, 0x7f010045, 0x7f010046, 0x7f010047,
				0x7f010048, 0x7f010049, 0x7f01004a, 0x7f01004b, 0x7f01004c };

	}

	public static final class xml {
		public static final int hexagonlivewallpaper = 0x7f040000;
	}

	public static final class dimen {
		public static final int activity_horizontal_margin = 0x7f08000f;
		public static final int desk_setting_checkbox_padding_right = 0x7f08000e;
		public static final int desk_setting_checkbox_width = 0x7f08000d;
		public static final int desk_setting_item_title_text_default_size = 0x7f080005;
		public static final int desk_setting_main_text_size = 0x7f08000a;
		public static final int desk_setting_page_title_image_width = 0x7f080001;
		public static final int desk_setting_pagetitle_font_size = 0x7f080002;
		public static final int desk_setting_pagetitle_height = 0x7f080000;
		public static final int desk_setting_pagetitle_line_height = 0x7f080003;
		public static final int desk_setting_single_button_height = 0x7f080008;
		public static final int desk_setting_title_padding_left = 0x7f080004;
		public static final int desk_setting_title_text_default_size = 0x7f08000c;
		public static final int desk_setting_view_padding = 0x7f080009;
		public static final int dialog_padding_width = 0x7f08000b;
		public static final int folder_edit_top_bottom_hight = 0x7f080007;
		public static final int folder_edit_view_width = 0x7f080006;
	}

	public static final class color {
		public static final int desk_setting_bg_color = 0x7f070018;
		public static final int desk_setting_button_color = 0x7f07001e;
		public static final int desk_setting_button_text_color = 0x7f070022;
		public static final int desk_setting_dialog_bg_color = 0x7f070021;
		public static final int desk_setting_dialog_bg_color_select = 0x7f070023;
		public static final int desk_setting_item_summary_color = 0x7f07001b;
		public static final int desk_setting_item_title_color = 0x7f07001a;
		public static final int desk_setting_tab_title_no_select = 0x7f07001d;
		public static final int desk_setting_tab_title_select = 0x7f07001c;
		public static final int desk_setting_title_color = 0x7f070019;
		public static final int hexagon10_inner_color = 0x7f070013;
		public static final int hexagon10_outer_color = 0x7f070012;
		public static final int hexagon11_inner_color = 0x7f070015;
		public static final int hexagon11_outer_color = 0x7f070014;
		public static final int hexagon12_inner_color = 0x7f070017;
		public static final int hexagon12_outer_color = 0x7f070016;
		public static final int hexagon1_inner_color = 0x7f070001;
		public static final int hexagon1_outer_color = 0x7f070000;
		public static final int hexagon2_inner_color = 0x7f070003;
		public static final int hexagon2_outer_color = 0x7f070002;
		public static final int hexagon3_inner_color = 0x7f070005;
		public static final int hexagon3_outer_color = 0x7f070004;
		public static final int hexagon4_inner_color = 0x7f070007;
		public static final int hexagon4_outer_color = 0x7f070006;
		public static final int hexagon5_inner_color = 0x7f070009;
		public static final int hexagon5_outer_color = 0x7f070008;
		public static final int hexagon6_inner_color = 0x7f07000b;
		public static final int hexagon6_outer_color = 0x7f07000a;
		public static final int hexagon7_inner_color = 0x7f07000d;
		public static final int hexagon7_outer_color = 0x7f07000c;
		public static final int hexagon8_inner_color = 0x7f07000f;
		public static final int hexagon8_outer_color = 0x7f07000e;
		public static final int hexagon9_inner_color = 0x7f070011;
		public static final int hexagon9_outer_color = 0x7f070010;
		public static final int new_transparent = 0x7f070020;
		public static final int transparent = 0x7f07001f;
	}

}
