/*
 * Keeps up to a fixed number of ints in descending order, placing each new value after the
 * existing ones that are greater or equal. When the array is full, the smallest value drops off
 * the end.
 */
package com.LorvoLin.Core;

public class SortedArrayPool
{
	int[] data;
	int currentIndex;
	boolean ascending;
	int totalSize;
	
	public SortedArrayPool(int size)
	{
		this(size,true);
	}
	
	public SortedArrayPool(int size,boolean ascending)
	{
		data=new int[size];
		this.ascending=ascending;
		currentIndex=-1;
		totalSize=0;
	}
	
	public void AddData(int data)
	{
		
		int limit=totalSize+1;
		
		if(limit>this.data.length)
			limit=this.data.length;
		
		for(int i=totalSize;i>-1;i--)
		{
			// Scanning down from the end, the insert point is slot 0 or the first slot whose left
			// neighbour is at least the new value. For example, a size-3 pool holding 9,5,2
			// becomes 9,6,5 after adding 6.
			if(i==0 || this.data[i-1]>=data)
			{
				if(i<this.data.length)
				{
					for(int j=limit-1;j>i;j--)
					{
						this.data[j]=this.data[j-1];
					}
					
					this.data[i]=data;
				}
				
				break;
			}
		}		
		
		totalSize++;
	
		if(totalSize>this.data.length)
			totalSize=this.data.length;				
	}
	
	public void RemoveData(int data)
	{
		
	}	
	
}
