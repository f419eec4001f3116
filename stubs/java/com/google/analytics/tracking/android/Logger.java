// STAND-IN for the analytics library's Logger (com.google.analytics.tracking.android), written
// from the calls in SiamWeddingApplication: only keeps the level it is given. Tracker logs every
// hit whatever the level.
package com.google.analytics.tracking.android;

public class Logger {

	public enum LogLevel {
		VERBOSE
	}

	private LogLevel mLogLevel;

	Logger() {
	}

	public void setLogLevel(LogLevel level) {
		mLogLevel = level;
	}
}
