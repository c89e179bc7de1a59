/*
 * Fixed-capacity LIFO stack of IBaseObject references where head is both the count and the next
 * free slot; Push returns false when full, Pop returns null when empty, and Reset drops all
 * entries without clearing the slots.
 */
package com.LorvoLin.Pools;

import com.LorvoLin.BaseInterfaces.IBaseObject;

public class IBaseObjectStack {
	IBaseObject[] stack;
	int head;
	
	public IBaseObjectStack(int size)
	{
		stack=new IBaseObject[size];
		head=0; 
	}
	public void Reset(){ head=0; }
	public boolean Push(IBaseObject tex)
	{
		if(head<stack.length)
		{
			stack[head]=tex;
			head++;
			return true;
		}
		return false;
	}
	public IBaseObject Pop()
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
