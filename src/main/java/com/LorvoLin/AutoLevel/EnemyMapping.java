/*
 * Sorts the level generator's enemy object types into seven pools keyed by AIEnemyType, each pool
 * a WeightedProbability over the indices of one enemy enum. GetEnemy draws an index from the pool
 * for a category and turns it back into an AutoObjectsType through that category's enum-to-type
 * map. IsEnemyActive, ActivateEnemy and DeActivateEnemy go the other way, using enemyIndices to
 * find the pool slot for a given type. The constructor fills every map and pool before any public
 * method can run, and ResetEnemies and RevertToOriginalValues forward to all seven pools at once.
 */
package com.LorvoLin.AutoLevel;

import com.LorvoLin.Enemies.AirEnemy;
import com.LorvoLin.Enemies.AirStaticEnemy;
import com.LorvoLin.Enemies.HarmlessEnemy;
import com.LorvoLin.Enemies.JumpingEnemy;
import com.LorvoLin.Enemies.MovingEnemy;
import com.LorvoLin.Enemies.RollingEnemy;
import com.LorvoLin.Enemies.TerrestrialStaticEnemy;

import java.util.HashMap;
import java.util.Map;

public class EnemyMapping {
	/**
	 * Each enemy enum gets a map from its constants to AutoObjectsType and a pool over the same
	 * constants' GetValue indices. The two must agree so that an index drawn from the pool maps
	 * back to a placeable object type.
	 */
	Map<AirEnemy, AutoObjectsType> airMapping;
	WeightedProbability flyingEnemies;
	
	Map<AirStaticEnemy, AutoObjectsType> airStaticMapping;
	WeightedProbability airStaticEnemies;
	
	Map<TerrestrialStaticEnemy, AutoObjectsType> groundStaticMapping;
	WeightedProbability groundStaticEnemies;
	
	Map<MovingEnemy, AutoObjectsType> groundMovingMapping;
	WeightedProbability groundMovingEnemies;

	Map<HarmlessEnemy, AutoObjectsType> harmlessMapping;
	WeightedProbability harmlessEnemies;

	Map<RollingEnemy, AutoObjectsType> rollingMapping;
	WeightedProbability rollEnemies;
	
	Map<JumpingEnemy, AutoObjectsType> jumpingMapping;
	WeightedProbability jumpingEnemies;
	
	/**
	 * Category of each placeable type; it picks which pool the per-type methods below consult.
	 * Types not listed here get null from GetEnemyCategory.
	 */
	Map<AutoObjectsType, AIEnemyType> enemyCategory;
	/**
	 * Reverse of the per-enum maps: the pool index for each type, taken from the same enum
	 * constant that maps back to it. For example, ARMA stores RollingEnemy.ARMA.GetValue(), the
	 * slot rollEnemies yields when GetEnemy returns ARMA. BAT_GROUND and FIREBREATHER have a
	 * category but no index here.
	 */
	Map<AutoObjectsType, Integer> enemyIndices;
	/**
	 * Only the entries stored as true make IsTriggered return true; an entry stored as false reads
	 * the same as an unlisted type.
	 */
	Map<AutoObjectsType, Boolean> triggeredEnemies;

