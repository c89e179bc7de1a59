/*
 * Names four sides with codes 0 to 3, with a static map from code to side and a size of 4.
 */
package com.LorvoLin.AutoLevel;

import java.util.HashMap;

public enum AddPositions {
	LEFT(0),
	RIGHT(1),
	TOP(2),
	BOTTOM(3);
	
	private final int value;
	private static final HashMap<Integer,AddPositions> _map=new HashMap<Integer,AddPositions>();
	private static final int size;
	static
	{
		AddPositions []types=AddPositions.values();
		for(AddPositions type:types)
		{
			_map.put(type.GetValue(), type);
		}
		size=_map.size();
	}
	
	private AddPositions(int val)
	{
		value=val;
	}
	
	/**
	 * From(2) returns TOP, and a code outside 0 to 3 returns null.
	 */
	public static AddPositions From(int val)
	{
		return _map.get(val);
	}
	public int GetValue()
	{
		return value;
	}
	
	public static int GetSize() {
		return size;
	}
}
