/*
 * Declares an emitter that feeds an IParticleManager at a per-second rate and a per-emit count,
 * follows an IBaseObject source with an offset, and can be paused and resumed. Direction, bound
 * area and position use each have their own switch.
 */
package com.LorvoLin.BaseInterfaces;

import com.badlogic.gdx.math.Vector2;

public interface IParticleEmitter extends IBaseObject
{
	public void SetDirectionActive(boolean inActive);	
	public void SetBoundActive(boolean inActive);	
	public void SetPositionActive(boolean inActive);	
	/**
	 * The bound area is either a center with a radius or two x, y pairs in the overload below.
	 */
	public void SetBoundArea(float inX,float inY,float inRadius);	
	public void SetBoundArea(float inX1,float inY1,float inX2,float inY2);	
	public void SetDirection(float inTheta,float inRadius);
	public void SetDirection(Vector2 inDirection);
	public void SetVelocityWeight(float inVelocityWeight);	
	public void SetSource(IBaseObject inSource);
	public void SetSourceDelta(Vector2 inSourceDelta);	
	public void SetSourceDelta(float inX,float inY);	
	public void SetParticleManager(IParticleManager inParticleManager);	
	public void SetParticlesEmittedPerSecond(int inCount);	
	public void SetParticlesEmittedPerEmit(int inCount);
	public void Resume();
	public void Pause();
}
