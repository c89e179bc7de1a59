/*
 * Declares a holder of extra textures addressed by int index: adding them, swapping one, switching
 * children on or off with optional realignment, following a parent, and drawing through a
 * SpriteBatch.
 */
package com.LorvoLin.BaseInterfaces;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public interface IAdditionalTex
{
	public abstract int AddTexture(IDrawnTex inDrawnTex,boolean inTakeTextureOwnership);
	public abstract void SetExtraTexture(int inIndex,ITextureInfo inExtraTex,boolean inTakeTextureOwnership);
	public abstract void ActivateChild(int inIndex,boolean inUpdateAlignment);
	public abstract void DeActivateChild(int inIndex,boolean inUpdateAlignment);
	public abstract void UpdateToParent();
	public abstract void Draw(SpriteBatch inSpriteBatch);
}
