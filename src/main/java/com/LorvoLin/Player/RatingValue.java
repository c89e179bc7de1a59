/*
 * Lists rating tiers, each with an integer value, and maps integers back to tiers through a static
 * table filled when the enum initializes.
 */
package com.LorvoLin.Player;

import java.util.HashMap;
import java.util.Map;

public enum RatingValue {
	BRONZE(1),SILVER(2),GOLD(3),NONE(0);
	
    static Map<Integer,RatingValue> _map = new HashMap<Integer, RatingValue>();
    private final int value;
    private static int size;
    RatingValue(int val){
    	this.value=val;
    }
    
    public int GetValue(){
    	return this.value;
    }
    
    /**
     * Returns null for any integer without a tier, such as 5.
     */
    public static RatingValue From(int value) {
        return _map.get(value);
    }
    
    public static int GetSize(){
    	return size;
    }
    
    static{
    	for(RatingValue v: RatingValue.values()){
    		_map.put(v.GetValue(),v);
    	}
    	// Counts the distinct values, which gives four here.
    	size = _map.size();
    }
}