	/**
	 * Builds the trigger flags, the category table and the index table. Nothing here reads the
	 * pools or the per-enum maps, so this step does not depend on the other two init steps.
	 */
	private void InitTriggerList() {
	    triggeredEnemies = new HashMap<>();
        triggeredEnemies.put(AutoObjectsType.BAT_AIR, true);
        triggeredEnemies.put(AutoObjectsType.OWL_AIR, false);
        triggeredEnemies.put(AutoObjectsType.MACEHEAD, false);
        triggeredEnemies.put(AutoObjectsType.PORCU, true);
        triggeredEnemies.put(AutoObjectsType.SNAIL, true);
        triggeredEnemies.put(AutoObjectsType.SPIKE, false);
        triggeredEnemies.put(AutoObjectsType.ARMA, true);

        enemyCategory = new HashMap<>();
        enemyCategory.put(AutoObjectsType.ARMA, AIEnemyType.ROLL_ENEMY);
        enemyCategory.put(AutoObjectsType.BAT_AIR, AIEnemyType.AIR_ENEMY);
        enemyCategory.put(AutoObjectsType.BAT_GROUND, AIEnemyType.WALKING_ENEMY);
        enemyCategory.put(AutoObjectsType.BLUESTALAG, AIEnemyType.AIR_STATIC_ENEMY);
        enemyCategory.put(AutoObjectsType.BOMB_DROPPER_LEFT, AIEnemyType.AIR_ENEMY);
        enemyCategory.put(AutoObjectsType.BOMB_DROPPER_TOP, AIEnemyType.WALKING_ENEMY);
        enemyCategory.put(AutoObjectsType.BOMB_DROPPER_RIGHT, AIEnemyType.HARMLESS);
        enemyCategory.put(AutoObjectsType.FIREBREATHER, AIEnemyType.GROUND_SHOOT);
        enemyCategory.put(AutoObjectsType.FLYING_PIG, AIEnemyType.JUMPER);
        enemyCategory.put(AutoObjectsType.FROG, AIEnemyType.JUMPER);
        enemyCategory.put(AutoObjectsType.GREENSTALAG, AIEnemyType.TERRESTRIAL_STARTIONARY_ENEMY);
        enemyCategory.put(AutoObjectsType.MACEHEAD, AIEnemyType.AIR_STATIC_ENEMY);
        enemyCategory.put(AutoObjectsType.OWL_AIR, AIEnemyType.AIR_STATIC_ENEMY);
        enemyCategory.put(AutoObjectsType.OWL_GROUND, AIEnemyType.TERRESTRIAL_STARTIONARY_ENEMY);
        enemyCategory.put(AutoObjectsType.PORCU, AIEnemyType.JUMPER);
        enemyCategory.put(AutoObjectsType.ROLLSPIKE, AIEnemyType.ROLL_ENEMY);
        enemyCategory.put(AutoObjectsType.SLIDEBAT_LEFT, AIEnemyType.HARMLESS);
        enemyCategory.put(AutoObjectsType.SLIDEBAT_RIGHT, AIEnemyType.HARMLESS);
        enemyCategory.put(AutoObjectsType.SLIDEBAT_TOP, AIEnemyType.WALKING_ENEMY);
        enemyCategory.put(AutoObjectsType.SNAIL, AIEnemyType.WALKING_ENEMY);
        enemyCategory.put(AutoObjectsType.SNOWMAN, AIEnemyType.TERRESTRIAL_STARTIONARY_ENEMY);
        enemyCategory.put(AutoObjectsType.SNOWSPIKE, AIEnemyType.TERRESTRIAL_STARTIONARY_ENEMY);
        enemyCategory.put(AutoObjectsType.SPIKE, AIEnemyType.TERRESTRIAL_STARTIONARY_ENEMY);
        enemyCategory.put(AutoObjectsType.STONE, AIEnemyType.TERRESTRIAL_STARTIONARY_ENEMY);
        enemyCategory.put(AutoObjectsType.ULTABAT, AIEnemyType.AIR_STATIC_ENEMY);
        enemyCategory.put(AutoObjectsType.WALRUS, AIEnemyType.WALKING_ENEMY);
        
        enemyIndices = new HashMap<>();
        enemyIndices.put(AutoObjectsType.ARMA, RollingEnemy.ARMA.GetValue());
        enemyIndices.put(AutoObjectsType.BAT_AIR, AirEnemy.BAT.GetValue());
        enemyIndices.put(AutoObjectsType.BLUESTALAG, AirStaticEnemy.BLUESTALAG.GetValue());
        enemyIndices.put(AutoObjectsType.BOMB_DROPPER_RIGHT, HarmlessEnemy.BOMB_DROPPER_RIGHT.GetValue());
        enemyIndices.put(AutoObjectsType.BOMB_DROPPER_LEFT, AirEnemy.BOMB_DROPPER_LEFT.GetValue());
        enemyIndices.put(AutoObjectsType.BOMB_DROPPER_TOP, MovingEnemy.BOMB_DROPPER_TOP.GetValue());
        enemyIndices.put(AutoObjectsType.MACEHEAD, AirStaticEnemy.MACEHEAD.GetValue());
        enemyIndices.put(AutoObjectsType.FLYING_PIG, JumpingEnemy.FLYINGPIG.GetValue());
        enemyIndices.put(AutoObjectsType.FROG, JumpingEnemy.FROG.GetValue());
        enemyIndices.put(AutoObjectsType.GREENSTALAG, TerrestrialStaticEnemy.GREENSTALAG.GetValue());
        enemyIndices.put(AutoObjectsType.OWL_AIR, AirStaticEnemy.OWL.GetValue());
        enemyIndices.put(AutoObjectsType.PORCU, JumpingEnemy.PORCU.GetValue());
        enemyIndices.put(AutoObjectsType.ROLLSPIKE, RollingEnemy.ROLLSPIKE.GetValue());
        enemyIndices.put(AutoObjectsType.SLIDEBAT_LEFT, HarmlessEnemy.SLIDEBAT_LEFT.GetValue());
        enemyIndices.put(AutoObjectsType.SLIDEBAT_RIGHT, HarmlessEnemy.SLIDEBAT_RIGHT.GetValue());
        enemyIndices.put(AutoObjectsType.SLIDEBAT_TOP, MovingEnemy.SLIDEBAT_TOP.GetValue());
        enemyIndices.put(AutoObjectsType.SNAIL, MovingEnemy.SNAIL.GetValue());
        enemyIndices.put(AutoObjectsType.SNOWMAN, TerrestrialStaticEnemy.SNOWMAN.GetValue());
        enemyIndices.put(AutoObjectsType.SNOWSPIKE, TerrestrialStaticEnemy.SNOWSPIKE.GetValue());
        enemyIndices.put(AutoObjectsType.SPIKE, TerrestrialStaticEnemy.SPIKE.GetValue());
        enemyIndices.put(AutoObjectsType.STONE, TerrestrialStaticEnemy.STONE.GetValue());
        enemyIndices.put(AutoObjectsType.ULTABAT, AirStaticEnemy.ULTABAT.GetValue());
        enemyIndices.put(AutoObjectsType.WALRUS, MovingEnemy.WALRUS.GetValue());
	}
	/**
	 * Builds one map per enemy enum, from constant to the AutoObjectsType that GetEnemy returns. A
	 * constant left out here makes GetEnemy return null whenever its index is drawn.
	 */
	private void InitLists() {
		airMapping = new HashMap<>();
		airMapping.put(AirEnemy.BAT, AutoObjectsType.BAT_AIR);
		airMapping.put(AirEnemy.BOMB_DROPPER_LEFT, AutoObjectsType.BOMB_DROPPER_LEFT);
		
		airStaticMapping = new HashMap<>();
		airStaticMapping.put(AirStaticEnemy.OWL, AutoObjectsType.OWL_AIR);
		airStaticMapping.put(AirStaticEnemy.MACEHEAD, AutoObjectsType.MACEHEAD);
		airStaticMapping.put(AirStaticEnemy.ULTABAT, AutoObjectsType.ULTABAT);
		airStaticMapping.put(AirStaticEnemy.BLUESTALAG, AutoObjectsType.BLUESTALAG);
		
		
		groundStaticMapping = new HashMap<>();
		groundStaticMapping.put(TerrestrialStaticEnemy.SPIKE, AutoObjectsType.SPIKE);
		groundStaticMapping.put(TerrestrialStaticEnemy.SNOWSPIKE, AutoObjectsType.SNOWSPIKE);
		groundStaticMapping.put(TerrestrialStaticEnemy.SNOWMAN, AutoObjectsType.SNOWMAN);
		groundStaticMapping.put(TerrestrialStaticEnemy.STONE, AutoObjectsType.STONE);
		groundStaticMapping.put(TerrestrialStaticEnemy.GREENSTALAG, AutoObjectsType.GREENSTALAG);
		
		harmlessMapping = new HashMap<>();
		harmlessMapping.put(HarmlessEnemy.BOMB_DROPPER_RIGHT, AutoObjectsType.BOMB_DROPPER_RIGHT);
		harmlessMapping.put(HarmlessEnemy.SLIDEBAT_LEFT, AutoObjectsType.SLIDEBAT_LEFT);
		harmlessMapping.put(HarmlessEnemy.SLIDEBAT_RIGHT, AutoObjectsType.SLIDEBAT_RIGHT);
		
		jumpingMapping = new HashMap<>();
		jumpingMapping.put(JumpingEnemy.PORCU, AutoObjectsType.PORCU);
		jumpingMapping.put(JumpingEnemy.FLYINGPIG, AutoObjectsType.FLYING_PIG);
		jumpingMapping.put(JumpingEnemy.FROG, AutoObjectsType.FROG);

		groundMovingMapping = new HashMap<>();
		groundMovingMapping.put(MovingEnemy.SNAIL, AutoObjectsType.SNAIL);
		groundMovingMapping.put(MovingEnemy.WALRUS, AutoObjectsType.WALRUS);
		groundMovingMapping.put(MovingEnemy.BOMB_DROPPER_TOP, AutoObjectsType.BOMB_DROPPER_TOP);
		groundMovingMapping.put(MovingEnemy.SLIDEBAT_TOP, AutoObjectsType.SLIDEBAT_TOP);

		rollingMapping = new HashMap<>();
		rollingMapping.put(RollingEnemy.ARMA, AutoObjectsType.ARMA);
		rollingMapping.put(RollingEnemy.ROLLSPIKE, AutoObjectsType.ROLLSPIKE);
	}
	
