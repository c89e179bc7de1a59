/*
 * Holds the app's Facebook settings: shared read and publish permission lists, the app id and
 * namespace, and the default audience and login behaviour for each instance.
 */
package com.LorvoLin.Facebook;

import com.facebook.SessionDefaultAudience;
import com.facebook.SessionLoginBehavior;

import java.util.ArrayList;
import java.util.List;

public class FacebookConstants 
{
	

	public static final List<String> READPERMISSIONS		= new ArrayList<String>();
	public static final List<String> PUBLISHPERMISSIONS 	= new ArrayList<String>();
	public static final String APPID						= "YOUR_FACEBOOK_APP_ID";
	public static final String APPNAMESPACE					= "";

	SessionDefaultAudience defaultAudience 					= SessionDefaultAudience.FRIENDS;
	SessionLoginBehavior loginBehaviour 					= SessionLoginBehavior.SSO_WITH_FALLBACK;
	
	
	/**
	 * The permission lists are static, so every construction adds to the same shared lists.
	 * FacebookSessionHandler creates one per handler and reads the lists when opening a session
	 * and before publishing.
	 */
	public FacebookConstants()
	{
		PUBLISHPERMISSIONS.add("publish_actions");
		READPERMISSIONS.add("user_status");
	}
	
	public SessionDefaultAudience GetDefaultAudience()
	{
		return defaultAudience;
	}
	
	public SessionLoginBehavior GetLoginBehaviour()
	{
		return loginBehaviour;
	}
	
	
}
