package com.LorvoLin.BoxPhysics;

import com.LorvoLin.Core.MathHelper;
import com.LorvoLin.Pools.BoxObjectPool;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Joint;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Array;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/*This class handles the world suitable for Box 2D
 * And manages objects inside it
 * 
 */
public class BaseBoxObjectManager {
	/**
	 * Pixels per Box2D unit. The two constants are reciprocals: ConvertToBox(250) = 2.5 and
	 * ConvertToWorld(2.5) = 250.
	 */
	public static final float BOX_TO_WORLD = 100f;
	public static final float WORLD_TO_BOX = 0.01f;
	protected static Vector2 gravity = BoxConstants.GRAVITY;
	/**
	 * Static, so every manager instance shares one World, created once with BoxConstants.GRAVITY
	 * when the class loads.
	 */
	protected static World world = new World(gravity, true);
	public BoxObjectPool bodies;
	boolean isPaused;
	BaseBoxObject player;
	float renderStep;
	float boxStep;
	int velocityIter;
	int positionIter;
	float accumulator;
	boolean isDebug;
	static final int UNIT_WIDTH = 16;

	/**
	 * physicsfps is passed to world.step as the step duration, so it must be in seconds per step
	 * (for example 1/60f), not a rate.
	 */
	public BaseBoxObjectManager(float renderfps, float physicsfps,
			int velocityIter, int positionIter) {
		renderStep = renderfps;

		boxStep = physicsfps;
		this.velocityIter = velocityIter;
		this.positionIter = positionIter;
		accumulator = 0;
		isDebug = false;
	}

	public void QueueJointToAdd(JointType joinType, BaseBoxObject ba,
			BaseBoxObject bb) {

	}

	public static World GetWorld() {

		return world;

	}

	public static float ConvertToBox(float pixelSize) {
		return WORLD_TO_BOX * pixelSize;
	}

	public static float ConvertToWorld(float boxSize) {
		return boxSize * BOX_TO_WORLD;
	}

	/**
	 * Clearing the accumulator stops time left over from before the pause from being stepped after
	 * Resume.
	 */
	public void Pause() {
		accumulator = 0;
		isPaused = true;
	}

	public int GetActiveBodies() {
		return world.getBodyCount();
	}

	public BaseBoxObject GetObject(int Index) {
		return bodies.Get(Index);
	}

	public void AddActiveObject(BaseBoxObject ob) {
		bodies.AddObjectToActivePool(ob);

	}

	public void AddObjectToPool(BaseBoxObject ob) {
		bodies.AddObjectToPool(ob);

	}

	/**
	 * A zero time step advances no motion.
	 */
	public void Update() {
		world.step(0, velocityIter, positionIter);
	}

	/**
	 * Adds frame time to the accumulator and steps the world by the fixed boxStep, subtracting
	 * boxStep each pass. Any leftover carries to the next frame. boxStep must be positive or the
	 * loop never ends.
	 */
	public void Update(float deltaTime) {

		if (!isPaused) {
			accumulator += deltaTime;

			while (accumulator >= boxStep) {
				world.step(boxStep, velocityIter, positionIter);
				accumulator -= boxStep;
			}

		}
		// Objects and the player update after stepping, so they read post-step body state. Nothing
		// updates while paused.
		if (!isPaused) {
			bodies.Update(deltaTime);

			if (player != null)
				player.Update(deltaTime);

		}
	}

	/**
	 * Before each joint attached to bo is destroyed, it is removed from the object on its other
	 * body, so that object keeps no reference to a destroyed joint. Body A is tried first, and
	 * body B only when A's object is bo. Every body's user data must be a non-null BoxUserData, or
	 * the cast or the read of Obj throws.
	 */
	void DestroyJoint(BaseBoxObject bo) {
		if (bo.GetAttachedJoints().size() > 0) {
			for (Joint j : bo.GetAttachedJoints()) {
				Body ba = j.getBodyA();
				Body bb = j.getBodyB();
				boolean otherRef = false;

				BaseBoxObject bbo = null;
				// Get other object;
				if (ba != null) {
					bbo = ((BoxUserData) ba.getUserData()).Obj;
					if (bbo != null) {
						if (bbo != bo) {
							bbo.RemoveJointReference(j);
							otherRef = true;

						}

					}

				}

				if (!otherRef) {
					if (bb != null) {
						bbo = ((BoxUserData) bb.getUserData()).Obj;
						if (bbo != null) {
							if (bbo != bo) {
								bbo.RemoveJointReference(j);

							}

						}

					}

				}
				if (j != null) // just to make sure, if joint is not destroyed
								// by previous
				{
					world.destroyJoint(j);

				}

			}

			// bo's own list is cleared after the loop, not inside it, because the loop iterates
			// over this same list.
			bo.RemoveAllJointReferences();

		}

	}

