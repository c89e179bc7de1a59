/*
 * Holds the game's physics tuning values: collision groups, Box2D category and mask bits, world
 * step settings, and per-object density, friction, radius, body type and speed defaults, plus
 * helpers giving a BaseBoxProperty's left, right and top edges. Most speeds and impulses are
 * multiplied by BOX_TO_RENDER_RATIO_SQRT, so changing that ratio rescales them together. The
 * non-final static fields can be reassigned at runtime, and every reader sees the new value. Load
 * must run before AP30_POINTS_DELTA or AP30_POINTS_MINUSDELTA is read, because both arrays start
 * with null elements.
 */
package com.LorvoLin.BoxPhysics;

import com.LorvoLin.Enums.PhysicsShapeType;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;

public class BoxConstants {

	public static final int PLAYER_GROUP = 1;
	public static final int PLATFORM_GROUP = 2;
	public static final int FRIEND_GROUP = 3;
	public static final int ENEMY_GROUP = 4;
	public static final int NEUTRAL_GROUP = 5;
	public static final int POWER_GROUP = 6;
	public static final int TITLE_GROUP = 7;

	public static final int GRID_UNIT_WIDTH_BASE = 16;
	public static final int GRID_UNIT_HEIGHT_BASE = 16;

	static final float BOX_TO_RENDER_RATIO = 1.0f / 3.0f;
	/**
	 * The square root of one third is about 0.577; for example PLAYER_SPEEDX_LIMIT is 7 * 0.577,
	 * about 4.04.
	 */
	static final float BOX_TO_RENDER_RATIO_SQRT = (float)Math.sqrt(BOX_TO_RENDER_RATIO);
	/**
	 * final fixes only the reference; Vector2 is mutable, so calling set on GRAVITY changes it for
	 * every user.
	 */
	public static final Vector2 GRAVITY = new Vector2(0, -8);	

	public static final int VELOCITY_ITER = 8;
	public static final int POSITION_ITER = 3;
	/**
	 * One physics step lasts 0.0125 seconds; RENDER_STEP of 0.025 equals exactly two of them.
	 */
	public static final float BOX_STEP = 1.0f/80.0f;
	public static boolean AUTO_DELETE_ON_EXIT = false;
	public static boolean LOADALL_DATA = false;
	
	public static final float RENDER_STEP = 0.025f;

	/**
	 * These start equal to the 16 of the _BASE constants but are not final; the _BASE values keep
	 * the starting size.
	 */
	public static int GRID_UNIT_WIDTH = GRID_UNIT_WIDTH_BASE;
	public static int GRID_UNIT_HEIGHT = GRID_UNIT_HEIGHT_BASE;

	public static int FUSE_MIN_WIDTH = 4;

	// angles in radians
	public static float UNIT_ANGLE_DETLA = 0.17453292f;
	/**
	 * As radians, UNIT_ANGLE_DETLA is 10 degrees, TOOTH_ANGLE_DETLA 90 degrees and
	 * EDGE_ANGLE_DETLA 0.2 degrees.
	 */
	public static float TOOTH_ANGLE_DETLA = 1.5707964f;
	public static float EDGE_ANGLE_DETLA = 0.0034906585f;
	
	public static float OBJECTS_ADD_DISTANCE = 600f;
	public static float OBJECTS_ADD_DELTA = 50f;
	
	//Player properties
	public static boolean PLAYER_ISSENSOR = false;
	/**
	 * Box2D lets two fixtures collide only when each one's category bits share a bit with the
	 * other's mask, so a contact needs the masks on both sides to admit the other's category.
	 */
	public static final short PLAYER_CATEGORY_BIT = 0x0001;
	public static final short PLAYER_DEAD_BIT = 0x0002;
	public static final short PLATFORM_CATEGORY_BIT = 0x0002;
	public static final short ENEMY_CATEGORY_BIT = 0x0004;
	public static final short POWER_CATEGORY_BIT = 0x0016;
	public static final short FRIEND_CATEGORY_BIT = 0x0008;
	public static final short BREAKING_PLATFORM_MASK_BIT = 0x0001;
	public static final short PORTAL_MASK_BIT = 0x0001;

