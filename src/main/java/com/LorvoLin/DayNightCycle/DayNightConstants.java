/*
 * Holds the fixed numbers for the day cycle, its sun and moon, and its weather particle pools.
 * Hour counts are turned into time units through HOUR_MULTIPLE, which is 360/24=15 units per hour.
 * Each day or night part is then change + wait + change hours long, starting at its start hour.
 */
package com.LorvoLin.DayNightCycle;

public class DayNightConstants
{
	//Update Constants
	public static final float TIME_MULTIPLIER = 1.0f;

	public final static String TIME_OF_DAY = "daynighttime";
	
	//////////////GLOBAL MULTIPL//////////
	public static final float LENGTH_OF_DAY = 360.0f;

	//////Star camera//////////
	public static final int STAR_CAM_MAX_OFFSET = 900;
	public static final int STAR_CAM_MIN_OFFSET = 500;
	public static final int REVOLUTE_X = 360;
	public static final int REVOLUTE_Y = 0;
	
	//////////Day Night Structure Constants///////////////
	public static final float TOTAL_HOURS = 24.0f;

	////////////DAY Structure////////////
	static final float DAY_HOURS = 12.0f;
	static final float DAY_START_HOURS = 6.0f;
	/**
	 * 8 hours of full overlay; together with two 2-hour changes this gives the 12 hours of
	 * DAY_HOURS.
	 */
	static final float DAY_WAIT_HOURS = 10.0f - 2;
	static final float DAY_CHANGE_HOURS = 4.0f - 2;

	////////////NIGHT Structure////////////
	static final float NIGHT_HOURS = 12.0f;
	static final float NIGHT_START_HOURS = 18.0f;
	static final float NIGHT_WAIT_HOURS = 10.0f - 2;
	static final float NIGHT_CHANGE_HOURS = 4.0f - 2;

	//////////DAY NIGHT SCALE CONSTANTS/////////
	public static final float HOUR_MULTIPLE = LENGTH_OF_DAY / TOTAL_HOURS;

	/////SUN CONSTANTS
	public static final int SUN_X = 0;
	public static final int SUN_Y = 300;
	public static final float MIN_ANGLE = -0.8f * (float) Math.PI;
	public static final float MAX_ANGLE = -2.2f * (float) Math.PI;
	public static final float SUN_OFFSET = 0.0f;
	public static final float MOON_OFFSET = -0.7f * (float) Math.PI;

	/////DAY INFORMATION
	public static final float DAY_CHANGE_TIME = (DAY_CHANGE_HOURS) * HOUR_MULTIPLE;
	/**
	 * 8*15 = 120 units.
	 */
	public static final float DAY_WAIT_TIME = (DAY_WAIT_HOURS) * HOUR_MULTIPLE;
	/**
	 * 120 + 2*30 = 180 units, half the day.
	 */
	public static final float DAY_TOTAL_TIME = DAY_WAIT_TIME + 2 * DAY_CHANGE_TIME;
	/**
	 * 6*15 = 90 units.
	 */
	public static final float DAY_START_TIME = (DAY_START_HOURS) * HOUR_MULTIPLE;

	/////NIGHT INFORMATION
	public static final float NIGHT_CHANGE_TIME = (NIGHT_CHANGE_HOURS) * HOUR_MULTIPLE;
	/**
	 * Same sizes as day: change 30 and wait 120, for a total of 180.
	 */
	public static final float NIGHT_WAIT_TIME = (NIGHT_WAIT_HOURS) * HOUR_MULTIPLE;
	public static final float NIGHT_TOTAL_TIME = NIGHT_WAIT_TIME + 2 * NIGHT_CHANGE_TIME;
	/**
	 * 18*15 = 270 units, where the day part ends.
	 */
	public static final float NIGHT_START_TIME = (NIGHT_START_HOURS) * HOUR_MULTIPLE;

	/////BACKCOLOR CHANGE INFORMATION
	public static final float DAY_START_COLOR_TIME = 75.0f;
	public static final float DAY_MID_COLOR_TIME = 105.0f;
	public static final float DAY_MIDMID_COLOR_TIME = 180.0f;
	public static final float DAY_END_COLOR_TIME = 255.0f;

	public static final float NIGHT_MID_COLOR_TIME = 285.0f;
	public static final float NIGHT_MIDMID_COLOR_TIME = 0.0f;
	//////////DAY NIGHT SCALE CONSTANTS END/////////

	//////////STAR VARIABLES
	public static final int STAR_POOL = 10;
	public static final int STAR_LEFT = 0;
	public static final int STAR_RIGHT = 1440;
	public static final int STAR_TOP = 530;
	public static final int STAR_BOTTOM = 380;
	/**
	 * 300 and 60 equal night's mid-start (270+30) and end-start ((300+120)%360).
	 */
	public static final float NIGHT_MID_STAGE_1 = 300;
	public static final float NIGHT_MID_STAGE_2 = 60;

	//////Cavedust variables
	public static final int CAVEDUST_POOL = 15;
	
	//////Rain variables
	public static final int RAIN_POOL = 15;

	//////Petal variables
	public static final int PETAL_POOL = 15;
	
	//////Snow variables
	public static final int SNOW_POOL = 15;
	
}
