package com.LorvoLin.TurtleLeap;

import com.LorvoLin.Assets.GameAssets;
import com.LorvoLin.BaseInterfaces.IDrawnTex;
import com.LorvoLin.Core.Lerp;
import com.LorvoLin.Core.Location;
import com.LorvoLin.Texture.ColorChangeAnimation;
import com.LorvoLin.Texture.TextureObject;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;

/**
 * Grapical model of the car controlled by the Player
 */
public class CarTexture {
	/**
	 * Texture of the body of the car
	 */
	TextureObject body;

	/**
	 * Texture of the backwheel of the car
	 */
	TextureObject backWheel;

	/**
	 * Texture of the front wheel of the car
	 */
	TextureObject frontWheel;

	/**
	 * Angle to be rotated by the car
	 */
	float angle;

	/**
	 * Object storing the translational position of the car
	 */
	Vector2 physicsPosition;

	/**
	 * Object to lerp the car's sprites with
	 */
	Lerp lerp;

	// Color animation to change color when player is invicible
	ColorChangeAnimation bodyColor;
	ColorChangeAnimation frontWheelColor;
	ColorChangeAnimation backWheelColor;

	// Shield Texture
	TextureObject shield;
	TextureObject shieldRegion;

	// Magnet Sprites
	TextureObject magnet;
	TextureObject magnetRegion;
	TextureObject magnetStand;

	// Rocket Launcher texture
	TextureObject rocketStand;

	// Rocket Ammo texture;
	TextureObject rocketAmmo;
	float rocketShootDistance;
	Vector2 rocketShootOffset;
	float initRocketShootAngle;

	// Double jump textures
	TextureObject jetpackLeft;
	TextureObject jetpackRight;

	// Current Power
	PowerType currentPower;

	// Type of car
	CarType carType;

	// offset from the center of the car body
	Vector2 bodyOffset;

	// Whether to show the rocket ammo or not.
	boolean showRocket;

	// Whether the wheels are drawn above the body
	boolean isTyresAbove;

	// Position and angle of the power
	Vector2 powerPosition;
	Location powerLocation;

	// Whether power is active right now or not
	boolean isPowerActive;

	// Whether player is powered right now or not
	boolean isPowered;

	/**
	 * Constructor to initialize the object
	 * 
	 * @param physicsPos
	 *            - the position in the physics world
	 */
	public CarTexture(Vector2 physicsPos, CarType type) {
		// Init must run before SetCarType, because UpdateCarType writes into body, wheels and
		// bodyOffset, which Init creates.
		carType = type;

		powerPosition = new Vector2();
		powerLocation = new Location();
		Init(physicsPos);
		SetCarType(carType);

		isPowerActive = false;
		isPowered = false;
	}
	
	/**
	 * Rebuilds the power textures with offsets for the current car type. A later SetCarType does
	 * not redo them, so set the power again after changing the car.
	 */
	public void SetCurrentPower(PowerType power){
		currentPower = power;
		isPowered = true;
		
		UpdatePowerTex();
	}
	
	/**
	 * Only stops drawing and updating; currentPower and its textures are kept, and
	 * ResetPowerTextures still acts on them.
	 */
	public void RemoveCurrentPower(){
		isPowered = false;
	}

	public void SetCarType(CarType type) {
		carType = type;
		UpdateCarType();
	}

