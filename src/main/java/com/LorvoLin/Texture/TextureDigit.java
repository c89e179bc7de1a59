/*
 * Draws a non-negative whole number as a row of digit images, one per slot, up to the slot
 * capacity given to the constructor, with an optional background image behind each digit. The
 * digit images are set with SetNumbers, indexed by digit value 0 to 9. InitTextures must run after
 * SetNumbers and AddBackTexture, because it fills every slot. SetValue then splits the number into
 * digits and lays them out as x offsets around the shared base position, using the current scale,
 * clearance, alignment and zero padding. Position, velocity, colour, update and drawing then apply
 * only to the numSize slots in use.
 */
package com.LorvoLin.Texture;

import com.LorvoLin.BaseInterfaces.ITextureInfo;
import com.LorvoLin.Enums.AlignToDirection;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;

public class TextureDigit extends AbstractTexture
{

	 /**
	  * The value last passed to SetValue, kept so Clone can repeat the layout.
	  */
	 long num;
	 /**
	  * numbers holds one digit image per slot and backN a matching background per slot. Both have
	  * the constructor's capacity, but only the first numSize slots are laid out, updated and
	  * drawn.
	  */
	 TextureObject[] numbers, backN;
	 ITextureInfo backTex;
	 /**
	  * Digits are stored least significant first, so numArray[0] is the ones digit; for 120 it
	  * holds 0, 2, 1.
	  */
	 int[] numArray;
	 float clearance;
	 /**
	  * totalWidth is the scaled width of all shown digits plus the clearance between them. width
	  * is the left edge offset of the leading digit from the base position, returned by GetStart.
	  */
	 int totalWidth, width;
	 int numSize;
	 /**
	  * During layout this is the ones digit's scaled width; after layout it is the scaled width of
	  * numbers[0].
	  */
	 float firstWidth;
	 ITextureInfo[] numTex;
	 boolean debug;
	 boolean appendZeros, isBackTexPresent;
	 
	 public TextureDigit(float posx, float posy, int size, float clearance)
	 {
		 
		 numbers = new TextureObject[size];
		 backN = new TextureObject[size];
		 numArray = new int[size];
		 currentPosition = new Vector2(posx,posy);
		 currentDeltaPosition = new Vector2(0 ,0);
		 originalDeltaPosition = new Vector2();
		 velocity = new Vector2();
			acceleration = new Vector2();
			damping = new Vector2();
		 this.clearance = clearance;
		 numSize = 0;
		 currentScale = new Vector2(1.0f, 1.0f);
		 selfAlignDirection = AlignToDirection.Left;
		 width = 0;
		 debug = true;
		 appendZeros = false;
		 isBackTexPresent = false;
		 // numSize is still zero here, so this only updates the base state and touches no digit
		 // slot.
		 SetActive(true);
	 }	
	
	 public void AddBackTexture(ITextureInfo backTex)
	 {
		 this.backTex = backTex;
		 if(backTex != null)
			isBackTexPresent = true;
	 }
	 public void SetAppendZeros(boolean value)
	 {
		 this.appendZeros = value; 
	 }
	 public void SetAlignment(AlignToDirection align)
	 {
		 this.selfAlignDirection = align;
	 }
	 @Override
	 public AlignToDirection GetSelfAlignment()
	 {
		 return selfAlignDirection;
	 }
	  @Override
	 public void SetScale(float x)
	 {
		 currentScale.set(x, x);
	 }
	 public void SetNumbers(ITextureInfo[] num)
	 {
		 this.numTex = num;
	 }		
	  @Override
	 public void SetVelocity(Vector2 v)
	 {
		 SetVelocity(v.x, v.y);
	 }
	 @Override
	 public void SetVelocity(float x, float y)
	 {
		 velocity.set(x, y);
	 }
	 
