package com.LorvoLin.BoxPhysics;

/**
 * Holds an original and a custom gravity. The flag chooses which one is meant to be in use, and
 * ApplyNewGravity pushes the custom one to the physics world.
 */
public interface IGravityChanger 
{

	/**
	 * stores the specified custom gravity as the current gravity to be used by the world;
	 * 
	 * @param gravityX
	 * @param gravityY
	 */
	public void SetNewGravity(float gravityX,float gravityY);

	/**
	 * stores the specified original gravity as the current gravity to be used by the world;
	 * 
	 * @param gravityX
	 * @param gravityY
	 */
	public void SetOriginalGravity(float gravityX, float gravityY);

	/**
	 * sets whether the custom gravity change is active
	 * 
	 * @param active
	 */
	public void SetGravityChangeActive(boolean active);
	
	/**
	 * check whether the custom gravity change is active
	 * @return true for active, false for inactive
	 */
	public boolean IsGravityChangeActive();

	/**
	 * set the original gravity values for the world if a new gravity values was set
	 * as current
	 */
	public void ResetGravity();
	
	/**
	 * apply the new gravity to the physics world
	 */
	public void ApplyNewGravity();

	/**
	 * sets the gravity force limit for different axis of force
	 * 
	 * @param x value for the force of the x axis (horizontal axis)
	 * @param y value for the force of the y axis (vertical axis)
	 */
	public void SetGravityForceLimit(float x, float y);

}
