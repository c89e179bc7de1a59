package com.LorvoLin.Texture;

/**
 * Holds a texture index, a right-edge x and a width. Index -1 means no texture.
 */
public class MovingTextureProp 
{
	float endX;
	int index;
	float width;
	
	/**
	 * Through Reset, a new instance starts with index -1 and zero width and end.
	 */
	public MovingTextureProp()
	{
		Reset();
	}//end constructor
	
	
	public void SetTextureIndex(int textureIndex)
	{
		this.index=textureIndex;
	}//end Set Texture Index
	
	public void SetProperty(float end, int textureIndex)
	{
		SetEndX(end);
		SetTextureIndex(textureIndex);
	}//end Set Property
	
	public void SetEndX(float x)
	{
		this.endX=x;
	}//end Set End X
	
	public void SetWidth(float w)
	{
		this.width=w;
	}//end Set Width
	
	public int GetTextureIndex()
	{
		return index;
	}//end Get Texture Index
	
	public float GetEndX()
	{
		return endX;
	}//end Get End X
	
	public void Reset()
	{
		index=-1;
		width=0;
		endX=0;
	}//end Reset
	
}//end MovingTextureProp
