/*
 * Manages the Facebook SDK session for the game. It creates a SessionTracker lazily, logs in by
 * opening the session for read and then asking for publish permissions, and posts scores, feed
 * stories and app invites once logged in. Session state changes arrive in SessionStatusCallback,
 * which logs each state, gives up on a session that reports OPENING too often, and fires OnLogin
 * after the first OPENED that follows OpenSession. Publishing sends the shared FbFeed bundle as an
 * asynchronous Graph request and reports results and errors to the IFacebookListener. Destroy
 * clears the weakly held activity and context on the handler's thread.
 */
package com.LorvoLin.Facebook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

import com.LorvoLin.CoreInterfaces.IFacebookHandler;
import com.LorvoLin.CoreInterfaces.IFacebookListener;
import com.facebook.FacebookException;
import com.facebook.FacebookOperationCanceledException;
import com.facebook.FacebookRequestError;
import com.facebook.HttpMethod;
import com.facebook.Request;
import com.facebook.RequestAsyncTask;
import com.facebook.Response;
import com.facebook.Session;
import com.facebook.SessionState;
import com.facebook.internal.SessionTracker;
import com.facebook.widget.WebDialog;

import java.lang.ref.WeakReference;

import org.json.JSONException;

public class FacebookSessionHandler implements IFacebookHandler
{
	
	/**
	 * Receives each session state change from the tracker and logs it through the listener,
	 * appending the exception message when there is one.
	 */
	private class SessionStatusCallback implements Session.StatusCallback
	{
		
		/**
		 * Set by OpenSession and cleared on the next OPENED, so publish permissions are requested
		 * and OnLogin fired once per open attempt.
		 */
		private boolean askPublishPermissions = false;
		
		@Override
		public void call(final Session session, final SessionState state, final Exception exception)
		{
			String ex = "";
			
			switch(state)
			{
			case CREATED:
				if(exception != null)
				{
					ex = exception.getMessage();
				}
				
				facebookListener.Print("Session Created" + ex);
				break;
			case CREATED_TOKEN_LOADED:
				if(exception != null)
				{
					ex = exception.getMessage();
				}
				
				facebookListener.Print("Session Created and loaded" + ex);
				break;
			case OPENING:
				
				if(exception != null)
				{
					ex = exception.getMessage();
				}
				// Counts OPENING reports since the last OpenSession. With CRASH_LIMIT at 100, the
				// 101st report closes the session, clears its token and logs out.
				crashCounter++;
				facebookListener.Print("Session OPENING!!!" + ex);
				// Give up and log out when the session keeps getting stuck in OPENING
				if(crashCounter > CRASH_LIMIT)
				{
					session.closeAndClearTokenInformation();
					Logout();
				}
				
				break;
			case OPENED:
				if(exception != null)
				{
					ex = exception.getMessage();
				}
			
				facebookListener.Print("Session Opened" + ex);
				
				// Only an open started by OpenSession takes this branch; a session opened any
				// other way is just logged.
				if(askPublishPermissions)
				{
					extendPublishPermissions();
					askPublishPermissions = false;
					facebookListener.OnLogin();
				}
				break;
			case OPENED_TOKEN_UPDATED:
				if(exception != null)
				{
					ex = exception.getMessage();
				}
			
				facebookListener.Print("Session Opened And Updated" + ex);
				break;
			case CLOSED_LOGIN_FAILED:
				if(exception != null)
				{
					ex = exception.getMessage();
				}
			
				facebookListener.Print("Session Login Failed" + ex);
				break;
			case CLOSED:
				if(exception != null)
				{
					ex = exception.getMessage();
				}
				
				facebookListener.Print("Session Closed" + ex);
				break;
				
			}
		}
		
		public void SetPublishPermission()
		{
			askPublishPermissions = true;
		}
		
		
	}
	
