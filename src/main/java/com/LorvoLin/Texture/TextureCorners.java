/*
 * Names the nine anchor points of a 3x3 grid, row by row from top-left (0) to bottom-right (8),
 * with lookup from the integer value back to the constant.
 */
package com.LorvoLin.Texture;

import java.util.HashMap;
import java.util.Map;

public enum TextureCorners {
	
	TOPLEFT(0),
	TOPCENTER(1),
	TOPRIGHT(2),
	CENTERLEFT(3),
	CENTERCENTER(4),
	CENTERRIGHT(5),
	BOTTOMLEFT(6),
	BOTTOMCENTER(7),
	BOTTOMRIGHT(8);
	
	private static Map<Integer, TextureCorners> _map = new HashMap<Integer, TextureCorners>();
	private final int value;
	private static final int size;
	
	static {
		for (TextureCorners tc : values()) {
			_map.put(tc.GetValue(), tc);
		}
		// Counts the distinct values, 9.
		size = _map.size();
	} 
	
	TextureCorners(int val) {
		value = val;
	}
	
	public final int GetValue() {
		return value;
	}
	
	public static final int GetSize() {
		return size;
	}
	
	/**
	 * Returns null for any value outside 0 to 8.
	 */
	public static final TextureCorners From(int val) {
		return _map.get(val); 
	}
}
