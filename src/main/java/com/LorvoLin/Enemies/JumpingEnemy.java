/*
 * Jumping enemy kinds with integer codes. A load-time map lets From turn a code back into its
 * constant, and GetSize gives the mapped count.
 */
package com.LorvoLin.Enemies;

import java.util.HashMap;

public enum JumpingEnemy
{
    PORCU(0),
    FLYINGPIG(1),
    FROG(2);

    private static final HashMap<Integer, JumpingEnemy> _map;
    private static final int _size;
    static
    {
        _map = new HashMap<>();
        for(JumpingEnemy enemy:JumpingEnemy.values())
            _map.put(enemy.GetValue(), enemy);
        _size = _map.size();
    }

    private final int value;

    JumpingEnemy(int value)
    {
        this.value = value;
    }

    /**
     * Codes outside 0 to 2 give null.
     */
    public static JumpingEnemy From(int value){return _map.get(value);}
    public int GetValue(){return value;}
    public static int GetSize(){return _size;}

}