	public void GameUpdate(float deltaTime) {

	}

	public void Draw(SpriteBatch sp) {
		bodies.Draw(sp);
	}

	/**
	 * Hit test in active-pool order. Returns the first object that matches, or null when none
	 * does.
	 */
	public BaseBoxObject GetObject(float x, float y) {
		int size = bodies.GetActiveObjects();
		for (int i = 0; i < size; i++) {
			if (bodies.Get(i).IsClicked(x, y)) {
				return bodies.Get(i);

			}

		}
		return null;

	}

	public BaseBoxObject GetObject(BoxUserData ob) {
		return ob.Obj;

	}

	public void Resume() {
		accumulator = 0;
		isPaused = false;
	}

	public void QueueForDeletion(BaseBoxObject bo) {
		bodies.QueueForDeletion(bo);
	}

	public void QueueForDeletion(int index) {
		BaseBoxObject b = GetObject(index);
		QueueForDeletion(b);

	}

	public void QueueForDeletion(BoxUserData data) {
		BaseBoxObject b = GetObject(data);
		QueueForDeletion(b);
	}

	public void AddPlayer(BaseBoxObject bo) {
		player = bo;
	}

	/**
	 * The GetIsAdded guard makes repeated calls do nothing. The body is built before the object
	 * enters the active pool.
	 */
	public void AddToActivePool(BaseBoxObject ba) {
		if (!ba.GetIsAdded()) {
			ba.SetToBeAdded();
			ba.MakeBodyFromProperty();
			bodies.AddObjectToActivePool(ba);
		}

	}

	/**
	 * Unlike AddToActivePool, this does not call MakeBodyFromProperty.
	 */
	public void QueueForAddition(BaseBoxObject ba) {

		if (!ba.GetIsAdded()) {
			ba.SetToBeAdded();
			bodies.AddObjectToPool(ba, true);
		}
	}

	public BaseBoxObject GetNewObject() {
		return bodies.GetObjectFromPool();
	}

	public void ActivateAddAtOnce() {
		bodies.ActivateAddAllAtOnce();
	}

	public void DeActivateAddAtOnce() {
		bodies.DeActivateAddAllAtOnce();

	}

	public void Dispose() {

		DestroyAllObjects();
	}

	/**
	 * Empties the shared static world. Pool objects go first, then the player, then any joints or
	 * bodies still left in the world, including ones that were never pooled.
	 */
	public void DestroyAllObjects() {

		final int size = bodies.GetActiveObjects();
		BaseBoxObject tbo;
		if (isDebug) {
			Gdx.app.log("WARNING !! BaseBoxObjectManager:DestroyAllObjects Pool count",
					"=" + size);

		}
		if (isDebug) {
			Gdx.app.log("BEFORE DELETION !! BODY COUNT", "="
					+ world.getBodyCount());
		}
		// Joints are handled before the body because DestroyJoint reads both of the joint's
		// bodies.
		for (int i = 0; i < size; i++) {
			tbo = bodies.Get(i);
			DestroyJoint(tbo);
			tbo.DestroyBody();

		}
		
		// The player is held outside the pool loop above, so its body is destroyed separately.
		if (player != null)
		{
			player.DestroyBody();
		}
		if (isDebug) {
			if (world.getJointCount() > 0) {
				Gdx.app.log("WARNING !! JOINTS REMAIN ",
						"=" + world.getJointCount());
			}
		}
		// The joints are copied out first, so destroying one never affects the iteration.
		Array<Joint> joints = new Array<Joint>();
		world.getJoints(joints);
		for (Joint joint : joints)
			world.destroyJoint(joint);

		if (isDebug) {
			Gdx.app.log("WARNING !! BODY COUNT", "=" + world.getBodyCount());
		}
		// Same pattern as the joint loop: the bodies are copied out before any is destroyed.
		Array<Body> allBodies = new Array<Body>();
		world.getBodies(allBodies);
		for (Body body : allBodies)
			world.destroyBody(body);
		world.clearForces();

		// The pool is cleared only after the world holds no bodies.
		bodies.Clear();
		if (isDebug) {
			Gdx.app.log("BODIES !! ACTIVE SIZE ", "="
					+ bodies.GetActiveObjects());
		}

	}

