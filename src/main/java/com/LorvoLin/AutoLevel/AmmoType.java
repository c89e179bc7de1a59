/*
 * Gives four ammo kinds the codes 0 to 3, and resolves a code back to its constant through a map
 * filled by the static initializer.
 */
package com.LorvoLin.AutoLevel;

import java.util.HashMap;

public enum AmmoType {
  AMMO(0),
  BOMB(1),
  SLOW(2),
  FAST(3);
  
   private final int value;
   private static final HashMap<Integer,AmmoType> _map=new HashMap<Integer,AmmoType>();
   private static final int _size;
   static {
	  AmmoType []types= AmmoType.values();
	  for(AmmoType type :types) {
		  _map.put(type.GetValue(),type);
	  }
	  _size=_map.size();
   }
   
   private AmmoType(int val) {
	  value=val;
   }
   
   /**
    * A code with no constant, such as 4, returns null.
    */
   public static AmmoType From(int val) {
	  return _map.get(val);
   }
   public int GetValue() {
	  return value;
   }
public static int GetSize() {
	return _size;
}
}
