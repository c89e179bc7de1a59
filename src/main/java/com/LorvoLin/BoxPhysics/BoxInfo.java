/*
 * Stores the shape description behind IBoxInfo (size, radius, polygon points, an origin offset and
 * an integer type) through plain setters with no checks.
 */
package com.LorvoLin.BoxPhysics;

import com.LorvoLin.BaseInterfaces.IBoxInfo;
import com.LorvoLin.Enums.PhysicsShapeType;
import com.badlogic.gdx.math.Vector2;

public class BoxInfo implements IBoxInfo{
	
	float width, height, radius;
	Vector2 []points;
	Vector2 deltaPosition = new Vector2();
	int type;
	PhysicsShapeType shapeType = PhysicsShapeType.RECTANGLE;
	int usingDifferentWidth;

	public void SetOrigin(float x, float y){
		deltaPosition.set(x, y);
	}
	
	@Override
	public void SetWidth(float w){
		width = w;
	}
	
	@Override
	public void SetHeight(float h){
		height = h;
	}
	
	/**
	 * Keeps the caller's array itself, so later changes to it show through GetPoints.
	 */
	@Override
	public void SetPoints(Vector2 []pts){
		points = pts;
	}
	
	/**
	 * Returns the internal vector, so setting the result moves the origin too.
	 */
	@Override
	public Vector2 GetDelta(){
		return deltaPosition;
	}
	
	@Override
	public float GetWidth(){
		return width;
	}
	
	@Override
	public float GetHeight(){
		return height;
	}
	
	@Override
	public Vector2 []GetPoints(){
		return points;
	}

	@Override
	public int GetType(){
		return type;
	}
	
	@Override
	public void SetType(int t){
		type = t;
	}

	@Override
	public void SetRadius(float r){
		radius = r;
	}
	
	@Override
	public float GetRadius(){
		return radius;
	}

	@Override
	public void SetShapeType(PhysicsShapeType type){
		shapeType = type;
	}

	@Override
	public PhysicsShapeType GetShapeType(){
		return shapeType;
	}
	
	/**
	 * Only exactly 1 counts; 0, 2 or -1 all read as false.
	 */
	@Override
	public boolean IsUsingDifferentWidth(){
		return usingDifferentWidth == 1;
	}
	
	@Override
	public void SetUsingDifferentWidth(int u){
		usingDifferentWidth = u;
	}
}
