/*
 * Numeric error kinds with a lookup from a code back to its constant; the static block fills the
 * map from values() and records its size.
 */
package com.LorvoLin.InAppBillingCore;

import java.util.HashMap;
import java.util.Map;

public enum InAppExceptions {
	REMOTEEXCEPTION(1),
	JSONEXCEPTION(2),
	SENDEREXCEPTION(3),
	GENERALEXCEPTION(4);
	
	private final int value;
	private static final int size;
	InAppExceptions(int val)
	{
		value = val;
	}
	
    static Map<Integer, InAppExceptions> _map = new HashMap<Integer, InAppExceptions>();
    static {
        for (InAppExceptions l : InAppExceptions.values())
            _map.put(l.GetValue(), l);
    	size = _map.size(); 
    }
    
    public final int GetValue(){ return value; }
    
    public static final int GetSize(){ return size; }
    
    /**
     * Returns null for a code with no constant, such as 0 or 5.
     */
    public static final InAppExceptions From(int val){ return _map.get(val); }
}
