/*
 * Fixed-capacity ring of physics objects, indexed from head, so logical index i lives at slot
 * (head + i) modulo capacity. add writes at tail and advances it. The Index methods move head or
 * tail and change size without storing anything. Capacity never grows. Update and Draw walk from
 * head to tail, wrapping past the array end when tail is at or before head.
 */
package com.LorvoLin.Pools;

import com.LorvoLin.BoxPhysics.BaseBoxObject;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.lang.reflect.Array;

public class BoxObjectCircularyArray{
	
	/**
	 * head is the first occupied slot and tail the slot after the last; size is kept separately
	 * because head equals tail both when empty and when full.
	 */
	private int head = 0;
	private int tail=0;
	private int size = 0;
	private BaseBoxObject[] elementData;
	private boolean isDebug;

	public BoxObjectCircularyArray(int size) {
		elementData = new BaseBoxObject[size];
	    isDebug=false;
	}

	public BoxObjectCircularyArray() {
		this(10);
	}
	
	
	/**
	 * With capacity 10 and head 8, logical index 3 maps to slot 1.
	 */
	private int convert(int index) {
		return (head + index) % elementData.length;
	}

	/**
	 * After exactly capacity adds, tail wraps back onto head, so size is also checked.
	 */
	public boolean isEmpty() {
		return head == tail && size == 0;
	}

	// the capacity is fixed, nothing is grown here
	public void ensureCapacity(int minCapacity) {
	}
	

	public boolean contains(Object elem) {
		return indexOf(elem) >= 0;
	}

	/**
	 * Returns a logical position from head, not a raw slot, matching by equals; a null argument
	 * finds the first empty slot among the first size positions.
	 */
	public int indexOf(Object elem) {
		if (elem == null) {
			for (int i = 0; i < size; i++) {
				if (elementData[convert(i)]  == null)
					return i;
			}
		} else {
			for (int i = 0; i < size; i++) {
				if (elem.equals(elementData[convert(i)]))
					return i;
			}
		}
		return -1;
	}

	/**
	 * Same search from the back, returning the highest matching logical index.
	 */
	public int lastIndexOf(Object elem) {
		if (elem == null) {
			for (int i = size - 1; i >= 0; i--) {
				if (elementData[convert(i)] == null)
					return i;
			}
		} else {
			for (int i = size - 1; i >= 0; i--) {
				if (elem.equals(elementData[convert(i)]))
					return i;
			}
		}
		return -1;
	}
	
	public Object[] toArray() {
		return toArray(new Object[size]);
	}

	/**
	 * Copies in logical order; when the run wraps, slots from head to the array end come first,
	 * then slots 0 up to tail, so capacity 10, head 8 and tail 2 give slots 8, 9, 0, 1.
	 */
	public Object[] toArray(Object a[]) {
		if (a.length < size)
			a = (Object[]) Array.newInstance(a.getClass().getComponentType(),
					size);

		if (head < tail || (head == tail && size == 0)) {
			System.arraycopy(elementData, head, a, 0, tail - head);
		} else {
			System.arraycopy(elementData, head, a, 0, elementData.length - head);
			System.arraycopy(elementData, 0, a, elementData.length - head, tail);
		}
		if (a.length > size)
			a[size] = null;
		return a;
	}
	
	/**
	 * Bounds are checked against the capacity rather than size.
	 */
	private void rangeCheck(int index) {
		if (index >= elementData.length || index < 0)
			throw new IndexOutOfBoundsException("Index : " + index
					+ " ,Size: " + size);
	}

	public BaseBoxObject get(int index) {
		rangeCheck(index);
		return elementData[convert(index)];
	}
	
	public BaseBoxObject getFirstElement() {
		return get(0);
	}

	public BaseBoxObject getLastElement() {
		return get(size - 1);
	}
	
	/**
	 * Extends the ring one slot before head and returns the object already stored there, now
	 * logical index 0.
	 */
	public BaseBoxObject getBeforeHead(){
		addIndexAtStart();
		return elementData[head];
	}
	
	/**
	 * Extends the ring one slot past the old tail and returns the object there, now the last
	 * logical element.
	 */
	public BaseBoxObject getAfterTail(){
		addIndexAtEnd();
		if (isDebug)Gdx.app.log("ITEX GetAfterTail", "="+size);
		return get(size-1);
	}


