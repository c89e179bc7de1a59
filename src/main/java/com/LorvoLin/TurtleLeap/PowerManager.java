package com.LorvoLin.TurtleLeap;

import com.LorvoLin.Assets.GameAssets;
import com.LorvoLin.Assets.HudAssets;
import com.LorvoLin.AutoLevel.AIObjectType;
import com.LorvoLin.AutoLevel.AutoObjectsType;
import com.LorvoLin.BaseInterfaces.IDynamicObject;
import com.LorvoLin.BaseInterfaces.ISoundPlayInterface;
import com.LorvoLin.BoxPhysics.BaseBoxObject;
import com.LorvoLin.BoxPhysics.BaseBoxObjectManager;
import com.LorvoLin.BoxPhysics.BaseBoxProperty;
import com.LorvoLin.BoxPhysics.BoxObject;
import com.LorvoLin.Core.AbstractSaveManager;
import com.LorvoLin.Core.EntityProperty;
import com.LorvoLin.Core.HomingObject;
import com.LorvoLin.Core.Location;
import com.LorvoLin.Core.MovingCamera;
import com.LorvoLin.Core.Timer;
import com.LorvoLin.Enums.GameStateType;
import com.LorvoLin.Enums.PhysicsShapeType;
import com.LorvoLin.Pools.IBaseObjectQueue;
import com.LorvoLin.Pools.TextureObjectPool;
import com.LorvoLin.Texture.PartTextureObject;
import com.LorvoLin.Texture.TextureObject;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;

/**
 * Holds the selected power and the ammo count. Shield, double jump and magnet share one timer and
 * one icon. Rockets use a fixed pool of homing slots.
 */
public class PowerManager
{
	// ammo count, IF this is greater then 0 then you have ammo
	int ammoCount;
	
	// the current power you have
	PowerType currentPower;
	
	//
	// icon data
	//
	
	// the icon device for the power timer
	PartTextureObject powerIcon;
	
	//
	// power data for rocket
	//
	
	// maximum number of homing rockets
	static final int MAX_ROCKETS = 5;
	
	// homing rocket array
	HomingObject[] homingRockets;
	
	// rocket counting
	int rocketCounter;
	/**
	 * Every loop over homingRockets stops here, so this value must never exceed MAX_ROCKETS (5) or
	 * the array index goes out of range.
	 */
	int maxAllowedRockets;
	
	// general parameters
	float enemyClearance;
	
	//
	// power data for using power now
	//	
	
	// the player object
	CarObject player;
	
	//
	// power data for power timer
	//
	
	// timer for the active power
	Timer powerTimer;
	
	// a confirmation that the power is active
	boolean isPowerActive;
	
	//
	// power data for magnet
	//
	
	// the radius of the magnet
	float magnetRadius;

	//
	// power properties
	//
	
	// the property of a rocket
	BaseBoxProperty rocketProperty;
	
	// the entity properties
	EntityProperty rocketEntityProperty;
	
	//
	// queues
	//
	
	// the gamestate
	GameState gameState;
	
	// the moving camera
	MovingCamera gameCam;
	
	// the box object manager
	BaseBoxObjectManager boxManager;
	
	// list for stars
	IBaseObjectQueue stars;
	
	// the enemies
	IBaseObjectQueue enemies;

	// single textures
	TextureObjectPool singleTextures;
	
	// player stats
	PlayerPowers playerPowers;
	
	// sound effect interface
	ISoundPlayInterface soundInterface;
	
	/**
	 * Constructor
	 */
	public PowerManager(AbstractSaveManager sm,GameState g,MovingCamera mc,BaseBoxObjectManager bboManager, 
						IBaseObjectQueue star, IBaseObjectQueue enemy, TextureObjectPool singles, 
						PlayerPowers player, ISoundPlayInterface sound)
	{
		gameState=g;
		gameCam=mc;
		boxManager=bboManager;
		stars=star;
		enemies=enemy;
		singleTextures=singles;
		playerPowers=player;
		soundInterface=sound;
		
		// initalize the rocket prop
		InitBoxProp();
		
		// initialize the power timer
		powerTimer=new Timer(0.5f, true);
		
		// initialize the homing rockets
		homingRockets=new HomingObject[MAX_ROCKETS];
		// Every slot is filled up front, so Update, DeActivate and GetFreeRocketIndex never meet a
		// null entry.
		for(int i=0;i<MAX_ROCKETS;i++)
		{
			homingRockets[i]=new HomingObject();
		}		
		
		// initialize rocket data
		rocketCounter=0;
		
		// allow full number of rocket to be fired
		maxAllowedRockets=(int)playerPowers.GetRocketCount();
				
		// minimum distance ahead of the player to target an enemy
		enemyClearance=200f;
		
		// confirm power not active
		isPowerActive=false;
		
		// initialize the icon
		InitPowerIcon();
		
		// the power ranges
		InitPowerRanges();
		
		// reset thepower
		Reset();
	}
	