	/**
	 * Asks the currently open session for the permissions in FacebookConstants.PUBLISHPERMISSIONS.
	 * It is called from the OPENED state, where the tracker is expected to hold an open session.
	 */
	void extendPublishPermissions()
	{
		Session session = sessionTracker.getOpenSession();

		Session.NewPermissionsRequest request = new Session.NewPermissionsRequest(activity.get(), FacebookConstants.PUBLISHPERMISSIONS);
		session.requestNewPublishPermissions(request);
	}
	
	public Session GetOpenSession() 
	{
		return sessionTracker.getOpenSession();
	}
	
	/**
	 * Requires an open session, because the result of GetOpenSession is dereferenced directly.
	 */
	public String GetAccessToken()
	{
		final String token = GetOpenSession().getAccessToken();
		return token;
	}
	
	
	/**
	 * Held weakly so this handler does not keep the activity or context alive; each use calls
	 * get() and expects the object to still be there.
	 */
	WeakReference<Context> context;
	WeakReference<Activity> activity;
	SessionStatusCallback statusCallback;
	private SessionTracker sessionTracker = null;
	IFacebookListener facebookListener;
	FacebookConstants facebookConstants;
	FbFeed feed;
	WebDialog dialog;
	Handler handler; 
	/**
	 * Reset to 0 by OpenSession, raised on each OPENING callback, and compared with CRASH_LIMIT.
	 */
	int crashCounter;
	static final int CRASH_LIMIT = 100;
	
	public FacebookSessionHandler(Activity activity, Context context, Handler handler, IFacebookListener logger)
	{
		this.activity 			= new WeakReference<Activity>(activity);
		this.context 			= new WeakReference<Context>(context);
		this.handler			= handler;
		this.facebookListener	= logger;
		this.statusCallback 	= new SessionStatusCallback();
		this.facebookConstants 	= new FacebookConstants();
		this.feed 				= new FbFeed();
		
		crashCounter = 0;
	}
	
 	/**
 	 * Creates the tracker once with no explicit session. Tracking is stopped at once and only
 	 * started by Login, so state callbacks arrive only after a login attempt.
 	 */
 	public void InitSessionTracker()
	{
		if(sessionTracker == null)
		{
			sessionTracker = new SessionTracker(context.get(), statusCallback, null, false);
			sessionTracker.stopTracking();
		}
	}
	
	/**
	 * Login status comes from the SDK's active session, not from the tracker's session. The
	 * tracker is still created here so that later calls can rely on it.
	 */
	public boolean IsLogin()
	{
		InitSessionTracker();
		Session session = Session.getActiveSession();
		return (session != null && session.isOpened());
	}
	
	/**
	 * Must run after InitSessionTracker, since it uses sessionTracker directly. It resets the
	 * OPENING counter, flags the callback to ask for publish permissions once the session opens,
	 * and opens for read with the configured audience, read permissions and login behaviour.
	 */
	public void OpenSession()
	{
		crashCounter = 0; 
		
		Session session = sessionTracker.getSession();

		Session.OpenRequest request = new Session.OpenRequest(activity.get());
		if(request != null)
		{
			request.setDefaultAudience(this.facebookConstants.GetDefaultAudience());
			request.setPermissions(FacebookConstants.READPERMISSIONS);
			request.setLoginBehavior(this.facebookConstants.GetLoginBehaviour());
			
			statusCallback.SetPublishPermission();
			session.openForRead(request);
		}
		
		

	}

	
	/**
	 * Passes the login activity's result to the tracked session so the SDK can finish opening it.
	 * Returns false when there is no tracker or session to handle it.
	 */
	public boolean onActivityResult(int requestCode, int resultCode, Intent data) 
	{
		if(sessionTracker != null && sessionTracker.getSession() != null)
		{
			return sessionTracker.getSession().onActivityResult(activity.get(), requestCode, resultCode, data);	
		}
		
		return false;
	}
	
