/*
 * Robolectric tests that set up a profile by writing the GER shared preferences before the app
 * starts. They drive the pause screen by tapping fixed points, then read its views through
 * reflection and check the preferences the purchases wrote back. Key C adds coins; in these runs
 * each press adds 1000. Upgrades, ammo and cars are bought against that total. The last test
 * destroys the activity and starts again, then checks that the whole profile reads back.
 */
package com.LorvoLin.TurtleLeap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.TextView;
import com.LorvoLin.Assets.AcheivementAssets;
import com.LorvoLin.Assets.PauseScreenAssets;
import com.LorvoLin.Enums.GameStatesType;
import com.LorvoLin.stubs.Device;
import com.LorvoLin.Upgrades.UpgradeType;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * The pause screen's views from the game-start pause screen: high scores, achievements, upgrades
 * (confirm and slider dialogs), cars, back; and the profile kept over a restart of the activity.
 * Pause-screen buttons in screen pixels: (360 + dx, 240 - dy) for PauseScreen's offsets.
 */
@RunWith(RobolectricTestRunner.class)
public class PauseViewsTest {
	/**
	 * LEFT and RIGHT page through the upgrades or cars. BUY buys on an upgrade page, BUY_AMMO buys
	 * on the ammo page, CAR taps the car shown, and PLAY is the pause screen's Play.
	 */
	static final int[] HIGHSCORE = {160, 200}, ACHIEVEMENTS = {160, 280}, UPGRADES = {160, 120}, CARS = {560, 120},
			BACK = {560, 360}, LEFT = {230, 180}, RIGHT = {490, 180}, BUY = {446, 351}, BUY_AMMO = {414, 336},
			CAR = {360, 160}, PLAY = {260, 430};

	static SharedPreferences Prefs() {
		// The preferences that hold the game's profile. Tests put keys here before Device.Start
		// and read what purchases wrote.
		return RuntimeEnvironment.getApplication().getSharedPreferences("GER", Context.MODE_PRIVATE);
	}

	/** Starts the app and taps the splash's Play: the game-start pause screen. */
	static PauseScreen ToPauseScreen() {
		Device.Start();
		Device.Wait(11);
		Device.Tap(520, 380);
		Device.Wait(1);
		assertEquals(GameStatesType.GAMESTARTPAUSESCREEN, Device.State().GetCurrentState());
		// Reflection takes the pauseScreen field of the current GameScreen.
		return ReflectionHelpers.getField(Device.CurrentScreen(), "pauseScreen");
	}

	static void Tap(int[] button) {
		Device.Tap(button[0], button[1]);
	}

	/** Plays on (no input) until the run ends on the game-over pause screen. */
	static void ToGameOver() {
		// Up to 300 steps of Wait(1), with no input, until the run ends.
		for (int i = 0; i < 300 && Device.State().GetCurrentState() != GameStatesType.GAMEOVERPAUSESCREEN; i++)
			Device.Wait(1);
		assertEquals(GameStatesType.GAMEOVERPAUSESCREEN, Device.State().GetCurrentState());
	}

	static String DialogText() {
		return ((TextView) Device.Find("textViewBody")).getText().toString();
	}

	static <T> T Field(Object o, String name) {
		return ReflectionHelpers.getField(o, name);
	}

	@SuppressWarnings("unchecked")
	static <T> T View(PauseScreen pause, PauseViewType type) {
		// currentView is indexed by PauseViewType.GetValue(). The result is cast to whatever view
		// class the caller asks for.
		return (T) pause.currentView[type.GetValue()];
	}

	@Test
	public void highScoresShowTheSavedTables() {
		SharedPreferences.Editor e = Prefs().edit();
		// Five distance scores (900, 700, 500, 300, 100) go under distance_0_<i>_DISTANCE, plus
		// one coin and one combo entry. The view must hold each value as its "num".
		for (int i = 0; i < 5; i++)
			e.putLong("distance_0_" + i + "_DISTANCE", 900 - 200 * i);
		e.putInt("coins_0_0_COINS", 42).putInt("combo_0_0_COMBO", 7).apply();
		PauseScreen pause = ToPauseScreen();
		Tap(HIGHSCORE);
		assertEquals(PauseViewType.HIGHSCORE, pause.GetCurrentView());
		LocalLeaderboardView view = View(pause, PauseViewType.HIGHSCORE);
		for (int i = 0; i < 5; i++)
			assertEquals(900L - 200 * i, (long) Field(view.scores[i], "num"));
		assertEquals(42L, (long) Field(view.coin, "num"));
		assertEquals(7L, (long) Field(view.combo, "num"));
	}