	 /**
	  * Reads numTex[0] and isBackTexPresent, so SetNumbers and AddBackTexture must come first.
	  * Every method that indexes numbers or backN expects these slots to be filled. Each slot gets
	  * its own copy of the current position.
	  */
	 public void InitTextures()
	 {
		 int i;
		 for(i = 0;i < numbers.length;i++)
		 {
			numbers[i] = new TextureObject(numTex[0], new Vector2(currentPosition));
			numbers[i].SetVisible(true);
		 }
		 if(isBackTexPresent)
		 {
			 for(i = 0;i < backN.length;i++)
			 {
				 backN[i] = new TextureObject(backTex, new Vector2(currentPosition));
				 backN[i].SetVisible(true);
			 }
		 }
	 }
	 /**
	  * The new digits, widths and offsets are computed here from the current scale, clearance,
	  * alignment and padding, so set those before calling this.
	  */
	 public void SetValue(long num)
	 {
		 this.num = num;
		 CalculateTextures();
	 }
	  @Override
	 public void SetPosition(float x, float y)
	 {
		 currentPosition.set(x, y);
		 UpdatePosition();
	 }
	 public Vector2 GetBasePosition()
	 {
		 return currentPosition;
	 }
	 /**
	  * Only slots in use are moved; the offsets from CalculateTextures stay, so the digits keep
	  * their spacing around the new base.
	  */
	 public void UpdatePosition()
	 {		
		 for(int i = numSize - 1;i >= 0;i--)
		 {
			 UpdatePositionAndVelocity(i);
		 }
	 }
	 protected void UpdatePositionAndVelocity(int index)
	 {
		 numbers[index].SetPosition(currentPosition.x, currentPosition.y);
		 numbers[index].SetVelocity(velocity.x, velocity.y);
		 if(isBackTexPresent)
		 {
			backN[index].SetPosition(currentPosition.x, currentPosition.y); 
			backN[index].SetVelocity(velocity.x, velocity.y);
		 }
	 }
	 @Override
	 public void SetColor(Color c)
	 {
		 super.SetColor(c);
		 for(int i = 0;i < numSize;i++)
		 {
			 SetColor(c, i);
		 }
	 }
	 protected void SetColor(Color c, int index)
	 {
		 numbers[index].SetColor(c);
	 }
	 
	 /**
	  * With every digit 10 wide, scale 1, clearance 2 and value 123: totalWidth is 3*12-2 = 34.
	  * Centred alignment gives a first centre of -17+5 = -12, then steps of 5+2+5 = 12 to 0 and
	  * 12, so the row spans -17 to 17. Left alignment starts at 5 and spans 0 to 34.
	  */
	 private void CalculateTextures()
	 {
		long tempNum = num;
		int counter = 0;
		totalWidth = 0;
		firstWidth = 0;
		if(tempNum != 0)
		{
			// When the number has more digits than there are slots, the loop stops at capacity and
			// the higher digits are not shown.
			while(tempNum > 0)
			{	
				numArray[counter] = (int) (tempNum % 10);
				tempNum /= 10;
				
				// totalWidth is an int, so this compound assignment truncates each added float.
				totalWidth += (numTex[ numArray[counter] ].GetWidth() * currentScale.x + clearance);
				firstWidth = numTex[numArray[0]].GetWidth() * currentScale.x;
				
				counter++;
				if(counter >= numArray.length)
					break;
			}
		}
		else
		{
			numArray[counter] = 0;
			totalWidth += (numTex[ numArray[counter] ].GetWidth() * currentScale.x + clearance);
			firstWidth = totalWidth;
			counter++;
		}
		// Fills the remaining slots with leading zeros, so 42 with capacity 5 shows 00042; zero
		// itself stays a single digit.
		if(num > 0 && appendZeros)
		{
			while(counter < numArray.length)
			{
				numArray[counter] = 0;
				totalWidth += (numTex[ numArray[counter] ].GetWidth() * currentScale.x + clearance);
				counter++;
			}
		}
		
		// Removes the clearance added after the last digit, so only the gaps between digits are
		// counted.
		totalWidth -= clearance;
		int startWidth = -totalWidth / 2;
		numSize = counter;
		if(selfAlignDirection == AlignToDirection.Left || selfAlignDirection == AlignToDirection.TopLeft)
			startWidth = (int) (firstWidth / 2.0f);
		else
		{
			// A single digit is centred on the base; otherwise the first centre sits half of
			// firstWidth inside the row's left edge.
			if(numSize == 1)
				startWidth = 0;
			else
				startWidth = (int) (startWidth - -firstWidth / 2.0f);
		}
			
		this.width = startWidth;
		// Walks from the most significant digit, numArray[numSize-1], down to the ones digit, so
		// digits are placed left to right. Each step moves by the clearance plus half of this
		// digit and half of the next one.
		for(int i = numSize - 1;i >= 0;i--)
	  	{    	
			numbers[i].SetTexture(numTex[ numArray[i] ]);
			UpdatePositionAndVelocity(i);
    		SetDeltaPosition(startWidth, 0, i);    		
    		float w = numTex[ numArray[i] ].GetWidth() / 2.0f * currentScale.x;
    		
    		// Only for the leading digit: its left edge is its centre minus half its width.
    		if(i == numSize - 1)
    			this.width -= w;
    		if(i > 0)
    			w += numTex[ numArray[i-1] ].GetWidth() / 2.0f * currentScale.x;
    		startWidth += (clearance + w);
    		
    		// Scale, colour and active state are reapplied because this slot may have been unused
    		// before this value.
    		UpdateScale(i);
			SetColor(currentColor, i);
			SetActive(i);
			
			firstWidth = numbers[i].GetScaledWidth();
		}
	 }
	 /**
	  * Unlike SetActive(boolean), this also updates the background slot.
	  */
	 protected void SetActive(int index)
	 {
		 numbers[index].SetActive(IsActive());
		 if(isBackTexPresent)
			backN[index].SetActive(IsActive());
	 }
	 protected void UpdateScale(int index)
	 {
		 numbers[index].SetScaleXY(currentScale.x, currentScale.x);
		 if(isBackTexPresent)
			 backN[index].SetScaleXY(currentScale.x, currentScale.x);
	 }
	 protected void SetDeltaPosition(float x, float y, int index)
	 {
		numbers[index].SetDeltaPosition(x, y);
		if(isBackTexPresent)
			backN[index].SetDeltaPosition(x, y);
	 }
	 public int GetStart()
	 {
		 return width;
	 }
	 public float GetFirstDigitWidth()
	 {
		 return firstWidth;
	 }
	 public int GetTotalWidth()
	 {
		 return totalWidth;
	 }
	  @Override
	 public float GetHeight()
	 {
		 // The height comes from the first slot, so InitTextures must have run.
		 return numbers[0].GetHeight();
	 }
	 @Override
	 public float GetScaledHeight()
	 {
		 return numbers[0].GetScaledHeight(); 
	 }
	 
