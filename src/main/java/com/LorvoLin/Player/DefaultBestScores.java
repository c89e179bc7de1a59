/*
 * Holds per-level numeric constants. Each level T1 to T25 has three float values and one int with
 * the _C suffix, and levels 1, 2 and 5 also have a DESKTOP group of three floats. In every group
 * the three floats rise, for example 14.5, 33.2, 45.8 for T1. They are final instance fields, so
 * every instance gets them from its initializers.
 */
package com.LorvoLin.Player;

import com.LorvoLin.Core.AbstractSaveManager;

public class DefaultBestScores {

	//Best Scores And Combo of Levels
	final float T1_1=(float) 14.5;
	/**
	 * The (float) casts narrow double literals, so a value such as 33.2 is stored as the nearest
	 * float, not exactly.
	 */
	final float T1_2=(float) 33.2;
	final float T1_3=(float) 45.8;
	final int T1_C=18;
	final float T2_1=(float) 12.0;
	final float T2_2=(float) 24.0;
	final float T2_3=(float) 39;
	final int T2_C=24;
	final float T3_1=(float) 12.2;
	final float T3_2=(float) 26.1;
	final float T3_3=(float) 44.0;
	final int T3_C=22;
	final float T4_1=(float) 15.4;
	final float T4_2=(float) 28.6;
	final float T4_3=(float) 45.5;
	final int T4_C=18;
	final float T5_1=(float) 14.7;
	final float T5_2=(float) 28.5;
	final float T5_3=(float) 43.0;
	final int T5_C=23;
	final float T6_1=(float) 14.5;
	final float T6_2=(float) 26.4;
	final float T6_3=(float) 44.4;
	final int T6_C=19;
	final float T7_1=(float) 16.0;
	final float T7_2=(float) 31.0;
	final float T7_3=(float) 47.0;
	final int T7_C=21;
	final float T8_1=(float) 16.4;
	final float T8_2=(float) 31.2;
	final float T8_3=(float) 46.0;
	final int T8_C=21;
	final float T9_1=(float) 15.5;
	final float T9_2=(float) 28.0;
	final float T9_3=(float) 45.0;
	final int T9_C=19;
	final float T10_1=(float) 15.5;
	final float T10_2=(float) 27.0;
	final float T10_3=(float) 45.0;
	final int T10_C=25;
	final float T11_1=(float) 12.8;
	final float T11_2=(float) 26.6;
	final float T11_3=(float) 45.2;
	final int T11_C=22;
	/**
	 * The DESKTOP groups have no _C int; T1's desktop floats are the same as T1's.
	 */
	final float T1_DESKTOP_1=(float) 14.5;
	final float T1_DESKTOP_2=(float) 33.2;
	final float T1_DESKTOP_3=(float) 45.8;
	final float T2_DESKTOP_1=(float) 14.5;
	final float T2_DESKTOP_2=(float) 33.2;
	final float T2_DESKTOP_3=(float) 45.8;	
	final float T5_DESKTOP_1=(float) 13.5;
	final float T5_DESKTOP_2=(float) 27.0;
	final float T5_DESKTOP_3=(float) 41.0;
	
	/**
	 * From here the groups return to the three floats plus _C pattern, up to T25.
	 */
	final float T12_1=(float) 15.0;
	final float T12_2=(float) 26.0;
	final float T12_3=(float) 41.0;
	final int T12_C=17;
	final float T13_1=(float) 14.6;
	final float T13_2=(float) 29.4;
	final float T13_3=(float) 43.8;
	final int T13_C=23;
	final float T14_1=(float) 15.9;
	final float T14_2=(float) 29.6;
	final float T14_3=(float) 43.8;
	final int T14_C=22;
	final float T15_1=(float) 15.3;
	final float T15_2=(float) 29.8;
	final float T15_3=(float) 44.3;
	final int T15_C=22;
	final float T16_1=(float) 15.0;
	final float T16_2=(float) 28.0;
	final float T16_3=(float) 44.8;
	final int T16_C=24;
	final float T17_1=(float) 15.5;
	final float T17_2=(float) 28.7;
	final float T17_3=(float) 45.0;
	final int T17_C=20;
	final float T18_1=(float) 15.8;
	final float T18_2=(float) 29.5;
	final float T18_3=(float) 43.0;
	final int T18_C=21;
	final float T19_1=(float) 14.5;
	final float T19_2=(float) 28.3;
	final float T19_3=(float) 45.0;
	final int T19_C=23;
	final float T20_1=(float) 15.0;
	final float T20_2=(float) 28.0;
	final float T20_3=(float) 43.0;
	final int T20_C=27;
	final float T21_1=(float) 15.8;
	final float T21_2=(float) 29.0;
	final float T21_3=(float) 44.0;
	final int T21_C=20;
	final float T22_1=(float) 15.9;
	final float T22_2=(float) 28.9;
	final float T22_3=(float) 45.2;
	final int T22_C=23;
	final float T23_1=(float) 14.7;
	final float T23_2=(float) 30.5;
	final float T23_3=(float) 44.5;
	final int T23_C=23;
	final float T24_1=(float) 15.1;
	final float T24_2=(float) 28.4;
	final float T24_3=(float) 43.5;
	final int T24_C=22;
	final float T25_1=(float) 15.5;
	final float T25_2=(float) 28.5;
	final float T25_3=(float) 47.0;
	final int T25_C=21;
	
	
	
	/**
	 * The constants do not depend on the arguments, since their initializers run before this body
	 * whatever count and save are.
	 */
	public DefaultBestScores(int count,AbstractSaveManager save)
	{
	
	}
	
	
	
	public AttributeManager GetAttribute(int index)
	{
		
		
		
		return null;
	}
	
}
