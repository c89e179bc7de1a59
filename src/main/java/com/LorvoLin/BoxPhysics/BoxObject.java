/*
 * A physics object whose behaviour is chosen by the AI type in its EntityProperty: jumping,
 * walking, rolling, flying, shooting, bullets and breaking platforms. MakeBodyFromProperty builds
 * the body and clears the per-life flags. ActivateTrigger starts the type's movement, and Update
 * then runs the triggered behaviour, platform breaking, an approach sound and ground shooting each
 * frame. One Timer is shared by the jump, walk, roll and break logic, and each sets its limit when
 * it starts. Shooters spawn child objects through AddNewObject, which reuses objects from the
 * manager and draws textures from the texture and animation pools.
 */
package com.LorvoLin.BoxPhysics;

import com.LorvoLin.AutoLevel.AIObjectType;
import com.LorvoLin.AutoLevel.AutoObjectsType;
import com.LorvoLin.AutoLevel.Entity;
import com.LorvoLin.BaseInterfaces.ISoundPlayInterface;
import com.LorvoLin.BaseInterfaces.ITextureInfo;
import com.LorvoLin.Core.EntityProperty;
import com.LorvoLin.Core.MovingCamera;
import com.LorvoLin.Core.Timer;
import com.LorvoLin.Enums.AlignToDirection;
import com.LorvoLin.Enums.PhysicsShapeType;
import com.LorvoLin.Enums.TextureType;
import com.LorvoLin.Pools.IBaseObjectQueue;
import com.LorvoLin.Pools.TextureObjectPool;
import com.LorvoLin.Texture.AbstractTexture;
import com.LorvoLin.Texture.AnimationProperty;
import com.LorvoLin.Texture.TextureAnimation;
import com.LorvoLin.Texture.TextureObject;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;

public class BoxObject extends BaseBoxObject
{
	TextureObjectPool texPool;	
	TextureObjectPool animPool;	

	boolean isTextured;
	/**
	 * Set once a shooter has fired, so it fires once per life until ClearExtra clears it.
	 */
	boolean isShoot;
	boolean isJumpWarned;
	boolean isInAir;
	public boolean intermitentWalk;
	boolean isSoundPlayed;
	/**
	 * X where the current walk or roll leg began; a roll reverses after moving GetMoveDistance
	 * from it.
	 */
	float initialX;
	float distanceMoved;
	AbstractTexture jumpTexture;
	AbstractTexture rollTexture;
	boolean isRolling;
	boolean isMoving;
	boolean isBreakStarted;
	/**
	 * Shared timer: jump, walk, roll and break logic each set TimeLimit and reset it when they
	 * begin.
	 */
	Timer timer;
	/**
	 * Created once here and later overwritten through SetObjectProperty.
	 */
	EntityProperty objProperty;
	MovingCamera gameCam;	
    TextureType texType;
    IBaseObjectQueue enemyList;
    ISoundPlayInterface soundInterface;
    
	public BoxObject(int collisionGroup,MovingCamera gameCam,ISoundPlayInterface soundInterface)
	{
		super(collisionGroup);
		this.gameCam = gameCam;
		this.soundInterface = soundInterface;
		objProperty = new EntityProperty();
		InitExtra();
		isSoundPlayed = false;
	}
	
	private void InitExtra()
	{
		timer = new Timer(0f,true);
		isShoot = false;
	}
	
	@Override
	public void SetIsTextureAttached(boolean v)
	{
		isTextured = v;
	}
	
	@Override
	public void Reset(float x, float y)
	{
		//Use this.Reset()
	}
	
	@Override
	public ITextureInfo GetBaseTexture()
	{
		return null;
	}

	@Override
	public boolean IsOutsideLeft(OrthographicCamera cam)
	{
		// Without a texture the object never reports being outside the camera.
		return IsTextureAttached() ? texture.IsOutsideLeft(cam) : false;
	}

	@Override
	public boolean IsOutsideRight(OrthographicCamera cam)
	{
		return IsTextureAttached() ? texture.IsOutsideRight(cam) : false;
	}

