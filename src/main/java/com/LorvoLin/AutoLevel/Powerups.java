/*
 * Decides where collectables go on each new platform and which collectable each spot receives. A
 * placement pass (GetNumberOfCoins or GetNumberOfCoinsNEW) first calls Reset, which archives the
 * previous platform's spots and objects. It then fills addedPos with positions derived from the
 * platform geometry, the enemies on it and several weighted random tables, and returns how many
 * spots it made. The caller passes each index to Add, which turns that spot into a coin, ammo
 * pickup or power through GetPowerToAdd. A counter that Reset advances and GetPowerToAdd clears
 * spaces powers apart, and per-platform flags withdraw the power and ammo categories once one of
 * each has been handed out.
 */
package com.LorvoLin.AutoLevel;

import com.LorvoLin.BoxPhysics.BaseBoxObject;
import com.LorvoLin.BoxPhysics.BaseBoxProperty;
import com.LorvoLin.BoxPhysics.BoxConstants;
import com.LorvoLin.Core.EntityProperty;
import com.LorvoLin.Core.Timer;
import com.LorvoLin.Enums.PhysicsShapeType;
import com.LorvoLin.TurtleLeap.PlayerConstants;
import com.LorvoLin.TurtleLeap.PowerType;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;

public class Powerups {

	/**
	 * Number of Reset calls, one per platform, that must pass after a power is placed before the
	 * POWER category is offered again outside init placement. powerCounter starts at this value,
	 * so the first platform is already eligible.
	 */
	final static int POWERPLATFORM_LIMIT = 4;

	int powerPlatformLimit;
	/**
	 * Platforms since the last power. GetPowerToAdd sets it to 0 when it picks a power and each
	 * Reset adds 1. Example with the limit of 4: a power on platform P gives 0, and the next four
	 * platforms give 1, 2, 3 and 4. POWER stays withdrawn while the count is below 4, so the
	 * fourth platform after P is the first that can get another power.
	 */
	int powerCounter;
	/**
	 * These flags are set by GetPowerToAdd when it hands out a power or ammo pickup, and cleared
	 * by Reset and ResetProbability. While a flag is set, the matching category is deactivated in
	 * coinPower.
	 */
	boolean isPowerAddedForCurrentPlatform;
	boolean isAmmoAddedForCurrentPlatform;
	/**
	 * Of these bounds, only rightMin and rightMax are set in this class. GetNumberOfCoins computes
	 * them from the speed counter and uses them to bound the RIGHT placement beside an enemy.
	 */
	float rightMin;
	float rightMax;
	float bottomMin;
	float bottomMax;
	float topMin;
	float topMax;
	float leftMin;
	float leftMax;
	boolean isDebug;
	/**
	 * Power the player currently holds, as passed to SetCurrentPower. It is null after
	 * construction and after ResetProbability.
	 */
	PowerType currentPower;
	
	
	
	/**
	 * Maps an enemy's AutoObjectsType to an AIObjectType. GetNumberOfCoins uses the result to
	 * choose between air and ground placement rules.
	 */
	ObjectTypeMapping objectMapping;
	/**
	 * Its velocity enters the x shift that GetNumberOfCoins applies to a flying enemy.
	 * UpdatePowerObject replaces it.
	 */
	IAttachPowerup powerObject;

	/**
	 * Two equal-weight outcomes for filler coins: 1 puts the coin 16–28 above the platform top and
	 * 0 puts it 0–12 above.
	 */
	WeightedProbability coinAddY; 
	WeightedProbability allammo;
	/**
	 * Side of an enemy (LEFT, RIGHT, TOP or BOTTOM) that gets the coin in GetNumberOfCoins.
	 */
	WeightedProbability addRelativeAirEnemy;
	/**
	 * Horizontal band passed to GetHozitonalPosition for TOP and BOTTOM placements.
	 */
	WeightedProbability leftRight;
	/**
	 * Decides which of the four power types a POWER pick becomes. SetCurrentPower withholds the
	 * type the player already holds.
	 */
	WeightedProbability powerUps;
	
	/**
	 * First-level table in GetPowerToAdd that picks coin, ammo or power, with weights 70, 10 and
	 * 20.
	 */
	WeightedProbability coinPower;
	
	
	/**
	 * Set to null here and never assigned elsewhere in this class. While it is null, GetPowerToAdd
	 * turns an AMMO or POWER pick into the matching pickup; otherwise the default COIN stands.
	 */
	AutoObjectsType currentPowerup;
	/**
	 * UpdateEntity adds every object placed for this platform to currentPowers. Reset copies it
	 * into lastPowers and then clears it.
	 */
	AutoObjectsCollection lastPowers;
	AutoObjectsCollection currentPowers;
	Timer powerupTimer;
	/**
	 * Six slots around an enemy, used by GetNumberOfCoinsNEW. Each enemy starts from a reset table
	 * and then deactivates the slots that don't fit its situation.
	 */
	WeightedProbability coinAddPositions; 
	AutoObjectsCollection addedNearEnemy;
	/**
	 * addedPos holds the current platform's spots, which Add reads by index. allPos is filled only
	 * through EnemyLocations.AddPowerupNearEnemy. addedPosLast holds the previous platform's
	 * spots, saved by Reset.
	 */
	PositionStack addedPos;
	PositionStack allPos;
	PositionStack addedPosLast;
	
	
	/**
	 * One behaviour property and one box property per pickup kind. InitEntity combines them into
	 * the nine Entity objects below.
	 */
	EntityProperty coinProperty;
	EntityProperty ammoProperty;
	EntityProperty slowProperty;
	EntityProperty fastProperty;
	EntityProperty bombProperty;
	
	EntityProperty rocketProperty;
	EntityProperty shieldProperty;
	EntityProperty airjumpProperty;
	EntityProperty magnetProperty;
	
	/**
	 * Each pickup kind has a single Entity. GetPowerToAdd moves and returns that same instance
	 * every time the kind is chosen, so a caller must use its position before the next call picks
	 * the same kind.
	 */
	Entity coin;
	Entity ammo;
	Entity slow;
	Entity fast;
	Entity bomb;
	
	Entity rocket;
	Entity shield;
	Entity airjump;
	Entity magnet;
	
	
	BaseBoxProperty coinBoxProperty;
	BaseBoxProperty ammoBoxProperty;
	BaseBoxProperty slowBoxProperty;
	BaseBoxProperty fastBoxProperty;
	BaseBoxProperty bombBoxProperty;
	
	BaseBoxProperty rocketBoxProperty;
	BaseBoxProperty shieldBoxProperty;
	BaseBoxProperty airjumpBoxProperty;
	BaseBoxProperty magnetBoxProperty;

	/**
	 * The setup order matters. InitEntity reads the property objects that InitBoxProperty and
	 * InitEntityProperty create, so it must run last. powerCounter starts at the limit, so the
	 * very first platform can already get a power.
	 */
	public Powerups(IAttachPowerup obj, ObjectTypeMapping enemyMapping) {

		objectMapping = enemyMapping;
		powerObject = obj;

		InitProbability();
		InitBoxProperty();
		InitEntityProperty();
		InitEntity();

		powerPlatformLimit = POWERPLATFORM_LIMIT;
		powerCounter = powerPlatformLimit;
		isPowerAddedForCurrentPlatform = false;
		isAmmoAddedForCurrentPlatform = false;

		isDebug = false;
		currentPower = null;
	}
	
	/**
	 * Deactivates the given ammo subtype in allammo, the table GetAmmoType draws from.
	 */
	public void RemovePowerupTemporary(AmmoType type){
		allammo.Deactivate(type.GetValue());
	}
	
	
	
