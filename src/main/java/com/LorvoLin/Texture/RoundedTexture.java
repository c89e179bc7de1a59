/*
 * Builds a resizable box from a nine-piece tile set as three stacked horizontal strips: top,
 * center and bottom. Each strip is a TextureExtendedCornerObject with a center piece between a
 * left and a right piece. All three share the centre x and a common width, and are placed so they
 * meet edge to edge within the given height. Delta offsets and drawing are passed on to the three
 * strips in turn.
 */
package com.LorvoLin.Texture;

import com.LorvoLin.BaseInterfaces.ITextureInfo;
import com.LorvoLin.Core.MathHelper;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;

public class RoundedTexture
{
	TextureExtendedCornerObject top;
	TextureExtendedCornerObject center;
	TextureExtendedCornerObject bottom;
	
	public RoundedTexture(ITextureInfo[] tex,float x,float y,int width,int height)
	{
		// The width between the corners is the width minus twice the TOPLEFT width; it is passed
		// through MathHelper.CeilBy with the TOPCENTER tile width, and then both corner widths are
		// added back.
		int topWidth=MathHelper.CeilBy(width-(int)(tex[TextureCorners.TOPLEFT.GetValue()].GetWidth()+tex[TextureCorners.TOPLEFT.GetValue()].GetWidth()),(int)tex[TextureCorners.TOPCENTER.GetValue()].GetWidth())+(int)(tex[TextureCorners.TOPLEFT.GetValue()].GetWidth()+tex[TextureCorners.TOPLEFT.GetValue()].GetWidth());
		int topHeight=(int)tex[TextureCorners.TOPCENTER.GetValue()].GetHeight();
		int bottomHeight=(int)tex[TextureCorners.BOTTOMCENTER.GetValue()].GetHeight();
		top= new TextureExtendedCornerObject(tex[TextureCorners.TOPCENTER.GetValue()],
														 tex[TextureCorners.TOPLEFT.GetValue()],
														 tex[TextureCorners.TOPRIGHT.GetValue()]
														 ,new Vector2(x,y+height/2.0f-topHeight/2.0f),0,topWidth,(int)tex[TextureCorners.TOPCENTER.GetValue()].GetHeight(),null);
		// For example, with y=0, height 100, top 20 and bottom 10, the top strip spans 30..50, the
		// bottom spans -50..-40, and the center sits at -5 with height 70, filling -40..30.
		center= new TextureExtendedCornerObject(tex[TextureCorners.CENTERCENTER.GetValue()],
				 										   tex[TextureCorners.CENTERLEFT.GetValue()],
				 										   tex[TextureCorners.CENTERRIGHT.GetValue()],
				 										   new Vector2(x,y+(bottomHeight-topHeight)/2.0f),0,topWidth,height-topHeight-bottomHeight,null);
		bottom= new TextureExtendedCornerObject(tex[TextureCorners.BOTTOMCENTER.GetValue()],
				 										   tex[TextureCorners.BOTTOMLEFT.GetValue()],
				 										   tex[TextureCorners.BOTTOMRIGHT.GetValue()],
				 										   new Vector2(x,y-height/2.0f+bottomHeight/2.0f),0,topWidth,bottomHeight,null);
	}//end constructor
	
	public void SetDeltaPosition(float x, float y)
	{
		top.SetDeltaPosition(x,y);
		center.SetDeltaPosition(x,y);
		bottom.SetDeltaPosition(x,y);
	}//end method set delta position
	
	public void Draw(SpriteBatch sp)
	{
		top.Draw(sp);
		center.Draw(sp);
		bottom.Draw(sp);
	}//end method draw
}//end roundedtexture
