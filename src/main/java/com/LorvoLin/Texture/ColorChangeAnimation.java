/*
 * Fades a wrapped texture's colour from a start colour toward an end colour over the timer's
 * limit, then swaps the two colours and runs again for a set number of legs. CalculateColor
 * derives a per-second step from the colour difference divided by the time limit. UpdateColor
 * subtracts that step, scaled by dt, from currentColor each frame, and UpdateTexture pushes the
 * result onto the texture. Each time the timer crosses its limit, HandleAnimationFinish counts a
 * leg and swaps the colours. When the count is reached, the animation deactivates and restores its
 * initial colours. Position, size, rotation and visibility queries go to the wrapped texture.
 */
package com.LorvoLin.Texture;

import com.LorvoLin.BaseInterfaces.IDrawnTex;
import com.LorvoLin.BaseInterfaces.ISingleTexAnimation;
import com.LorvoLin.BaseInterfaces.ITextureInfo;
import com.LorvoLin.Core.Timer;
import com.LorvoLin.Enums.AlignToDirection;
import com.LorvoLin.Enums.PhysicsBodyType;
import com.LorvoLin.Enums.PhysicsShapeType;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;

public class ColorChangeAnimation implements ISingleTexAnimation 
{
	Timer timer;
	/**
	 * colorCounts is the number of legs to run, with zero or less meaning no limit; counter is the
	 * number of legs finished so far.
	 */
	int colorCounts, counter;
	
	Color startColor,endColor,currentColor,temp,transitionColor,deltaColor;
	/**
	 * Copies of the configured colours, kept because HandleAnimationFinish swaps startColor and
	 * endColor in place; ResetToOriginal restores from these.
	 */
	Color initStartColor, initEndColor;
	AbstractTexture texture;
	boolean isActive,isAutoUpdate,isAutoDraw;
	
	public ColorChangeAnimation(ITextureInfo tex)
	{
		this(new TextureObject(tex,new Vector2()));
	}
	
	public ColorChangeAnimation(AbstractTexture tex)
	{
		texture = tex; texture.SetVisible(true);
		timer = new Timer(0, true);
		
		initStartColor = new Color(Color.WHITE);
		initEndColor = new Color(Color.WHITE);
		
		startColor = new Color(Color.WHITE);
		endColor= new Color(Color.WHITE);
		
		currentColor = new Color(Color.WHITE);
		// temp holds a colour during the swap and deltaColor holds the scaled step; both are
		// reused every frame rather than allocated.
		temp = new Color(Color.WHITE);
		transitionColor= new Color(Color.WHITE);
		deltaColor= new Color(Color.WHITE);
		
		colorCounts =0;
		ResetCounter();
		isActive=false;
		
		isAutoDraw=true;
		isAutoUpdate=true;
	}
	
	public void SetColorChangeProperty(ColorChangeProperty ccp)
	{
		startColor.set(ccp.GetStartColor());
		endColor.set(ccp.GetEndColor());
		
		initStartColor.set(startColor);
		initEndColor.set(endColor);
		
		// The time must be positive, because CalculateColor divides the colour difference by it.
		timer.TimeLimit = ccp.GetTime();
		
		colorCounts=ccp.GetAnimationCounts();
	}
	
	@Override
	public ISingleTexAnimation SetTexture(ITextureInfo tex) {
		texture.SetTexture(tex);
		return this;
	}

	@Override
	public ISingleTexAnimation SetTimeLimit(float time) {
		timer.TimeLimit=time;
		return this;
	}

	@Override
	public ISingleTexAnimation SetAnimationCount(int c) {
		colorCounts=c;
		return this;
	}
	
	public ColorChangeAnimation SetStartColor(float r,float g,float b, float a)
	{
		startColor.set(r,g,b,a);
		initStartColor.set(startColor);
		return this;
	}
	
	public ColorChangeAnimation SetStartColor(Color c)
	{
		startColor.set(c);
		initStartColor.set(startColor);
		return this;
	}
	
	public ColorChangeAnimation SetEndColor(float r,float g,float b, float a)
	{
		endColor.set(r,g,b,a);
		initEndColor.set(endColor);
		return this;
	}
	
	public ColorChangeAnimation SetEndColor(Color c)
	{
		endColor.set(c);
		initEndColor.set(endColor);
		return this;
	}
	
