/*
 * Wraps a ParticleEmitter and its ParticleManager so that a particle effect can be handled as an
 * IBaseObject. Activation, reset, position and per-frame updates are passed on to the emitter.
 * Drawing goes through the manager. Size, rotation, type and physics queries return fixed
 * constants, and the rotation and type setters do nothing.
 */
package com.LorvoLin.Particles;

import com.LorvoLin.BaseInterfaces.IBaseObject;
import com.LorvoLin.BaseInterfaces.ITextureInfo;
import com.LorvoLin.Enums.AlignToDirection;
import com.LorvoLin.Enums.PhysicsBodyType;
import com.LorvoLin.Enums.PhysicsShapeType;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;

public class ParticleObject implements IBaseObject
{
	ParticleEmitter particleEmitter;
	boolean isActive;
	ParticleManager particleManager;
	float radius;
	public ParticleObject(ParticleManager pm,ParticleEmitter pe)
	{
		particleEmitter = pe;
		particleManager = pm;
		radius = 0;
		isActive = true;
	}

	@Override
	public boolean IsActive() 
	{
		return isActive;
	}

	/**
	 * Visibility simply follows the active flag, so an inactive effect reports itself as hidden.
	 */
	@Override
	public boolean IsVisible() 
	{
		return isActive;
	}

	@Override
	public void SetActive(boolean v) 
	{
		// The flag is stored here and also forwarded, which keeps this object and its emitter
		// switched on or off together.
		isActive = v;
		particleEmitter.SetActive(v);
	}

	@Override
	public void Reset() 
	{
		 particleEmitter.Reset();
	}

	public void SetRadius(float radius) 
	{
		this.radius = radius;
	}

	@Override
	public Vector2 GetPosition() 
	{
		return null;
	}

	@Override
	public void SetPosition(float x, float y) 
	{
		particleEmitter.SetPosition(x, y);
	}

	@Override
	public void SetPosition(Vector2 v) 
	{
		particleEmitter.SetPosition (v);
	}

	@Override
	public void SetRotation(float degree)
	{
	}

	@Override
	public void Draw(SpriteBatch spriteBatch) 
	{
		// Draws through the manager only when the manager is not drawing on its own, so the effect
		// is not rendered twice in one frame.
		if(!particleManager.IsAutoDraw())
			particleManager.Draw(spriteBatch);
	}

	@Override
	public void Update(float deltaTime) 
	{
		// The emitter is advanced only while this object is active and an emitter is present.
		if(isActive&&particleEmitter!=null)
			particleEmitter.Update(deltaTime);
	}
	@Override
	public boolean IsOutsideLeft(OrthographicCamera cam) 
	{
		return false;
	}

	@Override
	public boolean IsOutsideRight(OrthographicCamera cam) 
	{
		return false;
	}

	@Override
	public void RotateBy(float delta) 
	{
		
	}

	@Override
	public boolean IsRotateWithPhysics() 
	{
		return false;
	}

	@Override
	public float GetWidth() 
	{
		return 0;
	}

	@Override
	public int GetType() 
	{
		return 0;
	}

	@Override
	public void SetType(int type) 
	{
	}

	@Override
	public float GetHeight() 
	{
		return 0;
	}

	@Override
	public ITextureInfo GetBaseTexture() 
	{
		return null;
	}

	@Override
	public float GetRadius() 
	{
		return 0;
	}

	@Override
	public float GetRotation() 
	{
		return 0;
	}

	@Override
	public PhysicsShapeType GetShapeType() 
	{
		return null;
	}

	@Override
	public PhysicsBodyType GetBodyType() 
	{
		return PhysicsBodyType.TEXTURE;
	}

	@Override
	public AlignToDirection GetSelfAlignment()
	{
		return null;
	}

}
