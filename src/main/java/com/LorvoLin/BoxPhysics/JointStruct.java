/*
 * Holds a joint type and the two box objects it links, in public fields.
 */
package com.LorvoLin.BoxPhysics;

public class JointStruct 
{

	public BaseBoxObject BodyA,BodyB;
	public JointType Joint;
	
	public JointStruct(JointType joint, BaseBoxObject bodyA, BaseBoxObject bodyB)
	{
		this.BodyA = bodyA;
		this.BodyB = bodyB;
		this.Joint = joint;
	}

	
	
}
