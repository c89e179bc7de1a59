/*
 * Lays a grid of TextureObject tiles over a fullWidth by fullHeight area centred on one position
 * and keeps the tiles acting as one object. Each constructor stores the texture info, size and
 * optional pool, then Init builds the tile list through CalculateTextures. Every tile sits at the
 * group position and holds its own offset from it. SetRotation turns those offsets around the
 * centre, while position, velocity, activity, clickability, flip, filter and texture changes are
 * passed on to every tile. Draw adds the group's own delta on top of each tile's offset.
 */
package com.LorvoLin.Texture;

import com.LorvoLin.BaseInterfaces.ITextureInfo;
import com.LorvoLin.Core.MathHelper;
import com.LorvoLin.Pools.TextureObjectPool;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;
import java.util.List;

//Covers a large area by tiling it with a grid of TextureObjects that are moved, rotated and drawn together.
public class TextureExtendedObject extends AbstractTexture
{	
	/**
	 * Filled by CalculateTextures one column at a time, every row of a column before the next
	 * column.
	 */
	protected List<TextureObject> textures;
	
	protected ITextureInfo region;
	protected int fullWidth, fullHeight, texCount;
    Rectangle cameraBox;
	TextureObjectPool pool;
    
    protected float initialDeltaAngle, clickRadius;
   
    protected boolean flipX, flipY;
    boolean isDebug;    
    
    public TextureExtendedObject(ITextureInfo tex, Vector2 pos, int count, int width , int height) {
    	this(tex,pos,count,width,height,null);
    }
    
    /**
     * PreInit runs before any field is set, and Init must come after region, sizes and pool are
     * stored because CalculateTextures reads all of them.
     */
    public TextureExtendedObject(ITextureInfo tex, Vector2 pos, int count, int width , int height,TextureObjectPool pool) {
    	PreInit();
    		
        region = tex;
        texCount=count;
        fullHeight=height;
        fullWidth=width;
        this.pool=pool;
        Init(pos);
    }
    
    /**
     * Leaves pool null, so every tile is made with new rather than taken from a pool.
     */
    public TextureExtendedObject(TextureRegion tex, Vector2 pos, int count, int width , int height) {
    	PreInit();
    	
        region = new TextureRegionInfo(tex);
        texCount=count;
        fullHeight=height;
        fullWidth=width;

        Init(pos);
    } 

    void Init(Vector2 pos)
    {
    	super.Init();
        textures=new ArrayList<TextureObject>();
    	
        // The caller's Vector2 is kept, not copied, so changing it from outside changes the
        // group's stored position.
        currentPosition=pos;
        currentDeltaPosition = new Vector2(region.GetDX(), region.GetDY());
        currentScale = new Vector2(region.GetMaxScale(), region.GetMaxScale());
        currentColor.set(region.GetInitialColor());
        flipX = region.GetFlipX();
        flipY = region.GetFlipY();

        // With a width of 0 or less no tiles are made, and the filter and flip calls below loop
        // over an empty list.
        if(fullWidth>0)CalculateTextures();

        // Filter and flip are applied only after the tiles exist; called earlier, the loops would
        // reach no tile.
        SetFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
    	
        cameraBox = new Rectangle(-720f, -50f, 770f, 580f);
        
        SetFlip(flipX, flipY);
                
        isDebug = true;
    }
  
