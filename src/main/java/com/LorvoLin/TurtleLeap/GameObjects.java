/*
 * Runs one play session of an endless side-scrolling level: it builds the object pools, the
 * physics manager, the level generator and the player, then drives them every frame. The
 * constructor creates the box manager with this object as its collision handler. After that, the
 * box physics calls back into PlayerCollision, OtherCollisions and RemoveObject, which change
 * health, ammo, stars, combo and kill counts in the shared game state. The star and enemy queues
 * are shared with the generator and the power manager, and this class pops them as the player
 * passes by. Restart runs through the DESTROYOBJECTS and then CREATE states, rebuilding the player
 * and refilling the pools.
 */
package com.LorvoLin.TurtleLeap;

import com.LorvoLin.Assets.GameAssets;
import com.LorvoLin.AutoLevel.AutoConstants;
import com.LorvoLin.AutoLevel.AutoObjectsType;
import com.LorvoLin.AutoLevel.BoxGenerator;
import com.LorvoLin.BaseInterfaces.IBaseObject;
import com.LorvoLin.BaseInterfaces.IDestroyCreate;
import com.LorvoLin.BaseInterfaces.IPause;
import com.LorvoLin.BaseInterfaces.ISoundPlayInterface;
import com.LorvoLin.BaseInterfaces.ITextureInfo;
import com.LorvoLin.BoxPhysics.BaseBoxObject;
import com.LorvoLin.BoxPhysics.IBoxObjectsHandler;
import com.LorvoLin.Core.AbstractSaveManager;
import com.LorvoLin.Core.MovingCamera;
import com.LorvoLin.Core.SingleTexAnimManager;
import com.LorvoLin.Enums.GameStateType;
import com.LorvoLin.Enums.GameStatesType;
import com.LorvoLin.Enums.HudButtonType;
import com.LorvoLin.Pools.IBaseObjectQueue;
import com.LorvoLin.Pools.TextureObjectPool;
import com.LorvoLin.Scenery.Scenery;
import com.LorvoLin.Texture.AnimationProperty;
import com.LorvoLin.Texture.ColorChangeAnimation;
import com.LorvoLin.Texture.ExpandingTexture;
import com.LorvoLin.Texture.TextureAnimation;
import com.LorvoLin.Texture.TextureExtendedObject;
import com.LorvoLin.Texture.TextureObject;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;
import java.util.List;

// Collision groups used here: 2 movable, 3 pickup, 4 enemy, 6 power/rocket.
public class GameObjects implements IBoxObjectsHandler
{
	MovingCamera gameCam;
	
	BoxObjectManager boxManager;
	
	BoxGenerator autoGenerator;
	/**
	 * Replaced by a new CarObject on each InitPlayer call, so other objects must be handed the new
	 * reference again, as Restart does.
	 */
	CarObject player;
	/**
	 * Pickup queue shared with the generator and the power manager; its head is the next star
	 * ahead, and the combo and magnet logic read from it.
	 */
	IBaseObjectQueue stars;
	IBaseObjectQueue enemies;
	/**
	 * True only after a star was collected in queue order. UpdateCombo resets the COMBO value only
	 * while this is set.
	 */
	boolean isComboActive;
	
	//GameManagement
	GameState gameState;
	IDestroyCreate gameScreen;
	AbstractSaveManager saveManager;
	
	CarManager carManager;
	Hud hud;
	PlayerPowers playerPowers;
	
	float velocity;
	ISoundPlayInterface soundInterface;
	IPause pauseInterface;
	
	TextureObjectPool singleTextures;
	TextureObjectPool multiTextures;
	TextureObjectPool animations;
	
	TextureObjectPool singleSceneryTextures;
	TextureObjectPool multiSceneryTextures;
	
	SingleTexAnimManager allSingleAnimation;	

	TextureObjectPool explosionTextures;	
	TextureObjectPool explosionAnimations;
	
	AnimationProps animationProps;
	
	AllParticleEffects particleEffects;
	
	Scenery scenery;
	
	Scoreboard scoreboard;
	
	PowerManager powerManager;
	
	ExpandingTexture bombExplosion;
	/**
	 * Reused scratch list for HandleBomb, cleared at the start of each bomb.
	 */
	List<BaseBoxObject> bombAffected;
	
	ExpandingTexture respawnTex;
	
	/**
	 * Holds the last score read by UpdateHealth; nextHealthDistance is the score that must be
	 * exceeded to earn the next health.
	 */
	long healthDistance;
	long nextHealthDistance;
	
