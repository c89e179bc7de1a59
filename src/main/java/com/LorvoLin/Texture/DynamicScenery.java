package com.LorvoLin.Texture;

import com.LorvoLin.BaseInterfaces.IBaseObject;
import com.LorvoLin.BaseInterfaces.ITextureInfo;
import com.LorvoLin.Core.MathHelper;
import com.LorvoLin.Core.MovingCamera;
import com.LorvoLin.Enums.MoveDirection;
import com.LorvoLin.Pools.TextureObjectIndexedPool;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps a strip of pooled images filling the window around the camera, adding images at one end
 * and queueing those that scroll out at the other end for deletion.
 */
public class DynamicScenery
{

	MovingCamera cam;
	float camDistance;
	TextureObjectIndexedPool pool;
	List<DynamicSceneryTexInfo> images;	
	boolean isDebug = false;
	boolean isBaseAligned = true;
	boolean isTopAligned = false;
	
	float yMinRange = 0.0f, yMaxRange = 0.0f;
	float xMinRange, xMaxRange, yLimit;
	float leftLimit = 0.0f;
	float rightLimit = 0.0f;
	float initCamX, startX, startInitialX;
	
	float endX;
	boolean create = true, isXFlipAllowed = false;
	boolean allowAddFirst = false;
	boolean allowAddLast = true;  
	
	
	float leftOffset = 0.0f;
	float rightOffset = 0.0f;
	
	Vector2 velocity = new Vector2();
	float camOffset = 0.0f;
	Vector2 nextPosition = new Vector2();
	IBaseObject focus;
	boolean isRanged = false;
	boolean isOrdered = false;
	int imageIndex = 0;
	
	MoveDirection direction = MoveDirection.RIGHT;
	boolean followStrictLimits = false;
	
	/**
	 * Restricts all spawning within the starting and ending points of the background
	 * @param value
	 */
	public void SetFollowStrictLimits(boolean value)
	{
		followStrictLimits = value;
	}
	
	/**
	 * Extra offset in the camera position to make the dynamic scenery appears more representative
	 * @param offset
	 */
	public void SetOffset(float offset)
	{
		camOffset = offset;
	}
	
	public void SetXFlip(boolean value)
	{
		isXFlipAllowed = value;
	}
	
	/**
	 * Moves the scenery at this velocity, regardless of object moving
	 * @param x
	 * @param y
	 */
	public void SetVelocity(float x, float y)
	{		
		velocity.set(x, y);
	}
	
	/**
	 * Creates a dynamic scenery between the two points in world coordinates
	 * @param left
	 * @param right
	 * @param left2
	 * @param right2
	 */
	public void SetSceneryRange(float left, float right, float left2, float right2)
	{
		isRanged = true;
		allowAddFirst = false;
		allowAddLast = true;
		leftLimit = left;
		rightLimit = right;
		leftOffset = left2;
		rightOffset = right2;
		
	}
	/**
	 * Direction the background scenes will be spawned at
	 * @param dir the movement direction
	 */
	public void SetMoveDirection(MoveDirection dir)
	{
		direction = dir;
	}
	
	public void ClearLimits()
	{
		allowAddFirst = false;
		allowAddLast = true;
		leftOffset = 0.0f;
		rightOffset = 0.0f;
	}
	
	
	public void SetIsOrdered(boolean value)
	{
		isOrdered = value;
	}
	
	public boolean isRanged()
	{
		// Ranged means the two limits differ, so SetSceneryRange with equal left and right still
		// behaves as unranged here.
		return leftLimit != rightLimit;
	}
	
	public DynamicScenery(MovingCamera cam, float camDistance, int totalImageSize, float yLimit)
	{
		this(totalImageSize);
		Set(cam, camDistance, yLimit);
	}
	
	public DynamicScenery(int totalImageSize)
	{
		pool = new TextureObjectIndexedPool(totalImageSize);
		images = new ArrayList<DynamicSceneryTexInfo>();
		isDebug = false;
		isBaseAligned = true;
		isTopAligned = false;
		yMinRange = 0.0f;
		yMaxRange = 0.0f;
		leftLimit = 0.0f;
		rightLimit = 0.0f;
		create = true;
		isXFlipAllowed = false;
		allowAddFirst = false;
		allowAddLast = true; 
		leftOffset = 0.0f;
		rightOffset = 0.0f;
		velocity = new Vector2();
		camOffset = 0.0f;
		nextPosition = new Vector2();
		isRanged = false;
		isOrdered = false;
		imageIndex = 0;
		direction = MoveDirection.RIGHT;
		followStrictLimits = false;
		
	}
	
