/*
 * Drives the game through Device from launch to the game-over pause screen, then taps its social
 * buttons and checks what the in-memory Facebook, Swarm and Twitter classes recorded, along with
 * toasts, dialogs and the coin wallet. Every test starts with PlayToGameOver. The static records
 * read afterwards (Request.POSTS, Swarm's scores and unlocks, TwitterServer.Tweets) are either
 * cleared first or compared against a count taken before the tap. Coin rewards are checked as
 * differences from the GetTotalCoins value read just before the tap.
 */
package com.LorvoLin.TurtleLeap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import com.LorvoLin.Core.AbstractSaveManager;
import com.LorvoLin.Enums.GameStateType;
import com.LorvoLin.Enums.GameStatesType;
import com.LorvoLin.Player.AllAcheivementTypes;
import com.LorvoLin.Swarm.SwarmConsts;
import com.LorvoLin.stubs.Device;
import com.LorvoLin.stubs.TwitterServer;
import com.badlogic.gdx.math.MathUtils;
import com.facebook.Request;
import com.facebook.Session;
import com.swarmconnect.Swarm;
import com.swarmconnect.SwarmAchievement;
import com.swarmconnect.SwarmLeaderboard;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The game-over pause screen's social buttons over the stand-ins: SUBMITFBSCORE (Facebook),
 * SUBMITSCORE and WORLDSCORE (Swarm, with the achievements of a run) and SUBMITTWITTERSCORE
 * (twitter4j against the loopback Twitter server). The submit buttons sit 109 below the pause
 * screen's centre (360,240), 100 apart; WORLDSCORE at (-200,-120).
 */
@RunWith(RobolectricTestRunner.class)
public class SocialTest {
	/**
	 * Screen pixels with y pointing down, written as 480 minus the game's y-up coordinate.
	 * SUBMIT_Y is 480-131 = 349, which is 109 below the centre's 240. The three X values are 100
	 * apart around 360.
	 */
	static final float SUBMIT_Y = 480 - 131, SWARM_X = 260, FB_X = 360, TWITTER_X = 460;
	/**
	 * WORLD_X 160 is 200 left of 360, and WORLD_Y 360 is 120 below 240. PLAY is the pause screens'
	 * Play button, the same point StartTest taps.
	 */
	static final float WORLD_X = 160, WORLD_Y = 480 - 120, PLAY_X = 260, PLAY_Y = 480 - 50;

	/** From the start through a run the car ends by itself; inRun (if any) runs once the run is on. */
	static void PlayToGameOver(Runnable inRun) {
		Device.Start();
		// Seeded after Start, so the level generated once Play is tapped is the same on every test
		// run.
		MathUtils.random.setSeed(3);
		// By 11 s the splash shows its buttons; 520,380 is its Play.
		Device.Wait(11);
		Device.Tap(520, 380);
		Device.Wait(3);
		Device.Tap(PLAY_X, PLAY_Y);
		Device.Wait(1);
		assertEquals(GameStatesType.RUNNING, Device.State().GetCurrentState());
		if (inRun != null)
			inRun.run();
		// Gives the run up to 60 one-second waits to end by itself; the assert below fails if it
		// has not.
		for (int i = 0; i < 60 && Device.State().GetCurrentState() != GameStatesType.GAMEOVERPAUSESCREEN; i++)
			Device.Wait(1);
		assertEquals(GameStatesType.GAMEOVERPAUSESCREEN, Device.State().GetCurrentState());
		Device.Wait(1);
	}

	/**
	 * Sets the run's coin count directly (the LEVELSTARS value that Device reports as coins), so a
	 * test can reach an achievement threshold without collecting anything.
	 */
	static void RunCoins(int coins) {
		Device.State().SetValue(GameStateType.LEVELSTARS.getValue(), coins);
	}

