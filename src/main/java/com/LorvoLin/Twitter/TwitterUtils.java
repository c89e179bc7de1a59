/*
 * Static twitter4j helpers that TwitterActivity and TwitterConnectWebActivity share. Both
 * isAuthenticated and sendTweet build a fresh client from the consumer constants and the stored
 * token pair. SetToken and GetToken carry the request token between the two login steps.
 */
package com.LorvoLin.Twitter;

import android.content.SharedPreferences;

import twitter4j.Status;
import twitter4j.Twitter;
import twitter4j.TwitterException;
import twitter4j.TwitterFactory;
import twitter4j.auth.AccessToken;
import twitter4j.auth.RequestToken;

public class TwitterUtils {
	/**
	 * Static, so it outlives the activity that set it; each login overwrites it.
	 */
	static RequestToken token;
	public static boolean isAuthenticated(SharedPreferences prefs) {
        
        // Missing keys are read as empty strings; any exception, from building the token or from
        // the remote call, makes the result false.
        String token = prefs.getString("oauth_token", "");
        String secret = prefs.getString("oauth_token_secret", "");
        
        boolean isAuthenticated = false;

        try {
        	AccessToken a = new AccessToken(token, secret);
        	Twitter twitter = new TwitterFactory().getInstance();
            twitter.setOAuthConsumer(TwitterConstants.CONSUMER_KEY, TwitterConstants.CONSUMER_SECRET);
            twitter.setOAuthAccessToken(a);
            //checking for validity remotely
            twitter.getAccountSettings();
            // Reached only if the account-settings call returned without throwing.
            isAuthenticated = true;
        } catch (Exception ex) {
            isAuthenticated = false;
            return isAuthenticated;
        }   
        return isAuthenticated;
    }
	public static void SetToken(RequestToken t)
	{
		token = t;
	}
	
	public static RequestToken GetToken()
	{
		return token;
	}
	public static String sendTweet(SharedPreferences prefs, String msg) throws Exception {
        
        String token = prefs.getString("oauth_token", "");
        String secret = prefs.getString("oauth_token_secret", "");
        
        // A null message throws before any network call; TwitterActivity.sendTweet catches this as
        // a failure.
        if (msg == null) 
        {
            throw new TwitterException("Error!!!");
        }
        
        //Create a new AccessToken using the stored token and token_secret
        AccessToken a = new AccessToken(token, secret);
        Twitter twitter = new TwitterFactory().getInstance();
        twitter.setOAuthConsumer(TwitterConstants.CONSUMER_KEY, TwitterConstants.CONSUMER_SECRET);
        twitter.setOAuthAccessToken(a);
        Status s = twitter.updateStatus(msg);
        // Returns the text of the posted status.
        return s.getText();
    }    
}
