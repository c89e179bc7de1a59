/*
 * Declares repeated movement with a move time and a pause time, a velocity as a Vector2 or two
 * floats, an on/off flag, an activation call and a per-frame Update.
 */
package com.LorvoLin.BaseInterfaces;

import com.badlogic.gdx.math.Vector2;

public interface IPeriodicMovement 
{
	public void SetMoveActive(boolean inMoveActive);
	public void SetMoveTime(float inMoveTime,float inPauseTime);
	public void SetMoveVelocity(Vector2 inMoveVelocity);	
	public void SetMoveVelocity(float inVelocityX,float inVelocityY);
	public void ActivateMove(); 
	public void Update(float inDelta);
}
