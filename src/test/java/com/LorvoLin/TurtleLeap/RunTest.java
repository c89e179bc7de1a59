/*
 * Plays the game end to end under Robolectric through the Device stub, with a scripted player, and
 * checks what the run shows and saves. StartRun resets the static physics world, seeds
 * MathUtils.random, taps through the splash and start screens, captures the GameState and
 * GameObjects into static fields and clears the step counters and logs. It then wraps the game's
 * contact listener, so every car or rocket contact is passed on and also logged as a Hit with the
 * run's values before and after. PlayUntil repeats Play, which jumps, fires and logs each Fire,
 * until a check holds. Every helper reads the objects StartRun stored, so StartRun must come first
 * in each test.
 */
package com.LorvoLin.TurtleLeap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import com.LorvoLin.AutoLevel.AutoObjectsType;
import com.LorvoLin.Assets.GameAssets;
import com.LorvoLin.Assets.HudAssets;
import com.LorvoLin.BaseInterfaces.IBaseObject;
import com.LorvoLin.BaseInterfaces.ISingleTexAnimation;
import com.LorvoLin.BaseInterfaces.IWeatherEffect;
import com.LorvoLin.Core.MultiTimer;
import com.LorvoLin.Core.TimerElement;
import com.LorvoLin.BoxPhysics.BaseBoxObject;
import com.LorvoLin.BoxPhysics.BaseBoxObjectManager;
import com.LorvoLin.BoxPhysics.BaseBoxProperty;
import com.LorvoLin.BoxPhysics.BoxConstants;
import com.LorvoLin.BoxPhysics.BoxUserData;
import com.LorvoLin.Enums.AttributeType;
import com.LorvoLin.Enums.GameStateType;
import com.LorvoLin.Enums.GameStatesType;
import com.LorvoLin.Player.Player;
import com.LorvoLin.Pools.BoxObjectStack;
import com.LorvoLin.Pools.IBaseObjectQueue;
import com.LorvoLin.Pools.ISingleTexCircularArray;
import com.LorvoLin.Scenery.Scenery;
import com.LorvoLin.Scenery.SceneryType;
import com.LorvoLin.Texture.Icon;
import com.LorvoLin.Texture.TextureObject;
import com.LorvoLin.stubs.Device;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.badlogic.gdx.physics.box2d.World;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/**
 * A run as a player plays it, on levels the game's own generator makes from a seeded
 * MathUtils.random: the player (Play) drives with the HUD buttons and keys, jumps the gaps and the
 * enemies in its way and fires its power at enemies. The seeds pick levels where the job shows.
 */
@RunWith(RobolectricTestRunner.class)
public class RunTest {
	@Test
	public void jumpButtonAndUpKeyMakeTheCarJump() {
		StartRun(1);
		// Waits for the car to sit on a platform with more than 200 units left before its right
		// edge, so the jump starts from the ground and the car cannot drive off the end first.
		PlayUntil(() -> OnGround() && RoomAhead() > 200, 5);
		float y = Car().GetPosition().y;
		Device.Tap(640, 400);
		// The tap must both raise the vertical speed above 1 and lift the car more than 10 units.
		assertTrue("the HUD jump button lifts the car", Car().GetVelocity().y > 1 && Car().GetPosition().y > y + 10);
		PlayUntil(() -> OnGround() && RoomAhead() > 200, 5);
		y = Car().GetPosition().y;
		Device.Key("DPAD_UP");
		assertTrue("the UP key lifts the car", Car().GetVelocity().y > 1 && Car().GetPosition().y > y + 10);
	}

	@Test
	public void platformsKeepComingAndTheSceneryCyclesWithItsWeather() {
		StartRun(52);
		List<SceneryType> seen = new ArrayList<SceneryType>();
		seen.add(Scenery().GetCurrentScenery());
		// On each step every platform check runs, and the weather checks run only on the step
		// where the scenery changes.
		PlayUntil(() -> {
			assertTrue("platforms reach past the screen ahead", Furthest() > Car().GetPosition().x + 720);
			SceneryType now = Scenery().GetCurrentScenery();
			if (now != seen.get(seen.size() - 1)) {
				seen.add(now);
				IWeatherEffect[] weather = ReflectionHelpers.getField(Scenery(), "weatherEffects");
				// Only the effect at index GetValue() - 1 may be on; a scenery whose GetValue() is
				// 2 needs weatherEffects[1] on and every other effect off. Index 0 reads a
				// different field name from the rest.
				for (int i = 0; i < weather.length; i++)
					assertEquals(now + " weather " + i, i == now.GetValue() - 1,
							(boolean) ReflectionHelpers.getField(weather[i], i == 0 ? "isEmitterActive" : "isEmitting"));
			}
			// Seven entries means the starting scenery plus six changes.
			return seen.size() == 7;
		}, 200);
		// The exact order comes from seed 52 and fails if the generator draws random numbers in a
		// different order.
		assertEquals("[COLD, GREEN_CAVE, YELLOW_MOUNT, GREEN_CAVE, NIGHT_CITY, GREEN_CAVE, COLD]", seen.toString());
	}

