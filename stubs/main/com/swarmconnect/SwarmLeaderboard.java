// Stand-in for the Swarm SDK's SwarmLeaderboard: submitted scores are kept in memory.
package com.swarmconnect;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SwarmLeaderboard {
	/** Test reading: the scores submitted, by leaderboard id, in order. */
	public static final Map<Integer, List<Long>> SCORES = new LinkedHashMap<Integer, List<Long>>();

	public static void submitScoreAndShowLeaderboard(int leaderboardId, long score) {
		SCORES.computeIfAbsent(leaderboardId, id -> new ArrayList<Long>()).add(score);
		Swarm.show("Leaderboard " + leaderboardId, Swarm.scores());
	}
}
