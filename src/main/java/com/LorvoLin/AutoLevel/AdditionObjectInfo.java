/*
 * Holds an object's type, position and direction as mutable values. The setters write into the two
 * vectors, which are allocated once per instance.
 */
package com.LorvoLin.AutoLevel;

import com.badlogic.gdx.math.Vector2;

public class AdditionObjectInfo {
	AutoObjectsType objType;
	Vector2 position=new Vector2();
	Vector2 direction=new Vector2();
	
	public void SetPosition(float x,float y)
	{
		position.set(x,  y);
	}
	
	public void SetDirection(float x,float y)
	{
		direction.set(x, y);
	}
	/**
	 * Returns the held vector itself, so any change the caller makes alters this object's
	 * direction; GetPosition works the same way.
	 */
	public Vector2 Direction() {
		return direction;
	}
	
	public Vector2 GetPosition()
	{
		return position;
	}
	
	public float GetDirX()
	{
		return direction.x;
	}
	
	public float GetDirY()
	{
		return direction.y;
	}
	
	
	public float GetX()
	{
		return position.x;
	}
	
	public float GetY()
	{
		return position.y;
	}
	
	public AutoObjectsType GetObjectType()
	{
		return objType;
	}
	
	public void SetObjectType(AutoObjectsType t)
	{
		objType=t;
	}
	
	public void Set(float x,float y,AutoObjectsType t,float dirx,float diry)
	{
		SetPosition(x,y);
		SetObjectType(t);
		SetDirection(dirx,diry);
	}
	
	public String GetString()
	{
		// objType must be set first, because name() is called on it.
		return "Type="+objType.name()+";x,y="+position.x+","+position.y;
	}
	
	
}