	public void UpdateCarType() {
		switch (carType) {
		case NORMAL:
			isTyresAbove = false;

			// These locals are in scope for the whole switch, and the later cases assign them
			// again.
			float bodyDx = 0, bodyDy = 0;
			bodyOffset.set(0, 7);

			// body texture
			body.SetTexture(GameAssets.playerCarNormalRegion);
			body.SetPosition(physicsPosition.x + bodyOffset.x,
					physicsPosition.y + bodyOffset.y);
			body.SetVisible(true);
			body.SetDeltaPosition(bodyDx, bodyDy);
			body.SetRotateWithPhysics(false);

			// front wheel texture
			frontWheel.SetTexture(GameAssets.playerWheelRegion);
			frontWheel.SetPosition(body.GetPosition());
			frontWheel.SetVisible(true);
			frontWheel.SetRotateWithPhysics(false);
			// Front wheel offset (10, -16) from the body is about 18.9 units at atan2 ≈ -1.01 rad.
			float fdx = 10, fdy = -16;
			frontWheel.SetRotationalVelocity(2880);
			frontWheel.SetDeltaPosition(fdx, fdy);
			frontWheel.SetInitialDeltaAngle(MathUtils.atan2(fdy, fdx));

			// back wheel texture
			backWheel.SetTexture(GameAssets.playerWheelRegion);
			backWheel.SetPosition(body.GetPosition());
			backWheel.SetVisible(true);
			backWheel.SetRotateWithPhysics(false);
			float bdx = -15, bdy = -16;
			backWheel.SetRotationalVelocity(2880);
			backWheel.SetDeltaPosition(bdx, bdy);
			backWheel.SetInitialDeltaAngle(MathUtils.atan2(bdy, bdx));
			break;
		case RACE:
			// offset from the center of the body
			bodyOffset.set(0, 7);

			// The race car's wheels are drawn over its body.
			isTyresAbove = true;

			bodyDx = 0;
			bodyDy = -2;
			// body texture
			body.SetTexture(GameAssets.playerCarSecondRegion);
			body.SetPosition(physicsPosition.x + bodyOffset.x,
					physicsPosition.y + bodyOffset.y);
			body.SetVisible(true);
			body.SetDeltaPosition(bodyDx, bodyDy);
			body.SetInitialDeltaAngle(MathUtils.atan2(bodyDy, bodyDx));
			body.SetRotateWithPhysics(false);

			// front wheel texture
			frontWheel.SetTexture(GameAssets.playerWheelSecondRegion);
			frontWheel.SetPosition(body.GetPosition());
			frontWheel.SetVisible(true);
			frontWheel.SetRotateWithPhysics(false);
			fdx = 18;
			fdy = -13;
			frontWheel.SetRotationalVelocity(2880);
			frontWheel.SetDeltaPosition(fdx, fdy);
			frontWheel.SetInitialDeltaAngle(MathUtils.atan2(fdy, fdx));

			// back wheel texture
			backWheel.SetTexture(GameAssets.playerWheelSecondRegion);
			backWheel.SetPosition(body.GetPosition());
			backWheel.SetVisible(true);
			backWheel.SetRotateWithPhysics(false);
			bdx = -21;
			bdy = -13;
			backWheel.SetRotationalVelocity(2880);
			backWheel.SetDeltaPosition(bdx, bdy);
			backWheel.SetInitialDeltaAngle(MathUtils.atan2(bdy, bdx));
			break;
		case JEEP:

			// offset from the center of the body
			bodyOffset.set(0, 7);
			isTyresAbove = false;

			bodyDx = 0;
			bodyDy = 1;
			// body texture
			body.SetTexture(GameAssets.playerCarThirdRegion);
			body.SetPosition(physicsPosition.x + bodyOffset.x,
					physicsPosition.y + bodyOffset.y);
			body.SetVisible(true);
			body.SetDeltaPosition(bodyDx, bodyDy);
			body.SetInitialDeltaAngle(MathUtils.atan2(bodyDy, bodyDx));
			body.SetRotateWithPhysics(false);

			// front wheel texture
			frontWheel.SetTexture(GameAssets.playerWheelThirdRegion);
			frontWheel.SetPosition(body.GetPosition());
			frontWheel.SetVisible(true);
			frontWheel.SetRotateWithPhysics(false);
			fdx = 16;
			fdy = -13;
			// The jeep wheels spin at half the rate of the other cars.
			frontWheel.SetRotationalVelocity(1440);
			frontWheel.SetDeltaPosition(fdx, fdy);
			frontWheel.SetInitialDeltaAngle(MathUtils.atan2(fdy, fdx));

			// back wheel texture
			backWheel.SetTexture(GameAssets.playerWheelThirdRegion);
			backWheel.SetPosition(body.GetPosition());
			backWheel.SetVisible(true);
			backWheel.SetRotateWithPhysics(false);
			bdx = -18;
			bdy = -13;
			backWheel.SetRotationalVelocity(1440);
			backWheel.SetDeltaPosition(bdx, bdy);
			backWheel.SetInitialDeltaAngle(MathUtils.atan2(bdy, bdx));
			break;
		default:
			break;
		}
	}

