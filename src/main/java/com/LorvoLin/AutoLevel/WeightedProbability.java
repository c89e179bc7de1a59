/*
 * Draws an index at random with probability proportional to per-entry weights, using a table of
 * running sums over the active entries. Entries can be switched off and on; inactive ones add no
 * width to the range drawn from. In adaptive mode each draw moves part of the chosen entry's
 * weight to the other active entries, which makes repeats less likely, and UndoSelect can move the
 * most recent share back. Set weights with SetWeight, then let AllActive or
 * CalculateCummulativeWeights fill the table before calling GetNextValue.
 */
package com.LorvoLin.AutoLevel;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.MathUtils;

public class WeightedProbability {

	float[] cummulativeWieghts;
	float maxValue;
	/**
	 * Count of inactive entries. Activate and Deactivate change it only when an entry actually
	 * changes state, so repeated calls do not make it drift.
	 */
	int ignoreCount;
	boolean isDebug;
	int lastSelected;
	/**
	 * Weight moved by the latest BalanceWeights, kept so UndoSelect can move the same amount back.
	 */
	float lastTaken;
	ProbabilityUnit[] units;
	
	boolean isAdaptive;
	public WeightedProbability(int count)
	{
		cummulativeWieghts= new float[count];
		units= new ProbabilityUnit[count];
		for (int i = 0; i < count; i++) {
			units[i] = new ProbabilityUnit();
		}
		ignoreCount=0;
		isDebug=false;
		maxValue=1f;
		lastSelected= -1;
		
		isAdaptive= true;
	}

	public void SetWeight(int index, float weight, float totalWeight, float adaptiveFactor)
	{
		// Stores the weight as a fraction of totalWeight, e.g. weight 2 with total 8 gives 0.25.
		units[index].Set(weight/totalWeight, adaptiveFactor);	
	}
	
	public void SetIsAdaptive(boolean value)
	{
		this.isAdaptive= value;
	}
	public void AllActive()
	{
		ignoreCount=0;
		for (int i = 0; i < units.length; i++) 
		{
			units[i].Activate();
		}
		CalculateCummulativeWeights();
	}
	
	public void ResetIgnoreCount()
	{
		ignoreCount =0;
		AllActive();
		
	}
	
	public void RevertToOriginalValues()
	{
		AllActive();
		for (int i = 0; i < units.length; i++) 
		{
			units[i].RevertToOriginal();
			
		}
		CalculateCummulativeWeights();
	}
	
	public void Activate(int index)
	{
		// Leaves the cumulative table unchanged, so call CalculateCummulativeWeights before the
		// next draw to give this entry its share.
		if(!units[index].IsActive())
			ignoreCount--;
		units[index].Activate();
	}
	
	public void Deactivate(int index)
	{
		Deactivate(index,true);
	}
	
	public void Deactivate(int index, boolean doAdd)
	{
		if(units[index].IsActive())
			ignoreCount++;
		units[index].Deactivate();
				
		// Passing false lets several entries be switched off with a single recalculation at the
		// end.
		if(doAdd)
			CalculateCummulativeWeights();
	}
	
	public boolean IsActive(int index)
	{
		return units[index].IsActive();
	}
	/**
	 * Check if atleast one item is active
	 */
	public boolean IsAnyActive()
	{
		return ignoreCount < units.length; // ignore count can never be higher... still making sure
	}
	
	public void  CalculateCummulativeWeights()
	{
		
		// An inactive entry repeats the previous running sum. For example, weights 0.2, 0.3
		// (inactive) and 0.5 give sums 0.2, 0.2, 0.7 and maxValue 0.7.
		float sum=0;
		for (int i = 0; i < cummulativeWieghts.length; i++) {
			
			if(units[i].IsActive())
				sum+=units[i].GetWeight();// starting from index 0
			
			cummulativeWieghts[i]= sum;
		}
		
		maxValue= sum;
	}
	
