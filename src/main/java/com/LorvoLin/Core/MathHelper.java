/*
 * Static helpers for random values, angles, rounding, clamping and parsing text fields.
 * CalculateBoundingBox writes its result into the shared static minx, maxx, miny and maxy fields,
 * using a static array of four points built on the first call. Callers must read those fields
 * after the call, because each later call overwrites them.
 */
package com.LorvoLin.Core;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;

public class MathHelper {

	public static float maxx, minx, maxy, miny;	
	static Vector2 points[] = new Vector2[4];
	static Vector2 temp;
	
	final static float EPSILON = 0.001f;
	
	/**
	 * Returns 10 to the power 1 through 4; any other count, including 0 or anything above 4,
	 * yields 1.
	 */
	static float GetPower10(int v)
	{
		float f;
		switch(v)
		{
			case 1:
				f = 10;
				break;
			case 2:
				f = 100;
				break;
			case 3:
				f = 1000;
				break;
			case 4:
				f = 10000;
				break;
			default:
				f = 1;
				break;
		}
		return f;
	}
	
	static void InitPoints()
	{
		for(int i = 0; i < points.length; i++)
		{
			points[i] = new Vector2();
		}
		
		temp = new Vector2();
	}

	// Return random value from 0 to max
	public static float Random(float max) {
		return Random(0, max);
	}

	/**
	 * When max is below min the random offset is negated, so Random(5, 2) returns a value from 2
	 * to 5.
	 */
	public static float Random(float min, float max) {
		float dix = max - min;
		dix = dix < 0 ? -MathUtils.random(Math.abs(dix)) + min
				: MathUtils.random(Math.abs(dix)) + min;
		return dix;
	}

	public static void GetRandomDirectionDegree(float start, float end,
			Vector2 direction) {
		direction.set(0, 0);
		// Picks a degree uniformly between start and end, then converts it to radians before
		// building the unit vector.
		float d = (MathUtils.random(0, end - start) + start)
				* MathUtils.degRad;
		direction.set(MathUtils.cos(d), MathUtils.sin(d));

	}

	public static void CalculateBoundingBox(float px, float py, int width,
			int height, int padding, float a) {

		if (points[0] == null) {
			InitPoints();
		}

		// These are the corners of the padded rectangle around the centre. width / 2 is integer
		// division, so a width of 5 gives a half width of 2.
		points[0].set(px - width / 2 - padding, py - height / 2 - padding);
		points[1].set(width / 2 + px + padding, py - height / 2 - padding);
		points[2].set(width / 2 + px + padding, height / 2 + py + padding);
		points[3].set(px - width / 2 - padding, height / 2 + py + padding);
		RotatePoint(points[0], px, py, a);
		RotatePoint(points[1], px, py, a);
		RotatePoint(points[2], px, py, a);
		RotatePoint(points[3], px, py, a);

		minx = Float.MAX_VALUE;
		maxx = -Float.MAX_VALUE;
		miny = Float.MAX_VALUE;
		maxy = -Float.MAX_VALUE;

		for (int i = 0; i < points.length; i++) {
			if (minx > points[i].x)
				minx = points[i].x;
			if (maxx < points[i].x)
				maxx = points[i].x;

			if (miny > points[i].y)
				miny = points[i].y;
			if (maxy < points[i].y)
				maxy = points[i].y;
		}
	}

	/**
	 * Adds only one turn, so -30 gives 330 while -400 stays negative at -40.
	 */
	public static float GetWrappedAngle(float a) {
		if (a < 0) {
			a += 360;
		}

		return a;
	}

	public static boolean Compare(float a, float b, float tolerance) {
		return Math.abs(a - b) < tolerance;
	}

	// Compare two float values
	public static boolean FloatEqual(float a, float b) {
		return Compare(a, b, EPSILON);
	}

	/**
	 * Wraps an angle by one turn towards the range -Pi to Pi
	 **/
	public static float NormalizeAngle(float a) {
		if (a < -MathUtils.PI) {
			a += MathUtils.PI2;
		} else if (a > MathUtils.PI) {
			a -= MathUtils.PI2;
		}

		return a;
	}

	/**
	 * The offset runs from p to the centre, so an angle of 0 maps a point to its mirror through
	 * the centre. For the symmetric corners built by CalculateBoundingBox, the extents come out
	 * the same.
	 */
	static void RotatePoint(Vector2 p, float px, float py, float a) {

		float x = px - p.x;
		float y = py - p.y;

		float tx2 = px + x * MathUtils.cos(a) + y * MathUtils.sin(a);
		float ty2 = py + y * MathUtils.cos(a) - x * MathUtils.sin(a);

		p.set(tx2, ty2);
	}

	public static int GetRoundingValue(float val, int value) {

		// Returns the offset to the nearest multiple. For 17 and 5 it returns -2, giving 15. For 16
		// and 5 it returns -1, giving 15.
		if (val % value < value / 2f) {
			return -(int) (val % value);
		} else {
			return (int) (value - val % value);
		}
	}

