/*
 * Recycles physics objects between an inactive stack and an active ring, routing each change
 * through two queues. GetObjectFromPool moves an object from the inactive stack to the add queue,
 * and QueueForDeletion pushes onto the remove queue. UpdateQueues builds bodies for queued
 * additions and appends them to the ring, then destroys the bodies of queued removals and returns
 * those objects to the inactive stack. Update runs UpdateQueues first, then ticks active objects
 * and queues those past the camera's left edge or flagged deleted or destroyed, so they leave on
 * the next Update.
 */
package com.LorvoLin.Pools;

import com.LorvoLin.BoxPhysics.BaseBoxObject;
import com.LorvoLin.Core.MovingCamera;
import com.LorvoLin.Enums.PhysicsShapeType;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class BoxObjectPool {
	BoxObjectCircularyArray activeData;
	BoxObjectStack inActiveData;
	
	BoxObjectStack addStack;
	BoxObjectStack removeStack;
	boolean addAllAtOnce;
	MovingCamera cam;
	boolean isDebug;

	/**
	 * All four containers share one capacity, and activating every queued object at once is the
	 * default.
	 */
	public BoxObjectPool(int size, MovingCamera cam) {
		
		activeData = new BoxObjectCircularyArray(size);
		inActiveData = new BoxObjectStack(size);
		addStack = new BoxObjectStack(size);
		removeStack = new BoxObjectStack(size);
		this.cam=cam;
		isDebug=false;
		ActivateAddAllAtOnce();
	}

	public void AddObjectToPool(BaseBoxObject tex) {
		inActiveData.Push(tex);
	}
	
	/**
	 * When queueForAddition is true, the pop takes this same object unless the inactive stack was
	 * already full and dropped it.
	 */
	public void AddObjectToPool(BaseBoxObject tex,boolean queueForAddition) {
		AddObjectToPool(tex);
		if (queueForAddition)
			GetObjectFromPool();
	}
	
	/**
	 * Goes straight into the ring, so no body is made here.
	 */
	public void AddObjectToActivePool(BaseBoxObject tex){
		activeData.add(tex);
	}

	public BaseBoxObject GetObjectFromPool() {
		BaseBoxObject tex = inActiveData.Pop();
		if (tex != null) {
			addStack.Push(tex);
		}
		return tex;
	}

	public void QueueForDeletion(int index){
		BaseBoxObject tex = activeData.get(index);
		QueueForDeletion(tex);
	}
	
	public void QueueForDeletion(BaseBoxObject tex){
		if (tex != null) {
			removeStack.Push(tex);
		}
	}
	
	public BaseBoxObject Get(int index){
		return activeData.get(index);
	}
	
	/**
	 * With addAllAtOnce off, only one queued object is activated per call, so body creation is
	 * spread across calls.
	 */
	void UpdateAddQueue() {
		while (addStack.Size() > 0) {
			BaseBoxObject bbo=addStack.Pop();
			bbo.MakeBodyFromProperty();
			if (isDebug){
				if (bbo.GetTextureInfo() == null)
					Gdx.app.log("########> BoxObjectPool: UpdateAddQueue", "TEXTURE IS NULL OH MY GODDDD");
				else if (bbo.GetShapeType()==PhysicsShapeType.RECTANGLE&& bbo.GetWidth()<bbo.GetTextureInfo().GetWidth())
					Gdx.app.log("########> BoxObjectPool: UpdateAddQueue", "BBO WIDTH <> TEX WIDTH ");
			}
			activeData.add(bbo);
			if (!addAllAtOnce)	break;
		}
	}
	
	public void ActivateAddAllAtOnce(){
		addAllAtOnce = true;
	}
	
	public void DeActivateAddAllAtOnce(){
		addAllAtOnce = false;
	}

	/**
	 * Objects no longer in the ring are skipped, so an object queued twice is destroyed and
	 * recycled once.
	 */
	void UpdateDeleteQueue() {
		while (removeStack.Size() > 0) {
			BaseBoxObject tex = removeStack.Pop();
			int index = activeData.indexOf(tex);
			if (index < 0)
				continue;
			tex.DestroyBody();
			activeData.remove(index);
			inActiveData.Push(tex);
			if (isDebug)Gdx.app.log("@@> BoxObjectPool: UpdateDeleteQueue", "total Size="+activeData.size());
		} 
	}
	
	/**
	 * Additions run before deletions, so an object queued both ways in one frame is activated and
	 * then removed.
	 */
	public void UpdateQueues(){
		UpdateAddQueue();
		UpdateDeleteQueue();
	}
	
	public int GetActiveObjects(){
		return activeData.size();
	}
	
	public BaseBoxObject GetObjectAtStart(){
		return activeData.get(0);
	}
	public BaseBoxObject GetObjectAtEnd(){
		return activeData.get(activeData.size()-1);
	}
	
	public void Update(float dt) {
		UpdateQueues();
		activeData.Update(dt);
		// Deletion is only queued here, leaving the ring unchanged during the loop so indices stay
		// valid.
		for (int i=0;i<activeData.size();i++){
			if (activeData.get(i).IsOutsideLeft(cam.GetCamera())){
				activeData.get(i).SetToBeDeleted();
			}
			if (activeData.get(i).GetIsDeleted()||activeData.get(i).GetIsDestroyed()){
				QueueForDeletion(activeData.get(i));
			}
		}
	}

	public void Draw(SpriteBatch sp) {
		activeData.Draw(sp);
	}
	
	/**
	 * The first flush makes pending additions active so they are queued for deletion too; the
	 * second flush removes them all.
	 */
	public void Clear(){
		UpdateQueues();
		int size = activeData.size();
		for (int i=0;i<size;i++){
			QueueForDeletion(i);
		}
		UpdateQueues();
	}
}
