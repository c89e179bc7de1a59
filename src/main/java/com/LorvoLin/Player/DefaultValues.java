/*
 * Keeps one shared table of default values, one per SaveTypes tag: false, 0 and the empty string.
 * AttributeManager fills the table through Load and reads from it when an attribute is added or
 * cleared.
 */
package com.LorvoLin.Player;

import com.LorvoLin.Enums.SaveTypes;

import java.util.HashMap;
import java.util.Map;

public class DefaultValues {

	static final boolean DEFAULT_BOOLEAN=false;
	static final float DEFAULT_FLOAT=0f;
	static final int DEFAULT_INT=0;
	static final long DEFAULT_LONG=0;
	static final String DEFAULT_STRING="";
	/**
	 * Filled only by Load; before that, GetDefaultValue returns null for every tag.
	 */
	static Map <SaveTypes,Object> values=new HashMap<SaveTypes,Object>();
	
	public static void Load()
	{
		
		// Each check skips a tag that already has an entry, so Load can run many times and does
		// not overwrite values.
		if(!values.containsKey(SaveTypes.BOOLEAN))
		{
			
			values.put(SaveTypes.BOOLEAN, DEFAULT_BOOLEAN);
		}
		
		if(!values.containsKey(SaveTypes.FLOAT))
		{
			
			values.put(SaveTypes.FLOAT, DEFAULT_FLOAT);
		}
		
		if(!values.containsKey(SaveTypes.INT))
		{
			
			values.put(SaveTypes.INT, DEFAULT_INT);
		}
		
		if(!values.containsKey(SaveTypes.LONG))
		{
			
			values.put(SaveTypes.LONG, DEFAULT_LONG);
		}
		
		if(!values.containsKey(SaveTypes.STRING))
		{
			
			values.put(SaveTypes.STRING, DEFAULT_STRING);
		}
		
	}
	
	public static Object GetDefaultValue(SaveTypes vt)
	{
		
		
		return values.get(vt);
	}
}
