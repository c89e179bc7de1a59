/*
 * Lists the two platform kinds, each with a numeric value and a weight of 9 or 1. From returns the
 * kind for a value through a map filled once in the static block, or null for an unknown value.
 */
package com.LorvoLin.AutoLevel;

import java.util.HashMap;

public enum PlatformType {
	NORMAL(0, 9),
	BROKEN(1, 1);
	
	private final int value;
	private final int weight;
	
	PlatformType(int val, int weight)
	{
		this.value = val;
		this.weight = weight;
	}
	
	public int GetValue()
	{
		return value;
	}
	
	public int GetWeight()
	{
		return weight;
	}
	
	static final HashMap<Integer, PlatformType> _map
	   = new HashMap<Integer, PlatformType>();
	 static {
	   for (PlatformType p : PlatformType.values())
	   {
	     _map.put(p.GetValue(), p);
	   }
	 }
	 
	 public static PlatformType From(int val)
	 {
	   return _map.get(val);
	 }
	
}