	/**
	 * When already logged in, OnLogin fires at once. Otherwise tracking starts and the session is
	 * opened, and OnLogin arrives later from the OPENED callback.
	 */
	public void Login() 
	{
		InitSessionTracker();
		if(IsLogin())
		{
			facebookListener.OnLogin();
		}
		else		// Need to login to Facebook
		{
			sessionTracker.startTracking();
			Session session = sessionTracker.getSession();
			if(session == null || session.getState().isClosed())
			{
				// A null or closed session cannot be reopened, so a new one is built with APPID
				// and made active. Clearing the tracker's own session lets it follow that active
				// session.
				sessionTracker.setSession(null);
				session = new Session.Builder(context.get()).setApplicationId(FacebookConstants.APPID).build(); 
				Session.setActiveSession(session);
			}
			
			if(!session.isOpened())
			{
				OpenSession();
			}
			else
			{
				// OnLogin fires here only for an open session; otherwise it fires once the open completes.
				facebookListener.OnLogin();
			}
		}
	}
	
	
	/**
	 * OnLogout is reported in both branches; only a logged-in session is closed and has its token
	 * cleared first.
	 */
	public void Logout() 
	{
		if(IsLogin()) 
	    {
	        Session openSession = GetOpenSession();
	        openSession.closeAndClearTokenInformation();

	        facebookListener.OnLogout();
	    }
	    else
	    {
	    	facebookListener.OnLogout();
	    } 
	}

	/**
	 * The logout and the clearing of context, activity and handler happen later on the handler's
	 * thread, not during this call.
	 */
	public void Destroy() 
	{
		handler.post(new Runnable() 
        {
            @Override
            public void run() 
            {
            	Logout();
            	context = null;
            	activity = null;
            	handler = null;    
            }
        });
	}

	/**
	 * The score string is parsed as a long, so a non-numeric value throws NumberFormatException;
	 * for example "1200" is stored as the long 1200 in a freshly cleared bundle. When logged out,
	 * this only starts a login and posts nothing, so the caller must post again after OnLogin.
	 */
	@Override
	public void PostScore(String score) 
	{
		if(IsLogin())
	    	{
	    	Long val = Long.valueOf(score); 
	    	
	        feed.ClearBundle().SetScore(val.longValue());
	        
	        PostFbScore();
	    	}
	    else
	    	{
	        Login();
	    	}
	}
	
	
	private void PostFbScore()
	{
	    if (!IsLogin())
	    {
	    	facebookListener.OnError("Facebook not login");
	        return;
	    }
	    
	    // Checks the static permission list filled by FacebookConstants, not the permissions the
	    // session was actually granted.
	    if(facebookConstants.PUBLISHPERMISSIONS.contains("publish_actions"))
	    {

	    	Session session = GetOpenSession();
	    	// Sends the shared feed bundle as the parameters of a POST to me/scores. A request
	    	// error goes to OnError and success goes to OnPublish with code 0.
	    	Request request = new Request(session, "me/scores", feed.GetBundle(), HttpMethod.POST,new Request.Callback() {
	            public void onCompleted(Response response) 
	            {
	                FacebookRequestError error = response.getError();
	                if (error != null) 
	                {
	                    facebookListener.OnError(error.getException().getMessage());
	                } 
	                else
	                {
	                	facebookListener.OnPublish(0, "Success");
	                }
	            }
	        });
	        RequestAsyncTask task = new RequestAsyncTask(request);
	        task.execute();
	        // The request runs asynchronously, so OnProcessing is reported before OnPublish or
	        // OnError.
	        facebookListener.OnProcessing();
	    }
	    else
	    {
	    	facebookListener.OnError("No publish permissions available");
	    }
	}

	
	/**
	 * Only the message parameter is sent. When logged out, this reports an error instead of
	 * starting a login.
	 */
	public void Invite(String message) 
	{
		if(IsLogin())
		{
			Bundle postParams = new Bundle();
	        postParams.putString("message", message);
	        openInviteDialog(activity.get(), postParams);
		}
		else
		{
			facebookListener.OnError("Need to log in to FB");
		}
	}
	
	
	
