/*
 * Shows an integer value as a row of identical textures, drawing one copy per unit up to a fixed
 * number of copies. The copies are laid out once in the constructor, stepping by the clearance
 * from a start point, and the position setters here do nothing. Value changes follow the same
 * immediate-or-delayed path as IconValueDigit, but delayed update starts off. Update applies
 * reached checkpoints only while the object is active. Applying a value restarts each copy's scale
 * and color animations where they are enabled. Most IClickable members return fixed defaults:
 * never clickable or clicked, zero size and rotation, and a null position.
 */
package com.LorvoLin.Texture;

import com.LorvoLin.BaseInterfaces.IClickable;
import com.LorvoLin.BaseInterfaces.IStateObject;
import com.LorvoLin.BaseInterfaces.ITextureInfo;
import com.LorvoLin.Core.MultiTimer;
import com.LorvoLin.Enums.AlignToDirection;
import com.LorvoLin.Enums.PhysicsBodyType;
import com.LorvoLin.Enums.PhysicsShapeType;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;

public class IconValueTexture implements IStateObject, IClickable {

	static int TIMER_LIMIT = 10;
	MultiTimer timer;

	SingleAnimatedTexture[] valueTextures;
	/**
	 * Holds a copy of the last property given to SetColorChangeProperty.
	 */
	ColorChangeProperty ccp;
	ScaleChangeProperty scp;
	/**
	 * Stored as an int, so the casts below truncate toward zero: 2.9 becomes 2 and -1.5 becomes
	 * -1.
	 */
	int value;
	boolean isActive;
	/**
	 * False by default, so SetValue applies at once until delayed update is enabled.
	 */
	boolean isDelayedUpdate;

	/**
	 * Copies are placed at start plus i times clearance. For example, start (10,20), clearance
	 * (30,0) and 3 copies give x = 10, 40, 70. A negative count throws NegativeArraySizeException
	 * when the array is created.
	 */
	public IconValueTexture(ITextureInfo valueTex, int maxTexturesNum, float startX, float startY, float clearanceX, float clearanceY) {
		timer = new MultiTimer(TIMER_LIMIT);
		
		valueTextures = new SingleAnimatedTexture[maxTexturesNum];
		float x = startX;
		float y = startY;
		for (int i = 0; i < valueTextures.length; i++) {
			valueTextures[i] = new SingleAnimatedTexture(new TextureObject(valueTex, new Vector2(x, y)));
			// Copies are made unclickable, which matches the fixed false results of the click
			// methods below.
			valueTextures[i].GetTexture().SetClickable(false);
			x += clearanceX;
			y += clearanceY;
		}
		ccp = new ColorChangeProperty();
		scp = new ScaleChangeProperty();
		value = 0;
		isActive = true;
	}
	
	public void SetDelayedUpdateActive(boolean v)
	{ isDelayedUpdate = v; }
	
	public boolean IsDelayedUpdateActive()
	{ return isDelayedUpdate; }
	
	/**
	 * Each copy gets the given property and has color change turned on. Its scale flag is left as
	 * it was.
	 */
	public void SetColorChangeProperty(ColorChangeProperty prop) {
		ccp.Set(prop);
		for (int i = 0; i < valueTextures.length; i++) {
			valueTextures[i].GetColorChangeAnimation().SetColorChangeProperty(prop);
			valueTextures[i].SetIsColorChangable(true);
		}
	}
	
	@Override
	public float GetValue() {
		return value;
	}

	@Override
	public float GetValue(int type) {
		return value;
	}

	@Override
	public void SetValue(float newValue) {
		SetValue(newValue, 0);
	}

	@Override
	public void SetValue(float newValue, float deltaTime) {
		if (isDelayedUpdate)
			timer.AddRelativeCheckpoint(deltaTime, newValue);
		else {
			value = (int)newValue;
			UpdateHighlight();
		}
	}
	
