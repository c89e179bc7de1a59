/*
 * Static air enemy kinds with integer codes. A map filled once at class load turns a code back
 * into its constant, and GetSize reports the number of codes.
 */
package com.LorvoLin.Enemies;

import java.util.HashMap;

public enum AirStaticEnemy
{
    OWL(0),
    MACEHEAD(1),
    ULTABAT(2),
    BLUESTALAG(3);

    private static final HashMap<Integer, AirStaticEnemy> _map;
    private static final int _size;
    static
    {
        _map = new HashMap<>();
        for(AirStaticEnemy enemy:AirStaticEnemy.values())
            _map.put(enemy.GetValue(), enemy);
        _size = _map.size();
    }

    private final int value;

    AirStaticEnemy(int value)
    {
        this.value = value;
    }

    /**
     * Returns null for any code outside 0 to 3.
     */
    public static AirStaticEnemy From(int value){return _map.get(value);}
    public int GetValue(){return value;}
    public static int GetSize(){return _size;}

}
