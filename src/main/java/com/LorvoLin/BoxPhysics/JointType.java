package com.LorvoLin.BoxPhysics;

/**
 * The joint kinds that a JointStruct can ask for between two bodies.
 */
public enum JointType 
{
	REVOLUTE,
	DISTANCE,
}//END ENUM
