/*
 * Associates four powerup kinds with codes 0 to 3, and converts codes back through a static map
 * built when the enum initializes.
 */
package com.LorvoLin.AutoLevel;

import java.util.HashMap;

public enum AIPowerupType {
  AMMO(0),
  BOMB(1),
  SLOW(2),
  FAST(3);
  
   private final int value;
   private static final HashMap<Integer,AIPowerupType> _map=new HashMap<Integer,AIPowerupType>();
   private static final int _size;
   static {
	  AIPowerupType []types= AIPowerupType.values();
	  for(AIPowerupType type :types) {
		  _map.put(type.GetValue(),type);
	  }
	  _size=_map.size();
   }
   
   private AIPowerupType(int val) {
	  value=val;
   }
   
   public static AIPowerupType From(int val) {
	  return _map.get(val);
   }
   public int GetValue() {
	  return value;
   }
/**
 * Returns the number of distinct codes mapped, which is 4.
 */
public static int GetSize() {
	return _size;
}
}
