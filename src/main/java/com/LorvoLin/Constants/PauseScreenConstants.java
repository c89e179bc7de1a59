/*
 * Holds the layout numbers for the pause panel: its 320 by 320 size, the off-screen spots it moves
 * to when hidden, two animation times, and signed DX/DY offsets for the header, buttons, stats,
 * upgrades and cars. Most offsets are multiples of UNIT (40). Two static blocks set values that
 * plain initializers cannot. BACK_DX/BACK_DY depend on GameConstants.HOST, and the 3 by 3
 * achievement coin grid is built in two arrays. Class initialization runs the blocks in text
 * order, so BACK_DX reads STORE_DX after STORE_DX is set.
 */
package com.LorvoLin.Constants;

import com.LorvoLin.Enums.HostType;

public class PauseScreenConstants {
	// measurements for the entire pause screen
	public static final float PAUSESCREEN_WIDTH = 320f;
	public static final float PAUSESCREEN_HEIGHT = 320f;
	/**
	 * 320 + 40 = 360, the same x as PAUSESCREEN_HIDE_TOPX and PAUSESCREEN_HIDE_BOTTOMX, so the
	 * panel keeps its x when it hides up or down.
	 */
	public static final float PAUSESCREEN_X = PAUSESCREEN_WIDTH + 40; // X will be the center of the screen. this makes it so the panel is in the center
	/**
	 * 320 - 80 = 240, the same y as the left and right hide spots, so sideways hiding keeps the
	 * panel's y.
	 */
	public static final float PAUSESCREEN_Y = PAUSESCREEN_HEIGHT - 80;
	
	public static final float PAUSESCREEN_HIDE_TOPX = 360f;
	/**
	 * Adds a whole panel height to the screen height, so the panel is still clear of the screen
	 * even though its position is a center point.
	 */
	public static final float PAUSESCREEN_HIDE_TOPY = GameConstants.ACTUAL_HEIGHT + PAUSESCREEN_HEIGHT;
	public static final float PAUSESCREEN_HIDE_BOTTOMX = 360f;
	/**
	 * The negative of the top value, so the spot is mirrored about 0 rather than about the screen
	 * center.
	 */
	public static final float PAUSESCREEN_HIDE_BOTTOMY = -PAUSESCREEN_HIDE_TOPY;
	/**
	 * The left and right x values are mirrored about 0 in the same way, each a full panel width
	 * past ACTUAL_WIDTH.
	 */
	public static final float PAUSESCREEN_HIDE_LEFTX = -(GameConstants.ACTUAL_WIDTH + PAUSESCREEN_WIDTH);
	public static final float PAUSESCREEN_HIDE_LEFTY = 240f;
	public static final float PAUSESCREEN_HIDE_RIGHTX = (GameConstants.ACTUAL_WIDTH + PAUSESCREEN_WIDTH);
	public static final float PAUSESCREEN_HIDE_RIGHTY = 240f;
	
	/**
	 * This and COIN_SCORE_TIME are not final, but UPDATE_TOTALTIME copies them once at class init,
	 * so later changes to either do not reach it.
	 */
	public static float PAUSESCREEN_HIDETIME = 0.5f;
	public static float COIN_SCORE_TIME = 0.55f;
	
	/**
	 * Takes the larger of the two times, so the update runs long enough for both; with 0.5 and
	 * 0.55 it is 0.55.
	 */
	public static final float UPDATE_TOTALTIME = (PAUSESCREEN_HIDETIME>COIN_SCORE_TIME)?PAUSESCREEN_HIDETIME:COIN_SCORE_TIME;
	
	// general
	public static final int PAUSESCREEN_UNIT = 40;
	public static final float UNIT = 40f;
	public static final float BUTTONS2_TIME = 0f;
	
	// header
	public static final float HEADER_SCALE = 0.7f;
	public static final float HEADER_DX =0f;
	/**
	 * 4.25 * 40 - 0.25 * 40 = 170 - 10 = 160, which is half the panel height.
	 */
	public static final float HEADER_DY =  4.25f * UNIT-0.25f*PAUSESCREEN_UNIT;
	
