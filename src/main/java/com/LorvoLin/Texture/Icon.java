/*
 * Wraps one main texture and passes nearly every IClickable and IAlignObject call through to it,
 * while adding two lists of extra textures drawn behind and in front of it. Draw paints the back
 * list, then the main texture, then the front list, each list in the order it was added. Update
 * advances the main texture and both lists, then the color and scale animations. The isScalable
 * and isColorChanged flags are only stored here, and subclasses such as IconValueDigit read them
 * to decide whether to restart the animations when a value is applied.
 */
package com.LorvoLin.Texture;

import com.LorvoLin.BaseInterfaces.IAlignObject;
import com.LorvoLin.BaseInterfaces.IBaseObject;
import com.LorvoLin.BaseInterfaces.IClickable;
import com.LorvoLin.BaseInterfaces.IDrawnTex;
import com.LorvoLin.BaseInterfaces.ITextureInfo;
import com.LorvoLin.Enums.AlignToDirection;
import com.LorvoLin.Enums.PhysicsBodyType;
import com.LorvoLin.Enums.PhysicsShapeType;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;
import java.util.List;

public class Icon implements IClickable, IAlignObject {
	/**
	 * Starts false, as does isScalable. Read back through IsColorChangable.
	 */
	boolean isColorChanged;
	boolean isScalable;
	
	AbstractTexture icon;
	ScaleChangeAnimation scaleAnimation;
	ColorChangeAnimation colorAnimation;

	List<AbstractTexture> backTextures;
	List<AbstractTexture> frontTextures;

	public Icon(AbstractTexture tex) {
		icon = tex;
		// Both animations act on the main texture. Auto update and auto draw are switched off, so
		// Icon.Update is what advances them.
		scaleAnimation = new ScaleChangeAnimation(tex);
		colorAnimation = new ColorChangeAnimation(tex);
		scaleAnimation.SetAutoUpdate(false);
		scaleAnimation.SetAutoDraw(false);
		colorAnimation.SetAutoUpdate(false);
		colorAnimation.SetAutoDraw(false);
		
		backTextures = new ArrayList<AbstractTexture>();
		frontTextures = new ArrayList<AbstractTexture>();
	}
	
	/**
	 * Returns only the main texture. The front and back textures are reached through their own
	 * methods.
	 */
	public IDrawnTex GetTexture() {
		return icon;
	}
	public void AddFrontTexture(AbstractTexture tex) {
		frontTextures.add(tex);
	}

	public void AddBackTexture(AbstractTexture tex) {
		backTextures.add(tex);
	}
	
	/**
	 * The index follows the order of AddBackTexture calls. An out-of-range index throws
	 * IndexOutOfBoundsException from the ArrayList.
	 */
	public AbstractTexture GetBackTexture(int idx) {
		return backTextures.get(idx);
	}
	
	public ScaleChangeAnimation GetScaleChangeAnimation() { return scaleAnimation; }
	public ColorChangeAnimation GetColorChangeAnimation() { return colorAnimation; }
	
	/**
	 * Drawing in this order layers back textures under the main texture and front textures over
	 * it.
	 */
	public void Draw(SpriteBatch sp) {
		DrawBackTextures(sp);
		icon.Draw(sp);
		DrawFrontTextures(sp);
	}
	
	public void DrawFrontTextures(SpriteBatch sp) {
		for (IDrawnTex t : frontTextures)
			t.Draw(sp);
	}
	
	public void DrawBackTextures(SpriteBatch sp) {
		for (IDrawnTex t : backTextures)
			t.Draw(sp);
	}

	public void Update(float dt) {
		UpdateTextures(dt);
		colorAnimation.Update(dt);
		scaleAnimation.Update(dt);
	}
	
	public void UpdateTextures(float dt) {
		icon.Update(dt);
		UpdateFrontTextures(dt);
		UpdateBackTextures(dt);
	}
	
	public void UpdateFrontTextures(float dt) {
		for (IDrawnTex t : frontTextures)
			t.Update(dt);
	}
	
	public void UpdateBackTextures(float dt) {
		for (IDrawnTex t : backTextures)
			t.Update(dt);
	}
	
	@Override
	public boolean IsActive() {
		return icon.IsActive();
	}

	@Override
	public boolean IsVisible() {
		return icon.IsVisible();
	}

