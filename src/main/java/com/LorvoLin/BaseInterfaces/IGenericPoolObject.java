/*
 * Extends IPrimitive with what a pooled object exposes: position and rotation access, RotateBy,
 * Reset, an active flag, an int type, and visibility and physics-rotation queries.
 */
package com.LorvoLin.BaseInterfaces;

import com.badlogic.gdx.math.Vector2;

public interface IGenericPoolObject extends IPrimitive  
{
	Vector2  GetPosition();
	float    GetRotation();
	void 	 SetRotation(float inRotation);
	void     SetPosition(float inX,float inY);
	void     SetPosition(Vector2 inPosition);
	void     RotateBy(float inAngle);
	void     Reset();
	void     SetActive(boolean inActive);
	int      GetType();
	void     SetType(int inType);
	boolean  IsActive();
	boolean  IsVisible();
	boolean  IsRotateWithPhysics();
}
