package com.LorvoLin.Texture;

import com.LorvoLin.BaseInterfaces.ITextureInfo;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;

/**
 * Draws only a rectangular part of its region. Its bounds are percentages of the source size, from
 * 0 to 100, and can change over time.
 */
public class PartTextureObject extends TextureObject
{
	float rateX,rateY;
	boolean autoSize;
	protected Texture texture;
	protected int clipHeight,clipWidth,clipSrcWidth,clipSrcHeight,startX, startY;
	protected float endYPercent,endXPercent,startXPercent,startYPercent;
	float rx,ry;
	int xDir,yDir;
	Vector2 originalPosition;
	float srcOriginX;
	float srcOriginY;

	public PartTextureObject(TextureRegion tex, Vector2 pos) 
	{
		super(tex, pos);
		Init();
	}//end constructor
	
	@Override
	protected void Init() 
	{
		rateX=0;
		rateY=0;
		autoSize=false;
		originalPosition= new Vector2(0,0);
		SetDimension();
		// Draws from the whole texture, so the clip start must add the region's source offset.
		texture= region.GetRegion().getTexture();
	}//end method init
	
	public PartTextureObject(ITextureInfo tex, Vector2 pos) 
	{
		super(tex, pos);
		Init();
	}//end constructor
	
	
	public void SetDimension()
	{
		super.SetDimension(region.GetWidth(),region.GetHeight());
		// Converts source pixels to drawn size. For example, a region drawn 64 wide from 128
		// source pixels gives rx 0.5.
		rx= region.GetWidth()/region.GetSrcWidth();
		ry= region.GetHeight()/region.GetSrcHeight();
	}//end set dimension
	
	public void SetStart(int sx,int sy)
	{
		this.startXPercent=sx;
		startYPercent=sy;
	}//end method setstart
	
	public void SetOrigin(int x,int y)
	{
		super.SetOrigin(x, y);
		srcOriginX=GetOrigin().x;
		srcOriginY=GetOrigin().y;
	}//end method setorigin
	
	public void SetEndX(int x)
	{
		this.endXPercent=x;
	}//end setendx
	
	@Override
	public void SetPosition(float x, float y)
	{
		super.SetPosition(x, y);
		// Keeps the unshifted position so FixPosition can offset from it every frame.
		this.originalPosition.set(x, y);
	}//end positionset
	
	public void SetEnd(int ex,int ey)
	{
		this.endXPercent=ex;
		endYPercent=ey;
	}//end setend
	
	public void SetChangeRate( float newRateX , int xDir, float newRateY, int yDir )
	{
		autoSize=true;
		this.rateX=newRateX;
		this.rateY=newRateY;
		this.xDir=xDir;
		this.yDir=yDir;
	}//end setchangerate
	
	public void CalculateLength()
	{
		// For example, start 20, end 70 and source width 200 give a 100 pixel clip starting at
		// srcX+40, drawn rx*100 wide. Every value is truncated to int.
		clipSrcWidth= (int)(Math.abs(startXPercent-endXPercent)/100*region.GetSrcWidth());
		clipSrcHeight= (int)(Math.abs(startYPercent-endYPercent)/100*region.GetSrcHeight());
		startX= region.GetSrcX()+(int)(Math.min(startXPercent,endXPercent)/100.0f*region.GetSrcWidth());
		startY=region.GetSrcY()+(int)(Math.min(startYPercent,endYPercent)/100.0f*region.GetSrcHeight());
		clipWidth=(int)(rx*clipSrcWidth);
		clipHeight=(int)(ry*clipSrcHeight);
	}//end calculateLength
	
	public void ChangeRelativeEndX(float ex)
	{
		endXPercent+=ex;
		ChangeAbsoluteEndX(endXPercent);
	}//end changerelativeendx
	
	public void ChangeAbsoluteEndX(float ex)
	{
		endXPercent=ex;
		LimitEnd();
		CalculateLength();
	}//end changeabsoluteendx
	
	void LimitStart()
	{
		// Clamping to the 0 to 100 range also stops auto sizing. Both the X and Y percentages are
		// clamped.
		if(startXPercent>100) 	
		{
			startXPercent=100;
			autoSize=false;
		}//end  if more than limit
		if(startXPercent<0) 	
		{
			startXPercent=0;
			autoSize=false;
		}//end if less than limit
		if(startYPercent>100)
		{
			startYPercent=100;
			autoSize=false;
		}//end  if more than limit
		if(startYPercent<0)
		{
			startYPercent=0;
			autoSize=false;
		}//end if less than limit
	}//end limitstart
	
	void LimitEnd()
	{
		if(endXPercent>100) 	
		{
			endXPercent=100;
			autoSize=false;
		}//end  if more than limit
		if(endXPercent<0) 		
		{
			endXPercent=0;
			autoSize=false;
		}//end if less than limit
		if(endYPercent>100)
		{
			endYPercent=100;
			autoSize=false;
		}//end  if more than limit
		if(endYPercent<0)
		{
			endYPercent=0;
			autoSize=false;
		}//end if less than limit
	}//end limitendx
	
	@Override
	public void Update(float dt)
	{
		if(IsActive())
		{
			super.Update(dt);
			UpdateSize(dt);
			// Runs after super.Update, so it overrides that method's x or y for the directions
			// that shift.
			FixPosition(xDir, yDir);
		}//end if active
	}//end method update
	
	public void FixPosition(int xDir,int yDir)
	{
		if(xDir==1)
		{
			// As the left edge is cut away, moving right by the removed share keeps the visible
			// part where it sat in the full image.
			currentPosition.x= originalPosition.x + startXPercent/100.0f * GetWidth();
		}//end if startx is changing
		if(yDir==-1)
		{
			currentPosition.y= originalPosition.y + (100-endYPercent)/100.0f * GetHeight();
		}
	}//end fix position
	
	private void UpdateSize(float dt)
	{
		if(autoSize)
		{
			// A direction of 1 moves the start edge and -1 moves the end edge. Any other value
			// changes nothing, and the sign of the rate decides grow or shrink.
			if(xDir==1)
			{
				startXPercent+=rateX*dt;
			}//end if increasing
			else if(xDir==-1)
			{
				endXPercent+=rateX*dt;
			}//end if decreasing
			if(yDir==1)
			{
				startYPercent+=rateY*dt;
			}//end if increasing
			else if(yDir==-1)
			{
				endYPercent+=rateY*dt;
			}//end if decreasing
			LimitStart();
			LimitEnd();
			CalculateLength();
		}//end if auto size
	}//end method update size
	
	@Override
	public void Draw(SpriteBatch sp) 
	{
		if(IsActive())
		{
			sp.setColor(currentColor);
			sp.draw(texture, 
					currentPosition.x-region.GetWidth()/2 + currentDeltaPosition.x, 
					currentPosition.y-region.GetHeight()/2+ currentDeltaPosition.y, 
					currentOrigin.x, currentOrigin.y, 
					clipWidth, clipHeight, 
					currentScale.x, currentScale.y, currentRotation, 
					startX, startY, 
					clipSrcWidth, clipSrcHeight, 
					false,false);
			// Resets the batch tint so later draws are not coloured by this one.
			sp.setColor(Color.WHITE);
		}//end is visible
	}//end method draw
	
	
	
}//end class part texture object