	private void UpdateHighlight() {
		// Restarts the animations on every copy, including copies beyond the value that are not
		// drawn.
		for (int i = 0; i < valueTextures.length; i++) {
			if (valueTextures[i].IsScalable()) {
				valueTextures[i].GetScaleChangeAnimation().ResetToOriginal().Activate();
			}
			if (valueTextures[i].IsColorChangable()) {
				valueTextures[i].GetColorChangeAnimation().ResetToOriginal().Activate();
			}
		}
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
	 * Adds to the current integer value, so queued delayed values are not counted.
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
	public void ShowValue(int type) {
		SetActive(true);
	}

	@Override
	public void HideValue(int type) {
		SetActive(false);
	}

	@Override
	public void Update(float dt) {
		// While inactive, the timer does not advance, so queued values wait until the object is
		// active again.
		if (isActive) {
			timer.Update(dt);
			if (isDelayedUpdate && timer.ReachedCheckpoint()) {
				// checkpoints are stored from float values
				value = ((Number) timer.LastValueReached()).intValue();
				UpdateHighlight();
			}
			UpdateTextures(dt);
		}
	}
	
	/**
	 * All copies are updated, drawn or not.
	 */
	void UpdateTextures(float dt) {
		for (int i = 0; i < valueTextures.length; i++) {
			valueTextures[i].Update(dt);
		}
	}

	/**
	 * Draws the first value copies. A value of zero or below draws nothing, and a value above the
	 * number of copies draws every copy.
	 */
	void DrawTextures(SpriteBatch sp) {
		for (int i = 0; i < value && i < valueTextures.length; i++) {
			valueTextures[i].Draw(sp);
		}
	}
	
	@Override
	public void Draw(SpriteBatch sp) {
		if (isActive)
			DrawTextures(sp);
	}

	@Override
	public boolean IsActive() {
		return isActive;
	}

	@Override
	public boolean IsVisible() {
		// Visibility always equals the active flag.
		return isActive;
	}

	@Override
	public void SetActive(boolean v) {
		isActive = v;
	}

	@Override
	public void Reset() {}

	@Override
	public float GetRotation() {
		return 0;
	}

	@Override
	public int GetType() {
		return 0;
	}

	@Override
	public boolean CheckClicked(float x, float y) {
		return false;
	}

	@Override
	public boolean CheckClicked(float x, float y, int touchState) {
		return false;
	}

	@Override
	public boolean IsClickable() {
		return false;
	}

	@Override
	public void SetClickable(boolean v) {}

	@Override
	public void AddClickableStates(int s) {}

	@Override
	public void ClearClickableStates() {}

	@Override
	public void ResetValue(int type, float newValue) {
		// Sets the value without restarting animations. Checkpoints already queued in the timer
		// can still overwrite it later.
		value = (int)newValue;
	}
	
	@Override
	public void ResetValue(float newValue) {
		value = (int)newValue;
	}

	@Override
	public boolean IsClicked() {
		return false;
	}

	@Override
	public Vector2 GetPosition() {
		return null;
	}

	@Override
	public void SetPosition(float x, float y) {}

	@Override
	public void SetPosition(Vector2 pos) {}

	@Override
	public void SetRotation(float rotation) {}

	@Override
	public void RotateBy(float rotation) {}
	
	@Override
	public boolean IsRotateWithPhysics() {
		return false;
	}

	@Override
	public boolean IsOutsideLeft(OrthographicCamera camera) {
		return false;
	}

	@Override
	public boolean IsOutsideRight(OrthographicCamera camera) {
		return false;
	}

	@Override
	public float GetWidth() {
		return 0;
	}

	@Override
	public float GetHeight() {
		return 0;
	}

	@Override
	public float GetRadius() {
		return 0;
	}

	@Override
	public void SetType(int type) {
		// Forwards the type to every copy, while GetType still returns 0.
		for (int i = 0; i < valueTextures.length; i++) {
			valueTextures[i].GetTexture().SetType(type);
		}
	}

	@Override
	public ITextureInfo GetBaseTexture() {
		return null;
	}

	@Override
	public void SetCollisionPadding(int paddingPixels) {
		for (int i = 0; i < valueTextures.length; i++) {
			valueTextures[i].GetTexture().SetCollisionPadding(paddingPixels);
		}
	}

	@Override
	public AlignToDirection GetSelfAlignment() {
		return AlignToDirection.None;
	}

	@Override
	public PhysicsShapeType GetShapeType() {
		return PhysicsShapeType.RECTANGLE;
	}

	@Override
	public PhysicsBodyType GetBodyType() {
		return PhysicsBodyType.TEXTURE;
	}

	@Override
	public void ResetClick() {}
}