	/*
	 * Destroys the bodies and joints of all objects whose collision group is
	 * in the given list
	 */

	public void DestroyObjects(List<Integer> collisionIndex) {
		if (isDebug) {
			Gdx.app.log("Destroy Obejcts Before", "=" + world.getBodyCount());
		}
		BaseBoxObject tbo;
		List<BaseBoxObject> temp = new ArrayList<BaseBoxObject>();
		final int size = bodies.GetActiveObjects();
		// Queue the selected active items for deletion
		for (int i = 0; i < size; i++) {
			tbo = bodies.Get(i);
			if (collisionIndex.contains(tbo.GetBoxCollisionGroup())) {
				DestroyJoint(tbo);
				tbo.DestroyBody();
				temp.add(tbo);
				bodies.QueueForDeletion(i);
			}

		}
		// Queued deletions are applied after the loop, so indices stay valid while it runs.
		bodies.UpdateQueues();
		if (isDebug) {
			if (world.getJointCount() > 0) {
				Gdx.app.log("WARNING !! JOINTS REMAIN ",
						"=" + world.getJointCount());

			}
		}
		// Now delete all remaining joints
		Array<Joint> joints = new Array<Joint>();
		world.getJoints(joints);
		for (Joint joint : joints)
			world.destroyJoint(joint);
		if (isDebug) {
			if (world.getBodyCount() > 0) {
				Gdx.app.log("SELECTED BODY ALIVE", "=" + world.getBodyCount());

			}
		}

		world.clearForces();

	}

	public void DeleteSerializable() {
		final int size = bodies.GetActiveObjects();
		for (int i = 0; i < size; i++) {
			bodies.Get(i).DestroyBody();
		}

	}

	public void Stop() {
		final int size = bodies.GetActiveObjects();
		for (int i = 0; i < size; i++) {
			bodies.Get(i).Stop();
		}
	}

	public void Reset() {
		final int size = bodies.GetActiveObjects();
		for (int i = 0; i < size; i++) {
			bodies.Get(i).Reset();
		}
	}

	/**
	 * Collects serializable properties and rounds X and Y to whole units, optionally snapping them
	 * to the 16-unit grid. It then orders the properties by left edge in UNIT_WIDTH buckets. With
	 * left edges 5, 40, 20 in pool order, minX is 4 and the buckets are (4,20] and (36,52], giving
	 * 5, 20, 40. Inside a bucket, pool order is kept. With no matches, the while loop never runs
	 * and an empty list is returned.
	 */
	public List<BaseBoxProperty> SortProperty(boolean doPerfectRounding) {
		HashMap<Integer, Integer> map = new HashMap<Integer, Integer>();

		float minX = Float.MAX_VALUE;
		float maxX = Float.MIN_VALUE;
		ArrayList<BaseBoxProperty> boxProperty = new ArrayList<BaseBoxProperty>();
		final int size = bodies.GetActiveObjects();
		BaseBoxObject tbo;

		for (int i = 0; i < size; i++) {
			tbo = bodies.Get(i);
			if (tbo.GetProperty().IsSerializable) {
				BaseBoxProperty p = tbo.GetProperty();
				p.X = MathUtils.round(p.X);
				p.Y = MathUtils.round(p.Y);
				if (doPerfectRounding) {
					p.X = MathHelper.RoundToGrid(p.X, UNIT_WIDTH);
					p.Y = MathHelper.RoundToGrid(p.Y, UNIT_WIDTH);

				}
				boxProperty.add(p);

			}

		}
		// Find the horizontal extent of all exported properties
		for (BaseBoxProperty p : boxProperty) {
			if (minX > p.X - p.Width / 2f) {
				minX = p.X - p.Width / 2f;

			}

			if (maxX < p.X + p.Width / 2f) {
				maxX = p.X + p.Width / 2f;

			}

		}

		minX = minX - 1; // Just to see if some item fall on boundaries it
								// doesn't get missed out
		maxX = maxX + 1;
		// /now sort it according to X Position (Custom X position)

		// Step optmization
		// Break up in blocks
		float counter = minX;
		int inc = UNIT_WIDTH;
		float counterMax = counter + inc;

		int oldIndex;// just to call map.put (number of times)
		ArrayList<BaseBoxProperty> temp = new ArrayList<BaseBoxProperty>();
		while (counter < maxX) {
			for (int i = 0; i < boxProperty.size(); i++) { // For each counter
															// cycle, look if
															// any property
															// exists for that
															// key
				BaseBoxProperty p = boxProperty.get(i);
				float x = p.X - p.Width / 2;
				// The lower bound is exclusive, which is why minX was moved 1 below the smallest
				// edge. Buckets do not overlap, so each property is added once.
				if (x > counter && x <= counterMax) {
					// / if it exists ,replace it from old list to new ;
					oldIndex = i;
					temp.add(p);// add to new list
					map.put(oldIndex, temp.size() - 1); // Store the new
														// transferred position
														// of an object for
														// those ierations
				}

			}
			counter = counter + inc;
			counterMax = counter + inc;

		}

		boxProperty.clear();
		boxProperty = temp;

		return boxProperty;

	}

