/*
 * Extends IBaseObject with a velocity getter and setter and two force calls:
 * ApplyPerpendicularForce taking a magnitude, and ApplyForce taking x, y and an inEnforceLimit
 * flag.
 */
package com.LorvoLin.BaseInterfaces;

import com.badlogic.gdx.math.Vector2;

public interface IDynamicObject extends IBaseObject{
	public abstract Vector2 GetVelocity();
	public abstract void ApplyPerpendicularForce(float inMagnitude);
	public abstract void ApplyForce(float inX,float inY,boolean inEnforceLimit);
	public void SetVelocity(float inVelocityX,float inVelocityY);
}
