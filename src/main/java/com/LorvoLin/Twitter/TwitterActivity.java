/*
 * Runs one Twitter task that the starting Intent picks with an int extra. Logout removes the
 * stored OAuth token pair and finishes. Tweet saves the message in preferences, checks the stored
 * pair on a background thread, and then either posts it or starts TwitterConnectWebActivity, whose
 * result supplies the pair before posting. The result Intent starts with TWITTER_RESULT false, and
 * only a successful sendTweet sets it to true. sendTweet runs off the main thread, so its toasts
 * are posted through a Handler.
 */
package com.LorvoLin.Twitter;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.Toast;

import com.LorvoLin.TurtleLeap.R;

public class TwitterActivity extends Activity {

	private SharedPreferences prefs;
	Intent result;
	Activity activity;
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_twitter);

		
		result = new Intent();
		// Defaults to failure, so the caller reads false unless sendTweet completes without
		// throwing.
		result.putExtra(TwitterConstants.TWITTER_RESULT, false);
		
		// This preferences file holds the token pair under "oauth_token" and "oauth_token_secret"
		// and also the pending message; TwitterUtils reads the same token keys.
		prefs = getSharedPreferences("6", 0);
		activity = this;
		if (getIntent() != null) {
			Bundle bundle = getIntent().getExtras();
			if (bundle != null && bundle.containsKey(TwitterConstants.TWITTER_TASK_KEY)) {
				switch (bundle.getInt(TwitterConstants.TWITTER_TASK_KEY)) {
					case TwitterConstants.TWITTER_TASK_LOGOUT:
						clearCredentials();
						updateLoginStatus();
						finish();
						break;
						
					case TwitterConstants.TWITTER_TASK_TWEET:
						String twittermsg = bundle.getString(TwitterConstants.TWITTER_MSG_KEY);
						Editor editor = prefs.edit();
						// The message is persisted so that getTweetMsg can still read it after the
						// login round trip ends in onActivityResult.
						editor.putString(TwitterConstants.TWITTER_MSG_KEY, twittermsg);
						editor.commit();
						new AsyncTask<SharedPreferences, Object, Boolean>() {

							@Override
							protected Boolean doInBackground(SharedPreferences... prefs) {
								// Posts only if the stored pair passes the remote check, and the
								// returned re-check decides in onPostExecute whether a login is
								// needed.
								if (TwitterUtils.isAuthenticated(prefs[0]))
									sendTweet();
								
								return TwitterUtils.isAuthenticated(prefs[0]);
							}
	
							@Override
							protected void onPostExecute(Boolean isAuthenticated) {
								if (!isAuthenticated) {
									//we need to authenticate
									Intent i = new Intent(getApplicationContext(), TwitterConnectWebActivity.class);
									// This request code routes the login result to the tweet
									// branch of onActivityResult.
									startActivityForResult(i,TwitterConstants.TWITTER_APP_ID);
								}
								else {
									setResult(Activity.RESULT_OK, result);
									finish();
								}
							}
	
						}.execute(prefs);
						break;
				}
			}
		}
		
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
				
		//twitter
		if(requestCode == TwitterConstants.TWITTER_APP_ID) {						
			Editor edit = prefs.edit();
			
			// Missing or empty values, which TwitterConnectWebActivity sends when login fails,
			// leave any previously stored key unchanged.
			if(data != null && data.getStringExtra("access_token") != null && !data.getStringExtra("access_token").equals(""))
				edit.putString("oauth_token", data.getStringExtra("access_token"));
			
			if(data != null && data.getStringExtra("access_secret") != null && !data.getStringExtra("access_secret").equals(""))
				edit.putString("oauth_token_secret", data.getStringExtra("access_secret"));
			
			edit.commit();
			
			// The tweet is attempted whatever came back; with no valid pair, sendTweet catches the
			// failure, shows the failure toast and leaves the result false.
			new AsyncTask<Void, Object, Boolean>() {

				@Override
				protected Boolean doInBackground(Void... params) {
					sendTweet();
					return true;
				}

				@Override
				protected void onPostExecute(Boolean isAuthenticated) {
					setResult(Activity.RESULT_OK, result);
						
					finish();
				}

			}.execute();
		}
		else {
			// Any other request code just closes the activity.
			finish();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		
		updateLoginStatus();
	}
	
	public void updateLoginStatus() {
		TwitterUtils.isAuthenticated(prefs);
    }

	private String getTweetMsg() {
		return prefs.getString(TwitterConstants.TWITTER_MSG_KEY,null);
    }

	/**
	 * Static, so it is shared by all instances; it is set just before the runnable that reads it
	 * is posted.
	 */
	static String TWEET_MSG = "";
	
    private final Handler mTwitterHandler = new Handler();
	
	final Runnable mUpdateTwitterNotification = new Runnable() {
	    public void run() {
	        Toast.makeText(getBaseContext(), TWEET_MSG, Toast.LENGTH_SHORT).show();
	    }
	};
	
	/**
	 * Called from a background task; any exception, including the one thrown for a null message,
	 * ends in the failure toast instead of propagating.
	 */
	public void sendTweet() {
		try {
            TwitterUtils.sendTweet(prefs,getTweetMsg());
            TWEET_MSG = TwitterConstants.TWITTER_MSG_SUCCESS;
            mTwitterHandler.post(mUpdateTwitterNotification);
            result.putExtra(TwitterConstants.TWITTER_RESULT, true);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            TWEET_MSG = TwitterConstants.TWITTER_MSG_FAILURE;
            mTwitterHandler.post(mUpdateTwitterNotification);
        }
	}
	
	private void clearCredentials() {
	    final Editor edit = prefs.edit();
	    edit.remove("oauth_token");
	    edit.remove("oauth_token_secret");
	    edit.commit();
	}
	
}