	/**
	 * Ammo sits at (18, 12.5) from the launcher offset, so NORMAL gives (-2, 22.5). Visibility
	 * follows showRocket, so ShowRocket may be called before the rocket power is set.
	 */
	void InitRocketAmmo() {
		float dx = -20, dy = 10;
		if (carType == CarType.RACE) {
			dx = -20;
			dy = 10;
		} else if (carType == CarType.JEEP) {
			dx = -20;
			dy = 15;
		}

		float rocketAmmoDx = dx + 18;
		float rocketAmmoDy = dy + 12.5F;

		if(rocketAmmo == null){
		rocketAmmo = new TextureObject(GameAssets.rocketHalfRegion,
				new Vector2(0, 0));
		}
		
		rocketAmmo.SetTexture(GameAssets.rocketHalfRegion);
		rocketAmmo.SetPosition(body.GetPosition());
		rocketAmmo.SetDeltaPosition(rocketAmmoDx, rocketAmmoDy);
		rocketAmmo.SetActive(showRocket);
		rocketAmmo.SetInitialDeltaAngle(MathUtils.atan2(rocketAmmoDy,
				rocketAmmoDx));
	}

	/**
	 * Function to update the power textures
	 */
	public void UpdatePowerTex() {
		if (currentPower != null) {
			switch (currentPower) {
			case ROCKET:
				// Rocket launcher texture
				if(rocketStand == null){
				rocketStand = new TextureObject(GameAssets.rocketLauncherRegion,
						new Vector2(0, 0));
				}
				
				if(rocketShootOffset == null){
					rocketShootOffset = new Vector2(0, 0);
				}
				
				rocketStand.SetTexture(GameAssets.rocketLauncherRegion);
				rocketStand.SetPosition(body.GetPosition());

				// NORMAL and RACE share the same launcher offset; only JEEP sits 5 units higher.
				float dx = -20, dy = 10;
				if (carType == CarType.RACE) {
					dx = -20;
					dy = 10;
				} else if (carType == CarType.JEEP) {
					dx = -20;
					dy = 15;
				}

				// Shoot point relative to the body, turned by the tilt in GetPowerPosition.
				float rocketDx = dx + 6;
				float rocketDy = dy + 30;
				
				rocketShootOffset.set(rocketDx, rocketDy);
				initRocketShootAngle = MathUtils.atan2(rocketDy, rocketDx);
				rocketShootDistance = rocketShootOffset.len();
				
				rocketStand.SetDeltaPosition(dx, dy);
				rocketStand.SetActive(true);
				rocketStand.SetInitialDeltaAngle(MathUtils.atan2(dy, dx));

				// rocket ammo texture
				InitRocketAmmo();
				break;
			case SHIELD:
				if(shield == null){
				shield = new TextureObject(GameAssets.shieldOffRegion, new Vector2(
						0, 0));
				}
				
				if(shieldRegion == null){
				shieldRegion = new TextureObject(GameAssets.shieldBlockRegion,
						new Vector2(0, 0));
				}
				
				float sdx = 0, sdy = -5;
				shield.SetDeltaPosition(sdx, sdy);
				shield.SetActive(true);
				shield.SetInitialDeltaAngle(MathUtils.atan2(sdy, sdx));

				shieldRegion.SetDeltaPosition(sdx, sdy);
				// The shield area stays hidden until StartPower.
				shieldRegion.SetActive(false);
				shieldRegion.SetInitialDeltaAngle(MathUtils.atan2(sdy, sdx));
				break;
			case DOUBLE_JUMP:
				
				if(jetpackLeft == null){			
				jetpackLeft = new TextureObject(GameAssets.jetpackOffRegion,
						new Vector2(0, 0));
				}
				
				if(jetpackRight == null){
				jetpackRight = new TextureObject(GameAssets.jetpackOffRegion,
						new Vector2(0, 0));
				}
				
				// These off-state jetpack offsets must match the ones EndPower restores.
				float jldx = -22, jldy = 2;
				float jrdx = 15, jrdy = -5;

				if (carType == CarType.RACE) {
					jldx = -22;
					jldy = 7;
				} else if (carType == CarType.JEEP) {
					jldx = -22;
					jldy = 8;
				}

				jetpackLeft.SetDeltaPosition(jldx, jldy);
				jetpackLeft.SetActive(true);
				jetpackLeft.SetInitialDeltaAngle(MathUtils.atan2(jldy, jldx));

				jetpackRight.SetDeltaPosition(jrdx, jrdy);
				jetpackRight.SetActive(true);
				jetpackRight.SetInitialDeltaAngle(MathUtils.atan2(jrdy, jrdx));
				break;
			case MAGNET:
				// offset from the center of the body
				if(magnet == null){
				magnet = new TextureObject(GameAssets.magnetOffRegion, new Vector2(
						0, 0));
				}
				
				if(magnetStand == null){
				magnetStand = new TextureObject(GameAssets.magnetStandRegion,
						new Vector2(0, 0));
				}
				
				if(magnetRegion == null){
				magnetRegion = new TextureObject(GameAssets.magnetBlockRegion,
						new Vector2(0, 0));
				}
				
				float mdx = -10, mdy = 22;
				if (carType == CarType.RACE) {
					mdx = -10;
					mdy = 25;
				} else if (carType == CarType.JEEP) {
					mdx = -10;
					mdy = 25;
				}

				magnet.SetDeltaPosition(mdx, mdy);
				magnet.SetActive(true);
				magnet.SetInitialDeltaAngle(MathUtils.atan2(mdy, mdx));

				float standDx, standDy;
				standDx = -20;
				standDy = 12;

				if (carType == CarType.RACE) {

				} else if (carType == CarType.JEEP) {

				} else {

				}

				magnetStand.SetDeltaPosition(standDx, standDy);
				magnetStand.SetActive(true);
				magnetStand.SetInitialDeltaAngle(MathUtils
						.atan2(standDy, standDx));

				float magRgdx = 0;
				float magRgdy = 5;

				// The magnet area is reused, so a size set earlier by SetMagnetRadius is kept.
				magnetRegion.SetDeltaPosition(magRgdx, magRgdy);
				magnetRegion.SetActive(false);
				magnetRegion.SetInitialDeltaAngle(MathUtils
						.atan2(magRgdy, magRgdx));
				break;
			default:
				break;
			}
		}
	}

