/*
 * Wraps the Swarm SDK for the game. The constructor preloads Swarm, and most public methods post
 * their work to the given Handler. Each action first checks Swarm.isInitialized and
 * Swarm.isLoggedIn. If either is false, it calls Swarm.init with a login listener that, once the
 * user logs in, replays pending achievement unlocks and then runs the deferred action, such as
 * showing the dashboard or submitting a score. Achievement state lives in the save manager under
 * "swarm_ach_" plus the Swarm id: true once unlocked, false while pending.
 */
package com.LorvoLin.Swarm;

import android.app.Activity;
import android.os.Handler;

import com.LorvoLin.Core.AbstractSaveManager;
import com.LorvoLin.TurtleLeap.DialogListener;
import com.swarmconnect.Swarm;
import com.swarmconnect.SwarmAchievement;
import com.swarmconnect.SwarmActiveUser;
import com.swarmconnect.SwarmLeaderboard;
import com.swarmconnect.delegates.SwarmLoginListener;

import java.util.Date;

public class SwarmMain
{
	Handler handler;
	Activity activity;
	DialogListener dialogs;
	
	/**
	 * Stores the collaborators, allows guest users and preloads Swarm with the app credentials. No
	 * login happens here.
	 */
	public SwarmMain(Activity c, Handler handl, DialogListener diallistener)
	{
		activity = c;
		handler = handl;
		dialogs = diallistener;
		
		// Prepare swarm in a quick and easy way
		Swarm.setAllowGuests(true);
		Swarm.enableAlternativeMarketCompatability();
		Swarm.preload(c, SwarmConsts.App.APP_ID, SwarmConsts.App.APP_AUTH);

	}
	
	/**
	 * Calls Swarm.init directly rather than through the handler. ShowDashboard invokes it from
	 * inside a posted runnable.
	 */
	public void InitSwarm(final AbstractSaveManager saveManager)
	{
			Swarm.init(
					activity,
					SwarmConsts.App.APP_ID,
					SwarmConsts.App.APP_AUTH, 
					new SwarmLoginListener() {

				@Override
				public void userLoggedOut() {	
				}

				@Override
				public void userLoggedIn(SwarmActiveUser arg0) 
				{
					// Sync achievements with swarm
					SwarmMain.this.UpdateUnlockAchievements(saveManager);
					
					// And show the user stuff when they log in
					Swarm.showDashboard();
				}

				@Override
				public void loginStarted() {
					
					// Closes the wait dialog as soon as login begins.
					SwarmMain.this.dialogs.HideWaitDialog();
				}

				@Override
				public void loginCanceled() {
				}					
			}
			); // end login listener stuff
		// Runs right after Swarm.init returns, without waiting for the login callbacks.
		SetActive();
	}
	
	/**
	 * LBtype is not read. The captured score goes to BEST_SCORE_ID only after userLoggedIn, and a
	 * cancelled login drops it.
	 */
	public void InitSwarm(final int LBtype, final long score, final AbstractSaveManager saveManager)
	{
		handler.post( new Runnable()
		{
			@Override
			public void run()
			{
				Swarm.init(
						activity,
						SwarmConsts.App.APP_ID,
						SwarmConsts.App.APP_AUTH, 
						new SwarmLoginListener()
						{
							@Override
							public void userLoggedOut()
							{	
							}

							@Override
							public void userLoggedIn(SwarmActiveUser arg0) 
							{
								// Sync achievements with swarm
								SwarmMain.this.UpdateUnlockAchievements(saveManager);
								
								// Submit the score we want to swarm
								SwarmLeaderboard.submitScoreAndShowLeaderboard(
										SwarmConsts.Leaderboard.BEST_SCORE_ID, 
										score);
							}

							@Override
							public void loginStarted()
							{
								SwarmMain.this.dialogs.HideWaitDialog();
							}

							@Override
							public void loginCanceled() {
							}					
						}
						); // end login listener stuff
				SetActive();
			}
		}
		);
	}
	
	public void SetActive()
	{
		Swarm.setActive(activity);
	}
	
	public void OnResume()
	{
		// Skips the call before init so setActive never runs on an uninitialized SDK.
		if (Swarm.isInitialized())
			SetActive();
	}
	
	public void OnPause()
	{
		if (Swarm.isInitialized())
			Swarm.setInactive(activity);
	}

