package com.LorvoLin.BaseInterfaces;

/**
 * Generic Interface for Platform dependent communication,
 * Using Integer values as a request code
 * 
 *
 */
public interface IReceiver {
	/**
	 * value may be of any type. requestCode tells the receiver which request the value answers.
	 */
	void OnResult(Object value, int requestCode);
}
