/*
 * Wraps two TextureObjects behind the clickable-object interface, one drawn at rest and one while
 * held. CheckClicked hit-tests only the normal texture and keeps isPressed following the touch
 * until a touch end. It reports a click only for touch states in the button's own list, which
 * starts with TOUCH_END. Position, scale, colour, clickability and alignment setters forward to
 * both textures, and isDrawn serves as both the active and the visible flag.
 */
package com.LorvoLin.Texture;

import com.LorvoLin.BaseInterfaces.IBaseObject;
import com.LorvoLin.BaseInterfaces.IClickableGenericObject;
import com.LorvoLin.BaseInterfaces.ITextureInfo;
import com.LorvoLin.Core.TouchStates;
import com.LorvoLin.Enums.AlignToDirection;
import com.LorvoLin.Enums.PhysicsBodyType;
import com.LorvoLin.Enums.PhysicsShapeType;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;
import java.util.List;

public class TextureButton implements IClickableGenericObject {

	public TextureObject normal;
	public TextureObject pressed;

	/**
	 * Chooses which texture Draw shows.
	 */
	boolean isPressed;
	/**
	 * Result of the last CheckClicked while active.
	 */
	boolean isClicked;
	boolean isDrawn;
	int type;
	/**
	 * Touch states that may count as a click; these are separate from the textures' own lists,
	 * which AddClickableStates fills.
	 */
	protected List<Integer> clickableStates;
	protected Vector2 position;
	protected Vector2 velocity;

	public TextureButton(ITextureInfo n, ITextureInfo p, float x, float y) {

		position = new Vector2(x,y);
		velocity = new Vector2();

		// Both textures are built from the same position vector.
		normal = new TextureObject(n, position);
		pressed = new TextureObject(p, position);

		clickableStates = new ArrayList<>();
		AddClickType(TouchStates.TOUCH_END.GetValue());

		Init();
	}

	public TextureButton(TextureObject n, TextureObject p) {

		normal = n;
		pressed = p;

		// The button's position is whatever normal's GetPosition returns.
		position = normal.GetPosition();
		velocity = new Vector2();
		clickableStates = new ArrayList<>();
		AddClickType(TouchStates.TOUCH_END.GetValue());

		Init();
	}

	void Init() {

		type = -1;
		isPressed = false;
		isClicked = false;
		isDrawn = true;		
		normal.SetVisible(true);
		pressed.SetVisible(true);

		SetClickable(true);
	}

	public void ClearClickType() {

		clickableStates.clear();
	}

	public void AddClickType(int state) {

		// There is no duplicate check, which does not matter for the contains test in
		// CheckClicked.
		clickableStates.add(state);
	}

	public void SetCollisionPadding(int padding) {

		normal.SetCollisionPadding(padding);
		pressed.SetCollisionPadding(padding);		
	}

	public void SetBothTextures(TextureRegionInfo reg) {

		SetNormalTexture(reg);
		SetPressTexture(reg);
	}

	public void SetNormalTexture(TextureRegionInfo reg) {

		normal.SetTexture(reg);
	}

	public void SetPressTexture(TextureRegionInfo reg) {

		pressed.SetTexture(reg);
	}

	public void SetAllScale(float sx, float sy) {

		normal.SetScaleXY(sx, sy);
		pressed.SetScaleXY(sx, sy);
	}

	public void SetNormalDimension(int width, int height) {

		normal.SetDimension(width, height);
	}

	public void SetPressedDimension(int width, int height) {

		pressed.SetDimension(width, height);
	} 	

	public void SetColors(Color normal, Color press) {

		// The colour parameter shadows the field of the same name, so the field needs this.
		this.normal.SetColor(normal);
		pressed.SetColor(press);
	}

	public void SetDeltaPosition(float dx, float dy) {

		normal.SetDeltaPosition(dx, dy);
		pressed.SetDeltaPosition(dx, dy);
	}

	@Override
	public void SetPosition(Vector2 v) {
		SetPosition(v.x, v.y);
	}	

	public void SetPressed(Boolean s) {
		isPressed = s;
	} 

	@Override
	public void SetPosition(float x, float y) {
		// The position field is left unchanged here, so GetPosition keeps returning the vector
		// stored at construction.
		normal.SetPosition(x, y);
		pressed.SetPosition(x, y);
	}

	public Boolean GetPressed() {
		return isPressed;
	}

	public void SetDrawn(boolean v) {
		isDrawn = v;
	}

	@Override
	public void Draw(SpriteBatch sp) {

		if(isDrawn) {
			if (isPressed) {
				pressed.Draw(sp);
			} else {
				normal.Draw(sp);
			}
		}

	}