	void InitPowerIcon()
	{
		// the icon
		powerIcon=new PartTextureObject(HudAssets.powerIcon,new Vector2(130f,400f));
		// The icon runs on a 0..100 scale; Update moves the start from 0 toward 100 as the timer
		// runs.
		powerIcon.SetStart(0,0);
		powerIcon.SetEnd(100,100);
		powerIcon.CalculateLength();
		powerIcon.SetActive(true);
	}
	
	private void InitPowerRanges()
	{
		// the range of magnet
		magnetRadius=300f;
	}
	
	void InitBoxProp()
	{
		// the rockets
		rocketProperty=new BaseBoxProperty();
		rocketProperty.BodyType =BodyDef.BodyType.DynamicBody;
		rocketProperty.CollisionProp.SetCategoryBit((short)22);
		rocketProperty.CollisionProp.SetMaskBit((short)7);
		rocketProperty.CollisionProp.SetSensor(false);
		// Collision group 6 has to match the group AddObject gives the pooled BoxObject.
		rocketProperty.CollisionProp.SetCollisionGroup(6);
		rocketProperty.Material.SetDensity(4f);
		rocketProperty.Material.SetFriction(0.5f);
		rocketProperty.Material.SetRestitution(0.0f);
		rocketProperty.Width=0f;
		rocketProperty.Height=0f;
		rocketProperty.Radius=5f;
		rocketProperty.ShapeType=PhysicsShapeType.CIRCLE;
		rocketProperty.ObjectType=AutoObjectsType.ROCKET.GetValue();
		rocketProperty.LinearDamping=0.4f;
			
		// the entityProperty
		rocketEntityProperty=new EntityProperty();
		rocketEntityProperty.SetType(AIObjectType.RANGED_POWER);
		rocketEntityProperty.SetMoveDirection(1f, 0.5f);
		rocketEntityProperty.SetMoveForce(0.3f);
	}
	
	/**
	 * Sets the player object
	 */
	public void AddPlayer(CarObject p)
	{
		this.player=p;
	}
	
	/**
	 * Reset
	 */
	public void Reset()
	{
		// clear power
		isPowerActive=false;

		// retrieve gameState data
		ammoCount=(int)gameState.GetValue(GameStateType.AMMO.getValue());
		
		// update icon
		powerIcon.SetActive(false);
		
		// clear current power
		currentPower=null;
	}

	/**
	 * Sets the current power
	 */
	public void SetCurrentPower(PowerType pt)
	{
		// ensure power has ended
		UpdatePowerEnd();
		
		// set the power
		currentPower = pt;
		// The earlier UpdatePowerEnd ran while currentPower still held the old type, so an old
		// shield or magnet was switched off by its own case. AddPlayer must be called before this
		// method.
		player.SetCurrentPower(currentPower);

		// set the timer
		switch(pt)
		{
			// pt must not be null: a switch on a null enum throws NullPointerException after
			// currentPower and the player were already changed.
			case ROCKET:
				// A zero limit is fine here because ROCKET never sets isPowerActive, so Update
				// never divides by it.
				powerTimer.TimeLimit=0.0f;
				// Read again on each selection so a changed rocket count applies to the next
				// shots.
				maxAllowedRockets=(int)playerPowers.GetRocketCount();
				UpdateShowRocket();
				break;
			case SHIELD:
				powerTimer.TimeLimit=playerPowers.GetShieldTime();
				break;
			case DOUBLE_JUMP:
				powerTimer.TimeLimit=0.5f;
				break;
			case MAGNET:
				powerTimer.TimeLimit=playerPowers.GetMagnetTime();
				break;
		}	
		
		// finish the timer
		powerTimer.FinishTimer();
	}

