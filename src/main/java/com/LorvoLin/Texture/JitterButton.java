/*
 * A button that drifts its texture around its base position inside a small box, and draws an extra
 * texture over it. Each update adds speed times dt to a running offset and applies that offset
 * through SetDeltaPosition. When the offset leaves the box on a side, it is clamped to that edge
 * and the speed on that axis is redrawn at random between the min and max speeds, pointing back
 * inward. The background argument becomes the texture drawn on top, and the foreground argument is
 * passed to TextureButton.
 */
package com.LorvoLin.Texture;

import com.LorvoLin.BaseInterfaces.IDrawnTex;
import com.LorvoLin.BaseInterfaces.IJitter;
import com.LorvoLin.BaseInterfaces.ITextureInfo;
import com.LorvoLin.Core.BoundingArea;
import com.LorvoLin.Enums.JitterType;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;

/**Texture button that jitters within a small range and draws an extra texture on top*/
public class JitterButton extends TextureButton implements IJitter {

	/**
	 * Default min and max speeds on each axis, in units per unit of dt.
	 */
	static final float JITTER_MIN = 10;
	static final float JITTER_MAX = 25;
	/**
	 * The default box lets the offset range from -10 to 10 on both axes.
	 */
	static final float JITTER_L = -10;
	static final float JITTER_R = 10;
	static final float JITTER_T = 10;
	static final float JITTER_B = -10;
	static final float RANGE = 10;
	
	protected BoundingArea jitterRect;
	protected Vector2 jitterSpeed;
	protected float jitterRotSpeed;
	protected JitterType jitterType;
	protected float minJitterAngleRange;
	protected float maxJitterAngleRange;
	protected float minJitterSpeed;
	protected float maxJitterSpeed;
	protected float minJitterRotSpeed;
	protected float maxJitterRotSpeed;
	/**
	 * Offset from the base position that accumulates speed times dt.
	 */
	protected Vector2 jitterTotal;
	protected Vector2 jitterNewPos;
	
	boolean isJitterEnabled;
	
	IDrawnTex foreground;
	int type;
	
	public JitterButton(ITextureInfo background, ITextureInfo foreground, ITextureInfo clickState, float x, float y, int type) {
		super(foreground, clickState, x, y);
		// The extra texture is created at the inherited position and drawn after the button in
		// Draw.
		this.foreground = new TextureObject(background, position);
		this.foreground.SetVisible(true);
		this.type = type;
		InitJitter();
	}
	
	/**
	 * Returns the type given to the constructor.
	 */
	public int GetType() { return type; }
	
	private void InitJitter() {
		jitterRect = new BoundingArea(JITTER_L, JITTER_R, JITTER_T, JITTER_B);
		jitterTotal = new Vector2();
		jitterNewPos = new Vector2();
		isJitterEnabled = true;
		jitterSpeed = new Vector2();
		jitterType = JitterType.TRANSLATIONAL;
		// The speeds are set before ResetJitter draws the starting speeds. Both starting speeds
		// are positive, so the first drift is toward larger x and y.
		SetJitterMinMaxSpeed(JITTER_MIN, JITTER_MAX);
		ResetJitter();
	}
	
	public void SetJitterType(JitterType type) {
		this.jitterType = type;
	}
	
	public void SetJitterRange(float left, float right, float top, float bottom) {
		jitterRect.Set(left, right, top, bottom);;
	}
	
	public void SetJitterRange(float minAngleRange, float maxAngleRange) {
		this.minJitterAngleRange = minAngleRange;
		this.maxJitterAngleRange = maxAngleRange;
	}
	
	public void SetJitterMinMaxSpeed(float minSpeed, float maxSpeed) {
		this.minJitterSpeed = minSpeed;
		this.maxJitterSpeed = maxSpeed;
	}
	
	public void SetJitterMinMaxRotSpeed(float minRotSpeed, float maxRotSpeed) {
		this.minJitterRotSpeed = minRotSpeed;
		this.maxJitterRotSpeed = maxRotSpeed;
	}
	
	public void ResetJitter() {
		isJitterEnabled = true;
		if (jitterType == JitterType.BOTH || jitterType == JitterType.TRANSLATIONAL) {
			// Each axis gets a value between min and max. With the defaults, that is 10 plus a
			// random amount up to 15.
			float speedx = MathUtils.random(0, maxJitterSpeed - minJitterSpeed) + minJitterSpeed;
			float speedy = MathUtils.random(0, maxJitterSpeed - minJitterSpeed) + minJitterSpeed;
			jitterSpeed.set(speedx, speedy);
		}
		if (jitterType == JitterType.BOTH || jitterType == JitterType.ROTATIONAL) {
		}
	}
	
	public void EnableJitter() { isJitterEnabled = true; }
	public void DisableJitter() { isJitterEnabled = false; }
	
	@Override
	public void Draw(SpriteBatch sp) {
		super.Draw(sp);
		foreground.Draw(sp);
	}
	
	@Override
	public void Update(float dt) {
		super.Update(dt);
		UpdateJitter(dt);
	}
	
	/**
	 * For example, with an offset x of 9, speed 20 and dt 0.1, the offset becomes 11.
	 * SetDeltaPosition applies 11 before the check runs. If the box reports it past the right
	 * edge, the offset is clamped to 10 and the x speed becomes a negative value between 10 and 25
	 * for the next frame.
	 */
	public void UpdateJitter(float dt) {
		if (isJitterEnabled) {
			float deltax = jitterSpeed.x * dt;
			float deltay = jitterSpeed.y * dt;
			jitterTotal.add(deltax, deltay);
			SetDeltaPosition(jitterTotal.x, jitterTotal.y);
			// Left and bottom exits draw a positive speed and right and top exits a negative one,
			// so the offset turns back into the box. Only one side per axis is handled each frame.
			if (jitterRect.IsOutsideLeft(jitterTotal.x)) {
				jitterSpeed.x = MathUtils.random(0, maxJitterSpeed - minJitterSpeed) + minJitterSpeed;
				jitterTotal.x = jitterRect.GetLeft();
			}
			else if (jitterRect.IsOutsideRight(jitterTotal.x)) {
				jitterSpeed.x = -(MathUtils.random(0, (maxJitterSpeed - minJitterSpeed)) + minJitterSpeed);
				jitterTotal.x = jitterRect.GetRight();
			}
			if (jitterRect.IsOutsideTop(jitterTotal.y)) {
				jitterSpeed.y = -(MathUtils.random(0, (maxJitterSpeed - minJitterSpeed)) + minJitterSpeed);
				jitterTotal.y = jitterRect.GetTop();
			}
			else if (jitterRect.IsOutsideBottom(jitterTotal.y)) {
				jitterSpeed.y =MathUtils.random(0, (maxJitterSpeed - minJitterSpeed)) + minJitterSpeed;
				jitterTotal.y = jitterRect.GetBottom();
			}
		}
	}
}
