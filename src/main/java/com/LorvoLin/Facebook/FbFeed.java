/*
 * Wraps one reusable Bundle of Graph post parameters, filled through chained setters that each
 * store a value under a fixed key and return the same FbFeed. Callers clear it first, set the
 * fields they need, and pass GetBundle to a request. FacebookSessionHandler reuses one instance
 * for both scores and feed posts.
 */
package com.LorvoLin.Facebook;

import android.os.Bundle;

public class FbFeed 
{
	public static final String MESSAGE 			= "message";
	public static final String CAPTION			= "caption";
	public static final String DESCRIPTION		= "description";
	public static final String LINK				= "link";
	public static final String NAME				= "name";
	public static final String PICTURE			= "picture";
	public static final String SCORE			= "score";
	
	
	/**
	 * The single bundle that every setter writes into; ClearBundle empties it in place.
	 */
	Bundle bundle;
	
	public FbFeed()
	{
		bundle = new Bundle();
	}
	
	public FbFeed ClearBundle()
	{
		bundle.clear();
		return this;
	}
	
	public FbFeed SetCaption(String cap)
	{
		bundle.putString(CAPTION, cap);
		return this;
	}
	
	public FbFeed SetDescription(String desc)
	{
		bundle.putString(DESCRIPTION, desc);
		return this;
	}
	
	public FbFeed SetLink(String link)
	{
		bundle.putString(LINK, link);
		return this;
	}
	
	public FbFeed SetMessage(String message)
	{
		bundle.putString(MESSAGE, message);
		return this;
	}
	
	public FbFeed SetName(String name)
	{
		bundle.putString(NAME, name);
		return this;
	}
	
	public FbFeed SetPicture(String pic)
	{
		bundle.putString(PICTURE, pic);
		return this;
	}
	
	/**
	 * Both SetScore overloads write the SCORE key, so the later call replaces the earlier value
	 * whatever its type.
	 */
	public FbFeed SetScore(String score)
	{
		bundle.putString(SCORE, score);
		return this;
		
	}
	
	public FbFeed SetScore(long score)
	{
		bundle.putLong(SCORE, score);
		return this;
		
	}
	
	/**
	 * Returns the live bundle itself, so later setter calls change what it holds.
	 */
	public Bundle GetBundle()
	{
		return bundle;
	}
	
	
}