	/**
	 * Returns the current power
	 */
	public PowerType GetCurrentPower()
	{
		return currentPower;
	}
	
	/**
	 * Updates the gamestate info
	 */
	public void Update(float dT)
	{
		// update power units
		for(int i=0;i<maxAllowedRockets;i++)
		{
			// Only the first maxAllowedRockets slots are updated. A rocket that passed its target
			// switches to whatever enemy is at the queue head.
			homingRockets[i].UpdateHoming(dT);

			// change to homing enemy to prevent passing
			if(homingRockets[i].isPassedEnemy() && enemies.GetSize()>0)
			{
				// change the active homing object
				homingRockets[i].SetHomingTarget((IDynamicObject)enemies.GetObjectAtHead());
			}
		}
		
		// update the power
		if(isPowerActive)
		{
			// update timer
			powerTimer.Update(dT);
			
			// update icon
			powerIcon.Update(dT);
			// Percent of time used, truncated. For example, Ticker 2 and TimeLimit 5 give 40, so
			// the icon shows 40..100. TimeLimit must be nonzero whenever isPowerActive is true.
			powerIcon.SetStart(0,(int)((powerTimer.Ticker*100f)/powerTimer.TimeLimit));
			powerIcon.CalculateLength();
			
			// update power active
			if(powerTimer.CrossTimeLimit)
			{
				UpdatePowerEnd();
			}
		}	
	}
	
	/**
	 * Draws the power guages
	 * 
	 * @param 	SpriteBatch sp - rendering device
	 */
	public void Draw(SpriteBatch sp)
	{
		// draw the power icon
		powerIcon.Draw(sp);
	}
	
	/**
	 * Ends the power, called from outside world
	 */
	public void EndPowerFromOutsideWorld()
	{
		if(isPowerActive)
			powerTimer.FinishTimer();	// ensures power ends on next update
	}
	
	/**
	 * Ends the power
	 */		
	public void UpdatePowerEnd()
	{
		// update power
		isPowerActive=false;
		powerIcon.SetActive(isPowerActive);
		
		// remove power
		if(currentPower!=null)
		{
			// Only SHIELD and MAGNET leave lasting state on the player. With no power set, only
			// EndPower runs.
			switch(currentPower)
			{
				case SHIELD:
					player.DisableInvinciblity();
					break;
				case MAGNET:
					player.DisableMangetActive();
					break;
			}
		}
		
		// end power in player
		player.EndPower();
	}
	
	/**
	 * Updates the ammo in this class
	 */
	public void UpdateAmmo()
	{
		// gameState holds the real ammo value; ammoCount is a cached copy that Activate checks.
		ammoCount=(int)gameState.GetValue(GameStateType.AMMO.getValue());
	}
	
	/**
	 * Disables an object from the homing rocket
	 * 
	 * @param 	BaseBoxObject removal - if enemy then remove from all homing rockets
	 */
	public void DeActivate(BaseBoxObject removal)
	{
		// goto all homing objects
		for(int i=0;i<maxAllowedRockets;i++)
		{
			// Slots are matched by reference. rocketCounter goes down on every call, even when no
			// slot matched, so call this exactly once per rocket removed.
			if(homingRockets[i].GetBaseObject()==removal)
			{
				homingRockets[i].SetHomingInActive();
			}
		}
		
		// remove rocket count
		rocketCounter--;

		// update interface so the player can throw rocket again
		UpdateShowRocket();
	}
	
	/**
	 * Checks if the object passed is easily avoidable, returns true if avoidable
	 */
	boolean AvoidableEnemies(BaseBoxObject obj)
	{
		// A null counts as avoidable, so an empty queue head is never targeted.
		return (obj==null || 
				obj.GetType()==AutoObjectsType.GREENSTALAG.GetValue() || 
				obj.GetType()==AutoObjectsType.BLUESTALAG.GetValue() ||
				obj.GetType()==AutoObjectsType.BOMB_DROPPER_LEFT.GetValue() ||
				obj.GetType()==AutoObjectsType.BOMB_DROPPER_TOP.GetValue() ||
				obj.GetType()==AutoObjectsType.BOMB_DROPPER_RIGHT.GetValue());
	}
	
