/*
 * Fixed-capacity LIFO stack of ISingleTexAnimation references that records its fill level in size,
 * so Reset can restore head after pops.
 */
package com.LorvoLin.Pools;

import com.LorvoLin.BaseInterfaces.ISingleTexAnimation;

public class ISingleTexStack {
	ISingleTexAnimation[] stack;
	int head; 
	/**
	 * size takes head's value after each push; Clear leaves it, so a later Reset brings head back
	 * to that count.
	 */
	int size;
	
	public ISingleTexStack(int size)
	{
		stack=new ISingleTexAnimation[size];
		head=0;
	}
	/**
	 * Raises head over whatever the slot already holds, so a stored entry is reused without being
	 * written.
	 */
	public boolean Push()
	{
		if(head<stack.length)
		{
			head++;
			size=head;
			return true;
		}
		else
			return false;
	}
	
	public boolean Push(ISingleTexAnimation tex)
	{
		if(head<stack.length)
		{
			stack[head]=tex;
			head++;
			size=head;
			return true;
		}
		else
			return false;
	}
	public ISingleTexAnimation Pop()
	{
		ISingleTexAnimation obj=null;
		if(head>0)
		{
			obj=stack[--head];
			stack[head]=null;
		}
		return obj;
	}
	public void Reset(){ head=size; }
	public void Clear(){head=0;}
	public int Size()
	{
		return head;
	}
}