	public GameObjects(MovingCamera gameCam, GameState gameState, IDestroyCreate gameScreen, 
			   AbstractSaveManager saveManager, CarManager carManager, Hud hud, PlayerPowers playerPowers, 
			   ISoundPlayInterface soundInterface, IPause pauseInterface)
	{
		this.gameCam = gameCam;
		this.gameState = gameState;
		this.gameScreen = gameScreen;
		this.saveManager = saveManager;
		this.carManager = carManager;
		this.hud = hud;
		this.playerPowers = playerPowers;
		this.soundInterface = soundInterface;
		this.pauseInterface = pauseInterface;
		// Passing this object makes it the collision handler, so every collision callback below
		// runs inside boxManager.Update.
		boxManager = new BoxObjectManager(gameCam, this);
		
		// Created before Init because InitPlayer attaches these particles to the player.
		particleEffects = new AllParticleEffects(gameCam,gameCam,3);
		
		Init();
	}
	

	/**
	 * The order matters. The pools and queues must exist before PowerManager, InitTextures and
	 * BoxGenerator receive them. The start position comes from the generator before the player is
	 * built. The player must exist before the generator, the power manager and the game state are
	 * given it.
	 */
	private void Init()
	{
		singleTextures = new TextureObjectPool(150, "Single", gameCam,false);
		multiTextures = new TextureObjectPool(15,  "Extended", gameCam,false);
		animations = new TextureObjectPool(20,  "Animation", gameCam,false);
		
		singleSceneryTextures = new TextureObjectPool(40, "Scenery Single",  gameCam, true);
		multiSceneryTextures = new TextureObjectPool(10,  "Scenery Extended", gameCam, true);
		
		allSingleAnimation = new SingleTexAnimManager(10, gameCam, true);
		
		stars = new IBaseObjectQueue(15);
		enemies = new IBaseObjectQueue(15);
		
		explosionTextures = new TextureObjectPool(15, "Explosion Single", gameCam,true);
		explosionAnimations = new TextureObjectPool(10, "EXPLOSION ANIMATION", gameCam, true);
		animationProps = new AnimationProps();
		
		
		powerManager = new PowerManager(saveManager, gameState, gameCam, boxManager, stars, enemies, singleTextures, playerPowers, soundInterface);
		
		// Fills the pools only after PowerManager has received singleTextures, and before the
		// generator uses any pool.
		InitTextures();
		
		scoreboard = new Scoreboard(gameState, gameCam);
		
		autoGenerator = new BoxGenerator(boxManager, gameCam,
						singleTextures, animations,
						multiTextures, animationProps, 
						singleSceneryTextures, multiSceneryTextures,
						stars, enemies, scoreboard, soundInterface);
		
		Vector2 newPos = autoGenerator.GetNewStartPosition();
		// The camera x start is fixed at 360; only y follows the generated start platform.
		gameCam.UpdateInitPosition(360.0f, newPos.y);
		InitPlayer(newPos);
		autoGenerator.AddPlayer(player);
		powerManager.AddPlayer(player);
		gameState.SetPlayer(player);
		
		healthDistance = 0;
		nextHealthDistance = 2000;
	}
	
	/**
	 * The scenery must reach the generator before its Init, which presumably places the first
	 * objects; only then is the state set to running.
	 */
	public void InitLevel(Scenery scenery) 
	{
		this.scenery = scenery;
		
		autoGenerator.AddScenery(scenery);
		autoGenerator.Init();
		
		gameState.SetRunning();
	}
	