	public int GetNextValue()
	{
		int selected=0;
		// With at most one active entry, the first active index is returned without drawing or
		// rebalancing. With none active, control falls through to a random draw.
		if( units.length-1 -ignoreCount<=0)
		{
			//select any just indexwise
			for (int i = 0; i < units.length; i++) 
			{
				if(units[i].IsActive())
					return i;
			}
		}
		
		float random= MathUtils.random(0f, maxValue);
		if(isDebug)
			Gdx.app.log("WeightedProbability: GetNextValue", "random="+random);
		
		selected= GetIndexByWeight(random);
		
		// Non-adaptive draws clear lastSelected, so UndoSelect then has nothing to revert.
		lastSelected = isAdaptive ? selected : -1;
		if(isAdaptive)
		BalanceWeights(units[selected].GetAdaptiveFactor(), selected);
		return selected;
	}
	
	
	int GetIndexByWeight(float val) 
	{
		int retVal=0;
		// Finds the highest slot whose running sum is below val and returns the next index. With
		// sums 0.2, 0.5, 1.0, val 0.4 stops at slot 0 and gives index 1, while val 0.1 matches no
		// slot and gives 0.
		for(int i=cummulativeWieghts.length-1;i>=0;i--)
			{
			if(val >cummulativeWieghts[i])
			{
				retVal=i+1;
				break;
			}
			
		}
		
		return retVal;
		
	}
	
	/**
	 * undo the last operation
	 * 
	 */
	public void UndoSelect()
	{
		if(lastSelected > -1)
		{
			// number of other active entries, without this one
			int ct=units.length-1 -ignoreCount;
			if(ct>0)// otherwise all are deactivated
			{
				// Gives lastTaken back to the entry and takes lastTaken/ct from each other active
				// entry. This reverses BalanceWeights only if the active set has not changed
				// since.
				float adaptiveFactor= lastTaken;
				
				float mean= -adaptiveFactor/ct;
				
				float sum=0;
				
				
				units[lastSelected].AddWeight( adaptiveFactor);
				
				for (int i = 0; i < units.length; i++) {
					if(units[i].IsActive())
					{
						if(i!=lastSelected)
							units[i].AddWeight(mean);
						
						sum+=units[i].GetWeight();
					}
					
					cummulativeWieghts[i]= sum;
					
					if(isDebug)
						Gdx.app.log("WeightedProbability: BalanceWeights","cu wts["+i+"]="+cummulativeWieghts[i]);
				}
				
				
				
				maxValue= sum;
			}
			
			// Clearing this allows only one undo per selection.
			lastSelected= -1;
		}
		
		
		
	}
	
	/**
	 * Manually mark an index as selected from outside; its adaptive factor is taken from it and spread over the other active entries
	 * @param index
	 */
	public void AddProbability(int index)
	{
		lastSelected = index;
		BalanceWeights(units[index].GetAdaptiveFactor(), index);
		
	}
	
	void BalanceWeights( float adaptiveFactor,int index)
	{
		
		// number of other active entries, without this one
		int ct = units.length-1 -ignoreCount;
		float mean = 0;
		float value = units[index].GetWeight();
		if(value<=0)
			value=0f;
		
		// never take more than the current weight
		if(value < adaptiveFactor)
			adaptiveFactor=value;
		
		if(ct>0)// otherwise all are deactivated
		{
			// Example: active weights 0.2, 0.3, 0.5 and factor 0.1 taken from index 2 give ct 2
			// and mean 0.05. The new weights are 0.25, 0.35, 0.4, so the total stays 1.0.
			mean= adaptiveFactor/ct;
		}
		
		float sum=0;
		
		// With no other active entry nothing is moved, but the table is still rebuilt.
		lastTaken= ct>0 ? adaptiveFactor : 0f;
		if(ct>0)
			units[index].AddWeight( -adaptiveFactor);

		for (int i = 0; i < units.length; i++) 
		{
			if(units[i].IsActive())
			{
				if(i!=index)
					units[i].AddWeight(mean);
				
				sum+=units[i].GetWeight();
			}
			
			cummulativeWieghts[i]= sum;
			if(isDebug)
				Gdx.app.log("WeightedProbability: BalanceWeights", "cu wts["+i+"]="+cummulativeWieghts[i]);
		}
		
		
		
		maxValue= sum;
		
	}
}
