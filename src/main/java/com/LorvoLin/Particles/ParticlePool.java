/*
 * Pools base objects and, after each base update, switches off any active object that reports
 * itself outside the left edge of the camera's view.
 */
package com.LorvoLin.Particles;

import com.LorvoLin.Core.BoundingArea;
import com.LorvoLin.Core.MovingCamera;
import com.LorvoLin.Pools.IBaseObjectPool;

public class ParticlePool extends IBaseObjectPool
{
	MovingCamera cam;
	BoundingArea range;
	public ParticlePool(MovingCamera cam,int size)
	{
		super(size);
		this.cam = cam;
	}
	public void SetRange(BoundingArea area)
	{
		range = area;
	}
	@Override
	public void Update(float deltaTime)
	{
		super.Update(deltaTime);
		// The size is read again on each pass, so the loop follows any change SetActive makes to
		// activeData.
		for(int i=0;i<activeData.size ();i++)
		{
			if(activeData.get (i).IsOutsideLeft (cam.GetCamera ()))
				activeData.get(i).SetActive(false);
		}
	}
	public void Print()
	{
	}
}
