/*
 * Keeps a fixed-capacity pool of textures, split between an active circular array that is updated
 * and drawn and an inactive stack of spare objects. GetObjectFromPool moves a spare into the
 * active set. Update marks finished or off-screen textures, queues them on removeStack and then
 * moves them back to the inactive stack. Removals are deferred through that queue so the active
 * array is never shrunk while it is being walked by index. Callers that queue deletions themselves
 * must later call UpdateQueues or Update to apply them.
 */
package com.LorvoLin.Pools;

import com.LorvoLin.Core.MovingCamera;
import com.LorvoLin.Texture.AbstractTexture;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class TextureObjectPool {

	ITextureCircularArray 	 activeData;
	ITextureStack 			 inActiveData;
	ITextureStack addStack;
	ITextureStack removeStack;

	String tag;
	MovingCamera cam;

	/**
	 * When set, Update also retires textures that have passed the left edge of the camera.
	 */
	boolean checkExit;
	boolean isDebug;

	public TextureObjectPool(int size,String tag,MovingCamera cam,boolean checkExit)
	{
		activeData = new ITextureCircularArray(size);
		inActiveData = new ITextureStack(size);

		addStack     = new ITextureStack(size);
		removeStack  = new ITextureStack(size);

		this.tag = tag;
		this.cam = cam;
		this.checkExit = checkExit;

		isDebug = false;
	}

	public void AddObjectToPool(AbstractTexture tex)
	{
		inActiveData.Push(tex);
	}

	public void AddObjectToActivePool(AbstractTexture tex)
	{
		activeData.add(tex);
	}

	public AbstractTexture GetObjectFromPool()
	{
		AbstractTexture tex;

		// A null from Pop is treated as an exhausted pool, and that null is returned, so callers
		// must check it.
		tex = inActiveData.Pop();
		if(tex != null)
		activeData.add(tex);
		else
		Gdx.app.log("!!!!!!!!! NO OBJECT LEFT ","ActiveData Size="+activeData.size()+";InActive="+inActiveData.Size());

		return tex;
	}

	public void QueueForDeletion(int index)
	{
		if(isDebug && tag.equals("Single"))
		Gdx.app.log("~~~~~~~~~TextureObjectPool QueueForDeletion (INDEX)"+tag,"PUSHED"+index);

		AbstractTexture tex = activeData.get(index);
		tex.SetActive(false);
		QueueForDeletion(tex);
	}

	public void QueueForDeletion(AbstractTexture tex)
	{
		if(tex != null)
		{
			removeStack.Push(tex);
			if(isDebug  && tag.equals("Single"))
			Gdx.app.log("TextureObjectPool QueueForDeletion "+tag,"TEXTURE PUSHED FOR DELETION");
		}
		else
		{
			if(isDebug  && tag.equals("Single"))
			Gdx.app.log("TextureObjectPool QueueForDeletion "+tag,"Tex is null");
		}
	}

	public int GetArraySize()
	{
		return activeData.totalSize();
	}

	void UpdateAddQueue()
	{
		while(addStack.Size() > 0)
		{
			AbstractTexture tex = addStack.Pop();
			activeData.add(tex);
			if(isDebug  && tag.equals("Single"))
			Gdx.app.log("TextureObjectPool UpdateAddQueue "+tag,"ToAdd="+activeData.size()+";TEXSIZE="+tex.GetWidth());
		}
	}

	void UpdateDeleteQueue()
	{
		while(removeStack.Size() > 0)
		{
			AbstractTexture tex = removeStack.Pop();

			// A texture queued twice, for example once by Update and once by a caller, is found
			// only on the first pop. The second pop gets a negative index and is skipped, so the
			// texture is not pushed onto the inactive stack twice.
			int index = activeData.indexOf(tex);
			if(index < 0)
				continue;
			activeData.remove(index);

			if(tex.IsActive())
			Gdx.app.log("TextureObjectPool UpdateDeleteQueue "+tag,"WHAT THE HELL");

			inActiveData.Push(tex);

			if(isDebug && tag.equals("Extended"))
			Gdx.app.log("--> TextureObjectPool: UpdateDeleteQueue "+tag,"total Size="+activeData.size());
		}
	}

	public void  UpdateQueues()
	{
		UpdateAddQueue();
		UpdateDeleteQueue();
	}

	public int GetActiveObjects()
	{
		// Counts textures waiting in addStack as active, since they join activeData on the next
		// UpdateQueues.
		return activeData.size()+addStack.Size();
	}

	public AbstractTexture GetObjectAtStart()
	{
		return activeData.get(0);
	}

	public AbstractTexture GetObjectAtEnd()
	{
		return activeData.get(activeData.size()-1);
	}

	public void ClearActiveList()
	{
		// Pending additions are flushed first so they go back to the inactive stack with the rest.
		// The removal queue is then dropped because every active texture has already been
		// returned.
		UpdateAddQueue();

		for(int i = 0;i < activeData.size();i++)
		{
			inActiveData.Push(activeData.get(i));
		}

		removeStack.Clear();
		activeData.clear();
	}

	public void Clear()
	{
		addStack.Clear();
		removeStack.Clear();
		activeData.clear();
		inActiveData.Clear();
	}

	void CheckForAnamoly()
	{
		for(int i = 0;i < activeData.size();i++)
		{
			for(int j = 0;j < inActiveData.Size();j++)
			{
				if(inActiveData.GetObjectAt(j).GetUniqueId() == activeData.get(i).GetUniqueId())
                {
					Gdx.app.log("TextureObjectPool Update "+tag,"STOP THE PRESS");
                }
			}
		}
	}

	public void Update(float dt)
	{
		activeData.Update(dt);

		// Only queues deletions during the index loop, because removing here would shift later
		// elements and skip the one after each removal.
		for(int i = 0;i < activeData.size();i++)
		{
			if(!activeData.get(i).IsActive())
			{
				if(isDebug && tag.equals("Extended"))
				Gdx.app.log("TextureObjectPool Update "+tag,"todelete="+i);

				QueueForDeletion(i);
			}
			else
			if(checkExit && activeData.get(i).IsOutsideLeft(cam.GetCamera()))
			{
				QueueForDeletion(i);
			}
		}

		UpdateDeleteQueue();
	}

	public void Draw(SpriteBatch sp)
	{
		activeData.Draw(sp);
	}
}
