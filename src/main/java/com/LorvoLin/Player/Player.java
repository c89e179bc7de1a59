/*
 * Keeps a player's per-level high score tables for coins, combo, distance and kills, plus the live
 * rank of the current run in each table. The tables are arrays inherited from PlayerProfile and
 * indexed by currentLevel; each is an ordered list whose slot 0 is the best entry. During a run,
 * the Compare methods move a rank index upward as the value grows. After the run, the Set methods
 * insert a new high score and save the table. Reset clears the live ranks and allows
 * SavePersistentValues to run once more.
 */
package com.LorvoLin.Player;

import com.LorvoLin.Core.AbstractSaveManager;
import com.LorvoLin.Enums.AttributeType;
import com.LorvoLin.Enums.SaveTypes;

public class Player extends PlayerProfile
{
	/**
	 * Every save key prefix below starts with this value, so changing it changes all of them.
	 */
	static String saveGamePrefix = "7";
	static String savePlayerInfoPrefix = saveGamePrefix + "Player";
	static String savePlayerAttribPrefix = saveGamePrefix + "HS";
	static String savePlayerAcheivementPrefix = saveGamePrefix + "Ach";
	static String savePlayerGold = saveGamePrefix + "Stars";

	/**
	 * Set once SavePersistentValues has stored this run's totals, and cleared by Reset.
	 */
	boolean isValuesSaved;

	int currentLevel;

	// High Score values
	long coinCount;
	/**
	 * Each rank index points into the current level's table and starts at its last slot. A value
	 * of -1 means the score has passed every entry.
	 */
	int coinScoreindex;

	int multiplier;
	int multiplierindex;

	long distance;
	int distanceRankIndex;

	long kills;
	int killRankIndex;

	boolean isNameUpdated;

	public Player(AbstractSaveManager saveManager, String fname, String lname, int scoreLimit)
	{
		super(saveManager, fname, lname, scoreLimit);
		Init(scoreLimit);
		
		// Only this constructor, which takes first and last names, marks the name as updated.
		isNameUpdated = true;
	}

	public Player(AbstractSaveManager saveManager, String uname, int scoreLimit)
	{
		super(saveManager, uname, scoreLimit);
		Init(scoreLimit);
	}

	/**
	 * currentLevel must be set before Reset, because Reset reads the tables at that index.
	 */
	void Init(int scoreLimit)
	{
		currentLevel = 0;

		Reset();
	}
	
	public void ResetRanking()
	{
		// With N entries, each index starts at N-1, so the Get*Rank methods report N+1, one place
		// below the table.
		coinCount = -1;
		coinScoreindex = coinAttrib[currentLevel].GetAttribsCount() - 1;

		multiplier = 0;
		multiplierindex = comboAttrib[currentLevel].GetAttribsCount() - 1;
		
		distance = 0;
		distanceRankIndex = distanceAttrib[currentLevel].GetAttribsCount() - 1;
		
		kills = 0;
		killRankIndex = killsAttrib[currentLevel].GetAttribsCount() - 1;
	}

	public void Reset()
	{
		isValuesSaved = false;

		ResetRanking();
	}

	public static String GetSavePlayerInfoPrefix()
	{
		return savePlayerInfoPrefix;
	}

	public static String GetSavePlayerGoldPrefix()
	{
		return savePlayerGold;
	}

	public static String GetSavePlayerAttribPrefix()
	{
		return savePlayerAttribPrefix;
	}

	public static String GetSavePlayerAcheivementPrefix()
	{
		return savePlayerAcheivementPrefix;
	}

	public int GetAttribCount()
	{
		return coinAttrib[currentLevel].GetAttribsCount();
	}

	public AttributeManager GetAttr(int index)
	{
		return coinAttrib[currentLevel].GetAttributeManager(index);
	}

