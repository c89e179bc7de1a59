/*
 * Holds a fixed array of AttributeManagers, one per slot, each tracking one attribute under its
 * own save prefix. The constructor loads every slot at once. Save, ClearAllValues and copying then
 * work on the whole array or on a single slot.
 */
package com.LorvoLin.Player;

import com.LorvoLin.Core.AbstractSaveManager;
import com.LorvoLin.Enums.AttributeType;
import com.LorvoLin.Enums.SaveTypes;

public class Attributes {

	AttributeManager[] attr;
	
	
	public Attributes(int limit,String saveStr,AbstractSaveManager save,AttributeType type,SaveTypes st)
	{
		
		attr=new AttributeManager[limit];
		
		for(int i=0; i<limit; i++)
		{
			
			// For example, saveStr "s" with a limit of 3 gives the prefixes "s_0", "s_1" and
			// "s_2".
			attr[i]=new AttributeManager(save,saveStr+"_"+i);
			attr[i].AddAttribute(type, st);
			attr[i].Load();

			
		}
		
	}
	
	
	public void RecalculateSavePrefix()
	{
		
		
		
	}
	
	
	public void ClearAllValues()
	{
		
		for(int i=0; i<attr.length; i++)
		{
		 attr[i].ClearAll();
		
		}
		
	}
	
	public AttributeManager GetAttributeManager(int index)
	{
		
		// The index wraps, so index 4 with 3 slots returns slot 1. A negative index gives a
		// negative remainder and throws, and with 0 slots the modulo throws ArithmeticException.
		return attr[index%attr.length];
	}
	
	public void SwapValues(int i,int j)
	{
		
		// Each manager keeps its own prefix, so after a swap, Save still writes every value under
		// the key it was loaded from.
		AttributeManager temp=attr[i];
		
		attr[i]=attr[j];
		attr[j]=temp;
		
		
	}
	
	
	//all values
	public void Save()
	{
		
		
		for(int i=0; i<attr.length; i++)
		{
			
			attr[i].Save();
			
		
		}

	}
	
	
	public void CopyAttributeManager(int index,AttributeManager am)
	{
		
		attr[index].CopyValues(am);
		
		
	}
	
	public int GetAttribsCount()
	{
		
		return attr.length;
		
	}
	
}
