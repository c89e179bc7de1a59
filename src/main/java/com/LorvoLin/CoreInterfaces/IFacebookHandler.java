/*
 * Declares three void operations, and each one takes a single String argument.
 */
package com.LorvoLin.CoreInterfaces;

public interface IFacebookHandler
{
	void ShareGame(String rateUrl);
	void PostScore(String path);
	void PostFeed(String scoreMsg);
	
}
