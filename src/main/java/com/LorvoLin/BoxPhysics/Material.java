package com.LorvoLin.BoxPhysics;

import com.LorvoLin.Core.MathHelper;

/**
 * Surface and mass values for a box object. All three start at zero until they are set or read.
 */
public class Material
{
	// enum to keep track of property numbers
	final static int CONST_FRICTION = 0;
	/**
	 * The CONST_ values are slot indices used by Read. Export writes the fields in that same
	 * order, so its output can be split and read back.
	 */
	final static int CONST_RESTITION = 1;
	final static int CONST_DENSITY = 2;
	final static int PROPERTY_COUNT = 3;
	
	// defaults
	final static float DEFAULT_FRICTION = 0;
	final static float DEFAULT_RESTITUTION = 0;
	final static float DEFAULT_DENSITY = 0.0f;

	float friction;
	float restitution;
	float density;

	public Material()
	{
		this.friction = DEFAULT_FRICTION;
		this.restitution = DEFAULT_RESTITUTION;
		this.density = DEFAULT_DENSITY;
	}

	/**
	 * sets all 3 values in one operation
	 * 
	 * @param friction
	 * @param restitution
	 * @param density
	 */
	public void SetAll(float friction,float restitution,float density)
	{
		this.SetFriction(friction);
		this.SetRestitution(restitution);
		this.SetDensity(density);
	}
	
	/**
	 * sets the values of this object to match those of the given material
	 * @param m
	 */
	public void Set(Material m)
	{
		// Copies the values one by one, so the two materials stay independent objects afterwards.
		this.SetAll(m.GetFriction(), m.GetRestitution(), m.GetDensity());
	}

	public void SetFriction(float newFriction)
	{
		this.friction = newFriction;
	}

	public void SetRestitution(float newRestitution)
	{
		this.restitution = newRestitution;
	}

	public void SetDensity(float newDensity)
	{
		this.density = newDensity;
	}

	/**
	 * gets the friction of this material
	 * @return
	 */
	public float GetFriction()
	{
		return this.friction;
	}

	/**
	 * gets the restitution of this material
	 * @return
	 */
	public float GetRestitution()
	{
		return this.restitution;
	}

	/**
	 * returns the density of this material
	 * @return
	 */
	public float GetDensity()
	{
		return this.density;
	}
	
	/**
	 * Each value is read from the slot at its CONST index, with its DEFAULT passed as the
	 * fallback.
	 */
	public void Read(String[] data)
	{
		this.friction = MathHelper.ReadString(data, Material.CONST_FRICTION, Material.DEFAULT_FRICTION);
		this.restitution = MathHelper.ReadString(data, Material.CONST_RESTITION, Material.DEFAULT_RESTITUTION);
		this.density = MathHelper.ReadString(data, Material.CONST_DENSITY, Material.DEFAULT_DENSITY);
	}
	
	public String Export(String token)
	{
		String result;
		
		// Order is friction, restitution, density, matching indices 0, 1 and 2.
		result = friction + token + restitution + token + density;
		
		return result;
	}
	

}
