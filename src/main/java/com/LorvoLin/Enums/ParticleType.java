/*
 * Six particle kinds: smoke, four fan directions, and gears.
 */
package com.LorvoLin.Enums;

public enum ParticleType {
	SMOKE,
	FAN_UP,
	FAN_DOWN,
	FAN_LEFT,
	FAN_RIGHT,
	GEARS

}
