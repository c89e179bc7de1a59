/*
 * Counts a score from a start value and raises the stored max whenever the count passes it. The
 * first such rise sets a flag that callers can read.
 */
package com.LorvoLin.Core;

public class ScoreSaveInteger 
{
	int max;
	int min;
	int currentValue;
	int startValue;
	boolean waitForNewLimit;
	boolean isLimitReached;
	
	public ScoreSaveInteger()
	{
		this(1);
	}
	
	public ScoreSaveInteger(int start)
	{
		startValue=start;
		Reset();
		
	}
	
	public void Reset()
	{
		currentValue=startValue;
		waitForNewLimit=false;
		isLimitReached=false;
	}
	
	public void SetMin(int min)
	{
		this.min=min;
	}
	
	public void SetMax(int max)
	{
		this.max=max;
	}
	
	public int GetMax()
	{
		return max;
	}
	
	public int GetMin()
	{
		return min;
	}
	
	public void Add()
	{
		Add(1);
	}
	
	public void Add(int val)
	{
		currentValue+=val;
		
		if(currentValue>max)
		{
			max=currentValue;
			
			// waitForNewLimit stays true until Reset, so the flag is raised at most once per run.
			// For example, with max 10 and count 8, Add(5) makes max 13 and sets the flag; later
			// rises only move max.
			if(waitForNewLimit==false)
			{
				waitForNewLimit=true;
				isLimitReached=true;
			}
		}
		
		
	}
	
	public void ResetLimitReachNotification()
	{
		isLimitReached=false;
	}

}