	@Test
	public void afterTheStartTheLevelsBodiesJoinTheWorldOneAFrame() {
		StartRun(1);
		// Passes once more than one body waits in the add stack at the same time, which shows
		// bodies are queued rather than all added in the step that made them.
		PlayUntil(() -> AddQueue().Size() > 1, 30);
	}

	@Test
	public void pickupsCountCoinsAndComboAddAmmoAndSlowFastBombAct() {
		StartRun(33);
		// Seed 33 gives a level where the scripted player touches all five kinds within the time
		// budget.
		PlayUntil(() -> Taken(AutoObjectsType.COIN, AutoObjectsType.AMMO, AutoObjectsType.SLOW, AutoObjectsType.FAST, AutoObjectsType.BOMB), 60);
		for (Hit h : hits) {
			if (h.type == AutoObjectsType.COIN) {
				// The delta of 0 asks for an exact float match: one coin is exactly one star.
				assertEquals(h.before(GameStateType.LEVELSTARS) + 1, h.after(GameStateType.LEVELSTARS), 0);
				assertTrue("a coin adds to the combo or ends it", h.after(GameStateType.COMBO) == h.before(GameStateType.COMBO) + 1
						|| h.after(GameStateType.COMBO) == h.before(GameStateType.COMBO));
			} else if (h.type == AutoObjectsType.AMMO)
				assertEquals(h.before(GameStateType.AMMO) + 1, h.after(GameStateType.AMMO), 0);
			else if (h.type == AutoObjectsType.SLOW)
				assertEquals("slow drops to the first speed", PlayerConstants.GetMinVelocity(), h.speed, 0);
			else if (h.type == AutoObjectsType.FAST)
				assertEquals("fast jumps to the top speed", PlayerConstants.GetMaxVelocity(), h.speed, 0);
			else if (h.type == AutoObjectsType.BOMB)
				assertTrue("the bomb kills the enemies near it", h.after(GameStateType.KILLCOUNT) > h.before(GameStateType.KILLCOUNT));
		}
		// The best combo must be above 2, so at least three coins were taken in a row.
		assertTrue("a combo of several coins", gs.GetBestComboForLevel() > 2);
	}

	@Test
	public void powersFireWithTheButtonOrCtrlForOneAmmo() {
		StartRun(14);
		PlayUntil(() -> Powers().GetCurrentPower() == PowerType.DOUBLE_JUMP, 30);
		// Needs more than 300 units of platform so the car is still over ground while it rises.
		PlayUntil(() -> OnGround() && RoomAhead() > 300, 10);
		Device.Tap(640, 400);
		// Gives the car 0.45 s to leave the ground before the air jump.
		Device.Wait(0.45f);
		float ammo = Value(GameStateType.AMMO), vy = Car().GetVelocity().y;
		Device.Key("CTRL_LEFT");
		assertTrue("the air jump lifts the car in the air", Car().GetVelocity().y > vy + 1);
		assertEquals(ammo - 1, Value(GameStateType.AMMO), 0);
		// The scripted player then has to fire each of the other three powers, and each shot must
		// work and cost exactly one ammo.
		PlayUntil(() -> Fired(PowerType.SHIELD) && Fired(PowerType.ROCKET) && Fired(PowerType.MAGNET), 200);
		// Play alternates tap and CTRL by how many fires are already logged, so two logged fires
		// already cover both.
		assertTrue("fired with the button and with CTRL", fires.stream().anyMatch(f -> f.button) && fires.stream().anyMatch(f -> !f.button));
	}