	/**
	 * (int) d is cast before multiplying, giving the multiple at or below val towards zero, and a
	 * remainder over half adds one more step. So 17.6 with 5 gives 20, while exactly half, 17.5,
	 * stays at 15.
	 */
	public static int RoundFloatToInteger(float val, int value) {
		float d = val / value;
		int intval = (int) d * value;
		float delta = val - intval;
		float fdelta = delta / value;
		if (fdelta > 0.5f) {
			intval += value;
		}

		return intval;
	}

	public static int RoundFloatToInteger(float val) {
		return RoundFloatToInteger(val, 1);
	}

	/**
	 * Rounds halves away from zero: 2.5 gives 3, -2.5 gives -3 and -2.4 gives -2.
	 */
	public static int RoundValueNearest(float val) {
		float diff = val - (int) val;
		if (val > 0) {
			if (diff < 0.5f) {
				return (int) val;
			} else {
				return (int) (val + 1);
			}
		}

		if (diff > -0.5f) {
			return (int) val;
		} else {
			return (int) (val - 1);
		}

	}

	static float LimitMaxValue(float val, float limit) {
		return val > limit ? limit : val;
	}

	static float LimitMinValue(float val, float limit) {
		return val < limit ? limit : val;
	}

	/**
	 * The two limits may come in either order. Each axis is clamped between them, and val is
	 * changed in place and returned.
	 */
	public static Vector2 LimitVector2(Vector2 val, Vector2 limit1,
			Vector2 limit2) {
		if (limit1.x > limit2.x) {
			val.x = LimitMaxValue(val.x, limit1.x);
			val.x = LimitMinValue(val.x, limit2.x);
		} else {
			val.x = LimitMinValue(val.x, limit1.x);
			val.x = LimitMaxValue(val.x, limit2.x);
		}

		if (limit1.y > limit2.y) {
			val.y = LimitMaxValue(val.y, limit1.y);
			val.y = LimitMinValue(val.y, limit2.y);
		} else {
			val.y = LimitMinValue(val.y, limit1.y);
			val.y = LimitMaxValue(val.y, limit2.y);
		}

		return val;
	}

	// Parse the value at index, or return the default when it is missing
	public static float ReadString(String[] data, int index, float defVal) {
		// In the numeric overloads, a present but malformed entry throws NumberFormatException.
		// The boolean overload treats anything other than true, ignoring case, as false.
		return index < data.length ? Float.parseFloat(data[index]) : defVal;
	}

	public static short ReadString(String[] data, int index, short defVal) {
		return index < data.length ? Short.parseShort(data[index]) : defVal;
	}

	public static boolean ReadString(String[] data, int index, boolean defVal) {
		return index < data.length ? Boolean.parseBoolean(data[index]) : defVal;
	}

	public static int ReadString(String[] data, int index, int defVal) {
		return index < data.length ? Integer.parseInt(data[index]) : defVal;
	}

	public static float GetAngleInDegrees(Vector2 p1) {
		return MathUtils.atan2(p1.y, p1.x) * MathUtils.radDeg;
	}

	public static float GetAngleInRadians(Vector2 p0, Vector2 p1) {
		return MathUtils.atan2(p1.y - p0.y, p1.x - p0.x);
	}
	
	/**
	 * Truncates towards zero rather than rounding, so 3.789 with 2 decimals gives 3.78, within
	 * float precision.
	 */
	public static float GetFormattedFloat(float x, int numberOfDecimals)
	{
		float nx = x * GetPower10(numberOfDecimals);
		int num = (int) nx;
		return num / GetPower10(numberOfDecimals);
	}

	public static boolean GetVectorEqual(Vector2 v, float x, float y) {
		return FloatEqual(v.x, x) && FloatEqual(v.y, y);
	}

	/**
	 * Drops the fraction first, then moves down or up to a multiple. So 12.9 with 5 becomes 12 and
	 * goes down to 10, while 13 goes up to 15.
	 */
	public static int RoundToGrid(float val, int val1) {
		
		int v = (int)val;
		
		if(v % val1 < val1 / 2f){
			return TruncateBy(v, val1);
		}
		else{
			return CeilBy(v, val1);
		}
		
	}
	
	public static int TruncateBy(int value, int amount)
	{
		return value - value % amount;
	}
	
	/**
	 * An exact multiple still moves up a full step, so CeilBy(10, 5) gives 15.
	 */
	public static int CeilBy(int value, int amount)
	{
		return value + (amount - value % amount);
	}
	
	/**
	 * Counts the decimal digits of a positive number; zero and negatives give 0, and 1050 gives 4.
	 */
	public static int GetDigitCount(long num){
		long dd = num;
		int d = 0;
		
		while(dd > 0)
		{
			dd /= 10;
			d++;
		}
		
		return d;
	}

}
