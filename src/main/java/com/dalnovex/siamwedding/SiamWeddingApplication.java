package com.dalnovex.siamwedding;

import android.app.Application;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.preference.PreferenceManager;

import com.google.analytics.tracking.android.GAServiceManager;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.Logger;
import com.google.analytics.tracking.android.MapBuilder;
import com.google.analytics.tracking.android.Tracker;
import com.dalnovex.siamwedding.service.HttpService;
import com.dalnovex.siamwedding.util.ContextData;
import com.dalnovex.siamwedding.util.DataRepo;
import com.dalnovex.siamwedding.util.Settings;
import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.File;

/**
 * Application subclass that owns the app-wide fonts, Analytics tracker and lazily created
 * services. Each getter builds its instance on the first call and returns that same instance
 * afterwards. None of the getters lock.
 */
public class SiamWeddingApplication extends Application {
	// Google Analytics Application Property ID
	private static final String GA_PROPERTY_ID = "UA-00000000-0";
	// Application dispatch period in seconds
	private static final int GA_DISPATCH_PERIOD = 1;
	// Preference key to store opt out status
	private static final String TRACKING_PREF_KEY = "trackingPreference";

	private static final Logger.LogLevel GA_LOG_VERBOSITY = Logger.LogLevel.VERBOSE;

	private static final boolean GA_IS_DRY_RUN = false;

	// Instance of GoogleAnalytics
	private static GoogleAnalytics mGa = null;

	// Instance of a tracker
	private static Tracker mTracker = null;

	// Held here: SharedPreferences keeps its listeners only weakly
	private SharedPreferences.OnSharedPreferenceChangeListener mTrackingPrefListener;

	// Instance of ContextData
	private ContextData mContextDataInstance = null;

	// Instance of DataRepo
	private DataRepo mDataRepoInstance = null;

	// Instance of ImageLoader
	private ImageLoader mImageLoaderManagerInstance = null;

	// Instance of HttpService
	private HttpService mServiceInstance = null;

	// Instance of Settings
	private Settings mSettings = null;
	
	Typeface fontHeader;
	Typeface [] fontAvenirList = new Typeface[3]; 
	boolean isSupportTH = false;
	@Override
	public void onCreate() {
		super.onCreate();

		// Fonts are loaded from assets once, at startup, so every view shares the same Typeface
		// objects instead of reading the asset files each time.
		fontHeader = Typeface.createFromAsset(getAssets(),"fonts/LilyScriptOne-Regular.ttf");
		fontAvenirList[0] = Typeface.createFromAsset(getAssets(),"fonts/Avenir-LT-Std-35-Light_5169.ttf");
		fontAvenirList[1] = Typeface.createFromAsset(getAssets(),"fonts/Avenir-LT-Std-55-Roman_5173.ttf");
		fontAvenirList[2] = Typeface.createFromAsset(getAssets(),"fonts/Avenir-LT-Std-85-Heavy_5177.ttf");
		
		// Runs in onCreate so the static tracker is set before any activity calls trackEvent or
		// trackScreen. Those methods use mTracker without a null check.
		initializeGa();
	}
	
	public void setSupportTH(boolean b) {
		isSupportTH = b;
	}
	
	public boolean isSupportTH() {
		return isSupportTH;
	}
	
	public ContextData getContextData() {
		if (mContextDataInstance == null) {
			mContextDataInstance = new ContextData(this);
		}
		return mContextDataInstance;
	}
	
	/**
	 * Index 0 is Light, 1 is Roman and 2 is Heavy, going by the asset names. Any other index
	 * throws ArrayIndexOutOfBoundsException.
	 */
	public Typeface getFontAvenir(int typefaceId) {
    	return fontAvenirList[typefaceId];
	}
	
	public Typeface getFontHeader() {
		return fontHeader;
	}

