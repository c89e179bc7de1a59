package com.LorvoLin.Texture;

import com.LorvoLin.BaseInterfaces.IAlignObject;
import com.LorvoLin.BaseInterfaces.IBaseObject;
import com.LorvoLin.BaseInterfaces.IDrawnTex;
import com.LorvoLin.Core.Lerp;
import com.LorvoLin.Core.MathHelper;
import com.LorvoLin.Enums.AlignToDirection;
import com.LorvoLin.Enums.PhysicsBodyType;
import com.LorvoLin.Enums.PhysicsShapeType;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;
import java.util.List;

/**
 * Base for drawn objects. PreInit must run before most setters, because it allocates the vectors
 * they write into. currentPosition is never allocated in this class, so a subclass must assign it
 * before SetPosition or Update.
 */
public abstract class AbstractTexture implements IDrawnTex, IAlignObject
{
	// Collision padding
	protected int colPadding;
	
	// Whether is visible on screen
	protected boolean isVisible;
	
	// DrawOrder
	protected int drawOrder;
		
	/**
	 * Texture type
	 */
	protected int type;
	
	// rotates with physics 
	protected boolean rotatesWithPhysics;
	
	// Whether revolves around delta position, true if rotated delta position
	protected boolean rotateAroundCenter;
	
	// Whether it rotates with its velocity
	protected boolean rotatesWithVelocity;
	
	// Name, usable if we want to give icons a name. e.g. power-up, health, etc.
	Object userData;
		
	// Linear velocity and acceleration
	protected Vector2 velocity;
	protected Vector2 acceleration;
	protected Vector2 damping;
	
	// clickable state 
	protected boolean isClickable;
	@Override
	public boolean IsClicked()
	{
		return false;
	}
	@Override
	public void ResetClick()
	{
	}
	
	// Clickable states
	protected List<Integer> clickableStates;
	
	// Texture scale, when is it scaled centered 
	protected Vector2 currentScale;
	
	// Origin may be different from center of the image based on collision padding
	protected Vector2 currentOrigin;
	
	// The initial angle in radians and the current angle in degrees
	protected float initialRotation;
	protected float currentRotation;
	
	// The current position of the object
	protected Vector2 currentPosition;
	// The delta position, if rotated, relative to tower center
	protected Vector2 currentDeltaPosition;
	protected Vector2 originalDeltaPosition;
	// The current color 
	protected Color currentColor;
	
	// The current opacity
	protected float alpha;
	
	// Rotational velocity if it rotates
	protected float rotationalVelocity;
		
	// Movement vec2
	protected Vector2 revolveCenter;
	protected float revolveDistance;
	protected float revolveInitAngle;
	protected float revolveCurrentAngle;
	protected float revolveSpeed;
	protected boolean isRevolving;
	protected boolean isDeltaRevolve;
	
	/**
	 * The alignment rules of aligning with another object
	 */
	protected IBaseObject alignObject;
	protected boolean isAlignedToObject;
	protected AlignToDirection selfAlignDirection;
	protected AlignToDirection objectAlignDirection;
	protected boolean isLeftAligned;
	protected Vector2 alignDistance;
	protected float alignClearance;
	
	/**
	 * Calculate distance from parent object so we can rotate without acceleration
	 */
	float distanceFromCenter;
	
	/**
	 * Lerp class used for lerp interpolation, between angles. This lerp
	 * ensures a smooth transition between two angles, instead of a flash
	 */
	protected Lerp lerp;
	protected boolean isLerpEnabled;
	
	
	/**
	 * Shared across all instances and bumped in the constructor, so ids start at 1 and rise with
	 * each construction.
	 */
	static int index = 0;
	protected int uniqueId;
	
	// * Adding a new variable? Remember to initialize it in the Init/PreInit method.
	
	public int GetUniqueId()
	{
		return uniqueId;
	}
	
	public abstract AbstractTexture Clone();
	
	public AbstractTexture()
	{
		// Allocated here rather than in PreInit. SetColor copies into this one instance, and Clear
		// leaves it unchanged.
		currentColor = new Color(Color.WHITE);
		index++;
		uniqueId = index;
	}
	
