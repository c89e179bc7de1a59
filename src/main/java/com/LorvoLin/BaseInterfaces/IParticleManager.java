/*
 * Declares the settings of a particle manager that creates and adds particles: counts, lifetime,
 * velocity and direction, rotation velocity, scale and color from start to end, gravity and
 * acceleration, and where particles start and may travel. Ranges are given as min and max pairs.
 * Separate switches turn direction, direction range, color change, scale change and random
 * rotation on or off. GetProperty returns a ParticleManagerProperty.
 */
package com.LorvoLin.BaseInterfaces;

import com.LorvoLin.Core.BoundingArea;
import com.LorvoLin.Particles.ParticleManagerProperty;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;

public interface IParticleManager extends IBaseObject
{
	public void SetVelocityRange(float inVelocityMin, float inVelocityMax) ;
	public void SetVelocity(float inVelocityX,	float inVelocityY);
	public void SetVelocity(Vector2 inVelocity);
	public void SetParticleCount(int inMinParticleCount, int inMaxParticleCount);
	public void SetDirectionRange(float inDirectionMin,float inDirectionMax);
	/**
	 * CreateParticles takes no count, while AddParticles below takes one.
	 */
	public void CreateParticles();
	public void SetColorChangeActive(boolean inActive);
	public void SetScaleChangeActive(boolean inActive);
	public void SetDirectionActive(boolean inActive);
	public void SetDirectionRangeActive(boolean inActive);
	public void SetLifeTimeRange(float inMin,float inMax);
	public void SetSource(IBaseObject inSource);	
	public void SetDirection(float inTheta,float inRadius);
	public void SetDirection(Vector2 inDirection);
	/**
	 * Source range and area range each accept a circle, as x, y or a Vector2 center plus a radius,
	 * or a rectangle as x, y, width and height.
	 */
	public void SetParticlesSourceRange(float inX,float inY,float inRadius);
	public void SetParticlesSourceRange(Vector2 inCenter,float inRadius);
	public void SetParticlesSourceRange(float inX,float inY,float inWidth,float inHeight);
	public void SetParticlesAreaRange(float inX,float inY,float inRadius);
	public void SetParticlesAreaRange(float inX,float inY,float inWidth,float inHeight);
	public void SetParticlesAreaRange(Vector2 inCenter,float inRadius);
	public void SetRotationVelocity(float inMin,float inMax);
	/**
	 * Initial and final scale take separate x and y values, unlike the single-float scale setters
	 * on IParticle.
	 */
	public void SetInitialScale(float inX, float inY);
	public void SetFinalScale(float inX, float inY);
	public void SetInitialColor(Color inColor);
	public void SetFinalColor(Color inColor);
	/**
	 * An emitter area can also be passed directly as a BoundingArea.
	 */
	public void SetParticlesEmiiterAreaRange(final BoundingArea inEmitterBoundingArea);
	
	public void AddParticles(int inParticleCount);
	public void RotateWithSpeed(boolean inActive);
	public ParticleManagerProperty GetProperty();
	public void SetSourceDelta(float inDeltaX, float inDeltaY);
	public void SetGravity(float inGravityX,float inGravityY);
	public void SetRandomRotationActive(boolean isRandomRotationActive);
	
	void SetAcceleration(float inAccelerationX, float inAccelerationY);
}
