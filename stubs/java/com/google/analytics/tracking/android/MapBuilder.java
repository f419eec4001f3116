// STAND-IN for the analytics library's MapBuilder (com.google.analytics.tracking.android),
// written from the calls in SiamWeddingApplication and MainScreenActivity: builds the map of hit
// parameters that Tracker.send logs. Keys: "&t" hit type, "&ec"/"&ea"/"&el"/"&ev" event category,
// action, label, value; anything else through set().
package com.google.analytics.tracking.android;

import java.util.HashMap;
import java.util.Map;

public class MapBuilder {

	private final Map<String, String> mParams = new HashMap<String, String>();

	private MapBuilder() {
	}

	/** An event hit; a null label or value is left out. */
	public static MapBuilder createEvent(String category, String action, String label, Long value) {
		MapBuilder builder = new MapBuilder();
		builder.set("&t", "event");
		builder.set("&ec", category);
		builder.set("&ea", action);
		builder.set("&el", label);
		builder.set("&ev", value == null ? null : value.toString());
		return builder;
	}

	/** A screen (app view) hit. */
	public static MapBuilder createAppView() {
		MapBuilder builder = new MapBuilder();
		builder.set("&t", "appview");
		return builder;
	}

	/** Sets one parameter; a null value removes it. */
	public MapBuilder set(String key, String value) {
		if (value == null) {
			mParams.remove(key);
		} else {
			mParams.put(key, value);
		}
		return this;
	}

	public Map<String, String> build() {
		return new HashMap<String, String>(mParams);
	}
}
