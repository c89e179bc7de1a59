/*
 * Declares a flicker effect configured by count, time and Color, switched on and off explicitly,
 * and driven by Update with a delta and Draw with a SpriteBatch.
 */
package com.LorvoLin.BaseInterfaces;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public interface IFlicker 
{
	void SetFlickerCount(int inFlickerCount);
	void SetFlickerTime(float inFlickerTime);
	void SetFlickerColor(Color inFlickerColor);
	void ActivateFlicker();
	void DeactivateFlicker();
	void Draw(SpriteBatch inSpriteBatch);
	void Update(float inDelta);
}
