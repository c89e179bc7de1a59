/*
 * A single particle that, while active, advances optional color and scale animations, counts down
 * its lifetime, can turn to face its velocity, and can switch itself off on leaving a bounding
 * area. Both animations are built with auto update and auto draw off, so Update drives them here,
 * and they start inactive. A caller sets lifetime, scale, color and bounds, then calls Activate;
 * the particle goes inactive once its timer crosses the limit or it leaves its bound.
 */
package com.LorvoLin.Particles;

import com.LorvoLin.BaseInterfaces.IParticle;
import com.LorvoLin.BaseInterfaces.ITextureInfo;
import com.LorvoLin.Core.BoundingArea;
import com.LorvoLin.Core.MathHelper;
import com.LorvoLin.Core.Timer;
import com.LorvoLin.Texture.ColorChangeAnimation;
import com.LorvoLin.Texture.ScaleChangeAnimation;
import com.LorvoLin.Texture.TextureObject;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;

public class Particle extends TextureObject implements IParticle
{
    // particle can change color and scale, and rotate
	ColorChangeAnimation colorChange;
	ScaleChangeAnimation scaleChange;
	Timer timer;
	boolean isActive;
	boolean isRotateWithSpeed;
	boolean isBounded;
	BoundingArea boundingArea;

	public Particle(ITextureInfo tex, Vector2 pos) 
	{
		super(tex, pos);
		Init();
	}
	
	protected void Init() 
	{
		super.Init();
		scaleChange = new ScaleChangeAnimation(this);
		scaleChange.SetAutoUpdate(false);
		scaleChange.SetAutoDraw(false);
		scaleChange.SetActive(false);
		
		colorChange = new ColorChangeAnimation(this);
		colorChange.SetAutoUpdate(false);
		colorChange.SetAutoDraw(false);
		colorChange.SetActive(false);
		
		acceleration = new Vector2();
		isRotateWithSpeed = false;
		
		timer = new Timer(0, true);
		isActive = false;
		boundingArea = new BoundingArea();
		isBounded = false;
	}

	/**
	 * Start and end scales use the same value for x and y, so a particle only scales uniformly.
	 */
	public void SetInitialScale(float min) {scaleChange.SetStartScale(min, min);}
	public void SetFinalScale(float max)	{	scaleChange.SetEndScale(max, max);	}
	public void SetScaleChangeActive(boolean v)	{	scaleChange.SetActive(v);	}
	/**
	 * One time limit drives the lifetime timer and both animations, so color and scale changes run
	 * over the particle's whole life.
	 */
	public void SetLifeTime(float time) 
	{
		timer.TimeLimit = time;
		scaleChange.SetTimeLimit(time);
		colorChange.SetTimeLimit(time);
	}
	public void RotateWithSpeed(boolean v){isRotateWithSpeed = v;}
	public void SetRotationVelocity(float vel) {SetRotationalVelocity(vel);}
	
	public void SetInitialColor(Color c) {	colorChange.SetStartColor(c.r, c.g, c.b, c.a); }
	/**
	 * Setting a final color also enables the color change; call SetColorChangeActive afterwards to
	 * override that.
	 */
	public void SetFinalColor(Color c){	colorChange.SetEndColor(c.r, c.g, c.b, c.a);colorChange.SetActive(true); }
	public void SetColorChangeActive(boolean v)	{	colorChange.SetActive(v);	}
	
	public void Update(float dt) 
	{
		// The base update runs even while inactive; only the animations, lifetime, rotation and
		// bound check are skipped.
		super.Update(dt);
		if (isActive == false)
			return;
			
		colorChange.Update(dt);
		scaleChange.Update(dt);
		UpdateTimer(dt);
		UpdateRotation();
		// Runs last, so a particle already expired by its timer skips the bound test.
		UpdateBoundCheck();
	}

	public void SetActive(boolean v)	{ isActive = v;	}
	public boolean IsActive(){ return isActive; }
	
	private void UpdateTimer(float dt)
	{
		timer.Update(dt);
		if (timer.CrossTimeLimit)
			isActive = false;
	}
	
	private void UpdateBoundCheck()
	{
	    if (isActive == true && isBounded == true)
	    {
            if (boundingArea.IsInside(currentPosition) == false)
                isActive = false;
	    }
	}
	
	private void UpdateRotation()
	{
		if (isRotateWithSpeed == true)
		{
			float angle = MathHelper.GetAngleInDegrees(velocity);
			SetRotation(angle);
		}
	}

	public void SetBounded(boolean v) {	isBounded = v;	}
	public void SetBoundArea(BoundingArea area){boundingArea.Set(area);}
	/**
	 * Returns the lifetime limit, not the time elapsed.
	 */
	public float GetTime() {return timer.TimeLimit;}
	
	public void Activate()
	{
		isActive = true;
		timer.Reset();
		// Only animations already enabled are restarted, so set the scale and color flags before
		// calling Activate.
		if (scaleChange.IsActive() == true)
			scaleChange.Activate();
		if (colorChange.IsActive() == true)
			colorChange.Activate();
	}

}
