/*
 * Keeps a weight that can be raised and later restored. Set records the starting weight and a step
 * size. AddWeight with no argument adds that step, and RevertToOriginal restores the starting
 * weight: Set(5, 2) then two AddWeight calls give 9, and reverting gives 5.
 */
package com.LorvoLin.AutoLevel;

public class ProbabilityUnit {
	float weight, originalWeight;
	float adaptiveFactor;
	boolean isActive;
	
	public ProbabilityUnit()
	{
		Reset();
	}
	
	/**
	 * Zeroes weight and step but keeps originalWeight, so RevertToOriginal still restores the last
	 * value passed to Set.
	 */
	void Reset()
	{
		weight = adaptiveFactor = 0;
		isActive = true;
	}
	
	public void Activate()
	{
		isActive = true;
	}
	
	public void Deactivate()
	{
		isActive = false;
	}
	
	public boolean IsActive()
	{
		return isActive;
	}
	
	public void AddWeight(float w)
	{
		weight += w;
	}
	
	public void AddWeight()
	{
		this.AddWeight(adaptiveFactor);
	}
	
	public void Set(float weight, float adaptiveFactor) 
	{
		this.weight = weight;
		this.originalWeight = weight;
		this.adaptiveFactor = adaptiveFactor;
	}
	
	public void RevertToOriginal()
	{
		this.weight = this.originalWeight;
	}
	
	public float GetWeight() 
	{
		return this.weight;
	}
	
	public float GetAdaptiveFactor()
	{
		return this.adaptiveFactor;
	}

}
