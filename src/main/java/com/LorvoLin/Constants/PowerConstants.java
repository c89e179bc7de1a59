/*
 * Sets upgrade limits and coin prices for four powers. Shield and magnet each have five price
 * steps, 200 to 1000, and a 25 percent increase per step. Rocket and air jump each have three
 * steps between values 1 and 4. Each cost array takes its length from its MAX_..._INCREASE_COUNTS
 * value and is filled in a static block, so adding a step needs both a larger count and a new
 * assignment, or the new slot stays 0.
 */
package com.LorvoLin.Constants;

public class PowerConstants {
	public static final float MIN_SHIELD_VALUE = 2;
	public static final int MAX_SHIELD_INCREASE_COUNTS = 5;
	public static final long SHIELDCOSTS[] = new long[MAX_SHIELD_INCREASE_COUNTS];
	static {
	SHIELDCOSTS[0] = 200;
	SHIELDCOSTS[1] = 400;
	SHIELDCOSTS[2] = 600;
	SHIELDCOSTS[3] = 800;
	SHIELDCOSTS[4] = 1000;
	}
	public static final float SHIELD_INCREASE_PERCENT = 25f;
	
	public static final float MIN_MAGNET_VALUE = 2;
	public static final int MAX_MAGNET_INCREASE_COUNTS = 5;
	public static final long MAGNETCOSTS[] = new long[MAX_MAGNET_INCREASE_COUNTS];
	static {
		MAGNETCOSTS[0] = 200;
		MAGNETCOSTS[1] = 400;
		MAGNETCOSTS[2] = 600;
		MAGNETCOSTS[3] = 800;
		MAGNETCOSTS[4] = 1000;
	}
	public static final float MAGNET_INCREASE_PERCENT = 25f;
	
	public static final long MIN_ROCKET_VALUE = 1;
	public static final long MAX_ROCKET_VALUE = 4;
	/**
	 * 1 + 3 = 4, so three increases take the rocket from MIN_ROCKET_VALUE to MAX_ROCKET_VALUE. Air
	 * jump below works the same way.
	 */
	public static final int MAX_ROCKET_INCREASE_COUNTS = 3;
	public static final long ROCKETCOSTS[] = new long[MAX_ROCKET_INCREASE_COUNTS];
	static {
		ROCKETCOSTS[0] = 300;
		ROCKETCOSTS[1] = 600;
		ROCKETCOSTS[2] = 1000;
	}
	
	public static final long MIN_AIRJUMP_VALUE = 1;
	public static final long MAX_AIRJUMP_VALUE = 4;
	public static final int MAX_AIRJUMP_INCREASE_COUNTS = 3;
	public static final long AIRJUMPCOSTS[] = new long[MAX_AIRJUMP_INCREASE_COUNTS];
	static {
		AIRJUMPCOSTS[0] = 500;
		AIRJUMPCOSTS[1] = 1000;
		AIRJUMPCOSTS[2] = 1500;
	}
	
	public static final int MAX_UPGRADES = 5;
	
	public static final long FB_POST_VALUE = 50;
	public static final long TWITTER_POST_VALUE = 50;
	public static final int AMMO_COST = 3;
	public static final String SHIELD = "pw_shield";
	public static final String MAGNET="pw_magnet";
	public static final String ROCKET = "pw_rocket";
	public static final String AIRJUMP = "pw_airjump";
}