	/**
	 * ORing shorts yields an int, but Java narrows it to short implicitly because each result is a
	 * compile-time constant that fits. PLATFORM_MASK_BIT is 0x0001 | 0x0004 = 0x0005, so platforms
	 * admit fixtures whose category has the player or enemy bit; FRIEND_MASK_BIT works out to
	 * 0x0003.
	 */
	public static final short PLATFORM_MASK_BIT = PLAYER_CATEGORY_BIT | ENEMY_CATEGORY_BIT;
	public static final short ENEMY_MASK_BIT = PLAYER_CATEGORY_BIT | PLATFORM_CATEGORY_BIT | ENEMY_CATEGORY_BIT | POWER_CATEGORY_BIT;
	public static final short OWL_MASK_BIT = PLAYER_CATEGORY_BIT | PLATFORM_CATEGORY_BIT | ENEMY_CATEGORY_BIT | POWER_CATEGORY_BIT;
	public static final short BAT_MASK_BIT = PLAYER_CATEGORY_BIT | PLATFORM_CATEGORY_BIT | ENEMY_CATEGORY_BIT | POWER_CATEGORY_BIT;
	public static final short POWER_MASK_BIT = PLAYER_CATEGORY_BIT | PLATFORM_CATEGORY_BIT | ENEMY_CATEGORY_BIT;
	public static final short FRIEND_MASK_BIT = PLAYER_CATEGORY_BIT | PLATFORM_CATEGORY_BIT;
	public static final short PLAYER_MASK_BIT = PLAYER_CATEGORY_BIT | PLAYER_DEAD_BIT | ENEMY_CATEGORY_BIT | PLATFORM_CATEGORY_BIT | FRIEND_CATEGORY_BIT | POWER_CATEGORY_BIT;
	public static final short PLAYER_INVINCIBLE_MASK_BIT = PLATFORM_CATEGORY_BIT | FRIEND_CATEGORY_BIT | POWER_CATEGORY_BIT;
	/**
	 * In Box2D, fixtures that share the same negative group index never collide with each other,
	 * whatever their masks; zero leaves the decision to the category and mask bits.
	 */
	public static final short ENEMY_GROUP_INDEX = -4;		
	public static final short DEFAULT_GROUP_INDEX = 0;

	public static final BodyDef.BodyType PLAYER_BODY_TYPE = BodyDef.BodyType.DynamicBody;
	public static final float PLAYER_DENSITY = 1.31f;
	public static final float PLAYER_FRICTION = 0.2f;
	public static final float PLAYER_RESTITUTION = 0;
	public static final float PLAYER_RADIUS = 14;
	/**
	 * Scaled by the same root ratio as the speeds: 0.5 * 0.577 is about 0.289.
	 */
	public static final float PLAYER_JUMPY = 0.5f * BOX_TO_RENDER_RATIO_SQRT;
	public static final float PLAYER_ACCELERATE_X = 1.5f * BOX_TO_RENDER_RATIO_SQRT;
	public static final float PLAYER_SPEEDX_LIMIT = 7 * BOX_TO_RENDER_RATIO_SQRT;
	public static final float PLAYER_DRAG = 0.25f;
	public static final float PLAYER_WAITBEFORERESTART = 0.5f;
	public static final float PLAYER_INVINCIBILITY_TIME = 1f;

	public static final float PLAYER_START_DEATH_BOTTOMY = -40;
	public static final float PLAYER_START_DEATH_TOPY = 700;
	public static final float PLAYER_START_X = 100;
	public static final float PLAYER_START_Y = 280;

	public static final float FLAG_START_DX = 10f;
	public static final float FLAG_START_DY = -30.0f;
	public static final float FLAG_END_DX = 10f;
	public static final float FLAG_END_DY = 30.0f;
	public static final float FLAG_MOVETIME = 0.6f;	
	public static final int FLAG_ANIM_COUNT = 1;					

	//Platform properties		
	public static final BaseBoxObject.FaceDirection DEF_PLATFORM_FACE = BaseBoxObject.FaceDirection.Left;
	public static boolean DEF_PLATFORM_ISSENSOR = false;
	public static final float DEF_PLATFORM_DENSITY = 1.0f;
	public static final float DEF_PLATFORM_FRICTION = 0.20f;
	public static final float DEF_PLATFORM_RESTITUTION =0;
	public static final float DEF_PLATFORM_HEIGHT = 32;
	public static final float DEF_PLATFORM_RADIUS = 0;
	public static final float DEF_PLATFORM_ANGLE = 0;
	public static final float DEF_PLATFORM_WIDTH = 32;		
	/**
	 * FromString assigns DEF_PLATFORM_FACE and DEF_PLATFORM_TYPE to every parsed object, and
	 * DEF_PLATFORM_WIDTH and DEF_PLATFORM_HEIGHT match the 32 it uses when width or height is
	 * missing.
	 */
	public static final BodyDef.BodyType DEF_PLATFORM_TYPE = BodyDef.BodyType.StaticBody;

