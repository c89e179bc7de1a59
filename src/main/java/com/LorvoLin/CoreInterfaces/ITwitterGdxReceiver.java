/*
 * Declares a single callback that takes an integer result code and an untyped Object payload.
 */
package com.LorvoLin.CoreInterfaces;

public interface ITwitterGdxReceiver
{
	void OnTwitterResult(int resultType, Object object);
}
