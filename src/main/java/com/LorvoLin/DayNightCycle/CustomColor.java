/*
 * Keeps r, g, b and a as public floats. After each setter, Mul or Divide it copies them into a
 * libGDX Color, which GetColor returns.
 */
package com.LorvoLin.DayNightCycle;

import com.badlogic.gdx.graphics.Color;

public class CustomColor
{
	public float r,g,b,a;
	Color color;
	
	public CustomColor()
	{
		color = new Color(Color.WHITE);
	}
	public CustomColor(Color c)
	{
		color = new Color();
		Set(c);
	}
	
	public Color GetColor()
	{
		return color;
	}
	
	public void Set(CustomColor c)
	{
		r=c.r;g=c.g;b=c.b;a=c.a;
		color.set(r,g,b,a);
	}
	public void Set(Color c)
	{
		r=c.r;g=c.g;b=c.b;a=c.a;
		color.set(r,g,b,a);
	}
	public void Set(float r, float g,float b,float a)
	{
		this.r=r;this.b=b;this.g=g;this.a=a;
		color.set(this.r,this.g,this.b,this.a);
	}
	
	/**
	 * Scales the stored fields in place, so callers reload them with Set before each Mul to keep
	 * the scaling from compounding.
	 */
	public void Mul(float delta)
	{
		r = r*delta;
		g = g*delta;
		b = b*delta;
		a = a*delta;
		color.set(r,g,b,a);
	}
	public void Divide(float delta)
	{
		Mul(1f/delta);
	}
}