	public static final BaseBoxObject.FaceDirection AP30_PLATFORM_FACE = BaseBoxObject.FaceDirection.Left;
	public static boolean AP30_PLATFORM_ISSENSOR = false;
	public static final float AP30_PLATFORM_DENSITY = 1.0f;
	public static final float AP30_PLATFORM_FRICTION = 0.20f;
	public static final float AP30_PLATFORM_RESTITUTION =0;
	public static final float AP30_PLATFORM_RADIUS = 0;
	public static final float AP30_PLATFORM_ANGLE = 0;
	public static final BodyDef.BodyType AP30_PLATFORM_TYPE = BodyDef.BodyType.StaticBody;
	/**
	 * Each array is sized for three vertices but holds nulls until Load fills it.
	 */
	public static final Vector2 []AP30_POINTS_DELTA = new Vector2[3];
	public static final Vector2 []AP30_POINTS_MINUSDELTA = new Vector2[3];

	public static final float BREAK_TIME = 0.1f;

	/**
	 * DELTA gets the corners (-64,-40), (64,-40) and (64,40), a triangle rising 80 over 128 toward
	 * the right; MINUSDELTA swaps the last corner for (-64,40), its mirror rising toward the left.
	 * Each call allocates new vectors, so calling it again discards any edits made to the earlier
	 * ones.
	 */
	public static void Load(){
		AP30_POINTS_DELTA[0] = new Vector2(-32 * 2, -20 * 2);
		AP30_POINTS_DELTA[1] = new Vector2(32 * 2, -20 * 2);
		AP30_POINTS_DELTA[2] = new Vector2(32 * 2, 20 * 2);

		AP30_POINTS_MINUSDELTA[0] = new Vector2(-32 * 2, -20 * 2);
		AP30_POINTS_MINUSDELTA[1] = new Vector2(32 * 2, -20 * 2);
		AP30_POINTS_MINUSDELTA[2] = new Vector2(-32 * 2, 20 * 2);
	}

	//Coin properties		
	public static final float COIN_DENSITY = 1.0f;
	public static final float COIN_FRICTION = 0.20f;
	public static final float COIN_RESTITUTION =0;
	public static final float COIN_RADIUS = 15;
	public static final float COIN_ANGLE = 0;
	public static final float COIN_ROTATION_SPEED = 0;	
	public static final BaseBoxObject.FaceDirection COIN_FACE = BaseBoxObject.FaceDirection.Left;
	public static boolean COIN_ISSENSOR= true;
	public static final BodyDef.BodyType COIN_TYPE = BodyDef.BodyType.StaticBody;		

	//Bomb dropper properties
	public static final float BOMBDROPPER_VX = -3 * BOX_TO_RENDER_RATIO_SQRT;
	public static final float BLUE_STALAGTITE_SHOOT_DISTANCE = 192f;
	public static final float GREEN_STALAGTITE_SHOOT_DISTANCE = 256f;
	public static final float STALAGTITE_VX = -4 * BOX_TO_RENDER_RATIO_SQRT;

	//Spike properties
	public static final float SPIKE_RADIUS = 20;
	public static final float SPIKE_DENSITY = 1.0f;
	public static final float SPIKE_FRICTION = 0.20f;
	public static final float SPIKE_RESTITUTION =0;
	public static final float SPIKE_ANGLE =0;
	public static final float SPIKE_ROTATION_SPEED = -90;	
	public static final float SPIKE_JOINT_DISTANCE = 50;	
	public static final BaseBoxObject.FaceDirection SPIKE_FACE = BaseBoxObject.FaceDirection.Left;
	public static boolean SPIKE_ISSENSOR= true;
	public static final BodyDef.BodyType SPIKE_TYPE = BodyDef.BodyType.DynamicBody;

	public static final float SPIKE_TORQUE = 26.666668f;
	
	//Bat properties
	public static final BaseBoxObject.FaceDirection BAT_FACE = BaseBoxObject.FaceDirection.Left;
	public static boolean BAT_ISSENSOR= false;
	public static final BodyDef.BodyType BAT_TYPE = BodyDef.BodyType.KinematicBody;
	public static final float BAT_VX = -4 * BOX_TO_RENDER_RATIO_SQRT;
	public static final float BAT_DENSITY = 1.0f;
	public static final float BAT_FRICTION = 0.20f;
	public static final float BAT_RESTITUTION =0;
	public static final float BAT_RADIUS = 25;
	public static final float BAT_ANGLE =0;
	public static final float BAT_ACTIVATE_TRIGGER = 800;
	
	//Slidebat properties
	public static final float SLIDEBAT_VX = -4 * BOX_TO_RENDER_RATIO_SQRT;
	public static final float SLIDEBAT_VY = 1 * BOX_TO_RENDER_RATIO_SQRT;