	/**
	 * Initialize the object with default values 
	 */
	protected void PreInit()
	{
		currentOrigin = new Vector2();
		currentDeltaPosition = new Vector2(0, 0);
		originalDeltaPosition = new Vector2(0, 0);
		currentScale = new Vector2(1, 1);
		revolveCenter = new Vector2();
		alignDistance = new Vector2();
		isRevolving = false;
		isDeltaRevolve = false;
		velocity = new Vector2(0, 0);
		acceleration = new Vector2(0, 0);
		damping = new Vector2(0,0);
		
		// Clickable states
		clickableStates = new ArrayList<Integer>();
		ClearClickableStates();
		
		isClickable = false;
		SetVisible(true);
		
		// Tween
		lerp = new Lerp(-(MathUtils.PI/2.0f), (MathUtils.PI/2.0f) );
		lerp.SetAngle(0.0f, 0.0f);
		lerp.SetCoefficient(4*MathUtils.PI);
		isLerpEnabled = false;
		
		selfAlignDirection = AlignToDirection.None;
		objectAlignDirection = AlignToDirection.None;

		isLeftAligned = false;
	}
	
	protected void Init()
	{
		// Variables that you "may" want to overwrite
		colPadding = 0;
		userData = null;
		rotatesWithPhysics = true;
		rotateAroundCenter = false;
		rotatesWithVelocity = false;
		drawOrder = 1;
		type = -1;
		
		// Set defaults
		SetCollisionPadding(0);	
	}
		
	/**
	 * ---------------------------------------------------------------------------
	 * GETTERS
	 * ---------------------------------------------------------------------------
	 */
	
	public void SetDimension(int width, int height) { } // do nothing
	
	/**
	 * Get the position in world coordinates
	 * @return
	 */
	@Override
	public Vector2 GetPosition()
	{
		return currentPosition;
	}
	
	@Override
	public void SetPosition(float x, float y)
	{
		currentPosition.set(x, y);
	}
	
	/**
	 * - get and set the texture type
	 */
	@Override
	public int GetType()
	{
		return type;
	}
	
	@Override
	public void SetType(int t)
	{
		type = t;
	}
	
	@Override
	public boolean IsActive()
	{
		// IsActive and IsVisible read the same flag, so SetActive and SetVisible are
		// interchangeable.
		return isVisible;
	}
	
	@Override
	public void SetActive(boolean v)
	{
		isVisible = v;
	}
	
	@Override
	public void SetInitialRotation(float s)
	{
		initialRotation = s;
	}
	
	@Override
	public float GetInitialRotation()
	{
		return initialRotation;
	}
	
	/**
	 * The angle in degrees
	 */
	@Override
	public float GetRotation()
	{
		return currentRotation;
	}
	
	@Override
	public void SetRotation(float r)
	{
		if(isLerpEnabled)
		{
			// The current angle, in degrees, is converted to radians (times pi/180, about
			// 0.0174532925) as the start. r is converted the same way as the target, and currentRotation
			// only moves later in UpdateLerp.
			lerp.SetAngle(currentRotation*0.0174532925f, r*0.0174532925f);
		}
		else 
		{
			currentRotation = MathHelper.GetWrappedAngle(r);
		}
	}
	
	
	@Override
	public void SetScale(float s)
	{
		// Uniform scale. GetScale returns only the x component.
		SetScaleXY(s, s);
	}
	
	@Override
	public void SetScaleXY(float x, float y)
	{
		currentScale.set(x, y);
	}
	
	@Override
	public float GetScale()
	{
		return currentScale.x;
	}
	
	@Override
	public Vector2 GetScaleXY()
	{
		return currentScale;
	}
	
	@Override
	public void SetOrigin(Vector2 p)
	{
		currentOrigin.set(p);
	}
	
	@Override
	public Vector2 GetOrigin()
	{
		return currentOrigin;
	}
	
	@Override
	public void SetColor(Color c)
	{
		currentColor.set(c);
	}
	
	@Override
	public Color GetColor()
	{
		return currentColor;
	}
	
	@Override
	public void SetAlpha(float a)
	{
		alpha = a;
	}
	
	@Override
	public float GetAlpha()
	{
		return alpha;
	}
	
	@Override
	public void SetPosition(Vector2 p)
	{
		SetPosition(p.x, p.y);
	}
	
	@Override
	public void SetVisible(boolean v)
	{
		isVisible = v;
	}

	@Override
	public boolean IsVisible()
	{
		return isVisible;
	}

