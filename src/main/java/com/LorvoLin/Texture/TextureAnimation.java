/*
 * Plays a frame animation made of TextureObjects taken from a pool and stored by slot in frames. A
 * separate step list, currentFrameCycle, says which slot each step shows and how long the step
 * lasts. Update runs a Timer, moves the position by velocity, and moves to the next step when the
 * timer crosses its limit. It deactivates the animation after animationCycleLimit full passes, or
 * on reaching a checked destination. Position, colour, rotation, scale, flip, padding and active
 * state are forwarded to every filled slot below frameCount, and SetAnimationFrames must come
 * before Reset, Update, Draw or anything reading the shown frame.
 */
package com.LorvoLin.Texture;

import com.LorvoLin.BaseInterfaces.IAnimatedTex;
import com.LorvoLin.BaseInterfaces.IDrawnTex;
import com.LorvoLin.BaseInterfaces.ITextureInfo;
import com.LorvoLin.Core.MathHelper;
import com.LorvoLin.Core.Timer;
import com.LorvoLin.Pools.TextureObjectPool;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;

public class TextureAnimation extends AbstractTexture implements IDrawnTex, IAnimatedTex {
	
	// Holds all frames of one object so it can be animated from an array
	// of textures taken from a pool.
	// Variables:-
	// isActive - once the animation cycle limit or the destination is
	// reached the animation deactivates itself; it can be reloaded with
	// AddFrame etc and activated again.
	
	protected int animationCycleLimit;
	/**
	 * Completed passes through the step list, counted each time the step index wraps back to 0,
	 * and cleared by Reset.
	 */
	protected int animationCycles;

	protected float rotation;
	protected Timer timer;
	/**
	 * Index into currentFrameCycle, meaning the current step and not a slot of frames; the slot
	 * comes from that step's GetCurrentFrame.
	 */
	protected int currentFrame;
	/**
	 * Bounds every loop that forwards a setting to the frames, so it must not exceed MAX_FRAMES,
	 * and slots at or above it are never reached by those loops.
	 */
	protected int frameCount;
	protected AnimationTimeProperty[] currentFrameCycle;

	/**
	 * Holds MAX_FRAMES slots, filled by index in AddFrame; a slot stays null until then, or if the
	 * pool hands back null.
	 */
	protected TextureObject[] frames;
	
	protected Vector2 destination;
	/**
	 * The destination only ends the animation while this is true, and SetDestination does not set
	 * it.
	 */
	protected boolean checkDestination;
	
	TextureObjectPool pool;
	protected Boolean isActive, isVisible;
	protected Boolean pause;	
	
	static final int MAX_FRAMES = 10;
	protected Vector2 velocity, acceleration, damping;
	protected Color initialColor;
	boolean isDebug;
	protected float rotationalVelocity;

	public TextureAnimation(int count, Vector2 pos, TextureObjectPool pool) {
		
		this.pool = pool;
		Init(count, pos);
	}	

	/**
	 * The Timer starts with a limit of 0, and each step's real limit is loaded later by Reset or
	 * by the step change in Update. animationCycleLimit defaults to 1, so one full pass
	 * deactivates the animation unless it is changed.
	 */
	void Init(int count, Vector2 pos) {
		
		PreInit();
		
		super.Init();
		
		isDebug = false;
		frames = new TextureObject[MAX_FRAMES];
		
		frameCount = count;
		timer = new Timer(0, true);
		currentPosition = pos;
		pause = false;
		rotation = 0;
		
		isActive = true;
		isVisible = true;
		checkDestination = false;
		animationCycleLimit = 1;

		velocity = new Vector2(0,0);
		acceleration = new Vector2(0,0);
		damping = new Vector2(0,0);

		currentScale = new Vector2(1, 1);
		destination = new Vector2();	
		clickableStates = new ArrayList<Integer>();
		
		isClickable = false;
		rotatesWithPhysics = true;
		rotateAroundCenter = true;
		type = 0;
	}
	