	/**
	 * Builds every weighted table with its starting weights and creates the position stacks and
	 * collections. For example, allammo weights ammo, fast, slow and bomb 5, 2, 2 and 1 out of 10,
	 * so a plain ammo pickup carries half the total weight.
	 */
	private void InitProbability() {
	 
		
		coinPower = new WeightedProbability(PowerupCategory.GetSize());
		coinPower.SetWeight(PowerupCategory.COIN.GetValue(), 70, 100, 0.05f);
		coinPower.SetWeight(PowerupCategory.AMMO.GetValue(), 10, 100, 0.05f);
		coinPower.SetWeight(PowerupCategory.POWER.GetValue(), 20, 100, 0.05f);
		coinPower.CalculateCummulativeWeights();
		// coinPower is the only table here that is switched to non-adaptive.
		coinPower.SetIsAdaptive(false);
		 
		allammo = new WeightedProbability(AmmoType.GetSize());
		allammo.SetWeight(AmmoType.AMMO.GetValue(), 5, 10, 0.05f);
		allammo.SetWeight(AmmoType.FAST.GetValue(), 2, 10, 0.05f);
		allammo.SetWeight(AmmoType.SLOW.GetValue(), 2, 10, 0.05f);
		allammo.SetWeight(AmmoType.BOMB.GetValue(), 1, 10, 0.05f);

		allammo.CalculateCummulativeWeights();

		powerUps = new WeightedProbability(PowerType.GetSize());
		powerUps.SetWeight(PowerType.DOUBLE_JUMP.GetValue(), 1, PowerType.GetSize(), 0.05f);
		powerUps.SetWeight(PowerType.MAGNET.GetValue(), 1, PowerType.GetSize(), 0.05f);
		powerUps.SetWeight(PowerType.ROCKET.GetValue(), 1, PowerType.GetSize(), 0.05f);
		powerUps.SetWeight(PowerType.SHIELD.GetValue(), 1, PowerType.GetSize(), 0.05f);
		powerUps.CalculateCummulativeWeights();
		
		addRelativeAirEnemy  = new WeightedProbability(AddPositions.GetSize());
		addRelativeAirEnemy.SetWeight(AddPositions.LEFT.GetValue(), 1, 4, 0.05f);
		addRelativeAirEnemy.SetWeight(AddPositions.RIGHT.GetValue(), 1, 4, 0.05f);
		addRelativeAirEnemy.SetWeight(AddPositions.TOP.GetValue(), 1, 4, 0.05f);
		addRelativeAirEnemy.SetWeight(AddPositions.BOTTOM.GetValue(), 1, 4, 0.05f);
		addRelativeAirEnemy.CalculateCummulativeWeights();
		
		
		leftRight  = new WeightedProbability(HorizontalPositions.GetSize());
		leftRight.SetWeight(HorizontalPositions.LEFT.GetValue(), 1, 3, 0.05f);
		leftRight.SetWeight(HorizontalPositions.MIDDLE.GetValue(), 1, 3, 0.05f);
		leftRight.SetWeight(HorizontalPositions.RIGHT.GetValue(), 1, 3, 0.05f);
		
		coinAddY = new WeightedProbability(2);
		coinAddY.SetWeight(0, 1, 2, 0.05f);
		coinAddY.SetWeight(1, 1, 2, 0.05f);
		coinAddY.CalculateCummulativeWeights();
		
		
		// Every coin slot starts at weight 1 of 6, with an adaptive factor of 0.5 instead of the
		// 0.05 used elsewhere. No cumulative weights are computed here; GetNumberOfCoinsNEW
		// computes them after each enemy's deactivations, just before it draws.
		coinAddPositions  = new WeightedProbability(CoinPositions.GetSize());
		float max = CoinPositions.GetSize();
		float adaptiveFactor = 0.5f;
		coinAddPositions.SetWeight(CoinPositions.TOPLEFT.GetValue(), 1,max,adaptiveFactor );
		coinAddPositions.SetWeight(CoinPositions.TOPCENTER.GetValue(), 1, max,adaptiveFactor);
		coinAddPositions.SetWeight(CoinPositions.TOPRIGHT.GetValue(), 1, max,adaptiveFactor);
		coinAddPositions.SetWeight(CoinPositions.BOTTOMLEFT.GetValue(), 1, max,adaptiveFactor);
		coinAddPositions.SetWeight(CoinPositions.BOTTOMCENTER.GetValue(), 1, max,adaptiveFactor);
		coinAddPositions.SetWeight(CoinPositions.BOTTOMRIGHT.GetValue(), 1,max,adaptiveFactor );
		
		lastPowers = new  AutoObjectsCollection();
		currentPowers = new AutoObjectsCollection();
		currentPowerup = null;
		
		
		powerupTimer = new Timer(0,true);
		 
		addedPos = new PositionStack(20);
		allPos = new PositionStack(20);
		addedPosLast = new PositionStack(20);
		addedNearEnemy = new AutoObjectsCollection ();
	}
	
	/**
	 * Restores the original weights of six tables and resets the power spacing, flags and held
	 * power to their starting state. coinAddPositions and the position stacks are not touched
	 * here.
	 */
	public void ResetProbability(){
		coinPower.RevertToOriginalValues();
		addRelativeAirEnemy.RevertToOriginalValues();
		coinAddY.RevertToOriginalValues();
		allammo.RevertToOriginalValues();
		powerUps.RevertToOriginalValues();
		leftRight.RevertToOriginalValues();
		
		powerPlatformLimit = POWERPLATFORM_LIMIT; 
		powerCounter = powerPlatformLimit;
		isPowerAddedForCurrentPlatform = false;
		isAmmoAddedForCurrentPlatform = false; 
		currentPower = null;
		
	}
 
	/**
	 * Accepts a BaseBoxObject as the IAttachPowerup whose velocity GetNumberOfCoins reads.
	 */
	public void UpdatePowerObject(BaseBoxObject obj) {
		powerObject = obj;

	}
	/**
	 * Both placement passes call this first, so each call marks a platform boundary and advances
	 * powerCounter by one. Running a placement pass twice for one platform would count that
	 * platform twice toward the power limit.
	 */
	public void Reset() {
		// Copy the data as last position 
		lastPowers.Copy(currentPowers);
		currentPowers.Reset();

		// GetLastCoinPosition reads addedPosLast after the next pass has cleared addedPos.
		addedPosLast.Copy(addedPos);  
		addedPos.Reset();
		addedNearEnemy.Reset();

		powerCounter++;
		isPowerAddedForCurrentPlatform = false; 
		isAmmoAddedForCurrentPlatform = false;
	}
 
	
 
	
	/**
	 * Coin, ammo, slow, fast and bomb share one set of category, mask and collision-group values
	 * (8, 3, 3). The four powers share another (22, 7, 6).
	 */
	private void InitBoxProperty() {
		coinBoxProperty = new BaseBoxProperty();
		SetBoxProperty(coinBoxProperty, (short) 8, (short) 3, 3, AutoObjectsType.COIN);
		
		ammoBoxProperty = new BaseBoxProperty();
		SetBoxProperty(ammoBoxProperty, (short) 8, (short) 3, 3, AutoObjectsType.AMMO);
		
		slowBoxProperty = new BaseBoxProperty();
		SetBoxProperty(slowBoxProperty, (short) 8, (short) 3, 3, AutoObjectsType.SLOW);
		
		fastBoxProperty = new BaseBoxProperty();
		SetBoxProperty(fastBoxProperty, (short) 8, (short) 3, 3, AutoObjectsType.FAST);
		
		bombBoxProperty = new BaseBoxProperty();
		SetBoxProperty(bombBoxProperty, (short) 8, (short) 3, 3, AutoObjectsType.BOMB);
		
 

		rocketBoxProperty = new BaseBoxProperty();
		SetBoxProperty(rocketBoxProperty, (short) 22, (short) 7, 6, AutoObjectsType.ROCKET);
		
		airjumpBoxProperty = new BaseBoxProperty();
		SetBoxProperty(airjumpBoxProperty, (short) 22, (short) 7, 6, AutoObjectsType.AIRJUMP);

		magnetBoxProperty = new BaseBoxProperty();
		SetBoxProperty(magnetBoxProperty, (short) 22, (short) 7, 6, AutoObjectsType.MAGNET);
		
		shieldBoxProperty = new BaseBoxProperty();

		SetBoxProperty(shieldBoxProperty, (short) 22, (short) 7, 6, AutoObjectsType.SHIELD);

	}
	/**
	 * Makes every pickup a kinematic sensor circle with radius 20. Width and Height stay zero
	 * because UpdateEntity sizes CIRCLE shapes from Radius alone. ObjectType stores the enum
	 * value, which lets the physics object carry the pickup kind.
	 */
	public void SetBoxProperty(BaseBoxProperty bbp, short category, short mask, int colGroup, AutoObjectsType typ){
		bbp.BodyType = BodyDef.BodyType.KinematicBody; 		   
		   bbp.CollisionProp.SetCategoryBit(category);
		   bbp.CollisionProp.SetMaskBit(mask);
		   bbp.CollisionProp.SetSensor(true);
		   
		   bbp.CollisionProp.SetCollisionGroup(colGroup); 
		   bbp.Material.SetDensity(1);
		   bbp.Material.SetFriction(.5f);
		   bbp.Material.SetRestitution(0f);
		   bbp.Width = 0;
		   bbp.Height = 0;
		   bbp.Radius = 20;
		   bbp.ShapeType = PhysicsShapeType.CIRCLE;
		   bbp.ObjectType = typ.GetValue();
	}
	
