/*
 * Models one part of a day on a circular clock of length daySize. The constructor derives the
 * start, mid-start, end-start and end times modulo daySize, and flags isCrossOver when the part
 * wraps past zero. GetState sorts a time into INCREASING, WAITING, DECREASING or NONE, while
 * IsPartFinished tests whether a time lies outside the part. GetState copies the previous state
 * into oldState before computing the new one, and IsStateChanged compares the two.
 */
package com.LorvoLin.DayNightCycle;

import com.LorvoLin.Enums.DayPart;
import com.LorvoLin.Enums.OverlayState;

public class PartOfDay
{
	DayPart type;

	float waitTime;
	float changeTime;
	float startTime;
	float totalTime;
	float endTime;
	float midTimeStart;
	float endTimeStart;

	float daySize;
	
	OverlayState currentState;
	OverlayState oldState;
	/**
	 * True when the end wraps below the start; for night, start 270 gives an end of
	 * (270+180)%360=90.
	 */
	boolean isCrossOver;

	public PartOfDay(DayPart type, float daySize, float w, float c, float start)
	{
		this.type = type;
		this.waitTime = w;
		this.changeTime = c;
		this.startTime = start;
		// Wait plus two changes; for example 120+2*30=180.
		this.totalTime = waitTime + 2 * changeTime;
		this.endTime = (startTime + totalTime) % daySize;
		this.midTimeStart = (startTime + changeTime) % daySize;
		this.endTimeStart = (midTimeStart + waitTime) % daySize;
		this.daySize = daySize;
		if(endTime < startTime)
			isCrossOver = true;
		else
			isCrossOver = false;
	}

	public float GetStartTime()
	{
		return startTime;
	}

	public DayPart GetType()
	{
		return type;
	}

	public float GetWaitTime()
	{
		return waitTime;
	}

	public float GetChangeTime()
	{
		return changeTime;
	}

	public float GetPartTotalTime()
	{
		return totalTime;
	}

	public float GetTotalTime()
	{
		return daySize;
	}
	
	public void InitStates(float time)
	{
		// GetState has already set oldState to the previous value, but this assignment overwrites
		// it with the new state, leaving oldState equal to currentState.
		oldState = GetState(time);
	}
	
	public OverlayState GetState(float time)
	{
		oldState = currentState;
		// The ifs below are independent, so a later matching range overrides an earlier one. For
		// night this gives 270–300 INCREASING, t>=300 or t<60 WAITING, 60–90 DECREASING and 90–270
		// NONE. If no range matches, the previous value is kept.
		if(isCrossOver)
		{
			if(startTime < midTimeStart)
			{
				if(time >= startTime && time < midTimeStart)
					currentState = OverlayState.INCREASING;
			}else 
			{
				if(time >= startTime || time < midTimeStart)
					currentState = OverlayState.INCREASING;
			}
			
			if(midTimeStart < endTimeStart)
			{
				if(time >= midTimeStart && time < endTimeStart)
					currentState = OverlayState.WAITING;
			}else 
			{
				if(time >= midTimeStart || time < endTimeStart)
					currentState = OverlayState.WAITING;
			}
			
			if(endTimeStart < endTime)
			{
				if(time >= endTimeStart && time < endTime)
					currentState = OverlayState.DECREASING;
			}else 
			{
				if(time >= endTimeStart || time < endTime)
					currentState = OverlayState.DECREASING;
			}
			
			if(IsPartFinished(time))
				currentState = OverlayState.NONE;
		}else 
		{
			// For day: 90–120 INCREASING, 120–240 WAITING, 240–270 DECREASING, and the finished
			// check makes every other time NONE.
			if(time >= startTime && time < midTimeStart)
				currentState = OverlayState.INCREASING;
			else if(time >= midTimeStart && time < endTimeStart)
				currentState = OverlayState.WAITING;
			else if(time >= endTimeStart && time < endTime)
				currentState = OverlayState.DECREASING;
			
			if(IsPartFinished(time))
				currentState = OverlayState.NONE;
		}
		return currentState;
	}
	
	public boolean IsStateChanged()
	{
		return oldState != currentState;
	}
	
	public boolean IsPartFinished(float time)
	{
		// A wrapping part is finished only between its end and its start, for example 90<=t<270
		// for night. Otherwise it is finished at or after its end or before its start, for example
		// t>=270 or t<90 for day.
		if(isCrossOver)
		{
			if(time < startTime && time >= endTime)
				return true;
			else
				return false;
		}else 
		{
			if(time >= endTime || time < startTime)
				return true;
			else
				return false;
		}
	}
}
