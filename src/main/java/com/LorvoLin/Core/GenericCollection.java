/*
 * Holds objects that expose an X position and a width, and hands them out in chunks along the X
 * axis. A cursor advances so each object is returned once per pass. GetNextObjects collects
 * consecutive objects from the cursor whose left edge lies before a limit, and Reset rewinds the
 * cursor. GetAllObjects returns everything and moves the cursor to the end. The scan stops at the
 * first object past the limit, so objects are expected in ascending order of left edge.
 */
package com.LorvoLin.Core;

import com.LorvoLin.BaseInterfaces.IEdgeInterface;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class GenericCollection<T extends IEdgeInterface> implements Iterable<T>
{
    List<T> objects;
    int maxIndex;
    int currentIndex;
    List<T> temp;

    public GenericCollection()
    {
        objects = new ArrayList<T>();
        temp = new ArrayList<T>();
    }

    public void Reset()
    {
        currentIndex = 0;
    }

    public int GetCurrentIndex()
    {
        return currentIndex;
    }

    public void Clear()
    {
        objects.clear();
        temp.clear();
        Reset();
    }

    public void RemoveObject(T prop)
    {
        objects.remove(prop);
    }
    
    public void AddObject(T prop)
    {
        objects.add(prop);
    }
    
    public boolean AreObjectsLeft()
    {
        return currentIndex < maxIndex;
    }
    
    public List<T> GetAllObjects()
    {
        maxIndex = objects.size();
        currentIndex = maxIndex;

        return objects;
    }

    public List<T> GetNextObjects(float startX, float distance)
    {
        temp.clear();
        maxIndex = objects.size();

        if(maxIndex > 0 && currentIndex < maxIndex)
        {
            float currentX = startX;

	        // A start of 0 or less anchors the window at the X of the next object not yet
	        // returned; for example, that object at X 100 with distance 50 gives a limit of 150.
	        if(currentX <= 0)
	            currentX = objects.get(currentIndex).GetX();

            float limitX = currentX + distance;

            for(int i = currentIndex; i < maxIndex; i++)
            {
                float left = objects.get(i).GetX() - objects.get(i).GetWidth()/2;

	            if(left < limitX)
	            {
	                temp.add(objects.get(i));
	                // The index moves past the last object returned, so the next call starts
	                // after it.
	                currentIndex = i + 1;
	            }
                else
	                break;
            }
        }

        return temp;
    }

    @Override
    public Iterator<T> iterator()
    {
        return objects.iterator();
    }
}
