/*
 * Lists the four powers with fixed integer codes and builds a static code-to-constant map, so
 * stored integers can be turned back into constants.
 */
package com.LorvoLin.TurtleLeap;

import java.util.HashMap;

public enum PowerType 
{
	ROCKET(0),
	SHIELD(1),
	DOUBLE_JUMP(2),
	MAGNET(3);
	
	private final int value;
	
	private PowerType(int val)
	{
		this.value=val;
	}
	
	public int GetValue()
	{
		return value;
	}

	/**
	 * static lookup table information
	 */
	private static final int _size;
	private static final HashMap<Integer, PowerType> _map = new HashMap<Integer, PowerType>();
	static 
	{		
		// add to the hashmap
		final PowerType[] values = PowerType.values();
		for(final PowerType ao : values) {
			_map.put(ao.GetValue(), ao);
		}
		
		// The size counts map keys, so two constants sharing a code would shrink it.
		_size = _map.size();
	}
	public static PowerType From(final int val) {
		// Unknown codes return null.
		return _map.get(val);
	}
	public static int GetSize()
	{
		return _size;
	}
}
