/*
 * Configures the inherited physics world and object pool, and turns Box2D contact callbacks into
 * game events. The constructor registers this object as the world's contact listener. Each
 * callback then reads the collision group from both bodies' BoxUserData and dispatches to a
 * handler, passing the arguments in a fixed role order. Handlers either mark objects as touching
 * through SetCollided and AddContact and their end-contact counterparts, or report the outcome to
 * the IBoxObjectsHandler passed in.
 */
package com.LorvoLin.TurtleLeap;

import com.LorvoLin.BoxPhysics.BaseBoxObject;
import com.LorvoLin.BoxPhysics.BaseBoxObjectManager;
import com.LorvoLin.BoxPhysics.BoxConstants;
import com.LorvoLin.BoxPhysics.BoxUserData;
import com.LorvoLin.BoxPhysics.IBoxObjectsHandler;
import com.LorvoLin.Core.MovingCamera;
import com.LorvoLin.Pools.BoxObjectPool;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Manifold;

public class BoxObjectManager extends BaseBoxObjectManager implements ContactListener{

	/**
	 * Receives the game-level results of collisions: removals, PlayerCollision with a group id,
	 * and OtherCollisions.
	 */
	IBoxObjectsHandler gameObjects;
	static final int MAX_BOX_OBJECTS = 60;

	// Collision group ids stored in BoxUserData.BodyCollisionGroup
	private static final int GROUP_PLAYER = 1;
	private static final int GROUP_PLATFORM = 2;
	private static final int GROUP_COIN = 3;
	private static final int GROUP_ENEMY = 4;
	private static final int GROUP_POWER = 6;
	private static final int GROUP_TITLE = 7;

	boolean isDebug;
	public BoxObjectManager(MovingCamera gameCam, IBoxObjectsHandler gameObjects){
		super(BoxConstants.RENDER_STEP, BoxConstants.BOX_STEP, BoxConstants.VELOCITY_ITER, BoxConstants.POSITION_ITER);

		this.gameObjects = gameObjects;
		
		BoxConstants.Load();

		// Without this registration the world never calls beginContact, endContact, preSolve or
		// postSolve on this object.
		world.setContactListener(this);

		// Pool created with MAX_BOX_OBJECTS (60) and the game camera.
		bodies = new BoxObjectPool(MAX_BOX_OBJECTS, gameCam);
		
		isDebug = false;
		Init();
	}

	private void Init() {
		DestroyAllObjects();
	}