	/**
	 * Gives every listed member of each enum the same weight of 1.0, so within a category every
	 * enemy starts at equal odds, for example the four AirStaticEnemy constants. Each pool is
	 * sized by its enum's GetSize, and CalculateCummulativeWeights runs only after all SetWeight
	 * calls for that pool, so it sees the full set of weights.
	 */
	private void InitProbability() {
		// One adaptive factor shared by every weight in every pool.
		float adaptiveFactor = 0.05f;
		airStaticEnemies = new WeightedProbability(AirStaticEnemy.GetSize());
		airStaticEnemies.SetWeight(AirStaticEnemy.OWL.GetValue(), 1.0f, AirStaticEnemy.GetSize(), adaptiveFactor);
		airStaticEnemies.SetWeight(AirStaticEnemy.MACEHEAD.GetValue(), 1.0f, AirStaticEnemy.GetSize(), adaptiveFactor);
		airStaticEnemies.SetWeight(AirStaticEnemy.ULTABAT.GetValue(), 1.0f, AirStaticEnemy.GetSize(), adaptiveFactor);
		airStaticEnemies.SetWeight(AirStaticEnemy.BLUESTALAG.GetValue(), 1.0f, AirStaticEnemy.GetSize(), adaptiveFactor);
		airStaticEnemies.CalculateCummulativeWeights();
		
		flyingEnemies = new WeightedProbability(AirEnemy.GetSize());
		flyingEnemies.SetWeight(AirEnemy.BAT.GetValue(), 1.0f, AirEnemy.GetSize(), adaptiveFactor);
		flyingEnemies.SetWeight(AirEnemy.BOMB_DROPPER_LEFT.GetValue(), 1.0f, AirEnemy.GetSize(), adaptiveFactor);
		flyingEnemies.CalculateCummulativeWeights();
		
		groundStaticEnemies = new WeightedProbability(TerrestrialStaticEnemy.GetSize());
		groundStaticEnemies.SetWeight(TerrestrialStaticEnemy.SPIKE.GetValue(), 1.0f, TerrestrialStaticEnemy.GetSize(), adaptiveFactor);
		groundStaticEnemies.SetWeight(TerrestrialStaticEnemy.SNOWSPIKE.GetValue(), 1.0f, TerrestrialStaticEnemy.GetSize(), adaptiveFactor);
		groundStaticEnemies.SetWeight(TerrestrialStaticEnemy.SNOWMAN.GetValue(), 1.0f, TerrestrialStaticEnemy.GetSize(), adaptiveFactor);
		groundStaticEnemies.SetWeight(TerrestrialStaticEnemy.STONE.GetValue(), 1.0f, TerrestrialStaticEnemy.GetSize(), adaptiveFactor);
		groundStaticEnemies.SetWeight(TerrestrialStaticEnemy.GREENSTALAG.GetValue(), 1.0f, TerrestrialStaticEnemy.GetSize(), adaptiveFactor);
		groundStaticEnemies.CalculateCummulativeWeights();
		
		groundMovingEnemies = new WeightedProbability(MovingEnemy.GetSize());
		groundMovingEnemies.SetWeight(MovingEnemy.SNAIL.GetValue(), 1.0f, MovingEnemy.GetSize(), adaptiveFactor);
		groundMovingEnemies.SetWeight(MovingEnemy.WALRUS.GetValue(), 1.0f, MovingEnemy.GetSize(), adaptiveFactor);
		groundMovingEnemies.SetWeight(MovingEnemy.BOMB_DROPPER_TOP.GetValue(), 1.0f, MovingEnemy.GetSize(), adaptiveFactor);
		groundMovingEnemies.SetWeight(MovingEnemy.SLIDEBAT_TOP.GetValue(), 1.0f, MovingEnemy.GetSize(), adaptiveFactor);
		groundMovingEnemies.CalculateCummulativeWeights();

		jumpingEnemies = new WeightedProbability(JumpingEnemy.GetSize());
		jumpingEnemies.SetWeight(JumpingEnemy.PORCU.GetValue(), 1.0f, JumpingEnemy.GetSize(), adaptiveFactor);
		jumpingEnemies.SetWeight(JumpingEnemy.FLYINGPIG.GetValue(), 1.0f, JumpingEnemy.GetSize(), adaptiveFactor);
		jumpingEnemies.SetWeight(JumpingEnemy.FROG.GetValue(), 1.0f, JumpingEnemy.GetSize(), adaptiveFactor);
		jumpingEnemies.CalculateCummulativeWeights();

		rollEnemies = new WeightedProbability(RollingEnemy.GetSize());
		rollEnemies.SetWeight(RollingEnemy.ARMA.GetValue(), 1.0f, RollingEnemy.GetSize(), adaptiveFactor);
		rollEnemies.SetWeight(RollingEnemy.ROLLSPIKE.GetValue(), 1.0f, RollingEnemy.GetSize(), adaptiveFactor);
		rollEnemies.CalculateCummulativeWeights();

		harmlessEnemies = new WeightedProbability(HarmlessEnemy.GetSize());
		harmlessEnemies.SetWeight(HarmlessEnemy.BOMB_DROPPER_RIGHT.GetValue(), 1.0f, HarmlessEnemy.GetSize(), adaptiveFactor);
		harmlessEnemies.SetWeight(HarmlessEnemy.SLIDEBAT_LEFT.GetValue(), 1.0f, HarmlessEnemy.GetSize(), adaptiveFactor);
		harmlessEnemies.SetWeight(HarmlessEnemy.SLIDEBAT_RIGHT.GetValue(), 1.0f, HarmlessEnemy.GetSize(), adaptiveFactor);
		harmlessEnemies.CalculateCummulativeWeights();
	}
	
