/*
 * Blends a repeating color cycle between keyframes keyed by time. After the keyframes are added
 * and sorted, SetCurrentTime finds the segment that holds a time and computes a per-second delta
 * between its ends. Update adds delta times dt each frame. When the looping timer leaves the
 * segment, Update moves one keyframe forward and rebuilds the color from the timer.
 */
package com.LorvoLin.DayNightCycle;

import com.LorvoLin.Core.Timer;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ColorTimeInterpolation
{
	public class ColorTimeComparator implements Comparator<ColorTime>
	{
		@Override
		public int compare(ColorTime lhs, ColorTime rhs)
		{
			return Float.compare(lhs.GetTime(), rhs.GetTime());
		}
		
	}

	List<ColorTime> colors;
	
	/**
	 * beforeTime and afterTime bound the current segment. Both start at 0, which keeps
	 * CheckCounterChange false and the delta zero until SetCurrentTime runs.
	 */
	float totalTime,beforeTime,afterTime;
	
	Color currentColor,endColor;
	
	CustomColor deltaColor,tempColor;
	
	Timer timer; 
	
	boolean isActive,isDebug;
	
	int currentCounter,nextCounter;
	public ColorTimeInterpolation(float totalTime)
	{
		this.totalTime=totalTime;
		timer =new Timer(totalTime, true);
		colors=new ArrayList<ColorTime>();
		currentColor=new Color();
		endColor =new Color();
		deltaColor =new CustomColor();
		tempColor=new CustomColor();
		isActive = true;
		currentCounter=0;nextCounter=1;
		isDebug=false;
	}
	public void SetActive(boolean v)
	{
		isActive=v;
	}
	public boolean IsActive()
	{
		return isActive;
	}
	public void ClearColors()
	{
		colors.clear();
	}
	public void AddColorTime(Color c,float time)
	{
		colors.add(new ColorTime(c,time));
	}
	public void SortColors()
	{
		Collections.sort(colors,new ColorTimeComparator());
	}
	/**
	 * The search assumes sorted keyframes. For example, with totalTime 20, white at 5, black at 15
	 * and t=2, the segment from 5 to 15 fails. The segment from 15 to 5 wraps and matches, so
	 * currentCounter becomes 1 and nextCounter 0.
	 */
	public void SetCurrentTime(float t)
	{
		
		currentCounter=0;
		for(int i=0;i<colors.size();i++)
		{
			beforeTime=colors.get(i).GetTime();
			afterTime=colors.get((i+1)%colors.size()).GetTime();
			if(CheckCounter(t))
			{
				currentCounter=i;
				break;
			}
		}
		
		// With an empty list, this modulo throws an ArithmeticException.
		nextCounter=(currentCounter+1)%colors.size();
		timer.Ticker=t;
		if(isDebug) Gdx.app.log("Color Time Interpolate","Set Current time="+currentCounter+";bt="+beforeTime+";at="+afterTime);
		
		CalculateColors();
	}
	
	// true while t lies in [beforeTime, afterTime), wrapping around the end of the cycle
	boolean CheckCounter(float t)
	{
		if(beforeTime<afterTime)
		{
			return t>=beforeTime&&t<afterTime;
		}
		
		
		return t>=beforeTime||t<afterTime;
	}
	
	/**
	 * Exact negation of CheckCounter, so it becomes true once t leaves the current segment.
	 */
	boolean CheckCounterChange(float t)
	{
		if(beforeTime<afterTime)
		{
			return t<beforeTime||t>=afterTime;
		}
		
		
		return t<beforeTime&&t>=afterTime;
	}
	
	private void CalculateColors()
	{
		currentColor.set(colors.get(currentCounter).GetColor());
		float t1=colors.get(currentCounter).GetTime();

		endColor.set(colors.get(nextCounter).GetColor());
		float t2=colors.get(nextCounter).GetTime();
		
		float dt;
		// A wrapped segment runs to the end of the cycle and on to t2; in the example, 20-15+5
		// gives 10. Equal times, including a single keyframe, span the whole cycle, so dt is never
		// zero when totalTime is positive.
		if(t2>t1)
			dt=t2-t1;
		else
			dt=totalTime-t1+t2;
		
		deltaColor.Set(endColor.r-currentColor.r, endColor.g-currentColor.g, endColor.b-currentColor.b, endColor.a-currentColor.a);
		deltaColor.Divide(dt);
		
		// In the example, 2-15 gives -13, which wraps to 7. At 0.1 per second, red, green and blue
		// each reach 0.7.
		float t=timer.Ticker-t1;
		if(t<0) t=totalTime+t; 
		
		AddToCurrentColor(t);
		
		if(isDebug) Gdx.app.log("ColorTimeInterpolation",nextCounter+"="+currentColor.toString());	
		if(nextCounter>1) isActive = true;
		
	}
	
	public void Update(float dt)
	{
		if(isActive)
		{
			timer.Update(dt);
			AddToCurrentColor(dt);
			if(CheckCounterChange(timer.Ticker))
			{
				if(isDebug)Gdx.app.log("Color Time Interpolate","Update="+timer.Ticker+";bt="+beforeTime+";at="+afterTime);
				CalculateNextColor();
			}
		
			if(timer.CrossTimeLimit)
				timer.Reset();
		}
		
	}
	
	public Color GetCurrentColor(){return currentColor;}
	
	
	private void AddToCurrentColor(float dt)
	{
		tempColor.Set(deltaColor);
		tempColor.Mul(dt);
		currentColor.add(tempColor.GetColor());
	}
	void CalculateNextColor()
	{
		currentCounter=(currentCounter+1)%colors.size();
		nextCounter=(currentCounter+1)%colors.size();
		if(isDebug)Gdx.app.log("Color Time Interpolate","CalculateNextColor="+currentCounter);
		CalculateColors();
		beforeTime=colors.get(currentCounter).GetTime();
		afterTime=colors.get(nextCounter).GetTime();
	}
}