	// Whether this object revolves around the delta position, or has an initial angle
	// If revolving around delta location, add x/y pos to delta loc, else add x/y pos to initial location
	@Override
	public void SetDeltaPosition(float x, float y)
	{
		currentDeltaPosition.set(x, y);
		originalDeltaPosition.set(x, y);
		// The radius is cached here. FlipDeltaPosition and RotateAroundCenter change the delta but
		// never this distance.
		distanceFromCenter = currentDeltaPosition.len();
	}

	/**
	 * Flip the X and Y axis of the delta position. Useful when an image has been flipped
	 * @param x
	 * @param y
	 */
	public void FlipDeltaPosition(boolean x, boolean y)
	{
		// Flips always start from the original delta, so calling twice with true does not toggle
		// back.
		if (x)
			currentDeltaPosition.x = -originalDeltaPosition.x;
		else
			currentDeltaPosition.x = originalDeltaPosition.x;
		
		if (y)
			currentDeltaPosition.y = -originalDeltaPosition.y;
		else
			currentDeltaPosition.y = originalDeltaPosition.y;
	}
	
	// Updates the initial angle, used when flipping across X or Y axis
	@Override
	public void UpdateInitialAngle()
	{
		// The result is in radians. A delta of (0, 5) gives pi/2.
		initialRotation = MathUtils.atan2(currentDeltaPosition.y, currentDeltaPosition.x);
	}
	
	@Override
	public void SetDeltaPosition(Vector2 p)
	{
		SetDeltaPosition(p.x, p.y);
	}
	
	@Override
	public Vector2 GetDeltaPosition()
	{
		return currentDeltaPosition;
	}
	
	/**
	 * This gets the deltad posittion at the center of the image
	 * @return
	 */
	@Override
	public float GetDeltaDistance()
	{
		// Calculated once when the delta position is set
		return distanceFromCenter;
	}
	
	// Rotate with physics body
	@Override
	public void SetRotateWithPhysics(boolean val)
	{
		rotatesWithPhysics = val;
	}

	@Override
	public boolean IsRotateWithPhysics()
	{
		return this.rotatesWithPhysics;
	}
	
	@Override
	public void SetRotateWithVelocity(boolean v)
	{
		this.rotatesWithVelocity = v;
	}
	
	@Override
	public boolean IsRotateWithVelocity()
	{
		return this.rotatesWithVelocity;
	}

	@Override
	public void SetRotateAroundCenter(boolean val)
	{
		this.rotateAroundCenter = val;
	}
	
	// Set draw order
	@Override
	public void SetDrawOrder(int t)
	{
		drawOrder = t;
	}
	@Override
	public int GetDrawOrder()
	{
		return this.drawOrder;
	}
	
	/**
	 * Get and set user data
	 */
	@Override
	public Object GetUserData()
	{
		return userData;
	}
	
	@Override
	public void SetUserData(Object o)
	{
		userData = o;
	}
	
	/**
	 * Clickable or not
	 */
	@Override
	public boolean IsClickable()
	{
		return isClickable;
	}
	
	@Override
	public void SetClickable(boolean v)
	{
		isClickable = v;
	}
	
	/**
	 * Clickable states
	 * A clickable states tells the touch manager when is it legal to run 
	 * the listeners, and in which states is it not legal
	 * @param t the type of state
	 */
	@Override
	public void AddClickableStates(int t)
	{
		// Duplicate states are ignored, so each state is stored at most once.
		if (!clickableStates.contains(t))
		{
			clickableStates.add(t);
		}
	}
	
	/**
	 * Clear all clickable states
	 */
	@Override
	public void ClearClickableStates()
	{
		clickableStates.clear();
	}
	
	/**
	 * Whether its outside of the bounds of the screen
	 * @param cam The current camera in view
	 * @return True if its outside of the bounds either any edge of the screen, false otherwise
	 */
	@Override
	public boolean IsOutsideScreen(OrthographicCamera cam)
	{
		return false;
	}

	/**
	 * Whether its right of the screen
	 * @param cam The current camera in view
	 * @return True if its outside of the bounds of the right side of the screen,
	 * false otherwise for any other edge
	 */
	@Override
	public boolean IsOutsideRight(OrthographicCamera cam)
	{
		return false;
	}

	/**
	 * Whether its top of the screen
	 * @param cam The current camera in view
	 * @return True if its outside of the bounds of the top side of the screen,
	 * false otherwise for any other edge
	 */
	@Override
	public boolean IsOutsideTop(OrthographicCamera cam)
	{
		return false;
	}
	