	private void InitEntityProperty() {
	 
		coinProperty = new EntityProperty();
		coinProperty.SetActiveTime( 0.f);
		
		ammoProperty = new EntityProperty();  
		ammoProperty.SetActiveTime( 0.f);
		
		slowProperty = new EntityProperty(); 
		slowProperty.SetActiveTime( 0.f);
		
		fastProperty = new EntityProperty();  
		fastProperty.SetActiveTime( 0.f);
		
		bombProperty = new EntityProperty();
		bombProperty.SetActiveTime( 0.f);
		
		rocketProperty = new EntityProperty();  
		rocketProperty.SetActiveTime( 0.f);
		
		shieldProperty = new EntityProperty();  
		shieldProperty.SetActiveTime( 0.f);
		
		magnetProperty = new EntityProperty();  
		magnetProperty.SetActiveTime( 0.f);
		
		airjumpProperty = new EntityProperty();  
		airjumpProperty.SetActiveTime( 0.f);
		
	}
	private void InitEntity() {
		
		
		coin = new Entity(AutoObjectsType.COIN,  coinProperty, coinBoxProperty);
		ammo = new Entity(AutoObjectsType.AMMO, ammoProperty,ammoBoxProperty);
		slow = new Entity(AutoObjectsType.SLOW,  slowProperty,slowBoxProperty);
		fast = new Entity(AutoObjectsType.FAST, fastProperty,fastBoxProperty);
		bomb = new Entity(AutoObjectsType.BOMB,  bombProperty, bombBoxProperty);
		
		airjump = new Entity(AutoObjectsType.AIRJUMP,  airjumpProperty, airjumpBoxProperty);
		rocket = new Entity(AutoObjectsType.ROCKET,  rocketProperty, rocketBoxProperty);
		shield = new Entity(AutoObjectsType.SHIELD,   shieldProperty, shieldBoxProperty);

		magnet = new Entity(AutoObjectsType.MAGNET,  magnetProperty, magnetBoxProperty);
		
		

	}
	
	/**
	 * Deactivates the bottom-centre coin slot and recomputes the cumulative weights, so the next
	 * draw reflects the change.
	 */
	void DeActivateForGroundEnemy(){ 
		coinAddPositions.Deactivate(CoinPositions.BOTTOMCENTER.GetValue(),false); 
		coinAddPositions.CalculateCummulativeWeights();  
	} 
	

	
	/**
	 * Deactivates the top-centre coin slot and recomputes the cumulative weights.
	 */
	void DeActivateForAirEnemy(){ 
		coinAddPositions.Deactivate(CoinPositions.TOPCENTER.GetValue(),false); 
		coinAddPositions.CalculateCummulativeWeights();  
	} 
	
	/**
	 * Compares the result of MathUtils.random(0, 1) with num. GetNumberOfCoinsNEW uses it for its
	 * two-way choices.
	 */
	public boolean GetProbability(float num){
		return (MathUtils.random(0,1)<=num);
	}
	

