/*
 * Renders the magnitude of a float as three parts laid out left to right: integer digits, a dot
 * texture and fraction digits. It shows the integer digits alone when decimal mode is off. Decimal
 * mode starts off when the fraction size is zero. SetValue splits the value into integer and
 * fraction parts, writes them into the two TextureDigit rows, and recomputes the layout and total
 * width. SetPosition repeats the same layout for the digits already set. SetValue, SetScale and
 * SetDeltaPosition always use the dot created in SetTextures, so SetTextures must be called first.
 * Rotation, flipping, cloning and click checks do nothing here.
 */
package com.LorvoLin.Texture;

import com.LorvoLin.BaseInterfaces.ITextureInfo;
import com.LorvoLin.Enums.AlignToDirection;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;

public class DecimalDigit extends AbstractTexture
{
	TextureDigit number, fraction;
	TextureObject dot;
	long fractionBase, lastFractionValue,lastNumberValue;
	int fractionDigitCount;
	boolean isDecimal;
	float clearance, width;
	
	public DecimalDigit(float x, float y, boolean isleftjustified,int numSize, int fracSize, float clearance)
	{
		PreInit();
		Init();

		number= new TextureDigit(x,y,numSize,clearance);
		fractionDigitCount = fracSize;
		// Ten raised to the number of fraction digits; for example, two digits give 100.
		fractionBase= (long)Math.pow(10,fractionDigitCount);
		fraction = new TextureDigit(x,y,fracSize,clearance);
		fraction.SetAppendZeros(true);
		
		selfAlignDirection = AlignToDirection.None;
		if(isleftjustified)
			selfAlignDirection=AlignToDirection.Left;
		
		this.clearance= clearance;
		currentPosition = new Vector2(x,y);
		currentScale=new Vector2(1f,1f);
		
		isDecimal= true;
		// Zero fraction digits turns decimal mode off here; SetIsDecimal can change it later.
		if(fractionDigitCount==0)
			isDecimal = false;
		
		isVisible= true;
		
		width=0;
	}
	
	@Override
	public void SetScale(float x)
	{
		currentScale.set(x, x);
		UpdateScale(x);
	}
	
	void UpdateScale(float x)
	{
		number.SetScale(x);
		fraction.SetScale(x);
		dot.SetScaleXY(x, x);
	}
	
	public void SetBackTexture(ITextureInfo backTex)
	{
		number.AddBackTexture(backTex);
		fraction.AddBackTexture(backTex);
	}
		
	public void SetTextures(ITextureInfo[] nums, ITextureInfo dotr)
	{
		this.number.SetNumbers(nums);
		this.fraction.SetNumbers(nums);
		
		number.InitTextures();
		fraction.InitTextures();
		
		number.SetAlignment(selfAlignDirection);
		fraction.SetAlignment(AlignToDirection.Left);
		
		dot = new TextureObject(dotr.GetRegion(), new Vector2(currentPosition.x,currentPosition.y));
		dot.SetVisible(true);
		dot.SetDimension(dotr.GetWidth(),dotr.GetHeight());
	}
	
	public void SetIsDecimal(boolean v)
	{
		isDecimal=v;
	}
	
	public void SetValue(float num)
	{
		UpdateScale(currentScale.x);
		
		long n,f;
		float nw;
		// the sign is not shown, only the magnitude
		float abs=Math.abs(num);
		
		if(isDecimal)
		{
			// Example with two fraction digits: 12.34 times 100 truncates to 1234, giving n 12 and
			// f 34. Extra digits are dropped rather than rounded, so a product just under a whole
			// number, such as 1233.99, becomes 1233.
			long full = (long) (fractionBase*abs);
			n = full/fractionBase;
			f= full%fractionBase;
			
			number.SetPosition(currentPosition.x,currentPosition.y);
			number.SetValue(n);
			nw=number.GetTotalWidth();
			
			// The layout runs from currentPosition: the integer digits, a gap of clearance, and
			// then the dot placed half its scaled width past the gap. The dot is lowered by half
			// the digit height and raised by half its own height. After another gap comes the
			// fraction row, positioned by the middle of its first digit.
			float dx =currentPosition.x+ nw+clearance;
			dot.SetPosition(dot.GetScaledWidth()/2+dx,
					currentPosition.y-number.GetHeight()/2+ dot.GetScaledHeight()/2);
			
			float fx = currentPosition.x+ nw+ clearance+dot.GetScaledWidth()+clearance+fraction.GetFirstDigitWidth()/2 ;
			fraction.SetPosition(fx,currentPosition.y);
			
			if(f>0)
				fraction.SetValue(f);
			else
				fraction.SetValue(f);
			
			// The width counts two clearances, one on each side of the dot; the integer-only
			// branch adds a single clearance after the digits.
			width=number.GetTotalWidth()+dot.GetScaledWidth()+fraction.GetTotalWidth()+ 2*clearance;
		}
		else
		{
			n= (long)abs;
			number.SetPosition(currentPosition.x,currentPosition.y);
			number.SetValue(n);
			width=number.GetTotalWidth()+clearance;
		}
	}
	
