/*
 * Two parts of the day, day and night, with no data.
 */
package com.LorvoLin.Enums;

public enum DayPart {

	Day,
	Night

}
