/*
 * Names three horizontal spots with codes 0 to 2, looked up through From, with GetSize giving 3.
 */
package com.LorvoLin.AutoLevel;

import java.util.HashMap;

public enum HorizontalPositions {
    LEFT(0),
    MIDDLE(1),
    RIGHT(2);


    private final int value;
    private static final HashMap<Integer, HorizontalPositions> _map =
            new HashMap<Integer, HorizontalPositions>();
    private static final int size;
    // fill the lookup map and compute the size
    static {
        for (HorizontalPositions ao : HorizontalPositions.values()) _map.put(ao.GetValue(), ao);
        // Counts distinct codes; because the codes are contiguous from 0, every value below
        // GetSize() maps through From and others give null.
        size = _map.size();
    }


    private HorizontalPositions(int val) { this.value = val; }
    public static HorizontalPositions From(int val) {
        return _map.get(val);
    }

    public int GetValue() { return value; }
    public static int GetSize() { return size; }
}