	// buttons
	static final float BTN_WIDTH = 40;
	static final float BTN_HEIGHT = 30;
	static final float BOTTOMBTN_CLEARANCE = 60f;
	public static final float PLAY_DX = -2.5f * UNIT;
	/**
	 * PLAY sits at (-100, -190).
	 */
	public static final float PLAY_DY = -4.75f * UNIT;
	public static final float SUBMIT_DX = -2.5f * UNIT;
	public static final float SUBMIT_DY = -2.725f * UNIT;
	/**
	 * -100 + 200 = 100, which puts the Twitter button opposite SUBMIT across the center.
	 */
	public static final float SUBMIT_TWITTERDX = SUBMIT_DX+5.0f*UNIT;
	public static final float SUBMIT_TWITTERDY = SUBMIT_DY;
	/**
	 * The midpoint of SUBMIT and Twitter, (-100 + 100) / 2 = 0, so the Facebook button sits
	 * centered between them on the same row.
	 */
	public static final float SUBMIT_FBDX = (SUBMIT_DX+SUBMIT_TWITTERDX)/2.0f;
	public static final float SUBMIT_FBDY = SUBMIT_DY;
	/**
	 * EXIT reuses the Twitter column (100) on PLAY's row (-190), so the two bottom buttons mirror
	 * each other.
	 */
	public static final float EXIT_DX =  SUBMIT_TWITTERDX;
	public static final float EXIT_DY = -4.75f * UNIT;
	public static final float HELP_DX = -8.0f*UNIT;
	public static final float HELP_DY = 3.0f*UNIT;
	public static final float WORLD_DX = -5.0f*UNIT;
	public static final float WORLD_DY = -3.0f*UNIT;
	/**
	 * Not final, so it can change at runtime, but BACK_DX/BACK_DY copy it only once, in the static
	 * block below.
	 */
	public static float STORE_DX = 5.0f*UNIT;
	public static float STORE_DY = -1.0f*UNIT;
	public static float BACK_DX;
	public static float BACK_DY;
	static {
		// On a GOOGLE host back sits at (200, -120). On every other host it takes the store spot,
		// (200, -40) unless STORE_DX/STORE_DY were changed before class init.
		BACK_DX = (GameConstants.HOST==HostType.GOOGLE && GameConstants.HOST != HostType.SAMSUNG)?5.0f*UNIT:STORE_DX;
		BACK_DY = (GameConstants.HOST==HostType.GOOGLE && GameConstants.HOST != HostType.SAMSUNG)?-3.0f*UNIT:STORE_DY;
	}
		
	static final float VIEW_DX = 30f;
	/**
	 * -320 / 2 + 30 = -130, and VIEWRIGHT_DX gives +130, placing the left and right view arrows 30
	 * in from the panel's half width.
	 */
	public static final float VIEWLEFT_DX = -PAUSESCREEN_WIDTH/2f+VIEW_DX;
	public static final float VIEWLEFT_DY = 1.5f*UNIT;
	public static final float VIEWRIGHT_DX = PAUSESCREEN_WIDTH/2f-VIEW_DX;
	public static final float VIEWRIGHT_DY = 1.5f*UNIT;

	
	// stats
	public static final float HS_DX = -5.0f * UNIT;
	public static final float HS_DY = 1f * UNIT;
	public static final float SHARE_DX = 5.0f * UNIT;
	public static final float SHARE_DY = 1f * UNIT;
	
	// all stats
	public static final float DISTANCE_DX = -2.5f*UNIT;
	public static final float DISTANCE_DY = 2.5f * UNIT;
	public static final float COINICON_DX = -2.5f*UNIT;
	public static final float COINICON_DY = 1f * UNIT;
	public static final float ACH_DX = -5.0f * UNIT;
	public static final float ACH_DY = -1f * UNIT;
	public static final float MEDAL_DX = 2f * UNIT;
	public static final float MEDAL_DY = .5f * UNIT;
	public static final float MEDAL_VALUE_DX = 0;
	public static final float MEDAL_VALUE_DY = .5f * UNIT;
	public static final float COMBO_DX = DISTANCE_DX;
	public static final float COMBO_DY = -.5f * UNIT;
	
	public static final float SCOREICON_SCALE = .6f;
	public static final float HS_SCORE_SCALE = .6f;
	public static final float HS_SCOREICON_SCALE = .6f;
	public static final float ICONS_SCALE = 1.0f;
	
	public static final float BESTDISTANCE_DX = 1.75f*UNIT;
	
	final static float COL1_X = -2.5f * UNIT;
	final static float COL2_X = 1.75f * UNIT;
	final static float HS_COL2_X = -1.0f * UNIT;
	public static final float SCORE_SCALE = 0.7f;
	public static final float VALUE_DX = 15.0f;
	public static final float SCORE_VALUE_DX = 32f;
	public static final float SCORE_VALUE_DY = -2f;
	final static float SCORE_OFFSETY = 1f * UNIT;
	
	// achivements
	final static float ACH_ICONS_DX = 90f;
	final static float ACH_ICONS_DY = 80f;
	
