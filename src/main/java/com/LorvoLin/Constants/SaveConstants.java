package com.LorvoLin.Constants;

/**
 * Fixed name pieces for saved data; a changed string no longer matches values stored under the old
 * one.
 */
public class SaveConstants {
	public static final String PREF_SUFFIX = "7";
	public static final int HIGHSCORE_COUNT = 5;
	public static final String HIGH_SCORE_SUFFIX = "HS";
	public static final String PLAYER_SUFFIX = "Player";
	public static final String ACHIEVEMENT_SUFFIX = "Ach";
	public static final String STARS_SUFFIX = "Stars";
	public static final String MUSIC_SUFFIX = "music";
	public static final String SOUND_SUFFIX = "sound";
	// refers to if we have updated our achievements with the swarm server
	public static final String SWARM_ACH_UPDATED_PREFIX = "swarm_ach_";
	public static final String GAME_PREF = "GER";
}