    void CalculateTextures()
    {
    	//number of tiles that fit horizontally and vertically
    	int hTex=MathHelper.RoundValueNearest(fullWidth/region.GetWidth());
    	int vTex=MathHelper.RoundValueNearest(fullHeight/region.GetHeight());
    	
    	//get corner, work towards corner
    	float startx=currentPosition.x-fullWidth/2;
    	float starty=currentPosition.y-fullHeight/2;
    	
    	//size of a single tile; start at the center of the first tile
    	int width=fullWidth/hTex;
    	int height=fullHeight/vTex;
    	
    	// Example: fullWidth 300 split into three tiles gives width 100, so the first centre is
    	// 150 left of the group centre plus 50, and the tiles get offsets -100, 0 and 100.
    	startx=startx+width/2f;
    	starty=starty+height/2f;
    	
    	for(int i=0;i<hTex;i++)
    	{
    		for(int j=0;j<vTex;j++)
    		{
    			TextureObject to;
    			// A null from the pool is logged and replaced by a new tile, so the grid still
    			// gets every tile.
    			if(pool!=null) to=(TextureObject)pool.GetObjectFromPool();
    			else to=new TextureObject(region,new Vector2(currentPosition));
    			
    			if(to==null)
    			{
    				Gdx.app.log("ERROR !!! TextureExtendedObject: CreateTextures", "pool size="+pool.GetActiveObjects());
    				to=new TextureObject(region,new Vector2(currentPosition));
    			}
    			
    			textures.add(to);
    			
    			to.SetTexture(region);
    			// Every tile shares the group position; its place in the grid lives only in the
    			// offset set next.
    			to.SetPosition(currentPosition);
    			to.SetActive(true);
    			
    			to.SetDeltaPosition(startx-currentPosition.x,starty-currentPosition.y);
    			// Called after the offset is set, because SetRotation later rebuilds each offset
    			// from the tile's GetDeltaDistance and GetInitialRotation.
    			to.UpdateInitialAngle();
    			
    			starty=starty+height;
    		}
    		
    		startx=startx+width;
    		// Rewinds to the first row's centre for the next column, the same value worked out
    		// before the loops.
    		starty=currentPosition.y-fullHeight/2+height/2f;
		}
    }
    
    /**
     * Puts the new texture on the current tiles, then drops them from the list and builds a new
     * grid of the new size around the current position.
     */
    public void SetDimensions(ITextureInfo tex, int width , int height) {
    	SetTexture(tex);
    	fullWidth=width;
    	fullHeight=height;
    	
    	textures.clear();
    	
    	CalculateTextures();
    }
    
    public int GetTexturesCount()
    {
    	return textures.size();
    }
    
    public void SetFilter(Texture.TextureFilter x, Texture.TextureFilter y)
    {
    	for(TextureObject texture : textures)
        {
    		texture.SetFilter(x, y);
        }
    }

    @Override
    public ITextureInfo GetInfo()
    {
        return region;
    }
    
    @Override
    public void SetTexture(ITextureInfo tex)
    {
        region = tex;

        for(TextureObject t:textures)
    	{
        	t.SetTexture(tex);
    	}    	
    }

    @Override
    public float GetRotation()
    {
    	return currentRotation;
    }
    
    @Override
    public void SetRotation (float rotation)
    {
    	currentRotation=rotation;
        // Each offset is rebuilt from the tile's stored distance and start angle instead of being
        // turned step by step, so the result depends only on the final rotation. Example: a tile
        // 100 units right of the centre with start angle 0 and a rotation of 90 gets offset (0,
        // 100).
        for(TextureObject t:textures)
    	{
        	t.SetRotation(rotation);
        		
        	//rotate each tile's offset around the group center
        	float angle=((float)Math.PI/180f)*currentRotation+t.GetInitialRotation();
        	float dx= t.GetDeltaDistance()*MathUtils.cos(angle);
        	float dy= t.GetDeltaDistance()*MathUtils.sin(angle);
    		
        	t.SetDeltaPosition(dx,dy);
    	}
    }

    @Override
    public void SetFlip(boolean x, boolean y)
    {
        for(TextureObject t:textures)
    	{
        	t.SetFlip(x, y);
    	}
    }


	@Override
	public void SetInitialDeltaAngle(float angle) {
		
		
	}


	@Override
	public float GetInitialDeltaAngle() {
		return 0;
	}

	@Override
	public void RotateBy (float delta) {
		// Goes through SetRotation so the tile offsets follow the new total angle.
		SetRotation(currentRotation+delta);
	}
	
    @Override
    public void Draw(SpriteBatch batch)
    {
    	if(!isVisible)return;
    	for(TextureObject t:textures)
    	{
        	// Each tile draws with the group delta as an extra shift, so the whole grid moves with
        	// it while tile offsets stay as they are.
        	t.Draw(batch,currentDeltaPosition);
    	}
    }

