package com.LorvoLin.BaseInterfaces;

/**
 * This interface should be kept in any class that is all about defining Object State
 * 
 * 
 */
public interface IStateValue {
	/**
	 * Get value
	 * 
	 * @return
	 */
	float GetValue();

	/**
	 * Reset the value to its original value
	 * 
	 * @param val
	 */
	void ResetValue(float val);

	/**
	 * Give some offset to current value
	 * 
	 * @param value
	 */
	void AddValue(int index, float value);

	/**
	 * Sets the value
	 * 
	 * @param val
	 */
	void SetValue(float val);

	/**
	 * Overloads taking an index work on one of several stored values. Those with a max also set
	 * that value's upper limit.
	 */
	void SetValue(float val, float max);

	void AddValue(int index, float value, float newMax);

	void HideValue(int index);

	void ShowValue(int index);
	float GetValue(int index);
	void ResetValue(int index, float maxValue);
	void SetValue(int index, float value);
	void SetValue(int index, float value, float max);
	
	

}