	/**
	 * A function to set the radius of the magnet power texture
	 * 
	 * @param rad
	 *            - the radius of the magnet
	 */
	public void SetMagnetRadius(float rad) {
		// Created on demand so the radius can be set before the magnet power is chosen.
		if(magnetRegion == null){
		magnetRegion = new TextureObject(GameAssets.magnetBlockRegion,
				new Vector2(0, 0));
		}
		
		// Size is the diameter; a radius of 30 gives 60 x 60.
		magnetRegion.SetDimension(rad * 2, rad * 2);
	}

	/**
	 * Function to set the shield radius
	 * 
	 * @param rad
	 *            - the shield radius
	 */
	public void SetShieldRadius(float rad) {
		if(shieldRegion == null){
		shieldRegion = new TextureObject(GameAssets.shieldBlockRegion,
				new Vector2(0, 0));
		}
		
		// Size is the diameter; a radius of 30 gives 60 x 60.
		shieldRegion.SetDimension(rad * 2, rad * 2);
	}

	/**
	 * Returns the shared powerLocation, which every call overwrites; callers that keep the result
	 * must copy it. currentPower must be non-null, because a switch on a null enum throws
	 * NullPointerException. For ROCKET, UpdatePowerTex must have run so the shoot offset and
	 * distance exist.
	 */
	public Location GetPowerPosition() {
		float dis;
		float a;
		switch (currentPower) {
		case ROCKET:				
			dis = rocketShootDistance;
			a = lerp.GetCurrentAngle() + initRocketShootAngle;
			rocketShootOffset.set(MathUtils.cos(a) * dis, MathUtils.sin(a) * dis);
			
			powerLocation.SetPosition(rocketShootOffset.x + body.GetPosition().x, rocketShootOffset.y + body.GetPosition().y);
			// Aims the shot 2π/3 (120°) below the launcher offset direction. On a NORMAL car the
			// offset is (-14, 40), about 42.4 long at about 109.3°, so at zero tilt the shot angle
			// is about -10.7°.
			a -= MathUtils.PI * 2 / 3;
			powerLocation.SetAngle(a);
			break;
		default:			
			break;
		}
		return powerLocation;
	}

