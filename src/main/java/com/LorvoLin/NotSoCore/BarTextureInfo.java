/*
 * Pairs a texture with an integer range built from min and max, so that a bar index can be tested
 * against the range to choose that texture.
 */
package com.LorvoLin.NotSoCore;

import com.LorvoLin.BaseInterfaces.ITextureInfo;
import com.LorvoLin.Core.IntegerRange;

public class BarTextureInfo {
	ITextureInfo tex;
	IntegerRange range;
	public BarTextureInfo(ITextureInfo tex, int min, int max)
	{
		this.tex = tex;
		range = new IntegerRange(min, max);
	}
	
	public ITextureInfo GetTexture(){ return tex; }
	public boolean InRange(int val){ return range.InRange(val); }
	public int GetRangeMin(){ return range.GetMin(); }
	public int GetRangeMax() { return range.GetMax(); }
}
