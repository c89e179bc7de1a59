/*
 * Holds app-wide settings: the app name, store and share links, share text, gameplay limits and
 * the virtual screen size. Final fields are fixed values. Platform, HOST, IsVideo and the four
 * scale and size floats are plain statics, so other code can reassign them at run time, and every
 * reader sees the change.
 */
package com.LorvoLin.Constants;

import com.LorvoLin.Enums.HostType;
import com.LorvoLin.Enums.PlatformType;

public class GameConstants {
	//~ Static fields/initializers ---------------------------------------------
	public static final int MIN_WIDTH = -50;
	/**
	 * MAX_WIDTH is 1440, twice VIRTUAL_WIDTH, and MIN_WIDTH lets the range reach 50 below zero.
	 */
	public static final int MAX_WIDTH = 1440;
	public static final String APP_NAME = "Turtle Leap";
	public static final String DEVELOPER_URL = "https://play.google.com/store/apps/developer?id=ExampleStudio";
	public static final String APP_URL = "https://play.google.com/store/apps/details?id=com.LorvoLin.TurtleLeap";
	public static final String MARKET_URL = "market://details?id=com.LorvoLin.TurtleLeap";
	public static final String AMAZON_MARKET_URL = "http://www.amazon.com/gp/mas/dl/android?p=com.LorvoLin.TurtleLeap";
	public static final String AMAZON_DEVELOPER_URL = "http://www.amazon.com/gp/mas/dl/android?p=com.LorvoLin.TurtleLeap&showAll=1";
	/**
	 * These are only defaults, DESKTOP and GOOGLE; since neither field is final, any assignment
	 * elsewhere replaces them for every reader.
	 */
	public static PlatformType Platform =  PlatformType.DESKTOP;
	public static HostType HOST = HostType.GOOGLE;
	public static boolean IsVideo = false;
	/**
	 * Each of these listing links ends with the same three tracking query parameters.
	 */
	public static final String  ICON_RCR_GOOGLE_LINK =  "https://play.google.com/store/apps/details?id=com.LorvoLin.RapidCarRush&utm_source=popuppackage&utm_medium=game&utm_campaign=Ingame";
	public static final String  ICON_TSZ_GOOGLE_LINK =  "https://play.google.com/store/apps/details?id=com.LorvoLin.TapShootZombie&utm_source=popuppackage&utm_medium=game&utm_campaign=Ingame";
	public static final String  ICON_SANTA_GOOGLE_LINK =  "https://play.google.com/store/apps/details?id=com.LorvoLin.SpeedboatSanta&utm_source=popuppackage&utm_medium=game&utm_campaign=Ingame";
	public static final String  ICON_POLAR_GOOGLE_LINK = "https://play.google.com/store/apps/details?id=decisionTree.Polar&utm_source=popuppackage&utm_medium=game&utm_campaign=Ingame";
	public static final String  ICON_BS_GOOGLE_LINK = "https://play.google.com/store/apps/details?id=com.decisionTreeGames.BalloonShooter&utm_source=popuppackage&utm_medium=game&utm_campaign=Ingame";
	public static final String  ICON_CHOOZAK_GOOGLE_LINK = "http://play.google.com/store/apps/details?id=com.LorvoLin.ChoozakPuzzle&utm_source=popuppackage&utm_medium=game&utm_campaign=Ingame";
	public static final String  SHOWADS = "showads";
	public static final  boolean SHOW_ADS_ON_PAUSE = true;
	public static final String  SHARE_MSG = "Share with Friends";
	public static final String  FB_CAPTION = "Try to beat that!.";
	/**
	 * The prefix starts with one newline and ends with two, so appended text begins on its own
	 * line after a blank one.
	 */
	public static final String  SHARE_MSG_BODY_PREFIX = "\nCheckout This Game!\n\n";
	public static final String  FB_DESCRIPTION = "Well Another Endless Platformer here.";
	public static final String  TAG = "AEP";
	public static final String  SAM_DEV_URL = "sam://search?q=pub:examplepublisher";
	public static final String  SAM_DEV_WEB_URL = "http://slideme.org/user/examplepublisher";
	public static final String  SAM_MARKET_URL = "sam://search?q=pub:examplepublisher";
	/**
	 * START_HEALTH 1 is below MAX_HEALTH 3, and MAX_AMMO is a long of 999.
	 */
	public static final int   INITIAL_UNLOCKS = 1;
	public static final long   MAX_AMMO = 999;
	public static final int   START_HEALTH = 1;
	public static final int   MAX_HEALTH = 3;
	public static final float  SHORT_TAP = 0.1f;
	public static final float  SPLIT_TIME = 2f;
	public static final int   INGAME_REMINDER = 8;
	public static final float LEVELUNLOCK_TIME = 3.0f;
	/**
	 * LOCK_LIMIT, LOCK_GROUPS and MAX_LEVELS are all 1.
	 */
	public static final int   LOCK_LIMIT = 1;
	public static final int   LOCK_GROUPS = 1;
	public static final int   MAX_LEVELS = 1;
	/**
	 * The equal left and right paddings of 20 together take 40 of the 720 virtual width.
	 */
	public static final int   VIRTUAL_PADDING_LEFT = 20;
	public static final int   VIRTUAL_PADDING_RIGHT = 20;
	public static final int   VIRTUAL_WIDTH = 720;
	public static final int   VIRTUAL_HEIGHT = 480;
	/**
	 * This evaluates to 360 and VIRTUAL_CENTER_Y to 240.
	 */
	public static final int   VIRTUAL_CENTER_X =  VIRTUAL_WIDTH/2;
	public static final int   VIRTUAL_CENTER_Y =  VIRTUAL_HEIGHT/2;
	/**
	 * MAX_HEIGHT of 420 is below VIRTUAL_HEIGHT of 480, while TOP_LIMIT of 700 and BOTTOM_LIMIT of
	 * 300 span a range of 400.
	 */
	public static final int   MAX_HEIGHT =   420;
	public static final int   TOP_LIMIT =    700;
	public static final int   BOTTOM_LIMIT = 300;
	/**
	 * Both scale factors start at 1.0, which matches ACTUAL_WIDTH and ACTUAL_HEIGHT starting equal
	 * to the virtual 720 by 480.
	 */
	public static float   SCALE_X = 1.0f;
	public static float   SCALE_Y = 1.0f;
	public static float   ACTUAL_WIDTH = 720;
	public static float   ACTUAL_HEIGHT = 480; 
}
