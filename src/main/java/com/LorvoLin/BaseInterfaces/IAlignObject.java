/*
 * Declares alignment against another IBaseObject, given an AlignToDirection and a float padding,
 * with an on/off flag and an UpdateAlign call to reapply it.
 */
package com.LorvoLin.BaseInterfaces;

import com.LorvoLin.Enums.AlignToDirection;

public interface IAlignObject 
{
	public boolean IsAlignActive();
	public void SetAlignActive(boolean inAlignActive);
	public AlignToDirection GetSelfAlignment();
	public void SetAlignToObject(final IBaseObject inAlignObject,final AlignToDirection inAlignDirection,float inPadding );
	public void UpdateAlign();
}
