/*
 * Starts the game once through Device and checks that the splash's Play tap is ignored until its
 * buttons appear. It then checks that a later tap saves a profile and opens the game screen on its
 * start pause state, and that Play there starts a run whose score grows over time.
 */
package com.LorvoLin.TurtleLeap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.LorvoLin.Enums.GameStatesType;
import com.LorvoLin.Screens.GameScreen;
import com.LorvoLin.Screens.SplashScreen;
import com.LorvoLin.stubs.Device;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: splash, its buttons after the fallback time, Play through the profile to the game,
 * and the game-start pause screen's Play starting a run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void playFromTheSplashStartsARun() {
		Device.Start();
		Device.Wait(2);
		assertTrue(Device.CurrentScreen() instanceof SplashScreen);
		Device.Tap(520, 380);
		// At 2 s the buttons are not shown yet; after 9 more seconds the same tap works.
		assertTrue("Play waits for the splash's buttons", Device.CurrentScreen() instanceof SplashScreen);
		Device.Wait(9);
		Device.Tap(520, 380);
		assertTrue(Device.CurrentScreen() instanceof GameScreen);
		assertNotNull("the profile is saved", Device.Game().GetSaveManager().Get("inappdeploy", (String) null));
		assertEquals(GameStatesType.GAMESTARTPAUSESCREEN, Device.State().GetCurrentState());
		Device.Wait(3);
		Device.Tap(260, 430);
		Device.Wait(2);
		assertEquals(GameStatesType.RUNNING, Device.State().GetCurrentState());
		long score = Device.State().GetScore();
		Device.Wait(1);
		// A second of play must raise the score.
		assertTrue(Device.State().GetScore() > score);
		assertFalse(Device.activity.isFinishing());
	}
}
