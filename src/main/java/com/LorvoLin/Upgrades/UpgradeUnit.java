/*
 * Represents one purchasable upgrade step: an unlocked flag saved through a save property under
 * its key, plus an id and a cost kept only in memory.
 */
package com.LorvoLin.Upgrades;

import com.LorvoLin.Core.AbstractSaveManager;
import com.LorvoLin.Core.SavePropertyUnit;
import com.LorvoLin.Enums.SaveTypes;

public class UpgradeUnit {
	int id;
	SavePropertyUnit unit;
	long cost;
	
	public UpgradeUnit(AbstractSaveManager saveManager,int id,String key,SaveTypes type,long cost){
		this.id=id;
		this.unit=new SavePropertyUnit(saveManager,key,false,type);
		this.cost=cost;
	}
	
	public int GetId(){
		return id;
	}
	
	public boolean GetValue(){
		// Loads with a default of false, so a step never saved reads as locked; the loaded value
		// is cast to boolean.
		return (boolean) unit.Load(false);
	}
	
	public void SetValue(boolean val){
		unit.Save(val);
	}
	
	public long GetCost(){
		return cost;
	}
	
}