	/**
	 * True when the mapping puts the type in AIR_ENEMY or AIR_STATIC_ENEMY. The slot rules then
	 * withdraw top slots instead of bottom ones.
	 */
	public boolean CantJumpOver (AutoObjectsType t, EnemyMapping map){
		AIEnemyType ai = map.GetEnemyCategory(t);
		return (ai==AIEnemyType.AIR_ENEMY || ai==AIEnemyType.AIR_STATIC_ENEMY );
	}
	
	
	/**
	 * PORCU is the only type for which the remaining top slots are also withdrawn, which leaves
	 * just side slots.
	 */
	public boolean OnlyOnSide (AutoObjectsType t){
		return (t==AutoObjectsType.PORCU );
	}
	/**
	 * Returns the last spot of the previous platform as saved by Reset, or null if that platform
	 * had no spots.
	 */
	public  Vector2 GetLastCoinPosition(){
		  return (addedPosLast.GetCurrentSize()>0?addedPosLast.GetLastPosition():null);
			
	}
	/**
	 * Placement pass that works in 128-pixel units along the current platform together with the
	 * helpers in EnemyLocations. For each enemy it deactivates the unsuitable coinAddPositions
	 * slots and draws one of the rest. Then it lines ground coins up to the first near-enemy spot,
	 * or across the whole platform when allPos stayed empty. It returns the size of addedPos.
	 */
	public int GetNumberOfCoinsNEW(BaseBoxObject player,BaseBoxProperty lastPlatform, BaseBoxProperty currentPlatform,PlatformXDirection xDir,AutoObjectsCollection lastEnemies,AutoObjectsCollection currentEnemies,int enemyState, EnemyMapping mapping){
		 float factor = 128;
		  // Platform width in units; a 640-wide platform gives 5.
		  float units = currentPlatform.Width/factor;
		  boolean isLastAbove = (lastPlatform.Y>=currentPlatform.Y);
		  
		  // eMin and eMax are 64 and 128. They form the range passed to AddPowerupNearEnemy for an
		  // enemy handled on its own.
		  float eMin = (0.5f *factor);
		  float eMax = (1f *factor);
		  
		  // Tuning constants. extraangle lowers the gap coin by up to 8. collisionLength is the
		  // width of each ground range when near-enemy spots exist. inBetweenYMax is the gap
		  // coin's height above the last platform. An enemy closer than extremeObjectXUnits (1
		  // unit) to an edge loses the slots on that side. distanceNumber is the spacing between
		  // ground ranges.
		  float extraangle = 8;
		  float collisionLength = 0.5f;
		  float inBetweenYMax = 56;
		  float extremeObjectXUnits = 1f;
		  float distanceNumber = 2;
		  float alreadYDistanceNumber = distanceNumber;
		  
		  // Reset archives the previous platform and clears addedPos. allPos is cleared separately
		  // because Reset leaves it alone.
		  Reset();
		  allPos.Reset();
		  for (int i = 0; i < currentEnemies.GetSize(); i++)
		  {
			  AutoObjectsUnit e = currentEnemies.GetObjectAt(i);
			  AutoObjectsUnit e2 = null; 
			  
			  // Each enemy starts from a reset slot table before its own deactivations are
			  // applied.
			  coinAddPositions.ResetIgnoreCount();
			  // eLeft and eRight are the enemy's distances from the platform edges in units.
			  // Example: on a platform spanning 0–640, an enemy at 600 has eRight 0.3, which is
			  // below 1, so the bottom-right and top-right slots are withdrawn.
			  float eLeft = ((e.GetX() - BoxConstants.GetLeft(currentPlatform))/factor);
			  float eRight = ((BoxConstants.GetRight(currentPlatform) - e.GetX())/factor);

			  // e2 is the next enemy in the collection. It lets two close enemies be handled as
			  // one group.
			  if (i<currentEnemies.GetSize()-1)
				  e2 = currentEnemies.GetObjectAt(i+1);
			  
			  if(eLeft<extremeObjectXUnits){
				  coinAddPositions.Deactivate(CoinPositions.BOTTOMLEFT.GetValue());
			  }
			  if(eRight<extremeObjectXUnits){
				  coinAddPositions.Deactivate(CoinPositions.BOTTOMRIGHT.GetValue(),false);
				  coinAddPositions.Deactivate(CoinPositions.TOPRIGHT.GetValue(),false);
			  }
			  
			  // An enemy beyond the right edge gets no near-enemy coin. When the gap is Far and
			  // GetProbability passes, one coin goes into the gap between the platforms instead.
			  if(e.GetX()>BoxConstants.GetRight(currentPlatform)){
				  if (xDir == PlatformXDirection.Far && GetProbability(0.5f)){ 
					  // randomX keeps the gap coin within a quarter of the gap width of the gap's
					  // midpoint. The height falls from 56 to 48 above the last platform top as
					  // |randomX| grows to that quarter. Example: a gap of 400 and randomX 50 give
					  // a height of 56 - 0.5*8 = 52.
					  float inBetweenWidth = BoxConstants.GetRight(lastPlatform) - BoxConstants.GetLeft(currentPlatform);
					  float limit = inBetweenWidth / 4;
					  float randomX = MathUtils.random(-(inBetweenWidth / 4), inBetweenWidth / 4);
						
					  float avx = ((BoxConstants.GetLeft(currentPlatform) + BoxConstants.GetRight(lastPlatform)) / 2) + randomX;
					  float avy = BoxConstants.GetTop(lastPlatform) + inBetweenYMax - Math.abs(randomX / limit) * extraangle;
					  addedPos.AddPosition(avx ,avy ); 
					  if (isDebug)
						  Gdx.app.log("Powerups GetNumberOfCoinsNEW", "AddedPosition="+addedPos.GetLastPosition().toString()); 
						
				  }
				   
				 
			  }
			  else // Means Enemy Present in this platform
			  {
				  // Whatever the width and edge distance, a single enemy gets the same slot rules.
				  // One that can't be jumped over loses top-centre and top-left. One that can be
				  // jumped over loses bottom-centre, bottom-right and top-right, and PORCU also
				  // loses the remaining top slots.
				  if (e2==null) // Only One Enemy
				  {
					  if (units<5){
						  if (((BoxConstants.GetRight(currentPlatform) - e.GetX())/factor)>extremeObjectXUnits){ 
							  if (CantJumpOver(e.GetObjectType(), mapping)){
								  coinAddPositions.Deactivate(CoinPositions.TOPCENTER.GetValue(),false);
								  coinAddPositions.Deactivate(CoinPositions.TOPLEFT.GetValue(),false);
								  CoinPositions cp=null;
								  // cp stays null when every slot has been withdrawn, and that
								  // null is passed on to AddPowerupNearEnemy unchanged.
								  if (coinAddPositions.IsAnyActive()){
										coinAddPositions.CalculateCummulativeWeights();
										cp = CoinPositions.From(coinAddPositions.GetNextValue());
								  } 
								  EnemyLocations.AddPowerupNearEnemy(cp, eMin, eMax, e, currentPlatform, addedPos, allPos);
								  
							  }
							  else{
								  coinAddPositions.Deactivate(CoinPositions.BOTTOMCENTER.GetValue(),false);  
								  coinAddPositions.Deactivate(CoinPositions.BOTTOMRIGHT.GetValue(),false);
								  coinAddPositions.Deactivate(CoinPositions.TOPRIGHT.GetValue(),false);
								  if (OnlyOnSide(e.GetObjectType())){
									coinAddPositions.Deactivate(CoinPositions.TOPCENTER.GetValue(),false);  
									coinAddPositions.Deactivate(CoinPositions.TOPLEFT.GetValue(),false); 
								  } // Means Remove the Other Positions
								  CoinPositions cp=null;
								  if (coinAddPositions.IsAnyActive()){
										coinAddPositions.CalculateCummulativeWeights();
										 cp = CoinPositions.From(coinAddPositions.GetNextValue());}
								  EnemyLocations.AddPowerupNearEnemy(cp, eMin, eMax, e, currentPlatform, addedPos, allPos);
							  }
						  }
						  else{
							  if (CantJumpOver(e.GetObjectType(), mapping)){
								  coinAddPositions.Deactivate(CoinPositions.TOPCENTER.GetValue(),false);
								  coinAddPositions.Deactivate(CoinPositions.TOPLEFT.GetValue(),false);
								  CoinPositions cp=null;
								  if (coinAddPositions.IsAnyActive()){
										coinAddPositions.CalculateCummulativeWeights();
										 cp = CoinPositions.From(coinAddPositions.GetNextValue());}
								  EnemyLocations.AddPowerupNearEnemy(cp, eMin, eMax, e, currentPlatform, addedPos, allPos);
							  }
							  else{
								  coinAddPositions.Deactivate(CoinPositions.BOTTOMCENTER.GetValue(),false);  
								  coinAddPositions.Deactivate(CoinPositions.BOTTOMRIGHT.GetValue(),false);
								  coinAddPositions.Deactivate(CoinPositions.TOPRIGHT.GetValue(),false);
								  if (OnlyOnSide(e.GetObjectType())){
									coinAddPositions.Deactivate(CoinPositions.TOPCENTER.GetValue(),false);  
									coinAddPositions.Deactivate(CoinPositions.TOPLEFT.GetValue(),false); 
								  } // Means Remove the Other Positions
								  CoinPositions cp=null;
								  if (coinAddPositions.IsAnyActive()){
										coinAddPositions.CalculateCummulativeWeights();
										 cp = CoinPositions.From(coinAddPositions.GetNextValue());}
								  EnemyLocations.AddPowerupNearEnemy(cp, eMin, eMax, e, currentPlatform, addedPos, allPos);
							  }
						  }
					  }
					  else{ 
						  if (CantJumpOver(e.GetObjectType(), mapping)){
							  coinAddPositions.Deactivate(CoinPositions.TOPCENTER.GetValue(),false);
							  coinAddPositions.Deactivate(CoinPositions.TOPLEFT.GetValue(),false);
							  CoinPositions cp=null;
							  if (coinAddPositions.IsAnyActive()){
									coinAddPositions.CalculateCummulativeWeights();
									 cp = CoinPositions.From(coinAddPositions.GetNextValue());}
							  EnemyLocations.AddPowerupNearEnemy(cp, eMin, eMax, e, currentPlatform, addedPos, allPos);
						  }
						  else{
							  coinAddPositions.Deactivate(CoinPositions.BOTTOMCENTER.GetValue(),false);  
							  coinAddPositions.Deactivate(CoinPositions.BOTTOMRIGHT.GetValue(),false);
							  coinAddPositions.Deactivate(CoinPositions.TOPRIGHT.GetValue(),false);
							  if (OnlyOnSide(e.GetObjectType())){
								coinAddPositions.Deactivate(CoinPositions.TOPCENTER.GetValue(),false);  
								coinAddPositions.Deactivate(CoinPositions.TOPLEFT.GetValue(),false); 
							  } // Means Remove the Other Positions
							  CoinPositions cp=null;
							  if (coinAddPositions.IsAnyActive()){
									coinAddPositions.CalculateCummulativeWeights();
									 cp = CoinPositions.From(coinAddPositions.GetNextValue());}
							  EnemyLocations.AddPowerupNearEnemy(cp, eMin, eMax, e, currentPlatform, addedPos, allPos);
						  }
					  }
				  }
				  else{
					 // Two enemies: decide the coin position from whether each of them can be jumped over
					  float e2Num = ((e2.GetX() - e.GetX())/factor);
					  
					  
					  // e2Num is the gap to the next enemy in units. Above 1.5, the first enemy
					  // gets its own coin and e2 is visited on the next loop pass. Otherwise the
					  // pair shares one coin and i is advanced past e2.
					  if (CantJumpOver(e.GetObjectType(), mapping)){
						  
						  if (e2Num>1.5f){ 
							  coinAddPositions.Deactivate(CoinPositions.TOPCENTER.GetValue(),false);
							  coinAddPositions.Deactivate(CoinPositions.TOPLEFT.GetValue(),false);
							  coinAddPositions.Deactivate(CoinPositions.TOPRIGHT.GetValue(),false);
							  coinAddPositions.CalculateCummulativeWeights();
							  CoinPositions cp=null;
							  if (coinAddPositions.IsAnyActive()){
									coinAddPositions.CalculateCummulativeWeights();
									 cp = CoinPositions.From(coinAddPositions.GetNextValue());}
							  EnemyLocations.AddPowerupNearEnemy(cp, eMin, eMax, e, currentPlatform, addedPos, allPos);
						  }
						  else{ // The Two Enemies are Very Near 
							  if (CantJumpOver(e2.GetObjectType(), mapping)){
								  coinAddPositions.Deactivate(CoinPositions.TOPCENTER.GetValue(),false);
								  coinAddPositions.Deactivate(CoinPositions.TOPLEFT.GetValue(),false);
								  coinAddPositions.Deactivate(CoinPositions.TOPRIGHT.GetValue(),false);
								  coinAddPositions.Deactivate(CoinPositions.BOTTOMRIGHT.GetValue(),false);
								  CoinPositions cp=null;
								  if (coinAddPositions.IsAnyActive()){
										coinAddPositions.CalculateCummulativeWeights();
										 cp = CoinPositions.From(coinAddPositions.GetNextValue());}
								  EnemyLocations.AddPowerupNearEnemy(cp, eMin, eMax, e, currentPlatform, addedPos, allPos);
							  }
							  else{ 
								  // For a close pair, the range is a narrow band around half the
								  // gap; a 1.2-unit gap gives 0.55 to 0.65. It replaces eMin and
								  // eMax. One branch places the coin against e and the other
								  // against e2.
								  float xmin = (e2Num/2) - 0.05f;
								  float xmax = (e2Num/2) + 0.05f;
								  if (GetProbability(0.5f)){
									 coinAddPositions.Deactivate(CoinPositions.TOPCENTER.GetValue(),false);
									 coinAddPositions.Deactivate(CoinPositions.TOPLEFT.GetValue(),false);
									 coinAddPositions.Deactivate(CoinPositions.TOPRIGHT.GetValue(),false);
									 coinAddPositions.Deactivate(CoinPositions.BOTTOMRIGHT.GetValue(),false);
									  CoinPositions cp=null;
									  if (coinAddPositions.IsAnyActive()){
											coinAddPositions.CalculateCummulativeWeights();
											 cp = CoinPositions.From(coinAddPositions.GetNextValue());}
									  EnemyLocations.AddPowerupNearEnemy(cp, xmin, xmax, e, currentPlatform, addedPos, allPos); 
								  }
								  else{ 
									  	coinAddPositions.Deactivate(CoinPositions.BOTTOMCENTER.GetValue(),false);
									  	coinAddPositions.Deactivate(CoinPositions.BOTTOMRIGHT.GetValue(),false);
									  	coinAddPositions.Deactivate(CoinPositions.BOTTOMLEFT.GetValue(),false);
									  	coinAddPositions.Deactivate(CoinPositions.TOPRIGHT.GetValue(),false);
									  	if (OnlyOnSide(e2.GetObjectType()))
									  		coinAddPositions.Deactivate(CoinPositions.TOPCENTER.GetValue(),false);
									  	CoinPositions cp=null;
									  	if (coinAddPositions.IsAnyActive()){
											coinAddPositions.CalculateCummulativeWeights();
											 cp = CoinPositions.From(coinAddPositions.GetNextValue());
										}
									  	EnemyLocations.AddPowerupNearEnemy(cp, xmin, xmax,e2, currentPlatform, addedPos, allPos);
								  }
								// Skips e2, which has just been handled together with e.
								i++;
							  }
						  }
					  } 
					  else{ // First enemy can be jumped over
						  
						  if (e2Num>1.5f){
							  coinAddPositions.Deactivate(CoinPositions.BOTTOMCENTER.GetValue(),false);
							  coinAddPositions.Deactivate(CoinPositions.BOTTOMRIGHT.GetValue(),false);
							  coinAddPositions.Deactivate(CoinPositions.TOPRIGHT.GetValue(),false);
							  if (OnlyOnSide(e.GetObjectType()))
							  		coinAddPositions.Deactivate(CoinPositions.TOPCENTER.GetValue(),false);
						  	  CoinPositions cp=null;
						  	  if (coinAddPositions.IsAnyActive()){
										coinAddPositions.CalculateCummulativeWeights();
										 cp = CoinPositions.From(coinAddPositions.GetNextValue());}
							  EnemyLocations.AddPowerupNearEnemy(cp, eMin, eMax, e, currentPlatform, addedPos, allPos); 
						  }
						  else{ // The Two Enemies are Very Near
							  // The first enemy can be jumped over but e2 cannot. One branch
							  // withdraws the top-centre and right-hand slots and anchors to e;
							  // the other withdraws the left-hand and bottom-centre slots and
							  // anchors to e2.
							  if (CantJumpOver(e2.GetObjectType(), mapping)){
								  float xmin = (e2Num/2) - 0.05f;
								  float xmax = (e2Num/2) + 0.05f;
								  if (GetProbability(0.5f)){
									  coinAddPositions.Deactivate(CoinPositions.TOPCENTER.GetValue(),false);
									  coinAddPositions.Deactivate(CoinPositions.TOPRIGHT.GetValue(),false);
									  coinAddPositions.Deactivate(CoinPositions.BOTTOMRIGHT.GetValue(),false);
									if (OnlyOnSide(e.GetObjectType())){
										  	coinAddPositions.Deactivate(CoinPositions.TOPCENTER.GetValue(),false);	
										  	coinAddPositions.Deactivate(CoinPositions.TOPLEFT.GetValue(),false);
									}
								  		CoinPositions cp=null;
								  		if (coinAddPositions.IsAnyActive()){
												coinAddPositions.CalculateCummulativeWeights();
												 cp = CoinPositions.From(coinAddPositions.GetNextValue());}
								  		EnemyLocations.AddPowerupNearEnemy(cp, xmin, xmax, e, currentPlatform, addedPos, allPos);
								  }
								  else{
									 coinAddPositions.Deactivate(CoinPositions.BOTTOMLEFT.GetValue(),false);
									 coinAddPositions.Deactivate(CoinPositions.BOTTOMCENTER.GetValue(),false);
									 coinAddPositions.Deactivate(CoinPositions.TOPLEFT.GetValue(),false);
									 if (OnlyOnSide(e2.GetObjectType()))
										 	coinAddPositions.Deactivate(CoinPositions.TOPCENTER.GetValue(),false);
									  CoinPositions cp=null;
									  if (coinAddPositions.IsAnyActive()){
											coinAddPositions.CalculateCummulativeWeights();
											 cp = CoinPositions.From(coinAddPositions.GetNextValue());}
									  EnemyLocations.AddPowerupNearEnemy(cp, xmin, xmax,e2, currentPlatform, addedPos, allPos);
								  }
								// Skips e2, which this pair branch has already covered.
								i++;  
							  }
							 
						  }
					  }
				  }
			  }
		  }
		  // carJumpLength is the maximum jump distance in units at the player's x velocity, or at
		  // the minimum velocity when there is no player or velocity.
		  // AIFactory.CAR_JUMP_NUMBER_ADDITION is added to it. Ground coins begin from this
		  // length.
		  float carJumpLength = 0;
		  float pVel = PlayerConstants.GetMinVelocity();
			if (player != null && player.GetVelocity()!=null)
				pVel = player.GetVelocity().x;
			if (PlayerConstants.GetMaxJumpDistance(pVel, 0)>0)
				carJumpLength = PlayerConstants.GetMaxJumpDistance(pVel, 0)/factor;
			carJumpLength+=AIFactory.CAR_JUMP_NUMBER_ADDITION;
		  
		  alreadYDistanceNumber = distanceNumber;
		  if (isDebug)
			  Gdx.app.log("COIN COUNTS BEFORE AFTER ADDITION", "="+addedPos.GetCurrentSize());
		  // With near-enemy spots, ground ranges are laid from the start point toward the first of
		  // them. Each range is collisionLength wide, the next starts distanceNumber after it, and
		  // laying stops within 2 units of that spot. Example: a start of 0.5 and a first spot at
		  // 5 units add [0.5, 1.0]; min then becomes 3.0, which is not below 3, so only one range
		  // is laid.
		  if (allPos.GetCurrentSize()>0){
			  Vector2 pos = allPos.GetLastPosition();
			  float f = ((pos.x - BoxConstants.GetLeft(currentPlatform))/factor);
			  pos = allPos.GetPositionAt(0);
			  
			  float min = collisionLength;
			  // Unless the last platform is at or above this one and Near, the start is
			  // carJumpLength minus the distance from the last platform's left edge to this
			  // platform's right edge, and never less than 2. Example: carJumpLength 6 and a
			  // distance of 3 units give 3.
			  if (!isLastAbove || xDir != PlatformXDirection.Near){
				  min = carJumpLength-((BoxConstants.GetRight(currentPlatform)-BoxConstants.GetLeft(lastPlatform))/factor);
				  if (min < 2)
					  min = 2;
			  }
			  float max = min + collisionLength;
			  f = ((pos.x - BoxConstants.GetLeft(currentPlatform))/factor);
			  while (min < (f-alreadYDistanceNumber)){
				  
				  EnemyLocations.AddPowerupAtGround(min,max,currentPlatform,addedPos); 
				  min = max + alreadYDistanceNumber;
				  max = min + collisionLength; 
			  }
		   }  
		  else{
			  // Without near-enemy spots, one-unit ranges cover the platform, and nothing is added
			  // if the start lies past the end. On platforms wider than 3 units, more ranges
			  // follow every 2 units, and the last one is clipped to the width. Example: 6 units
			  // and a start of 0.5 give [0.5, 1.5], [2.5, 3.5] and [4.5, 5.5]; then 6.5 > 6 ends
			  // the loop.
			  float min = collisionLength;
			  if (!isLastAbove || xDir != PlatformXDirection.Near){
				  min = carJumpLength-((BoxConstants.GetRight(currentPlatform)-BoxConstants.GetLeft(lastPlatform))/factor);
				  if (min < 2)
					  min = 2;
			  }
			  float max = min + 1;
			  if (min > units)
				  ;
			  else{
				  
				  
				  if (max>units)
					  max = units;
				  
				  EnemyLocations.AddPowerupAtGround(min,max,currentPlatform,addedPos); 
				  if (units>3)
				  {
					  boolean addMore = true;
					  while (addMore){
						  min=min+distanceNumber;
						  max = min + 1;
						  if (min>units)
						  {
							  addMore = false;
						  }
						  else{
						  	  if (max>units){
						  		  max = units;
						  		  addMore = false;
						  	  }
						  	  EnemyLocations.AddPowerupAtGround(min,max,currentPlatform,addedPos);
						  }
					  }
				  }
			  }
		  }

		  if (isDebug && (allPos.GetCurrentSize()-addedPos.GetCurrentSize())>0)
		  	  Gdx.app.log("COIN COUNTS ", "="+(allPos.GetCurrentSize()-addedPos.GetCurrentSize()));
		  for (int i=0; i< addedPos.GetCurrentSize();i++){
			  if (isDebug)
				  Gdx.app.log("COIN ADDED ", " ;cx,cy="+addedPos.GetPositionAt(i).toString()+";state="+enemyState);  
				 		  
		  }
		  // Callers pass indices from 0 to this count minus one to Add.
		  return addedPos.GetCurrentSize();
	}
	
	
	/**
	 * Placement pass in pixels. It may add one gap coin, then places either filler coins on an
	 * enemy-free platform or coins before, beside and after the enemies. The side beside an enemy
	 * comes from addRelativeAirEnemy and leftRight. enemyState decides between a single coin and a
	 * row of coins, and the split differs in each branch below. It returns the size of addedPos.
	 */
	public int GetNumberOfCoins(
			BaseBoxProperty lastPlatform, BaseBoxProperty currentPlatform, PlatformXDirection xDir, AutoObjectsCollection lastEnemies, 
			AutoObjectsCollection currentEnemies, 
			int enemyState){
		Reset();
		
		// The RIGHT-side distance from an enemy grows with speed. A speed counter of 2 gives
		// rightMin (1.25+0.5)*128 = 224 and rightMax 352.
		float clearanceSpeedFactor = (PlayerConstants.GetSpeedCounter()/4f) ;
		rightMin = (1.25f + clearanceSpeedFactor)*128;
		rightMax = rightMin + 128;
		  float inBetweenYMax = 56;
			
		// If the last platform is far away, add one coin in the gap between the platforms
		if (xDir == PlatformXDirection.Far) {
			// Uses the same gap-coin formula as GetNumberOfCoinsNEW, but here the coin is added
			// whenever the gap is Far.
			float inBetweenWidth = BoxConstants.GetRight(lastPlatform)- BoxConstants.GetLeft(currentPlatform);
			float limit = inBetweenWidth / 4;			
			float randomX = MathUtils.random(-(inBetweenWidth / 4),inBetweenWidth / 4);
			
			float avx = ((BoxConstants.GetLeft(currentPlatform) + BoxConstants.GetRight(lastPlatform)) / 2) + randomX;
			float avy = BoxConstants.GetTop(lastPlatform) + inBetweenYMax - Math.abs(randomX / limit) * 8;
			addedPos.AddPosition(avx, avy);
			 
		}

		if (currentEnemies.GetSize() < 1) { //Means No Enemy in This PLatform
			float x;
			float y;
			 
			if (lastEnemies.GetSize()>0)// Means Last platform has Enemy
			{
				 
				 // State 1 gets a single coin somewhere in the first half of the platform, 0–16
				 // above its top.
				 if (enemyState == 1){
					x = currentPlatform.X + MathUtils.random(0f, currentPlatform.Width/2);
					y = BoxConstants.GetTop(currentPlatform)+ MathUtils.random(16f);
					if (y <BoxConstants.GetTop(currentPlatform))
						y = BoxConstants.GetTop(currentPlatform);
					if (isDebug)
						Gdx.app.log("NO ENEMY IN THIS PLATFORM BUT LAST ENEMY PRESENT " ," ;sx="+x+";sy="+y+";state="+enemyState);		
					
					addedPos.AddPosition(x,y);
					
				}  
				else{
					
					// Filler walk: start 256 past the left edge, nudge forward by up to 64, pick a
					// high or low height, clamp x to the right edge, then step on by maxDis.
					// Example with left 0, right 1024 and maxDis 384: one coin lands near 256–320
					// and the next near 640–768, after which x passes 1024 and the walk stops.
					float sx = BoxConstants.GetLeft(currentPlatform) + 256;// 256 This Number is arbritary
					float sy =  BoxConstants.GetTop(currentPlatform);
					  
					
					// Coin spacing grows with speed; a speed counter of 3 gives 128*(2+1) = 384.
					float maxDis = (128 *  (2 + PlayerConstants.GetSpeedCounter()/3));
					while (sx < BoxConstants.GetRight(currentPlatform)){
						sx = (sx + (64 - MathUtils.random(64f))); 
						int temp = coinAddY.GetNextValue();
						if (temp==1)
							sy = BoxConstants.GetTop(currentPlatform) + MathUtils.random(16f,28f);
						else
							sy = BoxConstants.GetTop(currentPlatform) + MathUtils.random(0f,12f);
						
						if (sx>BoxConstants.GetRight(currentPlatform))
							sx = BoxConstants.GetRight(currentPlatform);
						
						if (sy <BoxConstants.GetTop(currentPlatform))
							sy = BoxConstants.GetTop(currentPlatform);
						
						addedPos.AddPosition(sx, sy); 
						if (isDebug)
							Gdx.app.log("NO ENEMY IN THIS PLATFORM BUT LAST ENEMY PRESENT " ," ;sx="+sx+";sy="+sy+";state="+enemyState+";temp="+temp);		
						sx = sx + maxDis;
					}
						
				 
				}
			}
			else{
				
				// With no enemies here or on the last platform, states 1 and 2 get one coin and
				// every other state gets a filler row.
				if (enemyState != 1 // Nearer Handling
						&& enemyState != 2 ){
					float sx = BoxConstants.GetLeft(currentPlatform) + 256;// 256 This Number is arbritary
					float sy =  BoxConstants.GetTop(currentPlatform);
					
					
					float maxDis = (128 *  (2 + PlayerConstants.GetSpeedCounter()/3));
					while (sx < BoxConstants.GetRight(currentPlatform)){
						sx = (sx + (64 - MathUtils.random(64f))); 
						int temp = coinAddY.GetNextValue();
						if (temp==1)
							sy = BoxConstants.GetTop(currentPlatform) + MathUtils.random(16f,28f);
						else
							sy = BoxConstants.GetTop(currentPlatform) + MathUtils.random(0f,12f);
						
						
						
						if (isDebug)
							Gdx.app.log("NO ENEMY AND LAST ENEMY PRESENT COIN>1" ,"sx="+sx+";sy="+sy+";state="+enemyState+";temp="+temp);		
						if (sx>BoxConstants.GetRight(currentPlatform))
							sx = BoxConstants.GetRight(currentPlatform);
						
						if (sy <BoxConstants.GetTop(currentPlatform))
							sy = BoxConstants.GetTop(currentPlatform);
						
						addedPos.AddPosition(sx, sy); 
						sx = sx + maxDis;
					}
					
				 
				}
				else{
					x = currentPlatform.X + MathUtils.random(0f, currentPlatform.Width/2);
					y = BoxConstants.GetTop(currentPlatform)+ MathUtils.random(16f);
					if (y <BoxConstants.GetTop(currentPlatform))
						y = BoxConstants.GetTop(currentPlatform);
				
					if (isDebug)
						Gdx.app.log("NO ENEMY AND LAST ENEMY PRESENT ONLY 1 COIN ADDED " ,";sx="+x+";sy="+y+";state="+enemyState);		
					addedPos.AddPosition(x,y);
				}
			}
		   
		} else {
			 
			// Add coins near the enemies
			float ex = 0;
			float ey = 0;
			float eDistanceLeft = 0;
			// States 3 and 4 walk the platform with sx, placing coins before, beside and after
			// each enemy in turn. Any other state places one coin next to the most recently added
			// enemy.
			if (enemyState == 3 || enemyState == 4) {// No nearer handling
				float sx = BoxConstants.GetLeft(currentPlatform) + 256;// 256 is an arbritary NUmber
				float sy = BoxConstants.GetTop(currentPlatform);
				
				float maxDis = (128 *  (2 + PlayerConstants.GetSpeedCounter()/3));
				// Tells whether no coin has been added before the current enemy yet
				boolean isFirst = true;
				for (int i = 0; i < currentEnemies.GetSize(); i++) {
					AutoObjectsUnit au = currentEnemies.GetObjectAt(i);
					ex = au.GetX();
					ey = au.GetY();
					
					AIObjectType eType = objectMapping.GetObjectType(au.GetObjectType());
					
					// A flying enemy's x is moved back by the ratio of its velocity to the closing
					// velocity, times 800. Example: enemy vx -200 and powerObject vx 400 give
					// -200/-600*800 ≈ 267 pixels earlier.
					if (eType == AIObjectType.AIR_FLYING_ENEMY){
						if (!powerObject.IsActive() && isDebug)
							Gdx.app.log("WHAT!!!!!!!!!!!!" ,"ex="+ex+";ey="+ey+";sx="+sx);									
						float temp = ((au.GetVX()/(au.GetVX()-powerObject.GetVelocity().x))*800);
						ex = ex - temp;
					} 
					
					
					// Coins before the enemy
					while ((ex-sx) > maxDis){
						
						// Each pass moves sx back 64–128 before placing and forward by maxDis
						// afterwards. With maxDis 384, coins therefore land 256–320 apart until
						// the enemy is within maxDis of sx. Once isFirst turns false here, it
						// stays false for all later enemies.
						sx = (sx - 64 - MathUtils.random(64f)); 
						int temp = coinAddY.GetNextValue();
						if (temp==1)
							sy = BoxConstants.GetTop(currentPlatform) + MathUtils.random(16f,28f);
						else
							sy = BoxConstants.GetTop(currentPlatform) + MathUtils.random(0f,12f);
						
						
						
						if (isDebug)
							Gdx.app.log("ENEMY>0 AND BEFORE ENEMY" ,"ex="+ex+";ey="+ey+";sx="+sx+";sy="+sy+";state="+enemyState+";temp="+temp);		
							
						if (sx>BoxConstants.GetRight(currentPlatform))
							sx = BoxConstants.GetRight(currentPlatform);
						
						if (sy <BoxConstants.GetTop(currentPlatform))
							sy = BoxConstants.GetTop(currentPlatform);
						
						addedPos.AddPosition(sx, sy); 
						sx = sx + maxDis;
						isFirst = false;
					}
					
					// Decide where to put the coin relative to this enemy
					
					addRelativeAirEnemy.ResetIgnoreCount();
					leftRight.ResetIgnoreCount();
					// Distance in pixels from the platform's left edge to the enemy.
					eDistanceLeft =  (ex -  BoxConstants.GetLeft(currentPlatform));
					
					// When the enemy is far from the left edge and no coin has been placed yet,
					// the RIGHT side and the middle and right bands are withdrawn, so the coin
					// goes before the enemy. Otherwise the coin goes on the enemy's right side.
					if (isFirst && eDistanceLeft > maxDis ){// eDistanceLeft is for how far it is from Left of the PLatform 
						addRelativeAirEnemy.Deactivate(AddPositions.RIGHT.GetValue());
						leftRight.Deactivate(HorizontalPositions.RIGHT.GetValue());
						leftRight.Deactivate(HorizontalPositions.MIDDLE.GetValue());
					}
					else{
						
						addRelativeAirEnemy.Deactivate(AddPositions.LEFT.GetValue());
						leftRight.Deactivate(HorizontalPositions.LEFT.GetValue());
						leftRight.Deactivate(HorizontalPositions.MIDDLE.GetValue());
					}
					
					// RIGHT is also withdrawn when the enemy stands within 256 of the platform's
					// right edge.
					if (ex > BoxConstants.GetRight(currentPlatform) - 256){   // 256 Arbritary 
						addRelativeAirEnemy.Deactivate(AddPositions.RIGHT.GetValue());
					}
					
					// An air enemy whose bottom is more than 24 above the platform top loses TOP;
					// a lower one loses BOTTOM. The four ground enemy types always lose BOTTOM.
					if (eType == AIObjectType.AIR_STARTIONARY_ENEMY || eType == AIObjectType.AIR_FLYING_ENEMY){ 
						
						if ((ey - (au.GetHeight()/2) - BoxConstants.GetTop(currentPlatform))>24){
							addRelativeAirEnemy.Deactivate(AddPositions.TOP.GetValue());
						}
						else{
							addRelativeAirEnemy.Deactivate(AddPositions.BOTTOM.GetValue());
						}

					}
					else if (eType == AIObjectType.TERRESTRIAL_STARTIONARY_ENEMY || eType == AIObjectType.JUMP_ENEMY
							|| eType == AIObjectType.ROLL_ENEMY|| eType == AIObjectType.WALK_ENEMY)
					{
						addRelativeAirEnemy.Deactivate(AddPositions.BOTTOM.GetValue());
					}

					addRelativeAirEnemy.CalculateCummulativeWeights();
					// TOP and BOTTOM shift the running sx by the chosen band's offset. LEFT sits
					// 128–192 before the enemy and RIGHT sits rightMin to rightMax after it.
					AddPositions addPos = AddPositions.From(addRelativeAirEnemy .GetNextValue());
					
					HorizontalPositions lrPos = HorizontalPositions.From(leftRight .GetNextValue());
					if (addPos == AddPositions.BOTTOM){
						float dx = GetHozitonalPosition(lrPos );
						sx = sx + dx;
						sy = BoxConstants.GetTop(currentPlatform);
					}
					else if (addPos == AddPositions.TOP){
						float dx = GetHozitonalPosition(lrPos );
						sx = sx + dx;
						// The height is the enemy's top edge (centre plus half height) plus 16–28.
						sy = (au.GetHeight()/2) +  ey + MathUtils.random(16f,28f);
					}
					else if (addPos == AddPositions.LEFT){
						sx = ex - MathUtils.random(128f,192f);
						sy = BoxConstants.GetTop(currentPlatform) + MathUtils.random(0f,28f);
					}
					else if (addPos == AddPositions.RIGHT){
						sx = ex + MathUtils.random(rightMin,rightMax );
						sy = BoxConstants.GetTop(currentPlatform) + MathUtils.random(0f,28f);
					}
					if (sy <BoxConstants.GetTop(currentPlatform))
						sy = BoxConstants.GetTop(currentPlatform);
					
					// A spot past the right edge is dropped, but sx still advances below.
					if (sx < BoxConstants.GetRight(currentPlatform)){
						if (isDebug)
							Gdx.app.log("NEAR ENEMY ADD " ,"ex="+ex+";ey="+ey+";sx="+sx+";MAXDIS="+maxDis+";sy="+sy+";state="+enemyState+";AddPOS="+addPos.name());		
						addedPos.AddPosition(sx, sy);
					}
					
					// sx moves past the enemy by maxDis. It steps from ex when the coin went
					// before the enemy, and from the coin otherwise.
					if (sx<ex){ 
						sx = ex + maxDis;
					}
					else
						sx = sx + maxDis;
				}
					
				// Coins after all the enemies till the end of the platform
				while ((sx < BoxConstants.GetRight(currentPlatform))){
					
					// Same forward filler walk as on an enemy-free platform, continuing from the
					// sx the enemy pass left off.
					sx = (sx + (64 - MathUtils.random(64f)));
					int temp = coinAddY.GetNextValue();
					if (temp==1)
						sy =  BoxConstants.GetTop(currentPlatform) + MathUtils.random(16f,28f);
					else
						sy = BoxConstants.GetTop(currentPlatform) + MathUtils.random(0f,12f);
					
					if (sy <BoxConstants.GetTop(currentPlatform))
						sy = BoxConstants.GetTop(currentPlatform);
					
					if (sx>BoxConstants.GetRight(currentPlatform))
						sx = BoxConstants.GetRight(currentPlatform);
					
					if (isDebug)
						Gdx.app.log("POWERUPS AFTER ALL ENEMY " ,";sx="+sx+";sy="+sy+";state="+enemyState+";temp="+temp);		
					addedPos.AddPosition(sx, sy); 
					sx = sx + maxDis;
				}
			}
			else
			{   // means GReter than One Enemy And Nearer
				// Only the most recently added enemy is considered. Its coin is added without the
				// right-edge check used in the walk above.
				AutoObjectsUnit au = currentEnemies.GetLastAdded();
				ex = au.GetX();
				ey = au.GetY();
				addRelativeAirEnemy.ResetIgnoreCount();
				leftRight.ResetIgnoreCount();
				AIObjectType eType = objectMapping.GetObjectType(au.GetObjectType());
				
				if (eType == AIObjectType.AIR_FLYING_ENEMY){
					float temp = ((au.GetVX()/(au.GetVX()-powerObject.GetVelocity().x))*800);
					ex = ex - temp;
				} 
					if (eType == AIObjectType.AIR_STARTIONARY_ENEMY || eType == AIObjectType.AIR_FLYING_ENEMY){
						
						if ((ey - (au.GetHeight()/2) - BoxConstants.GetTop(currentPlatform))>24){
							addRelativeAirEnemy.Deactivate(AddPositions.TOP.GetValue());
						}
						else{
							addRelativeAirEnemy.Deactivate(AddPositions.BOTTOM.GetValue());
						}

					}
					
					// An enemy right of the platform's X gets a coin on its left side; any other
					// enemy gets one on its right side.
					if (ex>currentPlatform.X){
						addRelativeAirEnemy.Deactivate(AddPositions.RIGHT.GetValue());
						leftRight.Deactivate(HorizontalPositions.RIGHT.GetValue());
						leftRight.Deactivate(HorizontalPositions.MIDDLE.GetValue());
					}
					else{
						addRelativeAirEnemy.Deactivate(AddPositions.LEFT.GetValue());
						leftRight.Deactivate(HorizontalPositions.LEFT.GetValue());
						leftRight.Deactivate(HorizontalPositions.MIDDLE.GetValue());
					}
					addRelativeAirEnemy.CalculateCummulativeWeights();
					AddPositions addPos = AddPositions.From(addRelativeAirEnemy .GetNextValue());
					HorizontalPositions lrPos = HorizontalPositions.From(leftRight .GetNextValue());
					 
					// sy starts at 0, and the clamp below lifts any value under the platform top
					// up to it.
					float sx = ex;
					float sy = 0;
					if (addPos == AddPositions.BOTTOM){
						float dx = GetHozitonalPosition(lrPos );
						sx = sx + dx;
						sy = BoxConstants.GetTop(currentPlatform);
					}
					else if (addPos == AddPositions.TOP){
						float dx = GetHozitonalPosition(lrPos );
						sx = sx + dx;
						// TOP sits 8–12 above this enemy, lower than the 16–28 used in the walk.
						sy = (au.GetHeight()/2) +  ey + MathUtils.random(8f,12f);
					}
					else if (addPos == AddPositions.LEFT){
						sx = ex - MathUtils.random(128f,192f);
						sy = BoxConstants.GetTop(currentPlatform) + MathUtils.random(0f,28f);
					}
					else if (addPos == AddPositions.RIGHT){
						sx = ex + MathUtils.random(rightMin,rightMax );
						sy = BoxConstants.GetTop(currentPlatform) + MathUtils.random(0f,28f);
					}
					
					
					if (isDebug)
						Gdx.app.log("ENEMY >1 AND ESTATE=1 OR 2 " ,"ex="+ex+";ey="+ey+";sx="+sx+";sy="+sy+";state="+enemyState+";AddPOS="+addPos.name());		
				
					if (sy <BoxConstants.GetTop(currentPlatform))
						sy = BoxConstants.GetTop(currentPlatform);
					addedPos.AddPosition(sx, sy); 
				
				 
			} 
		}
		
		return addedPos.GetCurrentSize();
		
	}