	/**
	 * Whether its bottom of the screen
	 * @param cam The current camera in view
	 * @return True if its outside of the bounds of the bottom side of the screen,
	 * false otherwise for any other edge
	 */
	@Override
	public boolean IsOutsideBottom(OrthographicCamera cam)
	{
		return false;
	}
	
	/**
	 * Returns the radius of the circle of this object, so that it can be used to
	 * calculate collisions
	 * @return The radius, 0 by default
	 */
	@Override
	public float GetRadius()
	{
		return 0;
	}
	
	/**
	 * Return the current frame, or 0 for no frames
	 * @return
	 */
	public int GetCurrentFrame()
	{
		return 0;
	}
	
	/**
	 * Draw this texture
	 * @param batch
	 */
	@Override
	public abstract void Draw(SpriteBatch batch);
	
	/**
	 * Sets this object to align to the object seen as parameter 
	 * @param obj the object to nudge left up
	 * @param objectdir the direction that you want this object to align to another object
	 * @param clearance the amount of gap away from the object this object is aligning to
	 */
	@Override
	public void SetAlignToObject(IBaseObject obj, AlignToDirection objectdir, float clearance)
	{
		alignObject = obj;
		objectAlignDirection = objectdir;
		alignClearance = clearance;
	}
	
	/**
	 * Sets this object to be active and align or inactive and not align. Aligning is 
	 * calculated every frame so if the object moves, it will stay aligned
	 * @param v true for align, false for no align
	 */
	@Override
	public void SetAlignActive(boolean v)
	{
		isAlignedToObject = v;
	}
	
	/**
	 * Returns whether align is active
	 * @return
	 */
	@Override
	public boolean IsAlignActive()
	{
		return isAlignedToObject;
	}
	
	/**
	 * Update the object
	 * @param dt Delta time
	 */
	@Override
	public void Update(float dt)
	{
		// Align runs first so movement integrates from the aligned position. Revolution runs last,
		// so when revolving its position or delta overrides the movement result.
		UpdateAlign();
		UpdateMovement(dt);
		UpdateLerp(dt);
		UpdateRevolution(dt);
	}
	
	protected void UpdateLerp(float dt)
	{
		if(isLerpEnabled)
		{
			lerp.Update(dt);
			// Converts the lerp's radians to degrees (times 180/pi). An angle of pi/2 gives 90.
			currentRotation = lerp.GetCurrentAngle()*57.29577957855f;
		}
	}
	
	protected void UpdateMovement(float dt)
	{
        float x = currentPosition.x;
        float y = currentPosition.y;
        
        // using euler method to integrate linear movement
        velocity.x += (acceleration.x * dt)- (damping.x * dt);
        velocity.y += (acceleration.y * dt)- (damping.y * dt);

                        
        // Uses the velocity just updated, so the new acceleration already affects this frame's
        // step.
        x += velocity.x*dt;
        y += velocity.y*dt;
        
        currentPosition.set(x, y);  
        
        // Using euler's method to integrate angular velocity velocity
        currentRotation += rotationalVelocity * dt;
  		RotateAroundCenter();
	}

	/**
	 * Rotate around its center
	 * e.g if we have a snowball, it will rotate with its center
	 * The angle is in degrees
	 */
	protected void RotateAroundCenter()
	{
		if(rotateAroundCenter)
		{
			// Places the delta on a circle of radius distanceFromCenter at the current angle. At
			// 90 degrees with distance 10, the delta becomes about (0, 10).
			float dx = MathUtils.cos(currentRotation*0.0174532925f)*distanceFromCenter; 
			float dy = MathUtils.sin(currentRotation*0.0174532925f)*distanceFromCenter;  
			currentDeltaPosition.set(dx, dy);
		}
	}
	
	/**
	 * Update the alignment rules
	 */
	@Override
	public void UpdateAlign()
	{
		if(!isAlignedToObject)
			return;
		
		// Only Right moves the object. Left and every other direction leave the position as is.
		switch(this.objectAlignDirection)
		{
			case Left:
				;
			break;
			case Right:
			{
				// Align to the right of whatever is left aligned
				float xpos = alignObject.GetPosition().x;
				float width = alignObject.GetWidth();
				
				if (alignObject.GetSelfAlignment() == AlignToDirection.None)
				{
					// A parent with no self alignment is centred on its x, so half its width
					// reaches its right edge. With parent x 100, width 40, own width 20 and
					// clearance 5, the result is 135, or 125 when this object is left aligned.
					width = alignObject.GetWidth()/2;
				}
				
				// If its left aligned, then self align direction should be reversed
				if (this.GetSelfAlignment() == AlignToDirection.Left)
					currentPosition.x = xpos + width + alignClearance;
				else
					currentPosition.x = xpos + width + this.GetWidth()/2 + alignClearance;

				this.SetPosition(currentPosition);
			}
			break;
			default:
			break;
		}
	}
	
