/*
 * Extends IDrawnTex with particle lifecycle: activation, a lifetime and elapsed time, initial and
 * final scale and color with switches to change them, rotation velocity, and an optional
 * BoundingArea. The acceleration and velocity setters are redeclared with @Override and add no new
 * signatures.
 */
package com.LorvoLin.BaseInterfaces;

import com.LorvoLin.Core.BoundingArea;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;

/**
 * IDrawnTex already extends IBaseObject, so naming it here adds nothing.
 */
public interface IParticle extends IBaseObject,IDrawnTex 
{
	public  void  Activate();
	public  void  SetFinalScale(float inFinalScale);
	public  void  SetInitialColor(Color  inInitialColor);
	public  void  SetFinalColor(Color  inFinalColor);
	public  void  SetInitialScale(float inInitialScale);
	public  float GetTime();	
	public  void  SetLifeTime(float inLifeTime);
	public  void  SetRotationVelocity(float inRotationVelocity);
	public  void  SetColorChangeActive(boolean inActive);
	public  void  SetScaleChangeActive(boolean inActive);
	public  void  RotateWithSpeed(boolean inActive);
	public  void  SetBoundArea(final BoundingArea inBoundArea);
	public  void  SetBounded(boolean inBounded);
	@Override 
	public abstract void SetAcceleration(Vector2 inAcceleration);
	@Override 
	public abstract void SetAcceleration(float inAccelerationX,
			float inAccelerationY);

	@Override
	public abstract void SetVelocity(Vector2 inVelocity);

	@Override
	public abstract void SetVelocity(float inVelocityX,
			float inVelocityY);	
}
