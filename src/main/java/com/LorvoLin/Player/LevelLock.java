/*
 * Tracks which levels are locked and finished by keeping one boolean per level in the save
 * manager: base+index is the locked flag (default true) and finishStr+index is the finished flag
 * (default false). The constructor unlocks the first initialUnlock levels and then runs
 * CheckLocks. CheckLocks opens levels from the finished flags. With a group size of one, each
 * finished level opens the next one. Otherwise a group that is fully locked opens once enough
 * levels in the group before it are finished.
 */
package com.LorvoLin.Player;

import com.LorvoLin.Core.AbstractSaveManager;
import com.badlogic.gdx.math.MathUtils;

public class LevelLock
{
	AbstractSaveManager saveManager;
	String base;
	int maxLevels;
	int lockGroup;
	int lockLimit;
	String finishStr;
	int[] finishValues;
	int[] unlockValues;
	int initialUnlocks;

	public LevelLock(AbstractSaveManager saveManager, String base, String finishStr, int maxLevels, int lockGroup, int lockLimit, int initialUnlock)
	{
		super();

		this.saveManager = saveManager;
		this.base = base;
		this.maxLevels = maxLevels;
		this.lockGroup = lockGroup;
		this.lockLimit = lockLimit;
		this.finishStr = finishStr;
		// There is one counter per full group, because of integer division: 12 levels in groups of
		// 5 give arrays of length 2.
		this.finishValues = new int[maxLevels / lockGroup];
		this.unlockValues = new int[maxLevels / lockGroup];
		this.initialUnlocks = initialUnlock;

		InitUnlocks();
		CheckLocks();
	}

	public void ClearValues()
	{
		for (int i = 0; i < maxLevels; i++)
		{
			String k1 = base + i;
			String k2 = finishStr + i;
			saveManager.RemoveKey(k1);
			saveManager.RemoveKey(k2);
		}
	}

	/**
	 * Returns true when this pass unlocked at least one level.
	 */
	public boolean CheckLocks()
	{
		int counter = 0;
		boolean anyUnlocked = false;

		if (this.lockGroup == 1)
		{
			for (int i = 1; i < maxLevels; i++)
			{
				if (IsFinishLevel(i - 1) && IsLocked(i))
				{
					anyUnlocked = true;
					Unlock(i);
				}
			}

			return anyUnlocked;
		}

		// number of groups (integer division, so only full groups)
		int imax = MathUtils.ceil(maxLevels / lockGroup);

		// loop through imax groups
		int i = 0;
		int finishCounter;
		int j = 0;

		for (i = 0; i < imax; i++)
		{
			finishCounter = 0;

			for (j = 0; j < lockGroup; j++)
			{
				// check the finish value of this level
				if (IsFinishLevel(counter))
				{
					finishCounter++;
				}

				counter++;
				if (counter >= maxLevels)
				{
					break;
				}
			}
			finishValues[i] = finishCounter;
		}

		counter = 0;

		for (i = 0; i < imax; i++)
		{
			int lockCounter = 0;

			for (j = 0; j < lockGroup; j++)
			{
				if (!IsLocked(counter))
				{
					lockCounter += 1;
				}

				counter++;
				if (counter >= maxLevels)
				{
					break;
				}
			}
			unlockValues[i] = lockCounter;
		}

		// now check the locks and unlock values
		for (i = finishValues.length - 1; i > 0; i--)
		{
			// check if any unlocks remained in this group
			if (unlockValues[i] == 0)
			{
				// check finish count is greater than or equal to the limit
				if (finishValues[i - 1] >= lockLimit)
				{
					// then unlock the level
					int start = i * lockGroup;
					// For example, with maxLevels 10 and lockGroup 5, group 1 has start 5 and end
					// 10 % 11 = 10, so levels 5 to 9 open.
					int end = (start + lockGroup) % (maxLevels + 1);
					for (j = start; j < end; j++)
					{
						Unlock(j);
					}
					anyUnlocked = true;
				}
			}
		}

		return anyUnlocked;
	}

	public boolean SetLevelFinished(int index)
	{
		if (!IsFinishLevel(index))
		{
			saveManager.Save(finishStr + index, true);
			return true;
		}
		
		return false;
	}

	public boolean IsFinishLevel(int index)
	{
		return saveManager.Get(finishStr + index, false);
	}

	void InitUnlocks()
	{
		for (int i = 0; i < initialUnlocks; i++)
		{
			Unlock(i);
		}
	}

	public boolean IsLocked(int index)
	{
		return saveManager.Get(base + index, true);
	}

	/**
	 * Returns index+1 when it is unlocked, and -1 when index is the last level. If index+1 is
	 * locked, it scans index's group and returns the first unlocked level (lockGroup 5, index 7:
	 * it scans 5 to 9), or the group's end if every level there is locked.
	 */
	public int GetNextLevel(int index)
	{
		int start = index + 1;
		if (start < maxLevels)
		{
			if (IsLocked(start))
			{
				start = (index / lockGroup) * lockGroup;
				int end = (start + lockGroup) % (maxLevels + 1);

				for (int i = start; i < end; i++)
				{
					if (!IsLocked(i))
					{
						return i;
					}
				}

				return end;
			}
		}
		else
		{
			start = -1;
		}

		return start;
	}

	/**
	 * Returns true only if the level was locked before this call.
	 */
	public boolean Unlock(int i)
	{
		String key = base + i;

		if (saveManager.Get(key, true))
		{
			saveManager.Save(key, false);
			return true;
		}

		return false;
	}
}
