/*
 * Sends each command to every DynamicObjectMover it holds, in the order they were added. A set of
 * movers can thus be snapped to their start or destination, pointed the same way, given one travel
 * time, launched and stepped together.
 */
package com.LorvoLin.Core;

import com.LorvoLin.Enums.LocationPlace;

import java.util.ArrayList;
import java.util.List;

public class DynamicObjectGroup
{	
	List<DynamicObjectMover> objects;
	
	public DynamicObjectGroup()
	{
		objects = new ArrayList<DynamicObjectMover>();
	}
	
	public void AddObject(DynamicObjectMover obj)
	{
		objects.add(obj);
	}
	
	public void SetCurrentPositionAsDestination()
	{
		for(DynamicObjectMover obj : objects)
		{
			obj.SetPosition(obj.GetDestinationLocation());
		}
	}
	
	public void SetCurrentPositionAsStart()
	{
		for(DynamicObjectMover obj : objects)
		{
			obj.SetPosition(obj.GetStartLocation());
		}
	}
	
	public void SetMovementDirection(LocationPlace pl)
	{
		for(DynamicObjectMover obj : objects)
		{
			obj.SetMovementDirection(pl);
		}
	}
	
	/**
	 * This only launches movement; callers must keep calling Update so each mover can detect
	 * arrival and stop.
	 */
	public void StartMove()
	{
		for(DynamicObjectMover obj : objects)
		{
			obj.Move();
		}
	}
	
	public void SetTime(float t)
	{
		for(DynamicObjectMover obj : objects)
		{
			obj.SetTime(t);
		}
	}
	
	public void Update(float dt)
	{
		for(DynamicObjectMover obj : objects)
		{
			obj.Update(dt);
		}
	}
}
