/*
 * Compile-time constants for the whole app: the log switch, API base URLs, database and preference
 * key names, language codes, UI defaults, a built-in banner JSON, and intent extra keys and
 * request codes.
 */
package com.dalnovex.siamwedding.util;

public class Constant
{
	/**
	 * While false, Common.log and Common.loge never write anything.
	 */
	public static final boolean ENABLE_COMMON_LOG = false;

	public static final String API_DOMAIN_PATH = "api-host.example/api/";
	public static final String API_BASE_URL_HTTPS = "https://"+Constant.API_DOMAIN_PATH;
	public static final String API_BASE_URL_HTTP = "http://"+Constant.API_DOMAIN_PATH;
	public static final String API_REVISION = "1";
	
	/**
	 * Used both as the asset path "db/siamwedding" and as the database file name in
	 * ContextUtils.copyDataBaseFromAsset.
	 */
	public static final String DB_NAME = "siamwedding";


	public static final String PREF_SETTINGS = "Settings";
	public static final String PREF_SETTING_LANG = "prefSettingLang";
	public static final String PREF_SETTING_FIRST_RUN = "prefFirstRun";
	public static final String PREF_SETTING_DB_VERSION = "prefDBVersion";
	public static final String PREF_SETTING_DB_FILE_DTO = "prefDBFileDto";
	public static final String PREF_SETTING_NEW_DB_READY = "prefDBReady";
	public static final String PREF_SETTING_METADATA_DTO = "prefMetaDataDto";
	public static final String PREF_SETTING_NEW_IMG_READY = "prefIMGReady";

	public static final String PLATFORM = "android";

	/**
	 * ContextUtils.lang compares the language setting with these codes ignoring case, so "EN" also
	 * matches.
	 */
	public static final String LANG_EN = "en";
	public static final String LANG_ZH = "zh";
	public static final String LANG_TH = "th";

	public static final int INITIAL_DB_VERSION = 17;

	public static final String LOG_TAG = "TAT";
	
	/**
	 * Prefix that Common.getMockBanner puts before each banner file name.
	 */
	public static final String IMAGE_URL_PREFIX = "http://localhost/";

	/**
	 * 1 * 1000 = 1000 milliseconds, one second.
	 */
	public static final int SPLASH_DELAY_LENGTH_MILLI = 1 * 1000;

	/**
	 * Used by ContextData as the starting width and height, and as the Point it passes to
	 * Display.getSize.
	 */
	public static final int EDITOR_SCREEN_WIDTH = 480;
	public static final int EDITOR_SCREEN_HEIGHT = 800;

	// Facebook Login
	public static final String PREF_SETTING_FB_LOGIN = "prefLoginFb";
	public static final String PREF_SETTING_FB_TOKEN = "prefTokenFb";
	
	// Default View Pager Banner
	public static final String PREF_SETTING_BANNER = "prefBanner";
	public static final String JSON_BANNER_DEFAULT = 
		"{"+
		"\"success\":true,"+
		"\"data\":{"+
		  "\"image_base_url\":\"http:\\/\\/api-host.example\\/resources\\/banners\\/\","+
		  "\"banners\":["+
			        "{"+
			          "\"destination_banner_id\":5,"+
			          "\"image_path\":\"banner_00005.jpg\","+
			          "\"url\":\"http:\\/\\/www.travel-info.example\\/home\","+
			          "\"list_order\":1,"+
			          "\"is_molome\":false"+
			        "},"+
			        "{"+
			          "\"destination_banner_id\":6,"+
			          "\"image_path\":\"banner_00006.jpg\","+
			          "\"url\":\"http:\\/\\/www.travel-info.example\\/Where-to-Go\\/Koh-Samui\","+
			          "\"list_order\":2,"+
			          "\"is_molome\":false"+
			        "},"+
			        "{"+
			          "\"destination_banner_id\":7,"+
			          "\"image_path\":\"banner_00007.jpg\","+
			          "\"url\":\"http:\\/\\/www.travel-info.example\\/Where-to-Go\\/Phuket\","+
			          "\"list_order\":3,"+
			          "\"is_molome\":false"+
			        "},"+
			        "{"+
			          "\"destination_banner_id\":8,"+
			          "\"image_path\":\"banner_00008.jpg\","+
			          "\"url\":\"molome:\\/\\/store\\/45\","+
			          "\"list_order\":4,"+
			          "\"is_molome\":true"+
			        "},"+
			        "{"+
			          "\"destination_banner_id\":9,"+
			          "\"image_path\":\"banner_00009.jpg\","+
			          "\"url\":\"http:\\/\\/www.travel-info.example\\/Where-to-Go\\/Krabi\","+
			          "\"list_order\":5,"+
			          "\"is_molome\":false"+
			        "}"+
			      "]"+
			    "}"+
			"}";
	
	// Utilities
	public static final String MOLOME_PACKAGE_NAME = "com.dalnovex.molome";
	
	// Extras
	public static final String EXTRA_COMMENT_MODE = "commentMode";
	public static final String EXTRA_COMMENT_TOPIC_ID = "topicId"; 
	public static final String EXTRA_IS_EXPAND_ALL="isExpandAll";
	
	// Request Code
	public static final int REQUEST_CODE_LOGIN_FACEBOOK_SUCCESS = 0x00;
	public static final int REQUEST_CODE_WRITE_COMMENT = 0x01;
	
	/**
	 * Has the same value 0 as REQUEST_CODE_LOGIN_FACEBOOK_SUCCESS.
	 */
	public static final int REQUEST_CODE_WRITE_COMMENT_COMPLETE = 0x00;
}
