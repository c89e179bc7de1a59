/*
 * Builds a static table of achievement definitions on the first Load call. It holds three
 * coin-type star thresholds (50, 100, 250), three distance thresholds (1000, 3000, 8000) and three
 * combo thresholds (10, 25, 50). Each entry sits at the index its AllAcheivementTypes value gives
 * and passes one string for both name arguments.
 */
package com.LorvoLin.Constants;

import com.LorvoLin.Enums.SaveTypes;
import com.LorvoLin.Player.AcheivementType;
import com.LorvoLin.Player.AchievementInfo;
import com.LorvoLin.Player.AllAcheivementTypes;

public class AcheivementConstants 
{

	/**
	 * Sizes achs; each AllAcheivementTypes value stored below must lie from 0 to 8, or the store
	 * throws ArrayIndexOutOfBoundsException.
	 */
	public static final int ACH_COUNT=9;
	public static AchievementInfo[] achs;
	static boolean loaded=false;
	public static void Load()
	{
		if(loaded == false)
		{
			// The flag is set before building, so a later call returns at once and keeps the
			// existing array.
			loaded = true;

			int index;
			String name;
			AcheivementType t;
			
			achs = new AchievementInfo[ACH_COUNT];
			
			index = AllAcheivementTypes.STARS50.GetValue();
			name = "50 stars";
			t = AcheivementType.COIN;
			
			achs[index] = new AchievementInfo(name,name,t,index);
			// Each threshold is set after construction as a long tagged with its save type.
			achs[index].SetValue(50L, SaveTypes.LONG);
			
			index = AllAcheivementTypes.STARS100.GetValue();
			name = "100 stars";
			t = AcheivementType.COIN;
			
			achs[index] = new AchievementInfo(name,name,t,index);
			achs[index].SetValue(100L, SaveTypes.LONG);
			
			index = AllAcheivementTypes.STARS250.GetValue();
			name = "250 stars";
			t = AcheivementType.COIN;
			
			achs[index] = new AchievementInfo(name,name,t,index);
			achs[index].SetValue(250L, SaveTypes.LONG);
			
			
			index = AllAcheivementTypes.DISTANCE1000.GetValue();
			name = "1000 m";
			t = AcheivementType.DISTANCE;
			
			achs[index] = new AchievementInfo(name,name,t,index);
			achs[index].SetValue(1000L, SaveTypes.LONG);

			index = AllAcheivementTypes.DISTANCE3000.GetValue();
			name = "3000 m";
			t = AcheivementType.DISTANCE;

			achs[index] = new AchievementInfo(name,name,t,index);
			achs[index].SetValue(3000L, SaveTypes.LONG);
			
			index = AllAcheivementTypes.DISTANCE8000.GetValue();
			name = "8000 m";
			t = AcheivementType.DISTANCE;

			achs[index] = new AchievementInfo(name,name,t,index);
			achs[index].SetValue(8000L, SaveTypes.LONG);		
			
			
			index = AllAcheivementTypes.COMBO10.GetValue();
			name = "10";
			t = AcheivementType.COMBO;
			
			achs[index] = new AchievementInfo(name,name,t,index);
			achs[index].SetValue(10L, SaveTypes.LONG);
			
			index = AllAcheivementTypes.COMBO25.GetValue();
			name = "25";
			t = AcheivementType.COMBO;

			achs[index] = new AchievementInfo(name,name,t,index);
			achs[index].SetValue(25L, SaveTypes.LONG);
			

			index = AllAcheivementTypes.COMBO50.GetValue();
			name = "50";
			t = AcheivementType.COMBO;

			achs[index] = new AchievementInfo(name,name,t,index);
			achs[index].SetValue(50L, SaveTypes.LONG);
			
		}
	}
	
	/**
	 * Only clears the flag; achs keeps its old array until the next Load replaces it.
	 */
	public static void Dispose()
	{
		loaded = false;
	}
}