	@Override
	public AlignToDirection GetSelfAlignment()
	{
		return AlignToDirection.None;
	}

	@Override
	public boolean IsActive()
	{
		return isAlive;
	}

	@Override
	public boolean IsVisible()
	{
		return isAlive;
	}

	@Override
	public boolean IsTextureAttached()
	{		
		return isTextured;
	}

    @Override
    public TextureType GetTextureType()
    {
        return texType;
    }

    @Override
    public void SetTextureType(TextureType t)
    {
        texType = t;
    }

	@Override
	public void AttachTexture(AbstractTexture tex)
	{
		SetIsTextureAttached(true);
		texture = tex;
	}
	
	@Override
	public void MakeBodyFromProperty()
	{
		super.MakeBodyFromProperty();
		if(isTextured)
		{
			// Moves the attached texture onto the new body position and activates it.
			texture.SetPosition(bodyWorldPosition);
			texture.SetActive(true);
		}
		// Ranged power objects are launched at once, e.g. force 5 and direction (1, 0.5) give the
		// impulse (5, 2.5).
		if(objProperty.GetType() == AIObjectType.RANGED_POWER)
		{
			ApplyImpulse(objProperty.GetMoveForce() * objProperty.GetMoveDirection().x, 
					objProperty.GetMoveForce() * objProperty.GetMoveDirection().y);
		}
		// Clears the per-life flags after the body is built, so a reused object starts unfired,
		// unwarned and grounded.
		ClearExtra();
	}
	
	@Override
	public void DestroyBody()
	{
		super.DestroyBody();
		// Extra textures are cleared and dropped so a reused object does not keep the previous
		// jump or roll texture.
		isTextured = false;
		if(jumpTexture != null)
		{
			jumpTexture.Clear();
			jumpTexture = null;
		}
		if(rollTexture != null)
		{
			rollTexture.Clear();
			rollTexture = null;
		}	
	}
	
	/**
	 * With a target, t is the time the link needs to reach the target's x at its current x
	 * velocity, and the bullet gets the velocity that covers its own gap in that time. Example:
	 * target (1000, 100), link x 600 moving at 200 gives t = 2, so a bullet at (800, 300) gets
	 * (100, -100). If t is not positive, the velocity is left unchanged. Without a target,
	 * velocity is force times direction.
	 */
	void CalculateBulletImpulse()
	{
		if(objProperty.GetIsTargetPositionActive())
		{
			Vector2 target = objProperty.GetTargetPosition();
			float t = (target.x - link.GetPosition().x) / link.GetVelocity().x;
			if(t > 0f)
			{
				float dis = target.x - bodyWorldPosition.x;
				float velx = dis / t;
				float vely = (target.y - bodyWorldPosition.y) / t;
				SetVelocity(velx,vely);
			}			
		}
		else
		{
			SetVelocity(objProperty.GetMoveForce() * objProperty.GetMoveDirection().x, 
					objProperty.GetMoveForce() * objProperty.GetMoveDirection().y);
		}
	}
	