	/**
	 * Function to initialize the car texture Object
	 * 
	 * @param physicsPos
	 *            - the position of the car in physics world
	 */
	private void Init(Vector2 physicsPos) {
		physicsPosition = new Vector2(physicsPos);

		// offset from the center of the body
		bodyOffset = new Vector2(0, 7);

		// body texture
		body = new TextureObject(GameAssets.playerCarNormalRegion, new Vector2(
				physicsPosition.x + bodyOffset.x, physicsPosition.y
						+ bodyOffset.y));
		body.SetVisible(true);
		body.SetDeltaPosition(0, 0);
		body.SetRotateWithPhysics(false);

		// front wheel texture
		frontWheel = new TextureObject(GameAssets.playerWheelRegion,
				new Vector2(body.GetPosition()));
		frontWheel.SetVisible(true);
		frontWheel.SetRotateWithPhysics(false);
		// Placeholder wheel offsets; the constructor's SetCarType replaces them.
		frontWheel.SetDeltaPosition(-9, -17);
		frontWheel.SetRotationalVelocity(2880);
		frontWheel.SetInitialDeltaAngle(MathUtils.atan2(-17, -9));

		// back wheel texture
		backWheel = new TextureObject(GameAssets.playerWheelRegion,
				new Vector2(body.GetPosition()));
		backWheel.SetVisible(true);
		backWheel.SetRotateWithPhysics(false);
		backWheel.SetDeltaPosition(9, -17);
		backWheel.SetRotationalVelocity(2880);
		backWheel.SetInitialDeltaAngle(MathUtils.atan2(-17, 9));

		// lerp
		lerp = new Lerp(-MathUtils.PI / 2, MathUtils.PI / 2);
		lerp.SetAngle(0, 0);

		// Update drives these animations explicitly, so auto update is off. They stay inactive
		// until StartBlinking.
		bodyColor = new ColorChangeAnimation(body);
		bodyColor.SetAutoUpdate(false);
		bodyColor.SetAutoDraw(false);
		bodyColor.SetActive(false);

		frontWheelColor = new ColorChangeAnimation(frontWheel);
		frontWheelColor.SetAutoUpdate(false);
		frontWheelColor.SetAutoDraw(false);
		frontWheelColor.SetActive(false);

		backWheelColor = new ColorChangeAnimation(backWheel);
		backWheelColor.SetAutoUpdate(false);
		backWheelColor.SetAutoDraw(false);
		backWheelColor.SetActive(false);
	}