	/**
	 * Each pool loop adds GetArraySize() - 1 inactive objects, so the 150-slot single pool
	 * receives 149 textures. Extended textures and animations draw from singleTextures, and
	 * explosion animations from explosionTextures, so those backing pools are filled first.
	 */
	void InitTextures()
	{
		int i;
		for (i = 0; i < singleTextures.GetArraySize() - 1; ++i)
		{
			TextureObject to = new TextureObject(GameAssets.block128_1, new Vector2(0.0f, 0.0f));
			to.SetActive(false);
			singleTextures.AddObjectToPool(to);			
		}
		
		for(i = 0; i < multiTextures.GetArraySize() - 1; ++i)
		{
			TextureExtendedObject teo = new TextureExtendedObject(GameAssets.block128_1, new Vector2(0.0f, 0.0f),1, 0, 0, singleTextures);
			teo.SetActive(false);
			multiTextures.AddObjectToPool(teo);
		}
		
		for(i = 0; i < animations.GetArraySize() - 1; ++i)
		{
			TextureAnimation anim = new TextureAnimation(0, new Vector2(0.0f,0.0f), singleTextures);
			anim.SetActive(false);
			animations.AddObjectToPool(anim);
		}
		
		for(i = 0; i < explosionTextures.GetArraySize() - 1; ++i)
		{
			TextureObject t = new TextureObject(GameAssets.block128_1, new Vector2(0.0f,0.0f));
			t.SetActive(false);
			explosionTextures.AddObjectToPool(t);
		}
		for (i = 0; i < explosionAnimations.GetArraySize() - 1; ++i)
		{
			final TextureAnimation anim = new TextureAnimation(0, new Vector2(0,0), explosionTextures);
			anim.SetActive(false);
			explosionAnimations.AddObjectToPool(anim);
		}
		
		for(i = 0; i < singleSceneryTextures.GetArraySize() - 1; ++i)
		{
			TextureObject t = new TextureObject(GameAssets.block128_1, new Vector2(0,0));
			t.SetActive(false);
			singleSceneryTextures.AddObjectToPool(t);
		}
		
		for(i = 0; i < multiSceneryTextures.GetArraySize() - 1; ++i)
		{
			TextureExtendedObject teo = new TextureExtendedObject(GameAssets.block128_1, new Vector2(0.0f, 0.0f),1, 0, 0, singleSceneryTextures);
			teo.SetActive(false);
			multiSceneryTextures.AddObjectToPool(teo);
		}
		
		for(i = 0; i < 10; ++i)
		{
			allSingleAnimation.AddToPool(new ColorChangeAnimation(GameAssets.starRegion));
		}
		
		bombExplosion = new ExpandingTexture(GameAssets.bombExplosionRegion, GameAssets.REDA100);
		bombAffected = new ArrayList<BaseBoxObject>();
		
		// Both expanding textures are recreated on every call, so Restart also discards any bomb
		// or respawn effect still playing.
		respawnTex = new ExpandingTexture(GameAssets.respawnRegion, GameAssets.REDA100);
	}
	
	/**
	 * Runs from AfterCreateWorld. A new player is built before the pools are cleared and refilled.
	 * The new player reference is then pushed again to the generator, the power manager and the
	 * game state, because each of them held the old one.
	 */
	void Restart()
	{
		Vector2 newPos = autoGenerator.GetNewStartPosition();
		gameCam.UpdateInitPosition(360.0f, newPos.y);
		particleEffects.Reset();
		
		InitPlayer(newPos);
		// Static level constants are reset before the generator is restarted with SetStart further
		// down.
		AutoConstants.Reset(); 

		singleTextures.Clear();
		animations.Clear();
		multiTextures.Clear();
		singleSceneryTextures.Clear();
		multiSceneryTextures.Clear();
		allSingleAnimation.Clear();
		
		hud.Reset();
		
		explosionTextures.Clear();
		explosionAnimations.Clear();
		
		gameState.ResetValues();
		
		healthDistance = 0;
		// The same health thresholds as Init, so a restarted run earns its first extra health at a
		// score above 2000 again.
		nextHealthDistance = 2000;
		
		InitTextures();
		
		autoGenerator.AddPlayer(player);
		autoGenerator.SetStart();
		
		powerManager.Reset();
		powerManager.AddPlayer(player);
		scoreboard.Reset();
		gameState.SetPlayer(player);
	}
	
	/**
	 * Loads the player constants before the car is built. It then registers the car with the box
	 * manager, the particle effects, the HUD speed bar and the camera, which follows it as its
	 * reference object.
	 */
	private void InitPlayer(Vector2 pos)
	{
		PlayerConstants.Load();
		float x = pos.x;
		float y = pos.y;
		player = new CarObject(gameCam, x, y, carManager.GetCurrentCar(), playerPowers, soundInterface);
		boxManager.AddPlayer(player);
		player.AddParticleManager(particleEffects);
		player.SetSpeedBar(hud.GetSpeedBar().GetBars());
		gameCam.SetRefObject(player);
		
		velocity = 150.0f;
	}
	
	public void UpdateCar()
	{
		player.ChangeCar(carManager.GetCurrentCar());
	}
	
	public IBaseObject GetPlayer()
	{
		return player;
	}
	
