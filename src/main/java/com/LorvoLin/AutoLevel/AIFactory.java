/*
 * Generates the enemies, power-ups and platform steps of an endless level that runs ahead of a
 * moving player. InitProps configures one Entity per enemy type once. Each later placement moves
 * that same Entity and hands it back, so a returned entity is valid only until the next placement
 * of its type. Work is done platform by platform: StartAddingEnemies moves currentEnemies into
 * lastEnemies, GetDeltaXY picks the next platform offset and records lastXDir, and GetEnemyObject,
 * or CalculateEnemyPositions followed by GetEnemyAt, draws categories from the weighted allEnemies
 * table and fills currentEnemies and enemyPositions. During a pick the tables are narrowed with
 * Deactivate and reopened with ResetIgnoreCount, and Reset reverts them all to their starting
 * weights.
 */
package com.LorvoLin.AutoLevel;

import com.LorvoLin.Assets.GameAssets;
import com.LorvoLin.BoxPhysics.BaseBoxObject;
import com.LorvoLin.BoxPhysics.BaseBoxProperty;
import com.LorvoLin.BoxPhysics.BoxConstants;
import com.LorvoLin.Constants.EnemyConstants;
import com.LorvoLin.Core.EntityProperty;
import com.LorvoLin.Core.MathHelper;
import com.LorvoLin.Enums.PhysicsShapeType;
import com.LorvoLin.Scenery.SceneryType;
import com.LorvoLin.TurtleLeap.PlayerConstants;
import com.LorvoLin.TurtleLeap.PowerType;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;

public class AIFactory {
	/**
	 * Set by GetEnemyType and by StartAddingEnemies. Callers read it through CanAddMoreEnemies to
	 * decide whether to ask for another enemy on the same platform.
	 */
	boolean addMoreEnemies;
	/**
	 * Weighted draw over the six AIEnemyType categories, each starting at weight 10. Placement
	 * code narrows it with Deactivate and calls ResetIgnoreCount before an unrelated pick so that
	 * earlier narrowing does not carry over.
	 */
	WeightedProbability allEnemies;
	BaseBoxObject player;
	/**
	 * The single vector that GetDeltaXY returns. Each call overwrites it, so a caller must read or
	 * copy the values before calling again.
	 */
	Vector2 deltaPosition = new Vector2();
	ObjectTypeMapping mapping = new ObjectTypeMapping();
	EnemyPropertyFactory enemyFactory = new EnemyPropertyFactory();

	/**
	 * Enemies recorded on the previous platform. StartAddingEnemies fills it from currentEnemies,
	 * and it is read to space the next platform and enemies away from them.
	 */
	AutoObjectsCollection lastEnemies;
	/**
	 * Enemies recorded on the platform being built, in the order they were added. GetEnemyObject
	 * and GetEnemyAt append to it.
	 */
	AutoObjectsCollection currentEnemies;
	/**
	 * Planned enemy slots for the current platform. CalculateEnemyPositions fills them through
	 * EnemyLocations, and GetEnemyAt reads them back by index.
	 */
	EnemyStack enemyPositions;
	
	/**
	 * Behaviour settings, one per enemy or bullet type. Each is also passed to the matching Entity
	 * below, so a change made through GetEntityProps reaches that entity.
	 */
	EntityProperty armaProp;
	EntityProperty batProp;
	EntityProperty blueStalagProp;
	EntityProperty bombDropperLeftProp;
	EntityProperty bombDropperRightProp;
	EntityProperty bombDropperTopProp;
	EntityProperty fireBreatherProp;
	EntityProperty flyingPigProp;
	EntityProperty frogProp;
	EntityProperty greenStalagProp;
	EntityProperty maceheadProp;
	EntityProperty owlProp;
	EntityProperty porcuProp;
	EntityProperty rollSpikeProp;
	EntityProperty slideBatLeftProp;
	EntityProperty slideBatRightProp;
	EntityProperty slideBatTopProp;
	EntityProperty snailProp;
	EntityProperty snowspikeProp;
	EntityProperty snowmanProp;
	EntityProperty spikeProp;
	EntityProperty stoneProp;
	EntityProperty ultabatProp;
	EntityProperty walrusProp;
	EntityProperty fireballProp;
	EntityProperty missileProp;
	EntityProperty stalagtiteProp;

	/**
	 * One reusable Entity per enemy or bullet type. AddEnemy and AddEnemyNew move and return these
	 * same instances, so two placements of one type share a single object.
	 */
	Entity armaEntity;
	Entity batEntity;
	Entity blueStalagEntity;
	Entity bombDropperLeftEntity;
	Entity bombDropperRightEntity;
	Entity bombDropperTopEntity;
	Entity fireBreatherEntity;
	Entity flyingPigEntity;
	Entity frogEntity;
	Entity greenStalagEntity;
	Entity maceheadEntity;
	Entity owlEntity;
	Entity porcuEntity;
	Entity rollSpikeEntity;
	Entity slideBatLeftEntity;
	Entity slideBatRightEntity;
	Entity slideBatTopEntity;
	Entity snailEntity;
	Entity snowspikeEntity;
	Entity snowmanEntity;
	Entity spikeEntity;
	Entity stoneEntity;
	Entity ultabatEntity;
	Entity walrusEntity;
	Entity fireballEntity;
	Entity missileEntity;
	Entity stalagtiteEntity;

	/**
	 * Two-outcome table with starting weights 3 and 1. ResetProbabilities reverts it together with
	 * the other tables.
	 */
	WeightedProbability moreThanOneEnemy;
	/**
	 * Two-outcome add-enemy table: index 0 means no and index 1 means yes, as
	 * ChangeAddEnemyProbability writes them.
	 */
	WeightedProbability toAddEnemy;
	Powerups powerups;
	/**
	 * Width case set by the last GetEnemyType or CalculateEnemyPositions call. 1 means both
	 * platforms are narrow, 2 the last is wide and the current narrow, 3 both are wide, and 4 the
	 * last is narrow and the current wide. Narrow means a width at or below that method's
	 * minWidth.
	 */
	int enemyAddState;
	EnemyMapping enemyMapping;
	/**
	 * Near or Far, as decided by the latest GetDeltaXY. Near gives a step of a few minWidth
	 * derived from the drop, Far a step scaled from the jump reach. Enemy placement and
	 * GetPowerupsCount branch on it.
	 */
	PlatformXDirection lastXDir;
    /**
     * When true, GetEnemyObject, GetDeltaXY and GetNextPlatformType write extra log lines.
     */
    boolean isDebug = false;
    
    
    //PlatformFactory
    PlatformPropertyFactory platformFactory;
    PlatformEntityProps platformEPs;
    /**
     * Platform entities built from platformFactory and platformEPs. GetPlatformEntityProperty
     * looks them up by type.
     */
    PlatformEntities platformEntities;

    /**
     * Normal-versus-broken draw used by GetNextPlatformType.
     */
    WeightedProbability platformTypeProbability;
    PlatformYDirection pYDir;
    /**
     * Up-versus-down draw for the next platform. GetDeltaXY uses it only when the last enemy does
     * not force a direction.
     */
    WeightedProbability platformYProbability;
    /**
     * Near-versus-far draw. GetDeltaXY uses it only when the previous platform had no enemies and
     * the next step drops.
     */
    WeightedProbability platformXProbability;

	//CAR JUMP NUMBER ADDITION
	public static float CAR_JUMP_NUMBER_ADDITION = 2f;
    
	/**
	 * Builds the three collections, then Powerups, then calls SetPlayer. This order matters
	 * because SetPlayer forwards the player to powerups.UpdatePowerObject, which needs powerups to
	 * exist. InitPlatforms and InitEnemies then create every weighted table that Reset later
	 * reverts.
	 */
	public AIFactory(BaseBoxObject player) {
		
		lastEnemies = new AutoObjectsCollection();
		currentEnemies = new AutoObjectsCollection();
		enemyPositions = new EnemyStack();

		// Must exist before SetPlayer runs on the next line.
		powerups = new Powerups(player, mapping);
		this.SetPlayer(player);
		
		InitPlatforms();
		InitEnemies();
		
	}

	/**
	 * Stores the player for later velocity and position reads and passes the same object on to
	 * powerups.
	 */
	public void SetPlayer(BaseBoxObject player) {
		this.player = player;
		powerups.UpdatePowerObject(player);
	}

	/**
	 * Restores the six weighted tables, the powerup probability and the enemy mapping to their
	 * starting values. It leaves lastEnemies, currentEnemies and enemyPositions untouched.
	 */
	public void Reset() {
		ResetProbabilities();
	}

	/**
	 * Only the powerups advance with time here. Enemy and platform picks happen when their methods
	 * are called.
	 */
	public void Update(float dt) {
		powerups.Update(dt);
	}

	public void SetCurrentPower(PowerType pt) {
		powerups.SetCurrentPower(pt);
	}

	private void ResetProbabilities() {
		this.platformYProbability.RevertToOriginalValues();
		this.platformXProbability.RevertToOriginalValues();
		allEnemies.RevertToOriginalValues();
		moreThanOneEnemy.RevertToOriginalValues();
		platformTypeProbability.RevertToOriginalValues();
		toAddEnemy.RevertToOriginalValues();
		powerups.ResetProbability();
		enemyMapping.RevertToOriginalValues();
	}

	/**
	 * Maps an object type to its collision group: 2 for both platform types, 4 for every enemy and
	 * bullet, 3 for coin, ammo, bomb, slow and fast, 6 for magnet, rocket, air jump and shield,
	 * and 0 for anything else. For example SNAIL falls through the long enemy case list and
	 * returns 4.
	 */
	public int GetCollisionGroup(AutoObjectsType type) {
		// The starting 2 is always overwritten, because every switch path, default included,
		// assigns mask.
		int mask = 2;

		switch (type) {
		case NORMAL_PLATFORM:
		case BROKEN_PLATFORM:
			mask = 2;
			break;
		case BAT_AIR:
		case OWL_AIR:
		case SNAIL:
		case ARMA:
		case SPIKE:
		case PORCU:
		case BAT_GROUND:
		case OWL_GROUND:
		case BOMB_DROPPER_LEFT:
		case BOMB_DROPPER_TOP:
		case BOMB_DROPPER_RIGHT:
		case MACEHEAD:
		case SNOWMAN:
		case ULTABAT:
		case SNOWSPIKE:
		case WALRUS:
		case FLYING_PIG:
		case FIREBREATHER:
		case FIREBALL:
		case SLIDEBAT_LEFT:
		case SLIDEBAT_RIGHT:
		case SLIDEBAT_TOP:
		case MISSILE:
		case STONE:
		case FROG:
		case ROLLSPIKE:
		case GREENSTALAG:
		case BLUESTALAG:
		case STALAGTITE:
			mask = 4;
			break;
		case COIN:
		case AMMO:
		case BOMB:
		case SLOW:
		case FAST:
			mask = 3;
			break;
		case MAGNET:
		case ROCKET:
		case AIRJUMP:
		case SHIELD:
			mask = 6;
			break;
		default:
			mask = 0;
		}
		return mask;
	}

	/**
	 * Builds all enemy entities first, then the three weighted tables, then the scenery mapping.
	 * Each table's SetWeight calls are followed by CalculateCummulativeWeights before the table is
	 * used.
	 */
	public void InitEnemies() {
		InitProps();
		// m and f are passed as the last two SetWeight arguments for every category, so all six
		// categories start out identical.
		float m = 60f;
		float f = 1 / 60f;
		allEnemies = new WeightedProbability(6);
		allEnemies.SetWeight(AIEnemyType.AIR_ENEMY.GetValue(), 10f, m, f);
		allEnemies.SetWeight(AIEnemyType.AIR_STATIC_ENEMY.GetValue(), 10f, m,
				f);
		allEnemies.SetWeight(AIEnemyType.JUMPER.GetValue(), 10f, m, f);
		allEnemies.SetWeight(AIEnemyType.ROLL_ENEMY.GetValue(), 10f, m, f);
		allEnemies.SetWeight(
				AIEnemyType.TERRESTRIAL_STARTIONARY_ENEMY.GetValue(), 10f, m,
				f);
		allEnemies.SetWeight(AIEnemyType.WALKING_ENEMY.GetValue(), 10f, m, f);
		allEnemies.CalculateCummulativeWeights();

		// Even yes/no odds at the start, with index 0 as no and index 1 as yes.
		toAddEnemy = new WeightedProbability(2);
		toAddEnemy.SetWeight(0, 1f, 2f, 0.05f);
		toAddEnemy.SetWeight(1, 1f, 2f, 0.05f);
		toAddEnemy.CalculateCummulativeWeights();

		moreThanOneEnemy = new WeightedProbability(2);
		moreThanOneEnemy.SetWeight(0, 3f, 4f, 0.05f);
		moreThanOneEnemy.SetWeight(1, 1f, 4f, 0.1f);
		moreThanOneEnemy.CalculateCummulativeWeights();

		// Created last. UpdateEnemyMappingForScenery and the Check methods switch individual
		// object types on and off in it.
		enemyMapping = new EnemyMapping();

	}

	/**
	 * Replaces both weights and passes their sum as the third SetWeight argument. For example, yes
	 * 3 and no 1 give a total of 4, with weight 1 on index 0 and 3 on index 1. Cumulative weights
	 * are rebuilt so the next draw uses the new values.
	 */
	public void ChangeAddEnemyProbability(float yes, float no) {
		float total = no + yes;
		toAddEnemy.SetWeight(0, no, total, 0.05f);
		toAddEnemy.SetWeight(1, yes, total, 0.05f);
		toAddEnemy.CalculateCummulativeWeights();
	}

