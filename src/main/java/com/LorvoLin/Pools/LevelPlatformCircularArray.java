/*
 * Ring of LevelPlatform references with head, tail and a size count, used by LevelPlatformPool as
 * its active list. add writes at tail, remove(index) closes gaps, indexOf finds entries by equals,
 * and Update calls each live platform in order from head. convert offsets a logical index from
 * head with wrap-around. The index-only methods move head or tail and size without writing slots,
 * so getBeforeHead and getAfterTail hand back objects already stored in the newly claimed slot.
 */
package com.LorvoLin.Pools;

import com.LorvoLin.AutoLevel.LevelPlatform;
import com.badlogic.gdx.Gdx;

import java.lang.reflect.Array;

public class LevelPlatformCircularArray {
	private int head = 0;
	private int tail = 0;
	private int size = 0;
	private LevelPlatform[] elementData; 
	/**
	 * When true, the index-only methods log size through the libGDX application logger.
	 */
	private boolean isDebug;
	public LevelPlatformCircularArray (int size)
	{ 
		elementData = new LevelPlatform[size];
		isDebug=false;
	}

	public LevelPlatformCircularArray ()
	{
		this (10);
	}
	
	private int convert(int index)
	{
		// Example: head 8, length 10 and index 3 map to slot 1.
		return (head + index) % elementData.length;
	}
	
	/**
	 * Compares head and tail, and also size, since a ring with every slot in use also has head==tail.
	 */
	public boolean isEmpty ()
	{
		return head == tail && size == 0;
	}

	public void ensureCapacity (int minCapacity)
	{  
	}
	
	public boolean contains (Object elem)
	{
		return indexOf(elem) >= 0;
	}

	public int indexOf (Object elem)
	{
		// Only the size live entries are searched; null matches by == and others by equals, and
		// the result is a logical index from head.
		int i;
		if (elem == null) {
			for (i = 0; i < size; i++)
				if (elementData[convert(i)] == null)
					return i;

		} else {
			for (i = 0; i < size; i++)
				if (elem.equals(elementData[convert(i)]))
					return i;
		}
		return -1;
	}

	public int lastIndexOf (Object elem)
	{
		int i;
		if (elem == null) {
			for (i = size - 1; i >= 0; i--)
				if (elementData[convert(i)] == null)
					return i;
		} else {
			for (i = size - 1; i >= 0; i--)
				if (elem.equals(elementData[convert(i)]))
					return i;
		}
		return -1;
	}

	public Object[] toArray ()
	{
		return toArray(new Object[size]);
	}

	public Object[] toArray (Object[] array)
	{
		if (array.length < size)
			array = (Object[]) Array.newInstance(array.getClass()
					.getComponentType(), size);

		// A wrapped range is copied in two runs: head to the array end, then slots 0..tail after
		// it.
		if (head < tail || (head == tail && size == 0)) {
			System.arraycopy(elementData, head, array, 0, tail - head);
		} else {
			// the array rolls over the end
			System
					.arraycopy(elementData, head, array, 0, elementData.length
							- head);
			System.arraycopy(elementData, 0, array, elementData.length - head,
					tail);
		}

		if (array.length > size)
			array[size] = null;
		return array;
	}

	private void rangeCheck (int index)
	{
		// Accepts any index from 0 to the array length minus one; convert then wraps it from head.
		if (index >= elementData.length || index < 0)
			throw new IndexOutOfBoundsException("Index : " + index + " ,Size: "
					+ size);
	}

	public LevelPlatform get (int index)
	{
		rangeCheck(index);
		return elementData[convert(index)];
	}

	public LevelPlatform getFirstElement ()
	{
		return get(0);
	}

	public LevelPlatform getLastElement ()
	{
		// An empty array gives get(-1), which the range check rejects with
		// IndexOutOfBoundsException.
		return get(size - 1);
	}
	public LevelPlatform getBeforeHead ()
	{
		addIndexAtStart();
		// head moves back one slot and is counted; the returned platform is whatever that slot
		// still holds, or null.
		return elementData[head];
	}
	public LevelPlatform getAfterTail ()
	{
		addIndexAtEnd();
		if(isDebug)
		{
			Gdx.app.log("ITEX GetAfterTail", "="+size);
		}
		// After tail advances, size-1 maps to the old tail slot, the one just claimed.
		return get(size-1);
	}