	@Test
	public void enemiesHurtTheCarAndShieldOrRocketKillsDropACoin() {
		StartRun(33);
		// Runs until there is a rocket kill, a kill by the car and a hit that costs health.
		PlayUntil(() -> hits.stream().anyMatch(h -> h.kill && h.byRocket) && hits.stream().anyMatch(h -> h.kill && !h.byRocket)
				&& hits.stream().anyMatch(h -> h.after(GameStateType.HEALTH) < h.before(GameStateType.HEALTH)), 200);
		for (Hit h : hits)
			if (h.kill) {
				assertEquals(h.before(GameStateType.KILLCOUNT) + 1, h.after(GameStateType.KILLCOUNT), 0);
				assertNotNull(h.type + " drops a pickup where it died", h.drop);
				assertFalse("the dead enemy leaves the enemy list", h.stillListed);
			} else if (h.type.GetValue() < AutoObjectsType.COIN.GetValue() && h.after(GameStateType.HEALTH) < h.before(GameStateType.HEALTH)) {
				// Each such hit costs exactly one health.
				assertEquals(h.before(GameStateType.HEALTH) - 1, h.after(GameStateType.HEALTH), 0);
				assertTrue("a hit makes the car blink", h.blinks);
			}
		assertTrue("a dead enemy drops a coin", hits.stream().anyMatch(h -> h.drop == AutoObjectsType.COIN));
	}

	@Test
	public void anEnemyKilledTwiceInOneStepLeavesTheOthersListed() {
		StartRun(1);
		PlayUntil(() -> Enemies().GetSize() > 1, 30);
		for (int left = Enemies().GetSize(); left > 0; left--) {
			IBaseObject enemy = Enemies().GetObjectAtHead();
			// a rocket and the shield, as GameObjects removes a killed enemy
			Enemies().RemoveObject(enemy);
			Enemies().RemoveObject(enemy);
			// Each round the count must drop by exactly one, so the second remove of an enemy that
			// is already gone must leave the others. Three enemies give sizes 2, 1, 0.
			assertEquals(left - 1, Enemies().GetSize());
		}
	}

	@Test
	public void aPickupsPopupFadesOnceAndEnds() {
		StartRun(1);
		go.AddSingleAnimation(GameAssets.starRegion, Car().GetPosition().x + 600, 300);
		// The popup pool's active entries sit behind two private fields.
		ISingleTexCircularArray popups = ReflectionHelpers.getField(ReflectionHelpers.getField(go, "allSingleAnimation"), "activeData");
		// Takes the last entry, the popup just added.
		ISingleTexAnimation popup = popups.get(popups.size() - 1);
		// 1.2 s leaves a margin past the one second fade.
		Device.Wait(1.2f);
		assertFalse("faded out in its one second", popup.IsActive());
	}

	@Test
	public void scoreGrowsAFallRespawnsAndGameOverSavesTheRunAndPlayRestarts() {
		StartRun(1);
		long score = gs.GetScore();
		Device.Wait(1.5f);
		// Both the score and the distance must go more than 20 above the score at the start within
		// 1.5 s.
		assertTrue("score and distance grow as the car drives", gs.GetScore() > score + 20 && Value(GameStateType.DISTANCE) > score + 20);
		// No jump at the first gap: the car falls.
		WaitUntil(() -> gs.GetCurrentState() == GameStatesType.WAITBEFORESTART, 10);
		// The run starts with 2 health, as the restart check shows, so one fall leaves 1.
		assertEquals("a fall costs health", 1, Value(GameStateType.HEALTH), 0);
		BaseBoxProperty platform = PlatformAt(Car().GetPosition().x);
		assertTrue("respawned above the latest platform", platform != null && Car().GetPosition().y > BoxConstants.GetTop(platform));
		// Reads the coin wallet before game over, so the saved total can be checked as this amount
		// plus the run's stars.
		long wallet = Device.Game().GetSaveManager().Get("full_COINS", 0L);
		// Still no input, so the car falls again and the last health is gone.
		WaitUntil(() -> gs.GetCurrentState() == GameStatesType.GAMEOVERPAUSESCREEN, 20);
		assertEquals("no health left", 0, Value(GameStateType.HEALTH), 0);
		SaveManager save = (SaveManager) Device.Game().GetSaveManager();
		// The run's results are saved under per-run keys; the full_ keys hold totals across runs.
		assertEquals((long) Value(GameStateType.DISTANCE), save.Get("distance_0_0_DISTANCE", -1L));
		assertEquals((int) Value(GameStateType.LEVELSTARS), save.Get("coins_0_0_COINS", -1));
		assertEquals(gs.GetBestComboForLevel(), save.Get("combo_0_0_COMBO", -1));
		assertEquals((long) Value(GameStateType.KILLCOUNT), save.Get("kills_0_0_KILLS", -1L));
		assertEquals(wallet + (long) Value(GameStateType.LEVELSTARS), save.Get("full_COINS", -1L));
		assertEquals((long) Value(GameStateType.AMMO), save.Get("full_AMMO", -1L));
		Device.Wait(1);
		assertTrue("the game-over pause screen shows", PauseScreen().IsActive());
		// Same spot as Play on the start screen, here on the game-over pause screen.
		Device.Tap(260, 430);
		Device.Wait(2);
		assertEquals(GameStatesType.RUNNING, gs.GetCurrentState());
		assertFalse(PauseScreen().IsActive());
		// A fresh run: score below 50, health back to 2 and no stars.
		assertTrue("a new run", gs.GetScore() < 50 && Value(GameStateType.HEALTH) == 2 && Value(GameStateType.LEVELSTARS) == 0);
	}

