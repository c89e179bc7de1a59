/*
 * Holds one color keyframe: a color and the cycle time at which it applies.
 */
package com.LorvoLin.DayNightCycle;

import com.badlogic.gdx.graphics.Color;

public class ColorTime
{
	Color color;
	float time;
	public ColorTime(Color c,float time)
	{
		// Copies the argument, so later changes to the caller's Color don't reach this keyframe.
		this.color=new Color(c);
		this.time=time;
	}
	public Color GetColor(){return color;}
	public float GetTime(){return time;}
}