	@Override
	public void ActivateTrigger()
	{
		super.ActivateTrigger();
		if(objProperty.GetType() == AIObjectType.AIR_FLYING_ENEMY)
		{
			SetVelocity(objProperty.GetVelocity());
		}
		if(objProperty.GetType() == AIObjectType.AIR_SHOOT_ENEMY)
		{
			SetVelocity(objProperty.GetVelocity());
			// Air shooters fire their first child as soon as they are triggered.
			AddNewObject(0);
			isShoot = true;
		}
		if(objProperty.GetType() == AIObjectType.AIR_SHOOT_STATIC_ENEMY)
		{
			AddNewObject(0);		
		}
		if(objProperty.GetType() == AIObjectType.BULLET)
		{
			CalculateBulletImpulse();
		}
		if(objProperty.GetType() == AIObjectType.JUMP_ENEMY)
		{
			// Jump enemies count toward their first jump from zero.
			timer.TimeLimit = objProperty.GetJumpTime();
			timer.Reset();
		}
		if(objProperty.GetType() == AIObjectType.WALK_ENEMY)
		{
			timer.TimeLimit = objProperty.GetWalkTime();
			timer.FinishTimer();
			initialX = bodyWorldPosition.x;
			// Continuous walkers get a constant velocity here; intermittent ones get impulses from
			// UpdateWalk instead.
			if (!objProperty.IsIntermittentWalk())
			{
				SetVelocity(objProperty.GetMoveForce() * objProperty.GetMoveDirection().x, 0f);
			}
			if (objProperty.GetMoveDirection().x < 0)
			{
				FlipTextureDirection(false, false);
			}
			else
			{
				FlipTextureDirection(true, false);
			}
		}
		if(objProperty.GetType() == AIObjectType.ROLL_ENEMY)
		{
			// Roll enemies start rolling at once from their current x.
			initialX = bodyWorldPosition.x;			
			isRolling = true;			
		}			
	}

	public void SetJumpTexture(AbstractTexture jumpTex)
	{
		jumpTexture = jumpTex;
	}
	
	public void SetRollTexture(AbstractTexture rollTex)
	{
		rollTexture = rollTex;
	}

	@Override
	public void Draw(SpriteBatch sp)
	{
		super.Draw(sp);
		if(objProperty.GetType() == AIObjectType.JUMP_ENEMY)
		{
			/**Jump texture*/
			if(jumpTexture != null) jumpTexture.Draw(sp);
		}
	}

	@Override
	public void Update(float dt)
	{
		// Order: base update, triggered behaviour, platform break, approach sound, then ground
		// shooting.
		super.Update(dt);
		UpdateTrigger(dt);
		UpdateBreak(dt);
		UpdateSound(dt);
		if(objProperty.GetType() == AIObjectType.GROUND_SHOOT_ENEMY)
		{
			UpdateGroundShooter(dt);
		}
	}
	
	void ClearExtra()
	{
		isShoot = false;
		isJumpWarned = false;
		isInAir = false;
		isRolling = false;
		isBreakStarted = false;
		isSoundPlayed = false;
	}
	
	/**
	 * Sounds at most once per life, the first time dx is under 560, which includes any point left
	 * of the link. Of the listed types only FIREBALL plays a sound, and other types just set the
	 * flag.
	 */
	void UpdateSound(float dt)
	{
		if(!isAlive)return;
		if(!IsTriggered())return;
		if(link == null)return;
		
		if(isSoundPlayed)return;
		
		float dx = bodyWorldPosition.x - link.GetPosition().x;
		if(dx < 560)
		{		
			isSoundPlayed = true;			
			// these object types play no sound when approached
			if(baseBoxProperty.ObjectType == AutoObjectsType.BAT_AIR.GetValue())
			{
			}
			else if(baseBoxProperty.ObjectType == AutoObjectsType.BAT_GROUND.GetValue())
			{
			}
			else if(baseBoxProperty.ObjectType == AutoObjectsType.SLIDEBAT_LEFT.GetValue())
			{
			}
			else if(baseBoxProperty.ObjectType == AutoObjectsType.SLIDEBAT_RIGHT.GetValue())
			{
			}
			else if(baseBoxProperty.ObjectType == AutoObjectsType.SLIDEBAT_TOP.GetValue())
			{
			}
			else if(baseBoxProperty.ObjectType == AutoObjectsType.OWL_AIR.GetValue())
			{
			}
			else if(baseBoxProperty.ObjectType == AutoObjectsType.OWL_GROUND.GetValue())
			{
			}
			else if(baseBoxProperty.ObjectType == AutoObjectsType.FROG.GetValue())
			{
			}			
			else if(baseBoxProperty.ObjectType == AutoObjectsType.FIREBALL.GetValue())
			{
				soundInterface.PlaySound(8);
			}			 
		}
	}
	
