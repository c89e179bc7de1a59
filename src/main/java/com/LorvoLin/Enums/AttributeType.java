/*
 * Five attribute kinds: coins, combo, ammo, distance and kills.
 */
package com.LorvoLin.Enums;

public enum AttributeType {

	COINS,
	COMBO,
	AMMO,
	DISTANCE,
	KILLS

}