	@Override
	public boolean CheckClicked(float x, float y, int touchState) {

		boolean z =false;

		// An inactive button returns false and leaves both flags as they were.
		if(IsActive()) {

			// Cleared on every call, so a click is reported only by the call that saw it.
			isClicked = false;

			// The hit test runs only for states above NO_TOUCH's value; otherwise isClicked stays
			// false.
			if (touchState > TouchStates.NO_TOUCH.GetValue()) {

				// Only the normal texture's box is tested; the pressed texture's box is never
				// consulted.
				isClicked = normal.CheckClicked(x, y, touchState);

				// With the default list, a touch down on the button sets isPressed true but
				// reports no click; the touch end over it clears isPressed and returns true.
				if (touchState == TouchStates.TOUCH_END.GetValue())
					isPressed = false; // reset as long as there is a touch/click end otherwise it will be true
				else 						
					isPressed = isClicked;
			}

			// A hit in a state missing from the button's list is dropped even though isPressed may
			// have followed it.
			if (!clickableStates.contains(touchState))
				isClicked = false;

			z= isClicked;
		}

		return z;
	}

	@Override
	public void ResetClick() {
		isClicked = false;
		isPressed = false;
	}

	@Override
	public boolean IsClicked() {
		return isClicked ;
	}

	@Override
	public void Update(float dt) {

		normal.Update(dt);
		pressed.Update(dt);
	}

	@Override
	public boolean IsActive() {

		// Uses the same flag as IsVisible, so SetActive(false) also stops drawing.
		return isDrawn;
	}

	@Override
	public boolean IsVisible() {
		return isDrawn;
	}

	@Override
	public void SetActive(boolean v) {
		isDrawn = v;
	}

	@Override
	public void Reset() {
		isPressed = false;
	}

	@Override
	public int GetType() {
		return type;
	}

	@Override
	public void SetType(int t) {
		type = t;
	}

	@Override
	public boolean CheckClicked(float x, float y) {
		// The two-argument form never reports a click, so callers must pass a touch state.
		return false;
	}

	@Override
	public boolean IsClickable() {
		return normal.IsClickable();
	}

	@Override
	public void SetClickable(boolean v) {

		normal.SetClickable(v);
		pressed.SetClickable(v);
	}

	@Override
	public void AddClickableStates(int t) {

		normal.AddClickableStates(t);
		pressed.AddClickableStates(t);
	}

	@Override
	public void ClearClickableStates() {

		normal.ClearClickableStates();
		pressed.ClearClickableStates();
	}

	@Override
	public AlignToDirection GetSelfAlignment() {
		return AlignToDirection.None;
	}

	@Override
	public void SetAlignToObject(IBaseObject obj, AlignToDirection dir, float clearance) {

		normal.SetAlignToObject(obj, dir, clearance);
		pressed.SetAlignToObject(obj, dir, clearance);
	}

	@Override
	public void SetAlignActive(boolean v) {

		normal.SetAlignActive(v);
		pressed.SetAlignActive(v);
	}

	@Override
	public boolean IsAlignActive() {		
		return normal.IsAlignActive();
	}

	@Override
	public void UpdateAlign() {	

		normal.UpdateAlign();
		pressed.UpdateAlign();
	}

	@Override
	public Vector2 GetPosition() {
		return position;
	}

	@Override
	public float GetRotation() {
		return 0;
	}

	@Override
	public void SetRotation(float r) {
	}

	@Override
	public void RotateBy(float delta) {
	}

	@Override
	public boolean IsRotateWithPhysics() {
		return false;
	}

	@Override
	public ITextureInfo GetBaseTexture() {
		return null;
	}

	@Override
	public boolean IsOutsideLeft(OrthographicCamera cam) {
		return false;
	}

	@Override
	public boolean IsOutsideRight(OrthographicCamera cam) {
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
	public PhysicsShapeType GetShapeType() {
		return normal.GetShapeType();
	}

	@Override
	public PhysicsBodyType GetBodyType() {
		return normal.GetBodyType();
	}

	@Override
	public void SetVelocity(float x, float y) {
		velocity.set(x,y);
		// The stored vector is forwarded to both textures.
		normal.SetVelocity(velocity);
		pressed.SetVelocity(velocity);
	}

	@Override
	public Vector2 GetVelocity() {
		return velocity;
	}

	@Override
	public void ApplyForce(float x, float y, boolean directional) {		
	}

	@Override
	public void ApplyPerpendicularForce(float f) {		
	}	
}
