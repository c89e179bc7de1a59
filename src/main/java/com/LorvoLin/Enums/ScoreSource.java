/*
 * Two score sources with integer codes 0 and 1, kept in a package-visible map filled at class
 * load.
 */
package com.LorvoLin.Enums;

import java.util.HashMap;
import java.util.Map;

public enum ScoreSource {
	PLAYER(0), DEVELOPER(1);

	static Map<Integer, ScoreSource> _map = new HashMap<Integer, ScoreSource>();
	final static int size;
	static {
		ScoreSource[] values = ScoreSource.values();
		for (ScoreSource ss : values)
			_map.put(ss.GetValue(), ss);
		// Counts map entries, so duplicate codes would make it smaller than the number of
		// constants. Here it is 2.
		size = _map.size();
	}

	final int value;

	ScoreSource(final int v) {
		value = v;
	}

	public final int GetValue() {
		return value;
	}

	public static int GetSize() {
		return size;
	}
}