	/**
	 * Creates one EntityProperty and one Entity per type, each Entity also taking the body
	 * settings that enemyFactory gives for its type. Roll enemies take their force and speed cap
	 * from ARMA_VX, jumpers share warning and jump times, and bullets get an x direction of -1 and
	 * a trigger distance.
	 */
	private void InitProps() {
		armaProp = new EntityProperty();
		armaProp.SetType(AIObjectType.ROLL_ENEMY);
		// Math.abs keeps the force and the speed cap positive whatever the sign of ARMA_VX. The
		// direction is set separately with SetMoveDirection at placement.
		armaProp.SetMoveForce(Math.abs(BoxConstants.ARMA_VX * 2f));
		armaProp.SetMaxVelocity(Math.abs(BoxConstants.ARMA_VX * 3f));
		armaProp.SetJumpWarningTime(0.1f);
		armaProp.SetMoveDistance(100f);
		armaEntity = new Entity(AutoObjectsType.ARMA, armaProp,
				enemyFactory.GetProperty(AutoObjectsType.ARMA));

		batProp = new EntityProperty();
		batProp.SetType(AIObjectType.AIR_FLYING_ENEMY);
		batProp.SetVelocity(BoxConstants.BAT_VX, 0f);
		batEntity = new Entity(AutoObjectsType.BAT_AIR, batProp,
				enemyFactory.GetProperty(AutoObjectsType.BAT_AIR));

		blueStalagProp = new EntityProperty();
		blueStalagProp.SetType(AIObjectType.AIR_SHOOT_STATIC_ENEMY);
		blueStalagProp.SetShootDistance(256f);
		blueStalagEntity = new Entity(AutoObjectsType.BLUESTALAG,
				blueStalagProp,
				enemyFactory.GetProperty(AutoObjectsType.BLUESTALAG));

		bombDropperLeftProp = new EntityProperty();
		bombDropperLeftProp.SetType(AIObjectType.AIR_SHOOT_ENEMY);
		bombDropperLeftProp.SetVelocity(BoxConstants.BOMBDROPPER_VX, 0f);
		bombDropperLeftEntity = new Entity(AutoObjectsType.BOMB_DROPPER_LEFT,
				bombDropperLeftProp,
				enemyFactory.GetProperty(AutoObjectsType.BOMB_DROPPER_LEFT));

		bombDropperRightProp = new EntityProperty();
		bombDropperRightProp.SetType(AIObjectType.AIR_SHOOT_ENEMY);
		bombDropperRightProp.SetVelocity(BoxConstants.BOMBDROPPER_VX, 0f);
		bombDropperRightEntity = new Entity(
				AutoObjectsType.BOMB_DROPPER_RIGHT, bombDropperRightProp,
				enemyFactory.GetProperty(AutoObjectsType.BOMB_DROPPER_RIGHT));

		bombDropperTopProp = new EntityProperty();
		bombDropperTopProp.SetType(AIObjectType.AIR_SHOOT_ENEMY);
		bombDropperTopProp.SetVelocity(BoxConstants.BOMBDROPPER_VX, 0f);
		bombDropperTopEntity = new Entity(AutoObjectsType.BOMB_DROPPER_TOP,
				bombDropperTopProp,
				enemyFactory.GetProperty(AutoObjectsType.BOMB_DROPPER_TOP));

		fireBreatherProp = new EntityProperty();
		fireBreatherProp.SetType(AIObjectType.GROUND_SHOOT_ENEMY);
		fireBreatherProp.SetBulletLifetime(1.5f);
		fireBreatherProp.SetShootTime(1.0f);
		fireBreatherProp.SetShootDistance(1024f);
		fireBreatherProp.SetShootWarningTime(0.4f);
		fireBreatherEntity = new Entity(AutoObjectsType.FIREBREATHER,
				fireBreatherProp,
				enemyFactory.GetProperty(AutoObjectsType.FIREBREATHER));

		flyingPigProp = new EntityProperty();
		flyingPigProp.SetType(AIObjectType.JUMP_ENEMY);
		flyingPigProp.SetJumpForce(BoxConstants.PORCU_JUMP_IY);
		flyingPigProp.SetJumpWarningTime(0.1f);
		flyingPigProp.SetJumpTime(0.2f);
		flyingPigEntity = new Entity(AutoObjectsType.FLYING_PIG,
				flyingPigProp,
				enemyFactory.GetProperty(AutoObjectsType.FLYING_PIG));

		frogProp = new EntityProperty();
		frogProp.SetType(AIObjectType.JUMP_ENEMY);
		frogProp.SetJumpForce(BoxConstants.FROG_JUMP_IY);
		frogProp.SetJumpWarningTime(0.1f);
		frogProp.SetJumpTime(0.2f);
		frogEntity = new Entity(AutoObjectsType.FROG, frogProp,
				enemyFactory.GetProperty(AutoObjectsType.FROG));

		greenStalagProp = new EntityProperty();
		greenStalagProp.SetType(AIObjectType.AIR_SHOOT_STATIC_ENEMY);
		greenStalagProp.SetShootDistance(256f);
		greenStalagEntity = new Entity(AutoObjectsType.GREENSTALAG,
				greenStalagProp,
				enemyFactory.GetProperty(AutoObjectsType.GREENSTALAG));

		maceheadProp = new EntityProperty();
		maceheadProp.SetType(AIObjectType.AIR_STARTIONARY_ENEMY);
		maceheadEntity = new Entity(AutoObjectsType.MACEHEAD, maceheadProp,
				enemyFactory.GetProperty(AutoObjectsType.MACEHEAD));

		owlProp = new EntityProperty();
		owlProp.SetType(AIObjectType.AIR_STARTIONARY_ENEMY);
		owlEntity = new Entity(AutoObjectsType.OWL_AIR, owlProp,
				enemyFactory.GetProperty(AutoObjectsType.OWL_AIR));

		porcuProp = new EntityProperty();
		porcuProp.SetType(AIObjectType.JUMP_ENEMY);
		porcuProp.SetJumpForce(BoxConstants.PORCU_JUMP_IY);
		porcuProp.SetJumpWarningTime(0.1f);
		porcuProp.SetJumpTime(0.2f);
		porcuEntity = new Entity(AutoObjectsType.PORCU, porcuProp,
				enemyFactory.GetProperty(AutoObjectsType.PORCU));

		// Uses the same movement numbers as ARMA, so the two roll enemies differ only in their
		// body settings.
		rollSpikeProp = new EntityProperty();
		rollSpikeProp.SetType(AIObjectType.ROLL_ENEMY);
		rollSpikeProp.SetMoveForce(Math.abs(BoxConstants.ARMA_VX * 2f));
		rollSpikeProp.SetMaxVelocity(Math.abs(BoxConstants.ARMA_VX * 3f));
		rollSpikeProp.SetJumpWarningTime(0.1f);
		rollSpikeProp.SetMoveDistance(100f);
		rollSpikeEntity = new Entity(AutoObjectsType.ROLLSPIKE,
				rollSpikeProp,
				enemyFactory.GetProperty(AutoObjectsType.ROLLSPIKE));
		
		slideBatLeftProp = new EntityProperty();
		slideBatLeftProp.SetType(AIObjectType.AIR_FLYING_ENEMY);
		slideBatLeftProp.SetVelocity(BoxConstants.SLIDEBAT_VX, 0f);
		slideBatLeftEntity = new Entity(AutoObjectsType.SLIDEBAT_LEFT,
				slideBatLeftProp,
				enemyFactory.GetProperty(AutoObjectsType.SLIDEBAT_LEFT));

		slideBatRightProp = new EntityProperty();
		slideBatRightProp.SetType(AIObjectType.AIR_FLYING_ENEMY);
		slideBatRightProp.SetVelocity(BoxConstants.SLIDEBAT_VX, 0f);
		slideBatRightEntity = new Entity(AutoObjectsType.SLIDEBAT_RIGHT,
				slideBatRightProp,
				enemyFactory.GetProperty(AutoObjectsType.SLIDEBAT_RIGHT));

		slideBatTopProp = new EntityProperty();
		slideBatTopProp.SetType(AIObjectType.AIR_FLYING_ENEMY);
		slideBatTopProp.SetVelocity(BoxConstants.SLIDEBAT_VX, 0f);
		slideBatTopEntity = new Entity(AutoObjectsType.SLIDEBAT_TOP,
				slideBatTopProp,
				enemyFactory.GetProperty(AutoObjectsType.SLIDEBAT_TOP));

		snailProp = new EntityProperty();
		snailProp.SetType(AIObjectType.WALK_ENEMY);
		snailProp.SetMoveForce(Math.abs(BoxConstants.SNAIL_VX));
		snailEntity = new Entity(AutoObjectsType.SNAIL, snailProp,
				enemyFactory.GetProperty(AutoObjectsType.SNAIL));
		
		snowspikeProp = new EntityProperty();
		snowspikeProp.SetType(AIObjectType.TERRESTRIAL_STARTIONARY_ENEMY);
		snowspikeEntity = new Entity(AutoObjectsType.SNOWSPIKE,
				snowspikeProp,
				enemyFactory.GetProperty(AutoObjectsType.SNOWSPIKE));

		snowmanProp = new EntityProperty();
		snowmanProp.SetType(AIObjectType.TERRESTRIAL_STARTIONARY_ENEMY);
		snowmanEntity = new Entity(AutoObjectsType.SNOWMAN, snowmanProp,
				enemyFactory.GetProperty(AutoObjectsType.SNOWMAN));

		spikeProp = new EntityProperty();
		spikeProp.SetType(AIObjectType.TERRESTRIAL_STARTIONARY_ENEMY);
		spikeEntity = new Entity(AutoObjectsType.SPIKE, spikeProp,
				enemyFactory.GetProperty(AutoObjectsType.SPIKE));

		stoneProp = new EntityProperty();
		stoneProp.SetType(AIObjectType.TERRESTRIAL_STARTIONARY_ENEMY);
		stoneEntity = new Entity(AutoObjectsType.STONE, stoneProp,
				enemyFactory.GetProperty(AutoObjectsType.STONE));
		
		ultabatProp = new EntityProperty();
		ultabatProp.SetType(AIObjectType.AIR_STARTIONARY_ENEMY);
		ultabatEntity = new Entity(AutoObjectsType.ULTABAT, ultabatProp,
				enemyFactory.GetProperty(AutoObjectsType.ULTABAT));

		walrusProp = new EntityProperty();
		walrusProp.SetType(AIObjectType.WALK_ENEMY);
		walrusProp.SetMoveForce(Math.abs(BoxConstants.WALRUS_VX));
		// Intermittent walking, with a walk time of about 1.8.
		walrusProp.SetIntermittentWalk(true);
		walrusProp.SetWalkTime(1.8000001f);
		walrusEntity = new Entity(AutoObjectsType.WALRUS, walrusProp,
				enemyFactory.GetProperty(AutoObjectsType.WALRUS));
		
		// Bullet types have no case in AddEnemy or AddEnemyNew. GetEntity hands them out instead.
		fireballProp = new EntityProperty();
		fireballProp.SetType(AIObjectType.BULLET);
		fireballProp.SetMoveForce(BoxConstants.FIREBALL_VX);
		fireballProp.SetMoveDirection(-1, 0);
		// The fireball has its target position switched off, while the missile and the stalactite
		// switch it on.
		fireballProp.SetTargetPositionActive(false);
		fireballProp.SetTriggerActive(true);
		fireballProp.SetTriggerDistance(AutoConstants.FIREBALL_TRIGGER_DISTANCE);
		fireballProp.SetTextureRotateWithVelocity(true);
		fireballEntity = new Entity(AutoObjectsType.FIREBALL, fireballProp,
				enemyFactory.GetProperty(AutoObjectsType.FIREBALL));
		
		missileProp = new EntityProperty();
		missileProp.SetType(AIObjectType.BULLET);
		missileProp.SetMoveForce(BoxConstants.MISSILE_IX);
		missileProp.SetMoveDirection(-1, 0);
		missileProp.SetTargetPositionActive(true);
		missileProp.SetTriggerActive(true);
		missileProp.SetTriggerDistance(AutoConstants.MISSILE_TRIGGER_DISTANCE);
		missileProp.SetTextureRotateWithVelocity(true);
		missileEntity = new Entity(AutoObjectsType.MISSILE, missileProp,
				enemyFactory.GetProperty(AutoObjectsType.MISSILE));
		// Only the missile and stalactite entities get a texture set here.
		missileEntity.SetTexture(GameAssets.airMissleRegion);

		stalagtiteProp = new EntityProperty();
		stalagtiteProp.SetType(AIObjectType.BULLET);
		stalagtiteProp.SetMoveForce(BoxConstants.MISSILE_IX);
		stalagtiteProp.SetMoveDirection(-1, 0);
		stalagtiteProp.SetTargetPositionActive(true);
		stalagtiteProp.SetTriggerActive(true);
		// The stalactite uses a fixed trigger distance of 256 and keeps its texture unrotated,
		// unlike the other two bullets.
		stalagtiteProp.SetTriggerDistance(256f);
		stalagtiteProp.SetTextureRotateWithVelocity(false);
		stalagtiteEntity = new Entity(AutoObjectsType.STALAGTITE,
				stalagtiteProp,
				enemyFactory.GetProperty(AutoObjectsType.STALAGTITE));
		stalagtiteEntity.SetTexture(GameAssets.stalagGreenRegion);
	}

	/**
	 * Returns the shared box property of an enemy or bullet entity. It returns null for platforms,
	 * powerups and any other type without a case. Writing to the returned object moves the shared
	 * entity as well.
	 */
	public BaseBoxProperty GetBoxProps(AutoObjectsType type) {
		BaseBoxProperty bp = null;
		switch (type) {
		// Air Enemies
		case BAT_AIR:
			bp = batEntity.GetBoxProp();
			break;
		case OWL_AIR:
			bp = owlEntity.GetBoxProp();
			break;
		case SNAIL:
			bp = snailEntity.GetBoxProp();
			break;
		case ARMA:
			bp = armaEntity.GetBoxProp();
			break;
		case SPIKE:
			bp = spikeEntity.GetBoxProp();
			break;
		case PORCU:
			bp = porcuEntity.GetBoxProp();
			break;
		// Air Shoot Boxes
		case BOMB_DROPPER_LEFT:
			bp = bombDropperLeftEntity.GetBoxProp();
			break;
		case BOMB_DROPPER_TOP:
			bp = bombDropperTopEntity.GetBoxProp();
			break;
		case BOMB_DROPPER_RIGHT:
			bp = bombDropperRightEntity.GetBoxProp();
			break;
		case MACEHEAD:
			bp = maceheadEntity.GetBoxProp();
			break;
		case SNOWMAN:
			bp = snowmanEntity.GetBoxProp();
			break;
		case ULTABAT:
			bp = ultabatEntity.GetBoxProp();
			break;
		case SNOWSPIKE:
			bp = snowspikeEntity.GetBoxProp();
			break;
		case WALRUS:
			bp = walrusEntity.GetBoxProp();
			break;
		case FLYING_PIG:
			bp = flyingPigEntity.GetBoxProp();
			break;
		case FIREBREATHER:
			bp = fireBreatherEntity.GetBoxProp();
			break;
		case FIREBALL:
			bp = fireballEntity.GetBoxProp();
			break;
		case SLIDEBAT_LEFT:
			bp = slideBatLeftEntity.GetBoxProp();
			break;
		case SLIDEBAT_RIGHT:
			bp = slideBatRightEntity.GetBoxProp();
			break;
		case SLIDEBAT_TOP:
			bp = slideBatTopEntity.GetBoxProp();
			break;
		case MISSILE:
			bp = missileEntity.GetBoxProp();
			break;
		case STONE:
			bp = stoneEntity.GetBoxProp();
			break;
		case FROG:
			bp = frogEntity.GetBoxProp();
			break;
		case ROLLSPIKE:
			bp = rollSpikeEntity.GetBoxProp();
			break;
		case GREENSTALAG:
			bp = greenStalagEntity.GetBoxProp();
			break;
		case BLUESTALAG:
			bp = blueStalagEntity.GetBoxProp();
			break;
		case STALAGTITE:
			bp = stalagtiteEntity.GetBoxProp();
			break;
		}
		return bp;
	}

	/**
	 * Only the three bullet entities are handed out here. Every other type yields null.
	 */
	public Entity GetEntity(AutoObjectsType type) {
		Entity e;
		switch (type) {
		case FIREBALL:
			e = fireballEntity;
			break;
		case MISSILE:
			e = missileEntity;
			break;
		case STALAGTITE:
			e = stalagtiteEntity;
			break;
		default:
			e = null;
		}
		return e;
	}
	
