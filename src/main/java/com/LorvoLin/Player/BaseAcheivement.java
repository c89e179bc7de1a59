/*
 * Base for an achievement whose completed flag is kept in the save manager under savePrefix + "_"
 * + id. The flag is read in the constructor and written each time SetIsCompleted runs.
 * isValueChanged records a flip until ResetValueChanged clears it. Subclasses supply drawing and
 * per-frame updates.
 */
package com.LorvoLin.Player;

import com.LorvoLin.Core.AbstractSaveManager;
import com.LorvoLin.Enums.SaveTypes;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public abstract class BaseAcheivement  {

	final static String SAVE_TOKEN="_";
	String name;
	String description;
	int id;
	AcheivementType type;
	Object value;
	SaveTypes saveType;
	AbstractSaveManager saveManager;
	String saveStr;
	boolean isCompleted, isValueChanged;
	
	public BaseAcheivement(String savePrefix, int id, AbstractSaveManager saveManager)
	{
		
		
		this.id=id;
		this.saveManager=saveManager;
		// For example, prefix "a" with id 4 gives the key "a_4".
		saveStr=savePrefix+"_"+id;
	
		// If nothing is stored under the key, the achievement starts incomplete.
		isCompleted=saveManager.Get(saveStr,false);
		isValueChanged=false;
	
	}

	public void SetType(AcheivementType t)
	{
		
		type=t;
	}
	
	public AcheivementType GetAcheivementType()
	{
		
		return type;
	}
	
	public void SetValue(Object val, SaveTypes st)
	{
		
		value=val;
		saveType=st;
		
	}
	
	public int GetId()
	{
		
		return id;
	}
	
	public String GetName()
	{
			
		return name;
	}
	
	public String GetDescription()
	{
		
		return description;
	}
	
	
	public void SetName(String name)
	{
		
		this.name=name;
	
	}
	
	public void SetDescription(String desc)
	{
		
		description=desc;
	}
	
	public void SetIsCompleted(boolean v)
	{
		
		// Marks a change only when the flag actually flips, so setting the same value twice leaves
		// isValueChanged as it was.
		if(v!=isCompleted)
		{
			
			isValueChanged=true;
			
		}
		isCompleted=v;
		// Writes on every call, even when the value has not changed.
		UpdateSaveValue();
	}
	
	public void ResetValueChanged()
	{
		
		isValueChanged=false;
	}
	
	
	void UpdateSaveValue()
	{
		
		saveManager.Save(saveStr,isCompleted);
		
	}
	
	public boolean IsValueChanged()
	{
		
		return isValueChanged;
	}
	
	public boolean IsCompleted()
	{
		
		return isCompleted;
	}
	
	//will be set to false
	public void ClearSavedValue()
	{
		
		// Only the stored key is removed; isCompleted in memory keeps its value until the object
		// is built again.
		saveManager.RemoveKey(saveStr);
	}
	
	
	public SaveTypes GetValueType()
	{
		
		return saveType;
	}
	
	public Object GetValue()
	{
		
		return value;
		
	}
	

	public abstract void Draw(SpriteBatch sp) ;
	public abstract void Update(float dt) ;


}
