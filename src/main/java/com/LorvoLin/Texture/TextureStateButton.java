/*
 * A toggle button holding one texture per state: it draws only the current state's texture and,
 * when a touch ends on it, moves to the next state, wrapping around. Position, velocity,
 * alignment, clickability and collision settings are kept here and pushed down to every texture.
 * Textures must be added for states 0, 1, 2 in order, since state indexes the list and is taken
 * modulo its size.
 */
package com.LorvoLin.Texture;

import com.LorvoLin.BaseInterfaces.IBaseObject;
import com.LorvoLin.BaseInterfaces.IClickableGenericObject;
import com.LorvoLin.BaseInterfaces.IDrawnTex;
import com.LorvoLin.BaseInterfaces.ITextureInfo;
import com.LorvoLin.Core.TouchStates;
import com.LorvoLin.Enums.AlignToDirection;
import com.LorvoLin.Enums.PhysicsBodyType;
import com.LorvoLin.Enums.PhysicsShapeType;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;
import java.util.List;

public class TextureStateButton implements IClickableGenericObject{
	protected Vector2 position;
	protected Vector2 velocity;
	List<IDrawnTex> textures;
	/**
	 * Drawing flag, false until SetActive(true); IsActive and IsVisible both report it.
	 */
	boolean isDrawn;
	/**
	 * Index of the texture to draw and hit-test; kept below textures.size() by the modulo in
	 * SetState and CheckClicked.
	 */
	int state;
	boolean isClickable, isClicked;
	boolean isAlignActive;
	int type;
	public TextureStateButton(float x, float y){
		position = new Vector2(x, y);
		velocity = new Vector2();
		textures = new ArrayList<IDrawnTex>();
		state = 0;
		isClickable = true;
	}

	@Override
	public void SetType(int t) {
		type = t;
	}
	/**
	 * Wraps the value into range, e.g. state 5 with 3 textures becomes 2; with no textures the
	 * modulo throws ArithmeticException.
	 */
	public void SetState(int state){
		this.state = state%textures.size();
	}
	public int GetState(){
		return state;
	}

	@Override
	public void SetCollisionPadding(int padding) {
		for(IDrawnTex t : textures){
			t.SetCollisionPadding(padding);
		}
	}

	/**
	 * The state is both the list index and the texture's type, so states must arrive as 0, 1, 2 in
	 * turn: List.add throws for an index beyond the size, and adding at a taken index shifts later
	 * states up by one.
	 */
	public void AddTexture(ITextureInfo tex, int state){
		TextureObject t = new TextureObject(tex, position);
		t.SetVelocity(velocity);
		t.SetType(state);
		textures.add(state, t);
	}

	@Override
	public void Draw(SpriteBatch sp) {
		// Guards against an empty list, where state 0 would have no texture.
		if(isDrawn && textures.size() > 0 && state < textures.size()){
			textures.get(state).Draw(sp);
		}
		
	}

	@Override
	public void Update(float dt) {
		// Every texture is updated, not only the shown one, so hidden states stay in step when the
		// state changes.
		for(IDrawnTex t : textures){
			t.Update(dt);
			t.UpdateAlign();
		}
	}

	@Override
	public boolean IsActive() {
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
		state = 0;
	}

	@Override
	public int GetType() {
		return type;
	}	

	@Override
	public boolean IsClicked() {
		return isClicked;
	}

	@Override
	public boolean CheckClicked(float x, float y) {
		return false;
	}

	@Override
	public boolean CheckClicked(float x, float y, int touchState) {
		// Cleared on every call, so IsClicked reflects only the latest touch.
		isClicked = false;
		// Only touches beyond NO_TOUCH reach the current texture's own hit test; a click counts
		// only when that touch is TOUCH_END and lands on it, then the state steps on, e.g. from 2
		// back to 0 with three textures.
		if(touchState > TouchStates.NO_TOUCH.GetValue()){
			boolean val = textures.get(state).CheckClicked(x, y, touchState);
			if(touchState == TouchStates.TOUCH_END.GetValue() && val){
				isClicked = true;
				state = (state + 1) % textures.size();
			}
		}
		return isClicked;
	}

	@Override
	public boolean IsClickable() {
		return isClickable;
	}

	@Override
	public void SetClickable(boolean v) {
		isClickable  = v;	
		for(IDrawnTex t : textures){
			t.SetClickable(isClickable);
		}
	}

	@Override
	public void AddClickableStates(int t) {
		for(IDrawnTex t2 : textures){
			t2.AddClickableStates(t);
		}
	}

	@Override
	public void ClearClickableStates() {
		for(IDrawnTex t2 : textures){
			t2.ClearClickableStates();
		}
	}

	@Override
	public AlignToDirection GetSelfAlignment() {
		return textures.get(state).GetSelfAlignment();
	}

	@Override
	public void SetAlignToObject(IBaseObject obj, AlignToDirection dir, float clearance) {
		for(IDrawnTex t2 : textures){
			t2.SetAlignToObject(obj, dir, clearance);
		}		
	}

	@Override
	public void SetAlignActive(boolean v) {
		isAlignActive = v;
		for(IDrawnTex t2 : textures){
			t2.SetAlignActive(isAlignActive);
		}
		
	}

	@Override
	public boolean IsAlignActive() {
		return isAlignActive;
	}

	@Override
	public void UpdateAlign() {
		for(IDrawnTex t2 : textures){
			t2.UpdateAlign();
		}
		
	}

	@Override
	public Vector2 GetPosition() {
		return position;
	}

	@Override
	public void SetPosition(float x, float y) {
		position.set(x, y);
		for(IDrawnTex t2 : textures){
			t2.SetPosition(position);
		}	
	}

	@Override
	public void SetPosition(Vector2 v) {
		SetPosition(v.x, v.y);		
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
	public PhysicsShapeType GetShapeType() {
		return PhysicsShapeType.RECTANGLE;
	}

	@Override
	public PhysicsBodyType GetBodyType() {
		return PhysicsBodyType.TEXTURE;
	}

	@Override
	public void SetVelocity(float x, float y) {
		velocity.set(x,  y);
		for(IDrawnTex t2 : textures){
			t2.SetVelocity(velocity);
		}			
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

	@Override
	public float GetRadius() {
		return 0;
	}

	@Override
	public void ResetClick() {
		state = 0;
	}
}
