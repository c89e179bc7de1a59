/*
 * Lets a host activity drive TwitterActivity. PostMessage and Logout post runnables to the given
 * Handler, and each runnable starts TwitterActivity with a tweet or logout task. The host must
 * forward its onActivityResult here so that a successful tweet notifies the stored receiver and
 * shows a toast. isTwitterSigned becomes true at the first PostMessage and gates Logout.
 */
package com.LorvoLin.Twitter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import com.LorvoLin.CoreInterfaces.ITwitterGdxReceiver;

public class TwitterListener {

	Activity activity;
	Handler handler;
	boolean isTwitterSigned;
	ITwitterGdxReceiver receiver;
	
	public TwitterListener(Activity activity, Handler handler)
	{
		this.activity = activity;
		this.handler = handler;
		isTwitterSigned = false;
	}
	
	public void PostMessage(String msg, ITwitterGdxReceiver receiver)
	{
		// Kept for OnActivityResult; each call replaces the previous receiver.
		this.receiver = receiver;
		final String message = msg;
		Runnable postMessageRunnable = new Runnable() {
		    public void run() {
		    	Intent intent = new Intent(activity, TwitterActivity.class);
				Bundle extras = new Bundle();
				extras.putInt(TwitterConstants.TWITTER_TASK_KEY, TwitterConstants.TWITTER_TASK_TWEET);
				extras.putString(TwitterConstants.TWITTER_MSG_KEY, message);
				intent.putExtras(extras);
				// Started for a result so that OnActivityResult can match this request code.
				activity.startActivityForResult(intent, TwitterConstants.TWITTER_RESULT_ACTIVITY);
		    }
		};
		// Set when posting is requested, not when login succeeds.
		isTwitterSigned = true;
		handler.post(postMessageRunnable);
	}
	
	public void OnActivityResult(int requestCode, int resultCode, Intent data)
	{
		if(requestCode == TwitterConstants.TWITTER_RESULT_ACTIVITY)
		{
			//twitter sharing....
			if(resultCode == Activity.RESULT_OK && data != null && data.getBooleanExtra(TwitterConstants.TWITTER_RESULT, false))
			{
				// Uses the receiver from the last PostMessage, with code 0 for success; failed or
				// cancelled tweets produce no callback.
				receiver.OnTwitterResult(0, "Finished Tweeting");
				Runnable showMessageRunnable = new Runnable() {
					
					@Override
					public void run() {
						Toast.makeText(activity, "Thanks for tweeting.50 coins added.", Toast.LENGTH_SHORT).show();
					}
				};
				handler.post(showMessageRunnable);
			}
		}
	}
	
	public void Logout()
	{
		Runnable logoutRunnable = new Runnable() {
		    public void run() {
		    	Intent intent = new Intent(activity, TwitterActivity.class);
				Bundle extras = new Bundle();
				extras.putInt(TwitterConstants.TWITTER_TASK_KEY, TwitterConstants.TWITTER_TASK_LOGOUT);
				intent.putExtras(extras);
				activity.startActivity(intent);
		    }
		};
		// Does nothing until PostMessage has been called on this instance.
		if(isTwitterSigned)
		{
			handler.post(logoutRunnable);
		}
	}
}
