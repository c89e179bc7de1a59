/*
 * Lists three vertical directions with numeric values 0 to 2. From maps a value back to its
 * constant through a map filled in the static block, giving null for any other value.
 */
package com.LorvoLin.AutoLevel;

import java.util.HashMap;

public enum PlatformYDirection {
	Down(0),
	Up(1),
	None(2);
	
	private final int value;
	
	PlatformYDirection(int val)
	{
		this.value = val;
	}
	
	public int GetValue()
	{
		return value;
	}
	
	
	static final HashMap<Integer, PlatformYDirection> _map
	   = new HashMap<Integer, PlatformYDirection>();
	 static {
	   for (PlatformYDirection p : PlatformYDirection.values())
	   {
	     _map.put(p.GetValue(), p);
	   }
	 }
	 
	 public static PlatformYDirection From(int val)
	 {
	   return _map.get(val);
	 }
}
