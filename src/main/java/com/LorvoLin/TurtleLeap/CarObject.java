/*
 * Models the player car as a circular physics body that drives itself forward, jumps from the
 * ground or in the air, and caps its speed with a limit that grows while it is grounded. The
 * collision layer calls AddContact and RemoveContact, and the contact list decides whether the car
 * is airborne. That airborne state gates acceleration, jump permission, the smoke emitter and
 * speed growth. Update runs acceleration, timers, texture and invincibility while the car is
 * active, then updates airborne state and speed bars on every frame, so AddParticleManager and
 * SetSpeedBar must be called before the first Update. Hits and respawns remove category bit 1 from
 * the mask for a timed, blinking invincibility.
 */
package com.LorvoLin.TurtleLeap;

import com.LorvoLin.AutoLevel.AutoObjectsType;
import com.LorvoLin.BaseInterfaces.IParticleList;
import com.LorvoLin.BaseInterfaces.IParticleManager;
import com.LorvoLin.BaseInterfaces.ISoundPlayInterface;
import com.LorvoLin.BaseInterfaces.IStateValue;
import com.LorvoLin.BaseInterfaces.ITextureInfo;
import com.LorvoLin.BoxPhysics.BaseBoxObject;
import com.LorvoLin.BoxPhysics.BoxConstants;
import com.LorvoLin.Core.EntityProperty;
import com.LorvoLin.Core.Location;
import com.LorvoLin.Core.MovingCamera;
import com.LorvoLin.Core.Timer;
import com.LorvoLin.Enums.AlignToDirection;
import com.LorvoLin.Enums.ParticleType;
import com.LorvoLin.Enums.PhysicsShapeType;
import com.LorvoLin.Enums.TextureType;
import com.LorvoLin.Particles.ParticleEmitter;
import com.LorvoLin.Pools.TextureObjectPool;
import com.LorvoLin.Texture.AbstractTexture;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;
import java.util.List;

public class CarObject extends BaseBoxObject {
	boolean allowJump;
	Timer jumpTimer, airJumpTimer;
	Timer extraJumpTimer;
	boolean movePlayer;
	boolean firstTouch;
	CarTexture car;
	boolean isDead;
	boolean wasLastInAir, isInAir;

	float speedTicker;
	boolean isInEditMode, isDebug;
	float currentTime;
	EntityProperty objProperty;

	boolean isReallyInvincible;
	boolean isInvincible;
	Timer invincibleTimer;
	boolean isAirJumpAllowed, isAirJumpReady;
	int airJumpCounter;
	boolean isAccelerate;

	/**
	 * Objects currently touching the car; an empty list means the car is airborne.
	 */
	List<BaseBoxObject> contacts;
	/**
	 * Type of the latest contact, reset to 0 on any removal and passed to the texture each update.
	 */
	int contactType;
	IStateValue speedBars;
	MovingCamera cam;
	CarType carType;
	PlayerPowers playerPowers;
	boolean isMagnetActive;
	boolean isStopTimeActive;
	/**
	 * The squared radius is cached so distance checks can skip a square root.
	 */
	float magnetRadiusSq, magnetRadius;
	boolean slowDown;
	ISoundPlayInterface soundInterface;

	IParticleManager manager;
	ParticleEmitter emitter;

	public CarObject(MovingCamera cam, float x, float y, CarType carType,
			PlayerPowers playerPowers, ISoundPlayInterface soundInterface) {
		super(1);

		this.cam = cam;
		this.carType = carType;
		this.playerPowers = playerPowers;
		this.soundInterface = soundInterface;

		SetProperty(0.0f, 0.0f, 14f, BoxConstants.PLAYER_BODY_TYPE, 0.0f,
				1.31f, 0.0f, x, y,
				BoxConstants.PLAYER_ISSENSOR, 0.2f, -1, 0);

		SetCategoryBit((short) 1);
		// Mask 31 covers category bits 1, 2, 4, 8 and 16; invincibility switches it to 30 and
		// death to 2.
		SetMaskBit((short) 31);
		SetShapeType(PhysicsShapeType.CIRCLE);

		MakeBodyFromProperty();
		contacts = new ArrayList<BaseBoxObject>();
		contactType = 0;

		// These timers advance only in UpdateJump, which runs once the player is moving.
		jumpTimer = new Timer(0.1f, true);
		airJumpTimer = new Timer(0.1f, true);
		// Grace window after leaving the ground during which a jump is still allowed.
		extraJumpTimer = new Timer(0.3f, true);

		car = new CarTexture(bodyWorldPosition, carType);
		isDead = false;
		wasLastInAir = true;
		isInAir = true;

		speedTicker = 0.0f;
		isInEditMode = false;
		isDebug = false;

		currentTime = 0.0f;
		objProperty = new EntityProperty();
		objProperty.SetHealth(1);

		isReallyInvincible = false;
		isInvincible = false;
		invincibleTimer = new Timer(1.0f, true);

		isAirJumpAllowed = true;
		isAirJumpReady = true;
		airJumpCounter = 0;
		isAccelerate = true;

		isMagnetActive = false;
		isStopTimeActive = false;

		slowDown = false;

		ResetSpeedLimit();
	}

