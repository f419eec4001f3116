// STAND-IN for the analytics library's GoogleAnalytics entry point (com.google.analytics.tracking.android),
// written from the calls in SiamWeddingApplication. Nothing is sent anywhere: trackers only log
// the hits they are given (see Tracker).
package com.google.analytics.tracking.android;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class GoogleAnalytics {

	private static GoogleAnalytics sInstance;

	private final Map<String, Tracker> mTrackers = new HashMap<String, Tracker>();
	private final Logger mLogger = new Logger();
	private boolean mDryRun;
	private boolean mAppOptOut;

	private GoogleAnalytics() {
	}

	public static synchronized GoogleAnalytics getInstance(Context context) {
		if (sInstance == null) {
			sInstance = new GoogleAnalytics();
		}
		return sInstance;
	}

	/** One tracker per tracking id, made on first use. */
	public synchronized Tracker getTracker(String trackingId) {
		Tracker tracker = mTrackers.get(trackingId);
		if (tracker == null) {
			tracker = new Tracker(this, trackingId);
			mTrackers.put(trackingId, tracker);
		}
		return tracker;
	}

	/** Kept only: nothing is ever sent. */
	public void setDryRun(boolean dryRun) {
		mDryRun = dryRun;
	}

	/** While opted out, trackers drop hits (and log that they did). */
	public void setAppOptOut(boolean optOut) {
		mAppOptOut = optOut;
	}

	public Logger getLogger() {
		return mLogger;
	}

	boolean isAppOptOut() {
		return mAppOptOut;
	}
}
