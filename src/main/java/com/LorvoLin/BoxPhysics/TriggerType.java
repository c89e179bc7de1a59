/*
 * Each trigger kind carries an integer value, and From maps a value back to its constant through a
 * map built once when the class loads.
 */
package com.LorvoLin.BoxPhysics;

import java.util.HashMap;

/**
 * defines objects that may trigger powerups!
 *
 */
public enum TriggerType 
{

	NONE(0),
	BREAK(1),
    JUMP(2),
    FLY(3);

    private final int value;
    TriggerType(int newValue)
    {
    	value = newValue;
    }
    
	public int GetValue()
	{
		return value;
	}
	
    private static HashMap<Integer, TriggerType> _map = new HashMap<Integer, TriggerType>();
    static 
    {
        for (TriggerType t : TriggerType.values()) 
        {
            _map.put(t.GetValue(), t);
        }
    }

    /**
     * A value with no constant, such as 4, returns null.
     */
    public static TriggerType From(int val) 
    {
        return _map.get(val);
    }

	
}//END ENUM