	/**
	 * Returns the shared behaviour settings for a type, or null when it has no case. FIREBALL has
	 * no case here, although GetBoxProps has one.
	 */
	public EntityProperty GetEntityProps(AutoObjectsType type) {
		EntityProperty bp = null;
		switch (type) {
		// Air Enemies
		case BAT_AIR:
			bp = batProp;
			break;
		case OWL_AIR:
			bp = owlProp;
			break;
		case SNAIL:
			bp = snailProp;
			break;
		case ARMA:
			bp = armaProp;
			break;
		case SPIKE:
			bp = spikeProp;
			break;
		case PORCU:
			bp = porcuProp;
			break;
		// Air Shoot Boxes
		case BOMB_DROPPER_LEFT:
			bp = bombDropperLeftProp;
			break;
		case BOMB_DROPPER_TOP:
			bp = bombDropperTopProp;
			break;
		case BOMB_DROPPER_RIGHT:
			bp = bombDropperRightProp;
			break;
		case MACEHEAD:
			bp = maceheadProp;
			break;
		case SNOWMAN:
			bp = snowmanProp;
			break;
		case ULTABAT:
			bp = ultabatProp;
			break;
		case SNOWSPIKE:
			bp = snowspikeProp;
			break;
		case WALRUS:
			bp = walrusProp;
			break;
		case FLYING_PIG:
			bp = flyingPigProp;
			break;
		case FIREBREATHER:
			bp = fireBreatherProp;
			break;
		case SLIDEBAT_LEFT:
			bp = slideBatLeftProp;
			break;
		case SLIDEBAT_RIGHT:
			bp = slideBatRightProp;
			break;
		case SLIDEBAT_TOP:
			bp = slideBatTopProp;
			break;
		case MISSILE:
			bp = missileProp;
			break;
		case STONE:
			bp = stoneProp;
			break;
		case FROG:
			bp = frogProp;
			break;
		case ROLLSPIKE:
			bp = rollSpikeProp;
			break;
		case GREENSTALAG:
			bp = greenStalagProp;
			break;
		case BLUESTALAG:
			bp = blueStalagProp;
			break;
		case STALAGTITE:
			bp = stalagtiteProp;
			break;
		}
		return bp;
	}

	/**
	 * Starts a new platform: the previous platform's enemies become lastEnemies, and
	 * currentEnemies and enemyPositions are cleared. It must run before any enemy for the new
	 * platform is picked, or spacing would be measured against the wrong platform.
	 */
	public void StartAddingEnemies() {
		addMoreEnemies = true;
		lastEnemies.Copy(currentEnemies);
		currentEnemies.Reset();
		enemyPositions.Reset();
	}

	/**
	 * Stays true until GetEnemyType decides that no more enemies go on the current platform.
	 */
	public boolean CanAddMoreEnemies() {
		return addMoreEnemies;
	}

	/**
	 * Positions the shared entity for one of six enemy types and returns it, or returns null for
	 * any other type. sx is the centre of currentAdded. Each entity's Y is y raised by its Radius.
	 */
	public Entity AddEnemy(float x, float y, BaseBoxObject player,
			AutoObjectsType enemyObjType, BaseBoxProperty currentAdded) {
		float sx = BoxConstants.GetLeft(currentAdded);
		sx += currentAdded.Width * 0.5f;

		switch (enemyObjType) {
		// Air Enemies
		case BAT_AIR:
			// Moves the bat ahead of x by 800 times the bat's share of the closing speed. For
			// example, a bat velocity of -2 and a player velocity of 6 give -2 / -8 = 0.25, so x +
			// 200. Equal velocities make the divisor zero and give an infinite or NaN offset.
			float temp = (batEntity.GetProperty().GetVelocity().x / (batEntity
					.GetProperty().GetVelocity().x - player.GetVelocity().x))
					* 800f;
			batEntity.GetBoxProp().X = x + temp;
			batEntity.GetBoxProp().Y = batEntity.GetBoxProp().Radius + y;
			return batEntity;
		case OWL_AIR:
			owlEntity.GetBoxProp().X = x;
			owlEntity.GetBoxProp().Y = owlEntity.GetBoxProp().Radius + y;
			return owlEntity;
		case SNAIL:
			snailEntity.GetBoxProp().X = x;
			snailEntity.GetBoxProp().Y = snailEntity.GetBoxProp().Radius + y;

			// Moves left when placed right of the platform centre and right otherwise, so it heads
			// toward the middle.
			if (x > sx) {
				snailEntity.GetProperty().SetMoveDirection(-1, 0);
			} else {
				snailEntity.GetProperty().SetMoveDirection(1, 0);
			}

			return snailEntity;
		case ARMA:
			armaEntity.GetBoxProp().X = x;
			armaEntity.GetBoxProp().Y = armaEntity.GetBoxProp().Radius + y;

			if (x > sx) {
				armaEntity.GetProperty().SetMoveDirection(-1, 0);
			} else {
				armaEntity.GetProperty().SetMoveDirection(1, 0);
			}

			return armaEntity;
		case SPIKE:
			// In states 1 and 2 the spike is first shifted left by its radius.
			if ((enemyAddState == 1) || (enemyAddState == 2))
				x = x - spikeEntity.GetBoxProp().Radius;
			float f = x; 
			// Caps x at currentAdded.X plus half the width minus the radius. For example, X 0,
			// width 256 and radius 16 cap x at 112.
			if (x > (currentAdded.X + (currentAdded.Width / 2.0f) - spikeEntity
					.GetBoxProp().Radius)) {
				f = currentAdded.X + (currentAdded.Width / 2.0f)
						- spikeEntity.GetBoxProp().Radius;
			} 
				spikeEntity.GetBoxProp().X = f;
				spikeEntity.GetBoxProp().Y = spikeEntity.GetBoxProp().Radius
						+ y;
				return spikeEntity;
		case PORCU:
			porcuEntity.GetBoxProp().X = x;
			porcuEntity.GetBoxProp().Y = porcuEntity.GetBoxProp().Radius + y;
			return porcuEntity;
		}

		return null;
	}

	/**
	 * Picks a category with GetEnemyType, maps it to a concrete type through enemyMapping, works
	 * out a position from the width case and earlier enemies, places the shared entity with
	 * AddEnemy, and records it in currentEnemies. It returns null when no category is chosen or
	 * the chosen branch places nothing. Call it only after StartAddingEnemies for the platform.
	 */
	public Entity GetEnemyObject(BaseBoxProperty lastPlatform,
			BaseBoxProperty currentAdded,
			BaseBoxProperty lastEnemy,
			BaseBoxObject player) {

		AIEnemyType etype = GetEnemyType(lastPlatform, currentAdded);
		Entity enemy = null;
		float deltaY = 0;

		// Height bands above the platform top used for deltaY: air moving 48 to 56, air-ground 32
		// to 40, ground 0 to 8, and after-platform 0 to 8.
		float airMovingMinY = 48;
		float airMovingMaxY = 56;

		float airGroundMinY = 32;
		float airGroundMaxY = 40;

		float groundMinY = 0;
		float groundMaxY = 8;

		float afterPlatformMin = 0;
		float afterPlatformMax = 8;

		if (etype != null) {
			AutoObjectsType enemyObjType = enemyMapping.GetEnemy(etype);
			// First enemy on this platform: its position comes from the width case rather than
			// from a previous enemy.
			if (currentEnemies.GetSize() == 0) {

				// Case 1 puts the enemy 32 to 160 from the left edge. Case 2 puts it in the last
				// 256 before the right edge. Both apply only to platforms up to 768 wide.
				int lessThan6EnemyCase = 2;

				// Case 1 applies when the step was Near, the previous platform had no enemies, and
				// it was higher than this one.
				if (lastXDir == PlatformXDirection.Near
						&& lastEnemies.GetSize() == 0
						&& lastPlatform.Y > currentAdded.Y)
					lessThan6EnemyCase = 1;

				// Case 1 also applies when the step was Near, the last enemy sat more than 32
				// above the previous platform's top, and this platform is level with it or up to
				// 16 higher.
				if (lastXDir == PlatformXDirection.Near
						&& lastEnemies.GetSize() > 0
						&& (lastEnemies.GetLastAdded().GetY() - BoxConstants
								.GetTop(lastPlatform)) > airGroundMinY
						&& (currentAdded.Y - lastPlatform.Y) >= 0
						&& (currentAdded.Y - lastPlatform.Y) < 16f)
					lessThan6EnemyCase = 1;

				if (enemyAddState == 3 || enemyAddState == 4) {
					float limit = 6;
					float min = 0;
					float max = 0;

					// Platforms over 6 units of 128 (768) get a range 128 either side of the
					// middle, measured from the left edge. For example, width 1024 gives 384 to
					// 640.
					if (currentAdded.Width > limit * 128f) {
						min = (currentAdded.Width / 2f) - 128f;
						max = (currentAdded.Width / 2f) + 128f;
					} else {
						if (lessThan6EnemyCase == 1) {
							min = 32f;
							max = min + 128f;
						} else {
							// For example, width 640 gives max 512 and min 384 from the left edge.
							max = currentAdded.Width - 128f;
							min = max - 128f;
						}
					}

					float x = BoxConstants.GetLeft(currentAdded)
							+ MathUtils.random(min, max);
					float y = BoxConstants.GetTop(currentAdded);

					// Air categories float above the top. On wide platforms they sit half the time
					// at 0 to 8, otherwise at 32 to 40. On narrow platforms they always sit at 32
					// to 40. Other categories stay on the top with deltaY 0.
					if (etype == AIEnemyType.AIR_ENEMY
							|| etype == AIEnemyType.AIR_STATIC_ENEMY) {
						if (currentAdded.Width > limit * 128f) {
							// MathUtils.random(0, 1) includes both ends, so this is an even choice
							// between 0 and 1.
							if (MathUtils.random(0, 1) == 1) {
								deltaY = MathUtils.random(groundMinY,
										groundMaxY);
							} else {
								deltaY = MathUtils.random(airGroundMinY,
										airGroundMaxY);
							}
						} else {
							deltaY = MathUtils.random(airGroundMinY,
									airGroundMaxY);
						}
					}
					y += deltaY;
					enemy = AddEnemy(x, y, player, enemyObjType, currentAdded);
				} else if (enemyAddState == 1 || enemyAddState == 2) {

					// Narrow cases: only the air-static and terrestrial-stationary categories get
					// a position. Any other category leaves enemy null.
					if (etype == AIEnemyType.AIR_STATIC_ENEMY) {

						int top = 1;

						// top stays 1 unless this platform is higher than the last one, in which
						// case it becomes a coin flip.
						if (lastPlatform.Y < currentAdded.Y) {
							top = MathUtils.random(0, 1);
						}

						float x = 0;
						float y = 0;

						// With top 1, the enemy goes 32 to 48 past the right edge and 0 to 8 above
						// the top. With top 0, it goes 32 to 48 inside the right edge and 32 to 40
						// above the top.
						if (top == 1) {
							x = BoxConstants.GetRight(currentAdded)
									+ MathUtils.random(32, 48);
							y = BoxConstants.GetTop(currentAdded)
									+ MathUtils.random(afterPlatformMin,
											afterPlatformMax);
						} else {
							x = BoxConstants.GetRight(currentAdded)
									- MathUtils.random(32, 48);
							y = BoxConstants.GetTop(currentAdded)
									+ MathUtils
											.random(airGroundMinY, airGroundMaxY);
						}

						enemy = AddEnemy(x, y, player, enemyObjType,
								currentAdded);
					} else if (etype == AIEnemyType.TERRESTRIAL_STARTIONARY_ENEMY) {
						// Terrestrial enemies go at the platform's X plus half its width and Y
						// plus half its height.
						float x = currentAdded.X + currentAdded.Width / 2.0f;
						float y = currentAdded.Y + currentAdded.Height / 2.0f;

						enemy = AddEnemy(x, y, player, enemyObjType,
								currentAdded);
					}

				}

			} else {
				// Later enemies are spaced from the last recorded one, at the platform's centre
				// height.
				AutoObjectsUnit last = currentEnemies.GetLastAdded();
				float lx = currentAdded.X;
				float ly = currentAdded.Y + currentAdded.Height / 2.0f;
				// If last is null, lx stays at currentAdded.X and deltaY stays 0.
				if (last != null) {

					lx = last.GetX();

					if (etype == AIEnemyType.AIR_ENEMY) {
						// For AIR_ENEMY, lx moves back by 800 minus 800 times the bat's speed
						// ratio. For example, a ratio of 0.25 takes off 600 before the 384 step is
						// added.
						float temp = (batEntity.GetProperty().GetVelocity().x / (batEntity
								.GetProperty().GetVelocity().x - player
								.GetVelocity().x));
						temp = 800f - 800f * temp;

						lx = lx - temp;
					}

					// Each further enemy sits 3 units (384) after the previous one, but never
					// closer than 64 to the right edge.
					lx = lx + 3 * 128f;

					float pw = BoxConstants.GetRight(currentAdded);
					if (lx > pw) {
						lx = pw - 64f;
					}

					// Air-static enemies sit low (0 to 8) when more than 256 before the right
					// edge, and 32 to 40 above the top otherwise.
					if (etype == AIEnemyType.AIR_STATIC_ENEMY) {
						if (lx < pw - 256f) {
							deltaY = MathUtils.random(groundMinY, groundMaxY);
						} else {
							deltaY = MathUtils.random(airGroundMinY,
									airGroundMaxY);
						}
					}

					// AIR_ENEMY sits low (0 to 8) when more than 384 before the edge, and 48 to 56
					// above the top while still before the edge.
					if (etype == AIEnemyType.AIR_ENEMY) {
						if (lx < pw - 128f * 3) {
							deltaY = MathUtils.random(groundMinY, groundMaxY);
						} else if (lx < pw) {
							deltaY = MathUtils.random(airMovingMinY,
									airMovingMaxY);
						} else {
							deltaY = MathUtils.random(afterPlatformMin,
									afterPlatformMax);
						}
					}
				}
				enemy = AddEnemy(lx, ly + deltaY, player, enemyObjType,
						currentAdded);
			}

			if (isDebug)
				Gdx.app.log("$$$$$$$$$$AIFactory GetEnemyObject ", "ENEMY TYPE="
						+ etype.name() + ";EnemyState=" + enemyAddState
						+ ";ADD ENEMY=" + enemy.GetType().name() + ";X,Y="
						+ enemy.GetBoxProp().X + "," + enemy.GetBoxProp().Y
						+ ";CURRENT PLATFORM X,Y&W=" + currentAdded.X + ","
						+ currentAdded.Y + "&" + currentAdded.Width
						+ ";CurrentEnemies Size=" + currentEnemies.GetSize());
		}

		// Records the placed enemy. Circles use twice the radius as both width and height, so
		// later spacing checks see their full size.
		if (enemy != null) {
			if (enemy.GetBoxProp().ShapeType == PhysicsShapeType.CIRCLE) {
				currentEnemies.AddObject(enemy.GetBoxProp().X,
						enemy.GetBoxProp().Y, enemy.GetBoxProp().Radius * 2,
						enemy.GetBoxProp().Radius * 2,
						enemy.GetProperty().GetVelocity().x, enemy
								.GetProperty().GetVelocity().y, enemy
								.GetType());
			} else {
				currentEnemies.AddObject(enemy.GetBoxProp().X,
						enemy.GetBoxProp().Y, enemy.GetBoxProp().Width,
						enemy.GetBoxProp().Height,
						enemy.GetProperty().GetVelocity().x, enemy
								.GetProperty().GetVelocity().y, enemy
								.GetType());
			}
		}
		return enemy;
	}

	/**
	 * Delegates the coin count to powerups, passing the enemies of both platforms, the last width
	 * case and the step direction.
	 */
	public int GetPowerupsCount(BaseBoxProperty lastPlatform, BaseBoxProperty currentPlatform) {
		return powerups.GetNumberOfCoinsNEW(player, lastPlatform, currentPlatform, lastXDir,
				lastEnemies, currentEnemies, enemyAddState, enemyMapping);
	}

	public Entity GetPowerup(float x, float y, boolean isInit) {
		return powerups.GetPowerToAdd(x, y, isInit);
	}

