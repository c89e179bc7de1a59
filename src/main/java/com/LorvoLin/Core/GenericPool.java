/*
 * Keeps a live list of objects and defers additions and deletions to the end of each Update, so
 * the live list is not changed while it is being iterated. Subclasses supply the update and draw
 * steps for each object. Deletions are applied before additions, and both queues ignore
 * duplicates.
 */
package com.LorvoLin.Core;

import com.LorvoLin.BaseInterfaces.IBaseObject;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class GenericPool<T extends IBaseObject> implements Iterable<T>
{
    List<T> current;
    List<T> toAdd;
    List<T> toDelete;

    public GenericPool() 
    {
        current = new ArrayList<T>();
        toAdd = new ArrayList<T>();
        toDelete = new ArrayList<T>();
    }

    /**
     * This bypasses the queues, so it must not be called from inside ObjectUpdate while Update is
     * iterating.
     */
    public void AddToCurrent(T obj)
    {
    	current.add(obj);
    }
    
    public void DeleteFromCurrent()
    {
    	
    }
    
    public void QueueForAddition(T obj)
    {
    	if(!toAdd.contains(obj))
    		toAdd.add(obj);
    }
    
    public void QueueForDelete(T obj)
    {
    	if(!toDelete.contains(obj))
    		toDelete.add(obj);
    }

    public void Update(float dt)
    {
    	for(T obj : current)
    		ObjectUpdate(obj, dt);
    	
    	// Queued objects are removed after the loop, because changing current during the for-each
    	// would throw ConcurrentModificationException.
    	for(T obj : toDelete)
    	{
    		current.remove(obj);
    	}    	
    	toDelete.clear();
    	    	
    	for(T obj : toAdd)
    	{
    		current.add(obj);
    	}    	
    	toAdd.clear();
    }
    
    public void ClearAll()
    {
    	current.clear();
    	toAdd.clear();
    	toDelete.clear();
    }
    
    public void Draw(SpriteBatch sp)
    {
    	for(T obj : current)
    		ObjectDraw(obj,sp);
    }
    
    public int GetCurrentSize()
    {
    	return current.size();
    }
    
    public Iterator<T> iterator()
    {
        return current.iterator();
    }
    
    public abstract void ObjectUpdate(T obj, float dt);
    public abstract void ObjectDraw(T obj, SpriteBatch sp);
}
