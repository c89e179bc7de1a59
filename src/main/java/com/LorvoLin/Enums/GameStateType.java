/*
 * Game state slots with integer codes 0 to 12, and a lookup from code back to constant. The lookup
 * is built once at class load.
 */
package com.LorvoLin.Enums;

import java.util.HashMap;
import java.util.Map;

public enum GameStateType {

	TIME(0), LEVELSTARS(1), HEALTH(2), BESTCOINCOUNT(3), MAXSTARS(4), COMBO(5),
	AMMO(6), DISTANCE(7), BESTDISTANCE(8), KILLCOUNT(9), ACHEIVEMENT_DISTANCE(
			10), ACHEIVEMENT_KILLS(11), ACHEIVEMENT_COINS(12);

	private static final Map<Integer, GameStateType> _map = new HashMap<Integer, GameStateType>();
	/**
	 * Holds the count of distinct codes, 13 here. It matches the number of constants only while
	 * codes stay unique.
	 */
	private final static int size;

	static {
		GameStateType[] values = GameStateType.values();
		for (GameStateType itype : values) {
			_map.put(itype.value, itype);
		}
		size = _map.size();
	}

	private final int value;

	GameStateType(int value) {
		this.value = value;
	}

	public int getValue() {
		return this.value;
	}

	/**
	 * Any code outside 0 to 12 gives null.
	 */
	public static GameStateType from(int value) {
		return _map.get(value);
	}

	public static int GetSize() {
		return size;
	}

}