	public Entity GetPowerup(int index, boolean isInit) {
		return powerups.Add(index, isInit);
	}

	/**
	 * Sets enemyAddState and addMoreEnemies for the current platform and returns the category to
	 * place, or null for none. minWidth grows with speed: a speed counter of 4 gives speedFactor
	 * 2, and minWidth (2/2 + 3) × 128 = 512.
	 */
	public AIEnemyType GetEnemyType(BaseBoxProperty lastPlatform,
			BaseBoxProperty currentAdded) {

		// Integer division, so counters 4 and 5 both give 2.
		int speedFactor = PlayerConstants.GetSpeedCounter()/2;
		float minWidth = (speedFactor/2+3)* 128f;

		AIEnemyType eType = null;
		int toAdd = 1;
		if (toAdd == 0) {
			addMoreEnemies = false;
			eType = null;
		} else {
			// Sets the width case by comparing both platforms against minWidth, as described for
			// enemyAddState.
			if (lastPlatform.Width <= minWidth) {
				if (currentAdded.Width <= minWidth) {
					enemyAddState = 1;
				} else {
					enemyAddState = 4;
				}
			} else {
				if (currentAdded.Width <= minWidth) {
					enemyAddState = 2;
				} else {
					enemyAddState = 3;
				}
			}

			// Checks where the next enemy would land. For example, with speedFactor 1 and the last
			// enemy at x 100, nx is 612. On a platform at X 0 with width 1536 the limit is 512, so
			// the narrowed pick below is used.
			if (currentEnemies.GetSize() > 0) {
				AutoObjectsUnit last = currentEnemies.GetLastAdded();
					float nx = last.GetX()
							+ (speedFactor + 3)
							* 128f;
					if (nx > currentAdded.X + currentAdded.Width / 2.0f
							- 256f) {
						// Keep only the static enemy types for this pick
						allEnemies.Deactivate(AIEnemyType.AIR_ENEMY.GetValue());
						allEnemies.Deactivate(AIEnemyType.JUMPER.GetValue());
						allEnemies.Deactivate(AIEnemyType.ROLL_ENEMY.GetValue());
						allEnemies.Deactivate(AIEnemyType.WALKING_ENEMY.GetValue());

					
						allEnemies.CalculateCummulativeWeights();
						eType = AIEnemyType.From(allEnemies.GetNextValue());

						// Reopens the four categories switched off above and rebuilds the weights,
						// so later draws see all six again.
						allEnemies.ResetIgnoreCount();
						allEnemies.CalculateCummulativeWeights();
					} else {

						eType = AIEnemyType.From(allEnemies.GetNextValue());
					}
					// After this path no further enemy is requested for the platform.
					addMoreEnemies = false;

			} else if (lastEnemies.GetSize() > 0) {
				// Largest x among the previous platform's enemies. It starts at 0, so negative
				// positions never raise it.
				float maxX = 0;

				for (int i = 0; i < lastEnemies.GetSize(); i++) {
					if (maxX < lastEnemies.GetObjectAt(i).GetX())
						maxX = lastEnemies.GetObjectAt(i).GetX();
				}

				if (enemyAddState == 1 || enemyAddState == 2) {

					// Narrow cases with enemies behind: an air-static enemy is chosen only when
					// none of those enemies passed lastPlatform.X and the step was Far. Otherwise
					// eType stays null.
					if (!(maxX > lastPlatform.X) && lastXDir == PlatformXDirection.Far) {
						eType = AIEnemyType.AIR_STATIC_ENEMY;
						allEnemies.AddProbability(eType.GetValue());
					}

					addMoreEnemies = false;
				} else if (enemyAddState == 3 || enemyAddState == 4) {

					int lessThan6EnemyCase = 2;

					if (lastXDir == PlatformXDirection.Near
							&& lastEnemies.GetSize() == 0
							&& lastPlatform.Y > currentAdded.Y)
						lessThan6EnemyCase = 1;

					float airMinY = 32f;
					if (lastXDir == PlatformXDirection.Near
							&& lastEnemies.GetSize() > 0
							&& (lastEnemies.GetLastAdded().GetY() - BoxConstants
									.GetTop(lastPlatform)) > airMinY
							&& (currentAdded.Y - lastPlatform.Y) >= 0
							&& (currentAdded.Y - lastPlatform.Y) < 16f)
						lessThan6EnemyCase = 1;

					// With speedFactor 1, limit is 7 units (896) and a second enemy needs a width
					// above 8 units (1024).
					float limit = speedFactor + 6;
					boolean moreThanOne = false;

					if (currentAdded.Width > (speedFactor + 7)
							* 128f)
						moreThanOne = true;

					// Broken platforms, and platforms that already have an enemy, never request
					// another.
					if (currentAdded.ObjectType != AutoObjectsType.BROKEN_PLATFORM
							.GetValue()) {

						if (currentEnemies.GetSize() < 1 && moreThanOne) {
							addMoreEnemies = true;
						} else {
							addMoreEnemies = false;
						}
					} else {
						addMoreEnemies = false;
					}

					// Up to the limit width, case 1 forces a terrestrial-stationary enemy, and
					// case 2 draws with the rolling and walking categories removed. Wider
					// platforms draw from all active categories.
					if (currentAdded.Width <= limit * 128f) {
						if (lessThan6EnemyCase == 1) {
							eType = AIEnemyType.TERRESTRIAL_STARTIONARY_ENEMY;
							allEnemies.AddProbability(eType.GetValue());
						} else {
							// Clears earlier Deactivate calls before narrowing for this pick.
							allEnemies.ResetIgnoreCount();
							// Deactivate rolling and walking enemies
							allEnemies.Deactivate(AIEnemyType.ROLL_ENEMY.GetValue());
							allEnemies.Deactivate(AIEnemyType.WALKING_ENEMY
									.GetValue());
							eType = AIEnemyType.From(allEnemies.GetNextValue());
						}
					} else {

						eType = AIEnemyType.From(allEnemies.GetNextValue());
					}
				}
			} else {
				// No enemies on either platform. Narrow cases force one air-static enemy. Wide
				// cases draw freely and may request a second enemy on a wide, unbroken platform.
				if (enemyAddState == 2 || enemyAddState == 1) {
					addMoreEnemies = false;
					eType = AIEnemyType.AIR_STATIC_ENEMY;
					allEnemies.AddProbability(eType.GetValue());
				} else if (enemyAddState == 3 || enemyAddState == 4) {

					boolean moreThanOne = false;
					if (currentAdded.Width > (speedFactor + 7)
							* 128f)
						moreThanOne = true;

					if (currentAdded.ObjectType != AutoObjectsType.BROKEN_PLATFORM
							.GetValue()) {
						if (currentEnemies.GetSize() < 1 && moreThanOne) {
							addMoreEnemies = true;
						} else {
							addMoreEnemies = false;
						}
					} else {
						addMoreEnemies = false;
					}

					eType = AIEnemyType.From(allEnemies.GetNextValue());
				}
			}

			// When no category was chosen, nothing more is added.
			if (eType == null)
				addMoreEnemies = false;
		}
		return eType;
	}

	boolean GetHalfProbability() {
		return MathUtils.randomBoolean();
	}

	/**
	 * True with a chance of about x, since MathUtils.random() lies in [0, 1). For example, 0.3
	 * gives roughly 30%, 0 almost never, and 1 always.
	 */
	boolean GetProbability(float x) {
		float rand = MathUtils.random();
		if (rand <= x)
			return true;
		return false;
	}

	/**
	 * Always zero, so air placements that pass it get no extra x offset.
	 */
	float GetAirEnemyExtraX() {
		return 0f;
	}

	/**
	 * Switches off the four ground categories so the next draw comes from the air categories, then
	 * rebuilds the cumulative weights. The placement loops call ResetIgnoreCount before each new
	 * pick.
	 */
	void DeActivateGroundEnemies() {
		allEnemies.Deactivate(AIEnemyType.JUMPER.GetValue(), false);
		allEnemies.Deactivate(AIEnemyType.WALKING_ENEMY.GetValue(), false);
		allEnemies.Deactivate(AIEnemyType.ROLL_ENEMY.GetValue(), false);
		allEnemies
				.Deactivate(AIEnemyType.TERRESTRIAL_STARTIONARY_ENEMY.GetValue(), false);
		allEnemies.CalculateCummulativeWeights();
	}

	/**
	 * Switches off jumpers when the range reaches within one unit of the platform end. For
	 * example, length 5 with max 4 switches JUMPER off, while max 3.9 does not. No
	 * CalculateCummulativeWeights call follows here.
	 */
	void AddPositionalConstraints(float platformLength, float max) {
		if (max >= (platformLength - 1f)) {
			allEnemies.Deactivate(AIEnemyType.JUMPER.GetValue());
		}
	}

	/**
	 * Air counterpart of DeActivateGroundEnemies: switches off the two air categories and leaves
	 * the four ground ones active.
	 */
	void DeActiveAirEnemies() {
		allEnemies.Deactivate(AIEnemyType.AIR_ENEMY.GetValue(), false);
		allEnemies.Deactivate(AIEnemyType.AIR_STATIC_ENEMY.GetValue(), false);
		allEnemies.CalculateCummulativeWeights();
	}

	/**
	 * Number of slots CalculateEnemyPositions planned. GetEnemyAt accepts indexes below this
	 * number.
	 */
	public int GetEnemyCount() {
		return enemyPositions.GetCurrentSize();
	}

	public AIEnemyType GetEnemyCategory(AutoObjectsType at) {
		return enemyMapping.GetEnemyCategory(at);
	}

	/**
	 * Turns a planned slot into the shared entity for its type through AddEnemyNew and records it
	 * in currentEnemies the same way GetEnemyObject does. It returns null for types AddEnemyNew
	 * has no case for, such as bullets.
	 */
	public Entity GetEnemyAt(int index) {

		AdditionObjectInfo au = enemyPositions.GetObjectAt(index);
		Entity enemy = AddEnemyNew(au.GetX(), au.GetY(), player,
				au.GetObjectType(), au.GetDirX(), au.GetDirY());
		if (enemy != null) {
			if (enemy.GetBoxProp().ShapeType == PhysicsShapeType.CIRCLE) {
				currentEnemies.AddObject(enemy.GetBoxProp().X,
						enemy.GetBoxProp().Y, enemy.GetBoxProp().Radius * 2,
						enemy.GetBoxProp().Radius * 2,
						enemy.GetProperty().GetVelocity().x, enemy
								.GetProperty().GetVelocity().y, enemy
								.GetType());
			} else {
				currentEnemies.AddObject(enemy.GetBoxProp().X,
						enemy.GetBoxProp().Y, enemy.GetBoxProp().Width,
						enemy.GetBoxProp().Height,
						enemy.GetProperty().GetVelocity().x, enemy
								.GetProperty().GetVelocity().y, enemy
								.GetType());
			}
		}

		return enemy;
	}

	/**
	 * Places the entity straight at the slot position: X is x and Y is y plus Radius. Snail, arma
	 * and walrus also take dirx and diry as their move direction. Platforms and bullets fall
	 * through to null.
	 */
	public Entity AddEnemyNew(float x, float y, BaseBoxObject player,
			AutoObjectsType enemyObjType, float dirx, float diry) {

		switch (enemyObjType) {
		// Air Enemies
		case BAT_AIR:
			float pVelx = PlayerConstants.GetMinVelocity();
			if (player != null && player.GetVelocity() != null)
				pVelx = player.GetVelocity().x;

			float bVelx = BoxConstants.BAT_VX;
			if (batEntity != null || batEntity.GetProperty() != null)
				bVelx = batEntity.GetProperty().GetVelocity().x;

			float temp = (bVelx / (bVelx - pVelx)) * 800f;
			batEntity.GetBoxProp().X = x;
			batEntity.GetBoxProp().Y = batEntity.GetBoxProp().Radius + y;
			return batEntity;
		case OWL_AIR:
			owlEntity.GetBoxProp().X = x;
			owlEntity.GetBoxProp().Y = owlEntity.GetBoxProp().Radius + y;
			return owlEntity;
		case SNAIL:
			snailEntity.GetBoxProp().X = x;
			snailEntity.GetBoxProp().Y = snailEntity.GetBoxProp().Radius + y;
			snailEntity.GetProperty().SetMoveDirection(dirx, diry);
			return snailEntity;
		case ARMA:
			armaEntity.GetBoxProp().X = x;
			armaEntity.GetBoxProp().Y = armaEntity.GetBoxProp().Radius + y;
			armaEntity.GetProperty().SetMoveDirection(dirx, diry);
			return armaEntity;
		case SPIKE:
			spikeEntity.GetBoxProp().X = x;
			spikeEntity.GetBoxProp().Y = spikeEntity.GetBoxProp().Radius + y;
			return spikeEntity;
		case PORCU:
			porcuEntity.GetBoxProp().X = x;
			porcuEntity.GetBoxProp().Y = porcuEntity.GetBoxProp().Radius + y;
			return porcuEntity;
		case BOMB_DROPPER_LEFT:
			bombDropperLeftEntity.GetBoxProp().X = x;
			bombDropperLeftEntity.GetBoxProp().Y = bombDropperLeftEntity
					.GetBoxProp().Radius + y;
			return bombDropperLeftEntity;
		case BOMB_DROPPER_TOP:
			bombDropperTopEntity.GetBoxProp().X = x;
			bombDropperTopEntity.GetBoxProp().Y = bombDropperTopEntity
					.GetBoxProp().Radius + y;
			return bombDropperTopEntity;
		case BOMB_DROPPER_RIGHT:
			bombDropperRightEntity.GetBoxProp().X = x;
			bombDropperRightEntity.GetBoxProp().Y = bombDropperRightEntity
					.GetBoxProp().Radius + y;
			return bombDropperRightEntity;
		case MACEHEAD:
			maceheadEntity.GetBoxProp().X = x;
			maceheadEntity.GetBoxProp().Y = maceheadEntity.GetBoxProp().Radius
					+ y;
			return maceheadEntity;
		case SNOWMAN:
			snowmanEntity.GetBoxProp().X = x;
			snowmanEntity.GetBoxProp().Y = snowmanEntity.GetBoxProp().Radius
					+ y;
			return snowmanEntity;
		case ULTABAT:
			ultabatEntity.GetBoxProp().X = x;
			ultabatEntity.GetBoxProp().Y = ultabatEntity.GetBoxProp().Radius
					+ y;
			return ultabatEntity;
		case SNOWSPIKE:
			snowspikeEntity.GetBoxProp().X = x;
			snowspikeEntity.GetBoxProp().Y = snowspikeEntity.GetBoxProp().Radius
					+ y;
			return snowspikeEntity;
		case WALRUS:
			walrusEntity.GetBoxProp().X = x;
			walrusEntity.GetBoxProp().Y = walrusEntity.GetBoxProp().Radius + y;
			walrusEntity.GetProperty().SetMoveDirection(dirx, diry);
			return walrusEntity;
		case FLYING_PIG:
			flyingPigEntity.GetBoxProp().X = x;
			flyingPigEntity.GetBoxProp().Y = flyingPigEntity.GetBoxProp().Radius
					+ y;
			return flyingPigEntity;
		case FIREBREATHER:
			fireBreatherEntity.GetBoxProp().X = x;
			fireBreatherEntity.GetBoxProp().Y = fireBreatherEntity
					.GetBoxProp().Radius + y;
			return fireBreatherEntity;
		case SLIDEBAT_LEFT:
			slideBatLeftEntity.GetBoxProp().X = x;
			slideBatLeftEntity.GetBoxProp().Y = slideBatLeftEntity
					.GetBoxProp().Radius + y;
			return slideBatLeftEntity;
		case SLIDEBAT_RIGHT:
			slideBatRightEntity.GetBoxProp().X = x;
			slideBatRightEntity.GetBoxProp().Y = slideBatRightEntity
					.GetBoxProp().Radius + y;
			return slideBatRightEntity;
		case SLIDEBAT_TOP:
			slideBatTopEntity.GetBoxProp().X = x;
			slideBatTopEntity.GetBoxProp().Y = slideBatTopEntity.GetBoxProp().Radius
					+ y;
			return slideBatTopEntity;
		case STONE:
			stoneEntity.GetBoxProp().X = x;
			stoneEntity.GetBoxProp().Y = stoneEntity.GetBoxProp().Radius + y;
			return stoneEntity;
		case FROG:
			frogEntity.GetBoxProp().X = x;
			frogEntity.GetBoxProp().Y = frogEntity.GetBoxProp().Radius + y;
			return frogEntity;
		case ROLLSPIKE:
			rollSpikeEntity.GetBoxProp().X = x;
			rollSpikeEntity.GetBoxProp().Y = rollSpikeEntity.GetBoxProp().Radius
					+ y;
			return rollSpikeEntity;
		case GREENSTALAG:
			greenStalagEntity.GetBoxProp().X = x;
			greenStalagEntity.GetBoxProp().Y = greenStalagEntity.GetBoxProp().Radius
					+ y;
			return greenStalagEntity;
		case BLUESTALAG:
			blueStalagEntity.GetBoxProp().X = x;
			blueStalagEntity.GetBoxProp().Y = blueStalagEntity.GetBoxProp().Radius
					+ y;
			return blueStalagEntity;
		}

		return null;
	}

