/*
 * Holds the tunable settings of one AI-driven entity: its type, timings for moving, jumping,
 * shooting and pausing, forces, distances and radii, health, a speed limit, and flags for
 * intermittent walking, a target position, a trigger and texture rotation. The constructor
 * allocates the three Vector2 fields once and then calls Clear, so every instance starts from the
 * same defaults. Set copies another instance into these existing vectors rather than sharing them.
 * All other members only store or return a single value.
 */
package com.LorvoLin.Core;

import com.LorvoLin.AutoLevel.AIObjectType;
import com.badlogic.gdx.math.Vector2;

public class EntityProperty
{
	AIObjectType type;
	
	float jumpTime;
	float moveTime;
	
	float breakTime;
	float activeTime;
	float walkWaitTime;
	
	float bulletLifeTime;
	
	float shootTime;
	float shootWarningTime;
	int shootLimit;
	
	float jumpForce;
	
	float shootDistance;
	
	float jumpWarningTime;
	float moveForce;
	float meleeRadius;
    
	float triggerDistance;
	
	float moveDistance;
	float health;

	float maxVelocity;
    Vector2 velocity;
    int bulletCount;
    
    Vector2 moveDirection;
    Vector2 targetPosition;
    
    boolean intermitentWalk;
    boolean isTargetPositionActive;
    boolean isTriggerActive;
    boolean isTextureRotateWithVelocity;
    
	public EntityProperty()
	{
		// The vectors are created once here and later only overwritten with set, so references
		// returned by the getters stay tied to this instance.
		velocity = new Vector2();
		moveDirection = new Vector2();
		targetPosition = new Vector2();
        
        // Clear runs last so its defaults apply to the newly made vectors.
        Clear();
	}
	
	/**
	 * Restores the defaults: health 1, a move direction of (1, 0), type null, every other number 0
	 * and every flag false. The vectors keep their identity and only change their contents.
	 */
	public void Clear()
	{
		health = 1;
		velocity.set(0,0);
		// The value (1, 0) is already unit length, which matches what SetMoveDirection produces.
		moveDirection.set(1,0);
		targetPosition.set(0,0);
		
		maxVelocity = 0;
		
		jumpTime = 0;
		jumpWarningTime = 0;
		
		shootWarningTime = 0;
		bulletLifeTime = 0;
		shootTime = 0;
		shootDistance = 0;
		shootLimit = 0;
		
		jumpForce = 0;
		moveForce = 0;
		
		meleeRadius = 0;
	    
		moveTime = 0;
		moveDistance = 0;
		
		breakTime = 0;
		
		type = null;
		activeTime = 0;
		bulletCount = 0;
		walkWaitTime = 0;
		
		intermitentWalk = false;
		isTargetPositionActive = false;
		isTriggerActive = false;
		triggerDistance = 0;
		isTextureRotateWithVelocity = false;
	}
	
	/**
	 * Copies all 27 fields from ep through its getters. Vectors are copied by value into this
	 * object's own instances, so later edits to ep's vectors do not reach this one. Passing null
	 * throws NullPointerException.
	 */
	public void Set(EntityProperty ep)
	{
		activeTime = ep.GetActiveTime();
		breakTime = ep.GetBreakTime();
		bulletCount = ep.GetBulletCount();
		bulletLifeTime = ep.GetBulletLifetime();
		intermitentWalk = ep.IsIntermittentWalk();
		jumpTime = ep.GetJumpTime();
		jumpWarningTime = ep.GetJumpWarningTime();
		// The source's GetJumpImpulse value lands in jumpForce, the same field SetJumpForce
		// writes.
		jumpForce = ep.GetJumpImpulse();
		health = ep.GetHealth();
		maxVelocity = ep.GetMaxVelocity();
		meleeRadius = ep.GetMeleeRadius();
		// The direction is copied as stored, without normalizing it again.
		moveDirection.set(ep.GetMoveDirection());
		targetPosition.set(ep.GetTargetPosition());
		isTargetPositionActive = ep.GetIsTargetPositionActive();
		isTriggerActive = ep.IsTriggerActive();
		moveDistance = ep.GetMoveDistance();
		moveForce = ep.GetMoveForce();
		moveTime = ep.GetMoveTime();
		shootLimit = ep.GetShootLimit();
		shootTime = ep.GetShootTime();
		shootDistance = ep.GetShootDistance();
		shootWarningTime = ep.GetShootWarningTime();
		triggerDistance = ep.GetTriggerDistance();
		type = ep.GetType();
		velocity.set(ep.GetVelocity());
		walkWaitTime = ep.GetWalkTime();
		isTextureRotateWithVelocity = ep.IsTextureRotateWithVelocity();
	}
    
    public void SetActiveTime(float t)
    {
    	activeTime = t;
    }
    
    public void SetBreakTime(float t)
    {
    	breakTime = t;
    }
    
    public void SetBulletCount(int b)
    {
    	bulletCount = b;
    }
    
    public void SetBulletLifetime(float lt)
    {
    	bulletLifeTime = lt;
    }
    