	public BaseBoxObject set(int index, BaseBoxObject element) {
		rangeCheck(index);
		BaseBoxObject oldValue = elementData[convert(index)];
		elementData[convert(index)] = element;
		return oldValue;
	}

	public boolean addAtStart(BaseBoxObject e) {
		ensureCapacity(size + 1 + 1);
		head = (head - 1 + elementData.length) % elementData.length;
		elementData[head] = e;
		return true;
	}

	public boolean addAtEnd(BaseBoxObject e) {
		ensureCapacity(size + 1 + 1);
		elementData[tail] = e;
		tail = (tail+1)%elementData.length;
		return true;
	}
	
	/**
	 * Increments size as well, so the element becomes the last logical one.
	 */
	public boolean add(BaseBoxObject e) {
		ensureCapacity(size + 1 + 1);
		elementData[tail] = e;
		tail = (tail + 1) % elementData.length;
		size++;
		return true;
	}
	
	/**
	 * These index methods change only head, tail and size and store nothing, exposing whatever
	 * objects the slots already hold.
	 */
	public void addIndexAtStart(){
		size++;
		head--;
		if (head<0)
			head=elementData.length-1;
	}
	
	public void addIndexAtEnd(){
		size++;
		tail=(tail+1) % elementData.length;
	}

	public void removeIndexAtEnd(){
		size--;
		if (isDebug)Gdx.app.log("BoxObject removeIndexAtEnd", "="+size);
		tail--;
		if (tail<0)
			tail=elementData.length-1;
	}
	
	public void removeIndexAtStart(){
		size--;
		if (isDebug)Gdx.app.log("BoxObject removeIndexAtStart", "="+size);
		head=(head+1)%elementData.length;
	}
	
	/**
	 * The value is read before the finally block runs, which then empties the slot and closes the
	 * gap: removing at head just advances head; otherwise either the run from head to pos shifts
	 * forward one slot and head advances, or the run after pos shifts back and tail retreats.
	 */
	public Object remove(int index) {
		rangeCheck(index);
		final int pos = convert(index);
		try {
			return elementData[pos];
		} finally {
			elementData[pos] = null;

			if (pos == head) {
				head = (head + 1) % elementData.length;
			} else if (pos == tail) {
				tail = (tail- 1 + elementData.length) % elementData.length;
			} else if (pos > head && pos > tail) {
				System.arraycopy(elementData, head, elementData, head + 1, pos
						- head);
				head = (head + 1) % elementData.length;
			} else {
				System.arraycopy(elementData, pos + 1, elementData, pos, tail
						- pos - 1);
				tail = (tail - 1 + elementData.length) % elementData.length;
			}
			size--;
		}

	}

	/**
	 * Nulls each slot from head onward, going up to tail plus capacity when the run wraps, then
	 * resets both ends to 0.
	 */
	public void clear() {
		int end = tail;
		if (head >= tail) {
			end = tail + elementData.length;
		}
		for (int i = head; i < end; i++) {
			elementData[i % elementData.length] = null;
		}
		size = 0;
		tail = head = 0;
	}
	
	public int totalSize(){
		return elementData.length;
	}
	
	public int size(){
		return size;
	}

	/**
	 * With head 8, tail 2 and capacity 10, end becomes 12 and i runs from 8 to 11, visiting slots
	 * 8, 9, 0, 1; the size check keeps an empty ring with head equal to tail from walking every
	 * slot.
	 */
	public void Update(float dt) {
		int end = tail;
		if (head >= tail && size > 0) {
			end = tail + elementData.length;
		}
		for (int i = head; i < end; i++) {
			int index = i % elementData.length;
			elementData[index].Update(dt);
		}
	}
	
	/**
	 * Same walk as Update, drawing only objects whose IsDrawnAuto returns true.
	 */
	public void Draw(SpriteBatch sp) {
		int end = tail;
		if (head >= tail && size > 0) {
			end = tail + elementData.length;
		}
		for (int i = head; i < end; i++) {
			int index = i % elementData.length;
			if (elementData[index].IsDrawnAuto()) {
				elementData[index].Draw(sp);
			}
		}
	}
	
}
