/*
 * Rolling enemy kinds, each with an integer code. A map built when the enum loads serves From, and
 * GetSize reports its entry count.
 */
package com.LorvoLin.Enemies;

import java.util.HashMap;

public enum RollingEnemy
{
    ARMA(0),
    ROLLSPIKE(1);

    private static final HashMap<Integer, RollingEnemy> _map;
    private static final int _size;
    static
    {
        _map = new HashMap<>();
        for(RollingEnemy enemy:RollingEnemy.values())
            _map.put(enemy.GetValue(), enemy);
        _size = _map.size();
    }

    private final int value;

    RollingEnemy(int value)
    {
        this.value = value;
    }

    /**
     * Codes other than 0 and 1 give null.
     */
    public static RollingEnemy From(int value){return _map.get(value);}
    public int GetValue(){return value;}
    public static int GetSize(){return _size;}
}