	public void UpdateTrigger(float dt)
	{
		// The shared timer advances here only while the object is alive and triggered.
		if(!(isAlive && isTriggered))return;
		
		timer.Update(dt);
		if(objProperty.GetType() == AIObjectType.JUMP_ENEMY)
		{
			UpdateJump(dt);
		}
		if(objProperty.GetType() == AIObjectType.WALK_ENEMY)
		{
			UpdateWalk(dt);
		}
		if(objProperty.GetType() == AIObjectType.ROLL_ENEMY)
		{
			UpdateRoll(dt);
		}
	}

	/**
	 * While grounded, the warning flag is raised once the timer passes the warning time, and the
	 * jump fires when the timer crosses its limit. Landing, in SetCollided, resets the timer and
	 * clears isInAir, which starts the next cycle. Example: warning 0.5 and jump time 2 warn after
	 * 0.5 s and jump at 2 s.
	 */
	private void UpdateJump(float dt)
	{
		if(!isInAir)
		{			
			if(timer.Ticker > objProperty.GetJumpWarningTime() && !isJumpWarned)
			{
				isJumpWarned = true;
			}
			if(timer.CrossTimeLimit )
			{
				isJumpWarned = false;
				Jump();
			}
		}
	}
	
	protected void Jump()
	{
		ApplyImpulse(0f,objProperty.GetJumpImpulse());
		isInAir = true;
		Gdx.app.log("BoxObject Jump","JUMP MAN!!!!!!!!!!!");
	}
	
	/**
	 * Each crossing of the walk time gives one impulse, and the reset right after repeats the
	 * impulse every walk time.
	 */
	private void UpdateWalk(float dt)
	{
		if (objProperty.IsIntermittentWalk())
		{
			if (timer.CrossTimeLimit)
			{
				timer.Reset();
				ApplyImpulse(objProperty.GetMoveForce() * objProperty.GetMoveDirection().x, 0f);
			}
		}
	}
	
	/**
	 * A roll leg pushes with the move force while speed is below the maximum and keeps the roll
	 * texture on the body. After travelling the move distance from initialX, it stops the body,
	 * reverses the stored direction, restarts the timer and pauses, then resumes once the timer
	 * passes the jump warning time. Example: distance 200 from x 100 stops at x 300, and the next
	 * leg heads back.
	 */
	private void UpdateRoll(float dt)
	{
		float velx = GetVelocity().x;
		if(isRolling)
		{
			if (Math.abs(velx) < objProperty.GetMaxVelocity())
			{
				ApplyForce(objProperty.GetMoveForce() * objProperty.GetMoveDirection().x, 0f);
			}
			if (rollTexture != null)
			{
				rollTexture.SetPosition(bodyWorldPosition);
				if (IsRotateWithPhysics()) rollTexture.SetRotation(GetRotation() * MathUtils.radiansToDegrees);
			}
		}
		if(isRolling && Math.abs(bodyWorldPosition.x - initialX) >= objProperty.GetMoveDistance())
		{
			velx = -velx;
			initialX = bodyWorldPosition.x;
			// Flipping the stored direction makes the next leg push the other way.
			objProperty.GetMoveDirection().x = -objProperty.GetMoveDirection().x;
			SetVelocity(0f,0f);
			isRolling = false;
			timer.Reset();
			UpdateRollTextureDirection();
		}
		if(!isRolling)
		{
			if(timer.Ticker > objProperty.GetJumpWarningTime())
			{
				isRolling = true;
			}
		}
	}
	
	/**
	 * Only marks the shooter as having shot once the link is within shoot distance; it spawns
	 * nothing itself.
	 */
	void UpdateAirStaticShooter(float dt)
	{
		if(!isShoot)
		{
			float dx = bodyWorldPosition.x - link.GetPosition().x;
			if(dx < objProperty.GetShootDistance())
			{
				isShoot = true;
			}
		}
	}
	
	/**
	 * Fires one child when dx drops below the shoot distance; a negative dx, once the link has
	 * passed, also meets the test.
	 */
	void UpdateGroundShooter(float dt)
	{
		if(!isShoot)
		{
			float dx = bodyWorldPosition.x - link.GetPosition().x;
			if(dx < objProperty.GetShootDistance())
			{
				AddNewObject(0);
				isShoot = true;
			}
		}
	}
	
