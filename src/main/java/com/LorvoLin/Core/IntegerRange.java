/*
 * Holds an inclusive int range. If min is above max, InRange returns false for every value.
 */
package com.LorvoLin.Core;

/**
 * 
 * Inclusive integer range
 */

public class IntegerRange {

	int min, max;

	public IntegerRange(int min, int max) {
		this.min = min;
		this.max = max;
	}

	public int GetMin() {
		return min;
	}
	
	public int GetMax()
	{
		return max;
	}
	
	public boolean InRange(int val) {
		return (val >= min && val <= max);
	}

}
