/*
 * A quadratic-growth bar display: it builds a StyleBars with two textures chosen by index range,
 * lays out the icons and starts empty; drawing passes straight through.
 */
package com.LorvoLin.NotSoCore;

import com.LorvoLin.Assets.HudAssets;
import com.LorvoLin.Enums.TextureDirection;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class SpeedBar {
	StyleBars bars;
	
	public SpeedBar(float x, float y, float dx, TextureDirection dir, boolean align, int count)
	{
		bars = new StyleBars(x, y, dx, dir, align, count);
		bars.AddTexture(HudAssets.redBar, 0, 9);
		bars.AddTexture(HudAssets.blueBar, 10, 15);
		// The base scale is 10/38, about 0.26, so the first bar is roughly a quarter of full size.
		bars.CalculateBars(10, 38, GraphType.QUADRACTIC);
		bars.SetValue(0);
	}
	
	public void Upate(float dt)
	{
	}
	
	public void Draw(SpriteBatch sp)
	{
		bars.Draw(sp);
	}
	
	public StyleBars GetBars()
	{
		return bars;	
	}
}
