/*
 * Extends IBaseObject with frame-based animation: frames are added by number with an ITextureInfo,
 * advanced by Update with a float delta, timed through an AnimationTimeProperty array and bounded
 * by a cycle limit. SetPosition, SetRotation and SetScale come both with an extra int cycle number
 * and without it. Hit testing goes through CheckClicked with optional collision padding.
 */
package com.LorvoLin.BaseInterfaces;

import com.LorvoLin.Texture.AnimationTimeProperty;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;

public interface IAnimatedTex extends IBaseObject {
	public void AddFrame(int inFrameNumber, ITextureInfo inTextureInfo);

	public int GetTotalFrames();

	public int GetCurrentFrame();

	public void SetCurrentFrame(int inFrameNumber);

	public void ChangeDirection(boolean inChangeDirection, boolean inAlignFrames);

	/**
	 * Reset exists both with an int start frame here and with no argument below.
	 */
	public void Reset(int inFrame);

	public void SetAnimationFrames(AnimationTimeProperty[] inAnimFrames);

	public void SetAnimationCycleLimit(int inAnimationCycleLimit);

	public boolean CheckClicked(float inX, float inY);

	public void SetCollisionPadding(int inCollisionPadding);

	/**
	 * Takes X and Y padding separately, where the one-int overload above takes a single value for
	 * both.
	 */
	public void SetCollisionPadding(int inCollisionPaddingX,
			int inCollisionPaddingY);

	public void SetCheckDestination(boolean inCheckDestination);

	public boolean IsDestinationChecked();

	public boolean IsActive();

	public void SetActive(boolean inActive);

	public boolean IsVisible();

	public void SetVisible(boolean inVisible);

	public void SetPosition(float inX, float inY, int inCycleNumber);

	public void SetPosition(Vector2 inPosition, int inCycleNumber);

	public void SetRotation(float inAngle, int inCycleNumber);

	public void SetScale(float inScaleX, float inScaleY);

	public void SetScale(float inScaleX, float inScaleY, int inCycleNumber);

	public void Update(float inDelta);

	public void Reset();
	
	void SetPosition(float inX, float inY);
	void SetPosition(Vector2 inPosition);	
	void Draw(SpriteBatch inSpriteBatch);
	void SetRotation(float inAngle);
}
