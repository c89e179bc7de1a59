/*
 * Air enemy kinds, each tied to an integer code. From maps a code back to its constant, and
 * GetSize gives how many codes are mapped.
 */
package com.LorvoLin.Enemies;

import java.util.HashMap;

public enum AirEnemy
{
    BAT(0),
    BOMB_DROPPER_LEFT(1);

    private static final HashMap<Integer, AirEnemy> _map;
    private static final int _size;
    static
    {
        _map = new HashMap<>();
        for(AirEnemy enemy:AirEnemy.values())
            _map.put(enemy.GetValue(), enemy);
        _size = _map.size();
    }

    private final int value;

    AirEnemy(int value)
    {
        this.value = value;
    }

    /**
     * Unknown codes give null.
     */
    public static AirEnemy From(int value){return _map.get(value);}
    public int GetValue(){return value;}
    public static int GetSize(){return _size;}
}
