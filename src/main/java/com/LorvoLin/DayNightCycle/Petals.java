/*
 * Emits petal particles from a pool of 15 that drift roughly along the negative x axis. The
 * constructor configures a ParticleManager and hands it to a ParticleEmitter whose direction is
 * drawn once per instance. The emitter is given this object as an external position source, and
 * GetPosition places spawn points relative to the followed object. Update keeps stepping the
 * manager even when emission is off, so live petals finish their flight.
 */
package com.LorvoLin.DayNightCycle;

import com.LorvoLin.BaseInterfaces.IBaseObject;
import com.LorvoLin.BaseInterfaces.ITextureInfo;
import com.LorvoLin.BaseInterfaces.IWeatherEffect;
import com.LorvoLin.Core.MovingCamera;
import com.LorvoLin.Particles.ParticleEmitter;
import com.LorvoLin.Particles.ParticleManager;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;

public class Petals implements IWeatherEffect
{
	IBaseObject source;;
	boolean isActive;
	boolean isEmitting;

	ParticleManager petalManager;
	ParticleEmitter petalEmitter;

	Vector2 position;
	MovingCamera cam;

	public Petals(MovingCamera cam, IBaseObject focus, ITextureInfo tex)
	{
		this.cam = cam;

		isActive = true;
		isEmitting = true;
		
		petalManager = new ParticleManager(cam, DayNightConstants.PETAL_POOL);
		petalManager.AddTexture(tex);
		petalManager.SetInitialScale(0.4f, 0.8f);
		petalManager.SetLifeTimeRange(4.0f, 4.5f);
		petalManager.SetVelocityRange(100.0f, 150.0f);

		petalManager.SetDirectionActive(true);
		petalManager.SetParticlesSourceRange(-150, 1440+100, 420, 400);

		petalManager.SetRandomRotationActive(false);
		petalManager.RotateWithSpeed(true);

		petalManager.SetAutoDraw(true);

		petalManager.InitManager();

		petalEmitter = new ParticleEmitter();
		petalEmitter.SetParticleManager(petalManager);

		petalEmitter.SetParticlesEmittedPerEmit(1);
		// The integer random range is inclusive, so the rate is 2 to 5 per second, fixed for this
		// instance.
		petalEmitter.SetParticlesEmittedPerSecond(MathUtils.random(2, 5));

		petalEmitter.SetDirectionActive(true);
		
		// An angle between 0.9π and 1.1π points leftward with a small vertical tilt;
		// cos(0.9π)≈-0.95 and sin(0.9π)≈0.31.
		float dira = MathUtils.random(0.9f*MathUtils.PI, 1.1f * MathUtils.PI);
		float dirx = MathUtils.cos(dira);
		float diry = MathUtils.sin(dira);
		
		petalEmitter.SetDirection(dirx,diry);

		petalEmitter.SetPositionActive(true);

		// Registers this object as the emitter's external position; its GetPosition supplies the
		// spawn point.
		petalEmitter.AddExternalPosition(this);
		
		position = new Vector2();
		
		source = focus;
	}
	
	public void SetActive(boolean v)
	{
		isActive = v;
	}

	public boolean IsActive()
	{
		return isActive;
	}
	
	@Override
	public void Draw(SpriteBatch sp)
	{
		if(isActive)
		{
			sp.setProjectionMatrix(cam.GetCombinedMatrix());
			petalManager.Draw(sp);
		}
	}

	@Override
	public void Update(float dt)
	{
		if(isActive && isEmitting)
			petalEmitter.Update(dt);
		
		// Runs even while inactive or not emitting, so petals already spawned keep updating,
		// although Draw shows them only while active.
		petalManager.Update(dt);
	}

	@Override
	public Vector2 GetPosition()
	{
		// Spawns ahead of the source on x by 1008 to 1152 (0.7 to 0.8 of 1440), and within 210 of
		// it on y, since the integer offset 0–420 is shifted down by 210.
		float x = source.GetPosition().x;
		float dx = MathUtils.random(1440 * 0.7f, 1440 * 0.8f);
		x += dx;
		position.set(x, source.GetPosition().y - 210 + (0+MathUtils.random(0, 420)));
		
		return position;
	}
	
	@Override
	public void ActivateEmitter()
	{
		isEmitting = true;
	}

	@Override
	public void DeActivateEmitter()
	{
		isEmitting = false;
	}

	@Override
	public void Reset(IBaseObject source)
	{
		// Swaps the followed object, then resets both the emitter and the particle pool.
		this.source = source;
		petalEmitter.Reset();
		petalManager.Reset();
	}

}
