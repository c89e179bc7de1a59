/*
 * Moves a TextureObject's offset at random inside a bounding area and, depending on the jitter
 * type, swings its rotation between two angles. The type, ranges and speed limits should be set
 * before ResetJitter, which draws the starting speeds; speeds start at zero, so nothing moves
 * before that call. Update runs the normal object update first and then replaces the offset with
 * the summed jitter.
 */
package com.LorvoLin.Texture;

import com.LorvoLin.BaseInterfaces.IJitter;
import com.LorvoLin.BaseInterfaces.ITextureInfo;
import com.LorvoLin.Core.BoundingArea;
import com.LorvoLin.Enums.JitterType;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;

public class TextureJitter extends TextureObject implements IJitter {
	
    protected JitterType jitterType;
    protected BoundingArea jitterRect;
    /**
     * Each speed is drawn uniformly between its min and max: min 2 and max 6 give random(0, 4) +
     * 2, a value from 2 to 6.
     */
    protected float minJitterSpeed,maxJitterSpeed,minJitterRotSpeed,maxJitterRotSpeed,jitterRotSpeed,minJitterAngleRange,maxJitterAngleRange;
    boolean isJitterEnabled;

    protected Vector2 jitterSpeed;
    protected Vector2 jitterNewPos;
    /**
     * Summed displacement written as the object's offset on each update, so an offset set
     * elsewhere is overwritten while jitter is enabled.
     */
    protected Vector2 jitterTotal;
	
	public TextureJitter(ITextureInfo tex, Vector2 pos) {
		super(tex, pos);
		
		InitJitter();
	}
	
	private void InitJitter(){
		
		jitterRect = new BoundingArea();
		
        isJitterEnabled = true;
        
        jitterTotal = new Vector2();
        jitterNewPos = new Vector2();
        jitterSpeed = new Vector2();
		 
	}
	
	

	@Override
	public void SetJitterType(JitterType type) {
    	jitterType=type;		
	}

	@Override
	public void SetJitterRange(float l, float r, float t, float b) {
		jitterRect.Set(l, r, t, b);		
	}
	
	@Override
	public void SetJitterRange(float minAngle, float maxAngle) {
		minJitterAngleRange=minAngle;
		maxJitterAngleRange=maxAngle;		
	}
	
	@Override
	public void SetJitterMinMaxSpeed(float min, float max) {
		minJitterSpeed=min;
		maxJitterSpeed=max;		
	}

	@Override
	public void SetJitterMinMaxRotSpeed(float min, float max) {
		minJitterRotSpeed=min;
		maxJitterRotSpeed=max;
	}

	@Override
	public void ResetJitter() {
    	isJitterEnabled=true;
    	// A null jitter type matches neither test, so no speed is drawn. Translational speeds
    	// start positive on both axes.
    	if(jitterType==JitterType.BOTH || jitterType==JitterType.TRANSLATIONAL)
    	{
    		float rx = MathUtils.random(0,maxJitterSpeed-minJitterSpeed) + minJitterSpeed;
    		float ry = MathUtils.random(0,maxJitterSpeed-minJitterSpeed) + minJitterSpeed;
    		jitterSpeed.set(rx,ry);
    	}

    	if(jitterType==JitterType.BOTH || jitterType==JitterType.ROTATIONAL)
    	{
    		float angle = MathUtils.random(0,maxJitterRotSpeed-minJitterRotSpeed) + minJitterRotSpeed;
    		SetRotationalVelocity(angle);
    	}
	}

	@Override
	public void EnableJitter() {
		isJitterEnabled=true;
	}

	@Override
	public void DisableJitter() {
		// While disabled the sum stays fixed, so the offset holds its last value.
		isJitterEnabled=false;
	}
	
	@Override
	public void Update (float dt) {
		super.Update(dt);
		
	    UpdateJitter(dt);
	}

	@Override
	public void UpdateJitter(float dt) {

		if(isJitterEnabled)
		{
			float dx=jitterSpeed.x*dt;
			float dy=jitterSpeed.y*dt;
			
			jitterTotal.add(dx,dy);
			
			// The bounds test follows this call, so a clamped sum reaches the offset on the next
			// update.
			SetDeltaPosition(jitterTotal.x,jitterTotal.y);
			
			//bounce back with a new random speed when leaving the jitter area
			if(jitterRect.IsOutsideLeft(jitterTotal.x))
			{
				jitterSpeed.x = MathUtils.random(0,maxJitterSpeed-minJitterSpeed) + minJitterSpeed;
				jitterTotal.x=jitterRect.GetLeft();
			}
			else if(jitterRect.IsOutsideRight(jitterTotal.x))
			{
				jitterSpeed.x = -(MathUtils.random(0,maxJitterSpeed-minJitterSpeed) + minJitterSpeed);
				jitterTotal.x=jitterRect.GetRight();
			}
			
			if(jitterRect.IsOutsideTop(jitterTotal.y))
			{
				jitterSpeed.y = -(MathUtils.random(0,maxJitterSpeed-minJitterSpeed) + minJitterSpeed);
				jitterTotal.y=jitterRect.GetTop();
			}
			else if(jitterRect.IsOutsideBottom(jitterTotal.y))
			{
				jitterSpeed.y = MathUtils.random(0,maxJitterSpeed-minJitterSpeed) + minJitterSpeed;
				jitterTotal.y=jitterRect.GetBottom();
			}

	    	// This check runs only for rotational jitter types. If the angle range is never set, both limits
	    	// are 0 and rotation is pinned to 0.
	    	if(jitterType==JitterType.BOTH || jitterType==JitterType.ROTATIONAL)
	    	{
	    	// Over the maximum the angle is clamped and the rotational velocity made negative;
	    	// under the minimum it is clamped and made positive.
	    	if(currentRotation>maxJitterAngleRange)
	    	{
	    		rotationalVelocity = -(MathUtils.random(0,maxJitterRotSpeed-minJitterRotSpeed) + minJitterRotSpeed);
	    		currentRotation=maxJitterAngleRange;
	    	}
	    	else if(currentRotation<minJitterAngleRange)
	    	{
	    		rotationalVelocity = MathUtils.random(0,maxJitterRotSpeed-minJitterRotSpeed) + minJitterRotSpeed;
	    		currentRotation=minJitterAngleRange;
	    	}
	    	}
		}
	}

}
