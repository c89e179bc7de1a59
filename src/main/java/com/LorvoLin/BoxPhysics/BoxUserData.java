/*
 * Pairs a box object with an integer collision group; the constructor sets both through the same
 * public setters callers can use later.
 */
package com.LorvoLin.BoxPhysics;

public class BoxUserData
{
	
	public int BodyCollisionGroup;
	public BaseBoxObject Obj;
	
	public BoxUserData(BaseBoxObject newDroneObj, int newCollisionGroup)
	{
		this.SetObject(newDroneObj);
		this.SetCollisionGroup(newCollisionGroup);
	}
	
	public void SetObject(BaseBoxObject droneObj)
	{
		this.Obj = droneObj;
	}
	
	public void SetCollisionGroup(int newCollisionGroup)
	{
		this.BodyCollisionGroup = newCollisionGroup;
	}
	
}
