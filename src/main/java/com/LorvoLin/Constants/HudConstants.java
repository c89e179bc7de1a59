/*
 * Fixed HUD positions and offsets for icons, bars and messages. All X values lie between 10 and
 * 680 and all Y values between 50 and 400, within GameConstants' 720 by 480 virtual size. The
 * fields are independent literals; none is computed from another field.
 */
package com.LorvoLin.Constants;

public class HudConstants {
	/**
	 * These three values are package-private and repeat the rows used below: Y 400 for sound,
	 * music, ammo, power, coin and distance, 370 for heart and trophies, and 80 for jump and
	 * power. The icon fields use their own literals, so changing a layer value does not move them.
	 */
	static final float TOP_LAYERY = 400f;
	static final float SECOND_LAYERY = 370f;
	static final float BOTTOM_LAYER = 80F;
	public static final float ACH_ICON_X = 680f;
	/**
	 * 260 - 40f is worked out at compile time to 220f.
	 */
	public static final float ACH_ICON_Y = 260-40f;
	public static final float SOUND_ICON_X = 680f;
	public static final float SOUND_ICON_Y = 400f;
	public static final float JUMP_ICON_X = 640f;
	public static final float JUMP_ICON_Y = 80f;
	public static final float MUSIC_ICON_X = 620f;
	public static final float MUSIC_ICON_Y = 400f;
	public static final float COMBO_X = 680f;
	public static final float COMBO_Y = 300f;
	public static final float NO_AMMO_MSG_X = 360f;
	public static final float NO_AMMO_MSG_Y = 340f;
	public static final float AMMO_ICON_X = 170f;
	public static final float AMMO_ICON_Y = 400f;
	/**
	 * The int expression 170 - 40 gives 130, widened to float, which is 40 left of AMMO_ICON_X.
	 * POWER_ICON_X and POWER_ICON_Y below hold a separate position, 80 by 80.
	 */
	public static final float POWERICON_X = 170-40;
	public static final float POWERICON_Y = 400f;
	public static final float POWER_ICON_X = 80;
	public static final float POWER_ICON_Y = 80f;
	public static final float COIN_ICON_X = 270f;
	public static final float COIN_ICON_Y = 400f;
	public static final float HEART_ICON_X = 170f;
	public static final float HEART_ICON_Y = 370f;
	public static final float COIN_TROPHY_ICON_X = 270f;
	public static final float COIN_TROPHY_ICON_Y = 370f;
	public static final float DISTANCE_ICON_X = 420f;
	public static final float DISTANCE_ICON_Y = 400f;
	public static final float DISTANCE_TROPHY_ICON_X = 420f;
	public static final float DISTANCE_TROPHY_ICON_Y = 370f;
	public static final float SPEED_BARS_X = 10f;
	public static final float SPEED_BARS_Y = 365f;
	public static final float SPEED_BARS_DX = 1f;
	public static final float SPEED_BARS_DY = 0f;
	/**
	 * These two offsets are ints, unlike the float offsets around them.
	 */
	public static final int   SPEED_BARS_BACK_DX = 7;
	public static final int   SPEED_BARS_BACK_DY =  5;
	/**
	 * Every DY in this run is 0. DX is 15 in all pairs except HEART_ICON_DX at 25 and the two
	 * trophy DX values at 20.
	 */
	public static final float ACHICON_DIS_DX  = 15f;
	public static final float ACHICON_DIS_DY  = 0f ;
	public static final float ACHICON_KILL_DX  = 15f;
	public static final float ACHICON_KILL_DY  = 0f ;
	public static final float ACHICON_COIN_DX  = 15f;
	public static final float ACHICON_COIN_DY  = 0f ;
	public static final float COIN_ICON_DX  = 15f;
	public static final float COIN_ICON_DY  = 0f ;
	public static final float DISTANCE_ICON_DX  = 15f;
	public static final float DISTANCE_ICON_DY  = 0f ;
	public static final float AMMO_ICON_DX  = 15f;
	public static final float AMMO_ICON_DY  = 0f ;
	public static final float HEART_ICON_DX  = 25f;
	public static final float HEART_ICON_DY  = 0f ;
	public static final float COIN_TROPHY_ICON_DX  = 20f;
	public static final float COIN_TROPHY_ICON_DY  = 0f ;
	public static final float DISTANCE_TROPHY_ICON_DX  = 20f;
	public static final float DISTANCE_TROPHY_ICON_DY  = 0f ;
	public static final float COMBO_DX  = 15f;
	public static final float COMBO_DY  = 0f ;
	/**
	 * X 360 matches GameConstants.VIRTUAL_CENTER_X, as does NO_AMMO_MSG_X.
	 */
	public static final float PAUSE_ICON_X = 360f;
	public static final float PAUSE_ICON_Y = 50f;
	public static final float NO_AMMO_MSG_TIME =  2.0f;
}
