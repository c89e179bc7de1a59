/*
 * Extends IBaseObject with click handling: CheckClicked tests a point, optionally against an int
 * clickable state, while IsClicked and ResetClick query and reset the result.
 */
package com.LorvoLin.BaseInterfaces;

public interface IClickable extends IBaseObject
{
	public	boolean IsClicked();
	public 	void 	SetCollisionPadding(int inPadding);
	public  void 	ResetClick();
	public 	boolean CheckClicked(float inX,float inY);
	public 	boolean CheckClicked(float inX,float inY,int inClickableState);
	/**
	 * Clickable states are added one int at a time and cleared all together.
	 */
	public	void ClearClickableStates();
	public	void AddClickableStates(int inClickableStates);
	public	boolean IsClickable();
	public	void SetClickable(boolean inClickable);
}