	@Override
	public void beginContact(Contact contact) {
		// Every body in the world must carry a BoxUserData: another type throws
		// ClassCastException, and null user data throws NullPointerException when its group is
		// read below.
		BoxUserData dataA = (BoxUserData) contact.getFixtureA().getBody().getUserData();
		BoxUserData dataB = (BoxUserData) contact.getFixtureB().getBody().getUserData();

		// Box2D gives no order for fixtures A and B, so each pair is tested both ways and the
		// handler always gets the player first; e.g. coin as A and player as B still calls
		// HandlePlayerCoinBeginCollision(player, coin).
		if(dataA.BodyCollisionGroup == GROUP_PLAYER){
			if(dataB.BodyCollisionGroup == GROUP_PLATFORM){
				HandlePlayerPlatformBeginCollision(dataA.Obj, dataB.Obj);
			}
			if(dataB.BodyCollisionGroup == GROUP_COIN){
				HandlePlayerCoinBeginCollision(dataA.Obj, dataB.Obj);
			}
			if(dataB.BodyCollisionGroup == GROUP_ENEMY){
				HandlePlayerEnemyBeginCollision(dataA.Obj, dataB.Obj);
			}
			if(dataB.BodyCollisionGroup == GROUP_POWER){
				HandlePlayerPowerBeginCollision(dataA.Obj, dataB.Obj);
			}
			if(dataB.BodyCollisionGroup == GROUP_TITLE){
				HandlePlayerTitleBeginCollision(dataA.Obj, dataB.Obj);
			}
		}else if(dataB.BodyCollisionGroup == GROUP_PLAYER){
			if(dataA.BodyCollisionGroup == GROUP_PLATFORM){
				HandlePlayerPlatformBeginCollision(dataB.Obj, dataA.Obj);
			}
			if(dataA.BodyCollisionGroup == GROUP_COIN){
				HandlePlayerCoinBeginCollision(dataB.Obj, dataA.Obj);
			}
			if(dataA.BodyCollisionGroup == GROUP_ENEMY){
				HandlePlayerEnemyBeginCollision(dataB.Obj, dataA.Obj);
			}
			if(dataA.BodyCollisionGroup == GROUP_POWER){
				HandlePlayerPowerBeginCollision(dataB.Obj, dataA.Obj);
			}
			if(dataA.BodyCollisionGroup == GROUP_TITLE){
				HandlePlayerTitleBeginCollision(dataB.Obj, dataA.Obj);
			}
		}
		
		// These blocks are independent of the player block; a pair of distinct groups matches at
		// most one handler across all blocks, and a group matching none is ignored.
		if(dataA.BodyCollisionGroup == GROUP_ENEMY){
			if(dataB.BodyCollisionGroup == GROUP_PLATFORM){
				HandleEnemyPlatformBeginCollision(dataA.Obj, dataB.Obj);
			}
		}else if(dataB.BodyCollisionGroup == GROUP_ENEMY){
			if(dataA.BodyCollisionGroup == GROUP_PLATFORM){
				HandleEnemyPlatformBeginCollision(dataB.Obj, dataA.Obj);
			}
		}
		
		if(dataA.BodyCollisionGroup == GROUP_POWER){
			if(dataB.BodyCollisionGroup == GROUP_ENEMY){
				// Power is A here, so the enemy passed first is B.
				HandleEnemyPowerBeginCollision(dataB.Obj, dataA.Obj);
			}
			if(dataB.BodyCollisionGroup == GROUP_PLATFORM){
				HandlePowerPlatformBeginCollision(dataA.Obj, dataB.Obj);
			}
		}else if(dataB.BodyCollisionGroup == GROUP_POWER){
			if(dataA.BodyCollisionGroup == GROUP_ENEMY){
				HandleEnemyPowerBeginCollision(dataA.Obj, dataB.Obj);
			}
			if(dataA.BodyCollisionGroup == GROUP_PLATFORM){
				HandlePowerPlatformBeginCollision(dataB.Obj, dataA.Obj);
			}
		}
		if(dataA.BodyCollisionGroup == GROUP_TITLE){
			if(dataB.BodyCollisionGroup == GROUP_PLATFORM){
				HandleTitlePlatformBeginCollision(dataA.Obj, dataB.Obj);
			}
		}else if(dataB.BodyCollisionGroup == GROUP_TITLE){
			if(dataA.BodyCollisionGroup == GROUP_PLATFORM){
				HandleTitlePlatformBeginCollision(dataB.Obj, dataA.Obj);
			}
		}
	}

	/**
	 * Marks the enemy as touching the platform before reporting the pair, platform as the second
	 * argument.
	 */
	void HandleEnemyPlatformBeginCollision(BaseBoxObject enemy, BaseBoxObject platform) {
		enemy.SetCollided(platform);
		gameObjects.OtherCollisions(enemy, platform);
	}

	/**
	 * Reverses its own parameter order: OtherCollisions receives the power first, matching the
	 * power-platform call.
	 */
	void HandleEnemyPowerBeginCollision(BaseBoxObject enemy, BaseBoxObject power) {
		gameObjects.OtherCollisions(power, enemy);
	}

	void HandlePowerPlatformBeginCollision(BaseBoxObject power, BaseBoxObject platform) {
		gameObjects.OtherCollisions(power, platform);
	}

	void HandlePlayerPlatformBeginCollision(BaseBoxObject player, BaseBoxObject platform) {
		// Only CarObject bodies may use the player group, or this cast throws ClassCastException.
		CarObject p = (CarObject) player;
		// Contact is recorded on both sides; HandlePlayerPlatformEndCollision undoes both when the
		// touch ends.
		p.AddContact(platform);
		platform.SetCollided(p);
		
		if(BuildConfig.DEBUG || isDebug){
			Gdx.app.log("BoxObjectManager HandlePlayerPlatformBeginCollision", "p.x=" + p.GetPosition().x + ";p.v.x=" + p.GetVelocity().x);
		}
	}
	/**
	 * Marks only the platform; unlike the enemy case nothing is reported to the game handler.
	 */
	void HandleTitlePlatformBeginCollision(BaseBoxObject neutral, BaseBoxObject platform) {
		platform.SetCollided(neutral);
	}
	void HandlePlayerTitleBeginCollision(BaseBoxObject player, BaseBoxObject title) {
		CarObject p = (CarObject) player;
		// Titles are tracked in the player's contact list just like platforms, and endContact
		// removes them through the platform end handler.
		p.AddContact(title);
		title.SetCollided(p);
		
		if(BuildConfig.DEBUG || isDebug){
			Gdx.app.log("BoxObjectManager HandlePlayerPlatformBeginCollision", "p.x=" + p.GetPosition().x + ";p.v.x=" + p.GetVelocity().x);
		}
	}