	/**
	 * Jump and power presses are ignored while paused, but sound, music and pause presses are
	 * always handled, so the pause button can resume the game.
	 */
	public void HudButtonClick(List<HudButtonType> btns, boolean isPaused) 
	{
		for(HudButtonType btn: btns)
		{
			if(!isPaused)
			{
				if(btn == HudButtonType.JUMP)
				{
					player.Jump();
				}
				
				if(btn == HudButtonType.POWER)
				{
					Gdx.app.log("HUDBUTTONCLICK", "POWER");
					// With no ammo the message is shown, but Activate is still called, so the
					// power manager decides what happens without ammo.
					if(gameState.GetValue(GameStateType.AMMO.getValue()) <= 0)
					{
						// no ammo message
						hud.ActivateMessage(0);
					}
					powerManager.Activate();
				}
			}
			if(btn == HudButtonType.SOUND)
			{
				soundInterface.FlipSoundState();
				soundInterface.PlaySound(3);
			}
			if(btn == HudButtonType.MUSIC)
			{
				soundInterface.FlipMusicState();
				soundInterface.PlaySound(3);
			}
			if(btn == HudButtonType.PAUSE)
			{
				// In any state other than PAUSE or RUNNING, the pause button only plays its click
				// sound.
				if(gameState.GetCurrentState() == GameStatesType.PAUSE)
				{
					pauseInterface.OnResume();
				}
				else if(gameState.GetCurrentState() == GameStatesType.RUNNING)
				{
					pauseInterface.OnPause();
				}
				soundInterface.PlaySound(3);
			}
		}
	}
	
	public void PlayerToggleAccelerate()
	{
		player.ToggleAccelerate();
	}

	public void Print()
	{
		if(player != null)
		{
			player.PrintSpeed();
		}
	}
	
	public void SetPaused()
	{
		gameState.Pause();
	}

	/**
	 * The generator runs before the physics so new objects take part in this frame's step. The
	 * power manager updates only while running. The queue checks read positions after the physics
	 * step, and CheckPlayerDeath runs last so it sees this frame's final player position and
	 * health.
	 */
	public void Update(float dt) 
	{			
		autoGenerator.Update(dt);		

		boxManager.Update(dt);		
		
		singleTextures.Update(dt);
		animations.Update(dt);
		multiTextures.Update(dt);
		
		allSingleAnimation.Update(dt);
		
		scoreboard.Update(dt);
		
		particleEffects.Update(dt);
		
		if(gameState.GetCurrentState() == GameStatesType.RUNNING)
		{
			powerManager.Update(dt);
		}
		
		AutoConstants.Update(player);
		
		UpdateScenery(dt);
		
		UpdateExplosion(dt);
		
		UpdateCombo();
		
		UpdateEnemies();
		
		UpdatePowers();
		
		UpdateHealth();
		
		bombExplosion.Update(dt);
		respawnTex.Update(dt);
		
		CheckPlayerDeath();
	}
	
	// Gives one health back each time the score passes the next threshold.
	void UpdateHealth()
	{
		healthDistance = gameState.GetScore();
		// Strictly greater: with the first threshold at 2000, health is added at a score of 2001.
		// The later ones follow at 3600, 5200 and so on, one per call, so a large jump in score
		// crosses at most one threshold per frame.
		if(healthDistance > nextHealthDistance)
		{
			nextHealthDistance += 1600;
			gameState.AddValue(GameStateType.HEALTH.getValue(), 1);
			AddSingleAnimation(GameAssets.healthRegion, player.GetPosition().x, player.GetPosition().y);
			
		}
	}
	
	void UpdateCombo()
	{
		// Only the head star is checked, at most one per frame. With the player at x = 500, a head
		// star at x = 440 is below 450 and is dropped as missed, which ends any active combo.
		if(player != null && stars.GetSize() > 0)
		{
			float clearance = 50.0f;
			BaseBoxObject obj = (BaseBoxObject) stars.GetObjectAtHead();
			
			if(obj.GetPosition().x < player.GetPosition().x - clearance)
			{
				stars.Pop();
				if(isComboActive)
				{
					gameState.ResetValue(GameStateType.COMBO.getValue(), 0);
					isComboActive = false;
				}
			}
		}
	}
	
	void UpdateEnemies()
	{
		// Drops at most one passed enemy per frame, using the same 50-unit clearance as the stars,
		// so HandleBomb and the magnet see only enemies still near or ahead of the player.
		if(player != null && enemies.GetSize() > 0)
		{
			float clearance = 50.0f;
			BaseBoxObject obj = (BaseBoxObject) enemies.GetObjectAtHead();
			
			if(obj != null && obj.GetPosition().x < player.GetPosition().x - clearance)
			{
				enemies.Pop();
			}
		}		
	}
	
