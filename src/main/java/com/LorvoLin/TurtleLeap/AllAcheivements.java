/*
 * Tracks nine achievements loaded from AcheivementConstants and, for each category (coin,
 * distance, combo), which achievement is the next target. Two sets of targets run side by side.
 * The overall set (_map, unlockCountMap) is built only from incomplete achievements. The temporary
 * set (_tempmap, unlockTemporaryMap) is built from all of them. UpdateValue checks the temporary
 * target first and the overall one only on a hit; overall unlocks go to Swarm and Flurry and into
 * unlockedAs, and ResetValues rebuilds both sets.
 */
package com.LorvoLin.TurtleLeap;

import com.LorvoLin.Constants.AcheivementConstants;
import com.LorvoLin.Core.AbstractSaveManager;
import com.LorvoLin.CoreInterfaces.IAndroidInterface;
import com.LorvoLin.Enums.FlurryEventType;
import com.LorvoLin.Player.Acheivement;
import com.LorvoLin.Player.AcheivementType;
import com.LorvoLin.Player.AllAcheivementTypes;
import com.LorvoLin.Player.IAcheivement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AllAcheivements implements IAcheivement
{
	//Map for storing next achievement of each category
	Map<AcheivementType, Acheivement> _map;
	/**
	 * After a rebuild, holds the first achievement of each type in array order; each temporary
	 * unlock then moves it to the lowest incomplete target.
	 */
	Map<AcheivementType, Acheivement> _tempmap;
	
	/**
	 * Count of incomplete achievements per type; once it reaches zero, CheckOverallAchs skips that
	 * type.
	 */
	Map<AcheivementType,Integer> unlockCountMap;
	/**
	 * Count of all achievements per type, reduced by one on each temporary unlock.
	 */
	Map<AcheivementType,Integer> unlockTemporaryMap;
	
	Acheivement[] acheivements;
	
	AbstractSaveManager saveManager;
	IAndroidInterface androidInterface;
	
	int unlockedAcheivements,unlockedTempAcheivements;
	
	/**
	 * Overall unlocks made since construction; ResetValues does not clear it, so GetUnlockCount
	 * keeps adding up.
	 */
	List<Acheivement> unlockedAs;	

	public AllAcheivements(AbstractSaveManager saveManager,IAndroidInterface androidInterface)
	{
		AcheivementConstants.Load();
		this.saveManager = saveManager;
		this.androidInterface = androidInterface;
		InitAcheivements();
	}
	
	private void InitAcheivements()
	{
		unlockedAs = new ArrayList<Acheivement>();
		// Fixed at nine, so AcheivementConstants.achs needs at least nine entries.
		acheivements = new Acheivement[9];
		for(int i=0;i<acheivements.length;i++)
		{
			acheivements[i] = new Acheivement("Ach", AcheivementConstants.achs[i].Id,saveManager);
			acheivements[i].SetDescription(AcheivementConstants.achs[i].Desc);
			acheivements[i].SetName(AcheivementConstants.achs[i].Name);
			acheivements[i].SetType(AcheivementConstants.achs[i].Type);
			// Later checks cast this value to Long, so it must hold a Long or a ClassCastException
			// follows.
			acheivements[i].SetValue(AcheivementConstants.achs[i].GetValue(),AcheivementConstants.achs[i].GetValueType());
		}
		
		unlockedAcheivements = 0;
		unlockedTempAcheivements = 0;
		
		//Map for storing next achievement of each category
		_map = new HashMap<AcheivementType, Acheivement>();
		_tempmap = new HashMap<AcheivementType, Acheivement>();
		
		unlockCountMap = new HashMap<AcheivementType, Integer>();
		unlockTemporaryMap = new HashMap<AcheivementType,Integer>();
		
		GetCurrentAcheivements();
		GetTemporaryAcheivements();
	}
	
	void GetCurrentAcheivements()
	{
		// Seeding the three types with zero lets get() unbox in the loop; every achievement's type
		// must be one of these three.
		unlockCountMap.clear();
		unlockCountMap.put(AcheivementType.COIN, 0);
		unlockCountMap.put(AcheivementType.DISTANCE, 0);
		unlockCountMap.put(AcheivementType.COMBO, 0);
		
		unlockedAcheivements = 0;
		
		for(int i=0;i<acheivements.length;i++)
		{
			if(!acheivements[i].IsCompleted())
			{
				int val = unlockCountMap.get(acheivements[i].GetAcheivementType());
				unlockCountMap.put(acheivements[i].GetAcheivementType(), val+1);
				
				// Keeps the lowest target per type: with incomplete coin targets 500, 100 and 1000
				// on the first build, _map ends up holding 100.
				if(!_map.containsKey(acheivements[i].GetAcheivementType()))
				{
					_map.put(acheivements[i].GetAcheivementType(), acheivements[i]);
				}
				else
				{
					Acheivement ach = _map.get(acheivements[i].GetAcheivementType());
					if((Long)ach.GetValue() > (Long)acheivements[i].GetValue())
					{
						_map.put(acheivements[i].GetAcheivementType(), acheivements[i]);
					}	
				}
			}
			else
			{
				unlockedAcheivements++;
			}
		}
	}
	
	void GetTemporaryAcheivements()
	{
		unlockTemporaryMap.clear();
		unlockTemporaryMap.put(AcheivementType.COIN, 0);
		unlockTemporaryMap.put(AcheivementType.DISTANCE, 0);
		unlockTemporaryMap.put(AcheivementType.COMBO, 0);
		
		_tempmap.clear();
		
		unlockedTempAcheivements = 0;
		
		for(int i=0;i<acheivements.length;i++)
		{
			// Counted whether completed or not, so a type with three achievements starts at 3.
			int val = unlockTemporaryMap.get(acheivements[i].GetAcheivementType());
			unlockTemporaryMap.put(acheivements[i].GetAcheivementType(), val+1);
			
			if(!_tempmap.containsKey(acheivements[i].GetAcheivementType()))
			{
				_tempmap.put(acheivements[i].GetAcheivementType(), acheivements[i]);
			}
			
			unlockedTempAcheivements++;
		}
	}
	
	public void ClearAcheivements()
	{
		for(int i=0;i<acheivements.length;i++)
		{
			acheivements[i].ClearSavedValue();
		}
	}
	
	public void ResetValues()
	{
		for(int i=0;i<acheivements.length;i++)
		{
			acheivements[i].ResetValueChanged();
		}
		
		GetCurrentAcheivements();
		GetTemporaryAcheivements();
	}
	
	/**
	 * Returns the temporary achievement just reached, or null. CheckOverallAchs runs only after a
	 * temporary hit, and its result is discarded. val must be a Long.
	 */
	public Acheivement UpdateValue(int type,Object val)
	{
		Acheivement a;
		a = CheckTempAchs(type,val);
		
		if(a != null) //If temporary achievement reached
		{
			//Check for overall achievements also
			CheckOverallAchs(type, val);
		}
		
		return a;
	}
	
	Acheivement CheckTempAchs(int type,Object val)
	{
		AcheivementType at = AcheivementType.From(type);
		
		// Once every temporary target of a type has been used up, the stale _tempmap entry stays,
		// and this zero check stops it from firing again.
		if(unlockTemporaryMap.get(at) > 0)
		{
			Acheivement acheivement = _tempmap.get(at);
			// Uses >=, so a value exactly equal to the target unlocks it.
			if( (Long) ( val ) >= (Long)( acheivement.GetValue() ) )
			{
				//This unlocks a achievement
				unlockedTempAcheivements++;
				
				// Marked completed before advancing, so the search for the next target skips it.
				// The same object may be in _map, which is the overall check that follows.
				acheivement.SetIsCompleted(true);
					
				//Advance the pointer to next achievement
				GetNextTempAcheivement(acheivement);
				return acheivement;
			}
		}
		
		return null;
	}
	
	Acheivement CheckOverallAchs(int type,Object val)
	{
		AcheivementType at = AcheivementType.From(type);
		
		if(unlockCountMap.get(at) > 0)
		{
			Acheivement acheivement = _map.get(at);
			if( (Long) ( val ) >= (Long)( acheivement.GetValue() ) )
			{
				//This unlocks a achievement
				unlockedAcheivements++;
				
				acheivement.SetIsCompleted(true);
				
				//Report the unlock to Swarm
				androidInterface.SwarmUnlockAchievement(acheivement.GetId(), saveManager);
					
				//Advance the pointer to next achievement
				GetNextAcheivement(acheivement);
				
				unlockedAs.add(acheivement);
				
				UpdateFlurry(acheivement);
				
				return acheivement;
			}
		}
		
		return null;
	}
	
	void UpdateFlurry(Acheivement a)
	{
		// Event id is the ACHIEVEMENTS_STARS50 base plus this achievement's index in
		// AllAcheivementTypes; for example, index 3 sends base + 3.
		int aint = AllAcheivementTypes.From(a.GetId()).GetValue();
		
		androidInterface.FlurryEvent(FlurryEventType.ACHIEVEMENTS_STARS50.GetValue() + aint);
	}

	void GetNextTempAcheivement(Acheivement a)
	{
		//Get the next acheievement from the remaining temporary ones
		int val = unlockTemporaryMap.get(a.GetAcheivementType());
		--val;
		
		unlockTemporaryMap.put(a.GetAcheivementType(), val);
		
		// At zero no search is made, and the count check in CheckTempAchs guards the old entry.
		if(val > 0)
		{
			Long maxVal = Long.MAX_VALUE;
			int index = -1;
			
			// Linear scan for the lowest incomplete target of the same type; if none is found,
			// index stays -1 and the map is left unchanged.
			for(int i=0;i<acheivements.length;i++)
			{
				if(!acheivements[i].IsCompleted())
				{
					if(acheivements[i].GetAcheivementType() == a.GetAcheivementType())
					{
						if(maxVal > (Long)acheivements[i].GetValue())
						{
							maxVal = (Long)acheivements[i].GetValue();
							index = i;
						}
					}
				}
			}
			if(index != -1)
			{
				_tempmap.put(a.GetAcheivementType(), acheivements[index]);
			}
		}
	}
	
	void GetNextAcheivement(Acheivement a)
	{
		//Get the next acheievement from the remaining overall ones
		int val = unlockCountMap.get(a.GetAcheivementType());
		--val;
		
		unlockCountMap.put(a.GetAcheivementType(), val);
		
		if(val > 0)
		{
			Long maxVal = Long.MAX_VALUE;
			int index = -1;
			
			for(int i=0;i<acheivements.length;i++)
			{
				if(!acheivements[i].IsCompleted())
				{
					if(acheivements[i].GetAcheivementType() == a.GetAcheivementType())
					{
						if(maxVal > (Long)acheivements[i].GetValue())
						{
							maxVal = (Long)acheivements[i].GetValue();
							index = i;
						}
					}
				}
			}
			if(index != -1)
			{
				_map.put(a.GetAcheivementType(), acheivements[index]);
			}
		}
	}

	public boolean IsAnyAcheivementUnlocked()
	{
		if(unlockedAcheivements>0)
			return true;
		return false;
	}
	
	public boolean IsAcheivementUnlocked(int index)
	{
		// The index wraps modulo the array length, so 9 reads entry 0; a negative index gives a
		// negative remainder and throws.
		return acheivements[index%acheivements.length].IsCompleted();
	}
	
	public void ResetAcheivementUnlocks()
	{
		// Rebuilds targets from completion state; unlockedAs is kept.
		ResetValues();
	}
	
	public int GetUnlockCount()
	{
		return unlockedAs.size();
	}
	
	public Acheivement GetAcheivementAt(int index)
	{
		index%=acheivements.length;
		return acheivements[index];
	}
}
