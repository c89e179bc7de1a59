/*
 * Binds one key and value type to a save manager. Callers pass plain Objects, and each call casts
 * the value to the boxed type that picks the manager's typed Save or Get overload. The last value
 * saved or loaded is kept so GetValue can return it.
 */
package com.LorvoLin.Core;

import com.LorvoLin.Enums.SaveTypes;

public class SavePropertyUnit 
{
	Object value;
	String key;
	boolean autoSave;	
	AbstractSaveManager savemanager;
	SaveTypes type;
	
	public SavePropertyUnit(AbstractSaveManager savemanager,String key,boolean autoSave,SaveTypes type)
	{
		this.savemanager=savemanager;
		this.key=key;
		this.autoSave=autoSave;
		this.type=type;
	}
	
	public void Save(Object value)
	{
		// The value is cached before the switch, so GetValue returns it even when the type matches
		// no case.
		this.value=value;
		
		switch (type) 
		{
		case INT:
			
			 // The cast requires an Integer for INT, and likewise Float, Long, Boolean and String
			 // below; any other class throws ClassCastException.
			 savemanager.Save(key, (Integer)value);
			 
			break;
		case FLOAT:
			
			savemanager.Save(key, (Float)value);
			break;		
			
		case LONG:
			
			savemanager.Save(key, (Long)value);
			break;
			
		
		case BOOLEAN:
			
			savemanager.Save(key, (Boolean)value);
			break;
			
		case STRING:
			
			savemanager.Save(key, (String)value);
			
			break;

		default:
			break;
		}
		
		
		
	}
	
	public Object GetValue()
	{
		return value;
	}
	
	public Object Load(Object defVal)
	{
		Object value=null;
		
		switch (type) 
		{
		
		case INT:
			
			value=savemanager.Get(key, (Integer)defVal);
			break;
		
		case FLOAT:
			
			value=savemanager.Get(key, (Float)defVal);
			break;
		
		case LONG:
			
			value=savemanager.Get(key, (Long)defVal);
			break;
			
		case BOOLEAN:
			
			value=savemanager.Get(key,(Boolean)defVal);
			break;
			
			
		case STRING:
			
			value=savemanager.Get(key,(String)defVal);
			break;
			
			
		}		
		
		// If the type matches no case, value stays null and replaces the cached value.
		this.value=(Object)value;
		
		return this.value;
	}

}
