/*
 * Tuning tables for three cars, indexed 0 to 2 in the order first, second, third. They hold string
 * identifiers, integer speed and acceleration ratings, lock flags, prices, and six-entry time and
 * speed tables. Static blocks fill the arrays in textual order when the class loads. Each speed
 * table is built as offsets from BoxConstants.PLAYER_SPEEDX_LIMIT.
 */
package com.LorvoLin.Constants;

import com.LorvoLin.BoxPhysics.BoxConstants;

public class CarConstants {

	public static final String CARFIRST = "car_first";
	public static final String CARSECOND = "car_second";
	public static final String CARTHIRD = "car_third";
	public static final String CURRENT_CAR = "car_current";
	/**
	 * Ratings by car are first 6 and 5, second 4 and 8, third 8 and 3.
	 */
	public static final int CARFIRST_SPEED_VAL = 6;
	public static final int CARFIRST_ACCEL_VAL = 5;
	public static final int CARSECOND_SPEED_VAL = 4;
	public static final int CARSECOND_ACCEL_VAL = 8;
	public static final int CARTHIRD_SPEED_VAL = 8;
	public static final int CARTHIRD_ACCEL_VAL = 3;
	/**
	 * Each maximum equals the largest rating above: speed 8 comes from the third car and
	 * acceleration 8 from the second.
	 */
	public static final int MAX_SPEED_VAL = 8;
	public static final int MAX_ACCEL_VAL = 8;
	
	/**
	 * Index 0 starts false and indexes 1 and 2 start true; final fixes only the array reference,
	 * so entries can still be assigned.
	 */
	public static final boolean locks[] = new boolean[3];
	static{
		locks[0] = false;
		locks[1] = true;
		locks[2] = true;
	}
	/**
	 * Indexes match locks: the car at index 0, which starts unlocked, costs 0, and the other two
	 * cost 1500 each.
	 */
	public static final long COSTS[] = new long[3];
	static{
		COSTS[0] = 0;
		COSTS[1] = 1500;
		COSTS[2] = 1500;
	}
	
	/**
	 * Six ascending entries from 2.5 to 12.0; the gaps go 1.5, 1.5, 1.5, 2.0, 3.0.
	 */
	public static final float CARFIRST_TIME[] = new float[6];
	static{
		CARFIRST_TIME[0] = 2.5f;
		CARFIRST_TIME[1] = 4.0f;
		CARFIRST_TIME[2] = 5.5f;
		CARFIRST_TIME[3] = 7.0f;
		CARFIRST_TIME[4] = 9.0f;
		CARFIRST_TIME[5] = 12.0f;
	}
	
	// First car speeds.
	public static final float CARFIRST_SPEEDS[] = new float[6];
	static{
		// Each entry adds 0.2 to the limit, so index 3 is limit + 0.6 and index 5 is limit + 1.0.
		CARFIRST_SPEEDS[0] = BoxConstants.PLAYER_SPEEDX_LIMIT;
		CARFIRST_SPEEDS[1] = BoxConstants.PLAYER_SPEEDX_LIMIT + 0.2f;
		CARFIRST_SPEEDS[2] = BoxConstants.PLAYER_SPEEDX_LIMIT + 0.4f;
		CARFIRST_SPEEDS[3] = BoxConstants.PLAYER_SPEEDX_LIMIT + 0.6f;
		CARFIRST_SPEEDS[4] = BoxConstants.PLAYER_SPEEDX_LIMIT + 0.8f;
		CARFIRST_SPEEDS[5] = BoxConstants.PLAYER_SPEEDX_LIMIT + 1.0f;
	}
	
    // Second car times.
	public static final float CARSECOND_TIME[] = new float[6];
	static{
		// The second car's entries rise from 2.0 to 8.0, the smallest range of the three.
		CARSECOND_TIME[0] = 2.0f;
		CARSECOND_TIME[1] = 3.5f;
		CARSECOND_TIME[2] = 4.5f;
		CARSECOND_TIME[3] = 5.5f;
		CARSECOND_TIME[4] = 6.5f;
		CARSECOND_TIME[5] = 8.0f;
	}
	
	// Second car speeds.
	public static final float CARSECOND_SPEEDS[] = new float[6];
	static{
		// Steps of 0.15 give limit + 0.75 at index 5, the smallest top offset of the three cars.
		CARSECOND_SPEEDS[0] = BoxConstants.PLAYER_SPEEDX_LIMIT;
		CARSECOND_SPEEDS[1] = BoxConstants.PLAYER_SPEEDX_LIMIT + 0.15f;
		CARSECOND_SPEEDS[2] = BoxConstants.PLAYER_SPEEDX_LIMIT+0.3f;
		CARSECOND_SPEEDS[3] = BoxConstants.PLAYER_SPEEDX_LIMIT+0.45f;
		CARSECOND_SPEEDS[4] = BoxConstants.PLAYER_SPEEDX_LIMIT+0.6f;
		CARSECOND_SPEEDS[5] = BoxConstants.PLAYER_SPEEDX_LIMIT+0.75f;
	}
	
    // Third car times.
	public static final float CARTHIRD_TIME[] = new float[6];
	static{
		// The third car's entries rise from 3.0 to 17.0, the largest range of the three.
		CARTHIRD_TIME[0] = 3.0f;
		CARTHIRD_TIME[1] = 5.0f;
		CARTHIRD_TIME[2] = 7.0f;
		CARTHIRD_TIME[3] = 10.0f;
		CARTHIRD_TIME[4] = 13.0f;
		CARTHIRD_TIME[5] = 17.0f;
	}
	
	// Third car speeds.
	public static final float CARTHIRD_SPEEDS[] = new float[6];
	static{
		// Steps of 0.25 reach limit + 1.25 at index 5, the largest top offset.
		CARTHIRD_SPEEDS[0] = BoxConstants.PLAYER_SPEEDX_LIMIT;
		CARTHIRD_SPEEDS[1] = BoxConstants.PLAYER_SPEEDX_LIMIT+0.25f;
		CARTHIRD_SPEEDS[2] = BoxConstants.PLAYER_SPEEDX_LIMIT + 0.5f;
		CARTHIRD_SPEEDS[3] = BoxConstants.PLAYER_SPEEDX_LIMIT + 0.75f;
		CARTHIRD_SPEEDS[4] = BoxConstants.PLAYER_SPEEDX_LIMIT + 1.0f;
		CARTHIRD_SPEEDS[5] = BoxConstants.PLAYER_SPEEDX_LIMIT + 1.25f;
	}
	
    // Arrays of Car Speed and Acceleration values.
	public static final int CARSPEED_VALS[] = new int[3];
	static{
		CARSPEED_VALS[0] = CARFIRST_SPEED_VAL;
		CARSPEED_VALS[1] = CARSECOND_SPEED_VAL;
		CARSPEED_VALS[2] = CARTHIRD_SPEED_VAL;
	}
	public static final int CARACCEL_VALS[] = new int[3];
	static{
		CARACCEL_VALS[0] = CARFIRST_ACCEL_VAL;
		CARACCEL_VALS[1] = CARSECOND_ACCEL_VAL;
		CARACCEL_VALS[2] = CARTHIRD_ACCEL_VAL;
	}
}
