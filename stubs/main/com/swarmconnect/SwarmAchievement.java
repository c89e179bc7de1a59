// Stand-in for the Swarm SDK's SwarmAchievement: unlocked achievements are kept in memory.
package com.swarmconnect;

import android.os.Handler;
import android.os.Looper;

import java.util.Date;
import java.util.LinkedHashSet;
import java.util.Set;

public class SwarmAchievement {
	/** Test reading: the ids of the unlocked achievements, in unlock order. */
	public static final Set<Integer> UNLOCKED = new LinkedHashSet<Integer>();

	public interface AchievementUnlockedCB {
		void achievementUnlocked(boolean unlocked, Date earnedDate);
	}

	/** Keeps the id and reports it unlocked on the main thread. */
	public static void unlock(int achievementId, final AchievementUnlockedCB callback) {
		UNLOCKED.add(achievementId);
		new Handler(Looper.getMainLooper()).post(() -> callback.achievementUnlocked(true, new Date()));
	}
}
