/*
 * Stores up to a fixed number of positions in Vector2 objects created once and reused. AddPosition
 * overwrites the next slot and Reset only rewinds head, so old values stay until overwritten.
 * Adding past capacity, or calling GetLastPosition when empty, throws
 * ArrayIndexOutOfBoundsException.
 */
package com.LorvoLin.AutoLevel;

import com.badlogic.gdx.math.Vector2;

// x, y positions stored in the order they are added
public class PositionStack 
{
	Vector2[] positions;
	int size;
	int head; // indicate the next position to be initialized
	
	public PositionStack()
	{
		this(10);
	}
	
	public PositionStack(int c)
	{
		positions = new Vector2[c];
		
		for(int i = 0; i < positions.length; ++i)
			positions[i] = new Vector2();
		
		size = positions.length;
		head = 0;
	}
	
	public void Reset()
	{
		head = 0;
	}
	
	public int GetTotalSize()
	{
		return size;
	}
	
	public int GetCurrentSize()
	{
		return head;
	}
	
	public void AddPosition(float x, float y)
	{
		positions[head++].set(x, y);
	}
	
	public Vector2 GetLastPosition()
	{
		return positions[head - 1];
	}
	
	/**
	 * Wraps the index by the capacity, so index 12 of 10 reads slot 2; a negative index throws.
	 * The stored instance is returned, so changing it changes the stack.
	 */
	public Vector2 GetPositionAt(int index)
	{
		return positions[index % size];
	}
	
	public float GetXAt(int index)
	{
		return positions[index % size].x;
	}
	
	public float GetYAt(int index)
	{
		return positions[index % size].y;
	}
	
	/**
	 * Fills cp from the first slot, so cp needs at least this stack's current count of slots.
	 */
	public void Copy(PositionStack cp)
	{
		cp.Reset();
		
		for(int i = 0; i < GetCurrentSize(); ++i)
		{
			cp.AddPosition(GetXAt(i), GetYAt(i));
		}
	}
	
}
