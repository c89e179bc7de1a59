/*
 * Holds a fixed-size pool of particle emitters and one smoke particle manager that draws with the
 * game camera. Callers take an emitter with GetParticleEmitter, which attaches the manager for the
 * requested type and sets a direction for the fan types. Update advances the pool and the smoke
 * each frame. Draw renders smoke only when it is auto-drawn, and Reset releases used emitters and
 * clears the smoke.
 */
package com.LorvoLin.TurtleLeap;

import com.LorvoLin.Assets.GameAssets;
import com.LorvoLin.BaseInterfaces.IParticleList;
import com.LorvoLin.Core.GenericPoolFixed;
import com.LorvoLin.Core.MovingCamera;
import com.LorvoLin.Enums.ParticleType;
import com.LorvoLin.Particles.ParticleEmitter;
import com.LorvoLin.Particles.ParticleManager;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;

public class AllParticleEffects implements IParticleList
{
	/**
	 * Its capacity is set only by the size given to the constructor; no emitters are added later.
	 */
	GenericPoolFixed<ParticleEmitter> emitters;
	ParticleManager smokeParticleManager;
	MovingCamera staticCam,gameCam;

	public AllParticleEffects(MovingCamera staticCam,MovingCamera gameCam,int size)
	{
		this.staticCam = staticCam;
		this.gameCam = gameCam;
		
		InitEmitters(size);
		AddSmokeParticleManager();
	}
	
	private void InitEmitters(int size)
	{
		emitters = new GenericPoolFixed<ParticleEmitter>();
		
		for(int i=0;i<size;i++)
		{
			ParticleEmitter emitter = new ParticleEmitter();
			emitters.AddToUnused(emitter);
		}
	}
	
	private void AddSmokeParticleManager()
	{
		smokeParticleManager = new ParticleManager(gameCam, 20);
		smokeParticleManager.AddTexture(GameAssets.smokeRegion);
		
		smokeParticleManager.SetLifeTimeRange(0.5f, 2.0f);
		
		smokeParticleManager.SetInitialScale(0.3f, 0.6f);
		smokeParticleManager.SetFinalScale(2.0f, 4.0f);
		smokeParticleManager.SetScaleChangeActive(true);
		
		smokeParticleManager.SetInitialColor(GameAssets.WHITEA80);
		smokeParticleManager.SetFinalColor(GameAssets.WHITEA0);
		smokeParticleManager.SetColorChangeActive(true);
		
		smokeParticleManager.SetGravity(0, -5.0f);
		smokeParticleManager.SetVelocityRange(20, 40);
		smokeParticleManager.SetDirectionRange(90, 180);
		smokeParticleManager.SetDirectionRangeActive(true);
		
		smokeParticleManager.SetParticlesSourceRange(new Vector2(0,0), 2);
		
		smokeParticleManager.SetRotationVelocity(180,540);
		smokeParticleManager.InitManager();
	}
	
	public ParticleEmitter GetParticleEmitter(ParticleType typ,int ppe,int pps)
	{
		// Returns null when all emitters are in use, so callers must check for null before use.
		ParticleEmitter pe = emitters.GetFreeObject(false);
		
		if(pe!=null)
		{
			pe.Init();
			// Only SMOKE maps to a manager, so any other type, including the fan types, gets null
			// here.
			pe.SetParticleManager(GetParticleManager(typ));
			pe.SetParticlesEmittedPerEmit(ppe);
			pe.SetParticlesEmittedPerSecond(pps);
			pe.SetDirectionActive(true);
			pe.SetPositionActive(true);
			
			// Fan types get unit direction vectors; other types have direction marked active but
			// set no direction here.
			switch (typ)
			{
			case FAN_UP:
				pe.SetDirection(0, 1);
				break;

			case FAN_DOWN:
				pe.SetDirection(0, -1);
				break;
				
			case FAN_LEFT:
				pe.SetDirection(-1, 0);
				break;
			case FAN_RIGHT:
				pe.SetDirection(1, 0);
				break;
			default:
				break;
			}
		}
		else
		{
			pe = null;
		}
		
		return pe;
	}
	
	public ParticleManager GetParticleManager(ParticleType typ)
	{
		ParticleManager manager;
		
		switch (typ)
		{
		case SMOKE:
			manager = smokeParticleManager;
			break;
		default:
			manager = null;
			break;
		}
				
		return manager;
	}
	
	public void Draw(SpriteBatch sp)
	{
		// Smoke is drawn here only when the manager reports auto draw.
		if(smokeParticleManager.IsAutoDraw())
		{
			smokeParticleManager.Draw(sp);
		}
	}

	public void Reset()
	{
		//Clear all particles then release pool
		emitters.ClearUsed();
		smokeParticleManager.Reset();
	}
	
	public void Update(float dt)
	{
		// Pooled emitters are updated before the shared smoke manager in each frame.
		emitters.Update(dt);
		smokeParticleManager.Update(dt);
	}
}