	public void Set(MovingCamera cam, float camDistance, float yLimit)
	{
		this.cam = cam;
		this.camDistance = camDistance;
		this.yLimit = yLimit;
		initCamX = cam.GetPosition().x;
		focus = cam.GetRefObject();//Point of focus for all image creation
	}
	
	public void SetDistanceRange(float minx, float maxx, float ymin, float ymax)
	{
		xMinRange = minx;
		xMaxRange = maxx;
		yMinRange = ymin;
		yMaxRange = ymax;
	}
	
	public void SetBaseAligned(boolean value)
	{
		isBaseAligned = value;
		UpdateAlignments();
	}
	public void SetTopAligned(boolean value)
	{
		isTopAligned = value;		
		UpdateAlignments();
	}
	
	/**
	 * Top alignment wins: base cannot be switched on while top is set, so clear top first.
	 */
	void UpdateAlignments()
	{
		if(isTopAligned)
			isBaseAligned = false;
		if(isBaseAligned)
			isTopAligned = false;
	}
	
	public void AddTextureImages(ITextureInfo img)
	{
		AddTextureImages(img, 0.0f, 0.0f);
	}
	
	public void AddTextureImages(ITextureInfo img, float mindy, float maxdy)
	{
		images.add(new DynamicSceneryTexInfo(img, mindy, maxdy));
	}
	
	public void ClearImages()
	{
		images.clear();
	}
	
	private void Init()
	{
		// Order matters: AddInitialImages reads the allow flags set by UpdateLimits and the startX
		// set by UpdateCameraPositions.
		allowAddFirst = false;
		allowAddLast = true;
		UpdateLimits();
		UpdateCameraPositions();
		AddInitialImages();
	}
	
	void UpdateCameraPositions()
	{
		// Window is the camera x plus or minus camDistance, shifted by camOffset; camera 100,
		// distance 50, offset 10 gives 60 to 160.
		startX = cam.GetPosition().x - camDistance + camOffset;
		endX = cam.GetPosition().x + camDistance + camOffset;
	}
	
	public void Destroy()
	{		
		pool.Clear();
		ClearImages();
		ClearLimits();
		imageIndex = 0;
		create = true;
	}
	