	public void AddParticleManager(IParticleList list) {
		manager = list.GetParticleManager(ParticleType.SMOKE);

		emitter = list.GetParticleEmitter(ParticleType.SMOKE, 1, 10);
		emitter.SetDirectionActive(false);
		emitter.SetSource(this);
		emitter.SetSourceDelta(-15.0f, -10.0f);
		emitter.SetPositionActive(true);
		// Starts paused; MovePlayer or landing resumes it.
		emitter.Pause();
	}

	public void AddContact(BaseBoxObject obj) {
		if (!isDead) {
			if (!firstTouch) {
				firstTouch = true;
			}
			// A SlowDown requested while airborne takes effect here, on landing.
			if (slowDown) {
				slowDown = false;
				ResetSpeedLimit();
			}

			// Duplicates are ignored, so the list size counts distinct objects.
			if (!contacts.contains(obj))
				contacts.add(obj);

			soundInterface.PlaySound(2);

			contactType = obj.GetType();
			// Every landing re-arms air jumps.
			isAirJumpReady = true;
		}
	}

	public void RemoveContact(BaseBoxObject obj) {
		if (!isDead) {
			if (contacts.contains(obj))
				contacts.remove(obj);

			// Losing the last contact restarts the grace window and the air-jump count.
			if (contacts.size() <= 0) {
				extraJumpTimer.Reset();
				airJumpCounter = 0;
			}

			contactType = 0;
		}
	}

	public void SetSpeedBar(IStateValue speed) {
		speedBars = speed;
	}

	public void MovePlayer() {
		// Called on each active Update through Accelerate, but only the first call after a start
		// or respawn resumes the emitter; edit mode blocks it.
		if (!isInEditMode && !movePlayer) {
			movePlayer = true;
			emitter.Resume();
		}
	}

	public void ToggleAccelerate() {
		isAccelerate = !isAccelerate;
	}

	public void PrintSpeed() {
		Gdx.app.log("CarObject PRint Speed",
				"CT=" + currentTime + ";vx=" + GetVelocity().x + ";vy="
						+ GetVelocity().y + " PS="
						+ PlayerConstants.GetSpeedLimit(speedTicker) + ";PSC="
						+ PlayerConstants.GetSpeedCountForBars());
	}

	public void CheckAndResetSpeedLimit() {
		if (!isInAir) {
			ResetSpeedLimit();
		}
	}

	public void ChangeCar(CarType cart) {
		carType = cart;
		car.SetCarType(carType);

		ResetSpeedLimit();
	}

	public void ResetSpeedLimit() {
		// PlayerConstants keeps the speed tables for the car type in static state shared by every
		// caller.
		PlayerConstants.Reset(carType);

		speedTicker = 0.0f;
		LimitSpeed();
	}

	void LimitSpeed() {
		// Scales the whole velocity vector: (6, 8) has length 10, so with a limit of 5 the ratio
		// 0.5 gives (3, 4). Zero speed is skipped to avoid dividing by zero.
		float currentSpeed = GetVelocity().len();
		float maxSpeed = PlayerConstants.GetSpeedLimit(speedTicker);

		if (currentSpeed > 0) {
			if (currentSpeed > maxSpeed) {
				float speedRatio = maxSpeed / currentSpeed;
				Vector2 v = GetVelocity();
				SetVelocity(v.x * speedRatio, v.y * speedRatio);
			}
		}
	}

	@Override
	public void Update(float dt) {
		super.Update(dt);

		currentTime += dt;

		if (IsActive()) {
			Accelerate();
			UpdateJump(dt);
			car.Update(dt, bodyWorldPosition, GetVelocity(), firstTouch,
					contactType);
			UpdateInvincibility(dt);
		}

		// Airborne state and speed bars update even when the car is inactive.
		UpdateITex();

		UpdateSpeedLimit(dt);
	}

	public void Accelerate() {
		MovePlayer();
		// Force is applied only on the ground and only while x velocity is below the current
		// limit, so top speed follows speedTicker.
		if (movePlayer && !isInAir && isAccelerate
				&& body.getLinearVelocity().x < PlayerConstants
						.GetSpeedLimit(speedTicker)) {
			ApplyForce(BoxConstants.PLAYER_ACCELERATE_X, 0.0f);
		}
	}

