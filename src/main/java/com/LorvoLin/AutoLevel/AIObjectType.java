/*
 * Lists the platform, enemy, power and bullet object kinds with int codes 0 to 13, and maps a code
 * back to its constant through a static HashMap.
 */
package com.LorvoLin.AutoLevel;

import java.util.HashMap;

public enum AIObjectType {
   NORMAL_PLATFORM(0),
   BREAK_PLATFORM(1),
   
   JUMP_ENEMY(2),
   TERRESTRIAL_SHOOT_ENEMY(3),
   WALK_ENEMY(4),
   ROLL_ENEMY(5),
   TERRESTRIAL_STARTIONARY_ENEMY(6),
   
   AIR_STARTIONARY_ENEMY(7),
   AIR_FLYING_ENEMY(8),
   AIR_SHOOT_ENEMY(9),
   
   GROUND_SHOOT_ENEMY(10),
   
   AIR_SHOOT_STATIC_ENEMY(11),
   
   RANGED_POWER(12),
   BULLET(13);
   
   private final int value;
   private static final HashMap<Integer,AIObjectType> _map=new HashMap<Integer,AIObjectType>();
   
   static {
	  AIObjectType []types= AIObjectType.values();
	  for(AIObjectType type :types) {
		  _map.put(type.GetValue(),type);
	  }
   }
   
   private AIObjectType(int val) {
	  value=val;
   }
   
   /**
    * From(12) yields RANGED_POWER, while any code outside 0 to 13 yields null.
    */
   public static AIObjectType From(int val) {
	  return _map.get(val);
   }
   public int GetValue() {
	  return value;
   }
}
