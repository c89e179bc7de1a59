/*
 * Draws a row or column of icons whose size across the layout grows with index along a linear or
 * quadratic curve, and shows only the first value of them. Textures must be added by index range
 * before CalculateBars builds the icon array, since each slot stays null until then. SetValue and
 * AddValue change the count that Draw reads, and AddValue also starts a pulse animation on an
 * icon.
 */
package com.LorvoLin.NotSoCore;

import com.LorvoLin.BaseInterfaces.IStateValue;
import com.LorvoLin.BaseInterfaces.ITextureInfo;
import com.LorvoLin.Enums.TextureDirection;
import com.LorvoLin.Texture.Icon;
import com.LorvoLin.Texture.TextureObject;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;

public class StyleBars implements IStateValue {
	/**
	 * The number of leading icons drawn, kept from 0 to bars.length by SetValue for non-negative
	 * input.
	 */
	int value;
	int count;
	Icon[] bars;
	BarTexturesList textures;
	Vector2 position;
	float dx;
	TextureDirection dir;
	boolean alignToBase;
	
	public StyleBars(float startPosx, float startPosy, float dx, TextureDirection dir, boolean alignToBase, int count)
	{
		this.count = count;
		bars = new Icon[count];
		textures = new BarTexturesList();
		position = new Vector2(startPosx, startPosy);
		this.dx = dx;
		this.dir = dir;
		this.alignToBase = alignToBase;
	}
	
	public void AddTexture(ITextureInfo tex, int min, int max)
	{
		textures.AddTexture(tex, min, max);
	}
	
	/**
	 * Maps the curve ratio linearly from min to max.
	 */
	float GetInterpolateValue(float min, float max, int current, int total, GraphType type)
	{
		float val = max-min;
		float ratio = GetRatio(0, total, current, type);
		val = val * ratio + min;
		return val;
	}
	
	/**
	 * The min argument is unused; for a quadratic curve the ratio is current squared over max
	 * squared, so with 10 bars index 5 gives 25/100 = 0.25.
	 */
	float GetRatio(int min, int max, int current, GraphType type)
	{
		float ratio = 0;
		if(type == GraphType.LINEAR)
			ratio = (current/(float)max);
		else if(type == GraphType.QUADRACTIC)
			ratio = ((float)current*current)/((float)max*max);
		return ratio;
	}
	
	/**
	 * The min and max arguments enter only as their ratio, which sets the scale of bar 0; the last
	 * bar stays below full scale because the index never reaches bars.length.
	 */
	public void CalculateBars(float min, float max, GraphType type)
	{
		float x = position.x;
		float y = position.y;
		float xratio = 0;
		float yratio = 0;
		
		// Only one of xratio and yratio becomes non-zero, which gives the step direction for
		// successive icons.
		if(dir == TextureDirection.LEFT)
			xratio = -1;
		else if(dir == TextureDirection.RIGHT)
			xratio = 1;
		if(dir == TextureDirection.UP)
			yratio = 1;
		else if(dir == TextureDirection.DOWN)
			yratio = -1;
		for(int i = 0; i < bars.length; i++)
		{
			ITextureInfo tex = textures.GetTextureAt(i);
			// Example with min 10, max 38, 10 bars, quadratic, i = 5: 0.263 + (1 - 0.263) * 0.25 ≈
			// 0.447.
			float scale = GetInterpolateValue(min/max, 1.0f, i, bars.length, type);
			// Horizontal bars offset y by half the scaled height, vertical bars x by half the scaled width.
			if(alignToBase)
			{
				if(dir == TextureDirection.LEFT || dir == TextureDirection.RIGHT)
					y = position.y + tex.GetHeight() * scale/2;
				else if(dir == TextureDirection.UP || dir == TextureDirection.DOWN)
					x = position.x + tex.GetWidth() * scale/2;
			}
			TextureObject t = new TextureObject(tex, new Vector2(x, y));
			// Horizontal layouts scale only the height and vertical ones only the width, so icon
			// spacing stays uniform.
			if(dir == TextureDirection.LEFT || dir == TextureDirection.RIGHT)
				t.SetScaleXY(1, scale);
			else
				t.SetScaleXY(scale, 1);
			bars[i] = new Icon(t);
			bars[i].SetScalable(true);
			// The step uses the unscaled texture size plus the gap dx, so scaled icons keep the
			// full-size pitch.
			x += (tex.GetWidth() + dx) * xratio;
			y += (tex.GetHeight() + dx) * yratio;
		}
	}
	
	@Override
	public void SetValue(float val) {
		// wraps back to zero once the value passes the bar count
		int v = (int) val;
		// Java's remainder keeps the sign, so a negative val gives a negative value and Draw then
		// shows nothing; with 10 bars, 11 becomes 0.
		value =  v % (bars.length + 1);
	}

	@Override
	public float GetValue() {
		return value;
	}

	public void Draw(SpriteBatch sp)
	{
		// Icons are drawn in index order, so the first value icons in layout order are the visible
		// ones.
		for(int i = 0; i < value; i++)
			bars[i].Draw(sp);
	}

	@Override
	public void ShowValue(int type) {
		
	}

	@Override
	public void HideValue(int type) {
		
	}

	@Override
	public float GetValue(int type) {
		return value;
	}

	@Override
	public void SetValue(float val, float deltaTime) {
		SetValue(val);
	}

	@Override
	public void SetValue(int type, float val, float deltaTime) {
		SetValue(val);
	}

	@Override
	public void SetValue(int type, float val) {
		SetValue(val);
	}
	@Override
	public void AddValue(int type, float val, float deltaTime) {
		AddValue(type, val);
	}
	private void ScaleIcon(int value)
	{
		// The guard is needed because value may equal bars.length, which has no icon, or be negative.
		if(value >= 0 && value < bars.length)
		{
			Vector2 v = bars[value].GetTexture().GetScaleXY();
			bars[value].GetScaleChangeAnimation().SetStartScale(v.x, v.y);
			bars[value].GetScaleChangeAnimation().SetEndScale(v.x, v.y * 1.5f);
			// The pulse runs from the current scale to half again as tall on y, with a time limit
			// of 0.2 and an animation count of 4.
			bars[value].GetScaleChangeAnimation().SetTimeLimit(0.2f).SetAnimationCount(4).Activate();
		}
	}
	@Override
	public void AddValue(int type, float val) {
		// The new value has already wrapped by the time it is used as the icon index for the
		// pulse.
		SetValue(GetValue() + val);
		ScaleIcon(value);
	}
	@Override
	public void ResetValue(int type, float val) {
		ResetValue(val);
	}
	@Override
	public void ResetValue(float val) {
		SetValue(val);
	}
}