	//Porcu properties
	public static final BaseBoxObject.FaceDirection PORCU_FACE = BaseBoxObject.FaceDirection.Left;
	public static boolean PORCU_ISSENSOR = false;
	public static final BodyDef.BodyType PORCU_TYPE = BodyDef.BodyType.DynamicBody;
	public static final float PORCU_DENSITY = 1.0f;
	public static final float PORCU_FRICTION = 0.20f;
	public static final float PORCU_RESTITUTION =0;
	public static final float PORCU_RADIUS = 15;
	public static final float PORCU_ANGLE =0;	
	public static final float PORCU_JUMP_INTERVAL = 0.2f;
	public static final float PORCU_JUMP_INDICATION = 0.1f;
	public static final float PORCU_JUMP_IY = 0.6f * BOX_TO_RENDER_RATIO_SQRT;	
	/**
	 * This is evaluated in float because the left operand is float, so 144 / 225 is not truncated
	 * to 0. The result is 0.6 * 0.577 * 0.64, about 0.222, and 0.64 equals (12/15) squared, the
	 * square of FROG_RADIUS over PORCU_RADIUS.
	 */
	public static final float FROG_JUMP_IY = 0.6f * BOX_TO_RENDER_RATIO_SQRT * 144 / 225;

	//Owl properties
	public static final BaseBoxObject.FaceDirection OWL_FACE = BaseBoxObject.FaceDirection.Left;
	public static boolean OWL_ISSENSOR= false;
	public static final BodyDef.BodyType OWL_TYPE = BodyDef.BodyType.StaticBody;
	public static final float OWL_DENSITY = 1.0f;
	public static final float OWL_FRICTION = 0.20f;
	public static final float OWL_RESTITUTION =0;		
	public static final float OWL_RADIUS = 15;
	public static final float OWL_ANGLE =0;	

	//Snail properties
	public static final BaseBoxObject.FaceDirection SNAIL_FACE = BaseBoxObject.FaceDirection.Left;
	public static boolean SNAIL_ISSENSOR= false;
	public static final BodyDef.BodyType SNAIL_TYPE = BodyDef.BodyType.StaticBody;
	public static final float SNAIL_DENSITY = 1.0f;
	public static final float SNAIL_FRICTION = 0.20f;
	public static final float SNAIL_RESTITUTION =0;		
	public static final float SNAIL_RADIUS = 14;
	public static final float SNAIL_ANGLE =0;
	public static final float SNAIL_VX = -0.4f * BOX_TO_RENDER_RATIO_SQRT;
	public static final float SNAIL_VY = 0;
	public static final boolean SNAIL_FIXEDROTATION = true;
	
	//Frog properties
	public static final float FROG_RADIUS = 12;

	//Arma properties
	public static final float ARMA_VX = -0.8f * BOX_TO_RENDER_RATIO_SQRT;
	
	//Walrus properties
	public static final float WALRUS_VX = -0.2f * BOX_TO_RENDER_RATIO_SQRT;
	public static final float WALRUS_WALKTIME = 0.15f;
	public static final float WALRUS_WAITTIME = 0.55f;
	public static final float WALRUS_FX = 1f;
	
	//Firebreather properties
	public static final float FIREBREATHER_SHOOT_DISTANCE = 1024f;
	public static final float FIREBREATHER_SHOOT_TIME = 1f;
	public static final float FIREBREATHER_SHOOT_WARNINGTIME = 0.4f;

	public static final float FIREBREATHER_BULLET_TIME = 1.5f;
	
	//others
	public static final float FIREBALL_VX = 6f * BOX_TO_RENDER_RATIO_SQRT;
	public static final float MISSILE_IX = 0.15f * BOX_TO_RENDER_RATIO_SQRT;

	/**
	 * Only CIRCLE uses Radius; every other shape type uses half of Width, so a polygon's Points
	 * play no part. With X=100 and Width=32 the left edge is 84, while a circle of Radius 14 gives
	 * 86.
	 */
	public static float GetLeft(BaseBoxProperty bbp){
		if(bbp.ShapeType == PhysicsShapeType.CIRCLE){
			return bbp.X - bbp.Radius;
		} else {
			return bbp.X - bbp.Width / 2;
		}
	}

	/**
	 * Mirrors GetLeft: X=100 and Width=32 give 116.
	 */
	public static float GetRight(BaseBoxProperty bbp){
		if(bbp.ShapeType == PhysicsShapeType.CIRCLE){
			return bbp.X + bbp.Radius;
		} else {
			return bbp.X + bbp.Width / 2;
		}
	}

	/**
	 * Adds Height/2 or Radius to Y, so Y=280 and Height=32 give 296.
	 */
	public static float GetTop(BaseBoxProperty bbp){
		if(bbp.ShapeType == PhysicsShapeType.CIRCLE){
			return bbp.Y + bbp.Radius;
		} else {
			return bbp.Y + bbp.Height / 2;
		}
	}
}
