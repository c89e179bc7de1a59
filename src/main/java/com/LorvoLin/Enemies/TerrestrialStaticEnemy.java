/*
 * Static ground enemy kinds, each with an integer code. From looks a code up in a map filled once
 * at class load, and GetSize returns how many codes that map holds.
 */
package com.LorvoLin.Enemies;

import java.util.HashMap;

public enum TerrestrialStaticEnemy
{
    SPIKE(0),
    SNOWSPIKE(1),
    SNOWMAN(2),
    STONE(3),
    GREENSTALAG(4);

    private static final HashMap<Integer, TerrestrialStaticEnemy> _map;
    private static final int _size;
    static
    {
        _map = new HashMap<>();
        for(TerrestrialStaticEnemy enemy:TerrestrialStaticEnemy.values())
            _map.put(enemy.GetValue(), enemy);
        _size = _map.size();
    }

    private final int value;

    TerrestrialStaticEnemy(int value)
    {
        this.value = value;
    }

    /**
     * Returns null for codes outside 0 to 4.
     */
    public static TerrestrialStaticEnemy From(int value){return _map.get(value);}
    public int GetValue(){return value;}
    public static int GetSize(){return _size;}
}