	@Test
	public void pauseButtonPKeyBackAndTheActivityPausePauseAndResume() {
		StartRun(1);
		Play(1);
		// The HUD pause button toggles: the first tap pauses and the second resumes.
		Device.Tap(360, 430);
		AssertPaused("the HUD pause button");
		Device.Tap(360, 430);
		AssertRunning();
		Device.Key("P");
		AssertPaused("P");
		Device.Key("P");
		AssertRunning();
		Device.Key("BACK");
		AssertPaused("BACK");
		// BACK is undone with the pause screen's Play, not with BACK.
		Device.Tap(260, 430);
		AssertRunning();
		// Pausing and resuming the activity's controller leaves the game paused until Play is
		// tapped.
		Device.controller.pause();
		Device.controller.resume();
		AssertPaused("the activity's pause");
		Device.Tap(260, 430);
		AssertRunning();
	}

	@Test
	public void anAchievementShowsOnTheHudAndIsSaved() {
		StartRun(10);
		Hud hud = ReflectionHelpers.getField(Device.CurrentScreen(), "hud");
		PlayUntil(() -> Value(GameStateType.DISTANCE) >= 1000, 60);
		assertTrue("the HUD popup", (boolean) ReflectionHelpers.getField(hud, "isAchShowing"));
		// Compares the HUD icon's texture info with the fourth achievement texture, the one
		// reaching 1000 distance is expected to give.
		assertEquals(HudAssets.achievements[3], ((TextureObject) ((Icon) ReflectionHelpers.getField(hud, "acheivementTex")).GetTexture()).GetInfo());
		assertTrue("1000 m is saved", Device.Game().GetSaveManager().Get("Ach_3", false));
	}

	@Test
	public void withNoAmmoLeftFireShowsTheMessageAndFiresNothing() {
		StartRun(33);
		PlayUntil(() -> Value(GameStateType.AMMO) == 0 && Powers().GetCurrentPower() == PowerType.ROCKET, 120);
		// The same fire button spot Play taps.
		Device.Tap(80, 400);
		assertTrue("the no-ammo message", ((TimerElement) ReflectionHelpers.getField(ReflectionHelpers.getField(Device.CurrentScreen(), "hud"), "noAmmoMsg")).IsActive());
		assertEquals(0, Value(GameStateType.AMMO), 0);
	}

	@Test
	public void theCarOnlyTouchesWhatIsUnderItAfterBrokenPlatforms() {
		StartRun(33);
		PlayUntil(() -> {
			for (Object o : (List<?>) ReflectionHelpers.getField(Car(), "contacts")) {
				BaseBoxObject b = (BaseBoxObject) o;
				Vector2 car = Car().GetPosition();
				// Every body the car is still in contact with must lie under it: within half the
				// body's width plus 40 across, and with the body's top within 60 of the car's y.
				assertTrue("a contact the car has left", Math.abs(b.GetPosition().x - car.x) < b.GetProperty().Width / 2 + 40
						&& Math.abs(b.GetPosition().y + b.GetProperty().Height / 2 - car.y) < 60);
			}
			// Keeps going until the car is past x = 20000, so many platforms have been crossed.
			return Car().GetPosition().x > 20000;
		}, 60);
	}

	@Test
	public void ammoAboveTheShownMaximumIsKeptWhenTheRunEnds() {
		StartRun(1);
		long ammo = gs.GetAllAmmo();
		for (int i = 0; i < 10; i++)
			Device.Key("A");
		// Ten presses push the ammo past what the HUD shows, so the shown value stops at 999.
		assertEquals("the HUD shows at most 999", 999, Value(GameStateType.AMMO), 0);
		WaitUntil(() -> gs.GetCurrentState() == GameStatesType.GAMEOVERPAUSESCREEN, 30);
		// The saved total rises by the full 1000 the ten presses added, not by the 999 shown.
		assertEquals(ammo + 1000, Device.Game().GetSaveManager().Get("full_AMMO", -1L));
	}

