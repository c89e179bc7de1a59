/*
 * Builds a fixed array of five numbered help strings when the class loads.
 */
package com.LorvoLin.Constants;

public class HintConstants {
	public static final int HINT_COUNT = 5;
	/**
	 * The array is sized by HINT_COUNT, so adding a hint needs a higher count, or the static block
	 * throws ArrayIndexOutOfBoundsException.
	 */
	public static final String []HINTS = new String[HINT_COUNT];
	static{
		// Each string carries its own number prefix, so reordering the hints means renumbering
		// them.
		HINTS[0] = "1) Press Up Arrow To Jump, power button of right side to activate power";
		HINTS[1] = "2) Collect Coins to Buy Ammo,Upgrade Powers and Unlock cars";
		HINTS[2] = "3) On Game over click on submit score button to update scores in global leaderboard";
		HINTS[3] = "4) Share score in Facebook and Twitter to earn coins";
		HINTS[4] = "5) If the game lags in between, disable sounds to improve game performance";
	}
}