	/**
	 * Returns a random x offset for a band: LEFT gives −96 to −32, MIDDLE −32 to 32 and RIGHT 32
	 * to 96. Any other value gives 0.
	 */
	protected float GetHozitonalPosition(HorizontalPositions pos){
		float min = -96;
		float max = 96;
		float av = 64;
		float delta = 0;
		switch(pos){
		case LEFT: 
			delta = MathUtils.random(min,min + av);
			break;
		case MIDDLE:
			delta = MathUtils.random(min + av,max - av);
			break;
		case RIGHT: 
			delta =  MathUtils.random(max - av,max);
			break;
		default:
			break;
		}
		return delta;
	}
	public void Update(float dt){
		
	}
	/**
	 * Records the held power and deactivates its type in powerUps, so POWER picks draw from the
	 * other types.
	 */
	public void SetCurrentPower(PowerType pt){
		currentPower = pt;
		powerUps.ResetIgnoreCount();
		powerUps.Deactivate(pt.GetValue());
		
	}
	 
	
	/**
	 * Chooses what the spot at (x, y) receives and positions the matching shared Entity there,
	 * which also records it in currentPowers. The category comes from coinPower after the ones
	 * this platform or the spacing rule forbids are withdrawn. isInit forces a power unless one is
	 * already on this platform.
	 */
	public  Entity GetPowerToAdd(float x,float y, boolean isInit){
		
		// Dont put two powers on the same plaform
		coinPower.ResetIgnoreCount();
		// In init mode the choice is forced. With a power already on this platform only COIN or
		// AMMO remain; otherwise only POWER remains.
		if (isInit){
			if (isPowerAddedForCurrentPlatform)
				coinPower.Deactivate(PowerupCategory.POWER.GetValue(),false);
			else{
				coinPower.Deactivate(PowerupCategory.COIN.GetValue(),false);
				coinPower.Deactivate(PowerupCategory.AMMO.GetValue(),false);
			}
			coinPower.CalculateCummulativeWeights();
		}
		if (!isInit && powerCounter<powerPlatformLimit) // No power until powerPlatformLimit platforms have passed since the last one
			coinPower.Deactivate(PowerupCategory.POWER.GetValue());
		else if (isPowerAddedForCurrentPlatform)
			coinPower.Deactivate(PowerupCategory.POWER.GetValue());
			
		if (isAmmoAddedForCurrentPlatform)
			coinPower.Deactivate(PowerupCategory.AMMO.GetValue());
		
		// If every category was withdrawn, COIN is reactivated so that the draw has an outcome.
		if (!coinPower.IsAnyActive()){
			coinPower.Activate(PowerupCategory.COIN.GetValue());
			coinPower.CalculateCummulativeWeights();
		}
		
		AutoObjectsType toAdd = AutoObjectsType.COIN;
		PowerupCategory pc = PowerupCategory.From(coinPower.GetNextValue()); 
			
		if (currentPowerup == null){
			if (pc == PowerupCategory.AMMO){ 
				// The ammo flag is set even when GetAmmoType returns null. In that case the spot
				// stays a coin.
				AmmoType at = GetAmmoType();
				isAmmoAddedForCurrentPlatform = true;
				if (at != null)
				switch(at){
				case AMMO:
					toAdd = AutoObjectsType.AMMO;
					break;
				case BOMB:
					toAdd = AutoObjectsType.BOMB;
					break;
				case SLOW:
					toAdd = AutoObjectsType.SLOW;
					break;
				case FAST:
					toAdd = AutoObjectsType.FAST;
					break; 
				default:
					break;
				
				} 
			}
			else if (pc == PowerupCategory.POWER){ 
				// Picking a power restarts the spacing count and blocks further powers on this
				// platform. DOUBLE_JUMP is represented by the AIRJUMP pickup.
				PowerType pt = PowerType.From(powerUps.GetNextValue());
				isPowerAddedForCurrentPlatform = true;
				powerCounter = 0;
				switch(pt){
				case ROCKET:
					toAdd = AutoObjectsType.ROCKET;
					break;
				case SHIELD:
					toAdd = AutoObjectsType.SHIELD;
					break;
				case DOUBLE_JUMP:
					toAdd = AutoObjectsType.AIRJUMP;
					break;
				case MAGNET: 
					toAdd = AutoObjectsType.MAGNET;
					break; 
				default:
					break;
				
				} 
			}
		
		}
		
		Entity coin = null;
		
		switch (toAdd){
		case COIN:
			UpdateEntity(this.coin,x,y); 
			coin = this.coin;
			break;
		case AMMO:
			UpdateEntity(ammo,x,y);
			coin = ammo;
			break;
		case BOMB:
			UpdateEntity(bomb,x,y);
			coin = bomb;
			break;
		case SLOW:
			UpdateEntity(slow,x,y);
			coin = slow;
			break;
		case FAST:
			UpdateEntity(fast,x,y);
			coin = fast;
			break;
		case MAGNET:
			UpdateEntity(magnet,x,y);
			coin = magnet;
			break;
		case ROCKET:
			UpdateEntity(rocket,x,y);
			coin = rocket;
			break;
		case AIRJUMP:
			UpdateEntity(airjump,x,y);
			coin = airjump;
			break;
		case SHIELD:
			UpdateEntity(shield,x,y);
			coin = shield;
			break;
		default:
			break;
		
		}
 	 
		return coin;
	}
	

