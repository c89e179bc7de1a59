/*
 * Ring buffer of ISingleTexAnimation, the same in every method as IBaseObjectCircularArray. The
 * constructor fixes the capacity. head marks logical index 0, tail the next free slot, and size
 * the count held. convert turns positions into slots. Update and Draw forward the frame time or
 * sprite batch to each held animation, oldest first.
 */
package com.LorvoLin.Pools;

import com.LorvoLin.BaseInterfaces.ISingleTexAnimation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * Ring buffer of ISingleTexAnimation with a capacity fixed at construction, as ITextureCircularArray.
 */
public class ISingleTexCircularArray {
	private int head = 0;
	private int tail = 0;
	private int size = 0;
	private ISingleTexAnimation[] elementData;

	public ISingleTexCircularArray (int size)
	{
		elementData = new ISingleTexAnimation[size];
	}

	private int convert(int index)
	{
		// With capacity 5 and head 4, logical index 2 lands in slot 1.
		return (head + index) % elementData.length;
	}

	/**
	 * Returns the logical position, not the slot. A null argument matches the first null entry;
	 * any other argument is matched with equals.
	 */
	public int indexOf (Object elem)
	{
		for (int i = 0; i < size; i++)
			if (elem == null ? elementData[convert(i)] == null : elem.equals(elementData[convert(i)]))
				return i;
		return -1;
	}

	private void rangeCheck (int index)
	{
		if (index >= elementData.length || index < 0)
			throw new IndexOutOfBoundsException("Index : " + index + " ,Size: "
					+ size);
	}

	public ISingleTexAnimation get (int index)
	{
		rangeCheck(index);
		return elementData[convert(index)];
	}

	public boolean add (ISingleTexAnimation e)
	{
		elementData[tail] = e;
		tail = (tail + 1) % elementData.length;
		size++;
		return true;
	}

	public Object remove (int index)
	{
		rangeCheck(index);

		int pos = convert(index);
		Object value = elementData[pos];
		elementData[pos] = null;
		// Example: capacity 5, head 3, tail 2, entries in slots 3, 4, 0 and 1. remove(1) gives pos
		// 4, which is above both head and tail, so the head-side branch runs. Slot 3 is copied up
		// into slot 4, slot 3 is cleared, and head becomes 4. The three remaining entries sit in
		// slots 4, 0 and 1.
		if (pos == head) {
			head = (head + 1) % elementData.length;
		} else if (pos == (tail - 1 + elementData.length) % elementData.length) {
			tail = (tail - 1 + elementData.length) % elementData.length;
		} else if (pos > head && pos > tail) {
			// closer to head
			System.arraycopy(elementData, head, elementData, head + 1, pos - head);
			elementData[head] = null;
			head = (head + 1) % elementData.length;
		} else {
			// closer to tail
			System.arraycopy(elementData, pos + 1, elementData, pos, tail - pos - 1);
			tail = (tail - 1 + elementData.length) % elementData.length;
			elementData[tail] = null;
		}
		size--;
		return value;
	}

	/**
	 * Empties every slot and returns head and tail to slot 0.
	 */
	public void clear ()
	{
		for (int i = 0; i < elementData.length; i++)
			elementData[i] = null;
		size = 0;
		tail = 0;
		head = 0;
	}

	public int size ()
	{
		return size;
	}

	public void Update(float dt)
	{
		for (int i = 0; i < size; i++)
			elementData[convert(i)].Update(dt);
	}

	public void Draw(SpriteBatch sp)
	{
		for (int i = 0; i < size; i++)
			elementData[convert(i)].Draw(sp);
	}
}
