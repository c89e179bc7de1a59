/*
 * Keeps IBaseObject references in a fixed-size ring between head and tail, and inserts each pushed
 * object so that the x of GetPosition() rises from head to tail. Push walks back from the newest
 * entry to find the slot and shifts later entries toward tail. RemoveObject shifts entries toward
 * head, while Pop and the getters read relative to head. Every method shares the two indices, and
 * GetSize derives the count from them alone.
 */
package com.LorvoLin.Pools;

import com.LorvoLin.BaseInterfaces.IBaseObject;

public class IBaseObjectQueue {
	IBaseObject[] queue;
	/**
	 * head is the oldest slot and tail the next free one; equal values mean empty.
	 */
	int head, tail;
	
	public IBaseObjectQueue(int size)
	{
		queue=new IBaseObject[size];
		head=0;
		tail=0;
	}
	
	public IBaseObject Pop()
	{
		// Pop does not check for emptiness or clear the slot; head just advances with wrap-around.
		int h=head;
		head=(head+1)%queue.length;
		return queue[h];
	}
	
	public void Push(IBaseObject obj)
	{
		CheckAdd(obj);
	}
	
	/**
	 * Matches by reference (==), not equals. It checks the head and last entries first, then
	 * shifts the following entries one slot toward head. An object not in the queue changes
	 * nothing; an empty queue's slots still hold popped entries, so they are not searched.
	 */
	public void RemoveObject(IBaseObject obj)
	{
		if(head==tail)
			return;
		int penTail=tail-1;
		if(penTail<0)
			penTail=queue.length-1;
		if(queue[head]==obj)
			head=(head+1)%queue.length;
		else if(queue[penTail]==obj)
		{
			tail=penTail;
		}
		else
		{
			int counter=head;
			if(counter<0)
				counter=queue.length-1;
			
			// Scans from head+1 onward; ending at penTail means no match, since penTail was
			// already tested above.
			while(counter!=penTail)
			{
				counter=(counter+1)%queue.length;
				if(queue[counter]==obj)
					break;
			}
			if(counter!=penTail)
			{
				int i=counter;
				
				// Shifts each later entry one slot toward head over the match, then tail moves
				// back; e.g. A B C D in slots 0..3 with B removed leaves A C D and tail 3.
				while(i!=penTail)
				{
					
					queue[i]=queue[(i+1)%queue.length];

					i=(i+1)%queue.length;
				}
				
				tail--;
				
				if(tail<0)
					tail=queue.length-1;
			}
		}
	}
	
	public void CheckOrder()
	{
		int k=head;
		int max=tail-1;
		if(max<0)
			max=queue.length-1;
		while(k!=max)
		{
			int j=(k+1)%queue.length;
			if(queue[k].GetPosition().x>queue[j].GetPosition().x)
			{
				break;
			}
			k=(k+1)%queue.length;
		}
	}
	
	void CheckAdd(IBaseObject obj)
	{
		if(head==tail)
		{
			queue[tail]=obj;
			tail=(tail+1)%queue.length;
		}
		else
		{
			int counter=tail-1;
			if(counter<0)
				counter=queue.length-1;
			IBaseObject tailObj=queue[counter];
			
			if(tailObj.GetPosition().x<obj.GetPosition().x)
			{
				queue[tail]=obj;
				tail=(tail+1)%queue.length;
			}
			else
			{
				
				while(tailObj.GetPosition().x>obj.GetPosition().x&&counter!=head)
				{
					counter--;
					if(counter<0)
						counter=queue.length-1;
					tailObj=queue[counter];
				}
				
				int i=tail;
				// counter moves to just past the first entry whose x is not above obj's, unless
				// head itself is above obj; e.g. xs 1,5,9 in slots 0..2 and an obj with x 4 give
				// counter 1, slots 2 and 3 get 5 and 9, and obj goes to slot 1.
				if(!(counter==head&&tailObj.GetPosition().x>obj.GetPosition().x))
					counter=(counter+1)%queue.length;
				while(i!=counter)
				{
					
					int i2=i-1;
					if(i2<0)
						i2=queue.length-1;
					
					queue[i]=queue[i2];

					i--;
					if(i<0)
						i=queue.length-1;
				}
				queue[counter]=obj;
				tail=(tail+1)%queue.length;
				
				int k=head;
				int max=tail-1;
				if(max<0)
					max=queue.length-1;
				while(k!=max)
				{
					int j=(k+1)%queue.length;
					if(queue[k].GetPosition().x>queue[j].GetPosition().x)
					{
						break;
					}
					k=(k+1)%queue.length;
				}
			}
		}
	}
	
	public IBaseObject GetObjectRelativeToHead(int index)
	{
		// Index 0 is the oldest entry; an index at or past the size gives null.
		if(index<GetSize())
		{
			int h=(head+index)%queue.length;
			return queue[h];
		}
		else
		{
			return null;
		}
	}
	public IBaseObject GetObjectAtHead()
	{
		return queue[head];
	}
	public IBaseObject GetObjectAtTail()
	{
		int t=tail-1;
		if(t<0)
			t=queue.length-1;
		return queue[t];
	}
	public void Clear()
	{
		for(int i=0;i<queue.length;i++)
		{
			queue[i]=null;
		}
		head=0;
		tail=0;
	}
	public int GetSize()
	{
		// Wrapped case: length 8, head 6 and tail 2 give 2+2=4.
		if(head>tail)
			return (queue.length-head)+(tail); 
		else
			return tail-head;
	}
}
