/*
 * Holds pixel constants for player movement and a formula that turns horizontal speed into a jump
 * distance.
 */
package com.LorvoLin.AutoLevel;

//in pixel, not cell
public class PlayerInfoConstants 
{
	static final float PLAYER_MIN_DISTANCE = 3 * 16;
	static final float PLAYER_SPEED_X1 = 0.125f + 1.875f;
	static final float PLAYER_DISTANCE_X1 = 110.0f;
	static final float PLAYER_DSPEED = 0.1f;
	static final float PLAYER_DISTANCE_DX =  20 * 0.5f;
	static final float PLAYER_DISTANCE_DX_PLUS = PLAYER_DISTANCE_DX * 0.5f;

	
	static final float PLAYER_MAX_JUMPY = 3 * 16;
	
	/**
	 * Below speed 2.0 the result is always 48. Above it, each 0.1 of extra speed adds 10, or 5
	 * when py1 is positive: speed 2.1 gives 120, or 115. The rate is not rounded, so results
	 * change smoothly.
	 */
	public static float GetMaxJumpDistance(float speedVel, float py1)
	{
		if(speedVel < PLAYER_SPEED_X1) return PLAYER_MIN_DISTANCE;
		
		float rate;
		float dx;
		
		if(py1 <= 0) 
		{
			rate = (speedVel - PLAYER_SPEED_X1) / PLAYER_DSPEED;
			dx = rate * PLAYER_DISTANCE_DX;
		}
		else
		{
			rate = (speedVel - PLAYER_SPEED_X1) / PLAYER_DSPEED;
			dx = rate * PLAYER_DISTANCE_DX_PLUS;
		}
		
		return PLAYER_DISTANCE_X1 + dx;
	}
}
