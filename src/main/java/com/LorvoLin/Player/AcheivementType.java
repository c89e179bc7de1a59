/*
 * Gives each achievement category a fixed int code and finds a category again from that code
 * through a static map. The map is built once, when the class is loaded.
 */
package com.LorvoLin.Player;

import java.util.HashMap;
import java.util.Map;

public enum AcheivementType {

	COIN(0),DISTANCE(1),COMBO(2);
	
	private final int value;
	
	//lookup table
	
	static Map <Integer,AcheivementType> _map=new HashMap<Integer,AcheivementType>();
	private static int _size;
	
	/**
	 * Enum constants are created before this block runs, and _map is declared above it, so
	 * values() and the map are both ready here; _size ends up as 3.
	 */
	static
	{
		
		for(AcheivementType t: AcheivementType.values())
		{
			
			_map.put(t.GetValue(), t);
		}
		
		_size= _map.size();
	}
	
	private AcheivementType(int val)
	{
		
			
		value=val;	
		
	}
	
	public final int GetValue()
	{
		
		return value;
	}
	
	public final static int GetSize()
	{
		
		return _size;
	}
	
	public final static AcheivementType From(int val)
	{
		
			
		// Returns null for a code with no constant, such as 3.
		return _map.get(val);	
		
	}
	
}
