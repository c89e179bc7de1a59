/*
 * Pairs an icon with a DecimalDigit number display. A new value is either applied at once or,
 * while delayed update is on (the default here), queued in a MultiTimer and applied by Update when
 * a checkpoint is reached. Applying a value sets the digit, recomputes a midpoint between icon and
 * digit that GetPosition returns, and restarts the scale and color animations when their flags are
 * on. Draw paints the icon layers first and then the digit.
 */
package com.LorvoLin.Texture;

import com.LorvoLin.BaseInterfaces.IStateObject;
import com.LorvoLin.Core.MultiTimer;
import com.LorvoLin.Enums.AlignToDirection;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;

public class IconValueDigit extends Icon implements IStateObject {
	static int TIMER_LIMIT = 10;
	DecimalDigit value;
	MultiTimer timer;
	boolean isDelayedUpdate;
	/**
	 * Midpoint between icon and digit, set in the constructor and on each applied value. It is not
	 * updated when either part moves otherwise.
	 */
	Vector2 centerPosition;
	/**
	 * Starts at 0.
	 */
	float appliedValue;
	
	public IconValueDigit(AbstractTexture icon, DecimalDigit val) {
		super(icon);
		value = val;
		isDelayedUpdate = true;
		centerPosition = new Vector2();
		SetCenterPosition();
		
		Init(TIMER_LIMIT);
	}
	
	/**
	 * For a Left or TopLeft digit, half the digit's width is added to its x before averaging. For
	 * example, icon x 100, digit x 200, width 40 gives (100+200+20)/2 = 160; other alignments give
	 * 150.
	 */
	void SetCenterPosition() {
		if (value.GetSelfAlignment() == AlignToDirection.Left ||
			value.GetSelfAlignment() == AlignToDirection.TopLeft)
			centerPosition.set((icon.GetPosition().x + value.GetPosition().x + value.GetWidth() / 2) / 2,
								(icon.GetPosition().y + value.GetPosition().y) / 2);
		else 
			centerPosition.set((icon.GetPosition().x + value.GetPosition().x) / 2, (icon.GetPosition().y + value.GetPosition().y) / 2);
	}
	public void SetDelayedUpdateActive(boolean v)
	{ isDelayedUpdate = v;	}
	public boolean IsDelayedUpdateActive()
	{ return isDelayedUpdate; }
	
	private void Init(int timerLimit) {
		timer = new MultiTimer(timerLimit);
	}
	
	@Override
	public void SetValue(float newValue, float deltaTime) {
		// When delayed, only the timer changes; appliedValue and the digit stay as they are until
		// Update reaches the checkpoint.
		if (isDelayedUpdate)
			timer.AddRelativeCheckpoint(deltaTime, newValue);
		else {
			appliedValue = newValue;
			value.SetValue(newValue);
			SetCenterPosition();
			if (IsScalable()) {
				GetScaleChangeAnimation().ResetToOriginal().Activate();
			}
			if (IsColorChangable()) {
				GetColorChangeAnimation().ResetToOriginal().Activate();
			}
		}
	}
	
	@Override
	public void SetActive(boolean v) {
		super.SetActive(v);
		value.SetActive(v);
	}
	
	@Override
	public void SetValue(float newValue) {
		// Passes a zero delay, but with delayed update on, the value is still queued rather than
		// applied here.
		SetValue(newValue, 0);
	}

	/**
	 * Reports the last value applied through SetValue, so values still waiting in the timer are
	 * not reported. AddValue builds on this reading.
	 */
	@Override
	public float GetValue() {
		return appliedValue; 
	}

	@Override
	public void Update(float dt) {
		super.Update(dt);
		timer.Update(dt);
		if (isDelayedUpdate && timer.ReachedCheckpoint()) {
			// The cast matches the float values boxed into the checkpoints by SetValue.
			appliedValue = (Float) timer.LastValueReached();
			value.SetValue(appliedValue);
			SetCenterPosition();
			if (IsScalable()) {
				GetScaleChangeAnimation().ResetToOriginal().Activate();
			}
			if (IsColorChangable()) {
				GetColorChangeAnimation().ResetToOriginal().Activate();
			}
		}
		// The digit advances every frame, whether or not a value was applied.
		value.Update(dt);
	}
	
	@Override
	public void Draw(SpriteBatch sp) {
		super.Draw(sp);
		value.Draw(sp);
	}

	@Override
	public float GetValue(int type) {
		return GetValue();
	}

	@Override
	public void SetValue(int type, float newValue, float deltaTime) {
		SetValue(newValue, deltaTime);
	}

	@Override
	public void SetValue(int type, float newValue) {
		SetValue(newValue);
	}

	/**
	 * Adds to appliedValue, so queued values are not included: starting from 10, two delayed adds
	 * of 5 both queue 15, not 15 and then 20.
	 */
	@Override
	public void AddValue(int type, float amount, float deltaTime) {
		SetValue(GetValue() + amount, deltaTime);
	}

	@Override
	public void AddValue(int type, float amount) {
		SetValue(GetValue() + amount);
	}

	@Override
	public void ResetValue(int type, float newValue) {
		// Sets the value directly. It skips the timer, the animations and the midpoint recompute.
		appliedValue = newValue;
		value.SetValue(newValue);
	}
	
	@Override
	public void ResetValue(float newValue) {
		appliedValue = newValue;
		value.SetValue(newValue);		
	}
	
	@Override
	public void ShowValue(int type) {
		SetActive(true);
	}

	@Override
	public void HideValue(int type) {
		SetActive(false);
	}

	@Override
	public Vector2 GetPosition() {
		return centerPosition;
	}
	
	/**
	 * Spans from the icon's left half to the digit's right half. Icon width 64 at x 100 and digit
	 * width 40 at x 200 give 32+100+20 = 152, or 172 for a Left or TopLeft digit. The icon width
	 * used here is unscaled.
	 */
	@Override
	public float GetWidth() {
		float w = icon.GetWidth() / 2 + Math.abs(icon.GetPosition().x - value.GetPosition().x) + value.GetWidth()/2;
		if (value.GetSelfAlignment() == AlignToDirection.TopLeft || value.GetSelfAlignment() == AlignToDirection.Left) {
			w += value.GetWidth() / 2;
		}
		 return w;
	}
}
