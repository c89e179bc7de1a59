/*
 * Allocates a fixed array of maxSize slots for IBaseObject, a list for free slot indices and two
 * CircularArrayList queues for objects to add and objects to delete.
 */
package com.LorvoLin.Core;

import com.LorvoLin.BaseInterfaces.IBaseObject;

import java.util.ArrayList;
import java.util.List;

public class FixedArrayPool
{
	IBaseObject[] array;
	List<Integer> freeIndices;
	List toAdd;
	List toDelete;
	
	public FixedArrayPool(int maxSize)
	{
		array = new IBaseObject[maxSize];
		freeIndices = new ArrayList<Integer>();
		
		toAdd = new CircularArrayList();
		toDelete = new CircularArrayList();
	}
	
	
	public void QueueAddition(IBaseObject obj)
	{
	}
}
