/*
 * Declares adding a clickable object at an int x position, with padding and a PauseViewType.
 */
package com.LorvoLin.BaseInterfaces;

import com.LorvoLin.TurtleLeap.PauseViewType;

public interface IPauseView 
{
	void AddObject(final int inX,final IClickableGenericObject inObject,float inPadding,PauseViewType inPauseViewType);
}