	// upgrades
	public static final float UPGRADES_DX = -5.0f * UNIT;
	public static final float UPGRADES_DY = 3f * UNIT;
	/**
	 * With DELTA 32, five steps from STARTX land at -96, -64, -32, 0 and 32.
	 */
	public static final float UPGRADES_POINT_STARTX= -2.4f*UNIT;
	public static final float UPGRADES_POINT_DELTA = 0.8f * UNIT;
	public static final float UPGRADES_POINT_DY = -2.775f * UNIT;
	public static final float UPGRADES_BUYBUTTON_DX = 2.15f*UNIT;
	public static final float UPGRADES_BUYBUTTON_DY = UPGRADES_POINT_DY;
	public static final float UPGRADES_BUYBUTTON_AMMODX = 1.35f*UNIT;
	public static final float UPGRADES_BUYBUTTON_AMMODY = -2.4f*UNIT;
	
	public static final float UPGRADES_VALUEBACK_DELTA = 1.375f * UNIT;
	public static final float UPGRADES_VALUEBACK_DX = 0f;
	public static final float UPGRADES_VALUEBACK_DY = -2.4f * UNIT;
	public static final float UPGRADES_VALUEBACK_WIDTH = 6.4f*UNIT; 
	public static final float UPGRADES_AMMOBACK_WIDTH = 4.8f*UNIT;
	
	public static final float UPGRADES_TOTALCOIN_SCALE = 0.45f;
	public static final float UPGRADES_POWERICON_DX=0f;
	public static final float UPGRADES_POWERICON_DY=1.2f*UNIT;
	public static final float UPGRADES_AMMOCOLON_SCALE = 1.0f;
	/**
	 * 0 - 48 - 1 = -49. The cost icon sits at -49 - 15 = -64 and the cost value at -49 + 15 = -34,
	 * so both flank the colon by 15.
	 */
	public static final float UPGRADES_AMMOCOSTCOLON_DX = UPGRADES_VALUEBACK_DX-1.2f*UNIT-.025f*UNIT;
	public static final float UPGRADES_AMMOCOSTCOLON_DY = UPGRADES_VALUEBACK_DY;
	public static final float UPGRADES_AMMOCOSTICON_DX = UPGRADES_AMMOCOSTCOLON_DX-0.375f*UNIT;
	public static final float UPGRADES_AMMOCOSTICON_DY = UPGRADES_AMMOCOSTCOLON_DY;
	public static final float UPGRADES_AMMOCOSTVALUE_DX = UPGRADES_AMMOCOSTCOLON_DX+0.375f*UNIT;
	public static final float UPGRADES_AMMOCOSTVALUE_DY = UPGRADES_AMMOCOSTCOLON_DY;
	
	public static final float UPGRADES_VALUE_SCALE = 0.4f;
	public static final float UPGRADES_VALUECOSTICON_DX = 1.6f*UNIT;
	public static final float UPGRADES_VALUECOSTICON_DY = -1.9f*UNIT;
	public static final float UPGRADES_VALUECOSTVALUE_DX =  2.05f*UNIT;
	public static final float UPGRADES_VALUECOSTVALUE_DY = -1.9f*UNIT;
	
	public static final float UPGRADES_AMMOVALUE_SCALE = 0.8f;
	
	public static final float UPGRADES_ALLAMMOICON_DX = 1.6f*UNIT;
	public static final float UPGRADES_ALLAMMOICON_DY = -0.5f*UNIT;
	/**
	 * The ammo value is 20 right of its icon: 64 + 20 = 84. The coins value below works the same
	 * way: -112 + 20 = -92.
	 */
	public static final float UPGRADES_ALLAMMOVALUE_DX = UPGRADES_ALLAMMOICON_DX+0.5f*UNIT;
	public static final float UPGRADES_ALLAMMOVALUE_DY = -0.5f*UNIT;
	
	public static final float UPGRADES_ALLCOINSICON_DX = -2.8f*UNIT;
	public static final float UPGRADES_ALLCOINSICON_DY = -0.5f*UNIT;
	public static final float UPGRADES_ALLCOINSVALUE_DX = UPGRADES_ALLCOINSICON_DX+0.5f*UNIT;
	public static final float UPGRADES_ALLCOINSVALUE_DY = -0.5f*UNIT;
		
	// cars
	public static final float CARS_DX = 5.0f * UNIT;
	public static final float CARS_DY = 3.0f * UNIT;
	public final static float CARS_UNITS_STARTX = -2.45f* UNIT;
	public final static float CARS_UNITS_STARTY = -0.625f* UNIT;
	public final static float CARS_UNITS_DELTAX = 0.7f * UNIT;
	final static float CARS_Y_UNIT = 1 * UNIT;
	/**
	 * The int cast truncates toward zero, which is exact here (-144 and 288), so the back strip
	 * spans -144 to 144 around the center.
	 */
	public final static int CARS_UPGRADEBACK_DX = (int)(-3.6f*UNIT);
	public final static int CARS_UPGRADEBACK_WIDTH = (int)(7.2f*UNIT);
	public static final float CARS_STRING_SCALE=0.25f;
	public static final float CARS_COST_SCALE= 0.35f;
	
