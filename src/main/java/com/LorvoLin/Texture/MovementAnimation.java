/*
 * Moves a drawn texture back and forth between two points at constant speed and pushes each new
 * position to it. Init sets the leg duration, the endpoints and the leg count and computes the
 * velocity, so it must run before Activate, which restarts the timer and the leg counter. Each
 * Update advances the timer, adds velocity times dt to the position and copies it to the texture.
 * When a leg's time runs out, the start and destination are swapped and the velocity is
 * recomputed. Once moveCounts legs have finished, the animation stops.
 */
package com.LorvoLin.Texture;

import com.LorvoLin.BaseInterfaces.IDrawnTex;
import com.LorvoLin.Core.Timer;
import com.badlogic.gdx.math.Vector2;

public class MovementAnimation
{
	IDrawnTex texture;
	Timer timer;
	Vector2 startPosition;
	Vector2 endPosition;
	Vector2 currentDestination;
	Vector2 currentStart;
	Vector2 currentPosition;
	Vector2 velocity;
	int moveCounts;
	int counter;
	boolean isActive;
	
	public MovementAnimation(IDrawnTex tex)
	{
		texture= tex;
		timer= new Timer(0,true);
		startPosition= new Vector2();
		endPosition= new Vector2();
		currentDestination= new Vector2();
		currentStart= new Vector2();
		currentPosition= new Vector2();
		velocity= new Vector2();
		moveCounts= 0;
		counter= 0;
		isActive=false;
	}//end constructor
	
	/**
	 * Returns this so that Activate can be chained after it.
	 */
	public MovementAnimation Init(float time, float sx, float sy, float ex, float ey,int counts)
	{
		timer.TimeLimit= time;
		startPosition.set(sx, sy);
		endPosition.set(ex, ey);
		
		currentStart.set(startPosition);
		currentDestination.set(endPosition);
		currentPosition.set(currentStart);
		moveCounts=counts;
		CalculateVelocity();
		return this;
	}//end method init
	
	/**
	 * The velocity covers the leg in exactly TimeLimit seconds: for example, going from (0,0) to
	 * (10,4) with a time of 2 gives (5,2) per second.
	 */
	private void CalculateVelocity()
	{
		velocity.set(currentDestination.x-currentStart.x,
				    currentDestination.y-currentStart.y);
		velocity.scl(1.0f/timer.TimeLimit);
	}//end method calculate velocity
	
	public MovementAnimation Activate()
	{
		timer.Reset();
		counter=0;
		isActive= true;
		return this;
	}//end method activate
	
	public boolean IsActive()
	{
		return isActive;
	}//end method active
	
	public void Update(float dt)
	{
		if(!isActive)
		{
			return;
		}//end if not active
		
		
		timer.Update(dt);
		if(timer.CrossTimeLimit)
		{
			timer.Reset();
			HandleAnimationFinish();
			// A moveCounts of zero or less never ends the animation, so it keeps going back and
			// forth.
			if(moveCounts>0 && counter>=moveCounts)
			{
				isActive=false;
			}
		}
		UpdatePosition(dt);
		UpdateTexture();
	}//end method update
	
	private void UpdatePosition(float dt)
	{
		currentPosition.x+= velocity.x*dt;
		currentPosition.y+= velocity.y*dt;
	}//end method update position
	
	private void UpdateTexture()
	{
		texture.SetPosition(currentPosition);
	}//end method update texture
	
	/**
	 * The counter holds the number of finished legs; after the final leg the direction is left
	 * unswapped.
	 */
	public void  HandleAnimationFinish()
	{
		counter++;
		if(moveCounts>0 && counter>=moveCounts)
		{
			return;
		}
		float tempx= currentDestination.x;
		float tempy= currentDestination.y;
		currentDestination.set(currentStart);
		currentStart.set(tempx, tempy);
		CalculateVelocity();
	}//end method handle animation finish
	
}//end class moving animation
