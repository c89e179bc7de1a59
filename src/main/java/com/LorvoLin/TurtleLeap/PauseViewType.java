/*
 * Numbers the pause screen's view kinds 0 to 9 and keeps a reverse map from number to constant,
 * filled once in the static initializer. GetSize counts the map entries, so two constants sharing
 * a number would make it smaller than the constant count.
 */
package com.LorvoLin.TurtleLeap;

import java.util.HashMap;
import java.util.Map;

public enum PauseViewType {
	DEFAULTBACK(0),
	DEFAULT(1),
	UPGRADES_BACK(2),
	BUTTONS(3),
	HS_BACK(4),
	HIGHSCORE(5),
	ACHIEVEMENTS(6),	
	CARS_BACK(7),
	CARS(8),
	UPGRADES(9);
	
	private final int value;	
	private final static Map<Integer, PauseViewType> _map = new HashMap<Integer, PauseViewType>();
	private static final int size;
	
	PauseViewType(int val) {
		this.value = val;
	}
	static {
		for (PauseViewType pvt : PauseViewType.values()) {
			_map.put(pvt.GetValue(), pvt);
		}
		size = _map.size();
	}
	public final int GetValue() {
		return value;
	}
	public static final int GetSize() {
		return size;
	}
	/**
	 * Returns null for a number that has no constant, for example 10.
	 */
	public final PauseViewType From(int val) {
		return _map.get(val);
	}
	
	

}
