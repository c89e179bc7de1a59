/*
 * Robolectric tests of the AdMob banner, the Leadbolt ad and Flurry, driven through Device. Banner
 * looks for an AdView among the children of the layout that holds the GL view. A null result means
 * no banner was added, or DestroyAdMob removed it. ToGame brings the app to the game-start pause
 * screen. PlayToGameOver taps Play and lets a run go on until it ends.
 */
package com.LorvoLin.TurtleLeap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import com.LorvoLin.Ads.AdConstants;
import com.LorvoLin.Enums.GameStatesType;
import com.LorvoLin.stubs.Device;
import com.badlogic.gdx.math.MathUtils;
import com.flurry.android.FlurryAgent;
import com.google.ads.AdView;
import com.pad.android.xappad.AdController;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Ads and Flurry: MenuScreen's InitAd, the banner with the pause screen, the Leadbolt ad after the
 * 5th game over, an ad covering the game, and Flurry's session and events.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
	public static AdView Banner() {
		// The banner is added to the same RelativeLayout as the GL view, so the search starts from
		// that view's parent.
		ViewGroup layout = (ViewGroup) Device.activity.findViewById(Device.GL_VIEW_ID).getParent();
		for (int i = 0; i < layout.getChildCount(); i++)
			if (layout.getChildAt(i) instanceof AdView)
				return (AdView) layout.getChildAt(i);
		return null;
	}

	public static boolean BannerShows() {
		return Banner() != null && Banner().getVisibility() == View.VISIBLE;
	}

	static void ToGame() {
		Device.Start();
		Device.Wait(11);
		Device.Tap(520, 380);
		Device.Wait(2);
	}

	static void PlayToGameOver() {
		Device.Tap(260, 430);
		Device.Wait(2);
		// Takes up to 60 steps of Wait(1) and stops early at the game-over pause screen. The
		// assert fails the test if the run has not ended by then.
		for (int s = 0; s < 60 && Device.State().GetCurrentState() != GameStatesType.GAMEOVERPAUSESCREEN; s++)
			Device.Wait(1);
		assertEquals(GameStatesType.GAMEOVERPAUSESCREEN, Device.State().GetCurrentState());
	}

	@Test
	public void showAdsFalseDeactivatesTheAdsBeforeTheBanner() {
		Device.Start();
		Device.Wait(11);
		// showads is saved false after the splash shows but before Play. Neither the game-start
		// pause screen nor a later pause with P may add a banner.
		Device.Game().GetSaveManager().Save("showads", false);
		Device.Tap(520, 380);
		Device.Wait(2);
		assertNull(Banner());
		Device.Tap(260, 430);
		Device.Wait(2);
		Device.Key("P");
		assertNull(Banner());
	}

	@Test
	public void bannerShowsWithThePauseScreenAndHidesInPlay() {
		ToGame();
		assertTrue("InitAd loaded the banner", Banner().isLoaded());
		assertTrue(BannerShows());
		Device.Tap(260, 430);
		Device.Wait(2);
		assertEquals(GameStatesType.RUNNING, Device.State().GetCurrentState());
		assertFalse(BannerShows());
		// P toggles pause. The banner shows while paused, is gone after resuming and Wait(1), and
		// shows again on the game-over pause screen.
		Device.Key("P");
		assertTrue(BannerShows());
		Device.Key("P");
		Device.Wait(1);
		assertFalse(BannerShows());
		PlayToGameOver();
		assertTrue(BannerShows());
	}

	@Test
	public void leadboltLoadsOnTheFifthGameOverOncePerLaunch() {
		// Seeding MathUtils.random makes each launch draw the same values. loadCount is read as a
		// baseline. It must stay unchanged through game overs 1 to 4, rise by one at the 5th along
		// with the ad toast, and not rise again through the 10th.
		MathUtils.random.setSeed(1);
		ToGame();
		int loads = AdController.loadCount;
		for (int i = 1; i <= 10; i++) {
			PlayToGameOver();
			assertEquals("game over " + i, i < 5 ? loads : loads + 1, AdController.loadCount);
			if (i == 5)
				assertEquals(AdConstants.AD_TOAST_STRING, ShadowToast.getTextOfLatestToast());
		}
	}

	@Test
	public void anAdCoveringTheGamePausesItAndBackGoesToTheAdListener() {
		ToGame();
		Device.Tap(260, 430);
		Device.Wait(2);
		// Returns true only when onAdLoaded ran during loadAd. The shown ad calls game.OnPause,
		// which puts the game in PAUSE. BACK reaches GlobalAdListener.onKeyUp, which closes the
		// ad, and onAdClosed calls game.OnResume. The exit dialog therefore never opens.
		assertTrue(Device.activity.adListener.LoadNextLeadboltAd());
		Device.Wait(1);
		assertEquals(GameStatesType.PAUSE, Device.State().GetCurrentState());
		Device.Key("BACK");
		Device.Wait(1);
		assertEquals("the ad's close resumes the game", GameStatesType.RUNNING, Device.State().GetCurrentState());
		assertFalse("BACK went to the ad, not the game", Device.activity.IsExitDialogShowing());
		assertFalse(Device.activity.isFinishing());
	}

	@Test
	public void flurrySessionAndEvents() {
		// Both Flurry lists are cleared first, so only this launch's entries are compared.
		FlurryAgent.SESSIONS.clear();
		FlurryAgent.EVENTS.clear();
		ToGame();
		assertEquals(Arrays.asList("start YOUR_FLURRY_API_KEY"), FlurryAgent.SESSIONS);
		Device.Tap(260, 430);
		Device.Wait(2);
		Device.Key("P");
		Device.Tap(560, 280);
		// Exactly START then INAPP are logged. INAPP comes after STORE at (560, 280) is tapped on
		// the pause screen that P opened.
		assertEquals(Arrays.asList("START", "INAPP"), FlurryAgent.EVENTS);
		Device.activity.finish();
		Device.Wait(1);
		assertTrue(Device.activity.isDestroyed());
		// Finishing the activity ends the Flurry session, so "end" is the last entry.
		assertEquals("end", FlurryAgent.SESSIONS.get(FlurryAgent.SESSIONS.size() - 1));
	}
}