	@Test
	public void aDistanceEqualToTheBestStillEntersTheTable() {
		StartRun(1);
		Player player = ReflectionHelpers.getField(gs, "playerInfo");
		player.SetDistanceAttribs(500);
		// The second call passes a distance equal to the best already stored and must still report
		// that it entered the table.
		assertTrue(player.SetDistanceAttribs(500));
		// After it, the entry at index 1 holds 500 as well.
		assertEquals(500L, player.GetDistanceAttribute(1).GetValue(AttributeType.DISTANCE));
	}

	@Test
	public void moreExplosionsThanThePoolsHoldLeaveTheRunGoing() {
		StartRun(1);
		// Twelve explosions at once, then half a second of play must leave the run RUNNING.
		for (int i = 0; i < 12; i++)
			go.AddMulitAnimation(AnimationsType.EXPLOSION, Car().GetPosition().x + 300, 300);
		Device.Wait(0.5f);
		assertEquals(GameStatesType.RUNNING, gs.GetCurrentState());
	}

	@Test
	public void aHudTimerKeepsItsCheckpointsInTimeOrderWhenFull() {
		// Built with 2, and then given three checkpoints out of time order.
		MultiTimer timer = new MultiTimer(2);
		timer.AddRelativeCheckpoint(2, "b");
		timer.AddRelativeCheckpoint(1, "a");
		timer.AddRelativeCheckpoint(3, "c");
		timer.Update(1.5f);
		// After 1.5 s only "a", due at 1, has passed; "b" is due at 2 and "c" at 3, so the first
		// one reached must be "a".
		assertTrue(timer.ReachedCheckpoint());
		assertEquals("a", timer.LastValueReached());
	}

	// Helpers
	static GameState gs;
	/**
	 * The screen's GameObjects, which the accessors below read private fields from.
	 */
	static GameObjects go;
	/**
	 * Play's step counter and the steps of the last ground contact, jump and fire. StartRun sets
	 * lastJump and lastFire to -100, so the 30-step gaps never block the first jump or fire.
	 */
	static int step, lastGround, lastJump, lastFire;
	/**
	 * Filled by the contact listener StartRun installs and cleared on each StartRun.
	 */
	static List<Hit> hits = new ArrayList<Hit>();
	static List<Fire> fires = new ArrayList<Fire>();

	/** A use of the power: how it was fired, the ammo before and after, and whether the power acted. */
	static class Fire {
		PowerType power;
		boolean button, acted;
		/**
		 * ammoBefore is read when the Fire is made, before the tap or key.
		 */
		float ammoBefore = Value(GameStateType.AMMO), ammoAfter;
	}

	/** What the car touched (a pickup, a power or an enemy), with the run's values before and after. */
	static class Hit {
		AutoObjectsType type;
		/**
		 * The before values are read when the Hit is made, which the listener does before passing
		 * the contact to the game.
		 */
		float[] before = Values(), after;
		float speed;
		boolean kill, byRocket, blinks, stillListed;
		AutoObjectsType drop;

		float before(GameStateType t) {
			// Values() fills the array by ordinal, so the ordinal finds the value again.
			return before[t.ordinal()];
		}

		float after(GameStateType t) {
			return after[t.ordinal()];
		}
	}

	static float[] Values() {
		float[] v = new float[GameStateType.values().length];
		for (GameStateType t : GameStateType.values())
			v[t.ordinal()] = Value(t);
		return v;
	}

	static boolean Fired(PowerType power) {
		// A power counts as fired only if it worked and the ammo fell by exactly one.
		return fires.stream().anyMatch(f -> f.power == power && f.acted && f.ammoAfter == f.ammoBefore - 1);
	}

	/** Whether the car has touched each of these. */
	static boolean Taken(AutoObjectsType... types) {
		// With no types given, it returns true.
		for (AutoObjectsType t : types)
			if (hits.stream().noneMatch(h -> h.type == t))
				return false;
		return true;
	}