	@Test
	public void achievementsShowFullAndEmptyIcons() {
		// Only achievements 2 and 7 are set. Of the nine icons, those two must use fullAch and the
		// rest emptyAch.
		Prefs().edit().putBoolean("Ach_2", true).putBoolean("Ach_7", true).apply();
		PauseScreen pause = ToPauseScreen();
		Tap(ACHIEVEMENTS);
		assertEquals(PauseViewType.ACHIEVEMENTS, pause.GetCurrentView());
		AcheivementView view = View(pause, PauseViewType.ACHIEVEMENTS);
		for (int i = 0; i < 9; i++)
			assertSame("icon " + i, i == 2 || i == 7 ? AcheivementAssets.fullAch[i] : AcheivementAssets.emptyAch[i],
					view.acheivements[i].GetInfo());
		Tap(BACK);
		assertEquals(PauseViewType.DEFAULT, pause.GetCurrentView());
	}

	@Test
	public void upgradesBuyAPowerThroughTheConfirmDialog() {
		PauseScreen pause = ToPauseScreen();
		// One C gives 1000 coins. RIGHT moves to the next upgrade page, whose first level costs
		// 500 and is saved under pw_airjump keys.
		Device.Key("C");
		Tap(UPGRADES);
		assertEquals(PauseViewType.UPGRADES, pause.GetCurrentView());
		Tap(RIGHT);
		Tap(BUY);
		assertTrue(DialogText(), DialogText().contains("Cost = 500 Coins"));
		Device.Click("imageButtonNo");
		assertEquals(1000, Device.State().GetTotalCoins());
		Tap(BUY);
		Device.Click("imageButtonYes");
		assertEquals(500, Device.State().GetTotalCoins());
		// Buying saves pw_airjump as 2, marks level 0 bought in pw_airjump0, and fills the first
		// level bar.
		assertEquals(2, Prefs().getLong("pw_airjump", 0));
		assertTrue(Prefs().getBoolean("pw_airjump0", false));
		UpgradesView view = View(pause, PauseViewType.UPGRADES);
		assertSame(PauseScreenAssets.pauseUpgradeFill, view.upgradesValues[0].GetInfo());
		// The 500 coins left do not cover the next level. Ok closes the message and leaves the
		// total at 500.
		Tap(BUY);
		assertEquals("Not enough coins", DialogText());
		Device.Click("imageButtonOk");
		assertEquals(500, Device.State().GetTotalCoins());
	}

	@Test
	public void ammoPageBuysThroughTheSlider() {
		ToPauseScreen();
		Device.Key("C");
		Tap(UPGRADES);
		Tap(BUY_AMMO);
		// 50 rounds cost 150 coins, that is 3 each. The starting 15 rounds make 65, which is also
		// saved as full_AMMO. Pressing the slider's No at 30 changes nothing.
		Device.Seek("seekBar1", 50);
		Device.Click("imageButtonSliderYes");
		assertEquals(15 + 50, Device.State().GetAllAmmo());
		assertEquals(1000 - 150, Device.State().GetTotalCoins());
		Tap(BUY_AMMO);
		Device.Seek("seekBar1", 30);
		Device.Click("imageButtonSliderNo");
		assertEquals(15 + 50, Device.State().GetAllAmmo());
		assertEquals(1000 - 150, Device.State().GetTotalCoins());
		assertEquals(65, Prefs().getLong("full_AMMO", 0));
	}

	@Test
	public void purchaseLimitsShowTheirMessages() {
		// Preset: 999 rounds of ammo and all three air-jump levels bought. Before any C, the ammo
		// page says there are not enough coins. After C, it says the maximum is reached, and the
		// next page says no upgrades are left. No coins are charged.
		Prefs().edit().putLong("full_AMMO", 999).putBoolean("pw_airjump0", true).putBoolean("pw_airjump1", true)
				.putBoolean("pw_airjump2", true).apply();
		ToPauseScreen();
		Tap(UPGRADES);
		Tap(BUY_AMMO);
		assertEquals("Not enough coins", DialogText());
		Device.Click("imageButtonOk");
		Device.Key("C");
		Tap(BUY_AMMO);
		assertEquals("Maximum Ammo Reached.", DialogText());
		Device.Click("imageButtonOk");
		Tap(RIGHT);
		Tap(BUY);
		assertEquals("No more upgrades left for this power", DialogText());
		Device.Click("imageButtonOk");
		assertEquals(1000, Device.State().GetTotalCoins());
	}

