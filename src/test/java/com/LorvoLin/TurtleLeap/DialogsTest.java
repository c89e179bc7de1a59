/*
 * Robolectric tests of the Android dialogs, driven through Device. A dialog counts as shown when
 * the latest Dialog is showing and contains a given view id. Splash seeds MathUtils.random with 7
 * before each start, so every value drawn from it repeats from one run to the next. Play, Run and
 * GameOver move between the splash, runs and the pause screens. Uris reads back the intents the
 * app started. Settings that must outlast a launch go through the SaveManager. Tests write it
 * before a start, quit through the exit dialog's Yes, and start again to see what is read back.
 */
package com.LorvoLin.TurtleLeap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;
import com.LorvoLin.Constants.GameConstants;
import com.LorvoLin.Constants.HintConstants;
import com.LorvoLin.Core.BaseHud;
import com.LorvoLin.Enums.GameStatesType;
import com.LorvoLin.Enums.HostType;
import com.LorvoLin.Enums.ReminderDialogType;
import com.LorvoLin.Screens.GameScreen;
import com.LorvoLin.Screens.SplashScreen;
import com.LorvoLin.Texture.TextureStateButton;
import com.LorvoLin.stubs.Device;
import com.badlogic.gdx.math.MathUtils;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/**
 * The Android dialogs the game opens: exit (BACK, SPACE, EXIT), hints (HELP and game start),
 * reminders every 8th game over, sharing the game, and the sound and music toggles.
 */
