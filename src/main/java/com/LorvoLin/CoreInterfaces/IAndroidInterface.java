/*
 * Gathers the calls that shared game code makes into platform code. It extends ten interfaces
 * covering dialogs, billing, sliders, leaderboards, hints, reminders, score posting and events. It
 * adds ad control, save-manager wiring, link and button handlers, play counters and a
 * platform-type query.
 */
package com.LorvoLin.CoreInterfaces;

import com.LorvoLin.BaseInterfaces.IAndroidDialogInterface;
import com.LorvoLin.BaseInterfaces.IDialogOpen;
import com.LorvoLin.Core.AbstractSaveManager;
import com.LorvoLin.Enums.PlatformType;
import com.LorvoLin.InAppBillingCore.InAppGdxInterface;

public interface IAndroidInterface extends IAndroidDialogInterface,IDialogOpen,InAppGdxInterface,ISliderDialog,ISwarm,IHint,IReminderDialog,IFacebookGdxHandler,ITwitterGdxHandler,IFlurryInterface
{
	void HideAdmob();
	void ShowAdmob();
	void IncreaseAdmobCount();
	
	void SetSaveManager(AbstractSaveManager saveManager);
		
	
	void LoadLeadbolt();
	
	void OpenGamePage(String gamePackage, String threeGames);
	
	PlatformType GetPlatformType();

	
	void InitAd(AbstractSaveManager saveManager);
	
	void DestroyAdmob();

	void ShareGameClick();
	void DeveloperLinkClick();
	void MarketRateClick();
	boolean HighScoreClick();
	
	int GetGameOpenCount();
	void IncrementGameplays();
	
	
	boolean IsAdClicked();
	void RegisterGameOver();
	void DeActivateAds();

	/**
	 * The annotation makes the compiler check that one of the extended interfaces already declares
	 * this method.
	 */
	@Override
	boolean IsIABInitialized();

}
