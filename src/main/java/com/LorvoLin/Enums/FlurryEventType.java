/*
 * Event kinds, each with a fixed integer code, plus a lookup from code back to constant. The
 * static block fills one shared map at class load, and From only reads it. Codes are unique but
 * have gaps, so they are not ordinals.
 */
package com.LorvoLin.Enums;

import java.util.HashMap;
import java.util.Map;

public enum FlurryEventType {

	START(0),
	ACHIEVEMENT(1),
	UPGRADES(2),
	CARS(3),
	HIGHSCORE(4),
	SWARM(5),
	INAPP(6),
	BUYCOIN(7),
	SHARE(8),
	UPGRADEROCKET(10),
	UPGRADESHIELD(11),
	UPGRADEMAGNET(12),
	UPGRADEAIRJUMP(13),
	SUBMIT_FB(14),
	SUBMIT_TWITTER(15),

	BUYCOIN_COMPLETE(20),
	UPGRADEROCKET_COMPLETE(21),
	UPGRADESHIELD_COMPLETE(22),
	UPGRADEMAGNET_COMPLETE(23),
	UPGRADEAIRJUMP_COMPLETE(24),
	INAPP_099_COMPLETE(25),
	INAPP_199_COMPLETE(26),
	REMINDER_RATING(30),
	REMINDER_LIKE(31),
	SUBMIT_SWARM(32),
	SUBMIT_FB_COMPLETE(34),
	SUBMIT_TWITTER_COMPLETE(35),
	
	HELP(37),
	
	ACHIEVEMENTS_STARS50(40),
	ACHIEVEMENTS_STARS100(41),
	ACHIEVEMENTS_STARS250(42),
	
	ACHIEVEMENTS_DISTANCE1000(43),
	ACHIEVEMENTS_DISTANCE3000(44),
	ACHIEVEMENTS_DISTANCE8000(45),
	
	ACHIEVEMENTS_COMBO10(46),
	ACHIEVEMENTS_COMBO25(47),
	ACHIEVEMENTS_COMBO50(48),
	
	CARS_RACE_UNLOCKED(50),
	CARS_JEEP_UNLOCKED(51);
	
	
	
	/**
	 * The map is declared before the static block, so it already exists when the loop fills it.
	 * The enum constants are built before either runs.
	 */
	static final Map<Integer, FlurryEventType> _map = new HashMap<Integer, FlurryEventType>();
	static
	{
		FlurryEventType[] values = FlurryEventType.values();
		for (FlurryEventType value : values)
		{
			_map.put(value.GetValue(), value);
		}

	}
	
	private final int value;
	
	FlurryEventType(int val)
	{
		value = val;
	}
	
	public final int GetValue()
	{
		return value;
	}
	
	/**
	 * Returns null for a code with no constant, such as 9, 16 or 36.
	 */
	public final static FlurryEventType From(int val)
	{
		return _map.get(val);
	}
}
