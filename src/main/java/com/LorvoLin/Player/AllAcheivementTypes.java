/*
 * Numbers each concrete achievement threshold from 0 to 8 and maps an int back to its constant. It
 * uses the same static lookup pattern as AcheivementType.
 */
package com.LorvoLin.Player;

import java.util.HashMap;
import java.util.Map;

public enum AllAcheivementTypes {

	STARS50(0),
	STARS100(1),
	STARS250(2),
	DISTANCE1000(3),
	DISTANCE3000(4),
	DISTANCE8000(5),
	COMBO10(6),
	COMBO25(7),
	COMBO50(8);
	
	
	
	private final int value;
	
	//lookup table
	
	static Map <Integer,AllAcheivementTypes> _map=new HashMap<Integer,AllAcheivementTypes>();
	private static int _size;
	
	/**
	 * Runs after all nine constants exist, so the map gets nine entries and GetSize returns 9.
	 */
	static
	{
		
		for(AllAcheivementTypes t: AllAcheivementTypes.values())
		{
			
			_map.put(t.GetValue(), t);
		}
		
		_size= _map.size();
	}
	
	private AllAcheivementTypes(int val)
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
	
	public final static AllAcheivementTypes From(int val)
	{
		
			
		// Returns null for any int outside 0 to 8.
		return _map.get(val);	
		
	}
	
	
}