	// With the magnet power, stars inside the magnet radius start homing towards the player.
	void UpdatePowers()
	{
		if(player != null && player.IsActive() && powerManager.GetCurrentPower() == PowerType.MAGNET) 
			{
				if(stars.GetSize() > 0 && player.IsMagnetActive())
				{
					// This value is a squared radius and is compared with dst2, so no square root
					// is needed.
					float radius = player.GetMagnetRadiusSQ();
					for(int i = 0; i < stars.GetSize(); ++i)
					{
						
						BaseBoxObject st = (BaseBoxObject) stars.GetObjectRelativeToHead(i);	
						// Stars already homing are skipped, so their homing settings are not reset
						// each frame.
						if(st.IsHomingActive()) continue;
						float d = player.GetPosition().dst2(st.GetPosition());
						
						// The scan stops at the first non-homing star outside the radius, or when
						// the player has no velocity, so stars after it wait for a later frame.
						if(!(d < radius) || player.GetVelocity() == null)
						{
							return;
						}
						
						st.SetHomingTarget(player);
						st.SetHomingActive();
						st.SetHomingVelocity(5.0f);
						st.SetHomingDistance(600.0f);			
						st.SetHomingChangeSpeed(MathUtils.PI * 8);
						st.SetClearance(200.0f);
					}
				}
			}
	}
	
	void UpdateExplosion(float dt)
	{
		explosionTextures.Update(dt);
		explosionAnimations.Update(dt);
	}
	
	void UpdateScenery(float dt)
	{
		singleSceneryTextures.Update(dt);
		multiSceneryTextures.Update(dt);
	}
	
	public void AfterGameOver()
	{
		if(gameState.GetCurrentState() == GameStatesType.GAMEOVER)
		{
			
		}
	}
	
	/**
	 * Only acts in the DESTROYOBJECTS state. It tears down all box objects and the screen, then
	 * asks the game state to create the world, which AfterCreateWorld handles in the CREATE state.
	 */
	public void AfterDestoryObjects() 
	{
		if(gameState.GetCurrentState() == GameStatesType.DESTROYOBJECTS)
		{
			
			boxManager.DestroyAllObjects();
			gameScreen.Destroy();
			gameState.CreateWorld();
		}
	}
	
	public void AfterCreateWorld()
	{
		if(gameState.GetCurrentState() == GameStatesType.CREATE)
		{
			Restart();
			// Restart must run first so the camera start position and the new player exist before
			// the screen is created with them.
			gameScreen.Create(gameCam.GetCamStartX(), gameCam.GetCamStartY(), player);
		}
	}
	
	private void CheckPlayerDeath()
	{
		// While respawning, this is called on every frame so the game state can count down its
		// wait.
		if(gameState.GetCurrentState() == GameStatesType.RESPAWN)
		{
			gameState.WaitBeforeRestart();
		}
		
		// Falling below y = 0 while running costs one health. From 2 health the player goes to 1
		// and respawns on the latest platform. From 1 health the player goes to 0, and DieSuddenly
		// is called instead.
		if(player.GetPosition().y < 0 && gameState.GetCurrentState() == GameStatesType.RUNNING)
		{	
			gameState.AddValue(GameStateType.HEALTH.getValue(), -1);
			if(gameState.GetValue(GameStateType.HEALTH.getValue()) > 0)
			{
				// respawn on the latest platform near the player's position
				Vector2 pos = autoGenerator.GetLatestPlatform(player.GetPosition().x);
				player.ReSpawn(pos);
				gameState.ReSpawn();
				
				AddSingleAnimation(GameAssets.shieldBlockRegion, player.GetPosition().x, player.GetPosition().y);
			}
			else
			{
				gameState.DieSuddenly();
			}
		}
		// Covers health lost elsewhere, such as an enemy hit in PlayerCollision. Once health is 0
		// or less while running, the player is marked dead once, since IsDead then blocks a
		// repeat.
		if(gameState.GetCurrentState() == GameStatesType.RUNNING && !player.IsDead())
		{
			if(gameState.GetValue(GameStateType.HEALTH.getValue()) <= 0)
			{
				player.SetDead();
			}
		}
	}
	
	/**
	 * Later draws appear on top. The player is drawn over the scenery, the pickup popups and the
	 * explosions, while the particles and the bomb and respawn rings cover the player.
	 */
	public void Draw(SpriteBatch sp)
	{
		scoreboard.Draw(sp);
		
		boxManager.Draw(sp);
	
		singleSceneryTextures.Draw(sp);
		allSingleAnimation.Draw(sp);
		
		explosionAnimations.Draw(sp);
		
		player.Draw(sp);
		
		particleEffects.Draw(sp);
		
		bombExplosion.Draw(sp);
		respawnTex.Draw(sp);
	}
	
