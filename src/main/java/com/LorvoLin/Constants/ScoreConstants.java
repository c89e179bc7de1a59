/*
 * Holds a preference key for player editing and a flag that keeps high scores off.
 */
package com.LorvoLin.Constants;

public class ScoreConstants {

	public final static String PLAYEREDIT_SAVEPREF = "pedit";
	public static final boolean IsHighScoreActive = false;
}
