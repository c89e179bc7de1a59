/*
 * Physics bodies that can take a powerup kind, drop it, and expose their entity properties.
 */
package com.LorvoLin.AutoLevel;

import com.LorvoLin.BaseInterfaces.IPhysicsBody;
import com.LorvoLin.Core.EntityProperty;

/***
 *  Interface to support powerups.
 *
 */
public interface IAttachPowerup extends IPhysicsBody {
    void SetPowerup(AutoObjectsType at);
    void RemovePowerup();
    EntityProperty GetEntityProperty();
}
