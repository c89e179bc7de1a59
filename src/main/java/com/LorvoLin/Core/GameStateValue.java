/*
 * Keeps a float value and mirrors it onto an optional IStateObject icon. Attaching an icon also
 * shows it. Each value change is passed on to the icon only while the icon is both attached and
 * shown. Hiding the icon lets the value keep changing but stops passing it on, so a hidden icon
 * can fall behind the stored value until the next change after ShowIcon.
 */
package com.LorvoLin.Core;

import com.LorvoLin.BaseInterfaces.IStateObject;

public class GameStateValue
{
	IStateObject iconValue;
	float value;
	
	boolean isIconAttached;
	boolean isActive;
	
	public GameStateValue()
	{
		isIconAttached = false;
		isActive = false;
	}
	
	public GameStateValue(IStateObject icon)
	{
		AttachIcon(icon);
	}
	
	public void AttachIcon(IStateObject icon)
	{
		this.iconValue = icon;
		this.isIconAttached = true;
		ShowIcon();
	}
	
	public void ResetValue(float v)
	{
		value = v;
		ResetIcon();
	}
	
	public void SetValue(float v)
	{
		value = v;
		UpdateIcon();
	}	
	
	public void SetValue(float v, float deltaTime)
	{
		value = v;
		UpdateIcon(deltaTime);
	}
	
	void UpdateIcon()
	{
		if(isActive && isIconAttached)
			iconValue.SetValue(value);
	}	
	
	void ResetIcon()
	{
		if(isActive && isIconAttached)
			iconValue.ResetValue(value);
	}	
	
	void UpdateIcon(float deltaTime)
	{
		if(isActive && isIconAttached)
			iconValue.SetValue(value, deltaTime);
	}
	
	public void ShowIcon()
	{
		isActive = true;
		UpdateIconState();
	}
	
	/**
	 * Reports the shown state to an attached icon; with no icon attached, nothing is called.
	 */
	void UpdateIconState()
	{
		if(isIconAttached)
			iconValue.SetActive(isActive);
	}
	
	public void HideIcon()
	{
		isActive = false;
		UpdateIconState();
	}
	
	public boolean IsIconShown()
	{
		return isActive;
	}
	
	public void AddValue(float v, float deltaTime)
	{
		value += v;
		UpdateIcon(deltaTime);
	}
	
	public void AddValue(float v)
	{
		value += v;
		UpdateIcon();
	}
	
	public float GetValue()
	{
		return value;
	}
	
	public IStateObject GetStateObject()
	{
		return iconValue;
	}
}