	/**
	 * Adds the object
	 */
	BaseBoxObject AddObject(float x, float y, float angle)
	{
		// get a starting reference to an enemy point
		BaseBoxObject nearestEnemy = (BaseBoxObject)enemies.GetObjectAtHead();
		// Walk forward from the head to the first enemy that is not avoidable. The bound size-1
		// keeps the index at most size-1; an empty queue skips the loop.
		boolean isAvoidable = AvoidableEnemies(nearestEnemy);
		boolean toAdd = isAvoidable?false:true;
		int eCounter = 0;
		
		// loop until an enemy is in sight
		while(toAdd==false && eCounter<enemies.GetSize() - 1)
		{
			eCounter++;
			nearestEnemy=(BaseBoxObject)enemies.GetObjectRelativeToHead(eCounter);
			if(AvoidableEnemies(nearestEnemy))
			{
				toAdd=false;
			}
			else
			{	
				toAdd=true;
			}
		}
		
		// check if enemy is IN view
		float dx;
		// An enemy closer than enemyClearance (200) is swapped for the next one without checking
		// avoidability. For example, x 100 and enemy x 250 give dx 150, so the next enemy is used.
		// If there is none, no rocket is made.
		if(toAdd==true)
		{
			dx = nearestEnemy.GetPosition().x - x;
			if(dx<enemyClearance)
			{
				eCounter++;
				
				if(eCounter >= enemies.GetSize())
				{
					toAdd=false;
				}
				else
					nearestEnemy = (BaseBoxObject)enemies.GetObjectRelativeToHead(eCounter);
			}
		}
		
		BoxObject bbo;
		if(toAdd==true && nearestEnemy!=null)
		{
			// get a base box object
			bbo=(BoxObject)boxManager.GetNewObject();
			boolean queueForAddition=false;
			int collisionGroup = 6;
			// Only a newly built object is queued for addition; a pooled one is just reset.
			if(bbo==null)
			{
				bbo=new BoxObject(collisionGroup,gameCam,soundInterface);
				queueForAddition=true;
			}
			bbo.Reset();
			bbo.SetBodyCollisionType(collisionGroup);
			
			// get the property
			BaseBoxProperty bbp=bbo.GetProperty();
			
			// set the property
			rocketProperty.X = x;
			rocketProperty.Y = y;
			rocketProperty.Angle =  angle;
			bbp.Set(rocketProperty);
			
			// form the rocket
			TextureObject rocketTex = (TextureObject)singleTextures.GetObjectFromPool();
			rocketTex.SetTexture(GameAssets.rocketRegion);
			rocketTex.SetDeltaPosition(0f, 0f);
			rocketTex.SetPosition(bbp.X, bbp.Y);
			rocketTex.SetRotateWithVelocity(true);
			rocketTex.SetRotateWithPhysics(false);
			rocketTex.SetActive(true);
			// The angle is in radians, but the texture takes degrees.
			rocketTex.SetRotation(rocketProperty.Angle*MathUtils.radiansToDegrees); // converts back to degrees
			bbo.AttachTexture(rocketTex);
			
			// set the entity property
			bbo.SetObjectProperty(rocketEntityProperty);
			
			// set automated
			bbo.SetIsDrawnAuto(true);
			
			// queue for addition
			if(queueForAddition)
				boxManager.QueueForAddition(bbo);
			
			// If every slot is busy, the rocket is still created and counted, but without homing.
			int index = GetFreeRocketIndex();
			if(index>-1)
			{
				// set the homing base
				homingRockets[index].SetHomingBase(bbo);
			
				// set the homing target
				homingRockets[index].SetHomingTarget(nearestEnemy);
				homingRockets[index].SetHomingVelocity(5.0f);
				homingRockets[index].SetHomingDistance(600.0f);
				homingRockets[index].SetHomingChangeSpeed(8f*MathUtils.PI);
				homingRockets[index].SetClearance(enemyClearance);
				homingRockets[index].SetHomingActive();
			}
			
			// add rocket counter
			rocketCounter++;	
		}
		else
		{
			bbo = null;
		}
		
		return bbo;
	}
	
	/**
	 * Finds a free rocketIndex
	 * 
	 * @return int - returns a free rocket index, -1 if none exist
	 */
	int GetFreeRocketIndex()
	{
		// Only the first maxAllowedRockets slots are searched.
		for(int i=0;i<maxAllowedRockets;i++)
		{
			if(homingRockets[i].IsHomingActive()==false)
			{
				return i;
			}
		}
		
		// could not finc a homing unit
		return -1;
	}
	
