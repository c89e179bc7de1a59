/*
 * Reminder dialog kinds with codes 0 to 2, which equal their ordinals. A lookup from code back to
 * constant is built once at class load.
 */
package com.LorvoLin.Enums;

import java.util.HashMap;
import java.util.Map;

public enum ReminderDialogType
{
	FACEBOOK_LIKE(0),
	RATE(1),
	SCORE_SHARE(2);
	
	private static final Map<Integer, ReminderDialogType> _map = new HashMap<Integer, ReminderDialogType>();
	/**
	 * Holds 3, the count of distinct codes.
	 */
	private final static int size;

	static
	{
		ReminderDialogType[] values = ReminderDialogType.values();
		for (ReminderDialogType itype : values)
		{
			_map.put(itype.value, itype);
		}
		size = _map.size();
	}
	
    
	private final int value;
	
	ReminderDialogType(int value)
	{
		this.value = value;
	}
	
	public int getValue()
	{
		return this.value;
	}
	
	/**
	 * Any code other than 0, 1 or 2 gives null.
	 */
	public static ReminderDialogType from(int value)
	{
		return _map.get(value);        
	}

	public static int GetSize()
	{
		return size;
	}
}
