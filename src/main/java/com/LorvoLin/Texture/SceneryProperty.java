/*
 * Pairs a texture with x and y ranges and returns a random offset within each range through
 * MathUtils.random. All limits start at zero, so both deltas are 0 until the limits are set.
 */
package com.LorvoLin.Texture;

import com.LorvoLin.BaseInterfaces.ITextureInfo;
import com.badlogic.gdx.math.MathUtils;

public class SceneryProperty {

	ITextureInfo texture;
	float xMin,xMax,yMin,yMax;
	
	public SceneryProperty(ITextureInfo tex) {		
		this.texture=tex;
		xMin=yMin=xMax=yMax=0;
	}
	
	public void SetYLimits(float ylow,float ymax){
		yMin=ylow;
		yMax=ymax;
	}
	public void SetXLimits(float xmin,float xmax){
		xMax=xmax;
		xMin=xmin;
	}
	public float GetXDelta(){
		return MathUtils.random(xMin,xMax);
	}
	public float GetYDelta(){
		return MathUtils.random(yMin,yMax);
	}
}