	@Test
	public void carsUnlockWithCoinsAndSelect() {
		PauseScreen pause = ToPauseScreen();
		Tap(CARS);
		assertEquals(PauseViewType.CARS, pause.GetCurrentView());
		Tap(RIGHT);
		// The second car costs 1500. With no coins, tapping it only shows a message. After two C
		// presses (2000 coins) it shows the cost, and Yes leaves 500.
		Tap(CAR);
		assertEquals("You do not have enough coins", DialogText());
		Device.Click("imageButtonOk");
		Device.Key("C");
		Device.Key("C");
		Tap(CAR);
		assertTrue(DialogText(), DialogText().contains("Cost = 1500"));
		Device.Click("imageButtonYes");
		assertEquals(500, Device.State().GetTotalCoins());
		// The purchase saves car_second false and car_current as RACE. At the game-start pause
		// screen, the player's car changes at once and the view returns to DEFAULT.
		assertFalse(Prefs().getBoolean("car_second", true));
		assertEquals(CarType.RACE.GetValue(), Prefs().getInt("car_current", -1));
		CarObject player = Field(Field(Device.CurrentScreen(), "gameObjects"), "player");
		assertEquals(CarType.RACE, Field(player, "carType"));
		assertEquals(PauseViewType.DEFAULT, pause.GetCurrentView());
		// while paused, an unlocked car is selected through the "Select Car" dialog, for the next run
		Tap(PLAY);
		Device.Wait(2);
		// Paused mid-run with P, the unlocked NORMAL car is chosen through a dialog about the next
		// game. car_current is saved at once, but the current player keeps RACE. The player read
		// after the next game over and Play has NORMAL.
		Device.Key("P");
		Device.Wait(1);
		Tap(CARS);
		Tap(LEFT);
		Tap(CAR);
		assertTrue(DialogText(), DialogText().contains("next game"));
		Device.Click("imageButtonYes");
		assertEquals(CarType.NORMAL.GetValue(), Prefs().getInt("car_current", -1));
		assertEquals(CarType.RACE, Field(player, "carType"));
		Tap(PLAY);
		ToGameOver();
		Tap(PLAY);
		Device.Wait(2);
		player = Field(Field(Device.CurrentScreen(), "gameObjects"), "player");
		assertEquals(CarType.NORMAL, Field(player, "carType"));
	}

	@Test
	public void profileSurvivesARestart() {
		Prefs().edit().putBoolean("Ach_4", true).apply();
		Device.Start();
		Device.Wait(11);
		// Tapping sound (680, 80) and music (620, 80) on the splash turns both off before Play.
		Device.Tap(680, 80);
		Device.Tap(620, 80);
		Device.Tap(520, 380);
		Device.Wait(1);
		// Three C presses give 3000 coins, which pay for one upgrade level, 50 rounds and the race
		// car.
		for (int i = 0; i < 3; i++)
			Device.Key("C");
		Tap(UPGRADES);
		Tap(RIGHT);
		Tap(BUY);
		Device.Click("imageButtonYes");
		Tap(LEFT);
		Tap(BUY_AMMO);
		Device.Seek("seekBar1", 50);
		Device.Click("imageButtonSliderYes");
		Tap(CARS);
		Tap(RIGHT);
		Tap(CAR);
		Device.Click("imageButtonYes");
		Tap(PLAY);
		ToGameOver();
		// These values are taken at game over, after the run has changed them.
		long coins = Device.State().GetTotalCoins(), ammo = Device.State().GetAllAmmo();
		long best = Device.State().GetBestDistanceScore();
		assertTrue(best > 0);
		// The controller takes the activity through pause, stop and destroy. ToPauseScreen then
		// starts a new one that reads the same preferences.
		Device.controller.pause().stop().destroy();

		PauseScreen pause = ToPauseScreen();
		assertEquals(coins, Device.State().GetTotalCoins());
		assertEquals(ammo, Device.State().GetAllAmmo());
		SoundManager sound = Field(Device.Game(), "soundManager");
		// Sound and music must both read back as off.
		assertFalse(sound.isSoundPlay || sound.isMusicPlay);
		Tap(HIGHSCORE);
		assertEquals(best, (long) Field(((LocalLeaderboardView) View(pause, PauseViewType.HIGHSCORE)).scores[0], "num"));
		Tap(ACHIEVEMENTS);
		assertSame(AcheivementAssets.fullAch[4], ((AcheivementView) View(pause, PauseViewType.ACHIEVEMENTS)).acheivements[4].GetInfo());
		Tap(UPGRADES);
		Tap(RIGHT);
		UpgradesView upgrades = View(pause, PauseViewType.UPGRADES);
		// The page after RIGHT must show its first level filled and its second empty. PlayerPowers
		// must report an air-jump count of 2.
		assertEquals(UpgradeType.JETPACK.GetValue(), upgrades.GetCurrentPage());
		assertSame(PauseScreenAssets.pauseUpgradeFill, upgrades.upgradesValues[0].GetInfo());
		assertSame(PauseScreenAssets.pauseUpgradeEmpty, upgrades.upgradesValues[1].GetInfo());
		assertEquals(2, ((PlayerPowers) Field(Device.CurrentScreen(), "playerPowers")).GetAirJumpCount());
		Tap(CARS);
		CarsView cars = View(pause, PauseViewType.CARS);
		// The cars view must open on the RACE page, with RACE unlocked.
		assertEquals(CarType.RACE.GetValue(), cars.GetCurrentPage());
		assertFalse(cars.carManager.IsCarLocked(CarType.RACE));
	}
}
