/*
 * Pools animation objects: inactive ones wait on a stack, and GetNew moves one into an active
 * circular array. Update advances the active objects and returns to the stack those no longer
 * active or, when checkExit is set, past the left edge of the camera view. Draw renders only the
 * active array.
 */
package com.LorvoLin.Core;

import com.LorvoLin.BaseInterfaces.ISingleTexAnimation;
import com.LorvoLin.Pools.ISingleTexCircularArray;
import com.LorvoLin.Pools.ISingleTexStack;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class SingleTexAnimManager 
{
	ISingleTexStack inActiveData;  	///pool of non-active objects.
	ISingleTexCircularArray activeData; ///pool of active objects. 
	ISingleTexStack removeStack;		// these are the objects to be removed by a stack.
	
	boolean checkExit;
	
	MovingCamera cam;
	
	public SingleTexAnimManager(int size,MovingCamera cam,boolean checkExit)
	{
		inActiveData=new ISingleTexStack(size);
		activeData=new ISingleTexCircularArray(size);
		removeStack=new ISingleTexStack(size);
		this.checkExit=checkExit;
		this.cam=cam;
	}
	
	
	public void AddToPool(ISingleTexAnimation ui)
	{
		inActiveData.Push(ui);
	}
	
	public ISingleTexAnimation GetNew()
	{
		// Returns null when the inactive stack is empty, so objects must be added with AddToPool
		// first.
		ISingleTexAnimation obj=inActiveData.Pop();
		if(obj!=null)
			activeData.add(obj);
		
		return obj;
	}
	
	void UpdateDeleteQueue()
	{
		while(removeStack.Size()>0)
		{
			ISingleTexAnimation obj=removeStack.Pop();
			activeData.remove(activeData.indexOf(obj));
			inActiveData.Push(obj);
		}		
	}
	
	public void QueueForDeletion(int index)
	{
		// Moves the object back to the inactive stack at once rather than through removeStack, so
		// Update's loop must step its index back after the call.
		ISingleTexAnimation obj=activeData.get(index);
		inActiveData.Push(obj);
		activeData.remove(index);
	}
	
	public void ClearActiveList()
	{
		for(int i=0;i<activeData.size();i++)
			inActiveData.Push(activeData.get(i));
		
		removeStack.Clear();
		activeData.clear();
	}
	
	public void Clear()
	{
		removeStack.Clear();
		activeData.clear();
		inActiveData.Clear();
	}
	
	public int GetActiveObjects()
	{
		return activeData.size();
	}
	
	public ISingleTexAnimation GetObjectAtStart()
	{
		ISingleTexAnimation data=activeData.get(0);
		return data;
	}
	
	public ISingleTexAnimation GetObjectAtEnd()
	{
		ISingleTexAnimation data=activeData.get(activeData.size()-1);
		return data;
	}
	
	public void Update(float dt)
	{
		activeData.Update(dt);
		for(int i=0;i<activeData.size();i++)
		{
			if(activeData.get(i).IsActive()==false)
				QueueForDeletion(i--);
			else if(checkExit==true)
			{
				if(activeData.get(i).IsOutsideLeft(cam.GetCamera()))
					QueueForDeletion(i--);
			}
		
		}
		
		UpdateDeleteQueue();
		
	}
	
	public void Draw(SpriteBatch batch)
	{
		activeData.Draw(batch);
	}

}