	/** From the start of the app: the splash's Play, then Play on the game-start pause screen. */
	static void StartRun(long seed) {
		// A fresh process has a fresh physics world; the game keeps one in a static field, which
		// outlives a test here.
		ReflectionHelpers.setStaticField(BaseBoxObjectManager.class, "world", new World(BoxConstants.GRAVITY, true));
		// Seeded before the game starts, so the level generator draws the same numbers each time.
		MathUtils.random.setSeed(seed);
		Device.Start();
		// Waits 11 s to get past the splash before tapping its Play.
		Device.Wait(11);
		Device.Tap(520, 380);
		Device.Wait(1);
		Device.Tap(260, 430);
		Device.Wait(1);
		gs = Device.State();
		go = ReflectionHelpers.getField(Device.CurrentScreen(), "gameObjects");
		step = 0;
		lastGround = 0;
		lastJump = -100;
		lastFire = -100;
		hits.clear();
		fires.clear();
		// The game's own contact handling, watched: what the car touches and what that changed.
		ContactListener game = ReflectionHelpers.getField(go, "boxManager");
		BaseBoxObjectManager.GetWorld().setContactListener(new ContactListener() {
			public void beginContact(Contact c) {
				BoxUserData a = (BoxUserData) c.getFixtureA().getBody().getUserData();
				BoxUserData b = (BoxUserData) c.getFixtureB().getBody().getUserData();
				// Swaps so that a is the car or the rocket. Because && binds tighter than ||, this
				// happens when B is the car, or when B is a rocket and A is an enemy.
				if (b.BodyCollisionGroup == BoxConstants.PLAYER_GROUP || b.BodyCollisionGroup == BoxConstants.POWER_GROUP && a.BodyCollisionGroup == BoxConstants.ENEMY_GROUP) {
					BoxUserData t = a;
					a = b;
					b = t;
				}
				// Made before the game handles the contact, so the Hit's before values are the
				// values before the touch.
				Hit h = new Hit();
				BaseBoxObject other = b.Obj;
				// The stack size before the game acts; anything the contact adds, such as a drop,
				// lands at this index.
				int added = AddQueue().Size();
				// The invincibility from before the touch, so blinks only counts invincibility
				// this hit started.
				boolean shield = Car().IsReallyInvincible() || Car().IsInvincible();
				game.beginContact(c);
				// Logs car contacts with groups above PLATFORM_GROUP and rocket contacts with
				// enemies; plain platform contacts are passed on but not logged.
				if (a.BodyCollisionGroup == BoxConstants.PLAYER_GROUP && b.BodyCollisionGroup > BoxConstants.PLATFORM_GROUP || a.BodyCollisionGroup == BoxConstants.POWER_GROUP && b.BodyCollisionGroup == BoxConstants.ENEMY_GROUP) {
					h.type = AutoObjectsType.From(other.GetType());
					h.after = Values();
					h.speed = ReflectionHelpers.getStaticField(PlayerConstants.class, "currentSpeed");
					h.byRocket = a.BodyCollisionGroup == BoxConstants.POWER_GROUP;
					// A kill is an enemy contact that raised the kill count.
					h.kill = b.BodyCollisionGroup == BoxConstants.ENEMY_GROUP && h.after(GameStateType.KILLCOUNT) > h.before(GameStateType.KILLCOUNT);
					h.blinks = !shield && Car().IsInvincible();
					if (AddQueue().Size() > added)
						h.drop = AutoObjectsType.From(((BaseBoxObject[]) ReflectionHelpers.getField(AddQueue(), "stack"))[added].GetProperty().ObjectType);
					for (int i = 0; i < Enemies().GetSize(); i++)
						h.stillListed |= Enemies().GetObjectRelativeToHead(i) == other;
					hits.add(h);
				}
			}

			public void endContact(Contact c) {
				game.endContact(c);
			}

			public void preSolve(Contact c, Manifold m) {
				game.preSolve(c, m);
			}

			public void postSolve(Contact c, ContactImpulse i) {
				game.postSolve(c, i);
			}
		});
		assertEquals(GameStatesType.RUNNING, gs.GetCurrentState());
	}

	static CarObject Car() {
		return ReflectionHelpers.getField(go, "player");
	}

	static Scenery Scenery() {
		return ReflectionHelpers.getField(go, "scenery");
	}

	static PowerManager Powers() {
		return ReflectionHelpers.getField(go, "powerManager");
	}

	static IBaseObjectQueue Enemies() {
		return ReflectionHelpers.getField(go, "enemies");
	}

	static BoxObjectStack AddQueue() {
		// The add stack sits three private fields deep, under boxManager's bodies.
		return ReflectionHelpers.getField(ReflectionHelpers.getField(ReflectionHelpers.getField(go, "boxManager"), "bodies"), "addStack");
	}

	static PauseScreen PauseScreen() {
		return ReflectionHelpers.getField(Device.CurrentScreen(), "pauseScreen");
	}