	/**
	 * Returns -1 when value is 0, when the index has run off the table, or when the entry at the
	 * current index still beats value, so -1 also means the rank did not change. Otherwise it
	 * searches upward for the nearest entry still above value and reports the 1-based place just
	 * under it. For example, with a table of 100, 80, 50 starting at index 2, a value of 60 stops
	 * at 80 and returns 3. A later 120 finds no higher entry, sets the index to -1 and returns 1;
	 * after that, every call returns -1.
	 */
	public int CompareCoinAttribute(int value)
	{
		if (value == 0 || coinScoreindex < 0 || coinScoreindex >= coinAttrib[currentLevel].GetAttribsCount())
		{
			return -1;
		}

		int aval = (Integer) coinAttrib[currentLevel].GetAttributeManager(coinScoreindex).GetValue(AttributeType.COINS);
		if (aval > value)
		{
			return -1;
		}

        boolean upd = false;
		if (coinScoreindex > 0)
		{
			for (int i = coinScoreindex - 1; i > -1; i--)
			{
				aval = (Integer) coinAttrib[currentLevel].GetAttributeManager(i).GetValue(AttributeType.COINS);
				if (aval > value)
				{
					upd = true;
					coinScoreindex = i;
					break;
				}
			}
		}

		if (!upd)
		{
			coinScoreindex = -1;
		}

		return coinScoreindex + 2;
	}

	/**
	 * Runs the same search as CompareCoinAttribute, over the combo table and multiplierindex.
	 */
	public int CompareComboAttribute(int value)
	{
		if (value == 0 || multiplierindex < 0 || multiplierindex >= comboAttrib[currentLevel].GetAttribsCount())
		{
			return -1;
		}

		int aval = (Integer) comboAttrib[currentLevel].GetAttributeManager(multiplierindex).GetValue(AttributeType.COMBO);
		if (aval > value)
		{
			return -1;
		}

        boolean upd = false;
		if (multiplierindex > 0)
		{
			for (int i = multiplierindex - 1; i > -1; i--)
			{
				aval = (Integer) comboAttrib[currentLevel].GetAttributeManager(i).GetValue(AttributeType.COMBO);
				if (aval > value)
				{
					upd = true;
					multiplierindex = i;
					break;
				}
			}
		}

		if (!upd)
		{
			multiplierindex = -1;
		}

		return multiplierindex + 2;
	}

	/**
	 * Runs the same search as CompareCoinAttribute, over the distance table with long values.
	 */
	public int CompareDistanceAttribute(long value)
	{
		if (value == 0 || distanceRankIndex < 0 || distanceRankIndex >= distanceAttrib[currentLevel].GetAttribsCount())
		{
			return -1;
		}

		long aval = (Long) distanceAttrib[currentLevel].GetAttributeManager(distanceRankIndex).GetValue(AttributeType.DISTANCE);
		if (aval > value)
		{
			return -1;
		}

        boolean upd = false;
		if (distanceRankIndex > 0)
		{
			for (int i = distanceRankIndex - 1; i > -1; i--)
			{
				aval = (Long) distanceAttrib[currentLevel].GetAttributeManager(i).GetValue(AttributeType.DISTANCE);
				if (aval > value)
				{
					upd = true;
					distanceRankIndex = i;
					break;
				}
			}
		}

		if (!upd)
		{
			distanceRankIndex = -1;
		}

		return distanceRankIndex + 2;
	}

	/**
	 * Runs the same search as CompareCoinAttribute, over the kills table with long values.
	 */
	public int CompareKillAttribute(long value)
	{
		if (value == 0 || killRankIndex < 0 || killRankIndex >= killsAttrib[currentLevel].GetAttribsCount())
		{
			return -1;
		}

		long aval = (Long) killsAttrib[currentLevel].GetAttributeManager(killRankIndex).GetValue(AttributeType.KILLS);
		if (aval > value)
		{
			return -1;
		}

		boolean upd = false;
		if (killRankIndex > 0)
		{
			for (int i = killRankIndex - 1; i > -1; i--)
			{
				aval = (Long) killsAttrib[currentLevel].GetAttributeManager(i).GetValue(AttributeType.KILLS);
				if (aval > value)
				{
					upd = true;
					killRankIndex = i;
					break;
				}
			}
		}

		if (!upd)
		{
			killRankIndex = -1;
		}

		return killRankIndex + 2;
	}

	/**
	 * The place is index + 2, so an index of -1 reports first place.
	 */
	public int GetCoinRank()
	{
		return coinScoreindex + 2;
	}

	public int GetComboRank()
	{
		return multiplierindex + 2;
	}

	public int GetDistanceRank()
	{
		return distanceRankIndex + 2;
	}

	public int GetKillRank()
	{
		return killRankIndex + 2;
	}

	/**
	 * Reads slot 0 of the coin table, the same entry that GetBestCoinAttribute returns.
	 */
	public AttributeManager GetTotalBestAttribute()
	{
        int bestIndex = 0;
		return coinAttrib[currentLevel].GetAttributeManager(bestIndex);
	}

