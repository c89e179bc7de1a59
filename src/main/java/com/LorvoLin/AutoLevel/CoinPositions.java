/*
 * Names six coin slots around a point, three on top and three on the bottom, with codes 0 to 5.
 */
package com.LorvoLin.AutoLevel;

import java.util.HashMap;

public enum CoinPositions {
    TOPLEFT(0),
    TOPCENTER(1),
    TOPRIGHT(2),
    BOTTOMLEFT(3),
    BOTTOMCENTER(4),
    BOTTOMRIGHT(5);

    private final int value;
    private static final HashMap<Integer, CoinPositions> _map =
            new HashMap<Integer, CoinPositions>();
    private static final int _size;
    // fill the lookup map and compute the size
    static {
        for (CoinPositions ao : CoinPositions.values()) _map.put(ao.GetValue(), ao);
        // Counts distinct codes, here 6; since the codes are contiguous from 0, every value from 0
        // to GetSize() - 1 maps through From and other values give null.
        _size = _map.size();
    }


    private CoinPositions(int val) { this.value = val; }
    public static CoinPositions From(int val) {
        return _map.get(val);
    }

    public int GetValue() { return value; }
    public static int GetSize() { return _size; }
}
