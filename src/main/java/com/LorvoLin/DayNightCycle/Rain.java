/*
 * Emits rain particles from a pool of 15, falling downward to down-left. Their tint comes from a
 * Color instance owned by this object. The constructor configures a ParticleManager with a global
 * colour and attaches a ParticleEmitter whose direction and rate are drawn once. The emitter takes
 * this object as its external position, and GetPosition places drops above the followed object.
 * Update keeps stepping the manager even when the emitter is off, so falling drops finish their
 * fall.
 */
package com.LorvoLin.DayNightCycle;

import com.LorvoLin.BaseInterfaces.IBaseObject;
import com.LorvoLin.BaseInterfaces.ITextureInfo;
import com.LorvoLin.BaseInterfaces.IWeatherEffect;
import com.LorvoLin.Core.MovingCamera;
import com.LorvoLin.Particles.ParticleEmitter;
import com.LorvoLin.Particles.ParticleManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;

public class Rain implements IWeatherEffect
{
	IBaseObject source;
	Color currentColor;
	boolean isActive;

	ParticleManager rainManager;
	ParticleEmitter rainEmitter;

	Vector2 position;
	MovingCamera cam;
	
	boolean isEmitterActive;
	
	public Rain(MovingCamera cam, IBaseObject source, ITextureInfo tex)
	{
		this.cam = cam;
		// Owned copy of white, so later colour changes alter this instance and not the shared
		// Color.WHITE constant.
		currentColor = new Color(Color.WHITE);
		
		isActive = true;
		isEmitterActive = true;

		rainManager = new ParticleManager(cam, DayNightConstants.RAIN_POOL);
		rainManager.AddTexture(tex);
		rainManager.SetInitialScale(0.4f, 0.8f);
		rainManager.SetLifeTimeRange(2.0f, 2.5f);
		rainManager.SetVelocityRange(350.0f, 550.0f);

		rainManager.SetDirectionActive(true);
		rainManager.SetParticlesSourceRange(-50, 1440, 420, 400);

		rainManager.SetRandomRotationActive(false);
		rainManager.RotateWithSpeed(true);

		rainManager.SetAutoDraw(true);
		
		rainManager.SetGlobalColorActive(true);
		rainManager.SetColor(currentColor);
		
		rainManager.InitManager();

		rainEmitter = new ParticleEmitter();
		rainEmitter.SetParticleManager(rainManager);

		rainEmitter.SetParticlesEmittedPerEmit(1);
		// Integer range is inclusive: 15 to 25 drops per second.
		rainEmitter.SetParticlesEmittedPerSecond(MathUtils.random(15, 25));

		rainEmitter.SetDirectionActive(true);
		
		// Angles from 1.25π to 1.5π give directions from (-0.71, -0.71) to (0, -1), that is
		// down-left to straight down.
		float dira = MathUtils.random(1.25f*MathUtils.PI, 1.50f * MathUtils.PI);
		float dirx = MathUtils.cos(dira);
		float diry = MathUtils.sin(dira);
				
		rainEmitter.SetDirection(dirx,diry);

		rainEmitter.SetPositionActive(true);

		rainEmitter.AddExternalPosition(this);
		
		position = new Vector2();
		
		this.source = source;
	}

	public void SetCurrentColor(Color c)
	{
		// Copies the values into the owned Color and passes that same object to the manager, so
		// the caller's Color is not kept.
		currentColor.set(c);
		
		rainManager.SetColor(currentColor);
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
	public void Update(float dt)
	{
		if(isActive && isEmitterActive)
			rainEmitter.Update(dt);
		
		// Runs even when inactive or not emitting, so drops already spawned keep falling; Draw
		// shows them only while active.
		rainManager.Update(dt);
	}

	@Override
	public void Draw(SpriteBatch sp)
	{
		if(isActive)
		{
			sp.setProjectionMatrix(cam.GetCombinedMatrix());
			rainManager.Draw(sp);
		}
	}

	@Override
	public Vector2 GetPosition()
	{
		// Normally the spawn height is source y plus 168 to 210 (0.60 to 0.75 of 280). A source
		// below 240 pins it to 240+240=480; for example source y=100 gives 480, while y=300 gives
		// 468 to 510.
		float y = source.GetPosition().y;
		float dy = MathUtils.random(280.0f * 0.60f, 280.0f * 0.75f);
		
		if(y < 0 + 240 * 1.0f)
		{
			y = 0 + 240 * 1.0f;
			dy = 0 + 240 * 1.0f;
		}
		y += dy;
		
		// x is source x minus 720, plus an integer offset from -50 to 1440, spanning source x -
		// 770 to source x + 720.
		position.set(source.GetPosition().x - 720 * 1.0f + (-50+MathUtils.random(0, 1440+50)), y);
		return position;
	}
	
	@Override
	public void ActivateEmitter()
	{
		isEmitterActive = true;
	}

	@Override
	public void DeActivateEmitter()
	{
		isEmitterActive = false;
	}

	@Override
	public void Reset(IBaseObject source)
	{
		// Swaps the followed object, then resets both the emitter and the particle pool.
		this.source = source;
		
		rainEmitter.Reset();
		rainManager.Reset();
	}

}