	public ImageLoader getImageLoaderManager() {
		if (mImageLoaderManagerInstance == null) {
			// ### Initialize Image Loader ###
			// Create default options which will be used for every
			// displayImage(...) call if no options will be passed to this
			// method
			DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder()
					.showStubImage(R.drawable.imagePlaceHolder)
					.cacheInMemory(true).cacheOnDisc(true).build();

			ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
					getApplicationContext()).defaultDisplayImageOptions(
					defaultOptions).discCacheFileNameGenerator(
					new FileNameGenerator() {

						// Disc cache files are named by the last path segment only. For example,
						// .../a/x.jpg and .../b/x.jpg map to the same cache file.
						public String generate(String imageUri) {
							File file = new File(imageUri);
							return file.getName();
						}
					}).build();

			// Create global configuration and initialize ImageLoader with this
			// configuration
			mImageLoaderManagerInstance = ImageLoader.getInstance();
			// ImageLoader is a process-wide singleton, and init runs only when this getter first
			// creates it.
			mImageLoaderManagerInstance.init(config);
		}

		return mImageLoaderManagerInstance;
	}

	public HttpService getHttpService() {
		if (mServiceInstance == null) {
			// Init web service system
			mServiceInstance = new HttpService(this, getContextData());
		}

		return mServiceInstance;
	}

	/**
	 * Return reference to Settings instance.
	 */
	public Settings getSettings() {
		if (mSettings == null) {
			mSettings = new Settings(this);
		}

		return mSettings;
	}

	public DataRepo getDataRepo() {
		if (mDataRepoInstance == null) {
			mDataRepoInstance = new DataRepo(this);
		}

		return mDataRepoInstance;
	}

	/***** Start of GA *****/
	// Initialize Google Analytics
	private void initializeGa() {
		// Get GoogleAnalytics instance
		mGa = GoogleAnalytics.getInstance(this);

		// Get Tracker instance
		mTracker = mGa.getTracker(GA_PROPERTY_ID);

		// Set dispatch period
		GAServiceManager.getInstance().setLocalDispatchPeriod(
				GA_DISPATCH_PERIOD);

		// Set dryRun boolean
		mGa.setDryRun(GA_IS_DRY_RUN);

		// Set Log Verbosity
		mGa.getLogger().setLogLevel(GA_LOG_VERBOSITY);

		// Get opt out state from SharedPreferences
		SharedPreferences userPrefs = PreferenceManager
				.getDefaultSharedPreferences(this);
		// Keeps the Analytics opt-out in step with the TRACKING_PREF_KEY preference, from startup
		// on. When the preference is unset it reads as false, so tracking stays on.
		mGa.setAppOptOut(userPrefs.getBoolean(TRACKING_PREF_KEY, false));
		mTrackingPrefListener = new SharedPreferences.OnSharedPreferenceChangeListener() {

					public void onSharedPreferenceChanged(
							SharedPreferences sharedPreferences, String key) {
						if (key.equals(SiamWeddingApplication.TRACKING_PREF_KEY)) {
							// Update tracker opt out state
							GoogleAnalytics.getInstance(
									SiamWeddingApplication.this
											.getApplicationContext())
									.setAppOptOut(
											sharedPreferences.getBoolean(key,
													false));
						}
					}
				};
		userPrefs.registerOnSharedPreferenceChangeListener(mTrackingPrefListener);
		// Add Tracking to Google Analytics
		// Tracking is turned on by default
		mTracker.send(MapBuilder.createEvent("App", "Start", null, null)
				.set("&sc", "start").build());
	}

	/**
	 * Get tracker.
	 * 
	 * @return the mTracker
	 */
	public static Tracker getGaTracker() {
		return mTracker;
	}

	/**
	 * Get GoogleAnalytics instance.
	 * 
	 * @return GoogleAnalytics
	 */
	public static GoogleAnalytics getGaInstance() {
		return mGa;
	}

	/**
	 * screenName is sent as "&cd" and title as "&dt". label and value may be null.
	 */
	public static void trackEvent(String screenName, String title,
			String category, String action, String label, Long value) {

		mTracker.send(MapBuilder.createEvent(category, action, label, value)
				.set("&cd", screenName).set("&dt", title).build());
	}

	public static void trackScreen(String screenName, String title) {

		mTracker.send(MapBuilder.createAppView().set("&cd", screenName)
				.set("&dt", title).build());
	}

	/***** End of GA *****/
}
