/*
 * Fixed Swarm settings used by SwarmMain: the app id and auth passed to Swarm.preload and
 * Swarm.init, a table from local achievement type values to Swarm achievement ids, and the
 * leaderboard id that scores are submitted to.
 */
package com.LorvoLin.Swarm;

import com.LorvoLin.Player.AllAcheivementTypes;

public class SwarmConsts
{
	public static class StoreCategory
	{
	}
	
	public static class StoreItemListing
	{
	}
	
	public static class StoreItem
	{
	}
			
	public static class App
	{
		public static final int APP_ID = 0;
		public static final String APP_AUTH = "YOUR_SWARM_APP_AUTH";
	}
	
	public static class Achievement
	{
		/**
		 * Indexed by AllAcheivementTypes.GetValue(). Any type not assigned in the static block
		 * below keeps the default 0.
		 */
		public static final int[] SWARM_ACHIEVEMENTS = new int[AllAcheivementTypes.GetSize()];
		/**
		 * Runs once when the class loads, so the table is filled before any reader sees it.
		 */
		static
		{
			SWARM_ACHIEVEMENTS[AllAcheivementTypes.COMBO10.GetValue()] =  15882;
			SWARM_ACHIEVEMENTS[AllAcheivementTypes.COMBO25.GetValue()] =  15884;
			SWARM_ACHIEVEMENTS[AllAcheivementTypes.COMBO50.GetValue()] =  15886;
			
			SWARM_ACHIEVEMENTS[AllAcheivementTypes.DISTANCE1000.GetValue()] =  15888;
			SWARM_ACHIEVEMENTS[AllAcheivementTypes.DISTANCE3000.GetValue()] =  15890;
			SWARM_ACHIEVEMENTS[AllAcheivementTypes.DISTANCE8000.GetValue()] =  15892;

			SWARM_ACHIEVEMENTS[AllAcheivementTypes.STARS50.GetValue()] =  15894;
			SWARM_ACHIEVEMENTS[AllAcheivementTypes.STARS100.GetValue()] =  15896;
			SWARM_ACHIEVEMENTS[AllAcheivementTypes.STARS250.GetValue()] =  15898;
		}
	}
	
	public static class Leaderboard
	{
		/**
		 * SwarmMain submits every score to this id.
		 */
		public static final int BEST_SCORE_ID = 11272;	
	}	
}
