/*
 * Declares a create step taking an x, y position and an IBaseObject, and a matching Destroy with
 * no arguments.
 */
package com.LorvoLin.BaseInterfaces;

public interface IDestroyCreate 
{
	void Create(float inX,float inY,IBaseObject inObj);
	void Destroy();
}
