/*
 * Keeps an int counter clamped to zero and, when max is positive, to max. Each SetCurrent raises a
 * change flag that a caller polls with GetValueChange and clears with ResetChange.
 */
package com.LorvoLin.Core;

/**
 * 
 * Holds positive integer counting
 * Counts from 0 to Max Value
 */
public class IntegerCount {

	int max = 0;
	int current = 0;
	
	boolean valueChange;
	
	public void SetMax(int value) {
		max = value;
	}
	
	/**
	 * A max of zero or less leaves no upper bound. For example, with max 10 a value of 14 stores
	 * 10, and -3 stores 0.
	 */
	public void SetCurrent(int value) {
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
	
	public int GetMax() {
		return max;
	}
	
	public int GetCurrent() {
		return current;
	}
	
	public void SetCurrentToMax() {
		current = max;
	}
	
	public void AddCurrent() {
		AddCurrent(1);
	}
	
	public void AddCurrent(int value) {
		current += value;
		SetCurrent(current);
	}
	
	public void SubtractCurrent() {
		SubtractCurrent(1);
	}
	
	public void SubtractCurrent(int value) {
		current -= value;
		SetCurrent(current);		
	}
	
}