	/**
	 * Sets X directly but lifts Y so that y becomes the bottom of the shape. Example: a circle of
	 * radius 20 placed at y = 100 gets Y 120 and is recorded as 40 by 40 in currentPowers. Other
	 * shapes are lifted by half their height.
	 */
	void UpdateEntity(Entity e,float x,float y){
		e.GetBoxProp().X = x;
		
		if (e.GetBoxProp().ShapeType==PhysicsShapeType.CIRCLE)
		{ 
			e.GetBoxProp().Y = e.GetBoxProp().Radius +  y; 
			currentPowers.AddObject(e.GetBoxProp().X, e.GetBoxProp().Y, e.GetBoxProp().Radius*2, e.GetBoxProp().Radius*2, 0,0, e.GetType());
		}
		else
		{
			e.GetBoxProp().Y = e.GetBoxProp().Height/2 +  y;
			currentPowers.AddObject(e.GetBoxProp().X, e.GetBoxProp().Y, e.GetBoxProp().Width, e.GetBoxProp().Height, 0,0,e.GetType());
		}
	}
	/**
	 * Scans this platform's placed objects for a FAST pickup. The list is filled by UpdateEntity
	 * and cleared by Reset.
	 */
	public boolean IsLighteningPresent(){


		boolean isSnailPresent = false;
		 
		
			for (int j = 0; j < currentPowers.GetSize();j++)
			{
				if (currentPowers.GetObjectAt(j).objectType == AutoObjectsType.FAST)
				{
					isSnailPresent = true;
					break;
					
				}
			}  
		
	 
	return isSnailPresent;
}
	
