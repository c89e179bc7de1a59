package com.LorvoLin.BaseInterfaces;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;

/**
 * This interface represents parameters that should be, and are, the attributes
 * of any drawable entity
 * 
 */
public interface ITextureInfo {

	/**
	 * Get Y
	 * 
	 * @return Y coordinate
	 */
	float GetDY();

	/**
	 * Get X
	 * 
	 * @return X coordinate
	 */
	float GetDX();

	/**
	 * Get Width (original)
	 * 
	 * @return
	 */
	float GetWidth();

	/**
	 * Height goes with GetWidth as the original size.
	 */
	float GetHeight();

	Vector2 GetOrigin();

	TextureRegion GetRegion();

	void SetOrigin(float x, float y);

	void SetOrigin(Vector2 val);

	void SetWidth(float w);

	void SetHeight(float h);

	void SetInitialColor(Color color);

	Color GetInitialColor();

	void SetRegion(TextureRegion region);

	/**
	 * 
	 * Returns boolean for AlphaBlending, means it you want to keep Alpha
	 * component true to have the background Alpha component in Rendered One or
	 * If you just want to use fore ground texture alpha only
	 */
	boolean IsBlendingEnabled();

	void SetBlendingEnabled(boolean val);

	/**
	 * Get UserData Object (same like Tag), can be Any object or your custom
	 * class
	 * 
	 * @return
	 */
	Object GetUserData();

	/**
	 * Sets both bounds in one call. The same bounds are read through GetMinScale and GetMaxScale.
	 */
	void SetMinMaxScale(float min, float max);

	void SetUserData(Object object);

	void SetDeltaPosition(float x, float y);

	void SetDeltaPosition(Vector2 val);

	void SetFlip(boolean x, boolean y);

	boolean GetFlipX();

	boolean GetFlipY();

	/**
	 * The source rectangle is stored as integers, separate from the float width and height above.
	 */
	void SetSrcX(int val);

	int GetSrcX();

	void SetSrcY(int val);

	int GetSrcY();

	void SetSrcWidth(int val);

	int GetSrcWidth();

	void SetSrcHeight(int val);

	int GetSrcHeight();

	float GetMinScale();

	void SetMinScale(float value);

	void SetMaxScale(float value);

	float GetMaxScale();

	void SetTextureInfo(ITextureInfo texture);
}