	// car strings
	static final float STR_CLEARANCE = 0.75f * UNIT;
	public static final float CAR_TEX_DX = 0f;
	public static final float CAR_TEX_DY = 2f * UNIT;
	public static final float CARS_ACCELERATE_STR_DX = 0 ;
	public static final float CARS_ACCELERATE_STR_DY = -2.25f * UNIT;
	public static final float CARS_MAXSPEED_STR_DX = CARS_ACCELERATE_STR_DX ;
	/**
	 * -90 + 2 * 30 = -30, which puts the max speed line two clearances above the accelerate line.
	 */
	public static final float CARS_MAXSPEED_STR_DY = CARS_ACCELERATE_STR_DY + 2 * STR_CLEARANCE;
	public static final float CAR_LOCK_DX = 0f;
	public static final float CAR_LOCK_DY = 2.5f * UNIT;
	public static final float CAR_LOCK_OVERLAYDX = 0f;
	public static final float CAR_LOCK_OVERLAYDY = 2.0f * UNIT;	
	// car locked
	public static final float CARS_COSTICON_DX = CAR_LOCK_DX - 0.5f*UNIT;
	public static final float CARS_COSTICON_DY = CAR_LOCK_DY - 0.875f*UNIT;
	public static final float CARS_COSTVALUE_DX = CAR_LOCK_DX+ 0.125f*UNIT;
	public static final float CARS_COSTVALUE_DY = CARS_COSTICON_DY;
	public static final float CARS_ALLCOINSICON_DX = -2.8f*UNIT;
	public static final float CARS_ALLCOINSICON_DY = 0.125f*UNIT;
	/**
	 * -112 + 25 = -87, so the coin value trails its icon by 25.
	 */
	public static final float CARS_ALLCOINSVALUE_DX = CARS_ALLCOINSICON_DX+0.625f*UNIT;
	public static final float CARS_ALLCOINSVALUE_DY = 0.125f*UNIT;
	
	// score update
	public static final float SCORES_DIVIDER1_DX = 0f;
	public static final float SCORES_DIVIDER1_DY = -0.7f*UNIT;
	public static final float SCORES_BESTDIS_DELTA = -30f;
	public static final float SCORES_BESTDIS_ICONDX = -UNIT*2.5f;
	public static final float SCORES_BESTDIS_ICONDY = UNIT*1f;
	public static final float SCORES_BESTDIS_VALUEDX = -1f*UNIT;
	public static final float SCORES_BESTDIS_VALUEDY = UNIT*2.75f;
	public static final float SCORES_DIVIDER2_DX = 0f;
	public static final float SCORES_DIVIDER2_DY = -2.1f*UNIT;
	public static final float SCORES_BESTCOIN_ICONDX = -2.5f*UNIT;
	public static final float SCORES_BESTCOIN_ICONDY = -1.4f*UNIT;
	public static final float SCORES_BESTCOIN_VALUEDX = -1f*UNIT;
	public static final float SCORES_BESTCOIN_VALUEDY = -1.475f*UNIT;
	public static final float SCORES_BESTCOMBO_ICONDX = -2.5f*UNIT;
	public static final float SCORES_BESTCOMBO_ICONDY = -2.8f*UNIT;
	public static final float SCORES_BESTCOMBO_VALUEDX = -1f*UNIT;
	public static final float SCORES_BESTCOMBO_VALUEDY = -2.875f*UNIT;
	
	/**
	 * Holds one 3 by 3 grid of nine coin spots in two parallel arrays. Index k is column k % 3 and
	 * row k / 3, so index 0 is (-90, -80), index 4 is (0, 0) and index 8 is (90, 80).
	 */
	public static final float[] ACH_COIN_ICONDX;
	public static final float[] ACH_COIN_ICONDY;
	static {
		ACH_COIN_ICONDX = new float[9];
		for(int i=0; i < 3; i++)
		{
			// Each pass fills one row of three, so the x pattern -90, 0, 90 repeats for every row.
			ACH_COIN_ICONDX[i*3+0] = -90f;
			ACH_COIN_ICONDX[i*3+1] = 0f;
			ACH_COIN_ICONDX[i*3+2] = 90f;
		}
		ACH_COIN_ICONDY = new float[9];
		for(int i=0; i < 3; i++)
		{
			// Here i is the column, so indices 0 to 2 get -80, indices 3 to 5 get 0 and indices 6
			// to 8 get 80.
			ACH_COIN_ICONDY[i+0] = -80f;
			ACH_COIN_ICONDY[i+3] = 0f;
			ACH_COIN_ICONDY[i+6] = 80f;
		}
	}
}