	public void DrawStatic(SpriteBatch sp)
	{
			
		powerManager.Draw(sp);
	}
	
	public void Dispose()
	{
		boxManager.Dispose();
		PlayerConstants.Dispose();
	}

	@Override
	public void AddObject(BaseBoxObject obj) {}
	
	@Override
	public void RemoveObject(BaseBoxObject bbo) 
	{
		bbo.SetToBeDeleted();
	}

	@Override
	public void PlayerCollision(BaseBoxObject obj, int collisionGroup) 
	{
		// Enemy contact does nothing while IsInvincible is true. When only IsReallyInvincible is
		// true, the hit costs no health but ends the current power; with a shield it also kills
		// the enemy and drops a coin. SetHit runs on every enemy contact that passes the first
		// check.
		if(collisionGroup == 4 && !player.IsInvincible())
		{
			if(!player.IsReallyInvincible())
			{
				// the player loses one health instead of dying
				gameState.AddValue(GameStateType.HEALTH.getValue(), -1);	
				soundInterface.PlaySound(4);
				
				RemoveObject(obj);
				AddMulitAnimation(AnimationsType.EXPLOSION, obj.GetPosition().x, obj.GetPosition().y);
				
				soundInterface.PlaySound(7);
			}
			else
			{
				if(powerManager.GetCurrentPower() == PowerType.SHIELD)
				{
					RemoveObject(obj);
					enemies.RemoveObject(obj);
					
					gameState.AddValue(GameStateType.KILLCOUNT.getValue(), 1);
					AddMulitAnimation(AnimationsType.EXPLOSION, obj.GetPosition().x, obj.GetPosition().y);
					
					autoGenerator.AddCoinAtEnemy(obj.GetPosition().x, obj.GetPosition().y);
					
					soundInterface.PlaySound(7);
				}
				
				powerManager.EndPowerFromOutsideWorld();
			}
			player.SetHit();
		}
		
		// The else-if means one collision is handled as a pickup or as a power, never both.
		if(collisionGroup == 3)
		{
			HandleCoinCollision(obj);
		}
		else if(collisionGroup == 6)
		{
			HandlePowerCollision(obj);
		}
	}
	
	void HandleCoinCollision(BaseBoxObject obj)
	{
		if(obj.GetType() == AutoObjectsType.COIN.GetValue())
		{
			AddSingleAnimation(GameAssets.starRegion, obj.GetPosition().x, obj.GetPosition().y);
			// LEVELSTARS counts every coin, while COMBO counts only coins taken in queue order.
			gameState.AddValue(GameStateType.LEVELSTARS.getValue(), 1);
			
			// the combo continues only when the coins are taken in queue order
			BaseBoxObject coinFromQueue = (BaseBoxObject) stars.GetObjectAtHead();
			if(coinFromQueue == obj)
			{
				stars.Pop();
				gameState.ShowValue(GameStateType.COMBO.getValue());
				gameState.AddValue(GameStateType.COMBO.getValue(), 1);
				isComboActive = true;
			}
			else
			{
				isComboActive = false;
			}
			soundInterface.PlaySound(13);
		}
		else if(obj.GetType() == AutoObjectsType.AMMO.GetValue())
		{
			AddSingleAnimation(GameAssets.ammoRegion, obj.GetPosition().x, obj.GetPosition().y);
			gameState.AddValue(GameStateType.AMMO.getValue(), 1);
			
			soundInterface.PlaySound(13);
			powerManager.UpdateAmmo();
		}
		else if(obj.GetType() == AutoObjectsType.SLOW.GetValue())
		{
			AddSingleAnimation(GameAssets.slowRegion, obj.GetPosition().x, obj.GetPosition().y);
			soundInterface.PlaySound(13);
			player.SlowDown();		
		}
		else if(obj.GetType() == AutoObjectsType.FAST.GetValue())
		{
			AddSingleAnimation(GameAssets.fastRegion, obj.GetPosition().x, obj.GetPosition().y);
			soundInterface.PlaySound(13);
			player.GoFast();
		}
		else if(obj.GetType() == AutoObjectsType.BOMB.GetValue())
		{
			AddSingleAnimation(GameAssets.bombRegion, obj.GetPosition().x, obj.GetPosition().y);
			bombExplosion.AddExplosion(obj.GetPosition().x, obj.GetPosition().y, 2.0f);
			// The kill range is asymmetric around the bomb. A bomb at x = 1000 clears enemies with
			// 600 < x < 1800, strictly inside.
			HandleBomb(obj.GetPosition().x - 400.0f, obj.GetPosition().x + 800.0f);
			soundInterface.PlaySound(7);
		}
	}
	
