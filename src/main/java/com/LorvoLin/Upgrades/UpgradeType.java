/*
 * Lists the upgrade categories, each with a fixed integer code, and builds a lookup from code back
 * to constant when the class loads.
 */
package com.LorvoLin.Upgrades;

import java.util.HashMap;
import java.util.Map;

public enum UpgradeType {
    AMMO(0),
	JETPACK(1),
	MAGNET(2),
	ROCKET(3),
	SHIELD(4);
	
	private final int value;
		
	private static Map<Integer,UpgradeType> _map=new HashMap<Integer, UpgradeType>();
	private static final int size;
	
	static{
		for(UpgradeType ut:UpgradeType.values())
		{
			_map.put(ut.GetValue(),ut);
		}
		// Size counts map entries, so it is 5 here; two constants sharing a code would collapse
		// into one entry.
		size=_map.size();
	}
	
	private UpgradeType(int val){
		value=val;
	}
	public final int GetValue(){
		return value;
	}
	public static int GetSize(){
		return size;
	}
	public static UpgradeType From(int val){
		// Returns null for a code with no constant, such as 7.
		return _map.get(val);
	}
}