@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
	/**
	 * GameConstants.HOST is static, and the share test sets it to AMAZON. Restoring GOOGLE after
	 * each test keeps later tests on Play Store links.
	 */
	@After
	public void ResetHost() {
		GameConstants.HOST = HostType.GOOGLE;
	}

	/** Starts the app and waits for the splash's buttons. */
	static void Splash() {
		MathUtils.random.setSeed(7);
		Device.Start();
		Device.Wait(11);
	}

	/** From the splash's Play to the game-start pause screen, its hints closed if they show. */
	static void Play() {
		Device.Tap(520, 380);
		// The hints dialog opens at game start only while hintshowalways is on, so its tick is
		// clicked only when the dialog is showing.
		if (Showing(R.id.imageButtonHintTick))
			Device.Click("imageButtonHintTick");
		Device.Wait(2);
	}

	static boolean Showing(int id) {
		// Only the most recent dialog is checked. An older dialog still showing beneath it is not
		// seen.
		Dialog dialog = ShadowDialog.getLatestDialog();
		return dialog != null && dialog.isShowing() && dialog.findViewById(id) != null;
	}

	static List<String> Uris() {
		List<String> uris = new ArrayList<String>();
		// A VIEW intent contributes its URI; any other intent contributes its action. The list
		// keeps the order in which intents were started.
		for (Intent intent : Device.started)
			uris.add(intent.getAction().equals(Intent.ACTION_VIEW) ? intent.getDataString()
					: intent.getAction());
		return uris;
	}

	static SoundManager Sound() {
		// Read through reflection from GdxGame's soundManager field. After a restart, the same
		// call returns the new launch's manager.
		return ReflectionHelpers.getField(Device.Game(), "soundManager");
	}

	@Test
	public void exitDialogFromSplashAndPauseScreenQuitsOnYes() {
		Splash();
		// BACK opens and closes the exit dialog, and SPACE also opens it.
		Device.Key("BACK");
		assertTrue("BACK on the splash opens the exit dialog", Showing(R.id.buttonExitYes));
		Device.Key("BACK");
		assertFalse("BACK again hides it", Showing(R.id.buttonExitYes));
		Device.Key("SPACE");
		assertTrue(Showing(R.id.buttonExitYes));
		Device.Click("buttonExitNo");
		assertFalse(Showing(R.id.buttonExitYes));
		Play();
		assertTrue("No leaves the game going", Device.CurrentScreen() instanceof GameScreen);
		Device.Key("BACK");
		assertTrue("BACK with the pause screen up", Showing(R.id.buttonExitYes));
		Device.Click("buttonExitNo");
		Device.Tap(460, 430);
		assertTrue("the pause screen's EXIT", Showing(R.id.buttonExitYes));
		// The two rows of games must differ in visibility, so one row is shown and the other is
		// not.
		assertNotEquals("one row of games shows", Device.Find("llExitGames1").getVisibility(),
				Device.Find("llExitGames2").getVisibility());
		String[] games = { "BS", "Polar", "Choozak", "Tsz", "Rcr", "Santa" };
		for (String game : games)
			Device.Click("imageButtonExitIcon" + game);
		List<String> uris = Uris();
		assertEquals(6, uris.size());
		// Each of the six icons, in click order, must open a Play Store details URI for its
		// package id. Dots are escaped in the pattern, and "&.*" requires further query parameters
		// after the id.
		String[] ids = { "com.decisionTreeGames.BalloonShooter", "decisionTree.Polar", "com.LorvoLin.ChoozakPuzzle",
				"com.LorvoLin.TapShootZombie", "com.LorvoLin.RapidCarRush", "com.LorvoLin.SpeedboatSanta" };
		for (int i = 0; i < 6; i++)
			assertTrue(uris.get(i), uris.get(i).matches("https?://play.google.com/store/apps/details\\?id="
					+ ids[i].replace(".", "\\.") + "&.*"));
		assertTrue("the game buttons leave the dialog up", Showing(R.id.buttonExitYes));
		Device.Click("buttonExitYes");
		Device.Wait(1);
		assertTrue("Yes quits", Device.activity.isDestroyed());
		// After Yes and Wait(1), the activity is destroyed, GdxGame's isExitDone is set, and its
		// SoundManager's music is null.
		assertTrue((Boolean) ReflectionHelpers.getField(Device.Game(), "isExitDone"));
		assertNull("GdxGame disposed its sounds", Sound().music);
	}

	@Test
	public void hintsShowAtStartAndFromHelpAndKeepTheirCheckbox() {
		Splash();
		Device.Tap(520, 380);
		assertTrue("hints show at the first game start", Showing(R.id.imageButtonHintTick));
		TextView text = (TextView) Device.Find("textViewHint");
		assertEquals(HintConstants.HINTS[0], text.getText().toString());
		// The hints wrap after five. Clicks 1 to 4 show HINTS[1] to HINTS[4], and the 5th gives 5
		// % 5 = 0, back to the first hint. LEFT from the first hint goes to HINTS[4].
		for (int i = 1; i <= 5; i++) {
			Device.Click("imageButtonHintRight");
			assertEquals(HintConstants.HINTS[i % 5], text.getText().toString());
		}
		Device.Click("imageButtonHintLeft");
		assertEquals(HintConstants.HINTS[4], text.getText().toString());
		// Unticking the box saves hintshowalways false at once, before the dialog is closed.
		Device.Click("checkBoxAlwaysShow");
		assertFalse(Device.Game().GetSaveManager().Get("hintshowalways", true));
		Device.Click("imageButtonHintTick");
		assertFalse(Showing(R.id.imageButtonHintTick));
		Device.Wait(2);
		Device.Tap(40, 120);
		assertTrue("HELP opens the hints", Showing(R.id.imageButtonHintTick));
		Device.Click("imageButtonHintTick");
		// BACK then Yes quits. Splash starts a new activity that reads the saved flag: no hints at
		// game start, and the box is unchecked in the dialog that HELP at (40, 120) opens.
		Device.Key("BACK");
		Device.Click("buttonExitYes");
		Device.Wait(1);
		Splash();
		Device.Tap(520, 380);
		assertTrue(Device.CurrentScreen() instanceof GameScreen);
		assertFalse("unchecked: no hints at start", Showing(R.id.imageButtonHintTick));
		Device.Wait(2);
		Device.Tap(40, 120);
		assertFalse("the box reads the saved state", ((CheckBox) Device.Find("checkBoxAlwaysShow")).isChecked());
	}

	@Test
	public void shareOpensTheChooserWithTheStoreLink() {
		Splash();
		Play();
		// (560, 200) is the pause screen's share button. HOST is switched to AMAZON between the
		// two taps, so the first chooser carries the Play Store link and the second the Amazon
		// one. Each chooser wraps an ACTION_SEND whose text contains that link.
		Device.Tap(560, 200);
		GameConstants.HOST = HostType.AMAZON;
		Device.Wait(1);
		Device.Tap(560, 200);
		String[] links = { "https://play.google.com/store/apps/details?id=com.LorvoLin.TurtleLeap",
				"http://www.amazon.com/gp/mas/dl/android?p=com.LorvoLin.TurtleLeap" };
		assertEquals(2, Device.started.size());
		for (int i = 0; i < 2; i++) {
			Intent chooser = Device.started.get(i);
			assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
			Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
			assertEquals(Intent.ACTION_SEND, send.getAction());
			assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(links[i]));
		}
		assertFalse("the wait dialog is gone", ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void soundAndMusicIconsFlipAndAreSavedForTheNextStart() {
		Splash();
		SplashScreen splash = (SplashScreen) Device.CurrentScreen();
		// The splash starts the first music track. (620, 80) toggles music and (680, 80) toggles
		// sound. Icon state 1 means off, and both settings are saved false at once.
		assertTrue(Sound().music.get(0).isPlaying());
		Device.Tap(620, 80);
		assertFalse("music stops", Sound().music.get(0).isPlaying());
		assertEquals(1, ((TextureStateButton) ReflectionHelpers.getField(splash, "musicIcon")).GetState());
		Device.Tap(680, 80);
		assertFalse(Sound().isSoundPlay);
		assertEquals(1, ((TextureStateButton) ReflectionHelpers.getField(splash, "soundIcon")).GetState());
		assertFalse(Device.Game().GetSaveManager().Get("music", true));
		assertFalse(Device.Game().GetSaveManager().Get("sound", true));
		Play();
		Hud hud = ReflectionHelpers.getField(Device.CurrentScreen(), "hud");
		BaseHud<?> icons = ReflectionHelpers.getField(hud, "hudElements");
		int pause = ReflectionHelpers.getField(hud, "pauseIndex");
		// On the HUD, the sound icon sits at pauseIndex + 1 and music at pauseIndex + 2, both set
		// from the saved values. Tapping the same points turns them back to 0 and restarts music
		// and sound.
		assertEquals("the HUD shows the saved state", 1, ((TextureStateButton) icons.GetButton(pause + 1)).GetState());
		assertEquals(1, ((TextureStateButton) icons.GetButton(pause + 2)).GetState());
		Device.Tap(620, 80);
		assertTrue("the HUD's music icon starts the music", Sound().music.get(0).isPlaying());
		assertEquals(0, ((TextureStateButton) icons.GetButton(pause + 2)).GetState());
		Device.Tap(680, 80);
		assertTrue(Sound().isSoundPlay);
		assertEquals(0, ((TextureStateButton) icons.GetButton(pause + 1)).GetState());
		// Music is turned off again before quitting, so the next start must read sound on and
		// music off.
		Device.Tap(620, 80);
		Device.Key("BACK");
		Device.Click("buttonExitYes");
		Device.Wait(1);
		Splash();
		assertTrue("sound read at the next start", Sound().IsSoundActive());
		assertFalse("music read at the next start", Sound().music.get(0).isPlaying());
		assertEquals(1, ((TextureStateButton) ReflectionHelpers.getField(Device.CurrentScreen(), "musicIcon")).GetState());
	}

	/** Plays on to the game-over pause screen; quick: the run ends as a fall with no health left ends it. */
	static void GameOver(boolean quick) {
		// With quick set, DieSuddenly is called first. In either case, up to 120 steps of
		// Wait(0.5) run until the game-over pause screen, then Wait(1) more.
		if (quick)
			Device.State().DieSuddenly();
		for (int s = 0; s < 120 && Device.State().GetCurrentState() != GameStatesType.GAMEOVERPAUSESCREEN; s++)
			Device.Wait(0.5f);
		assertEquals(GameStatesType.GAMEOVERPAUSESCREEN, Device.State().GetCurrentState());
		Device.Wait(1);
	}

	/** Taps the pause screen's Play and waits for the run. */
	static void Run() {
		Device.Tap(260, 430);
		// Wait(1.5) after Play must be enough to reach RUNNING.
		Device.Wait(1.5f);
		assertEquals(GameStatesType.RUNNING, Device.State().GetCurrentState());
	}

	static boolean Reminder() {
		return Showing(R.id.checkBoxRate) || Showing(R.id.checkBoxLike) || Showing(R.id.checkBoxShareGameSocial);
	}

	/** Eight runs, each to its game-over pause screen. */
	static void EightGameOvers(boolean quick) {
		for (int i = 1; i <= 8; i++) {
			Run();
			GameOver(quick);
			// The reminder must show only at the 8th of the eight game overs. The count carries
			// over between calls, so a second call sees it again at the 16th.
			assertEquals("game over " + i, i == 8, Reminder());
		}
	}

	@Test
	public void everyEighthGameOverShowsAReminder() {
		Splash();
		Play();
		EightGameOvers(false);
		// The checkbox that is showing gives t: 0 for like, 1 for rate, 2 for share. t picks that
		// reminder's Yes button. ReminderDialogType.from(t) names the "Reminder" key that the Yes
		// must save as false.
		int t = Showing(R.id.checkBoxLike) ? 0 : Showing(R.id.checkBoxRate) ? 1 : 2;
		Device.Click(new String[] { "imageButtonLikeYes", "imageButtonRateYes", "imageButtonShareGameSocialYes" }[t]);
		assertFalse(Reminder());
		assertFalse("Yes turns it off", Device.Game().GetSaveManager().Get("Reminder" + ReminderDialogType.from(t).name(), true));
	}

	@Test
	public void reminderAnswersFollowTheirType() {
		Splash();
		SaveManager save = (SaveManager) Device.Game().GetSaveManager();
		// With like and share saved off, rate is the only reminder left to show.
		save.Save("ReminderFACEBOOK_LIKE", false);
		save.Save("ReminderSCORE_SHARE", false);
		Play();
		EightGameOvers(true);
		Device.Click("imageButtonRateNo");
		assertFalse(Reminder());
		// No saves nothing, so the ReminderRATE key does not exist afterwards.
		assertFalse("No leaves the reminder on", save.IsKeyExist("ReminderRATE"));
		EightGameOvers(true);
		assertTrue(Showing(R.id.checkBoxRate));
		Device.Click("imageButtonRateYes");
		// Rate's Yes starts the first intent, a market URI for the game's package, and saves
		// ReminderRATE false.
		assertEquals("market://details?id=com.LorvoLin.TurtleLeap", Uris().get(0));
		assertFalse(save.Get("ReminderRATE", true));
		// Rate is now off, so turning like back on makes it the only reminder that can show.
		save.Save("ReminderFACEBOOK_LIKE", true);
		EightGameOvers(true);
		assertTrue(Showing(R.id.checkBoxLike));
		Device.Click("checkBoxLike");
		assertFalse("the checkbox turns it off", save.Get("ReminderFACEBOOK_LIKE", true));
		Device.Click("imageButtonLikeYes");
		// Like's Yes starts the second intent, a Facebook page URI. The checkbox had already saved
		// its key false.
		assertTrue(Uris().get(1).startsWith("http://www.facebook.com/pages/"));
		save.Save("ReminderSCORE_SHARE", true);
		EightGameOvers(true);
		assertTrue(Showing(R.id.checkBoxShareGameSocial));
		Device.Click("imageButtonShareGameSocialYes");
		assertFalse("share turns itself off", save.Get("ReminderSCORE_SHARE", true));
		// Share's Yes saves its own key false and starts nothing, so the app has still started
		// only two intents.
		assertEquals("and opens nothing", 2, Uris().size());
		// With all three keys false, eight more game overs show no reminder.
		for (int i = 1; i <= 8; i++) {
			Run();
			GameOver(true);
		}
		assertFalse("all off: none shows", Reminder());
	}
}