	void UpdateITex() {
		isInAir = contacts.size() <= 0;

		// The emitter toggles only when airborne state changes, pausing in the air and resuming on
		// the ground.
		if (wasLastInAir != isInAir) {
			if (isInAir)
				emitter.Pause();
			else
				emitter.Resume();

			wasLastInAir = isInAir;
		}
	}

	void UpdateSpeedLimit(float dt) {
		float carVelocity = 0.0f;
		if (IsActive()) {
			// An inactive car reports zero speed to the bars.
			carVelocity = GetVelocity().x;
		}

		if (!isInAir) {
			// The limit grows only while grounded; time in the air does not count.
			speedTicker += dt;
		}
		speedBars.SetValue(PlayerConstants.GetBarCount(carVelocity));
	}

	void UpdateJump(float dt) {
		if (movePlayer) {
			jumpTimer.Update(dt);
			extraJumpTimer.Update(dt);
			airJumpTimer.Update(dt);
		}
	}

	private void UpdateInvincibility(float dt) {
		if (IsInvincible()) {
			invincibleTimer.Update(dt);
			// When the timer expires, the normal mask 31 returns and blinking stops.
			if (invincibleTimer.CrossTimeLimit) {
				isInvincible = false;
				SetMaskBit((short) 31);
				car.EndBlinking();
			}
		}
	}

	public boolean AirJump() {
		boolean jumped = false;
		if (isAirJumpAllowed && isAirJumpReady && isInAir
				&& airJumpTimer.CrossTimeLimit) {
			airJumpCounter++;
			// Allows GetAirJumpCount jumps per airborne spell. With 2, the first jump leaves the
			// counter at 1 (not above 1); the second makes it 2 and disarms. With 0, one jump is
			// still taken before disarming.
			if (airJumpCounter > playerPowers.GetAirJumpCount() - 1) {
				isAirJumpReady = false;
			}

			airJumpTimer.Reset();
			jumpTimer.Reset();
			// Finishing the grace timer stops CheckBase from granting a further jump from the
			// ground window.
			extraJumpTimer.FinishTimer();

			ApplyJumpImpulse();
			jumped = true;
		}
		return jumped;
	}

	public void SlowDown() {
		slowDown = true;
		// On the ground the slowdown applies at once; in the air it waits for AddContact.
		if (!isInAir) {
			ResetSpeedLimit();
			slowDown = false;
		}
	}

	public void GoFast() {
		PlayerConstants.GoFast();
	}

	public void SetReallyInvincible() {
		isReallyInvincible = true;
	}

	public void SetMagnetActive() {
		isMagnetActive = true;
	}

	public void SetMagnetRadius(float radius) {
		this.magnetRadius = radius;
		this.magnetRadiusSq = magnetRadius * magnetRadius;
		car.SetMagnetRadius(radius);
	}

	public void SetStopTimeActive() {
		isStopTimeActive = true;
	}

	public void Jump() {
		if (!isDead) {
			CheckBase();
			// jumpTimer allows at most one ground jump per 0.1 of accumulated dt.
			if (allowJump && jumpTimer.CrossTimeLimit) {
				jumpTimer.Reset();
				ApplyJumpImpulse();
			}
		}
	}

	void ApplyJumpImpulse() {
		float y = GetVelocity().y;
		// Downward speed is clamped to at most 0.8 so falling does not cancel the impulse; a y of
		// -5 becomes -0.8 before the impulse is added.
		if (y < 0) {
			y = MathUtils.clamp(y, -0.8f, 0.0f);
			SetVelocity(GetVelocity().x, y);
		}
		ApplyImpulse(0.0f, BoxConstants.PLAYER_JUMPY);

		if (isDebug) {
			PrintSpeed();
		}
	}

	private void CheckBase() {
		CantJump();
		float delta = 10.0f;
		float x = bodyWorldPosition.x;
		// The probe point sits 10 units below the bottom of the circle. A contact that contains
		// it, or any edge shape, counts as ground.
		float y = bodyWorldPosition.y - (GetRadius() + delta);
		for (BaseBoxObject contact : contacts) {
			if (contact == null)
				continue;

			if (contact.IsClicked(x, y)) {
				AllowJump();
				break;
			} else if (contact.GetShapeType() == PhysicsShapeType.EDGE) {
				AllowJump();
				break;
			}
		}

		// short grace period after leaving the ground still allows a jump
		if (!allowJump && !extraJumpTimer.CrossTimeLimit) {
			AllowJump();
			// Consumed on use, so the grace window yields only one jump.
			extraJumpTimer.FinishTimer();
		}
	}