	public AttributeManager GetBestCoinAttribute()
	{
        int bestIndex = 0;
		return coinAttrib[currentLevel].GetAttributeManager(bestIndex);
	}

	public AttributeManager GetBestComboAttribute()
	{
        int bestIndex = 0;
		return comboAttrib[currentLevel].GetAttributeManager(bestIndex);
	}

	public AttributeManager GetBestDistanceAttribute()
	{
        int bestIndex = 0;
		return GetDistanceAttribute(bestIndex);
	}

    public AttributeManager GetDistanceAttribute(int index)
    {
        return distanceAttrib[currentLevel].GetAttributeManager(index);
    }

	public AttributeManager GetBestKillAttribute()
	{
        int bestIndex = 0;
		return killsAttrib[currentLevel].GetAttributeManager(bestIndex);
	}

	/**
	 * Returns false unless coins beats the last entry. The loop walks upward to the first entry
	 * still above coins and inserts just below it, or at slot 0 if there is none. Entries from
	 * there down shift one slot, and the last entry drops off. For example, 100, 80, 50 with 90:
	 * 80 is passed, 100 stops the walk with end 1, giving 100, 90, 80. Equal entries are passed,
	 * so a tie ranks above the old score. With a single entry the loop never runs and false is
	 * returned.
	 */
	public boolean SetCoinAttribs(int coins)
	{
		int aCoins = (Integer) coinAttrib[currentLevel].GetAttributeManager(coinAttrib[currentLevel].GetAttribsCount() - 1).GetValue(AttributeType.COINS);
		// assuming size is greater than 1 always
		// if lower score, then return
		if (aCoins >= coins)
		{
			return false;
		}

		// now there is some high score
		int end = 0;
		boolean upd = false;
		int c = coinAttrib[currentLevel].GetAttribsCount() - 1;
		for (int i = c - 1; i > -1; i--)
		{
			end = i + 1;
			aCoins = (Integer) coinAttrib[currentLevel].GetAttributeManager(i).GetValue(AttributeType.COINS);
			if (aCoins > coins)
			{
				upd = true;
			}

			if (aCoins <= coins && i == 0)
			{
				upd = true;
				end = i;
			}

			// Logic to change the high rank attributes
			if (upd)
			{
				// The last slot's manager is fetched before the shift and written into the
				// insertion slot, where its coin value is then replaced.
				AttributeManager temp = coinAttrib[currentLevel].GetAttributeManager(c);
				for (int j = c; j > end; j--)
				{
					coinAttrib[currentLevel].CopyAttributeManager(j, coinAttrib[currentLevel].GetAttributeManager(j - 1));
				}

				coinAttrib[currentLevel].CopyAttributeManager(end, temp);

				AttributeManager n = coinAttrib[currentLevel].GetAttributeManager(end);
				n.SetAttribute(AttributeType.COINS, SaveTypes.INT, coins);
				// save the score only the end
				coinAttrib[currentLevel].Save();

				break;
			}
		}

		return upd;
	}

	/**
	 * Uses the same insertion as SetCoinAttribs, over the combo table.
	 */
	public boolean SetComboAttribs(int combo)
	{
		int aCombo = (Integer) comboAttrib[currentLevel].GetAttributeManager(comboAttrib[currentLevel].GetAttribsCount() - 1).GetValue(AttributeType.COMBO);
		// assuming size is greater than 1 always
		// if lower score, then return
		if (aCombo >= combo)
		{
			return false;
		}

		// now there is some high score
        boolean upd = false;
		int end = 0;
		int c = comboAttrib[currentLevel].GetAttribsCount() - 1;
		for (int i = c - 1; i > -1; i--)
		{
			end = i + 1;
			aCombo = (Integer) comboAttrib[currentLevel].GetAttributeManager(i).GetValue(AttributeType.COMBO);
			if (aCombo > combo)
			{
				upd = true;
			}

			if (aCombo <= combo && i == 0)
			{
				upd = true;
				end = i;
			}

			// Logic to change the high rank attributes
			if (upd)
			{
				AttributeManager temp = comboAttrib[currentLevel].GetAttributeManager(c);
				for (int j = c; j > end; j--)
				{
					comboAttrib[currentLevel].CopyAttributeManager(j, comboAttrib[currentLevel].GetAttributeManager(j - 1));
				}

				comboAttrib[currentLevel].CopyAttributeManager(end, temp);

				AttributeManager n = comboAttrib[currentLevel].GetAttributeManager(end);
				n.SetAttribute(AttributeType.COMBO, SaveTypes.INT, combo);
				// save the score only the end
				comboAttrib[currentLevel].Save();

				break;
			}
		}

		return upd;
	}

