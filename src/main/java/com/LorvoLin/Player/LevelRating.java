/*
 * Holds one level's medal thresholds and its best rating, saved as an int under LvlRating_<level>.
 * GetRating grades a run and saves the result only when it improves on the stored rating.
 */
package com.LorvoLin.Player;

import com.LorvoLin.Core.AbstractSaveManager;

public class LevelRating
{
	int coinCount;
	int rating;
	/**
	 * Holds one time threshold per RatingValue, indexed by GetValue(). Each is 0 until
	 * AddRatingTimes sets it.
	 */
	float[] ratingTimes = new float[RatingValue.GetSize()];
	int level;

	// Level Key
	String key;
	AbstractSaveManager save;

	final static String SAVE_PREFIX = "LvlRating";
	final static String SAVE_TOKEN = "_";
	final static int SILVER_COIN_COUNT = 4;

	public LevelRating(int level, AbstractSaveManager save)
	{
		super();
		this.level = level;
		key = SAVE_PREFIX + SAVE_TOKEN + level;
		this.save = save;
		Load();
	}

	public void AddRatingTimes(RatingValue rat, float val)
	{
		ratingTimes[rat.GetValue()] = val;
	}

	public void SetCoinCount(int c)
	{
		coinCount = c;
	}

	public void Load()
	{
		rating = save.Get(key, RatingValue.NONE.GetValue());
	}

	public void Save()
	{
		save.Save(key, rating);
	}

	public int GetSavedRating()
	{
		return rating;
	}

	public RatingValue GetRating(float time, int coins)
	{
		RatingValue limitRating = RatingValue.NONE;

		if (limitRating.GetValue() < rating)
		{
			RatingValue.From(rating);
		}

		RatingValue temprating = RatingValue.BRONZE;
		// Gold needs a time under the gold threshold and at least coinCount coins. Silver allows
		// SILVER_COIN_COUNT fewer coins: with coinCount 10, a run with 7 coins can reach silver
		// but not gold. Anything else is bronze.
		if (time < ratingTimes[RatingValue.GOLD.GetValue()] && coins >= coinCount)
		{
			temprating = RatingValue.GOLD;
		}
		else if (time < ratingTimes[RatingValue.SILVER.GetValue()] && coins >= (coinCount - SILVER_COIN_COUNT))
		{
			temprating = RatingValue.SILVER;
		}

		// The saved rating only rises; a worse run is still returned but not stored.
		if (rating < temprating.GetValue())
		{
			rating = temprating.GetValue();
			Save();
		}

		return temprating;
	}

	public int GetCoinCount()
	{
		return coinCount;
	}
}
