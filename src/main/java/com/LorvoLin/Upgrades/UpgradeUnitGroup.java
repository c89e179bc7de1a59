/*
 * Holds the ordered upgrade steps of one group, each saved under the prefix followed by its index.
 * The unlocked count is rebuilt from the saved flags when the group is built and again after each
 * successful unlock. The "latest" step is the one at index unlockedCount, so the methods assume
 * steps are unlocked in order from index 0.
 */
package com.LorvoLin.Upgrades;

import com.LorvoLin.Core.AbstractSaveManager;
import com.LorvoLin.Enums.SaveTypes;

public class UpgradeUnitGroup {
	UpgradeUnit [] units;
	int unlockedCount;
	int groupId;
	
	public UpgradeUnitGroup(AbstractSaveManager saveManager,int groupId,int count,String prefix,long[] costs){
		units=new UpgradeUnit[count];
		this.groupId=groupId;
		for(int i=0;i<units.length;++i){
			// The costs array needs at least count entries; every unit gets the group id as its
			// id, and with prefix "pw_magnet" the keys run "pw_magnet0", "pw_magnet1" and so on.
			units[i]=new UpgradeUnit(saveManager,groupId,prefix+i,SaveTypes.BOOLEAN,costs[i]);
		}
		CalculateUnlockedCount();
	}
	
	public int GetGroupId(){
		return groupId;
	}
	
	public int GetTotalCount(){
		return units.length;
	}
	
	/**
	 * Counts unlocked flags rather than finding the highest one: if only step 2 is unlocked the
	 * count is 1, so the latest step is units[1].
	 */
	public void CalculateUnlockedCount(){
		unlockedCount=0;
		for(int i=0;i<units.length;++i){
			if(units[i].GetValue()){
				unlockedCount++;
			}
		}
	}
	
	public UpgradeUnit GetLatestUpgradeUnit(){
		if(unlockedCount<units.length){
			return units[unlockedCount];
		}
		else {
			return null;
		}
	}
	
	public int GetUnlockedCount(){
		return unlockedCount;
	}
	
	public boolean AnyUpgradeLeft(){
		return unlockedCount<units.length;
	}
	
	public long GetLatestUpgradeCost(){
		if(unlockedCount<units.length){
			return units[unlockedCount].GetCost();
		}
		// Returns 0 once every step is unlocked.
		return 0;
	}
	
	public boolean UnlockLatest(){
		// Precondition: AnyUpgradeLeft is true; otherwise the index equals the array length and
		// the array access throws.
		return Unlock(unlockedCount);
	}
	
	public boolean IsUnlocked(int index){
		return units[index].GetValue();
	}

    //return value - success or failure
	public boolean Unlock(int index){
		// An already unlocked step returns false and nothing is saved or recounted.
		boolean unlocked = true;
		if(!units[index].GetValue()){
			units[index].SetValue(true);
            CalculateUnlockedCount();
		}
        else{
            unlocked = false;
        }
        return unlocked;
	}



}