	public int GetTotalFrames() {
		return frameCount;
	}
	
	public void SetTotalFrames(int fc) {
		frameCount = fc;
	}
	
	public void SetColor(Color c) {
		
		currentColor.set(c);
		
		for (int i = 0; i < frameCount; i ++) {
			
			if (frames[i] != null) {
				frames[i].SetColor(c);
			}				
		}
	}

	/**
	 * Loads the given step's time limit and clears the cycle count, but leaves isActive as it is,
	 * so after deactivation SetActive(true) is also needed.
	 */
	public void Reset(int frame) {
		
		currentFrame = frame;
		timer.TimeLimit = currentFrameCycle[frame].timeLimit;
		timer.Reset();
		animationCycles = 0;
	}
	
	public int GetAnimationCycleLimit() {
		return animationCycleLimit;
	}
	
	public void SetAnimationCycleLimit(int c) {
		animationCycleLimit = c;
	}
	
	/**
	 * Restarts from step 0, then sets the Timer's Ticker to the given time in place of the value
	 * Reset left.
	 */
	public void RandomizeTimer(float time) {
		
		Reset();
		timer.Ticker = time; 
	}

	boolean IsDestinationReached() {
		// dst2 is the squared distance, so a value under 1 means the position is within 1 unit of
		// the destination.
		return (checkDestination && destination.dst2(currentPosition) < 1);
	}	
	
	/**
	 * Sets a velocity that covers the remaining gap over the given time, in the units of Update's
	 * dt; from (0,0) to (10,20) with time 2 it gives (5,10). A time of 0 gives infinite or NaN
	 * components.
	 */
	public void SetDestination(float x, float y, float time) {
		
		destination.x = x;
		destination.y = y;
		
		velocity.x = (destination.x - currentPosition.x) / time;
		velocity.y = (destination.y - currentPosition.y) / time;
	}
	
	/**
	 * The velocity is taken as given and need not point at the destination; arrival is still
	 * tested only against the 1-unit radius.
	 */
	public void SetDestination(float x, float y, float vx, float vy) {
		
		destination.x = x;
		destination.y = y;
		
		velocity.x = vx;
		velocity.y = vy;
	}	
	
	@Override
	public void SetPosition(Vector2 v, int frame) {
		SetPosition(v.x, v.y, frame);
	}
	
	@Override
	public void SetPosition(Vector2 v) {
		SetPosition(v.x, v.y);
	}	
	
	@Override
	public void SetPosition(float x, float y, int frame) {
		
		// The base position moves, but only the given slot's frame follows, and that slot must be
		// filled.
		super.SetPosition(x, y);
			
		frames[frame].SetPosition(x, y);
	}

	@Override
	public void SetPosition(float x, float y) {
		 
		super.SetPosition(x, y);
		
		for (int i = 0; i < frameCount; i ++) {
			
			if (frames[i] != null) {
				frames[i].SetPosition(x, y);
			}				
		}
	}
	
	public void Reset() {
		Reset(0);
	}

	public void Pause() {		
		pause = true;
	}
	
	public void Resume() {		
		pause = false;
	}

	public void SetAnimationFrames(AnimationTimeProperty[] anim) {
		currentFrameCycle = anim;
	}	
	
	public void SetCollisionPadding(int colPadding) {
		
		for (int i = 0; i < frameCount; i ++) {
			
			if (frames[i] != null) {
				frames[i].colPadding = colPadding;
			}				
		}
	}	
	
	@Override
	public boolean CheckClicked(float x, float y) {
		return IsBoundingRectClicked(x, y, -1);
	}
	
	@Override
	public boolean CheckClicked(float x, float y, int touchState) {
		return IsBoundingRectClicked(x, y, touchState);
	}	
	
