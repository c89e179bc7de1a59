/*
 * Collects distinct box objects and, in GetFusedProperty, builds one property that covers their
 * combined bounding box. That property is copied from the first object's property, with its
 * position and size replaced. GetTexture returns the texture GetFusedProperty last cached from the
 * first object, or null before any call with two or more objects.
 */
package com.LorvoLin.BoxPhysics;

import com.LorvoLin.BaseInterfaces.ITextureInfo;
import com.LorvoLin.Core.MathHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class FuseBoxObjects implements Iterable<BaseBoxObject>
{

	List<BaseBoxObject> objects;
	
	int width,height;
	ITextureInfo itex;
	
	public FuseBoxObjects()
	{
		objects = new ArrayList<BaseBoxObject>();
	}
	
	public void Clear()
	{
		objects.clear();
	}

	public void AddObject(BaseBoxObject bbo)
	{
		if(objects.contains(bbo) == false)
		{
			objects.add(bbo);
		}
	}
	
	public ITextureInfo GetTexture()
	{
		return itex;
	}
	
	public BaseBoxProperty GetFusedProperty()
	{
		BaseBoxProperty bbp=null;
		
		// With zero or one object the result is null and the cached texture is left unchanged.
		if(objects.size() > 1)
		{
			int minx=Integer.MAX_VALUE,maxx=Integer.MIN_VALUE,x;
			int miny=Integer.MAX_VALUE,maxy=Integer.MIN_VALUE,y;
			int w,h;
			
			itex = objects.get(0).GetBaseTexture();
			
			if(itex != null)
			{
				for(BaseBoxObject bbo : objects)
				{
					// A radius under 2 truncates to a half size of 0, so the width or height is
					// used instead; radius 1.5 gives (int)0.75 = 0.
					w = (int)(bbo.GetRadius() / 2);
					h = (int)(bbo.GetRadius() / 2);
					
					// if the circle radius is less than one then it must be a polygon
					if(w < 1)
					{
						w = (int)(bbo.GetWidth() / 2);
					}
					
					if(h < 1)
					{
						h = (int)(bbo.GetHeight() / 2);
					}
					
					x = MathHelper.RoundFloatToInteger(bbo.GetProperty().X, 1);
					y = MathHelper.RoundFloatToInteger(bbo.GetProperty().Y, 1);
					
					if(x - w < minx)
					{
						minx = x - w;
					}
					if(x + w > maxx)
					{
						maxx = x + w;
					}
					if(y - h < miny)
					{
						miny = y - h;
					}
					if(y + h > maxy)
					{
						maxy= y + h;
					}
					
				}
				
				BaseBoxObject bbo = objects.get(0);
				
				bbp = new BaseBoxProperty();
				bbp.Set(bbo.GetProperty());
				
				// Integer midpoint of the bounds, truncated: minx 5 and maxx 30 give 17.
				x = (minx + maxx) / 2;
				y = (miny + maxy) / 2;
				
				// The sizes pass the texture's dimensions as the second argument to
				// RoundFloatToInteger, and the centre below passes the grid units.
				int width = MathHelper.RoundFloatToInteger(maxx - minx, (int)itex.GetWidth());
				int height = MathHelper.RoundFloatToInteger(maxy - miny, (int)itex.GetHeight());

				bbp.X = MathHelper.RoundFloatToInteger(x,BoxConstants.GRID_UNIT_WIDTH);
				bbp.Y = MathHelper.RoundFloatToInteger(y, BoxConstants.GRID_UNIT_HEIGHT);
				bbp.Width = width;
				bbp.Height = height;
			}
		}
			
		return bbp;
	}
	/**
	 * 
	 * @return the iterator for accessing the List of box objects.
	 */
	@Override
	public Iterator<BaseBoxObject> iterator()
	{
		return objects.iterator();
	}

}
