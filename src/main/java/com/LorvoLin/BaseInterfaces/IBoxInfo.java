/*
 * Declares a shape description with an int type, width and height, a Vector2 delta, a Vector2
 * point array, a radius and a PhysicsShapeType, so one object can carry box, point or radius data.
 */
package com.LorvoLin.BaseInterfaces;

import com.LorvoLin.Enums.PhysicsShapeType;
import com.badlogic.gdx.math.Vector2;

public interface IBoxInfo 
{
	public abstract int GetType(); 
	
	public abstract void SetType(int inType); 
	
	public abstract float GetWidth();
	
	public abstract void SetWidth(float inWidth);
	
	public abstract float GetHeight();
	
	public abstract void SetHeight(float inHeight);
	
	public abstract Vector2 GetDelta();
	
	/**
	 * The setter takes an int while the query returns a boolean; the mapping between them is left
	 * to implementers.
	 */
	public abstract void SetUsingDifferentWidth(int inValue);
	
	public abstract boolean IsUsingDifferentWidth();
	
	public abstract Vector2[] GetPoints();
	
	public abstract void SetPoints(Vector2[] inPoints);
	
	public abstract float GetRadius();
	
	public abstract void SetRadius(float inRadius);
	
	PhysicsShapeType GetShapeType();
	
	void SetShapeType(PhysicsShapeType inShapeType);
}
