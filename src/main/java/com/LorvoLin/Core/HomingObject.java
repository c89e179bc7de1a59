package com.LorvoLin.Core;

import com.LorvoLin.BaseInterfaces.IDynamicObject;
import com.LorvoLin.BaseInterfaces.IHomingObject;
import com.LorvoLin.Enums.PhysicsBodyType;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;

/**
 *
 * Simple homing object that steers a base object towards a target
 * 
 */
public class HomingObject implements IHomingObject {

	IDynamicObject base;
	IDynamicObject target;

	float velocity;

	float rotationalLimit;

	float homingDistance;
	float timeLimit;

	Vector2 targetDelta;
	Vector2 targetDirection;
	Vector2 moveDirection;

	Vector2 targetPosition;
	boolean isTargetAPosition;

	Vector2 distance;

	float clearance;

	Lerp lerp;

	boolean isActive;

	public HomingObject() {
		Init();
	}

	/**
	 * Init runs before the base and target are assigned, and Init never touches them.
	 */
	public HomingObject(IDynamicObject base, IDynamicObject target) {
		Init();
		SetHomingBase(base);
		SetHomingTarget(target);
	}

	@Override
	public void SetClearance(float amount) {
		clearance = amount;
	}

	void Init() {
		targetDelta = new Vector2();
		moveDirection = new Vector2();
		targetDirection = new Vector2();
		targetPosition = new Vector2();
		isTargetAPosition = false;

		distance = new Vector2();

		// Turning is bounded to -PI/2 to PI/2, changing at PI radians per second until
		// SetHomingChangeSpeed replaces the rate.
		lerp = new Lerp(-MathUtils.PI * .5f, MathUtils.PI * .5f, MathUtils.PI);
		lerp.SetAngle(0, 0);

		SetClearance(100.0f);
	}

	// Homing object
	@Override
	public void SetHomingBase(IDynamicObject base) {
		this.base = base;
	}

	public void SetTargetDelta(float x, float y) {
		targetDelta.set(x, y);
	}

	// Homing target
	@Override
	public void SetHomingTarget(IDynamicObject target) {
		this.target = target;
		targetDelta.set(0, 0);
	}

	// Homing velocity
	@Override
	public void SetHomingVelocity(float velocity) {
		this.velocity = velocity;
	}

	// Homing time limit for base to reach target
	@Override
	public void SetHomingTime(float timeLimit) {
		this.timeLimit = timeLimit;
	}

	// Homing turn-tracking velocity
	@Override
	public void SetHomingChangeSpeed(float rotationalLimit) {
		this.rotationalLimit = rotationalLimit;
		lerp.SetCoefficient(this.rotationalLimit);
	}

	// Homing distance
	@Override
	public void SetHomingDistance(float homingDistance) {

		// Needs a target. A stationary target makes the time limit infinite, or NaN when the
		// distance is also 0.
		float vel = target.GetVelocity().len();
		this.homingDistance = homingDistance;

		timeLimit = this.homingDistance / vel;
	}

	// Homing active state
	@Override
	public void SetIsHomingActive(boolean active) {
		isActive = active;
	}

	public void Reset() {
		lerp.SetAngle(0, 0);
	}

	@Override
	public void SetHomingActive() {
		isActive = true;
	}

	@Override
	public void SetHomingInActive() {
		isActive = false;
	}

	/**
	 * True only while active, once the base is more than clearance ahead of the target in x. With
	 * clearance 100, target x 50 and base x 200, 100 + (50 - 200) is below 0, so the base has
	 * passed.
	 */
	public boolean isPassedEnemy() {
		if (isActive && target != null) {
			float dis = target.GetPosition().x - base.GetPosition().x;
			if (clearance + dis < 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void UpdateHoming(float deltaTime) {
		// Homing switches off in the same frame that either object goes inactive, so no force is
		// applied to a dead object.
		if (isActive) {
			if (!base.IsActive() || (target != null && !target.IsActive())) {
				isActive = false;
			}
		}

		if (isActive) {

			// A moving target is re-read every frame. A fixed position is kept from
			// SetHomingTargetPosition instead.
			if (!isTargetAPosition && target != null) {
				targetPosition.set(target.GetPosition());
			}

			distance.set(targetPosition.x - base.GetPosition().x, targetPosition.y
					- base.GetPosition().y);

				// Work out the delta direction
				float dx = targetPosition.x + targetDelta.x
						- base.GetPosition().x;
				float dy = targetPosition.y + targetDelta.y
						- base.GetPosition().y;

				// Work out the angle between target and base
				float ta = MathUtils.atan2(dy, dx);
				float ca = MathUtils.atan2(base.GetVelocity().y, base
						.GetVelocity().x);

				float a = (ta - ca) * 2; 

				if (a > MathUtils.PI) // bind the angle to max 180 degrees
				{
					a = MathUtils.PI * 2 - a;
				} else if (a < -MathUtils.PI) {
					a = MathUtils.PI * 2 + a;
				}

				// Move straight towards the target at the homing velocity
				moveDirection.set(
						MathUtils.cos(ta),
						MathUtils.sin(ta)).scl(velocity);
				float lv = moveDirection.len();

				// Dynamic bodies get a force every frame, so they accelerate. Kinematic and
				// texture bodies get their speed set directly. Other body types are not moved.
				if (base.GetBodyType() == PhysicsBodyType.DYNAMIC) {
					base.ApplyForce(
							moveDirection.x,
							moveDirection.y, true);
				} else if (base.GetBodyType() == PhysicsBodyType.KINEMATIC
						|| base.GetBodyType() == PhysicsBodyType.TEXTURE) {
					base.SetVelocity(moveDirection.x,
							moveDirection.y);
				}
		}
	}

	public IDynamicObject GetBaseObject() {
		return base;
	}

	@Override
	public boolean IsHomingActive() {
		return isActive;
	}

	@Override
	public void SetHomingTargetPosition(Vector2 position) {
		SetHomingTargetPosition(position.x, position.y);
	}

	@Override
	public void SetHomingTargetPosition(float x, float y) {
		this.targetPosition.set(x, y);
	}

	@Override
	public void SetTargetAPosition(boolean flag) {
		isTargetAPosition = flag;
	}

	@Override
	// Target is a position or points to an Enemy object
	// True -> Target is a fixed position
	public boolean IsTargetAPosition() {
		return isTargetAPosition;
	}

}