	/**
	 * Scans this platform's placed objects for a SLOW pickup.
	 */
	public boolean IsSnailPresent(){
		
		
		boolean isSnailPresent = false;
		 
		
			for (int j = 0; j < currentPowers.GetSize();j++)
			{
				if (currentPowers.GetObjectAt(j).objectType == AutoObjectsType.SLOW)
				{
					isSnailPresent = true;
					break;
					
				}
			} 
		
	
	return isSnailPresent;
}
	
	

	/**
	 * index must be below the count returned by the last placement pass, because it reads that
	 * pass's addedPos.
	 */
	public Entity Add(int index, boolean isInit) {
		float x = addedPos.GetXAt(index);
		float y = addedPos.GetYAt(index);
		return GetPowerToAdd(x, y,isInit);
	}

	/**
	 * Draws an ammo subtype after applying two speed rules. FAST is withdrawn when the speed
	 * counter is within 2 of its maximum, and SLOW when the counter is below 2. Example: with a
	 * maximum of 10, a counter of 8 withdraws FAST.
	 */
	public AmmoType GetAmmoType(){

		allammo.ResetIgnoreCount();
		if (PlayerConstants.GetSpeedCounter()>= (PlayerConstants.GetMaxSpeedCounter()-2)){
			allammo.Deactivate(AmmoType.FAST.GetValue());
			
		}
		if (PlayerConstants.GetSpeedCounter()<2){
			allammo.Deactivate(AmmoType.SLOW.GetValue());
			
		}
		
		
		return AmmoType.From(allammo.GetNextValue());

	}
}
