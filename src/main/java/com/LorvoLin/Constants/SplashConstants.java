/*
 * Places splash screen items, mostly as offsets from the center (360, 240). Play and exit share y
 * 100 at x 520 and 660, the loading text and icon stack at x 520, and two time values sit at the
 * top.
 */
package com.LorvoLin.Constants;

public class SplashConstants {
	public static final float MAX_TIME = 10f;
	public static final float LOAD_TIME = 2.5f;
	public static final float SOUND_ICON_X = 680;
	public static final float SOUND_ICON_Y= 400;
	public static final float MUSIC_ICON_X = 620;
	public static final float MUSIC_ICON_Y = 400;
	public static final int CENTER_X = 360;
	public static final int CENTER_Y = 240;
	public static final int PLAY_X = CENTER_X+160;
	public static final int PLAY_Y = CENTER_Y-140;
	public static final int EXIT_X = CENTER_X+300;
	public static final int EXIT_Y = CENTER_Y-140;
	public static final int LOADING_TEXT_X = CENTER_X+160;
	public static final int LOADING_TEXT_Y = CENTER_Y-160;
	public static final int LOADING_ICON_X = CENTER_X+160;
	public static final int LOADING_ICON_Y = CENTER_Y-100;
	/**
	 * 360 - 260 = 100 and 240 + 160 = 400, so this item sits at the upper left.
	 */
	public static final int RC_X = CENTER_X-260; 
	public static final int RC_Y = CENTER_Y+160;
	
}
