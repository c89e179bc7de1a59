/*
 * Collects distinct texture objects and merges them into one extended texture that covers their
 * combined bounds. AddObject ignores duplicates. GetFusedTexture needs at least two objects and a
 * non-null base texture on the first one, and otherwise returns null. The bounding box is built
 * from each object's rounded centre plus a half-extent, and the result is centred on that box and
 * given the same pool. Clear empties the list without changing the objects.
 */
package com.LorvoLin.Texture;

import com.LorvoLin.BaseInterfaces.ITextureInfo;
import com.LorvoLin.Core.MathHelper;
import com.LorvoLin.Pools.TextureObjectPool;
import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class FuseTextureObjects implements Iterable<AbstractTexture>
{
	int height;
	ITextureInfo itex;
	int width;
	List<AbstractTexture> objects = new ArrayList<AbstractTexture>();
	TextureObjectPool pool;
	
	public FuseTextureObjects(TextureObjectPool pool)
	{
		this.pool = pool;
	}
	
	public void Clear()
	{
		objects.clear();
	}
	
	public void AddObject(AbstractTexture bbo)
	{
		if(!objects.contains(bbo))
			objects.add(bbo);
	}
	
	public ITextureInfo GetTexture()
	{
		return this.itex;
	}
	
	public TextureExtendedObject GetFusedTexture()
	{
		TextureExtendedObject bbp = null;
		if(objects.size() > 1)
		{			
			int minx = Integer.MAX_VALUE;
			int maxx = Integer.MIN_VALUE;
			int miny = Integer.MAX_VALUE;
			int maxy = Integer.MIN_VALUE;
			
			// Only the first object's base texture is used for the fused result, and it is kept
			// for GetTexture.
			itex = objects.get(0).GetBaseTexture();
			if(itex != null)
			{
				int x, y;
				for (AbstractTexture bbo : objects) 
				{
					// Half the radius serves as the half-extent on both axes. When that truncates
					// below 1, half the width or height is used instead.
					int w = (int) (bbo.GetRadius()/2.0f);
					int h = (int) (bbo.GetRadius()/2.0f);
					if (w < 1)
						w = (int) (bbo.GetWidth()/2.0f);
					if (h < 1)
						h = (int) (bbo.GetHeight()/2.0f);
					x = MathHelper.RoundFloatToInteger(bbo.GetPosition().x, 1);
					y = MathHelper.RoundFloatToInteger(bbo.GetPosition().y, 1);
					if(x - w < minx)
						minx = x - w;
					if(x + w > maxx)
						maxx = x + w;
					if(y - h < miny)
						miny = y - h;
					if(y + h > maxy)
						maxy = y + h;
				}				
				
				x = (minx + maxx)/2;
				y = (miny + maxy)/2;
				int width = MathHelper.RoundFloatToInteger(maxx - minx, (int) itex.GetWidth());
				int height = MathHelper.RoundFloatToInteger(maxy - miny, (int) itex.GetHeight());
				
				bbp = new TextureExtendedObject(itex, new Vector2(x, y), objects.size(), width, height, pool);
				bbp.SetActive(true);
			}
			else
				bbp = null;
		}
		return bbp;
	}
	
	@Override
	public Iterator<AbstractTexture> iterator() {
		return objects.iterator();
	}
}
