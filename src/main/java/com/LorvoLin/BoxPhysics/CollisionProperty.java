/*
 * Holds one body's collision filter settings, each starting at a default. Read fills category,
 * mask, collision group and sensor from a string array by position. Export writes those four
 * joined by a token in index order. groupIndex takes part in neither.
 */
package com.LorvoLin.BoxPhysics;

import com.LorvoLin.Core.MathHelper;

public class CollisionProperty 
{
	
	// enum to keep track of property numbers
	final static int CONST_CATEGORY = 0;
	final static int CONST_MASK = 1;
	
	/**
	 * Indices 0 to 3 follow the order Export writes, so each field of an exported string sits at
	 * the position Read looks up.
	 */
	final static int CONST_SENSOR = 2;
	final static int CONST_COLLISION = 3;
	final static int PROPERTY_COUNT = 4;
	
	// defaults
	final static short DEFAULT_CATEGORY = 0x0001;
	/**
	 * 0xFFFF is 65535 as an int, which is above the short range, so the cast is needed; the stored
	 * value is -1 with all sixteen bits set.
	 */
	final static short DEFAULT_MASKBIT = (short) 0xFFFF;
	final static short DEFAULT_GROUPINDEX = 1;
	
	final static int DEFAULT_COLLISION = 1;
	final static boolean DEFAULT_SENSOR = false;

	short categoryBit;
	short maskBit;
	boolean sensor;
	int collisionGroup;
	short groupIndex;
	
	public CollisionProperty()
	{
		collisionGroup = DEFAULT_COLLISION;
		sensor = DEFAULT_SENSOR;
		this.categoryBit = DEFAULT_CATEGORY;
		this.maskBit = DEFAULT_MASKBIT;
		this.groupIndex = DEFAULT_GROUPINDEX;
	}
	
	public void SetCategoryBit(short newCategoryBit)
	{
		categoryBit = newCategoryBit;
	}
	
	public void SetMaskBit(short newMaskBit)
	{
		maskBit = newMaskBit;
	}
	
	public void SetSensor(boolean isSensor)
	{
		sensor = isSensor;
	}
	
	public void SetCollisionGroup(int val)
	{
		collisionGroup = val;
	}
	
	public void SetGroupIndex(short val)
	{
		groupIndex = val;
	}
	
	public short GetCategoryBit()
	{
		return categoryBit;
	}
	
	public short GetMaskBit()
	{
		return maskBit;
	}
	
	public boolean GetSensor()
	{
		return sensor;
	}
	
	public int GetCollisionGroup()
	{
		return collisionGroup;
	}
	
	public short GetGroupIndex()
	{
		return groupIndex;
	}
	
	public void Read(String[] data)
	{
		this.categoryBit = MathHelper.ReadString(data, CollisionProperty.CONST_CATEGORY, CollisionProperty.DEFAULT_CATEGORY);
		this.maskBit = MathHelper.ReadString(data, CollisionProperty.CONST_MASK, CollisionProperty.DEFAULT_MASKBIT);
		this.collisionGroup = MathHelper.ReadString(data, CollisionProperty.CONST_COLLISION, CollisionProperty.DEFAULT_COLLISION);
		this.sensor = MathHelper.ReadString(data, CollisionProperty.CONST_SENSOR, CollisionProperty.DEFAULT_SENSOR);
	}
	
	public String Export(String token)
	{
		String result;
		
		// With the defaults and a comma token this gives 1,-1,false,1; the mask prints as -1
		// because it is a signed short.
		result = categoryBit + token + maskBit + token + sensor + token + collisionGroup;

		
		return result;
	}
	
}