	/**
	 * The containsKey check means an unlisted type yields false instead of a null Boolean being
	 * unboxed.
	 */
	public boolean IsTriggered(AutoObjectsType type) {
		return triggeredEnemies.containsKey(type) ? triggeredEnemies.get(type) : false;
	}
	
	/**
	 * Maps first, then pools, then the trigger, category and index tables. Each step writes only
	 * its own fields.
	 */
	public EnemyMapping() {
		InitLists();
		InitProbability();
		InitTriggerList();
	}
	
	/**
	 * Plain HashMap lookup, so an unlisted type returns null. Passing that null as etype to the
	 * switch methods below throws NullPointerException when the switch evaluates it.
	 */
	public AIEnemyType GetEnemyCategory(AutoObjectsType au) { return enemyCategory.get(au); }
	
	/**
	 * Picks the pool for etype and asks it about the slot that enemyIndices gives for obj. obj
	 * must have an index entry, or unboxing the null Integer throws NullPointerException.
	 * GROUND_SHOOT has no pool and falls to default, returning false. etype is not checked against
	 * enemyCategory, so a mismatched pair reads the slot with the same number in a different pool.
	 */
	public boolean IsEnemyActive(AIEnemyType etype, AutoObjectsType obj) {
	    boolean ret = false;
	    int index = 0;
		switch (etype) {
		case AIR_ENEMY:
		    index = enemyIndices.get(obj);
		    ret = flyingEnemies.IsActive(index);
		    break;
		case AIR_STATIC_ENEMY:
            index = enemyIndices.get(obj);
            ret = airStaticEnemies.IsActive(index);
            break;
        case JUMPER:
            index = enemyIndices.get(obj);
            ret = jumpingEnemies.IsActive(index);
            break;
		case TERRESTRIAL_STARTIONARY_ENEMY:
		    index = enemyIndices.get(obj);
		    ret = groundStaticEnemies.IsActive(index);
		    break;
		case WALKING_ENEMY:
		    index = enemyIndices.get(obj);
		    ret = groundMovingEnemies.IsActive(index);
		    break;
		case ROLL_ENEMY:
	        index = enemyIndices.get(obj);
	        ret = rollEnemies.IsActive(index);
	        break;
		case HARMLESS:
	        index = enemyIndices.get(obj);
	        ret = harmlessEnemies.IsActive(index);
		default:
		    break;
			
		}
		return ret;
	}