	public void Create()
	{
		Init();
		HalfClear();
	}
	
	
	void AddInitialImages()
	{		
		if(isRanged())
		{
			// No fill while the focus is left of the left limit before the end is reached, or
			// right of the right limit after it.
			if(focus.GetPosition().x < leftLimit+leftOffset && allowAddLast || //Moving left and beyond left limit
				focus.GetPosition().x > rightLimit+rightOffset && !allowAddLast) //moving right and beyond right limit
			{
				return;
			}	
		}
		
		
		float sx = startX, y = yLimit;
		// Limits are scaled by cam.GetRatio() before being compared with camera-window positions.
		float rl = rightLimit*cam.GetRatio();
		
		
		// Fills only when the pool is empty, so calling this every Update refills only after every
		// image has been removed.
		if(pool.GetActiveObjects() < 1 && sx < rl)
		{	
			if(isRanged())
				sx = leftLimit*cam.GetRatio();
			// Places images left to right until no pool object is free.
			while(pool.IsObjectAvailiable())
			{
				int index = imageIndex;
				if(!isOrdered)
					index = MathUtils.random(0, images.size()-1);
				DynamicSceneryTexInfo dTex = images.get(index);
				ITextureInfo temp = dTex.GetTexture();
				
				//If the last texture is the same as the currently being used texture
				if(pool.GetActiveObjects()> 0)
				{
					ITextureInfo t2 = pool.GetObjectAtEnd().GetInfo();					
					if(images.size() > 1 && temp == t2)
					{
						//start from the list from that index and loop back
						index = (images.size()/2+index) % images.size();
						dTex = images.get(index);
						temp = dTex.GetTexture();
					}
				}
				imageIndex++;
				FixImageIndex();
				// sx becomes the image centre: left edge 0, width 100, gap 20 gives centre 70, and
				// the next image starts at 120.
				sx+= temp.GetWidth()/2.0f+MathHelper.Random(xMinRange, xMaxRange);
				y = yLimit;
				TextureObject tex;
				// The first fill constructs new objects; later fills reuse pool objects.
				if(create)
				{
					if(dTex.IsRanged())
						y+= dTex.GetDeltaY();
					else if(yMinRange != yMaxRange)
						y+= MathUtils.random(yMinRange, yMaxRange);
					if(isBaseAligned)//TODO set offsets for bottom and top not relative to image
					{
						y += temp.GetHeight()/2.0f;
					}
					if(isTopAligned)
					{
						y -= temp.GetHeight()/2.0f;
					}
					if(isXFlipAllowed)
					{
						// random(1) returns 0 or 1, so each image is flipped about half the time.
						if(MathUtils.random(1) == 1)
						{
							temp.SetFlip(true, false);
						}
						else
							temp.SetFlip(false, false);
					}
					tex = new TextureObject(temp, new Vector2(sx, y));
					tex.SetVelocity(velocity);
					pool.AddObjectToActivePool(tex);
				}
				else
				{
					
					if(dTex.IsRanged())
						y+= dTex.GetDeltaY();
					else if(yMinRange != yMaxRange)
						y+= MathUtils.random(yMinRange, yMaxRange);
					if(isBaseAligned)//TODO set offsets for bottom and top not relative to image
					{
						y += temp.GetHeight()/2.0f;
					}
					if(isTopAligned)
					{
						y -= temp.GetHeight()/2.0f;
					}
					tex = (TextureObject) pool.AddObjectAtEnd();
					if(isXFlipAllowed)
					{
						if(MathUtils.random(1) == 1)
						{
							temp.SetFlip(true, false);
						}
						else
							temp.SetFlip(false, false);
					}
					tex.SetTexture(temp);
					tex.SetVelocity(velocity);
					tex.SetPosition(sx, y);
					tex.SetVelocity(velocity);
					
					tex.SetActive(true);
				}
				sx += tex.GetWidth()/2.0f;
				//Position where the next image will be placed
				nextPosition.set(sx, y);
			}
			// Drops the last placed image and steps nextPosition and imageIndex back, so the pool
			// keeps one free slot for CheckImages to add with.
			create = false;
			AbstractTexture tex = pool.GetObjectAtEnd();
			nextPosition.x -= tex.GetWidth();
			pool.QueueForDeletionAtEnd();
			imageIndex--;
			FixImageIndex();
		}
	}
	/**
	 * Wraps the image index around the bounds of the image list
	 */
	void FixImageIndex()
	{
		// images must not be empty: with size 0 the index ends at 0 or -1 and images.get throws.
		if(imageIndex > images.size()-1)
		{
			imageIndex = 0;
		}
		else if(imageIndex < 0)
		{
			imageIndex = images.size()-1;
		}
	}
	
	
	void AddNewImageAtStart()//no need for the y-coordinate from caller
	{
		int index = imageIndex;
		if(!isOrdered)
			index = MathUtils.random(0, images.size()-1);
		DynamicSceneryTexInfo dTex = images.get(index);
		ITextureInfo temp = dTex.GetTexture();
		AbstractTexture tex = pool.GetObjectAtStart();
		float sx = tex.GetPosition().x - tex.GetWidth()/2.0f - MathHelper.Random(xMinRange, xMaxRange);
		
		// Unlike the initial fill, the repeat check here only applies to unordered lists.
		if(images.size() > 1 && !isOrdered && temp == tex.GetInfo())
		{
			//start from the list from that index and loop back
			index = (images.size()/2+index) % images.size();
			dTex = images.get(index);
			temp = dTex.GetTexture();
		}
		imageIndex--;
		FixImageIndex();
		tex = pool.AddObjectAtStart();
		if(tex == null)/*When the pool object is used for the first time*/
		{
			if(pool.IsObjectAvailiable())
			{
				float y = yLimit;
				
				if(dTex.IsRanged())
					y+= dTex.GetDeltaY();
				else if(yMinRange != yMaxRange)
					y+= MathUtils.random(yMinRange, yMaxRange);
				
				if(isBaseAligned)
				{
					y += temp.GetHeight()/2.0f;
				}
				if(isTopAligned)
				{
					y -= temp.GetHeight()/2.0f;
				}
				if(isXFlipAllowed)
				{
					if(MathUtils.random(1) == 1)
					{
						temp.SetFlip(true, false);
					}
					else
						temp.SetFlip(false, false);
				}
				tex = new TextureObject(temp, new Vector2(sx-temp.GetWidth()/2.0f, y));
				pool.AddObjectAtStart(tex);
			}
		}/*If the object already exists*/
		else
		{
			float y = yLimit;
			
			if(dTex.IsRanged())
				y+= dTex.GetDeltaY();
			else if(yMinRange != yMaxRange)
				y+= MathUtils.random(yMinRange, yMaxRange);
			
			if(isBaseAligned)
			{
				y += temp.GetHeight()/2.0f;
			}
			if(isTopAligned)
			{
				y -= temp.GetHeight()/2.0f;
			}
			if(isXFlipAllowed)
			{
				if(MathUtils.random(1) == 1)
				{
					temp.SetFlip(true, false);
				}
				else
					temp.SetFlip(false, false);
			}
			tex.SetTexture(temp);
			tex.SetActive(true);
			tex.SetVelocity(velocity);
			// Places to the left of the start image less a gap: 500 with width 100 and gap 20 gives
			// centre 450 and next position 380.
			sx -= temp.GetWidth()/2.0f;
			tex.SetPosition(sx, y);
			sx = sx -temp.GetWidth()/2.0f-MathHelper.Random(xMinRange, xMaxRange);
			
			nextPosition.set(sx, y);
		}
	}
	
