/*
 * Wraps an ITextureCircularArray as an indexed pool of AbstractTexture objects that grows or
 * shrinks at either end. The no-argument AddObjectAtStart and AddObjectAtEnd extend the live range
 * only while its size is below capacity, returning the texture already in the claimed slot, or
 * null when full. The QueueForDeletion methods shrink an end at once and leave the object in its
 * slot for reuse. Update and Draw pass through to the array in order from head.
 */
package com.LorvoLin.Pools;

import com.LorvoLin.Texture.AbstractTexture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class TextureObjectIndexedPool {
	ITextureCircularArray activeData;
	
	public TextureObjectIndexedPool(int size)
	{
		activeData=new ITextureCircularArray(size);
	}
	public void AddObjectToActivePool(AbstractTexture tex)
	{
		activeData.add(tex);
	}
	
	public boolean IsObjectAvailiable()
	{
		return activeData.size()<activeData.totalSize();
	}
	
	public int GetRemainingObjects()
	{
		return activeData.totalSize()-activeData.size();
	}
	public AbstractTexture AddObjectAtStart()
	{
		AbstractTexture tex=null;
		if(activeData.size()<activeData.totalSize())
			tex=activeData.getBeforeHead();
		return tex;
	}
	
	public AbstractTexture AddObjectAtEnd()
	{
		AbstractTexture tex=null;
		if(activeData.size()<activeData.totalSize())
			tex=activeData.getAfterTail();
		return tex;
	}
	
	public void AddObjectAtStart(AbstractTexture tex)
	{
		activeData.addAtStart(tex);
	}
	
	public void AddObjectAtEnd(AbstractTexture tex)
	{
		activeData.addAtEnd(tex);
	}
	
	public void QueueForDeletionAtStart()
	{
		activeData.removeIndexAtStart();
	}
	
	public void Clear()
	{
		activeData.clear();
	}
	public void HalfClear()
	{ 
		// Unlike Clear, the slots keep their textures, so the add methods can hand them out again.
		activeData.halfClear();
	}
	
	public void QueueForDeletionAtEnd()
	{ 
		activeData.removeIndexAtEnd();
	}
	
	public void UpdateQueues()
	{
	}
	
	public int GetActiveObjects()
	{
		return activeData.size();
	}
	
	public AbstractTexture GetObjectAtStart()
	{
		return activeData.getFirstElement();
	}
	public AbstractTexture GetObjectAtEnd()
	{
		return activeData.getLastElement();
	}
	
	public void Update(float dt)
	{
		UpdateQueues();
		activeData.Update(dt);
	}
	
	public void Draw(SpriteBatch sp)
	{
		activeData.Draw(sp);
	}
	
	
}
