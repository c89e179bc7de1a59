/*
 * Fixed-capacity LIFO stack of LevelPlatform references; head is the count and next free slot,
 * Push returns false when full, and Pop returns null when empty without clearing the slot.
 */
package com.LorvoLin.Pools;

import com.LorvoLin.AutoLevel.LevelPlatform;

public class LevelPlatformStack {
	LevelPlatform[] stack;
	int head; 
	
	public LevelPlatformStack(int size)
	{
		stack=new LevelPlatform[size];
		head=0; 
	}
	
	public boolean Push(LevelPlatform tex)
	{
		if(head<stack.length)
		{
			stack[head]=tex;
			head++;
			return true;
		}
		else
			return false;
	}
	public LevelPlatform Pop()
	{
		if(head>0)
			return stack[--head];
		else
			return null;
	}
	public int Size()
	{
		return head;
	}
}