	public void SetDead() {
		// A sensor gets no collision response, and mask 2 narrows which categories it still
		// reports.
		SetSensor(true);
		isDead = true;
		isAccelerate = false;
		SetMaskBit((short) 2);
	}

	public boolean IsDead() {
		return isDead;
	}

	public void AllowJump() {
		allowJump = true;
	}

	public void CantJump() {
		allowJump = false;
	}

	@Override
	public void Draw(SpriteBatch batch) {
		super.Draw(batch);
		if (IsActive()) {
			car.Draw(batch);
			// manager is set by AddParticleManager, which must run before drawing.
			manager.Draw(batch);
		}
	}

	public float GetMagnetRadiusSQ() {
		return magnetRadiusSq;
	}

	public boolean IsMagnetActive() {
		return isMagnetActive;
	}

	public boolean IsReallyInvincible() {
		return isReallyInvincible;
	}

	public boolean IsInvincible() {
		return isInvincible;
	}

	public boolean IsStopTimeActive() {
		return isStopTimeActive;
	}

	public void DisableInvinciblity() {
		isReallyInvincible = false;
	}

	public void DisableMangetActive() {
		isMagnetActive = false;
	}

	public void DisableStopTimeActive() {
		isStopTimeActive = false;
	}

	public void SetHit() {

		// Velocity is zeroed before the small impulse, so the knockback is the same at any speed.
		SetVelocity(0.0f, 0.0f);
		ApplyImpulse(0.2F, 0.2F);

		car.StartBlinking();
		// Mask 30 drops bit 1, so the car ignores category-1 bodies until invincibility ends.
		SetMaskBit((short) 30);
		invincibleTimer.TimeLimit = 1.0f;
		invincibleTimer.Reset();
		isInvincible = true;

		cam.ActivateShake();
	}

	public void ReSpawn(Vector2 pos) {
		SetVelocity(0.0f, 0.0f);
		SetPosition(pos.x, pos.y, 0.0f);
		car.Reset();

		car.StartBlinking();
		SetMaskBit((short) 30);
		// Respawn invincibility lasts 1.5, compared with 1.0 after a hit.
		invincibleTimer.TimeLimit = 1.5f;
		invincibleTimer.Reset();
		isInvincible = true;

		// Cleared so that MovePlayer on the next active Update resumes the emitter, and firstTouch
		// starts false again for the texture.
		movePlayer = false;
		firstTouch = false;
	}

	@Override
	public void Reset(float width, float height) {

	}

	@Override
	public ITextureInfo GetBaseTexture() {
		return null;
	}

	@Override
	public boolean IsOutsideLeft(OrthographicCamera cam) {
		return false;
	}

	@Override
	public boolean IsOutsideRight(OrthographicCamera cam) {
		return false;
	}

	@Override
	public AlignToDirection GetSelfAlignment() {
		return null;
	}

	@Override
	public boolean IsActive() {
		// Uses the inherited isAlive, not isDead.
		return isAlive;
	}

	@Override
	public boolean IsVisible() {
		return isAlive;
	}

	@Override
	public boolean IsTextureAttached() {
		return false;
	}

	@Override
	public void SetIsTextureAttached(boolean isTextureAttached) {

	}

	@Override
	public void SetTexturePool(TextureObjectPool texPool) {

	}

	@Override
	public void AttachTexture(AbstractTexture bodyTexture) {

	}

	@Override
	public void DestroyBody() {
		super.DestroyBody();
	}

	@Override
	public void AddNewObject(int index) {

	}

	@Override
	public TextureType GetTextureType() {
		return null;
	}

	@Override
	public void SetTextureType(TextureType textureType) {

	}

	@Override
	public void SetCollided(BaseBoxObject obj) {

	}

	@Override
	public void FinishedCollided(BaseBoxObject obj) {

	}

	@Override
	public void SetPowerup(AutoObjectsType type) {

	}

	@Override
	public void RemovePowerup() {

	}

	@Override
	public EntityProperty GetEntityProperty() {
		return objProperty;
	}

	@Override
	public void SetAnimationPool(TextureObjectPool animPool) {

	}

	public void SetCurrentPower(PowerType power) {
		car.SetCurrentPower(power);
	}

	public void RemoveCurrentPower() {
		car.RemoveCurrentPower();
	}

	public Location GetPowerLocation() {
		return car.GetPowerPosition();
	}

	public void StartPower() {
		car.StartPower();
	}

	public void EndPower() {
		car.EndPower();
	}

	public void SetShowRocket(boolean show) {
		car.ShowRocket(show);
	}
}