	/**
	 * Sets all three layers, but IsActive reports only the main texture's state.
	 */
	@Override
	public void SetActive(boolean v) {
		SetTexturesActive(v);
	}
	
	public void SetTexturesActive(boolean v) {
		icon.SetActive(v);
		for (IDrawnTex t : frontTextures)
			t.SetActive(v);
		for (IDrawnTex t : backTextures)
			t.SetActive(v);
	}
	
	/**
	 * Resets the main texture and both animations. The front and back textures keep their current
	 * state.
	 */
	@Override
	public void Reset() {
		icon.Reset();
		colorAnimation.ResetToOriginal();
		scaleAnimation.ResetToOriginal();
	}

	@Override
	public int GetType() {
		return icon.GetType();
	}

	@Override
	public boolean CheckClicked(float x, float y) {
		return icon.CheckClicked(x, y);
	}

	@Override
	public boolean CheckClicked(float x, float y, int touchState) {
		return icon.CheckClicked(x, y, touchState);
	}

	@Override
	public boolean IsClickable() {
		return icon.IsClickable();
	}

	@Override
	public void SetClickable(boolean v) {
		icon.SetClickable(v);
	}

	@Override
	public void AddClickableStates(int t) {
		icon.AddClickableStates(t);
	}

	@Override
	public void ClearClickableStates() {
		icon.ClearClickableStates();
	}
	
	public void SetScalable(boolean v) {
		isScalable = v;
	}
	
	public boolean IsScalable() {
		return isScalable;
	}
	
	public void SetIsColorChangable(boolean v) {
		isColorChanged = v;
	}
	
	public boolean IsColorChangable() {
		return isColorChanged;
	}

	@Override
	public Vector2 GetPosition() {
		return icon.GetPosition();
	}

	@Override
	public void SetPosition(float x, float y) {
		// Moves only the main texture. Front and back textures stay where they were placed.
		icon.SetPosition(x, y);
	}

	@Override
	public void SetPosition(Vector2 pos) {
		SetPosition(pos.x, pos.y);
	}

	@Override
	public void SetRotation(float rotation) {
		icon.SetRotation(rotation);		
	}

	@Override
	public void RotateBy(float rotation) {
		icon.RotateBy(rotation);		
	}
	
	@Override
	public boolean IsRotateWithPhysics() { return icon.IsRotateWithPhysics(); }

	@Override
	public boolean IsOutsideLeft(OrthographicCamera camera) {
		return icon.IsOutsideLeft(camera);
	}

	@Override
	public boolean IsOutsideRight(OrthographicCamera camera) {
		return icon.IsOutsideRight(camera);
	}

	@Override
	public float GetWidth() {
		// Multiplies the main texture's width by its scale, so a width of 64 at scale 1.5 gives
		// 96. GetHeight does the same.
		return icon.GetWidth() * icon.GetScale();
	}

	@Override
	public float GetHeight() {
		return icon.GetHeight() * icon.GetScale();
	}
	
	@Override
	public float GetRadius() {
		return icon.GetRadius(); 
	}
	
	@Override
	public void SetType(int type) {
		icon.SetType(type);
	}

	@Override
	public ITextureInfo GetBaseTexture() {
		return icon.GetBaseTexture();
	}

	@Override
	public boolean IsClicked() {
		return icon.IsClicked();
	}

	@Override
	public AlignToDirection GetSelfAlignment() {
		return icon.GetSelfAlignment();
	}

	@Override
	public void SetCollisionPadding(int paddingPixels) {
		icon.SetCollisionPadding(paddingPixels);		
	}

	@Override
	public float GetRotation() {
		return icon.GetRotation();
	}

	@Override
	public void SetAlignToObject(IBaseObject obj, AlignToDirection side,
			float clearance) {
		// Alignment moves only the main texture, not the extra layers.
		icon.SetAlignToObject(obj, side, clearance);
	}

	@Override
	public void SetAlignActive(boolean v) {
		icon.SetAlignActive(v);
	}

	@Override
	public boolean IsAlignActive() { return icon.IsAlignActive(); }
	
	@Override
	public void UpdateAlign() {
		icon.UpdateAlign();
	}

	@Override
	public PhysicsShapeType GetShapeType() {
		return icon.GetShapeType();
	}

	@Override
	public PhysicsBodyType GetBodyType() { return icon.GetBodyType(); }

	@Override
	public void ResetClick() { icon.ResetClick(); }
}
