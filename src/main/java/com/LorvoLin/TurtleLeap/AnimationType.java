/*
 * Declares twelve animation kinds as plain enum constants with no behaviour.
 */
package com.LorvoLin.TurtleLeap;

public enum AnimationType {
	BAT,
	EVILOSEYES,
	PORCUEYES,
	LASER,
	OWLEYES,
	FAN,
	PORTALIN,
	PORTALOUT,
	SLIDEBAT,
	SNAIL,
	SNAILEYES,
	Z1
}
