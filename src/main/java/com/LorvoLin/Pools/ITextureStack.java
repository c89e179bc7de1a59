/*
 * Fixed-capacity LIFO stack of AbstractTexture references that records its fill level in size, so
 * Reset can restore head after pops; Clear empties it without touching size or the slots.
 */
package com.LorvoLin.Pools;

import com.LorvoLin.Texture.AbstractTexture;

public class ITextureStack {
	AbstractTexture[] stack;
	int head; 
	int size;
	
	public ITextureStack(int size)
	{
		stack=new AbstractTexture[size];
		head=0;
	}
	/**
	 * Raises head over whatever the slot already holds, so a stored texture is reused without
	 * being written.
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
	
	public boolean Push(AbstractTexture tex)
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
	public AbstractTexture Pop()
	{
		AbstractTexture obj=null;
		if(head>0)
		{
			obj=stack[--head];
			stack[head]=null;
		}
		return obj;
	}
	public AbstractTexture GetObjectAt(int index)
	{
		// index is a raw array slot, not limited to the current count; an index outside the array
		// throws.
		return stack[index];
	}
	public void Reset(){ head=size; }
	public void Clear(){head=0;}
	public int Size()
	{
		return head;
	}
}
