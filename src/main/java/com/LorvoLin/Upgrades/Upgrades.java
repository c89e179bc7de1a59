/*
 * Runs the buying of power upgrades. It keeps one step group per upgradable power, stored at that
 * power's integer value. UpgradeItemClick checks whether steps and coins remain, then opens a
 * confirmation dialog, or on desktop buys at once. Confirmation reaches OnYesClick with the group
 * and the power value. OnYesClick unlocks the next step, takes the coins, updates the player's
 * powers, sends an analytics event and notifies the receiver that UpgradeItemClick stored, so a
 * click must come before the purchase callback.
 */
package com.LorvoLin.Upgrades;

import com.LorvoLin.BaseInterfaces.IDialogClick;
import com.LorvoLin.BaseInterfaces.IDialogOpen;
import com.LorvoLin.BaseInterfaces.IReceiver;
import com.LorvoLin.Constants.GameConstants;
import com.LorvoLin.Constants.PowerConstants;
import com.LorvoLin.Core.AbstractSaveManager;
import com.LorvoLin.CoreInterfaces.IFlurryInterface;
import com.LorvoLin.Enums.FlurryEventType;
import com.LorvoLin.Enums.PlatformType;
import com.LorvoLin.TurtleLeap.GameState;
import com.LorvoLin.TurtleLeap.PlayerPowers;
import com.LorvoLin.TurtleLeap.PowerType;

public class Upgrades implements IDialogClick{
	PlayerPowers playerPowers;
	GameState gameState;
	IDialogOpen customDialog;
	AbstractSaveManager saveManager;
	IFlurryInterface flurry;
	UpgradeUnitGroup[] powerUpgrades;
	IReceiver receiver;

	public Upgrades(AbstractSaveManager saveManager,GameState gameState,IDialogOpen customDialog,PlayerPowers playerPowers,IFlurryInterface flurry){
		this.customDialog=customDialog;
		this.gameState=gameState;
		this.playerPowers=playerPowers;
		this.saveManager=saveManager;
		this.flurry=flurry;
		// Only magnet, rocket, shield and double jump get a group below; any other slot stays
		// null, so the lookups in this class need one of these four.
		powerUpgrades=new UpgradeUnitGroup[PowerType.GetSize()];

		// Magnet gets 5 steps saved as "pw_magnet0" to "pw_magnet4", priced from the matching cost
		// array; the other groups follow the same pattern.
		powerUpgrades[PowerType.MAGNET.GetValue()]=new UpgradeUnitGroup(saveManager,PowerType.MAGNET.GetValue(), 5,"pw_magnet",PowerConstants.MAGNETCOSTS);
		powerUpgrades[PowerType.ROCKET.GetValue()]=new UpgradeUnitGroup(saveManager,PowerType.ROCKET.GetValue(), 3,"pw_rocket",PowerConstants.ROCKETCOSTS);
		powerUpgrades[PowerType.SHIELD.GetValue()]=new UpgradeUnitGroup(saveManager,PowerType.SHIELD.GetValue(), 5,"pw_shield",PowerConstants.SHIELDCOSTS);
		powerUpgrades[PowerType.DOUBLE_JUMP.GetValue()]=new UpgradeUnitGroup(saveManager,PowerType.DOUBLE_JUMP.GetValue(), 3,"pw_airjump",PowerConstants.AIRJUMPCOSTS);
	}

	public int GetTotalUpgrades(PowerType pt){
		return powerUpgrades[pt.GetValue()].GetTotalCount();
	}

	public int GetUnlockedUpgrades(PowerType pt){
		//mark rocket upgrades as unlocked up to the rocket count saved under "pw_rocket"
		if(pt==PowerType.ROCKET) {
			// The saved rocket count defaults to 1, and the loop marks that count minus one steps:
			// a saved value of 3 gives max 2, so steps 0 and 1 are unlocked before counting.
			long max=(long) saveManager.Get("pw_rocket",(long)1)-1;
			for (int i=0;i<max;++i){
				if(!powerUpgrades[pt.GetValue()].IsUnlocked(i)){
					powerUpgrades[pt.GetValue()].Unlock(i);
				}
			}
		}
		return powerUpgrades[pt.GetValue()].GetUnlockedCount();
	}
	
	public boolean IsUpgradable(PowerType power){
		return powerUpgrades[power.GetValue()].AnyUpgradeLeft();
	}
	
	public long GetUpgradeCost(PowerType power){
		// This is 0 when no step is left.
		long cost=powerUpgrades[power.GetValue()].GetLatestUpgradeCost();
		return cost;
	}
	