	/**
	 * Restarts the first leg from the current startColor without restoring the initial colours, so
	 * activating after a swap begins from the swapped pair.
	 */
	@Override
	public ISingleTexAnimation Activate() {
		timer.Reset();
		ResetCounter();
		isActive=true;
		
		CalculateColor();
		
		return this;
	}
	
	public void SetAutoUpdate(boolean v)
	{
		isAutoUpdate=v;
	}
	
	@Override
	public boolean IsActive() {
		return isActive;
	}

	@Override
	public void SetActive(boolean v) {
		this.isActive = v;
	}

	@Override
	public void Update(float dt) {
		if(isActive)
		{
			timer.Update(dt);
			
			if(timer.CrossTimeLimit)
			{
				timer.Reset();
				// On the last leg the count is crossed, so no swap happens.
				HandleAnimationFinish();
				
				// Only here, after the final leg, does the animation stop and snap back to its
				// initial colours; with colorCounts of zero or less it never stops by itself.
				if(IsAnimationCountCrossed()) 
					{isActive=false; ResetToOriginal();}
			}
			
			// Skipped on the frame the animation ends, so the restored start colour is not shifted
			// by one more step.
			if(isActive)
				UpdateColor(dt);
			// Still runs on the finishing frame, so the texture receives the restored colour.
			UpdateTexture(dt);
		}
	}
	
	private void UpdateColor(float dt)
	{
		deltaColor.set(transitionColor);
		deltaColor.mul(dt);
		
		currentColor.sub(deltaColor);
	}
	
	private void UpdateTexture(float dt)
	{
		if(isAutoUpdate)
			texture.Update(dt);
		texture.SetColor(currentColor);
	}

	@Override
	public void HandleAnimationFinish() {
		counter++;
		
		if(!IsAnimationCountCrossed())
		{
			temp.set(startColor);
			startColor.set(endColor);
			endColor.set(temp);
			
			CalculateColor();
		}
	}

	@Override
	public int GetType() {
		return 0;
	}

	@Override
	public void SetType(int t) {
	
	}
	
	void CalculateColor()
	{
		// Example: from white (1,1,1,1) to red (1,0,0,1) over 2 seconds, the step is
		// (0,0.5,0.5,0); a frame of dt 0.1 subtracts (0,0.05,0.05,0), and after 2 seconds
		// currentColor reaches red.
		transitionColor.set((startColor.r-endColor.r)/timer.TimeLimit,
				(startColor.g-endColor.g)/timer.TimeLimit,
				(startColor.b-endColor.b)/timer.TimeLimit,
				(startColor.a-endColor.a)/timer.TimeLimit);
		
		currentColor.set(startColor);
	}

	@Override
	public ITextureInfo GetBaseTexture() {
		return null;
	}

	@Override
	public void Draw(SpriteBatch sp) {
		if(isAutoDraw)
			texture.Draw(sp);
	}

	@Override
	public void SetAutoDraw(boolean v) {
		isAutoDraw=v;
	}

	@Override
	public IDrawnTex GetObject() {
		return texture;
	}

	@Override
	public ISingleTexAnimation ResetToOriginal()
	{
		startColor.set(initStartColor);
		endColor.set(initEndColor);
		currentColor.set(startColor);
		texture.SetColor(startColor);
		return this;
	}

	@Override
	public ISingleTexAnimation DeActivate() {
		isActive=false;
		return this;
	}

	/**
	 * Rewinds to the initial colours and the first leg, then feeds t, capped at the time limit,
	 * through Update; nothing advances while the animation is inactive, because Update checks
	 * isActive.
	 */
	@Override
	public ISingleTexAnimation SetCurrentTime(float t) 
	{
		ResetToOriginal();
		timer.Reset();
		ResetCounter();
		CalculateColor();
		Update(t>timer.TimeLimit ? timer.TimeLimit :t);
		
		return this;
	}

	@Override
	public ISingleTexAnimation SwitchValues() 
	{	
		return this;
	}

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
		texture.SetPosition(x,y);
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
	public PhysicsBodyType GetBodyType() {return PhysicsBodyType.TEXTURE;}

	@Override
	public ISingleTexAnimation ResetCounter() 
	{
		counter=0;
		return this;
	}

	@Override
	public boolean IsAnimationCountCrossed() 
	{
		// Example: with colorCounts 3, the first and second crossings swap the colours, and the
		// third returns true, which ends the animation.
		return colorCounts>0 && counter>= colorCounts;
	}
}