	/**
	 * Same bucket ordering as the other overload, but it selects by collision group and buckets on
	 * centre X instead of left edge. For example, X values 3, 35, 18 give minX 2 and the order 3,
	 * 18, 35.
	 */
	public List<BaseBoxProperty> SortProperty(List<Integer> toExport,
			boolean doPerfectRounding) {
		HashMap<Integer, Integer> map = new HashMap<Integer, Integer>();

		float minX = Float.MAX_VALUE;
		float maxX = Float.MIN_VALUE;
		ArrayList<BaseBoxProperty> boxProperty = new ArrayList<BaseBoxProperty>();
		final int size = bodies.GetActiveObjects();
		BaseBoxObject tbo;

		for (int i = 0; i < size; i++) {
			tbo = bodies.Get(i);
			// Export only the objects whose collision group is listed
			if (toExport.contains(tbo.GetBoxCollisionGroup())) {
				BaseBoxProperty p = tbo.GetProperty();
				p.X = MathUtils.round(p.X);
				p.Y = MathUtils.round(p.Y);
				if (doPerfectRounding) {
					p.X = MathHelper.RoundToGrid(p.X, UNIT_WIDTH);
					p.Y = MathHelper.RoundToGrid(p.Y, UNIT_WIDTH);
				}

				boxProperty.add(p);

			}

		}
		// Find the horizontal extent of all exported properties
		for (BaseBoxProperty p : boxProperty) {
			if (minX > p.X) {
				minX = p.X;

			}

			if (maxX < p.X) {
				maxX = p.X;

			}

		}

		minX = minX - 1; // Just to see if some item fall on boundaries it
								// doesn't get missed out
		maxX = maxX + 1;
		// /now sort it according to X Position (Custom X position)

		// Step optmization
		// Break up in blocks
		float counter = minX;
		int inc = UNIT_WIDTH;
		float counterMax = counter + inc;

		int oldIndex;// just to call map.put (number of times)
		ArrayList<BaseBoxProperty> temp = new ArrayList<BaseBoxProperty>();
		while (counter < maxX) {
			for (int i = 0; i < boxProperty.size(); i++) { // For each counter
															// cycle, look if
															// any property
															// exists for that
															// key
				BaseBoxProperty p = boxProperty.get(i);
				// Exclusive lower bound, matching the 1 taken off minX above.
				if (p.X > counter && p.X <= counterMax) {
					// / if it exists ,replace it from old list to new ;
					oldIndex = i;
					temp.add(p);// add to new list
					map.put(oldIndex, temp.size() - 1); // Store the new
														// transferred position
														// of an object for
														// those ierations
				}

			}
			counter = counter + inc;
			counterMax = counter + inc;

		}

		boxProperty.clear();
		boxProperty = temp;

		return boxProperty;

	}

}
