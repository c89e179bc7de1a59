package com.LorvoLin.Core;

import com.LorvoLin.BaseInterfaces.IEdgeInterface;
import com.LorvoLin.BaseInterfaces.ITextureInfo;

/// class to read & write .scn level
/// data.Basically it is scenery property file.
public class SceneryProperty implements IEdgeInterface
{
	
	/**
	 * Separates fields in a .scn line, so no field may contain a comma.
	 */
	public static final String TOKEN=",";
	
	public int TextureId;
	public float X;
	public float Y;
	public float Angle;
	public float Vx,Vy,Rv;
	public float Width,Height;
	public ITextureInfo Texture;
	public int ScreenOrder;
	
	/**
	 * Column indexes of a .scn line, in Export order, e.g.
	 * "3,10.0,20.0,0.0,0.0,0.0,0.0,1,64,32,1".
	 */
	public static final int TEX_ID=0;
	public static final int TEX_X=1;
	public static final int TEX_Y=2;
	public static final int TEX_ANGLE=3;
	public static final int TEX_VX=4;
	public static final int TEX_VY=5;
	public static final int TEX_RV=6;
	public static final int TEX_ORDER=7;
	public static final int TEX_WIDTH=8;
	public static final int TEX_HEIGHT=9;
	public static final int TEX_COUNT=10;
	
	
	public int TexCount;
	
	/// constructor.
	public SceneryProperty()
	{
		// Defaults: TextureId -1, order 1, size 0, texture count 1.
		Set(0.0f,0.0f,0.0f,0.0f,0.0f,0.0f,-1,1,0,0,1);
	}
	
	/// Set properties of this scenery unit. 
	/// @param x x coordinate in world.
	/// @param y y coordinate in world.
	/// @param angle angle of rotation.
	/// @param vx velocity of x(delta x)
	/// @param vy velocity of y(delta y)
	/// @param rv rotation velocity(delta rotation)
	/// @param tid Texture or id.
	/// @param order the drawing order in SpriteBatch.
	
	public void Set(float x,float y,float angle,float vx,float vy,float rv,int tid, int order,int width,int height,int texCount)
	{
		X=x;
		Y=y;
		Angle=angle;
		Vx=vx;
		Vy=vy;
		Rv=rv;
		TextureId=tid;
		ScreenOrder=order;
		Texture=null;
		Width=width;
		Height=height;
		TexCount=texCount;
		
	}
	
	/// Export properties to to string, so that we can save this into .scn level file.
	public String Export()
	{
		// Width and Height are cut to int, so 12.7 is written as 12.
		String result=String.valueOf(TextureId) + TOKEN + String.valueOf(X) + TOKEN + String.valueOf(Y) + TOKEN +
				String.valueOf(Angle) + TOKEN + String.valueOf(Vx) + TOKEN + String.valueOf(Vy) + TOKEN +
				String.valueOf(Rv) + TOKEN + String.valueOf(ScreenOrder) + TOKEN + String.valueOf((int)Width)+ TOKEN + String.valueOf((int)Height)+TOKEN+String.valueOf(TexCount);
		return result;
		
		
	}
	
	/// parse a string to get properties.
	public static SceneryProperty Parse(String data)
	{
		SceneryProperty result= new SceneryProperty();
		
		String[] split=data.split(TOKEN);
		
		try 
		{
			// Columns 0 to 7 must exist. Width and height default to 0 and count to 1 when the
			// line is shorter. A non-numeric field makes Parse return null.
			result.Set(Float.parseFloat(split[TEX_X]),
					   Float.parseFloat(split[TEX_Y]),
					   Float.parseFloat(split[TEX_ANGLE]),
					   Float.parseFloat(split[TEX_VX]),
					   Float.parseFloat(split[TEX_VY]),
					   Float.parseFloat(split[TEX_RV]),
					   Integer.parseInt(split[TEX_ID]),
					   Integer.parseInt(split[TEX_ORDER]),
					   GetIntegerValue(split,TEX_WIDTH),
					   GetIntegerValue(split,TEX_HEIGHT),
					   GetIntegerValue(split,TEX_COUNT,1));
		
		
		} 
		catch (NumberFormatException e) 
		{ 
			result=null;
		}
		
		return result;
		
	}
	
	/**
	 * Integer.valueOf throws NumberFormatException on bad text, which Parse turns into null.
	 */
	static int GetIntegerValue(String[] s,int index)
	{
		return (s.length>index) ? Integer.valueOf(s[index]) : 0;
	}
	
	static int GetIntegerValue(String[] s,int index,int defaultVal)
	{
		return (s.length>index) ? Integer.valueOf(s[index]) : defaultVal;
	}

	@Override
	public float GetX() 
	{
		return X;
	}

	@Override
	public float GetY() 
	{
		return Y;
	}

	@Override
	public float GetWidth() 
	{
		return Width;
	}
	
	public float GetHeight()
	{
		return Height;
	}

	/**
	 * The type reported to edge handling is the texture id.
	 */
	@Override
	public int GetType()
	{
		return TextureId;
	}
}
