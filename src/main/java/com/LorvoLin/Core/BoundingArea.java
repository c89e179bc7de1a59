/*
 * Area that is either an axis-aligned rectangle given by its left, right, top and bottom edges, or
 * a circle given by a centre and radius, with a flag saying which. It answers containment tests
 * and produces random points inside. An area that was cleared or never set is inactive, and an
 * inactive area reports every point as inside. Top is expected above bottom, since containment
 * requires y > b and y < t.
 */
package com.LorvoLin.Core;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;

//create bounding area
public class BoundingArea {

	
	protected float l,r,t,b;
	float radius;
	boolean isRect;
	Vector2 position,insidePos;
	boolean isActive;

	public float GetLeft(){return l;}
	public float GetRight(){return r;}
	public float GetTop(){return t;}
	public float GetBottom(){return b;}
	
	/**
	 * Copying goes through the matching Set, which marks this area active even if the source was
	 * inactive.
	 */
	public void Set(BoundingArea ba){
		isRect= ba.IsRect();
		if(isRect) this.Set(ba.l, ba.r, ba.t, ba.b);
		else this.Set(ba.position.x, ba.position.y, ba.radius);
	}
	public boolean IsRect(){
		return isRect;
	}


	public BoundingArea(){
		Init();
	}
	
	
	
	public BoundingArea(float l, float r,float t, float b){
		Init();
		Set(l,r,t,b);
	}
	public BoundingArea(float x, float y, float r){
		Init();
		Set(x,y,r);
	}
	void Init(){
		insidePos=new Vector2();
		position=new Vector2();
		Clear();
	}
	public void Clear(){
		insidePos.set(0,0);
		position.set(0,0);
		isRect=true;
		l = 0; r=0; t=0; b=0; radius=0;
		isActive=false;
	}
	
	public void Set(float l, float r,float t, float b){
		this.l = l; this.r=r; this.t=t; this.b=b;
		// position is kept at the rectangle's centre, and the random-point helpers offset from it.
		position.set((l+r)/2.f,(t+b)/2.f);
		isRect=true;
		isActive=true;
	}
	public void Set(float x, float y, float r){
		position.set(x,y);
		radius = r;
		isRect=false;
		isActive=true;
	}

	public void SetPosition(Vector2 v){
		SetPosition(v.x,v.y);
	}
	/**
	 * Moves only the centre; a rectangle's edges stay put, and rectangle containment reads only
	 * the edges.
	 */
	public void SetPosition(float x, float y){
		position.set(x,y);
	}
	public boolean IsInside(Vector2 p){
		return IsInside(p.x,p.y);
	}
	public float GetRandomXInside(){
		
		float x =position.x;
		
		
		if(isRect){
			// The offset is uniform over the width and centred: l 0, r 10 gives x between
			// position.x-5 and position.x+5.
			x+=MathUtils.random(0,r-l)-((r-l)/2.f);
		}
		else{
			float d = MathUtils.random(0,radius);
			float a = MathUtils.random(0,MathUtils.PI2);
			x+=d*MathUtils.cos(a);
		}
		return x;
	}
	
	public float GetRandomYInside(){
		
		float y =position.y;
		
		
		if(isRect){
			y+=MathUtils.random(0,t-b)-((t-b)/2.f);
		}
		else{
			float d = MathUtils.random(0,radius);
			float a = MathUtils.random(0,MathUtils.PI2);
			y+=d*MathUtils.sin(a);
		}
		return y;
	}
	
	
	/**
	 * Returns the same insidePos instance on every call, so each call overwrites the previous
	 * result.
	 */
	public Vector2 GetRandomPositionInside(){
		
		insidePos.set(position);
		
		
		if(isRect){
			float x = MathUtils.random(0,r-l)-((r-l)/2.f);
			float y = MathUtils.random(0,t-b)-((t-b)/2.f);
			insidePos.add(x, y);
		}
		else{
			float d = MathUtils.random(0,radius);
			float a = MathUtils.random(0,MathUtils.PI2);
			insidePos.add(d*MathUtils.cos(a), d*MathUtils.sin(a));
		}
		return insidePos;
	}

	/**
	 * Points on an edge count as outside for both shapes because the comparisons are strict. The
	 * circle test compares squared distance with radius squared, which avoids a square root.
	 */
	public boolean IsInside(float x, float y){
		if(!isActive) return true;
		
		if(isRect){
			if(x>l && x < r && y > b && y < t) return true;
			else return  false;
		}else{
			if(CenterDistance(x,y)< radius*radius) return true;
			else return  false;
		}
		
	}
	
	
	float CenterDistance(float x, float y){
		return position.dst2(x, y);
	}
	float SquareDistance(float x1, float x2, float y1, float y2){
		return (x1-x2)*(x1-x2) + (y1-y2)*(y1-y2);
	}
	/**
	 * These edge tests read only l, r, t and b, so for a circle they use the zeros from Clear or
	 * the edges of the last rectangle set.
	 */
	public boolean IsOutsideLeft(float x){
		return x<l;
	}
	public boolean IsOutsideRight(float x){
		return x>r;
	}
	public boolean IsOutsideBottom(float y){
		return y<b;
	}
	public boolean IsOutsideTop(float y){
		return y>t;
	}
	
	
}
