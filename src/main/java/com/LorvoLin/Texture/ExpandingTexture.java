/*
 * Wraps one scaling texture as a reusable burst effect. The constructor sets it to grow from the
 * texture's minimum scale with a four-step fading alpha, then deactivates it. AddExplosion moves,
 * resets and reactivates that same texture.
 */
package com.LorvoLin.Texture;

import com.LorvoLin.BaseInterfaces.ITextureInfo;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;

public class ExpandingTexture
{

	TextureScaleObject tex;
	
	public ExpandingTexture(ITextureInfo itex, Color color)
	{
		tex = new TextureScaleObject(itex, new Vector2(0.0f, 0.0f));
		tex.SetScales();
		tex.SetScaleVelocity(itex.GetMaxScale() - itex.GetMinScale());
		tex.InitializeValues(itex.GetMinScale(), 1);
		tex.SetAlphaTimeChange(4, color);
		tex.AddAlphaTime(0.0f, 1.0f);
		tex.AddAlphaTime(0.20f, 0.8f);
		tex.AddAlphaTime(0.65f, 0.4f);
		tex.AddAlphaTime(1.0f, 0.1f);
		tex.SetScaleLimits(1);
		tex.DeActivate();
	}
	
	public void AddExplosion(float x, float y, float velRatio)
	{
		ITextureInfo itex = tex.GetInfo();
		tex.SetPosition(x, y);
		tex.Reset();
		tex.InitializeValues(itex.GetMinScale(), 1);
		// velRatio scales the growth speed: a minimum scale of 0.5, a maximum of 2 and a ratio of
		// 2 give a scale velocity of 3.
		tex.SetScaleVelocity((itex.GetMaxScale() - itex.GetMinScale())*velRatio);
		tex.Restart(1, true);
		tex.Activate();
	}
	
	public void Update(float dt)
	{
		tex.Update(dt);
	}
	
	public void Draw(SpriteBatch sp)
	{
		if(tex.GetIsScaling())
			tex.Draw(sp);		
	}
	
}