	public Object set (int index, LevelPlatform element)
	{
		rangeCheck(index);
		Object oldValue = elementData[convert(index)];
		elementData[convert(index)] = element;
		return oldValue;
	}
	public boolean addAtStart (LevelPlatform e)
	{
		ensureCapacity(size + 1 + 1);

		// head--, converted to avoid negative remainders
		head = (head + elementData.length - 1) % elementData.length;
		elementData[head] = e;
		return true;
	}
	public boolean addAtEnd (LevelPlatform e)
	{
		ensureCapacity(size + 1 + 1);

		elementData[tail] = e;
		tail = (tail + 1) % elementData.length;
		return true;
	}

	public boolean add (LevelPlatform e)
	{
		ensureCapacity(size + 1 + 1);

		elementData[tail] = e;
		tail = (tail + 1) % elementData.length;
		size++;
		return true;
	}
	
	public void addIndexAtStart()
	{
		size++;
		head--;
		if(head<0)
			head=elementData.length-1;
	}
	
	public void addIndexAtEnd()
	{
		size++; 
		tail = (tail + 1) % elementData.length;
	}
	
	public void removeIndexAtEnd()
	{
		size--; 
		if(isDebug)
		{
			Gdx.app.log("ITEX removeIndexAtEnd", "="+size);	
		}
		// Only the index moves; the slot keeps its platform.
		tail--;
		if(tail<0)
			tail=elementData.length-1;
	}
	
	public void removeIndexAtStart()
	{
		size--; 
		if(isDebug)
		{ 
			Gdx.app.log("ITEX removeIndexAtStart", "="+size);	
		}
		head=(head+1)%elementData.length;
	}

	public Object remove (int index)
	{
		rangeCheck(index);

		int pos = convert(index);
		Object value = elementData[pos];

		try {
			// The value is read before finally nulls the slot, so the caller still receives it.
			return value;
		} finally {
			elementData[pos] = null;
			// A pos past both head and tail lies in the wrapped head run, so entries from head
			// shift up one and head advances; otherwise the entries after pos shift down and tail
			// retreats. Example: length 10, head 7, tail 3, removing slot 8 copies slot 7 to 8 and
			// head becomes 8.
			if (pos == head) {
				// removing from head
				head = (head + 1) % elementData.length;
			} else if (pos == tail) {
				// removing from tail
				tail = (tail - 1 + elementData.length) % elementData.length;
			} else if (pos > head && pos > tail) {
				// closer to head
				System.arraycopy(elementData, head, elementData, head + 1, pos
						- head);
				head = (head + 1) % elementData.length;
			} else {
				// closer to tail
				System.arraycopy(elementData, pos + 1, elementData, pos, tail
						- pos - 1);
				tail = (tail - 1 + elementData.length) % elementData.length;
			}
			size--;
		}
	}
	
	public void clear ()
	{ 
		int end = tail;
	    // Only the live range is nulled, walking past the array end when it wraps; with head==tail
	    // end becomes tail plus the length, so the whole array is covered.
	    if(head>=tail) end=tail+elementData.length;
	    
		for(int i = head;i < end;i++)
		{
			elementData[i%elementData.length] = null;
		}
		size=0;
		tail=0;
		head=0;
	}
	
	public int totalSize()
	{ 
		return elementData.length;
	}
	
	public int size ()
	{
		return size;
	}
	
	public void Update(float dt)
	{
		int end = tail;
	    // Wrapped walk: length 10, head 8 and tail 2 visit slots 8, 9, 0, 1.
	    if(head>=tail&&size>0) end=tail+elementData.length;
	
		for(int i=head;i<end;i++)
		{
			elementData[i%elementData.length].Update(dt);
		}
	}
}
