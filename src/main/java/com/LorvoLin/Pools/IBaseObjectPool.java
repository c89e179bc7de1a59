/*
 * Same add and remove queues as the physics pool, but for generic objects and with no body
 * handling. UpdateQueues moves queued additions into the active ring, then takes queued removals
 * out and back to the inactive stack. Update flushes the queues, ticks active objects, and queues
 * any whose IsActive is false for removal on the next Update.
 */
package com.LorvoLin.Pools;

import com.LorvoLin.BaseInterfaces.IBaseObject;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class IBaseObjectPool {
	protected IBaseObjectCircularArray activeData;
	IBaseObjectStack inActiveData;
	IBaseObjectStack addStack;
	IBaseObjectStack removeStack;
	
	
	public IBaseObjectPool(int size){
		activeData=new IBaseObjectCircularArray(size);
		inActiveData=new IBaseObjectStack(size);
		addStack=new IBaseObjectStack(size);
		removeStack=new IBaseObjectStack(size);
	}
	
	public void AddObjectToPool(IBaseObject tex){
		inActiveData.Push(tex);
	}
	
	public void AddObjectToActivePool(IBaseObject tex){
		activeData.add(tex);
	}
	/**
	 * Returns each active object to the inactive stack, drops pending removals and empties the
	 * ring at once; pending additions stay queued.
	 */
	public void ClearUsed(){
		for (int i=0;i<activeData.size();i++){
			inActiveData.Push(activeData.get(i));
		}
		removeStack.Reset();
		activeData.clear();
	}
	public IBaseObject GetObjectFromPool(){
		IBaseObject tex=inActiveData.Pop();
		if (tex!=null){
			addStack.Push(tex);
		}
		return tex;
	}
	
	public void QueueForDeletion(int index){
		IBaseObject tex = activeData.get(index);
		QueueForDeletion(tex);
	}
	
	public void QueueForDeletion(IBaseObject tex){
		if (tex != null) {
			removeStack.Push(tex);
		}
	}
	
	void UpdateAddQueue() {
		while (addStack.Size() > 0) {
			activeData.add(addStack.Pop());
		}
	}

	void UpdateDeleteQueue() {
		while (removeStack.Size() > 0) {
			IBaseObject tex = removeStack.Pop();
			int index = activeData.indexOf(tex);
			if (index >= 0) {
				activeData.remove(index);
				inActiveData.Push(tex);
			}
		} 
	}
	
	public void UpdateQueues(){
		UpdateAddQueue();
		UpdateDeleteQueue();
	}
	
	public int GetActiveObjects(){
		return activeData.size();
	}
	
	public IBaseObject GetObjectAtStart(){
		return activeData.get(0);
	}
	public IBaseObject GetObjectAtEnd(){
		return activeData.get(activeData.size()-1);
	}
	
	public void Update(float dt){
		UpdateQueues();
		activeData.Update(dt);
		CheckActive();
	}

	/**
	 * Only queues by index, leaving the ring unchanged while the loop runs.
	 */
	private void CheckActive() {
		for (int i=0;i<activeData.size();i++){
			if (!activeData.get(i).IsActive()){
				QueueForDeletion(i);
			}
		}
	}
	
	public void Draw(SpriteBatch sp){
		activeData.Draw(sp);
	}
}