	void HandlePlayerCoinBeginCollision(BaseBoxObject player, BaseBoxObject coin) {
		// The coin is removed first, then reported with GROUP_COIN so the handler can tell it
		// apart from power or enemy hits.
		gameObjects.RemoveObject(coin);
		gameObjects.PlayerCollision(coin, GROUP_COIN);
	}

	void HandlePlayerPowerBeginCollision(BaseBoxObject player, BaseBoxObject power) {
		gameObjects.RemoveObject(power);
		gameObjects.PlayerCollision(power, GROUP_POWER);
	}

	void HandlePlayerEnemyBeginCollision(BaseBoxObject player, BaseBoxObject enemy) {
		// Nothing is removed and no contact is recorded; preSolve keeps the two bodies from
		// pushing each other.
		gameObjects.PlayerCollision(enemy, GROUP_ENEMY);
	}

	/**
	 * Only player-platform, player-title and enemy-platform contacts are handled when a contact ends.
	 */
	@Override
	public void endContact(Contact contact) {
		BoxUserData dataA = (BoxUserData) contact.getFixtureA().getBody().getUserData();
		BoxUserData dataB = (BoxUserData) contact.getFixtureB().getBody().getUserData();

		if(dataA.BodyCollisionGroup == GROUP_PLAYER){
			if(dataB.BodyCollisionGroup == GROUP_PLATFORM || dataB.BodyCollisionGroup == GROUP_TITLE){
				HandlePlayerPlatformEndCollision(dataA.Obj, dataB.Obj);
			}
		}else if(dataB.BodyCollisionGroup == GROUP_PLAYER){
			if(dataA.BodyCollisionGroup == GROUP_PLATFORM || dataA.BodyCollisionGroup == GROUP_TITLE){
				HandlePlayerPlatformEndCollision(dataB.Obj, dataA.Obj);
			}
		}
		
		if(dataA.BodyCollisionGroup == GROUP_ENEMY){
			if(dataB.BodyCollisionGroup == GROUP_PLATFORM){
				HandleEnemyPlatformEndCollision(dataA.Obj, dataB.Obj);
			}
		}else if(dataB.BodyCollisionGroup == GROUP_ENEMY){
			if(dataA.BodyCollisionGroup == GROUP_PLATFORM){
				HandleEnemyPlatformEndCollision(dataB.Obj, dataA.Obj);
			}
		}

	}

	void HandleEnemyPlatformEndCollision(BaseBoxObject enemy, BaseBoxObject platform) {
		enemy.FinishedCollided(platform);
	}

	void HandlePlayerPlatformEndCollision(BaseBoxObject player, BaseBoxObject platform) {
		CarObject p = (CarObject) player;
		// Must stay paired with AddContact in the begin handlers, otherwise the player's contact
		// list keeps entries for surfaces it has left.
		p.RemoveContact(platform);
		platform.FinishedCollided(p);
		
		if(BuildConfig.DEBUG || isDebug){
			Gdx.app.log("BoxObjectManager HandlePlayerPlatformEndCollision", "p.x=" + p.GetPosition().x + ";p.v.x=" + p.GetVelocity().x);
		}
	}

	@Override
	public void preSolve(Contact contact, Manifold oldManifold) {
		BoxUserData dataA = (BoxUserData) contact.getFixtureA().getBody().getUserData();
		BoxUserData dataB = (BoxUserData) contact.getFixtureB().getBody().getUserData();

		// Players pass through enemies physically; the hit is handled in beginContact
		if(dataA.BodyCollisionGroup == GROUP_PLAYER){
			if(dataB.BodyCollisionGroup == GROUP_ENEMY){
				// Box2D re-enables contacts every step, so this runs on each preSolve for as long
				// as the bodies overlap.
				contact.setEnabled(false);
			}
		}else if(dataB.BodyCollisionGroup == GROUP_PLAYER){
			if(dataA.BodyCollisionGroup == GROUP_ENEMY){
				contact.setEnabled(false);
			}
		}
	}

	/**
	 * Required by ContactListener; collision impulses are not used.
	 */
	@Override
	public void postSolve(Contact contact, ContactImpulse impulse) {}

}
