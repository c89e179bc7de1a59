/*
 * Moves an IDynamicObject between a start point and a destination point by giving it a constant
 * velocity and watching for arrival. Move picks the target from the direction set by
 * SetMovementDirection, sets a velocity that covers the gap in the configured time, and clears
 * isAtDestination. Each Update then measures the squared distance to that target. Once the
 * distance is inside TOLERANCE or starts growing, Update snaps the object onto the target and
 * stops it.
 */
package com.LorvoLin.Core;

import com.LorvoLin.BaseInterfaces.IDynamicObject;
import com.LorvoLin.Enums.LocationPlace;
import com.badlogic.gdx.math.Vector2;

public class DynamicObjectMover
{
    /**
     * This is compared against squared distance, so arrival means being within 1 unit of the
     * target.
     */
    final static float TOLERANCE = 1f;
    IDynamicObject object;

    Vector2 startPosition;
    Vector2 destinationPosition;
    
    LocationPlace destinationLocation;
    
    float time;
    Timer timer;
    float lastDistance;
    float currentDistance;
    
    boolean isAtDestination;
    boolean isAutoUpdate;
    
    public DynamicObjectMover(IDynamicObject obj)
    {
        object = obj;
        startPosition = new Vector2();
        destinationPosition = new Vector2();
        destinationLocation = LocationPlace.START;
        lastDistance = 0;
        currentDistance = 0;
        isAutoUpdate = false;
        // Starting as arrived keeps Update from tracking any target until Move is called.
        isAtDestination = true;
    }

    public void SetAutoUpdate(boolean v)
    {
        isAutoUpdate = v;
    }

    public void SetStartPosition(Vector2 pos)
    {
    	startPosition.set(pos);
    }
    
    public void SetDestinationPosition(Vector2 pos)
    {
    	destinationPosition.set(pos);
    }

    public Vector2 GetDestinationLocation()
    {
    	return destinationPosition;
    }
    
    public Vector2 GetStartLocation()
    {
    	return startPosition;
    }
    
    public void SetDestinationPosition(float x, float y)
    {
    	destinationPosition.set(x,y);
    }
    
    public void SetMovementDirection(LocationPlace pl)
    {
    	destinationLocation = pl;
    }
    
    public void SetTime(float t)
    { 
    	time = t;    
    }
    
    public void SetPosition(Vector2 v)
    {
        SetPosition(v.x, v.y);
    }
    
    public void SetPosition(float x, float y)
    {
        object.SetPosition(x, y);
    }
    
    public void Move()
    {
    	ResetVelocity();
    	
    	Vector2 des = GetNextLocation();
    	
        // A time of zero or less means a jump: the object is placed on the target and no tracking
        // starts.
        if(time > 0)
        {
        	float disx = des.x - object.GetPosition().x;
        	float disy = des.y - object.GetPosition().y;
        	
        	// Speed is distance over time on each axis; for example, a gap of (10, -4) over time 2
        	// gives velocity (5, -2).
        	float speedx = (disx/time);
        	float speedy = (disy/time);
        	
        	object.SetVelocity(speedx, speedy);
        	
        	currentDistance = des.dst2(object.GetPosition());
        	lastDistance = currentDistance;
        	
        	isAtDestination = false;
        }
        else
        {
        	object.SetPosition(des);
        }
    }
    
    Vector2 GetNextLocation()
    {
    	Vector2 des = destinationPosition;
    	
    	if(destinationLocation == LocationPlace.START)
    		des = startPosition;
    	
    	return des;
    }
    
    public void Update(float dt)
    {    
    	// When auto update is off, this mover steps the object itself before checking progress.
    	if(!isAutoUpdate)
    		object.Update(dt);
    
    	if(!isAtDestination)
    	{
    		
    		Vector2 des = GetNextLocation();
    		
    		lastDistance = currentDistance;
    		currentDistance = des.dst2(object.GetPosition());
    	
	    	if(currentDistance < TOLERANCE)
	    	{
	    		isAtDestination = true;
	    		object.SetPosition(des);
	    		ResetVelocity();
	    	}
	    	else if(currentDistance > lastDistance)
	    	{
	    		isAtDestination = true;
	    		object.SetPosition(des);
	    		ResetVelocity();
	    	}
    	}
    }
    
    void ResetVelocity()
    {
    	object.SetVelocity(0,0);
    }
}
