/*
 * Holds the settings for one particle emitter as value ranges, vectors, colours, bounding areas
 * and on/off switches. The Set methods store values, and the Get methods either return the stored
 * objects or draw a fresh uniform random value from a min/max pair. GetVelocity and GetStartScale
 * write the values they draw back into fields. As a result, later calls to GetVelocity and
 * GetEndScale depend on what earlier calls left behind.
 */
package com.LorvoLin.Particles;

import com.LorvoLin.Core.BoundingArea;
import com.LorvoLin.Core.MathHelper;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;

public class ParticleManagerProperty 
{
	/**
	 * Each min/max pair is a range that a getter samples with MathUtils.random. initialScale
	 * instead keeps the start scale drawn most recently, so that GetEndScale can scale from it.
	 */
	protected float initialScale,minInitialScale,maxInitialScale,minFinalRatio, maxFinalRatio,minLifeTime, maxLifeTime,
	minVelocity, maxVelocity,rangeStartDegree,rangeEndDegree,minRotationalVelocity, maxRotationalVelocity;
	protected Vector2 velocity,acceleration,gravity,direction,currentPosition;
	protected Color initialColor,finalColor;
	protected int minCount,maxCount;
	protected boolean isRotateWithSpeed,directionRangeActive,directionActive,randomRotationActive,isScaleChangeActive,isColorChangeActive,isBounded,isEmitterAreaActive;
	/**
	 * source is moved along with every SetPosition call. emitterArea only counts as in use once
	 * SetParticlesEmitterAreaRange has switched isEmitterAreaActive on.
	 */
	BoundingArea area,source,emitterArea;
	public ParticleManagerProperty()
	{
		Init();
	}
	/**
	 * Defaults give a single particle with scale 1, lifetime 1, zero speed and white start and end
	 * colours. Every switch starts off, so GetVelocity falls back to a random full-circle
	 * direction.
	 */
	private void Init()
	{
		initialScale = minInitialScale = maxInitialScale = 1;
		minFinalRatio = maxFinalRatio = minLifeTime = maxLifeTime = 1;
		minVelocity  = maxVelocity = 0;
		velocity = new Vector2();
		acceleration = new Vector2();
		gravity = new Vector2();
		direction = new Vector2();
		rangeStartDegree = rangeEndDegree =0; 
		minRotationalVelocity = maxRotationalVelocity = 0;
		initialColor = new Color(Color.WHITE);
		finalColor = new Color(Color.WHITE);
		minCount = maxCount=  1;
		isRotateWithSpeed = false;
		directionRangeActive =directionActive= randomRotationActive = isScaleChangeActive = isColorChangeActive = isBounded = false;
		currentPosition = new Vector2();
		area = new BoundingArea();
		source = new BoundingArea();
		emitterArea = new BoundingArea();
		isEmitterAreaActive = false;
	}
	public void SetInitialScale(float min,float max)
	{
		minInitialScale = min;
		maxInitialScale = max;
	}
	public void SetFinalScale(float minRatio,float maxRatio)
	{
		minFinalRatio = minRatio;
		maxFinalRatio = maxRatio;
	}
	public void SetLifeTimeRange(float min,float max)
	{
		minLifeTime = min;
		maxLifeTime = max;
	}
	public void SetVelocityRange(float min,float max)
	{
		minVelocity = min;
		maxVelocity = max;
	}
	public void SetVelocity(float x,float y)
	{
		velocity.set(x, y);
	}
	public void SetVelocity(Vector2 v)
	{
		SetVelocity(v.x,v.y);
	}
	/**
	 * Zeroing velocity makes GetVelocity derive a new vector again on its next call. Both flags
	 * are cleared, but the bounds stored in area, source and emitterArea are left as they were.
	 */
	public void ClearStates()
	{
		velocity.set (0,0);
		isBounded = false;
		isEmitterAreaActive = false;
	}
	public void SetAcceleration(float x,float y)
	{
		acceleration.set(x, y);
	}
	
