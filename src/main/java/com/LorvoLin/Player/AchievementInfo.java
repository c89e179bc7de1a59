/*
 * Plain data holder for an achievement's name, description, category and id. It also holds an
 * untyped value paired with the SaveTypes tag that says how to read it.
 */
package com.LorvoLin.Player;

import com.LorvoLin.Enums.SaveTypes;

public class AchievementInfo 
{
	public String Name;
	public String Desc;
	public int Id;
	public AcheivementType Type;
	
	protected Object value;
	protected SaveTypes saveType;
	
	
	public AchievementInfo(String name,String desc, AcheivementType type, int id)
	{
		Name=name;
		Desc=desc;
		Type=type;
		Id=id;
		
		
	}
	
	
	public void SetValue(Object val, SaveTypes st)
	{
		
		value=val;
		saveType=st;
		
	}
	
	public SaveTypes GetValueType()
	{
		
		return saveType;
	}
	
	public Object GetValue()
	{
		
		return value;
		
	}
	
}
