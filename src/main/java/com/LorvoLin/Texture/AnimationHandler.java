/*
 * Keeps animations in two lists, an active list and a pool. AddAnimationAt moves an object from
 * the pool to the active list, and Update returns it to the pool once it goes inactive. Update is
 * also where queued changes take effect: it updates each active object when auto-update is on and
 * collects inactive ones, then returns queued deletions to the pool and appends queued additions.
 * Objects taken by NewFromPool or QueueForAddition reach the active list only on the next Update.
 * Draw renders nothing unless auto-draw has been switched on.
 */
package com.LorvoLin.Texture;

import com.LorvoLin.BaseInterfaces.IAnimationManager;
import com.LorvoLin.BaseInterfaces.IBaseObject;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.ArrayList;

public class AnimationHandler implements IAnimationManager 
{
	ArrayList<IBaseObject> animationList,animationPoolList,toDelete,toAdd;
	boolean isAutoDraw;
	boolean isAutoUpdate;
	public AnimationHandler()
	{
		animationList= new ArrayList<IBaseObject>();
		animationPoolList= new ArrayList<IBaseObject>();
		toDelete = new ArrayList<IBaseObject>();
		toAdd = new ArrayList<IBaseObject>();
		isAutoDraw=false;
		isAutoUpdate= true;
	}
	
	public void AddInitAnimation(TextureAnimation anim)
	{
		animationPoolList.add(anim);
	}
		
	public TextureAnimation AddAnimationAt(float x,float y)
	{
		return AddAnimationAt(x, y, Color.WHITE);
	}
	
	public TextureAnimation AddAnimationAt(float x,float y, Color c)
	{
		TextureAnimation anim=null; 
		
		if(animationPoolList.size()>0)
		{
			// Takes the last pooled object and returns null when the pool is empty, so callers
			// must check the result.
			anim = (TextureAnimation) animationPoolList.remove(animationPoolList.size()-1);
			anim.SetPosition(x,y);
			anim.SetColor(c);
			anim.Reset();
			anim.SetActive(true);
			animationList.add(anim);
		}
		
		return anim;
	}
	
	public void Update(float dt)
	{
		for(IBaseObject anim: animationList)
		{
			if(isAutoUpdate)
				anim.Update(dt);
			
			// The contains check stops an object that was also queued through QueueForDeletion in
			// the same frame from being added a second time here.
			if(!anim.IsActive() && !toDelete.contains(anim)) 
				toDelete.add(anim);
		}
		
		// Removal waits until after the first loop, since changing animationList while iterating
		// over it would throw ConcurrentModificationException.
		for(IBaseObject anim: toDelete)
		{
			animationPoolList.add(anim);
			animationList.remove(anim);
		}
		toDelete.clear();
		for(IBaseObject anim: toAdd)
			animationList.add(anim);
		toAdd.clear();
	}

	@Override
	public void QueueForDeletion(IBaseObject anim) {
		toDelete.add(anim);
	}

	@Override
	public void QueueForAddition(IBaseObject anim) {
		toAdd.add(anim);
	}

	@Override
	public IBaseObject NewFromPool() {
		
		IBaseObject anim=null;
		if(animationPoolList.size()>0)
		{
			anim = animationPoolList.remove(animationPoolList.size()-1);
			toAdd.add(anim);
		}
		return anim;
	}
	
	public void Remove(TextureAnimation anim)
	{
		animationPoolList.add(anim);
		animationList.remove(anim);
	}
	
	public void SetAutoDraw(boolean v)
	{
		isAutoDraw = v;
	}
	
	public void SetAutoUpdate(boolean v)
	{
		isAutoUpdate=v;
	}
	
	public void Draw(SpriteBatch sp)
	{
		if(!isAutoDraw)
			return;
		
		for(IBaseObject anim: animationList)
			anim.Draw(sp);
	}
	
	public void Reset()
	{
		for(IBaseObject anim: animationList)
		{
			animationPoolList.add(anim);
		}
			
		animationList.clear();
	}
	
	/**
	 * Empties both lists, so AddAnimationAt returns null until AddInitAnimation refills the pool.
	 */
	public void Clear()
	{
		animationList.clear();
		animationPoolList.clear();
	}
}