	public void SetSelfAlignment(AlignToDirection dir) 
	{
		selfAlignDirection = dir;
	}
	
	@Override
	public AlignToDirection GetSelfAlignment()
	{
		return selfAlignDirection;
	}
	
	@Override
	public void SetCollisionPadding(int padding)
	{
		colPadding = padding;
	}

	/**
	 * - Set the linear velocity of this object
	 * @param x
	 * @param y
	 */
	@Override
	public void SetVelocity(float x, float y)
	{
		velocity.set(x, y);
	}
	@Override
	public void SetVelocity(Vector2 v)
	{
		velocity.set(v);
	}
	@Override
	public Vector2 GetVelocity()
	{
		return velocity;
	}
	
	/**
	 * - Set the acceleration of this object
	 * @param x
	 * @param y
	 */
	@Override
	public void SetAcceleration(float x, float y)
	{
		acceleration.set(x, y);
	}
	@Override
	public void SetAcceleration(Vector2 v)
	{
		acceleration.set(v);
	}
	@Override
	public Vector2 GetAcceleration()
	{
		return acceleration;
	}
	
	/**
	 * - Set the damping of this object
	 * @param x
	 * @param y
	 */
	@Override
	public void SetDamping(float x, float y)
	{
		damping.set(x, y);
	}
	@Override
	public void SetDamping(Vector2 v)
	{
		damping.set(v);
	}
	@Override
	public Vector2 GetDamping()
	{
		return damping;
	}
	
	// Set rotational velocity add X degrees per second
	@Override
	public void SetRotationalVelocity(float x)
	{
		rotationalVelocity = x;
	}

	// get rotational velocity
	@Override
	public float GetRotationalVelocity()
	{
		return rotationalVelocity; 
	}
	
	/**
	 * - Return the height of this object in screen coordinates
	 * @return The height
	 */
	public float GetScaledHeight()
	{
		return GetHeight() * GetScale();
	}
	
	/**
	 * - return the width of this object in screen coordinates
	 * @return The width
	 */
	public float GetScaledWidth()
	{
		return GetWidth() * GetScale();
	}

	/**
	 * ---------------------------------------------------------------------------
	 * PHYSICS RELATED OPERATIONS
	 * ---------------------------------------------------------------------------
	 */
	
	/**
	 * - Get the shape type of this object necessary for physics operations
	 * @return The shape type
	 */
	@Override
	public PhysicsShapeType GetShapeType()
	{
		return PhysicsShapeType.RECTANGLE;
	}
	
	@Override
	public PhysicsBodyType GetBodyType()
	{
		return PhysicsBodyType.TEXTURE;
	}
	
	/**
	 * Returns the object to the Init defaults for reuse. Position, color, alpha, current rotation,
	 * original delta, self alignment and the align target are kept.
	 */
	public void Clear()
	{
		this.SetActive(false);
		
		// Variables that you "may" want to overwrite
		colPadding = 0;
		userData = null;
		rotatesWithPhysics = true;
		rotateAroundCenter = false;
		rotatesWithVelocity = false;
		drawOrder = 1;
		type = -1;
		
		ClearClickableStates();
		isClickable = false;
		currentOrigin.set(0.f, 0.f);
		currentDeltaPosition.set(0.f,0.f);
		alignDistance.set(0,0);
		currentScale.set(1.f, 1.f);
		velocity.set(0.f,0.f);
		acceleration.set(0.f,0.f);
		damping.set(0,0);
		revolveCenter.set(0,0);
		isRevolving = false;
		isDeltaRevolve = false;
		revolveDistance = 0.f;
		revolveInitAngle = 0.f;
		revolveCurrentAngle = 0.f;
		revolveSpeed = 0.f;
		rotationalVelocity = 0.f;
		initialRotation = 0.f;
		distanceFromCenter = 0;
		
		SetCollisionPadding(0);
		
		// Lerp
		isLerpEnabled = false;
		lerp.SetAngle(0.0f, 0.0f);
		
		// Subclasses reset their own fields here. It runs after the base fields are reset.
		ClearOtherValues();
		
		isLeftAligned = false;
	}
	
