/*
 * Gives each level object kind a fixed integer code and converts codes back to kinds. The static
 * block runs after every constant exists and fills a map from code to constant, so From is a
 * single lookup. Codes run from 1 to 41 with none repeated.
 */
package com.LorvoLin.AutoLevel;

import java.util.HashMap;

public enum AutoObjectsType {

    NORMAL_PLATFORM(1),
    BROKEN_PLATFORM(2),
    BAT_AIR(3),
    OWL_AIR(4),
    SNAIL(5),
    ARMA(6),
    SPIKE(7),
    PORCU(8),
    BAT_GROUND(9),
    OWL_GROUND(10),
    BOMB_DROPPER_LEFT(11),
    BOMB_DROPPER_TOP(12),
    BOMB_DROPPER_RIGHT(13),
    MACEHEAD(14),
    SNOWMAN(15),
    ULTABAT(16),
    SNOWSPIKE(17),
    WALRUS(18),
    FLYING_PIG(19),
    FIREBREATHER(20),
    FIREBALL(21),
    SLIDEBAT_LEFT(22),
    SLIDEBAT_RIGHT(23),
    SLIDEBAT_TOP(24),
    MISSILE(25),
    STONE(26),
    FROG(27),
    ROLLSPIKE(28),
    GREENSTALAG(29),
    BLUESTALAG(30),
    STALAGTITE(31),
    COIN(32),
    AMMO(33),
    BOMB(34),
    SLOW(35),
    FAST(36),
    MAGNET(37),
    ROCKET(38),
    AIRJUMP(39),
    SHIELD(40),
    TITLE(41);

    private final int value;
    /**
     * Filled in the static block rather than in the constructor, because static fields are not yet
     * initialized while the enum constants are being constructed.
     */
    private static final HashMap<Integer, AutoObjectsType> _map = new HashMap<Integer, AutoObjectsType>();

    static {
        for (AutoObjectsType ao : AutoObjectsType.values())
            _map.put(ao.GetValue(), ao);
    }


    private AutoObjectsType(int val) { this.value = val; }
    /**
     * Returns null for any code with no constant, such as 0 or 42.
     */
    public static AutoObjectsType From(int val) { return _map.get(val); }
    public int GetValue() { return value; }
}