	/**
	 * Same lookup as IsEnemyActive, with the same need for an index entry, but marks the slot
	 * active in the chosen pool. GROUND_SHOOT and any category without a case do nothing.
	 */
	public void ActivateEnemy(AIEnemyType etype, AutoObjectsType obj) {
        int index = 0;
	    switch (etype) {
        case AIR_ENEMY:
            index = enemyIndices.get(obj);
            flyingEnemies.Activate(index);
            break;
        case AIR_STATIC_ENEMY:
            index = enemyIndices.get(obj);
            airStaticEnemies.Activate(index);
            break;
        case JUMPER:
            index = enemyIndices.get(obj);
            jumpingEnemies.Activate(index);
            break;
        case TERRESTRIAL_STARTIONARY_ENEMY:
            index = enemyIndices.get(obj);
            groundStaticEnemies.Activate(index);
            break;
        case WALKING_ENEMY:
            index = enemyIndices.get(obj);
            groundMovingEnemies.Activate(index);
            break;
        case ROLL_ENEMY:
            index = enemyIndices.get(obj);
            rollEnemies.Activate(index);
            break;
        case HARMLESS:
            index = enemyIndices.get(obj);
            harmlessEnemies.Activate(index);
	    default:
	        break;
	    }
	}

	/**
	 * Asks the whole pool for etype rather than one slot, so it needs no obj and no enemyIndices
	 * lookup. GROUND_SHOOT yields false.
	 */
	public boolean IsAnyEnemyActive(AIEnemyType etype) {
	    boolean res = false;
	    switch (etype) {
        case AIR_ENEMY:
            res = flyingEnemies.IsAnyActive();
            break;
        case AIR_STATIC_ENEMY:
            res = airStaticEnemies.IsAnyActive();
            break;
        case JUMPER:
            res = jumpingEnemies.IsAnyActive();
            break;
        case TERRESTRIAL_STARTIONARY_ENEMY:
            res = groundStaticEnemies.IsAnyActive();
            break;
        case WALKING_ENEMY:
            res = groundMovingEnemies.IsAnyActive();
            break;
        case ROLL_ENEMY:
            res = rollEnemies.IsAnyActive();
            break;
        case HARMLESS:
            res = harmlessEnemies.IsAnyActive();
        default:
            break;
	    }
	    return res;
	}
	/**
	 * Counterpart of ActivateEnemy, with the same lookup and the same need for obj to have an
	 * index entry.
	 */
	public void DeActivateEnemy(AIEnemyType etype, AutoObjectsType obj) {
        int index = 0;
        switch (etype) {
        case AIR_ENEMY:
            index = enemyIndices.get(obj);
            flyingEnemies.Deactivate(index);
            break;
        case AIR_STATIC_ENEMY:
            index = enemyIndices.get(obj);
            airStaticEnemies.Deactivate(index);
            break;
        case JUMPER:
            index = enemyIndices.get(obj);
            jumpingEnemies.Deactivate(index);
            break;
        case TERRESTRIAL_STARTIONARY_ENEMY:
            index = enemyIndices.get(obj);
            groundStaticEnemies.Deactivate(index);
            break;
        case WALKING_ENEMY:
            index = enemyIndices.get(obj);
            groundMovingEnemies.Deactivate(index);
            break;
        case ROLL_ENEMY:
            index = enemyIndices.get(obj);
            rollEnemies.Deactivate(index);
            break;
        case HARMLESS:
            index = enemyIndices.get(obj);
            harmlessEnemies.Deactivate(index);
        default:
            break;
        }
    }
	
