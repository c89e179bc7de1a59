/*
 * Receives Facebook results and passes them to the game-side receiver, showing short toasts for
 * publish outcomes and errors. Toasts are posted through the supplied Handler, so they are shown
 * on that handler's thread whatever thread calls in. SetGdxReceiver must be called before OnLogin
 * or OnPublish, because both use the receiver directly.
 */
package com.LorvoLin.Facebook;

import android.app.Activity;
import android.os.Handler;
import android.widget.Toast;

import com.LorvoLin.CoreInterfaces.IFacebookGdxReceiver;
import com.LorvoLin.CoreInterfaces.IFacebookListener;
import com.badlogic.gdx.Gdx;

public class FacebookListener implements IFacebookListener
{
	IFacebookGdxReceiver gdxReceiver;
	boolean isDebug;
	Activity activity;
	Handler handler;
	
	public FacebookListener(Activity activity, Handler handler)
	{
		this.activity = activity;
		this.handler = handler;
		// Debug logging is on from construction, and nothing shown turns it off.
		isDebug = true;
	}
	
	@Override
	public void SetGdxReceiver(IFacebookGdxReceiver rec) 
	{
		gdxReceiver = rec;
	}

	@Override
	public void Print(String message) 
	{
		if(isDebug)
		{
			Gdx.app.log("FacebookListener", message);
		}
	}

	@Override
	public void OnLogin() 
	{
		// Sends the fixed code 25 with an empty payload; unlike OnPublish, no toast follows.
		gdxReceiver.OnFbResult(25, "");
	}

	@Override
	public void OnLogout() 
	{
	}

	@Override
	public void OnPublish(int result, Object data) 
	{
		// The receiver hears the result before the toast is queued. A result of 0 selects the
		// success toast and any other value selects the failure toast.
		gdxReceiver.OnFbResult(result, data);
		
		if(result== 0)
		{
			handler.post(new Runnable() {
	        	@Override
	            public void run() {
	            	Toast.makeText(activity,  "Thanks for sharing.50 coins added." , Toast.LENGTH_SHORT).show();
	        }
	    });
			
		}
		else
		{
			handler.post(new Runnable() {
	        	@Override
	            public void run() {
	            	Toast.makeText(activity," Unable to Post to Facebook. Please try again later" ,Toast.LENGTH_SHORT).show();
	        }
	    });
			
		}
	}

	@Override
	public void OnProcessing() 
	{
	}

	@Override
	public void OnError(Object data) 
	{
		handler.post(new Runnable() {
        	@Override
            public void run() {
            	Toast.makeText(activity,  "Error:" + data, Toast.LENGTH_SHORT).show();
        }
    });
	}

	@Override
	public void OnInviteCancel() 
	{
	}

	@Override
	public void OnInviteComplete() 
	{
	}
}
