/*
 * Declares int size and value getters and a GetType that returns another IBaseViewType.
 */
package com.LorvoLin.BaseInterfaces;

public interface IBaseViewType
{
	public int getSize();
	public int getValue();
	public IBaseViewType GetType();
}
