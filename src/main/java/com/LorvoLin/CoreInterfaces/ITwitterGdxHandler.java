/*
 * Declares one method that takes a score and a receiver for the result.
 */
package com.LorvoLin.CoreInterfaces;

public interface ITwitterGdxHandler
{
	void PostTweet(long score,ITwitterGdxReceiver receiver);
}
