/*
 * Holds the values that describe a scale change: start and end scale, a time, and an animation
 * count. Set copies another instance's values into this one's own vectors, and both getters return
 * these vectors directly, so changing a returned vector changes this object.
 */
package com.LorvoLin.Texture;

import com.badlogic.gdx.math.Vector2;

public class ScaleChangeProperty {
	Vector2 startScale,endScale;
	float time;
	int animationCounts;
	public ScaleChangeProperty() {		
		Init();
	}
	
	/**
	 * Defaults are zero scales, zero time and zero count.
	 */
	private void Init(){
		startScale=new Vector2();
		endScale=new Vector2();
		time=0;
		animationCounts=0;
	}
	public void Set(ScaleChangeProperty scp){
		startScale.set(scp.GetStartScale());
		endScale.set(scp.GetEndScale());
		this.time=scp.GetTime();
		this.animationCounts=scp.GetAnimationCounts();
	}
	public void SetStartScale(Vector2 v){
		SetStartScale(v.x, v.y);
	}
	public void SetStartScale(float x,float y){
		startScale.set(x,y);		
	}
	public Vector2 GetStartScale(){
		return startScale;
	}
	public void SetEndScale(Vector2 v){
		SetEndScale(v.x, v.y);
	}
	public void SetEndScale(float x,float y){
		endScale.set(x,y);		
	}
	public Vector2 GetEndScale(){
		return endScale;
	}
	public float GetTime(){
		return time;
	}
	public void SetTime(float time){
		this.time=time;
	}
	public int GetAnimationCounts() {
		return animationCounts;
	}
	public void SetAnimationCounts(int animationCounts) {
		this.animationCounts = animationCounts;
	}
}
