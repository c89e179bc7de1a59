/*
 * Declares one event method, overloaded to take either a String or an int argument.
 */
package com.LorvoLin.CoreInterfaces;

public interface IFlurryInterface
{
	void FlurryEvent(String name);
	void FlurryEvent(int name);
}
