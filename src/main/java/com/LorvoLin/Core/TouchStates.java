/*
 * Lists touch phases with fixed int codes and gives a reverse lookup from a code to its constant.
 */
package com.LorvoLin.Core;

import java.util.HashMap;
import java.util.Map;

/**
 * State of a touch
 */
public enum TouchStates {
    NO_TOUCH(0), TOUCH_START(1), TOUCH_DRAG(2), TOUCH_END(3);
    public final int value;
    private static final Map<Integer, TouchStates> _map = new HashMap<Integer, TouchStates>();
    public static final int size;

    static {
        for (TouchStates itype : TouchStates.values()) {
            _map.put(itype.value, itype);
        }
        // size counts the distinct codes in the map, four here. from returns null for any code not
        // listed, such as 4.
        size = TouchStates._map.size();
    }

    TouchStates(int v) {
        value = v;
    }

    public int GetValue() {
        return value;
    }

    public static TouchStates from(int value) {
        return _map.get(value);
    }

    public static int GetSize(){
        return size;
    }
}