	/**
	 * Positive x direction sets the first flip argument on the main texture and on every extra
	 * front texture; otherwise both flags are cleared.
	 */
	public void UpdateRollTextureDirection()
	{
		if (objProperty.GetMoveDirection().x > 0f)
		{
			texture.SetFlip(true, false);
			for (AbstractTexture tex : additionFrontTextures)
			{
				tex.SetFlip(true, false);
			}
		}
		else
		{
			texture.SetFlip(false, false);
			for (AbstractTexture tex : additionFrontTextures)
			{
				tex.SetFlip(false, false);
			}
		}
	}

	/**
	 * Reuses the shared timer as the break countdown.
	 */
	private void StartBreak()
	{
		isBreakStarted = true;
		timer.TimeLimit = objProperty.GetBreakTime();
		timer.Reset();
	}
	
	/**
	 * At the end of the countdown the platform becomes a dynamic body free to rotate, so it falls
	 * under physics while its texture follows the rotation.
	 */
	private void UpdateBreak(float dt)
	{
		if(objProperty.GetType() == AIObjectType.BREAK_PLATFORM)
		{
			if(isBreakStarted)
			{
				timer.Update(dt);
				if(timer.CrossTimeLimit)
				{
					isBreakStarted = false;
					texture.SetRotateWithPhysics(true);
					GetBody().setFixedRotation(false);
					// libGDX 1.11 reports the contacts a type change ends only through setActive(false).
					GetBody().setActive(false);
					GetBody().setType(BodyDef.BodyType.DynamicBody);
					GetBody().setActive(true);
				}
			}
		}
	}

	public void SetObjectProperty(EntityProperty prop)
	{
		objProperty.Set(prop);
	}

	@Override
	public void SetCollided(BaseBoxObject obj)
	{
		// Only the first contact of a touching streak acts: a break platform starts its countdown,
		// and a jump enemy counts as landed and restarts its jump timer. isCollided stays true
		// until FinishedCollided, so repeated contact reports restart neither.
		if(!isCollided)
		{
			if(objProperty.GetType() == AIObjectType.BREAK_PLATFORM)
			{
				StartBreak();
			}
			if(objProperty.GetType() == AIObjectType.JUMP_ENEMY)
			{
				timer.Reset();
				isInAir = false;			
			}
		}
		isCollided = true;
	}

	@Override
	public void FinishedCollided(BaseBoxObject obj)
	{
		isCollided = false;
		if(objProperty.GetType() == AIObjectType.JUMP_ENEMY)
		{
			isCollided = false;
		}
	}

	@Override
	public void SetPowerup(AutoObjectsType powerup)
	{
	}

	@Override
	public void RemovePowerup()
	{
	}

	@Override
	public EntityProperty GetEntityProperty()
	{
		return null;
	}