	static void AssertPaused(String how) {
		float x = Car().GetPosition().x;
		Device.Wait(1);
		assertEquals(how, GameStatesType.PAUSE, gs.GetCurrentState());
		assertTrue(how + " shows the pause screen", PauseScreen().IsActive());
		// After a second of pause the car must have moved less than 1 unit.
		assertEquals(how + " stops the car", x, Car().GetPosition().x, 1);
	}

	static void AssertRunning() {
		Vector2 at = Car().GetPosition().cpy();
		Play(1);
		assertEquals(GameStatesType.RUNNING, gs.GetCurrentState());
		assertFalse(PauseScreen().IsActive());
		// A second of scripted play must carry the car more than 100 units forward.
		assertTrue("the car drives on", Car().GetPosition().x > at.x + 100);
	}

	/** Lets the game run with no input until the check holds. */
	static void WaitUntil(BooleanSupplier check, float seconds) {
		// At most seconds * 60 waits of 0.016 s, so 10 s gives up to 600 steps, about 9.6 s of
		// game time. The check is read once more for the assert.
		for (int i = 0; i < seconds * 60 && !check.getAsBoolean(); i++)
			Device.Wait(0.016f);
		assertTrue("not reached in " + seconds + " s", check.getAsBoolean());
	}

	static void Play(float seconds) {
		// Time-limited by SystemClock.uptimeMillis rather than by a count of steps.
		for (long end = SystemClock.uptimeMillis() + (long) (seconds * 1000); SystemClock.uptimeMillis() < end;)
			Play();
	}

	static float Value(GameStateType type) {
		return gs.GetValue(type.getValue());
	}

	static BaseBoxProperty[] Platforms() {
		return ReflectionHelpers.getField(ReflectionHelpers.getField(ReflectionHelpers.getField(go, "autoGenerator"), "latestPlatforms"), "platforms");
	}

	static boolean OnGround() {
		// Any contact counts as ground, whatever the car touches.
		return ((List<?>) ReflectionHelpers.getField(Car(), "contacts")).size() > 0;
	}

	static BaseBoxProperty PlatformAt(float x) {
		for (BaseBoxProperty b : Platforms())
			if (BoxConstants.GetLeft(b) <= x + 1 && x - 1 <= BoxConstants.GetRight(b))
				return b;
		return null;
	}

	static float RoomAhead() {
		BaseBoxProperty under = PlatformAt(Car().GetPosition().x);
		// 0 when no platform is under the car, so a check for more than 200 units fails in the
		// air.
		return under == null ? 0 : BoxConstants.GetRight(under) - Car().GetPosition().x;
	}

	static float Furthest() {
		// Starts at 0, so with no platforms the result is 0.
		float r = 0;
		for (BaseBoxProperty b : Platforms())
			r = Math.max(r, BoxConstants.GetRight(b));
		return r;
	}

	/** Plays, a step at a time, until the check holds; fails when the run ends or time runs out. */
	static void PlayUntil(BooleanSupplier check, float seconds) {
		for (long end = SystemClock.uptimeMillis() + (long) (seconds * 1000); SystemClock.uptimeMillis() < end;) {
			Play();
			if (check.getAsBoolean())
				return;
			// A run that has ended cannot reach the check, so the loop stops early and the error
			// below is thrown.
			if (gs.GetCurrentState() == GameStatesType.GAMEOVER || gs.GetCurrentState() == GameStatesType.WAITFOREND)
				break;
		}
		throw new AssertionError("not reached in " + seconds + " s; " + gs.GetCurrentState() + " at " + Car().GetPosition());
	}

