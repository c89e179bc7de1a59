/*
 * Cars with fixed integer values that serve as array indexes and save values. A static map, built
 * after the constants, turns a value back into a car and returns null for unknown values; its size
 * gives the car count.
 */
package com.LorvoLin.TurtleLeap;

import java.util.HashMap;
import java.util.Map;

public enum CarType {

	NORMAL(0), RACE(1), JEEP(2);

	private static Map<Integer, CarType> _map = new HashMap<Integer, CarType>();
	private static int _size;

	static {
		for (CarType type : CarType.values())
			_map.put(type.GetValue(), type);
		_size = _map.size();
	}

	private final int value;

	CarType(int value) {
		this.value = value;
	}

	public int GetValue() {
		return value;
	}

	public static int GetSize() {
		return _size;
	}

	public static CarType From(int value) {
		return _map.get(value);
	}
}