	/**
	 * Starts from enemyMapping.ResetEnemies(), then switches types off by scenery. NIGHT_CITY and
	 * YELLOW_MOUNT drop WALRUS, SNOWMAN and SNOWSPIKE. COLD drops SPIKE, STONE, SNAIL and PORCU.
	 * GREEN_CAVE drops SNOWMAN, SNOWSPIKE and WALRUS. Other sceneries keep every type.
	 */
	public void UpdateEnemyMappingForScenery(SceneryType currentScenery) {
		enemyMapping.ResetEnemies();
		switch (currentScenery) {
		case NIGHT_CITY:
			enemyMapping.DeActivateEnemy(AIEnemyType.WALKING_ENEMY,
					AutoObjectsType.WALRUS);
			enemyMapping.DeActivateEnemy(
					AIEnemyType.TERRESTRIAL_STARTIONARY_ENEMY,
					AutoObjectsType.SNOWMAN);
			enemyMapping.DeActivateEnemy(
					AIEnemyType.TERRESTRIAL_STARTIONARY_ENEMY,
					AutoObjectsType.SNOWSPIKE);
			break;
		case YELLOW_MOUNT:
			enemyMapping.DeActivateEnemy(AIEnemyType.WALKING_ENEMY,
					AutoObjectsType.WALRUS);
			enemyMapping.DeActivateEnemy(
					AIEnemyType.TERRESTRIAL_STARTIONARY_ENEMY,
					AutoObjectsType.SNOWMAN);
			enemyMapping.DeActivateEnemy(
					AIEnemyType.TERRESTRIAL_STARTIONARY_ENEMY,
					AutoObjectsType.SNOWSPIKE);
			break;
		case COLD:
			enemyMapping.DeActivateEnemy(
					AIEnemyType.TERRESTRIAL_STARTIONARY_ENEMY,
					AutoObjectsType.SPIKE);
			enemyMapping.DeActivateEnemy(
					AIEnemyType.TERRESTRIAL_STARTIONARY_ENEMY,
					AutoObjectsType.STONE);
			enemyMapping.DeActivateEnemy(AIEnemyType.WALKING_ENEMY,
					AutoObjectsType.SNAIL);
			enemyMapping.DeActivateEnemy(AIEnemyType.JUMPER,
					AutoObjectsType.PORCU);
			break;
		case GREEN_CAVE:
			enemyMapping.DeActivateEnemy(
					AIEnemyType.TERRESTRIAL_STARTIONARY_ENEMY,
					AutoObjectsType.SNOWMAN);
			enemyMapping.DeActivateEnemy(
					AIEnemyType.TERRESTRIAL_STARTIONARY_ENEMY,
					AutoObjectsType.SNOWSPIKE);
			enemyMapping.DeActivateEnemy(AIEnemyType.WALKING_ENEMY,
					AutoObjectsType.WALRUS);
			break;
		}
	}

	/**
	 * Switches off the three bomb droppers when the platform top is above 640 or the player has
	 * not reached MIN_BOMBDROPPER_DISTANCE. Switches off both stalag types when the top is above
	 * 600. This runs before CalculateEnemyPositions records isStalagActive, so a GREENSTALAG
	 * switched off here stays off for that pass.
	 */
	void CheckEnemyHeightLimits(BaseBoxProperty currentPlatform, float currentPosition) {
		if (BoxConstants.GetTop(currentPlatform) > 640f
				|| currentPosition < EnemyConstants.MIN_BOMBDROPPER_DISTANCE) {
			enemyMapping.DeActivateEnemy(AIEnemyType.AIR_ENEMY,
					AutoObjectsType.BOMB_DROPPER_LEFT);
			enemyMapping.DeActivateEnemy(AIEnemyType.WALKING_ENEMY,
					AutoObjectsType.BOMB_DROPPER_TOP);
			enemyMapping.DeActivateEnemy(AIEnemyType.HARMLESS,
					AutoObjectsType.BOMB_DROPPER_RIGHT);
		}

		if (BoxConstants.GetTop(currentPlatform) > 600f) {
			enemyMapping.DeActivateEnemy(AIEnemyType.AIR_STATIC_ENEMY,
					AutoObjectsType.BLUESTALAG);
			enemyMapping.DeActivateEnemy(
					AIEnemyType.TERRESTRIAL_STARTIONARY_ENEMY,
					AutoObjectsType.GREENSTALAG);
		}
	}

	/**
	 * True only for a platform of exactly 6 units (768 wide) once the player has reached
	 * MIN_FIREBREATHER_DISTANCE. The float comparison is exact, so any other width fails.
	 */
	boolean CheckGroundShootAvailability(float currentPlatformLength, float currentPosition) {
		if (currentPlatformLength == 6f
				&& !(currentPosition < EnemyConstants.MIN_FIREBREATHER_DISTANCE))
			return true;

		return false;
	}

	/**
	 * Only SLIDEBAT_TOP is affected, and only while the player is short of MIN_SLIDEBATS_DISTANCE.
	 */
	void CheckSlideBatsAvailability(float currentPosition) {
		if (currentPosition < EnemyConstants.MIN_SLIDEBATS_DISTANCE)
			enemyMapping.DeActivateEnemy(AIEnemyType.WALKING_ENEMY,
					AutoObjectsType.SLIDEBAT_TOP);
	}