	/**
	 * Function to draw the car and the current power textures
	 * 
	 * @param sp
	 *            - the sprite batch to draw with
	 */
	public void Draw(SpriteBatch sp) {
		// draw order decides whether the wheels appear above the body
		if (isTyresAbove) {
			body.Draw(sp);
			backWheel.Draw(sp);
			frontWheel.Draw(sp);
		} else {
			backWheel.Draw(sp);
			frontWheel.Draw(sp);
			body.Draw(sp);
		}

		// Power textures are drawn after the car so they appear over it. Each case needs the
		// textures built by UpdatePowerTex for that power.
		if (isPowered && currentPower != null) {
			switch (currentPower) {
			case ROCKET:
				// The launcher is drawn after the ammo, so it covers the ammo.
				rocketAmmo.Draw(sp);
				rocketStand.Draw(sp);
				break;
			case SHIELD:
				shield.Draw(sp);
				shieldRegion.Draw(sp);
				break;
			case DOUBLE_JUMP:
				jetpackLeft.Draw(sp);
				jetpackRight.Draw(sp);
				break;
			case MAGNET:
				magnet.Draw(sp);
				magnetStand.Draw(sp);
				magnetRegion.Draw(sp);
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Function to update the car Texture
	 * 
	 * @param dt
	 *            - the time difference since last update
	 * @param pos
	 *            - the position in physics world
	 * @param vel
	 *            - the velocity in physics world
	 * @param doLerp
	 *            - whether to lerp or not
	 */
	public void Update(float dt, Vector2 pos, Vector2 vel, boolean doLerp,
			int contactType) {

		physicsPosition.set(pos);

		// If atan2 throws for this velocity, the car is drawn level.
		try {
			angle = MathUtils.atan2(vel.y, vel.x);
		} catch (ArrayIndexOutOfBoundsException e) {
			angle = 0;
		}

		// Without lerping the tilt snaps back to level at once.
		if (doLerp)
			lerp.UpdateAngle(angle);
		else
			lerp.SetAngle(0, 0);

		// The lerp must advance before UpdateWithPhysics so the body, wheels and power textures
		// all use this frame's angle.
		lerp.Update(dt);

		// update position and rotation of the car
		UpdateWithPhysics();

		// update the components of the car
		body.Update(dt);
		backWheel.Update(dt);
		frontWheel.Update(dt);

		bodyColor.Update(dt);
		backWheelColor.Update(dt);
		frontWheelColor.Update(dt);

		// update the power texture
		UpdatePowerTextures(dt);
	}
	
	public void UpdatePowerTextures(float dt){
		if (isPowered && currentPower != null) {
			switch (currentPower) {
			case ROCKET:
				// update the rocket ammo
				rocketAmmo.SetPosition(body.GetPosition());
				rocketAmmo.SetRotation(lerp.GetCurrentAngle()
						* MathUtils.radiansToDegrees);
				rocketStand.SetPosition(body.GetPosition());
				rocketStand.SetRotation(lerp.GetCurrentAngle()
						* MathUtils.radiansToDegrees);

				RotateTex(rocketAmmo);
				RotateTex(rocketStand);
				break;
			case SHIELD:
				UpdatePowerTexRelativeToBody(shield);
				UpdatePowerTexRelativeToBody(shieldRegion);
				break;
			case DOUBLE_JUMP:
				jetpackLeft.SetPosition(body.GetPosition());
				jetpackLeft.SetRotation(lerp.GetCurrentAngle()
						* MathUtils.radiansToDegrees);
				RotateTex(jetpackLeft);

				jetpackRight.SetPosition(body.GetPosition());
				jetpackRight.SetRotation(lerp.GetCurrentAngle()
						* MathUtils.radiansToDegrees);
				RotateTex(jetpackRight);
				break;
			case MAGNET:
				UpdatePowerTexRelativeToBody(magnetStand);
				UpdatePowerTexRelativeToBody(magnet);
				UpdatePowerTexRelativeToBody(magnetRegion);
				break;
			default:
				break;
			}
		}
	}
	
	void UpdatePowerTexRelativeToBody(TextureObject to){
		to.SetPosition(body.GetPosition());
		to.SetRotation(lerp.GetCurrentAngle()
				* MathUtils.radiansToDegrees);
		RotateTex(to);
	}

	/**
	 * Resets the Texture of the car. This should be called after reseting the
	 * physics body
	 */
	public void Reset() {
		// Clears tilt so the next frame does not lerp back from the old angle. Call this after the
		// physics body is reset.
		lerp.SetAngle(0, 0);

		body.SetRotation(0);
		frontWheel.SetRotation(0);
		backWheel.SetRotation(0);

		ResetPowerTextures();
	}
	
	/**
	 *  Function to reset the power textures
	 */
	public void ResetPowerTextures(){
		// Only the textures of the current power are reset; others keep their rotation until they
		// are used again.
		if(currentPower != null){
			switch(currentPower){
			case ROCKET:
				rocketAmmo.SetRotation(0);
				rocketStand.SetRotation(0);
				break;
			case SHIELD:
				shield.SetRotation(0);
				shieldRegion.SetRotation(0);
				break;
			case DOUBLE_JUMP:
				jetpackLeft.SetRotation(0);
				jetpackRight.SetRotation(0);
				break;
			case MAGNET:
				magnet.SetRotation(0);
				magnetStand.SetRotation(0);
				magnetRegion.SetRotation(0);
				break;
				default:
					break;
			}
		}
	}

	/**
	 * A function to start the blinking
	 */
	public void StartBlinking() {
		float blinkTime = 0.1F;
		// Each part cycles between the two colors over 0.1 seconds until EndBlinking.
		bodyColor.SetStartColor(GameAssets.WHITEA100).SetEndColor(GameAssets.WHITEA40)
				.SetTimeLimit(blinkTime).Activate();
		frontWheelColor.SetStartColor(GameAssets.WHITEA100).SetEndColor(GameAssets.WHITEA40)
				.SetTimeLimit(blinkTime).Activate();
		backWheelColor.SetStartColor(GameAssets.WHITEA100).SetEndColor(GameAssets.WHITEA40)
				.SetTimeLimit(blinkTime).Activate();
	}
	
	/**
	 * A function to end the blinking
	 */
	public void EndBlinking(){
       // Restores the original colors before stopping, so the car does not stay half faded.
       bodyColor.ResetToOriginal().DeActivate();
       frontWheelColor.ResetToOriginal().DeActivate();
       backWheelColor.ResetToOriginal().DeActivate();
	}

	/**
	 * Function to update the position and angle of the car with respect to
	 * physics
	 */
	private void UpdateWithPhysics() {
		// change objects position
		body.SetPosition(physicsPosition.x + bodyOffset.x, physicsPosition.y
				+ bodyOffset.y);
		// The body must be positioned first; both wheels copy its position and then add their own
		// rotated offsets.
		backWheel.SetPosition(body.GetPosition());
		frontWheel.SetPosition(body.GetPosition());

		// rotate body with the lerped angle
		body.SetRotation(lerp.GetCurrentAngle() * MathUtils.radiansToDegrees);

		// rotate body offset only for jeep and race car
		if (carType == CarType.JEEP || carType == CarType.RACE) {
			RotateTex(body);
		}

		RotateTex(frontWheel);
		RotateTex(backWheel);
	}

	/**
	 * Moves a texture's offset around the body by the current tilt. The stored distance is kept
	 * and the tilt is added to the angle recorded when the offset was set. So every
	 * SetDeltaPosition(dx, dy) that should turn with the car needs SetInitialDeltaAngle(atan2(dy,
	 * dx)) from the same dx, dy.
	 */
	private void RotateTex(IDrawnTex tex) {
		float dis = tex.GetDeltaDistance();
		float a = lerp.GetCurrentAngle() + tex.GetInitialDeltaAngle();
		tex.SetDeltaPosition(MathUtils.cos(a) * dis, MathUtils.sin(a) * dis);
	}

	public void ShowRocket(boolean val) {
		showRocket = val;
		// Creates the ammo on demand so visibility can be set before any rocket power exists.
		if (rocketAmmo == null) {
			InitRocketAmmo();
		}

		rocketAmmo.SetActive(showRocket);
	}
	
	/**
	 * currentPower must be set; there is no null check before the switch.
	 */
	public void StartPower(){
		isPowerActive = true;
		switch(currentPower){
		case SHIELD:
			shield.SetTexture(GameAssets.shieldOnRegion);
			shieldRegion.SetActive(true);
			break;
		case DOUBLE_JUMP:			
			// While firing, the left jetpack sits 5 units lower than when off, for example NORMAL
			// 2 to -3. EndPower moves it back.
			float jldx = -22, jldy = -3;

			if (carType == CarType.RACE) {
				jldx = -22;
				jldy = 2;
			} else if (carType == CarType.JEEP) {
				jldx = -22;
				jldy = 3;
			}

			jetpackLeft.SetTexture(GameAssets.jetpackOnRegion);
			jetpackLeft.SetDeltaPosition(jldx, jldy);	
			jetpackLeft.SetInitialDeltaAngle(MathUtils.atan2(jldy, jldx));
			
			jetpackRight.SetTexture(GameAssets.jetpackOnRegion);			
			break;
		case MAGNET:
			magnet.SetTexture(GameAssets.magnetOnRegion);
			magnetRegion.SetActive(true);
			break;
			default:
				break;
		}
	}
	
	
	/**
	 * Restores the off-state textures and offsets from UpdatePowerTex, so the values here must be
	 * kept equal to those.
	 */
	public void EndPower(){
		isPowerActive = false;
		if(currentPower != null){
			switch(currentPower){
			case SHIELD:
				shield.SetTexture(GameAssets.shieldOffRegion);
				shieldRegion.SetActive(false);
				break;
			case DOUBLE_JUMP:				
				float jldx = -22, jldy = 2;
				
				if (carType == CarType.RACE) {
					jldx = -22;
					jldy = 7;
				} else if (carType == CarType.JEEP) {
					jldx = -22;
					jldy = 8;
				}
		
				jetpackLeft.SetTexture(GameAssets.jetpackOffRegion);
				jetpackLeft.SetDeltaPosition(jldx, jldy);	
				jetpackLeft.SetInitialDeltaAngle(MathUtils.atan2(jldy, jldx));
				
				jetpackRight.SetTexture(GameAssets.jetpackOffRegion);
				break;
			case MAGNET:
				magnet.SetTexture(GameAssets.magnetOffRegion);
				magnetRegion.SetActive(false);
				break;
				default:
					break;
			}
		}
	}
}
