/*
 * Harmless enemy kinds, each carrying an integer code. The enum resolves codes back to constants
 * through a map built at load time, and GetSize counts the mapped codes.
 */
package com.LorvoLin.Enemies;

import java.util.HashMap;

public enum HarmlessEnemy
{
    BOMB_DROPPER_RIGHT(0),
    SLIDEBAT_LEFT(1),
    SLIDEBAT_RIGHT(2);

    private static final HashMap<Integer, HarmlessEnemy> _map;
    private static final int _size;
    static
    {
        _map = new HashMap<>();
        for(HarmlessEnemy enemy:HarmlessEnemy.values())
            _map.put(enemy.GetValue(), enemy);
        _size = _map.size();
    }

    private final int value;

    HarmlessEnemy(int value)
    {
        this.value = value;
    }

    /**
     * Codes outside 0 to 2 give null.
     */
    public static HarmlessEnemy From(int value){return _map.get(value);}
    public int GetValue(){return value;}
    public static int GetSize(){return _size;}


}