	/**
	 * Plans every enemy slot on currentAdded into enemyPositions, in units of 128 counted from its
	 * left edge, for GetEnemyAt to place. It either plans a single FireBreather or plans an
	 * opening enemy based on where the previous platform's last enemy sat. It then keeps appending
	 * after the latest slot while room remains, leaving a car jump after ground enemies. It reads
	 * lastXDir, so GetDeltaXY and StartAddingEnemies should have run for this platform.
	 */
	public void CalculateEnemyPositions(BaseBoxProperty lastPlatform, BaseBoxProperty currentAdded) {
		// 384 is three units, and both the unit width and the clearance derive from it.
		float minWidth = 384f;
		if (lastPlatform.Width <= minWidth) {
			if (currentAdded.Width <= minWidth) {
				enemyAddState = 1;
			} else {
				enemyAddState = 4;
			}
		} else {
			if (currentAdded.Width <= minWidth) {
				enemyAddState = 2;
			} else {
				enemyAddState = 3;
			}
		}

		float unitWidth = minWidth / 3.0f;// 128.0f
		// For example, width 768 gives 6 units. Widths need not be whole units.
		float currentPlatformLength = currentAdded.Width / unitWidth;
		// 256, so a last enemy up to two units before the last platform's right edge counts as
		// near the gap.
		float lastPlatformClearance = 2.0f * minWidth / 3.0f;
		boolean isLastAbove;
		// Equal heights count as the last platform being above.
		if (lastPlatform.Y - currentAdded.Y >= 0)
			isLastAbove = true;
		else
			isLastAbove = false;

		float speedFactor = PlayerConstants.GetSpeedCounter()/2;
		float deltaY = 0;

		// deltaY is current minus last, so zero or negative when the last platform is higher. It
		// stays 0 otherwise.
		if (isLastAbove) {
			deltaY = currentAdded.Y - lastPlatform.Y;
		}

		float carJumpLength = 0f;

		float pVelx = PlayerConstants.GetMinVelocity();
		if (player != null && player.GetVelocity() != null)
			pVelx = player.GetVelocity().x;

		// carJumpLength is the jump reach in units plus CAR_JUMP_NUMBER_ADDITION. For example, a
		// reach of 256 gives 2 + 2 = 4. A reach of zero or less leaves only the addition.
		float carDis = PlayerConstants.GetMaxJumpDistance(pVelx, deltaY);
		if (carDis > 0)
			carJumpLength = carDis / unitWidth;
		
		carJumpLength += CAR_JUMP_NUMBER_ADDITION;
		
		// Reset the ignore weight count
		allEnemies.ResetIgnoreCount();

		//CHECK ENEMY HEIGHT LIMITS
		CheckEnemyHeightLimits(currentAdded, player.GetPosition().x);

		//CHECK SLIDE BAT AVAILABILITY
		CheckSlideBatsAvailability(player.GetPosition().x);

		// A FireBreather is tried only on 6-unit platforms, and then with a 30% chance. When one
		// is placed, nothing else is planned for this platform.
		boolean addFirebreather = CheckGroundShootAvailability(
				currentPlatformLength, player.GetPosition().x); // Check to
																// add
																// FireBreather
		
		if (addFirebreather
				&& GetProbability(0.3f)) {
			EnemyLocations.AddFireBreather(currentAdded, enemyPositions);
		} else {

			// GREENSTALAG is held off while the opening and follow-up enemies are planned, and
			// switched back on near the end if it was active here. The early returns below skip
			// that step.
			boolean isStalagActive = enemyMapping.IsEnemyActive(
					AIEnemyType.TERRESTRIAL_STARTIONARY_ENEMY,
					AutoObjectsType.GREENSTALAG);

			if (isStalagActive)
				enemyMapping.DeActivateEnemy(
						AIEnemyType.TERRESTRIAL_STARTIONARY_ENEMY,
						AutoObjectsType.GREENSTALAG);

			// The opening enemy depends on the previous platform's last enemy: past its right edge
			// (dx > 0), within 256 before that edge, or further back.
			if (lastEnemies.GetSize() > 0) {

				AutoObjectsUnit le = lastEnemies.GetLastAdded();

				// After a walker or roller, the opening pick excludes both moving ground
				// categories.
				if (enemyMapping.GetEnemyCategory(le.GetObjectType()) == AIEnemyType.WALKING_ENEMY
						|| enemyMapping.GetEnemyCategory(le.GetObjectType()) == AIEnemyType.ROLL_ENEMY) {
					allEnemies.Deactivate(AIEnemyType.WALKING_ENEMY.GetValue(),
							false);
					allEnemies.Deactivate(AIEnemyType.ROLL_ENEMY.GetValue(),
							false);
					allEnemies.CalculateCummulativeWeights();
				}

				float dx = le.GetX() - BoxConstants.GetRight(lastPlatform);

				Gdx.app.log("OLD ENEMY", "lastEnemies.GetSize()="
						+ lastEnemies.GetSize() + ";dx=" + dx
						+ ";currentPlatformLength=" + currentPlatformLength
						+ ";right=" + BoxConstants.GetRight(lastPlatform)
						+ ";le=" + le.GetObjectType().name());

				if (dx > 0) {

					// Short platforms of 4 units or less exclude the walking and rolling
					// categories.
					if (currentPlatformLength <= 4) {
						allEnemies.Deactivate(AIEnemyType.WALKING_ENEMY
								.GetValue());
						allEnemies.Deactivate(AIEnemyType.ROLL_ENEMY.GetValue());

						if (isLastAbove) {
							// Last Enemy just finished above a current short
							// and lower platform

							if (lastXDir == PlatformXDirection.Near) {
								if (GetHalfProbability()) {
									// min is the car jump length minus the gap between the
									// platforms in units, and at least 2. For example, a car jump
									// of 4 and a gap of 128 give 3, so the range is 3 to 4.
									float min = carJumpLength
											- (BoxConstants
													.GetLeft(currentAdded) - BoxConstants
													.GetRight(lastPlatform))
											/ unitWidth;
									if (min < 2)
										min = 2;

									float max = min + 1;

									// When the range starts past the end, the method returns at
									// once. Nothing more is planned, and GREENSTALAG stays off.
									if (min > currentPlatformLength) {
										return;
									}

									if (max > currentPlatformLength) {
										max = currentPlatformLength;
									}

									// Only air categories remain, and jumpers are also dropped if
									// max reaches the end.
									DeActivateGroundEnemies();
									AddPositionalConstraints(
											currentPlatformLength, max);
									AIEnemyType et = AIEnemyType
											.From(allEnemies.GetNextValue());

									EnemyLocations.AddAnyEnemyAtRange(min, max,
											et, currentAdded, enemyPositions,
											enemyMapping, GetAirEnemyExtraX(),
											-1, 0);
								}
							} else {
								// When the step is not Near, a stationary ground enemy goes at the
								// platform end.
								EnemyLocations
										.AddGroundEnemyAtEnd(
												AIEnemyType.TERRESTRIAL_STARTIONARY_ENEMY,
												currentAdded, enemyPositions,
												enemyMapping);
							}
						} else {
							if (lastXDir == PlatformXDirection.Near) {
								EnemyLocations
										.AddGroundEnemyAtEnd(
												AIEnemyType.TERRESTRIAL_STARTIONARY_ENEMY,
												currentAdded, enemyPositions,
												enemyMapping);
							} else {
								if (!isLastAbove) {
									if (GetHalfProbability()) {
										DeActivateGroundEnemies();
										AIEnemyType et = AIEnemyType
												.From(allEnemies
														.GetNextValue());
										EnemyLocations
												.AddAirEnemyBeforeEndEnemy(
														et,
														currentAdded,
														enemyPositions,
														enemyMapping,
														GetAirEnemyExtraX());
									}
								}
								
								enemyMapping.DeActivateEnemy(
										AIEnemyType.TERRESTRIAL_STARTIONARY_ENEMY,
										AutoObjectsType.GREENSTALAG);
								EnemyLocations
										.AddGroundEnemyAtEndForReal(
												AIEnemyType.TERRESTRIAL_STARTIONARY_ENEMY,
												currentAdded, enemyPositions,
												enemyMapping);

							}
								
						}
					} else {// PlatformLength>4

						// Longer platforms use a fixed range from 4 to maxLimit, which is 5 or the
						// platform length if smaller.
						float maxLimit = 5;

						if (maxLimit > currentPlatformLength)
							maxLimit = currentPlatformLength;

						if (isLastAbove) {

							if (lastXDir == PlatformXDirection.Near) {
								float min = carJumpLength
										- (BoxConstants.GetLeft(currentAdded) - BoxConstants
												.GetRight(lastPlatform))
										/ unitWidth;

								if (min < 2)
									min = 2;
								float max = min + 1;

								AddPositionalConstraints(
										currentPlatformLength, max);
								AIEnemyType et = AIEnemyType
										.From(allEnemies.GetNextValue());							
								// Walkers and rollers get dirx -1 half the time and then start one
								// unit later. Every other category uses dirx 1.
								float dirx = 1;
								if (et == AIEnemyType.WALKING_ENEMY
										|| et == AIEnemyType.ROLL_ENEMY) {
									if (GetHalfProbability()) {
										dirx = -1;
										min++;
										max++;
									}
								}

								EnemyLocations.AddAnyEnemyAtRange(min, max, et,
										currentAdded, enemyPositions,
										enemyMapping, GetAirEnemyExtraX(),
										dirx, 0);
							} else {
								AddPositionalConstraints(
										currentPlatformLength, maxLimit);
								AIEnemyType et = AIEnemyType
										.From(allEnemies.GetNextValue());
								// Fixed range of 4 to maxLimit units with dirx -1.
								EnemyLocations.AddAnyEnemyAtRange(
										4, maxLimit, et,
										currentAdded, enemyPositions,
										enemyMapping, GetAirEnemyExtraX(), -1,
										0);
							}
						} else {
							// Last platform lower and Near: any active category at 4 to maxLimit.
							if (lastXDir == PlatformXDirection.Near) {
								AIEnemyType et = AIEnemyType
										.From(allEnemies.GetNextValue());
								EnemyLocations.AddAnyEnemyAtRange(
										4, maxLimit, et,
										currentAdded, enemyPositions,
										enemyMapping, GetAirEnemyExtraX(), -1,
										0);
							} else {

								// Last platform lower and Far: start one car jump past the gap, at
								// least 2 units.
								float min = carJumpLength
										- (BoxConstants.GetLeft(currentAdded) - BoxConstants
												.GetRight(lastPlatform))
										/ unitWidth;
								if (min < 2)
									min = 2;

								float max = min + 1;

								AddPositionalConstraints(
										currentPlatformLength, max);
								AIEnemyType et = AIEnemyType
										.From(allEnemies.GetNextValue());

								float dirx = 1;
								if (et == AIEnemyType.WALKING_ENEMY
										|| et == AIEnemyType.ROLL_ENEMY) {
									if (GetHalfProbability()) {
										dirx = -1;
										min++;
										max++;
									}
								}

								EnemyLocations.AddAnyEnemyAtRange(min, max, et,
										currentAdded, enemyPositions,
										enemyMapping, GetAirEnemyExtraX(),
										dirx, 0);
								
							}
						}
					}

				} else if (dx > -lastPlatformClearance) { // counted from right

					// The last enemy was an air category within 256 of the gap.
					if (CantJumpOver(le)) {

						if (lastXDir == PlatformXDirection.Near) {
							if (isLastAbove) {
								AIEnemyType et = AIEnemyType
										.From(allEnemies.GetNextValue());
								// The range runs from min to 2. min is 1 for most categories, 1.5
								// for walkers given dirx -1, and 0.5 for walkers given dirx 1.
								float min = 1;
								float dirx = 1;

								if (et == AIEnemyType.WALKING_ENEMY
										|| et == AIEnemyType.ROLL_ENEMY) {
									if (GetHalfProbability()) {
										dirx = -1;
										min += 0.5f;
									} else {
										min -= 0.5f;
									}
								}

								EnemyLocations.AddAnyEnemyAtRange(min,
										2, et,
										currentAdded, enemyPositions,
										enemyMapping, GetAirEnemyExtraX(),
										dirx, 0);
							} else {
								// Near, nearly level step (less than 16 higher): a ground pick at
								// 1 to 2 units, with walkers and rollers narrowed to 1 to 1.25, or
								// 2 to 2.25 with dirx -1. A JUMPER draw places nothing in this
								// branch.
								if ((currentAdded.Y - lastPlatform.Y) < 16f) {
									DeActiveAirEnemies();
									AIEnemyType et = AIEnemyType
											.From(allEnemies.GetNextValue());

									float min = 1;
									float max = min + 1;

									if (et == AIEnemyType.TERRESTRIAL_STARTIONARY_ENEMY) {
										EnemyLocations.AddAnyEnemyAtRange(
												min, max, et, currentAdded,
												enemyPositions, enemyMapping, 0,
												0, 0);
									} else if (et == AIEnemyType.WALKING_ENEMY
											|| et == AIEnemyType.ROLL_ENEMY) {
										min = 1;
										max = 1.25f;
										float dirx = 1;

										if (et == AIEnemyType.WALKING_ENEMY
												|| et == AIEnemyType.ROLL_ENEMY) {
											if (GetHalfProbability()) {
												dirx = -1;
												min++;
												max++;
											}
										}

										EnemyLocations.AddAnyEnemyAtRange(min,
												max, et, currentAdded,
												enemyPositions, enemyMapping, 0,
												dirx, 0);

									}
								} else {
									// Current platform is well above the last
									// one; keep the car jump length in mind

									float min = carJumpLength
											- (BoxConstants
													.GetLeft(currentAdded) - BoxConstants
													.GetRight(lastPlatform))
											/ unitWidth;
									if (min < 2)
										min = 2;

									float max = min + 1;

									if (min > currentPlatformLength) {
										return;
									}

									if (max > currentPlatformLength) {
										max = currentPlatformLength;
									}

									DeActivateGroundEnemies();

									AIEnemyType et = AIEnemyType
											.From(allEnemies.GetNextValue());
									EnemyLocations.AddAnyEnemyAtRange(min, max,
											et, currentAdded, enemyPositions,
											enemyMapping, GetAirEnemyExtraX(),
											-1, 0);

								}
							}
						} else {// lastXDir==Far

							// Far step: start one car jump past the gap, at least 2 units, and
							// half a unit later when the last platform was higher.
							float min = carJumpLength
									- (BoxConstants.GetLeft(currentAdded) - BoxConstants
											.GetRight(lastPlatform))
									/ unitWidth;
							if (min < 2)
								min = 2;

							if (isLastAbove)
								min = min + 0.5f;

							float max = min + 1;

							if (currentPlatformLength <= 4) {
								allEnemies
										.Deactivate(AIEnemyType.ROLL_ENEMY.GetValue());
								allEnemies
										.Deactivate(AIEnemyType.WALKING_ENEMY
												.GetValue());
								AddPositionalConstraints(
										currentPlatformLength, max);
								AIEnemyType et = AIEnemyType
										.From(allEnemies.GetNextValue());

								// Short platforms override the range with the last unit, from
								// length minus 1 to length.
								min = currentPlatformLength - 1;
								max = min + 1;

								EnemyLocations.AddAnyEnemyAtRange(min, max, et,
										currentAdded, enemyPositions,
										enemyMapping, GetAirEnemyExtraX(), -1,
										0);
							} else {
								AddPositionalConstraints(
										currentPlatformLength, max);
								AIEnemyType et = AIEnemyType
										.From(allEnemies.GetNextValue());
								EnemyLocations.AddAnyEnemyAtRange(min, max, et,
										currentAdded, enemyPositions,
										enemyMapping, GetAirEnemyExtraX(), -1,
										0);
							}
						}
					} else { // Ground Enemy Before

						// Try and place an enemy keeping the car jump in mind

						float min = carJumpLength
								- (BoxConstants.GetLeft(currentAdded) - BoxConstants
										.GetRight(lastPlatform)) / unitWidth;
						// Ground enemy before the gap: start one car jump past the gap, at least 1
						// unit, and one unit more when the last platform was higher.
						if (min < 1)
							min = 1;

						if (isLastAbove) {
							min += 1;
						}

						float max = min + 1;

						// No room on the platform: with ground and AIR_ENEMY switched off, only
						// AIR_STATIC_ENEMY remains. It goes between the platforms at 0.5 to 1.
						if (min > currentPlatformLength) {
							DeActivateGroundEnemies();
							AddPositionalConstraints(currentPlatformLength, max);
							allEnemies.Deactivate(AIEnemyType.AIR_ENEMY
									.GetValue());
							AIEnemyType et = AIEnemyType.From(allEnemies
									.GetNextValue());
							min = 0.5f;
							max = 1;
							EnemyLocations.AddEnemyBetweenPlatforms(min, max,
									et, currentAdded, enemyPositions,
									enemyMapping, 0, 0, 0);
						}

						else if (max > currentPlatformLength) {

							// The range runs past the end. Half the time an air enemy is placed
							// clipped to the end; otherwise a stationary ground enemy goes at the
							// very end.
							if (GetHalfProbability()) {
								DeActivateGroundEnemies();
								AIEnemyType et = AIEnemyType
										.From(allEnemies.GetNextValue());
								max = currentPlatformLength;

								EnemyLocations.AddAnyEnemyAtRange(min, max, et,
										currentAdded, enemyPositions,
										enemyMapping, GetAirEnemyExtraX(), 0, 0);
							}

							else {
								enemyMapping
										.DeActivateEnemy(
												AIEnemyType.TERRESTRIAL_STARTIONARY_ENEMY,
												AutoObjectsType.GREENSTALAG);
								EnemyLocations
										.AddGroundEnemyAtEndForReal(
												AIEnemyType.TERRESTRIAL_STARTIONARY_ENEMY,
												currentAdded, enemyPositions,
												enemyMapping);

							}
						} else {
							// The range fits. Nothing is planned for platforms of 3 units or less,
							// air categories only up to 6 units, and any category on longer ones.
							if (currentPlatformLength > 3) {
								if (currentPlatformLength <= 6) {
									DeActivateGroundEnemies();
									AIEnemyType et = AIEnemyType
											.From(allEnemies.GetNextValue());
									EnemyLocations.AddAnyEnemyAtRange(min, max,
											et, currentAdded, enemyPositions,
											enemyMapping, GetAirEnemyExtraX(),
											-1, 0);
								} else {
									AddPositionalConstraints(
											currentPlatformLength, max);
									AIEnemyType et = AIEnemyType
											.From(allEnemies.GetNextValue());
									float dirx = 1;
									if (et == AIEnemyType.WALKING_ENEMY
											|| et == AIEnemyType.ROLL_ENEMY) {
										if (GetHalfProbability()) {
											dirx = -1;
											min++;
											max++;
										}
									}

									EnemyLocations.AddAnyEnemyAtRange(min, max,
											et, currentAdded, enemyPositions,
											enemyMapping, GetAirEnemyExtraX(),
											dirx, 0);
								}
							}
						}
					}
				} else { // Last enemy is further back than the clearance
					// The last enemy was well back from the gap.
					if (isLastAbove) {
						if (lastXDir == PlatformXDirection.Near) {

							// Ground categories only, starting one car jump past the gap but at
							// least 0.5 units.
							DeActiveAirEnemies();

							float min = 0.5f;
							float max = min + 1;

							if ((currentAdded.Y - lastPlatform.Y) < 16f) {
								min = (carJumpLength - (BoxConstants
										.GetLeft(currentAdded) - BoxConstants
										.GetRight(lastPlatform)) / unitWidth);
							}

							if (min < 0.5f)
								min = 0.5f;

							max = min + 1;

							if (!(min > currentPlatformLength)) {
								if (max > currentPlatformLength) {
									EnemyLocations.AddGroundEnemyAtEndForReal(
											AIEnemyType.TERRESTRIAL_STARTIONARY_ENEMY,
											currentAdded, enemyPositions,
											enemyMapping);
								} else {

									AddPositionalConstraints(
											currentPlatformLength, max);

									// A walker or roller needs one spare unit after max. Without
									// it they are removed for this pick.
									if ((max + 1) > currentPlatformLength) {
										allEnemies
												.Deactivate(
														AIEnemyType.WALKING_ENEMY
																.GetValue(),
														false);
										allEnemies.Deactivate(
												AIEnemyType.ROLL_ENEMY
														.GetValue(), false);
										allEnemies.CalculateCummulativeWeights();
									}

									AIEnemyType et = AIEnemyType
											.From(allEnemies.GetNextValue());

									float dirx = 1;
									if (et == AIEnemyType.WALKING_ENEMY
											|| et == AIEnemyType.ROLL_ENEMY) {
										if (GetHalfProbability()) {
											dirx = -1;
											min++;
											max++;
										}
									}

									EnemyLocations.AddAnyEnemyAtRange(min, max,
											et, currentAdded, enemyPositions,
											enemyMapping, 0, dirx, 0);
								}
							}
						} else { // lastXDir==Far

							DeActivateGroundEnemies();
							AIEnemyType et = AIEnemyType.From(allEnemies
									.GetNextValue());

							float min = carJumpLength
									- (BoxConstants.GetLeft(currentAdded) - BoxConstants
											.GetRight(lastPlatform))
									/ unitWidth;

							if (min < 1)
								min = 1;

							float max = min + 1;

							if (!(min > currentPlatformLength)) {
								if (max > currentPlatformLength) {
									max = currentPlatformLength;
								}
								EnemyLocations.AddAnyEnemyAtRange(min, max, et,
										currentAdded, enemyPositions,
										enemyMapping, GetAirEnemyExtraX(), 0, 0);

							}
						}
					} else { // Last platform is below currentAdded

						// Last platform lower and Near: a ground pick at 0.5 to 1 units, or 1.5 to
						// 2 with dirx -1.
						if (lastXDir == PlatformXDirection.Near) {
							DeActiveAirEnemies();
							AIEnemyType et = AIEnemyType.From(allEnemies
									.GetNextValue());

							float min = 0.5f;
							float max = 1;
							float dirx = 1;

							if (et == AIEnemyType.WALKING_ENEMY
									|| et == AIEnemyType.ROLL_ENEMY) {
								if (GetHalfProbability()) {
									dirx = -1;
									min++;
									max++;
								}
							}

							EnemyLocations.AddAnyEnemyAtRange(min, max, et,
									currentAdded, enemyPositions, enemyMapping,
									0, dirx, 0);

						}

						else {
							// Last platform lower and Far: an air pick at 1 to 2 units.
							DeActivateGroundEnemies();
							AIEnemyType et = AIEnemyType.From(allEnemies
									.GetNextValue());
							EnemyLocations.AddAnyEnemyAtRange(1, 2, et,
									currentAdded, enemyPositions, enemyMapping,
									GetAirEnemyExtraX(), 0, 0);
						}
					}
				}
			}

			boolean isDifficult = false;
			// Switches GREENSTALAG back on only if it was active when this pass began.
			if (isStalagActive)
				enemyMapping.ActivateEnemy(
						AIEnemyType.TERRESTRIAL_STARTIONARY_ENEMY,
						AutoObjectsType.GREENSTALAG);

			// Follow-up enemies keep being appended after the latest planned slot until a branch
			// clears addMore.
			if (enemyPositions.GetCurrentSize() > 0) {

				boolean addMore = true;

				while (addMore) {

					AdditionObjectInfo lastEnemy = enemyPositions
							.GetLastObject();
					allEnemies.ResetIgnoreCount();

					if ((enemyMapping.GetEnemyCategory(lastEnemy
							.GetObjectType()) == AIEnemyType.WALKING_ENEMY || enemyMapping
							.GetEnemyCategory(lastEnemy.GetObjectType()) == AIEnemyType.ROLL_ENEMY)) {
						allEnemies.Deactivate(AIEnemyType.WALKING_ENEMY
								.GetValue(), false);
						allEnemies.Deactivate(
								AIEnemyType.ROLL_ENEMY.GetValue(), false);
						allEnemies.CalculateCummulativeWeights();
					}

					// leNumber is the last slot's distance from the left edge in units.
					// deltaFromEnd is the room left after it minus speedFactor, and carJumpFromEnd
					// also takes off the car jump. For example, length 10, leNumber 2, speedFactor
					// 1 and a car jump of 4 give 7 and 3.
					float leNumber = (lastEnemy.GetX() - BoxConstants
							.GetLeft(currentAdded)) / unitWidth;

					float deltaFromEnd = currentPlatformLength - leNumber
							- speedFactor;
					float carJumpFromEnd = currentPlatformLength - leNumber
							- carJumpLength - speedFactor; // Keep Car Length

					Gdx.app.log("NEW ENEMY", "enemyPositions.GetCurrentSize()="
							+ enemyPositions.GetCurrentSize() + ";DeltaFromEnd="
							+ deltaFromEnd + ";carJumpFromEnd="
							+ carJumpFromEnd + ";leNumber=" + leNumber);
					// After an air enemy with more than 3 units left, the next ground enemy goes 2
					// to 3 units further on. For example, leNumber 3 gives 5 to 6.
					if (CantJumpOver(lastEnemy.GetObjectType())) {
						if (deltaFromEnd > 3) {
							DeActiveAirEnemies();
							float min = leNumber + 2;
							float max = leNumber + 3;

							// If the slot starts past the end, the loop stops. If only its end
							// overflows, it is clipped and walkers and rollers are excluded.
							if (min > currentPlatformLength) {
								addMore = false;
							} else if (max > currentPlatformLength) {
								max = currentPlatformLength;
								allEnemies
										.Deactivate(AIEnemyType.WALKING_ENEMY
												.GetValue());
								allEnemies.Deactivate(AIEnemyType.ROLL_ENEMY
										.GetValue());
							}

							if (addMore) {
								AddPositionalConstraints(
										currentPlatformLength, max);

								if ((max + 1) > currentPlatformLength) {
									allEnemies
											.Deactivate(AIEnemyType.WALKING_ENEMY
													.GetValue());
									allEnemies.Deactivate(AIEnemyType.ROLL_ENEMY
											.GetValue());
								}

								AIEnemyType et = AIEnemyType
										.From(allEnemies.GetNextValue());
								float dirx = 1;
								if (et == AIEnemyType.WALKING_ENEMY
										|| et == AIEnemyType.ROLL_ENEMY) {
									if (GetHalfProbability()) {
										dirx = -1;
										min++;
										max++;
									}
								}
								EnemyLocations.AddAnyEnemyAtRange(min, max, et,
										currentAdded, enemyPositions,
										enemyMapping, 0, dirx, 0);

							}

						} else {

							// Otherwise at most a stationary ground enemy is added at the end. A
							// Near drop cuts the room by a quarter unit per 8 of drop, so a drop
							// of 32 takes off 1.
							float newDelta = deltaFromEnd;
							if (isLastAbove) {
								if (lastXDir == PlatformXDirection.Near) {
									newDelta = newDelta
											- ((lastPlatform.Y - currentAdded.Y) / 8f)
											* 0.25f;
								}
							}
							Gdx.app.log("NEW ENEMY NEW DELTA", "=" + newDelta);

							if (newDelta > 1) {
								if (isDifficult) {
									// With less than 1.5 units left the very-end placement is
									// used, and the ordinary end placement otherwise.
									if (deltaFromEnd < 6 * 0.25f) {
										EnemyLocations
												.AddGroundEnemyAtEndForReal(
														AIEnemyType.TERRESTRIAL_STARTIONARY_ENEMY,
														currentAdded,
														enemyPositions,
														enemyMapping);
									} else {
										EnemyLocations
												.AddGroundEnemyAtEnd(
														AIEnemyType.TERRESTRIAL_STARTIONARY_ENEMY,
														currentAdded,
														enemyPositions,
														enemyMapping);
									}
								} else {

									// Only half the time.
									if (GetHalfProbability()) {
										if (deltaFromEnd < 6 * 0.25f) {
											EnemyLocations
													.AddGroundEnemyAtEndForReal(
															AIEnemyType.TERRESTRIAL_STARTIONARY_ENEMY,
															currentAdded,
															enemyPositions,
															enemyMapping);
										} else {
											EnemyLocations
													.AddGroundEnemyAtEnd(
															AIEnemyType.TERRESTRIAL_STARTIONARY_ENEMY,
															currentAdded,
															enemyPositions,
															enemyMapping);
										}
									}
								}
							}

							addMore = false;
						}
					} else { // Jumpable or Non-Air

						// After a ground enemy with more than one unit left beyond the car jump,
						// the next goes one car jump on. With 2 or more spare units it moves one
						// unit further, giving 7 to 8 in the example above. Below 2 spare units,
						// walkers and rollers are excluded.
						if (carJumpFromEnd > 1) { // Jumpable and We can place
													// an enemy
							float min = leNumber + carJumpLength; // Regardless
																	// of up or
																	// down
							float max = min + 1; // 1 Width Unit
							// Slots in this branch always get dirx -1.
							float dirx = -1;

							if (carJumpFromEnd < 2) {
								allEnemies.Deactivate(AIEnemyType.WALKING_ENEMY
										.GetValue());
								allEnemies
										.Deactivate(AIEnemyType.ROLL_ENEMY.GetValue());
							} else {
								// Add a bit of scatter
								min += 1;
								max += 1;
							}

							AddPositionalConstraints(currentPlatformLength, max);
							AIEnemyType et = AIEnemyType.From(allEnemies
									.GetNextValue());

							EnemyLocations.AddAnyEnemyAtRange(min, max, et,
									currentAdded, enemyPositions, enemyMapping,
									0, dirx, 0);
						} else if (carJumpFromEnd > 0) { // Less than a width
															// unit left
							if (GetHalfProbability()) {
								DeActivateGroundEnemies();
								AIEnemyType et = AIEnemyType
										.From(allEnemies.GetNextValue());
								float min = currentPlatformLength - 1;
								float max = min + 1;
								EnemyLocations.AddAnyEnemyAtRange(min, max, et,
										currentAdded, enemyPositions,
										enemyMapping, 0, 0, 0);
							}

							addMore = false;
						} else {

							addMore = false;
						}
					}
				}

			} else {
				// No slot yet and a platform shorter than 6 units: the first enemy goes at 1 to 2
				// units, or at 3 to 4 on Far steps to platforms of 4 units or less.
				if (currentPlatformLength < 6) {
					float min = 1;
					float max = 2;
					float dirx = 1;

					if (currentPlatformLength <= 4
							&& lastXDir == PlatformXDirection.Far) { // 4Units
						min = 3;
						max = min + 1;
					}

					// A walker or roller needs one spare unit after max, so on short platforms
					// they are dropped.
					if ((max + 1) > currentPlatformLength) {
						allEnemies.Deactivate(AIEnemyType.WALKING_ENEMY
								.GetValue());
						allEnemies.Deactivate(AIEnemyType.ROLL_ENEMY.GetValue());
					}

					AddPositionalConstraints(currentPlatformLength, max);

					AIEnemyType et = AIEnemyType.From(allEnemies
							.GetNextValue());

					if (et == AIEnemyType.WALKING_ENEMY
							|| et == AIEnemyType.ROLL_ENEMY) {
						if (GetHalfProbability()) {
							dirx = -1;
							min++;
							max++;
						}
					}

					// Possibly there is no room for the enemy
					if (min > currentPlatformLength) {
						EnemyLocations.AddGroundEnemyAtEndForReal(
								AIEnemyType.TERRESTRIAL_STARTIONARY_ENEMY,
								currentAdded, enemyPositions, enemyMapping);
					} else {
						if (max > currentPlatformLength) {
							max = currentPlatformLength;
						}
						EnemyLocations.AddAnyEnemyAtRange(min, max, et,
								currentAdded, enemyPositions, enemyMapping, 0, dirx, 0);
						Gdx.app.log("NEW ENEMY", "Et=" + et.name());
					}

					allEnemies.ResetIgnoreCount();

					AdditionObjectInfo lastEnemy = enemyPositions
							.GetLastObject();

					if ((enemyMapping.GetEnemyCategory(lastEnemy
							.GetObjectType()) == AIEnemyType.WALKING_ENEMY || enemyMapping
							.GetEnemyCategory(lastEnemy.GetObjectType()) == AIEnemyType.ROLL_ENEMY)) {
						allEnemies.Deactivate(AIEnemyType.WALKING_ENEMY
								.GetValue(), false);
						allEnemies.Deactivate(
								AIEnemyType.ROLL_ENEMY.GetValue(), false);
						allEnemies.CalculateCummulativeWeights();
					}

					if (currentPlatformLength > 4) {
						if (CantJumpOver(enemyPositions.GetLastObject()
								.GetObjectType())) {

							// Second enemy after an air first enemy: 1.5 units further on. If that
							// starts past the end nothing is added. If only the range overflows, a
							// stationary enemy goes at the end.
							min = (enemyPositions.GetLastObject().GetX()
									- BoxConstants.GetLeft(currentAdded)) / unitWidth + 1.5f;
							max = min + 1;

							if (min < currentPlatformLength) {
								if (max > currentPlatformLength) {
									EnemyLocations.AddGroundEnemyAtEnd(
											AIEnemyType.TERRESTRIAL_STARTIONARY_ENEMY,
											currentAdded, enemyPositions,
											enemyMapping);
								} else {
									dirx=-1;
									AddPositionalConstraints(
											currentPlatformLength, max);
									et = AIEnemyType.From(allEnemies
											.GetNextValue());
									EnemyLocations.AddAnyEnemyAtRange(min, max,
											et, currentAdded, enemyPositions,
											enemyMapping, 0, dirx, 0);
								}
							}

						} else {
							// After a ground first enemy, the second is chosen from the air
							// categories only, at 4 to 5 units.
							DeActivateGroundEnemies();
							min = 4;
							max = 5;
							AddPositionalConstraints(currentPlatformLength, max);
							et = AIEnemyType.From(allEnemies.GetNextValue());
							EnemyLocations.AddAnyEnemyAtRange(min, max, et,
									currentAdded, enemyPositions, enemyMapping,
									0, 0, 0);
						}
					}

				} else {

					// Platforms of 6 units or more: an opening enemy at 1 to 2 units on Near steps
					// or 2 to 2.5 on Far steps, then a loop that keeps adding.
					float min;
					float max;
					AIEnemyType et;
					float dirx;

					if (lastXDir == PlatformXDirection.Near) {

						// Start With any Enemy after 1
						min = 1;
						max = min + 1;

						AddPositionalConstraints(currentPlatformLength, max);

						et = AIEnemyType.From(allEnemies
								.GetNextValue());

						dirx = 1;

						if (et == AIEnemyType.WALKING_ENEMY
								|| et == AIEnemyType.ROLL_ENEMY) {
							if (GetHalfProbability()) {
								dirx = -1;
								min++;
								max++;
							}
						}

						EnemyLocations.AddAnyEnemyAtRange(min, max, et,
								currentAdded, enemyPositions, enemyMapping, 0, dirx, 0);

					} else {

						// Start With any Enemy after 2 units
						min = 2;
						max = min + 0.5f;

						AddPositionalConstraints(currentPlatformLength, max);

						et = AIEnemyType.From(allEnemies
								.GetNextValue());

						dirx = 1;

						if (et == AIEnemyType.WALKING_ENEMY
								|| et == AIEnemyType.ROLL_ENEMY) {
							if (GetHalfProbability()) {
								dirx = -1;
								min++;
								max++;
							}
						}

						EnemyLocations.AddAnyEnemyAtRange(min, max, et,
								currentAdded, enemyPositions, enemyMapping, 0, dirx, 0);

					}

					AdditionObjectInfo enemyAdded = enemyPositions.GetLastObject();

					boolean addMore = true;

					float f = enemyAdded.GetX() - BoxConstants.GetLeft(currentAdded);
					
					// Each pass re-reads the latest slot, sets ex to its distance from the left
					// edge, and plans the next enemy from it.
					while (addMore) {
						enemyAdded = enemyPositions.GetLastObject();
						float ex = enemyAdded.GetX() - BoxConstants.GetLeft(currentAdded);
						allEnemies.ResetIgnoreCount();

						if ((enemyMapping.GetEnemyCategory(enemyAdded
								.GetObjectType()) == AIEnemyType.WALKING_ENEMY || enemyMapping
								.GetEnemyCategory(enemyAdded.GetObjectType()) == AIEnemyType.ROLL_ENEMY)) {
							allEnemies.Deactivate(AIEnemyType.WALKING_ENEMY
									.GetValue(), false);
							allEnemies.Deactivate(
									AIEnemyType.ROLL_ENEMY.GetValue(), false);
							allEnemies.CalculateCummulativeWeights();
						}

						if (CantJumpOver(enemyAdded.GetObjectType())) {

							// After an air enemy, half the time the next goes 1.5 to 2 units on.
							// If only its start fits, a stationary ground enemy fills up to the
							// end, and the loop continues from it.
							if (GetHalfProbability()) {

								min = (ex / unitWidth) + 1.5f;
								max = min + 0.5f;

								if (max > currentPlatformLength) {

									if (min > currentPlatformLength) {
										addMore = false;
									} else {
										EnemyLocations
												.AddAnyEnemyAtRange(
														min,
														currentPlatformLength,
														AIEnemyType.TERRESTRIAL_STARTIONARY_ENEMY,
														currentAdded,
														enemyPositions,
														enemyMapping, 0, 0, 0);
									}

								} else {

									DeActiveAirEnemies();
									dirx = 1;
									if ((max + 1) > currentPlatformLength) {
										allEnemies
												.Deactivate(AIEnemyType.WALKING_ENEMY
														.GetValue());
										allEnemies.Deactivate(AIEnemyType.ROLL_ENEMY
												.GetValue());
									}

									AddPositionalConstraints(
											currentPlatformLength, max);

									et = AIEnemyType.From(allEnemies
											.GetNextValue());
									if (et == AIEnemyType.WALKING_ENEMY
											|| et == AIEnemyType.ROLL_ENEMY) {
										if (GetHalfProbability()) {
											dirx = -1;
											min++;
											max++;
										}
									}
									EnemyLocations.AddAnyEnemyAtRange(min, max,
											et, currentAdded, enemyPositions,
											enemyMapping, 0, dirx, 0);
								}
							} else {

								// The other half spaces the next enemy by the car jump and ends
								// the loop once that passes the end.
								min = (ex / unitWidth) + carJumpLength;
								max = min + 0.5f;

								if (min > currentPlatformLength) {
									// add A Enemy keeping the last enemy in
									// mind
									float lastEnemyLength = ex / unitWidth;

									// If the last slot is more than a unit before the end, half
									// the time an air-static enemy goes between the platforms at
									// 0.5 to 1.
									if (lastEnemyLength < currentPlatformLength-1){
										if (GetHalfProbability()) {
											DeActivateGroundEnemies();
											allEnemies
													.Deactivate(AIEnemyType.AIR_ENEMY
															.GetValue());
		
											et = AIEnemyType
													.From(allEnemies
															.GetNextValue());
		
											min = 0.5f;
											max = 1;
											EnemyLocations
													.AddEnemyBetweenPlatforms(
															min, max,
															et,
															currentAdded,
															enemyPositions,
															enemyMapping, 0, 0,
															0);
										}
									}
									addMore = false;
								} else {
									if (max > currentPlatformLength) {
										EnemyLocations
												.AddGroundEnemyAtEnd(
														AIEnemyType.TERRESTRIAL_STARTIONARY_ENEMY,
														currentAdded,
														enemyPositions,
														enemyMapping);
										addMore = false;
									} else {
										DeActiveAirEnemies();
										dirx = 1;
										if ((max + 1) > currentPlatformLength) {
											allEnemies
													.Deactivate(AIEnemyType.WALKING_ENEMY
															.GetValue());
											allEnemies
													.Deactivate(AIEnemyType.ROLL_ENEMY
															.GetValue());
										}

										AddPositionalConstraints(
												currentPlatformLength, max);

										et = AIEnemyType.From(allEnemies
												.GetNextValue());
										if (et == AIEnemyType.WALKING_ENEMY
												|| et == AIEnemyType.ROLL_ENEMY) {
											if (GetHalfProbability()) {
												dirx = -1;
												min++;
												max++;
											}
										}
										EnemyLocations.AddAnyEnemyAtRange(min,
												max, et, currentAdded,
												enemyPositions, enemyMapping,
												0, dirx, 0);
									}
								}
							}
						} else {
							// After a ground enemy, the next goes one car jump further on. If that
							// passes the end, an air enemy may go between the platforms. If only
							// the range overflows, a stationary ground enemy goes at the end.
							min = (ex / unitWidth) + carJumpLength;
							max = min + 0.5f;

							if (min > currentPlatformLength) {
								// add A Enemy keeping the last enemy in mind

								float lastEnemyLength = ex / unitWidth;

								if (lastEnemyLength < currentPlatformLength -1){
									if (GetHalfProbability()) {
										DeActivateGroundEnemies();
			
										et = AIEnemyType.From(allEnemies
												.GetNextValue());
			
										min = 0.5f;
										max = 1;
										EnemyLocations.AddEnemyBetweenPlatforms(
												min, max, et, currentAdded,
												enemyPositions, enemyMapping, 0,
												0, 0);
									}
								}
								addMore = false;
							} else {
								if (max > currentPlatformLength) {
									EnemyLocations
											.AddGroundEnemyAtEnd(
													AIEnemyType.TERRESTRIAL_STARTIONARY_ENEMY,
													currentAdded,
													enemyPositions,
													enemyMapping);
									addMore = false;
								} else {
									DeActiveAirEnemies();

									dirx = 1;
									if ((max + 1) > currentPlatformLength) {
										allEnemies
												.Deactivate(AIEnemyType.WALKING_ENEMY
														.GetValue());
										allEnemies
												.Deactivate(AIEnemyType.ROLL_ENEMY
														.GetValue());
									}

									AddPositionalConstraints(
											currentPlatformLength, max);

									et = AIEnemyType.From(allEnemies
											.GetNextValue());
									if (et == AIEnemyType.WALKING_ENEMY
											|| et == AIEnemyType.ROLL_ENEMY) {
										if (GetHalfProbability()) {
											dirx = -1;
											min++;
											max++;
										}
									}
									EnemyLocations.AddAnyEnemyAtRange(min, max,
											et, currentAdded, enemyPositions,
											enemyMapping, 0, dirx, 0);
								}
							}
						}
					}
				}
			}

			// Logs every planned slot.
			for (int i = 0; i < enemyPositions.GetCurrentSize(); i++)
				Gdx.app.log("ALL ENEMY", "E=" + enemyPositions.ToString(i));
		}
	}

