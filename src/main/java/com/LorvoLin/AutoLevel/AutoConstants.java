/*
 * Holds tuning constants for automatic level generation, plus static state that tracks an object's
 * progress toward scenery changes. Reset places the tracker 1600 units before the origin and sets
 * the first change point 12000 ahead. Each Update reads the object's x and moves the change points
 * forward by 13600 whenever one is passed. It raises a one-call flag 800 units after that point.
 * Reset must run before the first Update, because with the default zeros any positive x counts as
 * a crossing.
 */
package com.LorvoLin.AutoLevel;

import com.LorvoLin.BaseInterfaces.IBaseObject;

public class AutoConstants {
	public static final float POWERUP_DELTA=2;
	public static final float MIN_POWERUP_TIME=10;
	public static final float MAX_POWERUP_TIME=20;
	public static final int HEALTH_INITSCORE=400;
	public static final int HEALTH_DELTASCORE=1600;
	public static final int MAX_HEALTH=3;
	
	public static final float PLAYER_MINY=300,PLAYER_MAXY=500;
	public static final float PLATFORM_MINY=150,PLATFORM_MAXY=700;
	
	public static final int BREAK_PLATFORM_WIDTH=32;
	public static final int BREAK_PLATFORM_MIN_WIDTH=8;
	public static final int BREAK_PLATFORM_MAX_WIDTH=12;
	
	public static final int PLATFORM_MIN_DELTA_FACTOR_Y=-8;
	public static final int PLATFORM_MAX_DELTA_FACTOR_Y=6;
	public static final float PLATFORM_MIN_DELTAY=8;
	
	public static final float NORMAL_PLATFORM_MIN_WIDTH=256;
	public static final float NORMAL_PLATFORM_MAX_WIDTH=1024;
	public static final float NORMAL_PLATFORM_UNITWIDTH=128;
	public static final int PLATFORM_128_MIN_WIDTH_FACTOR=3;
	public static final int PLATFORM_128_MID_WIDTH_FACTOR=5;
	public static final int PLATFORM_128_MAX_WIDTH_FACTOR=8;
	
	public static final int PLATFORM_DY_MAX_CHANGE=14;
	public static final int PLATFORM_MAX_DELTA_BROKEN_FACTOR=3;
	public static final int PLATFORM_128_AFTERBREAK_FACTOR=4;
	
	public static final float CHANGE_DISTANCE=12000;
	public static final float CAVE_DISTANCE=1600;
	
	public static final float AIR_MIN_DISTANCE=16;
	public static final float AIR_MAX_DISTANCE=28;
    public static final float GROUND_MAX_DISTANCE=12;
    public static final float MIN_AIR_DISTANCE=32;
    
    public static final float GREEN_STALAGTITE_TRIGGER_DISTANCE = 256;
    public static final float BLUE_STALAGTITE_TRIGGER_DISTANCE = 192;
    
    public static final float ARMA_TRIGGER_DISTANCE=800;
    public static final float FLYINGPIG_TRIGGER_DISTANCE=800;
    public static final float PORCU_TRIGGER_DISTANCE=800;
    public static final float WALRUS_TRIGGER_DISTANCE=800;
    public static final float SNAIL_TRIGGER_DISTANCE=800;
    
    public static final float FIREBREATHER_TRIGGER_DISTANCE=800;
    public static final float FIREBALL_TRIGGER_DISTANCE=800;
    public static final float BAT_TRIGGER_DISTANCE=800;
    
    public static final float BOMB_DROPPER_TRIGGER_DISTANCE=800;
    public static final float BOMB_DROP_CLEARANCE = 200;
    
    public static final float MISSILE_TRIGGER_DISTANCE=800;
    public static final float BOMBDROPPER_HEIGHT = 160;
    public static final float BOMBDROPPER_LIMIT = 640;
    public static final float BOMB_CLEARANCE = 128;
    
    public static final float STALAG_TRIGGER_DISTANCE=800;
    public static final float STALAG_HEIGHT = 200;
    public static final float STALAG_LIMIT = 600;
    public static final float SLIDEBAT_TRIGGER_DISTANCE=800;
    
    public static final float SLIDEBAT_HEIGHT = 100;
    
    
	
	static float nextToNextDistance,nextDistance,currentPos,changeTriggerDistance,lastDistance;
	static boolean isChanged=false;
	static int counter;
	
	public static void Reset()
	{
		// Worked start: currentPos becomes -1600, nextDistance and changeTriggerDistance both
		// become 10400, and nextToNextDistance becomes 10400 + 13600 = 24000.
		currentPos=-HEALTH_DELTASCORE;
		counter=0;
		isChanged=false;
		lastDistance=0;
		nextDistance=currentPos+CHANGE_DISTANCE;
		changeTriggerDistance=nextDistance;
		
		nextToNextDistance=nextDistance+GetNextDelta(); 
	}
	
	public static boolean IsSceneryChanged()
	{
		return isChanged;
	}
	
	public static float GetNextToNextDistance()
	{
		return nextToNextDistance;
	}
	
	public static float GetNextDistance()
	{
		return nextDistance;
	}
	
	public static void Update(IBaseObject obj)
	{
		// The flag is cleared on every call, so IsSceneryChanged is true only for the single
		// Update in which the trigger is crossed.
		isChanged=false;
		currentPos=obj.GetPosition().x;
		// At most one change point is passed per call, so a jump larger than 13600 takes several
		// calls to catch up.
		if(currentPos>nextDistance)
		{
			counter++;
			// Moving the trigger 800 past the point just crossed means that crossing 10400 does
			// not raise the flag at once. The flag waits until x exceeds 11200, unless x is
			// already beyond that in the same call.
			changeTriggerDistance=nextDistance+800;
			lastDistance=nextDistance;
			nextDistance+=GetNextDelta();
			nextToNextDistance=nextDistance+GetNextDelta();
		}
		if(currentPos>changeTriggerDistance)
		{
			isChanged=true;
			// Parking the trigger on the next change point keeps the flag from firing again until
			// that point is passed and the trigger moves to it plus 800.
			changeTriggerDistance=nextDistance;
		}
	}
	
	public static float GetLastDistance()
	{
		return lastDistance;
	}
	
	/**
	 * Returns 12000 + 1600 = 13600, the spacing between change points.
	 */
	static float GetNextDelta()
	{
		return CHANGE_DISTANCE+CAVE_DISTANCE;
	}
}
