/*
 * Holds textures placed as offsets from one group centre and moves, draws and updates them
 * together. left and right record the horizontal extent of those offsets around the centre; both
 * start at 0 and are only ever widened. IsOutsideLeft tests the right extent against the camera.
 * The group starts inactive, so Draw and Update do nothing until SetActive(true).
 */
package com.LorvoLin.Texture;

import com.LorvoLin.BaseInterfaces.IBaseObject;
import com.LorvoLin.BaseInterfaces.ITextureInfo;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;
import java.util.List;

//A class that will generate a group of textures and store these within a group.
//It will only provide position and hiding functionallity per texture.
public class TextureGroup {

	public List<AbstractTexture> textures;
	
	Vector2 currentPosition;
    /**
     * Extent relative to the centre; because both start at 0, the range always includes the centre
     * itself.
     */
    float right,left;
    boolean isActive;	
	
	public TextureGroup(float x,float y)
	{
		textures=new ArrayList<AbstractTexture>();
		
		currentPosition=new Vector2(x,y);
		right=0f;
		left=0f;
		isActive=false;
	}
	
	public int AddTexture(ITextureInfo tex, float dx, float dy)
	{
		// Uses a scale of 1.
		return AddTexture(tex,dx,dy,1f);
	}
	
	/**
	 * Returns the new texture's index for SetTextureActive and SetRelativePosition. This path
	 * leaves left and right alone; CalculateLeftRight takes such textures into account.
	 */
	public int AddTexture(ITextureInfo tex, float dx, float dy,float scale)
	{
		TextureObject t=new TextureObject(tex,new Vector2(currentPosition));
		t.SetDeltaPosition(dx, dy);
		t.SetScale(scale);
		t.SetActive(true);
		
		textures.add(t);
		
		return textures.size()-1;
	}
	
	public void AddTexture(AbstractTexture texture)
	{
		// The texture's current absolute place is turned into an offset first, so it stays where
		// it is when the group later sets its position.
		UpdateDeltaPosition(texture);
		
		texture.SetActive(true);
		
		if(texture.GetWidth()/2f+texture.GetDeltaPosition().x > right)
			right=texture.GetWidth()/2f+texture.GetDeltaPosition().x;
		
		if(-texture.GetWidth()/2f+texture.GetDeltaPosition().x < left)
			left=-texture.GetWidth()/2f+texture.GetDeltaPosition().x;
		
		textures.add(texture);
	}
	
	void UpdateDeltaPosition(AbstractTexture texture)
	{
		// This turns the texture's absolute placement into an offset from the group center. With
		// the group at x=100, the texture at x=150 and an offset of 0, the new offset is 50.
		float dx=texture.GetDeltaPosition().x+texture.GetPosition().x-currentPosition.x;
		float dy=texture.GetDeltaPosition().y+texture.GetPosition().y-currentPosition.y;
		
		texture.SetDeltaPosition(dx,dy);
		
		// Example: a texture 100 wide at offset 50 makes right 100, while left stays 0 because its
		// left edge, 0, is not below it.
		if(texture.GetWidth()/2f+texture.GetDeltaPosition().x > right)
			right=texture.GetWidth()/2f+texture.GetDeltaPosition().x;
		
		if(-texture.GetWidth()/2f+texture.GetDeltaPosition().x < left)
			left=-texture.GetWidth()/2f+texture.GetDeltaPosition().x;
	}
	
	public void SetTextureActive(int index,boolean active)
	{
		AbstractTexture t=textures.get(index);
		
		t.SetActive(active);
	}
	
	public void SetRelativePosition(float dx,float dy,int index)
	{
		AbstractTexture t=textures.get(index);
		
		// A smaller offset never shrinks the extent already recorded.
		t.SetDeltaPosition(dx, dy);
		
		if(t.GetWidth()/2f+t.GetDeltaPosition().x > right)
			right=t.GetWidth()/2f+t.GetDeltaPosition().x;
		
		if(-t.GetWidth()/2f+t.GetDeltaPosition().x < left)
			left=-t.GetWidth()/2f+t.GetDeltaPosition().x;
	}
	
	public void SetPosition(float x, float y)
	{
		currentPosition.set(x,y);
		
		for(AbstractTexture t:textures)
		{
			// Each texture is put at the group centre; its own offset keeps it in its place.
			t.SetPosition(x, y);
		}
	}
	
	public void CalculateLeftRight()
	{
		// Only widens the current bounds, so running it again over the same textures changes
		// nothing.
		for(AbstractTexture a:textures)
		{
			if(a.GetWidth()/2f+a.GetDeltaPosition().x > right)
				right=a.GetWidth()/2f+a.GetDeltaPosition().x;
			
			if(-a.GetWidth()/2f+a.GetDeltaPosition().x < left)
				left=-a.GetWidth()/2f+a.GetDeltaPosition().x;
			
		}	
	}
	
	public Vector2 GetPosition()
	{
		return currentPosition;
	}
	
	public boolean IsActive()
    {
        return isActive;
    }
    
    public void SetActive(boolean active)
    {
        this.isActive = active;
    }
    
    public float GetLeft()
    {
    	return left;
    }
    
    public float GetRight()
    {
    	return right;
    }

    public boolean IsOutsideLeft(OrthographicCamera cam)
    {
    	float x=currentPosition.x - cam.position.x + cam.viewportWidth/2;

        // The group is outside once its right edge, centre plus right, is not past LEFT_LIMIT in
        // view coordinates measured from the view's left edge.
        return !(x + right > IBaseObject.LEFT_LIMIT);
    }
    
	public void Draw(SpriteBatch batch)
    {
    	if(!isActive)return;
    	
    	for(AbstractTexture t:textures)
    	{
    		t.Draw(batch);
    	}
    }
	
	public void Update (float dt) {
    	if(!isActive)return;
    	
		for(AbstractTexture t:textures)
		{
			t.Update(dt);
		}		
	}

}
