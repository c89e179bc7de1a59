/*
 * Recycles objects between a free list and a used list. GetFreeObject moves the last free object
 * into use. Update steps each active used object, returns inactive ones and those marked for
 * deletion to the free list, then appends objects marked for addition. Additions and removals wait
 * until the loop over used has finished. Draw and iteration cover only the used list.
 */
package com.LorvoLin.Core;

import com.LorvoLin.BaseInterfaces.IGenericPoolObject;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.NoSuchElementException;

public class GenericPoolFixed<T extends IGenericPoolObject> implements Iterable<T>
{
    protected LinkedList<T> free;
    protected LinkedList<T> used;
    
    protected LinkedList<T> temp;
    protected LinkedList<T> additionList;

    
    public GenericPoolFixed() 
    {
    	free = new LinkedList<T>();
        used = new LinkedList<T>();
        temp = new LinkedList<T>();
        additionList = new LinkedList<T>();
    }

    
    /**
     * Drops all lists, so cleared objects are no longer held by the pool.
     */
    public void ClearAll()
    {
    	free.clear();
    	used.clear();
    	temp.clear();
    	additionList.clear();
    }
    
    /**
     * Moves every used object back to free without checking whether it is active.
     */
    public void ClearUsed()
    {
    	for(T obj : used)
    		free.add(obj);
    	
    	used.clear();
    }
    
    public void AddAtStart(T obj)
    {
    	used.addFirst(obj);
    }
    
    public void Add(T obj)
    {
    	used.addLast(obj);
    }
    
    public void AddToUnused(T obj)
    {
    	free.add(obj);
    }
    
    /**
     * Returns null when no free object is left, since removeLast throws NoSuchElementException on
     * an empty list and that exception is caught here.
     */
    public T GetFreeObject(boolean addAtFirst)
    {
    	T object = null;
    	
    	try
        {    		
    		object = free.removeLast();
    		
            if(addAtFirst)
            	used.addFirst(object);
            else
            	used.addLast(object);
        }
        catch(NoSuchElementException e)
        {
        }

        return object;
    }
    
    public void MarkForAddition(T obj)
    {
    	additionList.add(obj);
    }
    
    public void MarkForDeletion(T obj)
    {
    	// Marked objects are handled in the next Update; an object no longer in used is ignored
    	// there.
    	temp.add(obj);    	
    }
    
    public Iterator<T> iterator()
    {
        Iterator<T> iprof = used.iterator();
        return iprof;
    }
    
    public void Update(float dt)
    {
    	for(T obj : used)
    	{
    		if(IsActive(obj))
    		{
    			obj.Update(dt);
    			ObjectUpdate(obj);
    		}
    		else
    			temp.add(obj);
    	}
    	
    	for(T obj : temp)
    	{
    		// remove returns false for an object not in used, so an object marked twice enters
    		// free only once.
    		if(used.remove(obj))
    			free.add(obj);
    	}
    	temp.clear();
    	
    	UpdateAddition();
    }
    
    public void UpdateAddition()
    {
    	for(T obj : additionList)
        	used.add(obj);
        
    	additionList.clear();
    }
    
    public void ForceRemove(T obj)
    {
    	used.remove(obj);
    }
    
    public void Draw(SpriteBatch sp)
    {
    	for(T obj : used)
    	{
    		obj.Draw(sp);
    	}
    }
    
    public int GetSize()
    {
    	return used.size();
    }

    public int GetFreeObjectCount()
    {
    	return free.size();
    }
    
    public T GetObjectAt(int index)
    {
    	return used.get(index);
    }
    
    
    public boolean IsActive(T obj)
    {
    	return obj.IsActive();
    }
    
    
    public void ObjectUpdate(T obj)
    {
    }
    
    
    public void Print()
    {
    }
}