	/**
	 * One step of a player: UP at the end of a platform or before an enemy in the way (but not up
	 * into one above), the fire button or CTRL (in turn) for the power when an enemy comes near or,
	 * for the air jump, when falling short of the next platform; else a frame of driving.
	 */
	static void Play() {
		step++;
		CarObject p = Car();
		float x = p.GetPosition().x, y = p.GetPosition().y;
		boolean ground = OnGround();
		if (ground)
			lastGround = step;
		BaseBoxProperty under = PlatformAt(x), next = null;
		for (BaseBoxProperty b : Platforms())
			if (BoxConstants.GetLeft(b) > x && (next == null || BoxConstants.GetLeft(b) < BoxConstants.GetLeft(next)))
				next = b;
		// A jump at a platform's end: on ground, less than 40 before the right edge, and a gap of
		// more than 1 to the next platform. With the edge at 500, x = 470 and the next platform at
		// 600, the car jumps; with the next platform at 500.5 it does not.
		boolean edge = ground && under != null && BoxConstants.GetRight(under) - x < 40
				&& (next == null || BoxConstants.GetLeft(next) - BoxConstants.GetRight(under) > 1);
		// Also jumps just after driving off with no platform under the car: within 12 steps of the
		// last ground contact and more than 30 steps after the last jump.
		boolean jump = edge || !ground && under == null && step - lastGround < 12 && step - lastJump > 30;
		boolean hold = false, fire = false, ammo = Value(GameStateType.AMMO) > 0;
		PowerType power = Powers().GetCurrentPower();
		boolean active = ReflectionHelpers.getField(Powers(), "isPowerActive");
		IBaseObjectQueue enemies = Enemies();
		for (int i = 0; i < enemies.GetSize(); i++) {
			BaseBoxObject e = (BaseBoxObject) enemies.GetObjectRelativeToHead(i);
			if (!e.IsActive())
				continue;
			float dx = e.GetPosition().x - x, dy = e.GetPosition().y - y;
			// Estimates the time to reach the enemy: dx divided by the closing speed times 100,
			// with a floor of 50 so a slow or receding enemy does not give a tiny or negative
			// divisor. dx = 200, car vx 5 and a still enemy give 200 / 500 = 0.4.
			float t = dx / Math.max(50f, (p.GetVelocity().x - (e.GetVelocity() == null ? 0 : e.GetVelocity().x)) * 100f);
			// Jump when an enemy about level with the car will be reached in 0.05 to 0.45 s.
			if (ground && dx > 0 && t > 0.05f && t < 0.45f && Math.abs(dy) < 50)
				jump = true;
			// An enemy 25 to 140 above and close ahead would be hit by a jump.
			if (dx > 0 && t < 0.9f && dy > 25 && dy < 140)
				hold = true;
			AutoObjectsType type = AutoObjectsType.From(e.GetType());
			// These types are never targets for the shield or the rocket.
			boolean base = type == AutoObjectsType.BLUESTALAG || type == AutoObjectsType.GREENSTALAG
					|| type == AutoObjectsType.BOMB_DROPPER_LEFT || type == AutoObjectsType.BOMB_DROPPER_TOP
					|| type == AutoObjectsType.BOMB_DROPPER_RIGHT;
			// Shield within 160 ahead, magnet within 300 and rocket from 210 to 500 ahead. The
			// shield and the magnet need no power already active, and every power needs ammo.
			if (power == PowerType.SHIELD && !active && ammo && dx > 0 && dx < 160 && Math.abs(dy) < 70 && !base
					|| power == PowerType.MAGNET && !active && ammo && dx > 0 && dx < 300
					|| power == PowerType.ROCKET && ammo && dx > 210 && dx < 500 && !base)
				fire = true;
		}
		// The enemy above cancels the jump, unless the car is at an edge or already falling over a
		// gap.
		if (hold && !edge && !(!ground && under == null))
			jump = false;
		// Air jump while falling over a gap, once the car is below the next platform's top plus
		// 20.
		if (!ground && power == PowerType.DOUBLE_JUMP && p.GetVelocity().y < 0 && under == null && next != null
				&& y < BoxConstants.GetTop(next) + 20 && ammo)
			fire = true;
		if (jump)
			lastJump = step;
		// A jump always wins over fire in the same step, and fires are at least 30 steps apart.
		if (jump || step - lastFire < 30)
			fire = false;
		if (fire)
			lastFire = step;
		if (fire) {
			Fire f = new Fire();
			f.power = power;
			// Even counts tap the fire button and odd counts press CTRL, so the two ways
			// alternate.
			f.button = fires.size() % 2 == 0;
			float vy = p.GetVelocity().y;
			int rockets = ReflectionHelpers.getField(Powers(), "rocketCounter");
			if (f.button)
				Device.Tap(80, 400);
			else
				Device.Key("CTRL_LEFT");
			f.ammoAfter = Value(GameStateType.AMMO);
			// How each power is judged to have worked: invincibility for the shield, the magnet
			// flag, a rise of more than 1 in vertical speed for the air jump, and otherwise a
			// higher rocket counter.
			f.acted = power == PowerType.SHIELD ? Car().IsReallyInvincible() : power == PowerType.MAGNET ? Car().IsMagnetActive()
					: power == PowerType.DOUBLE_JUMP ? Car().GetVelocity().y > vy + 1
							: (int) ReflectionHelpers.getField(Powers(), "rocketCounter") > rockets;
			fires.add(f);
		} else if (jump)
			Device.Key("DPAD_UP");
		else
			Device.Wait(0.016f);
	}
}
