/*
 * Declares homing toward either a fixed Vector2 position or an IDynamicObject target, with a flag
 * saying whether the target is a position, starting from an IDynamicObject base. Time, distance,
 * velocity, change speed and clearance are floats, and UpdateHoming takes the frame delta.
 * Activation has a boolean setter as well as separate on and off calls.
 */
package com.LorvoLin.BaseInterfaces;

import com.badlogic.gdx.math.Vector2;

public interface IHomingObject 
{
	public boolean IsHomingActive();	
	public boolean IsTargetAPosition();
	public void SetIsHomingActive(boolean inIsHomingActive);	
	public void SetTargetAPosition(boolean inIsTargetAPosition);
	public void SetClearance(float inClearance);	
	public void SetHomingTargetPosition(Vector2 inHomingTargetPosition);
	public void SetHomingTargetPosition(float inX,float inY);
	public void SetHomingInActive();
	public void SetHomingActive();
	public void SetHomingTarget(IDynamicObject inHomingTarget);	
	public void SetHomingBase(IDynamicObject inHomingBase);	
	public void SetHomingTime(float inHomingTime);
	public void SetHomingDistance(float inHomingDistance);	
	public void SetHomingVelocity(float inHomingVelocity);	
	public void SetHomingChangeSpeed(float inChangeSpeed);	
	public void UpdateHoming(float inDeltaTime);
}
