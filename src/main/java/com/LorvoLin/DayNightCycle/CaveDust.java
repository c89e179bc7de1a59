/*
 * Runs a dust particle effect around a source object. The constructor sets up a particle manager
 * and an emitter, picking the emission rate and the direction at random once. The emitter is given
 * this object as its external position source. Update always advances the manager but emits only
 * while the effect is active and emitting. Draw applies the camera projection first.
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

public class CaveDust implements IWeatherEffect
{
	ParticleEmitter caveDustEmitter;
	ParticleManager caveDustManager;
	IBaseObject source;
	Vector2 position;
	/**
	 * isActive gates both emission and drawing, while isEmitting gates emission alone.
	 */
	boolean isActive;
	boolean isEmitting;
	MovingCamera cam;
	
	public CaveDust(MovingCamera cam,IBaseObject obj,ITextureInfo dustTex)
	{
		this.cam = cam;
		caveDustManager = new ParticleManager(cam, 15);
		caveDustManager.AddTexture(dustTex);
		caveDustManager.SetInitialScale(0.4f, 0.8f);
		caveDustManager.SetLifeTimeRange(3, 5);
		caveDustManager.SetVelocityRange(75, 100);
		caveDustManager.SetDirectionActive(true);
		caveDustManager.SetParticlesSourceRange(-50, 1440, 420, 400);
		caveDustManager.SetRotationVelocity(180, 540);
		caveDustManager.SetAutoDraw(true);
		caveDustManager.InitManager();
		
		caveDustEmitter = new ParticleEmitter();
		caveDustEmitter.SetParticleManager(caveDustManager);
		caveDustEmitter.SetParticlesEmittedPerEmit(1);
		
		caveDustEmitter.SetParticlesEmittedPerSecond(MathUtils.random(5, 10));
		
		// direction angle in radians, roughly 234 to 270 degrees (falling down and to the left)
		float dira=MathUtils.random(4.08407f,4.712389f);
		float dirx=MathUtils.cos(dira);
		float diry=MathUtils.sin(dira);
		
		caveDustEmitter.SetDirectionActive(true);
		caveDustEmitter.SetDirection(dirx,diry);
		
		caveDustEmitter.SetPositionActive(true);
		caveDustEmitter.AddExternalPosition(this);
		
		// GetPosition refills and returns this same vector on every call, so a caller must copy it
		// to keep a value.
		position=new Vector2();
		
		source=obj;
		
		isActive=true;
		isEmitting=true;
	}
	public void SetActive(boolean v)
	{
		isActive=v;
	}
	public boolean IsActive()
	{
		return isActive;
	}
	public void Update(float dt)
	{	
		if(isActive&&isEmitting) caveDustEmitter.Update(dt);
		caveDustManager.Update(dt);
	}
	public void Draw(SpriteBatch sp)
	{
		if(isActive)
		{
			sp.setProjectionMatrix(cam.GetCombinedMatrix());	
			caveDustManager.Draw(sp);
		}
	}
	public Vector2 GetPosition() 
	{	
		float y=source.GetPosition().y;
		// The base height is clamped at 240 and then raised by 126 to 210. A source at y=100
		// therefore gives a y between 366 and 450.
		if(y<240) y=240;
		y=y+MathUtils.random(252/2f,420/2f);
		
		// The random int range is inclusive, so x runs from source x minus 770 to source x plus
		// 720. For example, a source at 1000 gives 230 to 1720.
		position.set(source.GetPosition().x-720+MathUtils.random(0,1440+50)-50,y);
	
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
		this.source = source;
		caveDustEmitter.Reset();
		caveDustManager.Reset();
	}
}
