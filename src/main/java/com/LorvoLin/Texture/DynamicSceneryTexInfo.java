/*
 * Holds a scenery texture with a vertical offset that is either fixed or drawn at random within a
 * range each time it is asked for.
 */
package com.LorvoLin.Texture;

import com.LorvoLin.BaseInterfaces.ITextureInfo;
import com.badlogic.gdx.math.MathUtils;

public class DynamicSceneryTexInfo
{
	ITextureInfo tex;
	float minDY;
	float maxDY;
	boolean isRanged;
	
	public DynamicSceneryTexInfo(ITextureInfo tex, float mindy, float maxdy)
	{
		this.tex = tex;
		minDY = mindy;
		maxDY = maxdy;
		// Equal bounds mean a fixed offset, so GetDeltaY returns minDY without drawing a random
		// number.
		if(this.minDY == this.maxDY)
			isRanged = false;
		else
			isRanged = true;
	}
	
	public ITextureInfo GetTexture()
	{
		return tex;
	}

	public float GetDeltaY()
	{
		return isRanged ? MathUtils.random(minDY, maxDY) : minDY;
	}
	
	public boolean IsRanged() { return this.isRanged;};
	
}
