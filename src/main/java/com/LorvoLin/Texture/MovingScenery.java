package com.LorvoLin.Texture;

import com.LorvoLin.BaseInterfaces.IDrawnTex;
import com.LorvoLin.BaseInterfaces.IGenericPoolObject;
import com.LorvoLin.BaseInterfaces.ITextureInfo;
import com.LorvoLin.Core.MovingCamera;
import com.LorvoLin.Core.TextureObjectFixedPool;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps an endless strip of pooled textures spread around the camera, and adds pieces on the left
 * or right as the camera moves.
 */
public class MovingScenery implements IGenericPoolObject
{
	int lastTextureAdded;
	boolean notAllowSameTex;
	MovingCamera cam;
	List<ITextureInfo> images;
	TextureObjectFixedPool textures;
	float leftLimit,startX,startInitialX,endX,camDistance,rightLimit, 
		  xMinRange,xMaxRange,yMinRange,yMaxRange,yLimit;
	int initSize,type;
	Vector2 velocity;
	Color color;
	boolean isActive;

	//constructor
	public MovingScenery(	MovingCamera cam, 
							int left,int right, 
							float yLimit,
							float xR, float yR,
							int size,float vx , float vy)
	{
		this.cam=cam;
		images= new ArrayList<ITextureInfo>();
		textures= new TextureObjectFixedPool(cam);
		leftLimit=left;
		startX=left;
		startInitialX=left;
		endX=left;
		// The strip is filled to this distance on both sides of the camera. It is the right
		// limit's offset from the camera x at construction.
		camDistance= right-cam.GetPosition().x;
		rightLimit=right;
		initSize=size;
		this.yLimit=yLimit;
		xMinRange=0;
		xMaxRange=xR;
		yMinRange=0;
		yMaxRange=yR;
		this.type=0;
		velocity= new Vector2(vx,vy);
		isActive=true;
		color= new Color(Color.WHITE);
	}//end constructor
	
	public void CheckLimitsOnCameraMove(boolean check)
	{
		textures.CheckOnCameraMove(check);
	}//end check limits on camera
	
	public void SetMinMaxXRange(float minxR,float maxxR)
	{
		xMinRange=minxR;
		xMaxRange=maxxR;
	}//end method xrange
	
	public void SetStartPosition(float x)
	{
		startInitialX=x;
		startX=startInitialX;
		endX=startInitialX;
	}//end method set start position
	
	public void AddTextureRegion(ITextureInfo tex)
	{
		images.add(tex);
	}//end method addtextureregion
	
	/**
	 * Places initSize visible objects rightward from startInitialX. It then pools initSize/2
	 * hidden spares for CheckToAdd. For example, initSize 6 gives 6 placed and 3 spares.
	 */
	public void Init()
	{
		lastTextureAdded=-1;
		if(images.size()>1)
		{
			notAllowSameTex=true;
		}//end if not allow same texture consecutively
		else
		{
			notAllowSameTex=false;
		}//end else allow
		int i;
		for(i=0;i<initSize;i++)
		{
			AddTextureAtEnd(true);
		}//end for initsize
		
		ITextureInfo tex;
		float y;
		IDrawnTex obj;
		for(i=0;i<initSize/2;i++)
		{
			tex= images.get(0);
			y= yLimit + tex.GetHeight()/2;
			// Every spare starts with images.get(0), so at least one image must have been added.
			// Reused spares get a new texture.
			obj= new TextureObject(tex,new Vector2(startX,y));
			obj.SetVelocity(velocity);
			obj.SetColor(color);
			obj.SetVisible(false);
			textures.AddToUnused(obj);
		}//end for init size
	}//end method init
	
	public void SetColor(Color color)
	{
		this.color.set(color);
		for(int i=0;i<textures.GetSize();i++)
		{
			textures.GetObjectAt(i).SetColor(this.color);
		}//end for all objects in pool
	}//end method set color
	
	@Override
	public void Reset()
	{
		startX=startInitialX;
		endX=startInitialX;
		textures.ClearAll();
		Init();
	}//end method reset
	