	/**
	 * A touchState of -1 skips the clickable-state filter. The hit box comes from
	 * the current step's frame padded and rotated, and edges do not count as hits.
	 */
	public Boolean IsBoundingRectClicked(float x, float y, int touchState) {
		Boolean b = false;
		
		if (isClickable) {
			if (touchState == -1 || clickableStates.contains(touchState)) {
				TextureObject frame = ShownFrame();
				// Scaled sizes are truncated to int before the box is built.
				int destWidth = (int) frame.GetScaledWidth();
				int destHeight = (int) frame.GetScaledHeight();
				int colPadding = frame.colPadding;
				float rot = rotation;

				// Results come back through MathHelper's static minx, miny, maxx and maxy, which
				// are read straight after the call.
				MathHelper.CalculateBoundingBox(this.currentPosition.x, this.currentPosition.y, destWidth, destHeight, colPadding, rot);

				float minx = MathHelper.minx; 
				float miny = MathHelper.miny; 
				float maxx = MathHelper.maxx; 
				float maxy = MathHelper.maxy;

				if ((x > minx && x < maxx) && (y > miny && y < maxy))
					b = true;
			}
		}
		return b;
	}
	
	@Override
	public void Update(float dt) {
		
		// While paused or inactive no time passes, nothing moves and the step does not change.
		if (!pause && isActive) {

			timer.Update(dt);
			UpdateVelocity(dt);

			if (timer.CrossTimeLimit) {

				// The step wraps at the end of the list; with 3 steps, step 2 goes to 0, and that
				// wrap counts one cycle.
				currentFrame = ( currentFrame + 1 ) % (currentFrameCycle.length);
				timer.TimeLimit = currentFrameCycle[currentFrame].timeLimit;
				timer.Reset();
				if (currentFrame == 0)
					animationCycles++;
			}
		} 

		// Deactivate once the cycle limit is reached
		if (animationCycleLimit > 0 && animationCycles >= animationCycleLimit) {
			// This runs even while paused, and a limit of 0 or less never deactivates. With limit
			// 1 and 3 steps, the wrap from step 2 to 0 makes animationCycles 1 and stops the
			// animation in the same Update.
			isActive = false;						
		}
		
		if (IsDestinationReached()) {			
			isActive = false;
		}		
	}
	
	private void UpdateVelocity(float dt) {
		
		// The position vector is moved in place, then SetPosition pushes the new value to every
		// filled frame.
		Vector2 pos = currentPosition;
		pos.x += velocity.x * dt;
		pos.y += velocity.y * dt;
		
		SetPosition(pos.x, pos.y);
	}

	@Override
	public void Draw(SpriteBatch sp) {
		
		if (isActive) {
			
			// The current step is resolved to a slot; an empty slot draws nothing.
			int f = currentFrameCycle[currentFrame].GetCurrentFrame();
	
			if (frames[f] != null) {			
				frames[f].Draw(sp, currentDeltaPosition);			
			}
		}
	}

	@Override
	public boolean IsActive() {
		return isActive;
	}
	
	@Override
	public boolean IsVisible() {
		return isVisible;
	}	

	@Override
	public Vector2 GetPosition() {
		return currentPosition;
	}	
	
	@Override
	public boolean IsOutsideLeft(OrthographicCamera cam) {

	    // x is the position measured from the camera's left edge; a camera at 400 with viewport
	    // 800 and position 10 gives x = 10. The animation counts as outside once its right
	    // half-width edge is not past LEFT_LIMIT.
	    float x = currentPosition.x - cam.position.x + cam.viewportWidth/2f;	   
	    
	    return (!(x + GetScaledWidth()/2f > LEFT_LIMIT));
	}
	
	@Override
	public boolean IsOutsideRight(OrthographicCamera cam) {

	    // Here x is measured from the camera's right edge, so it is negative while on screen. The
	    // animation counts as outside once its left edge is not below RIGHT_LIMIT.
	    float x = currentPosition.x - cam.position.x - cam.viewportWidth/2f;	   
	    
	    return (!(x - GetScaledWidth()/2f < RIGHT_LIMIT));
	} 	
	