	@Override
	public void SetPosition(Vector2 v)
	{
		super.SetPosition(v);
		
		// The parts are laid out from currentPosition with the same formulas as SetValue, so the
		// displayed digits keep their current values.
		if(isDecimal)
		{
			number.SetPosition(currentPosition.x,currentPosition.y);
			float nw=number.GetTotalWidth();
			
			float dx =currentPosition.x+ nw+clearance;
			dot.SetPosition(dot.GetScaledWidth()/2+dx,
					currentPosition.y-number.GetHeight()/2+ dot.GetScaledHeight()/2);
			
			float fx = currentPosition.x+ nw+ clearance+dot.GetScaledWidth()+clearance+fraction.GetFirstDigitWidth()/2 ;
			fraction.SetPosition(fx,currentPosition.y);
		}
		else
			number.SetPosition(currentPosition.x,currentPosition.y);
	}
	
	@Override
	public void Draw(SpriteBatch sp)
	{
		if(!IsVisible()) 
			return;
		
		number.Draw(sp);
		if(isDecimal)
		{
			dot.Draw(sp);
			fraction.Draw(sp);
		}
	}
	@Override
	public void SetColor(Color c)
	{
		// The three parts are given the base class's currentColor; the null check lets this run
		// before SetTextures has created the dot.
		super.SetColor(c);
		number.SetColor(currentColor);
		fraction.SetColor(currentColor);
		if(dot!=null)
			dot.SetColor(currentColor);
	}
	@Override
	public void SetDeltaPosition(Vector2 v)
	{
		SetDeltaPosition(v.x,v.y);
	}
	@Override
	public void SetDeltaPosition(float x, float y)
	{
		super.SetDeltaPosition(x,y);
		number.SetDeltaPosition(x,y);
		dot.SetDeltaPosition(x,y);
		fraction.SetDeltaPosition(x,y);
	}
	@Override
	public ITextureInfo GetInfo() 
	{return null;}

	@Override
	public void SetTexture(ITextureInfo tex) 
	{ }

	@Override
	public float GetRotation() 
	{return 0f;}

	@Override
	public void SetRotation(float s) 
	{ }

	@Override
	public void SetFlip(boolean x, boolean y)
	{ }

	@Override
	public void SetInitialDeltaAngle(float a) 
	{ }

	@Override
	public float GetInitialDeltaAngle() 
	{return 0f;}

	@Override
	public boolean CheckClicked(float x, float y)
	{return false;}

	@Override
	public boolean CheckClicked(float x, float y, int touchState)
	{return false;}

	@Override
	public void Update(float dt)
	{
		super.Update(dt);
	}

	@Override
	public boolean IsOutsideLeft(OrthographicCamera cam)
	{return false;}

	/**
	 * The width computed by the last SetValue, or zero before the first call.
	 */
	@Override
	public float GetWidth() 
	{return width;}

	@Override
	public float GetHeight()
	{return 0;}
	
	@Override
	public ITextureInfo GetBaseTexture() {
		return null;
	}
	
	@Override
	public void Reset() {

	}

	@Override
	public void RotateBy(float delta) {

	}

	@Override
	public AbstractTexture Clone() {
		return null;
	}
}