	void AddNewImageAtEnd()//no need for the y-coordinate from caller
	{
		int index = imageIndex;
		if(!isOrdered)
			index = MathUtils.random(0, images.size()-1);
		DynamicSceneryTexInfo dTex = images.get(index);
		ITextureInfo temp = dTex.GetTexture();
		AbstractTexture tex = pool.GetObjectAtEnd();
		float sx = nextPosition.x;
		
		if(images.size() > 1 && !isOrdered && temp == tex.GetInfo())
		{
			//start from the list from that index and loop back
			index = (images.size()/2+index) % images.size();
			dTex = images.get(index);
			temp = dTex.GetTexture();
		}
		imageIndex++;
		FixImageIndex();
		tex = pool.AddObjectAtEnd();
		if(tex == null)/*When the pool object is used for the first time*/
		{
			if(pool.IsObjectAvailiable())
			{
				float y = yLimit;
				
				if(dTex.IsRanged())
					y+= dTex.GetDeltaY();
				else if(yMinRange != yMaxRange)
					y+= MathUtils.random(yMinRange, yMaxRange);
				
				if(isBaseAligned)
				{
					y += temp.GetHeight()/2.0f;
				}
				if(isTopAligned)
				{
					y -= temp.GetHeight()/2.0f;
				}
				if(isXFlipAllowed)
				{
					if(MathUtils.random(1) == 1)
					{
						temp.SetFlip(true, false);
					}
					else
						temp.SetFlip(false, false);
				}
				tex = new TextureObject(temp, new Vector2(temp.GetWidth()/2.0f+sx, y));
				pool.AddObjectAtEnd(tex);
			}
		}/*If the object already exists*/
		else
		{
			float y = yLimit;
			
			if(dTex.IsRanged())
				y+= dTex.GetDeltaY();
			else if(yMinRange != yMaxRange)
				y+= MathUtils.random(yMinRange, yMaxRange);
			
			if(isBaseAligned)
			{
				y += temp.GetHeight()/2.0f;
			}
			if(isTopAligned)
			{
				y -= temp.GetHeight()/2.0f;
			}
			if(isXFlipAllowed)
			{
				if(MathUtils.random(1) == 1)
				{
					temp.SetFlip(true, false);
				}
				else
					temp.SetFlip(false, false);
			}
			tex.SetTexture(temp);
			tex.SetActive(true);
			tex.SetVelocity(velocity);
			// Places to the right of nextPosition: 120 with width 100 and gap 20 gives centre 170
			// and next position 240.
			sx += temp.GetWidth()/2.0f;
			tex.SetPosition(sx, y);
			sx = sx + temp.GetWidth()/2.0f+MathHelper.Random(xMinRange, xMaxRange);
			
			nextPosition.set(sx, y);
		}
	}
	
	void UpdateLimits()
	{
		if(isRanged())
		{
			// Both flags latch; only Init, ClearLimits and SetSceneryRange reset them.
			if(!allowAddFirst && focus.GetPosition().x > leftLimit + leftOffset)
			{
				allowAddFirst = true;
			}
			if(allowAddLast && focus.GetPosition().x > rightLimit + rightOffset)
			{
				allowAddLast = false;
			}
		}
	}
	
