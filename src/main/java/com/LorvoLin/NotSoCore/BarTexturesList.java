/*
 * An ordered list of texture and range pairs that maps a bar index to a texture.
 */
package com.LorvoLin.NotSoCore;

import com.LorvoLin.BaseInterfaces.ITextureInfo;

import java.util.ArrayList;
import java.util.List;

public class BarTexturesList {
	List<BarTextureInfo> textures;
	public BarTexturesList()
	{
		textures = new ArrayList<BarTextureInfo>();
	}
	
	public void AddTexture(ITextureInfo tex, int min, int max)
	{
		textures.add(new BarTextureInfo(tex, min, max));
	}
	
	/**
	 * Returns the first texture in insertion order whose range holds the index, or null when none
	 * does.
	 */
	public ITextureInfo GetTextureAt(int index)
	{
		for(BarTextureInfo bi : textures)
		{
			if(bi.InRange(index))
				return bi.GetTexture();
		}
		
		return null;
	}
}
