package com.LorvoLin.BoxPhysics;

/**
 * handles additional interaction with multiple contact owners outside of those that define their own behaviour
 * on effect objects
 *
 */
public interface IBoxObjectsHandler 
{

	/**
	 * adds an object to a list of objects handled by this class
	 * 
	 * @param bbo
	 */
	public void AddObject(BaseBoxObject bbo);
	
	/**
	 * removes an object from a list of objects handled by this class
	 * 
	 * @param bbo
	 */
	public void RemoveObject(BaseBoxObject bbo);
	
	/**
	 * functionality defining an action that may, or may not, occur when the player contacts another
	 * object
	 * 
	 * @param o1
	 * @param playerSensorIndex index of the player sensor that was hit
	 */
	public void PlayerCollision(BaseBoxObject o1, int playerSensorIndex);
	
	/**
	 * functionality defining an action that may, or may not, occur when an object
	 * other than the player is in a contact with another object
	 * 
	 * @param o1
	 * @param o2
	 */
	public void OtherCollisions(BaseBoxObject o1, BaseBoxObject o2);
	
}
