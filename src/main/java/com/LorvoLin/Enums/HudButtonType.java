/*
 * HUD elements with integer codes from -1 to 13, and a lookup from code to constant. The lookup is
 * filled once at class load.
 */
package com.LorvoLin.Enums;

import java.util.HashMap;
import java.util.Map;

public enum HudButtonType {

	NONE(-1), JUMP(0), POWER(1), TIME(2), COIN(3), DISTANCE(4), BESTSCORE(5), SPLITTIME(
			6), PAUSE(7), SOUND(8), COMBO(9), AMMO(10), BESTDISTANCE(11), POWERICON(
			12), MUSIC(13);

	private static final Map<Integer, HudButtonType> _map = new HashMap<Integer, HudButtonType>();
	/**
	 * Holds 15, the number of distinct codes. That is one more than the highest code, because NONE
	 * uses -1.
	 */
	private final static int size;

	static {
		HudButtonType[] values = HudButtonType.values();
		for (HudButtonType itype : values) {
			_map.put(itype.value, itype);
		}
		size = _map.size();
	}

	private final int value;

	HudButtonType(int value) {
		this.value = value;
	}

	public int getValue() {
		return this.value;
	}

	/**
	 * from(-1) returns NONE rather than null, and codes above 13 return null.
	 */
	public static HudButtonType from(int value) {
		return _map.get(value);
	}

	public static int GetSize() {
		return size;
	}

}
