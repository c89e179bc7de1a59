/*
 * Pause screen icons, each with an integer code, and a lookup from code to constant. The static
 * block fills the map once the constants exist, and after that From and GetSize only read it.
 * Codes run from 1 to 47 with gaps.
 */
package com.LorvoLin.Enums;

import java.util.HashMap;
import java.util.Map;

public enum PauseIconType {
	
	PLAY(1),
	NEXT(2),
	EXIT(3),
	RATING(4),
	FBLIKE(5),
	COINICON(6),
	COINVALUE(7),
	COINBESTICON(8),
	COINBESTVALUE(9),
	DISTANCEICON(10),
	DISTANCEVALUE(11),
	DISTANCEBESTICON(12),
	DISTANCEBESTVALUE(13),
	COMBOICON(14),
	COMBOVALUE(15),
	COMBOBESTICON(16),
	COMBOBESTVALUE(17),
	MEDALVALUE(18),
	HEADERMESSAGE(20),
	ACHIEVEMENT(25),
	BESTSCORES(26),
	UPGRADES(27),
	CARS(28),
	SHARE(29),
	HIGHSCORE(30),
	STORE(31),
	WORLDSCORE(32),
	LEFT(35),
	RIGHT(36),
	CARIMAGE(40),
	UPGRADEIMAGE(41),
	BUYICON(42),
	SUBMITSCORE(43),
	SUBMITFBSCORE(44),
	SUBMITTWITTERSCORE(45),
	BACK(46),
	HELP(47);
	
	/**
	 * The map is not final, but only the static block writes to it.
	 */
	private static Map<Integer, PauseIconType> _map = new  HashMap<Integer, PauseIconType>();
	/**
	 * Holds 37, the number of constants, not the highest code, 47. It therefore cannot size an
	 * array indexed by code.
	 */
	private final static int size;
	
	private final int value;
	
	static
	{
		PauseIconType[] values = PauseIconType.values();
		for (PauseIconType itype : values)
		{
			_map.put(itype.GetValue(), itype);
		}
		size = _map.size();
	}
	
	PauseIconType(int value)
	{
		this.value = value;
	}
	
	public int GetValue()
	{
		return this.value;
	}
	
	/**
	 * Codes in the gaps give null, such as 19, 21 to 24, 33, 34 and 37 to 39.
	 */
	public static PauseIconType From(int v)
	{
		return _map.get(v);
	}
	
	public static int GetSize()
	{
		return size;
	}

}
