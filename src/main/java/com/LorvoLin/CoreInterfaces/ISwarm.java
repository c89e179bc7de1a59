/*
 * Declares leaderboard and achievement calls. Unlock, submit and dashboard take the save manager,
 * and the two display-only methods take no arguments.
 */
package com.LorvoLin.CoreInterfaces;

import com.LorvoLin.Core.AbstractSaveManager;

public interface ISwarm
{
	void SwarmUnlockAchievement(int val,AbstractSaveManager saveManager); 
	void SwarmSubmitScore(int id,long val, AbstractSaveManager as); 
	
	void SwarmShowDashboard(AbstractSaveManager as);
	
	void SwarmShowAchievementOnlyOnly();
	void SwarmShowLeadboardOnly();
}