	/**
	 * Spawns entityToAdd[index] at this object's position and does nothing when the index is past
	 * the array's end. It takes an object from the manager, or makes a new one that is queued for
	 * addition, then copies the pools, link and collision group before offsetting the spawn clear
	 * of this object's shape.
	 */
	@Override
	public void AddNewObject(int index)
	{
		if(index <= entityToAdd.length - 1)
		{			
			BoxObject bbo = (BoxObject)boxManager.GetNewObject();
			boolean queueForAddition = false;
			int collisionGroup = GetBoxCollisionGroup();
			if(bbo == null)
			{
				bbo = new BoxObject(collisionGroup,gameCam,soundInterface);				
				queueForAddition = true;
			}
			bbo.Reset();
			bbo.SetBoxObjectManager(boxManager);
			bbo.SetTexturePool(texPool);							
			bbo.SetAnimationPool(animPool);

			bbo.AttachLink(link);						
			bbo.SetBodyCollisionType(collisionGroup);

			BaseBoxProperty bbp = bbo.GetProperty();
			Entity e = entityToAdd[index];
			bbp.Set(e.GetBoxProp());
			bbp.X = GetPosition().x;
			bbp.Y = GetPosition().y;

			// w and h are this object's half extents: the radius for circles, and half the width
			// and height for rectangles.
			float w = baseBoxProperty.Radius;
			if(baseBoxProperty.ShapeType == PhysicsShapeType.RECTANGLE) w = baseBoxProperty.Width / 2f;
			float h = baseBoxProperty.Radius;
			if(baseBoxProperty.ShapeType == PhysicsShapeType.RECTANGLE) h = baseBoxProperty.Height / 2f;
			if(objProperty.GetType() == AIObjectType.GROUND_SHOOT_ENEMY)
			{
				// Ground shooters spawn to the left, e.g. an own half width of 20 and a child
				// radius of 5 put the child 25 left of centre.
				if(bbp.ShapeType == PhysicsShapeType.CIRCLE)bbp.X -= bbp.Radius + w;
				else bbp.X -=  bbp.Width / 2f + w;
			}
			else if(objProperty.GetType() == AIObjectType.AIR_SHOOT_ENEMY 
					|| objProperty.GetType() == AIObjectType.AIR_SHOOT_STATIC_ENEMY)
			{
				// Air shooters spawn below by the sum of both half extents, shifted 1 unit left.
				if(bbp.ShapeType == PhysicsShapeType.CIRCLE)bbp.Y -= bbp.Radius + h;
				else bbp.Y -= bbp.Height / 2f + h;
				bbp.X -= 1;
			}

			if(e.IsAnimated())
			{				
				// Animated entities take a pooled animation, and others take a pooled static
				// texture placed at the spawn point.
				TextureAnimation ta = (TextureAnimation)animPool.GetObjectFromPool();
				AnimationProperty animProp = e.GetAnimationProperty();
				animProp.ChangeAnimation(ta);
				ta.SetDeltaPosition(0f, 0f);							
				if(e.GetProperty().IsTextureRotateWithVelocity())
				{
					ta.SetRotateWithVelocity(true);
					ta.SetRotateWithPhysics(false);
				}
				bbo.AttachTexture(ta);
			}
			else
			{				
				TextureObject to = (TextureObject)texPool.GetObjectFromPool();
				to.SetTexture(e.GetTextureInfo());
				to.ClearOtherValues();
				to.SetPosition(bbp.X,bbp.Y);
				to.SetActive(true);				
				if(e.GetProperty().IsTextureRotateWithVelocity())
				{
					to.SetRotateWithVelocity(true);
					to.SetRotateWithPhysics(false);
				}
				bbo.AttachTexture(to);
			}
			bbo.SetIsDrawnAuto(true);

			bbo.SetObjectProperty(e.GetProperty());
			bbo.ActivateTriggerCheck();			

			// The child uses the entity's own trigger distance when it has one, and otherwise this
			// object's triggerDistance.
			if(e.GetProperty().IsTriggerActive())
			{
				bbo.AddTrigger(triggerObject,e.GetProperty().GetTriggerDistance(),0f, 0f);
			}
			else
			{
				bbo.AddTrigger(triggerObject,triggerDistance, 0f, 0f);
			}
			// Objects taken from GetNewObject are not queued a second time.
			if(queueForAddition)
			{
				boxManager.QueueForAddition(bbo);
			}			

			if(enemyList != null) 
			{
				// The child joins the enemy list only when one was supplied through SetEnemyList.
				enemyList.Push(bbo);
			}
			
			if(bbo.baseBoxProperty.ObjectType == AutoObjectsType.MISSILE.GetValue())
            {
                soundInterface.PlaySound(1);
            }
		}		
	}
	
	public void SetEnemyList(IBaseObjectQueue epool)
	{
		enemyList = epool;
	}
	
	public void SetTexturePool(TextureObjectPool texPool)
	{
		this.texPool = texPool;
	}
	
	public void SetAnimationPool(TextureObjectPool animPool)
	{
		this.animPool = animPool;
	}
}
