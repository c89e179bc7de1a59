/*
 * Moving enemy kinds with integer codes. From resolves a code through a map filled once at class
 * load, and GetSize returns how many codes were mapped.
 */
package com.LorvoLin.Enemies;

import java.util.HashMap;

public enum MovingEnemy
{
    SNAIL(0),
    WALRUS(1),
    BOMB_DROPPER_TOP(2),
    SLIDEBAT_TOP(3);

    private static final HashMap<Integer, MovingEnemy> _map;
    private static final int _size;
    static
    {
        _map = new HashMap<>();
        for(MovingEnemy enemy:MovingEnemy.values())
            _map.put(enemy.GetValue(), enemy);
        _size = _map.size();
    }

    private final int value;

    MovingEnemy(int value)
    {
        this.value = value;
    }

    /**
     * Returns null for codes outside 0 to 3.
     */
    public static MovingEnemy From(int value){return _map.get(value);}
    public int GetValue(){return value;}
    public static int GetSize(){return _size;}
}