    @Override
    public boolean IsOutsideLeft(OrthographicCamera cam)
    {
    	// x is the group centre measured from the left edge of the camera view, and the group is
    	// outside once its right edge is not past LEFT_LIMIT. Example: camera at 400 with width
    	// 800 and group at -100 with width 200 gives x -100 and a right edge of 0.
    	float x=currentPosition.x - cam.position.x + cam.viewportWidth/2;
        
    	return !(x + (float)fullWidth / 2 > LEFT_LIMIT);
    }

    @Override
    public boolean IsOutsideRight(OrthographicCamera cam)
    {
    	// Here x is measured from the right edge of the view, and the group's left edge is tested
    	// against RIGHT_LIMIT.
    	float x=currentPosition.x - cam.position.x - cam.viewportWidth/2;
        
    	return !(x - (float)fullWidth/2 < RIGHT_LIMIT);
    }

    @Override
    public float GetWidth()
    {
        return fullWidth;
    }

	@Override
	public float GetHeight() {
		return fullHeight;
	}
    
    @Override
    public ITextureInfo GetBaseTexture()
    {
        return region;
    }

    @Override
    public void Reset()
    {
    }
    
    @Override
    public void SetClickable(boolean clickable)
    {
    	super.SetClickable(clickable);
    	
        for(TextureObject t:textures)
    	{
        	t.SetClickable(clickable);
    	}
    }
    
    @Override
    public boolean CheckClicked(float x, float y)
    {
    	// Stops at the first tile that reports a hit; a grid with no tiles returns false.
    	boolean ret=false;
    	
        for(TextureObject t:textures)
    	{
        	ret=t.CheckClicked(x, y);
        	if(ret)break;
    	}

    	return ret;
    }
    
    @Override
    public boolean CheckClicked(float x, float y,int touchState)
    {
    	boolean ret=false;
    	
        for(TextureObject t:textures)
    	{
        	// Same search, with the touch state passed to each tile's own check.
        	ret=t.CheckClicked(x, y,touchState);
        	if(ret)break;
    	}
    	
        return ret;
    }
	
	@Override
	public void SetActive(boolean active)
	{
		super.SetActive(active);
		for(TextureObject t:textures)
    	{
        	t.SetActive(active);
    	}
	}
	
	@Override
	public void SetPosition(float x,float y)
	{
		super.SetPosition(x, y);
		
		for(TextureObject t:textures)
    	{
        	t.SetPosition(x,y);
    	}
	}
	
	@Override
	public void SetPosition(Vector2 p)
	{
		super.SetPosition(p);
		
		// The float overload also calls super.SetPosition and then moves every tile, so the group
		// position is set twice with the same values.
		SetPosition(p.x,p.y);
	}
	
	@Override
	public AbstractTexture Clone()
	{
		// The copy builds its own grid from the same size and pool, with a new Vector2 so the two
		// never share a position. Rotation is copied last so the new tiles' offsets are turned to
		// match.
		TextureExtendedObject t=new TextureExtendedObject(region,new Vector2(currentPosition),texCount,fullWidth,fullHeight,pool);
		t.SetActive(IsActive());
		t.SetClickable(IsClickable());
		t.SetDeltaPosition(GetDeltaPosition());
		t.SetRotation(GetRotation());

		return t;
	}
	
	@Override
	public void Clear(){
		super.Clear();
		// Tiles are only removed from the list; afterwards draws, updates and clicks reach no tile
		// and GetTexturesCount returns 0.
		textures.clear();
	}

	@Override
	public void SetVelocity(float x, float y)
    {
        // Velocity goes to the group and to each tile, because each tile moves its own position in
        // Update.
        super.SetVelocity(x, y);

        for(TextureObject t:textures)
        {
        	t.SetVelocity(x, y);
        }
	}
	
	@Override
	public void Update(float dt)
	{
		super.Update(dt);
		
		for(TextureObject t:textures)
		{
			t.Update(dt);
		}
	}
	
}
