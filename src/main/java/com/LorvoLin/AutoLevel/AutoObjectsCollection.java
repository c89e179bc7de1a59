/*
 * Keeps a fixed-size pool of preallocated units, 10 by default, and a count of how many are in
 * use. Adding copies the values into the next free slot rather than storing the caller's unit.
 * Reset only rewinds the count, so the slots are reused.
 */
package com.LorvoLin.AutoLevel;

public class AutoObjectsCollection {
  AutoObjectsUnit[] objs;
  int counter;
  public AutoObjectsCollection()
  {
	  this(10);
  }
  public AutoObjectsCollection(int size)
  {
	  objs=new AutoObjectsUnit[size];
	  counter=0;
	  for(int i=0;i<size;i++)
	  {
		  objs[i]=new AutoObjectsUnit();
	  }
  }
  
  public void Reset() {
	counter=0;  
  }
  
  public int GetSize()
  {
	  return counter;
  }
  
  public AutoObjectsUnit GetLastAdded()
  {
	  return counter>0?objs[counter-1]:null;
  }
  
  public AutoObjectsUnit GetObjectAt(int index)
  {
	  return (index>counter-1)?null:objs[index%counter];
  }
  
  public void AddObject(AutoObjectsUnit unit)
  {
	  // Past capacity, counter++ indexes beyond the array and throws
	  // ArrayIndexOutOfBoundsException.
	  objs[counter++].Set(unit.GetX(), unit.GetY(),unit.GetWidth(),unit.GetHeight(),
			  unit.GetVX(), unit.GetVY(),unit.GetObjectType());
  }
  
  public void AddObject(float x,float y,float w,float h,float vx,float vy, AutoObjectsType type)
  {
	  objs[counter++].Set(x,y,w,h,vx,vy,type);
  }
  
  public void Copy(AutoObjectsCollection last)
  {
	  Reset();
	  int i=0;
	  for(i=0;i<last.GetSize();i++)
	  {
		  AddObject(last.GetObjectAt(i));
	  }
  }
}
