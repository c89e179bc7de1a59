/*
 * Animates one drawable texture's scale linearly from a start scale to an end scale over a timed
 * interval, then swings back and forth for a set number of legs. The chained setters run before
 * Activate, which resets the timer and counter and derives a per-second rate. Each Update advances
 * the timer, turns the direction round when the limit is crossed, then steps the scale and applies
 * it to the texture. Most remaining interface methods pass straight to the wrapped texture.
 */
package com.LorvoLin.Texture;

import com.LorvoLin.BaseInterfaces.IDrawnTex;
import com.LorvoLin.BaseInterfaces.ISingleTexAnimation;
import com.LorvoLin.BaseInterfaces.ITextureInfo;
import com.LorvoLin.Core.MathHelper;
import com.LorvoLin.Core.Timer;
import com.LorvoLin.Enums.AlignToDirection;
import com.LorvoLin.Enums.PhysicsBodyType;
import com.LorvoLin.Enums.PhysicsShapeType;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;

public class ScaleChangeAnimation implements ISingleTexAnimation {

	IDrawnTex texture;
	boolean isActive;
	/**
	 * startScale and endScale are swapped after every leg, while the init copies keep the values
	 * last given to the setters so ResetToOriginal can restore them.
	 */
	Vector2 currentScale, changeInScale, startScale, endScale, initStartScale, initEndScale;
	Timer timer;
	
	boolean isAutoDraw, isAutoUpdate;
	
	/**
	 * scaleCounts is the number of legs to play, where zero or less means no limit, and counter is
	 * the number of legs finished since the last reset.
	 */
	int scaleCounts, counter;
	
	/**
	 * Wraps a bare texture description in a TextureObject placed at the zero vector.
	 */
	public ScaleChangeAnimation(ITextureInfo tex){		
		this(new TextureObject(tex, new Vector2()));
	}
	
	public ScaleChangeAnimation(IDrawnTex tex){		
		Init(tex);
	}
	
	/**
	 * Every scale vector starts at (1,1), so an animation activated without setters leaves the
	 * texture at unit scale with a zero rate.
	 */
	void Init(IDrawnTex tex){
		this.texture=tex;
		texture.SetVisible(true);
		timer=new Timer(0,true);		
		initStartScale=new Vector2(1,1);
		initEndScale=new Vector2(1,1);
		startScale=new Vector2(1,1);
		endScale=new Vector2(1,1);
		currentScale=new Vector2(1,1);
		changeInScale=new Vector2(1,1);
		scaleCounts=0;
		ResetCounter();
		
		isActive=false;
		isAutoDraw=true;
		isAutoUpdate=true;
	}
	
	@Override
	public ISingleTexAnimation SetTexture(ITextureInfo tex) {
		texture.SetTexture(tex);
		return this;
	}

	/**
	 * Also stores the value as the original start, which ResetToOriginal returns to after swaps.
	 */
	public ISingleTexAnimation SetStartScale(float x,float y){
		startScale.set(x, y);
		initStartScale.set(startScale);
		return this;
	}
	
	public ISingleTexAnimation SetEndScale(float x,float y){
		endScale.set(x, y);
		initEndScale.set(endScale);
		return this;
	}
	
	
	@Override
	public ISingleTexAnimation SetTimeLimit(float t){
		timer.TimeLimit=t;
		return this;
	}
	

	@Override
	public ISingleTexAnimation SetAnimationCount(int c){
		scaleCounts=c;
		return this;
	}
	
	@Override
	public ISingleTexAnimation Activate(){
		timer.Reset();
		ResetCounter();
		isActive=true;
		CalculateScale();
		return this;
	}
	
	/**
	 * The rate is the scale difference divided by the time limit, for example start 1 and end 2
	 * over 0.5 seconds gives 2 per second.
	 */
	private void CalculateScale(){
		currentScale.set(startScale);
		changeInScale.set(endScale.x-startScale.x,endScale.y-startScale.y);
		changeInScale.scl(1f/timer.TimeLimit);
	}
	
	@Override
	public boolean IsActive(){
		return isActive;
	}
	
	@Override
	public void SetActive(boolean v) {
		isActive=v;
	}

	@Override
	public void SetAutoDraw(boolean v) {
		isAutoDraw=v;
	}
	
	public ISingleTexAnimation SetAutoUpdate(boolean v) {
		isAutoUpdate=v;
		return this;
	}

