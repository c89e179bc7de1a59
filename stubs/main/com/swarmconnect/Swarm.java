// Stand-in for the Swarm SDK's Swarm: init logs in a guest on the main thread; the dashboard and lists
// are plain AlertDialogs of the scores and achievements kept in memory.
package com.swarmconnect;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.swarmconnect.delegates.SwarmLoginListener;

import java.util.List;
import java.util.Map;

public class Swarm {
	private static Activity activity;
	private static SwarmActiveUser user;

	public static void setAllowGuests(boolean allow) {
	}

	public static void enableAlternativeMarketCompatability() {
	}

	public static void preload(Context context, int appId, String appAuth) {
	}

	/** Keeps the Activity for the dialogs, then logs in a guest: loginStarted, userLoggedIn. */
	public static void init(Activity initActivity, int appId, String appAuth, final SwarmLoginListener listener) {
		activity = initActivity;
		new Handler(Looper.getMainLooper()).post(() -> {
			listener.loginStarted();
			user = new SwarmActiveUser();
			listener.userLoggedIn(user);
		});
	}

	public static boolean isInitialized() {
		return activity != null;
	}

	public static boolean isLoggedIn() {
		return user != null;
	}

	public static void setActive(Activity current) {
	}

	public static void setInactive(Activity current) {
	}

	/** Test hook: back to before init (no Activity, no user, nothing kept). */
	public static void resetForTest() {
		activity = null;
		user = null;
		SwarmLeaderboard.SCORES.clear();
		SwarmAchievement.UNLOCKED.clear();
	}

	public static void showDashboard() {
		show("Swarm", scores() + "\n\n" + achievements());
	}

	public static void showLeaderboards() {
		show("Leaderboards", scores());
	}

	public static void showAchievements() {
		show("Achievements", achievements());
	}

	static String scores() {
		StringBuilder text = new StringBuilder("Scores:");
		for (Map.Entry<Integer, List<Long>> board : SwarmLeaderboard.SCORES.entrySet())
			text.append("\nLeaderboard ").append(board.getKey()).append(": ").append(board.getValue());
		return text.toString();
	}

	static String achievements() {
		return "Achievements unlocked: " + SwarmAchievement.UNLOCKED;
	}

	/** Shows nothing before init, as there is no Activity to show on. */
	static void show(String title, String text) {
		if (activity != null)
			new AlertDialog.Builder(activity).setTitle(title).setMessage(text).setPositiveButton("OK", null).show();
	}
}
