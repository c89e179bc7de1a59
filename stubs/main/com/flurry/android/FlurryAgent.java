// Stand-in for Flurry Analytics' FlurryAgent: keeps the sessions and events in memory and logs each.
package com.flurry.android;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class FlurryAgent {
	private static final String TAG = "FlurryAgent";
	/** Test reading: "start <apiKey>" and "end", in order. */
	public static final List<String> SESSIONS = new ArrayList<String>();
	/** Test reading: the logged event names, in order. */
	public static final List<String> EVENTS = new ArrayList<String>();

	public static void onStartSession(Context context, String apiKey) {
		SESSIONS.add("start " + apiKey);
		Log.i(TAG, "session start " + apiKey);
	}

	public static void onEndSession(Context context) {
		SESSIONS.add("end");
		Log.i(TAG, "session end");
	}

	public static void logEvent(String eventId) {
		EVENTS.add(eventId);
		Log.i(TAG, "event " + eventId);
	}
}