	/**
	 * Uses the same insertion as SetCoinAttribs, over the distance table with long values.
	 */
	public boolean SetDistanceAttribs(long dist)
	{
		long aDis = (Long) distanceAttrib[currentLevel].GetAttributeManager(distanceAttrib[currentLevel].GetAttribsCount() - 1).GetValue(AttributeType.DISTANCE);

		if (aDis >= dist)
		{
			return false;
		}

		// now there is some high score
		int end = 0;
        boolean upd = false;
		int c = distanceAttrib[currentLevel].GetAttribsCount() - 1;
		for (int i = c - 1; i > -1; i--)
		{
			end = i + 1;
			aDis = (Long) distanceAttrib[currentLevel].GetAttributeManager(i).GetValue(AttributeType.DISTANCE);
			if (aDis > dist)
			{
				upd = true;
			}

			if (aDis <= dist && i == 0)
			{
				upd = true;
				end = i;
			}

			// Logic to change the high rank attributes
			if (upd)
			{
				AttributeManager temp = distanceAttrib[currentLevel].GetAttributeManager(c);
				for (int j = c; j > end; j--)
				{
					distanceAttrib[currentLevel].CopyAttributeManager(j, distanceAttrib[currentLevel].GetAttributeManager(j - 1));
				}

				distanceAttrib[currentLevel].CopyAttributeManager(end, temp);

				AttributeManager n = distanceAttrib[currentLevel].GetAttributeManager(end);
				n.SetAttribute(AttributeType.DISTANCE, SaveTypes.LONG, dist);
				// save the score only the end
				distanceAttrib[currentLevel].Save();
				break;
			}
		}

		return upd;
	}

	/**
	 * Uses the same insertion as SetCoinAttribs, over the kills table with long values.
	 */
	public boolean SetKillsAttribs(long kill)
	{
		long aDis = (Long) killsAttrib[currentLevel].GetAttributeManager(killsAttrib[currentLevel].GetAttribsCount() - 1).GetValue(AttributeType.KILLS);
		if (aDis >= kill)
		{
			return false;
		}

		// now there is some high score
        boolean upd = false;
		int end = 0;
		int c = killsAttrib[currentLevel].GetAttribsCount() - 1;
		for (int i = c - 1; i > -1; i--)
		{
			end = i + 1;
			aDis = (Long) killsAttrib[currentLevel].GetAttributeManager(i).GetValue(AttributeType.KILLS);
			if (aDis > kill)
			{
				upd = true;
			}

			if (aDis <= kill && i == 0)
			{
				upd = true;
				end = i;
			}

			// Logic to change the high rank attributes
			if (upd)
			{
				AttributeManager temp = killsAttrib[currentLevel].GetAttributeManager(c);
				for (int j = c; j > end; j--)
				{
					killsAttrib[currentLevel].CopyAttributeManager(j, killsAttrib[currentLevel].GetAttributeManager(j - 1));
				}

				killsAttrib[currentLevel].CopyAttributeManager(end, temp);

				AttributeManager n = killsAttrib[currentLevel].GetAttributeManager(end);
				n.SetAttribute(AttributeType.KILLS, SaveTypes.LONG, kill);
				// save the score only the end
				killsAttrib[currentLevel].Save();
				break;
			}
		}

		return upd;
	}

	/**
	 * Clears the profile's values first, then everything in the save manager.
	 */
	@Override
	public void ClearValues()
	{
		super.ClearValues();

		saveManager.ClearAll();
	}

	/**
	 * Runs only once between resets, so repeat calls at the end of a run cannot add the coins
	 * twice. Coins are added to the saved total while ammo replaces it, and SavePersistentValues()
	 * then writes both.
	 */
	public void SavePersistentValues(int coin, long ammo)
	{
		if (!isValuesSaved)
		{
			isValuesSaved = true;

			long oldC = GetPersistentValue(AttributeType.COINS);
			SavePersistentValue(AttributeType.COINS, coin + oldC);

			SavePersistentValue(AttributeType.AMMO, ammo);

			SavePersistentValues();
		}
	}
}
