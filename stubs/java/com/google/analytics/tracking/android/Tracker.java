// STAND-IN for the analytics library's Tracker (com.google.analytics.tracking.android), written
// from the calls in SiamWeddingApplication and MainScreenActivity. send() writes the hit to the
// Android log (tag "AnalyticsStandIn", e.g. "hit UA-00000000-0 {&cd=..., &dt=..., &t=appview}")
// and sends nothing.
package com.google.analytics.tracking.android;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class Tracker {

	static final String TAG = "AnalyticsStandIn";

	private final GoogleAnalytics mAnalytics;
	private final String mTrackingId;
	/** Values set on the tracker go with every later hit; a hit's own values win. */
	private final Map<String, String> mValues = new HashMap<String, String>();

	Tracker(GoogleAnalytics analytics, String trackingId) {
		mAnalytics = analytics;
		mTrackingId = trackingId;
	}

	public void set(String key, String value) {
		synchronized (mValues) {
			mValues.put(key, value);
		}
	}

	public void send(Map<String, String> params) {
		Map<String, String> hit = new TreeMap<String, String>();
		synchronized (mValues) {
			hit.putAll(mValues);
		}
		if (params != null) {
			hit.putAll(params);
		}
		if (mAnalytics.isAppOptOut()) {
			Log.i(TAG, "hit dropped (opted out) " + mTrackingId + " " + hit);
			return;
		}
		Log.i(TAG, "hit " + mTrackingId + " " + hit);
	}
}
