/*
 * Fades a colour's alpha through timed keyframes, moving it linearly between consecutive ones at a
 * rate fixed per segment while keeping the original RGB. Keyframes are added with AddAlphaTime up
 * to the size given, then Reset arms the timer checkpoints and Activate lets Update run.
 */
package com.LorvoLin.Texture;

import com.LorvoLin.Core.MultiTimer;
import com.badlogic.gdx.graphics.Color;

public class TimedAlphaColor {
	Color color, original;
	MultiTimer timer;
	boolean active;
	float alpha, maxTime, alphaDec;
	int index;
	AlphaTimeProperty[] timeLimits;
	public TimedAlphaColor(int size, Color c){
		color = new Color(c);
		original = new Color(c);
		timer = new MultiTimer(size);
		index = 0;
		alphaDec = 0;
		timeLimits = new AlphaTimeProperty[size];
		for(int i=0;i<timeLimits.length;i++){
			timeLimits[i] = new AlphaTimeProperty();
		}
	}
	
	public void AddAlphaTime(float a, float t){
		timeLimits[index].Set(a, t);
		index += 1;		
		maxTime = t;
	}
	public void DeActivate(){
		active = false;		
	}
	public void Activate(){
		active = true;
	}
	public boolean IsActive(){
		return active;
	}
	/**
	 * Slope per second, e.g. alpha 1 at time 0 to 0 at time 2 gives -0.5.
	 */
	void CalculateAlpha(int current, int next){
		alpha = timeLimits[current].GetAlpha();
		alphaDec = (timeLimits[next].GetAlpha() - timeLimits[current].GetAlpha())/(timeLimits[next].GetTime() - timeLimits[current].GetTime());
	}
	public void Reset(){
		timer.ClearCheckpoints();
		for(int i=0;i<index;i++){
			timer.AddRelativeCheckpoint(timeLimits[i].GetTime(), i);
		}
		// Needs at least two keyframes.
		CalculateAlpha(0, 1);		
	}
	
	public float GetMaxTime(){
		return maxTime;
	}
	
	public boolean Update(float dt){
		boolean vchange = false;
		if(active){
			timer.Update(dt);
			alpha += alphaDec * dt;
			if(alpha < 0){
				alpha = 0;
			}
			if(alpha > 1){
				alpha = 1;
			}
			color.set(original.r, original.g, original.b, alpha);
			// At each checkpoint alpha snaps to that keyframe and the next slope applies; the last
			// one stops the fade.
			if(timer.ReachedCheckpoint()){
				int i = (Integer)timer.LastValueReached();
				if(i == index-1){
					active = false;
				}
				else{
					CalculateAlpha(i, i+1);				
				}
				vchange = true;
			}
		}
		return vchange;	
	}
	
	public Color GetColor(){
		return color;
	}

}