	  TextureObject GetTexture(TextureRegion region, int x, int y, int width, int height)
	{
		TextureObject t = new TextureObject(region, new Vector2(x, y));
		t.SetDimension(width, height);
		return t;
	}
	 
	  @Override
	 public void Draw(SpriteBatch sp)
	 {
		 for(int i = 0;i < numSize;i++)
		 {
			 // Each background is drawn before its digit, so the digit appears on top.
			 if(isBackTexPresent)
				 backN[i].Draw(sp, currentDeltaPosition);
			 numbers[i].Draw(sp, currentDeltaPosition);
		 }
	 }
	 
	  @Override
	 public boolean IsOutsideLeft(OrthographicCamera cam) {
		return false;
	}
	 

	 @Override
	public float GetWidth()
	 {
		 return (totalWidth);
	 }
	 
	 
	 @Override
	 public void SetActive(boolean value)
	 {
		 super.SetActive(value);
		 // Only the digit images of slots in use change here; backgrounds take IsActive on the
		 // next layout through SetActive(int).
		 for(int i = 0;i < numSize;i++)
		 {
				numbers[i].SetActive(value);			 
		 }			 
	 }
	 
	 @Override	
	 public void Update(float dt)
	 {
		super.Update(dt);		
		for(int i = 0;i < numSize;i++)
		{
				numbers[i].Update(dt);		
				if(isBackTexPresent)
					backN[i].Update(dt);
		}			
	 }


	@Override
	public void Reset() {
	}

	@Override
	public void RotateBy(float delta) {
	}

	@Override
	public ITextureInfo GetBaseTexture() {
		return null;
	}

	@Override
	public void SetRotation(float rotation) {
	}

	@Override
	public void SetPosition(Vector2 v) {
		SetPosition(v.x, v.y);		
		
	}

	@Override
	public ITextureInfo GetInfo() {
		return null;
	}

	@Override
	public void SetTexture(ITextureInfo tex) {
	}

	@Override
	public float GetRotation() {
		return 0;
	}

	@Override
	public void SetFlip(boolean xFlip, boolean yFlip) {
	}

	@Override
	public boolean CheckClicked(float x, float y) {
		return false;
	}
	@Override
	public boolean CheckClicked(float x, float y, int touchState) {
		return false;
	}

	@Override
	public void SetInitialDeltaAngle(float angle) {
	}

	@Override
	public float GetInitialDeltaAngle() {
		return 0;
	}

	@Override
	public AbstractTexture Clone() {
		// The clone has the same digit capacity and display settings as this instance.
		TextureDigit td = new TextureDigit(currentPosition.x, currentPosition.y, numbers.length, clearance);
		// The digit images and background are set before InitTextures, which needs them. SetValue
		// runs last, so the layout uses the copied alignment, padding, scale and colour.
		td.SetNumbers(numTex);
		td.AddBackTexture(backTex);
		td.InitTextures();
		td.SetAlignment(selfAlignDirection);
		td.SetAppendZeros(appendZeros);
		td.SetScale(currentScale.x);
		td.SetColor(currentColor);
		td.SetValue(num);
		
		
		return td;
	}

}