	public void Update(float dt)
	{	
		pool.Update(dt);
		UpdateLimits();
		UpdateCameraPositions();
		AddInitialImages();
		CheckImages();		
		// After the end is passed, the pool is half-cleared once the focus is more than
		// camDistance past rightLimit.
		if(!allowAddLast && pool.GetActiveObjects()>0)
		{			
			//Clear once camDistance is beyond largest boundary
			if(focus.GetPosition().x - rightLimit > camDistance)
			{
				HalfClear();
			}
		}
	}
	
	public void HalfClear()
	{
		pool.HalfClear();
	}
	
	public boolean isReachedEnd()
	{
		// True only after the right end is passed and every image has left the pool.
		return !allowAddLast &&pool.GetActiveObjects() == 0;
	}
	
	private void CheckImages()
	{
		if(isRanged())
		{
			// Nothing is added or removed while the focus is still left of the left limit.
			if(focus.GetPosition().x < leftLimit + leftOffset)//beyond left limit
				return;
		}
		
		// Left moves drop the end image once its left edge passes endX, and add at the start once
		// the start image no longer reaches startX.
		if(direction == MoveDirection.LEFT || 
				direction == MoveDirection.TOPLEFT || 
				direction == MoveDirection.BOTTOMLEFT)
		{
			if(pool.GetActiveObjects() > 0)
			{
				AbstractTexture endTex = pool.GetObjectAtEnd();
				float sx = endTex.GetPosition().x - endTex.GetWidth()/2.0f;
				if(sx > endX)//once the left side of the object is beyond the camera view screen
					pool.QueueForDeletionAtEnd();//remove from the active list
				
				/**
				 * This checks for the opposite end of the scene index
				 */
				if(allowAddFirst)
				{					
					if(followStrictLimits)
					{
						// With strict limits, start images are only added while the window's left
						// edge is right of the scaled left limit.
						if(startX > leftLimit*cam.GetRatio())
						{
							AbstractTexture startTex = pool.GetObjectAtStart();
							float ex = startTex.GetPosition().x - startTex.GetWidth()/2.0f;
							if(ex > startX)
								AddNewImageAtStart();
						}
					}
					else
					{
						AbstractTexture startTex = pool.GetObjectAtStart();
						float ex = startTex.GetPosition().x - startTex.GetWidth()/2.0f;
						if(ex > startX)
							AddNewImageAtStart();
					}
				}
			}
		}
		// Right moves mirror this: drop the start image past startX, add at the end while the end
		// image falls short of endX.
		if(direction == MoveDirection.RIGHT || 
				direction == MoveDirection.BOTTOMRIGHT ||
				direction == MoveDirection.TOPRIGHT)
		{
			if(pool.GetActiveObjects() > 0)
			{
				/**
				 * Checks whether the first object has left the camera view
				 */
				AbstractTexture startTex = pool.GetObjectAtStart();
				float sx = startTex.GetPosition().x + startTex.GetWidth()/2.0f;
				if(sx < startX)//once the right side of the object is beyond the camera view screen
					pool.QueueForDeletionAtStart();//remove from the active list
				
				/**
				 * This checks for the next index list position
				 */
				if(allowAddLast)
				{					
					if(followStrictLimits)
					{
						// With strict limits, end images are only added while the window's right
						// edge is left of the scaled right limit.
						if(endX < rightLimit*cam.GetRatio())
						{
							AbstractTexture endTex = pool.GetObjectAtEnd();
							float ex = endTex.GetPosition().x + endTex.GetWidth()/2.0f;
							if(ex < endX)
							{
								if(isDebug)
									Gdx.app.log("Check Images", "ex="+ex);
								AddNewImageAtEnd();
							}
						}
					}
					else
					{
						AbstractTexture endTex = pool.GetObjectAtEnd();
						float ex = endTex.GetPosition().x + endTex.GetWidth()/2.0f;
						if(ex < endX)
						{
							if(isDebug)
								Gdx.app.log("Check Images", "ex="+ex);
							AddNewImageAtEnd();
						}
					}
				}
			}
		}
	}
	
	public void Draw(SpriteBatch sp)
	{		
		pool.Draw(sp);
	}

}