	@Override
	public void Update(float dt) {
		if(isActive){
			timer.Update(dt);
			// At the end of a leg the scale is bounded to the current start and end first, so the
			// new leg begins inside the range before the values swap.
			if(timer.CrossTimeLimit){
				CheckScaleLimits();
				timer.Reset();
				HandleAnimationFinish();
				if(IsAnimationCountCrossed()){
					isActive=false;
				}
			}
			// The step and the texture update still run on the frame that ends the last leg.
			UpdateScale(dt);
			UpdateTexture(dt);
		}
	}
	private void CheckScaleLimits(){
		currentScale=MathHelper.LimitVector2(currentScale, startScale, endScale);
	}
	private void UpdateScale(float dt){
		currentScale.add(changeInScale.x*dt, changeInScale.y*dt);
	}
	
	/**
	 * With auto update off, the owner must call the texture's own Update, but the scale is applied
	 * on every call either way.
	 */
	private void UpdateTexture(float dt){
		if(isAutoUpdate){
			texture.Update(dt);
		}
		texture.SetScaleXY(currentScale.x, currentScale.y);
	}
	
	/**
	 * Bounds the current scale and applies it to the texture without advancing time.
	 */
	public void SetEndValue(){
		CheckScaleLimits();
		UpdateTexture(0);
	}
	
	@Override
	public void Draw(SpriteBatch sp) {
		if(isAutoDraw)
			texture.Draw(sp);
	}

	@Override
	public IDrawnTex GetObject() {
		return texture;
	}

	@Override
	public void HandleAnimationFinish() {
		counter++;
		if(!IsAnimationCountCrossed()){							
			float tempx=startScale.x;
			float tempy=startScale.y;
			startScale.set(endScale);
			endScale.set(tempx,tempy);
			CalculateScale();
		}
	}

	@Override
	public ISingleTexAnimation ResetToOriginal() {
		startScale.set(initStartScale);
		endScale.set(initEndScale);
		currentScale.set(startScale);
		texture.SetScale(startScale.x);
		return this;
	}

	@Override
	public ISingleTexAnimation DeActivate() {		
		isActive=false;
		return this;
	}

	@Override
	public ISingleTexAnimation SetCurrentTime(float t){
		ResetToOriginal();
		Update((t>timer.TimeLimit)?timer.TimeLimit:t);
		return this;
	}
	@Override
	public ISingleTexAnimation SwitchValues() {
		return this;
	}

	@Override
	public ISingleTexAnimation ResetCounter() {
		counter=0;
		return this;
	}

	@Override
	public boolean IsAnimationCountCrossed() {
		return (scaleCounts>0 && counter>=scaleCounts);
	}

	@Override
	public int GetType() {
		return 0;
	}

	@Override
	public void SetType(int t) {
	}

	@Override
	public ITextureInfo GetBaseTexture() {
		return null;
	}

	/**
	 * The geometry, visibility, position, rotation and physics queries below all read or change
	 * the wrapped texture.
	 */
	@Override
	public boolean IsOutsideLeft(OrthographicCamera cam) {
		return texture.IsOutsideLeft(cam);
	}

	@Override
	public boolean IsOutsideRight(OrthographicCamera cam) {
		return texture.IsOutsideRight(cam);
	}

	@Override
	public float GetWidth() {
		return texture.GetWidth();
	}

	@Override
	public float GetHeight() {
		return texture.GetHeight();
	}

	@Override
	public float GetRadius() {
		return texture.GetRadius();
	}

	@Override
	public PhysicsShapeType GetShapeType() {
		return texture.GetShapeType();
	}

	@Override
	public AlignToDirection GetSelfAlignment() {
		return texture.GetSelfAlignment();
	}

	@Override
	public boolean IsVisible() {
		return texture.IsVisible();
	}

	@Override
	public void Reset() {
		texture.Reset();
	}

	@Override
	public Vector2 GetPosition() {
		return texture.GetPosition();
	}

	@Override
	public void SetPosition(float x, float y) {
		texture.SetPosition(x, y);
	}

	@Override
	public void SetPosition(Vector2 v) {
		texture.SetPosition(v);
	}

	@Override
	public float GetRotation() {
		return texture.GetRotation();
	}

	@Override
	public void SetRotation(float r) {
		texture.SetRotation(r);
	}

	@Override
	public void RotateBy(float delta) {
		texture.RotateBy(delta);
	}

	@Override
	public boolean IsRotateWithPhysics() {
		return texture.IsRotateWithPhysics();
	}

	@Override
	public PhysicsBodyType GetBodyType() {
		return texture.GetBodyType();
	}
}