	/**
	 * When logged in, the score is submitted at once. Otherwise InitSwarm posts a second runnable,
	 * which runs after this one finishes.
	 */
	public void SubmitScore(final int LBtype, final long score, final AbstractSaveManager saveManager) {
		handler.post( new Runnable()
		{
			@Override
			public void run()
			{
				// Check if we've already initialized and the user is logged in
	 			if(Swarm.isInitialized() && Swarm.isLoggedIn()) 
	 			{
					// Submit the score we want to swarm
					SwarmLeaderboard.submitScoreAndShowLeaderboard(
							SwarmConsts.Leaderboard.BEST_SCORE_ID,
							score);
	 			}
	 			else
	 			{
	 				InitSwarm(SwarmConsts.Leaderboard.BEST_SCORE_ID, score, saveManager);
	 			}
			}
		});
	}
	
	/**
	 * achievementType is the local type value used as the table index, not the Swarm id. An
	 * out-of-range value throws on the handler's thread.
	 */
	public void UnlockAchievement(final int achievementType, final AbstractSaveManager saveManager) 
	{
		handler.post( new Runnable()
		{
			@Override
			public void run()
			{
	 			if(Swarm.isInitialized() && Swarm.isLoggedIn()) 
	 			{
	 				SwarmAchievement.unlock(
	 						SwarmConsts.Achievement.SWARM_ACHIEVEMENTS[achievementType],
	 						new SwarmAchievement.AchievementUnlockedCB() {
	 							@Override
	 							public void achievementUnlocked(boolean unlocked, Date earnedDate) {
	 								if(unlocked) {
	 									// For example, COMBO10 is stored as "swarm_ach_15882".
	 									saveManager.Save("swarm_ach_" + String.valueOf(SwarmConsts.Achievement.SWARM_ACHIEVEMENTS[achievementType]),  true);						
	 								} else {
	 									// Stored as false so UpdateUnlockAchievements retries it
	 									// after the next login.
	 									saveManager.Save("swarm_ach_" + String.valueOf(SwarmConsts.Achievement.SWARM_ACHIEVEMENTS[achievementType]), false);						
	 								}
	 							}
	 						}
	 					);
	 	 			}
	 			else
	 			{
	 				// Remember it as not unlocked so it is synced after the next login
	 				saveManager.Save("swarm_ach_" + String.valueOf(SwarmConsts.Achievement.SWARM_ACHIEVEMENTS[achievementType]),  false);
	 			}
			}
		});
	}
    
    public void ShowDashboard(final AbstractSaveManager saveManager)
    {
		handler.post( new Runnable()
		{
			@Override
			public void run()
			{
	 			if(Swarm.isInitialized() && Swarm.isLoggedIn()) {
					Swarm.showDashboard();
	 	 			}
	 			else
	 			{
	 				// Initialize the swarm, then sync achievements. 
	 				InitSwarm(saveManager);
	 			}
			}
		});
    }
    
    /**
     * Called from the login callbacks. It retries only ids whose key exists and is false. Ids
     * never passed through UnlockAchievement have no key and are not attempted.
     */
    void UpdateUnlockAchievements(final AbstractSaveManager saveManager)
    {
    	for(int i = 0; i < SwarmConsts.Achievement.SWARM_ACHIEVEMENTS.length; i++)
    	{
    		final int achievementType = SwarmConsts.Achievement.SWARM_ACHIEVEMENTS[i];
    		final String suffix = String.valueOf(achievementType);
    		
    		// Check if the achievement was saved but not yet unlocked
    		if (saveManager.IsKeyExist("swarm_ach_" + suffix))
    		{
    			// The default false is never used here, because the key is known to exist.
    			if (saveManager.Get("swarm_ach_" + suffix, false) == false)
    			{
    				// Unlock it
 		 			SwarmAchievement.unlock(
 		 					achievementType,
 		 					new SwarmAchievement.AchievementUnlockedCB() {
 		 						@Override
 		 						public void achievementUnlocked(boolean unlocked, Date earnedDate) {
 		 							if(unlocked) {
 		 								saveManager.Save("swarm_ach_" + suffix, true);						
 		 							} else {
 		 								saveManager.Save("swarm_ach_" + suffix, false);						
 		 							}
 		 						}
 		 					}
 		 				);
    			}
    		}
    	}	
    }
    
	public void ShowLeaderBoards() {
		handler.post( new Runnable()
		{
			@Override
			public void run()
			{
				// Shows the wait dialog and hides it again in the same runnable, around the call
				// to showLeaderboards.
				dialogs.ShowWaitDialog();
				Swarm.showLeaderboards();
				dialogs.HideWaitDialog();
			}
		});
	}
	
	/**
	 * Posts showAchievements without checking whether Swarm is initialized or logged in.
	 */
	public void ShowAchievements() {
		handler.post( new Runnable()
		{
			@Override
			public void run()
			{
				Swarm.showAchievements();
			}
		});
		
	}
}
