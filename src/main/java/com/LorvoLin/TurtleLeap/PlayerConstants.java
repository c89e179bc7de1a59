/*
 * Tracks the player's speed stage and jump ranges as shared static state. Load builds default
 * stage tables once, Reset copies in the chosen car's tables from CarConstants, and GetSpeedLimit
 * moves the stage counter forward as elapsed time passes each threshold. The bar and counter
 * getters read that same counter, so Load must run first.
 */
package com.LorvoLin.TurtleLeap;

import com.LorvoLin.BoxPhysics.BaseBoxObjectManager;
import com.LorvoLin.BoxPhysics.BoxConstants;
import com.LorvoLin.Constants.CarConstants;
import com.LorvoLin.Core.MathHelper;
import com.badlogic.gdx.Gdx;

public class PlayerConstants {
	final static float PLAYER_MAX_Y = 0.75f;
	final static float PLAYER_ACCELERATIONY = -8;
	final static float PLAYER_MAX_JUMPTIME = 0.43475f;
	final static float PLAYER_MAX_VY = 3.4787564f;
	final static float PLAYER_MAX_Y2 = PLAYER_MAX_Y * 3 / 4;
	static final float PLAYER_MIN_DISTANCE = 48;
	
	static final int COUNT = 6;
	final static float TIME_1 = 3;
	final static float TIME_2 = 5;
	final static float TIME_3 = 7;
	final static float TIME_4 = 10;
	final static float TIME_5 = 13;
	final static float TIME_6 = 17;
	
	final static float TIME_1_SPEED = BoxConstants.PLAYER_SPEEDX_LIMIT;
	final static float TIME_2_SPEED = TIME_1_SPEED + 0.2f;
	final static float TIME_3_SPEED = TIME_2_SPEED + 0.2f;
	final static float TIME_4_SPEED = TIME_3_SPEED + 0.2f;
	final static float TIME_5_SPEED = TIME_4_SPEED + 0.2f;
	final static float TIME_6_SPEED = TIME_5_SPEED + 0.2f;
	
	static float [] TIME_LIMITS;
	static float [] SPEED_LIMITS;
	
	static final int NORMAL_COUNT = 10;
	static float [] NORMAL_SPEEDS;
	
	static CarType currentCar;
	
	static float currentSpeed;
	static boolean isDebug = false;
	static int counter = 0;
	static int barCounter;
	
	static boolean isLoaded = false;
	
