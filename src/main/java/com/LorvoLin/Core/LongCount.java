/*
 * Keeps a long counter clamped to zero and, when max is positive, to max, and raises a change flag
 * that ResetChange clears. SetCurrentToMax skips both the clamp and the flag.
 */
package com.LorvoLin.Core;

/**
 * 
 * Holds Long counting
 * Counts from 0 to Max Value
 */
public class LongCount {

	long max = 0;
	long current = 0;

	boolean valueChange;

	public void SetMax(long value) {
		max = value;
	}

	public void SetCurrent(long value) {
		current = value;

		if (max > 0 && current > max) {
			current = max;
		}

		if (current < 0) {
			current = 0;
		}

		valueChange = true;
	}

	public boolean GetValueChange() {
		return valueChange;
	}

	public void ResetChange() {
		valueChange = false;
	}

	public long GetMax() {
		return max;
	}

	public long GetCurrent() {
		return current;
	}

	public void SetCurrentToMax() {
		current = max;
	}

	public void AddCurrent() {
		AddCurrent(1);
	}

	/**
	 * Adds before clamping, so a count of 8 with max 10 plus 5 ends at 10.
	 */
	public void AddCurrent(long value) {
		current += value;
		SetCurrent(current);
	}

	public void SubtractCurrent() {
		SubtractCurrent(1);
	}

	public void SubtractCurrent(long value) {
		current -= value;
		SetCurrent(current);
	}

}