	/**
	 * Updates interface to show/hide rockets based on current data
	 */
	public void UpdateShowRocket()
	{
		// The rocket shows on the player only while the number in flight is below the limit.
		if(rocketCounter<maxAllowedRockets)
		{
			player.SetShowRocket(true);
		}
		else
		{
			player.SetShowRocket(false);
		}
	}
	
	/**
	 * Activates the power
	 */
	public void Activate()
	{	
		// not allowed to cast power if proper values not met
		if(player.IsDead() || currentPower==null || ammoCount<=0)
		{
			// ignore activation
			return;
		}
		
		switch(currentPower)
		{
			case ROCKET:
				
				if(enemies.GetSize()>0)
				{
					// create a rocket here
					Location l=player.GetPowerLocation();
					float x=l.GetPosition().x;
					float y=l.GetPosition().y;
					
					// A rocket fires if the head enemy is at least enemyClearance ahead, or if a
					// second enemy exists for AddObject to fall back on. Short-circuiting means
					// AddObject runs only after the count check passes, and ammo is spent only
					// when it returns an object.
					float dx = enemies.GetObjectAtHead().GetPosition().x - x;
					
					// fire only if a rocket could be added
					if((!(dx < enemyClearance) || enemies.GetSize() >= 2) && rocketCounter<maxAllowedRockets && AddObject(x, y, l.GetAngle())!=null)
					{
						// remove ammo
						gameState.AddValue(GameStateType.AMMO.getValue(), -1f);
						// ammoCount is read back from gameState instead of decremented here, so
						// both stay equal.
						ammoCount=(int)gameState.GetValue(GameStateType.AMMO.getValue());
						
						// play sound
						soundInterface.PlaySound(11);
					}
					
					// update rockets showing
					UpdateShowRocket();
				}
				
				break;
			case SHIELD:
				
				// you can only invoke shield if once originally finished
				if(!player.IsReallyInvincible())
				{
					// set shield active
					player.SetReallyInvincible();
					// An active shield cannot be recast or refreshed; ammo is spent only when it
					// starts.
					isPowerActive=true;
					
					// update icons
					powerIcon.SetActive(isPowerActive);
					powerIcon.SetStart(0,0);
					powerIcon.CalculateLength();
					
					// start timer
					powerTimer.Reset();
					
					// update car object
					player.StartPower();
					
					// remove ammo
					gameState.AddValue(GameStateType.AMMO.getValue(), -1f);
					ammoCount=(int)gameState.GetValue(GameStateType.AMMO.getValue());					
					
					// play sound
					soundInterface.PlaySound(12);					
				}
				
				break;
			case DOUBLE_JUMP:
				
				// check if you can double Jump
				if(player.AirJump())
				{
					// start the timer if now jumping in air
					powerTimer.Reset();
					
					// set as jump activated
					isPowerActive=true;
					
					// update power
					powerIcon.SetActive(isPowerActive);
					powerIcon.SetStart(0,0);
					powerIcon.CalculateLength();
					
					// update car object
					player.StartPower();
					
					// remove ammo
					gameState.AddValue(GameStateType.AMMO.getValue(), -1f);
					ammoCount=(int)gameState.GetValue(GameStateType.AMMO.getValue());					
					
					// play sound
					soundInterface.PlaySound(9);				
				}
				
				break;
			case MAGNET:
				// An active magnet cannot be recast; its radius is set on each start.
				if(!player.IsMagnetActive())
				{
					// only active in single state
					player.SetMagnetActive();
					player.SetMagnetRadius(magnetRadius);
					
					// the power is active
					isPowerActive=true;
					
					// update power
					powerIcon.SetActive(isPowerActive);
					powerIcon.SetStart(0,0);
					powerIcon.CalculateLength();
					
					// start timer
					powerTimer.Reset();
					
					// update car object
					player.StartPower();
					
					// remove ammo
					gameState.AddValue(GameStateType.AMMO.getValue(), -1f);
					ammoCount=(int)gameState.GetValue(GameStateType.AMMO.getValue());					
					
					// play sound
					soundInterface.PlaySound(10);				
				}
				
				break;
		}
	}
}