	public void UpgradeItemClick(PowerType power, IReceiver reciever){
		long cost=GetUpgradeCost(power);
        // Kept so OnYesClick can notify it after a purchase; each click replaces it.
        receiver=reciever;
		// Checks run in order: no steps left shows a notice; a positive cost no greater than the
		// coin total starts a purchase; anything else, including a zero cost, falls to "Not enough
		// coins". With 500 coins and a cost of 600, the last case applies.
		if(!IsUpgradable(power)){
			customDialog.CreateCustomDialog("Upgrades", "No more upgrades left for this power", false, false, true, true,this,powerUpgrades[power.GetValue()],power.GetValue());
		}
		else if(cost>0 && cost<=gameState.GetTotalCoins()) {
			//show confirmation dialog with cost of item
			String msg="";
			switch(power){
				case ROCKET:
					// Shows the rocket count the player would have after this step, the current
					// count plus one.
					msg="Upgrade this power to shoot "+(playerPowers.GetRocketCount()+1)+" rockets at a time. ";
					flurry.FlurryEvent(FlurryEventType.UPGRADEROCKET.GetValue());
					break;
				case SHIELD:
					msg="Upgrade the duration of this power by 20%. ";
					flurry.FlurryEvent(FlurryEventType.UPGRADESHIELD.GetValue());
					break;
				case DOUBLE_JUMP:
					msg="Upgrade this power to jump in air "+(playerPowers.GetAirJumpCount()+1)+" times before touching the platforms. ";
					flurry.FlurryEvent(FlurryEventType.UPGRADEAIRJUMP.GetValue());
					break;
				case MAGNET:
					msg="Upgrade the duration of this power by 20%. ";
					flurry.FlurryEvent(FlurryEventType.UPGRADEMAGNET.GetValue());
					break;
			}
			if(GameConstants.Platform==PlatformType.DESKTOP){
				// On desktop the confirmation is skipped and the purchase runs at once with the
				// same arguments the dialog would pass back.
				OnYesClick(powerUpgrades[power.GetValue()],power.GetValue());
			}
			else{
				// This object is passed as the click handler together with the group and power
				// value, so a confirmation comes back to OnYesClick.
				customDialog.CreateCustomDialog("Upgrades",msg+" Cost = "+cost+" Coins", true, true, false, true,this,powerUpgrades[power.GetValue()],power.GetValue());
			}
		}
		else{
			ShowNotEnoughDialog(powerUpgrades[power.GetValue()],power.GetValue());
		}
	}

	public void ShowNotEnoughDialog(Object obj, int objType){
		customDialog.CreateCustomDialog("Upgrades", "Not enough coins",false, false, true, true,this,obj,objType);
	}

	public void NoAmmoDialog(Object obj, int objType){
		customDialog.CreateCustomDialog("Upgrades", "Maximum Ammo Reached.",false, false, true, true,this,obj,objType);
	}

	@Override
	public void OnYesClick() {
		
	}

	@Override
	public void OnNoClick() {
		
	}

	@Override
	public void OnCancel() {
		
	}
	
	@Override
	public void OnYesClick(Object obj, int objType) {
		if(obj!=null) {
			// The object must be an UpgradeUnitGroup; objType is not read, and the power type
			// comes from the group id instead.
			UpgradeUnitGroup group=(UpgradeUnitGroup)obj;
			// The cost is read before unlocking, because the unlock moves the latest step forward
			// and would give the next step's cost, or 0.
			long cost=group.GetLatestUpgradeCost();
			if (group.UnlockLatest()) {
				// Coins are taken only when the unlock succeeds, so an already unlocked step costs
				// nothing.
				gameState.RemoveCoins(cost);
				// The group id was set to the power's value in the constructor, so From maps it
				// back to the same power.
				PowerType type = PowerType.From(group.GetGroupId());
				playerPowers.UpdatePower(type);
				switch(type){
					case ROCKET:
						flurry.FlurryEvent(FlurryEventType.UPGRADEROCKET_COMPLETE.GetValue());
						break;
					case SHIELD:
						flurry.FlurryEvent(FlurryEventType.UPGRADESHIELD_COMPLETE.GetValue());
						break;
					case DOUBLE_JUMP:
						flurry.FlurryEvent(FlurryEventType.UPGRADEAIRJUMP_COMPLETE.GetValue());
						break;
					case MAGNET:
						flurry.FlurryEvent(FlurryEventType.UPGRADEMAGNET_COMPLETE.GetValue());
						break;
				}
                if(receiver!=null){
                    // Tells the stored receiver, with null and 0, that an upgrade was bought.
                    receiver.OnResult(null,0);
                }
			}
		}
	}
	
	@Override
	public void OnNoClick(Object obj, int objType) {
			
	}
	
	@Override
	public void OnCancel(Object obj, int objType) {
			
	}

}