	public static void Load(){
		if(isLoaded == false){
		isLoaded = true;
		
		TIME_LIMITS = new float[COUNT];
		SPEED_LIMITS = new float[COUNT];
		
		TIME_LIMITS[0] = TIME_1;
		SPEED_LIMITS[0] = TIME_1_SPEED;
		
		TIME_LIMITS[1] = TIME_2;
		SPEED_LIMITS[1] = TIME_2_SPEED;
		
		TIME_LIMITS[2] = TIME_3;
		SPEED_LIMITS[2] = TIME_3_SPEED;
		
		TIME_LIMITS[3] = TIME_4;
		SPEED_LIMITS[3] = TIME_4_SPEED;
		
		TIME_LIMITS[4] = TIME_5;
		SPEED_LIMITS[4] = TIME_5_SPEED;
		
		TIME_LIMITS[5] = TIME_6;
		SPEED_LIMITS[5] = TIME_6_SPEED;
	
		
		NORMAL_SPEEDS = new float[NORMAL_COUNT];
		for(int i = 0;i<NORMAL_SPEEDS.length;i++){
			NORMAL_SPEEDS[i] = (i * BoxConstants.PLAYER_SPEEDX_LIMIT) / NORMAL_SPEEDS.length;
		}
		
		currentSpeed = SPEED_LIMITS[0];
		counter = 0;
		barCounter = 0;
		isDebug = false;
		}
	}
	public static int GetBarCount(float speed){
		// NORMAL_SPEEDS holds i/10 of the limit, so its top entry is 0.9 of it, and a speed equal
		// to the limit gives 10/0.9, about 11.1, cut to 11.
		int val = (int) ((speed * NORMAL_COUNT) / NORMAL_SPEEDS[NORMAL_SPEEDS.length - 1]);
		// beyond the normal bars, extra bars follow the current speed stage
		if(val >= NORMAL_COUNT){
			val = counter + NORMAL_COUNT;
		}
		return val;
	}
	public static float GetSpeedLimit(float time){
		if(counter >= COUNT)
		{
			currentSpeed = SPEED_LIMITS[COUNT-1];
			if(isDebug == true){
				Gdx.app.log("PLAYER SPEED LIMITS", "="+currentSpeed);
			}
			
			return currentSpeed;
		}
		else{
				// Passes each stage whose threshold time is exceeded and keeps the last one's
				// speed: with default thresholds 3 and 5, time 6 and counter 0, counter ends at 2
				// and the stage-1 speed is returned.
				for(int i = counter;i<COUNT&&time > TIME_LIMITS[i];i++){
					currentSpeed = SPEED_LIMITS[i];
					counter++;
					if(isDebug == true){
						Gdx.app.log("PLAYER SPEED LIMITS", "("+counter+")="+currentSpeed);
					}
				}
			}
			
			return currentSpeed;
	}
	public static int GetMaxSpeedCounter(){
		return COUNT;
	}
	public static int GetSpeedCounter(){
		int c = counter;
		if(c>=COUNT){
			c = COUNT - 1;
		}
		// Default stages differ by 0.2, so multiplying the gap by 5 turns stage n into n; car
		// tables from Reset can give other steps.
		float speedDiff = (SPEED_LIMITS[c] - TIME_1_SPEED) * 5f;
		
		return MathHelper.RoundFloatToInteger(speedDiff);
	}
	public static int GetSpeedCountForBars(){
		if(counter >= COUNT){
			// Writes the clamp back into counter, so later calls see COUNT-1 instead of COUNT.
			counter = COUNT-1;
		}
		return counter;
	}
	public static float GetMaxJumpDistance(float speed,float dy){
		float by = BaseBoxObjectManager.ConvertToBox(PLAYER_MAX_Y - dy);
		
		// t is the squared ratio against PLAYER_MAX_Y2 (0.5625); when by is 0.75, t is 1 and the
		// total time is twice PLAYER_MAX_JUMPTIME.
		float t = by*by/PLAYER_MAX_Y2;
		
		float totalTime = PLAYER_MAX_JUMPTIME + PLAYER_MAX_JUMPTIME*t;
		
		float dis = BaseBoxObjectManager.ConvertToWorld(speed * totalTime);
		
		return dis;
	}
	public static float GetMinJumpDistance(float speed,float dy){
		float by = BaseBoxObjectManager.ConvertToBox(-dy);
		
		float t = by*by/PLAYER_MAX_Y2;
		
		// Unlike the max case, t is used directly as the time factor, without PLAYER_MAX_JUMPTIME.
		float dis = BaseBoxObjectManager.ConvertToWorld(speed*t);
		
		return dis;
	}
	/**
	 * Needs Load first, since it writes into the arrays Load allocates; each car table must have
	 * at least COUNT entries.
	 */
	public static void Reset(CarType carType){
		currentCar = carType;
		counter = 0;
		SetCarTimes();
		SetCarSpeeds();
		
		currentSpeed = SPEED_LIMITS[counter];
		
	}
	public static void SetCarTimes(){
		float [] times;
		
		times = CarConstants.CARFIRST_TIME;
		// Any car other than RACE or JEEP, null included, uses the first table.
		if(currentCar == CarType.RACE)
			times = CarConstants.CARSECOND_TIME;
		if(currentCar == CarType.JEEP)
			times = CarConstants.CARTHIRD_TIME;
				
		for(int i =0;i< TIME_LIMITS.length;i++){
			TIME_LIMITS[i] = times[i];
		}
	}
	
	public static void SetCarSpeeds(){
		float [] speeds;
		
		speeds = CarConstants.CARFIRST_SPEEDS;
		if(currentCar == CarType.RACE)
			speeds = CarConstants.CARSECOND_SPEEDS;
		if(currentCar == CarType.JEEP)
			speeds = CarConstants.CARTHIRD_SPEEDS;
				
		for(int i =0;i< SPEED_LIMITS.length;i++){
			SPEED_LIMITS[i] = speeds[i];
		}
	}
	/**
	 * Jumps straight to the final stage, so GetSpeedLimit returns the top speed from then on.
	 */
	public static void GoFast(){
		counter = COUNT-1;
		currentSpeed = SPEED_LIMITS[counter];
	}
	public static void Dispose(){
		// Clears only the flag; the next Load rebuilds the default tables and resets the counters.
		isLoaded = false;
	}
	public static float GetMinVelocity(){
		return SPEED_LIMITS[0];
	}
	public static float GetMaxVelocity(){
		return SPEED_LIMITS[SPEED_LIMITS.length-1];
	}
}
