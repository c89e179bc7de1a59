/*
 * Groups one physics box property with normal and freeze entity properties, with no behavior.
 */
package com.LorvoLin.AutoLevel;

import com.LorvoLin.BoxPhysics.BaseBoxProperty;
import com.LorvoLin.Core.EntityProperty;

public class Cars {
    BaseBoxProperty carBoxProperty;

    EntityProperty normalCarProperty;
    EntityProperty freezeCarProperty;

}
