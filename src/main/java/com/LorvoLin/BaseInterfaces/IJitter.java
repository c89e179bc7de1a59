/*
 * Declares a jitter effect selected by JitterType, which is enabled, disabled, reset and advanced
 * by UpdateJitter with a delta.
 */
package com.LorvoLin.BaseInterfaces;

import com.LorvoLin.Enums.JitterType;

public interface IJitter 
{
	public abstract void SetJitterType(JitterType inJitterType);
	
	public abstract void EnableJitter();
	
	public abstract void DisableJitter();
	
	public abstract void UpdateJitter(float inDelta);
	
	public abstract void ResetJitter();
	
	/**
	 * Range comes either as separate x and y minima and maxima or as one min and max; speed and
	 * rotation speed each take min and max.
	 */
	public abstract void SetJitterRange(float inJitterMinX,
			float inJitterMaxX, float inJitterMinY, float inJitterMaxY);
	
	public abstract void SetJitterRange(float inJitterMin, float inJitterMax);
	
	public abstract void SetJitterMinMaxSpeed(float inJitterMinSpeed,
			float inJitterMaxSpeed);
	
	public abstract void SetJitterMinMaxRotSpeed(float inJitterMinSpeed,
			float inJitterMaxSpeed);	
}