	/**
	 * Empty by default.
	 */
	public void ClearOtherValues() {};
	
	/**
	 * Enable lerp between angles 
	 */
	@Override
	public void EnableLerp()
	{
		isLerpEnabled = true;
		lerp.SetAngle(currentRotation * 0.0174532925f, currentRotation * 0.0174532925f);
	}
	/**
	 * Disable lerp between angles 
	 */
	@Override
	public void DisableLerp()
	{
		isLerpEnabled = false;
	}
	/**
	 * Set the coefficient of the lerp, the coefficient determines the speed of interpolation
	 * between two angles
	 * @param coeff
	 */
	@Override
	public void SetLerpCoefficient(float coeff)
	{
		lerp.SetCoefficient(coeff);
	}
	/**
	 * Whether lerp is enabled or not
	 * @return
	 */
	@Override
	public boolean IsLerpEnabled()
	{
		return isLerpEnabled;
	}
	
	/**
	 * -------------------------------------------------------------------------------------------------
	 * Revolution and movement
	 */
	protected void CalculateRevolveDistance()
	{
		// Measured from the current position, so set the position before the revolve center.
		revolveDistance = currentPosition.dst(revolveCenter);
	}
		
	public void SetRevolveInitialDegAngle(float deg)
	{
		this.revolveInitAngle = deg;
		// The angle is kept in degrees as given, and as radians for the running angle. 180 gives
		// pi.
		this.revolveCurrentAngle = revolveInitAngle*0.0174532925f;
	}
	
	public void SetRevolveCenter(float x, float y)
	{
		revolveCenter.set(x, y);
		CalculateRevolveDistance();
	}
	
	public void SetRevolveCenter(Vector2 v)
	{
		SetRevolveCenter(v.x, v.y);
	}
	
	public void SetRevolveActive(boolean isA)
	{
		this.isRevolving = isA;
	}
	
	public void SetRevolveDelta(boolean isDeltaRevolve)
	{
		this.isDeltaRevolve = isDeltaRevolve;
		// Delta revolve reuses distanceFromCenter, so SetDeltaPosition must come first.
		if(isDeltaRevolve)
			this.revolveDistance = distanceFromCenter;
		else
			CalculateRevolveDistance();
	}
	
	public void UpdateRevolution(float dt)
	{
		if(!isRevolving)
			return;
		
		// Add to revolve angle, then calculate distance and can move
		// Must first check if delta revolve, and handle respectively
		revolveCurrentAngle += revolveSpeed*dt;
		
		// Generate x and y and set position
		float dx = MathUtils.cos(revolveCurrentAngle)*revolveDistance;
		float dy = MathUtils.sin(revolveCurrentAngle)*revolveDistance;
		
		if(isDeltaRevolve)
			SetDeltaPosition(dx, dy);
		else
			SetPosition(revolveCenter.x+dx, revolveCenter.y+dy);
		
	}
	
	public void SetRevolutionDegreeSpeed(float revSpeed)
	{
		// Degrees per second become radians per second. 90 gives about 1.5708.
		this.revolveSpeed = 0.0174532925f*revSpeed;
	}
	
	/**
	 * Sets the object to be aligned to the left, this means that the begining of 
	 * this object is on the align distance, and the rest of this objects width
	 * expands to the left and not the right.
	 */
	public void SetLeftAligned()
	{
		isLeftAligned = true;
		// GetWidth comes from the subclass. An object 40 wide gets an offset of (20, 0).
		alignDistance.set(this.GetWidth()/2, 0);
	}
	
	/**
	 * Remove the left align rule. Remember that if a object was already was 
	 * set as left aligned, then its position will now be standard to the center
	 * of the object based on the align distance.
	 */
	public void RemoveLeftAlignment()
	{
		alignDistance.set(0,0);
	}
	
	@Override
	public void ApplyForce(float x, float y, boolean directional) {
		// Replaces the acceleration rather than adding to it. The directional flag is not read.
		acceleration.set(x, y);
	}

	@Override
	public void ApplyPerpendicularForce(float force) {
		acceleration.set(force, force);
	}

}
