/*
 * Weather kinds with fixed integer codes. They are looked up by code through a map that is built
 * once when the enum loads.
 */
package com.LorvoLin.DayNightCycle;

import java.util.HashMap;
import java.util.Map;

public enum WeatherType
{
    NORMAL(0),
    CLOUDY(1),
    RAIN(2),
    SNOW(3);

    static Map<Integer, WeatherType> _map;
    private static int size;
    static
    {
        _map = new HashMap<Integer, WeatherType>();
        for(WeatherType wt:WeatherType.values())
            _map.put(wt.GetValue(), wt);
        size = _map.size();
    }

    private final int value;

    WeatherType(int val)
    {
        value = val;
    }

    public int GetValue(){return value;}

    /**
     * Returns null for a code that has no constant, since HashMap.get does.
     */
    public static WeatherType From(int val){return _map.get(val);}
    public static int GetSize(){return size;}
}
