/*
 * Maps level object kinds to AI object categories through a hash map filled at construction. Only
 * seven kinds have an entry: one platform and six enemies, which map onto flying, stationary air,
 * rolling, walking, jumping and ground stationary categories.
 */
package com.LorvoLin.AutoLevel;

import java.util.HashMap;
import java.util.Map;

// Provides mapping between object type and AI object type
public class ObjectTypeMapping {

    Map<AutoObjectsType, AIObjectType> mapping = new HashMap<AutoObjectsType, AIObjectType>();

    public ObjectTypeMapping() {
        InitMapping();
    }

    private void InitMapping() {
        // Replaces the map with a fresh one, so running InitMapping again rebuilds the same seven
        // entries.
        mapping = new HashMap<AutoObjectsType, AIObjectType>();
        mapping.put(AutoObjectsType.NORMAL_PLATFORM,
                AIObjectType.NORMAL_PLATFORM);

        mapping.put(AutoObjectsType.BAT_AIR,
                AIObjectType.AIR_FLYING_ENEMY);
        mapping.put(AutoObjectsType.OWL_AIR,
                AIObjectType.AIR_STARTIONARY_ENEMY);

        mapping.put(AutoObjectsType.ARMA, AIObjectType.ROLL_ENEMY);
        mapping.put(AutoObjectsType.SNAIL,
                AIObjectType.WALK_ENEMY);
        mapping.put(AutoObjectsType.PORCU,
                AIObjectType.JUMP_ENEMY);
        mapping.put(AutoObjectsType.SPIKE,
                AIObjectType.TERRESTRIAL_STARTIONARY_ENEMY);

    }

    /**
     * Returns null for kinds with no entry, such as BROKEN_PLATFORM or COIN.
     */
    public AIObjectType GetObjectType(AutoObjectsType obj) {
        return mapping.get(obj);
    }
}