	/**
	 * True only for the two air categories. Any other category returns false.
	 */
	public boolean CantJumpOver(AutoObjectsType t) {
		AIEnemyType ai = enemyMapping.GetEnemyCategory(t);
		if (ai == AIEnemyType.AIR_ENEMY || ai == AIEnemyType.AIR_STATIC_ENEMY)
			return true;
		return false;
	}

	public boolean CantJumpOver(AutoObjectsUnit au) {
		return CantJumpOver(au.GetObjectType());
	}
	
	/**
	 * Creates the platform factory and entities, then the type and direction tables that
	 * GetNextPlatformType and GetDeltaXY draw from.
	 */
	private void InitPlatforms(){
		platformFactory = new PlatformPropertyFactory();
		platformEPs = new PlatformEntityProps();
		platformEntities = new PlatformEntities(platformFactory,platformEPs);
		
		InitPlatformTypes();
		InitXYProb();
	}
	 public void SetPlatformBoxProperty(BaseBoxProperty bbp,AutoObjectsType type,boolean init,BaseBoxProperty lastPlatform,float deltaX){
		 	platformFactory.SetBoxProperty(bbp, type, init, lastPlatform, deltaX);
	 }
	 
	 public Entity GetPlatformEntityProperty(AutoObjectsType type){
		 return platformEntities.GetEntity(type);
	 }
	 
