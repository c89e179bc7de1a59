/*
 * Declares an animation over a single texture, adding count, time limit, activation and finish
 * handling to the IBaseObject update, draw and active-state methods it redeclares. Most setters
 * return the animation itself, so calls can be chained in one expression.
 */
package com.LorvoLin.BaseInterfaces;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public interface ISingleTexAnimation extends IBaseObject {

	ISingleTexAnimation ResetToOriginal();

	ISingleTexAnimation SetAnimationCount(int animationCounts);

	ISingleTexAnimation ResetCounter();

	ISingleTexAnimation SetTimeLimit(float timeFrequency);

	ISingleTexAnimation SetCurrentTime(float time);

	ISingleTexAnimation SetTexture(ITextureInfo texture);

	ISingleTexAnimation Activate();

	ISingleTexAnimation DeActivate();

	ISingleTexAnimation SwitchValues();

	@Override
	void Draw(SpriteBatch batch);

	@Override
	void Update(float update);

	@Override
	boolean IsActive();

	@Override
	void SetActive(boolean active);

	void SetAutoDraw(boolean autoDraw);

	IDrawnTex GetObject();

	void HandleAnimationFinish();

	boolean IsAnimationCountCrossed();

}
