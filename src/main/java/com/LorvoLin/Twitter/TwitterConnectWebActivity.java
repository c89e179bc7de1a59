/*
 * Performs the browser-based OAuth login with twitter4j. A background task builds a client from
 * the consumer key and secret, fetches a request token, keeps it in TwitterUtils and loads its
 * authentication URL in a WebView. When a navigation starts with the callback URL, a second task
 * exchanges the saved token and the oauth_verifier for an access token. It returns that token and
 * its secret as "access_token" and "access_secret" extras with RESULT_OK. Every failure returns
 * both extras as empty strings. The twitter field set by the first task is reused by the second,
 * so the exchange depends on the first succeeding.
 */
package com.LorvoLin.Twitter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.LorvoLin.TurtleLeap.R;

import oauth.signpost.OAuthProvider;
import oauth.signpost.commonshttp.CommonsHttpOAuthConsumer;

import twitter4j.Twitter;
import twitter4j.TwitterException;
import twitter4j.TwitterFactory;
import twitter4j.auth.AccessToken;
import twitter4j.auth.RequestToken;
import twitter4j.conf.Configuration;
import twitter4j.conf.ConfigurationBuilder;

public class TwitterConnectWebActivity extends Activity {
	private static final String TAG = "TwitterConnectWebActivity";
	
	protected static CommonsHttpOAuthConsumer twitterHttpOauthConsumer;
	protected static OAuthProvider twitterHttpOauthprovider;
	
	Twitter twitter;
	
	protected int TWITTER_LOGIN_REQUEST_CODE = 1;							
	protected int TWITTER_LOGOUT_REQUEST_CODE = 2;
	
	AccessToken twitterAuthToken;
	Context context;
	ProgressDialog dialog;
	WebView webview;
	ProgressBar progressBar;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.tw_connect_web_activity);
		
		context = this;
		webview = (WebView)findViewById(R.id.webView);
		progressBar = (ProgressBar) findViewById(R.id.progress_bar);
		
		CreateProgressDialog();
		new RequestTokenSecretUrlTask().execute();
	}

	/**
	 * The dialog is built hidden here and shown by onPreExecute; cancelling it closes the activity
	 * with no result set.
	 */
	public void CreateProgressDialog() {
		dialog = new ProgressDialog(this);
        dialog.setMessage("Loading...");
        dialog.setOnCancelListener(new OnCancelListener() 
        {
			@Override
			public void onCancel(DialogInterface arg0) {
				finish();				
			}
        });
        dialog.dismiss();
	}
	
	@SuppressLint("SetJavaScriptEnabled")
	private class RequestTokenSecretUrlTask extends AsyncTask<Void, Void, String>
	{
		protected void onPreExecute() 
		{
			if(dialog.isShowing() == false)
				dialog.show();
		}
		
		@Override
		protected String doInBackground(Void... arg0) 
		{
			try
			{
				final ConfigurationBuilder builder = new ConfigurationBuilder();
				builder.setOAuthConsumerKey(TwitterConstants.CONSUMER_KEY);
				builder.setOAuthConsumerSecret(TwitterConstants.CONSUMER_SECRET);
				// API calls go over HTTPS.
				builder.setUseSSL(true);
				builder.setDebugEnabled(true);
				final Configuration configuration = builder.build();
				TwitterFactory factory = new TwitterFactory(configuration);
				twitter = factory.getInstance();
			
				try {
					final RequestToken requestToken = twitter.getOAuthRequestToken(TwitterConstants.OAUTH_CALLBACK_URL);
					// Stored statically because the access-token exchange runs in a later task and
					// must use this same request token.
					TwitterUtils.SetToken(requestToken);
					return requestToken.getAuthenticationURL();
				} catch (TwitterException e) {
					e.printStackTrace();
				}
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
			// Reached when either exception was caught; onPostExecute treats null as a failed
			// login.
			return null;
		}
		
		@Override
		protected void onPostExecute(String authUrl) 
		{
			if(dialog.isShowing() == true)
				dialog.dismiss();
			
			// With no authentication URL, an empty pair is returned at once, so TwitterActivity
			// keeps its stored keys and goes on to its send attempt.
			if (authUrl == null) {
				final Intent mIntent = new Intent();
				mIntent.putExtra("access_token", "");
				mIntent.putExtra("access_secret", "");
				setResult(RESULT_OK, mIntent);
				finish();
				return;
			}
			
			webview.setWebViewClient(new TwitterWebViewClient());
			webview.getSettings().setPluginsEnabled(true);
			webview.getSettings().setJavaScriptEnabled(true);
			webview.loadUrl(authUrl);
		}
	}

	private class TwitterWebViewClient extends WebViewClient
	{
		/**
		 * Returning true means the WebView never navigates on its own: callback URLs are consumed
		 * here, and all others are loaded explicitly with loadUrl.
		 */
		public boolean shouldOverrideUrlLoading(final WebView view, final String url) 
		{
			Log.e(TAG, "shouldOverrideUrlLoading() -> url:"+url);
			// Shown at each navigation and hidden again in onPageFinished.
			progressBar.setVisibility(View.VISIBLE);
			final Uri uri = Uri.parse(url);
			// A prefix match, so a URL such as the callback URL followed by
			// "?oauth_token=...&oauth_verifier=..." is caught and its verifier read.
			if (uri != null && uri.toString().startsWith(TwitterConstants.OAUTH_CALLBACK_URL)) 
			{
				// May be null if the parameter is absent; if the exchange then throws, the task
				// returns null and the empty pair is sent back.
				final String verifier = uri.getQueryParameter("oauth_verifier");
				class tokenTask extends AsyncTask<Void, Void, AccessToken>
				{
					@Override
					protected AccessToken doInBackground(Void... params) {
						AccessToken mAccessToken = null;
						try {
							mAccessToken = twitter.getOAuthAccessToken(TwitterUtils.GetToken(), verifier);
						} catch (Exception e) {
							e.printStackTrace();
						}
						return mAccessToken;
					}
					
					@Override
					protected void onPostExecute(AccessToken result) {
						super.onPostExecute(result);
						
						final Intent mIntent = new Intent();
						if (result == null) {
							mIntent.putExtra("access_token", "");
							mIntent.putExtra("access_secret", "");
				        } else {
				        	mIntent.putExtra("access_token", result.getToken());
							mIntent.putExtra("access_secret", result.getTokenSecret());
				        }
						setResult(RESULT_OK, mIntent);
						finish();
					}
				}
				// Runs off the main thread because the exchange is a network call.
				new tokenTask().execute((Void[]) null);
				
			} 
			else 
			{
				Log.e(TAG, " ::2222:: Twitter URl --- "+url);
				view.loadUrl(url);
			}
			return true;
		}
		
		@Override
		public void onPageFinished(WebView view, String url) {
			progressBar.setVisibility(View.GONE);
		}
	}
}
