/*
 * Enumerates enemy categories, each tied to an int code, with a static map that turns a code back
 * into its constant.
 */
package com.LorvoLin.AutoLevel;

import java.util.HashMap;

public enum AIEnemyType {
  //Static_terrestrial enemies
  TERRESTRIAL_STARTIONARY_ENEMY(0),
  //Flying enemies
  AIR_ENEMY(1),
  AIR_STATIC_ENEMY(2),
  //move_terrestrial enemies
  JUMPER(3), 
  ROLL_ENEMY(4),
  WALKING_ENEMY(5),
  //Shoot_terrestrial enemies
  GROUND_SHOOT(6),

   //Non Damage enemies 
  HARMLESS(7);
  
  private final int value;
  private static final HashMap<Integer,AIEnemyType> _map=new HashMap<Integer,AIEnemyType>();
  private static final int _size;
  static {
	  AIEnemyType []types= AIEnemyType.values();
	  for(AIEnemyType type :types) {
		  _map.put(type.GetValue(),type);
	  }
	  _size=_map.size();
  }
  
  private AIEnemyType(int val) {
	  value=val;
  }
  
  /**
   * Returns null for a code with no constant: From(3) gives JUMPER, but From(8) gives null.
   */
  public static AIEnemyType From(int val) {
	  return _map.get(val);
  }
  
  public int GetValue() {
	  return value;
  }

public static int GetSize() {
	return _size;
}
}