	public void SetGravity(float x,float y)
	{
		gravity.set(x, y);
	}
	public void SetDirection(float x,float y)
	{
		direction.set (x, y);
	}
	public void SetDirection(Vector2 v)
	{
		direction.set (v);
	}
	public void SetDirectionRange(float minAngleDegree,float maxAngleDegree)
	{
		rangeStartDegree = minAngleDegree;
		rangeEndDegree = maxAngleDegree;
	}
	public void RotateWithSpeed(boolean v)
	{
		isRotateWithSpeed = v;
	}
	public void SetRotationVelocity(float min,float max)
	{
		minRotationalVelocity = min;
		maxRotationalVelocity = max;
	}
	public void SetInitialColor(Color c)
	{
		initialColor.set (c);
	}
	public void SetFinalColor(Color c)
	{
		finalColor.set(c);
	}
	public void SetParticleCount(int min,int max)
	{
		minCount = min;
		maxCount = max;
	}
	public void SetDirectionActive(boolean v)
	{
		directionActive = v;
	}
	public void SetDirectionRangeActive(boolean v)
	{
		directionRangeActive = v;
	}
	public void SetRandomRotationActive(boolean v)
	{
		randomRotationActive = v;
	}
	public void SetColorChangeActive(boolean v)
	{
		isColorChangeActive = v;
	}
	public void SetScaleChangeActive(boolean v)
	{
		isScaleChangeActive = v;
	}
	public void SetPosition(Vector2 v)
	{
		SetPosition(v.x,v.y);
	}
	public void SetPosition(float x,float y)
	{
		currentPosition.set(x, y);
		if(source!=null)
			source.SetPosition(x,y);
	}
	public void SetParticlesAreaRange(float left,float right,float top,float bottom)
	{
		area.Set(left, right, top, bottom);
	}
	public void SetParticlesAreaRange(Vector2 v,float radius)
	{
		SetParticlesAreaRange(v.x,v.y,radius);
	}
	/**
	 * Copies the given area's values into emitterArea rather than keeping the reference. It also
	 * switches bounding on, and a later SetBounded(false) still leaves isEmitterAreaActive set.
	 */
	public void SetParticlesEmitterAreaRange(BoundingArea area)
	{
		emitterArea.Set(area);
		isEmitterAreaActive = true;
		isBounded = true;
	}
	public void SetParticlesAreaRange(float x,float y,float radius)
	{
		area.Set(x, y,radius);
	}
	public void SetParticlesSourceRange(float x,float y,float radius)
	{
		source.Set(x, y,radius);
	}
	public void SetParticlesSourceRange(Vector2 v,float radius)
	{
		SetParticlesSourceRange(v.x,v.y,radius);
	}
	public void SetParticlesSourceRange(float left,float right,float top,float bottom)
	{
		source.Set(left, right, top, bottom);
	}
	public void SetBounded(boolean v)
	{
		isBounded = v;
	}
	public boolean IsBounded()
	{
		return isBounded;
	}
	public BoundingArea GetAreaBound()
	{
		return area;
	}
	public BoundingArea GetEmitterAreaBound()
	{
		return emitterArea;
	}
	public BoundingArea GetSourceBound() 
	{
		return source;
	}
	/**
	 * The integer overload includes both ends, so a count range of 2 to 4 can yield 2, 3 or 4.
	 */
	public int GetCount() 
	{
		return MathUtils.random(minCount, maxCount);
	}

	public float GetRotationalVelocity() 
	{
		return MathUtils.random(minRotationalVelocity,maxRotationalVelocity);
	}
	public float GetVelocityMagnitude()
	{
		return MathUtils.random(minVelocity, maxVelocity);
	}
	/**
	 * Returns the internal vector itself, so a caller that changes it changes the stored velocity.
	 */
	public Vector2 GetVelocity()
	{
		// A non-zero velocity, whether set directly or derived by an earlier call, is returned
		// unchanged. This means a derived velocity is reused on every later call until ClearStates
		// or SetVelocity(0,0) resets it.
		if(!MathHelper.GetVectorEqual (velocity,0,0))
		{
			return velocity;
		}
		else
		{
			// no fixed velocity set: derive one from direction settings
			float vel = MathUtils.random(minVelocity, maxVelocity);
			// Multiplying by pi/180 converts the sampled degree angle to radians. For example, a
			// range of 90 to 90 gives about 1.5708.
			float angleInRadians =GetDirectionAngle()*0.017453292f;  
			// The fixed direction takes precedence over the angle range, and the angle range over
			// a random angle.
			if(IsDirectionActive())
				velocity.set(this.GetDirection()).scl(vel);
			else  if(IsDirectionRangeActive())
				velocity.set(MathUtils.cos (angleInRadians)*vel ,MathUtils.sin(angleInRadians)*vel);
			else
			{
				// Draws any angle in a full turn of 0 to 2*pi radians.
				angleInRadians = GetRandomDirection();
				velocity.set(MathUtils.cos (angleInRadians)*vel ,MathUtils.sin(angleInRadians)*vel);
			}
			return velocity;
		}
	}
	public float GetLifeTime() 
	{
		return MathUtils.random(minLifeTime,maxLifeTime);
	}
	public float GetDirectionAngle()
	{
		return  MathUtils.random(rangeStartDegree,rangeEndDegree);
	}
	public Vector2 GetDirection() 
	{
		return direction;
	}
	public float GetRandomDirection()
	{
		return MathUtils.random(0f,6.2831855f);
	}
	/**
	 * Call this before GetEndScale for each particle, because the end scale is computed from the
	 * value stored here.
	 */
	public float GetStartScale() 
	{
		initialScale = MathUtils.random(minInitialScale, maxInitialScale);
		return initialScale;
	}
	/**
	 * Example: if the start scale drawn is 1.5 and the ratio range is 0.5 to 0.5, the end scale is
	 * 0.75.
	 */
	public float GetEndScale() 
	{
		return initialScale * MathUtils.random(minFinalRatio,maxFinalRatio);
	}
	public Color GetInitialColor() 
	{
		return initialColor;
	}
	public Color GetFinalColor() 
	{
		return finalColor;
	}
	public Vector2 GetPosition() 
	{
		return currentPosition;
	}
	public boolean IsRotateWithSpeed() 
	{
		return isRotateWithSpeed;
	}
	public Vector2 GetAcceleration() 
	{
		return acceleration;
	}
	public Vector2 GetGravity() 
	{
		return gravity;
	}
	public boolean IsDirectionRangeActive()
	{
		return directionRangeActive;
	}
	public boolean IsDirectionActive()
	{
		return directionActive;
	}
	public boolean IsRandomRotationActive() 
	{
		return randomRotationActive;
	}
	public boolean IsColorChangeActive()
	{
		return isColorChangeActive;
	}
	public boolean IsScaleChangeActive() 
	{
		return isScaleChangeActive;
	}
	public boolean IsEmitterAreaActive() 
	{
		return isEmitterAreaActive;
	}

}
