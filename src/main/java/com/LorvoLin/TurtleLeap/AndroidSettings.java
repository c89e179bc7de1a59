/*
 * Static configuration for the Android build: package loading limits, an in-app billing switch, a
 * generic error message, the Flurry key, and text for Facebook and Twitter score posts and page
 * counts.
 */
package com.LorvoLin.TurtleLeap;

public class AndroidSettings 
{
	public static final int PACKAGES_LOAD_LIMIT = 1;
	public static final int PACKAGES_LOAD_COUNT = 10;
	public static final boolean INAPPBILLING_ACTIVE = true;
	/**
	 * ERROR_STRING and IsFlurryActive are not final, so other code can change them at runtime.
	 */
	public static String ERROR_STRING = "Unexpected Error Occurred. Please Try Again Later.";
	
	public static final String FLURRY_API = "YOUR_FLURRY_API_KEY";
	public static final String FB_PAGE_LINK = "http://www.facebook.com/pages/Example-Studio/100000000000000";
	public static final String FB_SCORE_PREFIX = "I just scored ";
	public static final String FB_SCORE_SUFFIX = " in Turtle Leap!  #examplestudio";
	public static final String TWITTER_HASHTAG = " #examplestudio";
	public static final String TWEET_POST_SCORE_MSG = "Thanks for tweeting.50 coins added.";
	public static final String FB_POST_SCORE_MSG = "Thanks for sharing.50 coins added.";
	
	public static boolean IsFlurryActive = true;
	public static final String PAGE_COUNT_TEXT = "Showing Records ";
}
