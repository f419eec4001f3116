// STAND-IN for the analytics library's GAServiceManager (com.google.analytics.tracking.android),
// written from the call in SiamWeddingApplication. There is no dispatching: hits are only logged
// by Tracker, so the dispatch period is just kept.
package com.google.analytics.tracking.android;

public class GAServiceManager {

	private static GAServiceManager sInstance;

	private int mDispatchPeriodSeconds;

	private GAServiceManager() {
	}

	public static synchronized GAServiceManager getInstance() {
		if (sInstance == null) {
			sInstance = new GAServiceManager();
		}
		return sInstance;
	}

	public void setLocalDispatchPeriod(int seconds) {
		mDispatchPeriodSeconds = seconds;
	}
}
