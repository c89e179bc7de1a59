/*
 * Covers a rectangle of a given width and height with a grid of tiles. The grid has one column of
 * left-region tiles, one or more columns of centre tiles and one column of right-region tiles,
 * each column stacked in rows. Tiles come from an optional pool or are created new. They are kept
 * in column order, each with an offset from the shared position. Position, activity, clicks and
 * drawing pass through to every tile, and rotation recomputes each tile's offset. The texture
 * setters rely on the column ordering to find the side columns.
 */
package com.LorvoLin.Texture;

import com.LorvoLin.BaseInterfaces.ITextureInfo;
import com.LorvoLin.Core.MathHelper;
import com.LorvoLin.Pools.TextureObjectPool;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TextureExtendedCornerObject extends AbstractTexture
{
	/**
	 * The left region fills the first column, the right region the last column, and the centre
	 * region every column between them.
	 */
	protected ITextureInfo centerRegion, leftRegion, rightRegion;
	protected boolean flipX, flipY;
	protected float clickRadius, initialDeltaAngle;
	/**
	 * Tiles in column order: rows entries per column, left column first, right column last. Being
	 * a CopyOnWriteArrayList, it lets Draw iterate over a snapshot.
	 */
	protected List<TextureObject> textures;
	protected int texCount, fullWidth, fullHeight;
	Rectangle cameraBox;
	boolean isDebug;
	TextureObjectPool pool;
	/**
	 * Tiles per column from the last layout, used to find the side columns in the list.
	 */
	private int rows;
	
	public TextureExtendedCornerObject(ITextureInfo center, ITextureInfo left, ITextureInfo right, Vector2 pos, int count, int width, int height, TextureObjectPool pool)
	{
		PreInit();
		centerRegion = center;
		leftRegion = left;
		rightRegion = right;
		texCount = count;
		fullHeight = height;
		fullWidth = width;
		this.pool = pool;
		Init(pos);		
	}
	void Init(Vector2 pos)
	{
		super.Init();
		textures = new CopyOnWriteArrayList<TextureObject>();
		// Keeps the passed vector itself rather than a copy, which is why Clone passes a fresh
		// Vector2.
		currentPosition = pos;	
		currentDeltaPosition = new Vector2(centerRegion.GetDX(), centerRegion.GetDY());
		currentScale = new Vector2(centerRegion.GetMaxScale(), centerRegion.GetMaxScale());
		currentColor.set(centerRegion.GetInitialColor());
		flipX = centerRegion.GetFlipX();
		flipY = centerRegion.GetFlipY();
		SetFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		cameraBox = new Rectangle(-720.0f, -50.0f, 770.0f, 580.0f);
		SetFlip(flipX, flipY);
		isDebug = true;
		// Tiles are built only for a positive width; otherwise the list stays empty.
		if(fullWidth > 0)
			CalculateTextures();
	}
	void CalculateTextures()
	{
		int hTex, vTex;
		
		float sideWidth = leftRegion.GetWidth() + rightRegion.GetWidth();
		float width = fullWidth;
		// With a span of 200, side regions 20 wide each and a centre region 40 wide, this rounds
		// 160/40 to 4 middle columns, plus the two side columns.
		hTex = MathHelper.RoundValueNearest((width - sideWidth) / centerRegion.GetWidth());
		hTex += 2;
		vTex = MathHelper.RoundValueNearest(fullHeight / centerRegion.GetHeight());
		rows = vTex;
		float startx = currentPosition.x - fullWidth / 2;
		float starty = currentPosition.y - fullHeight / 2;
		// Spreads the middle span evenly over the middle columns, so they fill it even when
		// rounding changed their count.
		int width1 = (int) ((fullWidth - sideWidth) / (hTex - 2));
		int height = (int) ((fullHeight) / vTex);
		int leftWidth = (int) leftRegion.GetWidth();
		int rightWidth = (int) rightRegion.GetWidth();
		// Starts at the centre of the left column and of the bottom row.
		startx += leftWidth / 2.0f;
		starty += height / 2.0f;
		ITextureInfo reg = centerRegion;
		for(int i = 0;i < hTex;i++)
		{
			for(int j = 0;j < vTex;j++)
			{		
				reg = centerRegion;
				if(i == 0)
					reg = leftRegion;
				else if(i == hTex - 1)
					reg = rightRegion;			
				TextureObject to;
				// A pooled object gets its texture set below, so its earlier region does not carry
				// over.
				if(pool != null)
					to = (TextureObject) pool.GetObjectFromPool();
				else
					to = new TextureObject(reg, new Vector2(currentPosition));
				// If the pool yields nothing, the error is logged and a new tile is made, so the
				// grid stays complete.
				if(to == null)
				{
					Gdx.app.log("ERROR !!! TextureExtendedObject: CreateTextures", "pool size=" + pool.GetActiveObjects());
					to = new TextureObject(reg, new Vector2(currentPosition));
				}
				
				textures.add(to);
				to.SetTexture(reg);		
				to.SetPosition(currentPosition);
				to.SetActive(true);
				// The offset is relative to the shared position; UpdateInitialAngle records it so
				// SetRotation can rotate it later.
				to.SetDeltaPosition(startx - currentPosition.x, starty - currentPosition.y);
				to.UpdateInitialAngle();
				
				starty += height;
			}
			// Continuing the example at position 0: the left column centre is -90, then +20+10
			// gives -60, then -20, 20 and 60. After column hTex-2 it adds 20+10, reaching the
			// right column centre at 90, whose edge is 100.
			if(i == 0)
				startx += width1 / 2.0f + leftWidth / 2.0f;
			else if(i == hTex - 2)
				startx += width1 / 2.0f + rightWidth / 2.0f;
			else
				startx += width1;
			// Each column restarts from the bottom row.
			starty = currentPosition.y - fullHeight / 2 + height / 2.0f;
		}
	}
	public void SetDimensions(ITextureInfo tex, int width, int height)
	{
		// The centre region is replaced first, so the rebuilt grid's column count and spacing use
		// its width.
		SetTexture(tex);
		SetDimension(width, height);
		
	}
	@Override
	public void SetDimension(int width, int height)
	{
		super.SetDimension(width, height);
		fullWidth = width;
		fullHeight = height;
		if(isLeftAligned)
		SetLeftAligned();
		// Old tiles are dropped before the rebuild; otherwise the new grid would be appended after
		// them and the column index ranges would no longer match.
		textures.clear();
		CalculateTextures();
	}
	public int GetTexturesCount()
	{
		return textures.size();
	}
	public void SetFilter(Texture.TextureFilter min, Texture.TextureFilter max)
	{
		for(TextureObject texture : textures)
		{
			texture.SetFilter(min, max);
		}
	}
	@Override
	public ITextureInfo GetInfo() {
		return centerRegion;
	}
	@Override
	public void SetTexture(ITextureInfo tex)
	{
		centerRegion = tex;
		// Skips the first and last rows entries, which are the side columns given the column
		// order.
		for(int i = rows;i < textures.size() - rows;i++)
		{
			textures.get(i).SetTexture(tex);
		}
	}
	public void SetLeftTexture(ITextureInfo tex)
	{
		leftRegion = tex;
		for(int i = 0;i < rows;i++)
			textures.get(i).SetTexture(leftRegion);
	}
	public void SetRightTexture(ITextureInfo tex)
	{
		rightRegion = tex;
		for(int i = textures.size() - rows;i < textures.size();i++)
			textures.get(i).SetTexture(rightRegion);
	}
	@Override
	public float GetRotation() {
		return currentRotation;
	}
	@Override
	public void SetRotation(float rotation) {
		currentRotation = rotation;
		for(TextureObject t : textures)
		{
			t.SetRotation(rotation);
			// Rotates each tile's stored offset around the shared position by the object's
			// rotation plus the tile's own initial angle.
			float alpha = 0.017453292f * currentRotation + t.GetInitialRotation(); // degrees to radians
			float dx = t.GetDeltaDistance() * MathUtils.cos(alpha);
			float dy = t.GetDeltaDistance() * MathUtils.sin(alpha);
			t.SetDeltaPosition(dx, dy);
		}		
	}
	@Override
	public void SetFlip(boolean xFlip, boolean yFlip)
	{
		for(TextureObject t : textures)
		{
			t.SetFlip(xFlip, yFlip);
		}
	}
	@Override
	public void SetInitialDeltaAngle(float angle) {
	}
	@Override
	public float GetInitialDeltaAngle()
	{
		return 0;
	}
	@Override
	public void RotateBy(float delta)
	{
		SetRotation(currentRotation + delta);
	}
	@Override
	public void Reset()
	{
		
	}
	
	
	@Override
	public void Draw(SpriteBatch sp)
	{
		if(isVisible)
		{
			for(Iterator<TextureObject> iter = textures.iterator();iter.hasNext();)
			{
				TextureObject t =  iter.next();
				t.Draw(sp, currentDeltaPosition, alignDistance);
			}
		}
	}
	@Override
	public boolean IsOutsideLeft(OrthographicCamera cam)
	{
		// x is the object's centre measured from the camera's left edge; the object is outside
		// when its right edge does not pass LEFT_LIMIT.
		float x = currentPosition.x - cam.position.x + cam.viewportWidth / 2.0f;
		
		return !(x + fullWidth / 2.0f > LEFT_LIMIT);
	}
	@Override
	public boolean IsOutsideRight(OrthographicCamera cam)
	{
		// Here x is measured from the camera's right edge; the object is outside when its left
		// edge is not below RIGHT_LIMIT.
		float x = currentPosition.x - cam.position.x - cam.viewportWidth / 2.0f;
		return !(x - fullWidth / 2.0f < RIGHT_LIMIT);
	}
	@Override
	public float GetWidth()
	{
		return fullWidth;
	}
	@Override
	public float GetHeight()
	{
		return fullHeight;
	}
	@Override
	public ITextureInfo GetBaseTexture()
	{
		return centerRegion;
	}
	@Override
	public void SetClickable(boolean value)
	{
		super.SetClickable(value);
		for(TextureObject t : textures)
		{
			t.SetClickable(value);
		}
	}
	@Override
	public boolean CheckClicked(float x, float y)
	{
		boolean ret = false;
		// Stops at the first tile that reports a hit; later tiles are not checked.
		for(TextureObject t : textures)
		{
			ret = t.CheckClicked(x, y);
			if(ret)
				break;
		}
		return ret;
	}
	@Override
	public boolean CheckClicked(float x, float y, int touchState)
	{
		boolean ret = false;
		for(TextureObject t : textures)
		{
			ret = t.CheckClicked(x, y, touchState);
			if(ret)
				break;
		}
		return ret;
	}
	@Override
	public void SetActive(boolean value)
	{
		super.SetActive(value);
		for(TextureObject t : textures)
		{
			t.SetActive(value);
		}
	}
	@Override
	public void SetPosition(float x, float y)
	{
	super.SetPosition(x, y);
		for(TextureObject t : textures)
		{
			t.SetPosition(x, y);
		}
	}
	@Override
	public void SetPosition(Vector2 p)
	{
		super.SetPosition(p);
		// The float overload also moves every tile.
		SetPosition(p.x, p.y);
	}
	@Override
	public AbstractTexture Clone() {
		// The constructor rebuilds the grid from the same regions, size and pool. The rotation is
		// applied afterwards, so it turns the new tiles.
		TextureExtendedCornerObject t = new TextureExtendedCornerObject(centerRegion, leftRegion, rightRegion, new Vector2(currentPosition), texCount, fullWidth, fullHeight, pool);
		t.SetActive(IsActive());
		t.SetClickable(IsClickable());
		t.SetDeltaPosition(GetDeltaPosition());
		t.SetRotation(GetRotation());
		return t;
	}
	
	@Override
	public void Clear()
	{
		super.Clear();
		// Empties the tile list, so GetTexturesCount returns zero until SetDimension rebuilds the
		// grid.
		textures.clear();
	}
	
}