	//Finds the enemies close to player and kills them.;
	public void HandleBomb(float minX, float maxX)
	{		
		// The enemy queue is scanned from its head, and the scan stops at the first enemy that is
		// inactive, has no velocity or lies outside the range. Enemies after that one are spared
		// even if they are in range.
		if(enemies.GetSize() > 0)
		{
			bombAffected.clear();
			
			for(int i = 0; i < enemies.GetSize(); ++i)
			{				
				BaseBoxObject e = (BaseBoxObject) enemies.GetObjectRelativeToHead(i);
				if(e.IsActive() && e.GetVelocity() != null)
				{
					if(e.GetPosition().x > minX && e.GetPosition().x < maxX)
					{
						RemoveObject(e);
						AddMulitAnimation(AnimationsType.EXPLOSION, e.GetPosition().x, e.GetPosition().y);
						gameState.AddValue(GameStateType.KILLCOUNT.getValue(), 1);	
						bombAffected.add(e);
					}
					else
					{
						break;
					}
				}
				else
				{
					break;
				}
			}
			
			// removed after the loop so the queue isn't changed while iterating
			for(BaseBoxObject e: bombAffected)
			{
				enemies.RemoveObject(e);
			}
		}
	}
	
	void HandlePowerCollision(BaseBoxObject obj)
	{
		
		// Each power pickup tells the generator which power is active, shows its icon and plays
		// the pickup sound. It then hands the power to the power manager, which replaces any
		// current power.
		if(obj.GetType() == AutoObjectsType.ROCKET.GetValue())
		{
			autoGenerator.SetCurrentPowerup(PowerType.ROCKET);
			AddSingleAnimation(GameAssets.rocketIconRegion, obj.GetPosition().x, obj.GetPosition().y);
			soundInterface.PlaySound(13);
			powerManager.SetCurrentPower(PowerType.ROCKET);
			
		}
		else if(obj.GetType() == AutoObjectsType.MAGNET.GetValue())
		{
			autoGenerator.SetCurrentPowerup(PowerType.MAGNET);
			AddSingleAnimation(GameAssets.magnetIconRegion, obj.GetPosition().x, obj.GetPosition().y);
			soundInterface.PlaySound(13);
			powerManager.SetCurrentPower(PowerType.MAGNET);
			
		}
		else if(obj.GetType() == AutoObjectsType.AIRJUMP.GetValue())
		{
			autoGenerator.SetCurrentPowerup(PowerType.DOUBLE_JUMP);
			AddSingleAnimation(GameAssets.jetpackIconRegion, obj.GetPosition().x, obj.GetPosition().y);
			soundInterface.PlaySound(13);
			powerManager.SetCurrentPower(PowerType.DOUBLE_JUMP);
			
		}
		else if(obj.GetType() == AutoObjectsType.SHIELD.GetValue())
		{
			autoGenerator.SetCurrentPowerup(PowerType.SHIELD);
			AddSingleAnimation(GameAssets.shieldIconRegion, obj.GetPosition().x, obj.GetPosition().y);
			soundInterface.PlaySound(13);
			powerManager.SetCurrentPower(PowerType.SHIELD);
			
		}
	}
	
	void AddSingleAnimation(ITextureInfo region, float x, float y)
	{
		// Takes a pooled ColorChangeAnimation and fades it once from opaque white to transparent
		// white within a time limit of 1.
		ColorChangeAnimation anim = (ColorChangeAnimation) allSingleAnimation.GetNew();
		anim.SetTexture(region);
		anim.SetPosition(x, y);
		anim.SetStartColor(GameAssets.WHITEA100)
		.SetEndColor(GameAssets.WHITEA0)
		.SetAnimationCount(1)
		.SetTimeLimit(1)
		.Activate();
		
		
		// upward motion while fading
		anim.GetObject().SetVelocity(30.0f, 120.0f);
	}
	
	void AddMulitAnimation(AnimationsType type, float x, float y)
	{
		Gdx.app.log("AddMulitAnimation", "SHOULD NOT BE TWICE");
		// When the explosion pool has no free animation, no explosion is shown and the call
		// returns quietly.
		TextureAnimation anim = (TextureAnimation) explosionAnimations.GetObjectFromPool();
		if (anim == null)
			return;
		AnimationProperty ap = animationProps.GetAnimationProp(type);
		ap.ChangeAnimation(anim);
		anim.SetAnimationCycleLimit(1);
		anim.SetActive(true);		
		anim.SetPosition(x, y);
	}
	
