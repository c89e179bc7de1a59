/*
 * Lists three horizontal directions with numeric values 0 to 2. From maps a value back to its
 * constant through a map filled in the static block, giving null for any other value.
 */
package com.LorvoLin.AutoLevel;

import java.util.HashMap;

public enum PlatformXDirection {
	Far(0),
	Near(1),
	None(2);
	
	private final int value;
	
	PlatformXDirection(int val)
	{
		this.value = val;
	}
	
	public int GetValue()
	{
		return value;
	}
	
	
	static final HashMap<Integer, PlatformXDirection> _map
	   = new HashMap<Integer, PlatformXDirection>();
	 static {
	   for (PlatformXDirection p : PlatformXDirection.values())
	   {
	     _map.put(p.GetValue(), p);
	   }
	 }
	 
	 public static PlatformXDirection From(int val)
	 {
	   return _map.get(val);
	 }
}