	/**
	 * Builds a requests dialog on the active session and keeps it in the dialog field until its
	 * completion listener resets it.
	 */
	private void openInviteDialog(Activity activity, Bundle postParams)
	{
	    dialog = new WebDialog.RequestsDialogBuilder(activity, Session.getActiveSession(), postParams)
	    	.setOnCompleteListener(new WebDialog.OnCompleteListener() 
	    	{
	    		@Override
	    		public void onComplete(Bundle values, FacebookException error) 
	    		{
	    			// A cancelled operation counts as a cancelled invite, and other errors are
	    			// reported generically. Without an error, a missing request id also means no
	    			// invite was sent.
	    			if (error != null) 
	    			{
	    				if (error instanceof FacebookOperationCanceledException)
	    				{
	    					facebookListener.OnInviteCancel();    //Invite cancelled
	    				}
	    				else
	    				{
	    					facebookListener.OnError("Error During invite");
	    				}
	    			}
	    			else
	    			{
	    				final String requestId = values.get("request") == null ?
	                            null : values.get("request").toString();
	                    if (requestId == null)
	                    {
	                    	facebookListener.OnInviteCancel();   //Invite was not sent
	                    }
	                    else
	                    {
	                    	facebookListener.OnInviteComplete();   //Invite Sent
	                    }
	    				
	    			}
	    			// Reset dialog
	    			FacebookSessionHandler.this.dialog = null;
	    		}
	    	}).build();
		
	    
	    // The fullscreen flags are set on the dialog's window before show, so the dialog opens
	    // fullscreen.
	    Window dialog_window = dialog.getWindow();
	    dialog_window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
	    		WindowManager.LayoutParams.FLAG_FULLSCREEN);
	    
	    dialog.show();
	}
	
	@Override
	public void ShareGame(String message) 
	{
		
	}
	
	/**
	 * Clears the shared bundle and fills in a fixed name, caption, description and link around the
	 * caller's message. Like PostScore, it only starts a login when logged out.
	 */
	@Override
	public void PostFeed(String message) 
	{
		if(IsLogin())
	    	{
	        feed.ClearBundle().SetName("Turtle Leap")
	        						.SetMessage(message)
	        						.SetCaption("Try to beat that!.")
	        						.SetDescription("Well Another Endless Platformer here.")
	        						.SetLink("https://play.google.com/store/apps/details?id=com.example.platformer");
	      
	        PostFbFeed();
	    	}
	    else
	    	{
	        Login();
	    	}
	}
	
	private void PostFbFeed()
	{
	    if (!IsLogin())
	    {
	    	facebookListener.OnError("Facebook not login");
	        return;
	    }
	    
	    if(facebookConstants.PUBLISHPERMISSIONS.contains("publish_actions"))
	    {

	    	Session session = GetOpenSession();
	    	Request request = new Request(session, "me/feed", feed.GetBundle(), HttpMethod.POST,new Request.Callback() {
	            public void onCompleted(Response response) 
	            {
	            	// postId stays null when the response has no graph object or no id. Those
	            	// cases report OnError but still reach the error check below, so OnPublish(0,
	            	// null) can follow when the response carries no error, and OnError can fire
	            	// twice when it does.
	            	String postId 				= null;
	                try 
	                {
	                    postId = response.getGraphObject().getInnerJSONObject().getString("id");
	                } catch (JSONException e) 
	                {
	                	facebookListener.OnError("JSON error " + e.getMessage());
	                } catch(NullPointerException e) 
	                {
	                	facebookListener.OnError("Cannot Post Message");
	                }
	                
	                FacebookRequestError error = response.getError();
	                if (error != null) 
	                {
	                    facebookListener.OnError(error.getException().getMessage());
	                } 
	                else
	                {
	                	facebookListener.OnPublish(0, postId);
	                }
	            }
	        });
	        // As with scores, OnProcessing is reported as soon as the request starts.
	        RequestAsyncTask task = new RequestAsyncTask(request);
	        task.execute();
	        facebookListener.OnProcessing();
	    }
	    else
	    {
	    	facebookListener.OnError("No publish permissions available");
	    }
	}
	
}