	/**
	 * Calls ResetIgnoreCount on all seven pools. The maps and tables built in the constructor stay
	 * as they are.
	 */
	public void ResetEnemies() {
		airStaticEnemies.ResetIgnoreCount();
		groundStaticEnemies.ResetIgnoreCount();
		flyingEnemies.ResetIgnoreCount();
		jumpingEnemies.ResetIgnoreCount();
		rollEnemies.ResetIgnoreCount();
		groundMovingEnemies.ResetIgnoreCount();
		harmlessEnemies.ResetIgnoreCount();
	}
	
	/**
	 * Forwards RevertToOriginalValues to each of the seven pools. The mapping, category and index
	 * tables are left unchanged.
	 */
	public void RevertToOriginalValues() {
		airStaticEnemies.RevertToOriginalValues();
        flyingEnemies.RevertToOriginalValues();
        jumpingEnemies.RevertToOriginalValues();
        rollEnemies.RevertToOriginalValues();
        groundMovingEnemies.RevertToOriginalValues();
        groundStaticEnemies.RevertToOriginalValues();
        harmlessEnemies.RevertToOriginalValues();
	}
	
	/**
	 * Draws an index from the category's pool, turns it into an enum constant with that enum's
	 * From, and maps the constant to its object type. For example, AIR_ENEMY draws from
	 * flyingEnemies; if the draw is AirEnemy.BAT.GetValue(), From gives BAT and airMapping gives
	 * BAT_AIR, whose enemyIndices entry is that same value. A category with no case leaves type at
	 * null.
	 */
	public AutoObjectsType GetEnemy(AIEnemyType etype) {
		AutoObjectsType type = null;
		int val;
		switch (etype) {
		case AIR_ENEMY:
			val = flyingEnemies.GetNextValue();
			type = airMapping.get(AirEnemy.From(val));
			break;
		case AIR_STATIC_ENEMY:
			val = airStaticEnemies.GetNextValue();
			type = airStaticMapping.get(AirStaticEnemy.From(val));
			break;
        case JUMPER:
            val = jumpingEnemies.GetNextValue();
            type = jumpingMapping.get(JumpingEnemy.From(val));
            break;
		case TERRESTRIAL_STARTIONARY_ENEMY:
			val = groundStaticEnemies.GetNextValue();
			type = groundStaticMapping.get(TerrestrialStaticEnemy.From(val));
			break;
		case WALKING_ENEMY:
			val = groundMovingEnemies.GetNextValue();
			type = groundMovingMapping.get(MovingEnemy.From(val));
			break;
		// This category has no pool and only one type, so it always returns FIREBREATHER without
		// drawing.
		case GROUND_SHOOT:
			type = AutoObjectsType.FIREBREATHER;
			break;
        case ROLL_ENEMY:
            val = rollEnemies.GetNextValue();
            type = rollingMapping.get(RollingEnemy.From(val));
            break;
        case HARMLESS:
			val = harmlessEnemies.GetNextValue();
			type = harmlessMapping.get(HarmlessEnemy.From(val));
			break;
		default:
			break;
		
		}
		return type;
	}
	
}
