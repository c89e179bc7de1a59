/*
 * Gives each sound effect an index into three parallel tables: SOUNDTITLES file names,
 * SOUND_LENGTHS and SOUND_PRIORITIES. Ids 0 to 13 follow the order of SOUNDTITLES, so
 * "gameend.ogg" sits at LOSE = 0, and each table has 14 slots to match MAPLENGTH. Music is loaded
 * by its own name, MUSICTITLE, outside these tables.
 */
package com.LorvoLin.Constants;

public class SoundConstants {

	// files
	public final static String FOLDER = "sounds//";
	public final static String SOUNDTITLES[] = {"gameend.ogg","BombDrop.ogg","Bounce-RobinHale.ogg","Button-RobinHale.ogg","Collision-RobinHale.ogg","ScreamOfJoy-RobinHale.ogg","EnemyBounce-TinyTiles.ogg","explosion_fl_mine.ogg","Fireball-RobinHale.ogg","Jetpack-RobinHale.ogg", "Magnet-RobinHale.ogg", "RocketStart-RobinHale.ogg", "Shield-RobinHale.ogg", "Ting-QuietFox.ogg"};
	
	public final static int MAPLENGTH = 14;

	public final static int GAME_MUSIC = 0;
	/**
	 * GAME_MUSIC and LOSE share index 0, so SOUNDIDS starting with GAME_MUSIC still points at the
	 * "gameend.ogg" slot.
	 */
	public final static int LOSE = 0;
	public final static int BOMBDROP = 1;
	public final static int BOUNCE = 2;
	public final static int BUTTON = 3;
	public final static int COLLISION = 4;
	public final static int CROWD = 5;
	public final static int ENEMYBOUNCE = 6;
	public final static int EXPLOSION = 7;
	public final static int FIREBALL = 8;
	public final static int JETPACK = 9;
	public final static int MAGNET = 10;
	public final static int ROCKETSTART = 11;
	public final static int SHIELD = 12;
	public final static int TING = 13;
	
	public final static int SOUNDIDS[] = {GAME_MUSIC,
										  BOMBDROP,
										  BOUNCE,
										  BUTTON,
										  COLLISION,
										  CROWD,
										  ENEMYBOUNCE,
										  EXPLOSION,
										  FIREBALL,
										  JETPACK,
										  MAGNET,
										  ROCKETSTART,
										  SHIELD,
										  TING};

	public static final String MUSICTITLE = "turtleleap.ogg";
	
	// car
	public static final float CARSTART_LENGTH = 1.00f;
	public static final float CARRUNNING_LENGTH = 2.2f;
	public static final float CARSTALL_LENGTH = 1.0f;
	public static final float CARSUSTAIN_LENGTH = 1.05f;
	public static final float CARBEFORESTART_LENGTH = 1.0f;
	public static final float WATERRUNNING_LENGTH = 2.0f;

	public static final float SOUND_LENGTHS[];
	static {
		// The size is the literal 14 rather than MAPLENGTH, so adding a sound means growing this
		// array, SOUND_PRIORITIES, SOUNDTITLES, SOUNDIDS and MAPLENGTH together.
		SOUND_LENGTHS = new float[14];
		SOUND_LENGTHS[LOSE] = 2.51f;
		SOUND_LENGTHS[BOMBDROP] = 2.351f;
		SOUND_LENGTHS[BOUNCE] = 0.627f;
		SOUND_LENGTHS[BUTTON] = 0.316f;
		SOUND_LENGTHS[COLLISION] = 0.301f;
		SOUND_LENGTHS[CROWD] = 1.25f;
		SOUND_LENGTHS[ENEMYBOUNCE] = 0.183f;
		SOUND_LENGTHS[EXPLOSION] = 0.680f;
		SOUND_LENGTHS[FIREBALL] = 1.462f;
		SOUND_LENGTHS[JETPACK] = 0.836f;
		SOUND_LENGTHS[MAGNET] = 1.0f;
		SOUND_LENGTHS[ROCKETSTART] = 0.3657f;
		SOUND_LENGTHS[SHIELD] = 1.1232f;
		SOUND_LENGTHS[TING] = 0.3134f;
	}
	
	// distance to play sound from
	public static final float SOUNDPLAY_DISTANCE = 14f*40f;
	
	
	// priority sound with higher number will always block out lower priority sounds
	public static final int SOUND_PRIORITIES[] = new int[14];
	static {
		// LOSE at 5 outranks every other sound, and COLLISION at 4 comes next. BOUNCE, BUTTON,
		// ENEMYBOUNCE and TING share the lowest level, 1.
		SOUND_PRIORITIES[LOSE] = 5;
		SOUND_PRIORITIES[BOMBDROP] = 2;
		SOUND_PRIORITIES[BOUNCE] = 1;
		SOUND_PRIORITIES[BUTTON] = 1;
		SOUND_PRIORITIES[COLLISION] = 4;
		SOUND_PRIORITIES[CROWD] = 3;
		SOUND_PRIORITIES[ENEMYBOUNCE] = 1;
		SOUND_PRIORITIES[EXPLOSION] = 3;
		SOUND_PRIORITIES[FIREBALL] = 2;
		SOUND_PRIORITIES[JETPACK] = 2;
		SOUND_PRIORITIES[MAGNET] = 2;
		SOUND_PRIORITIES[ROCKETSTART] = 2;
		SOUND_PRIORITIES[SHIELD] = 2;
		SOUND_PRIORITIES[TING] = 1;
	}
}