    public void SetHealth(float health)
    {
        this.health = health;
    }
    
    public void SetIntermittentWalk(boolean v)
    {
    	intermitentWalk = v; 
    }
   
    /**
     * The force is stored as given and read back through GetJumpImpulse.
     */
    public void SetJumpForce(float force) 
    {
    	jumpForce = force;
    }
    
    public void SetJumpTime(float t)
    {
    	jumpTime = t;
    }
    
    public void SetJumpWarningTime(float t)
    {
    	jumpWarningTime = t;
    }
    
    public void SetMaxVelocity(float max)
    {
    	maxVelocity = max;
    }
    
    public void SetMeleeRadius(float rad)
    {
    	meleeRadius = rad;
    }
    
    /**
     * Normalizes the direction, so (3, 4) becomes (0.6, 0.8). A zero vector stays at zero, because
     * Vector2.nor leaves a zero-length vector unchanged.
     */
    public void SetMoveDirection(float x, float y)
    {
        moveDirection.set(x, y);
        moveDirection.nor();
    }
    
    public void SetMoveDistance(float dis)
    {
    	moveDistance = dis;
    }
    
    public void SetMoveForce(float force) 
    {
    	moveForce = force;
    }
    
    public void SetMoveTime(float time) 
    {
    	moveTime = time;
    }
    
    public void SetShootDistance(float t)
    {
    	shootDistance = t;
    }
    
    public void SetShootLimit(int s)
    {
    	shootLimit = s;
    }
    
    public void SetShootTime(float lt)
    {
    	shootTime = lt;
    }
    
    public void SetShootWarningTime(float lt)
    {
    	shootWarningTime = lt;
    }
    
    /**
     * Only stores the point; whether it is used is set separately through SetTargetPositionActive.
     */
    public void SetTargetPosition(float x, float y)
    {
    	targetPosition.set(x, y);
    }
    
    public void SetTextureRotateWithVelocity(boolean v)
    {
    	isTextureRotateWithVelocity = v;
    }
    
    public void SetTargetPositionActive(boolean a)
    {
    	isTargetPositionActive = a;
    }
    
    public void SetTriggerActive(boolean v)
    {
        isTriggerActive = v;
    }
    
    public void SetTriggerDistance(float d)
    {
    	triggerDistance = d;
    }
    
    public void SetType(AIObjectType type)
    {
        this.type = type;
    }
    
    public void SetVelocity(float x, float y)
    {
        this.velocity.set(x,y);
    }
    
    public void SetWalkTime(float t)
    {
    	walkWaitTime = t;
    }
    
    public float GetActiveTime()
    {
    	return activeTime;
    }
    
    public float GetBreakTime()
    {
    	return breakTime;
    }
    
    public int GetBulletCount()
    {
    	return bulletCount;
    }
    
    public float GetBulletLifetime()
    {
    	return bulletLifeTime;
    }
    
    public float GetHealth()
    {
        return health;
    }
    
    public boolean GetIsTargetPositionActive()
    {
    	return isTargetPositionActive;
    }
   
    public float GetJumpImpulse()
    {
    	return jumpForce;
    }
    
    public float GetJumpTime()
    {
    	return jumpTime;
    }
    
    public float GetJumpWarningTime()
    {
    	return jumpWarningTime;
    }
    
    /**
     * Returns the internal vector, not a copy, so changing it changes this property and skips the
     * normalization in SetMoveDirection.
     */
    public Vector2 GetMoveDirection()
    {
        return moveDirection;
    }
    
    public float GetMoveDistance()
    {
    	return moveDistance;
    }
    
    public float GetMoveForce() 
    {
    	return moveForce;
    }
    
    public float GetMaxVelocity()
    {
    	return maxVelocity;
    }
    
    public float GetMeleeRadius()
    {
    	return meleeRadius;
    }
    
    public float GetMoveTime() 
    {
    	return moveTime;
    }
    
    public float GetShootDistance()
    {
    	return shootDistance;
    }
    
    public int GetShootLimit()
    {
    	return shootLimit;
    }
    
    public float GetShootTime()
    {
    	return shootTime;
    }
    
    public float GetShootWarningTime()
    {
    	return shootWarningTime;
    }
    
    /**
     * Returns the internal vector; callers that need to keep the value should copy it.
     */
    public Vector2 GetTargetPosition()
    {
        return targetPosition;
    }
    
    public AIObjectType GetType()
    {
        return type;
    }
    
    /**
     * Also returns the internal vector, which Set copies from by value.
     */
    public Vector2 GetVelocity()
    {
        return velocity;
    }
    
    public float GetWalkTime()
    {
    	return walkWaitTime;
    }
    
    public float GetTriggerDistance()
    {
    	return triggerDistance;
    }
    
    public boolean IsIntermittentWalk()
    {
    	return intermitentWalk;
    }
    
    public boolean IsTextureRotateWithVelocity()
    {
    	return isTextureRotateWithVelocity;
    }
    
    public boolean IsTriggerActive()
    {
    	return isTriggerActive;
    }
}