	void AddTextureAtEnd(boolean now)
	{
		// Both bounds are inclusive, and images must not be empty.
		int rand= MathUtils.random(0,images.size()-1);
		ITextureInfo tex= images.get(rand);
		// Rests the bottom near yLimit, with a vertical jitter between -yMaxRange/2 and
		// +yMaxRange/2.
		float y= yLimit + tex.GetHeight()/2 
				 +	MathUtils.random(0,yMaxRange)
				 - yMaxRange/2;
		// The first object touches startInitialX with no gap. Later objects add a gap between
		// xMinRange and xMaxRange. For example, with an edge at 100, width 40, min 10 and max 30,
		// the centre falls at 130 to 150.
		if(endX== startInitialX)
		{
			endX+=tex.GetWidth()/2;
		}//end if first object
		else
		{
			endX+=tex.GetWidth()/2
			+ MathUtils.random(0,xMaxRange-xMinRange)
			+ xMinRange;
		}//end else
		if(now)
		{
			IDrawnTex obj= new TextureObject(tex,new Vector2(endX, y));
			obj.SetVelocity(velocity);
			obj.SetColor(color);
			obj.SetVisible(true);
			textures.Add(obj);
			lastTextureAdded=rand;
			endX+=tex.GetWidth()/2;
		}//end if immediate add and not through pool
		else
		{
			// If no object is free, endX still keeps the half width and gap added above.
			IDrawnTex obj= textures.GetFreeObject(false);
			if(obj!=null)
			{
				obj.SetTexture(tex);
				obj.SetColor(color);
				obj.SetPosition(endX, y);
				obj.SetVisible(true);
				lastTextureAdded=rand;
				endX+=tex.GetWidth()/2;
			}//end if theres a free object
		}//end else add through pool
	}//end method add texture at end
	
	void AddTextureAtStart()
	{
		int rand= MathUtils.random(0,images.size()-1);
		if(notAllowSameTex)
		{
			if(rand==lastTextureAdded)
			{
				// Skips a repeat by moving half the list size along. With two images, 1 becomes 0
				// and 0 becomes 1. Adding at the end does not apply this check.
				rand=(rand+images.size()/2)%images.size();
			}//end if last texture was the same
		}//end if not allow same tex consecutively
		ITextureInfo tex= images.get(rand);
		float y= yLimit + tex.GetHeight()/2 
				 +	MathUtils.random(0,yMaxRange)
				 - yMaxRange/2;
		// Mirrors the end placement, stepping left by half width plus gap.
		startX-= tex.GetWidth()/2
				 +MathUtils.random(0,xMaxRange-xMinRange)
				 +xMinRange;
		IDrawnTex obj= textures.GetFreeObject(true);
		if(obj!=null)
		{
			obj.SetTexture(tex);
			obj.SetColor(color);
			obj.SetPosition(startX, y);
			obj.SetVisible(true);
			 startX-=tex.GetWidth()/2;
			 lastTextureAdded=rand;
		}//end if theres a free object
	}//end method add texture at start
	
	public void CheckToAdd()
	{
		// Each frame the edges are read again from the first and last pooled objects, because
		// those objects move with their velocity.
		if(textures.GetSize()>0)
		{
			float lastTexWidth= textures.GetObjectAt(textures.GetSize()-1).GetWidth();
			this.endX=textures.GetObjectAt(textures.GetSize()-1).GetPosition().x+ lastTexWidth/2;
			float startTexWidth= textures.GetObjectAt(0).GetWidth();
			startX= textures.GetObjectAt(0).GetPosition().x-startTexWidth/2;
		}
		// Both loops stop once the pool has no free object, so the strip cannot grow beyond what
		// the pool holds.
		while(endX<(cam.GetPosition().x+camDistance)
			  && textures.GetFreeObjectCount()>0)
		{
			AddTextureAtEnd(false);
		}//end while endx within limits
		
		while(startX>(cam.GetPosition().x-camDistance)
				  && textures.GetFreeObjectCount()>0)
			{
				AddTextureAtStart();
			}//end while startx within limits
	}//end method
	
	@Override
	public void Draw(SpriteBatch sp) 
	{
		if(!isActive)
		{
			return;
		}//if not active don't draw
		for(IDrawnTex tex:textures)
		{
			tex.Draw(sp);
		}//end for all textures on surface
	}//end method draw

	@Override
	public void Update(float dt) 
	{
		if(!isActive)
		{
			return;
		}//end if not active ignore
		// Gaps are filled using positions from before this frame's movement.
		CheckToAdd();
		textures.Update(dt);
	}//end method update

	@Override
	public boolean IsActive() 
	{
		return isActive;
	}//end method isactive

	@Override
	public boolean IsVisible() 
	{
		// Visibility always follows isActive.
		return isActive;
	}//end method is visible

	@Override
	public void SetActive(boolean active) 
	{
		isActive=active;
	}//end method set active
	
	@Override
	public int GetType() 
	{
		return type;
	}//end method gettype

	@Override
	public void SetType(int newType) {
		
	}//end settype

	@Override
	public Vector2 GetPosition() 
	{
		return null;
	}//end method getposition

	@Override
	public void SetPosition(float x, float y) {
		
	}//end setposition

	@Override
	public void SetPosition(Vector2 position) 
	{
		
	}//end setposition

	@Override
	public float GetRotation() {
		return 0;
	}//end getrotation

	@Override
	public void SetRotation(float rotation) {
		
	}//end setrotation

	@Override
	public void RotateBy(float delta) {
		
	}//end rotate by

	@Override
	public boolean IsRotateWithPhysics() {
		return false;
	}//end method is rotate with physics
	
}//end class moving scenery
