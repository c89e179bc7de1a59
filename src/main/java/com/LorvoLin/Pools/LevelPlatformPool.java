/*
 * Keeps LevelPlatform objects either active in a LevelPlatformCircularArray or idle on a stack,
 * and defers both moves through addStack and removeStack. GetObjectFromPool takes an idle platform
 * and stages it in addStack, and QueueForDeletion stages active ones in removeStack. UpdateQueues
 * then adds the staged platforms to the active ring before removing deleted ones and returning
 * them to the idle stack. Update applies the queues, updates every active platform, then queues
 * any that are no longer IsActive, so they leave the ring on the next Update.
 */
package com.LorvoLin.Pools;

import com.LorvoLin.AutoLevel.LevelPlatform;

public class LevelPlatformPool {
	LevelPlatformCircularArray activeData;
	LevelPlatformStack inActiveData;
	LevelPlatformStack addStack,removeStack;
	
	public LevelPlatformPool(int size)
	{
		activeData=new LevelPlatformCircularArray(size);
		inActiveData=new LevelPlatformStack(size);
		addStack=new LevelPlatformStack(size);
		removeStack=new LevelPlatformStack(size);
	}
	
	public void AddObjectToPool(LevelPlatform tex)
	{
		inActiveData.Push(tex);
	}
	public void AddObjectToActivePool(LevelPlatform tex)
	{
		activeData.add(tex);
	}
	public LevelPlatform GetObjectFromPool()
	{
		LevelPlatform tex = inActiveData.Pop();
		if(tex!=null)
			addStack.Push(tex);
		return tex;
	}
	
	public void QueueForDeletion(int index)
	{
		LevelPlatform tex=activeData.get(index);
		QueueForDeletion(tex);
	}

	/**
	 * Null is ignored. Queuing one platform twice before UpdateQueues makes the second indexOf
	 * return -1, and that second removal is skipped.
	 */
	public void QueueForDeletion(LevelPlatform tex)
	{
		if(tex!=null)
			removeStack.Push(tex);
	}
	
	void UpdateAddQueue()
	{
		while(addStack.Size()>0)
		{
			activeData.add(addStack.Pop());
		}
	}
	
	void UpdateDeleteQueue()
	{
		while(removeStack.Size()>0)
		{
			LevelPlatform tex = removeStack.Pop();
			int index = activeData.indexOf(tex);
			if(index < 0)
				continue;
			activeData.remove(index);
			inActiveData.Push(tex);
		}
	}
	
	public void UpdateQueues()
	{
		// Adds go first, so a platform fetched and queued for deletion before one call is found by
		// indexOf and removed.
		UpdateAddQueue();
		UpdateDeleteQueue();
	}
	
	public int GetActiveObjects()
	{
		return activeData.size();
	}
	public LevelPlatform GetObjectAtStart()
	{
		return activeData.get(0);
	}
	public LevelPlatform GetObjectAtEnd()
	{
		return activeData.get(activeData.size() - 1);
	}
	
	public void Update(float dt)
	{
		UpdateQueues();
		activeData.Update(dt);
		for(int i=0;i<activeData.size();i++)
		{
			if(!activeData.get(i).IsActive())
			{
				QueueForDeletion(i);
			}
		}
	}
	
}
