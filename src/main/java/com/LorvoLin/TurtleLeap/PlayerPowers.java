/*
 * Keeps the player's upgradeable power levels, reading them from the save manager at construction
 * and writing each one back as soon as UpdatePower or an Increase method changes it.
 */
package com.LorvoLin.TurtleLeap;

import com.LorvoLin.Core.AbstractSaveManager;

public class PlayerPowers {

	long rocketCount;
	long airJumpCount;
	float shieldTime;
	float magnetTime;
	
	AbstractSaveManager saveManager;
	
	public PlayerPowers(AbstractSaveManager saveManager){
		this.saveManager = saveManager;
		Load();
	}
	private void Load(){
		
		shieldTime = saveManager.Get("pw_shield",2f);
		magnetTime = saveManager.Get("pw_magnet",2f);
		rocketCount = saveManager.Get("pw_rocket",1L);
		airJumpCount = saveManager.Get("pw_airjump",1L);
		
		// Counts above 4 are cut to 4 in memory only; the saved value is left as it was.
		if(rocketCount > 4){
			rocketCount = 4;
		}
		if(airJumpCount > 4){
			airJumpCount = 4;
		}
	}
	public float GetShieldTime(){
		return shieldTime;
	}
	public float GetMagnetTime(){
		return magnetTime;
	}
	public long GetRocketCount(){
		return rocketCount;
	}
	public long GetAirJumpCount(){
		return airJumpCount;
	}
	public void UpdatePower(PowerType powerType){
		
		// A value with no case here leaves every power unchanged.
		switch(powerType){
		case DOUBLE_JUMP:
			IncreaseAirjumpValue();
			break;
		case MAGNET:
			IncreaseMagnetTime();
			break;
		case ROCKET:
			IncreaseRocketValue();
			break;
		case SHIELD:
			IncreaseShieldTime();
			break;
		
		}
		
	}
	public void IncreaseShieldTime(){
		// Each upgrade adds a quarter: the default 2 becomes 2.5, then 3.125.
		shieldTime = shieldTime + (25 * shieldTime) / 100;
		saveManager.Save("pw_shield",shieldTime);
	}
	public void IncreaseMagnetTime(){
		magnetTime = magnetTime + (25 * magnetTime) / 100;
		saveManager.Save("pw_magnet",magnetTime);
	}
	public void IncreaseRocketValue(){
		rocketCount ++;
		saveManager.Save("pw_rocket",rocketCount);	
	}
	public void IncreaseAirjumpValue(){
		airJumpCount ++;
		saveManager.Save("pw_airjump",airJumpCount);
	}
}
