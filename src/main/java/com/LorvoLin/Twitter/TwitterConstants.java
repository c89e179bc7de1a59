/*
 * Shared keys, request codes, task ids and texts that connect the host, TwitterActivity,
 * TwitterConnectWebActivity and TwitterUtils.
 */
package com.LorvoLin.Twitter;

public class TwitterConstants 
{
	/**
	 * TwitterConnectWebActivity matches navigations against this as a prefix; its scheme and host
	 * are listed separately below.
	 */
	public static final String OAUTH_CALLBACK_URL 	= "x-oauthflow-twitter://callback";
	
	public static final String OAUTH_CALLBACK_SCHEME      = "x-oauthflow-twitter";
    public static final String OAUTH_CALLBACK_HOST        = "callback";

    public static final String CONSUMER_KEY				= "YOUR_TWITTER_CONSUMER_KEY"; 	//Insert your app consumer key
    public static final String CONSUMER_SECRET			= "YOUR_TWITTER_CONSUMER_SECRET"; 	//Insert your app consumer secret
    
	public static final String AUTHORIZE_URL = "http://api.twitter.com/oauth/authorize";
	public static final String ACCESS_URL = "http://api.twitter.com/oauth/access_token";
	public static final String REQUEST_URL = "http://api.twitter.com/oauth/request_token";
			
	/**
	 * Used both as the Intent extra key and as the preference key for the pending message.
	 */
	public static final String TWITTER_MSG_KEY = "twitterMsg";
	public static final String TWITTER_MSG_SUCCESS = "Tweet Sent!";
	public static final String TWITTER_MSG_FAILURE = "Could not tweet. Try again!";
	public static final String TWITTER_TASK_KEY = "twitterTask";
	/**
	 * Boolean extra that is true only after a tweet was posted.
	 */
	public static final String TWITTER_RESULT = "result";
	/**
	 * Request code TwitterListener uses to start TwitterActivity; 381 is the one TwitterActivity
	 * uses to start the login.
	 */
	public static final int TWITTER_RESULT_ACTIVITY = 300;
	public static final int TWITTER_APP_ID = 10;
	/**
	 * Values of the TWITTER_TASK_KEY extra that select the branch in TwitterActivity.onCreate.
	 */
	public static final int TWITTER_TASK_TWEET = 1;
	public static final int TWITTER_TASK_LOGOUT = 2;
}
