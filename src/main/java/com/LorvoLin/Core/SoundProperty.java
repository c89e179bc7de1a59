/*
 * Holds the file path and priority that SoundCache uses to load a sound by id.
 */
package com.LorvoLin.Core;

public class SoundProperty 
{
	String path;
	int priority;
	
	public SoundProperty(String path,int priority)
	{
		this.path=path;
		this.priority=priority;
	}
	
	public int GetPriority()
	{
		return priority;
	}
	
	public String GetPath()
	{
		return path;
	}
}
