/*
 * Keeps typed attribute values in memory and mirrors them to the save manager. Each value lives in
 * a SingleAttribute keyed by its AttributeType, and its save key is prefix + "_" + type name.
 * Callers add attributes first, then call Load to overwrite them from storage and Save to write
 * them back. The last type added becomes the default used by the no-argument GetValue.
 */
package com.LorvoLin.Player;

import com.LorvoLin.Core.AbstractSaveManager;
import com.LorvoLin.Enums.AttributeType;
import com.LorvoLin.Enums.SaveTypes;
import com.badlogic.gdx.Gdx;

import java.util.HashMap;
import java.util.Map;

public class AttributeManager {

	static String SAVE_TOKEN="_";
	AbstractSaveManager saveManager;
	Map <AttributeType,SingleAttribute> attrValues;
	AttributeType defType;
	String prefix;
	boolean isDebug;
	
	public AttributeManager(AbstractSaveManager saveManager,String prefix)
	{
		
	
		this.saveManager=saveManager;
		attrValues=new HashMap<AttributeType,SingleAttribute>();
		this.prefix=prefix;
		isDebug=false;
		
		// Fills the shared default table so the two-argument AddAttribute and Clear have values to
		// use; Load skips entries already present, so repeated construction is harmless.
		DefaultValues.Load();
		
	}
	
	
	public String GetPrefix()
	{
		
		return prefix;
	}
	
	public void SetPrefix(String val)
	{
		
		prefix=val;
	}
	
	
	public void AddAttribute(AttributeType type, SaveTypes vt)
	{
		
		if(!attrValues.containsKey(type))
		{
			
			// An existing entry keeps its value; only the default type changes.
			AddAttribute(type, vt, DefaultValues.GetDefaultValue(vt) );
		}
		
		defType=type;
	
	}
	
	//the last added attribute becomes the default
	public void AddAttribute(AttributeType type, SaveTypes vt, Object val)
	{
		
		attrValues.put(type, new SingleAttribute(vt,val));
		
		defType=type;
	
	}
	
	public AttributeManager SetAttribute(AttributeType type, SaveTypes vt,Object val)
	{
		
		if(attrValues.containsKey(type))
		{
			
			attrValues.get(type).SetValue(val);
		
		}else
		{
			
			AddAttribute(type,vt,val);
		}
		
		return this;
	}
	
	
	//saves all attributes
	public void Save()
	{
		
		for(Map.Entry<AttributeType,SingleAttribute> attr : attrValues.entrySet() )
		{
			
			
			SaveAttributeType(prefix,attr.getKey(),attr.getValue());
		
			
		}
		
		
	}
	
	public Object GetValue()
	{
		
		// At least one attribute must be added first, or defType is null, the lookup returns null
		// and the call throws.
		return attrValues.get(defType).GetValue();
	}
	
	public Object GetValue(AttributeType type)
	{
		
		return attrValues.get(type).GetValue();
	}
	
	public void Load()
	{
		
		for(Map.Entry<AttributeType,SingleAttribute> attr : attrValues.entrySet() )
		{
			
			
			// The value in memory is passed as the fallback, so a key missing from storage keeps
			// the value the attribute was added with.
			LoadAttributeType(prefix,attr.getKey(),attr.getValue(),attr.getValue().GetValue());
		
			
		}
		
	
	}
	
	public void ClearAll()
	{	
		
		for(Map.Entry<AttributeType,SingleAttribute> attr : attrValues.entrySet() )
		{
			
			// Deletes only the stored keys; the values in memory stay until Clear or Load changes
			// them.
			RemoveKey(prefix,attr.getKey());
							
		}
		
		
	}
	
	public void CopyValues(AttributeManager am)
	{
		
		for(Map.Entry<AttributeType,SingleAttribute> attr : attrValues.entrySet() )
		{
			
			// am must hold every type this manager holds. Each key already exists here, so
			// SetAttribute only updates the value and never changes the map while it is being
			// iterated.
			SetAttribute(attr.getKey(),attr.getValue().GetSaveTypes(),am.GetValue(attr.getKey()));
			
		}
		
	}
	
	public void Clear(AttributeType type)
	{
		
		SingleAttribute at=attrValues.get(type);
		
		// Resets only the value in memory; nothing is written until Save.
		at.SetValue(DefaultValues.GetDefaultValue(at.GetSaveTypes()));
		
		
	}
	
	void SaveAttributeType(String prefix,AttributeType typ,SingleAttribute attr)
	{
		
		// For example, prefix "p_3" and a type named T give the key "p_3_T".
		String key=prefix+SAVE_TOKEN+typ.name();
		
		if(attr.GetSaveTypes()==SaveTypes.BOOLEAN)
		{
		
		
			// The stored Object must be the boxed type its SaveTypes names, such as a Float for
			// FLOAT, or the cast throws ClassCastException; a null value throws
			// NullPointerException.
			saveManager.Save(key,(boolean)attr.GetValue());
		
		}  
		else if(attr.GetSaveTypes()==SaveTypes.FLOAT)
		{
			
			saveManager.Save(key,(float)attr.GetValue());
		
		}
		else if(attr.GetSaveTypes()==SaveTypes.INT)
		{
			
			saveManager.Save(key,(int)attr.GetValue());
			
		}
		else if(attr.GetSaveTypes()==SaveTypes.LONG)
		{
			
			saveManager.Save(key,(long)attr.GetValue());
			
		}
		else if(attr.GetSaveTypes()==SaveTypes.STRING)
		{
			
			saveManager.Save(key,(String)attr.GetValue());
		}
		
		if(isDebug)Gdx.app.log("AttributeManager -> Save", "Prefix="+prefix+",AttrType="+typ.name()+" & Val="+attr.GetValue());
			
		
	}
	
	public void RemoveKey(String prefix,AttributeType typ)
	{
		
		String key=prefix+SAVE_TOKEN+typ.name();
		
		saveManager.RemoveKey(key);
		
	}
	
	void LoadAttributeType(String prefix,AttributeType typ,SingleAttribute attr,Object val)
	{
		
		
		String key=prefix+SAVE_TOKEN+typ.name();
		 
			
		if(attr.GetSaveTypes()==SaveTypes.BOOLEAN)
		{
		 
			// The tag matches at most one of these checks, so only one read happens even though
			// the branches are separate ifs.
			attr.SetValue(saveManager.Get(key, (boolean)val));
			
		}  
		
		if(attr.GetSaveTypes()==SaveTypes.FLOAT)
		{
			
			attr.SetValue( saveManager.Get(key, (float)val) );
		
		}
		

		if(attr.GetSaveTypes()==SaveTypes.INT)
		{
			
			attr.SetValue( saveManager.Get(key, (int)val) );
			
		}
		
		if(attr.GetSaveTypes()==SaveTypes.LONG)
		{
			
			attr.SetValue( saveManager.Get(key, (long)val) );
			
		}
		if(attr.GetSaveTypes()==SaveTypes.STRING)
		{
			
			attr.SetValue( saveManager.Get(key, (String)val) );
		}
		
		if(isDebug)Gdx.app.log("AttributeManager -> Load", "Prefix="+prefix+",AttrType="+typ.name()+" & Val="+attr.GetValue());
		
	}
}
