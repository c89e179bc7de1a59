/*
 * Lists three power-up categories with values 0 to 2. The static block fills a lookup map for From
 * and records its size, 3, for GetSize.
 */
package com.LorvoLin.AutoLevel;

import java.util.HashMap;

public enum PowerupCategory {

	COIN(0),
	AMMO(1),
	POWER(2);
	
	private final int value;
	private static final HashMap<Integer, PowerupCategory> _map;
	private static final int _size;
	
	PowerupCategory(int val)
	{
		this.value = val;
	}
	
	static
	{
		_map = new HashMap<Integer, PowerupCategory>();
		
		for ( PowerupCategory ao : PowerupCategory.values() )
		{
			_map.put(ao.GetValue(), ao);
		}
		
		_size = _map.size();
	}
	
	public static PowerupCategory From(int val)
	{
		return _map.get(val);
	}
	
	public int GetValue()
	{
		return value;
	}
	
	public static int GetSize()
	{
		return _size;
	}
}