	@Override
	public float GetScaledWidth() {
		TextureObject frame = ShownFrame();
		// Gives 0 when the shown slot is empty, so the edge tests then use a zero width.
		return frame != null ? frame.GetScaledWidth() : 0;
	}

	/** The frame the current step shows; null when its slot is empty. */
	TextureObject ShownFrame() {
		return frames[currentFrameCycle[currentFrame].GetCurrentFrame()];
	}
	
	@Override
	public void RotateBy(float delta) {
		SetRotation(rotation + delta);
	}

	@Override
	public float GetWidth() {
		return 0;
	}

	@Override
	public int GetType() {
		 
		return type;
	}

	@Override
	public float GetHeight() {
		return 0;
	}

	@Override
	public ITextureInfo GetInfo() {		
		// Like SetOrigin and GetOrigin, this needs the shown slot to be filled.
		return ShownFrame().GetInfo();
	}	
	
	@Override
	public void SetTexture(ITextureInfo tex) {

	}

	@Override
	public float GetRotation() {
		return rotation;
	}

	@Override
	public void SetRotation(float s) {
		// The shared rotation is also what the click box uses.
		rotation = s;
		
		for (int i = 0; i < frameCount; i ++) {
			
			if (frames[i] != null) {
				frames[i].SetRotation(rotation);
			}				
		}
	}

	@Override
	public void SetInitialRotation(float s) {
		initialRotation = s;
	}

	@Override
	public float GetInitialRotation() {
		return initialRotation;
	}
	
	@Override
	public void SetOrigin(Vector2 p) {		
		ShownFrame().SetOrigin(p);
	}

	@Override
	public Vector2 GetOrigin() {
		return ShownFrame().GetOrigin();
	}

	@Override
	public void SetDeltaPosition(float x, float y) {
		
		// Current and original delta are both set, so the new offset also becomes the base value.
		currentDeltaPosition.set(x, y);
		originalDeltaPosition.set(x, y);
	}
	
	@Override
	public void SetDeltaPosition(Vector2 p) {
		SetDeltaPosition(p.x, p.y);
	}

	@Override
	public Vector2 GetDeltaPosition() {
		return currentDeltaPosition;
	}

	@Override
	public boolean IsOutsideScreen(OrthographicCamera cam) {
		return false;
	}	

	@Override
	public boolean IsOutsideTop(OrthographicCamera cam) {
		return false;
	}	

	@Override
	public boolean IsOutsideBottom(OrthographicCamera cam) {
		return false;
	}	

	@Override
	public void SetVelocity(float x, float y) {	 
		velocity.set(x, y);
	}

	@Override
	public Vector2 GetVelocity() {	 
		return velocity;
	}


	@Override
	public void SetAcceleration(float x, float y) {
		acceleration.set(x, y);
	}


	@Override
	public Vector2 GetAcceleration() {
		return acceleration;
	}


	@Override
	public void SetDamping(float x, float y) {
		damping.set(x, y);
	}


	@Override
	public Vector2 GetDamping() {
		return damping;
	}


	@Override
	public void SetRotationalVelocity(float x) {
		rotationalVelocity = x;
	}


	@Override
	public float GetRotationalVelocity() {
		return rotationalVelocity;
	}

	
	@Override
	public void SetFlip(boolean x, boolean y) {

		for (int i = 0; i < frameCount; i ++) {
			
			if (frames[i] != null) {
				frames[i].SetFlip(x, y);
			}					
		}
		
		FlipDeltaPosition(x, y);
	}
	
	@Override
	public int GetCurrentFrame() {
		return currentFrame;
	}	
	
	@Override
	public void SetCurrentFrame(int f) {
		currentFrame = f;	
	}	
	
