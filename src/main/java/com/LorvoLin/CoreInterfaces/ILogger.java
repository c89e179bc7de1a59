/*
 * Declares a single method that accepts one message string.
 */
package com.LorvoLin.CoreInterfaces;

public interface ILogger
{
	void Print(String msg);
}
