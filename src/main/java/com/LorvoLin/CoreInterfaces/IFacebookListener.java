/*
 * Declares session, invite, error and publish callbacks. Because it extends ILogger, every
 * implementer must also supply Print.
 */
package com.LorvoLin.CoreInterfaces;

public interface IFacebookListener extends ILogger
{
	void OnLogout();
	void OnLogin();
	
	void OnProcessing();
	
	void OnInviteComplete();
	void OnInviteCancel();
	
	void OnError(Object error);

	void OnPublish(int resultType, Object object);
	void SetGdxReceiver(IFacebookGdxReceiver recv);
}