	@Override
	public void AddFrame(int frame, ITextureInfo tex) {
		
		// frame must be below MAX_FRAMES, and the pooled object replaces whatever the slot held. A
		// slot at or above frameCount is filled but missed by the forwarding setters.
		frames[frame] = (TextureObject) pool.GetObjectFromPool();
		if (frames[frame] != null) {		
			frames[frame].SetTexture(tex);
			frames[frame].SetPosition(currentPosition.x, currentPosition.y);
			// A newly added frame starts unrotated even if the animation is rotated, and takes its
			// offset from the texture's own DX and DY.
			frames[frame].SetRotation(0);
			frames[frame].SetDeltaPosition(tex.GetDX(), tex.GetDY());
			frames[frame].SetVisible(true);
			frames[frame].SetActive(true);
		}	
	}	
	
	@Override
	public void ChangeDirection(boolean x, boolean y) {

		if (x) {
			// Scale is read from slot 0, which must be filled, and x wins when both flags are set;
			// a slot-0 scale of 2 with x gives SetScale(-2, 2).
			float sx = -1 * frames[0].GetScale(); 
			SetScale(sx, frames[0].GetScale());
		} else if (y) {
			float sy = -1 * frames[0].GetScale(); 
			SetScale(frames[0].GetScale(), sy);
		}
	}

	public void SetCollisionPadding(int padding, int frame) {		
		frames[frame].colPadding = padding;		 
	}	

	public void SetRotation(float r, int frame) {		
		// The shared rotation changes, but only this slot turns; the other frames keep their old
		// rotation until the next SetRotation.
		rotation = r;	
		frames[frame].SetRotation(rotation);
	}	
	
	public void SetScale(float x, float y, int frame) {
		frames[frame].SetScaleXY(x, y);		 
	}

	@Override
	public void SetScale(float x, float y) {
		
		for (int i = 0; i < frameCount; i ++) {
			
			if (frames[i] != null) {
				frames[i].SetScaleXY(x, y);
			}				
		}	
	} 	
	
	@Override
	public void SetActive(boolean v) {
		isActive = v;

		if (!isActive && isDebug) {
			Gdx.app.log("TextureAnimation SetActive", "isActive=" + "false" + "+count=" + frameCount);
		}

		// Empty slots below frameCount are skipped.
		for (int i = 0; i < frameCount; i ++) {
			if (frames[i] != null) {
				frames[i].SetActive(v);
			}
		}
	}

	@Override
	public void SetCheckDestination(boolean v) {
		checkDestination = v;
	}

	@Override
	public boolean IsDestinationChecked() {
		return checkDestination;
	}

	@Override
	public ITextureInfo GetBaseTexture() {
		return GetInfo();
	}	

	@Override
	public void SetType(int t) {
		type = t;
	}	

	@Override
	public float GetDeltaDistance() {		
		return 0;
	}

	@Override
	public void SetInitialDeltaAngle(float angle) {
		
	}

	@Override
	public float GetInitialDeltaAngle() {		
		return 0;
	}

	@Override
	public void SetVelocity(Vector2 v) {
		SetVelocity(v.x, v.y);
	}

	@Override
	public void SetAcceleration(Vector2 v) {
		SetAcceleration(v.x, v.y);
	}

	@Override
	public void SetDamping(Vector2 v) {
		SetDamping(v.x, v.y);
	}

	@Override
	public void SetRotateAroundCenter(boolean val) {
		rotateAroundCenter = val;
	}

	@Override
	public boolean IsClickable() {		
		return isClickable;
	}

	@Override
	public void SetClickable(boolean v) {
		isClickable = v;
	}	
	
	@Override
	public void AddClickableStates(int t) {
		
		// Duplicate states are ignored.
		if (!clickableStates.contains(t))
			clickableStates.add(t);	
	}

	@Override
	public void ClearClickableStates() {		
		clickableStates.clear();		
	}

	@Override
	public TextureAnimation Clone() {
		return null;
	}	
	
	public void Clear() {
		super.Clear();
		// The frame slots are kept, but a frameCount of 0 makes every forwarding loop skip them
		// until SetTotalFrames raises it.
		frameCount = 0;
	}
}