	@Test
	public void facebookSubmitLogsInPostsTheScoreAndAddsCoins() {
		// With no active session, the tap has to log in afresh.
		Session.setActiveSession(null);
		Request.POSTS.clear();
		PlayToGameOver(null);
		long coins = Device.State().GetTotalCoins();
		Device.Tap(FB_X, SUBMIT_Y);
		// The login, the permission grant and the post callback are all posted to the main looper;
		// this wait runs them.
		Device.Wait(1);
		assertTrue(Session.getActiveSession().isOpened());
		assertTrue(Session.getActiveSession().getPermissions().contains("publish_actions"));
		assertEquals(1, Request.POSTS.size());
		assertEquals("me/scores", Request.POSTS.get(0).getGraphPath());
		assertEquals(Device.State().GetScore(), Request.POSTS.get(0).getParameters().getLong("score"));
		assertEquals(coins + 50, Device.State().GetTotalCoins());
		// The reward toast joins its two sentences with no space.
		assertEquals("Thanks for sharing.50 coins added.", ShadowToast.getTextOfLatestToast());

		// The session is already open now. A failed post is not added to POSTS, so the count stays
		// at 1 and no coins are added.
		Request.failNextPosts(1);
		Device.Tap(FB_X, SUBMIT_Y);
		Device.Wait(1);
		assertEquals(1, Request.POSTS.size());
		assertEquals(coins + 50, Device.State().GetTotalCoins());
		assertEquals("Error:Stand-in Graph post failed", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void swarmSubmitShowsTheLeaderboardAndWorldScoreTheDashboard() {
		// Clears Swarm's activity, user, scores and unlocks, so the game's init during Start logs
		// in again.
		Swarm.resetForTest();
		PlayToGameOver(null);
		long score = Device.State().GetScore();
		Device.Tap(SWARM_X, SUBMIT_Y);
		Device.Wait(1);
		assertEquals(Arrays.asList(score), SwarmLeaderboard.SCORES.get(SwarmConsts.Leaderboard.BEST_SCORE_ID));
		AlertDialog board = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(board.isShowing());
		// The dialog lists each leaderboard's score list, and a one-element list prints as
		// "[score]".
		assertTrue(shadowOf(board).getMessage().toString().contains("[" + score + "]"));
		// Dismissed so that the next latest dialog is the dashboard.
		board.dismiss();

		Device.Tap(WORLD_X, WORLD_Y);
		Device.Wait(1);
		AlertDialog dashboard = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dashboard.isShowing());
		assertEquals("Swarm", shadowOf(dashboard).getTitle().toString());
	}

	@Test
	public void achievementsOfARunReachSwarmAtOnceOrAfterTheNextLogin() {
		Swarm.resetForTest();
		// Converts the game's achievement index into the Swarm id.
		int stars50 = SwarmConsts.Achievement.SWARM_ACHIEVEMENTS[AllAcheivementTypes.STARS50.GetValue()];
		int stars100 = SwarmConsts.Achievement.SWARM_ACHIEVEMENTS[AllAcheivementTypes.STARS100.GetValue()];
		PlayToGameOver(() -> RunCoins(50));
		AbstractSaveManager save = Device.Game().GetSaveManager();
		assertTrue(SwarmAchievement.UNLOCKED.isEmpty());
		assertTrue(save.IsKeyExist("swarm_ach_" + stars50));
		// The default of true means a false result here is a stored value, not the default: the
		// achievement is pending.
		assertFalse(save.Get("swarm_ach_" + stars50, true));

		Device.Tap(WORLD_X, WORLD_Y);
		Device.Wait(1);
		// The WORLDSCORE tap sends the pending achievement and marks it true in the save.
		assertEquals(Arrays.asList(stars50), Arrays.asList(SwarmAchievement.UNLOCKED.toArray()));
		assertTrue(save.Get("swarm_ach_" + stars50, false));

		ShadowAlertDialog.getLatestAlertDialog().dismiss();
		Device.Tap(PLAY_X, PLAY_Y);
		Device.Wait(1);
		assertEquals(GameStatesType.RUNNING, Device.State().GetCurrentState());
		RunCoins(100);
		Device.Wait(0.1f);
		// During a logged-in run, 100 coins unlock STARS100 at once. UNLOCKED is a set, so a
		// second unlock of stars50 would not show here.
		assertEquals(Arrays.asList(stars50, stars100), Arrays.asList(SwarmAchievement.UNLOCKED.toArray()));
		assertTrue(save.Get("swarm_ach_" + stars100, false));
	}

	@Test
	public void tweetLogsInThroughTheWebPageThenTweetsAtOnce() {
		TwitterServer.SetRefuseTweets(false);
		PlayToGameOver(null);
		// The shared preferences file the game keeps its Twitter tokens in.
		SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("6", 0);
		long coins = Device.State().GetTotalCoins();
		int tweets = TwitterServer.Tweets.size();
		Device.Tap(TWITTER_X, SUBMIT_Y);
		Device.Wait(1);
		String token = prefs.getString("oauth_token", null);
		assertNotNull("the login's tokens are saved", token);
		assertNotNull(prefs.getString("oauth_token_secret", null));
		assertEquals(tweets + 1, TwitterServer.Tweets.size());
		// The text contains two spaces before the hashtag.
		assertEquals("I just scored " + Device.State().GetScore() + " in Turtle Leap!  #examplestudio",
				TwitterServer.Tweets.get(tweets));
		assertEquals(coins + 50, Device.State().GetTotalCoins());
		assertEquals("Thanks for tweeting.50 coins added.", ShadowToast.getTextOfLatestToast());

		// A second tap reuses the saved token, so it tweets again without a login and adds another
		// 50 coins.
		Device.Tap(TWITTER_X, SUBMIT_Y);
		Device.Wait(1);
		assertEquals("no second login", token, prefs.getString("oauth_token", null));
		assertEquals(tweets + 2, TwitterServer.Tweets.size());
		assertEquals(coins + 100, Device.State().GetTotalCoins());
	}

	@Test
	public void aRefusedTweetShowsTheFailureAndAddsNothing() {
		// TwitterServer's flag is static, so the finally block resets it for later tests.
		TwitterServer.SetRefuseTweets(true);
		try {
			PlayToGameOver(null);
			long coins = Device.State().GetTotalCoins();
			int tweets = TwitterServer.Tweets.size();
			Device.Tap(TWITTER_X, SUBMIT_Y);
			Device.Wait(1);
			assertEquals(tweets, TwitterServer.Tweets.size());
			assertEquals("Could not tweet. Try again!", ShadowToast.getTextOfLatestToast());
			assertEquals(coins, Device.State().GetTotalCoins());
		} finally {
			TwitterServer.SetRefuseTweets(false);
		}
	}
}
