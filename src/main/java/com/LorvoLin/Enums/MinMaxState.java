/*
 * Two-way switch between min and max.
 */
package com.LorvoLin.Enums;

public enum MinMaxState {

	Min,
	Max

}