	@Override
	public void OtherCollisions(BaseBoxObject obj1, BaseBoxObject obj2)
	{
		// Enemy–platform pairs can arrive in either order, so they are swapped to always pass the
		// enemy first.
		if(obj1.GetBoxCollisionGroup() == 4 
				&& obj2.GetBoxCollisionGroup() == 2)
		{
			EnemyPlatformCollision(obj1, obj2);
		}
		else if(obj1.GetBoxCollisionGroup() == 2
				&& obj2.GetBoxCollisionGroup() == 4)
		{
			EnemyPlatformCollision(obj2, obj1);
		}
		
		// Both objects are checked, so a rocket is handled whichever side it arrives on, and two
		// colliding rockets are both handled. A rocket is deactivated and exploded on any contact.
		// If the other object is an enemy, that enemy is also removed from the physics world and
		// the queue, counted as a kill and replaced with a coin.
		if(obj1.GetBoxCollisionGroup() == 6)
		{
			if(obj1.GetType() == AutoObjectsType.ROCKET.GetValue())
			{
				powerManager.DeActivate(obj1);
				RemoveObject(obj1);
				Gdx.app.log("OtherCollisions", "SHOULD NOT BE TWICE");
				soundInterface.PlaySound(7);
				AddMulitAnimation(AnimationsType.EXPLOSION, obj1.GetPosition().x, obj1.GetPosition().y);
			}
			
			if(obj2.GetBoxCollisionGroup() == 4)
			{
				if(obj1.GetType() == AutoObjectsType.ROCKET.GetValue())
				{
					RemoveObject(obj2);
					enemies.RemoveObject(obj2);
					gameState.AddValue(GameStateType.KILLCOUNT.getValue(), 1);
					autoGenerator.AddCoinAtEnemy(obj2.GetPosition().x, obj2.GetPosition().y);
				}
			}
		}
		
		if(obj2.GetBoxCollisionGroup() == 6)
		{
			if(obj2.GetType() == AutoObjectsType.ROCKET.GetValue())
			{
				powerManager.DeActivate(obj2);
				RemoveObject(obj2);
				Gdx.app.log("OtherCollisions", "SHOULD NOT BE TWICE");
				soundInterface.PlaySound(7);
				AddMulitAnimation(AnimationsType.EXPLOSION, obj2.GetPosition().x, obj2.GetPosition().y);
			}
			
			if(obj1.GetBoxCollisionGroup() == 4)
			{
				if(obj2.GetType() == AutoObjectsType.ROCKET.GetValue())
				{
					RemoveObject(obj1);
					enemies.RemoveObject(obj1);
					gameState.AddValue(GameStateType.KILLCOUNT.getValue(), 1);
					autoGenerator.AddCoinAtEnemy(obj1.GetPosition().x, obj1.GetPosition().y);
				}
			}
		}
	}

	void EnemyPlatformCollision(BaseBoxObject enemy, BaseBoxObject platform)
	{
		// Missiles, fireballs and stalactite enemies are destroyed when they hit a platform. Other
		// enemy types stay, and they only play sound 6 when they land ahead of the player.
		if(enemy.GetType() == AutoObjectsType.MISSILE.GetValue())
		{
			RemoveObject(enemy);
			AddMulitAnimation(AnimationsType.EXPLOSION, enemy.GetPosition().x, enemy.GetPosition().y);
			soundInterface.PlaySound(7);
		}
		else if(enemy.GetType() == AutoObjectsType.FIREBALL.GetValue())
		{
			RemoveObject(enemy);
			AddMulitAnimation(AnimationsType.EXPLOSION, enemy.GetPosition().x, enemy.GetPosition().y);
			soundInterface.PlaySound(7);
		}
		else if(enemy.GetType() == AutoObjectsType.STALAGTITE.GetValue())
		{
			RemoveObject(enemy);
			AddMulitAnimation(AnimationsType.EXPLOSION, enemy.GetPosition().x, enemy.GetPosition().y);
			soundInterface.PlaySound(7);
		}
		else
		{
			if(player.GetPosition() != null)
			{
				if(enemy.GetPosition().x > player.GetPosition().x)
				{
					soundInterface.PlaySound(6);
				}
			}
		}
	}	
}
