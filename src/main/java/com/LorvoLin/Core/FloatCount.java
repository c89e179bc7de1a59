/*
 * Tracks a float counter with an optional upper limit and a change flag. SetCurrent clamps the
 * value into range and raises the flag, and AddCurrent and SubtractCurrent both go through it.
 * SetCurrentToMax writes the value directly and leaves the flag alone.
 */
package com.LorvoLin.Core;

public class FloatCount
{
    float max;
    float current;
    boolean valueChange;
    
    public FloatCount()
    {
        max = 0;
        current = 0;
    }

    public void SetMax(int max) 
    {
        this.max = max;
    }
    
    public void SetCurrent(float c)
    {
        current = c;
        
        // A max of 0 or less means no upper cap; with max 5, an input of 7 stores 5 and an input
        // of -2 stores 0.
        if(max > 0 && current > max)
            current = max;
        
        if(current < 0)
            current = 0;
        
        valueChange = true;
    }
    
    public boolean GetValueChange()
    {
    	return valueChange;
    }
    
    public void ResetChange()
    {
    	valueChange = false;
    }
    
    public float GetMax()
    {
        return max;
    }
    
    public float GetCurrent()
    {
        return current;
    }
    
    public void SetCurrentToMax()
    {
    	current = max;
    }
    
    public void AddCurrent(float c)
    {
        current += c;
        SetCurrent(current);
    }
    
    public void SubtractCurrent(float c)
    {
        current -= c;
        SetCurrent(current);
    }
}
