/*
 * Declares one method that takes a score and a receiver for the result.
 */
package com.LorvoLin.CoreInterfaces;

public interface IFacebookGdxHandler
{
	
	void PostFbScore(long score, IFacebookGdxReceiver receiver);
}
