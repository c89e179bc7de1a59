package com.LorvoLin.Core;

import com.badlogic.gdx.graphics.Color;

/**
 * Lerps under time limit over and over again between two colors, start color always starts from start.
 * Use startcolor and endcolor as the first and last value. 
 * This is hard coded to lerp start all the way to the end color and back to the start colors. If you want multiple points in between you may need to edit the code
 * */
public class ColorChanger {
	Timer timer;
	Color currentColor,startColor,endColor,temp;
	int counter;
	float dr,dg,db,da;
	public ColorChanger(){
		startColor = new Color(Color.WHITE);
		endColor = new Color(Color.WHITE);
		currentColor = new Color(Color.WHITE);
		temp = new Color(Color.WHITE);
		timer=new Timer(0,true);
		dr=0;dg=0;db=0;da=0;
		counter=0;
	}
	public void SetTimeLimit(float t){
		timer.TimeLimit=t;
	}
	public void ResetCounter(){
		counter=0;
	}
	public void SetColors(Color c, Color e){
		startColor.set(c);
		endColor.set(e);
	}
	public void Change(){
		Change(startColor, endColor);
	}
	/**
	 * Sets a per-second step for each channel. A time limit of zero gives infinite or NaN steps,
	 * so set a positive limit first.
	 */
	public void Change(Color c, Color e){
		startColor.set(c);
		endColor.set(e);
		currentColor.set(startColor);
		dr = (endColor.r - startColor.r)/timer.TimeLimit;
		dg = (endColor.g - startColor.g)/timer.TimeLimit;
		db = (endColor.b - startColor.b)/timer.TimeLimit;
		da = (endColor.a - startColor.a)/timer.TimeLimit;
		timer.Reset();
	}
	public void Update(float dt){
		timer.Update(dt);
		// The change builds up frame by frame, so the colour can miss the end by up to one frame's
		// step before Change snaps it to the new start.
		currentColor.set(currentColor.r+dr*dt, currentColor.g+dg*dt, currentColor.b+db*dt, currentColor.a+da*dt);
		// On crossing the limit the two colours swap and the lerp runs back the other way. counter
		// counts completed legs.
		if(timer.CrossTimeLimit){
			// auto change colors
			temp.set(startColor);
			startColor.set(endColor);
			endColor.set(temp);
			Change();
			counter++;
		}
	}
	public int GetChanges(){
		return counter;
	}
	public Color GetCurrent(){
		return currentColor;
	}
}