	 /**
	  * Two platform types, each given its own weight with a second value of 10.
	  */
	 void InitPlatformTypes() {
			platformTypeProbability = new WeightedProbability(2);
			platformTypeProbability.SetWeight(PlatformType.NORMAL.GetValue(),
					PlatformType.NORMAL.GetWeight(), 10f, 0.05f);
			platformTypeProbability.SetWeight(PlatformType.BROKEN.GetValue(),
					PlatformType.BROKEN.GetWeight(), 10f, 0.05f);
			platformTypeProbability.CalculateCummulativeWeights();
		}

		/**
		 * Up and down start at 5 each, as do near and far. Only the last SetWeight argument
		 * differs between the directions.
		 */
		private void InitXYProb() {
			platformYProbability = new WeightedProbability(2);
			platformYProbability.SetWeight(PlatformYDirection.Down.GetValue(),
					5, 10, 0.08f);
			platformYProbability.SetWeight(PlatformYDirection.Up.GetValue(), 5,
					10, 0.04f);
			platformYProbability.CalculateCummulativeWeights();
			pYDir = PlatformYDirection.None;
			
			platformXProbability = new WeightedProbability(2);
			platformXProbability.SetWeight(PlatformXDirection.Far.GetValue(),
					5, 10, 0.08f);
			platformXProbability.SetWeight(PlatformXDirection.Near.GetValue(),
					5, 10, 0.04f);
			platformXProbability.CalculateCummulativeWeights();
		}
		
		/**
		 * Draws normal or broken, but a broken last platform always yields normal, so two broken
		 * platforms never follow each other.
		 */
		public AutoObjectsType GetNextPlatformType(BaseBoxProperty lastPlatform) {
			int type = PlatformType.NORMAL.GetValue();

			if (lastPlatform.ObjectType != AutoObjectsType.BROKEN_PLATFORM
					.GetValue()) {
				type = platformTypeProbability.GetNextValue();
			}
			
			PlatformType pt = PlatformType.From(type);
			AutoObjectsType t = null;
			switch (pt) {
			case NORMAL:
				if (isDebug)
					Gdx.app.log("AIFactory GetNExtPlatformType ", "LASTP="
							+ lastPlatform.ObjectType + ";CURRENT=NORMAL");
				t = AutoObjectsType.NORMAL_PLATFORM;
				break;
			case BROKEN:
				if (isDebug)
					Gdx.app.log("AIFactory GetNExtPlatformType ", "LASTP="
							+ lastPlatform.ObjectType + ";CURRENT=BROKEN");
				t = AutoObjectsType.BROKEN_PLATFORM;
				break;
			}

			return t;
		}
		
		/**
		 * Direction 0 drops 0 to 48 in steps of 8; any other value rises 0 to 64. After a broken
		 * platform, rises are capped at 24. A rise that would reach 700 or more becomes -16, and a
		 * drop or zero that would reach 150 or less becomes 16. For example, y 690 with +16 gives
		 * -16.
		 */
		float GetPlatformY(Vector2 lastPositionAdded, BaseBoxProperty lastPlatform,int direction) {
			
			float deltaY;

			if (direction == 0) {
				int random = MathUtils
						.random(0, 6);
				deltaY = -random
						* 8f;
			} else {
				int random = MathUtils
						.random(0, 8);
				deltaY = Math.abs(random
						* 8f);
			}

			if (lastPlatform.ObjectType == AutoObjectsType.BROKEN_PLATFORM
					.GetValue())
				if (deltaY > 24f)
					deltaY = 24f;

			if (deltaY > 0) {
				if (!(lastPositionAdded.y + deltaY < 700f))
					deltaY = -16f;
			} else {
				if (!(lastPositionAdded.y + deltaY > 150f))
					deltaY = 16f;
			}
			
			return deltaY;
		}

	public Vector2 GetDeltaXY(BaseBoxObject player,
			Vector2 lastPositionAdded, BaseBoxProperty lastPlatform, float minWidth) {

		// Cleared on each call. The same vector is returned to every caller.
		deltaPosition.set(0, 0);

		// -1 means no direction has been forced yet.
		int direction = -1;

		if (lastEnemies.GetSize() > 0) {

			AutoObjectsUnit lastEnemyAdded = lastEnemies.GetLastAdded();
			float unitWidth = 128f;
			float enemyClearance = unitWidth;
			float airClearance = unitWidth / 2.0f;
			// Edges measured back from the last platform's right edge: ex is 128 before it, ex2
			// 256 and ex3 64.
			float ex = BoxConstants.GetRight(lastPlatform) - enemyClearance;
			float ex2 = BoxConstants.GetRight(lastPlatform) - enemyClearance
					- unitWidth;
			float ex3 = BoxConstants.GetRight(lastPlatform) - airClearance;

			// Last enemy within the final 64: an air enemy forces a drop. Between 64 and 128: a
			// ground enemy forces a drop and an air enemy a rise. Between 128 and 256: a ground
			// enemy forces a drop. Otherwise the Y table decides.
			if (lastEnemyAdded.GetX() > ex3) {
				if (CantJumpOver(lastEnemyAdded.GetObjectType())) {
					// Force Down Condition
					direction = PlatformYDirection.Down.GetValue();
					Gdx.app.log("AIFACTORY GetDeltaXY", "DOWN LastEnemy x,y="
							+ lastEnemyAdded.GetX() + ","
							+ lastEnemyAdded.GetY());
				}
			} else if (lastEnemyAdded.GetX() > ex) {
				if (!CantJumpOver(lastEnemyAdded.GetObjectType())) {
					// Force Down Condition
					direction = PlatformYDirection.Down.GetValue();
					Gdx.app.log("AIFACTORY GetDeltaXY", "DOWN LastEnemy x,y="
							+ lastEnemyAdded.GetX() + ","
							+ lastEnemyAdded.GetY());
				} else {
					// Force UP Condition
					direction = PlatformYDirection.Up.GetValue();
					Gdx.app.log("AIFACTORY GetDeltaXY", "UP LastEnemy x,y="
							+ lastEnemyAdded.GetX() + ","
							+ lastEnemyAdded.GetY());
				}
			} else if (lastEnemyAdded.GetX() > ex2) {
				if (!CantJumpOver(lastEnemyAdded)) {
					// Force Down Condition
					direction = PlatformYDirection.Down.GetValue();
					Gdx.app.log("AIFACTORY GetDeltaXY", "DOWN LastEnemy x,y="
							+ lastEnemyAdded.GetX() + ","
							+ lastEnemyAdded.GetY());
				}
			}
		}

		if (direction == -1)
			direction = platformYProbability.GetNextValue();

		float deltaY = GetPlatformY(lastPositionAdded, lastPlatform, direction);

		float pVelx = PlayerConstants.GetMinVelocity();
		if (player != null && player.GetVelocity() != null)
			pVelx = player.GetVelocity().x;

		// When a snail is present, the minimum velocity is used instead of the player's.
		if (powerups.IsSnailPresent())
			pVelx = PlayerConstants.GetMinVelocity();

		// distance is the jump reach at this velocity and height change. Only Far steps scale from
		// it.
		float distance = PlayerInfoConstants.GetMaxJumpDistance(pVelx, deltaY);
		// Far unless the enemy checks below choose Near.
		lastXDir = PlatformXDirection.Far;
		int minfactor = 1;
		Vector2 coinPos = powerups.GetLastCoinPosition();
		
		float carSize = 48f;

		if (lastEnemies.GetSize() > 0) {

			float lex = lastEnemies.GetLastAdded().GetX();
			float ley = lastEnemies.GetLastAdded().GetY();

			// A coin further right than the last enemy is used as the obstacle instead.
			if (coinPos != null && coinPos.x > lex)
				lex = coinPos.x;

			float dis = BoxConstants.GetRight(lastPlatform) - lex;
			float yDis = ley - (lastPlatform.Y + lastPlatform.Height / 2.0f);

			// Obstacle at or past the right edge: rises stay Far, and drops go Near only when the
			// last enemy sits more than 48 above the top.
			if (dis <= 0) {
				if (deltaY > 0)
					lastXDir = PlatformXDirection.Far;
				else {
					if (lastEnemies.GetLastAdded().y
							- BoxConstants.GetTop(lastPlatform) > carSize) {
						lastXDir = PlatformXDirection.Near;
					} else {
						lastXDir = PlatformXDirection.Far;
					}
				}

				// Past the edge, minfactor is the number of whole minWidth steps the obstacle lies
				// beyond it, plus one. For example, 200 past with minWidth 128 gives 2.
				if (lex - BoxConstants.GetRight(lastPlatform) > 0) {
					minfactor = (int) ((lex - BoxConstants
							.GetRight(lastPlatform)) / minWidth) + 1;
				}
			} else if (dis <= 256) {
				// Obstacle within 256 of the edge: Near, unless the step rises and the last enemy
				// is an air category.
				if (deltaY > 0 && CantJumpOver(lastEnemies.GetLastAdded())) {
					lastXDir = PlatformXDirection.Far;
				} else {
					lastXDir = PlatformXDirection.Near;
				}
			}

			if (isDebug)
				Gdx.app.log("AIFactory GetDeltaXY:", "Enemies Size>0;lex,ley="
						+ lex + "," + ley + ";Dis" + dis + ";YDIS=" + yDis);
		} else {
			// No enemies on the last platform: drops draw Near or Far from the X table, and rises
			// stay Far.
			if (deltaY < 0)
				lastXDir = PlatformXDirection.From(platformXProbability
						.GetNextValue());
		}

		int maxfactor;
		// Near: a minfactor of 1 is replaced by |deltaY| / 8 - 1, at least 0. For example, a drop
		// of 32 gives 3, so deltaX is 3 or 4 times minWidth. A minfactor above 1 from the edge
		// check is kept.
		if (lastXDir == PlatformXDirection.Near) {
			if (minfactor == 1) {
				minfactor = (int) (Math.abs(deltaY) / 8f) - 1;
				if (minfactor < 0)
					minfactor = 0;
			}
			maxfactor = minfactor + 1;
		} else {
			// Far: between 0.65 and 0.8 of the reach in minWidth steps. For example, a reach of
			// 1000 with minWidth 128 gives 5.08 and 6.25 before RoundValueNearest.
			minfactor = MathHelper.RoundValueNearest(0.65f * distance / minWidth);
			maxfactor = MathHelper.RoundValueNearest(0.8f * distance / minWidth);
		}

		// Both ends are included in the draw.
		int random = MathUtils.random(minfactor, maxfactor);
		float deltaX = random * minWidth;
		
		if (isDebug)
			Gdx.app.log("------------->AIFactory GetDeltaXY ", "XDIR="
					+ lastXDir.name() + ";DeltaY=" + deltaY + ";DELTAX="
					+ deltaX);

		deltaPosition.set(deltaX, deltaY);
		return deltaPosition;
	}
}
